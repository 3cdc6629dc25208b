package com.obnetia.brisque.javaFE.operations.storeDlg;

/**
 * This class contains the Attribute names used by the store dialog in
 * different panels.If these names change,then only at one place
 * in this class the names need to be changed.
 * No attribute names or param names like "Store" should be used in the
 * application at other places except this file if we need a consistent naming convention.
 */

public class StoreJTFieldNames
{
	/**
	 * These strings are the attribute keys stored in the job ticket, so renaming a value breaks
	 * reading tickets saved with the old name.
	 */
	public static final String JTStoreName = "Store";
	public static final String JTStoreDialogName = "StoreDlg";
	public static final String JTUpdateStorageManager = "TV_UpdateStoreManager";
	public static final String JTStoreStatus = "TVI_StorageMode";
	public static final String JTJobTicketInputFiles = "JobTicketInputFiles";
	public static final String JTIncludeAPRHighRes = "IncludeAPRHighRes";
	
	public static final String JTStoreFiles = "StoreFiles";
	public static final String JTStoreFilesOption = "TVI_FilesOptions";
	public static final String JTInputFilesOption = "TVI_JTInputFilesOptions";
	public static final String JTIncludeRotatedFiles = "IncludeRotatedFiles";
	public static final String JTCopyMarks = "TV_MarksAutoStore";
	public static final String JTOverWriteFiles = "TV_Overwrite";
	/**
	 * The value is spelled "TV_Copmress" in saved tickets; correcting the spelling would stop
	 * existing compression settings from loading.
	 */
	public static final String JTCompression = "TV_Copmress";
	/**
	 * The three destination keys are read and written as text attributes in the same PrmSet as the
	 * flags above.
	 */
	public static final String JTDestHost ="TV_DestHost"; 
	public static final String JTDestPath ="TV_DestPath";
	public static final String JTDestVolume ="TV_DestVolume";
	public static final String JTAttachFilesList ="TV_AttachFilesList";
}
