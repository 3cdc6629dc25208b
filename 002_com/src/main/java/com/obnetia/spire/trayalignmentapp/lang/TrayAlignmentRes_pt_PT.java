/*
 * Defines the European Portuguese (Portugal) texts for tray alignment as a constant two-column
 * table of keys and strings, read through getContents. It carries the same 21 keys as the Dutch,
 * Norwegian and Brazilian Portuguese tables, so code that looks up a key finds an entry whichever
 * of these four languages is in use.
 */
package com.obnetia.spire.trayalignmentapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * This is a Spire L10N-compatible resource bundle.
 */

public class TrayAlignmentRes_pt_PT extends SpireResourceBundle
{
	/**
	 * Several values, such as StepRI_2, are built from string literals joined with +. Because they
	 * are all constants, the compiler folds each into one string at compile time. The \n and the
	 * five spaces inside those literals set the line breaks and indentation of steps 2 and 3. As
	 * in the other tables, the String[][] instance rejects non-String elements with
	 * ArrayStoreException.
	 */
	static final Object[][] contents = new String[][] {
			{"BP_Back", "< Anterior"},
			{"BP_Next", "Seguinte >"},
			{"BP_Cancel", "Cancelar"},
			{"BP_Finish", "Concluir"},
			{"BP_Save", "Guardar"},
			{"BP_Print", "Imprimir"},
			{"TA_Tray", "Tabuleiro:"},
			{"TA_Paper_Size", "Tam. papel:"},
			{"TA_Print_Method", "M\u00e9todo de Impress\u00e3o:"},
			{"TA_Page_Orientation", "Orienta\u00e7\u00e3o da P\u00e1gina:"},
			{"IP_Label_IP",
					"Pode def. alinhamento consoante lado que est\u00e1 Para cima ou Para baixo. \n"
							+ "Para alinhar pelo lado que est\u00e1 Para cima: \n"},
			{"StepIP_1",
					"1. Com o lado Para cima virado para si, segure a folha contra a luz.\n     Coloque"
							+ " a folha como mostra a ilustra\u00e7\u00e3o Para cima\n"},
			{"StepIP_2",
					"2. Utilizando as unidades marcadas, calcule a dist\u00e2ncia entre a linha "
							+ "posterior\n     no lado Para cima e a linha posterior que aparece no lado "
							+ "\n     de baixo. Fa\u00e7a o mesmo para a linha principal.\n3. Por baixo da "
							+ "ilustra\u00e7\u00e3o Para cima, escreva o seu c\u00e1lculo\n     na caixa Posterior "
							+ "e na caixa Principal."},
			{"IP_Label_RI",
					"Pode rodar a imagem consoante o seu aspecto no lado Para Cima \nou Para baixo. "
							+ "Para rodar a imagem pelo lado que est\u00e1 Para cima: \n"},
			{"StepRI_1",
					"1. Pouse a folha com o lado Para cima virado para si.\n     Coloque a folha como "
							+ "mostra a ilustra\u00e7\u00e3o Para cima\n"},
			{"StepRI_2",
					"2. Coloque um transferidor no \u00e2ngulo marcado. Me\u00e7a a diferen\u00e7a entre \n     "
							+ "o \u00e2ngulo no lado Para cima e o \u00e2ngulo que aparece no lado  \n     Para "
							+ "baixo. \n3. Por baixo da ilustra\u00e7\u00e3o Para Cima, escreva as medi\u00e7\u00f5es que tirou:\n"
							+ "     Escreva um val. positivo para rodar a imagem no sent. dos ponteiros do " +
							"rel\u00f3gio ou negativo \n     para rodar a imagem no sent. contr\u00e1rio."
			},
			{"IP_Lead", "Principal:"},
			{"IP_Rear", "Posterior:"},
			{"TrayAlignment", "Alinhamento do Tabuleiro"},
			{"ImagePosition", "Posi\u00e7\u00e3o da Imagem"},
			{"RotateImage", "Rodar Imagem"},
	};

	/**
	 * Get the contents for this resource bundle.
	 * 
	 * @see com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle#getContents()
	 * @return the String[][] contents
	 */
	public Object[][] getContents() {
		// Returns the static contents array as is, so every caller gets the same object.
		return contents;
	}
}
