/*
 * Supplies Canadian French text for the preflight report under the same keys as the other locale
 * tables, with Preflight rendered as survol. Like en_GB it has no Save, Save_ or Save_to_selected
 * entries.
 */
package com.obnetia.spire.preflightreport.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Shares its package with the fr_FR table; only the class-name suffix tells the two regional
 * variants apart.
 */
public class PreflightReportRes_fr_CA extends SpireResourceBundle
{
  /**
   * Colon labels such as Found_ and Missing_ put a space before the colon and another after it, as
   * in Trouvé : , so the value already ends in a space before whatever follows. Range, Exceptions
   * and Custom also end in a space, and that padding appears exactly as stored. Keys stay
   * identical to those in fr_FR even where the wording differs, as with Preflight_Report.
   */
  static final Object[][] contents = new String[][] { { "Virtual_Printer", "Imprimante virtuelle" }, { "Mapped_Paper_Stock_", "Stock de papier mappé : " }, { "Range", "Plage " }, { "Commands", "Commandes" }, { "Note_", "Remarque : " }, { "booklets_", " livrets." }, { "Preflight_was", "Le survol a été exécuté sur le(la) premier(ère)" }, { "Page", "Page " }, { "Booklet", "Livret" }, { "All", "Tout" }, { "Missing_only", "Ceux manquants seulement" }, { "Found_only", "Ceux trouvés seulement" }, { "Font_Report", "Rapport des polices" }, { "Found_", "Trouvé : " }, { "Missing_", "Manquant : " }, { "Show_", "Afficher : " }, { "Status", "État" }, { "Font", "Police" }, { "Source", "Source" }, { "Missing", "Manquant(s)" }, { "Found", "Trouvé(s)" }, { "Preflight_Report", "Rapport de survol" }, { "Fonts", "Polices" }, { "Spot_Colors", "Couleurs spéciales" }, { "HiRes", "HiRes" }, { "Exceptions", "Exceptions " }, { "Preflight_Report1", "Rapport de survol créé : " }, { "Close", "Fermer" }, { "Save_As_", "Enregistrer..." }, { "Print_report_", "Imprimer..." }, { "Not_Found", "Pas trouvé" }, { "Embedded", "Intégré" }, { "Library", "Bibliothèque" }, { "Custom", "Personnalisé " }, { "System", "Système" }, { "_True_Insert_", "(True Insert)" }, { "fonts_not_selected", "La vérification des polices n'a pas été sélectionnée à partir des options de survol." }, { "hires_not_selected", "La vérification Hi Res n'a pas été sélectionnée à partir des options de survol." }, { "spot_colors_not_selected", "La vérification des couleurs spéciales n'a pas été sélectionnée à partir des options de survol." }, { "exceptions_not_selected", "La vérification des exceptions n'a pas été sélectionnée à partir des options de survol." }, { "spot_colors_undef_msg1", "La vérification des couleurs spéciales n'a pas été sélectionnée à partir des options de survol." }, { "fonts_undef_msg1", "La vérification des polices n'a pas été sélectionnée à partir des options de survol." }, { "hi_res_undef_msg1", "La vérification HiRes n'a pas été sélectionnée à partir des options de survol." }, { "exceptions_undef_msg1", "La vérification des exceptions n'a pas été sélectionnée à partir des options de survol." }, { "spot_colors_undef_msg2", "Pour vérifier l'état des couleurs spéciales, sélectionnez les couleurs spéciales dans les options de paramètre de survol, puis réexécutez la vérification des paramètres de survol." }, { "fonts_undef_msg2", "Pour vérifier l'état des polices, sélectionnez les polices dans les options de paramètre de survol, puis réexécutez la vérification des paramètres de survol." }, { "hi_res_undef_msg2", "Pour vérifier l'état des fichiers HiRes, sélectionnez HiRes dans les options de paramètre de survol, puis réexécutez la vérification des paramètres de survol." }, { "exceptions_undef_msg2", "Pour vérifier l'état des exceptions, sélectionnez les exceptions dans les options de paramètre de survol, puis réexécutez la vérification des paramètres de survol." }, { "HiRes_Report", "Rapport Hi-Res" }, { "HiRes_File_Name", "Nom du fichier Hi-Res" }, { "Path", "Chemin" }, { "Spot_Colors_Report", "Rapport des couleurs spéciales" }, { "Spot_Color_Name", "Nom de la couleur spéciale" }, { "Dictionary", "Dictionnaire" }, { "_C", "%C" }, { "_M", "%M" }, { "_Y", "%Y" }, { "_K", "%K" }
  };

  /**
   * Returns the single static array, not a copy, so any write into it by a caller changes the text
   * for every later lookup.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }
}
