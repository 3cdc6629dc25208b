/*
 * Holds the Brazilian Portuguese labels and instructions for the tray alignment screens as a
 * static key-to-text table that getContents exposes. The entries fall into groups: button captions
 * prefixed BP_, field labels prefixed TA_, image position and rotation guidance keyed IP_ and
 * Step, and three screen titles. Non-ASCII letters such as ç, ã and ê appear as Unicode escapes.
 */
package com.obnetia.spire.trayalignmentapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * This is a Spire L10N-compatible resource bundle.
 */

public class TrayAlignmentRes_pt_BR extends SpireResourceBundle
{
	/**
	 * Each row is {key, text}, and the keys are identical to those in the other language tables,
	 * so a lookup by key finds an entry in any of them. StepIP_2 and StepRI_2 each combine steps 2
	 * and 3 in a single value, separated by \n. The breaks and leading spaces are part of the text
	 * itself.
	 */
	static final Object[][] contents = new String[][] {
			{"BP_Back", "< Voltar"},
			{"BP_Next", "Avan\u00e7ar >"},
			{"BP_Cancel", "Cancelar"},
			{"BP_Finish", "Terminar"},
			{"BP_Save", "Salvar"},
			{"BP_Print", "Imprimir"},
			{"TA_Tray", "Bandeja:"},
			{"TA_Paper_Size", "Tam. do papel:"},
			{"TA_Print_Method", "Modo de impress\u00e3o:"},
			{"TA_Page_Orientation", "Orienta\u00e7\u00e3o da p\u00e1g.:"},
			{"IP_Label_IP",
					"Voc\u00ea pode definir o alinhamento em rela\u00e7\u00e3o \u00e0 frente ou ao "
							+ "verso da folha. \n Para alinhar em rela\u00e7\u00e3o \u00e0 frente: \n"},
			{"StepIP_1",
					"1. Com a frente voltada para voc\u00ea, segure a folha contra a luz.\n     Posicione "
							+ "a folha como na ilustra\u00e7\u00e3o da frente mostrada aqui\n"},
			{"StepIP_2",
					"2. Usando as unidades marcadas, estime a dist\u00e2ncia entre a linha posterior"
							+ "\n     na frente e a linha posterior no verso exibida atrav\u00e9s do \n     verso "
							+ "da folha. Fa\u00e7a o mesmo para a primeira linha.\n3. Abaixo da ilustra"
							+ "\u00e7\u00e3o da frente, digite as estimativas\n     nas caixas Posterior e "
							+ "Anterior." },
			{"IP_Label_RI",
					"Voc\u00ea pode girar a imagem de acordo com sua apar\u00eancia na frente\nou verso. "
							+ "Para girar a imagem de acordo com a frente: \n"},
			{"StepRI_1",
					"1. Coloque a folha com a frente voltada para voc\u00ea.\n     Posicione a folha como "
							+ "na ilustra\u00e7\u00e3o da frente mostrada aqui\n"},
			{"StepRI_2",
					"2. Coloque um transferidor no \u00e2ngulo marcado. Me\u00e7a a diferen\u00e7a entre \n  "
							+ "   o \u00e2ngulo da frente e o exibido atrav\u00e9s  \n     do verso. \n"
							+ "3. Abaixo da ilustra\u00e7\u00e3o do verso, digite as medidas:\n     Digite um valor "
							+ "positivo para girar a imagem no sentido hor\u00e1rio, ou um valor\n"
							+ "      negativo para gir\u00e1-la no sentido anti-hor\u00e1rio."},
			{"IP_Lead", "Lead:"},
			{"IP_Rear", "Rear:"},
			{"TrayAlignment", "Alinhamento das bandejas"},
			{"ImagePosition", "Posi\u00e7\u00e3o imagem"},
			{"RotateImage", "Girar imagem"},
	};

	/**
	 * Get the contents for this resource bundle.
	 * 
	 * @see com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle#getContents()
	 * @return the String[][] contents
	 */
	public Object[][] getContents() {
		// Returns the shared static table directly, so every caller sees the same array instance.
		return contents;
	}
}
