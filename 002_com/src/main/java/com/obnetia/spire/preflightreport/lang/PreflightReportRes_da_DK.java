/*
 * Supplies the Danish-Denmark table of preflight report strings, using keys that mirror the
 * English table so a lookup by the same key yields Danish text. The table is one static two-column
 * array returned as-is by getContents. Values are the translated labels, filter names, button
 * captions and the paired messages that say a check was not selected and how to select it. The
 * colour-channel labels _C, _M, _Y and _K keep the same "%C", "%M", "%Y" and "%K" text as in
 * English.
 */
package com.obnetia.spire.preflightreport.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Implements the SpireResourceBundle class for the Preflight Report for the BRISQUE Management Station.
 *
 */
public class PreflightReportRes_da_DK
    extends SpireResourceBundle {

    /**
     * Created as String[][] but typed Object[][], so storing anything other than a String in it
     * throws ArrayStoreException. Spacing differs from English for some entries: "booklets_" keeps
     * its leading space as " hæfter.", while "Page" and "Booklet" give "Side" and "Hæfte" with no
     * trailing space, so text built by joining these values is spaced according to this table.
     * Each row is a key followed by its value; a row with its two strings swapped would file the
     * Danish text under a key nobody looks up.
     */
    static final Object[][] contents = new String[][] {
                                       {"Virtual_Printer","Virtuel printer"}
                                       ,{"Mapped_Paper_Stock_","Tilknyttet papirlager:"}
                                       ,{"Range","Område"}
                                       ,{"Commands","Kommandoer"}
                                       ,{"Note_","Bemærk:"}
                                       ,{"booklets_"," hæfter."}
                                       ,{"Preflight_was","Forhåndskontrol blev foretaget på første"}
                                       ,{"Page","Side"}
                                       ,{"Booklet","Hæfte"}
                                       ,{"All","Alle"}
                                       ,{"Missing_only","Mangler kun"}
                                       ,{"Found_only","Fandt kun"}
                                       ,{"Font_Report","Skrifttyperapport"}
                                       ,{"Found_","Fundet"}
                                       ,{"Missing_","Mangler:"}
                                       ,{"Show_","Vis:"}
                                       ,{"Status","Status"}
                                       ,{"Font","Skrifttype"}
                                       ,{"Source","Kilde"}
                                       ,{"Missing","Mangler"}
                                       ,{"Found","Fundet"}
                                       ,{"Preflight_Report","Forhåndskontrolrapport"}
                                       ,{"Fonts","Skrifttyper"}
                                       ,{"Spot_Colors","Staffagefarver"}
                                       ,{"HiRes","HiRes"}
                                       ,{"Exceptions","Undtagelser"}
                                       ,{"Preflight_Report1","Forhåndskontrolrapport blev oprettet:"}
                                       ,{"Close","Luk"}
                                       ,{"Save_As_","Gem..."}
                                       ,{"Save","Gem"}
                                       ,{"Save_to_selected","Gem i markeret fil"}
                                       ,{"Print_report_","Udskriv..."}
                                       ,{"Not_Found","Ikke fundet"}
                                       ,{"Embedded","Integreret"}
                                       ,{"Library","Bibliotek"}
                                       ,{"Custom","Brugerdefineret"}
                                       ,{"System","System"}
                                       ,{"_True_Insert_","(Ægte indsats)"}
                                       ,{"fonts_not_selected","Der blev ikke valgt skrifttyper under Indstillinger for forhåndskontrol."}
                                       ,{"hires_not_selected","Der blev ikke valgt HiRes under Indstillinger for forhåndskontrol."}
                                      ,{"spot_colors_not_selected", "Der blev ikke valgt staffagefarver under Indstillinger for forhåndskontrol."}
                                       ,{"exceptions_not_selected", "Der blev ikke valgt undtagelser under Indstillinger for forhåndskontrol."}
                                       ,{"spot_colors_undef_msg1","Der blev ikke valgt staffagefarvekontrol under Indstillinger for forhåndskontrol."}
                                       ,{"fonts_undef_msg1","Der blev ikke valgt skrifttypekontrol under Indstillinger for forhåndskontrol."}
                                       ,{"hi_res_undef_msg1","Der blev ikke valgt HiRes-kontrol under Indstillinger for forhåndskontrol."}
                                       ,{"exceptions_undef_msg1", "Der blev ikke valgt undtagelseskontrol under Indstillinger for forhåndskontrol."}
                                       ,{"spot_colors_undef_msg2", "Hvis du ønsker at kontrollere staffagefarvestatus, skal du vælge Staffagefarver under Indstillinger for forhåndskontrolparametre og køre kontrol af forhåndskontrolparametre igen."}
                                       ,{"fonts_undef_msg2","Hvis du ønsker at kontrollere skrifttypestatus, skal du vælge Skrifttyper under Indstillinger for forhåndskontrolparametre og køre kontrol af forhåndskontrolparametre igen."}
                                       ,{"hi_res_undef_msg2","Hvis du ønsker at kontrollere HiRes-status, skal du vælge HiRes under Indstillinger for forhåndskontrolparametre og køre kontrol af forhåndskontrolparametre igen."}
                                       ,{"exceptions_undef_msg2", "Hvis du ønsker at kontrollere undtagelsesstatus, skal du vælge Undtagelser under Indstillinger for forhåndskontrolparametre og køre kontrol af forhåndskontrolparametre igen."}
                                       ,{"HiRes_Report","HiRes-rapport"}
                                       ,{"HiRes_File_Name","HiRes-filnavn"}
                                       ,{"Path","Sti"}
                                       ,{"Spot_Colors_Report","Staffagefarverapport"}
                                       ,{"Spot_Color_Name","Staffagefarvenavn"}
                                       ,{"Dictionary","Ordbog"}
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
        // Hands back the static array without copying it, so every instance and caller sees one
        // table and any write to an element is visible to all of them.
        return contents;
    }

}
