/*
 * Supplies the key-to-text table for the remote scan client's labels, dialog titles and messages.
 * RSARes_da_DK, RSARes_de_DE and RSARes_es_ES reuse the same keys with translated text. The table
 * is built once as a static array and handed out by getContents, so every lookup reads the same
 * pairs. Several values hold a literal "<>" marker, and the locale variants keep that marker in
 * their translations.
 */
package com.obnetia.spire.remotetools.spirersa.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The unsuffixed name marks this as the base of the RSARes name family. It is the only one of the
 * four tables that lists the e-mail and Send keys, such as Send2Email, To, From and
 * EnterYourEmail.
 */
public class RSARes extends SpireResourceBundle
{
	/**
	 * Each inner row is a pair, key first and text second. The array is created as String[][], so
	 * storing a non-String value in it would fail with ArrayStoreException, and every value can be
	 * read as a String. Leading spaces, as in ScanDate and Confirm_file_replace, and the "\n" line
	 * break in The_folder_already are part of the stored text and come back unchanged.
	 */
	private static final Object[][] contents = new String[][] {
		{"Confirm_file_replace", "Confirm file replace "},
		{"The_folder_already", "The folder already contains a file named <>. \n Would you like to replace the existing file?"},
		{"_EnterAdministrationPsw", "Enter Administration Password"},
		{"_ScanBoxManagerLogin", "ScanBox Manager Login"},
		{"Remote_Scan_Application", "Remote Scan Application"},
		{"Save", "Save"},
		{"View", "View"},
		{"_Abort", "Abort"},
		{"Connect", "Connect"},
		{"Cancel", "Cancel"},
		{ "Browse", "Browse..." },
		{ "Server_name", "Server Name or IP:" },
		{ "ScanBox", "ScanBox:" },
		{"_NewScanBox","New ScanBox"}, 
		{ "_EditScanBox", "Edit ScanBox" },
		{ "Ibex_RSA", "Ibex RSA" },
		{ "Scan_Manager", "ScanBox Manager" },
		{ "Refresh", "Refresh" },
		{ "_Select", "Select" },
		{ "Delete", "Delete" },
		{ "JobName", "Job Name" },
		{ "ScanDate", " Scan Date" },
		{ "Pages", "Pages" },
		{ "FileType", "File Type" },
		{ "FileSize", "File Size" },
		{ "PageSize", "Page Size" },
		{ "Close","Close" },
		{ "Add", "Add" },
		{ "Edit", "Edit" },
		{ "Server", "Server:" },
		{ "General", "General" },
		{ "ScanParameters", "Scan Parameters" },
		{ "Security", "Security" },
		{ "ScanBoxName", "Scan Box Name:" },
		{ "AutomaticCopy", "Automatic Copy" },
		{ "NetworkPath", "Network Path:" },
		{ "FileType", "File Type:" },
		{ "Passwords", "Passwords" },
		{ "_Completed","Completed" },
		{ "SecureScanBox", "Secure Scan Box" },
		{ "Apply", "Apply" },
		{"_ApplicationDisabled","Connection to <> is currently disabled."},
		{"_ApplicationNotSupported","Scan option is not supported by <>. Connection is failed." },
		{"_ApplicationVersionNotSupported","Client version is no longer supported by server. Please install a newer <> version "},
		{"_IncorrectPSW","Incorrect password. Please enter password again"},
		{"_ComunicationError","Connection to <> failed."},
		{"_ScanBoxBameAlreadyExist","ScanBox <> already exists. Please choose another name"},
		{"_ScanBoxNotExist","ScanBox was deleted by another user"},
		{"_EnterScanBoxPsw", "Enter ScanBox Password"},
		{"_ScanBoxLogin","ScanBox Login"},
		{"_DeleteScanJob","Are you sure you want to delete <>?" },
		{"__DeleteScanBox","Are you sure you want to delete ScanBox <>" },
		{"_ScanBoxAlreadyExists","ScanBox <> already exists. Please choose another name"},
		{"SaveProcess", "Save Process"},
		{"_Unknown Error", "Communication error has been detected"},
		{"_UnknownStatus", "Communication error has been detected"},
		{"_TooManyApplications","_TooManyApplications"},
		{"_ApplicationIDNotExist","_ApplicationIDNotExist"},
		{"_ApplicationStopFailed","_ApplicationStopFailed"},
		{"_RequestMissingParameters","_RequestMissingParameters"},
		{"_TemplateNotExist","_TemplateNotExist"},
		{"DataNotExist","DataNotExist"},
		{"_ScanJobNotExist","_ScanJobNotExist"},
		{"_ScanJobInUse","_ScanJobInUse"},
		{"_ScanBoxInUse","_ScanBoxInUse"},
		{"OutputColor","OutputColor"},
		{"ScanResolution","ScanResolution"},
		{"2SidedOriginal","2SidedOriginal"},
		{"OldPasswords","Old Password"},
		{"NewPasswords","New Password"},
		{"VerifyPasswords","Verify New Password"},
		{"Send2Email", "Send to Email"},
		{"To", "To:"},
		{"From", "From:"},
		{"Subject", "Subject:"},
		{"Text", "Text:"},
		{"SendAsLink", "Send scan as link"},
		{"SendAsAttachment", "Send scan as attachment"},
		{"EnterEmailAddress", "<Enter e-mail address of recipients>"},
		{"EnterFromEmailAddress", "<Enter your e-mail address>"},
		{"MultipleAddressesSeparated","Multiple addresses must separated by a semi-colon (;)"},
		{"EnterYourEmail","Enter your e-mail address"},
		{"SaveAs", "Save as..."},
		{"Send", "Send..."},
		{"_Send", "Send"}
  };

	/**
	 * Returns the static table itself, not a copy, so a change a caller makes to any row alters
	 * the text that every later lookup sees.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
}
