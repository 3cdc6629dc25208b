/*
 * Implements a wizard step where the user picks a .pjl firmware file, shows its path in a
 * read-only field and has the dialog's engine check it before moving on. The constructor reads the
 * last chosen file from a user properties file, then builds the layout and assigns testability
 * names. Picking a file in the chooser fills the field, remembers the file, writes it back to the
 * properties file and enables Next. On a forward step, canLeave hands the path to the engine; on
 * certain error codes it shows a message, switches the dialog to a named panel and throws to block
 * the move.
 */
package com.obnetia.spire.dfdu.ui.panels;

import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.dfdu.engine.DFDU_Engine;
import com.obnetia.spire.dfdu.ui.common.ConfigurationDialog;
import com.obnetia.spire.dfdu.ui.common.DFDUIDsDefs;
import com.obnetia.spire.dfdu.ui.common.DFDUPanel;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.javabase.guiutils.snfilechooser.SNFileChooser;
import com.obnetia.spire.javabase.utils.ReadEnv;

import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;

import javax.swing.JLabel;
import javax.swing.filechooser.FileFilter;

public class SelectUpgradeFilePanel extends SimpleItemPanel
{

	/**
	 * The constructor's Dialog argument cast to ConfigurationDialog; any other dialog type makes
	 * the constructor throw ClassCastException.
	 */
	private ConfigurationDialog m_Parent = null;
	SNFileChooser sFileBrowser = new SNFileChooser();

		
	/**
	 * Last file picked, or null when none is stored; it seeds the chooser's start location.
	 */
	private File lastUserPath = null;
	/**
	 * Shared by loadProperty and savePropertyPath, so a save writes back every key that was loaded
	 * along with DFDULastPath.
	 */
	private Properties properties = null;

	private JLabel m_SLabel1 = new JLabel();
	private STextField tfFirmwareFile = new STextField();
	private SButton selectFirmwareFileButton = new SButton();


	public SelectUpgradeFilePanel(Dialog parent)
	{
		super(parent,"");
		m_Parent = (ConfigurationDialog)parent;
		lastUserPath = loadProperty();
		initGui();
		setTestabilityIDs();
	}
	
	protected void setTestabilityIDs(){		
		
		tfFirmwareFile.setName(DFDUIDsDefs.firmwareFileTextField.getID());
		selectFirmwareFileButton.setName(DFDUIDsDefs.selectFirmwareFileBtn.getID());
	}

	/**
	 * A forward step asks the engine to read the new file, then compares its new-version error
	 * with two codes; each shows its own error message, returns the dialog to "SelectUpgradeFile"
	 * and throws, so the caller stays put. A backward step only checks the current-version error
	 * for a third code, which sends the dialog to "Welcome" and throws. Any other result allows
	 * leaving.
	 */
	public boolean canLeave(boolean isNextStep) throws Exception
	{
		DFDU_Engine e = m_Parent.getEngine(); 
		if(isNextStep)
		{
			e.getNewData(tfFirmwareFile.getText());
			
			if(e.getNewVersionError() == -535560189L)
	        {
				SOptionPane.showMessageDialog(this, m_resourceBundle.getString("AD1_E2_"), m_resourceBundle.getString("DeviceFirmwareDownload_"), SOptionPane.ERROR_MESSAGE);
				m_Parent.changeItemPanel("SelectUpgradeFile");
				throw new Exception("AAA");
			}
			else if(e.getNewVersionError() == -535560190L)
			{
				SOptionPane.showMessageDialog(this, m_resourceBundle.getString("AD1_E1_"),m_resourceBundle.getString("DeviceFirmwareDownload_"), SOptionPane.ERROR_MESSAGE);				
				m_Parent.changeItemPanel("SelectUpgradeFile");
				throw new Exception("AAA");
			}
		}
		else
		{
			if(e.getCurrentVersionError() == -535560191L){
                m_Parent.changeItemPanel("Welcome");
                throw new Exception("AAA");
            }
		}
		return true;
	}


	public void leave(boolean isNextStep)
	{

	}



	protected void resize()
	{

	}

	/**
	 * Hides the upgrade button and enables Back; Next is enabled only when a path is already in
	 * the field, so returning to this step after a choice keeps Next usable.
	 */
	public void initData(DFDUPanel parent)
	{
		m_Parent.setUpgradeButtonVisible(false);
		m_Parent.setBackButtonEnable(true );

		if(tfFirmwareFile.getText() != null
		   && tfFirmwareFile.getText().length() != 0)
			m_Parent.setNextButtonEnable(true);
		else
			m_Parent.setNextButtonEnable(false);
	}

	private void initGui()
	{
		this.setLayout(new GridBagLayout());

		// Read-only, so the path can only come from the chooser.
		tfFirmwareFile.setEditable(false);
		m_SLabel1.setText(m_resourceBundle.getString("SUF1_"));
		selectFirmwareFileButton.setText(m_resourceBundle.getString("SUF2_"));
		selectFirmwareFileButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				selectFirmwareFileButton_actionPerformed(e);
			}
		});

		// The label sits in row 0; the field in row 1 takes all spare width and height (weights
		// 1.0), and the button sits beside it in column 1.
		this.add(m_SLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
													GridBagConstraints.NORTHWEST,
													GridBagConstraints.NONE,
													new Insets(15, 15, 0, 0),
													0, 0));

		this.add(tfFirmwareFile, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
													GridBagConstraints.NORTHWEST,
													GridBagConstraints.HORIZONTAL,
													new Insets(15, 15, 0, 0),
													0, 0));

		this.add(selectFirmwareFileButton, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
													GridBagConstraints.NORTHWEST,
													GridBagConstraints.HORIZONTAL,
													new Insets(15, 5, 0, 40),
													0, 0));
	}

	/**
	 * Does nothing until a file has been picked. It builds the path from the SCISYS variable
	 * returned by ReadEnv, creates the file if it is missing (giving up if creation fails), and
	 * stores the canonical path of the picked file under DFDULastPath. Any failure is printed and
	 * otherwise ignored.
	 */
	private void savePropertyPath()
	{
		String path = "";
		if (lastUserPath == null)
			return;

		try
		{
			Properties envVars = ReadEnv.getEnvVars();
			path = envVars.getProperty("SCISYS")+"/CommonGUI/Configuration/UserProperty.txt";
			File file = new File(path);
			if (!file.isFile())
			{
				if (!file.createNewFile())
					return;
			}
			FileOutputStream out = new FileOutputStream(file);
			if (properties == null)
				properties = new Properties();

				properties.setProperty("DFDULastPath", lastUserPath.getCanonicalPath());

			// store writes out the whole property set, replacing the file's previous contents.
			properties.store(out, null);
			out.close();
		}
		catch(Throwable e)
		{
			System.out.println("Cannot get the UserConfiguration.txt");
			path="";
		}
	}


	/**
	 * Reads the same file that savePropertyPath writes. If the file can't be read, it returns
	 * null. If DFDULastPath is absent, new File(null) throws NullPointerException, which the catch
	 * turns into a null result.
	 */
	protected File loadProperty()
	{
		File fPath = null;
		try
		{
			Properties envVars = ReadEnv.getEnvVars();
			String path = envVars.getProperty("SCISYS")+"/CommonGUI/Configuration/UserProperty.txt";
			File file = new File(path);
			if (file.canRead())
			{
			   FileInputStream in = new FileInputStream(file);
			   properties = new Properties();
			   properties.load(in);

			   path = properties.getProperty("DFDULastPath");
			   fPath = new File(path);
			}
		}
		catch(Throwable e)
		{
			System.out.println("Cannot get the UserConfiguration.txt");
			fPath = null;
		}
		return fPath;
	}

	protected void selectFirmwareFileButton_actionPerformed(ActionEvent e)
	{

		// Single selection, and no "all files" option: only the .pjl filter below applies.
		sFileBrowser.setMultiSelectionEnabled(false);
		sFileBrowser.setAcceptAllFileFilterUsed(false);
		sFileBrowser.setFileFilter(new PJLFileFilter());

		if(lastUserPath != null)
			sFileBrowser.setCurrentDirectory(lastUserPath);

		int res = sFileBrowser.showOpenDialog(m_parent);
		// Any result other than CANCEL_OPTION is treated as a choice; the null check on the
		// selected file covers cases where nothing was picked.
		if(res != SNFileChooser.CANCEL_OPTION)
		{
			File file = sFileBrowser.getSelectedFile();
			if(file != null)
			{
				String path = file.getPath();
				if(path != null)
				{
					
					tfFirmwareFile.setText(path);
					lastUserPath = file;
					savePropertyPath();
					m_Parent.setNextButtonEnable(true);
				}
			}
		}
	}



	/**
	 * Accepts directories so the user can navigate, and files whose name ends in ".pjl" in any
	 * case; for example "FW.PJL" passes and "fw.bin" does not.
	 */
	class PJLFileFilter extends FileFilter
	{
		public boolean accept(File f)
		{
			if (f == null)
				return false;

			if (f.isDirectory())
				return true;

			String fileName = f.getName();
			if (fileName == null)
				return false;

        	return fileName.toLowerCase().endsWith(".pjl");
    	}

	   public java.lang.String getDescription()
	    {
	        return ".pjl file";
	    }
	}
}
