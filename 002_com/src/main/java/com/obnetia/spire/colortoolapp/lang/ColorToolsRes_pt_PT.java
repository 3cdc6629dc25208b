/*
 * Supplies the European Portuguese display text for the color tool screens as a static table of
 * key/value string pairs returned by getContents. The keys match those of the Brazilian and
 * Norwegian bundles, so a lookup by key resolves in any of them. Only the wording changes: Save is
 * "Guardar" here against "Salvar" in the Brazilian table, Cyan is "Turquesa", and User_points_
 * uses "utilizador". Messages that name a gradation table keep the %1% token in the place where
 * that name belongs.
 */
package com.obnetia.spire.colortoolapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 *Portugese(Portugal) Language File for Color Tools
 */
public class ColorToolsRes_pt_PT extends SpireResourceBundle
{
    /**
     * Each row pairs a key with its text, and the table is read only through getContents. The
     * Point_ value begins with a literal tab before "Ponto[". The illegal_characters value lists
     * the forbidden characters with \\ and \" escapes, so the shown text holds one backslash and
     * one double quote. DefaultTable maps to DefaultGradTable unchanged, as in the other locales.
     * Since the array is created as String[][], putting a non-String into it would raise
     * ArrayStoreException.
     */
    private static final Object[][] contents = new String[][] {
        {"Gradation_Tool", "Ferramenta de Gradação"},
        {"Brightness", "Brilho"},
        {"Contrast", "Contraste"},
        {"DefaultTable", "DefaultGradTable"},
        {"OK", "OK"},
        {"Cancel", "Cancelar"},
        {"Close", "Fechar"},
        {"Lightness", "Luminosidade"},
        {"Saturation", "Saturação"},
        {"Hue", "Tom"},
        {"Dialog", "Caixa de diálogo"},
        {"Gradations", "Gradações"},
        {"Hue_Saturation", "Tom Saturação Luminosidade"},
        {"Gradiations", "Gradações"},
        {"Brightness_Contrast", "Contraste de Brilho"},
        {"H", "H:"},
        {"S", "S:"},
        {"L", "L:"},
        {"Preview_File_", "Ficheiro de pré-visualização:"},
        {"Browse_", "Procurar..."},
        {"C", "C:"},
        {"M", "M:"},
        {"Y", "Y:"},
        {"K", "K:"},
        {"Red", "Vermelho"},
        {"Yellow", "Amarelo"},
        {"Green", "Verde"},
        {"Cyan", "Turquesa"},
        {"Blue", "Azul"},
        {"Magenta", "Magenta"},
        {"Predefined_Colors_", "Cores Predefinidas:"},
        {"Adjust_Color_Range", "Ajustar Intervalo de Cor"},
        {"CMYK_Correction", "Correcção CMYK"},
        {"Gradation_table_1", "A tabela de gradação %1% não existe no servidor. Será carregada no seu lugar a tabela de gradação predefinida."},
        {"Table_changed", "A tabela de gradação %1% foi alterada. Deseja guardar estas alterações?"},
        {"warning", "aviso"},
        {"Gradation_Table_1", "A Tabela de Gradação %1% não existe."},
        {"Gradation_Table_does", "A Tabela de Gradação não existe."},
        {"error", "erro"},
        {"Deleting_Gradation", "Falha na eliminação da Tabela de Gradação %1%."},
        {"Saving_Gradation", "Falha ao guardar a Tabela de Gradação %1%."},
        {"Gradiation_Table_", "Tabela de Gradação:"},
        {"Loading_data_Please", "A carregar dados. Aguarde..."},
        {"Save", "Guardar"},
        {"Save_Gradation_Table", "Guardar a Tabela de Gradação"},
        {"Remove", "Remover"},
        {"Are_you_sure_you_want", "Tem a certeza de que pretende eliminar a tabela de gradação %1%?"},
        {"Deleting_Gradation1", "A eliminar a Tabela de Gradação"},
        {"Deleting_table_Please", "A eliminar a tabela. Aguarde..."},
        {"Revert", "Reverter"},
        {"Input_", "Entrada (%)"},
        {"Output_", "Saída (%)"},
        {"Separations_", "Separações:"},
        {"All_Colors", "Todas as Cores"},
        {"Black", "Preto"},
        {"Reset", "Repor"},
        {"Undo", "Anular"},
        {"Input_1", "Entrada:"},
        {"Print", "Imprimir"},
        {"User_points_", "Pontos de utilizador:"},
        {"Point_", "	Ponto["},
        {"Output_1", "Saída:"},
        {"Add", "Adicionar"},
        {"Contrast_Center", "Centro de Contraste"},
        {"HSL_Table_", "Tabela HSL:"},
        {"Gradation_table_11", "A tabela de gradação %1% já existe. Pretende substituí-la?"},
        {"question", "pergunta"},
        {"Table_name_", "Nome da tabela:"},
        {"RTP_Jobs", "Trabalhos Processados"},
        {"Open", "Abrir"},
        {"Name", "Nome"},
        {"Pages", "Páginas"},
        {"Size", "Tamanho"},
	{"illegal_characters","O nome de uma Tabela de Gradação não pode conter qualquer dos seguintes caracteres: \\  /  :  *  ?  \"  >  <  |"},
    };
    /**
     * Returns contents of the resource bundle
     * @return An array of the key/value pairs contained in the resource bundle
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array directly rather than a copy, so every lookup sees the
        // same rows. Any change made through this reference would affect all later callers of this
        // bundle.
        return contents;
    }
}
