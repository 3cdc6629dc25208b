package com.obnetia.brisque.javaFE.operations.impo2GoDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.javaFE.appclient.BFileSystemAdapter;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;

/**
 * Reads the params from the given job ticket. 
 * Provides access to the params to the calling object on demand 
 * Provides entry point for outer world to notify about changes.<br><br>
 */

public class Impo2GoParams 
                      implements ParamsInterface, Impo2GoDefinitions
{

    private  BJobTicket bJobTicket; 
    private  int appInstance;
    private  int outputModeSingle;
    private  int compression;
    private  boolean createAsGrey;
    private  boolean saveJobOnFailure;
    private  boolean createSingleOnFailure;
    private  String outputFileName;
    private  String outputFilePath;

    private BConnector bConnector;

    public Impo2GoParams(BJobTicket b_JobTicket,
                         BConnector connector,
                         int        app_Instance)
    {
        // Only the ticket reference is kept; nothing is read from it until load() is called, so
        // all fields hold Java defaults until then.
        bJobTicket = b_JobTicket; 
        bConnector = connector;
        appInstance = app_Instance;
    }

    /**
     * Loads all the parameters from JobTicket (Impo2Go_Dlg section, at the 
     * specified step and app instance). 
     */
    public void load() 
    {
        // The step and child must be selected before taking the attribute handler, since the
        // handler reads from whatever node the ticket is positioned on.
        bJobTicket.setToStep("Impo2Go", appInstance);
        bJobTicket.setToChild("PrmSet", "Impo2Go_Dlg", false);

        loadParams(bJobTicket.getAttrHandler());
    }

    public void save()
    {
        // Writes the in-memory values back to the ticket owned at construction, not to any ticket
        // passed to reload().
        saveParams(); 
    }

    /**
     * Returns false both when the folder is absent and when the file system adapter could not get
     * system properties, so callers cannot tell the two apart.
     */
    private boolean ifDirExist(String  dirName)
    {
        BFileSystemAdapter fsa = new BFileSystemAdapter(bConnector);
        if (null == fsa.getSystemProperties())
        {
            System.out.println("Impo2GoParams: failed to create " + 
                               "FileSystemAdapter");
            return false; // Error occurred !
        }

        if (fsa.folderExists(dirName))
        {
            return true;
        }

        return false;
    }
    
    /**
     * Loads all the parameters from given JobTicket (Impo2Go_Dlg section, at
     * the specified step and app instance). 
     */
    public void reload(BJobTicket bjt, int appInst)
    {
        // Repositions the given ticket, but later saves still go to the ticket passed to the
        // constructor with the original app instance.
        bjt.setToStep("Impo2Go", appInst);
        bjt.setToChild("PrmSet", "Impo2Go_Dlg", false);

        loadParams(bjt.getAttrHandler());
    }

    
    private  void loadParams(JTAttrHandler attrHandler) 
    {
        // Integer fields fall back to 0 when absent or invalid.
        outputModeSingle = attrHandler.getValidInt("SingleFile", 0, false); 
        compression = attrHandler.getValidInt("Compression", 0, false);

        int tmpInt;
        // Only the stored value 1 counts as true; 0 or any other number reads as false.
        tmpInt = attrHandler.getValidInt("ConvertToGray", 0, false);
        createAsGrey = (tmpInt == 1);

        tmpInt = attrHandler.getValidInt("KeepOnFailure", 0, false);
        saveJobOnFailure = (tmpInt == 1);

        tmpInt = attrHandler.getValidInt("CreateSingleOnFailure", 0, false);
        createSingleOnFailure = (tmpInt == 1);

        // A failed text read leaves the name as an empty string rather than null, so getters never
        // return null after a load.
        outputFileName = attrHandler.getText("PDF_FileName", false);
        if(attrHandler.status() != 0)
                outputFileName = "";

        outputFilePath = attrHandler.getText("DestinationFolder", false);
        if(attrHandler.status() != 0)
                outputFilePath = "";

    }
    

    private  void saveParams() 
    {
        // Re-positions the ticket on every save because other code may have moved it since load().
        bJobTicket.setToStep("Impo2Go", appInstance);
        bJobTicket.setToChild("PrmSet", "Impo2Go_Dlg", false);

        JTAttrHandler attrHandler = bJobTicket.getAttrHandler();

        attrHandler.setValidInt("SingleFile", outputModeSingle, 0, false);
        attrHandler.setValidInt("Compression", compression, 0, false);
        // Booleans are stored as 1 or 0 so that loadParams reads them back unchanged.
        attrHandler.setValidInt("ConvertToGray", (createAsGrey?1:0), 0, false);
        attrHandler.setValidInt("KeepOnFailure", (saveJobOnFailure?1:0), 0, false);
        attrHandler.setValidInt("CreateSingleOnFailure", (createSingleOnFailure?1:0), 0, false);
        attrHandler.setText("PDF_FileName", outputFileName, false);
        attrHandler.setText("DestinationFolder", outputFilePath, false);

    }

    /** 
     * @return output mode value
     */
    public int getOutputModeSingle() 
    {
        return outputModeSingle;
    }
        
    /**
     * @param mode output mode value
     */
    public void setOutputModeSingle(int mode) 
    {
        outputModeSingle = mode;
    }

    /**
     * @return int value describing compression
     */
    public int getCompression() 
    {
        return compression;
    }
        
    /**
     * @param compressionValue int value describing compression
     */
    public void setCompression(int compressionValue) 
    {
        compression = compressionValue;
    }
    

    /**
     * @return create as grey 
     *         true - create as grey
     *         false - do not convert colors
     */
    public boolean getCreateAsGrey() 
    {
        return createAsGrey;
    }
        
    /**
     * @param grey param
     */
    public void setCreateAsGrey(boolean grey) 
    {
        createAsGrey = grey;
    }
    

    /**
     * @return saveJobOnFailure true = we should save the job
     */
    public boolean getSaveJobOnFailure() 
    {
        return saveJobOnFailure;
    }
        
    /**
     * @param saveJob param
     */
    public void setSaveJobOnFailure(boolean saveJob) 
    {
        saveJobOnFailure = saveJob;
    }
    
    
    /**
     * @return CreateSingleOnFailure 
     *           true --> create single on failure
     */
    public boolean getCreateSingleOnFailure() 
    {
        return createSingleOnFailure;
    }
        
    /**
     * @param createSingle param
     */
    public void setCreateSingleOnFailure(boolean createSingle) 
    {
        createSingleOnFailure = createSingle;
    }


    /**
     * @return output file name
     */
    public String getOutputFileName() 
    {
        return outputFileName;
    }

    /**
     * @return output file path
     */
    public String getOutputFilePath() 
    {
        return outputFilePath;
    }

    /**
     * @param fn output file name
     */
    public void setOutputFileName(String fn) 
    {
        outputFileName = fn;
    }

    /**
     * @param fp output file path
     */
    public void setOutputFilePath(String fp) 
    {
        outputFilePath = fp;
    }


    /**
     * @return current server we are working on
     */
    public BConnector getServer() 
    {
        return bConnector;
    }

}
