/*
 * Builds the OPI section of a preflight settings editor: three RootPanel check rows placed in a
 * NamesPanel and wrapped in a scroll pane that callers get from getScrollPane. The second row
 * holds a child panel with a remove-OPI checkbox and a dpi threshold field. save writes each row
 * as a number (0 when unchecked, otherwise 1 plus its report type), along with the choice index,
 * flag and threshold, into a PreflightEditorDataObject, and initialize reads the same keys back.
 * Both constructors run init first, so the rows exist before either call. Rows report enable
 * changes through checkEnable, which keeps a count and switches an icon in the optional
 * CheckBoxList.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class O_OPIPanel extends JPanel implements PFC_Constants, RootPanelEnableListener
{
  	private JPanel src;
  	private boolean isEnabled;
  	private boolean isFix;
  	private NamesPanel namesPanel;
  	private JScrollPane jscrollpane;
  	private RootPanel nodes[];
  	private Vector v = new Vector();
  	/**
  	 * Count of rows currently enabled; checkEnable never lets it go below zero, and whether it is
  	 * zero picks the folder icon.
  	 */
  	private int enableRootPanels = 0;
  	/**
  	 * Stays null with the no-argument constructor; checkEnable then only updates the counter and
  	 * sets no icon.
  	 */
  	private CheckBoxList list = null;

  	private BComboBox opiVersionIncompatibilityChoices;

  	private BCheckBox removeOPI = new BCheckBox("Fix: Remove OPI if image resolution is above");
  	private BUnitTextField removeOPIAboveImageResolutionThreshold = new BUnitTextField();


	public O_OPIPanel()
	{
		init();
	}
  	public O_OPIPanel(CheckBoxList cb)
  	{
    	this.list =  cb;
		init();
  	}

  	public void init()
  	{
  	    // The order of these strings fixes the combo indices that save stores under
  	    // OPIVersionIncompatibilityChoices and initialize restores with setSelectedIndex, so
  	    // reordering them changes what stored values mean.
  	    v.addElement(new String("OPI Version 1.3"));
  	    v.addElement(new String("OPI Version 2.0"));
  	    v.addElement(new String("OPI Version 1.3 and 2.0"));
  	    opiVersionIncompatibilityChoices = new BComboBox(v);

  	    removeOPIAboveImageResolutionThreshold.setRange(0.0,1000.0);
  	    // Out-of-range entries are kept in the field; save swaps them for the default of 200 when
  	    // writing.
  	    removeOPIAboveImageResolutionThreshold.setAllowOutOfRange(true);
  	    removeOPIAboveImageResolutionThreshold.setDefaultValue(200.0);

    	namesPanel = new NamesPanel();
    	nodes = new RootPanel[3];
    	nodes[0] = new RootPanel("OPI version is incompatible with"  , null , null, opiVersionIncompatibilityChoices);
    	namesPanel.add(nodes[0]);
    	nodes[0].setFixBlank();
    	nodes[0].setParentListener(this);

    	// The only row given expand/collapse icons and children, so it is the only one that can
    	// show the remove-OPI controls.
    	nodes[1] = new RootPanel("OPI is used" , PFC_Constants.II_COLLAPSE , PFC_Constants.II_EXPAND);
    	nodes[1].setChildren(createOPIRemove(1));
    	namesPanel.add(nodes[1]);
    	nodes[1].setParentListener(this);

    	nodes[2] = new RootPanel("High-resolution image in OPI path is missing" , null , null);
    	namesPanel.add(nodes[2]);
    	nodes[2].setFixBlank();
    	nodes[2].setParentListener(this);

		jscrollpane = new JScrollPane(namesPanel);
		jscrollpane.getViewport().setBackground(PFC_Constants.TABLE_BG_COLOR);
  	}

  	public void checkEnable(boolean bb)
  	{
    	if(bb)
      		enableRootPanels++;
    	else if(enableRootPanels > 0)
      		enableRootPanels--;


    	// Node 23 is this section's entry in the CheckBoxList: a blank folder when no row is
    	// enabled, a normal folder otherwise.
    	if(enableRootPanels == 0) {
		if (list != null) 
      			list.setNodeIcon(23, PFC_Constants.II_FOLDER_BLANK);
    	} else {
	if (list != null) 
      		list.setNodeIcon(23, PFC_Constants.II_FOLDER);
	}
  	}

  	public void save(PreflightEditorDataObject jni)
  	{
    	jni.setOPIProperties("OPIVersionIncompatibility" , "" + getFix(nodes[0]));         
    	jni.setOPIProperties("OPIUsed" , "" + getFix(nodes[1]));
    	jni.setOPIProperties("OPIVersionIncompatibilityChoices" , "" + opiVersionIncompatibilityChoices.getSelectedIndex());  
    	jni.setOPIProperties("RemoveOPI" , removeOPI.isSelected() ? "true" : "false");
    	double d=removeOPIAboveImageResolutionThreshold.getValue();
    	// Example: a typed 1500 lies outside 0 to 1000, so "200.0" is stored; a typed 350 is
    	// stored as "350.0".
    	jni.setOPIProperties("RemoveOPIAboveImageResolutionThreshold" , (removeOPIAboveImageResolutionThreshold.getMinimum() <= d && d <= removeOPIAboveImageResolutionThreshold.getMaximum()) ? ""+removeOPIAboveImageResolutionThreshold.getValue() : ""+removeOPIAboveImageResolutionThreshold.getDefaultValue());
    	jni.setOPIProperties("DetectOPIMissingImage" , "" + getFix(nodes[2]));
  	}

  	public void initialize(PreflightEditorDataObject jni)
  	{
    	String str = jni.getOPIProperties("OPIVersionIncompatibility");
    	// Integer.parseInt throws NumberFormatException if the stored value is null or not an
    	// integer, which stops the rest of initialize.
    	int value=Integer.parseInt(str);
    	checkFix(value , nodes[0]);

       	str=jni.getOPIProperties("OPIVersionIncompatibilityChoices");
        value=Integer.parseInt(str);
    	opiVersionIncompatibilityChoices.setSelectedIndex(value);
                                                    
    	str = jni.getOPIProperties("OPIUsed");
    	value=Integer.parseInt(str);
    	checkFix(value , nodes[1]);
    	str = jni.getOPIProperties("RemoveOPI");
    	boolean b = Boolean.valueOf(str).booleanValue();
    	removeOPI.setSelected(b);
    	// Applied after checkFix so the row's fix state follows the saved RemoveOPI flag instead
    	// of the checked default set in createOPIRemove.
    	nodes[1].setFix(b);
    	str = jni.getOPIProperties("RemoveOPIAboveImageResolutionThreshold");
    	removeOPIAboveImageResolutionThreshold.setText(str);
    	str = jni.getOPIProperties("DetectOPIMissingImage");
    	value=Integer.parseInt(str);
    	checkFix(value , nodes[2]);
  	}

  	/**
  	 * Example: an unchecked row gives 0; a checked row with report type 2 gives 3. checkFix turns
  	 * the number back into row state.
  	 */
  	private int getFix(RootPanel rp)
  	{
    	if(rp.cb.isSelected())
      		return 1 + rp.getReportType();
    	else
      		return 0;
  	}

  	/**
  	 * Example: 3 enables and checks the row with report type 2; 0 disables and unchecks it and
  	 * lowers the enabled count.
  	 */
  	private void checkFix(int i , RootPanel rp)
  	{
    	switch(i)
    	{
    	case   0:
      		rp.setEnable(false);
      		checkEnable(false);
      		rp.cb.setSelected(false);
      		break;

    	default:
      		rp.setEnable(true);
      		rp.cb.setSelected(true);
      		rp.setReportType(i - 1);
    	}
  	}

  	public JScrollPane getScrollPane()
  	{
    	return jscrollpane;
  	}

  	private void selectFix(ActionEvent ae)
  	{
    	String cmd = ae.getActionCommand();
    	// The action command holds the row index set in createOPIRemove, so "1" selects nodes[1].
    	int i = Integer.parseInt(cmd);
    	boolean sel = ((BCheckBox)ae.getSource()).isSelected();

    	nodes[i].setFix(sel);
  	}

  	public void setEnable(boolean b)
  	{
    	for(int i = 0; i < nodes.length; i++)
      		nodes[i].setGlocalEnable(b);
  	}

  	private JPanel createOPIRemove(int i)
  	{
    	JPanel RootPanel = new JPanel();
    	RootPanel.setBackground(PFC_Constants.TABLE_BG_COLOR);
    	RootPanel.setLayout(new GridBagLayout());

    	// Fixes the threshold field at 50 pixels wide while keeping its natural height.
    	removeOPIAboveImageResolutionThreshold.setMaximumSize(new Dimension(50,removeOPIAboveImageResolutionThreshold.getPreferredSize().height));
    	removeOPIAboveImageResolutionThreshold.setPreferredSize(new Dimension(50,removeOPIAboveImageResolutionThreshold.getPreferredSize().height));
    	new BLabel("Using:");
    	Integer ii = new Integer(i);
    	removeOPI.setActionCommand(ii.toString());
    	removeOPI.setSelected(true);
    	removeOPI.addActionListener(new ActionListener()
    	{
      		public void actionPerformed(ActionEvent ae)
      		{
        		selectFix(ae);
      		}
    	});

    	// All three controls share grid cell (0,0); each is pushed right by its left inset, which
    	// adds the previous control's width plus a 5-pixel gap. Example: a checkbox 250 pixels
    	// wide puts the field at inset 305.
    	int width = 50;

    	RootPanel.add(removeOPI,
                    	new GridBagConstraints(0, 0, 1, 1,
                                           	0.0, 0.0,
                                           	GridBagConstraints.WEST,
                                           	GridBagConstraints.NONE, 
                                           	new Insets(6, width, 0, 0), 
                                           	0, 0));
    	width = width + 5 + removeOPI.getPreferredSize().width;
    	RootPanel.add(removeOPIAboveImageResolutionThreshold,
              		new GridBagConstraints(0, 0, 1, 1, 
                                     1.0, 1.0, 
                                     GridBagConstraints.WEST,
                                     GridBagConstraints.NONE, 
                                     new Insets(6, width, 0, 0), 
                                     0, 0));
    	width = width + 5 + removeOPIAboveImageResolutionThreshold.getPreferredSize().width;
    	RootPanel.add(new BLabel("dpi"),
                    	new GridBagConstraints(0, 0, 1, 1,
                                           	1.0, 1.0,
                                           	GridBagConstraints.WEST,
                                           	GridBagConstraints.NONE,
                                           	new Insets(6, width, 0, 0), 
                                           	0, 0));
                                           	
    	return RootPanel;
  	}
}
