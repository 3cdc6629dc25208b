/*
 * Defines Brazilian Portuguese labels for the action-button bar in a fixed key/label table read by
 * the SpireResourceBundle base class.
 */
package com.obnetia.spire.common.ui.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class SActionButtonsBarRes_pt_BR extends SpireResourceBundle {
    /**
     * Delete and Delete_position both use Excluir wording, while Remove uses Remover, so the three
     * actions keep separate labels.
     */
    static final Object[][] contents = new String[][] {
{"Assign_to_position","Atribuir à posição"},
{"Edit","Editar"},
{"Remove","Remover"},
{"Add","Adicionar"},
{"New","Novo"},
{"Bottom","Inferior"},
{"Down","Para baixo"},
{"Up","Para cima"},
{"Top","Superior"},
{"Replace","Replace"},
{"Rename","Renomear"},
{"Duplicate","Duplicar"},
{"Save","Salvar"},
{"Delete_position","Excluir posição"},
{"Export","Exportar"},
{"Import","Importar"},
{"Last","Último"},
{"Forward","Avançar"},
{"Back","Voltar"},
{"First","Primeiro"},
{"Delete","Excluir"}
};
    public Object[][] getContents() {
        return contents;
    }

}
