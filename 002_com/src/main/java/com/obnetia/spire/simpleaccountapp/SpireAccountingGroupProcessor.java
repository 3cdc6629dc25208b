/*
 * Reads named subgroups of an accounting data group and copies their parameter values into
 * AccountInfo or PaperStockInfo. Each extract method looks up one subgroup by name, reads its
 * parameters as strings, parses numbers where needed and calls the matching setters. Only the job
 * type parse and the three job-info reads are wrapped in try blocks, which print the stack trace
 * and keep defaults. Any other lookup or parse failure propagates to the caller. Time values are
 * parsed as doubles and truncated, while page counts must be plain integers.
 */
package com.obnetia.spire.simpleaccountapp;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.simpleaccountapp.utils.AccountInfo;
import com.obnetia.spire.simpleaccountapp.utils.AccountingConstants;
import com.obnetia.spire.simpleaccountapp.utils.PaperStockInfo;

/**
 *  Purpose of this class is to extract information for accounting from
 *  the groups of an accounting data group.
 */
public class SpireAccountingGroupProcessor extends AccountingGroupProcessor {

    protected void extractTimeGroup(IDataGroup acctGroup, AccountInfo info) {
        //AccountingGroup extracts
        IDataGroup time = acctGroup.getIDataGroupByName(AccountingConstants.TIME_GROUP);
        //Time Group extracts
        String started_process = time.getIDataParamByName(AccountingConstants.STARTED_PROCESS_PARAM).getStringValue();
        // Times arrive as decimal strings; the int casts below truncate toward zero, so "12.9" is
        // stored as 12.
        String processing_time = time.getIDataParamByName(AccountingConstants.PROCESSING_TIME_PARAM).getStringValue();
        String started_printing = time.getIDataParamByName(AccountingConstants.STARTED_PRINTING_PARAM).getStringValue();
        String printing_time = time.getIDataParamByName(AccountingConstants.PRINTING_TIME_PARAM).getStringValue();
        info.setStartedProcess(started_process);
        info.setStartedPrinting(started_printing);
        info.setProcessingTime((int)Double.parseDouble(processing_time));
        info.setPrintingTime((int)Double.parseDouble(printing_time));
    }

    protected void extractJobIdentifyGroup(IDataGroup acctGroup, AccountInfo info) {

        IDataGroup job_identity = acctGroup.getIDataGroupByName(AccountingConstants.JOB_IDENTIFY_GROUP);
        String job_title = job_identity.getIDataParamByName(AccountingConstants.JOB_TITLE_PARAM).getStringValue();
        String sender = job_identity.getIDataParamByName(AccountingConstants.SENDER_PARAM).getStringValue();
        String job_size = job_identity.getIDataParamByName(AccountingConstants.JOB_SIZE_PARAM).getStringValue();
        String job_type_str = job_identity.getIDataParamByName(AccountingConstants.JOB_TYPE_PARAM).getStringValue();
        // If the job type string does not parse, the stack trace is printed and the job type stays
        // 0.
        int job_type = 0;
        try {
            job_type = Integer.parseInt(job_type_str);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        info.setJobTitle(job_title);
        info.setJobType(job_type);
        info.setSender(sender);
        // Stores the size divided by 1024 in hundredths, rounded to nearest by the added 0.005.
        // For example, "1034" gives 1.00977 + 0.005 = 1.01477, times 100 is 101.48, stored as 101;
        // without the 0.005 it would be 100.
        int jobSize100 = (int)(((Double.parseDouble(job_size)/1024) + 0.005)*100);
        info.setJobSize(jobSize100);
    }

    /**
     * stock_name selects which subgroup is read, so one method serves every paper stock group the
     * caller names.
     */
    protected void extractPaperStockGroup(String stock_name, IDataGroup acctGroup,
                                        PaperStockInfo info) {

        IDataGroup paper_stock = acctGroup.getIDataGroupByName(stock_name);
        String paper_size = paper_stock.getIDataParamByName(AccountingConstants.PAPER_SIZE_PARAM).getStringValue();
        String media_type =  paper_stock.getIDataParamByName(AccountingConstants.MEDIA_TYPE_PARAM).getStringValue();
        // Integer.parseInt throws NumberFormatException on values such as "3.0" or an empty
        // string, and these page counts are not caught here.
        int b_w_pages =  Integer.parseInt(paper_stock.getIDataParamByName(AccountingConstants.B_W_PAGES_PARAM).getStringValue());
        int color_pages = Integer.parseInt(paper_stock.getIDataParamByName(AccountingConstants.COLOR_PAGES_PARAM).getStringValue());
        int blank_pages = Integer.parseInt(paper_stock.getIDataParamByName(AccountingConstants.BLANK_PAGES_PARAM).getStringValue());
        int purged_b_w_pages = Integer.parseInt(paper_stock.getIDataParamByName(AccountingConstants.PURGED_B_W_PAGES_PARAM).getStringValue());
        int purged_color_pages = Integer.parseInt(paper_stock.getIDataParamByName(AccountingConstants.PURGED_COLOR_PAGES_PARAM).getStringValue());

        info.setPaperSize(paper_size);
        info.setMediaType(media_type);
        info.setBlackWhitePages(b_w_pages);
        info.setColorPages(color_pages);
        info.setBlankPages(blank_pages);
        info.setPurgedBWPages(purged_b_w_pages);
        info.setPurgedColorPages(purged_color_pages);
    }

    protected void extractTotalGroup(IDataGroup acctGroup, AccountInfo info) {

        IDataGroup total = acctGroup.getIDataGroupByName(AccountingConstants.TOTAL_GROUP);
        int total_pages = Integer.parseInt(total.getIDataParamByName(AccountingConstants.TOTAL_PAGES_PARAM).getStringValue());
        info.setTotalPages(total_pages);
    }

    protected void extractJobInfoGroup(IDataGroup acctGroup, AccountInfo info) {
        IDataGroup job_info = acctGroup.getIDataGroupByName(AccountingConstants.JOB_INFO_GROUP);
        // Defaults used when a parameter cannot be read.
        String account = "";
        String recipient = "";
        String job_comments = "";
        // The three reads run in order, so an exception on one leaves it and all later values
        // empty and keeps only those read before it.
        try {
         account = job_info.getIDataParamByName(AccountingConstants.ACCOUNT_PARAM).getStringValue();
         recipient = job_info.getIDataParamByName(AccountingConstants.RECIPIENT_PARAM).getStringValue();
         job_comments = job_info.getIDataParamByName(AccountingConstants.JOB_COMMENTS_PARAM).getStringValue();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        info.setAccount(account);
        info.setRecepient(recipient);
        info.setJobComments(job_comments);
    }

}//SpireAccountingGroupProcessor
