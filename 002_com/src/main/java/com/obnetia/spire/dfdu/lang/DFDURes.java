/*
 * Supplies the default English text for the firmware upgrade wizard as a ListResourceBundle: a
 * fixed table of key and text pairs that ResourceBundle lookups read by key. The locale-suffixed
 * classes in this package use the same keys and only translate the values. Because this class is
 * the final parent in their bundle chain, a key missing from one of them is taken from this table.
 */
package com.obnetia.spire.dfdu.lang;

import java.util.ListResourceBundle;

/**
 * The class name is the bundle's base name. ResourceBundle.getBundle, given the package-qualified
 * DFDURes name and a locale, picks a suffixed class such as DFDURes_de_DE when one exists.
 * Renaming this class or any of the others breaks that match.
 */
public class DFDURes extends ListResourceBundle
{
    /**
     * Each row is {key, text}. The array is created as String[][], so storing a non-String into it
     * through this Object[][] reference throws ArrayStoreException. Keys must match the caller's
     * getString arguments exactly, including case and trailing underscores. Some sentences are
     * split over two keys, such as W6_ and W61_. AD_21_ ends with a space and AD_211_ starts with
     * one, and those spaces are part of the values. Texts holding "####" or "ZZZ" are returned as
     * written, since this table fills in nothing. X0_ holds two double-quote characters.
     */
    static final Object[][] contents = new String[][]
    {
      {"DeviceFirmwareDownload_","Firmware Upgrade Utility"},
      {"Welcome_","Welcome"},
      {"ShowPrinterData_","Show Printer Data"},
      {"SelectUpgradeFile_","Select Upgrade File"},
      {"AnalyzeData_","Analyze Data"},
      {"UpgradePrinter_","Upgrade Printer"},
      {"Finish_","Finish"},
      
      {"BackButton","< Back"},
      {"NextButton","Next >"},
      {"UpgradeButton","Upgrade >"},
      {"FinishButton","Finish"},
      {"OK","OK"},
      {"Cancel","Cancel"},
      
      {"W1_","Welcome to the Device Firmware Download utility."},
      {"W11_","Use this utility to:"},
      {"W2_","Display current Printer's firmware data"},
      {"W3_","Upload the new firmware upgrade file"},
      {"W4_","Compare between current and new firmware information"},
      {"W5_","Upgrade Printer's firmware"},
      {"W6_","Please make sure Color Server application is closed"},
      {"W61_","before continuing with the upgrade process."},
      {"W7_","Click Next to start the process."},
      
      {"SPD1_","Printer's current firmware information:"},
      {"SPD2_","Click \"Next\" if you wish to continue with firmware"},
      {"SPD21_","upgrade or \"Cancel\" to abort."},
      {"SPD_E1_","Copier Controller did not respond. Force attempt to download?"},
      
      {"SUF1_","Select firmware file to load:"},
      {"SUF2_","Browse..."},
      
      {"AD1_","Please wait while analyzing firmware file:"},
      {"AD2_","Analyzing file:"},
      {"AD1_E1_","Illegal firmware upgrade file. Use only file that provided by Device Supplier."},
      {"AD1_E2_","General error. Firmware upgrade file can not be read. Check file's access permissions and try again."},
      {"AD_21_","Compare between upgrade file and printer's current "},
      {"AD_211_"," firmware information: "},
      {"AD_22_","Click \"Upgrade\" to upgrade printer's firmware or "},
      {"AD_221_","\"Cancel\" to abort."},
      
      {"UP1_","Please wait while upgrading Printer's firmware:"},
      {"UP_E1_","Download Failed. Code 70101. Could not complete download because download mode prohibited. Call for service."},
      {"UP_E2_","Download Failed. Code 70102. Could not complete download because of ID mismatch. Check the download file and try again."},
      {"UP_E3_","Download Failed. Code 70103. Could not complete download because Copier Controller busy. Try again later."},
      {"UP_E4_","Download Failed. Code ####. Could not complete download because of \"ZZZ\" check sum error. Check the download file and try again. Turn System Power Off then On and try again."},
      {"UP_E5_","Download Failed. Code 71106. Could not complete download because of ID mismatch. Check the download file, turn System Power Off then On and try again."},
      {"UP_E6_","Download Failed. Code ####. Could not complete download because of \"ZZZ\" ROM-writing error. Turn System Power Off then On and try again."},
      {"UP_E7_","Download Failed. Code 70108. Could not complete download because error has occured. Turn System Power Off then On and try again."},
      {"UP_E8_","Download Failed. Code ####. Could not complete download because of \"ZZZ\" error has occured. Turn System Power Off then On and try again."},
      {"UP_E9_","Unknown Error. Code ####. Call for service."},
      
      {"DFDU_E1_", "There is a Firmware Update Utility error."},
      {"DFDU_E2_", "Printer firmware information can\u2019t be accessed.\n Check that the printer is ready and that the communication cable is connected properly."},
      {"DFDU_E3_", "The file might be illegal, or there might be missing information in the file header.\n Check that the file is valid and try again."},
      {"DFDU_E4_", "The file can\u2019t be read. Check that the file is valid and try again."},
      {"DFDU_E5_", "An operating system error was found."},
      {"DFDU_E6_", "There is a communication error.\n Check that the printer is ready and that the communication cable is connected properly."},
      {"DFDU_E7_", "Currently, network services are unavailable."},
      {"DFDU_E8_", "This version of the Windows Sockets Application is not supported."},
      {"DFDU_E9_", "The process can\u2019t run.\n Another Windows Socket Application process is currently running."},
      {"DFDU_E10_", "The process can\u2019t run.\n The Windows Socket Application is running the maximum number of processes."},
      {"DFDU_E11_", "A Windows Socket Application error has occurred due to an invalid address."},
      
      {"X0_","\"\""},
      {"X1_","Copier Controller"},
      {"X2_","IOT"},
      {"X3_","Finisher"},
      {"X4_","Scanner"},
      {"X5_","DADF"},
      {"X6_","FAX"},
      {"F1_","Firmware upgrade was completed successfully."},
      {"F2_","Click \"Finish\" to close this wizard. A test page will be printed the next time "},
      {"F21_","the Spire application is started."},
      {"F3_","Click \"Cancel\" to close this wizard without printing a test page the next time "},
      {"F31_","the Spire application is started."}

    };
    
    /**
     * ListResourceBundle calls this when a lookup first needs the table and copies the pairs into
     * its own map. A null key or value in any row makes that step throw NullPointerException.
     */
    public Object[][] getContents() 
    { 
      // Returns the shared static array itself, so writing into it changes what any later call of
      // getContents sees.
      return contents; 
    } 
}
