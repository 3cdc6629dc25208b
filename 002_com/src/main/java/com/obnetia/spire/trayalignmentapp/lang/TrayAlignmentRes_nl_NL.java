/*
 * Supplies the Dutch (Netherlands) texts for the tray alignment screens as a fixed table of key
 * and text pairs, which getContents returns whole. The keys cover the wizard buttons, the tray,
 * paper size, print method and orientation labels, the instructions for the image position and
 * rotate image steps, and three screen titles. It holds the same 21 keys as the other three
 * language tables here.
 */
package com.obnetia.spire.trayalignmentapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * This is a Spire L10N-compatible resource bundle.
 */

public class TrayAlignmentRes_nl_NL extends SpireResourceBundle
{
	/**
	 * Each row is a two-element pair with the key first and the Dutch text second. The array is
	 * created as String[][] though typed Object[][], so storing a non-String element into it would
	 * throw ArrayStoreException. StepIP_2 and StepRI_2 each hold two numbered steps in one value,
	 * and the five spaces after each \n indent wrapped lines under their step number. The comma
	 * after the last row is legal in a Java array initializer.
	 */
	static final Object[][] contents = new String[][] {
			{"BP_Back", "< Vorige"},
			{"BP_Next", "Volgende >"},
			{"BP_Cancel", "Annuleren"},
			{"BP_Finish", "Voltooien"},
			{"BP_Save", "Opslaan"},
			{"BP_Print", "Afdrukken"},
			{"TA_Tray", "Lade:"},
			{"TA_Paper_Size", "Papierformaat:"},
			{"TA_Print_Method", "Afdrukmethode:"},
			{"TA_Page_Orientation", "Paginastand:"},
			{"IP_Label_IP",
					"U kunt de uitlijning instellen voor Voorkant naar boven en "
							+ "Voorkant naar beneden. \nDe uitlijning instellen voor "
							+ "Voorkant naar boven: \n"},
			{"StepIP_1",
					"1. Terwijl u de zijde met de voorkant naar boven naar u toe houdt, "
							+ "houdt u het vel tegen het licht.\n     Plaats het vel zoals "
							+ "in de hier getoonde illustratie met de voorkant naar boven\n"},
			{"StepIP_2",
					"2. Bepaal aan de hand van de gemarkeerde eenheden de afstand tot "
							+ "de lijn aan de achterzijde \n     aan de voorkant naar boven en de "
							+ "lijn aan de achterzijde die doorschijnt uit de \n     voorkant "
							+ "naar beneden. Doe hetzelfde voor de lijn aan de voorzijde.\n"
							+ "3. Typ onder de afbeelding voor Voorkant naar boven de "
							+ "geschatte waarden\n     in het vak Achter en het vak Voor." },
			{"IP_Label_RI",
					"U kunt de afbeelding roteren afhankelijk van de weergave bij "
							+ "Voorkant naar boven \nof Voorkant naar beneden. De afbeelding roteren "
							+ "voor Voorkant naar boven: \n"},
			{"StepRI_1",
					"1. Leg het vel neer met de Voorkant naar boven naar u toe.\n     "
							+ "Plaats het vel zoals in de hier getoonde illustratie met de voorkant "
							+ "naar boven"},
			{"StepRI_2",
					"2. Plaats een hoekmeter op de gemarkeerde hoek. Meet het verschil tussen "
							+ "\n     de hoek op de voorkant naar boven en de hoek die doorschijnt "
							+ "uit de  \n     voorkant naar beneden. \n"
							+ "3. Typ onder de afbeelding Voorkant naar boven de waarde:\n     "
							// tag L
							+ "Typ een positieve waarde om de afbeelding naar rechts te roteren "
							+ "of een negatieve#L     waarde om de afbeelding naar links te roteren."},
			{"IP_Lead", "Voor:"},
			{"IP_Rear", "Achter:"},
			{"TrayAlignment", "Lade uitlijnen"},
			{"ImagePosition", "Beeldpositie"},
			{"RotateImage", "Beeld roteren"},

	};

	/**
	 * Get the contents for this resource bundle.
	 * 
	 * @see com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle#getContents()
	 * @return the String[][] contents
	 */
	public Object[][] getContents() {
		// Returns the one shared static array on every call, not a copy, so any change made
		// through the result is seen by every later caller.
		return contents;
	}
}
