package com.obnetia.brisque.common.util;

import com.obnetia.brisque.common.jni.ftyper.Ftyper;

import java.util.Arrays;
import java.util.Properties;
import java.util.Vector;

public class FilesValidation
{
    /**
     * Shared across all calls. isLegalInputType resets it and isListContainsType may set it as a
     * side effect, so results depend on that reset happening at the start of each check.
     */
    private static boolean checkNext = true;
    private static ActionTypes actionTypes;

    protected static final String ALL_TYPES_LEGAL     = "ALL_TYPES";
    private static String[] availableGenericTypes;
    private static Ftyper ftyper;

    /**
     * This class should not be instantiated
     */
    private FilesValidation()
    {
    
    }
    
    
    /** 
     * checks whether the given steps list accept as input the given input files
     */
    public static boolean isLegalInputFiles(String[] steps, String[] inputFiles, ActionTypes at)
    {
        // if inputFiles is empty then input files validation is not relevant
        actionTypes = at;
        
        // With no input files there is nothing to check, so any steps list is accepted, even an
        // empty one.
        if (inputFiles.length == 0)
        {
            return true;
        }

        for (int i = 0; i < inputFiles.length; i++)
        {
            if (!isLegalInputFile(steps, inputFiles[i]))
            {
                return false;
            }
        }

        return true;
    } 

    /** 
     * checks whether the given steps list accept the given input types
     */
    public static boolean isLegalInputTypes(String[] steps, String[] genericTypes, String[] specificTypes, ActionTypes at)
    {
        actionTypes = at;
        
        // if there are no input types then input validation is not relevant
        if (genericTypes.length == 0)
        {
            return true;
        }

        for (int i = 0; i < genericTypes.length; i++)
        {
            // specificTypes is read at the same index as genericTypes, so it must be at least as
            // long.
            if (!isLegalInputType(steps, genericTypes[i], specificTypes[i], ""))
            {
                return false;
            }
        }

        return true;
    } 

    /** 
     * extracts from the given steps list these steps who accept as an input the given input files
     */
    public static String[] extractLegalSteps(String[] inputSteps, String[][] computedLists, String[] inputFiles, ActionTypes at)
    {
        Vector legalSteps = new Vector();

        // extracts these steps who accept as an input the given input files
        for (int i = 0; i < inputSteps.length; i++)
        {
            // computedLists runs parallel to inputSteps: computedLists[i] is the expanded steps
            // list checked for inputSteps[i], so it needs at least as many rows. Note that at is
            // also kept in the shared actionTypes field.
            if (isLegalInputFiles(computedLists[i], inputFiles, at))
            {
                legalSteps.addElement(inputSteps[i]);
            }
        }

        String[] filteredStepsNames = new String[legalSteps.size()];

        filteredStepsNames = (String[])legalSteps.toArray(filteredStepsNames);

        return filteredStepsNames;
    }

    /** 
     * checks whether the given template accept as input the given input files
     */
    public static boolean isLegalInputFilesForTemplate (String jt_file, String[] inputFiles, ActionTypes at)
    {
        StepsListRetriever stepsListRetriever = new StepsListRetriever(jt_file, true);
        stepsListRetriever.load();
        
        Vector stepsVector = stepsListRetriever.getSteps();
        String[] stepsArray = new String[stepsVector.size()];
        stepsArray = (String [])stepsVector.toArray(stepsArray);
        
        // An empty steps list (none read) accepts no input, since isLegalInputType would accept
        // every type.
        return stepsArray.length > 0 && isLegalInputFiles(stepsArray, inputFiles, at);
    }
    
    /** 
     * return a vector of all legal generic input types for the given steps list.
     */
    public static Vector getLegalGenericInputTypes(String[] steps, ActionTypes at)
    {
        actionTypes = at;
        Vector result = new Vector();
        // This local array hides the static field of the same name, so the cached list from
        // getAvailableGenericTypes is neither used nor filled here.
        String[] availableGenericTypes = actionTypes.getAllGenericTypes();

        for (int i = 0; i < availableGenericTypes.length; i++)
        {
            String genericType = availableGenericTypes[i];

            if (isLegalInputType(steps, genericType, "", ""))
            {
                result.addElement(genericType);
            }
        }

        return result;
    }

    /** 
     * return a vector of all legal specific input types for the given steps list.
     */
    public static Vector getLegalSpecificInputTypes(String[] steps, ActionTypes at)
    {
        actionTypes = at;
        Vector result = new Vector();
        String[] availableSpecificTypes = actionTypes.getAllSpecificTypes();

        for (int i = 0; i < availableSpecificTypes.length; i++)
        {
            String specificType = availableSpecificTypes[i];

            if (isLegalInputType(steps, "", specificType, ""))
            {
                result.addElement(specificType);
            }
        }

        return result;
    }

    private static boolean isLegalInputFile(String[] steps, String filePath)
    {
        // The Ftyper is opened per file and closed right after its three type values are read. The
        // instance is held in a shared static field.
        ftyper = new Ftyper(filePath, 4);
        boolean legal = isLegalInputType(steps, ftyper.genericType(), ftyper.specificType(), ftyper.eltezoEquiv());
        ftyper.closeFtyper();
        return legal;
    }

    /**
     * Walks the steps in order. "preview", "JTHold" and "jobSend" pass the input on to the next
     * step, and the first other step decides. A "translate" step first applies its own PS/epsf
     * rules.
     */
    private static boolean isLegalInputType(String[] steps, String genericType, String specificType, String eltezoEquivType)
    {
        boolean generic = false;
        boolean specific = false;

        checkNext = true;

        for (int i = 0; checkNext && (i < steps.length); i++)
        {
            String stepToCheck = steps[i];

            if (stepToCheck.equals("translate"))
            {
                // PostScript whose eltezo equivalent is "ct" is accepted by translate without
                // looking at its type lists or at later steps.
                if ("PS".equals(genericType) && "ct".equals(eltezoEquivType))
                {
                    return true;
                }

                if ("epsf".equals(specificType))
                {
                    return false;
                }
            }    

            // Must be computed before the lookups below, because isListContainsType can switch it
            // back to true for an ALL_TYPES step.
            checkNext = (stepToCheck.equals("preview")) || (stepToCheck.equals("JTHold")) || (stepToCheck.equals("jobSend"));
        
            generic = isListContainsType(actionTypes.getGenericInputTypes(stepToCheck), genericType);

            // A match on a step that accepts ALL_TYPES leaves checkNext true, so that step does
            // not decide and checking goes on with the next step.
            if (generic && !checkNext)
            {
                return true;
            }

            specific = isListContainsType(actionTypes.getSpecificInputTypes(stepToCheck), specificType);

            if (specific && !checkNext)
            {
                return true;
            }

            // a "preview" step that accepts neither type rejects the input
            if (!generic && !specific && stepToCheck.equals("preview"))
            {
                return false;
            }
        }

        // Reached when every step passed the input on, or when steps is empty (checkNext stays
        // true). For example, the list {"preview"} with a type preview accepts gives true.
        return checkNext; // for example there is one step ("preview")
    }

    private static boolean isListContainsType(String[] typesList, String type)
    {
        if (typesList.length == 0)
        {
            return false;
        }

        // ALL_TYPES is recognised only as the first entry. It accepts any type and forces the next
        // step to be checked as well.
        if (typesList[0].equals(ALL_TYPES_LEGAL))
        {
            checkNext = true;
            return true;
        }

        // Arrays.binarySearch needs typesList sorted in natural String order, or matches can be
        // missed.
        return (Arrays.binarySearch(typesList, type) >= 0) ;
    }

    protected static String[] getAvailableGenericTypes()
    {
        // Loaded once and then cached. A missing "allGenericTypes" property gives an empty array,
        // which is also cached.
        if (availableGenericTypes == null)
        {
            Properties genericTypesProperties = BAAUtils.loadProperties("genericTypes.properties");
            String allGenericTypes = genericTypesProperties.getProperty("allGenericTypes");

            availableGenericTypes = (allGenericTypes != null) ? BUtils.stringToArray(allGenericTypes) : new String [0];
        }

        return availableGenericTypes;
    }
}
