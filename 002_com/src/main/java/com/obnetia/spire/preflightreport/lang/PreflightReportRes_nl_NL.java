/*
 * Supplies Dutch (Netherlands) text for a preflight report: labels, headings, filter choices, save
 * and print commands, and messages saying that a check was not selected in the preflight options.
 * Lookups go by fixed keys such as "Font_Report" or "fonts_undef_msg2". Each key maps to a Dutch
 * string held in one static array. The class name's suffix follows the language_COUNTRY pattern
 * that java.util.ResourceBundle uses to pick a locale's bundle.
 */
package com.obnetia.spire.preflightreport.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class PreflightReportRes_nl_NL extends SpireResourceBundle {
    /**
     * Rows are {key, value} pairs. Because the array is really a String[][], every value must be a
     * String; storing any other object throws ArrayStoreException. "Pagina " and "Katern " end
     * with a space, and " katernen." begins with one, so a number or word joined next to them
     * stays separate. The "_C" to "_K" rows map to the same "%C", "%M", "%Y" and "%K" text in all
     * five tables here.
     */
    static final Object[][] contents = new String[][]{

	{"Virtual_Printer","Virtuele printer"},
 {"Mapped_Paper_Stock_","Toegewezen papierstapel:"},
 {"Range","Bereik"},
 {"Commands","Opdrachten"},
 {"Note_","Opmerking:"},
 {"booklets_"," katernen."},
 {"Preflight_was","Preflight is uitgevoerd op eerste "},
 {"Page","Pagina "},
 {"Booklet","Katern "},
 {"All","Alles"},
 {"Missing_only","Alleen ontbrekend" },
 {"Found_only","Alleen gevonden"},
 {"Font_Report","Lettertyperapport"},
 {"Found_","Gevonden:"},
 {"Missing_","Ontbrekend:"},
 {"Show_","Weerg.:"},
 {"Status","Status"},
 {"Font","Lettertype"},
 {"Source","Bron"},
 {"Missing","Ontbrekend"},
 {"Found","Gevonden"},
 {"Preflight_Report","Preflightrapport"},
 {"Fonts","Lettertypen"},
 {"Spot_Colors","Steunkleuren"},
 {"HiRes","HiRes"},
 {"Exceptions","Uitzonderingen"},
 {"Preflight_Report1","Preflight-rapport gemaakt:"},
 {"Close","Sluiten"},
 {"Save_","Opslaan"},
 {"Save_As_","Opslaan..."},
 {"Save","Opslaan"},
 {"Save_to_selected","Opslaan naar geselecteerd bestand"},
 {"Print_report_","Afdruk...."},

 {"Not_Found","Niet gevonden"},
 {"Embedded","Ingesloten"},
 {"Library","Bibliotheek"},
 {"Custom","Aangepast"},
 {"System","Systeem"},
 {"_True_Insert_","(Juiste invoer)"},

 {"fonts_not_selected","Geen lettertypen geselecteerd in de Preflight-opties."},
 {"hires_not_selected","Geen hoge resolutie geselecteerd in de Preflight-opties"},
 {"spot_colors_not_selected","Geen steunkleuren geselecteerd in de Preflight-opties"},
 {"exceptions_not_selected","Geen uitzonderingen geselecteerd in de Preflight-opties."},
 {"spot_colors_undef_msg1","Steunkleur-controle was niet geselecteerd van de opties Preflight"},
 {"fonts_undef_msg1","Fontscontrole was niet geselecteerd van de Preflight opties"},
 {"hi_res_undef_msg1","HiRes-controle was niet geselecteerd van de Preflight-opties"},
 {"exceptions_undef_msg1","Geen uitzonderingscontrole geselecteerd in de Preflight-opties."},

 {"spot_colors_undef_msg2","Als u de status van de steunkleuren wilt controleren, selecteert u Steunkleuren in de opties van de Preflight-parameter en voert u de Preflight-controle voor de parameters opnieuw uit."},
 {"fonts_undef_msg2","Als u de status van de lettertypen wilt controleren, selecteert u Lettertypen in de opties van de Preflight-parameter en voert u de Preflight-controle voor de parameters opnieuw uit."},
 {"hi_res_undef_msg2","Als u de status van de hoge resolutie wilt controleren, selecteert u HiRes in de opties van de Preflight-parameter en voert u de Preflight-controle voor de parameters opnieuw uit."},
 {"exceptions_undef_msg2","Als u de status van de uitzonderingen wilt controleren, selecteert u Uitzonderingen in de opties van de Preflight-parameter en voert u de Preflight-controle voor de parameters opnieuw uit."},

 {"HiRes_Report","Hi-res-rapport"},
 {"HiRes_File_Name","Hi-Res-bestandnaam"},
 {"Path","Pad"},
 {"Spot_Colors_Report","Steunkleurrapport"},
 {"Spot_Color_Name","Naam steunkleur"},
     {"Dictionary","Dictionary"},
 {"_C","%C"},
 {"_M","%M"},
 {"_Y","%Y"},
 {"_K","%K"}
  };




  @Override
  public Object[][] getContents() {
    // Hands back the one static array, not a copy, so any change made through the result is seen
    // by every later call.
    return contents;
  }
}
