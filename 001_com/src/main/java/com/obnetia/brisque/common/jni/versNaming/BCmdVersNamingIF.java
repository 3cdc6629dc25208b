/*
 * Carries a convention name, a file name and a requested action into execute(), which runs a
 * VersNamingIF engine and copies its results into this object's fields for the getters to return.
 * Callers set the convention, the file name and the action, then pass the object to
 * BConnector.execute and read results from the object it returns. Each execute() first calls
 * reset(), so the results start at -1, empty strings and false. The action also falls back to
 * AnalyzeTheName for the next run unless setActionType is called again.
 */
package com.obnetia.brisque.common.jni.versNaming;

import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

public class BCmdVersNamingIF implements ExecutionInterface {
    /**
     * reset() does not clear these two fields, so the convention and file name carry over from one
     * run to the next.
     */
    String currConv, currFileName;

    private int m_firstPage, m_lastPage, m_totalPages;
    private boolean m_isBase, m_isText, m_isPrice;
    private String m_pubIssue, m_layerSection, m_layerId, m_conventionsList;
    /**
     * Stays at -1 when execute() returns early or runs an action other than AnalyzeTheName.
     */
    private int m_status;
    private int m_requiredAction;

    /**
     * Action codes compared in execute(). Any other value still builds and closes an engine but
     * fills no results.
     */
    public static final int
        VersNamingAction_AnalyzeTheName = 0,
        VersNamingAction_BuildLayerId = 1,
        VersNamingAction_GetConventionsList = 2;


    public BCmdVersNamingIF() {
        reset();
    }

    private void reset() {
        m_pubIssue = "";
        m_isBase = false;
        m_isText = false;
        m_isPrice = false;
        m_layerSection = "";
        m_layerId = "";
        m_totalPages = -1;
        m_lastPage = -1;
        m_firstPage = -1;
        m_conventionsList = "";
        m_status = -1;
        m_requiredAction = VersNamingAction_AnalyzeTheName;
    }

    public void setConvention(String conv) {
        currConv = conv;
    }

    public void setFileName(String file) {
        currFileName = file;
    }

    // Implementation of the ExecutionInterface
    public void execute () throws Exception {
        try {
            // The action must be read before reset(), because reset() sets m_requiredAction back
            // to AnalyzeTheName.
            int actionType = m_requiredAction;
            reset(); // it reset also m_requiredAction
            // Listing conventions uses a static native call, so it needs no convention, no file
            // name and no engine instance.
            if (actionType == VersNamingAction_GetConventionsList) {
                m_conventionsList = VersNamingIF.getDefinedConventionsList();
                return;
            }
            // A null or empty convention or file name leaves every result at its reset default,
            // with status -1.
            if (currConv == null || currFileName == null)
                return;
            if (currConv.length() == 0 || currFileName.length() == 0)
                return;
            VersNamingIF versNaming = new VersNamingIF(currConv);
            if (actionType == VersNamingAction_AnalyzeTheName) {
                // The return value is ignored; the status is read back through getStatus() on the
                // next line.
                versNaming.analyzeTheName(currFileName);
                m_status = versNaming.getStatus();
                m_firstPage = versNaming.getFirstPageNum();
                m_lastPage = versNaming.getLastPageNum();
                m_totalPages = versNaming.getTotalPagesNum();
                m_pubIssue = versNaming.getPublicIssue();
                m_isBase = versNaming.isBase();
                m_isText = versNaming.isText();
                m_isPrice = versNaming.isPrice();
                m_layerSection = versNaming.getLayerSect();
                m_layerId = versNaming.getLayerId();
            }
            else
                if (actionType == VersNamingAction_BuildLayerId) {
                    // Only the layer id is filled for this action; the page, flag and section
                    // fields keep their reset defaults.
                    m_layerId = versNaming.buildLayerIdFromBaseName(currFileName);
                }
            versNaming.closeVersNamingIF();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("VersNamingIF: Failed to work with me");
            throw e;
        }
    }

    // Public interface
    public int getStatus() {return m_status;}

    public int getFirstPageNum() {return m_firstPage;}

    public int getLastPageNum() {return m_lastPage;}

    public int getTotalPagesNum() {return m_totalPages;}

    public String getPublicIssue() {return m_pubIssue;}

    public boolean isBase() {return m_isBase;}

    public boolean isText() {return m_isText;}

    public boolean isPrice() {return m_isPrice;}

    public String getLayerSect() {return m_layerSection;}

    public String getLayerId() {return m_layerId;}

    public String getConventionsList() {return m_conventionsList;}

    /**
     * The value is not checked here; execute() compares it against the three action constants.
     */
    public void setActionType(int type) {
        m_requiredAction = type;
    }

    /**
     * Sample run of one analysis through a connector. It prints the fields of the object returned
     * by execute(), not those of the instance it built.
     */
    public static void main(String[] args) {
        BCmdVersNamingIF versName = new BCmdVersNamingIF();
        versName.setConvention("Creo Default");
        versName.setFileName("01-10_bs.job");
        BConnector bConnector = null;
        try {
            bConnector = new BConnector("brisque-host.example");
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Failed to create BConnector");
            return;
        }
        try {
            versName = (BCmdVersNamingIF)bConnector.execute(versName, "JTE");
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Failed to execute VersNamingIF");
            return;
        }
        System.out.println("Status: "+versName.getStatus());
        System.out.println("first page: "+versName.getFirstPageNum());
        System.out.println("last page: "+versName.getLastPageNum());
        System.out.println("total pages: "+versName.getTotalPagesNum());
        System.out.println("pub issue: "+versName.getPublicIssue());
        System.out.println("is base: "+versName.isBase());
        System.out.println("is text: "+versName.isText());
        System.out.println("is price: "+versName.isPrice());
        System.out.println("layer section: "+versName.getLayerSect());
        System.out.println("layerId: "+versName.getLayerId());
    }

}
