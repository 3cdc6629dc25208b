/*
 * Supplies Brazilian Portuguese text for the shared GUI utilities as a fixed table of key/value
 * string pairs, returned to the superclass by getContents. The entries cover dialog buttons and
 * titles, month names, short weekday names, file-chooser labels and a date prompt, keyed like the
 * other language tables.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * ListResourceBundle class for: Spire GuiUtils - Portuguese - Brazilian
 * 
 */
public class GuiUtilsRes_pt_BR extends SpireResourceBundle 
{
  /**
   * Each row is {key, Portuguese text}. Because the array's runtime type is String[][], storing a
   * non-String into it throws ArrayStoreException even though the field is typed Object[][].
   * Letters such as ã, ç and á are written directly, so the compiler must read this file with an
   * encoding that holds them. The run from the second "Files_of_type" to the second "Browse"
   * repeats sixteen earlier keys with identical text. The "Error" value keeps its trailing space.
   */
  static final Object[][] contents = new String[][]
  {
      {"OK", "OK"},
      {"No", "Não"},
      {"Yes", "Sim"},
      {"Cancel", "Cancelar"},
      {"Continue", "Continuar"},
      {"Abort", "Abortar"},
      {"Message", "Mensagem"},
      {"Select_an_Option", "Selecionar uma opção"},
      {"Input", "Entrada"},
      {"january", "Janeiro"},
      {"february", "Fevereiro"},
      {"march", "Março"},
      {"april", "Abril"},
      {"may", "Maio"},
      {"june", "Junho"},
      {"july", "Julho"},
      {"august", "Agosto"},
      {"september", "Setembro"},
      {"october", "Outubro"},
      {"november", "Novembro"},
      {"december", "Dezembro"},
      {"sunday", "Dom"},
      {"monday", "Seg"},
      {"tuesday", "Ter"},
      {"wednesday", "Qua"},
      {"thursday", "Qui"},
      {"friday", "Sex"},
      {"saturday", "Sáb"},
      {"Name", "Nome"},
      {"Date", "Data"},
      {"Size", "Tamanho"},
      {"Type", "Tipo"},
      {"Details", "Detalhes"},
      {"Thumbnails", "Miniaturas"},
      {"Files_of_type", "Arquivos de tipo:"},
      {"Look_in", "Procurar em:"},
      {"Open", "Abrir"},
      {"Close", "Fechar"},
      {"Choose", "Selecionar"},
      {"Save","Salvar"},
      {"File_Name","Nome do arquivo:"},
      {"New", "Novo"},
      {"Failed_To_Create_Folder", "Falha ao criar a pasta"},
      {"Error", "Erro "},
      {"Enter_new_folder_name","Digitar nome da nova pasta"},
      {"Create_New_Folder", "Criar nova pasta"},
      {"Archive_job", "Arquivar trabalho"},
      {"PDF2Go", "PDF2GO"},
      {"Insite", "Insite"},
      {"Browse", "Procurar"},
      {"Files_of_type", "Arquivos de tipo:"},
      {"Look_in", "Procurar em:"},
      {"Open", "Abrir"},
      {"Close", "Fechar"},
      {"Choose", "Selecionar"},
      {"Save","Salvar"},
      {"File_Name","Nome do arquivo:"},
      {"New", "Novo"},
      {"Failed_To_Create_Folder", "Falha ao criar a pasta"},
      {"Error", "Erro "},
      {"Enter_new_folder_name","Digitar nome da nova pasta"},
      {"Create_New_Folder", "Criar nova pasta"},
      {"Archive_job", "Arquivar trabalho"},
      {"PDF2Go", "PDF2GO"},
      {"Insite", "Insite"},
      {"Browse", "Procurar"},
        {"select_date","Selecionar data"}
        };
  
  
   /**
    * Hands back the shared static array without copying, so a change made through the result is
    * seen by every instance.
    */
   public Object[][] getContents()
   {
      // Each call returns the same reference.
      return contents;
   }
  
}
