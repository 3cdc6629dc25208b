/*
 * Holds European Portuguese display strings for the paper-set screens as a static table of {key,
 * text} pairs, which getContents returns unchanged.
 */
package com.obnetia.spire.papersets.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class PaperSetsRes_pt_PT extends SpireResourceBundle{

    /**
     * Rows are plain {key, text} pairs, and the blank lines only group them. Texts are taken
     * verbatim, so trailing spaces such as those in "Nome: " and "mm " reach whatever displays
     * them. The value for "H" has no leading space, while the value for "W" ends with one.
     */
    static final Object[][] contents = new String[][]{
		{"Paper_Set_Title","Conjuntos de papel "},
		{"Paper_Set_Properties","Propriedades do conjunto de papel "},
		{"_Type_new_name_","<Escreva o novo nome> "},
		{"Paper_set_","Conjunto de papel nº "},
		{"The_paper_set_name","O nome do conjunto de papel já existe. Escolha outro nome "},

		{"Name_", "Nome: "},
		{"Size_", "Tamanho: "},
		{"x", "x: "},
		{"y", "y: "},
		{"Color_", "Cor: "},
		{"Weight_", "Gramagem: "},
		{"Coat_", "Revestir: "},
		{"Type_", "Tipo: "},
		{"Paper_profile_label", "Personalizar perfil: "},

		{"Not_calibrated", "Não calibrado "},
		{"LEF", "LEF "},

		{"The_paper_set_name", "O nome do conjunto de papel já existe. Escolha outro nome"},
		{"Not_calibrated", "Não calibrado"},
		{"SEF", "SEF"},
		
		{"Paper_Set_Name", "Nome do conjunto de papel "},
		{"Calibration", "Calibragem "},
		{"Size", "Tamanho"},
		{"Type", "Tipo"},
		{"Weight", "Gramagem"},
		{"Coating", "Revestimento "},
		{"Color", "Cor "},
		{"Paper_profile", "Personalizar perfil"},
		{"Coated", "Revestido "},
		{"Uncoated", "Sem revestimento"},
		{"Are_you_sure_to_want", "Tem a certeza de que quer eliminar  "},
		{"64_74_gsm", "64-74 g/m² "},
		{"75_105_gsm", "75-105 g/m² "},
		{"106_135_gsm", "106-135 g/m² "},
		{"136_150_gsm", "136-150 g/m² "},
		{"151_220_gsm", "151-220 g/m² "},
		{"221_300_gsm", "221-300 g/m² "},
		{"Paper", "Papel "},

		{"Uncoated", "Não revestido"},
		{"75_105_gsm", "75-105 g/m²"},
		{"136_150_gsm", "136-150 g/m²"},
		{"221_300_gsm", "221-300 g/m²"},
		{"Transparency", "Transparência"},
		{"mm", "mm "},
		{"in", "em "},
		{"H", "A:"},
		{"W", "L: "},
		{"OK", "OK"},
		{"Close", "Fechar"},
		{"Cancel", "Cancelar"},
		{"Select", "Seleccionar"}

    };

    /**
     * Returns the shared static array without copying it, so any write through the result changes
     * the text every later caller gets. Because its runtime type is String[][], storing a
     * non-String into it throws ArrayStoreException.
     */
    public Object[][] getContents() {
        return contents;
    }
}
