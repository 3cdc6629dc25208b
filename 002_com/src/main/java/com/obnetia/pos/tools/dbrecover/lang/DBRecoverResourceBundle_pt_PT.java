/*
 * Supplies the European Portuguese texts of the database-recovery and disk-wipe dialogs as a
 * ListResourceBundle, which ResourceBundle.getBundle picks for the pt_PT locale by the class-name
 * suffix. ListResourceBundle calls getContents when it builds its lookup table and answers
 * getString from that table, so each key here must match the key used by the other language
 * bundles.
 */
package com.obnetia.pos.tools.dbrecover.lang;

import java.util.ListResourceBundle;

public class DBRecoverResourceBundle_pt_PT extends ListResourceBundle {
    
    /**
     * Each row is a key followed by its text. The array's runtime type is String[][], so storing a
     * non-String value throws ArrayStoreException, and a null key or value makes the bundle fail
     * to load.
     */
    private static final Object[][] contents = new String[][] {
        {"DATABASE_RECOVERY","Recuperação da base de dados"},
        {"RECOVER","Recuperar"},
        {"CANCEL","Cancelar"},
        {"START","Iniciar"},
        {"OK","OK"},
        {"Recover_Text","O Color Server encontrou alguns erros internos na base de dados de trabalhos. \nPoderá tentar recuperar a base de dados mas os trabalhos serão movidos para a Pasta de armazenamento e alguns trabalhos poderão alterar o respectivo estado."}, 
        {"Recover_SUCCESSFULLY","os trabalhos foram recuperados com êxito. Pode iniciar a aplicação Spire."},
        {"Recover_UNSUCCESSFULLY","A recuperação da base de dados não foi bem sucedida. É recomendável formatar imediatamente o Disco de imagem."},
        {"Disk_Wipe_will_be","A limpeza do disco removerá irreversivelmente os dados do espaço em disco não utilizado.\nEsta acção garante que os ficheiros eliminados ficam permanentemente irrecuperáveis."},
        {"The_progress_may_take","\n\nA progressão pode demorar cerca de 20 minutos."},
        {"To_successfully_and","\n\nPara eliminar os ficheiros permanentemente e com êxito, não execute qualquer\noperação durante o processo."},
        {"Disk_Wiping_was","A limpeza do disco foi concluída com êxito."},
        {"Disk_Wiping_","A limpar o disco..."},
        {"Disk_Wiping_was1","A limpeza do disco foi abortada"},
        {"Wiping_was_aborted","A limpeza foi abortada"},
        {"Disk_wipe_operation","A operação de limpeza do disco falhou"}        
    };

    @Override
    public Object[][] getContents() {
        return contents;
    }
}
