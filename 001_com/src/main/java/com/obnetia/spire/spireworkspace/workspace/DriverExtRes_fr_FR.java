/*
 * Holds the French (France) text for the DriverExtRes keys, chosen by ResourceBundle for the fr_FR
 * locale.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.util.ListResourceBundle;

public class DriverExtRes_fr_FR extends ListResourceBundle
{
	/**
	 * Keys must match the base bundle exactly: a misspelt key here overrides nothing, and lookups
	 * of the real key would return the English text.
	 */
	static final Object kContents[][] =
    {
		{"Server_Name", "Nom du serveur"}, 
		{"Spire_Settings", "Paramètres Spire"}, 
		{"Printer_", "Imprimante"}, 
		{"Postscript_Settings", "Paramètres Postscript"}, 
		{"About_", "A propos de"}, 
		{"?_", "?"}, 
		{"Update_", "Mettre à jour"}, 
		{"Connect_", "Connecter"},
		{"OK_", "OK"},
		{"Cancel_", "Annuler"},
		{"Close_", "Fermer"},
		{"Status_", "Etat : "},
		{"online", "en ligne"},
		{"offline", "hors ligne"},
		{"On_Line", "En ligne"},
		{"Off_Line", "Hors ligne"},
		{"Abort_", "Arrêter"},
		{"Retrieving_resources", "Chargement..."},
		{"Printer_Status_", "Etat de l'imprimante..."},
		{"Postscript_", "Postscript..."}
    };

    public Object[][] getContents()
    {
        return kContents;
    }
}
