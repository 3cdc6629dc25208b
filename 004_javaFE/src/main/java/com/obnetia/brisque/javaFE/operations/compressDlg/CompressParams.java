/*
 * Holds the Compress step's dialog settings (overwrite flag, output path, individual-compress
 * flag, output file name) and moves them between these fields and the ticket. Load and save both
 * move to the step instance and its PrmSet child JobTicketDescriptionDialog, and only print an
 * error if that child is missing. Loading also looks at the step's input files to supply a default
 * file name and to note whether there is a single input. Saving writes to the ticket and instance
 * given to the constructor.
 */
package com.obnetia.brisque.javaFE.operations.compressDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;

public class CompressParams
{
    public static final String S_BJT_COMPRESS_STEP = "Compress";
    public static final String S_BJT_COMPRESS_DIALOG_NAME = "JobTicketDescriptionDialog";

    public static final String W_BJT_FILE_PATH = "FilePath";
    public static final String W_BJT_OVERWRITE = "Overwrite";
    public static final String W_BJT_INDIVIDUAL_COMPRESS = "IndividualCompress";
    public static final String W_BJT_FILE_NAME       = "FileName";

    boolean   m_bOverwrite;
    String    m_sFilePath;
    boolean   m_bIndividualCompress;
    String    m_sFileName;

    protected BJobTicket   m_jobTicket;
    protected int          m_nStepInstance;
    protected boolean      m_bIsSingleInput = false;

    public CompressParams( BJobTicket jobTicket, int instance)
    {
        m_jobTicket = jobTicket;
        m_nStepInstance = instance;
    }

    public void load()
    {
        loadParams(m_jobTicket, m_nStepInstance);
    }

    /**
     * Reads from the given ticket and instance but does not keep them, so a later save still
     * writes to the constructor's ticket and instance.
     */
    public void reload( BJobTicket jobTicket, int nInstance)
    {
        loadParams( jobTicket, nInstance );
    }

    public void save(){
        saveParams();
    }

    public void loadParams( BJobTicket jobTicket, int nInstance  )
    {
        jobTicket.setToStep( getStepName(), nInstance );
        if( jobTicket.setToChild( "PrmSet", S_BJT_COMPRESS_DIALOG_NAME, false) )
        {
            JTAttrHandler attrHandler = jobTicket.getAttrHandler();

            m_bOverwrite = attrHandler.getBoolean( W_BJT_OVERWRITE, false);
            m_sFilePath = attrHandler.getText( W_BJT_FILE_PATH, false);
            m_bIndividualCompress = attrHandler.getBoolean( W_BJT_INDIVIDUAL_COMPRESS, false);
            m_sFileName = attrHandler.getText( W_BJT_FILE_NAME, false);
            String [] sInputFilesArr = jobTicket.getStepParams( getStepName(), nInstance );
            // Only when no file name is stored: the default is the last '/'-separated segment of
            // the first input, e.g. "/jobs/in/page.pdf" gives "page.pdf"; an input with no '/'
            // makes lastIndexOf return -1 and keeps the whole string.
            if( sInputFilesArr != null && m_sFileName.equals("") && sInputFilesArr.length != 0 ) {
                m_sFileName = sInputFilesArr[0].substring( sInputFilesArr[0].lastIndexOf('/')+1 );
                // Set only in this branch, so it keeps its earlier value (false at construction)
                // whenever a file name was already stored.
                m_bIsSingleInput = sInputFilesArr.length == 1;
            }
        }
        else
            System.err.println( getStepName() + " step does not exist." );

    }

    public void saveParams()
    {
        m_jobTicket.setToStep( getStepName(), m_nStepInstance );
        if( m_jobTicket.setToChild( "PrmSet", S_BJT_COMPRESS_DIALOG_NAME, false) )
        {
            JTAttrHandler attrHandler = m_jobTicket.getAttrHandler();
            attrHandler.setBoolean( W_BJT_OVERWRITE, m_bOverwrite, false);
            attrHandler.setText( W_BJT_FILE_PATH, m_sFilePath, false);
            attrHandler.setBoolean( W_BJT_INDIVIDUAL_COMPRESS, m_bIndividualCompress, false);
            attrHandler.setText( W_BJT_FILE_NAME, m_sFileName, false);
        }
        else
            System.err.println( getStepName() + " step does not exist." );

    }

    public void setIndividualCompress(boolean bIndividualCompress) {
        m_bIndividualCompress = bIndividualCompress;
    }

    public boolean getIndividualCompress() {
        return m_bIndividualCompress;
    }

    public void setFileName(String sFileName) {
        m_sFileName = sFileName;
    }

    public String getFileName() {
        return m_sFileName;
    }

    public void setOverwrite(boolean bOverwrite) {
        m_bOverwrite = bOverwrite;
    }

    public boolean getOverwrite() {
        return m_bOverwrite;
    }

    public void setFilePath(String sFilePath) {
        m_sFilePath = sFilePath;
    }

    public String getFilePath() {
        return m_sFilePath;
    }

    public boolean isSingleInputFile() {
        return m_bIsSingleInput;
    }

    /**
     * Used for every step navigation and error message in this class.
     */
    public String getStepName() {
        return S_BJT_COMPRESS_STEP;
    }

}
