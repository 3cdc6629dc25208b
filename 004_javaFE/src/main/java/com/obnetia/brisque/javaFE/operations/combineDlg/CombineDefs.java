/*
 * Holds the fixed strings and numbers shared by the combine dialog classes. These are the
 * on-screen label texts, the job-ticket attribute keys that CombineTab reads and writes, the
 * resource keys it looks up, and the CT resolution range. Two static helpers support path
 * handling: one supplies the separator used to split server-side job paths, and one prefixes a
 * path with the SCI_HOME system property.
 */
package com.obnetia.brisque.javaFE.operations.combineDlg;

public class CombineDefs {

//operation panel
    public static final String OUTPUT_FILE_LABEL = "Output File Name:";
    public static final String FILE_PATH_LABEL = "File Path:";
    public static final String BROWSE_LABEL = "Browse...";
    public static final String PASS_TO_NEXT_STEP_LABEL = "Use Output File in Next Operation";
    public static final String FILE_TYPE_LABEL = "File Type:";
    public static final String QUALITY_TYPE_LABEL = "Quality:";
    public static final String CT_RESOLUTION_LABEL = "CT Resolution:";
    public static final String LABELS_GROUP_LABEL = "Label";
    public static final String FILE_NAME_CHBOX_LABEL = "File Name";
    public static final String DATA_TIME_CHBOX_LABEL = "Date & Time";
    public static final String RESOLUTION_CHBOX_LABEL = "Resolution";
    public static final String QUALITY_CHBOX_LABEL = "Quality";
	public static final String USER_LABEL_CHBOX_LABEL = "User Label:";

// JT attribute names
    public static final String COMBINE_XML_FILE = "combine.xml";
 	/**
 	 * Attribute keys passed to UpdateUtil and setAttribute in CombineTab. Each component in the
 	 * tab is paired with exactly one of these keys.
 	 */
 	public static final String JT_OUTPUT_FILE_NAME = "TF_FileName";
    public static final String JT_FILE_PATH = "TF_Destination";
    public static final String JT_PASS_TO_NEXT_STEP = "TB_ChangeStepParam";
    public static final String JT_FILE_TYPE = "FileType";
    public static final String JT_QUALITY = "Quality";
    public static final String JT_CT_RESOLUTION = "TFV_Resolution";
    public static final String JT_FILE_NAME_MARK = "TB_FileName";
    public static final String JT_DATE_TIME_MARK = "TB_DataTime";
    public static final String JT_RESOLUTION_MARK = "TB_Resolution";
    public static final String JT_QUALITY_MARK = "TB_Quality";
	public static final String JT_USER_LABEL_MARK = "TB_Label";
	public static final String JT_USER_LABEL_TEXT  = "TF_Label";
	public static final String JT_CONTAINER = "ContainerFileName";

//resource names
    public static final String COMBINE_RESOURCE = "Combine.properties";
    /**
     * Keys read through ResourceManager.getList. Names, defs and extensions of the same kind are
     * matched by list index, so their entries must stay aligned.
     */
    public static final String FILE_TYPE_NAMES = "Combine.FileTypeNames";
    public static final String FILE_TYPE_DEFS = "Combine.FileTypeDefs";
	public static final String FILE_TYPE_EXTS = "Combine.FileTypeExts";
    public static final String QUALITY_NAMES = "Combine.QualityNames";
    public static final String QUALITY_DEFS = "Combine.QualityDefs";

//default limits
	public static final float MIN_CT_RESOLUTION = 1.0f;
	/**
	 * Bounds and default for the CT resolution field. CombineTab passes them to its
	 * BUnitTextField.
	 */
	public static final float MAX_CT_RESOLUTION = 60.0f;
	public static final float DEF_CT_RESOLUTION = 6.0f;

//server path separator
	private static final String SCI_HOME = "SCI_HOME";
	/**
	 * Always returns "/", whatever the local platform. CombineTab splits the server-side job paths
	 * on this string, not on the local file separator.
	 */
	public static String GetServerPathSeparator() {
	  return("/");
	}

	/**
	 * Prepends the SCI_HOME system property when it is set; otherwise returns the argument
	 * unchanged. No separator is inserted between the two, so with SCI_HOME "/a" and argument "/b"
	 * the result is "/a/b", but with argument "b" it is "/ab".
	 */
	public static String GetHomeRelative(String sciRelativePath) {
		String fullPath = sciRelativePath;	
		String brHome = System.getProperty(SCI_HOME);	
		if (brHome != null)
		  fullPath = brHome + sciRelativePath;
		// Prints the resolved path to standard output on every call.
		System.out.println("GetHomeRelative.return "+fullPath);	
		return(fullPath);	
	  }					

}
