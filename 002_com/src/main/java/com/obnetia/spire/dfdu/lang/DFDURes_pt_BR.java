package com.obnetia.spire.dfdu.lang;

import java.util.ListResourceBundle;

/**
 * Portuguese (Brazil) bundle for the same wizard. ResourceBundle picks it by the "_pt_BR" suffix,
 * so the class name and package must stay as they are for the locale to be found. Keys missing
 * here fall back to parent bundles, such as a "DFDURes_pt" or the base "DFDURes", before a
 * MissingResourceException is thrown.
 */
public class DFDURes_pt_BR extends ListResourceBundle {

	/**
	 * The rows mirror the Norwegian bundle key for key, so a key added or renamed in one locale
	 * has to change in every locale. Split messages, such as W6_ with W61_, SPD2_ with SPD21_,
	 * AD_21_ with AD_211_, and F3_ with F31_, rely on their leading and trailing spaces to join
	 * correctly. Unlike the Norwegian texts, which keep "####", UP_E4_, UP_E6_, UP_E8_ and UP_E9_
	 * here read "N?" or "N" where the code number would go, and this class does no substitution in
	 * them. The comma after the last row is legal Java in an array initializer and adds no row. A
	 * duplicate key makes the bundle fail to load.
	 */
	static final Object contents[][] = new String[][] {
		{"DeviceFirmwareDownload_", "Utilit\u00e1rio de upgrade de firmware"},  // Firmware Upgrade Utility
		{"Welcome_", "Bem-vindo"}, // Welcome
		{"ShowPrinterData_", "Mostrar dados da impressora"}, // Show Printer Data
		{"SelectUpgradeFile_", "Selecionar arquivo de atualiza\u00e7\u00e3o"}, // Select Upgrade File
		{"AnalyzeData_", "Analisar dados"}, // Analyze Data
		{"UpgradePrinter_", "Atualizar impressora"}, // Upgrade Printer
		{"Finish_", "Terminar"}, // Finish

		{"BackButton", "< Voltar"}, //  < Back
		{"NextButton", "Avan\u00e7ar >"}, // Next >
		{"UpgradeButton", "Atualizar >"}, // Upgrade >
		{"FinishButton", "Terminar"}, // Finish
		{"OK", "OK"}, // OK
		{"Cancel", "Cancelar"}, // Cancel

		// START - Welcome panel
		{"W1_", "Bem-vindo ao utilit\u00e1rio de download de firware de dispositivo."}, // Welcome to device firmware download utility.
		{"W11_", "Use esse utilit\u00e1rio para:"}, // Use this utility to :
		{"W2_", "Exibir dados de firware da impressora atual"}, // Displaying current printer firmware data
		{"W3_", "Efetuar o upload do arquivo de upgrade do novo firmware"}, // Upgrading the target firmware file
		{"W4_", "Comparar entre as informa\u00e7\u00f5es de firmware atuais e novas"}, // Comparing the current and target firmware info
		{"W5_", "Atualizar o firmware da impressora"}, // Upgrading the printer firmware
		{"W6_", "Certifique-se de que o aplicativo Color Server esteja fechado"}, // Please make sure that the Color Server Application is closed
		{"W61_", "antes de continuar o processo de atualiza\u00e7\u00e3o."}, 				   // before you continue with the upgrade process.
		{"W7_", "Clique em Avan\u00e7ar para iniciar o processo."}, // Click Next to start the process.
		// END - Welcome panel

		// START - Show Printer Data panel
		{"SPD1_", "Informa\u00e7\u00f5es de firmware atuais da impressora:"}, // Current printer firmware info:
		{"SPD2_", "Clique em \"Avan\u00e7ar\" se desejar continuar com o firware"}, // Click 'Next' to continue with the firmware upgrade or 
		{"SPD21_", "atualizar ou \"Cancelar\" para anular."}, // 'Cancel' to abort.
	    {"SPD_E1_", "O controlador da copiadora n\u00e3o responde. For\u00e7ar tentativa de download?"}, // Copier controller is not responding. Force a download attempt?
		// END - Show Printer Data panel

		// START - Select Upgrade File panel
		{"SUF1_", "Selecionar arquivos de firmware para carregar:"}, // Select firmware file to upload:

		{"SUF2_", "Procurar..."}, // Browse...
		// END - Select Upgrade File panel

		// START - Analyze Data Panel
		{"AD1_", "Aguarde a an\u00e1lise de arquivo de firmware:"}, // "Please wait...
			//"Analyzing device -> deviceProperties.zipFileName"

		{"AD2_", "Analisando arquivo:"}, //  "Analyzing file:"

		{"AD1_E1_", "Arquivo de atualiza\u00e7\u00e3o de firmware ilegal. Use somente arquivo fornecido pelo fornecedor de dispositivo."}, 
			//"Selected file does not conform to illegal file for device firmware upgrade spec. Please select the correct file."

		{"AD1_E2_", "Erro geral. O arquivo de atualiza\u00e7\u00e3o de firmware n\u00e3o pode ser lido. Verifique as permiss\u00f5es de acesso ao arquivo e tente novamente."}, 
			//"Found general error. Couldn't read device firmware upgrade file, therefore, not a legal IOT firmware upgrade file. Check whether the file access is allowed or not. Try again."

		{"AD_21_", "Compare entre o arquivo de upgrade e as informa\u00e7\u00f5es de firmware "}, // "Compare the target firmware info with current device -> serialPortDeviceName's"

		{"AD_211_", " atuais da impressora: "}, // "firmware info:"

		{"AD_22_", "Clique em \"Atualizar\" para atualizar o firmware da impressora ou "}, 
			// "Click Upgrade to download the file and upgrade the device or Cancel to abort."

		{"AD_221_", "\"Cancelar\" para abortar."}, // "Cancel to abort."
		// END - Analyze Data Panel

		// START - Upgrade Panel
		{"UP1_", "Aguarde a atualiza\u00e7\u00e3o do firmware da impressora:"}, // "Please wait... upgrading the device -> serialPortDeviceName's firmware. Do not 
				   								  					 //disconnect the communication cable nor interrupt the upgrade process."		

		{"UP_E1_", "O download falhou. C\u00f3digo 70101. N\u00e3o foi poss\u00edvel concluir o download porque o modo de download est\u00e1 proibido. Entre em contato com o servi\u00e7o."}, //"Download failed - Error code 0x70101. Download harddisk -> No. 1(unknown) cannot be completed. Download mode is illegal. Call service personnel."
		{"UP_E2_", "O download falhou. C\u00f3digo 70102. N\u00e3o foi poss\u00edvel concluir o download porque o ID n\u00e3o corresponde. Verifique o arquivo de download e tente novamente."}, //"Download failed - Error code 0x70102. Download harddisk -> No. 1(unknown) cannot be completed.  ID-Mis-match (type). Please check the download file and try again."
		
		{"UP_E3_", "O download falhou. C\u00f3digo 70103. N\u00e3o foi poss\u00edvel concluir o download porque o controlador da copiadora est\u00e1 ocupado. Tente novamente mais tarde."}, //"Download failed - Error code 0x70103. Download harddisk -> No. 1(unknown) cannot be completed. Download denied. System is busy now.
		
		{"UP_E4_", "O download falhou. C\u00f3digo N? N\u00e3o foi poss\u00edvel concluir o download por causa de erro de soma de verifica\u00e7\u00e3o \"ZZZ\". Verifique o arquivo de download e tente novamente. Desligue e ligue o sistema e tente novamente."},
		//"Download failed - Error code 0x####. Download harddisk -> No. ***(X4_ in JFDURes_en) cannot be completed due to "ZZZ" check sum error. Please check the download file, turn power OFF/ON and try again."
		
		{"UP_E5_", "O download falhou. C\u00f3digo 71106. N\u00e3o foi poss\u00edvel concluir o download porque o ID n\u00e3o corresponde. Verifique o arquivo de download, desligue e ligue o sistema e tente novamente."},
		//"Download failed - Error code 0x71106. Download harddisk -> No. 1(unknown) cannot be completed. ID-Mis-match error. Please check the download file, turn power OFF/ON and try again."
		
		{"UP_E6_", "O download falhou. C\u00f3digo N N\u00e3o foi poss\u00edvel concluir o download por causa de erro grava\u00e7\u00e3o em ROM \"ZZZ\". Desligue e ligue o sistema e tente novamente."},
		//"Download failed.Error code 0x####. Download harddisk -> No. ***(X4_ in JFDURes_en) cannot be completed due to "ZZZ" ROM write error. Please turn power OFF/ON and try again."
		
		{"UP_E7_", "O download falhou. C\u00f3digo 70108. N\u00e3o foi poss\u00edvel concluir o download porque ocorreu um erro. Desligue e ligue o sistema e tente novamente."},
		//"Download failed - Error code 0x70108. Download harddisk -> No. 8(unknown) cannot be completed.  error occurred. Please turn power OFF/ON and try again."
		
		{"UP_E8_", "O download falhou. C\u00f3digo N N\u00e3o foi poss\u00edvel concluir o download porque ocorreu um erro \"ZZZ\". Desligue e ligue o sistema e tente novamente."},
		//"Download failed - Error code 0x####. Download harddisk -> No. ***(X4_ in JFDURes_en) cannot be completed. "ZZZ" error occurred. Please turn power OFF/ON and try again."
		
		{"UP_E9_", "Erro desconhecido. C\u00f3digo N Entre em contato com o servi\u00e7o."}, 
		//"Download failed - Error code 0x####. Download harddisk -> No. ***(X4_ in JFDURes_en) cannot be completed. Unknown error occurred. Call service personnel."	
		// END - Upgrade Panel

		// DFDU errors
		{"DFDU_E1_", "Existe um erro de utilit\u00e1rio de atualiza\u00e7\u00e3o de firware."}, 
			//"Unexpected Device Firmware Upgrade Utility error has occurred."
		{"DFDU_E2_", "As informa\u00e7\u00f5es do firware da impressora n\u00e3o podem ser acessadas.\n Verifique se a impressora est\u00e1 pronta e se o cabo de comunica\u00e7\u00e3o est\u00e1 conectado corretamente."}, 
			//"Cannot access the device information. Ensure that the device is ready and that the cable is connected. Check the cable."
		{"DFDU_E3_", "O arquivo pode ser ilegal, ou pode estar faltando informa\u00e7\u00f5es no cabe\u00e7alho do arquivo.\n Verifique se o arquivo \u00e9 v\u00e1lido e tente novamente."}, 
			//"File may be illegal or Header info is missing inside the file. Please check the file and try again."
		{"DFDU_E4_", "O arquivo n\u00e3o pode ser lido. Verifique se o arquivo \u00e9 v\u00e1lido e tente novamente."}, 
			//"Cannot read the file. Please check the file and try again."
		{"DFDU_E5_", "Foi encontrado um erro no sistema operacional."}, // "Found an OS error"
		{"DFDU_E6_", "H\u00e1 um erro de comunica\u00e7\u00e3o.\n Verifique se a impressora est\u00e1 pronta e se o cabo de comunica\u00e7\u00e3o est\u00e1 conectado corretamente."}, // "Found communication error. Ensure that the device is ready and that the cable is connected. Check the cable."
		{"DFDU_E7_", "No momento, os servi\u00e7os de rede n\u00e3o est\u00e3o dispon\u00edveis."}, // "The network services are currently unavailable."
		{"DFDU_E8_", "Essa vers\u00e3o do Windows Sockets Application n\u00e3o \u00e9 suportada."}, // "The version of Windows Sockets not supported."
		{"DFDU_E9_", "O processo n\u00e3o pode ser executado.\n Outro processo do Windows Socket Application est\u00e1 sendo executado."}, // "Could not run this process. Another Windows Socket Application Process is running."
		{"DFDU_E10_", "O processo n\u00e3o pode ser executado.\n O Windows Socket Application est\u00e1 executando o n\u00famero m\u00e1ximo de processos."}, // "Could run this process. Windows Socket Application is running a maximal number of processes."
		{"DFDU_E11_", "Ocorreu um erro com o Windows Socket Application devido a um endere\u00e7o inv\u00e1lido."}, // "An error with Windows Socket Application has occurred due to an invalid address"

		{"X0_", "\"\""},
		{"X1_", "Controlador da copiadora" }, // "Copier controller"
		{"X2_", "IOT" }, // "IOT"
		{"X3_", "Retocador" },
		{"X4_", "Scanner" }, // "Scanner"
		{"X5_", "DADF" }, // "DADF"
		{"X6_", "FAX" }, // "FAX"

		{"F1_", "A atualiza\u00e7\u00e3o do firmware foi conclu\u00edda com sucesso."}, // "Upgrade Complete"
		{"F2_", "Clique em \"Terminar\" para fechar o assistente. Uma p\u00e1gina de teste ser\u00e1 impressa na pr\u00f3xima vez "}, // "To close this wizard, click Finish. A test print will be printed after the next time "
		{"F21_", "que o aplicativo Spire for iniciado."}, // "you log in to the Spire Application."
		{"F3_", "Clique em \"Cancelar\" para fechar este assistente sem imprimir uma p\u00e1gina de teste na pr\u00f3xima vez que "}, // "To close this wizard without printing a test print, click Cancel. After restart"
		{"F31_", "que o aplicativo Spire for iniciado."}, // "you log in to the Spire Application."
	};

	/**
	 * This is read once by ListResourceBundle to build its lookup table. Rows are handed over as
	 * they are, so every instance shares the one static array.
	 */
	public Object[][] getContents() {
		return contents;
	  }

}
