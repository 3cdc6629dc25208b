/*
 * Supplies Finnish text for the preflight report under the same keys as the other locale tables,
 * written one key/value pair per source line. It carries Save and Save_to_selected but no Save_
 * entry.
 */
package com.obnetia.spire.preflightreport.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The one-pair-per-line layout is formatting only; the table holds the same kind of String[][]
 * value as the single-line tables in the sibling classes.
 */
public class PreflightReportRes_fi_FI extends SpireResourceBundle
{
  /**
   * Keys stay in English and must not be translated; only the right-hand strings are Finnish.
   * booklets_ keeps a leading space, so text placed before it needs no separator of its own.
   * Values such as HiRes and %C are kept the same as in the en_GB table.
   */
  static final Object[][] contents = new String[][] {
    { "Virtual_Printer", "Virtuaalitulostin" },
    { "Mapped_Paper_Stock_", "Valittu paperilokero:" },
    { "Range", "Alue" },
    { "Commands", "Komennot" },
    { "Note_", "Huomautus:" },
    { "booklets_", " vihkoilla." },
    { "Preflight_was", "Esitarkastus on suoritettu ensimmäisillä" },
    { "Page", "Sivu" },
    { "Booklet", "Vihko" },
    { "All", "Kaikki" },
    { "Missing_only", "Vain puuttuvat" },
    { "Found_only", "Vain löytyneet" },
    { "Font_Report", "Fonttiraportti" },
    { "Found_", "Löytynyt:" },
    { "Missing_", "Puuttuu:" },
    { "Show_", "Näytä:" },
    { "Status", "Tila" },
    { "Font", "Fontti" },
    { "Source", "Lähde" },
    { "Missing", "Puuttuu" },
    { "Found", "Löytynyt" },
    { "Preflight_Report", "Preflight-raportti" },
    { "Fonts", "Fontit" },
    { "Spot_Colors", "Spottivärit" },
    { "HiRes", "HiRes" },
    { "Exceptions", "Poikkeukset" },
    { "Preflight_Report1", "Preflight-raportti luotu:" },
    { "Close", "Sulje" },
    { "Save_As_", "Tallenna..." },
    { "Save", "Tallenna" },
    { "Save_to_selected", "Tallenna valittuun tiedostoon" },
    { "Print_report_", "Tulosta..." },
    { "Not_Found", "Ei löydy" },
    { "Embedded", "Upotettu" },
    { "Library", "Kirjasto" },
    { "Custom", "Mukautettu" },
    { "System", "Järjestelmä" },
    { "_True_Insert_", "(Todellinen lisäarkki)" },
    { "fonts_not_selected", "Fontteja ei ole valittu Preflight-asetuksista." },
    { "hires_not_selected", "Hi Res -valintaa ei ole valittu Preflight-asetuksista." },
    { "spot_colors_not_selected", "Spottivärejä ei ole valittu Preflight-asetuksista." },
    { "exceptions_not_selected", "Poikkeuksia ei ole valittu Preflight-asetuksista." },
    { "spot_colors_undef_msg1", "Spottivärien tarkistusta ei ole valittu Preflight-asetuksista." },
    { "fonts_undef_msg1", "Fonttien tarkistusta ei ole valittu Preflight-asetuksista." },
    { "hi_res_undef_msg1", "HiRes-tarkistusta ei ole valittu Preflight-asetuksista." },
    { "exceptions_undef_msg1", "Poikkeusten tarkistusta ei ole valittu Preflight-asetuksista." },
    { "spot_colors_undef_msg2", "Jos haluat tarkistaa spottivärien tilan, valitse Preflight-parametrien asetuksista Spottivärit ja suorita Preflight-parametrien tarkistus uudelleen." },
    { "fonts_undef_msg2", "Jos haluat tarkistaa fonttien tilan, valitse Preflight-parametrien asetuksista Fontit ja suorita Preflight-parametrien tarkistus uudelleen." },
    { "hi_res_undef_msg2", "Jos haluat tarkistaa HiRes-tilan, valitse Preflight-parametrien asetuksista HiRes ja suorita Preflight-parametrien tarkistus uudelleen." },
    { "exceptions_undef_msg2", "Jos haluat tarkistaa poikkeusten tilan, valitse Preflight-parametrien asetuksista Poikkeukset ja suorita Preflight-parametrien tarkistus uudelleen." },
    { "HiRes_Report", "HiRes-raportti" },
    { "HiRes_File_Name", "HiRes-tiedostonimi" },
    { "Path", "Polku" },
    { "Spot_Colors_Report", "Spottiväriraportti" },
    { "Spot_Color_Name", "Spottivärin nimi" },
    { "Dictionary", "Taulukko" },
    { "_C", "%C" },
    { "_M", "%M" },
    { "_Y", "%Y" },
    { "_K", "%K" }
  };

  /**
   * Returns the static array shared by all instances, not a copy. A caller writing into a pair
   * changes it for every later reader, and a non-String value is rejected with ArrayStoreException
   * because of the array's String[][] runtime type.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }
}
