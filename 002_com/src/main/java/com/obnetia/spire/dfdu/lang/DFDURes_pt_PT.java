/*
 * Supplies the European Portuguese text for the firmware upgrade wizard: step titles, button
 * labels, welcome lines, screen prompts, error messages and device names, each stored under a
 * fixed string key. ResourceBundle.getBundle picks this class when the requested locale is pt_PT,
 * and getString then returns the value for a key. For example, getString("Cancel") yields
 * "Cancelar". Keys missing here are looked up in a parent bundle, if one exists.
 */
package com.obnetia.spire.dfdu.lang;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle leaves one task to this subclass, which is to return the key/value table from
 * getContents. The base class does the rest: it turns the table into a map on first lookup,
 * answers getString and getKeys, and handles the fallback to a parent bundle.
 */
public class DFDURes_pt_PT extends ListResourceBundle {
  /**
   * Each row is {key, text}. The array is created as String[][] but typed Object[][], so storing a
   * non-String element into it would throw ArrayStoreException. Several messages are split across
   * consecutive keys, with the first half ending mid-sentence, as in W6_/W61_, SPD2_/SPD21_,
   * AD_21_/AD_211_ and F2_/F21_. Some values hold "\n" line breaks. UP_E4_, UP_E6_, UP_E8_ and
   * UP_E9_ contain the literal markers #### and ZZZ, and nothing in this class replaces them. X0_
   * holds two quote characters, not an empty string.
   */
  static final Object[][] contents = new String[][] {
        {"DeviceFirmwareDownload_","Utilitário de Actualização do Firmware" },

        {"Welcome_" ,"Bem-vindo" },
        {"ShowPrinterData_", "Mostrar Dados da Impressora" },
        {"SelectUpgradeFile_", "Seleccionar Ficheiro de Actualização" },
        {"AnalyzeData_", "Analisar Dados" },
        {"UpgradePrinter_", "Actualizar Impressora" },
        {"Finish_", "Concluir" },

        {"BackButton", "< Anterior" },
        {"NextButton", "Seguinte >" },
        {"UpgradeButton", "Actualizar >" },
        {"FinishButton", "Concluir" },
        {"OK", "OK" },
        {"Cancel", "Cancelar" },

        {"W1_", "Bem-vindo ao Utilitário de Transferência de Firmware do Dispositivo." },
        {"W11_", "Utilize este utilitário para:" },
        {"W2_", "Apresentar os dados de firmware da impressora actuais" },
        {"W3_", "Enviar o novo ficheiro de actualização do firmware" },
        {"W4_", "Comparar as actuais e as novas informações de firmware" },
        {"W5_", "Actualizar o firmware da impressora" },
        {"W6_", "Certifique-se de que a aplicação Color Server está fechada" },
        {"W61_", "antes de continuar com o processo de actualização." },
        {"W7_", "Clique em Seguinte para iniciar o processo." },

        {"SPD1_", "Informações do firmware actual da impressora:" },
        {"SPD2_", "Clique em \"Seguinte\" se pretender continuar com a actualização do firmware" },
        {"SPD21_", "ou em \"Cancelar\" para abortar a acção." },
        {"SPD_E1_", "O Controlador da Copiadora não respondeu. Forçar uma tentativa de transferência?" },

        {"SUF1_", "Seleccione o ficheiro de firmware a carregar:" },
        {"SUF2_", "Procurar..." },

        {"AD1_", "Aguarde enquanto o ficheiro de firmware é analisado:" },
        {"AD2_", "A analisar o ficheiro:" },

        {"AD1_E1_", "Ficheiro de actualização de firmware ilegal. Utilize apenas o ficheiro disponibilizado pelo fornecedor do dispositivo." },
        {"AD1_E2_", "Erro geral. Não é possível ler o ficheiro de actualização de firmware. Verifique as permissões de acesso do ficheiro e tente novamente." },

        {"AD_21_", "Comparar o ficheiro de actualização com as informações do firmware " },
        {"AD_211_", " actual da impressora: " },
        {"AD_22_", "Clique em \"Actualizar\" para actualizar o firmware da impressora ou " },
        {"AD_221_", "em \"Cancelar\" para abortar a acção." },

        {"UP1_", "Aguarde enquanto o firmware da impressora é actualizado:" },

        {"UP_E1_", "Falha na transferência. Código 70101. Não foi possível concluir a transferência porque o modo de transferência foi proibido. Contacte a assistência." },
        {"UP_E2_", "Falha na transferência. Código 70102. Não foi possível concluir a transferência devido a um ID incompatível. Verifique o ficheiro de transferência e tente novamente." },
        {"UP_E3_", "Falha na transferência. Código 70103. Não foi possível concluir a transferência porque o Controlador da Copiadora está ocupado. Tente novamente mais tarde." },
        {"UP_E4_", "Falha na transferência. Código ####. Não foi possível concluir a transferência devido ao erro de soma de verificação \"ZZZ\". Verifique o ficheiro de transferência e tente novamente. Desligue e volte a ligar o sistema e tente novamente." },
        {"UP_E5_", "Falha na transferência. Código 71106. Não foi possível concluir a transferência devido a um ID incompatível. Verifique o ficheiro de transferência, desligue e volte a ligar o sistema e tente novamente." },
        {"UP_E6_", "Falha na transferência. Código ####. Não foi possível concluir a transferência devido ao erro de escrita na ROM \"ZZZ\". Desligue e volte a ligar o sistema e tente novamente." },
        {"UP_E7_", "Falha na transferência. Código 70108. Não foi possível concluir a transferência devido à ocorrência de um erro. Desligue e volte a ligar o sistema e tente novamente." },
        {"UP_E8_", "Falha na transferência. Código ####. Não foi possível concluir a transferência devido à ocorrência do erro \"ZZZ\". Desligue e volte a ligar o sistema e tente novamente." },
        {"UP_E9_", "Erro desconhecido. Código ####. Contacte a assistência." },

        {"DFDU_E1_", "Ocorreu um erro no Utilitário de Actualização do Firmware." },

        {"DFDU_E2_", "Não é possível aceder às informações de firmware da impressora.\n Verifique se a impressora está pronta e se o cabo de comunicação está ligado correctamente." },
        {"DFDU_E3_", "O ficheiro poderá ser ilegal ou poderão faltar informações no respectivo cabeçalho.\n Verifique se o ficheiro é válido e tente novamente." },
        {"DFDU_E4_", "Não é possível ler o ficheiro. Verifique se o ficheiro é válido e tente novamente." },
        {"DFDU_E5_", "Foi encontrado um erro do sistema operativo." },

        {"DFDU_E6_", "Existe um erro nas comunicações.\n Verifique se a impressora está pronta e se o cabo de comunicação está ligado correctamente." },

        {"DFDU_E7_", "Os serviços de rede estão actualmente indisponíveis." },
        {"DFDU_E8_", "Esta versão da aplicação de sockets do Windows não é suportada." },
        {"DFDU_E9_", "O processo não pode ser executado.\n Está a ser actualmente executado outro processo da aplicação de sockets do Windows." },
        {"DFDU_E10_", "O processo não pode ser executado.\n A aplicação de sockets do Windows está a executar o número máximo de processos." },
        {"DFDU_E11_", "Ocorreu um erro da aplicação de sockets do Windows devido a um endereço inválido." },

        {"X0_", "\"\"" },
        {"X1_", "Controlador da Copiadora" },
        {"X2_", "IOT" },
        {"X3_", "Finalizador" },
        {"X4_", "Scanner" },
        {"X5_", "DADF" },
        {"X6_", "FAX" },

        {"F1_", "A actualização de firmware foi concluída com êxito." },
        {"F2_", "Clique em \"Concluir\" para fechar este assistente. Será impressa uma página de teste da próxima vez " },
        {"F21_", "que a aplicação Spire for iniciada." },
        {"F3_", "Clique em \"Cancelar\" para fechar este assistente sem imprimir uma página de teste da próxima vez " },
        {"F31_", "que a aplicação Spire for iniciada." }
    };

  /**
   * Called by ListResourceBundle when the table is first needed. A null key or null value in any
   * row makes that load throw NullPointerException. If a key appeared twice, the later row would
   * overwrite the earlier one in the lookup map.
   */
  public Object[][] getContents() {
    // Hands back the shared static array itself rather than building a new one. The base class
    // reads it into its own lookup map, so getString answers come from that map and not from this
    // array on every call.
    return contents;
  }
}
