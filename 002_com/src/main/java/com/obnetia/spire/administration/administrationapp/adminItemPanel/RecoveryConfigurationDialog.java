/*
 * Presents a dialog that asks which configuration items to restore. It builds one check box per
 * entry in a properties file loaded once for the class. The constructors run the layout,
 * testability IDs, localized texts and check box creation in a fixed order, with the resource
 * bundle already set. Each show() clears earlier choices and centres the dialog on its owner.
 * Pressing OK copies each box's state into a fresh table that callers read through isOKSelected()
 * and getSelectedValues().
 */
package com.obnetia.spire.administration.administrationapp.adminItemPanel;

import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.pos.guijavabeans.GUICtrlInfo;
import com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.guiutils.IGuiGuidelines;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * The constructors that take a Frame or Dialog make the dialog modal, so show() blocks until OK or
 * Cancel hides it. The constructor without an owner uses JDialog's default, which is not modal,
 * and has no owner to centre on.
 */
class RecoveryConfigurationDialog extends JDialog {

	JPanel mainJPanel = new JPanel();
	JPanel applayJPanel = new JPanel();
	JPanel applayMainJPanel = new JPanel();
    JPanel buttonJPanel = new JPanel();
    JPanel applayEmptyJPanel = new JPanel();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
	 BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();
	JTextArea messageJTextArea = new JTextArea();
	BRoundButton cancelButton = new BRoundButton();
	BRoundButton okButton = new BRoundButton();
    SLabel warningSLabel = new SLabel();
    SLabel titleSLabel = new SLabel();
    JPanel titleJPanel = new JPanel();
    JPanel messageJPanel = new JPanel();
    JPanel selectionJPanel = new JPanel();

    BorderLayout borderLayout3 = new BorderLayout();
	
	private Window m_owner = null;
	/**
	 * Maps each property key to a Boolean holding its box's state. It stays null until the first
	 * show(), and each show() replaces it with an empty table. Only OK fills it, so after Cancel
	 * it stays empty.
	 */
	private Hashtable m_selectedValuesHash = null;
	
	/**
	 * The validation status result.
	 */
	private boolean m_ok = false;
	/**
	 * Shared by every instance and filled once when the class loads. If loading fails, the empty
	 * catch leaves it empty, and the dialog then shows no check boxes.
	 */
	private static Properties m_properties = new Properties();
	public static final String PROPERTY_FILE_NAME = "Resources/AdministrationResources/RestoreConfigurationProperties.txt";
	public static final String WARNING_MSG_PROPERTY = "WARNING_MSG";

	static {
		try
		{
			BAAUtils.loadProperties(m_properties, PROPERTY_FILE_NAME);
		}
		catch (Exception e)
		{
		}
	}        
     /**
      * Maps each created check box to the property key it stands for. clear(), getGuiSettings()
      * and the selection handler all walk or query this table.
      */
     private Hashtable m_selctionHash = new Hashtable();
     /** The resource bundle */
     private ResourceBundle m_resourceBundle;	    



	  public RecoveryConfigurationDialog(ResourceBundle resourceBundle) 
	  {
		  m_resourceBundle = resourceBundle;

		    // m_resourceBundle must be assigned before init(), because initGUI() and
		    // initGUISelectionOptions() read their texts from it.
		    init ();
	  }

     public RecoveryConfigurationDialog(Frame owner, ResourceBundle resourceBundle)
     {
         super(owner, true);
         m_owner = owner;
         m_resourceBundle = resourceBundle;
 	    init ();
     }

     public RecoveryConfigurationDialog(Dialog owner, ResourceBundle resourceBundle)
     {
         super(owner, true);
         m_owner = owner;
         m_resourceBundle = resourceBundle;

         init();
     }
     
     public void show()
     {
         // Resets m_ok and the result table on every showing, so a reused dialog never reports a
         // previous run's choices.
         clear();
         
         // Set the dialog location
         setDialogLocation();
         
         super.show();
     }
     
     
     public Hashtable getSelectedValues()
     {
         return m_selectedValuesHash;
     }

     
     /**
      * Get the OK indication.
      * @return returns true upon hitting the OK button.
      */
     public boolean isOKSelected()
     {
         return m_ok;
     }
     
     
     private void init ()
     {
 		try 
 		{
 		    // A missing bundle key throws out of initGUI(). The catch below only prints it, so the
 		    // remaining steps, including check box creation, are skipped.
 		    jbInit ();
            setTestabilityIDs();
            initGUI();
            initGUISelectionOptions();
 		}
 		catch(Exception ex) 
 		{
 			ex.printStackTrace ();
 		}
     }
     
     /**
      * Set the GUI settings
      */
     private void initGUI ()
     {
         // Set the background colors
         mainJPanel.setBackground (IGuiGuidelines.BODY_BACKGROUND_COLOR);
         titleJPanel.setBackground (IGuiGuidelines.BODY_BACKGROUND_COLOR);
         messageJPanel.setBackground (IGuiGuidelines.BODY_BACKGROUND_COLOR);
         selectionJPanel.setBackground (IGuiGuidelines.BODY_BACKGROUND_COLOR);
         applayJPanel.setBackground (IGuiGuidelines.APPLY_SECTION_BACKGROUND_COLOR);
     	applayMainJPanel.setBackground (IGuiGuidelines.APPLY_SECTION_BACKGROUND_COLOR);
        buttonJPanel.setBackground (IGuiGuidelines.APPLY_SECTION_BACKGROUND_COLOR);
         applayEmptyJPanel.setBackground (IGuiGuidelines.APPLY_SECTION_BACKGROUND_COLOR);
         
     	setTitle(m_resourceBundle.getString("Restore_Configuration"));
     	messageJTextArea.setText (m_resourceBundle.getString("restore_restart"));
   
         // Apply section buttons setting
     	  okButton.setText(m_resourceBundle.getString("OK"));
       cancelButton.setText(m_resourceBundle.getString("Cancel"));
       warningSLabel.setText(m_resourceBundle.getString("Warning_"));
       titleSLabel.setText(m_resourceBundle.getString("Select_Restore"));
     }
     

	 /**
	  * Create one check box per property; the property value gives its row.
	  */
	 protected void initGUISelectionOptions( )
	 {    messageJPanel.setVisible(false);
		// One try surrounds the whole loop. A non-numeric row value or a missing bundle key
		// therefore stops it, and properties not yet visited get no box.
		try
		{    Enumeration en = m_properties.propertyNames();
						
		     while(en.hasMoreElements())
		     {    String key = (String)en.nextElement();
		          // The WARNING_MSG entry holds no row number, so it must not become a check box.
		          if(key.equals(WARNING_MSG_PROPERTY))
		        	{    continue;
		        	}
			      SCheckBox sCheckBox = new SCheckBox();
			      // The PaperSets box is created disabled, so the user cannot tick it.
			      if(key.equals("PaperSets"))
			      {
			    	 sCheckBox.setEnabled(false);
			      }
			      int number = Integer.parseInt(m_properties.getProperty(key));	    	    	  
			      // Rows are 20 pixels tall and numbered from 1. A value of "3" places the box at
			      // y = 40. Two keys with the same number would overlap.
			      int y = (number-1)*20;  	   
			      sCheckBox.setBounds(new Rectangle(20,y, 220, 20));
		          selectionJPanel.add(sCheckBox, null);
		          String display = m_resourceBundle.getString(key);
		          sCheckBox.setText(display);
		          m_selctionHash.put(sCheckBox,key);	
			      // The component name is built from the key, for example "Restore" + key +
			      // "CheckBox", so each box gets its own testability ID.
			      GUICtrlInfo tempCheckBox = new GUICtrlInfo(GUICtrlInfo.CHECKBOX_CTRL, GUICtrlInfo.CMP_RESOURCE_CENTER, "Restore"+key+"CheckBox");		
			      sCheckBox.setName (tempCheckBox.getID());
		     } 		
		}
		catch(Exception ex)	
		{
		}
	}
    
	   void selectionOptions_actionPerformed(ActionEvent e) 
	   {	    	
	   	try
	   	{
		    // If the source is not a registered box, key is null, and the empty catch swallows the
		    // resulting exception.
		    SCheckBox sCheckBox = (SCheckBox)e.getSource();
		    String key = (String)m_selctionHash.get(sCheckBox);
			boolean showWorning = false;
			// The warning panel stays visible only while the PaperSets box is ticked. Any other
			// box, or unticking it, hides the panel again.
			if(key.equals("PaperSets") && sCheckBox.isSelected()) {				
				showWorning = true;
			}
			messageJPanel.setVisible(showWorning);	    	 
	   	}
	   	catch(Exception exc)	{
	   	}
	   }
	   
    private void clear ()
    {
        m_ok = false;
        m_selectedValuesHash = new Hashtable ();
        
        Enumeration en =  m_selctionHash.keys();  
		
		while(en.hasMoreElements())
		{    SCheckBox sCheckBox = (SCheckBox)en.nextElement();
			 sCheckBox.setSelected(false);
		}	    
    }
    
    /** 
     * Set the dialog location
     */
    private void setDialogLocation ()
    {
        if (m_owner != null)
        {
            // Get this dialog size and the owner size and location
            Dimension thisSize = getSize ();
            // Centres the dialog over its owner. For an 800x600 owner at (100,50) and this 250x350
            // dialog, dX = 275 and dY = 125, giving (375,175). A negative x is moved to 20 and a
            // negative y to 0.
            Dimension ownerSize = m_owner.getSize ();
            Point ownerLoacation = m_owner.getLocation ();
            
            // Calculate the offset
            int dX = (ownerSize.width - thisSize.width) / 2;
            int dY = (ownerSize.height  - thisSize.height) / 2;
            
            // Calculate the coordinates
            int x = ownerLoacation.x + dX;
            int y = ownerLoacation.y + dY;
            if (x < 0)
            {
                x = 20;
            }
            if (y < 0)
            {
                y = 0;
            }
            
            setLocation (x, y);
        }
    }

    void getGuiSettings ()
    {
		Enumeration en =  m_selctionHash.keys();  
		
		while(en.hasMoreElements())
		{    SCheckBox sCheckBox = (SCheckBox)en.nextElement();
			 // Records every box, ticked or not, as key to Boolean. Callers therefore see an
			 // explicit false for each unticked item.
			 m_selectedValuesHash.put(m_selctionHash.get(sCheckBox), new Boolean(sCheckBox.isSelected()));
		}
        
    }


    void okButton_actionPerformed(ActionEvent e) 
 {
     // m_ok is set before the settings are copied and the dialog is hidden. A caller blocked in a
     // modal show() thus sees a complete result once it returns.
     m_ok = true;  
     // Set the GUI values
     getGuiSettings();
     
 	hide();
 }

/**
 * Cancel leaves m_ok false and the result table empty, as clear() set them.
 */
void cancelButton_actionPerformed(ActionEvent e) 
{
	hide();
}

void jbInit() throws Exception
{
	
	setResizable(false);
    // The size is fixed at 250x350 and resizing is off. The null layouts below place children at
    // absolute pixel bounds that rely on this size.
    setBounds(0, 0, 250, 350);
	mainJPanel.setLayout(borderLayout3);
    messageJTextArea.setBounds(new Rectangle(20, 30, 200, 80));
    messageJTextArea.setForeground (Color.red);
    messageJTextArea.setOpaque (false);
    messageJTextArea.setEditable (false);
    messageJTextArea.setLineWrap (true);
    messageJTextArea.setWrapStyleWord (true);
    okButton.setLocation (7, 10);
    okButton.setSize (85, 20);
    okButton.addActionListener(new ActionListener()
    {

		public void actionPerformed (ActionEvent e) 
		{
			okButton_actionPerformed(e);
		}
		
	});

    cancelButton.setLocation (100, 10);
    cancelButton.setSize (85, 20);
    cancelButton.addActionListener(new ActionListener()
    {

		public void actionPerformed (ActionEvent e) 
		{
			cancelButton_actionPerformed (e);
		}
		
	});
 
    applayJPanel.setLayout(borderLayout1);
    // With a null layout, the buttons keep the locations and sizes set above. Two 85-pixel buttons
    // fit the 200-pixel-wide panel.
    buttonJPanel.setLayout(null);
   	 bHorizontalSeparator1.setPreferredSize(new Dimension(200, 2));
    applayJPanel.setPreferredSize(new Dimension(200, 42));
    buttonJPanel.setBackground(new Color(220, 220, 220));
    buttonJPanel.setPreferredSize(new Dimension(200, 40));
    applayEmptyJPanel.setBackground(new Color(220, 220, 220));
    applayMainJPanel.setLayout(borderLayout2);
    warningSLabel.setFont(new Font("Dialog", Font.BOLD, 11));
    warningSLabel.setForeground(Color.red);
    warningSLabel.setBounds(new Rectangle(20, 10, 200, 20));
    titleSLabel.setBounds(new Rectangle(20, 20, 220, 20));
    titleJPanel.setLayout(null);
    titleJPanel.setPreferredSize(new Dimension(100, 50));
    messageJPanel.setLayout(null);
    messageJPanel.setPreferredSize(new Dimension(100, 110));
    buttonJPanel.add(okButton, null);
    buttonJPanel.add(cancelButton, null);
    selectionJPanel.setLayout(null);
    // The check boxes fill the centre of mainJPanel, the title sits above them and the hidden
    // warning panel below. The OK/Cancel strip sits at the bottom of the content pane.
    getContentPane().add(mainJPanel, BorderLayout.CENTER);
	getContentPane().add(applayJPanel, BorderLayout.SOUTH);
	applayJPanel.add(bHorizontalSeparator1, BorderLayout.NORTH); 	
	applayJPanel.add(applayMainJPanel, BorderLayout.CENTER);
    applayMainJPanel.add(applayEmptyJPanel, BorderLayout.CENTER);
    applayMainJPanel.add(buttonJPanel, BorderLayout.EAST);
   mainJPanel.add(titleJPanel, BorderLayout.NORTH);
	titleJPanel.add(titleSLabel, null);
	mainJPanel.add(messageJPanel, BorderLayout.SOUTH);
   mainJPanel.add(selectionJPanel, BorderLayout.CENTER);
   messageJPanel.add(warningSLabel, null);
    messageJPanel.add(messageJTextArea, null);
}
    
    
    /**
     * Set the IDs
     */
    private void setTestabilityIDs()
    {
        setName (AdministrationIDsDefs.restoreConfigurationDialog.getID());

        //Set OK/Cancel buttons IDs
        okButton.setName (AdministrationIDsDefs.restoreConfigurationOKButton.getID());        
        cancelButton.setName (AdministrationIDsDefs.restoreConfigurationCancelButton.getID());
    }

}
