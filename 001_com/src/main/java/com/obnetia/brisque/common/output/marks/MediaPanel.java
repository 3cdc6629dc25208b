/*
 * Builds a Swing tab for choosing media marks. One choice is user defined marks: a checkbox list
 * of label marks with a user label, a location and X/Y offsets, plus an optional color strip
 * group. The other is a checkbox list of predefined mark sets. The constructor fills a
 * location-to-icon table and both lists before jbInit places every control and sets the first
 * enabled states. update copies values between the controls and an IGetSetAttrribute store keyed
 * by the string constants below, in the direction dataToUI picks. Item listeners cascade enable
 * states: the radio choice switches between the two groups, and each group checkbox switches its
 * own fields.
 */
package com.obnetia.brisque.common.output.marks;

import com.obnetia.brisque.common.output.AbstractOutputDlg;
import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.output.PropertyDataSource;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.output.nameAndDef;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;

/**
 * <p>Marks - Media Tab</p>
 */
public class MediaPanel extends AbstractOutputTab {

  /**
   * MEDIA_LIST is the resource key the main constructor reads to fill the labels list; the other
   * keys name attributes that resourceMng.init and update use for the matching controls.
   */
  static final public String
    MEDIA_LIST = "MediaLab.list",
        // The source contains the list of media marks,
        // the targets contain the selected marks
    USER_LABLE_LB = "mediaLab_userLab",
    MED_LOCATION_COB = "mediaLab_location",
    MED_OFFSET_X_TF = "mediaLab_offsetX",
    MED_OFFSET_Y_TF = "mediaLab_offsetY";

  /**
   * Attribute keys used only when moving data in update and updateMarkSetOn; MEDIA_SETS_LIST
   * carries the names checked in the predefined mark set list.
   */
  static final public String
    MEDIA_CB_LIST = "mediaLab",
        // I/O list of the selected marks
    MEDIA_SETS_LIST = "mediaSetList",
    MEDIA_LABLE_CB = "mediaLabCB",

    // RadioBottens that controls the Predefined/User_Defined
    PRE_DEFINED_SETS = "setUsingPerMedia",
    USER_DEFINED_MARK = "markUsingPerMedia";

  /**
   * COLOR_STRIP_LIST and COLOR_STRIP_CB hold the same string, so both address one attribute.
   */
  static final public String
    COLOR_STRIP_LIST = "ColorStrip",
    COLOR_STRIP_COB = "colorStripCOB",
    COLOR_STRIP_CB =  "ColorStrip",
    COLRS_LOCATION_COB = "ColorStrip_location",
    COLRS_OFFSET_X_TF = "ColorStrip_offsetX",
    COLRS_OFFSET_Y_TF = "ColorStrip_offsetY";

  /**
   * Loaded once when the class loads; initLocationTable maps each icon to its location string for
   * the location combo renderer.
   */
  static final private ImageIcon
    II_LEFT   = BAAUtils.loadImageIcon("images/output/label_left.gif"),
    II_RIGHT  = BAAUtils.loadImageIcon("images/output/label_right.gif"),
    II_TOP    = BAAUtils.loadImageIcon("images/output/label_top.gif"),
    II_BOTTOM = BAAUtils.loadImageIcon("images/output/label_bottom.gif");

  /**
   * These strings are both display text and keys into locationTable, so the renderer shows an icon
   * only for combo items whose toString equals one of them.
   */
  static final public String
    LEFT   = "Left of Sheet",
    RIGHT  = "Right of Sheet",
    TOP    = "Top of Sheet",
    BOTTOM = "Bottom of Sheet";

  /**
   * Supplies the starting items of medLocationCOB, which update transfers with
   * UpdateUtil.updateDefs rather than the plain update used for the other combos.
   */
  static final public nameAndDef[]
    LOCATION = {
                new nameAndDef(LEFT,   "Left"),
                new nameAndDef(RIGHT,  "Right"),
                new nameAndDef(TOP,    "Top"),
                new nameAndDef(BOTTOM, "Bottom"),
    };


  BCheckBox mediaLabCB = new BCheckBox();
  BHorizontalSeparator mediaSeparator = new BHorizontalSeparator();

  JScrollPane listScrollPane = new JScrollPane();
  BLabel medUserLB = new BLabel();
  BTextField medUserTF = new BTextField();

  BLabel medLocationLB = new BLabel();
  BLabel medOffsetLB = new BLabel();
  BLabel colorStLB = new BLabel();
  BLabel locationColLB = new BLabel();
  BLabel colOffsetLB = new BLabel();

  BCheckBox colorStripCB = new BCheckBox();
  BHorizontalSeparator colorStrSeparator = new BHorizontalSeparator();
  BComboBox medLocationCOB = new BComboBox(LOCATION);
  BComboBox colorStripCOB = new BComboBox();
  BComboBox colorLocationCOB = new BComboBox();

  BLabel medXLB = new BLabel();
  BLabel colorsXLB = new BLabel();
  BLabel medYLB = new BLabel();
  BLabel colorsYLB = new BLabel();

  /**
   * Null until jbInit creates them, because each is set up through resourceMng.init, which needs
   * resourceMng assigned first.
   */
  BUnitTextField medOffsXUT, medOffsYUT;
  BUnitTextField colorsXUT, colorsYUT;

  JLabel
    labOffsetIcon = new JLabel(),
    colOffsetIcon = new JLabel();

  private ResourceManager resourceMng;
  /**
   * Rebuilt on every initLablesList call; update skips it while it is null, but
   * setEnableMediaLable and getSelectedMarks expect it to exist.
   */
  private CheckBoxList checkBoxList;// for labels list

  /**
   * Rebuilt by initMediaSetList; enabled only while the predefined radio button is selected.
   */
  private CheckBoxList markSetList;  // for predefined marks
  /**
   * Maps the LEFT, RIGHT, TOP and BOTTOM strings to their icons; read by locationCellRenderer for
   * each combo row it paints.
   */
  private Hashtable locationTable = new Hashtable();

  BRadioButton
    userDefinRB = new BRadioButton(),
    predefinedRB = new BRadioButton();

  /**
   * Keeps the two radio buttons exclusive, so selecting predefinedRB deselects userDefinRB and
   * fires its listener with DESELECTED; predefinedRB needs no listener of its own.
   */
  ButtonGroup userANDmarkSet = new ButtonGroup();
  JScrollPane mediaScrollPane = new JScrollPane();
  /**
   * Stays true for the no-argument constructor; when false, update neither reads nor writes the
   * color strip attributes.
   */
  boolean isHasColorStrip=true;

//  constructor
  public MediaPanel(ResourceManager resMng,String[] mediaSetsList,boolean isHasColorStrip)
  {
    try
    {
      resourceMng = resMng;
      this.isHasColorStrip=isHasColorStrip;
      // Order matters: resourceMng must be set before jbInit calls resourceMng.init, and both
      // lists must exist before jbInit ends in setEnableMediaLable, which calls
      // checkBoxList.setEnabled.
      initLocationTable();
      initMediaSetList(mediaSetsList);
      initLablesList(resMng.getList(MEDIA_LIST));
      jbInit();
    }
    catch (Exception ex)
    {
      // A failure is only printed, so the panel can be left with some controls never added.
      ex.printStackTrace();
    }
  }

  /**
   * Builds the panel on an empty resource source, with empty labels and mark set lists.
   */
  public MediaPanel()
  {
    try
    {
      // An empty property source, so resourceMng.init has no stored values to load into the offset
      // fields.
      resourceMng = new ResourceManager(new PropertyDataSource(new String[0]));
      initLocationTable();
      initMediaSetList(null);
      initLablesList(null);
      jbInit();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  void jbInit() throws Exception
  {
    this.setBackground(new Color(238, 238, 238));
    // With no layout manager, each component shows only at the pixel rectangle passed to its
    // setBounds.
    this.setLayout(null);

    // One dimension unit shared by all four offset fields.
    int dlg_unit = AbstractOutputDlg.GetDimensionUnits();

    medOffsXUT = new BUnitTextField();
    resourceMng.init(MED_OFFSET_X_TF,medOffsXUT);
    medOffsXUT.setUnit(dlg_unit);

    medOffsYUT = new BUnitTextField();
    resourceMng.init(MED_OFFSET_Y_TF,medOffsYUT);
    medOffsYUT.setUnit(dlg_unit);

    colorsXUT = new BUnitTextField();
    resourceMng.init(COLRS_OFFSET_X_TF,colorsXUT);
    colorsXUT.setUnit(dlg_unit);

    colorsYUT = new BUnitTextField();
    resourceMng.init(COLRS_OFFSET_Y_TF,colorsYUT);
    colorsYUT.setUnit(dlg_unit);

    //radio buttons
    userDefinRB.setText("User Defined Marks");
    // Selected before its listener is added, so no event fires now, and the mark set list's
    // enabled state is not set from this choice.
    userDefinRB.setSelected(true);
    userDefinRB.setBounds(new Rectangle(16, 0, 140, 24));
      // The radio's selection drives both groups: SELECTED turns the user defined controls on and
      // the mark set list off, DESELECTED does the reverse.
      userDefinRB.addItemListener(new ItemListener() {

        public void itemStateChanged(ItemEvent e) {
          userDefinRB_itemStateChanged(e);
        }
      });

    predefinedRB.setText("Predefined Mark Sets:");
    predefinedRB.setBounds(new Rectangle(260, 0, 140, 24));
    // Labels Panel ( user defined marks) ------------------------
    mediaLabCB.setText("Labels");
    mediaLabCB.setForeground(OutputDefinitions.TITLE_COLOR);
    mediaLabCB.setBounds(new Rectangle(32, 32, 51, 15));
    // Checking or unchecking Labels enables or disables the label fields and the labels list, but
    // not the checkbox itself.
    mediaLabCB.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        mediaLabCB_itemStateChanged();
      }
    });

    mediaSeparator.setBounds(new Rectangle(85, 39, 140, 6));

    listScrollPane.setBounds(new Rectangle(48, 56, 177, 95));
    listScrollPane.getViewport().setBackground(Color.white);

    medUserLB.setText("User Label:");
    medUserLB.setBounds(new Rectangle(48, 159, 58, 16));
    medUserTF.setBounds(new Rectangle(107, 158, 118, 19));

    medLocationLB.setText("Location:");
    medLocationLB.setBounds(new Rectangle(48, 183, 50, 16));
    medLocationCOB.setBounds(new Rectangle(94, 182, 137, 19));
    // Draws each location item with its matching icon from locationTable.
    medLocationCOB.setRenderer(new locationCellRenderer());

    medOffsetLB.setBounds(new Rectangle(48, 206, 41, 16));
    medOffsetLB.setText("Offset:");

    medOffsXUT.setBounds(new Rectangle(107, 205, 50, 19));
    medXLB.setIcon(OutputDefinitions.II_HORIZONTAL);
    medXLB.setBounds(new Rectangle(93, 206, 14, 16));

    medOffsYUT.setBounds(new Rectangle(175, 205, 50, 19));
    medYLB.setBounds(new Rectangle(161, 206, 14, 16));
    medYLB.setIcon(OutputDefinitions.II_VERTICAL);

    colorStripCB.setText("Color Strip");
    colorStripCB.setForeground(OutputDefinitions.TITLE_COLOR);
    colorStripCB.setBounds(new Rectangle(32, 229, 70, 15));
    colorStripCB.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        colorStripCB_itemStateChanged();
      }
    });

    colorStrSeparator.setBounds(new Rectangle(102, 238, 123, 4));
    colorStLB.setBounds(new Rectangle(48, 254, 59, 16));
    colorStLB.setText("Color Strip:");
    colorStripCOB.setBounds(new Rectangle(107, 253, 118, 19));
    locationColLB.setBounds(new Rectangle(48, 278, 47, 16));
    locationColLB.setText("Location:");
    colorLocationCOB.setBounds(new Rectangle(107, 277, 118, 19));
    colOffsetLB.setBounds(new Rectangle(48, 300, 38, 16));
    colOffsetLB.setText("Offset:");

    colorsXUT.setBounds(new Rectangle(107, 299, 50, 19));
    colorsXLB.setBounds(new Rectangle(93, 300, 14, 16));
    colorsXLB.setIcon(OutputDefinitions.II_HORIZONTAL);

    colorsYUT.setBounds(new Rectangle(175, 299, 50, 19));
    colorsYLB.setBounds(new Rectangle(161, 300, 14, 16));
    colorsYLB.setIcon(OutputDefinitions.II_VERTICAL);

    // Media Sets Panel ( Predefined marks) ------------------------
    mediaScrollPane.setBounds(new Rectangle(276, 39, 177, 196));
    mediaScrollPane.getViewport().setBackground(Color.white);

    labOffsetIcon.setBounds(new Rectangle(232, 203, 21, 22));
    labOffsetIcon.setIcon(OutputDefinitions.II_AXIS);
    colOffsetIcon.setBounds(new Rectangle(231, 297, 21, 22));
    colOffsetIcon.setIcon(OutputDefinitions.II_AXIS);

    userANDmarkSet.add(userDefinRB);
    userANDmarkSet.add(predefinedRB);


    this.add(userDefinRB, null);
    this.add(predefinedRB, null);

    // Label Panel
    this.add(mediaLabCB, null);
    this.add(mediaSeparator, null);
    this.add(listScrollPane, null);

    this.add(medUserLB, null);
    this.add(medUserTF, null);

    // media sets Panel
    this.add(mediaScrollPane, null);

    this.add(medLocationLB, null);
    this.add(medOffsYUT, null);
    this.add(medYLB, null);
    this.add(medOffsXUT, null);
    this.add(medXLB, null);
    this.add(medOffsetLB, null);

    this.add(colorStrSeparator, null);
    this.add(colorStripCB, null);
    this.add(colorStripCOB, null);
    this.add(colorStLB, null);
    this.add(colorLocationCOB, null);
    this.add(locationColLB, null);
    this.add(colorsYUT, null);
    this.add(colorsYLB, null);
    this.add(colorsXUT, null);
    this.add(colorsXLB, null);
    this.add(colOffsetLB, null);
    this.add(labOffsetIcon, null);
    this.add(colOffsetIcon, null);
    this.add(medLocationCOB, null);

    // Color Strip controls are visible only if the panel has a color strip
    showColorStrip(isHasColorStrip);
    // Applies the Labels checkbox's starting state to its fields; showColorStrip above has already
    // done the same for the color strip group.
    mediaLabCB_itemStateChanged();
  }

  // Transfers the panel's values between the UI and the attributes
  public void update(IGetSetAttrribute iGetSet, boolean dataToUI)
  {
    // Skipped while the labels list is not built.
    if (checkBoxList != null)       // Labels
      UpdateUtil.update(checkBoxList, iGetSet, MEDIA_CB_LIST, dataToUI);

    // Each call moves one control's value in the direction dataToUI picks, under the attribute key
    // named beside it.
    UpdateUtil.update(mediaLabCB, iGetSet, MEDIA_LABLE_CB, dataToUI);
    UpdateUtil.update(medUserTF, iGetSet, USER_LABLE_LB, dataToUI);
    UpdateUtil.updateDefs(medLocationCOB, iGetSet, MED_LOCATION_COB, dataToUI);
    UpdateUtil.update(medOffsXUT, iGetSet, MED_OFFSET_X_TF, dataToUI);
    UpdateUtil.update(medOffsYUT, iGetSet, MED_OFFSET_Y_TF, dataToUI);

    UpdateUtil.update(predefinedRB, iGetSet, PRE_DEFINED_SETS, dataToUI);
    UpdateUtil.update(userDefinRB, iGetSet, USER_DEFINED_MARK, dataToUI);

    // The flag set at construction decides this, not the controls' visibility, so a later
    // showColorStrip call does not change which attributes transfer.
    if(isHasColorStrip)
    {
      UpdateUtil.update(colorStripCB, iGetSet, COLOR_STRIP_CB, dataToUI);
      UpdateUtil.update(colorStripCOB, iGetSet, COLOR_STRIP_COB, dataToUI);
      UpdateUtil.update(colorLocationCOB, iGetSet, COLRS_LOCATION_COB, dataToUI);
      UpdateUtil.update(colorsXUT, iGetSet, COLRS_OFFSET_X_TF, dataToUI);
      UpdateUtil.update(colorsYUT, iGetSet, COLRS_OFFSET_Y_TF, dataToUI);
    }

    // Mark set selection goes last, through its own method, since it is a list of checked names
    // rather than one control value.
    updateMarkSetOn(iGetSet,dataToUI);
  }

  // init the Location Table
  private void initLocationTable()
  {
    // Keys must match the strings in LOCATION and the location combo items for the renderer to
    // find an icon.
    locationTable.put(LEFT,II_LEFT);
    locationTable.put(RIGHT,II_RIGHT);
    locationTable.put(TOP,II_TOP);
    locationTable.put(BOTTOM,II_BOTTOM);
  }

  /**
   * No summary panel is offered; callers receive null.
   */
  public JPanel getSummeryPanel(){return null;}


  public String[]  getSelectedMarks()
  {
    // Returns the names checked in the labels list; it requires initLablesList to have run.
    return checkBoxList.getSelectedList();
  }

  public void initLablesList(Vector list)
  {
    // A viewport holds one view, so adding the new list replaces the one shown; its enabled state
    // is not synced with the Labels checkbox until the next enable call.
    checkBoxList = new CheckBoxList(list);
    listScrollPane.getViewport().add(checkBoxList, null);
  }

  //add all mediaLocation to it
  public void initMediaLocationList(String ths[])
  {
    // Replaces the LOCATION items; ths must not be null, and only entries equal to a location
    // string get an icon.
    medLocationCOB.removeAllItems();
    for (int i = 0; i < ths.length; i++)
      medLocationCOB.addItem(ths[i]);
  }

  //add all colorStripNames to it
  public void initColorStripList(String ths[])
  {
    // Clears the color strip names before adding the new ones, so repeated calls never duplicate
    // entries.
    colorStripCOB.removeAllItems();
    for (int i = 0; i < ths.length; i++)
      colorStripCOB.addItem(ths[i]);
  }

  //add all colorLocations to it
  public void initColorLocationList(String ths[])
  {
    // Same clear-then-fill pattern for the color strip location choices; ths must not be null.
    colorLocationCOB.removeAllItems();
    for (int i = 0; i < ths.length; i++)
      colorLocationCOB.addItem(ths[i]);
  }

  // Loads the names of the Predefined Medias
  public void initMediaSetList(String mediaSetList[])
  {
    // Replacing the list drops any earlier checked sets, so updateMarkSetOn must run again to
    // restore them.
    markSetList = new CheckBoxList(mediaSetList);
    mediaScrollPane.getViewport().add(markSetList, null);
  }

  /**
   *
   * @param listMarkSetOn are the marks the should be marked in the markSetList,
   * but should containe only marks found in the mediaSetList too.
   */
  public void updateMarkSetOn(String[] listMarkSetOn)
  {
    // Silently does nothing while no mark set list exists.
    if(markSetList==null)// Activate Afte mediaSetList Was updated!
      return;
    // Clears the current selection, then selects only the entries in listMarkSetOn.
    String[] selectedSets = markSetList.getSelectedList();
    // First unchecks every currently checked set; for example, with A and B checked and
    // listMarkSetOn of {B, C}, A ends unchecked and B and C checked.
    for(int i=0;i<selectedSets.length;i++)
      markSetList.setSelected(selectedSets[i],false);
    // listMarkSetOn must not be null.
    for(int i=0;i<listMarkSetOn.length;i++)
    {
      markSetList.setSelected(listMarkSetOn[i],true);
    }
  }

  /* Reads the selected mark sets from the IGetSetAttrribute into the
   * markSetList, or writes the markSetList selection back to it.
   */
  public void updateMarkSetOn(IGetSetAttrribute iGetSet, boolean dataToUI)
  {
    if(dataToUI)
    {
      // Reading from the store replaces the whole selection, not just adds to it.
      String[] listMarkSetOn = iGetSet.getList(MEDIA_SETS_LIST);
      updateMarkSetOn(listMarkSetOn);
    }
    else
    {
      // Writes back the full list of checked set names, in the order the list reports them.
      iGetSet.setList(MEDIA_SETS_LIST, markSetList.getSelectedList());
    }
  }

  public void showColorStrip(boolean isShow)
  {
   // Hides or shows the color strip controls; their attribute transfer is governed separately by
   // isHasColorStrip.
   colorStripCB.setVisible(isShow);
   colorStrSeparator.setVisible(isShow);
   colorStLB.setVisible(isShow);
   colorStripCOB.setVisible(isShow);
   locationColLB.setVisible(isShow);
   colorLocationCOB.setVisible(isShow);
   colorsXLB.setVisible(isShow);
   colorsXUT.setVisible(isShow);
   colorsYLB.setVisible(isShow);
   colorsYUT.setVisible(isShow);
   colOffsetLB.setVisible(isShow);
   colOffsetIcon.setVisible(isShow);
   // Re-applies the enabled state from the color strip checkbox so the shown fields match it.
   colorStripCB_itemStateChanged();
  }


  /**
   * Reuses a single JLabel for every row, setting its colors, text and icon on each call.
   */
  private class locationCellRenderer implements ListCellRenderer
  {
    JLabel locLabel = new JLabel();

    public  locationCellRenderer()
    {
      locLabel.setOpaque(true);
    }

    public Component getListCellRendererComponent(JList list,
                                                  Object value,
                                                  int index,
                                                  boolean isSelected,
                                                  boolean cellHasFocus)
    {
      String location = value.toString();
      // Null when the item's text is not one of the four location strings.
      ImageIcon ii_location = (ImageIcon) locationTable.get(location);

      locLabel.setBackground(isSelected ? list.getSelectionBackground() :
                       list.getBackground());
      locLabel.setForeground(isSelected ? list.getSelectionForeground() :
                       list.getForeground());

      locLabel.setText(location);

      if (ii_location != null)
        locLabel.setIcon(ii_location);

      return locLabel;
    }
  }

  void colorStripCB_itemStateChanged()
  {
    boolean isEnable = colorStripCB.isSelected();
    setEnableColorStrip(isEnable);
  }

  // Enables or disables the user defined marks controls
  public void setEnableUserDefined(boolean isEnable)
  {
    mediaLabCB.setEnabled(isEnable);

    mediaSeparator.setEnabled(isEnable);
    colorStripCB.setEnabled(isEnable);

    // When enabling, each group follows its own checkbox; for example, with Labels checked and
    // Color Strip unchecked, the label fields turn on and the color strip fields stay off. When
    // disabling, both groups are forced off whatever their checkboxes say.
    if(isEnable)
    {
      setEnableMediaLable(mediaLabCB.isSelected());
      setEnableColorStrip(colorStripCB.isSelected());
    }
    else
    {
      setEnableMediaLable(isEnable);
      setEnableColorStrip(isEnable);
    }
  }

  //  @param is Enable according to COLOR_STRIP_CB
  public void setEnableColorStrip(boolean isEnable)
  {
    colorStrSeparator.setEnabled(isEnable);
    colorStLB.setEnabled(isEnable);
    colorStripCOB.setEnabled(isEnable);
    locationColLB.setEnabled(isEnable);
    colorLocationCOB.setEnabled(isEnable);
    colorsXLB.setEnabled(isEnable);
    colorsXUT.setEnabled(isEnable);
    colorsYLB.setEnabled(isEnable);
    colorsYUT.setEnabled(isEnable);
    colOffsetLB.setEnabled(isEnable);
  }

  // Activate all the elements but CheckBox's
  public void setEnableMediaLable(boolean isEnable)
  {
    // The separator is also set in setEnableUserDefined; this call runs later and so decides its
    // final state.
    mediaSeparator.setEnabled(isEnable);
    medUserLB.setEnabled(isEnable);
    medUserTF.setEnabled(isEnable);

    medLocationLB.setEnabled(isEnable);
    medLocationCOB.setEnabled(isEnable);
    medOffsetLB.setEnabled(isEnable);

    medXLB.setEnabled(isEnable);
    medOffsXUT.setEnabled(isEnable);
    medYLB.setEnabled(isEnable);
    medOffsYUT.setEnabled(isEnable);

    // Requires checkBoxList to be non-null; it has been since the constructors call initLablesList
    // before jbInit.
    checkBoxList.setEnabled(isEnable);
  }

  // media Lable CheckBox
  void mediaLabCB_itemStateChanged()
  {
    boolean isEnable =mediaLabCB.isSelected();
    setEnableMediaLable(isEnable);
  }

  // userDefinRB
  void userDefinRB_itemStateChanged(ItemEvent e)
  {
    // True when userDefinRB becomes selected, false when predefinedRB takes the selection away
    // from it.
    boolean isEnable = (e.getStateChange() == ItemEvent.SELECTED);

    setEnableUserDefined(isEnable);
    // The mark set list always takes the opposite state of the user defined controls.
    markSetList.setEnabled(!isEnable);
  }
}
