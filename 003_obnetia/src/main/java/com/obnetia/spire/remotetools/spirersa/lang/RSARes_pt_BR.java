/*
 * Supplies Brazilian Portuguese (pt_BR) display text for the remote scan tool through the same
 * ListResourceBundle pattern. A static block fills one shared key/value table, and getContents
 * returns it for ListResourceBundle to index on first lookup. getBundle chooses this class for a
 * pt locale with country BR, so a pt_PT request never reaches these strings.
 */
package com.obnetia.spire.remotetools.spirersa.lang;

import java.util.ListResourceBundle;

public class RSARes_pt_BR extends ListResourceBundle
{

    /**
     * One table for the whole class, written once in the static block. Rows are {key, value} pairs
     * and the keys match the ones the other locale classes use, which is what lets callers switch
     * language without changing keys.
     */
    private static final Object[][] contents;

    /**
     * A public no-argument constructor is what getBundle's reflective instantiation requires;
     * nothing needs initializing per instance.
     */
    public RSARes_pt_BR()
    {
    }

    /**
     * Supplies the rows ListResourceBundle turns into its key map. The duplicate FileType row,
     * with the value "Arquivo:" both times, simply overwrites itself with the same text.
     */
    @Override
    public Object[][] getContents()
    {
        // Hands out the shared static array rather than building a new one per call.
        return contents;
    }

    /**
     * Class initialization runs this block once, so contents is set before any bundle lookup can
     * read it.
     */
    static
    {
        // Whitespace is part of the value: Confirm_file_replace ends in a space, ScanDate begins
        // with one, and The_folder_already contains a line break before its question. The <>
        // marker is plain text here. Both _Unknown Error and _UnknownStatus yield the same
        // sentence, so a caller cannot tell the two keys apart by the text shown. The run from
        // _TooManyApplications to _ScanBoxInUse returns each key's own name.
        String as[][] = {
            {
                "Confirm_file_replace", "Confirmar a substitui\u00E7\u00E3o do arquivo "
            }, {
                "The_folder_already", "A pasta j\u00E1 cont\u00E9m um arquivo denominado <>. \n Deseja substituir o arquivo existente?"
            }, {
                "_EnterAdministrationPsw", "Inserir senha de administra\u00E7\u00E3o"
            }, {
                "_ScanBoxManagerLogin", "Login do ScanBox Manager"
            }, {
                "Remote_Scan_Application", "Aplicativo de digitaliza\u00E7\u00E3o remota"
            }, {
                "Save", "Salvar"
            }, {
                "View", "Exibir"
            }, {
                "_Abort", "Abortar"
            }, {
                "Connect", "Conectar"
            }, {
                "Cancel", "Cancelar"
            }, {
                "Browse", "Procurar..."
            }, {
                "Server_name", "Nome ou IP do servidor:"
            }, {
                "ScanBox", "ScanBox:"
            }, {
                "_NewScanBox", "Novo ScanBox"
            }, {
                "_EditScanBox", "Editar ScanBox"
            }, {
                "Ibex_RSA", "Ibex RSA"
            }, {
                "Scan_Manager", "ScanBox Manager"
            }, {
                "Refresh", "Atualizar"
            }, {
                "_Select", "Selecionar"
            }, {
                "Delete", "Excluir"
            }, {
                "JobName", "Nome do trabalho"
            }, {
                "ScanDate", " Data da digitaliza\u00E7\u00E3o"
            }, {
                "Pages", "P\u00E1ginas"
            }, {
                "FileType", "Arquivo:"
            }, {
                "FileSize", "Tamanho do arquivo"
            }, {
                "PageSize", "Tam. p\u00E1gina"
            }, {
                "Close", "Fechar"
            }, {
                "Add", "Adicionar"
            }, {
                "Edit", "Editar"
            }, {
                "Server", "Servidor:"
            }, {
                "General", "Geral"
            }, {
                "ScanParameters", "Par\u00E2metros da digitaliza\u00E7\u00E3o"
            }, {
                "Security", "Seguran\u00E7a"
            }, {
                "ScanBoxName", "Nome do ScanBox:"
            }, {
                "AutomaticCopy", "C\u00F3pia autom\u00E1tica"
            }, {
                "NetworkPath", "Caminho da rede:"
            }, {
                "FileType", "Arquivo:"
            }, {
                "Passwords", "Senhas"
            }, {
                "_Completed", "Conclu\u00EDdo"
            }, {
                "SecureScanBox", "ScanBox seguro"
            }, {
                "Apply", "Aplicar"
            }, {
                "_ApplicationDisabled", "A conex\u00E3o com <> est\u00E1 desativada no momento."
            }, {
                "_ApplicationNotSupported", "Op\u00E7\u00E3o de digitaliza\u00E7\u00E3o n\u00E3o suportada por <>. A conex\u00E3o falhou."
            }, {
                "_ApplicationVersionNotSupported", "A vers\u00E3o cliente n\u00E3o \u00E9 mais suportada pelo servidor. Instale uma vers\u00E3o mais recente do <>."
            }, {
                "_IncorrectPSW", "Senha incorreta. Insira a senha novamente."
            }, {
                "_ComunicationError", "A conex\u00E3o com <> falhou."
            }, {
                "_ScanBoxBameAlreadyExist", "O ScanBox <> j\u00E1 existe. Escolha outro nome."
            }, {
                "_ScanBoxNotExist", "O ScanBox foi exclu\u00EDdo por outro usu\u00E1rio"
            }, {
                "_EnterScanBoxPsw", "Inserir senha do ScanBox"
            }, {
                "_ScanBoxLogin", "Login do ScanBox"
            }, {
                "_DeleteScanJob", "Tem certeza de que deseja excluir <>?"
            }, {
                "__DeleteScanBox", "Tem certeza de que deseja excluir ScanBox <>?"
            }, {
                "_ScanBoxAlreadyExists", "O ScanBox <> j\u00E1 existe. Escolha outro nome."
            }, {
                "SaveProcess", "Salvar processo"
            }, {
                "_Unknown Error", "Foi detectado um erro de comunica\u00E7\u00E3o"
            }, {
                "_UnknownStatus", "Foi detectado um erro de comunica\u00E7\u00E3o"
            }, {
                "_TooManyApplications", "_TooManyApplications"
            }, {
                "_ApplicationIDNotExist", "_ApplicationIDNotExist"
            }, {
                "_ApplicationStopFailed", "_ApplicationStopFailed"
            }, {
                "_RequestMissingParameters", "_RequestMissingParameters"
            }, {
                "_TemplateNotExist", "_TemplateNotExist"
            }, {
                "DataNotExist", "DataNotExist"
            }, {
                "_ScanJobNotExist", "_ScanJobNotExist"
            }, {
                "_ScanJobInUse", "_ScanJobInUse"
            }, {
                "_ScanBoxInUse", "_ScanBoxInUse"
            }, {
                "OutputColor", "Cor de sa\u00EDda"
            }, {
                "ScanResolution", "Resolu\u00E7\u00E3o da digitaliza\u00E7\u00E3o"
            }, {
                "2SidedOriginal", "Original 2 lados"
            }, {
                "OldPasswords", "Senhas antigas"
            }, {
                "NewPasswords", "Novas senhas"
            }, {
                "VerifyPasswords", "Confirmar novas senhas"
            }
        };
        // Publishes the table after all rows exist. A key not listed here is resolved through the
        // parent chain or ends in MissingResourceException.
        contents = as;
    }
}
