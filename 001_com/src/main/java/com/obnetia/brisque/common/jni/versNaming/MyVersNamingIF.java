/*
 * Client-side wrapper that holds one BCmdVersNamingIF command and a BConnector. Each operation
 * sets the command's fields and action, passes it to bConnector.execute, and replaces the held
 * command with the object that comes back. The getters read that held command, so they reflect the
 * latest run. A convention set once stays on the command for later calls, because the command's
 * reset() leaves it in place. Static helpers read version separation names of the form ver%name%.
 */
package com.obnetia.brisque.common.jni.versNaming;

import com.obnetia.brisque.javaFE.connector.BConnector;

import java.util.StringTokenizer;
import java.util.Vector;

public class MyVersNamingIF {

    /**
     * Only recorded here: taken from the connector, or used to create one.
     */
    private String hostname = new String();
    private BConnector bConnector = null;
    private BCmdVersNamingIF versName;

    public MyVersNamingIF(BConnector _connector) throws Exception{
		versName = new BCmdVersNamingIF();

		if (_connector == null) {
			throw new Exception("MyVersNamingIF: null connector received!");
		}
		bConnector = _connector;
		hostname = bConnector.getHostName();
    }

    public MyVersNamingIF(String _hostname) throws Exception{
		versName = new BCmdVersNamingIF();

		hostname = _hostname;
		try {
			bConnector = new BConnector(hostname);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Failed to create BConnector to host "+hostname);
			throw e;
        }
    }

    public BConnector getConnector() {return bConnector;}
    public void setConvention(String currConv) {
		versName.setConvention(currConv);
    }

    public int analyzeTheName(String currConv, String name) throws Exception{
		setConvention(currConv);
		return analyzeTheName(name);
    }

    /**
     * Returns -1 when there is no connector, the same value as an unset status.
     */
    public int analyzeTheName(String name) throws Exception{
		if (bConnector == null)
			return -1;
		try {
			versName.setFileName(name);
			versName.setActionType(versName.VersNamingAction_AnalyzeTheName);
			// Replacing versName matters, because every getter below reads from this returned
			// object.
			versName = (BCmdVersNamingIF)bConnector.execute(versName, "JTE");
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Failed to execute VersNamingIF");
			throw e;
		}
		return getStatus();
    }

    public int getStatus() {return versName.getStatus();}

    public int getFirstPageNum() {return versName.getFirstPageNum();}

    public int getLastPageNum() {return versName.getLastPageNum();}

    public int getTotalPagesNum() {return versName.getTotalPagesNum();}

    public String getPublicIssue() {return versName.getPublicIssue();}

    public boolean isBase() {return versName.isBase();}

    public boolean isText() {return versName.isText();}

    public boolean isPrice() {return versName.isPrice();}

    public String getLayerSect() {return versName.getLayerSect();}

    public String getLayerId() {return versName.getLayerId();}

    public String buildLayerIdFromBaseName(String theBaseName) throws Exception{
		try {
			versName.setFileName(theBaseName);
			// The action has to be set on every call, since the command's execute() resets it to
			// AnalyzeTheName.
			versName.setActionType(versName.VersNamingAction_BuildLayerId);
			versName = (BCmdVersNamingIF)bConnector.execute(versName, "JTE");
			System.out.println("layerId from "+theBaseName+" : "+versName.getLayerId());
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Failed to execute VersNamingIF");
			throw e;
		}
		return versName.getLayerId();
    }

    public Vector getDefinedConventionsList() throws Exception{
		try {
			versName.setActionType(versName.VersNamingAction_GetConventionsList);
			versName = (BCmdVersNamingIF)bConnector.execute(versName, "JTE");
			System.out.println("Defined Conventions List : "+versName.getConventionsList());
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Failed to execute VersNamingIF");
			throw e;
		}

		Vector convList = new Vector();
		// Expected as comma-separated names, so "A,B" becomes the elements "A" and "B".
		String serializedConv = versName.getConventionsList();
		if (serializedConv == null || serializedConv.length() == 0)
			return convList;
		StringTokenizer st = new StringTokenizer(serializedConv, ",");
		// countTokens() is 0 only for a non-empty string made entirely of commas, such as ",";
		// that whole string is then added as one element.
		if (st.countTokens() == 0) {
			convList.add(serializedConv);
			return convList;
		}
		while (st.hasMoreTokens()) {
			convList.add((String)st.nextElement());
		}

		return convList;
    }

    /**
     * "ver%Blue%Cyan" gives true, because its last '%' is at index 8. A bare "ver%" gives false,
     * because its only '%' is at index 3.
     */
    public static boolean isVersionSeparation(String sepName) {
		if (sepName == null)
			return false;
		return sepName.startsWith("ver%") && (sepName.lastIndexOf('%') > 3);
    }

    public static String getVersionNameFromSepName(String sepName) {
		String retVal = new String();
		// A null name gives an empty string, and a name that is not a version separation is
		// returned unchanged.
		if (sepName == null)
			return retVal;
		if (!isVersionSeparation(sepName))
			return sepName;
		// Drops "ver%" and cuts at the next '%', so "ver%Blue%Cyan" becomes "Blue%Cyan" and then
		// "Blue". The check above ensures that '%' exists.
		retVal = sepName.substring(4);
		retVal = retVal.substring(0, retVal.indexOf('%'));
		return retVal;
    }

}
