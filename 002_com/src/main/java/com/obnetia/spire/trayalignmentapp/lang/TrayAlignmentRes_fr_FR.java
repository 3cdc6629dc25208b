/*
 * Supplies French text for the tray alignment wizard under the same keys as the English base
 * table. Labels ending in a colon keep the space before the colon that French typography uses. The
 * Back and Next captions keep the same angle-bracket arrows as the other languages.
 */
package com.obnetia.spire.trayalignmentapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The fr_FR suffix marks this as the bundle for French in France under ResourceBundle class
 * naming.
 */
public class TrayAlignmentRes_fr_FR extends SpireResourceBundle {
   /**
    * The array is created as String[][] despite its Object[][] type, so putting any non-String
    * value into a row would throw ArrayStoreException. Apostrophes in texts such as Position de
    * l'image need no escaping inside a Java string literal.
    */
   static final Object[][] contents = new String[][] {
      {"BP_Back",     "< Précédent"},
      {"BP_Next",     "Suivant >"},
      {"BP_Cancel",   "Annuler"},
      {"BP_Finish",   "Terminer"},
      {"BP_Save",     "Enregistrer"},
      {"BP_Print",    "Imprimer"},
      {"TA_Tray",    "Bac :"},
      {"TA_Paper_Size", "Taille de papier :"},
      {"TA_Print_Method", "Méthode d'impression :"},
      {"TA_Page_Orientation", "Orientation de la page :"},
      {"IP_Label_IP", "Vous pouvez définir l'alignement en fonction du côté Face vers le haut "+
      "ou Face vers le bas. \nPour aligner en fonction du côté Face vers le haut : \n"},
      {"StepIP_1", "1. Le côté Face vers le haut orienté vers vous, maintenez la feuille sous une source lumineuse.\n"+
      "     Positionnez la feuille comme indiqué dans l'illustration Face vers le haut présentée ici\n"},
      {"StepIP_2", "2. À l'aide des repères, estimer la distance entre la ligne Arrière\n"+
      "     du côté Face vers le haut et celle du côté Face \n     vers le bas. Faites de même pour la ligne avant.\n"+
      "3. Sous l'illustration Face vers le haut, entrez les valeurs estimées\n     dans les zones Arrière et Avant."},
      {"IP_Label_RI", "Vous pouvez faire pivoter l'image en fonction de son apparence sur le côté Face vers le haut "+
      "\nou Face vers le bas. Pour faire pivoter l'image en fonction du côté Face vers le haut : \n"},
      {"StepRI_1", "1. Placez la feuille avec le côté Face vers le haut orienté vers vous.\n"+
      "     Positionnez la feuille comme indiqué dans l'illustration Face vers le haut présentée ici\n"},
      {"StepRI_2", "2. Placez un rapporteur sur l'angle marqué. Mesurez la distance entre \n"+
      "     l'angle du côté Face vers le haut et celui  \n"+
      "du côté Face vers le bas. \n"+
      "3. Sous l'illustration Face vers le haut, saisissez votre mesure :\n"+
      "     entrez une valeur positive pour faire pivoter l'image dans le sens des aiguilles d'une montre, ou une valeur négative\n     pour la faire pivoter dans le sens inverse."},
      {"IP_Lead", "Avant :"},
      {"IP_Rear", "Arrière :"},
      {"TrayAlignment", "Alignement du bac"},
      {"ImagePosition", "Position de l'image"},
      {"RotateImage", "Rotation de l'image"}
   };
   @Override
   public Object[][] getContents() {
      // Returns the live static table that every French lookup reads.
      return contents;
   }
}
