/*
 * Supplies Italian (Italy) text for a preflight report: labels, column headings, the filters for
 * missing or found fonts, and messages saying that a check was not selected in the preflight
 * options. Each entry pairs a fixed key with its Italian string. The whole table sits in one
 * static array, which getContents hands back as it is. The class name's suffix follows the
 * language_COUNTRY pattern that java.util.ResourceBundle uses when it looks for a bundle for a
 * locale.
 */
package com.obnetia.spire.preflightreport.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class PreflightReportRes_it_IT extends SpireResourceBundle {
    /**
     * Each row is {key, value}, the pair layout that java.util.ListResourceBundle expects from
     * getContents. The array is created as String[][], so storing a value that is not a String
     * into it throws ArrayStoreException, even though the declared type is Object[][]. Some values
     * begin or end with a space, as in "Pagina ", " opuscoli." and "Mostra:  ". Those spaces keep
     * text joined to them from running together, so keep them when editing.
     */
    static final Object[][] contents = new String[][]{

        {"Virtual_Printer","Stampante virtuale"},
        {"Mapped_Paper_Stock_","Stock carta mappata:"},
        {"Range","Intervallo"},
        {"Commands","Comandi"},
        {"Note_","Nota:"},
        {"booklets_"," opuscoli."},
        {"Preflight_was","Preflight eseguito al primo "},
        {"Page","Pagina "},
        {"Booklet","Opuscolo "},
        {"All","Tutti"},
        {"Missing_only","Manca solo" },
        {"Found_only","Trovato solo"},
        {"Font_Report","Rapporto font"},
        {"Found_","Trovato:"},
        {"Missing_","Mancante:"},
        {"Show_","Mostra:  "},
        {"Status","Stato"},
        {"Font","Font"},
        {"Source","Sorgente"},
        {"Missing","Mancante"},
        {"Found","Trovato"},
        {"Preflight_Report","Rapporto Preflight"},
        {"Fonts","Font"},
        {"Spot_Colors","Tinte piatte"},
        {"HiRes","HiRes"},
        {"Exceptions","Eccezioni"},
        {"Preflight_Report1","Rapporto preflight creato:"},
        {"Close","Chiudi"},
	{"Save_","Salva"}, 
        {"Save_As_","Salva..."},
        {"Save","Salva"},
        {"Save_to_selected","Salva in file selezionato"},
        {"Print_report_","Stampa..."},

	{"Not_Found","Non trovato"},
	{"Embedded","Incorporato"},
	{"Library","Libreria"},
	{"Custom","Personalizza"},
	{"System","Sistema"},
	{"_True_Insert_","(Inserto True)"},

    {"fonts_not_selected","Font non è selezionato in opzioni Preflight."},
    {"hires_not_selected","Alta risoluzione non selezionato in opzioni Preflight."},
    {"spot_colors_not_selected","Tinte piatte non selezionato in opzioni Preflight."},
    {"exceptions_not_selected","Eccezioni non selezionate in opzioni Preflight."},
	{"spot_colors_undef_msg1","Controllo colori spot non è stato selezionato in opzioni Preflight."},
	{"fonts_undef_msg1","Controllo font non è stato selezionato in opzioni Preflight."},
	{"hi_res_undef_msg1","Controllo HiRes non è stato selezionato in opzioni Preflight."},
	{"exceptions_undef_msg1","Controllo eccezioni non selezionato in opzioni Preflight."},

    {"spot_colors_undef_msg2","Per verificare lo stato delle tinte piatte, selezionare Tinte piatte in opzioni parametri Preflight, quindi eseguire di nuovo il controllo del parametro Preflight."},
    {"fonts_undef_msg2","Per verificare lo stato dei caratteri, selezionare Font in opzioni parametri Preflight, quindi eseguire di nuovo il controllo del parametro Preflight."},
    {"hi_res_undef_msg2","Per verificare lo stato di Alta risoluzione, selezionare Alta risoluzione in opzioni parametri Preflight, quindi eseguire di nuovo il controllo del parametro Preflight."},
    {"exceptions_undef_msg2","Per verificare lo stato delle eccezioni, selezionare Eccezioni in opzioni parametri Preflight, quindi eseguire di nuovo il controllo del parametro Preflight."},

	{"HiRes_Report","Rapporto Hi Res"},
	{"HiRes_File_Name","Nome file Hi Res"},
	{"Path","Percorso"},
	{"Spot_Colors_Report","Rapporto tinta piatta"},
	{"Spot_Color_Name","Nome tinta piatta"},
        {"Dictionary","Dizionario"},
	{"_C","%C"},
	{"_M","%M"},
	{"_Y","%Y"},
	{"_K","%K"}
    };

    @Override
    public Object[][] getContents() {
	// Returns the shared static array itself, not a copy. A caller that changes a row changes it
	// for every later call.
	return contents;
    }
}
