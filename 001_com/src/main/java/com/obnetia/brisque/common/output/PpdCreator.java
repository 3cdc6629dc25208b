/*
 * Lets the user pick a destination folder through a file chooser tied to the connector's host,
 * then has the server program createPPD_dlg build the .ppd and .ppx files for one device. All the
 * work happens during construction: the constructor calls init, init shows the chooser and calls
 * createPpd, and createPpd takes one of two paths. If the chooser is browsing a host other than
 * the local one, createPpdAtServer runs the program with an output path on that host. Otherwise
 * createPpd runs the program and then fetches both files by FTP into the chosen local folder.
 * Results and failures are shown in dialogs.
 */
package com.obnetia.brisque.common.output;

import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.common.util.BFtpClient;
import com.obnetia.brisque.javaFE.appclient.shared.BCmdExec;
import com.obnetia.brisque.javaFE.connector.BConnector;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class PpdCreator
{
	/**
	 * Folder on the server from which the generated .ppd and .ppx files are fetched in the
	 * local-host case.
	 */
	private static final String PPDS_FOLDER = "/eltezo/version/ppds/";

	private BConnector 	bConnector;
	private String 		device;
	private	String			m_ppdFile;
	private	String			m_ppxFile;
	
boolean isLocalHost=true;

	public PpdCreator(BConnector bConnector, String device)
	{
		// Any exception from init or createPpd is printed and swallowed, so a caller cannot tell
		// whether files were created.
		try	{
			this.bConnector = bConnector;
			this.device = device;
			init();
		} catch(Exception ex) {
			ex.printStackTrace();														
		}
	}
	
	private void init()
	{
		BFileChooser bfc = new BFileChooser();
		// Without a working connector the chooser is never shown and nothing is created.
		if (!bfc.setConnector(bConnector))
		{
			System.out.println("PPD Creator: Filechooser.setConnector(" + bConnector.getHostName() + ") failed");
			return;
		}
		bfc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		bfc.setHostDisplayMode(BFileChooser.SERVER_LOCAL_MODE);
		bfc.setMultiSelectionEnabled(false);
		bfc.setDialogTitle("PPD Creator");
		int returnVal = bfc.showOpenDialog(null);				
		// Cancelling or closing the dialog ends the flow quietly.
		if (returnVal != JFileChooser.APPROVE_OPTION) return;
		String dstFolder = bfc.getSelectedFile().getAbsolutePath();
		// This local value decides between writing on the server and fetching by FTP.
		boolean isLocalHost = bfc.getCurrentHostName().equals(bfc.getLocalHostName());
		createPpd(dstFolder,isLocalHost);
	}
	
	private void createPpd(String dstFolder, boolean isLocalHost)
	{	
		String 	hostName = bConnector.getHostName();

		// Remote file names in PPDS_FOLDER keep the full device@host form.
		String 	ppdDefName = device + "@" + hostName + ".ppd";
		String 	ppxDefName = device + "@" + hostName + ".ppx";
		String	userName = device + "@" + hostName;
		// Cuts the name at the first ".pp"; for example device "v4.ppd" and host "h" give
		// "v4.ppd@h", where ".pp" sits at index 2, so the result is "v4".
		int ppIndex = userName.indexOf(".pp");
		if (ppIndex > -1)	userName = userName.substring(0, ppIndex);
		this.m_ppdFile = userName + ".ppd";
		this.m_ppxFile = userName + ".ppx";
		
		if (!isLocalHost) 
		{
		 	createPpdAtServer(dstFolder + "/" + userName +".ppd", device);
		 	return;
		}
    	// Server-side generation; a non-zero exit status stops the flow before any transfer.
    	String cmd = "/eltezo/version/progs/createPPD_dlg -d " + device;
      	int stt = BCmdExec.execAndWait(bConnector, cmd);
   if (stt != 0) {
		 	BOptionPane.showMessageDialog(null, "Create files at server - Failed !", "Fail", JOptionPane.ERROR_MESSAGE);
		 	return;
		 }

		// Both transfers are tried even if the first fails, and each failure shows its own dialog;
		// the success dialog appears only when both succeed.
		boolean isSuccessed = true;
		// Local destination paths are joined with a backslash, whereas the server path is joined
		// with "/".
		String dstPpdPath = dstFolder + "\\" + m_ppdFile;
		String dstPpxPath = dstFolder + "\\" + m_ppxFile;


		if (!BFtpClient.receiveFile(bConnector.getHostName(),"root", "PASSWORD_PLACEHOLDER", PPDS_FOLDER+ppdDefName, dstPpdPath))	{
			BOptionPane.showMessageDialog(null, "Create PPD file - Failed !", "Fail", JOptionPane.ERROR_MESSAGE);
			isSuccessed = false;
		} 

		if (!BFtpClient.receiveFile(bConnector.getHostName(),"root", "PASSWORD_PLACEHOLDER", PPDS_FOLDER+ppxDefName, dstPpxPath)) {
			BOptionPane.showMessageDialog(null, "Create PPX file - Failed !", "Fail", JOptionPane.ERROR_MESSAGE);
			isSuccessed = false;
		}
		if (isSuccessed) 
			BOptionPane.showMessageDialog(null, "Create Files: \n " + m_ppdFile + "\n" + m_ppxFile, "Successful", JOptionPane.INFORMATION_MESSAGE);				 				
	}	
	
	/**
	 * Passes the arguments as an array, with -o giving the full output path and -d giving the
	 * device, and reports the exit status in a dialog.
	 */
	private void createPpdAtServer(String dstPath, String device)
	{
		String 	[] args = 
			{ 
				"/eltezo/version/progs/createPPD_dlg", 
				"-o", 
				dstPath,
				"-d", 
				device 
			};

	 	int stt = BCmdExec.execAndWait(bConnector, args);
	 	if(stt == 0) 
		 	BOptionPane.showMessageDialog(null, "Create Files: \n " + m_ppdFile + "\n" + m_ppxFile, "Successful", JOptionPane.INFORMATION_MESSAGE);				 		
	 	else
		 	BOptionPane.showMessageDialog(null, "Create files at server - Failed !", "Fail", JOptionPane.ERROR_MESSAGE);
	}	
		
	/**
	 * Builds a connector for a fixed host and runs the whole dialog flow for device "v4", ignoring
	 * any exception.
	 */
	public static void main(String[] args)
	{
		try {
			BConnector connector = 
			 new BConnector("proof-host.example");
			new PpdCreator(connector, "v4");
		} catch (Exception e) {	}
	}
}
