/*
 * Shows a fixed-size modal dialog that embeds a PaperSetsBean and returns the paper set chosen in
 * it. Each constructor builds the layout in jbInit, assigns test IDs, then calls init to add the
 * bean to beanPanel; the JDialog constructor also centers the dialog on its parent.
 * getDialogResult shows the dialog, which blocks until the Select, Close or window-close handler
 * disposes it. It then returns the bean's selection only when Select set m_selected. main runs the
 * dialog standalone after loading sample resource and configuration data.
 */
package com.obnetia.spire.papersets;

import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.guiutils.IGuiGuidelines;
import com.obnetia.spire.spireutils.docmanager.ConfigurationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.ResourceDocBean;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * A dialog that hosts the user interface for selecting paper sets
 */

public class PaperSetAppDialog extends JDialog
{
    /**
     * Loaded once for the default locale when the class initializes, before any instance field
     * initializer reads the button labels from it; a missing bundle makes class initialization
     * fail.
     */
    static ResourceBundle res;
    
	static {
        Locale locale = Locale.getDefault();
        res = ResourceBundle.getBundle("com.obnetia.spire.papersets.lang.PaperSetsRes", locale);
	}

    protected BorderLayout borderLayout1 = new BorderLayout();
    protected JPanel bodyPanel = new JPanel();
    protected JPanel bodyLeftPaddingPanel = new JPanel();
    protected JPanel bodyRightPaddingPanel = new JPanel();
    protected JPanel bodyUpPaddingPanel = new JPanel();
    protected JPanel bodyBottomPaddingPanel = new JPanel();
    protected JPanel beanPanel = new JPanel();
    protected JPanel bottomPanel = new JPanel();
    protected FlowLayout flowLayout1 = new FlowLayout(FlowLayout.LEFT, 10, 10);
    protected BorderLayout borderLayout2 = new BorderLayout();
    protected SHorizontalSeparator separator = new SHorizontalSeparator();
    protected JPanel buttonsPanel = new JPanel();
    protected BRoundButton selectButton = new BRoundButton(res.getString("Select"));
    protected BRoundButton closeButton = new BRoundButton(res.getString("Close"));

    protected PaperSetsBean m_paperSetsBbean = null;
    
    /**
     * Set only by selectButton_actionPerformed; Close and the window's close box leave it false,
     * so getDialogResult returns null for them.
     */
    protected boolean m_selected = false;
    
    
    protected static final int WINDOW_CAPTION_HEIGHT = 30;
    protected static final int DIALOG_HEIGHT = 390;
    protected static final int DIALOG_WIDTH  = 615;
    /**
     * Thickness in pixels of the four padding panels that frame the bean inside bodyPanel.
     */
    protected static final int BODY_MARGIN = 10;

    /* constructor */
    public PaperSetAppDialog(JFrame parent)
    {
        super(parent);
        
        // A failure in jbInit or setTestabilityIDs is printed and swallowed, so construction still
        // goes on to init with whatever layout was built.
        try
        {
			jbInit();
			setTestabilityIDs();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        // init must follow jbInit: beanPanel only gets its BorderLayout there, and the bean is
        // added with the CENTER constraint.
        init();
    }
    
    /* constructor */
    public PaperSetAppDialog(JDialog parent)
    {
        super(parent);
        
        try
        {
			jbInit();
			setTestabilityIDs();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        init();
        
        // Centers the dialog on its parent using the size set in jbInit; for an 800x600 parent the
        // 615x390 dialog is shifted by (92, 105), with integer division dropping the half pixel.
        // The JFrame constructor does no positioning.
        if(parent != null) {
            Point p = parent.getLocation();
            Dimension d = parent.getSize();
            Dimension s = getSize();
            p.translate((d.width - s.width)/2, (d.height - s.height)/2);
            setLocation(p);
        } else {
            setLocation(100, 100);
        }
    }

    /* Creates the paper sets bean and adds it to the dialog */
    private void init()
    {
        // The bean gets this dialog as its argument and is initialized before being placed in the
        // center of beanPanel.
        m_paperSetsBbean = new PaperSetsBean(this);
        m_paperSetsBbean.init();
		beanPanel.add(m_paperSetsBbean, BorderLayout.CENTER);
    }
    
    /**
     * Method called to start the session
     *
     * @return	UPS	-	selected paper set. If no paper set has been selected then null is returned
     */
    public UPS getDialogResult()
    {
        // The dialog is modal, so show blocks here until a handler calls dispose; only then are
        // m_selected and the bean read.
        super.show();
        
        UPS selectedPaperSet = null;
        
        if(m_selected && (m_paperSetsBbean != null))
            selectedPaperSet = m_paperSetsBbean.getSelectedPaperSet();
        
        return selectedPaperSet;
    }
    
    /**
     * GUI initialization method 
     *
     * @exception Exception - on GUI initialization failure
     */
    private void jbInit() throws Exception
    {   
        setSize(new Dimension(DIALOG_WIDTH, DIALOG_HEIGHT));
        setTitle(res.getString("Paper_Set_Title"));        
        getContentPane().setLayout(borderLayout1);
        getContentPane().setSize(new Dimension(DIALOG_WIDTH, DIALOG_HEIGHT));
        
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        
        // The listener also disposes, so closing from the title bar ends the modal show without
        // setting m_selected.
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                window_closing(e);
            }
        });
                                
        bodyPanel.setBackground(IGuiGuidelines.BODY_BACKGROUND_COLOR);
        bodyPanel.setLayout(new BorderLayout());
        
        // Gives 318 pixels: the dialog height minus the 42-pixel bottom panel and 30 more, the
        // same value as WINDOW_CAPTION_HEIGHT.
        int beanHeight = DIALOG_HEIGHT - 42 - 30;
        bodyLeftPaddingPanel.setSize(new Dimension(BODY_MARGIN, beanHeight));
        bodyLeftPaddingPanel.setPreferredSize(new Dimension(BODY_MARGIN, beanHeight));
        bodyLeftPaddingPanel.setBackground(IGuiGuidelines.BODY_BACKGROUND_COLOR);
        
        bodyRightPaddingPanel.setSize(new Dimension(BODY_MARGIN, beanHeight));
        bodyRightPaddingPanel.setPreferredSize(new Dimension(BODY_MARGIN, beanHeight));
        bodyRightPaddingPanel.setBackground(IGuiGuidelines.BODY_BACKGROUND_COLOR);
        
        bodyUpPaddingPanel.setSize(new Dimension(DIALOG_WIDTH, BODY_MARGIN));
        bodyUpPaddingPanel.setPreferredSize(new Dimension(DIALOG_WIDTH, BODY_MARGIN));
        bodyUpPaddingPanel.setBackground(IGuiGuidelines.BODY_BACKGROUND_COLOR);
        
        bodyBottomPaddingPanel.setSize(new Dimension(DIALOG_WIDTH, BODY_MARGIN));
        bodyBottomPaddingPanel.setPreferredSize(new Dimension(DIALOG_WIDTH, BODY_MARGIN));
        bodyBottomPaddingPanel.setBackground(IGuiGuidelines.BODY_BACKGROUND_COLOR);
        
        beanPanel.setBackground(IGuiGuidelines.BODY_BACKGROUND_COLOR);
        beanPanel.setLayout(borderLayout2);

        bottomPanel.setLayout(new BorderLayout());
        bottomPanel.setSize(DIALOG_WIDTH, 42);
        bottomPanel.setMinimumSize(new Dimension(DIALOG_WIDTH, 42));
        bottomPanel.setMaximumSize(new Dimension(DIALOG_WIDTH, 42));
        bottomPanel.setPreferredSize(new Dimension(DIALOG_WIDTH, 42));
        bottomPanel.setBackground(IGuiGuidelines.APPLY_SECTION_BACKGROUND_COLOR);
        
        separator.setMaximumSize(new Dimension(DIALOG_WIDTH, 2));
        separator.setBottomColor(IGuiGuidelines.SEPARATOR_BOTTOM_COLOR);
        separator.setTopColor(IGuiGuidelines.SEPARATOR_TOP_COLOR);
        
        // With no layout manager the buttons keep the absolute bounds given below.
        buttonsPanel.setLayout(null);        
        buttonsPanel.setSize(DIALOG_WIDTH, 40);
        buttonsPanel.setBackground(IGuiGuidelines.APPLY_SECTION_BACKGROUND_COLOR);
        
        // Close starts at x=518 and Select at 518-85-8=425, so the 85-pixel buttons sit 8 pixels
        // apart and Close ends at 603, inside the 615-pixel width.
        int close_x = 518;
		int select_x = close_x - 85 - 8;
        selectButton.setBounds(new Rectangle(select_x, 10, 
                85, 20));
        selectButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                selectButton_actionPerformed(e);
            }
        });        
        
        closeButton.setBounds(new Rectangle(close_x, 10,
                85, 20));
        closeButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                closeButton_actionPerformed(e);
            }
        });
        
        // Modality is what makes show in getDialogResult wait for the user.
        setModal(true);
        setResizable(false);
        
        // The bottom strip with separator and buttons goes south and the padded body goes in the
        // center, where it takes the remaining height.
        getContentPane().add(bottomPanel, BorderLayout.SOUTH);
        getContentPane().add(bodyPanel, BorderLayout.CENTER);
        
        bodyPanel.add(bodyLeftPaddingPanel, BorderLayout.WEST);
        bodyPanel.add(bodyRightPaddingPanel, BorderLayout.EAST);
        bodyPanel.add(bodyUpPaddingPanel, BorderLayout.NORTH);
        bodyPanel.add(bodyBottomPaddingPanel, BorderLayout.SOUTH);
        bodyPanel.add(beanPanel, BorderLayout.CENTER);
        
        bottomPanel.add(separator, BorderLayout.NORTH);
        bottomPanel.add(buttonsPanel, BorderLayout.CENTER);

        buttonsPanel.add(selectButton, null);
        buttonsPanel.add(closeButton, null);
    }
    
    /**
     * Called when the select button is pressed
     *
     * @param e - ActionEvent
     */
    void selectButton_actionPerformed(ActionEvent e)
    {
        // The flag is set before dispose because dispose releases the blocked show in
        // getDialogResult, which reads it straight after.
        m_selected = true;
        
        dispose();
    }

    /**
     * Called when the close button is pressed
     *
     * @param e - ActionEvent
     */    
    void closeButton_actionPerformed(ActionEvent e)
    {
        dispose();
    }

    /**
     * Called when the dialog window is being closed
     *
     * @param e - WindowEvent
     */    
    void window_closing(WindowEvent e)
    {
        dispose();
    }
   
    /**
     * Test-ability methods - The GUI controls are assigned with unique IDs
     */
    private void setTestabilityIDs() {
		// Each control is named with an ID from PaperSetsIDsDefs.
		setName(PaperSetsIDsDefs.paperSetsDialog.getID());
		selectButton.setName(PaperSetsIDsDefs.paperSetsDialogSelectButton.getID());
		closeButton.setName(PaperSetsIDsDefs.paperSetsDialogCloseButton.getID());
	}
    
    /**
     * Main method for testing purpose only
     *
     * @param args - Command Line Arguments
     */
    public static void main(String[] args)
    {
        try
        {
	        SUI.setUI();            
            // Look-and-feel failures are only printed; the dialog still opens with the default
            // look.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName()); 
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
                
        // testMode is fixed to true, so the resource and configuration doc beans are always filled
        // from the sample XML files before the dialog opens; a missing doc bean is skipped.
        boolean testMode = true;
        
        /* if we are testing this bean then initialize
         * the Doc Beans
         */
        if(testMode)
        {
            /* Resource Doc Bean */
            ResourceDocBean beanResource = (ResourceDocBean)DocManager.GetDocBean("RESOURCES");
            
            if(beanResource != null) {
                beanResource.updateFromFile("XML\\Resources\\Update\\SampleGetResources.xml");
            }
            
            /* Configuration Doc Bean */
            ConfigurationDocBean configurationDocBean = (ConfigurationDocBean)DocManager.GetDocBean("CONFIGURATION");
            
            if(configurationDocBean != null) {
                configurationDocBean.updateFromFile("XML\\Configuration\\Update\\GetServerConfiguration.xml");
            }
        }

        // The frame is never shown; it only serves as the dialog's owner, and the JFrame
        // constructor leaves the dialog at its default location.
        JFrame jFrame = new JFrame();
        jFrame.setSize(new Dimension(500, 500));
        
        PaperSetAppDialog application = new PaperSetAppDialog(jFrame);
        
        // Blocks until the dialog closes; a null result means Close or the close box was used, or
        // the bean had no selection.
        UPS paperSet = application.getDialogResult();
        
        if(paperSet != null)
        {
            System.out.println("PaperSetAppDialog: selectButton_actionPerformed() - m_selectedPaperSet = " + paperSet.getMediaName());
        }
        else
        {
            System.out.println("PaperSetAppDialog: No paper set has been selected ");
        }
    }    
}
