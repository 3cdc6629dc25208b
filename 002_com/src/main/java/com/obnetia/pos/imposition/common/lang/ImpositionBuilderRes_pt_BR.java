/*
 * Supplies the Brazilian Portuguese texts for the imposition template builder as one fixed table
 * of key and translation pairs, which getContents hands back whole. The keys fall into groups:
 * underscore-prefixed screen labels, plain labels, numeric result codes from the template
 * validator and from layout and template validation, and dialog strings. Several texts hold a {0}
 * slot that the caller fills with a template name, file name, page number or unit, and some embed
 * \n to split a message over lines.
 */
package com.obnetia.pos.imposition.common.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The _pt_BR suffix follows the naming convention Java's ResourceBundle lookup uses to pick a
 * class per locale, so this class is found by its base name plus the Brazilian Portuguese locale
 * rather than by direct reference.
 */
public class ImpositionBuilderRes_pt_BR extends SpireResourceBundle {
	/**
	 * Each row is {key, text}. The array is created as String[][] but typed Object[][], so storing
	 * a non-String element into it later throws ArrayStoreException. Keys match exactly, trailing
	 * colons, ellipses, spaces and ampersands included, so "_rows:" and "_rows" would be separate
	 * entries. Numeric keys such as "1204" or "2" are codes looked up by their decimal text, and
	 * several codes, like "101" and "6001", share one message.
	 */
	static final Object[][] contents = new String[][] {
			{ "_apply_changes_to_front_and_back", "Aplicar altera\u00e7\u00e3o \u00e0 frente e verso" },
			{ "_back", "Voltar" }, { "_binding:", "Encaderna\u00e7\u00e3o:" }, { "_bindings", "Encaderna\u00e7\u00f5es" },
			{ "_bleed_size:", "Tamanho de sangramento:" }, { "_bottom:", "Inferior:" }, { "_browse...", "Procurar..." },
			{ "_cancel", "Cancelar" }, { "_close", "Fechar" }, { "_columns:", "Colunas:" },
			{ "_crop_marks:", "Marcas de corte" }, { "_delete", "Excluir" }, { "_duplex", "Duplex" },
			{ "_duplicate", "Duplicar" }, { "_export", "Exportar" }, { "_fold_marks", "Marcas de dobra" },
			{ "_front", "Dianteiro" }, { "_gutter", "Medianiz" }, { "_h:", "A:" }, { "_horizontal:", "Horizontal:" },
			{ "_import", "Importar" }, { "_imposition_template_builder", "Criador de modelos de imposi\u00e7\u00e3o" },
			{ "_landscape", "Horizontal" }, { "_layout", "Layout" }, { "_left:", "Para a esquerda:" },
			{ "_left_edge", "Borda esquerda" }, { "_margins", "Margens" }, { "_method:", "M\u00e9todo:" },
			{ "_nested_saddle", "Nested Saddle" }, { "_new", "Novo" }, { "_orientation:", "Orienta\u00e7\u00e3o:" },
			{ "_trim_orientation:", "Orienta\u00e7\u00e3o da apara\u00e7\u00e3o:" }, { "_orientation", "Orienta\u00e7\u00e3o" },
			{ "for_display_only", "para exibi\u00e7\u00e3o somente:" }, { ":", "" },
			{ "_perfect_bound", "Sem costura" }, { "_portrait", "Vertical" }, { "_rename", "Renomear" },
			{ "_right:", "Para a direita:" }, { "_right_bottom", "Inferior \u00e0 direita" },
			{ "_right_edge", "Borda direita" }, { "_rotate", "Girar a 180" }, { "_rotate_down", "Girar para baixo" },
			{ "_rows:", "Linhas:" }, { "_saddle_stitch", "Saddle Stitch" }, { "_save", "Salvar" },
			{ "_sheet_size:", "Tamanho da folha:" }, { "_simplex", "Simplex" }, { "_simulate...", "Simular..." },
			{ "_simulate_imposition", "Simular imposi\u00e7\u00e3o" }, { "_simulate_job:", "Simular trabalho:" },
			{ "_spacing", "Espa\u00e7amento" }, { "_step_&_continue", "Step & Continue" },
			{ "_step_&_repeat", "Step & Repeat" }, { "_top:", "Superior:" }, { "_top_edge", "Top_edge" },
			{ "_trim_size:", "Tamanho de apara\u00e7\u00e3o:" }, { "_type:", "Tipo:" }, { "_vertical:", "Vertical:" },
			{ "_view_simulated_job", "Exibir trabalho simulado" }, { "_w:", "L:" }, { "_x", "x" },
			{ "_page_number_", "N\u00famero da p\u00e1gina {0}" }, { "Sheet", "Folha" },
			{ "Requested_Print", "Impress\u00e3o solicitada" }, { "Height", "Altura ({0})" },
			{ "Width", "Largura ({0})" }, { "_template_not_valid", "O modelo {0} n\u00e3o \u00e9 v\u00e1lido" },
			{ "_save_operation_failed", "A opera\u00e7\u00e3o de salvamento falhou" },
			{ "_fail_to_load_File", "Falha ao carregar o arquivo {0}" }, { "UP", "Superior" },
			{ "DOWN", "Inferior" }, { "RIGHT", "Para a direita" }, { "LEFT", "Para a esquerda" },
			{ "_discards_changes", "O modelo {0} foi modificado, deseja  salvar as altera\u00e7\u00f5es mais recentes?" },
			{ "step_and_repeat", "Step and repeat" }, { "step_and_continue", "Step and Continue" },
			{ "saddle_stitch", "Saddle Stitch" }, { "perfect_bound", "Sem costura" },
			{ "z_sorting", "Classifica\u00e7\u00e3o Z" }, { "_templates_files_filter", "Arquivo de modelo (xml)" },
			{ "_import_template", "Importar modelo" }, { "_export_template", "Exportar modelo" },
			{ "_template_exists", "O salvamento falhou. Modelo {0} j\u00e1 existe" },

			// template validator:
			{ "6000", "O nome do modelo {0} n\u00e3o \u00e9 v\u00e1lido." }, { "1200", "" },
			{ "1201", "" }, { "1202", "" }, { "1203", "Modelo {0} j\u00e1 existe" },
			{ "1204", "Modelo {0} n\u00e3o encontrado" }, { "1205", "O nome {0} do modelo \u00e9 inv\u00e1lido" },
			{ "1206", "Arquivo {0} do modelo est\u00e1 corrompido" }, { "1220", "Erro desconhecido" },

			{ "_allow_overide", "O arquivo {0} j\u00e1 existe. \n Deseja substituir o arquivo j\u00e1 existente ?" },
			{ "Imposition_Conflict", "Conflito de imposi\u00e7\u00e3o" }, { "Close", "Fechar" }, { "Job", "Trabalho: " },
			{ "Thumbnail_view", "Exibi\u00e7\u00e3o em miniatura" }, { "Foreground", "Dianteiro" }, { "Background", "Voltar" },
			{ "_both", "Ambos" }, { "Zoom_in", "Mais zoom" }, { "Zoom_out", "Menos zoom" },
			{ "Layout_view", "Exibi\u00e7\u00e3o de layout" },
			{ "Sheet_Number_Dialog", "Insira o n\u00famero da folha" },
			{ "Sheet_Number_Title", "N\u00famero da folha" },
			{ "page_num_unknown", "N\u00famero de p\u00e1ginas desconhecido" },
			{ "Preview_schematic_Layout", "Visualizar layout esquem\u00e1tico" },
			{ "Preview_layout_with", "Visualizar layout com" }, { "pages", "P\u00e1ginas" },
			{ "pages_message", "P\u00e1ginas" }, { "_title_preview", "Visualizar" }, { "_open", "Abrir" },
			{ "_cancel", "Cancelar" }, { "mm", "mm" }, { "inch", "polegada" }, { "renumber", "Numerar novamente" },
			{ "_rotate_90", " Girar a 90" },

			// layout and template validation messages
			{ "0", "OK" }, { "1", "Erro" }, { "2", "Erro: O layout n\u00e3o se ajusta a esse tamanho de papel" },
			{ "3", "Erro: par\u00e2metro ausente" }, { "50", "Erro: Nenhum ajuste melhor - 1X1 foi usado" },
			{ "100", "O modelo {0} n\u00e3o \u00e9 v\u00e1lido e n\u00e3o pode ser salvo.\n Estrutura de modelo inv\u00e1lida" },
			{ "101", "O modelo {0} n\u00e3o \u00e9 v\u00e1lido e n\u00e3o pode ser salvo." },
			{ "102", "O modelo {0} n\u00e3o \u00e9 v\u00e1lido e n\u00e3o pode ser salvo.\n A dobra do modelo n\u00e3o corresponde a sua encaderna\u00e7\u00e3o" },
			{ "103", "O modelo {0} n\u00e3o \u00e9 v\u00e1lido e n\u00e3o pode ser salvo.\n Pagina\u00e7\u00e3o n\u00e3o \u00e9 v\u00e1lido em step and repeat" },
			{ "6001", "O modelo {0} n\u00e3o \u00e9 v\u00e1lido e n\u00e3o pode ser salvo." },
			{ "6002",
					"O valores das linhas e colunas s\u00e3o ilegais, altere-os para um dos seguintes:  2, 4 ou 8." },

			// Dialogs
			{ "_verify_delete", "Tem certeza de que deseja excluir o modelo {0} ?" },
			{ "file_chooser_save", "Salvar" },
			{ "file_chooser_select", "Selecionar" },
			{ "_new_template", "Novo modelo" },
			{ "_copy", "_C\u00f3pia" },
			{ "move_first", "Primeiro" },
			{ "move_last", "\u00daltimo" },
			{ "move_next", "Pr\u00f3ximo" },
			{ "move_previous", "Anterior" },
			{ "_page number", "N\u00famero de p\u00e1gina:" },
			{ "_job_browse_title", "Armazenamento" },
			{ "column_title","Cargo" },
			{ "column_pages","P\u00e1ginas" },
			{ "column_file_size","Tamanho do arquivo" },

			{ "select", "Selecionar" },
			{ "_lef", "LEF" },
			{ "_sef", "SEF" },
			{ "<select>", "<Selecionar>" },
			{ "_rotate_90", "Girar a 90" },
			{ "_paper_stock", "Estoque de papel" },
			{ "_set_per_sheet:", "Conjuntos por folha:" },
	};

	/**
	 * Returns the static table itself, not a copy, so every instance hands out the same arrays and
	 * a change made through one caller is seen by all later lookups.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
