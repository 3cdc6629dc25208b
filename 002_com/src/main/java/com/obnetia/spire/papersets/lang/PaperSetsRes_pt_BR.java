/*
 * Holds Brazilian Portuguese display strings for the paper-set screens in one static table of
 * {key, text} rows that getContents returns as is.
 */
package com.obnetia.spire.papersets.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class PaperSetsRes_pt_BR extends SpireResourceBundle{

    /**
     * Values are kept exactly as written, trailing spaces included ("Cor ", "em "), and the weight
     * labels use "g/m²" rather than the "gsm" of their keys. Because this is a String[][] behind
     * an Object[][] reference, the array rejects any non-String entry with ArrayStoreException.
     */
    static final Object[][] contents = new String[][]{
		{"Paper_Set_Title","Conjuntos de papel "},
		{"Paper_Set_Properties","Propriedades do conjunto de papel"},
		{"_Type_new_name_","<Digitar novo nome>"},
		{"Paper_set_","Núm. do conjunto de papel"},
		{"The_paper_set_name","O nome do conjunto de papel já existe. Escolha outro nome"},
		{"Paper_profile_label","Perfil de personalização:"},
		{"Not_calibrated","Não calibrado"},
		{"LEF","LEF"},
		{"SEF","SEF"},
		{"Paper_Set_Name","Nome do conjunto de papel"},
		{"Calibration","Calibragem "},
		{"Size","Tamanho"},
		{"Type","Tipo"},
		{"Weight","Peso"},
		{"Coating","Revestimento"},
		{"Color","Cor "},
		{"Paper_profile","Perfil de personalização "},
		{"Paper_profile","Perfil de personalização"},
		{"Coated","Revestido"},
		{"Uncoated","Não revestido"},
		{"Are_you_sure_to_want","Tem certeza que deseja excluir"},
		{"64_74_gsm","64-74 g/m² "},
		{"75_105_gsm","75-105 g/m² "},
		{"106_135_gsm","106-135 g/m² "},
		{"136_150_gsm","136-150 g/m² "},
		{"151_220_gsm","151-220 g/m² "},
		{"221_300_gsm","221-300 g/m² "},
		{"Paper","Papel"},
		{"Transparency","Transparência"},
		{"mm","mm"},
		{"in","em "},
		{"H"," A: "},
		{"W"," L: "},
		{"OK","OK"},
		{"Close","Fechar "},
		{"Cancel","Cancelar "},
		{"Select","Selecionar"}
    };

    /**
     * Gives out the same static array on every call, so an edit by one caller reaches all others.
     * The field is package-private, so classes in this package can also read it directly.
     */
    public Object[][] getContents() {
        return contents;
    }
}
