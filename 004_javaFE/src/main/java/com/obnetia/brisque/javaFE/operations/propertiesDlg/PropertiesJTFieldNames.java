/*
 * Holds string constants for the job ticket field names of the properties dialog: descriptions,
 * priority, deletion policy, option flags, status, cluster destination, customer info and input
 * files. It also holds the string codes for the deletion kinds.
 */
package com.obnetia.brisque.javaFE.operations.propertiesDlg;

/**
 * Final class with only static constants and no instance state.
 */
public final class PropertiesJTFieldNames {

    public static final String JTDescAppl                                 = "JobTicketDescriptionAppl";
    public static final String JTDescDialog                               = "JobTicketDescriptionDialog";
    public static final String JTCommonAppl                               = "JobTicketCommonAppl";
    public static final String JTCommonDialog                             = "JobTicketCommonDialog";
    public static final String JTInitPriority                             = "JobTicketInitPriority";
    public static final String JTDelPolicySuccessList                     = "JobTicketDeletionPolicyList";
    public static final String JTUseRCdata                                = "TB_USE_RC_DATA"; // Resource center option
    public static final String JTUsePPDparams                             = "JobTicketUsePPDparams";
    public static final String JTApplyPipeline                            = "JobTicketApplyPipeline";
    public static final String JTselectedJTStatus                         = "SelectedJobTicketStatus";
    /**
     * Its string value, "StepDestination", differs from the constant's Java name; the string value
     * is what this key holds.
     */
    public static final String JTselectedClusterStation                   = "StepDestination";    

    /**
     * Codes "2" through "6" are kept as strings, one per deletion kind named by each constant.
     */
    public static final String deleteJT_e                 = "2";
    public static final String deleteOutputFiles_e        = "3";
    public static final String deleteInputFiles_e         = "4";
    public static final String deleteAPRFiles_e           = "5";
    public static final String deleteIntermFiles_e        = "6";    
    

    /**
     * Customer info keys, one per contact field.
     */
    public static final String JT_CustInfo_CustID              = "JTCustInfoCustomerId";
    public static final String JT_CustInfo_Company             = "JTCustInfoCompany";
    public static final String JT_CustInfo_Address             = "JTCustInfoAddress";
    public static final String JT_CustInfo_City                = "JTCustInfoCity";
    public static final String JT_CustInfo_Zip                 = "JTCustInfoZip";
    public static final String JT_CustInfo_Contact             = "JTCustInfoContact";
    public static final String JT_CustInfo_Phone               = "JTCustInfoPhone";
    public static final String JT_CustInfo_Fax                 = "JTCustInfoFax";
    public static final String JT_CustInfo_Email               = "JTCustInfoEmail";

    public static final String JTInputFilesList                = "JobTicketInputFiles";


}
