/*
 * Builds the text and line-art section of a preflight editor as seven check rows (`RootPanel`
 * nodes), each with numeric limits and, for five of them, a nested "Fix" checkbox. `init` must run
 * first, and both constructors call it: it builds the `nodes` array that every other method
 * indexes. `save` writes each row's limits, report code and fix flag into a
 * `PreflightEditorDataObject` under fixed property keys, and `initialize` reads the same keys
 * back. Rows report enable changes through `checkEnable`, which keeps a count that drives one icon
 * in the owning `CheckBoxList`. Key listeners keep two fix labels in step with the limit being
 * typed.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Implements `RootPanelEnableListener` so that each row, registered with
 * `setParentListener(this)`, can call `checkEnable` when it is switched on or off.
 */
public class T_TextPanel extends JPanel implements PFC_Constants, RootPanelEnableListener {
	private JPanel src;
	private boolean isEnabled;
	private boolean isFix;
	private NamesPanel namesPanel;
	private JScrollPane jscrollpane;
	/**
	 * Index order is fixed: 0 small text, 1 small text in many separations, 2 white text, 3 black
	 * text, 4 line width, 5 white objects, 6 flatness. The same indexes serve as checkbox action
	 * commands and as the rows read in `save` and `initialize`.
	 */
	private RootPanel[] nodes;
	private CheckBoxList list = null;
	/**
	 * Number of rows currently reported as enabled through `checkEnable`; it is kept at zero or
	 * above.
	 */
	private int enableRootPanels = 0;
	
	private BUnitTextField smallTextLimit = new BUnitTextField();
	private BUnitTextField smallTextInNSepsLimit = new BUnitTextField();
	private BUnitTextField smallTextNumSepsThreshold = new BUnitTextField();
	private BUnitTextField blackTextLimit = new BUnitTextField();
	private BUnitTextField lineWidthLimit = new BUnitTextField();
	private BUnitTextField flatnessLimit  = new BUnitTextField();
	
	private BCheckBox knockoutWhiteText = new BCheckBox("Fix: Knockout white text");
	private BCheckBox overprintBlackText = new BCheckBox("Fix: Overprint Black text");
	/**
	 * Label text is rewritten by `lineSet` and `initialize` so it shows the current line width
	 * limit.
	 */
	private BCheckBox increaseThinLines = new BCheckBox("Fix: Increase line width to 4 Points");
	private BCheckBox knockoutWhiteObjects = new BCheckBox("Fix: Knockout white objects");
	/**
	 * Label text is rewritten by `flatnessSet` and `initialize` so it shows the current flatness
	 * limit.
	 */
	private BCheckBox changeFlatness = new BCheckBox("Fix: Set flatness to 1 Points");
	private BCheckBox protectBlend = new BCheckBox("Protect Blend");
		
	/**
	 * Counts enable and disable calls from the rows and sets list entry 25 to a blank folder icon
	 * when none are enabled, otherwise to a folder icon. For example, enable, enable, disable
	 * leaves the count at 1, so the folder icon shows. When built without a list, only the
	 * counting and the `protectBlend` rule run.
	 */
	public void checkEnable(boolean enable) {
		if(enable)
			enableRootPanels++;
		else {
			// A disable with the count already at zero leaves it at zero, so extra disables cannot
			// make the count negative.
			if(enableRootPanels > 0)
				enableRootPanels--;
		}
		if (enableRootPanels == 0) {
			if (list != null) {
				list.setNodeIcon(25,PFC_Constants.II_FOLDER_BLANK);
			}
		}
		else {
			if (list != null) {
				list.setNodeIcon(25,PFC_Constants.II_FOLDER);
			}
		}
		// This only ever disables `protectBlend`; it is re-enabled solely by the
		// `increaseThinLines` listener in `createLineWeightPanel`.
		if (!increaseThinLines.isSelected())
		  protectBlend.setEnabled(false);
	}
	public T_TextPanel() {
	   	 init();
	}
	
    public T_TextPanel(CheckBoxList list) {
    	this.list = list;
    	init();
    }
	
    /**
     * Each limit field gets a range and a default, and out-of-range input is allowed to stay in
     * the field. `getValue` later swaps such input for the default when saving.
     */
    public void init() {
    	smallTextLimit.setRange(0,1000);
    	smallTextLimit.setAllowOutOfRange(true);
    	smallTextLimit.setDefaultValue(5.0);
    	
    	smallTextInNSepsLimit.setRange(0,1000);
    	smallTextInNSepsLimit.setAllowOutOfRange(true);
    	smallTextInNSepsLimit.setDefaultValue(8.0);
    	
    	smallTextNumSepsThreshold.setRange(0,1000);
    	smallTextNumSepsThreshold.setAllowOutOfRange(true);
    	smallTextNumSepsThreshold.setDefaultValue(2.0);
    	
    	blackTextLimit.setRange(0,1000);
    	blackTextLimit.setAllowOutOfRange(true);
    	blackTextLimit.setDefaultValue(8.0);
    	
    	lineWidthLimit.setRange(0,9);
    	lineWidthLimit.setAllowOutOfRange(true);
    	lineWidthLimit.setDefaultValue(4);
    	
    	flatnessLimit.setRange(0,100);
    	flatnessLimit.setAllowOutOfRange(true);
    	flatnessLimit.setDefaultValue(1);
    	
    	// Narrows the line width field to 30 pixels while keeping its natural preferred height.
    	lineWidthLimit.setMaximumSize(new Dimension(30,30));
    	lineWidthLimit.setPreferredSize(new Dimension(30,lineWidthLimit.getPreferredSize().height));
    	
    	namesPanel = new NamesPanel();
    	
    	// Uses `keyReleased` so the field text already includes the key just typed when the label
    	// is rebuilt.
    	flatnessLimit.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				flatnessSet(e);
			}
			} );
			
    	lineWidthLimit.addKeyListener(new KeyAdapter() {
    			public void keyReleased(KeyEvent e) {
    				lineSet(e);
    			}
    			} );
    	
    	// Rows are added to `namesPanel` in index order. Rows 2 and 5 are added inside
    	// `createPanel`, the rest explicitly, so the on-screen order matches the array.
    	nodes = new RootPanel[7];
    	nodes[0] = new RootPanel("Text is smaller than",null,null,smallTextLimit,"Points");
    	namesPanel.add(nodes[0]);
    	// Rows 0 and 1 have no fix checkbox, so their fix area is set blank.
    	nodes[0].setFixBlank();
    	nodes[0].setParentListener(this);
    	nodes[1] = new RootPanel("Text is smaller than",null,null,smallTextInNSepsLimit,
    														"and is colored with" , smallTextNumSepsThreshold,"or more separations");
    	namesPanel.add(nodes[1]);
    	nodes[1].setFixBlank();
    	nodes[1].setParentListener(this);
    	nodes[2] = createPanel("White text does not knockout",
    			createFixOnlyVersionPanel(knockoutWhiteText,2),true);
    	nodes[2].setParentListener(this);
    	nodes[3] = new RootPanel("Black text is smaller than",PFC_Constants.II_COLLAPSE, PFC_Constants.II_EXPAND,
    														blackTextLimit,"Points does not overprint");
    	nodes[3].setChildren(createFixOnlyVersionPanel(overprintBlackText,3));
    	nodes[3].setParentListener(this);
    	namesPanel.add(nodes[3]);
    	nodes[4] = new RootPanel("Line width less then" , PFC_Constants.II_COLLAPSE, PFC_Constants.II_EXPAND , 
			lineWidthLimit , "Points");
    	nodes[4].setChildren(createLineWeightPanel(protectBlend,increaseThinLines,4));
    	nodes[4].setParentListener(this);
    	namesPanel.add(nodes[4]);
    	nodes[5] = createPanel("White objects do not knockout",
    			createFixOnlyVersionPanel(knockoutWhiteObjects,5),true);
    	nodes[5].setParentListener(this);
    	nodes[6] = new RootPanel("Flatness tolerance is different than"
			, PFC_Constants.II_COLLAPSE, PFC_Constants.II_EXPAND , 	flatnessLimit , "Points");
    	nodes[6].setChildren(createFlatnessVersionPanel(changeFlatness,6));
    	nodes[6].setParentListener(this);
    	namesPanel.add(nodes[6]);
    	
    	// `init` adds nothing to this panel itself; callers show the rows through the scroll pane
    	// returned by `getScrollPane`.
    	jscrollpane = new JScrollPane(namesPanel);
    	jscrollpane.getViewport().setBackground(TABLE_BG_COLOR);
    }
    
    /**
     * Returns the field value as a string if it lies within the field's range, otherwise the
     * default. Because `v` is a double, 5 saves as "5.0". Typing 12 in the line width field (range
     * 0 to 9) saves its default of 4 instead.
     */
    private String getValue(BUnitTextField f) {
    	double v = f.getValue();
    	if ((v >= f.getMinimum()) && (v <= f.getMaximum()))
    		return "" + v;
    	return "" + f.getDefaultValue();
    }
    
    /**
     * Builds the label from the source field's raw text, not from the range-checked `getValue`.
     */
    public void flatnessSet(KeyEvent e) {
    		changeFlatness.setText("Fix: Set flatness to "+((BTextField)e.getSource()).getText()+" " + "Points");
    }
    
    final void lineSet(KeyEvent e) {
    	increaseThinLines.setText("Fix: Increase line width to "+((BTextField)e.getSource()).getText() + " Points");
    }

    /**
     * Writes each row in index order: its limit fields, its report code from `getFix`, and its fix
     * checkbox state as "true" or "false". Key names must match those read in `initialize`
     * exactly, including case, as in "overprintBlackText".
     */
    public void save(PreflightEditorDataObject jni) {
    	String text = getValue(smallTextLimit);
    	jni.setTextProperties("SmallTextLimit",text);
    	jni.setTextProperties("ReportSmallText",""+getFix(nodes[0]));
    	
    	text = getValue(smallTextInNSepsLimit);
    	jni.setTextProperties("SmallTextInNSepsLimit",text);
    	text = getValue(smallTextNumSepsThreshold);
    	jni.setTextProperties("NumSepsThresholdInSmallTextLimit",text);
    	jni.setTextProperties("ReportSmallTextInNSeps",""+getFix(nodes[1]));
    	
    	jni.setTextProperties("ReportNonKnockoutWhiteText",""+getFix(nodes[2]));
    	text = knockoutWhiteText.isSelected() ? "true" : "false";
    	jni.setTextProperties("KnockoutWhiteText",text);
    	
    	text = getValue(blackTextLimit);
    	jni.setTextProperties("BlackTextLimit",text);
    	jni.setTextProperties("ReportNonOverprintBlackText",""+getFix(nodes[3]));
    	text = overprintBlackText.isSelected() ? "true" : "false";
    	jni.setTextProperties("overprintBlackText",text);
    	
    	text = protectBlend.isSelected() ? "true" : "false";
    	jni.setTextProperties("ProtectBlends",text);
    	
    	text = getValue(lineWidthLimit);
    	jni.setTextProperties("LineWidthLimit",text);
    	text = increaseThinLines.isSelected() ? "true" : "false";
    	jni.setTextProperties("IncreaseThinLines",text);
    	jni.setTextProperties("ReportThinLines",""+getFix(nodes[4]));
    	
    	jni.setTextProperties("ReportNonKnockoutWhiteObjects",""+getFix(nodes[5]));
    	text = knockoutWhiteObjects.isSelected() ? "true" : "false";
    	jni.setTextProperties("KnockoutWhiteObjects",text);
    	
    	text = getValue(flatnessLimit);
    	jni.setTextProperties("FlatnessLimit",text);
    	text = changeFlatness.isSelected() ? "true" : "false";
    	jni.setTextProperties("ChangeFlatness",text);
    	jni.setTextProperties("ReportInadequateFlatness",""+getFix(nodes[6]));

    }
    
    /**
     * Reverses `save`, reading the same keys. `Integer.parseInt` throws `NumberFormatException` if
     * a Report key is missing or not numeric. `Boolean.valueOf` gives false for any text other
     * than "true", ignoring case. `setText` on a field fires no key events, so the fix labels for
     * line width and flatness are rebuilt here by hand.
     */
    public void initialize(PreflightEditorDataObject jni) {
    	String text = jni.getTextProperties("SmallTextLimit");
    	smallTextLimit.setText(text);
    	text = jni.getTextProperties("ReportSmallText");
    	int fix = Integer.parseInt(text);
    	checkFix(fix,nodes[0]);
    	
    	text = jni.getTextProperties("SmallTextInNSepsLimit");
    	smallTextInNSepsLimit.setText(text);
    	text = jni.getTextProperties("NumSepsThresholdInSmallTextLimit");
    	smallTextNumSepsThreshold.setText(text);
    	text = jni.getTextProperties("ReportSmallTextInNSeps");
    	fix = Integer.parseInt(text);
    	checkFix(fix,nodes[1]);
    	
    	text = jni.getTextProperties("ReportNonKnockoutWhiteText");
    	fix = Integer.parseInt(text);
    	checkFix(fix,nodes[2]);
   		text = jni.getTextProperties("KnockoutWhiteText");
   		boolean flag = (Boolean.valueOf(text)).booleanValue();
   		knockoutWhiteText.setSelected(flag);
   		nodes[2].setFix(flag);
   		
   		text = jni.getTextProperties("BlackTextLimit");
   		blackTextLimit.setText(text);
   		text = jni.getTextProperties("ReportNonOverprintBlackText");
   		fix = Integer.parseInt(text);
   		checkFix(fix,nodes[3]);
   		text = jni.getTextProperties("overprintBlackText");
   		flag = (Boolean.valueOf(text)).booleanValue();
   		overprintBlackText.setSelected(flag);
   		nodes[3].setFix(flag);
   		
   		text = jni.getTextProperties("ProtectBlends");
   		flag = (Boolean.valueOf(text)).booleanValue();
   		protectBlend.setSelected(flag);
   		
   		text = jni.getTextProperties("LineWidthLimit");
   		lineWidthLimit.setText(text);
   		// Needed because `lineSet` runs only on key release, not on programmatic `setText`.
   		increaseThinLines.setText("Fix: Increase line width to " + text + " Points");
   		text = jni.getTextProperties("IncreaseThinLines");
   		flag = (Boolean.valueOf(text)).booleanValue();
   		increaseThinLines.setSelected(flag);
   		nodes[4].setFix(flag);
   		text = jni.getTextProperties("ReportThinLines");
   		fix = Integer.parseInt(text);
   		checkFix(fix,nodes[4]);
   		
   		text = jni.getTextProperties("ReportNonKnockoutWhiteObjects");
   		fix = Integer.parseInt(text);
   		checkFix(fix,nodes[5]);
   		text = jni.getTextProperties("KnockoutWhiteObjects");
   		flag = (Boolean.valueOf(text)).booleanValue();
   		knockoutWhiteObjects.setSelected(flag);
   		nodes[5].setFix(flag);
   		
   		text = jni.getTextProperties("FlatnessLimit");
   		flatnessLimit.setText(text);
   		// Same reason as the line width label: `flatnessSet` does not run for `setText`.
   		changeFlatness.setText("Fix: Set flatness to " + text + " Points");
   		text = jni.getTextProperties("ChangeFlatness");
   		flag = (Boolean.valueOf(text)).booleanValue();
   		changeFlatness.setSelected(flag);
   		nodes[6].setFix(flag);
   		text = jni.getTextProperties("ReportInadequateFlatness");
   		fix = Integer.parseInt(text);
   		checkFix(fix,nodes[6]);
    }

    // 0 means the check is off, otherwise the report type plus one
    private int getFix(RootPanel p) {
    	if (!p.cb.isSelected())
    		return 0;
    	return p.getReportType() + 1;
    }

    /**
     * A code of 0 disables the row, lowers the enable count through `checkEnable(false)` and
     * unchecks its box. Any other value, negative included, enables and checks the row and sets
     * report type `fix - 1`. For example, 3 gives report type 2.
     */
    private void checkFix(int fix, RootPanel p) {
    	switch (fix) {
    		case 0:
    			p.setEnable(false);
    			checkEnable(false);
    			p.cb.setSelected(false);
    		break;
    		
    		default:
    			p.setEnable(true);
    			p.cb.setSelected(true);
    			p.setReportType(fix-1);
    	}
    }
        
    /**
     * The row index becomes the checkbox action command so that `selectFix` can find the row. The
     * box starts checked. `gridwidth` 0 is `GridBagConstraints.REMAINDER`, and a left inset of 50
     * indents the box under its row.
     */
    private JPanel createFixOnlyVersionPanel(BCheckBox checkBox, int index) {
    	JPanel p = new JPanel();
    	p.setBackground(TABLE_BG_COLOR);
		p.setLayout(new GridBagLayout());
    	Integer i = new Integer(index);
    	checkBox.setActionCommand(i.toString());
    	checkBox.setSelected(true);
		checkBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				selectFix(e);
			}});
		p.add(checkBox,new GridBagConstraints(0,0,0,1,1,0,GridBagConstraints.WEST ,GridBagConstraints.NONE,
			new Insets(6,50,0,0),0,0));
		return p;
	}
	
	/**
	 * Same as `createFixOnlyVersionPanel` except for `gridwidth` 1 and `weighty` 1, so this panel
	 * takes any extra vertical space.
	 */
	private JPanel createFlatnessVersionPanel(BCheckBox checkBox, int index) {
    	JPanel p = new JPanel();
    	p.setBackground(TABLE_BG_COLOR);
		p.setLayout(new GridBagLayout());
    	Integer i = new Integer(index);
    	checkBox.setActionCommand(i.toString());
    	checkBox.setSelected(true);
		checkBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				selectFix(e);
			}});
		p.add(checkBox,new GridBagConstraints(0,0,1,1,1,1,GridBagConstraints.WEST ,GridBagConstraints.NONE,
			new Insets(6,50,0,0),0,0));
		return p;
    }
    
    public JScrollPane getScrollPane() {
	  return jscrollpane;
	}
    
    /**
     * `box2` (the line width fix) sits on grid row 1, indented 50. `box1` (`protectBlend`) sits
     * below it, indented 70, to show it depends on `box2`. Only `box2` gets a listener.
     */
    private JPanel createLineWeightPanel(BCheckBox box1,BCheckBox box2, int index) {
    	JPanel p = new JPanel();
    	p.setBackground(TABLE_BG_COLOR);
		p.setLayout(new GridBagLayout());
    	Integer i = new Integer(index);
    	box2.setActionCommand(i.toString());
    	box2.setSelected(true);
		box2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				selectFix(e);
				// Runs after `selectFix`, so `protectBlend` becomes usable only while the line
				// width fix is checked.
				protectBlend.setEnabled(increaseThinLines.isSelected());
			}});
				
		new BLabel("Points");
		p.add(box2,new GridBagConstraints(0,1,2,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,
			new Insets(6,50,0,0),0,0));
		p.add(box1,new GridBagConstraints(0,2,4,1,1,1,GridBagConstraints.WEST,GridBagConstraints.NONE,
			new Insets(6,70,0,0),0,0));
		return p;
    }
    
    /**
     * Passes the enable state to every row. `protectBlend` is then disabled again if the line
     * width fix is unchecked, whatever the row calls did.
     */
    public void setEnable(boolean enable)  {
    	for (int i = 0; i < nodes.length; i++)
    		nodes[i].setGlocalEnable(enable);
    	if (!increaseThinLines.isSelected())
			protectBlend.setEnabled(false);
    }
    /**
     * Routes a fix checkbox click to its row via the action command. For example, clicking
     * `knockoutWhiteObjects` carries "5", so `nodes[5].setFix` gets the box's new state.
     */
    private void selectFix(ActionEvent e) {
		String cmd = e.getActionCommand();
		int i = Integer.parseInt(cmd);
		boolean sel = ((BCheckBox)e.getSource()).isSelected();
		nodes[i].setFix(sel);
	}
    
    /**
     * With `isRoot` true the row gets collapse and expand icons. The row adds itself to
     * `namesPanel`, so callers must not add it again.
     */
    private RootPanel createPanel(String title, JPanel child, boolean isRoot) {
		RootPanel rootPanel ;
		if (isRoot)
			rootPanel = new RootPanel(title,PFC_Constants.II_COLLAPSE, PFC_Constants.II_EXPAND);
		else
			rootPanel = new RootPanel(title,null,null);
		if (child != null)
			rootPanel.setChildren(child);
		namesPanel.add(rootPanel);
		return rootPanel;
    }
}
