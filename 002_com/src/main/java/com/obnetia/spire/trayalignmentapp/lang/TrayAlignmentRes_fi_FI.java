/*
 * Supplies Finnish text for the tray alignment wizard, mapping each key from the English base
 * table to a translation. The static table is created once, and getContents hands the same array
 * to every caller.
 */
package com.obnetia.spire.trayalignmentapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The fi_FI suffix is the language and country pair under which ResourceBundle naming finds this
 * class.
 */
public class TrayAlignmentRes_fi_FI extends SpireResourceBundle {
   /**
    * Each row keeps the key in the first slot and the text in the second. The keys must match the
    * base table exactly, because a misspelled key would leave this table without an entry for the
    * key the screens ask for.
    */
   static final Object[][] contents = new String[][] {
      {"BP_Back",     "< Edellinen"},
      {"BP_Next",     "Seuraava >"},
      {"BP_Cancel",   "Peruuta"},
      {"BP_Finish",   "Valmis"},
      {"BP_Save",     "Tallenna"},
      {"BP_Print",    "Tulosta"},
      {"TA_Tray",    "Lokero:"},
      {"TA_Paper_Size", "Paperikoko:"},
      {"TA_Print_Method", "Tulostustapa:"},
      {"TA_Page_Orientation", "Sivun suunta:"},
      {"IP_Label_IP", "Voit määrittää suunnan määrittämällä tulostuspuolen joko ylös- tai alaspäin. "+
      "\nVoit määrittää suunnan tulostuspuolen mukaan seuraavasti: \n"},
      {"StepIP_1", "1. Pitele arkkia valoa vasten siten, että sen tulostuspuoli on itseesi päin.\n"+
      "     Aseta arkki kuvan mukaisesti tulostuspuoli ylöspäin.\n"},
      {"StepIP_2", "2. Arvioi tulostuspuolella olevan takaviivan ja kääntöpuolelta\n"+
      "     läpikuultavan takalinjan välinen etäisyys merkittyjen yksiköiden \n     avulla. Tee sama myös etuviivoille.\n"+
      "3. Kirjoita arviosi Tulostuspuoli ylöspäin -kuvan alla oleviin\n     Edessä- ja Takana-ruutuihin."},
      {"IP_Label_RI", "Voit kiertää kuvaa sen mukaan, miltä se näyttää tulostuspuoli ylöspäin \n"+
      "tai tulostuspuoli alaspäin. Voit kiertää kuvaa tulostuspuoli ylöspäin seuraavasti: \n"},
      {"StepRI_1", "1. Aseta arkki tulostuspuoli itseesi päin.\n"+
      "     Aseta arkki kuvan mukaisesti tulostuspuoli ylöspäin.\n"},
      {"StepRI_2", "2. Aseta astelevy merkittyyn kulmaan. Mittaa tulostuspuolella olevan \n"+
      "     kulman ja kääntöpuolelta läpikuultavan kulman välinen  \n     ero. \n"+
      "3. Kirjoita mittaustulos Tulostuspuoli ylöspäin -kuvan alle:\n"+
      "     Kirjoita positiivinen arvo, jos haluat kiertää kuvaa myötäpäivään\n     tai negatiivinen arvo, jos haluat kiertää kuvaa vastapäivään."},
      {"IP_Lead", "Edessä:"},
      {"IP_Rear", "Takana:"},
      {"TrayAlignment", "Lokeron kohdistaminen"},
      {"ImagePosition", "Kuvan sijainti"},
      {"RotateImage", "Kierrä kuvaa"}
   };
   @Override
   public Object[][] getContents() {
      // No copy is made, so the Finnish strings are shared by all users of the bundle and must not
      // be overwritten.
      return contents;
   }
}
