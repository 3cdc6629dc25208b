/*
 * Holds the English table of display strings for the preflight report, pairing each lookup key
 * with the text shown for it. The entries cover tab and column titles, filter choices, button
 * labels, source names and the messages shown when a check was not run. The table is a single
 * static array that every instance shares.
 */
package com.obnetia.spire.preflightreport.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The localized tables in this package use the same keys, so a key changed here must also change
 * in each of them.
 */
public class PreflightReportRes
    extends SpireResourceBundle {


    /**
     * The array is created as String[][] and typed as Object[][]; Java array covariance means any
     * attempt to store a non-String element throws ArrayStoreException. Spaces at the ends of
     * values are part of the text: " booklets." begins with a space and "Page " and "Booklet " end
     * with one, so a caller that joins these with numbers gets exactly that spacing. In several
     * keys a trailing underscore stands for trailing punctuation, as Found_ giving "Found:" and
     * Save_As_ giving "Save...". The _undef_msg1 and _undef_msg2 keys come in pairs for fonts,
     * spot colors, hi-res and exceptions.
     */
    static final Object[][] contents = new String[][] {

                                       {"Virtual_Printer","Virtual Printer"}
                                       ,{"Mapped_Paper_Stock_","Mapped Paper Stock:"}
                                       ,{"Range","Range"}
                                       ,{"Commands","Commands"}
                                       ,{"Note_","Note:"}
                                       ,{"booklets_"," booklets."}
                                       ,{"Preflight_was","Preflight was performed on the first "}
                                       ,{"Page","Page "}
                                       ,{"Booklet","Booklet "}
                                       ,{"All","All"}
                                       ,{"Missing_only","Missing Only"}
                                       ,{"Found_only","Found Only"}
                                       ,{"Font_Report","Font report"}
                                       ,{"Found_","Found:"}
                                       ,{"Missing_","Missing:"}
                                       ,{"Show_","Show:"}
                                       ,{"Status","Status"}
                                       ,{"Font","Font"}
                                       ,{"Source","Source"}
                                       ,{"Missing","Missing"}
                                       ,{"Found","Found"}
                                       ,{"Preflight_Report","Preflight Report"}
                                       ,{"Fonts","Fonts"}
                                       ,{"Spot_Colors","Spot Colors"}
                                       ,{"HiRes","HiRes"}
                                       ,{"Exceptions","Exceptions"}
                                       ,{"Preflight_Report1","Preflight report created:"}
                                       ,{"Close","Close"}
                                       ,{"Save_","Save"}
                                       ,{"Save_As_","Save..."}
                                       ,{"Save","Save"}
                                       ,{"Save_to_selected","Save to selected file"}
                                       ,{"Print_report_","Print..."}
                                       ,{"Not_Found","Not Found"}
                                       ,{"Embedded","Embedded"}
                                       ,{"Library","Library"}
                                       ,{"Custom","Custom"}
                                       ,{"System","System"}
                                       ,{"_True_Insert_","(True Insert)"}
                                       ,{"fonts_not_selected","Fonts was not selected from the Preflight options."}
                                       ,{"hires_not_selected","Hi Res was not selected from the Preflight options."}
                                      ,{"spot_colors_not_selected", "Spot Colors was not selected from the Preflight options."}
                                       ,{"exceptions_not_selected", "Exceptions was not selected from the Preflight options."}
                                       ,{"spot_colors_undef_msg1","Spot Colors check was not selected from the Preflight options."}
                                       ,{"fonts_undef_msg1","Fonts check was not selected from the Preflight options."}
                                       ,{"hi_res_undef_msg1","HiRes check was not selected from the Preflight options."}
                                       ,{"exceptions_undef_msg1", "The job does not support dynamic page exceptions."}
                                       ,{"exceptions_not_selected_msg1", "Exceptions check was not selected from the Preflight options."}
                                       ,{"spot_colors_undef_msg2", "If you want to check the Spot Colors status, select Spot Colors in the Preflight parameter options and run the Preflight parameter check again."}
                                       ,{"fonts_undef_msg2","If you want to check the Fonts status, select Fonts in the Preflight parameter options and run the Preflight parameter check again."}
                                       ,{"hi_res_undef_msg2","If you want to check the HiRes status, select HiRes in the Preflight parameter options and run the Preflight parameter check again."}
                                       ,{"exceptions_undef_msg2", "To apply page exceptions, resubmit the job via a page exceptions virtual printer."}
                                       ,{"exceptions_not_selected_msg2", "If you want to check the Exceptions status, select Exceptions in the Preflight parameter options and run the Preflight parameter check again."}
                                       ,{"HiRes_Report","Hi-res report"}
                                       ,{"HiRes_File_Name","Hi-Res File Name"}
                                       ,{"Path","Path"}
                                       ,{"Spot_Colors_Report","Spot colors report"}
                                       ,{"Spot_Color_Name","Spot Color Name"}
                                       ,{"Dictionary","Dictionary"}
                                       ,{"_C","%C"}
                                       ,{"_M","%M"}
                                       ,{"_Y","%Y"}
                                       ,{"_K","%K"}

    };





    /**
     * getContents
     *
     * @return Object[][]
     */
    public Object[][] getContents() {
        // Returns the shared static array itself rather than a copy, so a write into it changes
        // the table for every instance and every later call.
        return contents;
    }
}
