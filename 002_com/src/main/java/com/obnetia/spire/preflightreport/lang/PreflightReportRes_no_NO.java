/*
 * Supplies Norwegian (Norway) text for a preflight report. This covers the report titles, the
 * found and missing font filters, the font source names, save and print commands, and messages
 * saying that a check was not chosen in the preflight options. Each fixed key maps to a Norwegian
 * string in one static array. getContents returns that array whole. The class name's suffix
 * follows the language_COUNTRY pattern that java.util.ResourceBundle uses to find a locale's
 * bundle.
 */
package com.obnetia.spire.preflightreport.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class PreflightReportRes_no_NO extends SpireResourceBundle {
    /**
     * Rows are {key, value} pairs in the layout that java.util.ListResourceBundle reads from
     * getContents. The array's runtime type is String[][], so storing a value that is not a String
     * throws ArrayStoreException. Unlike the other four tables in this package, this one has no
     * "Save_" row, although "Save" and "Save_As_" are present. Values here such as "Side" and
     * "Hefte" carry no trailing space.
     */
    static final Object[][] contents = new String[][]{

	{"Virtual_Printer","Virtuell skriver:"},
        {"Mapped_Paper_Stock_","Tilordnet papirtype:"},
        {"Range","Intervall"},
        {"Commands","Kommandoer"},
        {"Note_","Merk:"},
        {"booklets_"," hefter."},
        {"Preflight_was","Forkontroll ble utført på første"},
        {"Page","Side"},
        {"Booklet","Hefte"},
        {"All","Alle"},
        {"Missing_only","Bare mangler" },
        {"Found_only","Bare funnet"},
        {"Font_Report","Fontrapport"},
        {"Found_","Funnet:"},
        {"Missing_","Mangler:"},
        {"Show_","Vis:"},
        {"Status","Status"},
        {"Font","Font"},
        {"Source","Kilde"},
        {"Missing","Mangler"},
        {"Found","Funnet"},
        {"Preflight_Report","Forkontrollrapport"},
	{"Fonts","Fonter"},
        {"Spot_Colors","Spotfarger"},
        {"HiRes","HiRes"},
        {"Exceptions","Unntak"},
        {"Preflight_Report1","Forkontrollrapport opprettet:"},
        {"Close","Lukk"},
        {"Save_As_","Lagre..."},
        {"Save","Lagre"},
        {"Save_to_selected","Lagre til valgt fil"},
        {"Print_report_","Skriv ut..."},

        {"Not_Found","Ikke funnet"},
        {"Embedded","Innebygd"},
        {"Library","Bibliotek"},
        {"Custom","Tilpasset"},
        {"System","System"},
        {"_True_Insert_","(True Insert)"},

        {"fonts_not_selected","Fonter ble ikke valgt blant alternativene for forkontroll."},
        {"hires_not_selected","Hi Res ble ikke valgt blant alternativene for forkontroll."},
        {"spot_colors_not_selected","Spotfarger ble ikke valgt blant alternativene for forkontroll."},
        {"exceptions_not_selected","Unntak ble ikke valgt blant alternativene for forkontroll."},
        {"spot_colors_undef_msg1","Spotfargekontroll ble ikke valgt blant alternativene for forkontroll."},
        {"fonts_undef_msg1","Fontkontroll ble ikke valgt blant alternativene for forkontroll."},
        {"hi_res_undef_msg1","HiRes-kontroll ble ikke valgt blant alternativene for forkontroll."},
        {"exceptions_undef_msg1","Unntakskontroll ble ikke valgt blant alternativene for forkontroll."},

        {"spot_colors_undef_msg2","Hvis du vil undersøke spotfargestatus, velg Spotfarger i alternativene for forkontroll og kjør sjekking av forkontrollparametere på nytt."},
        {"fonts_undef_msg2","Hvis du vil undersøke fontstatus, velg Fonter i alternativene for forkontroll og kjør sjekking av forkontrollparametere på nytt."},
        {"hi_res_undef_msg2","Hvis du vil undersøke HiRes-status, velg HiRes i alternativene for forkontroll og kjør sjekking av forkontrollparametere på nytt."},
        {"exceptions_undef_msg2","Hvis du vil undersøke unntaksstatus, velg Unntak i alternativene for forkontroll og kjør sjekking av forkontrollparametere på nytt."},

        {"HiRes_Report","Hi-res-rapport"},
        {"HiRes_File_Name","Hi-res-filnavn"},
        {"Path","Bane"},
        {"Spot_Colors_Report","Spotfargerapport"},
        {"Spot_Color_Name","Spotfargenavn"},
        {"Dictionary","Datakatalog"},
	{"_C","%C"},
	{"_M","%M"},
	{"_Y","%Y"},
	{"_K","%K"}
    };

    /**
     * Overrides the superclass's getContents; the annotation makes the compiler check that such a
     * method exists to override.
     */
    @Override
    public Object[][] getContents() {
	// Returns the same static array on each call rather than a copy, so callers must not change
	// its rows.
	return contents;
    }
}
