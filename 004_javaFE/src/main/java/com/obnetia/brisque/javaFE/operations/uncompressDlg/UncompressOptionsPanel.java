/*
 * Shows the Uncompress step's two settings: an overwrite check box and a read-only path field
 * filled from a directory chooser. It moves these values between the controls and the
 * UncompressParams object shared with UncompressLogic. The constructor lays out the controls with
 * fixed bounds and then copies the parameters into them, and getValuesFromUI copies them back
 * before a save. Because the parameters are fetched once at construction, the logic must already
 * be initialised. A later reload fills that same object, which setUIValues then reads.
 */
package com.obnetia.brisque.javaFE.operations.uncompressDlg;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BPathButton;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.javaFE.appclient.BDialogListener;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class UncompressOptionsPanel extends JPanel implements BDialogListener
{
	/**
	 * Same object the logic saves, so values written here are what saveParams stores into the
	 * ticket.
	 */
	protected UncompressParams m_uncompressParams;
	protected UncompressLogic m_uncompressLogic;

	/** Icons; not loaded by this panel.*/
	ImageIcon addUp;
	ImageIcon addDown;
	ImageIcon removeUp;
	ImageIcon removeDown;
	ImageIcon jt16;
	ImageIcon up;
	ImageIcon down;
	ImageIcon top;
	ImageIcon bottom;
	ImageIcon empty_ii;
	ImageIcon empty_colored_ii;

	/** Group of buttons so only one is pressed.*/
	protected ButtonGroup bGroup = new ButtonGroup();
	/** Font for the dialog settings.*/
	protected static final Font DIALOG_FONT = new Font("Dialog", Font.PLAIN, 11);
	LabelSeperatorPanel labelSeperatorPanel1;
	
	
	BHorizontalSeparator bHorizontalSeparator2 = new BHorizontalSeparator();
	Border border1;
	BLabel bLabel1 = new BLabel();
	BPathButton m_btnPath = new BPathButton();
	BCheckBox m_chkbOverwrite = new BCheckBox();
	BTextField m_txtfPath = new BTextField();
	
	public UncompressOptionsPanel(UncompressLogic uncompressLogic)
	{
		m_uncompressParams = uncompressLogic.getParams();
		m_uncompressLogic = uncompressLogic;
		try
		{
			jbInit();
			setUIValues();
		}
		catch(Exception e)
		{
			// Failures during layout or value filling are only printed, and the panel is still
			// constructed.
			e.printStackTrace();
		}
	}
	  
	protected void jbInit() throws Exception
	  {
		border1 = BorderFactory.createEmptyBorder();
		setBackground(new Color(238, 238, 238));
		setMaximumSize(new Dimension(487, 380));
		setMinimumSize(new Dimension(487, 380));
		setPreferredSize(new Dimension(487, 380));
		// With no layout manager, each added component is placed only by its setBounds call inside
		// the fixed 487 by 380 area.
		setLayout(null);

		
		labelSeperatorPanel1 = new LabelSeperatorPanel("Uncompress Settings");
		labelSeperatorPanel1.setBounds(20, 20, 447, 20);
		
		bLabel1.setText("File Path:");
		bLabel1.setBounds(new Rectangle(17, 33, 66, 24));
	    
		m_txtfPath.setBounds(new Rectangle(76, 36, 257, 19));
		// Disabled so the path changes only through the chooser button; getValuesFromUI still
		// reads its text.
		m_txtfPath.setEnabled(false);
		    
		m_btnPath.setBounds(new Rectangle(343, 36, 38, 19));
		m_btnPath.setText("Add Path");
		m_btnPath.addActionListener(new java.awt.event.ActionListener() 
				{
					public void actionPerformed(ActionEvent e) 
					{
						m_btnPath_actionPerformed(e);
					}
				});
		m_chkbOverwrite.setText("Overwrite existing uncompress file");
		m_chkbOverwrite.setBounds(new Rectangle(17, 65, 229, 19));

		add(bLabel1, null);
		add(m_btnPath, null);
		add(m_chkbOverwrite, null);
		add(m_txtfPath, null);
		
	}
	
	public void setUIValues()
	{
		m_chkbOverwrite.setSelected(m_uncompressParams.getOverwrite());
		m_txtfPath.setText(m_uncompressParams.getFilePath());
	}

	public void getValuesFromUI()
	{
		m_uncompressParams.setOverwrite(m_chkbOverwrite.isSelected());
		m_uncompressParams.setFilePath(m_txtfPath.getText());
	}

	/**
	 * Callback from BDialogListener; closing a dialog has no effect on this panel.
	 */
	public void dialogClosed(String appID, Object[] args)
	{
	}
	    
	void m_btnPath_actionPerformed(ActionEvent e)
	{
		BFileChooser fileChooser = new BFileChooser();
		// host display mode 1, directories only
    	fileChooser.setHostDisplayMode(BFileChooser.SINGLE_HOST_MODE);
    	fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    	// The chooser browses through the connector taken from the logic's JTEUtils, so that
    	// utilities object must be non-null when the button is used.
    	fileChooser.setConnector(m_uncompressLogic.m_jteUtils.getConnector());
		int nDismissed = fileChooser.showOpenDialog(this);
		// 0: dialog approved
	    if (nDismissed == JFileChooser.APPROVE_OPTION) 
	    {
	    	File choosenFile = fileChooser.getSelectedFile();
	    	// The absolute directory path goes only into the field; cancelling leaves the field
	    	// unchanged, and nothing reaches the parameters until getValuesFromUI runs.
	    	String sChoosenPath = choosenFile.getAbsolutePath();
	    	m_txtfPath.setText(sChoosenPath);
	    }
	}
}
