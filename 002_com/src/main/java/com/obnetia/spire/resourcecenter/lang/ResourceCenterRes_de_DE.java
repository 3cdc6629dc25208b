/*
 * Supplies German (Germany) display text for the resource center screens as a fixed table of key
 * and value pairs. The only state is the static contents array, which is built once when the class
 * is initialised and handed out unchanged by getContents. Entries are grouped by the screen or
 * action that uses them. Several keys appear more than once, some with different values. Which
 * occurrence a lookup returns is decided by the base class when it reads the array, so a
 * maintainer changing a string should change every occurrence.
 */
package com.obnetia.spire.resourcecenter.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The class name ends in the de_DE locale suffix that Java resource bundle lookup appends to a
 * base name, so keeping that suffix matters if the bundle is found by locale rather than by direct
 * reference. The class holds no instance state. Every instance shares the one static table.
 */
public class ResourceCenterRes_de_DE extends SpireResourceBundle {

    static final Object[][] contents = new String[][] {
        // %%[LOC_BEGIN]%%
        // //////////////////////////////
        // JobTicketGuiPkg
        // ////////////////////////////////

        { "_Resources", "/Resources/ResourcesCenterGui.xml" },
        { "Resource_", "Ressource: " },
        { "Close", "Schließen" },
        { "Create_Instance", "Fall erstellen" },
        { "Duplex", "Duplex" },
        { "Simplex", "Simplex" },
        { "Rotated", "Gedreht" },
        { "HTH", "HTH" },
        { "HTT", "HTT" },
        /**
         * ImportElementsAction
         */

        { "Imposition_Template", "Ausschießvorlage nicht initialisiert." },
        { "Error_init_Imposition", "Initialisierungsfehler Standbogenmuster." },
        { "Imposition_Template1", "Ausschießvorlage existiert bereits." },
        { "Imposition_Template2", "Ausschießvorlage nicht gefunden" },
        { "Imposition_Template3", "Ausschießvorlage - Standardname" },
        { "Imposition_Template4", "Ausschießvorlage beschädigt" },
        { "Unknown_Error", " Unbekannter Fehler" },

        /*
         * ImportVIElementsFrame
         */
        /** --------Buttons-------------- */
        { "Cancel", "Abbrechen" },
        { "Import", "Importieren" },
        { "lock_job_ticket", "Job-Ticket sperren" },
        /** --------Labels--------------- */
        { "Method_", "Methode:  " },
        { "Imposition_Template_", "Ausschießvorlage: " },
        { "Imposition_Layout_", "Ausschieß-Layout: " },
        { "Locked_Templates_", "Gesperr. Vorlag.: " },
        { "Date_", "Datum: " },
        { "Rows_", "Zeilen: " },
        { "Columns_", "Spalten: " },

        // /////////////////////////////////////////////////////
        /**
         * DeleteImpositionAction
         */
        { "Are_you_sure_to_want", "Sind Sie sicher, dass Sie das folgende Objekt löschen möchten: " },
        { "Message", "Meldung" },
        { "Are_you_sure_to_want1", "Endgültig Löschvorgang durchführen für " },


        /**
         * RenameImpositionAction
         */
        { "Rename", "Umbenennen" },
        { "Rename_Imposition", "Ausschießvorlage benennen" },
        { "Error", "Fehler" },
        /*
         * ResourceActionListener
         */
        { "SetDefaultFont", "SetDefaultFont" },
        {
          "Unpossible_get",
          "Gruppe von virtuellen Drucckern kann von ResourceDocBean aus nicht abgerufen werden." },

        /***
         * ResourceProperties
         */
        { "ResourceDocBean_", " ResourceDocBean =   " },

        /***
         * ResourceTreeListener
         **/
        { "Resource_Center", "Ressourcenzentrum" },

        // ////////////////////////////////////////////////////////////

        { "Edit", "Bearbeiten   " },
        { "Remove", "Entfernen" },
        { "New", "Neu" },
        { "Yes", "Ja" },
        { "No", "Nein" },
        { "OK", "OK" },
        { "Cancel", "Abbrechen" },

        /**
         * PaperSetEditNameFrame
         */
        { "Paper_Set_Properties", "Papiersatz - Eigenschaften" },
        { "_Type_new_name_", "<Neuen Namen eingeben>" },

        { "Paper_set_", "Papiersatz-Nr." },
        { "The_paper_set_name", "Der Papiersatzname ist bereits vorhanden. Bitte wählen Sie einen anderen Namen" },

        /**
         * PaperSetInformationFrame
         */
        { "Name_", "Name:" },
        { "Size_", "Format:" },
        { "x", "X: " },
        { "y", "Y: " },
        { "Color_", "Farbe: " },
        { "Weight_", "Gewicht: " },
        { "Coat_", "Strich: " },
        { "Type_", "Typ:" },
        { "Not_calibrated", "Nicht kalibriert" },
        { "LEF", "Lange Kante zuerst" },
        { "SEF", "Kurze Kante zuerst" },

        /**
         * PaperSetTableModel
         */
        { "Paper_Set_Name", "Papiersatz-Name" },
        { "Calibration", "Kalibrierung" },
        { "Type", "Typ" },
        { "Weight", "Gewicht" },
        { "Coating", "Beschichtung" },
        { "Color", "Farbe" },

        { "Coated", "Gestrichen" },
        { "Uncoated", "Ungestrichen" },

        /*
         * DeletePaperSetsAction
         */
        { "Are_you_sure_to_want", "Sind Sie sicher, dass Sie das folgende Objekt löschen möchten: " },

        /***
         * PostScriptStockEditorPanel
         */
        { "64_74_gsm", "64-74 g/m²" },
        { "75_105_gsm", "74-105 g/m²" },
        { "106_135_gsm", "106-135 g/m²" },
        { "136_150_gsm", "136-150 g/m²" },
        { "151_220_gsm", "151-220 g/m²" },
        { "221_300_gsm", "221-300 g/m²" },
        { "Paper", "Papier" },
        { "Transparency", "Durchsichtvorlage" },

        // ////////////////////////////////////////////////////////////////////////
        // SpectraElementTablePanel
        // ////////////////////////////////////////////////////////////////////////
        { "NO_VI_E", "NO_VI_E" },
        { "TREE", "TREE" },
        { "Icon", "Symbol" },
        { "Element_Name", "Element-Name" },
        { "System_Name", "Systemname " },
        { "Submitted_Time", "Eingabezeit" },
        { "Size", "Größe" },
        { "Source_File", "Quelldatei" },
        { "Feed_Direction", "Einzugsricht." },

        // ////////////////////////////////////////////////////////////////////////
        // VirtualElementButtonsPanel
        // ////////////////////////////////////////////////////////////////////////
        { "up_folder", "up_folder" },
        { "new_folder", "new_folder" },
        { "list_view", "list_view" },
        { "thumb_view", "thumb_view" },
        { "VPS", "VPS" },
        { "PPML", "PPML" },
        { "VIPP", "VIPP" },
        { "Archive", "Archivier." },
        { "Delete", "Löschen" },

        // ////////////////////////////////////////////////////////////////////////
        // VirtualElementDownPanel
        // ////////////////////////////////////////////////////////////////////////
        { "View_", "Ansicht: " },

        // ////////////////////////////////////////////////////////////////////////
        // VirtualElementInfoPanel
        // ////////////////////////////////////////////////////////////////////////
        { "ChangeViewsAction", "ChangeViewsAction" },
        { "Submited_Time_", "Eingabezeit: " },
        { "Size_", "Format:" },
        { "Source_File_", "Quelldatei: " },
        { "Feed_Direction_", "Einzugsrichtung: " },

        // ////////////////////////////////////////////////////////////////////////
        // NewPrinterFrameEditor
        // ////////////////////////////////////////////////////////////////////////
        { "NewPrinter", "NewPrinter" },
        { "Error", "Fehler" },

        { "Virtual_printer_name",
          "Virtueller Druckername bereits vorhanden. Wählen Sie einen anderen Namen." },
        { "Please_enter_a_name", "Bitte geben Sie einen Namen für den virtuellen Drucker ein." },
        { "Virtual_printer_name1",
          "Virtueller Druckername bereits vorhanden. Wählen Sie einen anderen Namen." },
        { "OK", "OK" },
        { "Cancel", "Abbrechen" },
        { "Name_", "Name:" },
        { "Based_on_", "Basierend auf:" },

        // ////////////////////////////////////////////////////////////////////////
        // VirtualPrinterOptionsPanel
        // ////////////////////////////////////////////////////////////////////////
        { "Publish_on_the", "Im Netzwerk veröffentlichen" },
        { "Override_PPD", "PPD-Parameter überschreiben" },
        { "Support_dynamic_page", "Unterstützt dynamische Ausnahmeseiten" },
        { "Comments_", "Kommentare:" },
        { "Edit_", "Bearbeiten..." },

        // ////////////////////////////////////////////////////////////////////////
        // VirtualPrinterTabelModel
        // ////////////////////////////////////////////////////////////////////////
        { "CANCEL", "ABBRECHEN" },
        { "Title", "Titel" },
        { "Published", "Veröffentlicht" },
        { "Override_PPD1", "PPD überschreiben " },
        { "Dynamic_page", "Dynamische Seite" },
        { "Comments", "Kommentare" },

        { "isDefault", "isDefault" },
        { "Name", "Name" },
        { "isLocked", "isLocked" },

        // ////////////////////////////////////////////////////////////////////////
        // VirtualPrinterTreeModelObject
        // ////////////////////////////////////////////////////////////////////////
        { "is_Locked_by_another",
          "ist durch einen anderen Benutzer gesperrt. Versuchen Sie es später noch einmal." },
        { "The_virtual_printer", " Der virtuelle Drucker" },

        // ////////////////////////////////////////////////////////////////////////
        // DeleteVPrinterAction
        // ////////////////////////////////////////////////////////////////////////
        { "Are_you_sure_to_want", "Sind Sie sicher, dass Sie das folgende Objekt löschen möchten: " },
        { "virtual_printer", "Virtueller Drucker " },
        { "virtual_printers_", " virtuelle Drucker?" },
        { "Message", "Meldung" },

        // ////////////////////////////////////////////////////////////////////////
        // FontTabelModel
        // ////////////////////////////////////////////////////////////////////////
        { "Type", "Typ" },

        // ////////////////////////////////////////////////////////////////////////
        // FontInformationPanel
        // ////////////////////////////////////////////////////////////////////////
        { "Font_Library_", "Schriftbibliothek: " },
        { "Latin", "Latein" },

        // ////////////////////////////////////////////////////////////////////////
        // DeleteFontAction
        // ////////////////////////////////////////////////////////////////////////
        { "Are_you_sure_to_want", "Sind Sie sicher, dass Sie das folgende Objekt löschen möchten: " },
        { "font_", " Schriftart?" },
        { "fonts_", " Schriftarten?" },
        { "Message", "Meldung" },

        { "Kanji", "Kanji" },

        // ////////////////////////////////////////////////////////////////////////
        // ChangeDefaultFontAction
        // ////////////////////////////////////////////////////////////////////////
        { "Set_as_Default", "Als Standard setz" },

        // ////////////////////////////////////////////////////////////////////////
        // DeleteFontAction
        // ////////////////////////////////////////////////////////////////////////
        { "Delete_font", "Schriftart lösch." },

        // ////////////////////////////////////////////////////////////////////////
        // FontTreePanel
        // ////////////////////////////////////////////////////////////////////////
        { "Total_Fonts_in_List_", "Insgesamt aufgelistete Schriften: " },
        { "Default_Font_", "Standardschrift: " },
        { "Column_", "Spalte: " },

        /**
         * ProcessPrint : DeletePrinterActionProcessPrint
         */
        { "Process_Print", "ProcessPrint" },

        // ////////////////////////////////////////////////////////////////////////
        // FontTreeTableModelObject
        // ////////////////////////////////////////////////////////////////////////
        { "Are_you_sure_you_want", "Sind Sie sicher, dass Sie das folgende Objekt löschen möchten: " },

        /**
         * ChangeDefaultFontAction
         */
        { "font_Changed", "Standardschrift wurde geändert zu" },

        // ////////////////////////////////////////////////////////////////////////
        // AddSpectraElementFrame
        // ////////////////////////////////////////////////////////////////////////

        { "files_type", "Dateityp" },
        { "deleteVP", "Virtuellen Drucker löschen" },
        { "viMessage", "VI-Meldung" },
        { "viMessageContent",
          "Die ausgewählten Komponenten können vielleicht von anderen VI-Jobs benutzt werden. Sind Sie sicher, dass Sie sie löschen  möchten?" },

        // /////////////////////////////////////////////////////////////////////////////
        /**
         * AddColorFrame
         */
        // /////////////////////////////////////////////////////////////////////////////
        { "OK", "OK" },
        { "Cancel", "Abbrechen" },
        { "Add_Color", " Farbe hinzufügen" },
        { "Add_New_Color_", "Neue Farbe hinzufügen: " },
        { "Error", "Fehler" },
        { "Please_Enter_name_for", "Bitte geben Sie für die neue Farbe einen Namen ein." },
        // /////////////////////////////////////////////////////////////////////////////
        // ColorTransformationPanel
        // /////////////////////////////////////////////////////////////////////////////
        { "Import", "Importieren" },
        { "Select_ICC_Profile", "ICC-Profil wählen" },
        { "Select", "Auswählen" },
        { "Source_Profile_", "Quellprofil: " },

        // ///////////////////////////////////////////////////////
        // ColorEmulationImportFrame
        // ////////////////////////////////////////////////////////

        { "Emulation_Name_", "Emulationsname: " },
        { "Please_enter",
          "Bitte geben Sie für das ICC-Profil einen Emulationsnamen ein." },
        { "Error_in_Profile",
          "Fehler im Profil. Farbemulation wurde nicht erstellt." },
        { "Color_Emulation",
          "Farbemulation existiert bereits. Möchten Sie sie ersetzen?" },
        { "Predefined_Profile",
          "Es ist bereits ein Herstellerprofil mit dem gleichen Namen vorhanden. Wählen Sie einen anderen Namen." },

        // ////////////////////////////////////////////////////////////////
        // ColorMediaMappingPanel
        // ///////////////////////////////////////////////////////////////
        { "Media_Color_Mapping", "Zuordnung der Medienfarbe" },
        { "Paper_Color", "Papierfarbe" },
        { "Profile", "Profil" },
        { "Close", "Schließen" },
        {
          "The_selected_paper",
          "Die ausgewählte Papierfarbe wird benutzt. Wenn diese Papierfarbe gelöscht wird, wird sie automatisch ersetzt durch" },
        { "color_", " Farbe?" },
        { "Are_you_sure_to_want", "Endgültig Löschvorgang durchführen für " },

        // ////////////////////////////////////////////////////////////////
        // ColorTransformationPropertiesPanel
        // ///////////////////////////////////////////////////////////////
        { "Profile_Name_", "Profil-Name: " },
        { "Original_", "Original: " },
        { "Created_", "Erstellt: " },
        { "Color_Space_", "Farbraum: " },
        { "Make_Default", "Als Standard" },
        { "Color_Mapping_", "Farbzuordnung..." },
        { "Destination_Profile_", "Zielprofil: " },

        { "CMYK", "CMYK" },
        { "RGB", "RGB" },

        // ////////////////////////////////////////////////////////////////
        // ColorProfileManagerPanel
        // ///////////////////////////////////////////////////////////////
        { "Source_Profile", "Quellprofil" },
        { "Destination_Profile", "Zielprofil" },
        { "Import_Source_ICC", " ICC-Quellprofil importieren" },
        { "Import_Destination", " ICC-Zielprofil importieren" },
        { "Delete", "Löschen" },

        // ////////////////////////////////////////////////////////////////
        // DeleteColorMediaMappingAction
        // ///////////////////////////////////////////////////////////////
        { "Are_you_sure_to_want1", "Sind Sie sicher, dass Sie das folgende Objekt löschen möchten: " },

        // ////////////////////////////////////////////////////////////////
        // DeleteColorTransformAction
        // ///////////////////////////////////////////////////////////////
        {
          "The_selected",
          "Das ausgewählte ICC-Zielprofil wird benutzt. Wenn Sie dieses Profil löschen, wird es automatisch durch das Standardprofil ersetzt. Klicken Sie auf OK, um zu löschen, oder klicken Sie auf Abbrechen." },
        { "_Click_OK_to_delete", ". Klicken Sie auf OK, um zu löschen, oder klicken Sie auf Abbrechen." },
        {
          "The_selected_profile",
          "Das ausgewählte Profil ist ein Standard ICC-Profil. Wenn Sie dieses Profil löschen, wird es automatisch durch das Standardprofil ersetzt." },

        /*
         * ResourceMainTabPane
         */
        { "Virtual_Printers", "Virtuelle Drucker" },
        { "Fonts_", "Schriftarten" },
        { "Imposition_Templates", "Ausschießvorlagen" },
        { "Cached_VI_Elements", "Zwischengespeicherte VI-Elemente" },
        { "Paper_Sets", "Papiersätze" },
        { "Profile_Manager", "Profil Manager" },
        { "Message", "Meldung" },
        { "DFE_Monitor", "DFE Monitor" },
        { "Disk_Usage", "Festplattenbenutzung" },

        /*
         * ResourceMainTabPanePanel
         */
        { "Network_", "Netzwerk" },
        { "Host_Domain", "Host-Domaine:" },
        { "DHCP_Server", "DHCP-Server:" },
        { "Apple_Talk_Zone", "Apple Talk Zone:" },
        { "IPX_Printing", "IPX-Drucken:" },
        { "IPX_Setup", "IPX-Setup:" },
        { "Host_Name", "Host-Name: " },
        { "IP_Address_", "IP-Adresse: " },
        { "User_Disk", "Benutzer" },
        { "Printer_Disk", "Drucker" },
        { "Total_", "Total:" },
        { "Used_", "Benutzt:" },
        { "Free_", "Frei:" },
        { "Enabled", "Aktiviert" },
        { "Disabled", "Deaktiviert" },
        // ////////////////////////////////////////////////////////////////
        // ImportElementsAction
        // ///////////////////////////////////////////////////////////////
        { "Adobe_Acrobat", "Adobe Acrobat" },
        { "Postscript_Files", "Postscript-Dateien" },
        { "All_Files", "Alle Dateien" },
        { "All_Spire_Supported files", "Alle von Spire unterstützten Dateien" },
        { "VI_files", "VI-Dateien" },
        { "GAP_files", "GAP-Dateien" },
        { "image_files", "Bilddateien" },
        { "Virtual_Printer_", "Virtueller Drucker:" },
        { "Open_", "Öffnen" },
        { "Items_", "Elemente" },

        // ////////////////////////////////////////////////////////////////
        // VirtualPrinterMediaMappingPanel
        // ///////////////////////////////////////////////////////////////
        { "Destination_Name", "Zielname: " },
        { "Destination_Profile_", "Zielprofil: " },
        { "add_VP", "Virtuellen Drucker hinzufügen" },
        { "edit_VP", "Virtuellen Drucker bearbeiten" },
        { "Details", "Details" },
        { "template_files", "Vorlagedateien" },

        { "Preview", "Vorschau" },
        { "Mapping_", "Zuordnen" },
        // ////////////////////////////////////////////////////////////////
        // IGENPropEditorPanel
        // ///////////////////////////////////////////////////////////////
        { "IGEN_Media", "Medien" },
        { "IGEN_Weight", "Gewicht" },
        { "IGEN_Coat", "Strich" },
        { "IGEN_Color", "Farbe" },
        { "IGEN_Screen", "Raster" },
        { "Apply_", "Übernehmen" },
        { "size_", "Format: " },

        // /////////////////////////////////////////
        // ProfileManager Description
        // ////////////////////////////////////////
        { "PM_Description_", "Beschreibung:" },
        { "PM_Description_GA", "Professionelles Aussehen für GA." },
        { "PM_Description_GA2", "Professionelles Aussehen für GA, makellosere RGB-Rotwerte." },
        { "PM_Description_COM", "Reine Darstellung für Blau- und Rottöne in CMYK-Emulation für kommerzielle Benutzer." },
        { "PM_Description_COM2", "Wie bei COM, aber zusätzlich modifizierte RGB-Skala für kommerzielle Benutzer." }

        // %%[LOC_END]%%
    };

    /**
     * Returns the key and value table that the base class is expected to read when it builds its
     * lookups. The method runs no logic of its own and does not depend on which instance it is
     * called on.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy. Every call, on any instance, yields
        // the same object. A caller that writes into the returned rows would change the text seen
        // by all later readers of this table.
        return contents;
    }

}
