/*
 * Builds the settings page for printing an admin (cover) page. A check box turns the option on,
 * and the other controls set its paper size, optional custom height, width and feed edge, media
 * type and input tray. setView loads the page from a whole JobData, and updateView loads only the
 * keys present in a changed-values Hashtable. Both keep the cover page values and the job's own
 * paper, type and tray in fields, and both hold m_loaded false so the combo item listeners ignore
 * selections made by code. User edits leave through fireFeaturePropertyChanged as Hashtables keyed
 * by the names from getFeatureKeyNames. init has to run before any view update, because it fills
 * the combos and sets m_paperSizeUtils and m_leadingWidgets, which setSelectedSize and the size
 * handler read.
 */
package com.obnetia.spire.jobprogrammingapp.feature.allagash;

import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PaperSizeInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.resourcesparserutils.PaperSizeUtils;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetInfo;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetsUtils;
import com.obnetia.spire.javabase.utils.Utils;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.SimpleGuiFeature;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class AdminPage extends SimpleGuiFeature
{
  /**
   * Its state is the "CoverPage" value, and guiDependencies enables or disables every other
   * control from it.
   */
  SCheckBox yesSCheckBox = new SCheckBox();
  SLabel sizeSLabel = new SLabel();
  SComboBox sizeSComboBox = new SComboBox();
  SLabel typeSLabel = new SLabel();
  SComboBox typeSComboBox = new SComboBox();
  SLabel traySLabel = new SLabel();
  SComboBox traySComboBox = new SComboBox();
  /**
   * Holds the H and W fields, the units label and the LEF/SEF toggles. It uses a null layout, so
   * the child bounds set in initGui are relative to this panel, and setStockGui shows it only for
   * custom sizes.
   */
  JPanel customJPanel = new JPanel();
  SLabel sizeHSLabel = new SLabel();
  SLabel sizeWSLabel = new SLabel();
  STextField sizeHSTextField = new STextField();
  STextField sizeWSTextField = new STextField();
  SLabel unitsSLabel = new SLabel();
  JToggleButton LEFButton = new JToggleButton();
  JToggleButton SEFButton = new JToggleButton();
  /**
   * Makes LEF and SEF mutually exclusive, so selecting one from code clears the other.
   */
  ButtonGroup      groupLeading = new ButtonGroup();
  /**
   * Installed as the documents of the H and W fields in initGui.
   */
  BTextFieldFilter filterH = new BTextFieldFilter('3', 0.0, Float.MAX_VALUE);
  BTextFieldFilter filterW = new BTextFieldFilter('3', 0.0, Float.MAX_VALUE);

  /**
   * When true, the H and W fields show millimetre values as stored; when false they show inches
   * and typed text is converted back to millimetres. setUnits falls back to true when
   * "CONFIG_IsMM" is null.
   */
  boolean     m_unitsMM = true;
  /**
   * Last known cover page size values. updateHeight and updateWidth compare typed values against
   * m_sizeH and m_sizeW so that unchanged text fires nothing, and the size handler reuses them
   * when a custom entry is picked.
   */
  String      m_size = null;
  Integer     m_leading = null;
  Float       m_sizeH = null;
  Float       m_sizeW = null;
  /**
   * The job's own paper size, edge, type and tray. setGuiDefaults shows them while the cover page
   * is off, and updateDefaults sends them whenever the check box is toggled.
   */
  String      m_jobSize = null;
  Integer     m_jobLeading = null;
  Float       m_jobSizeH = null;
  Float       m_jobSizeW = null;
  String      m_jobType = null;
  String      m_jobTray = null;
  /**
   * Filled by init from the "LeadingEdge" widgets, then read by the keys "LeadingEdgeSEF" and
   * "LeadingEdgeLEF" to get the Integer edge codes that the job data stores.
   */
  Hashtable   m_leadingWidgets = null;
  PaperSizeUtils        m_paperSizeUtils;

  /**
   * Each path is passed as both the first and second argument of loadIcon.
   */
  public static final String    IMAGE_SEF = "Images/JTParamsImages/PaperSize/Sef.gif";
  public static final String    IMAGE_LEF = "Images/JTParamsImages/PaperSize/Lef.gif";

  /**
   * jbInit runs first so listeners and components exist before initGui sets their texts and
   * bounds. An exception is printed rather than rethrown, so the page is still constructed.
   */
  public AdminPage()
  {
    try
    {
      jbInit();
      initGui();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private void initGui()
  {
    // title
    setTitleText(m_resourceBundle.getString("Admin_page_options"));
    
    // admin page
    yesSCheckBox.setText(m_resourceBundle.getString("Print_Admin_page"));
    yesSCheckBox.setBounds(new Rectangle(0, 28, 250, 20));

    sizeSLabel.setText(m_resourceBundle.getString("Paper_size_"));
    typeSLabel.setText(m_resourceBundle.getString("Media_type_"));
    traySLabel.setText(m_resourceBundle.getString("Tray_"));
    sizeSLabel.setBounds(new   Rectangle(18, 48, 250, 20));
    sizeSComboBox.setBounds(new    Rectangle(18, 68, 250, 20));
    // a secondary panel to hold the custom sizes
    setStockGui(false);

    customJPanel.setBounds(new Rectangle(18, 94, 250, 20));
    customJPanel.setLayout(null);
    customJPanel.setBackground(getBackground());
    // custom Paper size,
    sizeHSLabel.setText(m_resourceBundle.getString("H"));
    sizeWSLabel.setText(m_resourceBundle.getString("W"));
    unitsSLabel.setText(m_resourceBundle.getString("mm"));
    LEFButton.setToolTipText(m_resourceBundle.getString("LEF"));
    SEFButton.setToolTipText(m_resourceBundle.getString("SEF"));

    sizeHSLabel.setBounds(new   Rectangle(0, 0, 20, 20));
    sizeHSTextField.setBounds(new Rectangle(22, 0, 60, 20));
    sizeWSLabel.setBounds(new Rectangle(88, 0, 20, 20));
    sizeWSTextField.setBounds(new Rectangle(110, 0, 60, 20));

    unitsSLabel.setBounds(new Rectangle(176, 0, 40, 20));
    LEFButton.setBounds(new Rectangle(207, 0, 20, 20));
    SEFButton.setBounds(new Rectangle(228, 0, 20, 20));
    groupLeading.add(LEFButton);
    groupLeading.add(SEFButton);
    SEFButton.setBackground(new Color(220, 220, 220));
    LEFButton.setBackground(new Color(220, 220, 220));

    // The filter document must be installed before setText; in the other order the starting text
    // would be written into the old document and lost when it is replaced.
    sizeHSTextField.setDocument(filterH);
    sizeHSTextField.setText("100.00");
    sizeWSTextField.setDocument(filterW);
    sizeWSTextField.setText("100.00");

    loadIcons();
  }

  protected        void      loadIcons()
  {
    loadIcon(IMAGE_SEF, IMAGE_SEF, SEFButton);
    loadIcon(IMAGE_LEF, IMAGE_LEF, LEFButton);
  }

  /**
   * Moves the type and tray controls to make room for the custom panel. Example: the panel spans y
   * 94 to 114 under the size combo (68 to 88), so with custom true the type label moves from 88 to
   * 118 and the tray combo from 148 to 178, each 30 pixels lower.
   */
  protected void setStockGui(boolean custom)
  {
    if(custom)
    {
      customJPanel.setVisible(true);
      typeSLabel.setBounds(new Rectangle(18, 118, 250, 20));
      typeSComboBox.setBounds(new Rectangle(18, 138, 250, 20));
      traySLabel.setBounds(new Rectangle(18, 158, 250, 20));
      traySComboBox.setBounds(new Rectangle(18, 178, 250, 20));
    }
    else
    {
      customJPanel.setVisible(false);
      typeSLabel.setBounds(new Rectangle(18, 88, 250, 20));
      typeSComboBox.setBounds(new Rectangle(18, 108, 250, 20));
      traySLabel.setBounds(new Rectangle(18, 128, 250, 20));
      traySComboBox.setBounds(new Rectangle(18, 148, 250, 20));
    }
  }

  /**
   * The first seven keys are the cover page's own values. "Paper_Size" through "TrayH" are the job
   * values mirrored while the option is off, and "PaperSizes" and "Trays" are the option lists
   * that updateOptionalValues looks for.
   */
  public Vector getFeatureKeyNames()
  {
    Vector      resVector = new Vector();

    resVector.add("CoverPage");
    resVector.add("CPagePaper_Size");
    resVector.add("CPagePaperHeight");
    resVector.add("CPagePaperWidth");
    resVector.add("CoverPageLeadingEdge");
    resVector.add("CoverPageType");
    resVector.add("CoverPageInputTray");

    resVector.add("PaperSizes");
    resVector.add("Trays");
    resVector.add("Paper_Size");
    resVector.add("LeadingEdge");
    resVector.add("PaperHeight");
    resVector.add("PaperWidth");
    resVector.add("MediaType");
    resVector.add("TrayH");

    return resVector;
  }

  /**
   * Static, so it builds report rows from the data alone without using the page's controls. The
   * "Admin_page" row reads Yes or No, and Yes adds the size, type and tray rows. If "CoverPage" is
   * absent, unboxing null throws and the swallowed exception leaves an empty vector.
   */
  public static Vector getReportData(JTModel model, JobData data)
  {
    Vector              resVector = new Vector();

    try
    {
      boolean cover = (((Boolean)data.getCurrentValue("CoverPage"))).booleanValue();
      ReportData reportData = new ReportData(m_resourceBundle.getString("Admin_page"), 3);

      if(cover)
      {
        reportData.setValue(m_resourceBundle.getString("Yes"));
        resVector.addElement(reportData);
        fillStockReportData(resVector, model, data);
      }

      else
      {
         reportData.setValue(m_resourceBundle.getString("No"));
         resVector.addElement(reportData);
      }
    }
    catch(Exception e)
    {
    }
    return resVector;
  }

  /**
   * Adds three rows in this order: paper size, media type and tray. The size text comes from
   * findSizeDispaly with the size name and edge. The type and tray rows are always added, but get
   * a value only when a match is found.
   */
  protected static void fillStockReportData(Vector resVector, JTModel model, JobData data)
  {
    PaperSizeUtils      paperSizeUtils = model.getPaperSizeUtils();
    String size = (((String)data.getCurrentValue("CPagePaper_Size")));
    Integer leading = (((Integer)data.getCurrentValue("CoverPageLeadingEdge")));
    Float sizeH = (((Float)data.getCurrentValue("CPagePaperHeight")));
    Float sizeW = (((Float)data.getCurrentValue("CPagePaperWidth")));

    String    valueStr = paperSizeUtils.findSizeDispaly(size, leading);
    ReportData reportData = new ReportData(m_resourceBundle.getString("Paper_size"), valueStr, 0);
    resVector.addElement(reportData);

    reportData = new ReportData(m_resourceBundle.getString("Media_type"), 0);
    Object typeValue = data.getCurrentValue("CoverPageType");

    WidgetsUtils  widgetsUtils = WidgetsUtils.getInstance();
    Vector        typeWidgets = widgetsUtils.getWidgetsInfo("MediaType");
    
    // Matches the stored "CoverPageType" against each MediaType widget's m_jtValue and takes the
    // first hit's display text.
    for (int i = 0; i < typeWidgets.size(); i++)
    {
      if(((WidgetInfo)typeWidgets.elementAt(i)).m_jtValue.equals(typeValue))
      {
        reportData.setValue(((WidgetInfo)typeWidgets.elementAt(i)).toString());
        break;
      }
    }

    resVector.addElement(reportData);

    reportData = new ReportData(m_resourceBundle.getString("Tray"), 0);

    try
    {
      ValueList       valueList = model.getOptionalValues("Trays");
      String        tray = (((String)data.getCurrentValue("CoverPageInputTray")));

      if(valueList != null && tray != null)
      {
        // rewind resets the list's cursor, so this walk starts at the first entry even if an
        // earlier walk stopped early at a break.
        valueList.rewind();
        Object      value = valueList.nextValue();

        while (value != null)
        {
          TrayInfo    item = (TrayInfo)value;
          // Entries without a JT value are skipped, so they can never match the stored tray.
          if(item.getJTValue() != null)
          {
            if(item.getJTValue().equals(tray))
            {
              reportData.setValue(item.toString());
              break;
            }
          }
          value = valueList.nextValue();
        }
      }
    }
    catch(Exception e)  {}

    resVector.addElement(reportData);

  }

  public String getTitle()
  {
    return m_resourceBundle.getString("Admin_page");
  }

  /**
  * Set GUI testablity names
  */
  protected void setGuiTestablityNames()
  {
    yesSCheckBox.setName(JobProgrammingIDsDefs.yesCheckBox_AdminPage.getID());
    sizeSComboBox.setName(JobProgrammingIDsDefs.sizeComboBox_AdminPage.getID());
    typeSComboBox.setName(JobProgrammingIDsDefs.typeComboBox_AdminPage.getID());
    traySComboBox.setName(JobProgrammingIDsDefs.trayComboBox_AdminPage.getID());
    sizeHSTextField.setName(JobProgrammingIDsDefs.sizeHTextField_AdminPage.getID());
    sizeWSTextField.setName(JobProgrammingIDsDefs.sizeWTextField_AdminPage.getID());
    LEFButton.setName(JobProgrammingIDsDefs.LEFButton_AdminPage.getID());
    SEFButton.setName(JobProgrammingIDsDefs.SEFButton_AdminPage.getID());
  }

  /**
   * Fills all three combos from the model. m_loaded stays false meanwhile because adding to an
   * empty JComboBox selects and announces its first item, and that selection must not be reported
   * as a user edit.
   */
  public void init(JTModel model)
  {
    PaperSizeInfo[]         sortedCollection;
    ValueList               valueList;
    Vector                  typeWidgets;

    m_loaded = false;
    m_paperSizeUtils = model.getPaperSizeUtils();
    sortedCollection = m_paperSizeUtils.getSortedPaperSizeInfoValues();

    setPaperSizeValues(sortedCollection);

    valueList = model.getOptionalValues("Trays");
    setComboboxValues(valueList, traySComboBox);

    m_leadingWidgets = model.getWidgetsValues("LeadingEdge");

    WidgetsUtils        widgetsUtils = WidgetsUtils.getInstance();

    typeWidgets = widgetsUtils.getWidgetsInfo("MediaType");
    setComboboxValues(typeWidgets, typeSComboBox);
    m_loaded = true;
  }

  /**
   * Clears the combo, then adds every WidgetInfo. A null vector leaves the combo empty, and the
   * earlier selection is not restored.
   */
  protected void setComboboxValues(Vector widgetInfoCollection, SComboBox combobox)
  {
    combobox.removeAllItems();

    if(widgetInfoCollection != null)
    {
      for (int i = 0; i < widgetInfoCollection.size(); i++)
      {
        combobox.addItem((WidgetInfo)widgetInfoCollection.elementAt(i));
      }
    }
  }

  /**
   * Remembers the current selection, replaces the items only when the array is non-empty (an empty
   * array keeps the old items), skips null entries, then reselects the remembered item. A
   * non-editable JComboBox ignores setSelectedItem for an item not in its list, so a removed size
   * leaves whatever the reload selected.
   */
  protected void setPaperSizeValues(PaperSizeInfo[] sortedCollection)
  {
    if(sortedCollection != null)
    {
      Object first = sizeSComboBox.getSelectedItem();

      try
      {
        if (sortedCollection.length > 0)
        {
          sizeSComboBox.removeAllItems();

          if(sortedCollection != null)
          {
            for (int i = 0; i < sortedCollection.length; i++)
            {
              if (sortedCollection[i] != null)
              {
                sizeSComboBox.addItem(sortedCollection[i]);
              }
            }
          }
        }

        if (first != null)
        {
          sizeSComboBox.setSelectedItem(first);
        }
      }
      catch (Exception e) {}
    }
  }

  /**
   * Unlike the Vector overload, a null list leaves the combo untouched. Otherwise it copies every
   * value up to the first null, then restores the previous selection if it is still present.
   */
  protected void setComboboxValues(ValueList valueList, SComboBox comboBox)
  {
    Object first = comboBox.getSelectedItem();

    try
    {
      if(valueList != null)
      {
        comboBox.removeAllItems();
        valueList.rewind();
        Object value = valueList.nextValue();

        while (value != null)
        {
          comboBox.addItem(value);
          value = valueList.nextValue();
        }
        if (first != null)
        {
          comboBox.setSelectedItem(first);
        }
      }
    }
    catch (Exception e) {}
  }

  /**
   * Reloads only the lists named in the table. Paper sizes are re-read from m_paperSizeUtils,
   * while trays come from the table's own value. m_loaded is false meanwhile so the reload fires
   * no edits.
   */
  public void updateOptionalValues(Hashtable optionalValues)
  {
    PaperSizeInfo[]         sortedCollection;
    ValueList               valueList;

    m_loaded = false;

    if(optionalValues != null)
    {
      if (optionalValues.containsKey("PaperSizes"))
      {
        sortedCollection = m_paperSizeUtils.getSortedPaperSizeInfoValues();
        setPaperSizeValues(sortedCollection);
      }

      if (optionalValues.containsKey("Trays"))
      {
        valueList = (ValueList)optionalValues.get("Trays");
        setComboboxValues(valueList, traySComboBox);
      }
    }
    m_loaded = true;
  }

  /**
   * Returns 1 only when the cover page is on, the key is "Trays" and the stored tray is not in the
   * tray combo; the missing tray is then added to missingValues. Any other case, including a
   * missing "CoverPage" value, returns 0.
   */
  public int getStatus(JobData data, String keyName, Vector missingValues)
  {
    int        res = 0;

    try
    {
      boolean yes = (((Boolean)data.getCurrentValue("CoverPage"))).booleanValue();

      if(yes && "Trays".equals(keyName) && !isTrayResourceExist(data, missingValues))
      {
         res = 1;
      }
    }
    catch (Exception e) {}
    return res;
  }

  /**
   * Checks only when called with null data and the option is on. It returns 1 if the custom panel
   * is showing and either H or W is empty.
   */
  public int getStatus(JobData data)
  {
    int        res = 0;

    if(data == null && yesSCheckBox.isSelected())
    {
      if(customJPanel.isVisible() && sizeHSTextField.getText().length() == 0)
        res = 1;
      else if(customJPanel.isVisible() && sizeWSTextField.getText().length() == 0)
        res = 1;
    }

    return res;
  }

  /**
   * Looks up the stored tray in the tray combo. When it is not found, the value, which may be
   * null, is appended to missingValues and false is returned. An exception during lookup leaves
   * the result true.
   */
  protected boolean isTrayResourceExist(JobData data, Vector missingValues)
  {
    boolean exist = true;

    try
    {
      String        value = ((String)data.getCurrentValue("CoverPageInputTray"));
      int           index = findSelectedTray(value);

      if(index < 0)
      {
        if(missingValues != null)
        {
          missingValues.addElement(value);
        }
        exist = false;
      }
    }
    catch(Exception e)
    {
    }
    return exist;
  }

   /**
    * Focuses the first control that is still invalid, checking in this order: size showing the
    * placeholder, tray showing the placeholder, empty H, then empty W.
    */
   public void  setFocusNonValidItem()
   {
     if(m_selectSTR.equals(sizeSComboBox.getSelectedItem()))
     {
        sizeSComboBox.requestFocus();
     }
     else if(m_selectSTR.equals(traySComboBox.getSelectedItem()))
     {
       traySComboBox.requestFocus();
     }
     else if(customJPanel.isVisible() && sizeHSTextField.getText().length() == 0)
     {
        sizeHSTextField.requestFocus();
     }
     else if(customJPanel.isVisible() && sizeWSTextField.getText().length() == 0)
     {
        sizeWSTextField.requestFocus();
     }
   }

  /**
   * Full reload. The units go first, then the cover page size, type and tray, then the job values,
   * and setGuiDefaults runs last so that a cleared check box shows the job's settings. An
   * exception part way through skips the remaining steps, but guiDependencies and m_loaded = true
   * still run.
   */
  public String setView(JobData data)
  {
    String res = "";
    m_loaded = false;

    try
    {
      if(data != null)
      {
        Object value;
        Boolean mmValue = (((Boolean)data.getCurrentValue("CONFIG_IsMM")));
        
        // Must come before setSelectedSize, which formats H and W according to m_unitsMM.
        setUnits(mmValue);

        yesSCheckBox.setSelected((((Boolean)data.getCurrentValue("CoverPage"))).booleanValue());
        m_size = (((String)data.getCurrentValue("CPagePaper_Size")));
        m_leading = (((Integer)data.getCurrentValue("CoverPageLeadingEdge")));
        m_sizeH = (((Float)data.getCurrentValue("CPagePaperHeight")));
        m_sizeW = (((Float)data.getCurrentValue("CPagePaperWidth")));
        setSelectedSize(m_size, m_leading, m_sizeH, m_sizeW);

        value = data.getCurrentValue("CoverPageType");    // this is the inital value
        setSelectedType(value);
        String tray = (((String)data.getCurrentValue("CoverPageInputTray")));    // this is the inital value

        // A null tray leaves the tray combo as it is, whereas updateView passes null through and
        // ends on the placeholder.
        if(tray != null)
        {
          setSelectedTray(tray);
        }
        res = getDisplay(yesSCheckBox.isSelected());

        m_jobSize = (((String)data.getCurrentValue("Paper_Size")));    // this is the inital value
        m_jobLeading = (((Integer)data.getCurrentValue("LeadingEdge")));    // this is the inital value
        m_jobSizeH = (((Float)data.getCurrentValue("PaperHeight")));    // this is the inital value
        m_jobSizeW = (((Float)data.getCurrentValue("PaperWidth")));    // this is the inital value
        m_jobType = (((String)data.getCurrentValue("MediaType")));    // this is the inital value
        m_jobTray = (((String)data.getCurrentValue("TrayH")));    // this is the inital value
        setGuiDefaults();
      }
    }
    catch (Exception e) {}

    guiDependencies();
    m_loaded = true;
    return res;
  }

  /**
   * Sets the unit mode and its label, treating a null value as millimetres.
   */
  protected        void     setUnits(Boolean mmValue)
  {
    if(mmValue != null)
      m_unitsMM = mmValue.booleanValue();
    else
      m_unitsMM = true;

    if(m_unitsMM)
      unitsSLabel.setText(m_resourceBundle.getString("mm"));
    else
      unitsSLabel.setText(m_resourceBundle.getString("in"));
  }

  /**
   * Partial reload: only keys present in the table change anything. The returned Yes/No text is
   * still computed when the table is null.
   */
  public String updateView(Hashtable currentValues)
  {
    String res = "";
    m_loaded = false;

    try
    {
      if(currentValues != null)
      {
        if (currentValues.containsKey("CoverPage"))
        {
          yesSCheckBox.setSelected(((Boolean)currentValues.get("CoverPage")).booleanValue());
        }

        boolean      sizeChange = false;

        if (currentValues.containsKey("CPagePaper_Size"))
        {
          m_size = ((String)currentValues.get("CPagePaper_Size"));
          sizeChange = true;
        }

        if (currentValues.containsKey("CoverPageLeadingEdge"))
        {
          m_leading = ((Integer)currentValues.get("CoverPageLeadingEdge"));
          sizeChange = true;
        }

        if (currentValues.containsKey("CPagePaperHeight"))
        {
          m_sizeH = ((Float)currentValues.get("CPagePaperHeight"));
          sizeChange = true;
        }

        if (currentValues.containsKey("CPagePaperWidth"))
        {
          m_sizeW = ((Float)currentValues.get("CPagePaperWidth"));
          sizeChange = true;
        }

        // Applied once after all four size keys are read, using the stored values for any key not
        // in the table. setSelectedSize does nothing unless all four are non-null.
        if(sizeChange)
          setSelectedSize(m_size, m_leading, m_sizeH, m_sizeW);

        if (currentValues.containsKey("CoverPageType"))
        {
          Object value = currentValues.get("CoverPageType");
          setSelectedType(value);
        }

        if (currentValues.containsKey("CoverPageInputTray"))
        {
          // A null tray value matches no entry, so setSelectedTray ends on the placeholder.
          String tray = ((String)currentValues.get("CoverPageInputTray"));
          setSelectedTray(tray);
        }


        if (currentValues.containsKey("Paper_Size"))
        {
          m_jobSize = ((String)currentValues.get("Paper_Size"));
        }
        if (currentValues.containsKey("LeadingEdge"))
        {
          m_jobLeading = ((Integer)currentValues.get("LeadingEdge"));
        }
        if (currentValues.containsKey("PaperHeight"))
        {
          m_jobSizeH = ((Float)currentValues.get("PaperHeight"));
        }
        if (currentValues.containsKey("PaperWidth"))
        {
          m_jobSizeW = ((Float)currentValues.get("PaperWidth"));
        }

        if (currentValues.containsKey("MediaType"))
        {
          m_jobType = ((String)currentValues.get("MediaType"));
        }
        if (currentValues.containsKey("TrayH"))
        {
          m_jobTray = ((String)currentValues.get("TrayH"));
        }
        // Runs after the job values are updated so that a cleared check box mirrors the newest job
        // settings.
        setGuiDefaults();
      }
      res = getDisplay(yesSCheckBox.isSelected());
    }
    catch (Exception e) {}

    guiDependencies();
    m_loaded = true;
    return res;
  }

  /**
   * Gives Yes or No from the stored "CoverPage", or an empty string when data is null or the value
   * is missing.
   */
  public String getValue(JobData data)
  {
     String res = "";

    try
    {
      if(data != null)
      {
        boolean value = (((Boolean)data.getCurrentValue("CoverPage"))).booleanValue();
        res = getDisplay(value);
      }
    }
    catch (Exception e) {}

    return res;
  }

  protected String getDisplay(boolean admin)
  {
    String res = null;
    if (admin){res = m_resourceBundle.getString("Yes");}
    else {res = m_resourceBundle.getString("No");}
    return res;
  }

  public void clearView()
  {
  }

    /**
     * When the option is off, the disabled controls show the job's own size, type and tray. When
     * it is on, the cover page's own selections stay.
     */
    protected        void       setGuiDefaults()
  {
    if(!yesSCheckBox.isSelected())
    {
      setSelectedSize(m_jobSize, m_jobLeading, m_jobSizeH, m_jobSizeW);
      setSelectedType(m_jobType);
      setSelectedTray(m_jobTray);
    }
  }


  /**
   * Needs all four arguments non-null; otherwise it changes nothing and returns an empty string.
   * It selects the matching size, shows the custom panel if the size is custom, fills H and W,
   * sets the edge toggle, and returns the matched item's text, or an empty string if none matched.
   */
  protected        String      setSelectedSize(String size, Integer leading, Float sizeH, Float sizeW)
  {
    PaperSizeInfo               item;
    String                      value = "";

    if(size != null && leading != null && sizeH != null && sizeW != null)
    {
      boolean custom = m_paperSizeUtils.isCustomSize(size);

      setStockGui(custom);
  
      // find the selected item
      for (int i = 0; i < sizeSComboBox.getItemCount(); i++)
      {
        item = (PaperSizeInfo)sizeSComboBox.getItemAt(i);
        String        itemPPDValue = item.getPaper_Size();
        int           itemLeading = item.getLeadingEdge();

        if(itemPPDValue != null)
        {
          if(itemPPDValue.equals(size))
          {
            //*** a custom size may share its keyname with an
            //*** existing paper size!
            //*** customs do not have a specific side, so any leading
            //*** edge is accepted

            int         leadingValue = leading.intValue();
            // Non-custom entries must agree on whether the edge is SEF. Example: with an SEF code
            // of 2, an item with edge 2 matches a request for 2, and an item with any other edge
            // matches any request other than 2. For a custom size, the first entry with that name
            // is taken.
            int         sesLeading = ((Integer)m_leadingWidgets.get("LeadingEdgeSEF")).intValue();

            if(custom || (itemLeading == sesLeading && leadingValue == sesLeading) ||
                         (itemLeading != sesLeading && leadingValue != sesLeading))
            {
              sizeSComboBox.setSelectedIndex(i);
              value = item.toString();
              break;
            }
          }
        }
      }

      // update h and w
      if(m_unitsMM)
      {
        // In millimetre mode the Float text is shown directly, for example 210.0 for a stored
        // value of 210.
        sizeHSTextField.setText(sizeH.toString());
        sizeWSTextField.setText(sizeW.toString());
      }
      else
      {
        // In inch mode each stored value goes through Utils.mmToInches before display.
        double  inVal = Utils.mmToInches(sizeH.floatValue(), 4);
        Float   sizeValue = new Float(inVal);

        sizeHSTextField.setText(sizeValue.toString());

        inVal = Utils.mmToInches(sizeW.floatValue(), 4);
        sizeValue = new Float(inVal);
        sizeWSTextField.setText(sizeValue.toString());
      }

      // set the leading edge
      int leadingValue = leading.intValue();
      // setSelected on a toggle button fires no ActionEvent, so this does not reach the LEF/SEF
      // handlers, and the button group clears the other toggle.
      int         sefLeading = ((Integer)m_leadingWidgets.get("LeadingEdgeSEF")).intValue();

      if(leadingValue == sefLeading)
        SEFButton.setSelected(true);
      else
        LEFButton.setSelected(true);
    }
    return value;
  }

  /**
   * Selects the first type whose getValue equals typeValue. A null value, or no match, leaves the
   * current selection.
   */
  protected  void    setSelectedType(Object typeValue)
  {
    WidgetInfo item;

    if(typeValue != null)
    {
      for (int i = 0; i < typeSComboBox.getItemCount(); i++)
      {
        item = (WidgetInfo)typeSComboBox.getItemAt(i);
        if(typeValue.equals(item.getValue()))
        {
          typeSComboBox.setSelectedIndex(i);
          break;
        }
      }
    }
  }

  /**
   * When the tray is not found, the placeholder is removed and then added again, so it appears
   * once, at the end, selected.
   */
  protected void setSelectedTray(String tray)
  {
    int       index = findSelectedTray(tray);
    
    if(index > -1)
      traySComboBox.setSelectedIndex(index);
    else
    {
      traySComboBox.removeItem(m_selectSTR);
      traySComboBox.addItem(m_selectSTR);
      traySComboBox.setSelectedItem(m_selectSTR);
    }
  }

  /**
   * Skips the placeholder by identity because it is not a TrayInfo and the cast would fail.
   * Returns the first index whose JT value equals tray, or -1; a null tray always gives -1.
   */
  protected int  findSelectedTray(String     tray)
  {
    int         index = -1;
    Object      current;
    TrayInfo    item;

    for (int i = 0; i < traySComboBox.getItemCount(); i++)
    {
      current = traySComboBox.getItemAt(i);
      
      if(current != m_selectSTR)
      {
        item = (TrayInfo)traySComboBox.getItemAt(i);
        String        itemJTValue = item.getJTValue();

        if(itemJTValue != null)
        {
          if(itemJTValue.equals(tray))
          {
            index = i;
            break;
          }
        }
      }
    }
    return index;
  }

  /**
   * Empty text is ignored. Text that the Float constructor cannot parse throws
   * NumberFormatException out of this method. Inch input is converted to millimetres, and the
   * change fires only if it differs from m_sizeH.
   */
  protected        void  updateHeight()
  {
    if(sizeHSTextField.getText().length() > 0)
    {
      Float value = new Float(sizeHSTextField.getText());

      if(!m_unitsMM)
      {
        double inVal = Utils.inchesToMm(value.floatValue(), 4);

        value = new Float(inVal);
      }

      if(!value.equals(m_sizeH))
      {
        // Storing the new value here means the focus loss that follows Enter finds no difference
        // and fires nothing a second time.
        m_sizeH = value;
        Hashtable valuesChanged = new Hashtable();
        valuesChanged.put("CPagePaperHeight", m_sizeH);
        fireFeaturePropertyChanged(valuesChanged);
      }
    }
  }

  void sizeHSTextField_actionPerformed(ActionEvent e)
  {
    updateHeight();
  }

  void sizeHSTextField_leave(FocusEvent e)
  {
    updateHeight();
  }

  /**
   * Same as updateHeight, for the width field, m_sizeW and "CPagePaperWidth".
   */
  protected        void  updateWidth()
  {
    if(sizeWSTextField.getText().length() > 0)
    {
      Float value = new Float(sizeWSTextField.getText());

      if(!m_unitsMM)
      {
        double inVal = Utils.inchesToMm(value.floatValue(), 4);

        value = new Float(inVal);
      }

      if(!value.equals(m_sizeW))
      {
        m_sizeW = value;
        Hashtable valuesChanged = new Hashtable();
        valuesChanged.put("CPagePaperWidth", m_sizeW);
        fireFeaturePropertyChanged(valuesChanged);
      }
    }
  }


  void sizeWSTextField_actionPerformed(ActionEvent e)
  {
    updateWidth();
  }

  void sizeWSTextField_leave(FocusEvent e)
  {
    updateWidth();
  }

//---------------------------------------------------------------------------

  void LEFButton_actionPerformed(ActionEvent e)
  {
    // Sends the LEF code looked up in m_leadingWidgets. It does nothing before init has loaded
    // those widgets.
    if(LEFButton.isSelected() && m_leadingWidgets != null)
    {
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("CoverPageLeadingEdge", m_leadingWidgets.get("LeadingEdgeLEF"));
      fireFeaturePropertyChanged(valuesChanged);
    }
  }

  void SEFButton_actionPerformed(ActionEvent e)
  {
    // Sends the SEF code looked up in m_leadingWidgets.
    if(SEFButton.isSelected() && m_leadingWidgets != null)
    {
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("CoverPageLeadingEdge", m_leadingWidgets.get("LeadingEdgeSEF"));
      fireFeaturePropertyChanged(valuesChanged);
    }
  }

  void typeSComboBoxItemSelected(ItemEvent e)
  {
    // JComboBox also fires DESELECTED for the previous item. Only the SELECTED event, and only
    // outside programmatic loads, is reported.
    if (m_loaded && e.getStateChange() == ItemEvent.SELECTED)
    {
      WidgetInfo   info = (WidgetInfo)e.getItem();
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("CoverPageType", info.getValue());
      fireFeaturePropertyChanged(valuesChanged);
    }
  }
  
  void traySComboBoxItemSelected(ItemEvent e)
  {
    if (m_loaded && e.getStateChange() == ItemEvent.SELECTED)
    {
      // A real tray has been chosen, so the placeholder is dropped. A tray with a null JT value
      // still fires, with an empty table.
      traySComboBox.removeItem(m_selectSTR);
      TrayInfo      item = (TrayInfo)e.getItem();
      Hashtable valuesChanged = new Hashtable();
      String        itemJTValue = item.getJTValue();

      if(itemJTValue != null)
      {
        valuesChanged.put("CoverPageInputTray", itemJTValue);
      }
      fireFeaturePropertyChanged(valuesChanged);
    }
  }

  /**
   * For standard sizes it sends the item's own name, edge, height and width.
   */
  void sizeSComboBoxItemSelected(ItemEvent e)
  {
    if (m_loaded && e.getStateChange() == ItemEvent.SELECTED)
    {
      Hashtable valuesChanged = new Hashtable();
      PaperSizeInfo item = (PaperSizeInfo)e.getItem();
      String      size = item.getPaper_Size();
      Integer     leading = item.getLeadingEdge();
      Float       sizeH = item.getPaperHeight();
      Float       sizeW = item.getPaperWidth();

      // A custom entry keeps the typed height and width and the current edge, mapped to the LEF or
      // SEF code. Example: if m_leading equals the SEF code it stays SEF; any other value becomes
      // LEF. m_leading must already be set by setView or updateView.
      if(m_paperSizeUtils.isCustomSize(size))
      {
        sizeH = m_sizeH;
        sizeW = m_sizeW;
        int         leadingValue = m_leading.intValue();
        int         sesLeading = ((Integer)m_leadingWidgets.get("LeadingEdgeSEF")).intValue();

        if(leadingValue != sesLeading)
          leading = (Integer)m_leadingWidgets.get("LeadingEdgeLEF");
        else
          leading = (Integer)m_leadingWidgets.get("LeadingEdgeSEF");
      }

      if(size != null)
      {
        valuesChanged.put("CPagePaper_Size", size);
      }
    
      if(leading != null)
      {
        valuesChanged.put("CoverPageLeadingEdge", leading);
      }

      if(sizeH != null)
      {
        valuesChanged.put("CPagePaperHeight", sizeH);
      }

      if(sizeW != null)
      {
        valuesChanged.put("CPagePaperWidth", sizeW);
      }

      fireFeaturePropertyChanged(valuesChanged);
    }
  }
  /**
   * guiDependencies runs even during programmatic changes so that enablement follows the box. A
   * user toggle also adds the job defaults to the same table, which resets the cover page values
   * to the job's whether the box was checked or cleared.
   */
  void yesSCheckBox_itemStateChanged(ItemEvent e)
  {
    guiDependencies();
    if (m_loaded)
    {
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("CoverPage", new Boolean(yesSCheckBox.isSelected()));
      updateDefaults(valuesChanged);
      fireFeaturePropertyChanged(valuesChanged);
    }
  }

  /**
   * Only non-null job values are copied into the table, each under its cover page key.
   */
  protected       void updateDefaults(Hashtable valuesChanged)
  {
    if(m_jobSize != null) valuesChanged.put("CPagePaper_Size", m_jobSize);
    if(m_jobLeading != null) valuesChanged.put("CoverPageLeadingEdge", m_jobLeading);
    if(m_jobSizeH != null) valuesChanged.put("CPagePaperHeight", m_jobSizeH);
    if(m_jobSizeW != null) valuesChanged.put("CPagePaperWidth", m_jobSizeW);
    if(m_jobType != null) valuesChanged.put("CoverPageType", m_jobType);
    if(m_jobTray != null) valuesChanged.put("CoverPageInputTray", m_jobTray);
  }

  /**
   * Enables or disables every control by the check box state. customJPanel itself is not touched
   * here; setStockGui controls its visibility.
   */
  private void guiDependencies()
  {
    boolean yes = yesSCheckBox.isSelected();

    sizeSComboBox.setEnabled(yes);
    traySComboBox.setEnabled(yes);

    traySLabel.setEnabled(yes);
    sizeSLabel.setEnabled(yes);
    typeSLabel.setEnabled(yes);
    typeSComboBox.setEnabled(yes);
    traySLabel.setEnabled(yes);
    traySComboBox.setEnabled(yes);
    sizeHSLabel.setEnabled(yes);
    sizeWSLabel.setEnabled(yes);
    sizeHSTextField.setEnabled(yes);
    sizeWSTextField.setEnabled(yes);

    unitsSLabel.setEnabled(yes);
    LEFButton.setEnabled(yes);
    SEFButton.setEnabled(yes);
  }

  //Component initialization
  private void jbInit() throws Exception
  {
    // Each listener forwards to its handler. Both text fields react to Enter and to focus loss, so
    // either one commits the typed value.
    yesSCheckBox.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        yesSCheckBox_itemStateChanged(e);
      }
    });
    sizeSComboBox.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        sizeSComboBoxItemSelected(e);
      }
    });
    sizeHSTextField.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        sizeHSTextField_actionPerformed(e);
      }
    });
    sizeHSTextField.addFocusListener(new FocusAdapter()
    {
      public void focusLost(FocusEvent e)
      {
        sizeHSTextField_leave(e);
      }

    });
    sizeWSTextField.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        sizeWSTextField_actionPerformed(e);
      }
    });
    sizeWSTextField.addFocusListener(new FocusAdapter()
    {
      public void focusLost(FocusEvent e)
      {
        sizeWSTextField_leave(e);
      }

    });
    LEFButton.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        LEFButton_actionPerformed(e);
      }
    });
    SEFButton.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        SEFButton_actionPerformed(e);
      }
    });

    typeSComboBox.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        typeSComboBoxItemSelected(e);
      }
    });
    
    traySComboBox.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        traySComboBoxItemSelected(e);
      }
    });

    // Null constraints with the absolute bounds from initGui. The size, units and edge controls go
    // into customJPanel rather than the page, so hiding the panel hides them too.
    add(yesSCheckBox, null);
    add(sizeSComboBox, null);
    add(sizeSLabel, null);
    add(typeSComboBox, null);
    add(typeSLabel, null);

    add(traySComboBox, null);
    add(traySLabel, null);
    add(customJPanel, null);
    customJPanel.add(sizeHSLabel, null);
    customJPanel.add(sizeWSLabel, null);
    customJPanel.add(sizeHSTextField, null);
    customJPanel.add(sizeWSTextField, null);
    customJPanel.add(unitsSLabel, null);
    customJPanel.add(LEFButton, null);
    customJPanel.add(SEFButton, null);
  }
}
