/*
 * Provides the Spanish (Spain) display text for the administration application as a fixed table of
 * key and translated-text pairs. The table is built once, when the class is initialised, and is
 * never changed afterwards by this class. The only behaviour is handing that table to the
 * inherited bundle machinery through getContents. Other code then asks for a string by its key.
 * Keys are language-neutral identifiers, so a row's key must match the key that the calling code
 * uses exactly, including case and trailing underscores.
 */
package com.obnetia.spire.administration.administrationapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The _es_ES suffix follows the Java resource-bundle naming scheme: base name, then language "es",
 * then country "ES". The class holds no state of its own beyond the static table. The class name,
 * and the package it sits in, must stay as they are for a name-based lookup of that locale to find
 * this class. Everything else, including how keys are resolved, comes from SpireResourceBundle.
 */
public class AdministrationRes_es_ES extends SpireResourceBundle{

	/**
	 * Each inner array has exactly two elements: the key first, then the Spanish text. The array
	 * is created as String[][] but declared as Object[][], so storing a non-String element into it
	 * at runtime would throw ArrayStoreException. Some values are not prose. "EEEE MMM d yy" and
	 * "hh:mm a" are date and time pattern strings, and some values carry a "\n" newline or escaped
	 * quotes. Leading and trailing spaces, as in " Máx.: ", are part of the value. The field is
	 * package-private, so classes in the same package can read it directly without going through
	 * getContents.
	 */
	static final Object[][] contents = new String[][]{
		{"AdministrationKey",               "Administración"},

		//tree items
		{"ServerSetupKey",                  "Configuración del servidor"},
		{"NetworkSetupKey",                 "Configuración de red"},
		{"RemoteToolsSetupKey",             "Configuración remota de herramientas"},
		{"SecurityKey",                     "Seguridad"},
		{"SystemDisksKey",                  "Discos del sistema"},
		{"RenamePPDKey",                    "Cambiar nombre de PPD"},
		{"ConfigurationBackupKey",          "Copia de seguridad de la configuración"},
		{"CalibrationDeviceKey",            "Dispositivo de calibración"},
		{"PreferencesKey",                  "Preferencias"},
		{"LocalizationKey",                 "Localización"},
		{"PreRIPPreviewKey",                "Previsualización del proceso de pre-RIP"},
		{"GeneralDefaultsKey",              "Valores predeterminados generales"},
		{"PrintQueueManagerKey",            "Administrador de colas de impresión"},
		{"CalibrationDeviceKey",            "Dispositivo de calibración"},
		{"ScanManagementKey",               "Digitalización"},

		//Preferences tab component
		{"ColorKey",						"Color"},
		{"MessagesKey",						"Mensajes"},
		{"ViewConfigurationKey",			"Visualizar configuración"},

		// color tab
		{"PaperstockMatchingRulesKey",		"Reglas de coincidencia del stock de papel"},
		{"ConfigurationTypeKey",            "Tipo de configuración"},
		{"RecoveryKey",                     "Recuperación"},
		{"ConfigurationCompletedKey",       "Configuración terminada"},
		{"JDFKey",							"JDF/JMF"},
		{"PrintingModesKey",				"Modos de impresión"},
		{"DeletionPolicyKey",				"Eliminación automática de trabajos"},
		{"StorageManagementKey",			"Gestión de almacenamiento"},


		 // CreoAMColorHeListPanel
		{"DeleteFromStorage_",              "Eliminar automáticamente trabajos de la carpeta de almacenamiento:"},
		{"After",                           "Después"},
		{"hours",                           "horas"},
		{"DeleteFrozenJobs_",               "Eliminar trabajos \"detenidos\" tras"},
		{"Hours_",                          "horas"},
		{"FrozenJobs_",                     "Trabajos detenidos"},
		{"Auto_Tray_Switching",             "Cambio automático de bandeja"},
		{"E_Auto",                          "Activar cambio automático de bandeja para:"},
		{"Tray",                            "Bandeja"},
		{"Paper_Tray_priority",             "Prioridad de bandeja de papel:"},
		{"Changes_take_effect_after_application", "(Los cambios surtirán efecto después de reiniciar la aplicación)"},
		{"Printer_Color_Mode",              "Modo de color de la impresora"},
		{"printing_mode",                   "Activar el modo de impresión \"Color mixto\" en las impresoras."},
		{"Job_Title_Recognition",           "Reconocimiento de título de trabajo"},
		{"Use_Postscript_Internal_name",    "Usar nombre interno PostScript"},
		{"Use_files_name",                  "Usar nombre archivos (usar si se imprime por LPR)"},


		{"ServerInfo",                       "Información del servidor"},
		{"NetworkSetup",                     "Configuración de red"},
		{"ServerResources",                  "Recursos del servidor"},
		{"ColorTables",                      "Tablas de color"},
		{"ImpositionTemplates",              "Plantillas de imposición"},
		{"PaperSets",                        "Juegos de papel"},
		{"JDF_Outputs",                      "Salidas JDF"},
		{"Create_JDF_Outputs",               "Crear salidas JDF"},
		{"Create_JDF_Outputs_All_jobs",      "Todos los trabajos"},
		{"Create_JDF_Outputs_Only_source_JDF_jobs", "Sólo trabajos de origen JDF"},
		{"Target_Path_",                     "Ruta de destino:"},
		{"JDF_Report",                       "Informe JDF"},
		{"Create_JDF_Report",                "Crear informe JDF"},
		{"JMF_signals_for_job_status",       "Señales JMF para el estado del trabajo"},
		{"Send_JMF_signals",                 "Enviar señales JMF"},
		{"HTTP_URL_",                        "URL HTTP:"},
		{"DefaultPaperSize_MSG",             "Los cambios se aplicarán únicamente a los nuevos trabajos importados/puestos en cola"},



		//  Configuration Type panel
		{"ConfigurationDialogTitle",          "Asistente de configuración"},
		{"FinishButton",                      "Finalizar"},
		{"BackButton",                        "< Atrás"},
		{"NectButton",                        "Siguiente >"},
		{"ConfigurationTypeTitle",            "Tipo de configuración"},
		{"RecoveryTitle",                     "Recuperación"},	
		{"Settings",                          "Configuración"},	
		{"Save",                              "Guardar"},	
		{"Cancel",                            "Cancelar"},	


			//CreoCalibValuesPanel
		{"Auto_Adjusted",                     "Autoajustada"},
		{"Automatically",                     "Calibración ajustada automáticamente de acuerdo con el estado actual de la impresora." },
		{"Percent_of_Printer",                "Configuración de porcentaje máximo de la impresión:"},
		{"Max_",                              " Máx.: "},
		{"Min__",                             "Mín.: "},
		{"Do_not_use_restore",                "No se debe utilizar la operación de restauración al actualizar de la versión anterior 1.0 a la versión 3.0."},
		{"restore_restart",                   "Los cambios únicamente surtirán efecto después de reiniciar la aplicación Spire."},
		{"OK",                                "Aceptar"},
		{"Warning_",                          " Advertencia:"},
		{"Select_Restore",                    "Seleccionar categorías de restauración"},
		{"Password",                          "Contraseña"},
		{"Set_calibration_reminder",          "Establecer el recordatorio de calibración cada (horas): " },
		{"Calibration_Reminder",              "Recordatorio de calibración"},
		{"Calibration_Method",                 "Método de calibración"},
		{"Target",                            "Destino"},
		{"Auto_Adjusted",                     "Autoajustada"},
		{"Advanced_",                         "Avanzado..."},	

		// emulation tab
		{"Emulations",                        "Emulaciones"},
		{"Device_Link",                       "Device Link"},
		{"CSA",                               "CSA"},	

		// screens tab
		{"Automatic_Screening",                "Tramado automático"},
		{"LW_",                                "LW:"},
		{"CT_",                                "CT:"},
		{"auto_screening_msg",                 "Los cambios surten efecto después de reiniciar la aplicación."},

			//CreoColorHeListPanel.java
		{"Color_conversion",                 "Tablas de conversión de color"		               },		
		{"Current_conversion",               "Tablas de color de la versión actual"                },
		{"Previous_conversion",              "Tablas de color de la versión anterior"               },
		{"Color_conversion_MEG",    "Los cambios sólo surtirán efecto después de reiniciar y únicamente para los nuevos trabajos importados."},
		{"suspend_process_queue",    "Para que las tablas con los nuevos parámetros de color tengan efecto la cola de proceso debe estar cerrada.\nSuspenda la cola de proceso y verifique que actualmente no se esté procesando ningún trabajo."},
		{"color_table_from_current_to_prev",    "Póngase en contacto con el servicio de Fabrikam para instalar las pantallas heredadas en el motor de impresión"},
		{"color_table_from_prev_to_current",    "Póngase en contacto con el servicio de Fabrikam para instalar las pantallas nuevas en el motor de impresión"},

			//CreoConfBackupPanel.java
		{"Configuration_Backup",             "Configuración de copia de seguridad"},
		{"CNF_file_cnf_",			 "Archivo CNF (*.cnf)"},
		{"_updated_on",                      "(actualizado el "},
		{"Backup_Failed_Please",             "Copia de seguridad fallida. Inténtelo de nuevo."},
		{"Backup_Completed_",                "Copia de seguridad terminada."},
		{"Configuration",                    "Configuración"},
		{"Some_of_the_restored","Algunos de los archivos restaurados ya existen en el sistema.\n ¿Desea sobrescribir los archivos existentes?"},
		{"Restore_Completed","Restauración finalizada. Los cambios surtirán efecto después de reiniciar el equipo."},
		{"Restore_Aborted_",   "Restauración anulada."},
		{"Restore_Failed_Try",   "Restauración fallida. Intente restaurar otra configuración."},
		{"To_",                  "A:"},
		{"Browse_",              "Examinar..."},
		{"Start_Backup",           "Iniciar copia de seguridad"},
		{"Restore_Configuration",    "Restaurar configuración"},
		{"From_",   "Desde:"},
		{"Start_Restore",            "Iniciar restauración"},

//		CreoCrop
		{"Default_Paper_Size",        "Tamaño de recorte predeterminado"},
		{"Size_",                     "Tamaño:" },

//		CreoOtherMainPrefPanel
		{"OPI",                        "OPI"},
		{"Enable_OPI_Spire",                        "Activar compatibilidad con OPI Spire"},
		{"Support_Helios_Server",                        "Compatible con servidor Helios"},
		{"Disable_OPI_Spire",                        "Desactivar compatibilidad con OPI Spire"},
		{"Default_Archive_Path",                        "Ruta de archivo predeterminada"},
		{"Archiving_Path_",                          "Ruta de archivo:"},
		{"Custom_Paper_Function",          "Función de papel personalizado"},
		{"Cache_global_VI_elements",           "Elementos de VI globales almacenados en memoria caché"},
		{"Always_cache_global_VI_elements",         "Elementos de VI globales almacenados siempre en memoria caché"},
		{"On_",                         "Activado"},
		{"Off_",                         "Desactivado"},
		{"OCT_Offset_between_jobs",                        "Desplazamiento de OCT entre trabajos"},
		{"Stacker_palette_offset_between_jobs",    "Desviación de paleta de apiladora entre trabajos"         }, 
		{"Units",                                            "Unidades"            	                      },         
		{"Millimeters",                                                     "Milímetros"},                 
		{"Inches",                                                          "Pulgadas"},
		{"Language","Idioma"},
		{"You_must_shut_down","Debe apagar y reiniciar el ordenador para que los nuevos parámetros surtan efecto"},


//CreoDiagnosticCommMainPrefsPanel
		{"Alert_Messages","Mensajes de alerta"},
		{"Launch_Alerts_window","Abrir la ventana Alertas automáticamente al detectarse un nuevo error"},
		{"Launch_Alerts_window1","Abrir la ventana Alertas sólo a petición del usuario"},
		{"Accounting_Log_Setup","Configuración del registro de contabilidad"},       
		{"Overwrite_messages","Sobrescribir mensajes después de:"},   
		{"_Max_","%, Máx. = "},    
		{"Min_","Mín. = "},           
		{"days","días"},             
		{"Clear_Log_Now","Borrar registro ahora"},   
		{"Message_Viewer_Log","Configuración del registro del visualizador de mensajes"},

//CreoIPXMainPrefPanel      
      {"IPX_Printing","Impresión IPX"},
	  {"Tree_",                            "Árbol:"},
	  {"Change_Settings_",                "Cambiar configuración..."},
	  {"Context_",                         "Contexto:"},
	  {"Branch_",                         "Circuito derivado:"},

//CreoIPMainPrefPanel
      {"TCP_IP","TCP/IP"},      
	  {"IP_Address",                           "Dirección IP:"},
	  {"Subnet_Mask",                          "Máscara de subred:"},
	  {"Default_Gateway",                       "Puerta de enlace predeterminada:"},
	  {"Preferred_DNS_Server_",                  "Servidor DNS preferido:"},
	  {"Alternate_DNS_Server_",                  "Servidor DNS alternativo:"},

// CreoAppleTalkMainPrefPanel
      {"Apple_Talk_Setup","Configuración de AppleTalk"},
	  {"The_System_will",                      "El sistema aparecerá en la zona:"},

// CreoPreviewMainPrefPanel
      {"PS_Preview",               "Previsualización de PS"},
	  {"When_closing_the",         " Al cerrar la ventana de previsualización de Adobe Acrobat"},
	  {"Save_file_as_PDF",			  "Guardar archivo como PDF"         }, 			
	  {"Return_to_the",				  "Volver al archivo PS original"},

// CreoVIPreviewPanel
	  {"VI_Job_Preview",			"Previsualización de trabajo de VI"},
	  {"Number_of_booklets",	"Número de folletos para previsualización de pre-RIP:"}, 			

// CreoPrintQueuePanel

		{"Job_Batching_Policy",               "Directrices de agrupación de trabajos"            },
		{"Enable_Job_Batching",               "Activar agrupación de trabajos"                   },
		{"Disable_Job_Batching",             "Desactivar agrupación de trabajos"            },
		{"Held_Jobs_Policy",                  "Directrices de trabajos retenidos"                         },
		{"Hold_jobs_with_missing_resources",  "Retener trabajos con carencia de recursos"             },
		{"Bypass_held_jobs",                  "Pasar por alto los trabajos retenidos"                                  },
		{"Don_t_bypass_held",                 "No pasar por alto trabajos retenidos"                             },

// CreoRemoteToolsPanel

		{"Remote_Tools_Setup",                        " Configuración de herramientas remotas"},
		{"Enable_RemoteAdmin",                       "Activar servicio RemoteAdmin"                },
		{"Enable_RemoteDesktopConnections",          "Activar las conexiones remotas de escritorio" },
		{"RemoteAdminWARNING",                       "ADVERTENCIA: Ejecutar la administración remota sin configurar una contraseña supone una grave amenaza contra la seguridad. Hasta que no defina una contraseña, la administración remota no permitirá conexiones entrantes."       },
		{"Web_Connect_Setup",                        " Configuración de Web Connect"                                },
		{"Enable_Web_Viewer",                        "Activar WebViewer"                                     },		
		{"Remote_WorkspaceSetup",                    "Configuración de espacio de trabajo remoto"                  },
		{"Enable_Remote_Connection",                 "Activar conexión remota"                },
		{"Connection_Status",                        "Estado de conexión:"}, 
		{"Clients_Are_Connected",                    "Clientes conectados"},
		{"Logoff_Auto",                              "Salir automáticamente después de"},
		{"Hours",                                    "horas"},
		{"Changes_take_effect_after_application_restart",  "Los cambios surtirán efecto después de reiniciar la aplicación"},
		{"Remote_Connection_Viewer",                 "Visor de conexiones remotas..."},                  

//CreoSecurityMainPanel

		{"Password_is_incorrect",   "Contraseña incorrecta"       	},          
		{"Press_Apply_button",      "Pulse el botón Aplicar para continuar"                },            
		{"Passwords",               "Contraseñas"                 	},           
      	{"Password_",               "Contraseña:"                  	},            
      	{"Auto_Log_On",             "Inicio de sesión auto."            	},            
      	{"Administrator_",          "Administrador:"               	},        
      	{"Enter_Old_Password_",     "Escribir contraseña anterior:"         	},              
      	{"Enter_New_Password_",     "Escribir contraseña nueva:"         	},              
      	{"Verify_New_Password_",    "Verificar contraseña nueva:"        	},               
      	{"Apply",                   "Aplicar"                      	},            
      	{"Operator_",               "Operador:"               	},        
      	{"Disable_Guest",           "Desactivar conexión de invitado"		},                 
      	{"The_password_can",        "La contraseña puede contener hasta 30 caracteres"		},                 


//CreoSystemDisksPanel 

	  	{"Disk_Wipe",                   "Limpieza de disco"                         },                   
		{"Wipe_disk_on_system",        "Borrar disco al apagar el sistema"               },              
	  	{"Server_Name",                 "Nombre del servidor"                        },                  
	  	{"Host_Name_",                 "Nombre de host:"                   },              
		{"Change_",                     "Cambiar..."                         },             
	  	{"Date_Time",                   "Fecha y hora"                       },                 
	  	{"Date_",                       "Fecha:"                          }, 
	  	{"Time_",                        "Hora:"                         	},              
	  	{"System_Disks",                 "Discos del sistema"                },              
	  	{"Allow_minimum_free",           "Permitir espacio libre mínimo en el disco:"                },              
	  	{"MB",                           "MB"                                },             


		// CreoViewConfPanel
		{"Text_file_txt_",		"Archivo de texto (*.txt)" 	},
		{"Error",				"Error"},
		{"Can_t_write_to_file",	    "No se puede escribir en el archivo "},

        
		//win resources for CreoUIColorTabPanel only
		{"Color_Tables",                          "Tablas de color"                      },
		{"CMYK_Emulation_Tables",                 "Tablas de emulación CMYK:"                   },
		{"RGB_Tables",                            "Tablas RGB:"                    },   
		{"Destination_Profiles",                  "Perfiles de destino:"			 },   
		{"Gradation_Tables_",                     "Tablas de gradación:"			 },   

		//win resources for CreoAdminColorTab...
		{"Test_Page",                             "Página de prueba"	 },
		{"Enable_Test_Page",                      "Activar"	 },  
		{"Calibration_Tables_",                   "Tablas de calibración:"	 },  


		// win resources for CreoAdminImposTab...
		{"Imposition_Templates_",               "Plantillas de imposición"	 },                       
		{"Step_Repeat_Cut_Stack",               "Valor predeterminado de Paso y repetir/Cortar y apilar:"	 }, 
		{"Saddle_Stitch_Perfect",               "Valor predeterminado de Cosido a galápago/Encuadernación sin cosido:"	 },
		{"Step_Repeat_custom_",                 "Valor personalizado de Paso y repetir:"	 },              

		{"MailServiceKey",                "Servicio de correo"},	
		{"Mail_Service_Setup",               "Configuración del servicio de correo"		                     },     
		{"Outgoing_Mail_Server_",            "Servidor de correo saliente:"			         },         
		{"Attachment_Max_Size_",             "Tamaño máximo del adjunto:"		                 },         
		{"_KB_",                             "[KB]"		                             },         
		{"Administrator_Email_Address_",     "Correo electrónico del administrador:"		             },       
                                        
		{"Authentication_Level_",            "Nivel de autenticación:"		                     },       
		{"Anonymous",                        "Anónimo"		                             },       
		{"Basic_",                      "Básico:"		         },                               
		{"User_ID_",                    "ID de usuario:"		         },                           
		{"Password_",                   "Contraseña:"		         },                                    
		{"Min256",                      "(Mín.: 256 )"		         },


		//win resources for CreoSBofImposTemp ...
		{"Cut_Stack_custom_",                        "Valor personalizado de Cortar y apilar:"	},                              
		{"Saddle_Stitch_custom_",                    "Valor personalizado de Cosido a galápago:"	},                              
		{"Perfect_Bounds_custom",                    "Valor personalizado de Encuadernación sin cosido:"	},                              


		//win resources for CreoGeneUtils
		{"Date",                             "Fecha"	},
		{"EEEE_MMM_d_yy",                    "EEEE MMM d yy"	},
		{"hh_mm_a",                          "hh:mm a"	},
        

		//win resources technical info
		{"Server_Info",                      "Información del servidor"	},
		{"Station_Host_Name_",               "Nombre del host de la estación:"	},
		{"Creo_Version_",                    "Versión de Northwind:"	},
		{"Installation_Date_",               "Fecha de instalación:"	},
		{"Language_",                        "Idioma:"	},
		{"Measurement_Units_",               "Unidades de medida:"	},
		{"Station_Name_",                    "Nombre de la estación:"	},
		{"Disk_Threshold_Value_",            "Valor de umbral del disco:"	},
		{"Default_Archive_Path_",            "Ruta de archivo predeterminada:"	},
		{"License_",                         "Licencia:"},
		{"Kit",                              "Kit"},
		{"Server_HW",                        "Configuración de hardware del servidor"},
		{"Total_Physical_Memory",            "Total de memoria física (K):"	},
		{"Total_Pagefile_Space",             "Espacio total del archivo de paginación (K):"	},
		{"VirtualMemory",                    "Memoria virtual"	},
		{"Total_Virtual_Memory",             "Total de memoria virtual (K):"	},
		{"Disk_",                            "Disco n.º"	},
		{"GB",                               " GB"},
		{"Free_size_",                       "Espacio libre: "	},
		{"Printer_Disk_Total",               "Disco de impresora, tamaño total: "	},
		{"User_Disk_Total_size_",            "Disco del usuario, tamaño total: "	},
		{"Revision_",                        "Revisión: "	},
		{"CompLevel_",                       "Nivel de comp.: "	},

		// win resources netw info...
		{"Network_Setup",                    "Configuración de red"},
		{"Network_Interface",                "Tarjeta de interfaz de red:"	},
		{"Yes",                              "Sí"	},
		{"Enable_DHCP_",                     "Activar DHCP:"	},
		{"No",                               "No"	},
		{"IP_Address_",                      "Dirección IP:"	},
		{"Subnet_Mask_",                     "Máscara de subred:"	},
		{"Default_Gateway_",                 "Puerta de enlace predeterminada:"	},
		{"Apple_Talk_Zone_",                 "Zona de AppleTalk:"	},
		{"IPX_Tree_Name_",                   "Nombre del árbol IPX:"	},
		{"Context_Name_",                    "Nombre del contexto de IPX:"	},


		// win resources for server info...
		{"Server_Resources",                 "Recursos del servidor"	},
		{"Virtual_printers_",                "Impresoras virtuales:"	},
		{"published_",                       "Publicado: "	},
		{"Downloaded_Fonts_",                "Fuentes descargadas:"	},
		{"Latin_Fonts_",                     "Fuentes latinas:"	},

		{"Confuguration_Type1",              "Elija el modo de configuración del sistema:"	},
		{"Confuguration_Type2",              "Seleccione Primera configuración para establecer los parámetros del sistema local"	},
		{"Confuguration_Type2_",             "por primera vez."	},
		{"Confuguration_Type3",              "Seleccione Recuperación de la configuración del DFE para intentar recuperar"	},
		{"Confuguration_Type3_",             "la configuración del sistema a partir de copia de la seguridad."	},
		{"Confuguration_Type4",              "Primera configuración"	},
		{"Confuguration_Type5",              "Recuperación de la configuración del DFE"	},
		{"Recovery_Message",                      "Seleccione la ruta de la copia de seguridad."},

		{"Recovery_Panel1",                   "Seleccione Copia de seguridad para restaurar la configuración del sistema a partir de "},
		{"Recovery_Panel2",                   "la ruta de copia de seguridad predeterminada en el DFE, o busque otra ruta de copia de seguridad,"},
		{"RecoveryPanel",                     "Falta la ruta de la copia de seguridad predeterminada."},
		{"Recovery_Panel3",                   "y después seleccione Copia de seguridad."},

		{"Recovery_Panel4",                   "Configuración predeterminada (actualizada el"}, //String1 +String2+")"
		{"Recovery_Panel15",                  "Configuración predeterminada "}, //String1 + ")"

		{"Recovery_Panel5",                   "Seleccionar configuración"	},
		{"Recovery_Panel7",                   "Iniciar recuperación"	},

		{"Kanji_Fonts_",                     "Fuentes Kanji:"	},

		// CreoRecoveryPanel
		{"Parameter_",                     		"Parámetro"},
		{"Priority1_",                        "Prioridad 1"},
		{"Priority2_",                        "Prioridad 2"},
		{"DefaultSettings_",                     "Configuración predeterminada"},

//		System media types
		{"Media_Type_Name",               "Tipo"},
		{"X_dimension*Y_dimension",       "Tamaño"},
		{"Color_Type_Name",               "Color"},
		{"Weight",                        "Peso"},
		{"Front_side_coating*Back_side_coating","Revestimiento"},
		{"Finish",                        "Acabado del stock"},
		{"Grain",                         "Dirección del grano"},
		{"Modulus",                       "Módulo"},
		{"Drilled",                       "Perforado"},
		{"undefined",                   			         "Indefinido"},	
		
//*************** CreoCalibrationDevicePanel		


		{"Calibration_Device",             		"Dispositivo de calibración"			},	
		{"Spectrophotometer",              		"Espectrofotómetro"				},
		{"Densitometer",                   		"Densitómetro"				},
		{"externalCalibrationDevice",      		"Utilizar el dispositivo de calibración externo" },

//------------------
//---------PRINTING POLICY
{"printingPolicy", 					"Directrices de impresión"					},
{"finishingOptionText", 			"Cuando la opción de acabado seleccionada no se encuentra disponible:" },
{"printJobToBest", 					"Imprimir trabajo según la opción de acabado óptima disponible"},

//-------SCANNING MANAGEMENT
{"ScanManagementText_", 			"Permite controlar el acceso a ScanBox Manager para:"			},
{"DeletionPolicyKey", 				"Borrado automático de trabajos"	},

{"AdminOnly_",						"Sólo el administrador"	},
{"AllUsers_",						"Todos los usuarios"		},

{"DeleteScanJobsAfter_",			"Eliminar trabajos de digitalización después de"			},

{"DeleteNow_",						"Eliminar ahora"			},

{"DeleteNow_Msg",						"Se borrarán todos los trabajos digitalizados actuales en el disco Spire.\nSeleccione Aceptar para borrar los trabajos o Cancelar para anular."			},

{"RemoteAccess_",					"Acceso remoto"		},
{"EnableConnections_",				"Activar las conexiones de la aplicación de de digitalización remota"			},

{"StorageManagementKey",			"Gestión de almacenamiento"},
{"DeleteFromStorage_",				"Borrar automáticamente el trabajo de la carpeta de almacenamiento después de"},
{"DeleteFrozenJobs_",               "Eliminar trabajos \"detenidos\" tras"},
{"Hours_",                          "horas"},
{"FrozenJobs_",                     "Trabajos detenidos"},
{"JDFKey",							"Salidas JDF"	},
{"JDF_Outputs",                      "Salidas JDF"},
{"Create_JDF_Outputs",               "Crear salidas JDF"},
{"Target_Path_",                     "Ruta de destino:"},
{"DefaultPaperSize_MSG",             "Los cambios se aplicarán únicamente a los nuevos trabajos importados/puestos en cola"},
		{"View_Configuration",		"Visualizar configuración"},
		{"Export",					"Exportar"},
		{"Print",					"Imprimir"}

};


    /**
     * Returns the static table itself rather than a copy. Every call therefore yields the same
     * array object, so anything that writes into an element changes the text for every later
     * reader in the same class loader. The method does no filtering or lookup; resolving a key
     * against these rows is left to the inherited code.
     */
    @Override
    public Object[][] getContents() { return contents; }


}
