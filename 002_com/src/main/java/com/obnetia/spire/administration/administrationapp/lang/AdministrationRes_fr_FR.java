/*
 * Supplies the French (France) wording for the administration application as one fixed table of
 * key and text pairs. The table covers panel titles, preference pages, the configuration wizard,
 * backup and restore messages, network, security, server information, color tables and JDF
 * settings. All of that data sits in the static contents array, built once when the class is
 * initialised. getContents hands back that same array on each call, so nothing is computed at
 * lookup time and any wording change is an edit to one row.
 */
package com.obnetia.spire.administration.administrationapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Keeps no instance state: every instance returns the one static table, so extra instances add no
 * copies of the text. Only the right-hand strings are French. The left-hand keys stay as written,
 * including spellings such as NectButton, Confuguration_Type1 and Recovery_Panel15, because
 * changing a key changes which string a lookup must ask for. Keys that differ only by case or by a
 * trailing underscore, such as hours, Hours and Hours_, are different strings and so separate
 * entries, each needing its own row.
 */
public class AdministrationRes_fr_FR extends SpireResourceBundle
{
    /**
     * Each row is {key, text}, with index 0 the key and index 1 the French value. Several keys
     * occur twice, sometimes with different text: JDFKey maps to "JDF/JMF" and later to "Sorties
     * JDF", and DeleteFromStorage_ has two wordings. Which row wins is decided by how
     * SpireResourceBundle reads the table, so a wording edit has to be made to both rows to be
     * sure it shows. Values keep their exact spacing and escapes, such as the leading space in "
     * Max. : ", the open parenthesis in "(mis à jour le " and the \n line break inside
     * DeleteNow_Msg.
     */
    static final Object[][] contents = new String[][] {
         {"AdministrationKey", "Administration"},
         {"ServerSetupKey", "Configuration du serveur"},
         {"NetworkSetupKey", "Configuration du réseau"},
         {"RemoteToolsSetupKey", "Configuration à distance des outils"},
         {"SecurityKey", "Sécurité"},
         {"SystemDisksKey", "Disques système"},
         {"RenamePPDKey", "Renommer le PPD"},
         {"ConfigurationBackupKey", "Sauvegarde de la configuration"},
         {"CalibrationDeviceKey", "Périphérique de calibrage"},
         {"PreferencesKey", "Préférences"},
         {"LocalizationKey", "Localisation"},
         {"PreRIPPreviewKey", "Prévisualisation de pré-rastérisation"},
                                   {"GeneralDefaultsKey", "Paramètres par défaut généraux"},
         {"PrintQueueManagerKey", "Gestionnaire de la file d'attente d'impression"},
         {"CalibrationDeviceKey", "Périphérique de calibrage"},
         {"ScanManagementKey", "Numérisation"},
         {"ColorKey", "Couleur"},
         {"MessagesKey", "Messages"},

                                        {"ViewConfigurationKey", "Afficher la configuration"},
                           {"PaperstockMatchingRulesKey", "Règles de correspondance du stock de papier"},

                                        //-- Configuration Wizard ----------------------------------------
                                        {"ConfigurationTypeKey", "Type de configuration"},
                                        {"RecoveryKey", "Récupération"},
                                        {"ConfigurationCompletedKey", "Configuration terminée"},


             //-- Preferences ----------------------------------------
             {"JDFKey", "JDF/JMF"},
             {"PrintingModesKey", "Modes d'impression"},

             {"DeletionPolicyKey", "Suppression automatique des travaux"},
             {"StorageManagementKey", "Gestion du stockage"},

             {"DeleteFromStorage_", "Supprimer automatiquement les travaux du dossier de stockage :"},
             {"After", "après"},
             {"hours", "heures"},
             {"DeleteFrozenJobs_", "Supprimer les travaux 'bloqués' au bout de"},
             {"Hours_", "heures"},
             {"FrozenJobs_", "Travaux bloqués"},

                                 //Tray Switching Group
             {"Auto_Tray_Switching", "Commutation automatique de bac"},
             {"E_Auto", "Activer l'utilisation automatique de bac :"},
             {"Tray", "Bac"},
             {"Paper_Tray_priority", "Priorité du bac à papier :"},

             {"Changes_take_effect_after_application", "Les modifications prendront effet une fois que l'application aura été redémarrée."},
             {"Printer_Color_Mode", "Mode de rendu de l'imprimante"},
             {"printing_mode", "Activer le mode d'impression 'couleur mélangée' des imprimantes."},
                                        {"Job_Title_Recognition", "Reconnaissance du titre de travail"},
                                        {"Use_Postscript_Internal_name", "Utiliser le nom Postscript interne"},
                                        {"Use_files_name", "Utiliser le nom de fichier (utiliser lors de l'impression via LPR)"},

             //-- Administration --------------------------------------------------------------------------------
             {"ServerInfo", "Infos du serveur"},
             {"NetworkSetup", "Configuration du réseau"},
             {"ServerResources", "Ressources du serveur"},
                                        {"ColorTables", "Tables des couleurs"},
             {"ImpositionTemplates", "Modèles d'imposition"},
             {"PaperSets", "Jeux de papier"},
                         {"JDF_Outputs", "Sorties JDF"},
             {"Create_JDF_Outputs", "Créer des sorties JDF"},
                         {"Create_JDF_Outputs_All_jobs", "Tous les travaux"},
             {"Create_JDF_Outputs_Only_source_JDF_jobs", "Les travaux JDF source uniquement"},
             {"Target_Path_", "Chemin d'accès :"},
             {"JDF_Report", "Rapport JDF"},
             {"Create_JDF_Report", "Créer un rapport JDF"},
             {"JMF_signals_for_job_status", "Signaux JMF pour l'état du travail"},
             {"Send_JMF_signals", "Envoyer des signaux JMF"},
             {"HTTP_URL_", "URL http :"},

                 //-- Default Paper Size --------------------------------------------------------------------------------
                                                                 {"DefaultPaperSize_MSG", "les modifications seront appliquées uniquement aux nouveaux travaux importés/spoulés"},
                                 //-- Configuration Wizard --------------------------------------------------------------------------------
                                {"ConfigurationDialogTitle", "Assistant de configuration"},
                                {"FinishButton", "Terminer"},
                                {"BackButton", "< Retour"},
                                {"NectButton", "Suivant >"},
                                {"ConfigurationTypeTitle", "Type de configuration"},
                                {"RecoveryTitle", "Récupération"},
                                {"Settings", "Paramètres"},
                 {"Save", "Enregistrer"},
             {"Cancel", "Annuler"},
                                {"Auto_Adjusted", "Auto-réglé"},
                                {"Automatically", "Calibrage réglé automatiquement sur l'état actuel de l'imprimante."},
             {"Percent_of_Printer", "Config. max. de l'imprimante :"},
             {"Max_", " Max. : "},
             {"Min__", "Min. : "},

                                {"Do_not_use_restore", "Ne pas utiliser l'opération de restauration lors de la mise à niveau de la version précédente 1.0 à la version 3.0."},
                 {"restore_restart", "Les changements prendront effet uniquement après le redémarrage de l'application Spire."},
                 {"OK", "OK"},
                 {"Warning_", " Avertissement :"},
                 {"Select_Restore", "Sélectionner les catégories de restauration"},

             {"Password", "Mot de passe"},
             {"Set_calibration_reminder", "Régler le rappel de calibrage toutes les (heures) : "},
             {"Calibration_Reminder", "Rappel de calibrage"},
             {"Calibration_Method", "Mode de calibrage"},
             {"Target", "Cible"},
             {"Auto_Adjusted", "Auto-réglé"},
                                {"Advanced_", "Avancé..."},

                                {"Emulations", "Émulations"},
                                {"Device_Link", "Lien périphérique"},
             {"CSA", "CSA"},

                                {"Automatic_Screening", "Tramage automatique"},
                                {"LW_", "LW :"},
                                {"CT_", "CT :"},

             {"auto_screening_msg", "Les modifications prennent effet après le redémarrage."},

                                {"Color_conversion", "Tables de conversion des couleurs"},
                                {"Current_conversion", "Tables des couleurs de la version actuelle"},
                                {"Previous_conversion", "Tables des couleurs de la version précédente"},
             {"Color_conversion_MEG", "Les modifications effectuées ne prendront effet qu'après le redémarrage et uniquement pour un nouveau travail importé."},
             {"suspend_process_queue", "Pour que les nouvelles tables de paramétrage des couleurs prennent effet, la file d'attente de traitement doit être fermée.\nMettez-la en suspens et vérifiez qu'aucun travail n'est en cours de traitement."},
             {"color_table_from_current_to_prev", "Contactez le service clientèle de Xerox pour installer les écrans existants sur le moteur d'impression"},
             {"color_table_from_prev_to_current", "Contactez le service clientèle de Xerox pour installer les nouveaux écrans sur le moteur d'impression"},

             {"Configuration_Backup", "Sauvegarde de la configuration"},
             {"CNF_file_cnf_", "Fichier CNF (*.cnf)"},
             {"_updated_on", "(mis à jour le "},
                 {"Backup_Failed_Please", "Échec de la sauvegarde. Réessayez."},
                 {"Backup_Completed_", "Sauvegarde terminée."},
                 {"Configuration", "Configuration"},

                 {"Some_of_the_restored", "Certains fichiers restaurés existent déjà dans le système.\n Voulez-vous remplacer les fichiers existants ?"},
                                {"Restore_Completed", "La restauration est terminée. Les modifications prendront effet uniquement après le redémarrage de l'ordinateur."},
                 {"Restore_Aborted_", "Restauration interrompue."},
             {"Restore_Failed_Try", "Échec de la restauration. Essayez de restaurer une autre configuration."},
             {"To_", "Vers :"},
             {"Browse_", "Parcourir..."},
             {"Start_Backup", "Lancer la sauvegarde"},
                                {"Restore_Configuration", "Restaurer la configuration"},

             {"From_", "De :"},
             {"Start_Restore", "Lancer la restauration"},

                 {"Default_Paper_Size", "Format de coupe par défaut"},
             {"Size_", "Taille :"},

                                //-- OPI ----------------------------------------
                                {"OPI", "OPI"},
                                {"Enable_OPI_Spire", "Activer le support d'OPI Spire"},
                                {"Support_Helios_Server", "Helios Server pris en charge"},
                                {"Disable_OPI_Spire", "Désactiver la prise en charge d'OPI Spire"},

                                {"Default_Archive_Path", "Chemin d'archivage par défaut"},
                                {"Archiving_Path_", "Chemin d'archivage :"},

                                {"Custom_Paper_Function", "Fonction personnalisée de papier"},
                                {"Cache_global_VI_elements", "Cacher les éléments VI globaux"},
                                {"Always_cache_global_VI_elements", "Toujours cacher les éléments VI globaux"},
                                {"On_", "Activé"},
                                {"Off_", "Désactivé"},

                                {"OCT_Offset_between_jobs", "OCT Offset entre travaux"},
             {"Stacker_palette_offset_between_jobs", "Décalage de la palette de l'empileuse entre travaux"},
             {"Units", "Unités"},
             {"Millimeters", "Millimètres"},
             {"Inches", "Pouces"},

                                {"Language", "Langue"},
                 {"You_must_shut_down", "Vous devez éteindre et redémarrer votre ordinateur pour que les nouveaux paramètres prennent effet."},

             {"Alert_Messages", "Messages d'alerte"},
             {"Launch_Alerts_window", "Lancer la fenêtre Alertes automatiquement dès l'apparition d'une nouvelle erreur."},
             {"Launch_Alerts_window1", "Lancer la fenêtre Alertes uniquement lors de la sélection par l'utilisateur"},

             {"Accounting_Log_Setup", "Configuration du journal des tâches"},
             {"Overwrite_messages", "Écraser des messages postérieurs à :"},
             {"_Max_", "%, Max : "},
             {"Min_", "Min. : "},
             {"days", "jours"},
             {"Clear_Log_Now", "Effacer le journal maintenant"},

             {"Message_Viewer_Log", "Configuration du journal d'affichage des messages"},

             {"IPX_Printing", "Impression IPX"},
             {"Tree_", "Arborescence :"},
             {"Change_Settings_", "Modifier les paramètres..."},
             {"Context_", "Contexte :"},
             {"Branch_", "Dérivation :"},

             {"TCP_IP", "TCP/IP"},
             {"IP_Address", "Adresse IP :"},
             {"Subnet_Mask", "Masque de sous-réseau :"},
             {"Default_Gateway", "Passerelle par défaut :"},
             {"Preferred_DNS_Server_", "Serveur DNS souhaité :"},
             {"Alternate_DNS_Server_", "Autre serveur DNS :"},

             {"Apple_Talk_Setup", "Configuration Apple Talk"},
             {"The_System_will", "Le système apparaît en zone :"},

             {"PS_Preview", "Prévisualisation PS"},
                                {"When_closing_the", " Lors de la fermeture de la fenêtre de prévisualisation d'Adobe Acrobat"},
             {"Save_file_as_PDF", "Enregistrer le fichier en PDF"},
             {"Return_to_the", "Retourner au fichier PS d'origine"},

                                {"VI_Job_Preview", "Prévisualisation du travail VI"},
             {"Number_of_booklets", "Nombre de livrets pour la prévisualisation de pré-rastérisation :"},

                                {"Job_Batching_Policy", "Préférences de Job Batching"},
             {"Enable_Job_Batching", "Activer Job Batching"},
             {"Disable_Job_Batching", "Désactiver Job Batching"},

                                {"Held_Jobs_Policy", "Préférences des travaux suspendus"},
             {"Hold_jobs_with_missing_resources", "Suspendre travaux avec ressources manquantes"},
             {"Bypass_held_jobs", "Dériver les travaux en attente"},
             {"Don_t_bypass_held", "Ne pas dériver les travaux en attente"},

             //-- Outils --------------------------------------------------------------------------------

                                {"Remote_Tools_Setup", " Configuration des outils à distance"},

             {"Enable_RemoteAdmin", "Activer le service RemoteAdmin"},
             {"Enable_RemoteDesktopConnections", "Activer les connexions Bureau à distance"},

                                {"RemoteAdminWARNING", "AVERTISSEMENT : l'exécution de l'administration à distance sans définir de mot de passe présente un risque élevé de sécurité ! Avant d'avoir défini un mot de passe, l'administration à distance n'accepte aucune connexion entrante."},

                                {"Web_Connect_Setup", " Configuration de la connexion Internet"},
             {"Enable_Web_Viewer", "Activer WebViewer"},

                                {"Remote_WorkspaceSetup", "Configuration de l'espace de travail à distance"},
             {"Enable_Remote_Connection", "Activer la connexion à distance"},
             {"Connection_Status", "État de la connexion :"},
             {"Clients_Are_Connected", "les clients ne sont pas connectés"},

             {"Logoff_Auto", "Déconnexion automatique au bout de"},
             {"Hours", "heures"},

             {"Changes_take_effect_after_application_restart", "Les modifications prendront effet une fois que l'application aura été redémarrée."},

                                {"Remote_Connection_Viewer", "Affichage des connexions à distance..."},

                                //-- Tool Properties --------------------------------------------------------------------------------

             {"Password_is_incorrect", "Le mot de passe est incorrect"},
             {"Press_Apply_button", "Vous devez appuyer sur le bouton Appliquer avant de poursuivre"},

             //-- Login --------------------------------------------------------------------------------
             {"Passwords", "Mots de passe"},
             {"Password_", "Mot de passe :"},

             //-- Security --------------------------------------------------------------------------------
             {"Auto_Log_On", "Ouverture de session automatique"},
             {"Administrator_", "Administrateur :"},

             {"Enter_Old_Password_", "Saisir l'ancien mot de passe :"},
             {"Enter_New_Password_", "Saisir le nouveau mot de passe :"},
             {"Verify_New_Password_", "Vérifier le nouveau mot de passe :"},
             {"Apply", "Appliquer"},

             {"Operator_", "Opérateur :"},
             {"Disable_Guest", "Désactiver la connexion hôte"},
             {"The_password_can", "Le mot de passe peut contenir jusqu'à 30 caractères"},

                                {"Disk_Wipe", "Nettoyage de disque"},
             {"Wipe_disk_on_system", "Nettoyer le disque lors de l'arrêt du système"},

             {"Server_Name", "Nom du serveur"},
             {"Host_Name_", "Nom d'hôte :"},
             {"Change_", "Modifier..."},

                                {"Date_Time", "Date et heure"},
             {"Date_", "Date :"},
             {"Time_", "Heure :"},

                 {"System_Disks", "Disques système"},
             {"Allow_minimum_free", "Permettre un espace disque disponible minimum de :"},
             {"MB", "MB"},

             //-- File Chooser --------------------------------------------------------------------------------
             {"Text_file_txt_", "Fichier texte (*.txt)"},
             {"Error", "Erreur"},
             {"Can_t_write_to_file", "Impossible d'écrire sur le fichier "},

             //-- Color Tables --------------------------------------------------------------------------------
                                {"Color_Tables", "Tables des couleurs"},
             {"CMYK_Emulation_Tables", "Tables d'émulation CMJN :"},
             {"RGB_Tables", "Tables RGB :"},
                                {"Destination_Profiles", "Profils de destination :"},
             {"Gradation_Tables_", "Tables de gradation :"},

             {"Test_Page", "Page test"},
             {"Enable_Test_Page", "Activer"},
             {"Calibration_Tables_", "Tables de calibrages :"},

             //-- Imposition Templates --------------------------------------------------------------------------------
             {"Imposition_Templates_", "Modèles d'imposition"},
                                {"Step_Repeat_Cut_Stack", "Copier et répéter/Couper et empiler par défaut :"},
             {"Saddle_Stitch_Perfect", "Encartage/Reliure parfaite par défaut :"},
             {"Step_Repeat_custom_", "Copier et répéter personnalisé :"},

                                {"MailServiceKey", "Service courrier"},
             {"Mail_Service_Setup", "Configuration du service courrier"},
             {"Outgoing_Mail_Server_", "Serveur courrier sortant :"},
             {"Attachment_Max_Size_", "Taille max. des pièces jointes :"},
             {"_KB_", "[Ko]"},
             {"Administrator_Email_Address_", "Adresse électronique administrateur :"},
             {"Authentication_Level_", "Niveau d'authentification :"},
             {"Anonymous", "Anonyme"},
             {"Basic_", "De base :"},
             {"User_ID_", "ID utilisateur :"},
             {"Password_", "Mot de passe :"},
             {"Min256", "(Min. : 256 )"},

             {"Cut_Stack_custom_", "Coupe et empilage personnalisés :"},
             {"Saddle_Stitch_custom_", "Encartage personnalisé :"},
             {"Perfect_Bounds_custom", "Collage parfait personnalisé :"},

                                //-- Main Frame --------------------------------------------------------------------------------
             {"Date", "Date"},
             {"EEEE_MMM_d_yy", "EEEE MMM d yy"},
             {"hh_mm_a", "hh:mm a"},


                //-- ServerInfo --------------------------------------------------------------------------------
             {"Server_Info", "Infos du serveur"},
             {"Station_Host_Name_", "Nom d'hôte de la station :"},
             {"Creo_Version_", "Version Creo :"},
                 {"Installation_Date_", "Date d'installation :"},
             {"Language_", "Langue :"},
                 {"Measurement_Units_", "Unités de mesure :"},
                 {"Station_Name_", "Nom de la station :"},
                 {"Disk_Threshold_Value_", "Valeur du seuil du disque :"},
                 {"Default_Archive_Path_", "Chemin d'archivage par défaut :"},
                 {"License_", "Licence :"},
                 {"Kit", "Kit"},

                 {"Server_HW", "Configuration matérielle du serveur"},
                 {"Total_Physical_Memory", "Mémoire physique totale (K) :"},
                 {"Total_Pagefile_Space", "Espace total de Pagefile (K) :"},

                 {"VirtualMemory", "Mémoire virtuelle"},
                 {"Total_Virtual_Memory", "Mémoire virtuelle totale (K) :"},
                 {"Disk_", "Numéro du disque"},

                 {"GB", " Go"},
                 {"Free_size_", "Espace disponible : "},
                 {"Printer_Disk_Total", "Disque de l'imprimante : taille totale : "},
                 {"User_Disk_Total_size_", "Disque utilisateur : taille totale : "},

                 {"Revision_", "Révision : "},
                 {"CompLevel_", "Niveau de comp. : "},

                //-- Network Setup--------------------------------------------------------------------------------
                {"Network_Setup", "Configuration du réseau"},
                {"Network_Interface", "Carte de l'interface réseau :"},
                {"Yes", "Oui"},
                {"Enable_DHCP_", "Activer DHCP :"},
                {"No", "Non"},
                {"IP_Address_", "Adresse IP :"},
                {"Subnet_Mask_", "Masque de sous-réseau :"},
                {"Default_Gateway_", "Passerelle par défaut :"},
                {"Apple_Talk_Zone_", "Zone Apple Talk :"},
                {"IPX_Tree_Name_", "Nom de l'arborescence IPX  :"},
                {"Context_Name_", "Nom du contexte IPX  :"},

                //-- Server Resourcess------------------------------------------------------------------------------------------
                {"Server_Resources", "Ressources du serveur"},
                {"Virtual_printers_", "Imprimantes virtuelles :"},
                {"published_", "Publiées : "},
                {"Downloaded_Fonts_", "Polices téléchargées :"},
                {"Latin_Fonts_", "Polices Latin :"},

                //-- recovery------------------------------------------------------------------------------------------
                {"Confuguration_Type1", "Choisissez le mode de configuration du système :"},
                {"Confuguration_Type2", "Sélectionner Première configuration afin de définir le système local"},
                {"Confuguration_Type2_", "paramètres pour la première fois."},
                {"Confuguration_Type3", "Sélectionnez la récupération de la configuration du DFE pour essayer de récupérer"},
                {"Confuguration_Type3_", "configuration du système à partir de la sauvegarde."},
                {"Confuguration_Type4", "Première configuration"},
                {"Confuguration_Type5", "Récupération de la configuration du DFE"},

                {"Recovery_Message", "Sélectionnez le chemin de sauvegarde."},
                {"Recovery_Panel1", "Sélectionnez la sauvegarde pour restaurer la configuration système à partir de la configuration par défaut "},
                {"Recovery_Panel2", "Sauvegarder le chemin sur le DFE ou naviguer vers un autre chemin de sauvegarde,"},
                {"RecoveryPanel", "Chemin de sauvegarde par défaut manquant."},
                {"Recovery_Panel3", "puis sélectionner Sauvegarde."},
                {"Recovery_Panel4", "Configuration par défaut (mise à jour le"},
                {"Recovery_Panel15", "Configuration par défaut "},
                {"Recovery_Panel5", "Sélectionner la configuration"},
                {"Recovery_Panel7", "Lancer la récupération"},
                {"Kanji_Fonts_", "Polices Kanji :"},
             {"Parameter_", "Paramètre"},
             {"Priority1_", "Priorité 1"},
             {"Priority2_", "Priorité 2"},
                         {"DefaultSettings_", "Paramètres/déf."},
             {"Media_Type_Name", "Type"},
             {"X_dimension*Y_dimension", "Format"},
             {"Color_Type_Name", "Couleur"},
             {"Weight", "Grammage"},
                         {"Front_side_coating*Back_side_coating", "Couche"},
             {"Finish", "Finition du stock"},
             {"Grain", "Direction du grain"},
             {"Modulus", "Module"},
             {"Drilled", "Perforé"},
             {"undefined", "indéfini"},

                         {"Calibration_Device", "Périphérique de calibrage"},
                         {"Spectrophotometer","Spectrophotomètre"},
                         {"Densitometer","Densitomètre"},
                         {"externalCalibrationDevice","Utiliser un périphérique de calibrage externe"},
             {"printingPolicy", "Préférences d'impression"},
             {"finishingOptionText", "Lorsque l'option de finition sélectionnée n'est pas disponible :"},
             {"printJobToBest", "imprimer le travail avec la meilleure option de finition disponible"},

                                //--Scan Managment Properties --------------------------------------------------------------------------------
                                {"ScanManagementText_", "Autoriser ScanBox Manager à contrôler l'accès pour :"},
                                {"DeletionPolicyKey", "Suppression automatique des travaux"},
                                {"AdminOnly_", "Administrateur uniquement"},
                                {"AllUsers_", "Tous les utilisateurs"},
                                {"DeleteScanJobsAfter_", "Supprimer les travaux de numérisation après"},
                                {"DeleteNow_", "Supprimer maintenant"},
                                {"DeleteNow_Msg", "Tous les travaux numérisés actuels sur le disque Spire vont être supprimés.\nChoisissez OK pour supprimer les travaux ou Annuler pour abandonner."},
                                {"RemoteAccess_", "Accès distant"},
                                {"EnableConnections_", "Activer les connexions Application de numérisation à distance"},
                                {"StorageManagementKey", "Gestion du stockage"},
                                {"DeleteFromStorage_", "Supprimer automatiquement le travail du dossier de stockage au bout de"},
                                {"DeleteFrozenJobs_", "Supprimer les travaux 'bloqués' au bout de"},
                                {"Hours_", "heures"},
                                {"FrozenJobs_", "Travaux bloqués"},

                //-- JDF Properties--------------------------------------------------------------------------------
                {"JDFKey", "Sorties JDF"},
                {"JDF_Outputs", "Sorties JDF"},
                {"Create_JDF_Outputs", "Créer des sorties JDF"},
                {"Target_Path_", "Chemin d'accès :"},

                {"DefaultPaperSize_MSG", "les modifications seront appliquées uniquement aux nouveaux travaux importés/spoulés"},

                                //'--Configurtion properties' -----------------------------------------------------------------------
                 {"View_Configuration", "Afficher la configuration"},
                 {"Export", "Exporter"},
                 {"Print", "Imprimer"}
         };


     /**
      * Returns the table typed as Object[][], but the array behind it was created as String[][],
      * so the runtime checks every store into a row. Putting a non-String such as an Integer into
      * a row through this reference throws ArrayStoreException, while replacing one String with
      * another succeeds. The values "EEEE MMM d yy" and "hh:mm a" are pattern letters in the
      * java.text.SimpleDateFormat style: full weekday name, short month, day and two-digit year,
      * then 12-hour hour, minutes and AM/PM marker. Those letters have to stay as they are rather
      * than be translated.
      */
     public Object[][] getContents()
     {
         // No copy is made: every call returns the same array object, and its rows are plain
         // arrays whose entries can be reassigned. The final modifier only fixes the field's
         // reference, not the contents. So a caller that sets contents[0][1] (currently
         // "Administration") to another string changes that text for every later caller that loads
         // this class through the same class loader. Two callers therefore see each other's edits,
         // and a caller that needs its own changed text should copy the rows first.
         return contents;
     }
}
