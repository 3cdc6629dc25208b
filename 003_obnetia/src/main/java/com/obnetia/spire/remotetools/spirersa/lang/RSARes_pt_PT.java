/*
 * Supplies European Portuguese (pt_PT) display text for the remote scan tool with the same
 * structure as the other locale bundles. A static block builds one key/value table, getContents
 * exposes it, and ListResourceBundle indexes it on the first key request. getBundle selects this
 * class for a pt locale with country PT, keeping it separate from the pt_BR strings even where the
 * wording overlaps.
 */
package com.obnetia.spire.remotetools.spirersa.lang;

import java.util.ListResourceBundle;

public class RSARes_pt_PT extends ListResourceBundle
{

    /**
     * Holds the rows for every instance of this class. It is set exactly once in the static
     * initializer, which the final modifier enforces.
     */
    private static final Object[][] contents;

    /**
     * Left public with no parameters so getBundle can create the bundle reflectively; the class
     * holds no instance fields.
     */
    public RSARes_pt_PT()
    {
    }

    /**
     * ListResourceBundle builds its key map from these rows in order. The repeated FileType row
     * carries "Tipo:" both times, so the later write leaves the lookup result unchanged.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the static array directly; all instances share it.
        return contents;
    }

    /**
     * Executed once during class initialization, which guarantees contents is assigned before
     * getContents can be called.
     */
    static
    {
        // Text is returned verbatim: Edit ends in three spaces, _Select keeps its surrounding
        // angle brackets, Confirm_file_replace ends in a space, and VerifyPasswords ends in a
        // colon, so layout code receives those characters as part of the label. Unlike the other
        // locale tables here, OutputColor, ScanResolution and 2SidedOriginal map to their own key
        // names, as do the error keys from _TooManyApplications to _ScanBoxInUse. Because of the
        // space inside the key _Unknown Error, lookups must spell it exactly that way.
        String as[][] = {
            {
                "Confirm_file_replace", "Confirmar substitui\u00E7\u00E3o do ficheiro "
            }, {
                "The_folder_already", "A pasta j\u00E1 tem um ficheiro com o nome <>. \n Pretende substituir o ficheiro existente?"
            }, {
                "_EnterAdministrationPsw", "Introduza a Palavra-passe de Administra\u00E7\u00E3o"
            }, {
                "_ScanBoxManagerLogin", "In\u00EDcio de Sess\u00E3o do Gestor do ScanBox"
            }, {
                "Remote_Scan_Application", "Aplica\u00E7\u00E3o de Digitaliza\u00E7\u00E3o Remota"
            }, {
                "Save", "Guardar"
            }, {
                "View", "Ver"
            }, {
                "_Abort", "Abortar"
            }, {
                "Connect", "Ligar"
            }, {
                "Cancel", "Cancelar"
            }, {
                "Browse", "Procurar..."
            }, {
                "Server_name", "Nome do Servidor ou IP:"
            }, {
                "ScanBox", "ScanBox:"
            }, {
                "_NewScanBox", "Novo ScanBox"
            }, {
                "_EditScanBox", "Editar ScanBox"
            }, {
                "Ibex_RSA", "Ibex RSA"
            }, {
                "Scan_Manager", "Gestor do ScanBox"
            }, {
                "Refresh", "Actualizar"
            }, {
                "_Select", "< Seleccionar >"
            }, {
                "Delete", "Eliminar"
            }, {
                "JobName", "Nome do trabalho"
            }, {
                "ScanDate", " Data da Digitaliza\u00E7\u00E3o"
            }, {
                "Pages", "P\u00E1ginas"
            }, {
                "FileType", "Tipo:"
            }, {
                "FileSize", "Tamanho do ficheiro"
            }, {
                "PageSize", "Tamanho da P\u00E1gina"
            }, {
                "Close", "Fechar"
            }, {
                "Add", "Adicionar"
            }, {
                "Edit", "Editar   "
            }, {
                "Server", "Servidor:"
            }, {
                "General", "Geral"
            }, {
                "ScanParameters", "Par\u00E2metros de Digitaliza\u00E7\u00E3o"
            }, {
                "Security", "Seguran\u00E7a"
            }, {
                "ScanBoxName", "Nome do ScanBox:"
            }, {
                "AutomaticCopy", "C\u00F3pia Autom\u00E1tica"
            }, {
                "NetworkPath", "Caminho da Rede:"
            }, {
                "FileType", "Tipo:"
            }, {
                "Passwords", "Palavras-passe"
            }, {
                "_Completed", "Conclu\u00EDdo"
            }, {
                "SecureScanBox", "ScanBox Segura"
            }, {
                "Apply", "Aplicar"
            }, {
                "_ApplicationDisabled", "A liga\u00E7\u00E3o a <> est\u00E1 desactivada."
            }, {
                "_ApplicationNotSupported", "A op\u00E7\u00E3o de digitaliza\u00E7\u00E3o n\u00E3o \u00E9 suportada por <>. Falhou a liga\u00E7\u00E3o."
            }, {
                "_ApplicationVersionNotSupported", "A vers\u00E3o do cliente deixou de ser suportada pelo servidor. Instale uma vers\u00E3o <> mais recente"
            }, {
                "_IncorrectPSW", "Palavra-passe incorrecta. Introduza a palavra-passe novamente"
            }, {
                "_ComunicationError", "Falhou a liga\u00E7\u00E3o a <>."
            }, {
                "_ScanBoxBameAlreadyExist", "O ScanBox <> j\u00E1 existe. Escolha outro nome"
            }, {
                "_ScanBoxNotExist", "O ScanBox foi eliminado por outro utilizador"
            }, {
                "_EnterScanBoxPsw", "Introduza a Palavra-passe do ScanBox"
            }, {
                "_ScanBoxLogin", "In\u00EDcio de sess\u00E3o do ScanBox"
            }, {
                "_DeleteScanJob", "Tem a certeza de que deseja eliminar <>?"
            }, {
                "__DeleteScanBox", "Tem a certeza de que deseja eliminar o ScanBox <>"
            }, {
                "_ScanBoxAlreadyExists", "O ScanBox <> j\u00E1 existe. Escolha outro nome"
            }, {
                "SaveProcess", "Guardar o Processo"
            }, {
                "_Unknown Error", "Detectado um erro de comunica\u00E7\u00E3o"
            }, {
                "_UnknownStatus", "Detectado um erro de comunica\u00E7\u00E3o"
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
                "OutputColor", "OutputColor"
            }, {
                "ScanResolution", "ScanResolution"
            }, {
                "2SidedOriginal", "2SidedOriginal"
            }, {
                "OldPasswords", "Palavras-passe Antigas"
            }, {
                "NewPasswords", "Novas Palavras-passe"
            }, {
                "VerifyPasswords", "Verificar Novas Palavras-passe:"
            }
        };
        // Assigned after every row is in place. Keys missing here defer to any parent bundle, and
        // if none defines them, lookups throw MissingResourceException.
        contents = as;
    }
}
