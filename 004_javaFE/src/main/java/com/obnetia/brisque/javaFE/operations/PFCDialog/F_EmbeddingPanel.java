/*
 * Shows one collapsible group, "Font is not embedded", holding a Fix checkbox, an embed or outline
 * radio pair and an ignore-base-14-fonts checkbox, and saves it to or loads it from the font
 * properties of a PreflightEditorDataObject. The constructors create the radio buttons and the Fix
 * checkbox before calling init, because createChildPanel wires and lays them out. save writes
 * FontNotEmbedded through getFix, IgnoreBase14Fonts as "true" or "false", and an EmbedFont and
 * OutlineFont pair that initialize turns back into the Fix and radio state. checkEnable counts
 * enabled groups and sets the folder icon of node 11 in the optional CheckBoxList.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BRadioButton;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class F_EmbeddingPanel extends JPanel
                  implements PFC_Constants, RootPanelEnableListener 
{
    private JPanel src;
    private boolean isEnabled;
    private boolean isFix;
    private NamesPanel namesPanel;
    private JScrollPane jscrollpane;
    private RootPanel[] nodes;
    /**
     * A field initializer, so it already exists when a constructor body calls init.
     */
    private BCheckBox   ignoreBase14Fonts = new BCheckBox("Ignore 14 base fonts");
  
    // need real number of items enabled
    private int enableRootPanels = 0;
    private CheckBoxList list= null;

    /**
     * Assigned in both constructors rather than here, and each constructor must create these three
     * before calling init.
     */
    private BRadioButton    embedFont;
    private BRadioButton    outlineFont;
    private BCheckBox       fix;

    /*  constructor */
    public F_EmbeddingPanel() {
        super();
        this.embedFont = new BRadioButton("Embed font");
        this.outlineFont = new BRadioButton("Outline font");
        this.fix = new BCheckBox("Fix:");
        init();
    }

    /**
     * Java still calls super() implicitly here, so both constructors build the JPanel the same
     * way.
     */
    public F_EmbeddingPanel(CheckBoxList list) {    // constructor
        this.embedFont = new BRadioButton("Embed font");
        this.outlineFont = new BRadioButton("Outline font");
        this.fix = new BCheckBox("Fix:");
        this.list= list;
        init();
    }

    /*  initialize objects */
    public void init() {
        this.ignoreBase14Fonts.setSelected(false);
        namesPanel = new NamesPanel();
        // Only one group exists, so 0 is the only index selectFix can use.
        nodes = new RootPanel[1];

        nodes[0] = createPanel("Font is not embedded", createChildPanel());
        nodes[0].setParentListener(this);
        jscrollpane = new JScrollPane(namesPanel);
        jscrollpane.getViewport().setBackground(TABLE_BG_COLOR);
    }

    /*  create child panel */
    private JPanel createChildPanel() {
        JPanel p = new JPanel();
        p.setBackground(TABLE_BG_COLOR);
        p.setLayout(new GridBagLayout());

        // Embed is the default choice until initialize reads saved values.
        this.embedFont.setSelected(true);
        ButtonGroup groupRadioButtons = new ButtonGroup();
        groupRadioButtons.add(embedFont);
        groupRadioButtons.add(outlineFont);
        // selectFix parses this command as an index into nodes, so toggling Fix passes the
        // checkbox state to nodes[0].setFix.
        fix.setActionCommand("0");
        fix.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            selectFix(e);
          }
        });
        // Fix sits in column 0 and the two radios in column 1, on rows 0 and 1; the ignore
        // checkbox spans both columns on row 2.
        p.add(fix, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(6, 50, 0, 0), 0, 0));
        p.add(this.embedFont, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(3, 6, 0, 0), 0, 0));
        p.add(this.outlineFont, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(3, 6, 0, 0), 0, 0));
        p.add(this.ignoreBase14Fonts, new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE,
                new Insets(3, 50, 0, 0), 0, 0));
        return p;
    }

    /*  enable/disable root panel */
    public void checkEnable(boolean b) {
        // Same clamped counter as the other panels: a false call at zero leaves it at zero, and
        // only the zero or nonzero state picks the icon.
        if (b)  this.enableRootPanels++;
        else
        {
            if (this.enableRootPanels > 0) this.enableRootPanels--;
        }

        if (this.enableRootPanels == 0) {
            if (list != null)
                list.setNodeIcon(11, II_FOLDER_BLANK);
        }
        else {
            if (this.list != null)
               this.list.setNodeIcon(11, II_FOLDER);
        }
    }

    /*  process tree panel fix */
    private int getFix(RootPanel rootPanel)
    {
    	// Unchecked maps to 0; checked maps to report type plus one, the form checkFix expects.
    	if (!rootPanel.cb.isSelected()) return 0;
        return rootPanel.getReportType() + 1;
    }

    private void checkFix(int fixCode, RootPanel rootPanel)
    {
        	    // 0 disables and unchecks the group and counts it down; any other code enables and
        	    // checks it and sets report type fixCode minus one.
        	    switch (fixCode) {
        	      case 0:
        	        rootPanel.setEnable(false);
        	        this.checkEnable(false);
        	        rootPanel.cb.setSelected(false);
        	        break;
        	      default:
        	    	  rootPanel.setEnable(true);
        	        rootPanel.cb.setSelected(true);
        	        rootPanel.setReportType(fixCode - 1);
        	        break;
        	    }
    }

    
    /*  save data */
    public void save(PreflightEditorDataObject jni) {
        String n = ""; String val ="";
        jni.setFontProperties("FontNotEmbedded", "" +getFix(nodes[0]));
        n="IgnoreBase14Fonts"; 
        val =  (ignoreBase14Fonts.isSelected()?"true":"false");
        jni.setFontProperties(n, val );
   	    // With Fix off both flags are "false"; with Fix on, exactly one is "true": OutlineFont
   	    // when that radio is selected, EmbedFont otherwise.
   	    if (fix.isSelected())
   	    {
   	     if (outlineFont.isSelected())
		   {
   		       n ="OutlineFont"; val = "true";
   	           jni.setFontProperties(n, val);
	 	       n="EmbedFont"; val = "false";
			   jni.setFontProperties(n, val);
		   }
   	       else
		   { 
 	  	       n="EmbedFont"; val = "true";
			   jni.setFontProperties(n, val);
   	           n ="OutlineFont"; val = "false";
	  	       jni.setFontProperties(n, val);
		   }
   	    }
        else 
        {
   	       n="EmbedFont"; val ="false"; 
	  	   jni.setFontProperties(n, val);
	  	   n="OutlineFont"; val = "false";
	  	   jni.setFontProperties(n, val);
		
        }
    }

    /*  read and put data to GUI */
    public void initialize(PreflightEditorDataObject jni) {
        String n= ""; boolean val = true;
        String value = jni.getFontProperties("FontNotEmbedded");
        // FontNotEmbedded must be an integer string, or Integer.parseInt throws before any other
        // field is loaded.
        int  fixValue = Integer.parseInt(value);
        checkFix(fixValue, nodes[0]);

        n = "IgnoreBase14Fonts";
        value = jni.getFontProperties(n);
        // Boolean.valueOf gives true only for "true" in any letter case; null or any other text
        // gives false.
        val = Boolean.valueOf(value);
        this.ignoreBase14Fonts.setSelected(val);
        
        
   	    boolean embed, outline;
   	     
		n = "EmbedFont"; 
		value = jni.getFontProperties(n);
		embed = Boolean.valueOf(value);
		
		n = "OutlineFont";
        value = jni.getFontProperties(n);
        outline = Boolean.valueOf(value);
        
   	    // Both flags false means Fix is off; if both are true, embed wins because it is tested
   	    // first.
   	    if (!embed && !outline)
        {
   		   this.fix.setSelected(false);
   	     nodes[0].setFix(false);
   	    }
   	    else
   	    {
   	       this.fix.setSelected(true);
   	    nodes[0].setFix(true);
   	       if (embed) this.embedFont.setSelected(true);
   		    else 
   	      this.outlineFont.setSelected(true);
   		 }
    }

    public JScrollPane getScrollPane() {
        return this.jscrollpane;
    }

    /*  enables or disables this panel  */
    public void setEnable(boolean enabled) {
        for (int i = 0; i < nodes.length; i++)
            nodes[i].setGlocalEnable(enabled);
    }

    /**
     * Reads the event's action command as an index into nodes and passes the checkbox's new state
     * to that group; the Fix checkbox registers it with command "0".
     */
    private void selectFix( ActionEvent e) {
    	    String cmd =  e.getActionCommand();
    	    int i=Integer.parseInt(cmd);
        boolean sel=((BCheckBox)e.getSource()).isSelected() ;
        nodes[i].setFix(sel);
    }

    /*  creates new root panel */
    private RootPanel createPanel(String text, JPanel panel) {
        // Adds the group to namesPanel, which the scroll pane made in init displays.
        RootPanel rootPanel = new RootPanel(text, II_COLLAPSE, II_EXPAND);
        rootPanel.setChildren(panel);
        this.namesPanel.add(rootPanel);
        return rootPanel;
    }
}
