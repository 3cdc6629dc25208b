/*
 * Builds a scrollable list of four collapsible groups (encryption, printing, content editing, and
 * annotation editing with form authoring), each a RootPanel holding a pair of radio buttons, and
 * moves their state to and from a PreflightEditorDataObject. init must run before save, initialize
 * or setEnable, because it creates nodes, namesPanel and jscrollpane. For each group, save writes
 * a Report key taken from getFix and a comparison key of 0 or 1 for the radio pair. initialize
 * reads the same keys back, through checkFix for the Report keys. The panel registers itself as
 * parent listener of every group, and checkEnable keeps a count of enabled groups that drives the
 * folder icon of node 4 in the optional CheckBoxList.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRadioButton;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Reads TABLE_BG_COLOR and the II_ icon constants unqualified through PFC_Constants, and supplies
 * checkEnable for RootPanelEnableListener.
 */
public class D_SecurityPanel extends JPanel
                          implements PFC_Constants, RootPanelEnableListener 
{
    private JPanel src;
    private boolean isEnabled;
    private boolean isFix;
    private NamesPanel namesPanel;
    private JScrollPane jscrollpane;
    private RootPanel[] nodes;
    /**
     * Running count of groups reported as enabled; it never drops below zero, and zero selects the
     * blank folder icon.
     */
    private int enableRootPanels = 0;
    /**
     * Stays null when the no-argument constructor is used, and every icon update is then skipped.
     */
    private CheckBoxList list= null;
    
    /**
     * In each radio pair the first button stands for 0 in save and initialize, and
     * createChildPanel selects it by default.
     */
    private BRadioButton    encryptionComparisonFunction = 
                            new BRadioButton("Any Encryption");
    private BRadioButton    encryptionComparisonFunctionNone = 
                            new BRadioButton("No Encryption");
    
    private BRadioButton    printingComparisonFunction = 
                            new BRadioButton("Allowed");
    private BRadioButton    printingComparisonFunctionNotAllowed = 
                            new BRadioButton("Not Allowed");
    
    private BRadioButton    contentEditingComparisonFunction = 
                            new BRadioButton("Allowed");
    private BRadioButton    contentEditingComparisonFunctionNotAllowed = 
                            new BRadioButton("Not Allowed");
    
    private BRadioButton    editAnnotationAndAuthoringFormComparisonFunction = 
                            new BRadioButton("Allowed");
    private BRadioButton    editAnnotationAndAuthoringFormComparisonFunctionNotAllowed = 
                            new BRadioButton("Not Allowed");


    /*  constructor */
    public D_SecurityPanel() {
        init();
    }

    public D_SecurityPanel(CheckBoxList list) {
        this.list= list;
        init();
    }

    /*  initialize objects */
    public void init() {
        namesPanel = new NamesPanel();
       
        JPanel p;
        
        p = new JPanel();
        
        // Slot order fixes the property keys: nodes[0] is Encryption, [1] Printing, [2] Content
        // editing and [3] Annotation editing, matching the indices used in save and initialize.
        nodes = new RootPanel[4];
        nodes[0] = createPanel("Encryption", createChildPanel(encryptionComparisonFunction,encryptionComparisonFunctionNone));
        nodes[0].setFixBlank();
        nodes[0].setParentListener(this);

        nodes[1] = createPanel("Printing", createChildPanel(printingComparisonFunction,printingComparisonFunctionNotAllowed));
        nodes[1].setFixBlank();
        nodes[1].setParentListener(this);
        
        nodes[2] = createPanel("Content editing", createChildPanel(contentEditingComparisonFunction,contentEditingComparisonFunctionNotAllowed));
        nodes[2].setFixBlank();
        nodes[2].setParentListener(this);
        
        nodes[3] = createPanel("Annotation editing and form authoring", createChildPanel(editAnnotationAndAuthoringFormComparisonFunction,editAnnotationAndAuthoringFormComparisonFunctionNotAllowed));
        nodes[3].setFixBlank();
        nodes[3].setParentListener(this);
        
        // namesPanel already holds the four groups added by createPanel; the scroll pane is not
        // added to this JPanel, and callers take it from getScrollPane.
        jscrollpane = new JScrollPane(namesPanel);
        jscrollpane.getViewport().setBackground(TABLE_BG_COLOR);
    }

    /*  enable/disable root panel */
    public void checkEnable(boolean b) {
        // The decrement is clamped, so extra false calls keep the count at zero; for example true,
        // true, false, false, false gives 1, 2, 1, 0, 0.
        if (b) enableRootPanels++;
        else {
            if (enableRootPanels > 0) enableRootPanels--;
        }

        if (enableRootPanels == 0) {
            if (list != null)
                list.setNodeIcon(4, II_FOLDER_BLANK);
        }
        else {
            if (list != null)
                list.setNodeIcon(4, II_FOLDER);
        }
    }
    
    /*  save data */
    public void save(PreflightEditorDataObject jni) 
    {
        // getFix yields "0" when the group's checkbox is clear, otherwise report type plus one;
        // for example a checked group with report type 1 is stored as "2".
        jni.setDocumentProperties("ReportEncryption", "" +getFix(nodes[0]));
        // Stored as "0" when the first button is selected and "1" otherwise, which is how
        // initialize reads it back.
        jni.setDocumentProperties("EncryptionComparisonFunction", "" + (encryptionComparisonFunction.isSelected()?0:1) );
        
        jni.setDocumentProperties("ReportPrinting", "" +getFix(nodes[1]));
        jni.setDocumentProperties("PrintingComparisonFunction", "" + (printingComparisonFunction.isSelected()?0:1) );
        
        jni.setDocumentProperties("ReportContentEditing", "" +getFix(nodes[2]));
        jni.setDocumentProperties("ContentEditingComparisonFunction", "" + (contentEditingComparisonFunction.isSelected()?0:1) );
        
        jni.setDocumentProperties("ReportEditAnnotationAndAuthoringForm", "" +getFix(nodes[3]));
        jni.setDocumentProperties("EditAnnotationAndAuthoringFormComparisonFunction", "" + (editAnnotationAndAuthoringFormComparisonFunction.isSelected()?0:1) );
    }

    /*  read and put data to GUI */
    public void initialize(PreflightEditorDataObject jni) 
    {
        String value;
        
        value = jni.getDocumentProperties("ReportEncryption");
        // Each property must be a decimal integer string; otherwise Integer.parseInt throws
        // NumberFormatException, and the groups after this one keep their current state.
        int  fixValue = Integer.parseInt(value);
        checkFix(fixValue, nodes[0]);
        
        value = jni.getDocumentProperties("EncryptionComparisonFunction");
        fixValue = Integer.parseInt(value);
        // Any nonzero value selects the second button of the pair, not only 1.
        if( fixValue == 0 )
            encryptionComparisonFunction.setSelected(true);
        else
            encryptionComparisonFunctionNone.setSelected(true);
        
        
        value = jni.getDocumentProperties("ReportPrinting");
        fixValue = Integer.parseInt(value);
        checkFix(fixValue, nodes[1]);
        
        value = jni.getDocumentProperties("PrintingComparisonFunction");
        fixValue = Integer.parseInt(value);
        if( fixValue == 0 )
            printingComparisonFunction.setSelected(true);
        else
        	printingComparisonFunctionNotAllowed.setSelected(true);
        
        
        
        value = jni.getDocumentProperties("ReportContentEditing");
        fixValue = Integer.parseInt(value);
        checkFix(fixValue, nodes[2]);
        
        value = jni.getDocumentProperties("ContentEditingComparisonFunction");
        fixValue = Integer.parseInt(value);
        if( fixValue == 0 )
            contentEditingComparisonFunction.setSelected(true);
        else
        	contentEditingComparisonFunctionNotAllowed.setSelected(true);
        
        
        value = jni.getDocumentProperties("ReportEditAnnotationAndAuthoringForm");
        fixValue = Integer.parseInt(value);
        checkFix(fixValue, nodes[3]);
        
        value = jni.getDocumentProperties("EditAnnotationAndAuthoringFormComparisonFunction");
        fixValue = Integer.parseInt(value);
        if( fixValue == 0 )
        	editAnnotationAndAuthoringFormComparisonFunction.setSelected(true);
        else
        	editAnnotationAndAuthoringFormComparisonFunctionNotAllowed.setSelected(true);
   }


    /*  process tree panel fix */
    private int getFix(RootPanel rootPanel)
        {
        // Inverse of checkFix: an unchecked group maps to 0, and a checked one maps to its report
        // type shifted up by one so that 0 stays free for off.
        if (!rootPanel.cb.isSelected()) return 0;
        return rootPanel.getReportType() + 1;
    }

    private void checkFix(int fixCode, RootPanel rootPanel)
        {
        // Code 0 disables the group, counts one enabled group down and clears its checkbox; any
        // other code, negative ones included, enables and checks it and sets report type code
        // minus one, so 3 gives report type 2.
        switch (fixCode) {
            case 0:
                rootPanel.setEnable(false);
                checkEnable(false);
                rootPanel.cb.setSelected(false);
                     break; 
               default:
            	    rootPanel.setEnable(true);
                    rootPanel.cb.setSelected(true);
                    rootPanel.setReportType(fixCode-1);
                   break;
        }
    }

    /*  get scroll pane */
    public JScrollPane getScrollPane() {
        return jscrollpane;
    }

    /*  create child panel */
    private JPanel createChildPanel( BRadioButton firstButton,  BRadioButton secondButton ) {
        JPanel p = new JPanel();
        p.setBackground(TABLE_BG_COLOR);
        p.setLayout(new GridBagLayout());

  
        // Adding both buttons to one ButtonGroup lets only one be selected; the first is
        // preselected so save always has a defined 0 or 1.
        firstButton.setSelected(true);
        ButtonGroup groupRadioButtons = new ButtonGroup();
        groupRadioButtons.add(firstButton);
        groupRadioButtons.add(secondButton);

        BLabel    optionsLabel = new BLabel("Options:");
        BComboBox    optionsComboBox = new BComboBox();

        // The label sits 50 pixels from the left, and both buttons share its grid column but are
        // indented past it by 5 pixels plus its width; a 40-pixel label gives an inset of 95.
        int width = 50;
        p.add(optionsLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, 
             GridBagConstraints.WEST, GridBagConstraints.NONE, 
             new Insets(6, width, 0, 0), 0, 0));
        
        width += (5 + optionsLabel.getPreferredSize().width);
        p.add(firstButton, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, 
               GridBagConstraints.WEST, GridBagConstraints.NONE, 
               new Insets(3, width, 0, 0), 0, 0));
    	  // Row 1 of the same column, so the second button sits under the first at the same
    	  // indent.
    	  p.add(secondButton, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0, 
               GridBagConstraints.WEST, GridBagConstraints.NONE, 
               new Insets(3, width, 0, 0), 0, 0));

       return p;
    }

    /*  enables or disables this panel  */
    public void setEnable(boolean enabled) {
        // Applies the state to each of the four groups through setGlocalEnable; the enabled count
        // is not touched here.
        for (int i = 0; i < nodes.length; i++) 
	        nodes[i].setGlocalEnable(enabled);
    }

    /*  creates new root panel */
    private RootPanel createPanel(String text, JPanel panel) {
        // namesPanel shows groups in the order of these calls, which is the order set in init.
        RootPanel rootPanel = new RootPanel(text, II_COLLAPSE, II_EXPAND);
        rootPanel.setChildren(panel);
        namesPanel.add(rootPanel);
        return rootPanel;
    }
}
