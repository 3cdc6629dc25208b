/*
 * Declares a fixed set of shared descriptors for the administration screens and returns them all
 * as one array through getIDsCollection. Each descriptor is a GUICtrlInfo built from three
 * arguments: a control-kind constant, a component constant and a name string. Every descriptor is
 * public static final, so it is created once, in textual order, when the class is initialized.
 * Other code can then reference it directly, and the same instance is seen everywhere.
 * getIDsCollection is the only place that gathers the descriptors, so a constant added above is
 * missing from the returned array until it is also written into that list. All descriptors use the
 * administration component except the five under the resource-center banner, which use the
 * resource-center component.
 */
package com.obnetia.spire.administration.administrationapp;

import com.obnetia.pos.guijavabeans.GUICtrlInfo;
import com.obnetia.pos.guijavabeans.GUICtrlInfoDefs;

/**
 * This class defines all GUI IDs used by the Administration component.
 *
 */

public class AdministrationIDsDefs
    implements GUICtrlInfoDefs
{
    // ***********************************************************************
    // ****************** ADMINISTRATION COMPONENT DIALOGS *******************
    // ***********************************************************************

    // Administration controls
    public static final GUICtrlInfo administrationDialog            = new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "AdministrationDialog");
    /**
     * Every descriptor in this class passes its constructor arguments in the same order: control
     * kind, then component, then name string. New entries should keep that order so they line up
     * with their neighbours and read the same way.
     */
    public static final GUICtrlInfo administrationCancelButton      = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "AdministrationCancelButton");
    /**
     * The save button and the cancel button above pass the same kind and the same component. The
     * name string is the only argument that tells these two descriptors apart, so the two strings
     * must stay distinct.
     */
    public static final GUICtrlInfo administrationSaveButton        = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "AdministrationSaveButton");
    /**
     * These first four descriptors, the dialog, cancel, save and table, are also the first four
     * entries of the array in getIDsCollection, in the same order.
     */
    public static final GUICtrlInfo administrationTable             = new GUICtrlInfo(GUICtrlInfo.TABLE_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "AdministrationTable");

    // System Configuration Dialog controls
    public static final GUICtrlInfo configurationDialog             = new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "ConfigurationDialog");
    /**
     * Cancel, finish, back and next all use the button kind and the administration component, and
     * only their strings differ. Giving two of them the same string would leave nothing in the
     * descriptor to separate them by name.
     */
    public static final GUICtrlInfo configurationCancelButton       = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "ConfigurationCancelButton");
    public static final GUICtrlInfo configurationFinishButton       = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "ConfigurationFinishButton");
    /**
     * Back and next are declared after finish. The array keeps the same order, with back and next
     * placed right after cancel and finish.
     */
    public static final GUICtrlInfo configurationBackButton         = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "ConfigurationBackButton");
    public static final GUICtrlInfo configurationNextButton         = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "ConfigurationNextButton");
    /**
     * The configuration table and list are declared together and follow the four wizard buttons.
     * They stay side by side in the array as well.
     */
    public static final GUICtrlInfo configurationTable             = new GUICtrlInfo(GUICtrlInfo.TABLE_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "ConfigurationTable");
    public static final GUICtrlInfo configurationList               = new GUICtrlInfo(GUICtrlInfo.TABLE_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "ConfigurationList");

    // System Configuration buttons to Start specific wizards
    public static final GUICtrlInfo serverButton                    = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "ChangeServerNameButton");
    /**
     * The wizard-start buttons in this group pass strings that begin with "Change" rather than
     * with their field names. For example, dateTimeButton passes "ChangeDateTimeButton". Anything
     * that looks a control up by string must use that literal, and renaming the field leaves the
     * string unchanged.
     */
    public static final GUICtrlInfo dateTimeButton                  = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "ChangeDateTimeButton");
    /**
     * treeButton and contextButton are separate descriptors from the ipxTreeContextTreeButton and
     * ipxTreeContextContextButton near the end of the class. The later pair carries strings with
     * the IpxTreeContext prefix, so the two pairs never share a name.
     */
    public static final GUICtrlInfo treeButton                      = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "ChangeTreeButton");
    public static final GUICtrlInfo contextButton                   = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "ChangeContextButton");
    /**
     * tcpipButton and the button after it follow the same "Change" string pattern as the rest of
     * this group.
     */
    public static final GUICtrlInfo tcpipButton                     = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "ChangeTCPIPButton");
    public static final GUICtrlInfo appleTalkButton                 = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "ChangeAppleTalkButton");
    /**
     * The remote-admin checkbox and the password descriptor after it are declared side by side and
     * share a name prefix. The password descriptor uses the password kind, not the text-field
     * kind, as the other password entries in this class do.
     */
    public static final GUICtrlInfo remoteAdminCheckBox             = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "RemoteAdminCheckBox");
    public static final GUICtrlInfo remoteAdminPassword             = new GUICtrlInfo(GUICtrlInfo.PASSWORD_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "RemoteAdminPassword");
    public static final GUICtrlInfo webViewerCheckBox             = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "WebViewerCheckBox");

    /**
     * The remote-connection checkbox, the log-off spinner and the remote-connection button form
     * one block, set apart by blank lines. In the array they appear in this order directly after
     * webViewerCheckBox.
     */
    public static final GUICtrlInfo remoteConnectionCheckBox        = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "RemoteConnectionCheckBox");
    /**
     * The field is spelled logoffAfterHoursSpinner, but the string uses "LogOffAfterHoursSpinner"
     * with a capital O. A lookup by string must match that capitalization exactly.
     */
    public static final GUICtrlInfo logoffAfterHoursSpinner         = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "LogOffAfterHoursSpinner");
    /**
     * The field name and the string use the same spelling, so a search on either one finds the
     * other.
     */
    public static final GUICtrlInfo remoteConnnectionButton         = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "RemoteConnnectionButton");

    /**
     * autoLogonCheckBox is the last entry of the system-configuration block. The change-password
     * descriptors follow directly, both here and in the array.
     */
    public static final GUICtrlInfo autoLogonCheckBox               = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "AutoLogonCheckBox");
    // Change Password Dialog controls
    public static final GUICtrlInfo adminOldPassword                = new GUICtrlInfo(GUICtrlInfo.PASSWORD_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "AdminOldPassword");
    /**
     * The administrator and the operator each get an old, a new and a verify password descriptor
     * plus an apply button. The two sets are built the same way and differ only in their "Admin"
     * and "Operator" string prefixes.
     */
    public static final GUICtrlInfo adminNewPassword                = new GUICtrlInfo(GUICtrlInfo.PASSWORD_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "AdminNewPassword");
    public static final GUICtrlInfo adminVerifyPassword             = new GUICtrlInfo(GUICtrlInfo.PASSWORD_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "AdminVerifyPassword");
    /**
     * Apart from the shared "Admin" prefix in its string, nothing in this class links the apply
     * button to the three password descriptors above it.
     */
    public static final GUICtrlInfo adminApplyButton                = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "AdminApplyButton");
    /**
     * The operator set mirrors the administrator set entry for entry, with "Operator" strings. The
     * array lists the operator set right after the administrator set.
     */
    public static final GUICtrlInfo operatorOldPassword             = new GUICtrlInfo(GUICtrlInfo.PASSWORD_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "OperatorOldPassword");
    public static final GUICtrlInfo operatorNewPassword             = new GUICtrlInfo(GUICtrlInfo.PASSWORD_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "OperatorNewPassword");
    /**
     * The verify descriptor uses the password kind like the old and new ones, so all three
     * operator password entries pass the same kind.
     */
    public static final GUICtrlInfo operatorVerifyPassword          = new GUICtrlInfo(GUICtrlInfo.PASSWORD_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "OperatorVerifyPassword");
    public static final GUICtrlInfo operatorApplyButton             = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "OperatorApplyButton");
    /**
     * diskWipeCheckBox is declared before disableGuestCheckBox, but getIDsCollection lists
     * disableGuestCheckBox first. The array order therefore does not always follow the declaration
     * order, and code should not rely on the two matching.
     */
    public static final GUICtrlInfo diskWipeCheckBox                = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "DiskWipeCheckBox");
    public static final GUICtrlInfo disableGuestCheckBox            = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "DisableGuestCheckBox");
    // Manage System Disk Dialog controls
    public static final GUICtrlInfo systemDiskSpinner               = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "SystemDiskSpinner");

    // Backup/Restore Dialog controls
    public static final GUICtrlInfo configBackupTextField           = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "ConfigBackupTextField");
    /**
     * The backup group is a text field, a browse button and a start button. The restore group just
     * below uses the same three kinds in the same order, and the array keeps both groups in
     * declaration order.
     */
    public static final GUICtrlInfo backupBrowseButton              = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "BackupBrowseButton");
    public static final GUICtrlInfo startBackupButton               = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "StartBackupButton");
    /**
     * The restore text field and its two buttons are separate from the recovery descriptors near
     * the end of the class. Those carry "Recovery" strings, such as
     * "RecoveryConfigRestoreTextField", so none of their names collide with these.
     */
    public static final GUICtrlInfo configRestoreTextField           = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "ConfigRestoreTextField");
    public static final GUICtrlInfo restoreBrowseButton             = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "RestoreBrowseButton");
    /**
     * The start-restore button closes the backup/restore block. The array puts mmRadioButton
     * directly after it.
     */
    public static final GUICtrlInfo startRestoreButton              = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "StartRestoreButton");

    // localization
    public static final GUICtrlInfo mmRadioButton                   = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "MMRadioButton");
    /**
     * mmRadioButton and inchesRadioButton use the radio-button kind, but nothing in this class
     * groups them. Any link between the two is not expressed here.
     */
    public static final GUICtrlInfo inchesRadioButton               = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "InchesRadioButton");

    // Language radio buttons
    public static final GUICtrlInfo englishRadioButton              = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "EnglishRadioButton");
    /**
     * The language descriptors run in a fixed order from englishRadioButton to
     * japaneseRadioButton, and getIDsCollection lists them in exactly that order. A new language
     * constant can be placed at matching positions in both places to keep the two lists aligned.
     */
    public static final GUICtrlInfo italianRadioButton              = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "ItalianRadioButton");
    public static final GUICtrlInfo frenchRadioButton               = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "FrenchRadioButton");
    public static final GUICtrlInfo deutschRadioButton              = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "DeutschRadioButton");
    public static final GUICtrlInfo portuguesRadioButton            = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "PortuguesRadioButton");
    /**
     * portuguesEuropeanRadioButton is a descriptor of its own with its own string, separate from
     * portuguesRadioButton. Both use the radio-button kind and the administration component.
     */
    public static final GUICtrlInfo portuguesEuropeanRadioButton    = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "PortuguesEuropeanRadioButton");
    public static final GUICtrlInfo nederlandsRadioButton           = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "NederlandsRadioButton");
    public static final GUICtrlInfo espagnolRadioButton             = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "EspagnolRadioButton");
    /**
     * Every language entry passes the radio-button kind and the administration component. Only the
     * string changes from one entry to the next, and each string is the field name with a leading
     * capital.
     */
    public static final GUICtrlInfo turkishRadioButton              = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "TurkishRadioButton");
    public static final GUICtrlInfo russianRadioButton              = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "RussianRadioButton");
    public static final GUICtrlInfo danishRadioButton               = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "DanishRadioButton");
    public static final GUICtrlInfo swedishRadioButton              = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "SwedishRadioButton");
    public static final GUICtrlInfo norwegianRadioButton            = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "NorwegianRadioButton");
    /**
     * finishRadioButton and configurationFinishButton are unrelated descriptors. One uses the
     * radio-button kind in the language list, the other the button kind in the configuration
     * group, and their strings differ.
     */
    public static final GUICtrlInfo finishRadioButton               = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "FinishRadioButton");
    /**
     * englishBritRadioButton and frenchCanRadioButton are separate entries from englishRadioButton
     * and frenchRadioButton. Each has its own string and its own slot in the array.
     */
    public static final GUICtrlInfo englishBritRadioButton          = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "EnglishBritRadioButton");
    public static final GUICtrlInfo frenchCanRadioButton            = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "FrenchCanRadioButton");
    /**
     * japaneseRadioButton is the last language entry. In the array it is followed directly by
     * saveAsPDFRadioButton.
     */
    public static final GUICtrlInfo japaneseRadioButton             = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "JapaneseRadioButton");
    // VI Config Panel controls
    public static final GUICtrlInfo saveAsPDFRadioButton            = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "SaveAsPDFRadioButton");
    /**
     * saveAsPDFRadioButton and returnToPSRadioButton are declared as a pair under the panel
     * comment. Nothing in this class links them beyond their position.
     */
    public static final GUICtrlInfo returnToPSRadioButton           = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "ReturnToPSRadioButton");
    /**
     * The field is named viJobPreviewSpinner, but it passes "VIJobPreviewJSpinner", which has a J
     * before Spinner. Code that finds controls by string must use that literal, and renaming the
     * field does not touch it.
     */
    public static final GUICtrlInfo viJobPreviewSpinner             = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "VIJobPreviewJSpinner");
    /**
     * trimSizeComboBox uses the combo-box kind. It is the last entry of this panel's first group
     * and sits directly before the enable/disable pair in the array.
     */
    public static final GUICtrlInfo trimSizeComboBox                = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "TrimSizeComboBox");

    /**
     * The enable and disable descriptors are declared back to back. They appear back to back in
     * the array, directly after trimSizeComboBox.
     */
    public static final GUICtrlInfo enableOPISpireSupportRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
            GUICtrlInfo.CMP_ADMINISTRATION,
            "EnableOPISpireSupportRadioButton");
    /**
     * The disable descriptor passes "DisableOPISpireSupportSRadioButton", which has an S before
     * RadioButton that the field name lacks. Lookups by string must copy it exactly.
     */
    public static final GUICtrlInfo disableOPISpireSupportRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
            GUICtrlInfo.CMP_ADMINISTRATION,
            "DisableOPISpireSupportSRadioButton");

    /**
     * This checkbox sits alone between the enable/disable pair and the PDF panel block. It keeps
     * that position in the array.
     */
    public static final GUICtrlInfo supportHeliosServerCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,
            GUICtrlInfo.CMP_ADMINISTRATION,
            "SupportHeliosServerCheckBox");

    // PDF Config Panel controls
    public static final GUICtrlInfo defaultArchivePathTextField     = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,
                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                      "DefaultArchivePathTextField");
    /**
     * The archive-path text field and its browse button are declared together, in the same
     * field-then-button order as the backup and restore pairs.
     */
    public static final GUICtrlInfo defaultArchivePathBrowseButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                      "DefaultArchivePathBrowseButton");

    /**
     * The field begins pSInternal, with a lowercase p, while the string begins "PSInternal". The
     * string is the form to use when matching by name.
     */
    public static final GUICtrlInfo pSInternalNameRadioButton       = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                      "PSInternalNameRadioButton");
    /**
     * fileNameRadioButton passes "FileNameSRadioButton", so its string carries an S that the field
     * name does not.
     */
    public static final GUICtrlInfo fileNameRadioButton             = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                      "FileNameSRadioButton");

    /**
     * The enable string also carries the S, "EnablePDFOptimizationSRadioButton". The disable
     * string below starts with a lowercase d. In this pair, neither string can be rebuilt from the
     * field name.
     */
    public static final GUICtrlInfo enablePDFOptimizationRadioButton       = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                      "EnablePDFOptimizationSRadioButton");
    public static final GUICtrlInfo disablePDFOptimizationRadioButton      = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                      "disablePDFOptimizationRadioButton");

    /**
     * The four checkboxes from testPageCheckBox to alwaysCacheGlobalVIElementsCheckBox sit under
     * the PDF panel comment. In the array they are consecutive, right after the PDF optimization
     * pair.
     */
    public static final GUICtrlInfo testPageCheckBox                        = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "TestPageCheckBox");
    public static final GUICtrlInfo customPaperFunctionCheckBox             = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "CustomPaperFunctionCheckBox");
    public static final GUICtrlInfo octOffsetBetweenJobsCheckBox            = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "OctOffsetBetweenJobsCheckBox");
    /**
     * alwaysCacheGlobalVIElementsCheckBox closes this block. The job-policy radios follow it both
     * here and in the array.
     */
    public static final GUICtrlInfo alwaysCacheGlobalVIElementsCheckBox     = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "AlwaysCacheGlobalVIElementsCheckBox");


    // Job Policy Panel controls
    public static final GUICtrlInfo enableJobPolicyRadioButton         = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "EnableJobPolicyRadioButton");
    /**
     * The job-policy radios form two pairs: enable and disable, then bypass and don't bypass. The
     * array keeps all four in this order.
     */
    public static final GUICtrlInfo disableJobPolicyRadioButton        = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "DisableJobPolicyRadioButton");
    public static final GUICtrlInfo bypassHeldJobsRadioButton          = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "BypassHeldJobsRadioButton");
    /**
     * The string here is "DontBypassHeldJObsRadioButton", with a capital O after the J, which
     * differs from the field name's casing. A string comparison must match it exactly.
     */
    public static final GUICtrlInfo dontBypassHeldJobsRadioButton      = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "DontBypassHeldJObsRadioButton");

    // Calibration Config Panel controls
    public static final GUICtrlInfo targetRadioButton               = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "TargetRadioButton");
    /**
     * targetRadioButton and autoAdjustedRadioButton open the calibration block. The auto-adjusted
     * dialog declared further down has its own descriptors, separate from this radio button.
     */
    public static final GUICtrlInfo autoAdjustedRadioButton         = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "AutoAdjustedRadioButton");
    /**
     * The string is simply "AdvancedButton", with no panel prefix. Any new descriptor given that
     * same string would share this name.
     */
    public static final GUICtrlInfo advancedButton                  = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "AdvancedButton");
    /**
     * The four combo boxes from emulationsComboBox to colorConversionTablesComboBox are
     * consecutive both in declaration and in the array.
     */
    public static final GUICtrlInfo emulationsComboBox              = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "EmulationsComboBox");
    public static final GUICtrlInfo lwScreeningComboBox             = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "LWScreeningComboBox");
    public static final GUICtrlInfo ctScreeningComboBox             = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "CTScreeningComboBox");
    public static final GUICtrlInfo colorConversionTablesComboBox   = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "ColorConversionTablesComboBox");

    /**
     * calibReminderCheckBox passes a string that starts with a lowercase c, while
     * calibReminderSpinner's string starts with an uppercase C. The pair cannot be matched by
     * assuming one capitalization rule.
     */
    public static final GUICtrlInfo calibReminderCheckBox           = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "calibReminderCheckBox");
    public static final GUICtrlInfo calibReminderSpinner            = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "CalibReminderSpinner");

    // Adjusted Calibration Dialog controls
    public static final GUICtrlInfo autoAdjustedDialog              = new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "AutoAdjustedDialog");
    /**
     * The auto-adjusted dialog has its own dialog descriptor, a spinner and a slider with the same
     * AutoAdjustedCalibration prefix, and its own cancel and save buttons. These buttons are
     * separate from the administration dialog's cancel and save buttons.
     */
    public static final GUICtrlInfo autoAdjustedCalibrationSpinner  = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "AutoAdjustedCalibrationSpinner");
    /**
     * This is the only descriptor in the class built with the slider kind.
     */
    public static final GUICtrlInfo autoAdjustedCalibrationSlider   = new GUICtrlInfo(GUICtrlInfo.SLIDER_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "AutoAdjustedCalibrationSlider");
    public static final GUICtrlInfo autoAdjustedCalibrationCancelButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "AutoAdjustedCalibrationCancelButton");
    /**
     * The save button closes the auto-adjusted dialog group. In the array, the five entries from
     * autoAdjustedDialog to this button are consecutive.
     */
    public static final GUICtrlInfo autoAdjustedCalibrationSaveButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "AutoAdjustedCalibrationSaveButton");

    // Off the Glass Calibration controls;
    public static final GUICtrlInfo dtp41RadioButton                = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "Dtp41RadioButton");
    /**
     * The dtp41 and dtp34 radio descriptors and offTheGlassRadioButton are consecutive, followed
     * by the external-device checkbox. All four keep that order in the array.
     */
    public static final GUICtrlInfo dtp34RadioButton                = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "Dtp34RadioButton");
    public static final GUICtrlInfo offTheGlassRadioButton          = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "OffTheGlassRadioButton");
    public static final GUICtrlInfo externalCalibrationDeviceCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "ExternalCalibrationDeviceCheckBox");

    // System Log controls
    public static final GUICtrlInfo accountingSpinner               = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "AccountingSpinner");
    /**
     * Each log has a spinner followed by a clear button. The accounting pair comes before the
     * message-viewer pair, both here and in the array.
     */
    public static final GUICtrlInfo clearAccountingLogButton        = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "ClearAccountingLogButton");
    public static final GUICtrlInfo messageViewerSpinner            = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "MessageViewerSpinner");
    /**
     * The message-viewer clear button ends the system-log block. The array places
     * createJDFOutputsCheckBox right after it.
     */
    public static final GUICtrlInfo clearMessageViewerLogButton     = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "ClearMessageViewerLogButton");

    // JDF Config Panel controls
    public static final GUICtrlInfo createJDFOutputsCheckBox        = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "CreateJDFOutputsCheckBox");
    /**
     * allJobsRadioButton and onlySourceJDFJobsRadioButton are the two radio descriptors of this
     * panel. They are declared between the create-outputs checkbox and the target-path field.
     */
    public static final GUICtrlInfo allJobsRadioButton              = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "AllJobsRadioButton");
    public static final GUICtrlInfo onlySourceJDFJobsRadioButton    = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "OnlySourceJDFJobsRadioButton");
    public static final GUICtrlInfo jdfTargetPathTextField          = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "JDFTargetPathTextField");
    /**
     * The field name and the string both carry the S before Button, so they match each other.
     */
    public static final GUICtrlInfo jdfBrowseSButton                = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "JDFBrowseSButton");
    public static final GUICtrlInfo sendJMFSignalsCheckBox          = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "SendJMFSignalsCheckBox");
    /**
     * The URL text field is the last administration descriptor before the resource-center block.
     * The array lists it immediately before viewConfigurationTable.
     */
    public static final GUICtrlInfo jmfSignalsHttpUrlTextField      = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "JMFSignalsHttpUrlTextField");


    // ***********************************************************************
    // *********************** GUI CONTROLS FOR RESOURCE CENTER *********************
    // ***********************************************************************
    public static final GUICtrlInfo viewConfigurationTable             = new GUICtrlInfo(GUICtrlInfo.TABLE_CTRL,
                                                                                     GUICtrlInfo.CMP_RESOURCE_CENTER,
                                                                                     "ViewConfigurationTable");
    /**
     * This is the only descriptor in the class built with the scroll-pane kind. Together with the
     * table and the three buttons around it, it forms the only group that uses the resource-center
     * component.
     */
    public static final GUICtrlInfo viewConfigurationScrollPane = new GUICtrlInfo(GUICtrlInfo.SCROLL_PANE_CTRL,
                                                                                     GUICtrlInfo.CMP_RESOURCE_CENTER,
                                                                                     "ViewConfigurationScrollPane");
    public static final GUICtrlInfo viewConfigurationPrintButton        = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                                                                     GUICtrlInfo.CMP_RESOURCE_CENTER,
                                                                                     "ViewConfigurationPrintButton");
    public static final GUICtrlInfo viewConfigurationExportButton       = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                                                                     GUICtrlInfo.CMP_RESOURCE_CENTER,
                                                                                     "ViewConfigurationExportButton");
    /**
     * The close button ends the resource-center group. Every descriptor after this point uses the
     * administration component again.
     */
    public static final GUICtrlInfo viewConfigurationCloseButton        = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                                                                     GUICtrlInfo.CMP_RESOURCE_CENTER,
                                                                                     "ViewConfigurationCloseButton");

    // ***********************************************************************
    // ******************* Used in Cleanup panes *****************************
    // ***********************************************************************
    public static final GUICtrlInfo automaticallyDeleteFromStorageCheckBox   = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "AutomaticallyDeleteFromStorageCheckBox");
    /**
     * The days and hours variants come as radio/spinner pairs. Both radios are declared before
     * both spinners, and the array keeps that same order.
     */
    public static final GUICtrlInfo deleteFromStorageAfterDaysRadioButton    = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
            GUICtrlInfo.CMP_ADMINISTRATION,
            "DeleteFromStorageAfterDaysRadioButton");
    public static final GUICtrlInfo deleteFromStorageAfterHoursRadioButton    = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
            GUICtrlInfo.CMP_ADMINISTRATION,
            "DeleteFromStorageAfterHoursRadioButton");
    public static final GUICtrlInfo deleteFromStorageAfterDaysSpinner    = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,
            GUICtrlInfo.CMP_ADMINISTRATION,
            "DeleteFromStorageAfterDaysSpinner");
    public static final GUICtrlInfo deleteFromStorageAfterHoursSpinner    = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,
            GUICtrlInfo.CMP_ADMINISTRATION,
            "DeleteFromStorageAfterHoursSpinner");
    /**
     * The frozen-jobs checkbox and its hours spinner are declared compactly, but they are built
     * the same way as their neighbours. They close the cleanup block in the array.
     */
    public static final GUICtrlInfo deleteFrozenJobsCheckBox             = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,
             GUICtrlInfo.CMP_ADMINISTRATION, "DeleteFrozenJobsCheckBox");
     public static final GUICtrlInfo deleteFrozenJobsHoursSpinner         = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,
             GUICtrlInfo.CMP_ADMINISTRATION, "DeleteFrozenJobsHoursSpinner");

     // ***********************************************************************
     // ******************* Used in Advanced Restore Configuration Dialog *****
     // ***********************************************************************
     public static final GUICtrlInfo restoreConfigurationDialog             = new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "RestoreConfigurationDialog");
     /**
      * The restore-configuration dialog has its own cancel and OK buttons. They are separate from
      * the cancel buttons of the administration, configuration and auto-adjusted dialogs, and each
      * has a distinct string.
      */
     public static final GUICtrlInfo restoreConfigurationCancelButton       = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "RestoreConfigurationCancelButton");
     public static final GUICtrlInfo restoreConfigurationOKButton       = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "RestoreConfigurationOKButton");

     /**
      * Eight restore checkboxes follow, from server info to paper sets. Each uses the checkbox
      * kind and a string equal to its field name with a leading capital. The array lists all eight
      * in declaration order.
      */
     public static final GUICtrlInfo restoreServerInfoCheckBox   = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "RestoreServerInfoCheckBox");

     public static final GUICtrlInfo restoreNetworkSetupCheckBox   = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "RestoreNetworkSetupCheckBox");
     public static final GUICtrlInfo restoreServerResourcesCheckBox   = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "RestoreServerResourcesCheckBox");
     /**
      * The checkboxes in this run differ only in the middle part of their strings, between
      * "Restore" and "CheckBox".
      */
     public static final GUICtrlInfo restoreColorTablesCheckBox   = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "RestoreColorTablesCheckBox");

     public static final GUICtrlInfo restoreImpositionTemplatesCheckBox   = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "RestoreImpositionTemplatesCheckBox");

     public static final GUICtrlInfo restorePressInfoCheckBox   = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "RestorePressInfoCheckBox");

     public static final GUICtrlInfo restoreSystemPreferencesCheckBox   = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "RestoreSystemPreferencesCheckBox");
     public static final GUICtrlInfo restorePaperSetsCheckBox   = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "RestorePaperSetsCheckBox");

     /**
      * In the array this entry follows the eight restore checkboxes and comes before the
      * first-time configuration radios.
      */
     public static final GUICtrlInfo renamePPDFileNameTextField   = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,
                                                                                      GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                      "RenamePPDFileNameTextField");

     // First time config dialog
     public static final GUICtrlInfo firstTimeConfugirationRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
             GUICtrlInfo.CMP_ADMINISTRATION,
             "FirstTimeConfugirationRadioButton");
     /**
      * firstTimeConfugirationRadioButton and recoveryRadioButton form a pair. Each field name is
      * spelled the same as its string, so a search on either one finds the other.
      */
     public static final GUICtrlInfo recoveryRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
             GUICtrlInfo.CMP_ADMINISTRATION,
             "RecoveryRadioButton");
     
     // Mail service
     public static final GUICtrlInfo mailServiceAnonymousRadioButton   = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                            GUICtrlInfo.CMP_ADMINISTRATION,
                                                                            "MailServiceAnonymousRadioButton");
     /**
      * Anonymous and basic come first, followed by three text fields, a password descriptor and a
      * spinner. All seven are consecutive in the array.
      */
     public static final GUICtrlInfo mailServiceBasicRadioButton       = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
                                                                            GUICtrlInfo.CMP_ADMINISTRATION,
                                                                            "MailServiceBasicRadioButton");
     public static final GUICtrlInfo mailServiceTextField              = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,
                                                                            GUICtrlInfo.CMP_ADMINISTRATION,
                                                                            "MailServiceTextField");
     public static final GUICtrlInfo mailServiceUserIDTextField        = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,
                                                                            GUICtrlInfo.CMP_ADMINISTRATION,
                                                                            "MailServiceUserIDTextField");
     /**
      * This field and its string begin with "mailServer" rather than "mailService". A search on
      * the mailService prefix alone will miss this descriptor.
      */
     public static final GUICtrlInfo mailServerEmailAddressTextField   = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,
                                                                            GUICtrlInfo.CMP_ADMINISTRATION,
                                                                            "MailServerEmailAddressTextField");
     /**
      * The mail password uses the password kind, like the admin, operator and remote-admin
      * password descriptors.
      */
     public static final GUICtrlInfo mailServicePasswordField          = new GUICtrlInfo(GUICtrlInfo.PASSWORD_CTRL,
                                                                            GUICtrlInfo.CMP_ADMINISTRATION,
                                                                            "MailServicePasswordField");
     public static final GUICtrlInfo mailServiceSpinner                = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL,
                                                                            GUICtrlInfo.CMP_ADMINISTRATION,
                                                                            "MailServiceSpinner");

     // Mixed media configuration
     public static final GUICtrlInfo enableAutoTraySwitchingUsingTray1   = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,
                                                                            GUICtrlInfo.CMP_ADMINISTRATION,
                                                                            "EnableAutoTraySwitchingUsingTray1");
     /**
      * Tray switching uses one checkbox per tray, numbered 1 to 4, and each field's number matches
      * its string's number. Another tray would need both a new constant and a new array entry.
      */
     public static final GUICtrlInfo enableAutoTraySwitchingUsingTray2   = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,
                                                                            GUICtrlInfo.CMP_ADMINISTRATION,
                                                                            "EnableAutoTraySwitchingUsingTray2");
     public static final GUICtrlInfo enableAutoTraySwitchingUsingTray3   = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,
                                                                            GUICtrlInfo.CMP_ADMINISTRATION,
                                                                            "EnableAutoTraySwitchingUsingTray3");
     public static final GUICtrlInfo enableAutoTraySwitchingUsingTray4   = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,
                                                                            GUICtrlInfo.CMP_ADMINISTRATION,
                                                                            "EnableAutoTraySwitchingUsingTray4");
     /**
      * This field's name ends in neither CheckBox nor Button, so its kind must be read from the
      * constructor. It passes the checkbox kind, as the tray entries do.
      */
     public static final GUICtrlInfo enableMixedColorPrintingMode        = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,
                                                                            GUICtrlInfo.CMP_ADMINISTRATION,
                                                                            "EnableMixedColorPrintingMode");
     // Print Job to Best Config Panel controls
     public static final GUICtrlInfo printJobToBestCheckBox          = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL,
                                                                                  GUICtrlInfo.CMP_ADMINISTRATION,
                                                                                  "PrintJobToBestCheckBox");

     // Advanced Recovery Dialog controls
     public static final GUICtrlInfo  recoveryDefaultConfiguration = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
             GUICtrlInfo.CMP_ADMINISTRATION,
             "RecoveryDefaultConfiguration");

     /**
      * The default and select radios come first, followed by a text field and browse and start
      * buttons whose strings all begin with "Recovery". That prefix keeps them apart from the
      * backup and restore descriptors near the top.
      */
     public static final GUICtrlInfo  recoverySelectConfiguration = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
             GUICtrlInfo.CMP_ADMINISTRATION,
             "RecoverySelectConfiguration");

     public static final GUICtrlInfo recoveryConfigRestoreTextField = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL,
             GUICtrlInfo.CMP_ADMINISTRATION,
             "RecoveryConfigRestoreTextField");

     public static final GUICtrlInfo recoveryRestoreBrowseButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
             GUICtrlInfo.CMP_ADMINISTRATION,
             "RecoveryRestoreBrowseButton");

     /**
      * The start button closes the recovery group. The array places the rules table right after
      * it.
      */
     public static final GUICtrlInfo recoveryStartRestoreButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL,
             GUICtrlInfo.CMP_ADMINISTRATION,
             "RecoveryStartRestoreButton");

     // Job Page Order Policy Dialog controls
     public static final GUICtrlInfo rulesTable                = new GUICtrlInfo(GUICtrlInfo.TABLE_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "RulesTable");
     /**
      * The rules table and its up, down and default-settings buttons come before the
      * deletion-policy checkbox and spinner. All six are one-line declarations and stay in this
      * order in the array.
      */
     public static final GUICtrlInfo rulesUpButton             = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "RulesUpButton");
     public static final GUICtrlInfo rulesDownButton           = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "RulesDownButton");
     public static final GUICtrlInfo rulesDefaultSettingsButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "RulesDefaultSettingsButton");
     public static final GUICtrlInfo deletionPolicyCheckBox    = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "DeletionPolicyCheckBox");
     /**
      * The deletion-policy spinner ends the page-order block. The scan-management descriptors
      * follow it directly.
      */
     public static final GUICtrlInfo deletionPolicyDaysSpinner = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "DeletionPolicyDaysSpinner");

     
     /**
      * The two scan-management radios share the ScanManagement prefix in both field and string.
      * The spinner and button after them are listed on the same array line.
      */
     public static final GUICtrlInfo scanManagementAdminOnlyRadioButton   = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
            GUICtrlInfo.CMP_ADMINISTRATION, "ScanManagementAdminOnlyRadioButton");
     public static final GUICtrlInfo scanManagementAllUsersRadioButton   = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL,
            GUICtrlInfo.CMP_ADMINISTRATION, "ScanManagementAllUsersRadioButton");
     /**
      * The spinner's string is "DeleteScanJobsSpinner", without the ScanManagement prefix. A
      * search on that prefix returns the radios and the delete button but not this spinner.
      */
     public static final GUICtrlInfo deleteScanJobsSpinner = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "DeleteScanJobsSpinner");
     public static final GUICtrlInfo scanManagementDeleteButton = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "ScanManagementDeleteButton");
     
     /**
      * These three descriptors and the auto-split spinner after them have no section comment of
      * their own. In the array they take one line for the three and a separate line for the
      * spinner.
      */
     public static final GUICtrlInfo enableConnectionsCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "EnableConnectionsCheckBox");
     public static final GUICtrlInfo alertsOnNewErrorRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "AlertsOnNewErrorRadioButton");
     public static final GUICtrlInfo alertsOnSelectionRadioButton = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "AlertsOnSelectionRadioButton");
     
     /**
      * minimumAutoSplitJobsSizeSpinner is the last single descriptor before the six-slot press
      * table.
      */
     public static final GUICtrlInfo minimumAutoSplitJobsSizeSpinner = new GUICtrlInfo(GUICtrlInfo.SPINNER_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "MinimumAutoSplitJobsSizeSpinner");
     
     // Press Table Config
     public static final GUICtrlInfo enablePressCheckBox1  = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "EnablePressCheckBox1");
     /**
      * Each press slot from 1 to 6 has an enable checkbox, a type combo box, a host text field, a
      * display-name text field and a default radio. In every slot, the number in the field name
      * matches the number in the string.
      */
     public static final GUICtrlInfo enablePressCheckBox2  = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "EnablePressCheckBox2");
     public static final GUICtrlInfo enablePressCheckBox3  = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "EnablePressCheckBox3");
     public static final GUICtrlInfo enablePressCheckBox4  = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "EnablePressCheckBox4");
     public static final GUICtrlInfo enablePressCheckBox5  = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "EnablePressCheckBox5");
     public static final GUICtrlInfo enablePressCheckBox6  = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "EnablePressCheckBox6");
     
     public static final GUICtrlInfo pressTypeComboBox1    = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "PressTypeComboBox1");
     /**
      * The type combo boxes follow the same 1-to-6 numbering. In the array they fill one line of
      * six, right after the six enable checkboxes.
      */
     public static final GUICtrlInfo pressTypeComboBox2    = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "PressTypeComboBox2");
     public static final GUICtrlInfo pressTypeComboBox3    = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "PressTypeComboBox3");
     public static final GUICtrlInfo pressTypeComboBox4    = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "PressTypeComboBox4");
     public static final GUICtrlInfo pressTypeComboBox5    = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "PressTypeComboBox5");
     public static final GUICtrlInfo pressTypeComboBox6    = new GUICtrlInfo(GUICtrlInfo.COMBOBOX_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "PressTypeComboBox6");
     
     /**
      * The host fields are listed as six consecutive entries. A seventh slot would need new
      * constants in all five per-slot groups, plus matching array entries.
      */
     public static final GUICtrlInfo pressHostTextField1   = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "PressHostTextField1");
     public static final GUICtrlInfo pressHostTextField2   = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "PressHostTextField2");
     public static final GUICtrlInfo pressHostTextField3   = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "PressHostTextField3");
     public static final GUICtrlInfo pressHostTextField4   = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "PressHostTextField4");
     public static final GUICtrlInfo pressHostTextField5   = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "PressHostTextField5");
     public static final GUICtrlInfo pressHostTextField6   = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "PressHostTextField6");
     
     /**
      * The field names and strings spell DisplyName the same way for all six slots, so either one
      * finds the other.
      */
     public static final GUICtrlInfo targetPressDisplyName1 = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "TargetPressDisplyName1");
     public static final GUICtrlInfo targetPressDisplyName2 = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "TargetPressDisplyName2");
     public static final GUICtrlInfo targetPressDisplyName3 = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "TargetPressDisplyName3");
     public static final GUICtrlInfo targetPressDisplyName4 = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "TargetPressDisplyName4");
     public static final GUICtrlInfo targetPressDisplyName5 = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "TargetPressDisplyName5");
     public static final GUICtrlInfo targetPressDisplyName6 = new GUICtrlInfo(GUICtrlInfo.TEXT_FIELD_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "TargetPressDisplyName6");
     
     /**
      * The default radios close the press table. The array lists them as the last six before the
      * ipx tree/context entries.
      */
     public static final GUICtrlInfo defaultPressRadioButton1 = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "DefaultPressRadioButton1");
     public static final GUICtrlInfo defaultPressRadioButton2 = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "DefaultPressRadioButton2");
     public static final GUICtrlInfo defaultPressRadioButton3 = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "DefaultPressRadioButton3");
     public static final GUICtrlInfo defaultPressRadioButton4 = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "DefaultPressRadioButton4");
     public static final GUICtrlInfo defaultPressRadioButton5 = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "DefaultPressRadioButton5");
     public static final GUICtrlInfo defaultPressRadioButton6 = new GUICtrlInfo(GUICtrlInfo.RADIO_BUTTON_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "DefaultPressRadioButton6");
     
     
     //Ipx Tree Context dialog

     public static final GUICtrlInfo ipxTreeContextDialog   = new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "IpxTreeContextDialog");
     /**
      * The ipx tree/context dialog and its tree descriptor are declared first. The tree descriptor
      * uses the tree kind.
      */
     public static final GUICtrlInfo ipxTreeContextTree   = new GUICtrlInfo(GUICtrlInfo.TREE_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "IpxTreeContextTree");
     
         
     /**
      * The OK and cancel buttons here carry the IpxTreeContext prefix. That keeps their strings
      * distinct from the restore-configuration and other dialog buttons.
      */
     public static final GUICtrlInfo ipxTreeContextOKButton   = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "IpxTreeContextOKButton");
     public static final GUICtrlInfo ipxTreeContextCancelButton   = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "IpxTreeContextCancelButton");
     /**
      * These tree and context buttons are separate from treeButton and contextButton near the top,
      * and their strings differ.
      */
     public static final GUICtrlInfo ipxTreeContextTreeButton   = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "IpxTreeContextTreeButton");
     public static final GUICtrlInfo ipxTreeContextContextButton   = new GUICtrlInfo(GUICtrlInfo.BUTTON_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "IpxTreeContextContextButton");
     public static final GUICtrlInfo ipxTreeContextTreeTextField = new GUICtrlInfo(GUICtrlInfo.TREE_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "IpxTreeContextTreeTextField");
     public static final GUICtrlInfo ipxTreeContextContextTextField = new GUICtrlInfo(GUICtrlInfo.TREE_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "IpxTreeContextContextTextField");

     /**
      * ipxSetupPanel is the last constant declared and the last entry of the returned array. It
      * passes the dialog kind.
      */
     public static final GUICtrlInfo ipxSetupPanel   = new GUICtrlInfo(GUICtrlInfo.DIALOG_CTRL, GUICtrlInfo.CMP_ADMINISTRATION, "IpxSetupPanel");

     /**
      * Builds and returns a new array each time it is called, because the array initializer runs
      * on every call. A caller can reorder or overwrite slots without affecting other callers, but
      * the elements are the same shared static descriptors. The method is not static, so callers
      * need an instance. The class is initialized before any instance exists, so no slot can hold
      * a null descriptor.
      */
     public GUICtrlInfo[] getIDsCollection()
     {
         // Every constant declared above appears here exactly once, in close to declaration order,
         // with disableGuestCheckBox and diskWipeCheckBox the only swapped pair. The trailing
         // comma after the last entry is allowed in Java array initializers. A new constant must
         // be added here by hand, or the array will not contain it.
         GUICtrlInfo[] ID = {
             administrationDialog,
             administrationCancelButton,
             administrationSaveButton,
             administrationTable,

             configurationDialog,
             configurationCancelButton,
             configurationFinishButton,

             configurationBackButton,
             configurationNextButton,

             configurationTable,
             configurationList,

             serverButton,
             dateTimeButton,
             treeButton,
             contextButton,
             tcpipButton,
             appleTalkButton,
             remoteAdminCheckBox,
             remoteAdminPassword,
             webViewerCheckBox,
             remoteConnectionCheckBox,
             logoffAfterHoursSpinner,
             remoteConnnectionButton,
             autoLogonCheckBox,

             adminOldPassword,
             adminNewPassword,
             adminVerifyPassword,
             adminApplyButton,
             operatorOldPassword,
             operatorNewPassword,
             operatorVerifyPassword ,
             operatorApplyButton,
             disableGuestCheckBox,
             diskWipeCheckBox,
             systemDiskSpinner,

             configBackupTextField,
             backupBrowseButton,
             startBackupButton,
             configRestoreTextField,
             restoreBrowseButton,
             startRestoreButton,
             mmRadioButton,
             inchesRadioButton,
             englishRadioButton,
             italianRadioButton,
             frenchRadioButton,
             deutschRadioButton,
             portuguesRadioButton,
             portuguesEuropeanRadioButton,
             nederlandsRadioButton,
             espagnolRadioButton,
             turkishRadioButton,
             russianRadioButton,
             danishRadioButton,
             swedishRadioButton,
             norwegianRadioButton,
             finishRadioButton,
             englishBritRadioButton,
             frenchCanRadioButton,
             japaneseRadioButton,
             saveAsPDFRadioButton,
             returnToPSRadioButton,
             viJobPreviewSpinner,
             trimSizeComboBox,
             
             
             enableOPISpireSupportRadioButton,
             disableOPISpireSupportRadioButton,
             
             supportHeliosServerCheckBox,
             
             defaultArchivePathTextField,
             defaultArchivePathBrowseButton,
             pSInternalNameRadioButton,
             fileNameRadioButton,
             enablePDFOptimizationRadioButton,
             disablePDFOptimizationRadioButton,
             testPageCheckBox,
             customPaperFunctionCheckBox,
             octOffsetBetweenJobsCheckBox,
             alwaysCacheGlobalVIElementsCheckBox,
             enableJobPolicyRadioButton,
             disableJobPolicyRadioButton,
             bypassHeldJobsRadioButton,
             dontBypassHeldJobsRadioButton,
             targetRadioButton,
             autoAdjustedRadioButton,
             advancedButton,
             emulationsComboBox,
             lwScreeningComboBox,
             ctScreeningComboBox,
             colorConversionTablesComboBox,
             calibReminderCheckBox,
             calibReminderSpinner,
             autoAdjustedDialog,
             autoAdjustedCalibrationSpinner,
             autoAdjustedCalibrationSlider,
             autoAdjustedCalibrationCancelButton,
             autoAdjustedCalibrationSaveButton,
             dtp41RadioButton,
             dtp34RadioButton,
             offTheGlassRadioButton,
             externalCalibrationDeviceCheckBox,
             accountingSpinner,
             clearAccountingLogButton,
             messageViewerSpinner,
             clearMessageViewerLogButton,
             createJDFOutputsCheckBox,
             allJobsRadioButton,
             onlySourceJDFJobsRadioButton,
             jdfTargetPathTextField,
             jdfBrowseSButton,
             sendJMFSignalsCheckBox,
             jmfSignalsHttpUrlTextField,
             
             viewConfigurationTable,
             viewConfigurationScrollPane,
             viewConfigurationPrintButton,
             viewConfigurationExportButton,
             viewConfigurationCloseButton,

             automaticallyDeleteFromStorageCheckBox,
             deleteFromStorageAfterDaysRadioButton,
             deleteFromStorageAfterHoursRadioButton,
             deleteFromStorageAfterDaysSpinner,
             deleteFromStorageAfterHoursSpinner,
             deleteFrozenJobsCheckBox,
             deleteFrozenJobsHoursSpinner,
             
             restoreConfigurationDialog,
             restoreConfigurationCancelButton,
             restoreConfigurationOKButton,
             
             restoreServerInfoCheckBox,
             restoreNetworkSetupCheckBox,
             restoreServerResourcesCheckBox,
             restoreColorTablesCheckBox,
             restoreImpositionTemplatesCheckBox,
             restorePressInfoCheckBox,
             restoreSystemPreferencesCheckBox,
             restorePaperSetsCheckBox,
             
             renamePPDFileNameTextField,
             
             firstTimeConfugirationRadioButton,
             recoveryRadioButton,
             
             mailServiceAnonymousRadioButton,
             mailServiceBasicRadioButton,
             mailServiceTextField,
             mailServiceUserIDTextField,
             mailServerEmailAddressTextField,
             mailServicePasswordField,
             mailServiceSpinner,
             
             enableAutoTraySwitchingUsingTray1,
             enableAutoTraySwitchingUsingTray2,
             enableAutoTraySwitchingUsingTray3,
             enableAutoTraySwitchingUsingTray4,
             enableMixedColorPrintingMode,
             printJobToBestCheckBox,
             
             recoveryDefaultConfiguration,
             recoverySelectConfiguration,
             recoveryConfigRestoreTextField,
             recoveryRestoreBrowseButton,
             recoveryStartRestoreButton,
             
             rulesTable,
             rulesUpButton,
             rulesDownButton,
             rulesDefaultSettingsButton,
             deletionPolicyCheckBox,
             deletionPolicyDaysSpinner,
             
             scanManagementAdminOnlyRadioButton,scanManagementAllUsersRadioButton,deleteScanJobsSpinner, scanManagementDeleteButton,
             
             enableConnectionsCheckBox, alertsOnNewErrorRadioButton, alertsOnSelectionRadioButton,
             minimumAutoSplitJobsSizeSpinner,
             
             enablePressCheckBox1, enablePressCheckBox2, enablePressCheckBox3, enablePressCheckBox4, enablePressCheckBox5, enablePressCheckBox6,
             
             pressTypeComboBox1, pressTypeComboBox2, pressTypeComboBox3, pressTypeComboBox4, pressTypeComboBox5, pressTypeComboBox6,
             
             pressHostTextField1, pressHostTextField2, pressHostTextField3, pressHostTextField4, pressHostTextField5, pressHostTextField6,
             targetPressDisplyName1, targetPressDisplyName2, targetPressDisplyName3, targetPressDisplyName4, targetPressDisplyName5, targetPressDisplyName6,
             
             defaultPressRadioButton1, defaultPressRadioButton2, defaultPressRadioButton3, defaultPressRadioButton4, defaultPressRadioButton5, defaultPressRadioButton6,
             
             ipxTreeContextDialog,
             ipxTreeContextTree,
             ipxTreeContextOKButton,
             ipxTreeContextCancelButton,
             
             ipxTreeContextTreeButton,
             ipxTreeContextContextButton,
             
             ipxTreeContextTreeTextField,
             ipxTreeContextContextTextField,
             
         ipxSetupPanel,
         };

         // The length of the returned array equals the number of entries written above. Nothing
         // filters or sorts the array, so callers receive the descriptors in the order listed.
         return ID;
     }
}
