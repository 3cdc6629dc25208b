/*
 * Supplies Brazilian Portuguese display texts for the job preview editor, keyed by the same
 * English-like identifiers that the other language tables use. getContents exposes the one static
 * table below.
 */
package com.obnetia.spire.jobprevieweditor.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class PreviewEditorRes_pt_BR extends SpireResourceBundle {

	/**
	 * Rows are {key, text} pairs. Because the array is really a String[][], putting a non-String
	 * into it through this Object[][] field would raise ArrayStoreException. Placeholders such as
	 * %0!s! in "Deseja substituir o trabalho %0!s! existente?" and %1% in "Salvando trabalho %1%
	 * ..." must be kept verbatim when a value is edited. Trailing spaces, as in "Tamanho da folha:
	 * " or "Página ", are part of the stored text. "Sheet_Info" occurs twice with the same value,
	 * so either row yields identical output. Some values, such as "Step & Repeat " and "Saddle
	 * Stitch ", keep the English term.
	 */
	static final private Object[][] contents = new String[][] {
			{ "Cyan", "Ciano" },
			{ "Magenta", "Magenta" },
			{ "Yellow", "Amarelo" },
			{ "Black", "Preto" },
			{ "Refresh", "Atualizar" },
            { "Actual_size", "Zoom de um para um" },
            {"Fit_to_page", "Ajustar à tela"},
            { "Zoom_in", "Mais zoom" },
            { "Zoom_out", "Menos zoom" },
            { "Hand", "Panorâmica" },
            { "Pipette", "Densidade da cor" },
            { "Rotate", "Girar exibição" },
			{ "Cmyk", "Mostrar/ocultar separação" },
            {"M1", "M"},
			{ "Cancel", "Cancelar" },
            { "OK", "OK" },
            {"Name", "Nome"},
            {"Pages", "Páginas"},
            {"Size", "Tamanho"},
            {"RTP_Jobs", "Trabalhos RTP"},
            {"Do_you_want_to", "Deseja substituir o trabalho %0!s! existente?"},
            {"Are_you_sure_you_want", "Tem certeza de que deseja sair sem salvar as alterações?"},
            {"Save_As_", "Salvar como..."},
            {"Close", "Fechar"},
            { "Booklet", "Livreto"},
            {	"Thumbnails", "Miniaturas"},
            {	"Imposed_Sheets", "Folhas em imposição"},
            {	"Merge_Jobs", "Mesclar trab."},
            {	"Select_Job", "Selecionar trabalho"},
            {	"Delete", "Excluir"},
            {	"Close_Job", "Fechar trabalho"},
            {	"Loading_image_", "Carregando imagem ..."},
            {	"Saving_job_0_s_", "Salvando trabalho %0!s! ..."},
            {	"Abort", "Anular"},
            {	"Save_job_as_", "Salvar trabalho como:"},
            {	"Invalid_file_name_", "Nome de arquivo inválido"},
            {	"Job_cannot_contain_", "Um nome de trabalho não pode conter nenhum dos seguintes caracteres:"},
            {	"Sheet_size_", "Tamanho da folha: "},
            {	"Trim_size_", "Tam. aparação: "},
            {	"Margins_", "Margens: "},
            {	"Gutters_", "Medianizes: "},
            {	"Spine_trim_size_", "Aparação da borda: "},
            {	"Step_Repeat", "Step & Repeat "},
            {	"Saddle_Stitch", "Saddle Stitch "},
            {	"Perfect_Bound", "Sem costura "},
            {	"Cut_Stack", "Cut & Stack "},
            {	"Sheet_Info", "Informações da folha"},
            { "Sheet_Info", "Informações da folha"},
            { "Booklet_", "Livreto "},
            {"Page_", "Página "},
            {"Sheet_", "Folha " },
            {"first_page", "primeira página"},
            {"next_page", "próxima página"},
            {"previous_page", "página anterior"},
            {"last_page", "última página"},
            { "Job_Preview_Editor_Title", "Visor e editor de trabalhos - "},
            { "Job_Preview_Title", "Visualização do trabalho - "},
            { "Before_view", "Visualização anterior"},
            { "Before", "Antes" },
            { "After_view", "Visualização posterior" },
            { "After", "Depois" },
            { "Before_After_view", "Visualização anterior/posterior" },
            { "No_Imposition_is_selected", "Nenhuma imposição selecionada"},
            {"Loading_image", "Carregando imagem ..."},
            {"Saving_job", "Salvando trabalho %1% ..."},
            {"Merge", "Mesclar"},
            {"Merge_all", "Mesclar tudo"},
            {"Merge_job", "Mesclar trab..."},
            {"Remove", "Remover"},
            {"Confirmation", "Confirmação"},
	    {"retrieving_preview_failed","A recuperação do dados de visualização falharam."},
	};

	/**
	 * Hands back the very same static array on each call, not a copy. Edits to it or to its rows
	 * would therefore be visible to every caller afterwards.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
