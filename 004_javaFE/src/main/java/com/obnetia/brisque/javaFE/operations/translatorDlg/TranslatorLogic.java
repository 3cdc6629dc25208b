/*
 * Works out the types of the job's input files and loads the translator parameters for them. Each
 * input file is sent as a BCmdFileType command through the connector, and its reported type is
 * mapped to a TranslatorDefinitions code. The distinct codes are then handed to TranslatorParams,
 * so the types must be known before the parameters load. reload repeats both steps on a new ticket
 * with the same parameter object, and saveParams writes it back; errors in detection, loading and
 * saving are printed, not thrown.
 */
package com.obnetia.brisque.javaFE.operations.translatorDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;
import com.obnetia.brisque.javaFE.operations.common.BCmdFileType;

import java.util.ArrayList;
import java.util.Arrays;

public class TranslatorLogic{

    /**
     * Created once in each constructor and reused by reload and saveParams.
     */
    TranslatorParams m_translParams;

    // connector which is used in Logic class
    BConnector m_bConnector;

    // types of the input files; empty if there are none or one is unknown
    int[] m_inputType = null;



    /**
     * Used by the job-ticket editor, which supplies the connector through its utilities. If type
     * detection throws, m_inputType is still null when load receives it.
     */
    public TranslatorLogic(BJobTicket bJobTicket, JTEUtils utils, int	appInstance)	{
        m_bConnector = utils.getConnector();
        try {
            m_inputType  = getInputFilesType(bJobTicket);
        } catch (Exception e) {
            System.out.println("Translator Logic: Failed to get input file type");
            e.printStackTrace();
        }
         m_translParams = new TranslatorParams(bJobTicket, utils, appInstance);
         try {
             m_translParams.load(m_inputType);
         } catch (Exception e) {
             System.out.println("TranslatorParams: load params error.");
             e.printStackTrace();
         }
    }

    /**
     * Keeps the existing parameter object and connector. If type detection throws, the previous
     * types stay in m_inputType.
     */
    public void reload(BJobTicket bjt, int  appInst) {
        try {
            m_inputType  = getInputFilesType(bjt);
        } catch (Exception e) {
            System.out.println("Translator Logic: Failed to get input file type from reload method");
            e.printStackTrace();
        }
        try {
            m_translParams.loadParams(bjt, appInst, m_inputType);
        } catch (Exception e) {
            System.out.println("TranslatorParams: Reload params error.");
            e.printStackTrace();
        }
    }


     /**
      * Takes a ready connector; otherwise the steps match the editor constructor.
      */
     public TranslatorLogic(BJobTicket bJobTicket, BConnector connector, int	appInstance)	{
        m_bConnector = connector;
         try {
             m_inputType  = getInputFilesType(bJobTicket);
         } catch (Exception e) {
             System.out.println("Translator Logic: Failed to get input file type");
             e.printStackTrace();
         }
         m_translParams = new TranslatorParams(bJobTicket, connector,  appInstance);
         try {
             m_translParams.load(m_inputType);
         } catch (Exception e) {
             System.out.println("TranslatorParams: load params error.");
             e.printStackTrace();
         }
     }

     public  void saveParams() {
         try {
             m_translParams.save();
         } catch (Exception e) {
             System.out.println("TranslatorParams: save params error.");
             e.printStackTrace();
         }
     }


     public int[] getInputFileType () {
        return m_inputType;
    }


    /**
     * Collects the distinct types of the job's input files
     * @return the types in ascending order, or an empty array if there are
     * no input files or the type of one of them is unknown
     */
    private  int[] getInputFilesType (BJobTicket    bjobTicket)  {
        // These two calls select the ticket step and child from which the attribute handler then
        // reads the input-file list, so they must come first.
        bjobTicket.setToStep("JobTicketCommonAppl", 0);
        bjobTicket.setToChild("PrmSet","JobTicketCommonDialog",false);
        String[]	inputFilesWithPath = bjobTicket.getAttrHandler().getList("JobTicketInputFiles",false);
        // only if there are input files
        if ((bjobTicket.status()) == 0 && (inputFilesWithPath!= null ) && (inputFilesWithPath.length != 0) ) {
            int    currType;
            // One flag for each input-type code, at index code minus one, since TRANS_PANELS has
            // one entry for each code from 1 to 5.
            boolean allTypes[] = new boolean[TranslatorDefinitions.TRANS_PANELS.length];
            Arrays.fill(allTypes,false);

            for(int i = 0; i < inputFilesWithPath.length; i++) {
                currType =  getInputFileType(inputFilesWithPath[i]);
                // A single unrecognised file makes the whole result empty, the same result as
                // having no input at all.
                if ( currType == 0 )   //    unknown type
                    return   (new int[0]);
                allTypes[currType - 1] = true;
            }
            // Reading the flags in index order gives ascending codes without duplicates: files
            // typed CT, LW, CT set indexes 0 and 1 and yield {1, 2}.
            ArrayList array = new ArrayList();
            for(int i = 0; i < allTypes.length; i++) {
                if ( allTypes[i]) {
                    array.add(new Integer(i+1));
                }
            }
            int[]	returnArray = new int[array.size()];
            for( int i = 0; i< returnArray.length; i++)
                returnArray[i] = ((Integer) array.get(i)).intValue();
            return returnArray;
        }

        return (new int[0]);
    }

    private int getInputFileType(String fileFullName ){
        System.out.print("TranslatorLogic: input file name - ");
        System.out.println(fileFullName);
        BCmdFileType	ftyper = new BCmdFileType(fileFullName);
        try {
            // The object returned by execute replaces the command. If execute throws, ftyper keeps
            // the command built above, and its status is read below.
            ftyper = (BCmdFileType) m_bConnector.execute(ftyper, "JTE");
        }
        catch (Exception e) {
            e.printStackTrace();
            System.out.println("Translator: Failed to execute BCmdFileType ");
        }
         int	inputType = TranslatorDefinitions.TRANS_NO_INPUT;
         int status = ftyper.getStatus();
        // A nonzero status means no type was obtained, which is reported as TRANS_NO_INPUT.
        if (  status !=  0 ) {
            System.out.print("Translator: Error to get Input File Type:");
            System.out.println( status);
            return inputType;
        }
        String ftype = ftyper.getFileType();

        if(ftype.equals("CT")) {
            inputType = TranslatorDefinitions.TRANS_CT;
        }
        else if(ftype.equals("LW")) {
            inputType = TranslatorDefinitions.TRANS_LW;
        }
        else if(ftype.equals("MASK_GENERIC")) {
            inputType = TranslatorDefinitions.TRANS_MASK;
        }
        else if(ftype.equals("ICFgen")) {
            inputType = TranslatorDefinitions.TRANS_ICF;
        }
        else if(ftype.equals("assign_directory")) {
            inputType = TranslatorDefinitions.TRANS_PAGE;
        }

        // fall back to the specific file type
        if(inputType == TranslatorDefinitions.TRANS_NO_INPUT) {
            String ftypeSpec = ftyper.getSpecificFileType();
            if(ftypeSpec.equals("ct_tiff"))  {
                inputType = TranslatorDefinitions.TRANS_CT;
            } else if((ftypeSpec.equals("lw_tiff")) || (ftypeSpec.equals("lw_tiffit")) || (ftypeSpec.equals("hc_tiffit"))) {
                inputType = TranslatorDefinitions.TRANS_LW;
            } else if((ftypeSpec.equals("page_directory") || ftypeSpec.equals("job_directory")) || ftypeSpec.equals("fp_tiffit")) {
                inputType = TranslatorDefinitions.TRANS_PAGE;
            }
        }

        System.out.print("TranslatorLogic: input file type - ");
        System.out.println(inputType);
        System.out.print("TranslatorLogic: input file type Name");
        System.out.println(ftype);
        return  inputType;
    }

}
