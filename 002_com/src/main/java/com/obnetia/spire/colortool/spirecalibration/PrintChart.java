/*
 * Builds the print step of a calibration wizard: a Swing panel where the user picks tray,
 * screening method, media type, image quality, gloss, paper size and number of copies, then
 * presses Print to hand a parameter map to the owning CalibrationWizard. The constructor reads
 * unit, region and configuration flags, then jbInit lays out fixed-position panels and fills the
 * combos from ResourcesParser lists. The fill order matters, because filling some combos fires
 * listeners that read others. setParams gathers the selections into m_params, which printPressed
 * and getInfo pass to the wizard, while FA checks custom sizes and SIntSpinner drives the Next
 * button.
 */
package com.obnetia.spire.colortool.spirecalibration;

import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.spire.colortool.calibrationutils.CalibrationIDsDefs;
import com.obnetia.spire.colortool.calibrationutils.util.CalibrationUtils;
import com.obnetia.spire.colortool.calibrationutils.util.Chart;
import com.obnetia.spire.colortool.calibrationutils.util.CommonDef;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDocObjects.C2DMediaTypeInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ImageQuality;
import com.obnetia.spire.javabase.datasource.DataDocObjects.MappedImageQuality;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PaperSizeInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ScreeningInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.resourcesparserutils.JTWidgetsValues;
import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetInfo;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetsUtils;
import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.javabase.utils.Utils;
import com.obnetia.spire.spireutils.docmanager.ConfigurationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.Preferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JToggleButton;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Extends Chart and fills its inherited m_name, m_index and m_info; m_info follows the selected
 * screening method value.
 */
public class PrintChart extends Chart {
  public static final String ICONS_PATH                  = "Images/";
  public static final String CAMERA_IMAGE                = ICONS_PATH + "Camera.gif";
  /**
   * Screening method value that setScreeningValues preselects when the list contains it.
   */
  public static final String DEFAULT_SCREENING_METHOD     = "200C";

  private ImageIcon          camera_image;
  JLabel                     camera_label                = new JLabel();
  JLabel                     trayLabel                   = new JLabel();
  JLabel                     numCopiesLabel              = new JLabel();
  JLabel                     numCopiesValuesLabel        = new JLabel();
  JTextPane                  movieTextPane               = new JTextPane();
  JLabel                     densitometerTitleLabel      = new JLabel();
  JLabel                     densitometerText1Label      = new JLabel();
  JLabel                     densitometerText2Label      = new JLabel();
  SComboBox                  numCopiesComboBox           = new SComboBox();
  SComboBox                  methodComboBox              = new SComboBox();
  SComboBox                  mediaTypeComboBox           = new SComboBox();
  SComboBox                  qualitySComboBox            = new SComboBox();
  SComboBox                  glossComboBox               = new SComboBox();
  protected JLabel           paperSizeLabel              = new JLabel();
  protected SComboBox        paperSizeComboBox           = new SComboBox();
  protected JLabel           hLabel                      = new JLabel();
  protected JTextField       hTextField                  = new STextField();
  protected JLabel           wLabel                      = new JLabel();
  protected JTextField       wTextField                  = new STextField();
  protected JLabel           unitsLabel                  = new JLabel();
  protected JToggleButton    lefButton                   = new JToggleButton();
  protected JToggleButton    sefButton                   = new JToggleButton();
  protected JPanel           paperSizePanel;

  /**
   * Field texts saved by FA when either size field gains focus, written back when focusLost
   * rejects a value.
   */
  protected String           oldH;
  protected String           oldW;
  /**
   * Read once in the constructor; true means the W/H fields show millimetres, otherwise inches
   * that textFieldToFloat converts to mm.
   */
  protected boolean          isMM;
  protected boolean          isUS;
  /**
   * Stays true unless the configuration reports an ActiveConfiguration other than the one compared
   * in the constructor; together with Tray5 it gates the custom W/H controls.
   */
  protected boolean          isPaperSizeAvailable        = true;
  /**
   * After initPaperSizeCombobox it holds only the sizes found, index-aligned with the
   * paperSizeComboBox items.
   */
  protected PaperSizeInfo[]  paperSizeList;
  /**
   * Index of the regional default size in paperSizeList; stays 0 when that size is absent.
   */
  protected int              defIndex;
  /**
   * Set to -1 when the custom size is not found, so no combo index can equal it.
   */
  protected int              customIndex;

  /**
   * Fixed display order of paper sizes: datadoc entries whose display key matches a name here are
   * placed in this order, whatever order the datadoc gives.
   */
  protected static final String [] CALIBRATION_PAPER_SIZE_LIST = {
          "A4_SEF", "A4", "8.5x11_SEF", "8.5x11", "9x11_SEF", "9x11",
          "8.5x13_SEF", "8.5x14_SEF", "B4_SEF", "A3_SEF", "11x17_SEF",
          "12x18_SEF", "SRA3_SEF", "13x19_SEF", "Custom"};

  protected static final String DEF_EUROPE_PAPER_SIZE = "A4";
  protected static final String DEF_US_PAPER_SIZE     = "8.5x11";

  protected static final String TRAY_5       = "Tray5";
  protected static final String LEF          = "LEF";
  protected static final String SEF          = "SEF";
  protected static final String BTN_IMG_PATH = "Images/JTParamsImages/PaperSize/";

  /**
   * Copies spinner: starts at 1, accepts 0 to 25, and falls back to 1 when its text is empty or
   * cannot be parsed.
   */
  private SIntSpinner nCopiesSpinner     = new SIntSpinner(1, 0, 25, 1);
  SButton             printButton        = new SButton(CommonDef.getDisplayString("_Print"));

  private Color border = new Color(103,119,132);

  JDialog m_parent                               = null;
  ResourcesParser m_ResourcesParser              = ResourcesParser.getInstance();
  JTWidgetsValues  m_JTWidgetsValues             = new JTWidgetsValues();
  String m_TrayAutoValue                         = null;
  /**
   * Static, so every PrintChart shares one media type map and its inverse, replaced each time
   * jbInit runs.
   */
  static Hashtable m_mediaTypesOrigin            = null;
  static Hashtable m_mediaTypesReversed          = null;
  protected ValueList imageQualityValueList;
  boolean m_loaded;
  JLabel m_lTitle;
  boolean movieStarted = false;
  /**
   * Reused across setParams calls: entries are overwritten but never cleared, so a key that a
   * later call skips keeps its earlier value.
   */
  private HashMap m_params = new HashMap();

  /**
   * The configuration flags must be read before jbInit, because createWHPanel and
   * initPaperSizeCombobox use isMM and isUS. Any exception is only printed, which can leave a
   * partly built panel.
   */
  public PrintChart(JDialog parent, String name, Integer index) {
    try {
      m_parent = parent;
      m_lTitle = new JLabel(CommonDef.getDisplayString("Print_calibration"));
      m_name = name;
      m_index = index;
      m_name = name;
      isMM    = Preferences.getInstance().getIsMMUnits();

      ConfigurationDocBean configDoc = (ConfigurationDocBean)DocManager.GetDocBean("CONFIGURATION");
      IDataGroup infoGroup = configDoc.GetCurrentInfoForGroup("SERVER_INFO");
      if ( infoGroup != null ) {
        IDataParam param = infoGroup.GetParamByRelPath("PrinterConfig\\PrinterMode");
        String str = (param != null) ? param.getStringValue() : null;
        // isUS is false when the group or parameter is missing, which makes A4 the default paper
        // size.
        isUS = (str != null && str.equals("North_America"));
        param = infoGroup.GetParamByRelPath("ActiveConfiguration");
        str = (param != null) ? param.getStringValue() : null;
        if ( str != null ) {
          isPaperSizeAvailable = str.equals("Olympia");
        }
      }
      jbInit();
      setTestabilityIDs();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Lays out panels with null layouts and fixed bounds. m_parent must be a CalibrationWizard,
   * since it is cast for IsOffTheGlass here and for wizard calls in other methods.
   */
  void jbInit() throws Exception {
    setBackground(CommonDef.BASE_COLOR);
    setLayout(null);

    JPanel mainPanel = new JPanel();
    mainPanel.setLayout(null);
    mainPanel.setBackground(CommonDef.BASE_COLOR);

    m_lTitle.setForeground(new Color(55, 104, 164));
    m_lTitle.setFont(CommonDef.DEFAULT_FONT);

    JLabel l = new JLabel(CommonDef.getDisplayString("IP_Label"));
    l.setFont(CommonDef.DEFAULT_FONT);
    l.setBounds(new Rectangle(20, 20, 350, 48));

    camera_label.addMouseListener(new MouseAdapter(){
         public void mouseClicked(MouseEvent e) {
	     camera_label_mouseClicked(e);
	 }
      });

    nCopiesSpinner.addChangeListener(new ChangeListener() {
        public void stateChanged(ChangeEvent e) {
	    numCopiesSpinner_stateChanged(e);
	}
    });

    mainPanel.add(l, null);

    JPanel tray_panel = new JPanel();
    tray_panel.setLayout(null);
    tray_panel.setBackground(CommonDef.BASE_COLOR);

    trayLabel.setFont(CommonDef.DEFAULT_FONT);
    trayLabel.setText(CommonDef.getDisplayString("Tray_"));
    trayLabel.setBounds(new Rectangle(0, 0, 120, 20));
    tray_panel.add(trayLabel, null);

    numCopiesComboBox.setBounds(new Rectangle(140, 0, 200, 20));
    tray_panel.add(numCopiesComboBox, null);
    numCopiesComboBox.setFont(CommonDef.DEFAULT_FONT);
    // numCopiesComboBox holds the trays; each selection change resets the paper size and its
    // controls through setPaperSizeParams.
    numCopiesComboBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setPaperSizeParams();
      }
    });

    JLabel l1 = new JLabel(CommonDef.getDisplayString("Method_"));
    l1.setFont(CommonDef.DEFAULT_FONT);
    l1.setBounds(new Rectangle(0, 26, 120, 20));
    tray_panel.add(l1, null);

    methodComboBox.setFont(CommonDef.DEFAULT_FONT);
    methodComboBox.setBounds(new Rectangle(140, 26, 200, 20));
    tray_panel.add(methodComboBox, null);

    JLabel l2 = new JLabel(CommonDef.getDisplayString("Media_Type_"));
    l2.setFont(CommonDef.DEFAULT_FONT);
    l2.setBounds(new Rectangle(0, 52, 120, 20));
    tray_panel.add(l2, null);

    mediaTypeComboBox.setFont(CommonDef.DEFAULT_FONT);
    mediaTypeComboBox.setBounds(new Rectangle(140, 52, 200, 20));
    tray_panel.add(mediaTypeComboBox, null);

    JLabel l3 = new JLabel(CommonDef.getDisplayString("Image_Quality_"));
    l3.setFont(CommonDef.DEFAULT_FONT);
    l3.setBounds(new Rectangle(0, 78, 120, 20));
    tray_panel.add(l3, null);

    qualitySComboBox.setFont(CommonDef.DEFAULT_FONT);
    qualitySComboBox.setBounds(new Rectangle(140, 78, 200, 20));
    tray_panel.add(qualitySComboBox, null);

    JLabel l4 = new JLabel(CommonDef.getDisplayString("Gloss_"));
    l4.setFont(CommonDef.DEFAULT_FONT);
    l4.setBounds(new Rectangle(0, 104, 120, 20));
    tray_panel.add(l4, null);

    glossComboBox.setBounds(new Rectangle(140, 104, 200, 20));
    tray_panel.add(glossComboBox, null);

    paperSizeLabel.setText(CommonDef.getDisplayString("Paper_size_"));
    paperSizeLabel.setFont(CommonDef.DEFAULT_FONT);
    paperSizeLabel.setBounds(new Rectangle(0, 130, 120, 20));
    tray_panel.add(paperSizeLabel, null);

    paperSizeComboBox.setFont(CommonDef.DEFAULT_FONT);
    paperSizeComboBox.setBounds(new Rectangle(140, 130, 200, 20));
    // Selecting the custom paper entry shows and prefills the W/H row through setCustomParams.
    paperSizeComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setCustomParams();
            }
    });
    tray_panel.add(paperSizeComboBox, null);

    paperSizePanel = createWHPanel();
    paperSizePanel.setBounds(new Rectangle(140, 156, 320, 20));
    tray_panel.add(paperSizePanel, null);

    tray_panel.setBounds(new Rectangle(20, 70, 400, 190));
    mainPanel.add(tray_panel, null);

    SHorizontalSeparator sep1 = new SHorizontalSeparator();
    sep1.setBounds(new Rectangle(20, 260, 420, 2));
    mainPanel.add(sep1, null);

    numCopiesLabel.setFont(CommonDef.DEFAULT_FONT);
    numCopiesLabel.setBounds(new Rectangle(0, 20, 120, 20));
    numCopiesLabel.setText(CommonDef.getDisplayString("Number_of_copies_"));

    numCopiesValuesLabel.setFont(CommonDef.DEFAULT_FONT);
    numCopiesValuesLabel.setText(CommonDef.getDisplayString("_1-25"));
    numCopiesValuesLabel.setBounds(new Rectangle(200, 20, 60, 20));

    JPanel copPanel = new JPanel();
    copPanel.setLayout(null);
    copPanel.setBackground(CommonDef.BASE_COLOR);
    copPanel.add(numCopiesLabel, null);
    copPanel.add(nCopiesSpinner, null);
    nCopiesSpinner.setBounds(new Rectangle(140, 20, 50, 20));
    copPanel.add(numCopiesValuesLabel, null);
    printButton.setFont(CommonDef.DEFAULT_FONT);
    printButton.setBounds(new Rectangle(305, 20, 110, 22));
    printButton.addActionListener(new ActionListener() {
	 public void actionPerformed(ActionEvent e) {
           printPressed(e);
	 }
    });
    copPanel.add(printButton, null);

    SHorizontalSeparator sep2 = new SHorizontalSeparator();
    // Off the glass, the copies row moves up into the space the densitometer panel would take,
    // since that panel is then not added.
    if(((CalibrationWizard)m_parent).IsOffTheGlass()) {
      copPanel.setBounds(new Rectangle(20, 255, 420, 45));
      sep2.setBounds(new Rectangle(20, 306, 420, 2));
    } else {
      copPanel.setBounds(new Rectangle(20, 332, 420, 45));
      sep2.setBounds(new Rectangle(20, 330, 420, 2));
    }
    mainPanel.add(copPanel, null);
    mainPanel.add(sep2, null);

    JPanel moviePanel = new JPanel();
    moviePanel.setLayout(null);
    densitometerTitleLabel.setBounds(0, 10, 300, 20);
    densitometerTitleLabel.setText(CommonDef.getDisplayString("Densitometer_tutorial_"));
    densitometerTitleLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    densitometerText1Label.setBounds(0, 30, 250, 40);
    densitometerText1Label.setText(CommonDef.getDisplayString("Movie_Text1_"));
    densitometerTitleLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    densitometerText1Label.setForeground(new Color(55, 104, 164));
    moviePanel.add(densitometerTitleLabel, null);
    moviePanel.add(densitometerText1Label, null);
    camera_image = BAAUtils.loadImageIcon(CAMERA_IMAGE);
    camera_label.setIcon(camera_image);
    camera_label.setBounds(300, 20, 45, 45);

    moviePanel.setBounds(20, 255, 420, 65);
    moviePanel.add(camera_label, null);
    moviePanel.setBackground(CommonDef.BASE_COLOR);

    if (!((CalibrationWizard)m_parent).IsOffTheGlass())
      mainPanel.add(moviePanel, null);
    mainPanel.setBounds(new Rectangle(0, 0, 500, 400));
    add(mainPanel, null);
    // Paper sizes must be loaded before the trays: adding the first tray selects it and fires
    // setPaperSizeParams, which reads defIndex and the paper size combo.
    initPaperSizeCombobox();
    m_TrayAutoValue = (String)m_ResourcesParser.getWidgetsValues("TrayPositionValues").get("TrayAuto");
    // The empty-string fallback keeps the equals call in setTrayValues from running on null.
    if ( m_TrayAutoValue == null ) m_TrayAutoValue = "";

    ValueList valueList =
      m_ResourcesParser.getOptionalValues("Trays");
    // addAuto false leaves out the tray whose value equals m_TrayAutoValue.
    setTrayValues(valueList,numCopiesComboBox, false);

    ValueList vScreeningList = m_ResourcesParser.getOptionalValues("Screenings");
    setScreeningValues(vScreeningList, methodComboBox);
    // The listener is added after the combo is filled so the fill does not reach it; the statement
    // after it sets m_info for the initial selection directly.
    methodComboBox.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
          m_info = ((ScreeningInfo)methodComboBox.getSelectedItem()).getScreeningMethod();
      }
    });

    // m_info holds the screening method value, not its display text.
    m_info = ((ScreeningInfo)methodComboBox.getSelectedItem()).getScreeningMethod();
    WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
    widgetsUtils.getWidgetsInfo("Weight");

    // Order matters: setParams maps index 0 to no gloss and any other index to gloss.
    glossComboBox.addItem  (new String(CommonDef.getDisplayString("_NO")));
    glossComboBox.addItem  (new String(CommonDef.getDisplayString("_YES")));

    // The reverse map goes from display value back to key and is used by
    // setImageQualityValues(String).
    m_mediaTypesOrigin = m_ResourcesParser.getWidgetsValues("MediaType");
    m_mediaTypesReversed = new Hashtable();
    revertHashtable(m_mediaTypesOrigin,m_mediaTypesReversed);

    // Must be loaded before setMediaTypeValues, which calls setImageQualityValues and walks this
    // list.
    imageQualityValueList = m_ResourcesParser.getOptionalValues("ImageQualities");

    setMediaTypeValues();
    // Each media type change refreshes m_info and rebuilds the quality list for the new media.
    mediaTypeComboBox.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
          m_info = ((ScreeningInfo)methodComboBox.getSelectedItem()).getScreeningMethod();
          setImageQualityValues();
      }
    });
  }

  /**
   * Looks up the key for a media display value in the reversed map and fills the quality combo
   * with that key's widget infos; selectedMediaType must be a value of the MediaType widget map,
   * or the lookup yields null.
   */
  protected void setImageQualityValues(String selectedMediaType) {
    WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
    Object media = m_mediaTypesReversed.get(selectedMediaType);
    Vector mediaWidgets = widgetsUtils.getWidgetsInfo(media.toString());
    setComboboxValues(mediaWidgets, qualitySComboBox);
  }

  /**
   * Rebuilds the quality combo from the full image quality list, keeping only qualities whose JT
   * value is in the selected media type's mapped set, in list order. For example, a mapped set
   * {Q2} over the list Q1, Q2, Q3 adds only Q2 and selects it. With no media or no mapping the
   * combo stays empty.
   */
  protected void setImageQualityValues() {
    qualitySComboBox.removeAllItems();

    C2DMediaTypeInfo mediaTypeInfo = (C2DMediaTypeInfo) mediaTypeComboBox.getSelectedItem();
    MappedImageQuality mappedImageQuality =
      (mediaTypeInfo != null ? mediaTypeInfo.getMappedImageQuality() : null);

    if (mappedImageQuality != null) {
      Vector v = mappedImageQuality.getImageQualities();
      // A set gives constant-time membership tests, and duplicates in the mapping collapse.
      HashSet qSet = new HashSet(v);

      try {
        // rewind resets the list cursor, which an earlier walk may have left at the end.
        imageQualityValueList.rewind();
        ImageQuality iq = (ImageQuality)imageQualityValueList.nextValue();
        while( iq != null ) {
          String jtValue = iq.getJTValue();
          if (qSet.contains(jtValue))
            qualitySComboBox.addItem (new WidgetInfo(iq.toString(), iq.getJTValue()));
          iq = (ImageQuality) imageQualityValueList.nextValue();
        }
      }
      catch( Exception e ) {
        e.printStackTrace();
      }

      if (qualitySComboBox.getItemCount() > 0)
        qualitySComboBox.setSelectedIndex(0);
    }
  }

  /**
   * Fills hReversed with value-to-key pairs by reading the key and element enumerations in step.
   * If two keys share a value, the key enumerated later wins.
   */
  private void revertHashtable(Hashtable hOrigin, Hashtable hReversed) {
    Enumeration keysEnum   = hOrigin.keys();
    Enumeration valuesEnum = hOrigin.elements();
    while(keysEnum.hasMoreElements()) {
      Object key   = keysEnum.nextElement();
      Object value = valuesEnum.nextElement();
      hReversed.put(value,key);
    }
  }

  /**
   * Does nothing without a parent. Parameters are collected before the tray is recorded and the
   * print request sent. A tray value beginning with Tray6, such as Tray6A, is sent as plain Tray6.
   */
  void printPressed(ActionEvent e) {
    if ( this.m_parent !=null )  {
      TrayInfo tray = (TrayInfo)numCopiesComboBox.getSelectedItem();
      setParams();
      CalibrationUtils.getInstance().setCurrentTray(tray);
      String newTrayValue = tray.getJTValue();
      if ( newTrayValue.startsWith("Tray6") ) newTrayValue = "Tray6";
      ((CalibrationWizard)m_parent).print(newTrayValue, m_params);
    }
  }

  protected void setComboboxValues(Vector widgetInfoCollection,
				   SComboBox combobox) {
    // Clearing comes first, so a null collection leaves the combo empty.
    combobox.removeAllItems();
    if ( widgetInfoCollection == null ) return;
    for ( int i = 0; i < widgetInfoCollection.size(); i++ ) {
      combobox.addItem((WidgetInfo)(widgetInfoCollection.elementAt(i)));
    }
  }

  /**
   * Fills the combo from a vector, selects the first entry, then loads qualities for the selected
   * media type's value; errors are printed and m_loaded is set either way.
   */
  protected void setMediaTypeValues(Vector valueList,
				   JComboBox comboBox) {
    try {
      if ((valueList != null) && (valueList != null)) {
        comboBox.removeAllItems();
        for ( int i = 0; i < valueList.size(); i++ ) {
          comboBox.addItem(valueList.get(i));
        }
        int length = valueList.size();
        if ( length > 0 ) {
          comboBox.setSelectedIndex(0);
        }
      }

      setImageQualityValues(((WidgetInfo)mediaTypeComboBox.getSelectedItem()).m_jtValue.toString());
    }
    catch( Exception e ) {
      e.printStackTrace();
    }

    m_loaded = true;
  }

  /**
   * Fills the media type combo from the MediaTypes list in list order, selects the first entry and
   * rebuilds the quality list to match. If the list is missing, the combo keeps its previous
   * content.
   */
  protected void setMediaTypeValues() {
    ValueList valueList = m_ResourcesParser.getOptionalValues("MediaTypes");
    if (valueList != null) {
      try {
        mediaTypeComboBox.removeAllItems();
        valueList.rewind();
        Object generic = valueList.nextValue();
        while( generic != null ) {
          mediaTypeComboBox.addItem(generic);
          generic = valueList.nextValue();
        }

        if (mediaTypeComboBox.getItemCount() > 0)
          mediaTypeComboBox.setSelectedIndex(0);

        setImageQualityValues();
      }
      catch( Exception e ) {
        e.printStackTrace();
      }
    }
  }


  protected void setWeightValues(Vector v,
				 JComboBox comboBox) {
    for ( int i = 0; i < v.size(); i++ ) {
      comboBox.addItem(v.get(i));
    }
    comboBox.setSelectedIndex(0);
  }

  /**
   * Fills the screening combo, skipping Auto and Automatic when the wizard is off the glass, and
   * preselects the DEFAULT_SCREENING_METHOD entry, otherwise the first value read. Exceptions are
   * swallowed and m_loaded is set either way.
   */
  protected void setScreeningValues(ValueList valueList,
				   JComboBox comboBox) {
    try {
      if (valueList != null) {
        comboBox.removeAllItems();
        valueList.rewind();
        int index = 0;
        Object scrInfo = valueList.nextValue();
        Object sel = scrInfo;
        while( scrInfo != null ) {
            // automatic screening is not offered off the glass
            boolean b =  ((CalibrationWizard)m_parent).IsOffTheGlass() &&
                         (((ScreeningInfo)scrInfo).getScreeningMethod().equals("Auto")||
                        ((ScreeningInfo)scrInfo).getScreeningMethod().equals("Automatic"));

            if (!b) {
              if(((ScreeningInfo)scrInfo).getScreeningMethod().equals(DEFAULT_SCREENING_METHOD))
                sel     = scrInfo;
              comboBox.addItem(scrInfo);
            }

            scrInfo = valueList.nextValue();
            index++;
        }

        if ( sel != null )
          comboBox.setSelectedItem(sel);
      }
    }
    catch( Exception e ) {}

    m_loaded = true;
  }

  protected void setTrayValues(ValueList valueList,
                               JComboBox comboBox, boolean addAuto) {

    // m_loaded is false while the tray combo is rebuilt and true afterwards, even after an error.
    m_loaded = false;
    try {
      if (valueList != null) {
           comboBox.removeAllItems();
           valueList.rewind();
           int index = 0;
           TrayInfo trayInfo = (TrayInfo)valueList.nextValue();
           Object sel = trayInfo;
           while( trayInfo != null ) {
              String trayAuto = trayInfo.getJTValue();
              if ( addAuto || !m_TrayAutoValue.equals(trayAuto)) {
                 comboBox.addItem(trayInfo);
                 if ( trayAuto.equals("Tray1")) {
                    comboBox.setSelectedIndex(index);
                 }
                 index++;
              }
              trayInfo = (TrayInfo)valueList.nextValue();
           } //end while
           if ( sel != null )
             comboBox.setSelectedItem(sel);
       } //end if
    }
    catch( Exception e ) {
      e.printStackTrace();
    }
    m_loaded = true;
  }

  /**
   * Enables or disables Print and the spinner together, then sets Next from the spinner value: 0
   * copies enables Next and any other count disables it, the same rule
   * numCopiesSpinner_stateChanged applies.
   */
  public void setButtonEnabled(boolean b) {
    printButton.setEnabled(b);
    nCopiesSpinner.setEnabled(b);
    Integer nCopies = new Integer(nCopiesSpinner.getValue());
    if ( nCopies.intValue() == 0 ) ((CalibrationWizard)m_parent).setNextEnabled(true);
    else ((CalibrationWizard)m_parent).setNextEnabled(false);
  }

  public String getName() {
    return m_name;
  }

  public void setName(String s) {
    m_name = s;
  }

  public void startScan() {
    // Records the display text of the selected screening with CalibrationUtils, so the combo needs
    // a selection.
    CalibrationUtils.getInstance().setScreening(methodComboBox.getSelectedItem().toString());
  }

  public void stopScan() {}

  /**
   * Assigns component names from CalibrationIDsDefs so test tools can find each control; the
   * spinner's text field and both arrow buttons get their own names.
   */
  private void setTestabilityIDs() {
    numCopiesComboBox.setName(CalibrationIDsDefs.printChartTrayComboBox.getID());
    methodComboBox.setName(CalibrationIDsDefs.printChartScreeningComboBox.getID());
    mediaTypeComboBox.setName(CalibrationIDsDefs.printChartMediaTypeComboBox.getID());
    qualitySComboBox.setName(CalibrationIDsDefs.printChartPaperWeightComboBox.getID());
    glossComboBox.setName(CalibrationIDsDefs.printChartPaperCoatingComboBox.getID());
    paperSizeComboBox.setName(CalibrationIDsDefs.printChartPaperSizeComboBox.getID());
    hTextField.setName(CalibrationIDsDefs.printChartPaperSizeHTextField.getID());
    wTextField.setName(CalibrationIDsDefs.printChartPaperSizeWTextField.getID());
    lefButton.setName(CalibrationIDsDefs.printChartPaperSizeLEFButton.getID());
    sefButton.setName(CalibrationIDsDefs.printChartPaperSizeSEFButton.getID());
    camera_label.setName(CalibrationIDsDefs.printChartMovieLabel.getID());
    nCopiesSpinner.getTextField().setName(CalibrationIDsDefs.printChartNumberOfCopiesSpinnerTextField.getID());
    nCopiesSpinner.getUpButton().setName(CalibrationIDsDefs.printChartNumberOfCopiesSpinnerUpButton.getID());
    nCopiesSpinner.getDownButton().setName(CalibrationIDsDefs.printChartNumberOfCopiesSpinnerDownButton.getID());
    printButton.setName(CalibrationIDsDefs.printChartPrintButton.getID());
  }

  private class Pair {
    Object m_key;
    Object m_value;
    Pair(Object o1,Object o2) {
      m_key = o1;
      m_value = o2;
    }
    public String toString() {
     return m_value.toString();
    }
  }

  /**
   * Runs the external tutorial program under the CLIENT_PATH environment property. The camera
   * label is hidden while the process runs and shown again when waitFor returns, and movieStarted
   * covers the same span. If exec fails, the label stays visible and the error is printed.
   */
  class AnimationThread extends Thread {
    public void run() {
      int res = -1;
      Runtime rt = Runtime.getRuntime();
      try {
        Properties p = ReadEnv.getEnvVars();
        String path = p.getProperty("CLIENT_PATH");

        String execPath = path + "\\Configuration\\Eye_One_260.exe";

        Process proc = rt.exec (execPath);
        movieStarted = true;
        camera_label.setVisible(false);
        res  = proc.waitFor();
        camera_label.setVisible(true);
        movieStarted = false;
      }
      catch ( Throwable e ) {
        e.printStackTrace();
      }
    }
  }

  void camera_label_mouseClicked(MouseEvent e) {
    // A separate thread keeps the wait for the process off the event thread.
    AnimationThread thr = new AnimationThread();
    thr.start();
  }

  void numCopiesSpinner_stateChanged(ChangeEvent e) {
    // Runs on every text change of the spinner, typing included: 0 enables Next and any other
    // value disables it.
    Integer nCopies = new Integer(nCopiesSpinner.getValue());
    if ( nCopies.intValue() == 0 ) ((CalibrationWizard)m_parent).setNextEnabled(true);
    else ((CalibrationWizard)m_parent).setNextEnabled(false);
  }

  public Object getInfo() {
    // Refreshes m_params and hands it to the wizard before returning the base class info.
    setParams();
    ((CalibrationWizard)m_parent).setParamMap(m_params);
    return super.getInfo();
  }

  /**
   * Reads a size field as millimetres: empty text counts as 0, and when isMM is false the inch
   * value is converted, so 10 in inch mode becomes Utils.inchesToMm(10).
   */
  private Float textFieldToFloat(JTextField textField) {
    String text = textField.getText().trim();
    if ( text.length() == 0 ) text = "0";
    Float f = new Float(text);
    if ( !isMM ) f = new Float(Utils.inchesToMm(f.floatValue()));
    return f;
  }

  /**
   * Gathers the current selections into m_params. Screening and media entries are written only
   * when something is selected, while the quality read expects a selection.
   */
  private void setParams() {
	String DISPLAY_VALUE = "DISPLAY_VALUE";
    ScreeningInfo screeningInfo = (ScreeningInfo)methodComboBox.getSelectedItem();
    if ( screeningInfo != null) {
      m_params.put("Screening", screeningInfo.getScreeningMethod());
      m_params.put("Screening"+DISPLAY_VALUE, screeningInfo.toString());
    }
    C2DMediaTypeInfo mediaInfo = (C2DMediaTypeInfo)mediaTypeComboBox.getSelectedItem();
    if ( mediaInfo != null ) {
      m_params.put("mediaType", mediaInfo.getValue());
      m_params.put("Weight"+DISPLAY_VALUE, mediaInfo.toString());
    }
    m_params.put("Quality", ((WidgetInfo)qualitySComboBox.getSelectedItem()).m_jtValue);
    m_params.put("numCopies",new Integer(nCopiesSpinner.getValue()));
    int index = glossComboBox.getSelectedIndex();
    if ( index == 0 ) m_params.put("glossMode",Boolean.FALSE);
    else m_params.put("glossMode",Boolean.TRUE);
      // For the custom entry, size and orientation come from the fields and the LEF/SEF buttons.
      // For any other entry they come from its PaperSizeInfo, where leading-edge value 3 gives SEF
      // and any other value gives LEF. With no selection, the earlier paper keys remain.
      index = paperSizeComboBox.getSelectedIndex();
      if ( index > -1 ) {
          PaperSizeInfo psi = paperSizeList[index];
          m_params.put("PaperSize", psi.getPaper_Size());
          if ( index == customIndex ) {
              m_params.put("PaperH",      textFieldToFloat(hTextField));
              m_params.put("PaperW",      textFieldToFloat(wTextField));
              m_params.put("Orientation", sefButton.isSelected() ? SEF:LEF);
          } else {
              m_params.put("PaperH",      psi.getPaperHeight());
              m_params.put("PaperW",      psi.getPaperWidth());
              m_params.put("Orientation", psi.getLeadingEdge().intValue() == 3 ? SEF:LEF);
          }
      }

      // The message always names the default paper size, not the selected one, and adds the media
      // type text only when the media index is above 0; index 0 gives just the paper size.
      String REQUIREMENTS = paperSizeList[defIndex].toString();
      int mediaIndex = mediaTypeComboBox.getSelectedIndex();
      if (mediaIndex > 0) {
          REQUIREMENTS += ", " + mediaTypeComboBox.getSelectedItem().toString();
      }
      m_params.put("CALIBRATION_REQUIREMENTS_MESSAGE", REQUIREMENTS);
  }

  /**
   * Builds the custom size row: H and W fields with numeric filters, a units label and a LEF/SEF
   * pair whose ButtonGroup allows one choice. Both fields share one FA, so leaving either checks
   * both.
   */
  public JPanel createWHPanel() {
      double minWH = 0.0D;
      double maxWH = Float.MAX_VALUE;

      BTextFieldFilter filterH = new BTextFieldFilter('3', minWH, maxWH, 2);
      BTextFieldFilter filterW = new BTextFieldFilter('3', minWH, maxWH, 2);

      FA sizeFocusListener = new FA();

      // H:
      JPanel p = new JPanel();
      Dimension d;
      p.setLayout(new BoxLayout(p, BoxLayout.X_AXIS));
      p.setOpaque(false);

      hLabel.setText(CommonDef.getDisplayString("H"));
      hLabel.setFont(CommonDef.DEFAULT_FONT);
      p.add(hLabel);
      p.add(Box.createHorizontalStrut(2));

      // One Dimension serves as preferred, maximum and minimum size, so BoxLayout keeps each field
      // at 60 by 20.
      d = new Dimension(60, 20);
      hTextField.setPreferredSize(d);
      hTextField.setMaximumSize(d);
      hTextField.setMinimumSize(d);
      hTextField.setDocument(filterH);
      hTextField.setFont(CommonDef.DEFAULT_FONT);
      hTextField.addFocusListener(sizeFocusListener);
      p.add(hTextField);
      p.add(Box.createHorizontalStrut(4));

      // W:
      wLabel.setText(CommonDef.getDisplayString("W"));
      wLabel.setFont(CommonDef.DEFAULT_FONT);
      p.add(wLabel);
      p.add(Box.createHorizontalStrut(2));

      wTextField.setPreferredSize(d);
      wTextField.setMaximumSize(d);
      wTextField.setMinimumSize(d);
      wTextField.setDocument(filterW);
      wTextField.setFont(CommonDef.DEFAULT_FONT);
      wTextField.addFocusListener(sizeFocusListener);
      p.add(wTextField);
      p.add(Box.createHorizontalStrut(4));

      // units label:
      unitsLabel.setText(CommonDef.getDisplayString(isMM ? "mm" : "in"));
      unitsLabel.setFont(CommonDef.DEFAULT_FONT);
      p.add(unitsLabel);
      p.add(Box.createHorizontalStrut(6));

      // Leading edge:
      d = new Dimension(20, 20);
      ButtonGroup leadingEdgeGroup = new ButtonGroup();

      lefButton.setIcon(BAAUtils.loadImageIcon(BTN_IMG_PATH + "Lef.gif"));
      lefButton.setToolTipText(CommonDef.getDisplayString("LEF_long_edge_first"));
      lefButton.setPreferredSize(d);
      lefButton.setMaximumSize(d);
      lefButton.setMinimumSize(d);
      leadingEdgeGroup.add(lefButton);
      p.add(lefButton);

      sefButton.setIcon(BAAUtils.loadImageIcon(BTN_IMG_PATH + "Sef.gif"));
      sefButton.setToolTipText(CommonDef.getDisplayString("SEF_short_edge_first"));
      sefButton.setPreferredSize(d);
      sefButton.setMaximumSize(d);
      sefButton.setMinimumSize(d);
      leadingEdgeGroup.add(sefButton);
      p.add(sefButton);

      return p;
  }

  /**
   * Puts each datadoc paper size whose display key matches CALIBRATION_PAPER_SIZE_LIST into that
   * name's slot, compacts the filled slots, fills the combo, and finds customIndex and defIndex. A
   * later datadoc entry with the same key replaces an earlier one.
   */
  public void initPaperSizeCombobox() {
      paperSizeList = new PaperSizeInfo[CALIBRATION_PAPER_SIZE_LIST.length];
      ValueList paperSizesList = m_ResourcesParser.getOptionalValues("PaperSizes"); // from datadoc
      int count = 0;
      try {
          if (paperSizesList != null) {
              paperSizesList.rewind();
              String customSize = (String)paperSizesList.getGeneralListInfo("CustomPaperSize");
              PaperSizeInfo psi = (PaperSizeInfo) paperSizesList.nextValue();
              while ( psi != null ) {
                  int found = -1;
                  for ( int i = 0; i < CALIBRATION_PAPER_SIZE_LIST.length; i++ ) {
                      if ( CALIBRATION_PAPER_SIZE_LIST[i].equals(psi.getDisplayKey()) ) {
                          paperSizeList[i] = psi;
                          break;
                      }
                  }
                  psi = (PaperSizeInfo)paperSizesList.nextValue();
              }

              // Slots with no matching datadoc entry are removed, keeping the list order, so the
              // combo, paperSizeList and names stay aligned.
              String[] names = new String[paperSizeList.length];
              for ( int i = 0; i < paperSizeList.length; i++ ) {
                  if ( paperSizeList[i] != null ) {
                      names[count] = CALIBRATION_PAPER_SIZE_LIST[i];
                      paperSizeList[count++] = paperSizeList[i];
                  }
              }
              // Example: if only A4, A3_SEF and Custom matched, slots 1, 9 and 14 become indices
              // 0, 1 and 2, and names holds the same three strings.
              PaperSizeInfo[] foundSizes = new PaperSizeInfo[count];
              System.arraycopy(paperSizeList, 0, foundSizes, 0, count);
              paperSizeList = foundSizes;
              // Reset before items are added, because adding the first item selects it and fires
              // setCustomParams, which compares the selection with customIndex.
              customIndex = -1;

              for ( int i = 0; i < paperSizeList.length; i++ ) {
                  paperSizeComboBox.addItem(paperSizeList[i]);
                  // The custom entry is found by its paper size value, read from the list's
                  // CustomPaperSize general info, not by its name.
                  if ( paperSizeList[i].getPaper_Size().equals(customSize)) {
                      customIndex = i;
                  }
                  String size = names[i];
                  // defIndex points at A4 or at 8.5x11 depending on the region flag read in the
                  // constructor. Combo indices line up with paperSizeList and with names.
                  if ( !isUS && size.equals(DEF_EUROPE_PAPER_SIZE)) {
                      defIndex = i;
                  }
                  if ( isUS && size.equals(DEF_US_PAPER_SIZE)) {
                      defIndex = i;
                  }

              }
	      // When no regional default matched, defIndex keeps its previous value, 0 on the first
	      // call.
	      paperSizeComboBox.setSelectedIndex(defIndex);
          }
      }
      catch(Exception e) {
          e.printStackTrace();
      }
  }

	/**
	 * Runs on each tray selection: reselects the default paper size, then sets enabled states. On
	 * Tray5 the paper size combo is always enabled, and on other trays it is disabled. The W/H
	 * fields, units and LEF/SEF buttons are enabled only when isPaperSizeAvailable is true and
	 * Tray5 is selected.
	 */
	public void setPaperSizeParams() {
            TrayInfo trayInfo   = (TrayInfo)numCopiesComboBox.getSelectedItem();
            if ( paperSizeComboBox.getItemCount() > defIndex ) {
                paperSizeComboBox.setSelectedIndex(defIndex);
            }
            boolean enabled = isPaperSizeAvailable && trayInfo.getJTValue().equals(TRAY_5);
            if(trayInfo.getJTValue().equals(TRAY_5)) {
              paperSizeComboBox.setEnabled(true);
              paperSizeLabel.setEnabled(true);
            } else {
              paperSizeComboBox.setEnabled(enabled);
              paperSizeLabel.setEnabled(enabled);
            }

            hLabel.setEnabled(enabled);
            hTextField.setEnabled(enabled);
            wLabel.setEnabled(enabled);
            wTextField.setEnabled(enabled);
            unitsLabel.setEnabled(enabled);
            lefButton.setEnabled(enabled);
            sefButton.setEnabled(enabled);
	}

	/**
	 * Shows the W/H row only for the custom entry and prefills it from the default size, in mm
	 * rounded by Utils.roundAndTruncate or else converted to inches. SEF is preselected when the
	 * default's leading-edge value is 3, LEF otherwise. Other selections hide the row and leave
	 * the field texts as they are.
	 */
	public void setCustomParams() {
            boolean custom = paperSizeComboBox.getSelectedIndex() == customIndex;
            hLabel.setVisible(custom);
            hTextField.setVisible(custom);
            wLabel.setVisible(custom);
            wTextField.setVisible(custom);
            unitsLabel.setVisible(custom);
            lefButton.setVisible(custom);
            sefButton.setVisible(custom);

	    if ( custom ) {
                PaperSizeInfo defSizeInfo = paperSizeList[defIndex];
                double h = defSizeInfo.getPaperHeight().doubleValue();
                double w = defSizeInfo.getPaperWidth().doubleValue();
                if ( isMM ) {
                    h = Utils.roundAndTruncate(h);
                    w = Utils.roundAndTruncate(w);
                } else {
                    h = Utils.mmToInches(h);
                    w = Utils.mmToInches(w);
                }

                hTextField.setText(""+h);
                wTextField.setText(""+w);
                if ( defSizeInfo.getLeadingEdge().intValue() == 3 ) sefButton.setSelected(true);
                else lefButton.setSelected(true);
	    }
	}

    /**
     * Saves both texts when either field gains focus and checks both sizes, in mm, when either
     * loses it.
     */
    public class FA implements FocusListener {
        public void focusGained(FocusEvent e) {
            oldH = hTextField.getText().trim();
            oldW = wTextField.getText().trim();
        }

        // sizes are in mm; out-of-range values are reverted to the previous ones
        public void focusLost(FocusEvent e) {
	    // EPSILON widens each bound slightly, so a value equal to a bound passes.
	    double EPSILON = 0.0000005D;
            float h = textFieldToFloat(hTextField);
            float  w = textFieldToFloat(wTextField);

            boolean hIsFocused = false;
            // min
            if ( h < (210.0D-EPSILON) || w < (210.0D-EPSILON) ) {
                // Rules run in order and the first match wins: if a side is below 210, H is
                // reverted when H is short, else W. For example, H 200 with W 300 reverts H and
                // puts focus back on it.
                if (h < (210.0D - EPSILON)) {
                    hTextField.setText(oldH);
                    hIsFocused = true;
                } else {
                    wTextField.setText(oldW);
                    hIsFocused = false;
                }

                if ( hIsFocused ) hTextField.requestFocus();
                else wTextField.requestFocus();
                lefButton.setEnabled(true);
	    } else if ( h > (488.0D+EPSILON) || w > (488.0D+EPSILON) ) {
                // The same applies to a side above 488: H 300 with W 500 reverts W.
                if (h > (488.0D + EPSILON)) {
                    hTextField.setText(oldH);
                    hIsFocused = true;
                } else {
                    wTextField.setText(oldW);
                    hIsFocused = false;
                }

                if ( hIsFocused ) hTextField.requestFocus();
                else wTextField.requestFocus();
                lefButton.setEnabled(true);
	    } else if ( h < (279.0D-EPSILON) && w < (279.0D-EPSILON) ) {
                // Both sides within 210 to 488 but both below 279, such as 250 by 260, revert both
                // fields.
                hTextField.setText(oldH);
                wTextField.setText(oldW);
                hTextField.requestFocus();
                lefButton.setEnabled(true);
            } else {
	        // Otherwise, both sides above 330.2, such as 340 by 340, revert both. Exactly one
	        // above, such as 300 by 340, forces SEF and disables LEF, and neither above re-enables
	        // LEF.
	        if ( h > 330.2f && w > 330.2f ) {
                    hTextField.setText(oldH);
                    wTextField.setText(oldW);
                    hTextField.requestFocus();
                    lefButton.setEnabled(true);
                } else {
                    if ( h > 330.2f || w > 330.2f ) {
                        sefButton.setSelected(true);
                        lefButton.setEnabled(false);
                    } else lefButton.setEnabled(true);
                }
            }
	}
    }

    /**
     * Integer spinner made of a filtered text field with up and down buttons; it notifies
     * ChangeListeners on every document change.
     */
    public class SIntSpinner extends JPanel
                             implements ActionListener, FocusListener, DocumentListener {
        private final ImageIcon II_UP   = BAAUtils.loadImageIcon(ICONS_PATH+"up.gif");
        private final ImageIcon II_DOWN = BAAUtils.loadImageIcon(ICONS_PATH+"down.gif");

        private final Dimension DIM_BUTTON = new Dimension(10, 10);

        private final String UP   = "up";
        private final String DOWN = "down";

        private JTextField tf;
        private BTextFieldFilter tff;

        private JButton upButton;
        private JButton downButton;

        private int min;
        private int max;
        private int def;

        private Vector listeners;
        private ChangeEvent changeEvent = null;

        /**
         * Creates the <code>SIntSpinner</code>.
         *
         * @param value        the initial value in the text field.
         * @param minimum      the min value.
         * @param maximum      the max value.
         * @param defaultValue the default value.
         * @param textField    {@link javax.swing.JTextField JTextField}, classname or
         *                    <code>null</code> (by default {@link STextField STextField}) for using in the spinner.
         */
        public SIntSpinner(int value, int minimum, int maximum, int defaultValue, Object textField) {
            min = minimum;
            max = maximum;

            // A max below min is raised to min, so the range is never inverted.
            if (max < min) {
                max = min;
            }

            def = defaultValue;

	    initTextField(textField);
            tff = new BTextFieldFilter('2', min, max);
            // Input length is capped at the longer digit count of the two bounds, which is 2 for
            // the range 0 to 25.
            tff.setMaxLength(Math.max(("" + min).length(), ("" + max).length()));
            tf.setDocument(tff);
            
            // The initial value is set before the document listener is added, so it fires no
            // change while listeners is still null.
            setValue(value);
            tf.addFocusListener(this);
            tf.enableInputMethods(true);
            tf.getDocument().addDocumentListener(this);

            upButton   = createButton(II_UP, UP);
            downButton = createButton(II_DOWN, DOWN);

            JPanel bPanel = new JPanel(new BorderLayout());
            bPanel.add(upButton, BorderLayout.NORTH);
            bPanel.add(downButton, BorderLayout.SOUTH);

            setLayout(new BorderLayout());
            add(tf, BorderLayout.CENTER);
            add(bPanel, BorderLayout.EAST);
            listeners = new Vector();
        }

        /**
         * Creates the <code>SIntSpinner</code>.
         *
         * @param value        the initial value in the text field.
         * @param minimum      the min value.
         * @param maximum      the max value.
         * @param defaultValue the default value.
         */
        public SIntSpinner(int value, int minimum, int maximum, int defaultValue) {
            this(value, minimum, maximum, defaultValue, null);
        }

        /**
         * A JTextField is used as given, and a String is loaded as a class name, with a plain
         * JTextField if that fails. Anything else, null included, gives an STextField with focus
         * painting off.
         */
        private void initTextField(Object obj) {
                if (obj instanceof JTextField) {
            	    tf = (JTextField)obj;
                }
                else if (obj instanceof String) {
            	    try {
            	        Class c = Class.forName(obj.toString());
            	        tf = (JTextField)c.newInstance();
		    }
		    catch(Exception e) {
            	        tf = new JTextField();
		    }
        	}
        	else {
            	    tf = new STextField();
		    ((STextField)tf).setFocusPainted(false);
        	}	
        }

        private JButton createButton(ImageIcon icon, String actionCommand) {
            // The spinner is the action listener for both buttons, and the action command tells up
            // from down.
            JButton b = BImageUtils.createImageButton(icon, null, null, actionCommand, this);
            b.setPreferredSize(DIM_BUTTON);
	    b.setBackground(UIManager.getColor("SSpinner.thumb"));
            return b;
        }

        public int getMinimum() {
            return min;
        }

        public int getMaximum() {
            return max;
        }

        public void setRange(int amin, int amax) {
            min = amin;
            max = amax;

            if (max < min) {
                max = min;
            }
    
            // Updates the filter as well, so typed input follows the new range.
            tff.setRange(min, max);
        }

        public int getValue() {
            // Trims the text and converts it with BUtils.stringToInt, passing def as its fallback
            // argument.
            String s = tf.getText().trim();
            return BUtils.stringToInt(s, def);
        }

        public void setValue(int n) {
            tf.setText(""+n);
        }

        public int getDefaultValue() {
            return def;
        }

        public void setDefaultValue(int n) {
            def = n;
        }

	/**
         * Return the <code>JTextField</code> of the spinner.
         */
        public JTextField getTextField() {
            return tf;
        }
        
	/**
         * Return the <I>up</I> <code>JButton</code> of the spinner.
         */
        public JButton getUpButton() {
            return upButton;
        }

	/**
         * Return the <I>down</I> <code>JButton</code> of the spinner.
         */
        public JButton getDownButton() {
            return downButton;
        }
        
        public void addChangeListener(ChangeListener l) {
            listeners.addElement(l);
        }

        public void removeChangeListener(ChangeListener l) {
            listeners.removeElement(l);
        }

        protected void fireStateChanged() {
            // One ChangeEvent is created lazily and reused for every notification, and listeners
            // are called in the order they were added.
            if (listeners.size() > 0) {
                if (changeEvent == null) {
                    changeEvent = new ChangeEvent(this);
                }

                for (int i = 0; i < listeners.size(); i++) {
                    ((ChangeListener)listeners.elementAt(i)).stateChanged(changeEvent);
                }
            }
        }

        public void actionPerformed(ActionEvent e) {
            String s = e.getActionCommand();
            // Steps the value by one within min and max; for example, at 25 with max 25 the up
            // button does nothing. Empty text reads as def, so pressing up from empty gives def
            // plus one.
            int n = getValue();

            if (s.equals(UP)) {
                if (n < max) {
                    setValue(++n);
                }
            }
            else if (s.equals(DOWN)) {
                if (n > min) {
                    setValue(--n);
                }
            }
        }

        public void focusGained(FocusEvent e) {}

        public void focusLost(FocusEvent e) {
            // Leaving the field empty restores the default value, and that text change fires a
            // change event.
            if (tf.getText().trim().length() == 0) {
                tf.setText(""+def);
            }
        }

        public void insertUpdate(DocumentEvent e) {	fireStateChanged();	}
        public void removeUpdate(DocumentEvent e)	{	fireStateChanged();	}
        public void changedUpdate(DocumentEvent e)	{	fireStateChanged();	}

		/**
		 * Overrides JPanel.setEnabled without calling it: the text becomes read-only and both
		 * arrow buttons are disabled, while the panel's own enabled state is unchanged.
		 */
		public void setEnabled(boolean b) {
			tf.setEditable(b);
			upButton.setEnabled(b);
			downButton.setEnabled(b);
		}
    } // end class SIntSpinner
}//PrintChart
