/*
 * Supplies the Brazilian Portuguese display text for the color tool screens as a static table of
 * key/value string pairs returned by getContents. The keys match those of the Norwegian and
 * European Portuguese bundles, while the texts differ by locale. For example, H maps to "A:" here,
 * HSL_Table_ maps to "Tabela TSL:", and Brightness_Contrast reads "Brilho Contraste" rather than
 * the Portugal form. Texts such as Table_changed and Gradation_table_11 keep the %1% token where
 * the sentence names a gradation table. The (%) in Input_ and Output_ is plain text, not a token.
 */
package com.obnetia.spire.colortoolapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 *Portugese Language File for Color Tools
 */
public class ColorToolsRes_pt_BR extends SpireResourceBundle
{
    /** Contents */
    private static final Object[][] contents = new String[][] {
        {"Gradation_Tool", "Ferramenta de gradação"},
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
        {"Brightness_Contrast", "Brilho Contraste"},
        {"H", "A:"},
        {"S", "S:"},
        {"L", "L:"},
        {"Preview_File_", "Visualizar o arquivo:"},
        {"Browse_", "Procurar..."},
        {"C", "C:"},
        {"M", "M:"},
        {"Y", "Y:"},
        {"K", "K:"},
        {"Red", "Vermelho"},
        {"Yellow", "Amarelo"},
        {"Green", "Verde"},
        {"Cyan", "Ciano"},
        {"Blue", "Azul"},
        {"Magenta", "Magenta"},
        {"Predefined_Colors_", "Cores predefinidas:"},
        {"Adjust_Color_Range", "Ajustar intervalo de cores"},
        {"CMYK_Correction", "Correção CMYK"},
        {"Gradation_table_1", "A tabela de gradação %1% não existe no servidor. A tabela de gradação padrão será carregada no lugar."},
        {"Table_changed", "A tabela de gradação %1% foi alterada. Deseja salvar as alterações?"},
        {"warning", "atenção"},
        {"Gradation_Table_1", "A tabela de gradação %1% não existe."},
        {"Gradation_Table_does", "A tabela de gradação não existe."},
        {"error", "erro"},
        {"Deleting_Gradation", "Falha ao excluir a tabela de gradação %1%."},
        {"Saving_Gradation", "Falha ao salvar a tabela de gradação %1%."},
        {"Gradiation_Table_", "Tabela de gradação:"},
        {"Loading_data_Please", "Carregando dados. Aguarde..."},
        {"Save", "Salvar"},
        {"Save_Gradation_Table", "Salvar tabela de gradação"},
        {"Remove", "Remover"},
        {"Are_you_sure_you_want", "Tem certeza de que deseja excluir a tabela de gradação %1%?"},
        {"Deleting_Gradation1", "Excluindo tabela de gradação"},
        {"Deleting_table_Please", "Excluindo tabela. Aguarde..."},
        {"Revert", "Reverter"},
        {"Input_", "Entrada (%)"},
        {"Output_", "Saída (%)"},
        {"Separations_", "Separações:"},
        {"All_Colors", "Todas as cores"},
        {"Black", "Preto"},
        {"Reset", "Redefinir"},
        {"Undo", "Desfazer"},
        {"Input_1", "Entrada:"},
        {"Print", "Imprimir"},
        {"User_points_", "Pontos do usuário:"},
        {"Point_", "	Ponto["},
        {"Output_1", "Saída:"},
        {"Add", "Adicionar"},
        {"Contrast_Center", "Centro do contraste"},
        {"HSL_Table_", "Tabela TSL:"},
        {"Gradation_table_11", "A tabela de gradação %1% já existe. Deseja substituí-la?"},
        {"question", "pergunta"},
        {"Table_name_", "Nome da tabela:"},
        {"RTP_Jobs", "Trabalhos processados"},
        {"Open", "Abrir"},
        {"Name", "Nome"},
        {"Pages", "Páginas"},
        {"Size", "Tamanho"},
	{"illegal_characters","O nome da tabela de gradação não contém nenhum dos seguintes caracteres: \\/  :  *  ?  \"  >  <  |"},
    };

    /**
     * Returns contents of the resource bundle
     * @return An array of the key/value pairs contained in the resource bundle
     */
    @Override
    public Object[][] getContents()
    {
        // The same array object is returned on every call with no copy, so all callers share it.
        // It was created as String[][] behind an Object[][] type, so storing a non-String element
        // through the returned reference would fail with ArrayStoreException. The Point_ text
        // starts with a tab character. The illegal_characters text holds an escaped backslash and
        // double quote, which appear as a single backslash and a single quote mark when shown.
        // DefaultTable keeps the value DefaultGradTable, as in the other locales.
        return contents;
    }
}
