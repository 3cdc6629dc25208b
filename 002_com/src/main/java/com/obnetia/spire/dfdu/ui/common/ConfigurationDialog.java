package com.obnetia.spire.dfdu.ui.common;

import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.dfdu.engine.DFDU_Engine;
import com.obnetia.spire.javabase.utils.ReadEnv;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JPanel;

public class ConfigurationDialog extends JDialog
{
    JPanel applayJPanel = null;
    /**
     * Field initializers run before the constructor body, and the static block has already loaded
     * m_resourceBundle, so the panel receives a loaded bundle here.
     */
    DFDUPanel m_AdministrationPanel = new DFDUPanel(m_resourceBundle);
    public BRoundButton cancelButton = new BRoundButton();
    public BRoundButton finishButton = new BRoundButton();
    public BRoundButton backButton = new BRoundButton();
    public BRoundButton nextButton = new BRoundButton();
    public BRoundButton upgradeButton = new BRoundButton();
    public Frame m_owner = null;
    
    private DFDU_Engine engine = new DFDU_Engine();
    
    /** GUI structure file name. */
    private static final String GUI_STRUCTURE_FILE_NAME = "Resources/Configuration/DFDU_ConfigurationGui.xml";
    
    /** Configuration flow name. */
    public static final String FLOW_NAME_CONFIG = "Configuration";
    /**
     * Dialog size in pixels, also used by main to centre the dialog on screen.
     */
    public static final int APP_WIDTH = 650;
    public static final int APP_HIGHT = 450;
        
    static ResourceBundle m_resourceBundle;
    /**
     * Bundle is loaded once per class for the default locale; a missing bundle makes class loading
     * fail.
     */
    static
    {
        Locale l= Locale.getDefault();
        m_resourceBundle = ResourceBundle.getBundle("com.obnetia.spire.dfdu.lang.DFDURes",l);
    }

    /**
     * Constructs ConfigurationDialog.
     */
    public ConfigurationDialog()
    {
        // This constructor has no owner, so the dialog is not modal and m_owner stays null.
        init();
    }
    
    public DFDU_Engine getEngine()
    {
        return engine;
    }

    /**
     * Constructs ConfigurationDialog with specified Frame owner.
     * @param owner Specifies parent frame.
     */
    public ConfigurationDialog(Frame owner)
    {
        // Modal to the frame; GetOwner returns this frame.
        super(owner, true);
        m_owner = owner;
        init();
    }

	public Frame GetOwner()
	{
		return m_owner;
	}

    /**
     * Constructs ConfigurationDialog with specified Dialog owner.
     * @param owner Specifies parent dialog.
     */
    public ConfigurationDialog(Dialog owner)
    {
        // Modal to the dialog, but m_owner is not set, so GetOwner returns null for this
        // constructor.
        super(owner, true);
        init();
    }

    /**
     * Initializes the ConfigurationDialog.
     */
    public void init()
    {
        // Order matters: buttons are captioned in initGUI, laid out in jbInit, named for testing,
        // and only then is the flow selected before the view is built from the structure file. Any
        // failure is only printed, leaving a partly built dialog.
        try
        {
            setTitle(m_resourceBundle.getString("DeviceFirmwareDownload_"));
            
            initGUI();
            jbInit();
            
            setTestabilityIDs();
            
            // The flow is set before initView so items loaded from the structure file are filtered
            // by the Configuration flow as they are added.
            m_AdministrationPanel.setCurrentFlow(FLOW_NAME_CONFIG);
            m_AdministrationPanel.initView(GUI_STRUCTURE_FILE_NAME, this);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

	/**
	 * Set Testability IDs.
	 */
	protected void setTestabilityIDs()
	{
		backButton.setName(DFDUIDsDefs.backBtn.getID());
		cancelButton.setName(DFDUIDsDefs.cancelBtn.getID());
		finishButton.setName(DFDUIDsDefs.finishBtn.getID());
		nextButton.setName(DFDUIDsDefs.nextBtn.getID());
		upgradeButton.setName(DFDUIDsDefs.upgradeBtn.getID());
	}

    /**
     * Initializes GUI.
     */
    public void initGUI()
    {
        this.setBounds(0, 0, APP_WIDTH, APP_HIGHT);

        // Button bar for the bottom of the dialog. The very large preferred width lets it stretch
        // across the dialog; the two lines drawn at the top give an etched separator, dark grey
        // above white.
        applayJPanel = new JPanel()
        {
            public Dimension getPreferredSize()
            {
                return new Dimension(13000, 40);
            }

            public void paint(Graphics g)
            {
                super.paint(g);
                g.setColor(Color.darkGray);
                g.drawLine(0, 0, getWidth(), 0);
                g.setColor(Color.white);
                g.drawLine(0, 1, getWidth(), 1);
            }
        };

        // Finish and Upgrade start hidden, so only Back, Next and Cancel show at first.
        finishButton.setVisible(false);
        upgradeButton.setVisible(false);

        finishButton.setText(m_resourceBundle.getString("FinishButton"));
        cancelButton.setText(m_resourceBundle.getString("Cancel"));
        backButton.setText(m_resourceBundle.getString("BackButton"));
        nextButton.setText(m_resourceBundle.getString("NextButton"));
        upgradeButton.setText(m_resourceBundle.getString("UpgradeButton"));
    }

    /**
     * Changes item panel which represented by specified String representing DFDUItem key name.
     * @param keyName String that represents DFDUItem key name
     * to represent item panel which is changed to.
     */
    public void changeItemPanel(String keyName)
    {
        // Sets the new select item.
        m_AdministrationPanel.changeItemPanel(true, keyName);
    }

    /**
     * Specifies whether or not "Finish" button is set visible.
     * @param isVisible Manages the visibility of "Finish" button.
     */
    public void setFinishButtonVisible(boolean isVisible)
    {
        // Finish replaces both Next and Upgrade: showing it hides them, and hiding it shows Next
        // and Upgrade again.
        this.nextButton.setVisible(!isVisible);
        this.upgradeButton.setVisible(!isVisible);
        this.finishButton.setVisible(isVisible);
    }

    /**
     * Handles operations the same as if "Finish" button pressed.
     * @param e Specifies event.
     */
    void finishButton_actionPerformed(ActionEvent e)
    {
    	try
    	{
    		// Deletes CheckTestPage.txt from the folder named by the SCISYS environment variable
    		// before exiting. If SCISYS is unset, path becomes the text "null". Any error is
    		// printed and the dialog still closes.
    		Properties p = ReadEnv.getEnvVars();
    		String path = p.getProperty("SCISYS");
    		File f = new File(path + "\\CheckTestPage.txt");
    		f.delete();
    	}
		catch (Throwable ee)
		{
			ee.printStackTrace();
		}
    	
        // Finish closes without asking canClose.
        this.close();
    }

    /**
     * Handles operations the same as if "Cancel" button pressed.
     * @param e Specifies event.
     */
    void cancelButton_actionPerformed(ActionEvent e)
    {
        if (this.canCloseByCancel())
        {
            this.close();
        }
    }

    /**
     * Handles operations the same as if "Next" button pressed.
     * @param e Specifies event.
     */
    void nextButton_actionPerformed(ActionEvent e)
    {
        m_AdministrationPanel.setNextItem();
    }

    /**
     * Handles operations the same as if "Back" button pressed.
     * @param e Specifies event.
     */
    void backButton_actionPerformed(ActionEvent e)
    {
        m_AdministrationPanel.setPrevItem();
    }

    /**
     * Handles operations the same as if "Upgrade" button pressed.
     * @param e Specifies event.
     */
    void upgradeButton_actionPerformed(ActionEvent e)
    {
        // Upgrade advances just as Next does.
        m_AdministrationPanel.setNextItem();
    }

    /**
     * Handles operations the same as if window closing.
     * @param e Specifies event.
     */
    void window_closing(WindowEvent e)
    {
        // Closing the window goes through the same check as Cancel; with DO_NOTHING_ON_CLOSE, the
        // window stays open when the check refuses.
        if (this.canCloseByCancel())
        {
            this.close();
        }
    }

    /**
     * Specifies whether or not window can close.
     * @return Returns boolean representing whether or not window can  close.
     */
    boolean canClose()
    {
        return m_AdministrationPanel.canClose();
    }

    boolean canCloseByCancel()
    {
        return m_AdministrationPanel.canCloseByCancel();
    }

    /**
     * Closes this window.
     */
    void close()
    {        
        // Closing ends the whole JVM, not only this dialog, so the dialog cannot be reused inside
        // a larger application.
        System.exit(0);
    }

    /**
     * Changes current flow to the one with specified flow name.
     * @param flow String represents name of the flow to change to.
     */
    public void changeCurrentFlow(String flow)
    {
    }

    /**
     * Initializes GUI.
     * @throws Exception due to errors.
     */
    private void jbInit() throws Exception
    {
        // Needed so window_closing can decide whether to close; otherwise Swing would hide the
        // dialog regardless of the check.
        this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        this.setResizable(false);

        this.addWindowListener(new java.awt.event.WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                window_closing(e);
            }
        });

        finishButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                finishButton_actionPerformed(e);
            }
        });

        cancelButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                cancelButton_actionPerformed(e);
            }
        });

        backButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                backButton_actionPerformed(e);
            }
        });

        nextButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                nextButton_actionPerformed(e);
            }
        });

        upgradeButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                upgradeButton_actionPerformed(e);
            }
        });

        applayJPanel
                .setLayout(new GridBagLayout());
        // The 350-pixel left inset pushes the buttons to the right. Cancel alone has weight 1.0,
        // so it takes up the spare space, anchored at the north-east.
        applayJPanel.add(backButton, new GridBagConstraints(0, 0, 1, 1, 0.0,
                0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE,
                new Insets(8, 350, 0, 5), 0, 0));
        applayJPanel.add(nextButton, new GridBagConstraints(1, 0, 1, 1, 0.0,
                0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE,
                new Insets(8, 0, 0, 5), 0, 0));
        applayJPanel.add(finishButton, new GridBagConstraints(2, 0, 1, 1, 0.0,
                0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE,
                new Insets(8, 0, 0, 5), 0, 0));
        applayJPanel.add(upgradeButton, new GridBagConstraints(3, 0, 1, 1, 0.0,
                0.0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE,
                new Insets(8, 0, 0, 5), 0, 0));
        applayJPanel.add(cancelButton, new GridBagConstraints(4, 0, 1, 1, 1.0,
                1.0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE,
                new Insets(8, 10, 0, 10), 0, 0));
        this.getContentPane().add(m_AdministrationPanel, BorderLayout.CENTER);
        this.getContentPane().add(applayJPanel, BorderLayout.SOUTH);

        this.finishButton.setVisible(false);
        this.upgradeButton.setVisible(false);

    }

    /**
     * Sets visibility of "Upgrade" button.
     * @param isVisible Specifies the visibility of "Upgrade" button.
     */
    public void setUpgradeButtonVisible(boolean isVisible)
    {
        // Unlike setFinishButtonVisible, this leaves Finish unchanged.
        this.nextButton.setVisible(!isVisible);
        this.upgradeButton.setVisible(isVisible);
    }

    /**
     * Sets "Next" button to enable or not.
     * @param isEnable Specifies "Next" button to enable or not.
     */
    public void setNextButtonEnable(boolean isEnable)
    {
        this.nextButton.setEnabled(isEnable);
    }

    /**
     * Sets "Cancel" button to enable or not.
     * @param isEnable Specifies "Cancel" button to enable or not.
     */
    public void setCancelButtonEnable(boolean isEnable)
    {
        this.cancelButton.setEnabled(isEnable);
    }
    
    /**
     * Sets "Back" button to enable or not.
     * @param isEnable Specifies "Back" button to enable or not.
     */
    public void setBackButtonEnable(boolean isEnable)
    {
        this.backButton.setEnabled(isEnable);
    }

    /**
     * Main.
     * @param args Specifies (unused).
     */
    public static void main(String[] args)
    {
        try
        {            
            SUI.setUI();            
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        ConfigurationDialog configurationDialog = new ConfigurationDialog();
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the dialog, e.g. on a 1920x1080 screen: x = 960 - 325 = 635, y = 540 - 225 =
        // 315.
        int y = d.height / 2 - APP_HIGHT / 2;
        int x = d.width / 2 - APP_WIDTH / 2;
        configurationDialog.setLocation(x, y);
        configurationDialog.show();
    }
}
