/*
 * Supplies French (France) text for the preflight report under the same keys as the other locale
 * tables, keeping Preflight as a loanword. Like es_ES it carries Save_, Save and Save_to_selected
 * besides the shared keys.
 */
package com.obnetia.spire.preflightreport.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Has every key of the fr_CA table plus the three save keys, and otherwise differs from it only in
 * the values.
 */
public class PreflightReportRes_fr_FR extends SpireResourceBundle
{
  /**
   * Colon labels put a space before the colon but none after it, as in Trouvés :, unlike fr_CA.
   * Font and Fonts both map to Polices, and Save_ and Save both map to Enregistrer. Preflight_was
   * ends in a space and booklets_ begins with one, so a count placed between them needs no added
   * spaces.
   */
  static final Object[][] contents = new String[][] { { "Virtual_Printer", "Imprimante virtuelle" }, { "Mapped_Paper_Stock_", "Stock de papiers mappés :" }, { "Range", "Plage" }, { "Commands", "Commandes" }, { "Note_", "Remarque :" }, { "booklets_", " livrets." }, { "Preflight_was", "Preflight a été exécuté sur le premier " }, { "Page", "Page " }, { "Booklet", "Livret " }, { "All", "Toutes" }, { "Missing_only", "Ceux manquants seulement" }, { "Found_only", "Ceux trouvés seulement" }, { "Font_Report", "Rapport des polices" }, { "Found_", "Trouvés :" }, { "Missing_", "Manquants :" }, { "Show_", "Afficher :" }, { "Status", "Etat" }, { "Font", "Polices" }, { "Source", "Source" }, { "Missing", "Manquants" }, { "Found", "Trouvés" }, { "Preflight_Report", "Rapport Preflight" }, { "Fonts", "Polices" }, { "Spot_Colors", "Couleurs spéciales" }, { "HiRes", "HiRes" }, { "Exceptions", "Exceptions" }, { "Preflight_Report1", "Rapport de Preflight créé :" }, { "Close", "Fermer" }, { "Save_", "Enregistrer" }, { "Save_As_", "Enregistrer..." }, { "Save", "Enregistrer" }, { "Save_to_selected", "Enregistrer dans le fichier sélectionné" }, { "Print_report_", "Imprimer..." }, { "Not_Found", "Pas trouvé" }, { "Embedded", "Intégré" }, { "Library", "Bibliothèque" }, { "Custom", "Personnalisé" }, { "System", "Système" }, { "_True_Insert_", "(True Insert)" }, { "fonts_not_selected", "La vérification des polices n'a pas été sélectionnée à partir des options de Preflight." }, { "hires_not_selected", "La vérification Hi Res n'a pas été sélectionnée à partir des options de Preflight." }, { "spot_colors_not_selected", "La vérification des couleurs spéciales n'a pas été sélectionnée à partir des options de Preflight." }, { "exceptions_not_selected", "La vérification des exceptions n'a pas été sélectionnée à partir des options de Preflight." }, { "spot_colors_undef_msg1", "La vérification des couleurs spéciales n'a pas été sélectionnée à partir des options de Preflight." }, { "fonts_undef_msg1", "La vérification des polices n'a pas été sélectionnée à partir des options de Preflight." }, { "hi_res_undef_msg1", "La vérification HiRes n'a pas été sélectionnée à partir des options de Preflight." }, { "exceptions_undef_msg1", "La vérification des exceptions n'a pas été sélectionnée à partir des options de Preflight." }, { "spot_colors_undef_msg2", "Si vous souhaitez vérifier l'état des couleurs spéciales, sélectionnez les couleurs spéciales dans les options de paramètre de Preflight, puis réexécutez la vérification des paramètres Preflight." }, { "fonts_undef_msg2", "Si vous souhaitez vérifier l'état des polices, sélectionnez les polices dans les options du paramètre de Preflight, puis réexécutez la vérification des paramètres Preflight." }, { "hi_res_undef_msg2", "Si vous souhaitez vérifier l'état des fichiers Hi Res, sélectionnez Hi Res dans les options du paramètre de Preflight, puis réexécutez la vérification des paramètres Preflight." }, { "exceptions_undef_msg2", "Si vous souhaitez vérifier l'état des exceptions, sélectionnez les exceptions dans les options du paramètre de Preflight, puis réexécutez la vérification des paramètres Preflight." }, { "HiRes_Report", "Rapport Hi-res" }, { "HiRes_File_Name", "Nom du fichier Hi-res" }, { "Path", "Chemin d'accès" }, { "Spot_Colors_Report", "Rapport des couleurs spéciales" }, { "Spot_Color_Name", "Nom de la couleur spéciale" }, { "Dictionary", "Dictionnaire" }, { "_C", "%C" }, { "_M", "%M" }, { "_Y", "%Y" }, { "_K", "%K" }
  };

  /**
   * Returns the static array itself on every call rather than a copy, so it must be treated as
   * read-only. Because the array was created as String[][], putting any non-String into it throws
   * ArrayStoreException.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }
}
