/*
 * Holds the label texts, the job-ticket attribute keys and the resource-list keys that the InkPro
 * dialog classes share. It also has two helpers: one gives the separator used to split server-side
 * job paths, and the other puts the SCI_HOME system property in front of a path when that property
 * is set.
 */
package com.obnetia.brisque.javaFE.operations.inkProDlg;

public class InkProDefs {

  public static final String MAKE_IMPROOF_CHBOX_LABEL = "Make Improof";
  public static final String CT_RESOLUTION_LABEL = "CT Resolution:";
  public static final String OUTPUT_FILE_NAME_LABEL = "Output File Name:";
  public static final String FILE_PATH_LABEL = "Path:";
  public static final String BROWSE_LABEL = "...";
  public static final String FILE_DESINATION_LABEL = "File Destination:";

  
  /**
   * InkProTab.update uses these keys to read and write each widget's value in the job ticket
   * attribute store.
   */
  public static final String JT_OUTPUT_FILE_NAME = "TF_FileName";
  public static final String JT_FILE_PATH = "TF_Destination";
  public static final String JT_CT_RESOLUTION = "TFV_Resolution";
  public static final String JT_MAKE_IMPROOF = "TB_for_improof";
  public static final String JT_CONTAINER = "ContainerFileName";

  public static final String INKPRO_RESOURCE = "InkPro.properties";
  /**
   * These keys name two parallel resource lists that InkProTab pairs by index: the names list
   * holds numeric resolutions and the defs list holds the matching values.
   */
  public static final String CT_RES_NAMES = "InkPro.CtResolutionNames";
  public static final String CT_RES_DEFS = "InkPro.CtResolutionDefs";
  
  public static String GetServerPathSeparator()
  {
    return "/";
  }

  private static final String SCI_HOME = "SCI_HOME";

  /**
   * If SCI_HOME is unset, the path comes back unchanged. No separator is inserted between the two
   * parts, so "/opt" and "/bin" join to "/opt/bin".
   */
  public static String GetHomeRelative(String path)
  {
    String homePath = System.getProperty(SCI_HOME);
    if (homePath != null) {
      path = homePath + path;
    }
    System.out.println("GetHomeRelative.return " + path);
    return path;
  }

}
