/*
 * Decides whether steps lists, templates or operations accept a set of input files, choosing
 * between an in-process check through FilesValidation and a "JTE" command sent over the
 * BConnector. Remote checks build a BCmdFV, BCmdExtractLegalSteps or BCmdFtyper, cast the reply
 * back to the same type and read its result fields. Templates are turned into steps lists with
 * BRetriever, and the legal generic or specific types are always computed locally from those
 * steps. FilesValidation keeps the ActionTypes in a static field that each of its entry points
 * overwrites.
 */
package com.obnetia.brisque.common.util;

import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.connector.BConnector;

import java.util.Vector;

public class FilesValidationAdapter
{
    private FilesValidationAdapter()
    {
    }

    /** 
     * checks whether the given steps list accept as input the given input files
     */
    public static boolean isLegalInputFiles(String[] steps, String[] inputFiles, ActionTypes at)
    {
        // FilesValidation stores at in its static field, runs Ftyper on each file and returns
        // false at the first rejected file; an empty inputFiles array gives true.
        return FilesValidation.isLegalInputFiles(steps, inputFiles, at);
    }

    /** 
     * checks whether the given steps list accept as input the given input files
     */
    public static boolean isLegalInputFiles(String[] steps, String[] inputFiles, BCenter bCenter)
    {
        // Takes both the ActionTypes and the connector from bCenter and always checks remotely.
        return isLegalInputFiles(steps, inputFiles, bCenter.getActionTypes(), bCenter.getConnector());
    }
    
    /** 
     * checks whether the given steps list accept as input the given input files
     */
    public static boolean isLegalInputFiles(String[] steps, String[] inputFiles, ActionTypes at, BConnector connector)
    {
        // A missing connector reads as a rejection, and no command is sent.
        if (connector == null)
        {
            System.out.println(" connector = null ");
            return false;
        }
        // The server fills in result on the command it returns, so cmd is replaced by the reply
        // before result is read.
        BCmdFV cmd = new BCmdFV();

        cmd.actionTypes = at;
        cmd.stepsArray = steps;
        cmd.inputFilesArray = inputFiles;
        try
        {
            cmd = (BCmdFV)connector.execute(cmd, "JTE");
        }
        catch(Exception e)
        {
            // exception in communication
            e.printStackTrace();
            // The unsent local command is kept, so result is forced to false and its inputs are
            // dropped.
            cmd.result = false;
            // release the resources
            cmd.actionTypes = null;
            cmd.stepsArray = null;
            cmd.inputFilesArray = null;
        }

        return cmd.result;
    } 

    /** 
     * checks whether the given template accept as input the given input files
     */
    private static boolean isLegalInputFilesForTemplate(String jt_file, String[] inputFiles, ActionTypes at, BConnector connector)
    {
        if (connector == null)
        {
            System.out.println(" connector = null ");
            return false;
        }
        // Sends the template path rather than steps, so the server loads the template's steps
        // itself.
        BCmdFV cmd = new BCmdFV();
        cmd.actionTypes = at;
        cmd.jtFilePath = jt_file;
        cmd.inputFilesArray = inputFiles;
        try
        {
            cmd = (BCmdFV)connector.execute(cmd, "JTE");
        }
        catch(Exception e)
        {
            // exception in communication
            e.printStackTrace();
            cmd.result = false;
            // release the resources
            cmd.actionTypes = null;
            cmd.jtFilePath = null;
            cmd.inputFilesArray = null;
        }

        return cmd.result;
    } 

    /** 
     * checks whether the given steps list accept as input the given input files
     */
    public  static boolean isLegalInputFiles(String[] steps, String[] inputFiles, ActionTypes at, BConnector connector, boolean localExecution)
    {
        // The connector is ignored when localExecution is true, and at is passed on unchanged in
        // both branches.
        if(localExecution)
            return isLegalInputFiles(steps, inputFiles, at);
        else
            return isLegalInputFiles(steps, inputFiles, at, connector);
    }

    /** 
     * checks whether the given template accept as input the given input files
     */
    public  static boolean isLegalForTemplate(String jt_file, String[] inputFiles, BCenter bCenter, boolean localExecution)
    {
        boolean legal = false;

        if(localExecution)
        {
            // Fetching the steps still goes through bCenter's connector even on the local path; a
            // failed fetch yields an empty array.
            String[] stepsArray = getStepsArray(jt_file,bCenter);

            // An empty steps list accepts no input, as in getLegalInputTypes.
            legal = stepsArray.length > 0
                && isLegalInputFiles(stepsArray, inputFiles,bCenter.getActionTypes(), bCenter.getConnector(), localExecution);
        }
        else
            legal = isLegalInputFilesForTemplate(jt_file, inputFiles,bCenter.getActionTypes(), bCenter.getConnector());

        return legal;
    }

    /** 
     * checks whether the given operation accept as input the given input files
     */
    public  static boolean isLegalForOperation(String operation, String[] inputFiles, BCenter bCenter, boolean localExecution)
    {
        // The operation name is first expanded into its sub-steps, which then play the role of the
        // steps list.
        return isLegalInputFiles(
            BRetriever.getSubSteps(operation), inputFiles,
            bCenter.getActionTypes(), bCenter.getConnector(), localExecution);
    }

    /** 
     * extracts from the given steps list these steps who accept as an input the given input files
     */
    public static String[] extractLegalSteps(String[] inputSteps, String[][] computedLists, String[] inputFiles, BCenter bCenter, boolean localExecution)
    {
        if (localExecution)
        {
            // The local branch reads only the ActionTypes from bCenter, never its connector.
            return FilesValidation.extractLegalSteps(inputSteps, computedLists, inputFiles, bCenter.getActionTypes());
        }
        else
        {
            // computedLists[i] is the steps list checked for inputSteps[i], so both arrays must
            // share indexes.
            BCmdExtractLegalSteps cmd = new BCmdExtractLegalSteps();

            cmd.inputSteps = inputSteps;
            cmd.computedLists = computedLists;
            cmd.inputFilesArray = inputFiles;
            cmd.actionTypes = bCenter.getActionTypes();

            try
            {
                cmd = (BCmdExtractLegalSteps)bCenter.getConnector().execute(cmd, "JTE");
            }
            catch(Exception e)
            {
                // exception in communication
                e.printStackTrace();
                
                // release resources
                cmd.inputSteps = null;
                cmd.computedLists = null;
                cmd.inputFilesArray = null;
                cmd.actionTypes = null;
            }

            return cmd.result;
        }
    }

    public static Vector getLegalGenericInputTypes(String jt_file, BCenter bCenter)
    {
        // Wraps the single template in a one-element array and unwraps element 0 of the
        // per-template result.
        Vector typesVectors = getLegalGenericInputTypes(new String[] {jt_file}, bCenter);
        Vector result = (Vector)typesVectors.elementAt(0);
        System.out.println("result = " + result);
        return result;
    }

    public static Vector getLegalGenericInputTypes(String[] jt_files, BCenter bCenter)
    {
        return getLegalInputTypes(jt_files, bCenter, true);
    }

    public static Vector getLegalSpecificInputTypes(String jt_file, BCenter bCenter)
    {
        Vector typesVectors = getLegalSpecificInputTypes(new String[] {jt_file}, bCenter);
        Vector result = (Vector)typesVectors.elementAt(0);
        System.out.println("result = " + result);
        return result;
    }

    public static Vector getLegalSpecificInputTypes(String[] jt_files, BCenter bCenter)
    {
        return getLegalInputTypes(jt_files, bCenter, false);
    }

    /**
     * Returns one Vector per entry of jt_files, in the same order. For example, with {a, b} where
     * b has no steps the result is [types of a, []].
     */
    private static Vector getLegalInputTypes(String[] jt_files, BCenter bCenter, boolean generic)
    {
        String[][] stepsArrays = getStepsArrays(jt_files, bCenter);

        Vector typesVectors = new Vector();

        for (int i = 0; i < jt_files.length; i++)
        {
            String[] stepsArray = stepsArrays[i];

            Vector typesVector;
            // An empty steps list is given no types at all, because FilesValidation would
            // otherwise accept every type for it.
            if (stepsArray.length > 0)
            {
                if (generic)
                {
                    // Types are computed in-process from the steps even though the steps came from
                    // the server.
                    typesVector = FilesValidation.getLegalGenericInputTypes(stepsArray, bCenter.getActionTypes());
                }
                else
                {
                    typesVector = FilesValidation.getLegalSpecificInputTypes(stepsArray, bCenter.getActionTypes());
                }
            }
            else
            {
                typesVector = new Vector();
            }                

            typesVectors.addElement(typesVector);
        }

        return typesVectors;
    }
    
    private static String[][] getStepsArrays(String[] jt_files, BCenter bCenter)
    {
        Vector stepsVectors = new Vector();
        String[][] stepsArrays = new String[jt_files.length][];

        try
        {
             // The exception is only printed, and stepsVectors then stays the empty Vector created
             // above.
             stepsVectors = BRetriever.retrieveStepsList(bCenter.getConnector(), jt_files, true);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        for(int i = 0; i < jt_files.length; i++)
        {
            // Element i of the retrieved Vector is taken as the steps of jt_files[i] and copied
            // into a String array.
            Vector sv = (Vector) stepsVectors.elementAt(i);
            String[] stepsArray = (String[])sv.toArray(new String [sv.size()]);
            stepsArrays[i] = stepsArray;
        }

        return stepsArrays;
    }

    private static String[] getStepsArray(String jt_file, BCenter bCenter)
    {
        Vector stepsVector = new Vector();

        try
        {
            // On failure stepsVector stays empty, so the method returns a zero-length array that
            // callers treat as accepting nothing.
            stepsVector = BRetriever.retrieveStepsList(bCenter.getConnector(), jt_file, true);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        String[] stepsArray = new String[0];
        stepsArray = (String[])stepsVector.toArray(stepsArray);

        return stepsArray;
    }


    /**
     * Returns the pair {genericTypes, specificTypes}, whose arrays run parallel to inputFiles; the
     * local branch runs the same command in-process.
     */
    public static Object[] getInputFilesTypes(String[] inputFiles, BCenter bCenter, boolean localExecution)
    {
        BCmdFtyper cmd = new BCmdFtyper();
        cmd.files = inputFiles;

        if (localExecution)
        {
            cmd.execute();
        }
        else
        {
            try
            {
                cmd = (BCmdFtyper)bCenter.getConnector().execute(cmd, "JTE");
            }
            catch(Exception e)
            {
                // exception in communication
                e.printStackTrace();
                
                // release resources
                cmd.files = null;
                // After a communication failure the pair returned is {null, null}.
                cmd.genericTypes = null;
                cmd.specificTypes = null;
            }
        }

        String[] genericTypes = cmd.genericTypes;
        String[] specificTypes = cmd.specificTypes;

        return new Object[] {genericTypes, specificTypes};        
    }

    public static Object[] getInputFilesTypes(String[] inputFiles)
    {
        // A null bCenter is passed because the local branch never reads it.
        return getInputFilesTypes(inputFiles, null, true);
    }

    public static boolean isLegalForOperation(String operation, Object[] filesTypes, BCenter bCenter)
    {
        // FilesValidation reads specificTypes[i] for each genericTypes[i], so both arrays must be
        // the same length, as getInputFilesTypes returns them. An empty genericTypes array is
        // accepted.
        return FilesValidation.isLegalInputTypes(
            BRetriever.getSubSteps(operation), 
            (String[])filesTypes[0], (String[])filesTypes[1], 
            bCenter.getActionTypes());
    }


    public static boolean isLegalForTemplate(String jt_file, Object[] filesTypes, BCenter bCenter)
    {
        // Takes types already computed by getInputFilesTypes, so files are not typed again for
        // each template.
        String[] stepsArray = getStepsArray(jt_file, bCenter);

        // An empty steps list accepts no input, as in getLegalInputTypes.
        return stepsArray.length > 0 && FilesValidation.isLegalInputTypes(
            stepsArray,
            (String[])filesTypes[0], (String[])filesTypes[1], 
            bCenter.getActionTypes());
    }
}
