/*
 * Spanish text for the shared dialog strings: button captions, month names, three-letter weekday
 * names, file chooser labels, a four-digit password prompt for secure printing, and network-folder
 * connection errors and labels. Each row pairs a key with its display text, and getContents hands
 * the whole table to callers. The file chooser keys from Files_of_type through select_date appear
 * twice. Both copies carry identical text, for example "InSite" for Insite, so a lookup gets the
 * same string whichever copy it reads.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Keys are not translated, only their text is. For example, 'OK' maps to "Aceptar", and 'Password'
 * and 'password_' are separate keys that both map to "Contraseña:". Editing one of these entries
 * leaves the other unchanged.
 */
public class GuiUtilsRes_es_ES extends SpireResourceBundle {

   /**
    * The table is created as String[][] but typed Object[][]. Each row must remain a {key, text}
    * pair of Strings, because storing any other type into a row throws ArrayStoreException at run
    * time. Because the field is static, every instance of this class shares this one table.
    */
   static final Object[][] contents = new String[][] {
         { "OK", "Aceptar" },
         { "No", "No" },
         { "Yes", "Sí" },
         { "Cancel", "Cancelar" },
         { "Continue", "Continuar" },
         { "Abort", "Anular" },
         { "Message", "Mensaje" },
         { "Select_an_Option", "Seleccione una opción" },
         { "Input", "Entrada" },

         { "january", "Enero" },
         { "february", "Febrero" },
         { "march", "Marzo" },
         { "april", "Abril" },
         { "may", "Mayo" },
         { "june", "Junio" },
         { "july", "Julio" },
         { "august", "Agosto" },
         { "september", "Septiembre" },
         { "october", "Octubre" },
         { "november", "Noviembre" },
         { "december", "Diciembre" },
         { "sunday", "Dom" },
         { "monday", "Lun" },
         { "tuesday", "Mar" },
         { "wednesday", "Mié" },
         { "thursday", "Jue" },
         { "friday", "Vie" },
         { "saturday", "Sáb" },

         { "Name", "Nombre" },
         { "Date", "Fecha" },
         { "Size", "Tamaño" },
         { "Type", "Tipo" },
         { "Details", "Detalles" },
         { "Thumbnails", "Miniaturas" },

         { "Files_of_type", "Archivos de tipo:" },
         { "Look_in", "Buscar en:" },
         { "Open", "Abrir" },
         { "Close", "Cerrar" },
         { "Choose", "Elegir" },
         { "Save", "Guardar" },
         { "File_Name", "Nombre del archivo:" },
         { "New", "Nuevo" },
         { "Failed_To_Create_Folder", "Error al crear la carpeta" },
         { "Error", "Error" },
         { "Enter_new_folder_name", "Escriba un nombre para la carpeta nueva" },
         { "Create_New_Folder", "Crear carpeta nueva" },
         { "Archive_job", "Archivar trabajo" },

         { "PDF2Go", "PDF2GO" },
         { "Insite", "InSite" },

         { "Browse", "Examinar" },
         { "select_date", "Seleccionar fecha" },
         { "Add", "Agregar" },
         { "Delete", "Eliminar" },
         { "Move", "Mover" },
         { "left", "izquierda" },
         { "right", "derecha" },

         { "Files_of_type", "Archivos de tipo:" },
         { "Look_in", "Buscar en:" },
         { "Open", "Abrir" },
         { "Close", "Cerrar" },
         { "Choose", "Elegir" },
         { "Save", "Guardar" },
         { "File_Name", "Nombre del archivo:" },
         { "New", "Nuevo" },
         { "Failed_To_Create_Folder", "Error al crear la carpeta" },
         { "Error", "Error" },
         { "Enter_new_folder_name", "Escriba un nombre para la carpeta nueva" },
         { "Create_New_Folder", "Crear carpeta nueva" },
         { "Archive_job", "Archivar trabajo" },

         { "PDF2Go", "PDF2GO" },
         { "Insite", "InSite" },

         { "Browse", "Examinar" },
         { "select_date", "Seleccionar fecha" },

         { "Password", "Contraseña:" },
         { "Type4Digits", "Escriba una contraseña de 4 dígitos" },
         { "IllegalPassword", "La contraseña no es válida." },
         { "Secure_Printing", "Impresión segura" },

         { "network_error", "Error de red" },
         { "authentication_error", "Error de autenticación" },
         { "selected_path_is_not_legal", "La ruta seleccionada no es un nombre de carpeta válido." },
         { "no_network_provider", "Ningún proveedor de red ha aceptado la ruta de red indicada." },
         { "illegal_user_name", "La contraseña o el nombre de usuario no son válidos. Inténtelo de nuevo." },
         { "selected_folder_not_exists", "La carpeta seleccionada no existe o no se puede acceder a ella." },
         { "user_name_", "Nombre del usuario:" },
         { "password_", "Contraseña:" },
         { "connect_to", "Conectarse con" },
         { "connecting_to", "Conectando con" }
   };

   /**
    * Returns the static array itself rather than a copy. Changing a row through the returned
    * reference therefore alters the text that all later lookups through this class receive.
    */
   public Object[][] getContents() {
      return contents;
   }

}
