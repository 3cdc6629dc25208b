/*
 * Names the groups and parameters that accounting data is keyed under, plus an event name and an
 * end-of-data marker. The fields are public static but not final, so any code can reassign them
 * and every reader then sees the change.
 */
package com.obnetia.spire.simpleaccountapp.utils;

public class AccountingConstants{
	/**
	 * Some values differ from their field names: B_W_PAGES_PARAM holds "B/W_Pages", and
	 * RECIPIENT_PARAM is spelled differently from AccountInfo's recepient members.
	 */
	public static String ACCOUNTING_INFO_GROUP = "AccountingInfo";

	public static String JOB_IDENTIFY_GROUP = "JobIdentify";
	public static String TIME_GROUP = "Time";
	public static String MAIN_PAPER_STOCK_GROUP = "MainPaperStock";
	public static String TOTAL_GROUP = "Total";

	public static String JOB_INFO_GROUP = "JobInfo";

	public static String JOB_TITLE_PARAM = "JobTitle";
	public static String JOB_TYPE_PARAM = "JobType";
	public static String FORCE_TRAY_PARAM = "ForceTray";
	public static String SENDER_PARAM = "Sender";
	public static String JOB_SIZE_PARAM = "JobSize";
	public static String STARTED_PROCESS_PARAM = "StartedProcess";
	public static String PROCESSING_TIME_PARAM = "ProcessingTime";
	public static String STARTED_PRINTING_PARAM = "StartedPrinting";
	public static String PRINTING_TIME_PARAM = "PrintingTime";
	public static String PAPER_SIZE_PARAM = "PaperSize";
	public static String WEIGHT_PARAM = "Weight";
	public static String MEDIA_TYPE_PARAM = "MediaType";
	public static String COATING_PARAM = "Coating";
	public static String B_W_PAGES_PARAM = "B/W_Pages";
	public static String COLOR_PAGES_PARAM = "ColorPages";
	public static String BLANK_PAGES_PARAM = "BlankPages";
	public static String INSERTS_PARAM = "Inserts";
	public static String PURGED_B_W_PAGES_PARAM = "PurgedB/W_Pages";
	public static String PURGED_COLOR_PAGES_PARAM = "PurgedColorPages";
	public static String SETS_PARAM = "Sets";
	public static String SLIP_SHEETS_PARAM = "SlipSheets";
	public static String TOTAL_PAGES_PARAM = "TotalPages";
	public static String ACCOUNT_PARAM = "Account";
	public static String RECIPIENT_PARAM = "Recipient";
	public static String JOB_COMMENTS_PARAM = "JobComments";
	public static String EVENT_ALL_ACCOUNTING_READY = "EventAllAccountingReady";
	
	/**
	 * TestEventSource appends this after the AccountInfo records in its final batch to mark that
	 * no more records follow.
	 */
	public static String ACCOUNTING_PROCESSING_DONE = "Done";
}
