package com.obnetia.brisque.common.jni.versAFUtils;

public class VersAFOperationCodes
{
	/**
		returns VersAFUtils_Status_Rpt_t
	*/
	public static final int op_get_status = 0;
	/**
		returns VersAFUtils_Status_Rpt_t, additionally fills the number of pages
		@see BCmdVersAFUtils#getPagesNum()
	*/
	public static final int op_get_num_of_pages = 1;
	/**
		returns VersAFUtils_Status_Rpt_t, additionally fills current assignment type
		@see BCmdVersAFUtils#getCurrAfType()
	*/
	public static final int op_get_curr_assg_type = 2;

	/**
		returns VersAFUtils_Status_Rpt_t, additionally fills list of pages by short names
		@see BCmdVersAFUtils#getDataArray()
		@see VersAFUtils#getAllPagesNameList(boolean, ArrayList)
	*/
	public static final int op_get_all_pages_list_short = 3;
	/**
		returns VersAFUtils_Status_Rpt_t, additionally fills list of pages by long names
		@see BCmdVersAFUtils#getDataArray()
		@see VersAFUtils#getAllPagesNameList(boolean, ArrayList)
	*/
	public static final int op_get_all_pages_list_long = 4;

	/** 
		returns VersAFUtils_Status_Rpt_t, additionally fills list of contained elements (all pages components) by short names
		@see VersAFUtils#getContainedElementsList( boolean, boolean, ArrayList)
		@see BCmdVersAFUtils#getDataArray()
		@see #op_get_contained_elements_long
	*/
	public static final int op_get_contained_elements_short = 5;
	/** 
		returns VersAFUtils_Status_Rpt_t, additionally fills list of contained elements (all pages components) by long names
		@see VersAFUtils#getContainedElementsList( boolean, boolean, ArrayList)
		@see BCmdVersAFUtils#getDataArray()
		@see #op_get_contained_elements_short
	*/
	public static final int op_get_contained_elements_long = 6;

	
	/** 
		returns VersAFUtils_Status_Rpt_t, additionally fills list of separation plates from LWs
	*/
	public static final int op_fill_sepsem_from_LWs = 7;
	/** 
		returns VersAFUtils_Status_Rpt_t, additionally fills list of all separation plates
	*/
	public static final int op_fill_sepsem_from_input = 8;

}
