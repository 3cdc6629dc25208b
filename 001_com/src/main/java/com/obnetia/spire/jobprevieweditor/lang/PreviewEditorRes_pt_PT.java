/*
 * Supplies the Portuguese (Portugal) texts of the preview editor as one fixed table of key and
 * translation pairs, which getContents hands to the SpireResourceBundle base class it extends.
 * Keys are the English identifiers the editor looks up, and values are the strings it shows. The
 * class name ends in the language_COUNTRY suffix that java.util.ResourceBundle naming uses to tell
 * locale variants apart.
 */
package com.obnetia.spire.jobprevieweditor.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Descrição:     Preview Editor Language
 */

public class PreviewEditorRes_pt_PT extends SpireResourceBundle
{
    /**
     * One static table serves every instance, and each row is {key, text}. The array is created as
     * String[][], so storing a non-String into it through this Object[][] reference throws
     * ArrayStoreException. Values keep the markers %0!s! and %1% exactly as the other language
     * tables do, so the same token is found whatever the language. For example, "A guardar o
     * trabalho %0!s! ..." still carries %0!s! where the job name goes. Values ending in a space or
     * ": " expect text after them, so "Página " followed by "3" reads "Página 3".
     */
    static private final Object[][] contents = new String[][]
    {
    	{"Cyan", "Turquesa"},
    	{"Magenta", "Magenta"},
    	{"Yellow", "Amarelo"},
        {"Black", "Preto"},

        {"Refresh", "Actualizar"},
        {"Actual_size", "Zoom Um para Um"},
    	{"Fit_to_page", "Ajustar ao Ecrã"},
    	{"Zoom_in", "Ampliar"},
    	{"Zoom_out", "Reduzir"},
    	{"Hand", "Panorâmica"},
    	{"Pipette", "Densidade de Cor"},       
    	{"Rotate", "Rodar Vista"},
    	{"Cmyk", "Mostrar/Ocultar Separação"},
    	{"M1", "M"},

        {"Cancel", "Cancelar"},
        {"OK", "OK"},
        {"Name","Nome"},
        {"Pages","Páginas"},
        {"Size","Tamanho"},
        {"RTP_Jobs","Trabalhos RTP"},
        {"Do_you_want_to", "Deseja substituir o trabalho %0!s! existente?"},
        {"Are_you_sure_you_want", "Tem a certeza de que pretende sair sem guardar as alterações?"},
        {"Save_As_", "Guardar como ..."},
        {"Close", "Fechar"},

        {"Booklet","Folheto"},
        {"Thumbnails","Miniaturas"},
        {"Imposed_Sheets","Folhas de Imposição"},
        {"Merge_Jobs", "Intercalar Trabalhos"},
        {"Select_Job","Seleccionar Trabalho"},        
	{"Delete","Eliminar"},
        {"Close_Job","Fechar Trabalho"},
	
        {"Loading_image_","A carregar a imagem ..."},
        {"Saving_job_0_s_","A guardar o trabalho %0!s! ..."},
        {"Abort","Abortar"},
        {"Save_job_as_","Guardar o trabalho como:"},
        {"Invalid_file_name_","Nome de ficheiro inválido"},
        {"Job_cannot_contain_","O nome de um trabalho não pode conter qualquer dos seguintes caracteres:"},
        {"Sheet_size_", "Tamanho da folha: "},
        {"Trim_size_", "Tamanho de ajuste: "},
        {"Margins_", "Margens: "},
        {"Gutters_", "Medianizes: "},
        {"Spine_trim_size_", "Tamanho de ajuste da lombada: "},

        /* Imposition Styles */
        {"Step_Repeat", "Passo e Repetição "},
        {"Saddle_Stitch", "Finalizar-agrafar "},
        {"Perfect_Bound", "Encadernação Perfeita "},
        {"Cut_Stack", "Cortar e Empilhar "},
        {"Sheet_Info", "Informações da Folha"},
        {"Sheet_Info", "Informações da Folha"},

        /* Preview Titles */
        {"Booklet_", "Folheto "},
        {"Page_", "Página "},
        {"Sheet_" , "Folha "},
        {"first_page","primeira página" },
        {"next_page","página seguinte" },
        {"previous_page","página anterior" },
        {"last_page","última página" },
        {"Job_Preview_Editor_Title","Pré-visualização do Trabalho e Editor - "},
        {"Job_Preview_Title","Pré-visualização do Trabalho - "},
        {"Before_view","Vista Antes"},
        {"Before","Antes"},
        {"After_view","Vista Depois"},
        {"After","Depois"},
        {"Before_After_view","Vista Antes/Depois"},
        {"No_Imposition_is_selected", "Não está seleccionada qualquer imposição"},
        {"Loading_image","A carregar a imagem ..."},
        {"Saving_job","A guardar o trabalho %1% ..."},
        {"Merge","Intercalar"},
        {"Merge_all","Intercalar Tudo"},
        {"Merge_job","Intercalar Trabalho..."},
        {"Remove","Remover"},
        {"Confirmation","Confirmação"},
        {"retrieving_preview_failed","Falha ao obter os dados da pré-visualização."}       
    };

    /**
     * Public and without arguments, the form needed to create the bundle by class name. No state
     * is set up here.
     */
    public PreviewEditorRes_pt_PT()
    {
        super();
    }
    /**
     * Returns the shared table itself, not a copy, so a row changed through the result stays
     * changed for every later lookup.
     */
    public Object[][] getContents()
    {
        return contents;
    }
}
