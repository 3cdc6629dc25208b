/*
 * Builds a modal settings dialog around an AdministrationPanel, with a Save/Cancel bar along the
 * bottom, and restores and stores its window bounds through Preferences under the key
 * "Administration". Every constructor calls init, which lays out the components, names them, has
 * the panel build its view from an XML structure file, applies any saved bounds and then shows the
 * dialog. Save sends all pending requests through the panel's AdministrationDocBean, but only when
 * the panel allows closing. Cancel and the window close box ask the panel separately. Closing
 * hides the dialog, clears panel and doc-bean data and stores the bounds.
 */
package com.obnetia.spire.administration.administrationapp;

import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.spireutils.docmanager.AdministrationDocBean;
import com.obnetia.spire.spireutils.docmanager.ConfigurationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.Preferences;
import com.obnetia.spire.spireutils.docmanager.ResourceDocBean;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Modal settings dialog hosting the administration panel.
 */
public class  AdministrationApp  extends JDialog
{
    /**
     * Filled by the static initializer when the class loads, before any instance exists, so the
     * AdministrationPanel field initializer receives the loaded bundle rather than null.
     */
    static ResourceBundle m_resourceBundle = null;
    JPanel applayJPanel = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel buttonJPanel = new JPanel();
    JPanel applayEmptyJPanel = new JPanel();
    JPanel applayMainJPanel = new JPanel();
    AdministrationPanel m_AdministrationPanel = new AdministrationPanel(m_resourceBundle);
    BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();
    BRoundButton cancelButton = new BRoundButton();
    BRoundButton saveButton = new BRoundButton();
    /**
     * Owner frame of the dialog
     */
    public Frame m_owner = null;


    private static final String GUI_STRUCTURE_FILE_NAME =
        "Resources/" + "AdministrationResources" + "/AdministrationGui.xml";
    BorderLayout borderLayout2 = new BorderLayout();

    static
    {
        // Uses the JVM default locale at class load time; a later locale change does not affect
        // this dialog's texts.
        Locale currentLocale = Locale.getDefault();
        m_resourceBundle = ResourceBundle.getBundle(
            "com.obnetia.spire.administration.administrationapp.lang.AdministrationRes", currentLocale);
    }

    /**
     * Creates a non-modal dialog without an owner, as used by main; m_owner stays null.
     */
    public AdministrationApp()
    {
        init();
    }

    /**
     * Creates a modal dialog owned by a frame; only this constructor records the owner that
     * GetOwner returns.
     */
    public AdministrationApp(Frame owner)
    {
        super (owner, true);
        m_owner = owner;
        init();
    }

    public Frame GetOwner()
    {
        return m_owner;
    }

    /**
     * Creates a modal dialog owned by another dialog; m_owner is left null here, so GetOwner
     * returns null.
     */
    public AdministrationApp(Dialog owner)
    {
        super (owner, true);
        init();
    }

    public void init()
    {
        try
        {
            // Layout runs before loadWindowPreferences, so saved bounds replace the default
            // 685x520 set in jbInit.
            jbInit();
            setTestabilityIDs();
            m_AdministrationPanel.setDefBackground(new java.awt.Color(238,238,238));
            m_AdministrationPanel.initView(GUI_STRUCTURE_FILE_NAME, this);
            loadWindowPreferences();
            // In the modal constructors this call blocks until the dialog is hidden, so the
            // constructor returns only after close.
            setVisible(true);
        }
        catch(Exception ex)
        {
            // A failure in any step skips the remaining ones, including showing the dialog, and is
            // only printed.
            ex.printStackTrace();
        }
    }

    /**
     * Reshows the dialog after asking the doc bean for fresh data. A failure of that first request
     * is ignored, so the panel still opens with the data it already holds.
     */
    public void open()
    {
        try
        {
            m_AdministrationPanel.administrationDocBean.sendFirstRequest();
        }
        catch(Exception ex)
        {
        }
        m_AdministrationPanel.open();

        setVisible(true);
    }

    void saveButton_actionPerformed(ActionEvent e)
    {
        // Saving happens only when the panel allows it. On a send error the dialog stays open
        // so the changes are kept.
        if (canClose())
        {
            try
            {
                m_AdministrationPanel.administrationDocBean.sendAllRequests();
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
                return;
            }
            close();
        }
    }

    void cancelButton_actionPerformed(ActionEvent e)
    {
        if (canCloseByCancel())
        {
            close();
        }
    }

    /**
     * Reached from the window listener added in jbInit; because the default close does nothing,
     * the window closes only when the panel agrees.
     */
    void window_closing(WindowEvent e)
    {
        if (canCloseByCancel())
        {
            close();
        }
    }

    boolean canClose()
    {
        return m_AdministrationPanel.canClose();
    }

    boolean canCloseByCancel()
    {
        return m_AdministrationPanel.canCloseByCancel();
    }

    void close()
    {
        // Hides the dialog before clearing, then clears the panel and the ADMINISTRATION doc-bean
        // data. Clearing errors are ignored so the bounds are still saved.
        setVisible(false);
        try
        {
            m_AdministrationPanel.clearInfo();
            m_AdministrationPanel.administrationDocBean.clearInfo("ADMINISTRATION");
        }
        catch(Exception ex)
        {
        }
        saveWindowPreferences();
    }

    private void loadWindowPreferences()
    {
        try
        {
            Preferences preferences = Preferences.getInstance();
            // With no preferences or no stored bounds, the default bounds from jbInit stay in
            // effect.
            if (preferences != null)
            {
                java.awt.Rectangle recParam = preferences.GetBounds("Administration");
                if (recParam != null)
                {
                    // Negative coordinates are clamped to zero so the window reopens on screen,
                    // for example saved (-40, 15) becomes (0, 15); width and height are used as
                    // stored.
                    if (recParam.x < 0)
                    {
                        recParam.x = 0;
                    }

                    if (recParam.y < 0)
                    {
                        recParam.y = 0;
                    }
                    setLocation(recParam.x,recParam.y);
                    setSize((int)recParam.getWidth(),(int)recParam.getHeight());
                }
            }
        }
        catch(Exception ex)
        {
        }
    }

    private void saveWindowPreferences()
    {
        try
        {
            Preferences preferences = Preferences.getInstance();
            if (preferences != null)
            {
                // Read after the dialog is hidden; a hidden window keeps its last position and
                // size, so these are the bounds the user left.
                java.awt.Rectangle recParam = getBounds();
                preferences.SetBounds("Administration", recParam);
            }
        }
        catch(Exception ex)
        {
        }
    }


    private void jbInit() throws Exception
    {
        this.setTitle(m_resourceBundle.getString("Settings"));
        this.setBounds(0,0,685,520);
        // Disabling the default close lets window_closing decide through the panel whether the
        // window may close.
        this.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                window_closing(e);
            }
        }
        );
        this.saveButton.setText(m_resourceBundle.getString("Save"));
        this.saveButton.setLocation(10, 10);
        this.saveButton.setSize(85, 20);
        this.saveButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                saveButton_actionPerformed(e);
            }
        }
        );
        this.cancelButton.setText(m_resourceBundle.getString("Cancel"));
        this.cancelButton.setLocation(103, 10);
        this.cancelButton.setSize(85, 20);
        this.cancelButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                cancelButton_actionPerformed(e);
            }
        }
        );
        applayJPanel.setLayout(borderLayout1);
        // With no layout manager the buttons keep their fixed positions: Save at x 10, and Cancel
        // at x 103, which is 10 plus the 85 width plus an 8 pixel gap.
        buttonJPanel.setLayout(null);
        bHorizontalSeparator1.setPreferredSize(new Dimension(200, 2));
        applayJPanel.setPreferredSize(new Dimension(200, 42));
        buttonJPanel.setBackground(new java.awt.Color(220,220,220));
        buttonJPanel.setPreferredSize(new Dimension(200, 40));
        applayEmptyJPanel.setBackground(new java.awt.Color(220,220,220));
        applayMainJPanel.setLayout(borderLayout2);
        buttonJPanel.add(saveButton, null);
        buttonJPanel.add(cancelButton, null);
        applayJPanel.add(bHorizontalSeparator1, BorderLayout.NORTH);
        applayJPanel.add(applayMainJPanel, BorderLayout.CENTER);
        applayMainJPanel.add(applayEmptyJPanel, BorderLayout.CENTER);
        // The 200-pixel-wide button panel sits at the east end, and the gray empty panel fills the
        // remaining width to its left.
        applayMainJPanel.add(buttonJPanel, BorderLayout.EAST);
        getContentPane().add(m_AdministrationPanel, BorderLayout.CENTER);
        // The bar's 42-pixel height is the 2-pixel separator plus the 40-pixel button panel; the
        // settings panel takes the rest of the window.
        getContentPane().add(applayJPanel, BorderLayout.SOUTH);
    }

    /**
     * Assigns component names from AdministrationIDsDefs so the dialog and its buttons can be
     * found by name.
     */
    private void setTestabilityIDs()
    {
    	setName(AdministrationIDsDefs.administrationDialog.getID());
        saveButton.setName(AdministrationIDsDefs.administrationSaveButton.getID());
        cancelButton.setName(AdministrationIDsDefs.administrationCancelButton.getID());
    }

    /**
     * Starts application.
     *
     * @param args String[]
     */
    public static void main(String[] args)
    {
        // If the look and feel cannot be set, the error is ignored and the dialog uses the default
        // look.
        try { SUI.setUI();}
        catch(Exception ex) {}

        // Runs before the dialog is built, so the doc beans already hold the file data when init
        // builds the panel view.
        initTest();

        AdministrationApp administrationApp = new AdministrationApp();
        // The constructor has already shown this non-modal dialog, so this call only repeats that.
        administrationApp.show();
    }

   /**
    * Fills the CONFIGURATION, ADMINISTRATION and RESOURCES doc beans from XML files in the
    * Configuration folder under the CLIENT_PATH environment value, using backslash separators.
    * Each load has its own catch, so a failed load does not stop the others.
    */
   public static void initTest()
    {
       try
       {
           ConfigurationDocBean configurationDocBean = (ConfigurationDocBean)DocManager
                                .GetDocBean("CONFIGURATION");

           AdministrationDocBean administrationDocBean = (AdministrationDocBean)DocManager
                                .GetDocBean("ADMINISTRATION");

           try
           {
                Properties p = ReadEnv.getEnvVars();
                String path = p.getProperty("CLIENT_PATH");

                // If CLIENT_PATH is unset, string concatenation turns the null into the text
                // "null" at the start of the path.
                String fullPath = path + "\\Configuration\\GetConfiguration.xml";
                configurationDocBean.updateFromFile(fullPath);
           }
           catch (Throwable th)
           {
               th.printStackTrace();
           }

           try
           {
                 Properties p = ReadEnv.getEnvVars();
                 String path = p.getProperty("CLIENT_PATH");

                 String fullPath = path + "\\Configuration\\GetAdministration.xml";
                 administrationDocBean.updateFromFile(fullPath);
           }
           catch (Throwable th)
           {
               th.printStackTrace();
           }

           try
           {
                  Properties p = ReadEnv.getEnvVars();
                  String path = p.getProperty("CLIENT_PATH");

                  String fullPath = path + "\\Configuration\\GetResources.xml";

                  ResourceDocBean beanResource = (ResourceDocBean)DocManager
                                .GetDocBean("RESOURCES");
                  beanResource.updateFromFile(fullPath);
           }
           catch (Throwable th)
           {
                th.printStackTrace();
           }
       } catch (Exception e) { e.printStackTrace(); }

    }
}
