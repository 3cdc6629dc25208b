/*
 * Builds a scrollable preflight settings panel with six collapsible rows of rendering checks:
 * transfer curve, halftone curve, under color removal, rendering intent for line art, rendering
 * intent for images, and black generation. Each row is a RootPanel with its own check box and
 * report type, and a child panel holds its "Fix" controls. Each fix control carries its row index
 * as action command, so selectFix can mark that row. initialize loads the controls from string
 * properties of a PreflightEditorDataObject, and save writes them back under the same keys. Both
 * rely on init having built the rows, which both constructors do.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRadioButton;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Acts as parent listener of every row, so rows report enable changes through checkEnable.
 */
public class C_RenderingPanel extends JPanel implements PFC_Constants, RootPanelEnableListener {
  private JPanel src;
  private boolean isEnabled;
  private boolean isFix;
  /**
   * Intent names shared by both combo boxes; their order defines the indexes used by the combo
   * listeners, getSelIndex and getStringBySelIndex.
   */
  Vector v = new Vector();

  private NamesPanel namesPanel;
  private JScrollPane jscrollpane;
  private RootPanel[] nodes;
  /**
   * Count of enabled rows as reported through checkEnable; it is kept at zero or above.
   */
  private int enableRootPanels = 0;
  /**
   * Stays null with the no-argument constructor, in which case checkEnable skips the icon update.
   */
  private CheckBoxList list = null;

  private BRadioButton removeCustomTransferFunction = new BRadioButton("Remove Transfer curve");
  private BRadioButton applyCustomTransferFunction = new BRadioButton("Apply Transfer curve");
  /**
   * Gates the two transfer-curve radio buttons; save only writes their real state while this is
   * checked.
   */
  private BCheckBox fixCustomTransferFunction = new BCheckBox("Fix: ");
  private BCheckBox removeCustomHalftoneFunction = new BCheckBox("Fix: Remove Halftone curve");
  private BCheckBox removeUndercolorRemovalFunction = new BCheckBox("Fix: Remove UCR function");
  private BCheckBox changeRenderingIntentsForLineart = new BCheckBox("Fix: Set rendering intent to: ");
  private BCheckBox changeRenderingIntentsForImages = new BCheckBox("Fix: Set rendering intent to: ");
  private BCheckBox removeBlackGenerationFunction = new BCheckBox("Fix: Remove Black Generation function");  

  private BComboBox renderingIntentForLineart;
  private BComboBox renderingIntentForImages;

  public C_RenderingPanel() {
    init();
  }

  public C_RenderingPanel(CheckBoxList list) {
    this.list = list; 
    init();

  }

  /**
   * Builds every control and row; it must run before initialize, save or setEnable touch nodes.
   */
  public void init(){   
    v.addElement(new String("Absolute Colorimetric"));
    v.addElement(new String("Relative Colorimetric"));
    v.addElement(new String("Perceptual"));
    v.addElement(new String("Saturation"));
    renderingIntentForLineart = new BComboBox(v);
    renderingIntentForImages = new BComboBox(v);
    // Keeps the line-art fix label in step with the chosen intent, e.g. index 2 gives "Fix: Set
    // rendering intent to:Perceptual".
    renderingIntentForLineart.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e) {
  int intentIndex = renderingIntentForLineart.getSelectedIndex();
	changeRenderingIntentsForLineart.setText(
        "Fix: Set rendering intent to:" + (String)v.elementAt(intentIndex));
    }});
    renderingIntentForImages.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e) {
  int intentIndex = renderingIntentForImages.getSelectedIndex();
	changeRenderingIntentsForImages.setText(
        "Fix: Set rendering intent to:" + (String)v.elementAt(intentIndex));
    }});

    namesPanel = new NamesPanel();
    // The array index of each row must equal the number passed to its child-panel builder, because
    // selectFix uses that number to find the row.
    nodes = new RootPanel[6];
    nodes[0] = 
      createPanel("Custom Transfer curve is used",
                  createChildPanel(removeCustomTransferFunction, applyCustomTransferFunction, 0),
                  true); 
    nodes[0].setParentListener(this);
    nodes[0].setFixBlank();
    nodes[1] = createPanel("Custom Halftone curve is used",
			   createFixOnlyVersionPanel(removeCustomHalftoneFunction, 1),true); 
    nodes[1].setParentListener(this);
    nodes[2] = createPanel("Under Color Removal function is used",
			   createFixOnlyVersionPanel(removeUndercolorRemovalFunction, 2),true); 
    nodes[2].setParentListener(this);
    // Rows 3 and 4 are built without createPanel and added by hand right after row 2, so display
    // order still runs 0 to 5.
    nodes[3] = new RootPanel("Rendering intent for text and line art are not", 
			     PFC_Constants.II_COLLAPSE, 
			     PFC_Constants.II_EXPAND);
    nodes[3].setChildren(createRenderingIntentTL(renderingIntentForLineart, changeRenderingIntentsForLineart,3 ));  

    nodes[3].setParentListener(this);
    namesPanel.add(nodes[3]);

    nodes[4] = new RootPanel("Rendering intent for images is not", 
			     PFC_Constants.II_COLLAPSE, 
			     PFC_Constants.II_EXPAND);
    nodes[4].setChildren(createRenderingIntentTL(renderingIntentForImages, changeRenderingIntentsForImages, 4));  

    nodes[4].setParentListener(this);
    namesPanel.add(nodes[4]);

    nodes[5] = createPanel("Black Generation function is used",
			   createFixOnlyVersionPanel(removeBlackGenerationFunction, 5),true); 
    nodes[5].setParentListener(this);
    // Wraps all rows; callers place it through getScrollPane.
    jscrollpane = new JScrollPane(namesPanel);

    jscrollpane.getViewport().setBackground(PFC_Constants.TABLE_BG_COLOR);


  }

  /**
   * A true call raises the count and a false call lowers it but never below zero. Zero shows the
   * blank folder icon on list node 16; anything else shows the normal folder, e.g. two enables
   * then one disable leave 1 and the folder icon.
   */
  public void checkEnable(boolean b) {
    if(b == true)
      enableRootPanels ++;
    else {
      if(enableRootPanels > 0)
        enableRootPanels--;
    }
    
    if(enableRootPanels==0)
    {
      if(list!=null)
        list.setNodeIcon(16, PFC_Constants.II_FOLDER_BLANK);
    }
    else 
    {
      if(list!=null)
      list.setNodeIcon(16, PFC_Constants.II_FOLDER); 
    }
  }

  /**
   * "IsUsed" keys get getFix's number and the fix keys get "true" or "false"; the key names must
   * match those read in initialize.
   */
  public void save(PreflightEditorDataObject jni) 
  {
    jni.setColorProperties("CustomTransferFunctionIsUsed", "" + getFix(nodes[0]));
    // With the transfer fix box unchecked, both radio keys are stored false, which initialize
    // reads back as an unchecked fix box.
    if(fixCustomTransferFunction.isSelected()){
      jni.setColorProperties("RemoveCustomTransferFunction", ""+((removeCustomTransferFunction.isSelected())?"true":"false"));
      jni.setColorProperties("ApplyCustomTransferFunction", ""+((applyCustomTransferFunction.isSelected())?"true":"false"));
    }
    else{
      jni.setColorProperties("RemoveCustomTransferFunction", ""+"false");
      jni.setColorProperties("ApplyCustomTransferFunction", ""+"false");
    }
    jni.setColorProperties("CustomHalftoneFunctionIsUsed", "" + getFix(nodes[1]));
    jni.setColorProperties("RemoveCustomHalftoneFunction", ""+((removeCustomHalftoneFunction.isSelected())?"true":"false"));
    jni.setColorProperties("UndercolorRemovalFunctionIsUsed", "" + getFix(nodes[2]));
    jni.setColorProperties("RemoveUndercolorRemovalFunction", ""+((removeUndercolorRemovalFunction.isSelected())?"true":"false"));
    jni.setColorProperties("RenderingIntentForLineartIsNot", "" + getFix(nodes[3]));
    jni.setColorProperties("ChangeRenderingIntentsForLineart", ""+((changeRenderingIntentsForLineart.isSelected())?"true":"false"));
    // Stores the colorimetric names without their space, so the combo must have a selection for
    // elementAt to succeed.
    jni.setColorProperties("RenderingIntentForLineart", "" + getStringBySelIndex(renderingIntentForLineart.getSelectedIndex()));
    jni.setColorProperties("RenderingIntentForImagesIsNot", "" + getFix(nodes[4]));
    jni.setColorProperties("ChangeRenderingIntentsForImages", ""+((changeRenderingIntentsForImages.isSelected())?"true":"false"));
    jni.setColorProperties("RenderingIntentForImages", "" + getStringBySelIndex(renderingIntentForImages.getSelectedIndex()));
    jni.setColorProperties("BlackGenerationFunctionIsUsed", "" + getFix(nodes[5]));
    jni.setColorProperties("RemoveBlackGenerationFunction", ""+((removeBlackGenerationFunction.isSelected())?"true":"false"));
  }

  /**
   * Reads keys in the same groups save writes. Each "IsUsed" value goes through Integer.parseInt,
   * so a missing or non-numeric value throws NumberFormatException. Boolean.valueOf gives true
   * only for "true", ignoring case, so any other text reads as false.
   */
  public void initialize(PreflightEditorDataObject jni) 
  {
    String str = jni.getColorProperties("CustomTransferFunctionIsUsed");
    int fix = Integer.parseInt(str);
    checkFix(fix, nodes[0]);
    str = jni.getColorProperties("RemoveCustomTransferFunction");
    boolean b = Boolean.valueOf(str).booleanValue();
    removeCustomTransferFunction.setSelected(b);
    str = jni.getColorProperties("ApplyCustomTransferFunction");
    boolean b1 = Boolean.valueOf(str).booleanValue();
    applyCustomTransferFunction.setSelected(b1);
    // The transfer fix box is not stored itself: it is checked when either radio was saved true,
    // and unchecked when both were false.
    if (b == false && b1 == false) {
      fixCustomTransferFunction.setSelected(false);
      nodes[0].setFix(false);
    }
    else {
      fixCustomTransferFunction.setSelected(true);
      nodes[0].setFix(true);
    }
    str = jni.getColorProperties("CustomHalftoneFunctionIsUsed");
    fix = Integer.parseInt(str);
    checkFix(fix, nodes[1]);
    str = jni.getColorProperties("RemoveCustomHalftoneFunction");
    b = Boolean.valueOf(str).booleanValue();
    removeCustomHalftoneFunction.setSelected(b);
    nodes[1].setFix(b);
    str = jni.getColorProperties("UndercolorRemovalFunctionIsUsed");
    fix = Integer.parseInt(str);
    checkFix(fix, nodes[2]);
    str = jni.getColorProperties("RemoveUndercolorRemovalFunction");
    b = Boolean.valueOf(str).booleanValue();
    removeUndercolorRemovalFunction.setSelected(b);
    nodes[2].setFix(b);
    str = jni.getColorProperties("RenderingIntentForLineartIsNot");
    fix = Integer.parseInt(str);
    checkFix(fix, nodes[3]);
    str = jni.getColorProperties("ChangeRenderingIntentsForLineart");
    b = Boolean.valueOf(str).booleanValue();
    changeRenderingIntentsForLineart.setSelected(b);
    nodes[3].setFix(b);
    str = jni.getColorProperties("RenderingIntentForLineart");
    // A name not in v gives index -1 from getSelIndex.
    renderingIntentForLineart.setSelectedIndex(getSelIndex(str));
    str = jni.getColorProperties("RenderingIntentForImagesIsNot");
    fix = Integer.parseInt(str);
    checkFix(fix, nodes[4]);
    str = jni.getColorProperties("ChangeRenderingIntentsForImages");
    b = Boolean.valueOf(str).booleanValue();
    changeRenderingIntentsForImages.setSelected(b);
    nodes[4].setFix(b);
    str = jni.getColorProperties("RenderingIntentForImages");
    renderingIntentForImages.setSelectedIndex(getSelIndex(str));
    str = jni.getColorProperties("BlackGenerationFunctionIsUsed");
    fix = Integer.parseInt(str);
    checkFix(fix, nodes[5]);
    str = jni.getColorProperties("RemoveBlackGenerationFunction");
    b = Boolean.valueOf(str).booleanValue();
    removeBlackGenerationFunction.setSelected(b);
    nodes[5].setFix(b);
    // The fix box listener that normally syncs the radios is not run by the setSelected calls
    // here, so their enabled state is set directly.
    removeCustomTransferFunction.setEnabled(fixCustomTransferFunction.isSelected());
    applyCustomTransferFunction.setEnabled(fixCustomTransferFunction.isSelected());
  }  

  // Maps a stored intent name (with or without the space) to its combo box index.
  private int getSelIndex(String str)
  {
    String key; 
  if(str.indexOf("Absolute") != -1)
    key = "Absolute Colorimetric";
  else if(str.indexOf("Relative") != -1)
    key = "Relative Colorimetric";
  else key = str;
  return v.indexOf(key);
  }
  
  // Stored intent names have no space inside the colorimetric names.
  private String getStringBySelIndex(int index)
  {
    String ss = (String)v.elementAt(index);
    String out;
  if(ss.indexOf("Absolute") != -1)
    out = "AbsoluteColorimetric";
  else if(ss.indexOf("Relative") != -1)
    out = "RelativeColorimetric";
  else
    out = ss;
  return out;
  }
  
  // 0 means unchecked, otherwise the report type plus one.
  private int getFix(RootPanel panel) {
    if(panel.cb.isSelected() == false) return 0;
    return panel.getReportType()+1;
  }
  
  /**
   * Inverse of getFix. Zero disables and unchecks the row and reports a disable to checkEnable.
   * Any other value enables and checks it with report type fix-1, so 3 restores type 2.
   */
  private void checkFix(int fix, RootPanel panel) {
    switch(fix) {
    case 0:
      panel.setEnable(false);
      checkEnable(false);
      panel.cb.setSelected(false);
      break;
    default: panel.setEnable(true);
      panel.cb.setSelected(true);
      panel.setReportType(fix-1);
    }
  }
  
  /**
   * The two radios share a ButtonGroup, so one at most is selected, and the top one starts
   * selected. The method always wires fixCustomTransferFunction whatever radios are passed, giving
   * it action command i.
   */
  private JPanel createChildPanel(BRadioButton childTop, BRadioButton childBottom, int i) {
    JPanel childPanel = new JPanel();
    childPanel.setBackground(PFC_Constants.TABLE_BG_COLOR);
    childPanel.setLayout(new GridBagLayout());
    childTop.setSelected(true);
    ButtonGroup evenOddRadioButtonGroup = new ButtonGroup();
    evenOddRadioButtonGroup.add(childTop);
    evenOddRadioButtonGroup.add(childBottom);
    Integer integer = new Integer(i);
    fixCustomTransferFunction.setActionCommand(integer.toString());
    fixCustomTransferFunction.setSelected(true);
    // On a click, the radios follow the fix box, then selectFix marks row i as fixed or not.
    fixCustomTransferFunction.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
	removeCustomTransferFunction.setEnabled(fixCustomTransferFunction.isSelected());
	applyCustomTransferFunction.setEnabled(fixCustomTransferFunction.isSelected());
	selectFix(e);
      }
    });       
    // The fix box sits 50 pixels in. The radios share its grid cell but are inset past its width
    // plus 5, so they appear to its right; a 40-pixel-wide box gives x = 95.
    int x = 50;
    childPanel.add(
      fixCustomTransferFunction, 
      new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, 
                             GridBagConstraints.WEST, 
                             GridBagConstraints.NONE, 
                             new Insets(6, x, 0, 0), 0, 0));
    x += 5 + fixCustomTransferFunction.getPreferredSize().width;
    
    childPanel.add(
      childTop, 
      new GridBagConstraints(0, 0, 1, 1, 1, 1, 
                             GridBagConstraints.WEST, 
                             GridBagConstraints.NONE, 
                             new Insets(3, x, 0, 0), 0, 0));
    // Row 1 with the same inset puts the bottom radio directly under the top one.
    childPanel.add(childBottom, 
                   new GridBagConstraints(0, 1, 1, 1, 1, 0, 
                                          GridBagConstraints.WEST, 
                                          GridBagConstraints.NONE, 
                                          new Insets(3, x, 0, 0), 0, 0));
    return childPanel;
  }

  /**
   * One fix check box, selected by default, whose action command i ties its clicks to row i
   * through selectFix.
   */
  private JPanel createFixOnlyVersionPanel(BCheckBox childTop, int i) {
    JPanel childPanel = new JPanel();
    childPanel.setBackground(PFC_Constants.TABLE_BG_COLOR);
    childPanel.setLayout(new GridBagLayout());
    Integer integer = new Integer(i);
    childTop.setActionCommand(integer.toString());
    childTop.setSelected(true);
    childTop.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e) {
	selectFix(e);
      }
      });       

    childPanel.add(childTop, 
                   new GridBagConstraints(0, 0, 0, 1, 1, 0, 
                                          GridBagConstraints.WEST, 
                                          GridBagConstraints.NONE, 
                                          new Insets(6, 50, 0, 0), 0, 0));
    return childPanel;
  }

  public JScrollPane getScrollPane() {
    return jscrollpane;
  }
  /**
   * The "Options:" label and the combo share row 0, with the combo inset past the label's width
   * plus 5. The fix check box sits on row 1 at the base inset of 50 and carries row index i as
   * action command.
   */
  private JPanel createRenderingIntentTL(BComboBox child, BCheckBox text, int i) {
    JPanel childPanel = new JPanel();
    childPanel.setBackground(PFC_Constants.TABLE_BG_COLOR);
    childPanel.setLayout(new GridBagLayout());
    Integer integer = new Integer(i);
    text.setActionCommand(integer.toString());
    text.setSelected(true);
    text.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent e) {
	    selectFix(e);
	  }
	}); 
    int x = 50;
    BLabel label = new BLabel("Options:");
    childPanel.add(label, 
                   new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, 
                                          GridBagConstraints.WEST, 
                                          GridBagConstraints.NONE, 
                                          new Insets(6, x, 0, 0), 0, 0));
    x += 5 + label.getPreferredSize().width;
    
    childPanel.add(child, 
                   new GridBagConstraints(0, 0, 1, 1, 1, 1, 
                                          GridBagConstraints.WEST, 
                                          GridBagConstraints.NONE, 
                                          new Insets(6, x, 0, 0), 0, 0));
    
    childPanel.add(text, 
                   new GridBagConstraints(0, 1, 1, 1, 1, 1,
                                          GridBagConstraints.WEST, 
                                          GridBagConstraints.NONE, 
                                          new Insets(6, 50, 0, 0), 0, 0));
    return childPanel;
  } 

  /**
   * Passes the global enable to all six rows. On enable, the transfer radios are re-synced to the
   * fix box, so they stay disabled while it is unchecked.
   */
  public void setEnable(boolean b0) {
    for(int i=0; i<nodes.length; i++) {
      nodes[i].setGlocalEnable(b0);
    }
    if(b0){
      removeCustomTransferFunction.setEnabled(fixCustomTransferFunction.isSelected());
      applyCustomTransferFunction.setEnabled(fixCustomTransferFunction.isSelected());
    }
  }

  // The action command holds the index of the node the fix box belongs to.
  private void selectFix(ActionEvent e) {
    String str = e.getActionCommand();
    int i = Integer.parseInt(str);
    boolean b0 = ((BCheckBox)e.getSource()).isSelected();
    nodes[i].setFix(b0);
  }
  
  
 
  /**
   * With b false the row gets no collapse or expand icons. Adding to namesPanel here means call
   * order sets display order.
   */
  private RootPanel createPanel(String str, JPanel srcPanel, boolean b) {
    RootPanel panel;
    if(b) 
      panel = new RootPanel(str, PFC_Constants.II_COLLAPSE, PFC_Constants.II_EXPAND);
    else panel =  new RootPanel(str, null, null);
    if(srcPanel != null) panel.setChildren(srcPanel);
    namesPanel.add(panel);
    return panel;
  }

}
