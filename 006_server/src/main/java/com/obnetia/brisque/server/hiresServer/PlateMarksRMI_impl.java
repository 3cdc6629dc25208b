/*
 * Serves plate-mark queries over Java RMI by passing each remote call to a PltMarker instance, to
 * PltMarker's static methods, or to a colorStripJNI. Construction exports the object and installs
 * an RMISecurityManager when none is set. It then binds the object as PlateHiResServer on registry
 * port 1199 of the local address. Each method catches Exception, prints its own name and the stack
 * trace, and returns a fallback of null, false or -1 instead of passing the failure on. Methods
 * that list marks or sets call the static PltMarker.refresh first; lookups by name do not.
 */
package com.obnetia.brisque.server.hiresServer;

import com.obnetia.brisque.common.jni.colorStripJNI.colorStripJNI;
import com.obnetia.brisque.common.jni.pltMarkerJNI.HWPoint;
import com.obnetia.brisque.common.jni.pltMarkerJNI.LabelsInMarkSet;
import com.obnetia.brisque.common.jni.pltMarkerJNI.MarkInSetLocation;
import com.obnetia.brisque.common.jni.pltMarkerJNI.MarkParam;
import com.obnetia.brisque.common.jni.pltMarkerJNI.MarkParam4Set;
import com.obnetia.brisque.common.jni.pltMarkerJNI.MediaSetParam;
import com.obnetia.brisque.common.jni.pltMarkerJNI.PageSetParam;
import com.obnetia.brisque.common.jni.pltMarkerJNI.PltMarker;
import com.obnetia.brisque.common.jni.pltMarkerJNI.ThreeCornersJ;
import com.obnetia.brisque.javaFE.rpa.rasterGUI.plateMarks.PlateMarksRMI;

import java.net.InetAddress;
import java.rmi.Naming;
import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class PlateMarksRMI_impl extends UnicastRemoteObject
implements PlateMarksRMI
{
	/**
	 * One instance serves every remote call on this object, and RMI gives no promise that those
	 * calls run on a single thread.
	 */
	PltMarker pltMarker = new PltMarker(false);

	//	 creates PlateMarksRMI_impl object and binds it in the RMI registry
	public PlateMarksRMI_impl () throws RemoteException
	{
		super();
		// Create and install a security manager
		if (System.getSecurityManager() == null)
		{
			// The security manager is set for the whole process, so it also governs every other
			// piece of code in this JVM from here on.
			System.setSecurityManager(new RMISecurityManager());
		}

		try
		{
			StringBuffer buff = new StringBuffer();

			// The URL uses the numeric local address rather than the host name. Naming.rebind
			// replaces any object already bound under that name.
			buff.append("//").append(InetAddress.getLocalHost().getHostAddress()); // start url part
			buff.append(":").append("1199").append("/PlateHiResServer"); // url part - port for RMI and object name in RMI registry
			Naming.rebind(buff.toString(), this);
			System.out.println("hiresServerObj bound to " + buff.toString());
		}
		catch (Exception e)
		{
			System.out.println("PlateMarksRMI_impl - ctor");
			e.printStackTrace();
		}

	}

	// gets PltMarker status
	public String getStringStatus()
	{
		String mStatus = null ;

		try
		{
			mStatus = PltMarker.getStringStatus();
		}
		catch (Exception e)
		{
			System.out.println("getStringStatus");
			e.printStackTrace();
		}
		return (mStatus) ;
	}


	public int getStatus()
	{
		// -1 is the value returned when the status call throws.
		int mStatus = -1;

		try
		{
			mStatus = PltMarker.getStatus();
		}
		catch (Exception e)
		{
			System.out.println("getStatus");
			e.printStackTrace();
		}
		return (mStatus) ;
	}

	public String[] getAllMarks(boolean onlyRaster, boolean ordered, boolean fixedLocation)
	{
		String[] markList = null;

		try
		{
			// refresh runs before the query so the list is read again from PltMarker. If refresh
			// throws, the query is skipped and null is returned.
			PltMarker.refresh();
			markList = pltMarker.getAllMarks(onlyRaster, ordered, fixedLocation);
		}
		catch (Exception e)
		{
			System.out.println("getAllMarks");
			e.printStackTrace();
		}
		return (markList) ;
	}

	public String[] getCustomMarks()
	{
		String[] markList = null ;
		try
		{
			PltMarker.refresh();
			markList = pltMarker.getCustomMarks();
		}
		catch (Exception e)
		{
			System.out.println("getCustomMarks");
			e.printStackTrace();
		}
		return (markList) ;
	}

	public String[] getMediaMarkSets(boolean orderFlag)
	{
		String[] setList = null ;
		try
		{
			PltMarker.refresh();
			setList = pltMarker.getMediaMarkSets(orderFlag);
		}
		catch (Exception e)
		{
			System.out.println("getMediaMarkSets");
			e.printStackTrace();
		}
		return (setList) ;
	}

	public String[] getElementMarkSets(boolean orderFlag)
	{
		String[] setList = null ;
		try
		{
			PltMarker.refresh();
			setList = pltMarker.getElementMarkSets(orderFlag);
		}
		catch (Exception e)
		{
			System.out.println("getElementMarkSets");
			e.printStackTrace();
		}


		return (setList) ;
	}

	public String[] getSetElements(String setName)
	{
		String[] sets = null ;
		try
		{
			PltMarker.refresh();
			sets = pltMarker.getSetElements(setName) ;
		}
		catch (Exception e)
		{
			System.out.println("getSetElements");
			e.printStackTrace();
		}
		return (sets) ;
	}

	public String[] getSetCustomElements(String setName)
	{
		String[] sets = null ;

		try
		{
			PltMarker.refresh();
			sets = pltMarker.getSetCustomElements(setName) ;
		}
		catch (Exception e)
		{
			System.out.println("getSetCustomElements");
			e.printStackTrace();
		}
		return (sets) ;
	}

	public String[] getLabelsList(String setName)
	{
		String[] labelsList = null ;
		try
		{
			// No refresh is done before this lookup, unlike the list methods above.
			labelsList = pltMarker.getLabelsList(setName);
		}
		catch (Exception e)
		{
			System.out.println("getLabelsList");
			e.printStackTrace();
		}
		return (labelsList) ;
	}

	public String[] getAllLabelsList()
	{
		String[] labelsList = null ;
		try
		{
			// This is a static call on PltMarker, not on the pltMarker instance.
			labelsList = PltMarker.getAllLabelsList();
		}
		catch (Exception e)
		{
			System.out.println("getAllLabelsList");
			e.printStackTrace();
		}
		return (labelsList) ;
	}

	/**
	 * calcLocation has two overloads: this one takes a single mark name, and the other takes a set
	 * name and mark name with the page location last. Both return null on failure.
	 */
	public ThreeCornersJ calcLocation( String markerName,
			ThreeCornersJ pageLoc, int signIndex)
	{
		ThreeCornersJ markLoc = null ;
		try
		{
			markLoc = pltMarker.calcLocation(markerName,	pageLoc,signIndex);
		}
		catch (Exception e)
		{
			System.out.println("calcLocation");
			e.printStackTrace();
		}
		return (markLoc) ;
	}

	public ThreeCornersJ calcLocation( String setName, String markName, int signIndex, ThreeCornersJ pageLoc)
	{
		ThreeCornersJ markLoc = null ;
		try
		{
			markLoc = pltMarker.calcLocation(setName, markName,	signIndex, pageLoc);
		}
		catch (Exception e)
		{
			System.out.println("calcLocation - 2");
			e.printStackTrace();
		}
		return (markLoc) ;
	}

	public boolean[] getOnOffSeparation(String markName)
	{
		boolean[] result ;
		result = null ;
		try
		{
			result = pltMarker.getOnOffSeparation(markName) ;
		}
		catch (Exception e)
		{
			System.out.println("getOnOffSeparation");
			e.printStackTrace();
		}
		return (result) ;
	}

	public String getFileName(String markName, int signInd, boolean fullPath)
	{
		String fileName = null ;
		try
		{
			fileName = pltMarker.getFileName(markName, signInd, fullPath) ;
		}
		catch (Exception e)
		{
			System.out.println("getFileName");
			e.printStackTrace();
		}
		return (fileName) ;
	}

	public MarkInSetLocation getMarkInSetLocation(String setName, String markName)
	{
		MarkInSetLocation result = null ;
		try
		{
			result = pltMarker.getMarkInSetLocation(setName, markName) ;
		}
		catch (Exception e)
		{
			System.out.println("getMarkInSetLocation");
			e.printStackTrace();
		}
		return (result) ;
	}

	public boolean hasCropMark(String setName)
	{
		// false is also the failure result, so an exception reads the same to the caller as "no
		// crop mark". The other boolean methods here follow the same pattern.
		boolean result = false ;
		try
		{
			result = pltMarker.hasCropMark(setName) ;
		}
		catch (Exception e)
		{
			System.out.println("hasCropMark");
			e.printStackTrace();
		}
		return (result) ;
	}

	public HWPoint getCropMarkBleed(String setName)
	{
		HWPoint bleed = null ;
		try
		{
			bleed = pltMarker.getCropMarkBleed(setName) ;
		}
		catch (Exception e)
		{
			System.out.println("getCropMarkBleed");
			e.printStackTrace();
		}
		return (bleed) ;
	}

	public boolean hasRegistrationMark(String setName)
	{
		boolean result = false ;
		try
		{
			result = pltMarker.hasRegistrationMark(setName);
		}
		catch (Exception e)
		{
			System.out.println("hasRegistrationMark");
			e.printStackTrace();
		}
		return (result) ;
	}

	public boolean getNegExpForRegistrationMark(String setName)
	{
		boolean result = false ;
		try
		{
			result = pltMarker.getNegExpForRegistrationMark(setName) ;
		}
		catch (Exception e)
		{
			System.out.println("getNegExpForRegistrationMark");
			e.printStackTrace();
		}
		return (result) ;
	}

	public boolean hasGrayscaleStrip(String setName)
	{
		boolean result = false ;
		try
		{
			result = pltMarker.hasGrayscaleStrip(setName);
		}
		catch (Exception e)
		{
			System.out.println("hasGrayscaleStrip");
			e.printStackTrace();
		}
		return (result) ;
	}

	public LabelsInMarkSet getLabelsInMarkSet(String markSetName)
	{
		LabelsInMarkSet result = null ;
		try
		{
			result = pltMarker.getLabelsInMarkSet(markSetName);
		}
		catch (Exception e)
		{
			System.out.println("getLabelsInMarkSet");
			e.printStackTrace();
		}
		return (result) ;
	}

	public String getUserLabel(String markSetName)
	{
		String result = null ;
		try
		{
			result = pltMarker.getUserLabel(markSetName);
		}
		catch (Exception e)
		{
			System.out.println("getUserLabel");
			e.printStackTrace();
		}
		return (result) ;
	}

	public String getLabelLocation(String markSetName)
	{
		String result = null ;
		try
		{
			result = pltMarker.getLabelLocation(markSetName);
		}
		catch (Exception e)
		{
			System.out.println("getLabelLocation");
			e.printStackTrace();
		}
		return (result) ;
	}

	public double[] getLabelOffset(String markSetName)
	{
		double[] result = null ;
		try
		{
			result = pltMarker.getLabelOffset(markSetName);
		}
		catch (Exception e)
		{
			System.out.println("getLabelOffset");
			e.printStackTrace();
		}
		return (result) ;
	}

	/**
	 * customMarkParam has two overloads: this one takes only the mark name, and the other also
	 * passes image height and width. Each prints a line before the call.
	 */
	public MarkParam customMarkParam(String markName)
	{
		MarkParam result = null ;
		try
		{
			System.out.println("RMI customMarkParam");
			result = pltMarker.customMarkParam(markName);
		}
		catch (Exception e)
		{
			System.out.println("customMarkParam");
			e.printStackTrace();
		}
		return (result) ;
	}

	public MarkParam customMarkParam(String markName, int imgH, int imgW)
	{
		MarkParam result = null ;
		try
		{
			System.out.println("RMI customMarkParam - 3 parameters");
			result = pltMarker.customMarkParam(markName, imgH, imgW);
		}
		catch (Exception e)
		{
			System.out.println("customMarkParam");
			e.printStackTrace();
		}
		return (result) ;
	}

	public MarkParam4Set markInSetLocation(String setName, String markName)
	{
		MarkParam4Set result = null ;
		try
		{
			result = pltMarker.markInSetLocation(setName, markName);
		}
		catch (Exception e)
		{
			System.out.println("markInSetLocation");
			e.printStackTrace();
		}
		return (result) ;
	}
	
	/**
	 * The three array methods refresh first, like the string-list methods, and return null if
	 * either step throws.
	 */
	public MarkParam[] getCustomMarksArray()
	{
		MarkParam[] result = null ;
		try
		{
			PltMarker.refresh();
			result = pltMarker.getCustomMarksArray() ;
		}
		catch (Exception e)
		{
			System.out.println("getCustomMarksArray");
			e.printStackTrace();
		}
		return (result) ;
	}
	public MediaSetParam[] getMediaSetsArray()
	{
		MediaSetParam[] result = null ;
		try
		{
			PltMarker.refresh();
			result = pltMarker.getMediaSetsArray();
		}
		catch (Exception e)
		{
			System.out.println("getMediaSetsArray");
			e.printStackTrace();
		}
		return (result) ;
	}
	
	public PageSetParam[] getPageSetsArray()
	{
		PageSetParam[] result = null ;
		try
		{
			PltMarker.refresh();
			result = pltMarker.getPageSetsArray() ;
		}
		catch (Exception e)
		{
			System.out.println("getPageSetsArray");
			e.printStackTrace();
		}
		return (result) ;
	}
   
	public String[] getColorStrips()
	{
		String sStrip[] = null ;
		try
		{
			// A new colorStripJNI is built on every call, and no refresh is done. Only Exception
			// is caught here and throughout the class, so an Error such as a native link error
			// reaches the RMI runtime.
			colorStripJNI colorJNI = new colorStripJNI();
			sStrip = colorJNI.getColorStrips() ;
		}
		catch (Exception e)
		{
			System.out.println("getColorStrips");
			e.printStackTrace();
		}
		return (sStrip) ;
	}
}
