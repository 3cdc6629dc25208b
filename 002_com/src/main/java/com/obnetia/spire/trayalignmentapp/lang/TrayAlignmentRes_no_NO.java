/*
 * Provides the Norwegian (Norway) wording for the tray alignment dialog. A static table maps each
 * text key to its display string, and getContents hands that table out unchanged. Letters such as
 * ø and å are written as Unicode escapes, which the Java compiler turns into those characters, so
 * the source stays plain ASCII.
 */
package com.obnetia.spire.trayalignmentapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * This is a Spire L10N-compatible resource bundle.
 */

public class TrayAlignmentRes_no_NO extends SpireResourceBundle
{
	/**
	 * Rows pair a key with its text, and the keys match those in the Dutch and Portuguese tables.
	 * Multi-line values are split on \n, and the spaces after each break set how far the next line
	 * is indented. For example, the five spaces after the first break in StepIP_2 line the text up
	 * under "2. ". Because the array object is a String[][], every element must stay a String.
	 */
	static final Object[][] contents = new String[][] {
			{"BP_Back", "< Tilbake"},
			{"BP_Next", "Neste >"},
			{"BP_Cancel", "Avbryt"},
			{"BP_Finish", "Fullf\u00f8r"},
			{"BP_Save", "Lagre"},
			{"BP_Print", "Skriv ut"},
			{"TA_Tray", "Skuff:"},
			{"TA_Paper_Size", "Papirst\u00f8rrelse:"},
			{"TA_Print_Method", "Utskriftsmetode:"},
			{"TA_Page_Orientation", "Sideretning:"},
			{"IP_Label_IP",
					"Du kan angi justering i henhold til forsiden opp eller forsiden ned. \nSlik "
							+ "justerer du i henhold til forsiden opp: \n"},
			{"StepIP_1",
					"1. Hold arket opp mot lyset med forsiden opp vendt mot deg.\n     Plasser arket "
							+ "som i illustrasjonen av forsiden opp som vises her\n"},
			{"StepIP_2",
					"2. Bruk de markerte enhetene og beregn avstanden mellom den bakre linjen\n     "
							+ "p\u00e5 forsiden og den bakre linjen som visen gjennom fra \n     forsiden "
							+ "ned. Gj\u00f8r det samme for ledelinjen.\n3. Under illustrasjonen av forsiden "
							+ "opp, skriver du inn beregningene\n     i den bakre boksen og ledeboksen."},
			{"IP_Label_RI",
					"Du kan rotere bildet i henhold til utseendet p\u00e5 forsiden opp \neller forsiden "
							+ "ned. Slik roterer du bildet i henhold til forsiden opp: \n"},
			{"StepRI_1",
					"1. Legg arket ned med forsiden opp vendt mot deg.\n     Plasser arket som i "
							+ "illustrasjonen av forsiden opp som vises her\n"},
			{"StepRI_2",
					"2. Plasser en vinkelm\u00e5ler p\u00e5 den markerte vinkelen. M\u00e5l forskjellen "
							+ "mellom \n     vinkelen p\u00e5 forsiden opp og vinkelen som vises gjennom  \n     fra "
							+ "forsiden ned. \n"
							+ "3. Skriv m\u00e5let ditt under illustrasjonen av forsiden opp:\n     Skriv en "
							+ "positiv verdi for \u00e5 rotere bildet med klokken, eller en negativ\n"
							+ "  verdi for \u00e5 rotere bildet mot klokken."
			},
			{"IP_Lead", "Lede:"},
			{"IP_Rear", "Bak:"},
			{"TrayAlignment", "Justering av skuff"},
			{"ImagePosition", "Bildeposisjon"},
			{"RotateImage", "Roter bilde"},
	};

	/**
	 * Get the contents for this resource bundle.
	 * 
	 * @see com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle#getContents()
	 * @return the String[][] contents
	 */
	public Object[][] getContents() {
		// Hands back the static table itself, so the same array instance is returned on every
		// call.
		return contents;
	}
}
