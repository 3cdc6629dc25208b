package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_utils;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class SpotDB_msg
{
    /**
     * Each constant is a key into the resource bundle, not display text; the trailing comments
     * give the meaning of the message.
     */
    public static final String SDB_LOADING_LIBRARIES = "SDB_LoadingLibrariesKey"; // Loading Libraries
    public static final String SDB_LOSE_CHANGES = "SDB_LoseChangesKey"; // Losing Changes
    public static final String SDB_INPUT_NEW_LIB_NAME = "SDB_InputNewLibNameKey"; //  Input new library name
    public static final String SDB_LIB_EXIST_ALREADY = "SDB_LibExistAlreadyKey"; // The library exists already
    public static final String SDB_LIB_INSTALLED_ALREADY = "SDB_LibInstalledAlreadyKey"; // The library has been installed already
    public static final String SDB_WHAT_TO_DO = "SDB_WhatToDoKey"; // What You Want To Do
    public static final String SDB_INPUT_INSTALLAS_NAME = "SDB_InputInstallAsNameKey"; // Input Install As name
    public static final String SDB_CHOOSE_LIB_TO_IMPORT_TO = "SDB_ChooseLibToImportToKey"; // Choose library to import spots to
    public static final String SDB_IMPORT_SPOTS_WARNING = "SDB_ImportSpotsWarningKey"; // Warning on importing spots
    public static final String SDB_IMPORT_SPOTS_FROM_EXISTED_LIB = "SDB_ImportSpotsFromExistedLibKey"; // you try to import spots from Library in BRISQUE list
    public static final String SDB_IMPORT_SPOTS_IMPOSSIBLE = "SDB_ImportSpotsImpossibleKey"; // importing impossible
    public static final String SDB_TO_CONTINUE = "SDB_ToContinueKey"; // to continue?
    public static final String SDB_ERROR_WHILE_COPYING = "SDB_ErrorWhileCopyingKey"; // Error while copying
    public static final String SDB_SAVE_ERROR = "SDB_SaveErrorKey"; // Save error
    public static final String SDB_INPUT_SAVEAS_NAME = "SDB_InputSaveAsNameKey"; // Input name to save library as
    public static final String SDB_INPUT_SEARCH_PATTERN = "SDB_InputSearchPatternKey"; // Input string pattern to search for
    public static final String SDB_SPOT_EXIST_ALREADY = "SDB_SpotExistAlreadyKey"; // This spot exists already in this spotDB lib
    public static final String SDB_INPUT_SAVEAS_SPOT_NAME = "SDB_InputSaveAsSpotNameKey"; // Input name to save spot as
    public static final String SDB_INPUT_NEW_SPOT_NAME = "SDB_InputNewSpotNameKey"; // Input new name for the spot
    public static final String SDB_SPOT_CANT_BE_DELETED = "SDB_SpotCantBeDeletedKey"; // This spot can't be deleted from
    public static final String SDB_SPOT_NAME_EXISTS_ALREADY = "SDB_SpotNameExistsAlreadyKey"; // Spot with this name exists already in this library!
    public static final String SDB_SPOT_NOT_VALID = "SDB_SpotNotValid"; // Spot not valid
    public static final String SDB_SPOT_WRONG_DIFF = "SDB_SpotTestWrongDiff"; // Spot test wrong differences
    public static final String SDB_SPOT_TOO_MANY_STEPS = "SDB_SpotTestTooManySteps"; // Spot test too many steps
    public static final String SDB_TEMPLATE_ERROR = "SDB_TemplateError"; // Template error
    public static final String SDB_NO_SPOT_VALUES = "SDB_NoSpotValuesFound"; // No spot values found
    public static final String SDB_NO_LAB_CONTINUE_CMYK_EQUIV = "SDB_NoLabUsingCmykEquiv"; // No LAB values found, use CMYK color equivalent for display
    public static final String SDB_TEST_WAS_SENT_TO_PROOFER = "SDB_TestWasSentToProofer"; // Test was sent to proofer
    public static final String SDB_NO_CONFIGUREE_DEVICES = "SDB_NoConfiguredDevices"; // No configured devices
    public static final String SDB_NO_TEMPLATES = "SDB_NoTemplates"; // No templates
    public static final String SDB_NO_SPOTS_FOR_TEST = "SDB_NoSpotsForTest"; // No spots for test
    public static final String SDB_NO_SELECTED_TEMPLATE = "SDB_NoSelectedTemplate"; // No selected template
    public static final String SDB_CANT_OPEN_DATAVOLUMES = "SDB_CantOpenFromDataVolumes"; // Can't open \"DataVolumes\"
    public static final String SDB_NO_SPACE_LEFT = "SDB_NoSpaceLeft"; // No space left
    public static final String SDB_PROBLEM_WITH_SOME_SPOTS = "SDB_ProblemWithSomeOfTheSpots"; // Problem with some of the spots
    public static final String SDB_CONFIG_PROBLEMS = "SDB_ConfigProblem"; // Configuration Problem
    public static final String SDB_JTT_ERROR = "SDB_JTTError"; // JTT error 

    /**
     * Loaded once when the class initialises; if the bundle is missing, class loading fails and no
     * message can be shown.
     */
    protected static ResourceBundle messages =
        ResourceBundle.getBundle("MessageBundleDesktop");

    public SpotDB_msg()
    {
        super();
    }

    public static String msgByKey(String key)
    {
        // Throws MissingResourceException when the key is not in the bundle.
        return messages.getString(key);
    }

    public static String formatMessage(String key, String str_1)
    {
        // The bundle text is a MessageFormat pattern, so {0} is replaced by str_1; a literal
        // single quote in the text must be doubled.
        MessageFormat formater = new MessageFormat(messages.getString(key));
        String[] args = { str_1};
        return formater.format(args);
    }

    public static String formatMessage(String key,
                                       String str_1,
                                       String str_2)
    {
        MessageFormat formater = new MessageFormat(messages.getString(key));
        // {0} takes str_1 and {1} takes str_2.
        String[] args = { str_1, str_2};
        return formater.format(args);
    }
}
