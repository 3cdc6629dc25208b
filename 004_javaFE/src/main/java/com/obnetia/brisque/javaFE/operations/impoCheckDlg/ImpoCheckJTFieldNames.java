package com.obnetia.brisque.javaFE.operations.impoCheckDlg;

/** This class contains all names of fields, sub-branches(tags), step name, etc
 *  in a job ticket in according to the jtt-file.
 *  These names are used to access to specific node in the jtt-file.
 *  If there are any changes in jtt file, then all changes must be done in
 *  this class as well.
 */

public class ImpoCheckJTFieldNames
{
    //Branches
    public final static String c_JT_Impo_Check_Name = "ImpoCheck";
    /**
     * These names must match the node and field names in the job ticket template exactly; a
     * mismatch silently reads defaults.
     */
    public final static String c_JT_Impo_Check_Dialog_Name = "ImpoCheckParam";

    //Fields
    public final static String c_JT_Check_Marks = "MarksAvail";
    public final static String c_JT_Check_Page = "PageAccess";
    public final static String c_JT_Check_Overlap = "OverlapPages";
    public final static String c_JT_Create_Report = "CreateReport";
    public final static String c_JT_On_Error = "ShowOnError";
    public final static String c_JT_Always = "ShowAlways";
    public final static String c_JT_Convert_To_Pack = "ConvertToPack";

}
