/*
 * Builds and drives a Swing panel for the front-cover settings of a print job: whether a cover is
 * printed, its paper size (with custom height, width and leading edge), its media type and tray,
 * and which sides are printed. init fills the combo boxes from the model, and setView and
 * updateView push job values into the widgets. The widget listeners send edits back as key/value
 * Hashtables through fireFeaturePropertyChanged, and the inherited m_loaded flag is cleared while
 * the code itself changes widgets so that item listeners stay silent. The job's main paper, type
 * and tray values are kept beside the cover values and serve as cover defaults while the cover is
 * off or when it is toggled. The static getReportData and fillStockReportData produce the same
 * settings as report rows without needing a panel instance.
 */
package com.obnetia.spire.jobprogrammingapp.feature.allagash;

import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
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

public class FrontCover extends SimpleGuiFeature
{
    /**
     * Icon paths for the SEF and LEF toggle buttons; loadIcons passes each path as both arguments
     * of loadIcon.
     */
    public static final String IMAGE_SEF    = "Images/JTParamsImages/PaperSize/Sef.gif";
    public static final String IMAGE_LEF    = "Images/JTParamsImages/PaperSize/Lef.gif";

    /**
     * True when the height and width fields show millimetres, false for inches. The data values
     * stay in millimetres either way: setSelectedSize converts them for display, and updateHeight
     * and updateWidth convert typed values back. The value stays true until setUnits reads
     * CONFIG_IsMM.
     */
    boolean m_unitsMM = true;
    PaperSizeUtils m_paperSizeUtils;

    /**
     * Last known cover paper size, leading edge, height and width. updateView merges partial
     * updates into these so setSelectedSize always receives a full set, and
     * sizeSComboBoxItemSelected reuses height, width and leading edge when a custom size is
     * picked.
     */
    String m_size = null;
    Integer m_leading = null;
    Float m_sizeH = null;
    Float m_sizeW = null;

    /**
     * The job's own paper values (Paper_Size, LeadingEdge, PaperHeight, PaperWidth). They are
     * shown in the cover widgets while the cover is off, and they are sent as cover values
     * whenever the checkbox is toggled.
     */
    String m_jobSize = null;
    Integer m_jobLeading = null;
    Float m_jobSizeH = null;
    Float m_jobSizeW = null;

    /**
     * Job media type and tray (MediaType, TrayH), used the same way as the job paper values above.
     */
    String m_jobType = null;
    String m_jobTray = null;

    /**
     * Widget value maps from the model, keyed by names such as CoverDuplex or LeadingEdgeSEF. Both
     * stay null until init runs; the printing and LEF/SEF handlers check for null and do nothing
     * before that.
     */
    Hashtable m_modeWidgetsValues = null;
    Hashtable m_leadingWidgets = null;

    SCheckBox yesSCheckBox = new SCheckBox();
    SLabel sizeSLabel = new SLabel();
    SComboBox sizeSComboBox = new SComboBox();
    SLabel typeSLabel = new SLabel();
    SComboBox typeSComboBox = new SComboBox();
    SLabel traySLabel = new SLabel();
    SComboBox traySComboBox = new SComboBox();
    JPanel customJPanel = new JPanel();
    SLabel sizeHSLabel = new SLabel();
    SLabel sizeWSLabel = new SLabel();
    STextField sizeHSTextField = new STextField();
    STextField sizeWSTextField = new STextField();
    SLabel unitsSLabel = new SLabel();
    JToggleButton LEFButton = new JToggleButton();
    JToggleButton SEFButton = new JToggleButton();
    ButtonGroup groupLeading = new ButtonGroup();

    /**
     * Each field gets its own filter because the filter becomes that field's Document, and a
     * shared Document would make both fields show the same text.
     */
    BTextFieldFilter filterH = new BTextFieldFilter('3', 0, Float.MAX_VALUE);
    BTextFieldFilter filterW = new BTextFieldFilter('3', 0, Float.MAX_VALUE);

    SLabel printingSLabel = new SLabel();
    SRadioButton blankSRadioButton = new SRadioButton();
    SRadioButton simplexSRadioButton = new SRadioButton();
    SRadioButton duplexSRadioButton = new SRadioButton();
    /**
     * Fourth member of the printing button group, with no action listener; clearView selects it so
     * that none of the other three stays selected.
     */
    SRadioButton dummySRadioButton = new SRadioButton();
    ButtonGroup group = new ButtonGroup();

    /**
     * Wires listeners and lays out the widgets before any model is present. A failure is only
     * printed, which leaves the panel partly built.
     */
    public FrontCover()
    {
        try
        {
            // jbInit must run first: it adds the components and listeners that initGui then labels
            // and positions.
            jbInit();
            initGui();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Texts come from m_resourceBundle, and each widget is placed by an absolute Rectangle. The
     * custom row uses coordinates relative to customJPanel, which itself sits at y=94 in the outer
     * panel.
     */
    private void initGui()
    {
        setTitleText(m_resourceBundle.getString("Front_cover_options"));
        yesSCheckBox.setText(m_resourceBundle.getString("Print_front_cover"));
        yesSCheckBox.setBounds(new Rectangle(0, 28, 250, 20));
        sizeSLabel.setText(m_resourceBundle.getString("Paper_size_"));
        typeSLabel.setText(m_resourceBundle.getString("Media_type_"));
        traySLabel.setText(m_resourceBundle.getString("Tray_"));
        sizeSLabel.setBounds(new Rectangle(18, 48, 250, 20));
        sizeSComboBox.setBounds(new Rectangle(18, 68, 250, 20));
        // Starts with the stock layout, in which the height/width row is hidden and type and tray
        // sit higher.
        setStockGui(false);
        customJPanel.setBounds(new Rectangle(18, 94, 250, 20));
        customJPanel.setLayout(null);
        customJPanel.setBackground(getBackground());
        sizeHSLabel.setText(m_resourceBundle.getString("H"));
        sizeWSLabel.setText(m_resourceBundle.getString("W"));
        unitsSLabel.setText(m_resourceBundle.getString("mm"));
        LEFButton.setToolTipText(m_resourceBundle.getString("LEF"));
        SEFButton.setToolTipText(m_resourceBundle.getString("SEF"));
        sizeHSLabel.setBounds(new Rectangle(0, 0, 20, 20));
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

        // The document is installed before the text because setDocument swaps in the filter's own
        // content, which would discard text set earlier.
        sizeHSTextField.setDocument(filterH);
        // Initial value shown until setSelectedSize writes the cover's real height and width.
        sizeHSTextField.setText("100.00");

        sizeWSTextField.setDocument(filterW);
        sizeWSTextField.setText("100.00");

        printingSLabel.setText(m_resourceBundle.getString("Cover_printing_"));
        printingSLabel.setBounds(new Rectangle(18, 205, 250, 20));
        blankSRadioButton.setText(m_resourceBundle.getString("NoneP"));
        blankSRadioButton.setBounds(new Rectangle(18, 225, 250, 20));
        simplexSRadioButton.setText(m_resourceBundle.getString("Print_on_front_side"));
        simplexSRadioButton.setBounds(new Rectangle(18, 245, 250, 20));
        duplexSRadioButton.setText(m_resourceBundle.getString("Print_on_both_sides"));
        duplexSRadioButton.setBounds(new Rectangle(18, 265, 250, 20));
        dummySRadioButton.setVisible(true);

        loadIcons();
    }

    /**
     * Loads the SEF and LEF button icons; kept separate from initGui as an overridable step.
     */
    protected void loadIcons()
    {
        loadIcon(IMAGE_SEF,IMAGE_SEF,SEFButton);
        loadIcon(IMAGE_LEF,IMAGE_LEF,LEFButton);
    }

    /**
     * Switches between two layouts. For a custom size the height/width panel is shown and type and
     * tray move 30 pixels down (for example, the type label goes from y=88 to y=118) to make room
     * for it; otherwise the panel is hidden and they move back up.
     */
    protected void setStockGui(boolean custom)
    {
        if (custom == true)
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

    public Vector getFeatureKeyNames()
    {
        // These are the keys this feature reads or reacts to: the eight cover keys, the PaperSizes
        // and Trays option lists, and the job's paper, media type and tray keys that setView and
        // updateView copy into the m_job fields.
        Vector resVector = new Vector();
        resVector.add("FCover");
        resVector.add("FCPaper_Size");
        resVector.add("FCPaperHeight");
        resVector.add("FCPaperWidth");
        resVector.add("FCoverLeadingEdge");
        resVector.add("FCoverType");
        resVector.add("FCoverTray");
        resVector.add("FCoverDuplexMode");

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

    // Report
    public static Vector getReportData(JTModel model, JobData data)
    {
        // Rows are added in this order: front cover Yes/No, then, only when the cover is on, paper
        // size, media type, tray (all from fillStockReportData) and cover printing. Any exception,
        // such as FCover being absent or not a Boolean, is swallowed and the rows collected so far
        // are returned.
        Vector resVector = new Vector();
        try
        {
            boolean value = ((Boolean)data.getCurrentValue("FCover")).booleanValue();
            ReportData reportData = new ReportData(m_resourceBundle.getString("Front_cover"), 3);

            if(value == true)
            {
                reportData.setValue(m_resourceBundle.getString("Yes"));
                resVector.addElement(reportData);

                fillStockReportData(resVector,model,data);
                Object modeValue = data.getCurrentValue("FCoverDuplexMode");
                // The cover printing row is always added when the cover is on, but its value stays
                // unset if the mode or the CoverMethod map is null. The matching mirrors
                // setCoverPrinting: duplex is tested first, then simplex, and any other value
                // reads as none.
                reportData = new ReportData(m_resourceBundle.getString("Cover_printing"), 0);

                Hashtable modeWidgetsValues = model.getWidgetsValues("CoverMethod");
                if(modeValue!=null && modeWidgetsValues != null)
                {
                    if(modeValue.equals(modeWidgetsValues.get("CoverDuplex")))
                    {
                        reportData.setValue(m_resourceBundle.getString("Print_on_both_sides"));
                    }
                    else
                    {
                        if(modeValue.equals(modeWidgetsValues.get("CoverSimplex")))
                        {
                            reportData.setValue(m_resourceBundle.getString("Print_on_front_side"));
                        }
                        else
                        {
                            reportData.setValue(m_resourceBundle.getString("NoneP"));
                        }
                    }
                }
                resVector.addElement(reportData);
            }
            else
            {
                reportData.setValue(m_resourceBundle.getString("No"));
                resVector.addElement(reportData);
            }
        }
        catch (Exception e)
        {

        }
        return resVector;
    }

    /**
     * Appends the paper size, media type and tray rows. Each row is added even when no match is
     * found, and in that case its value stays unset. Errors during the tray lookup are swallowed
     * so the tray row is still appended.
     */
    protected static void fillStockReportData(Vector resVector, JTModel model, JobData data)
    {
        PaperSizeUtils paperSizeUtils = model.getPaperSizeUtils();

        String size = (String)data.getCurrentValue("FCPaper_Size");
        Integer leading = (Integer)data.getCurrentValue("FCoverLeadingEdge");
        Float sizeH = (Float)data.getCurrentValue("FCPaperHeight");
        Float sizeW = (Float)data.getCurrentValue("FCPaperWidth");
        // The display text depends on both the size name and the leading edge, so the same size
        // can read differently for SEF and LEF.
        String valueStr = paperSizeUtils.findSizeDispaly(size,leading);

        ReportData reportData = new ReportData(m_resourceBundle.getString("Paper_size"), valueStr, 0);
        resVector.addElement(reportData);

        reportData = new ReportData(m_resourceBundle.getString("Media_type"), 0);
        Object typeValue = data.getCurrentValue("FCoverType");
        WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
        Vector typeWidgets = widgetsUtils.getWidgetsInfo("MediaType");

        // Media type is matched on the public m_jtValue field of each WidgetInfo, and the first
        // match wins.
        for (int i=0;i<typeWidgets.size();i++)
        {
            if (((WidgetInfo)typeWidgets.elementAt(i)).m_jtValue.equals(typeValue))
            {
                reportData.setValue(typeWidgets.elementAt(i).toString());
                break;
            }
        }
        resVector.addElement(reportData);

        reportData = new ReportData(m_resourceBundle.getString("Tray"), 0);
        try
        {
            ValueList valueList = model.getOptionalValues("Trays");
            String tray = (String)data.getCurrentValue("FCoverTray");
            // Nothing is matched when either the tray list or the cover tray is null. Otherwise
            // the list is rewound to its start and walked until nextValue returns null, comparing
            // each TrayInfo's JT value with the cover tray.
            if (valueList != null && tray != null)
            {
                valueList.rewind();
                Object value = valueList.nextValue();
                while (value != null)
                {
                    TrayInfo item = (TrayInfo)value;
                    if (item.getJTValue() != null && item.getJTValue().equals(tray))
                    {
                        reportData.setValue(item.toString());
                        break;
                    }
                    value = valueList.nextValue();
                }
            }
        }
        catch (Exception e) {}
        resVector.addElement(reportData);
    }

    public String getTitle()
    {
        return m_resourceBundle.getString("Front_cover");
    }

    protected void setGuiTestablityNames()
    {
        // Gives each widget a component name taken from JobProgrammingIDsDefs.
        yesSCheckBox.setName(JobProgrammingIDsDefs.yesCheckBox_FrontCover.getID());
        sizeSComboBox.setName(JobProgrammingIDsDefs.sizeComboBox_FrontCover.getID());
        typeSComboBox.setName(JobProgrammingIDsDefs.typeComboBox_FrontCover.getID());
        traySComboBox.setName(JobProgrammingIDsDefs.trayComboBox_FrontCover.getID());
        sizeHSTextField.setName(JobProgrammingIDsDefs.sizeHTextField_FrontCover.getID());
        sizeWSTextField.setName(JobProgrammingIDsDefs.sizeWTextField_FrontCover.getID());
        LEFButton.setName(JobProgrammingIDsDefs.LEFButton_FrontCover.getID());
        SEFButton.setName(JobProgrammingIDsDefs.SEFButton_FrontCover.getID());
        blankSRadioButton.setName(JobProgrammingIDsDefs.SEFButton_FrontCover.getID());
        simplexSRadioButton.setName(JobProgrammingIDsDefs.SEFButton_FrontCover.getID());
        duplexSRadioButton.setName(JobProgrammingIDsDefs.SEFButton_FrontCover.getID());
    }

    public void init(JTModel model)
    {
        // This must run before setView or updateView, because it sets m_paperSizeUtils and the
        // leading-edge and mode maps that setSelectedSize, setCoverPrinting and the event handlers
        // read. m_loaded is false while the combos are refilled, so their selection events are not
        // sent as user changes.
        m_loaded = false;

        // Paper size
        m_paperSizeUtils = model.getPaperSizeUtils();
        PaperSizeInfo[] sortedCollection = m_paperSizeUtils.getSortedPaperSizeInfoValues();
        setPaperSizeValues(sortedCollection);

        // Tray
        ValueList valueList = model.getOptionalValues("Trays");
        setComboboxValues(valueList,traySComboBox);

        // Maps from widget names (CoverDuplex, CoverSimplex, CoverBlank, LeadingEdgeSEF,
        // LeadingEdgeLEF) to the values stored in the job.
        m_modeWidgetsValues = model.getWidgetsValues("CoverMethod");
        m_leadingWidgets = model.getWidgetsValues("LeadingEdge");

        WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
        Vector typeWidgets = widgetsUtils.getWidgetsInfo("MediaType");
        setComboboxValues(typeWidgets,typeSComboBox);

        m_loaded = true;
    }

    /**
     * Replaces all items with the given WidgetInfo entries. A null vector leaves the combo empty,
     * and unlike the ValueList overload, the previous selection is not restored.
     */
    protected void setComboboxValues(Vector widgetInfoCollection, SComboBox combobox)
    {
        combobox.removeAllItems();
        if(widgetInfoCollection != null)
        {
            for(int i=0;i<widgetInfoCollection.size();i++)
            {
                combobox.addItem((WidgetInfo)widgetInfoCollection.elementAt(i));
            }
        }
    }

    /**
     * The old selection is kept across a refill. An empty array leaves the current items
     * untouched, null entries are skipped, and the saved item is selected again afterwards.
     */
    protected void setPaperSizeValues(PaperSizeInfo[] sortedCollection)
    {
        if(sortedCollection != null)
        {
            Object selectedItem = sizeSComboBox.getSelectedItem();      // save current selectedItem
            try
            {
                if (sortedCollection.length > 0)
                {
                    sizeSComboBox.removeAllItems();
                    if(sortedCollection != null)
                    {
                        for(int i=0; i<sortedCollection.length;i++)
                        {
                            if(sortedCollection[i] != null)
                            {
                                sizeSComboBox.addItem(sortedCollection[i]);
                            }
                        }
                    }
                }
                if (selectedItem != null)
                {
                    sizeSComboBox.setSelectedItem(selectedItem); // selectedItem == null if no items in combobox
                }
            }
            catch(Exception e) {} // just in case there is no user's selection
        }
    }

    /**
     * With a null list the combo keeps its items. Otherwise it is cleared, refilled in list order
     * from a rewound list, and the previously selected object is selected again. Any error in
     * between is swallowed.
     */
    protected void setComboboxValues(ValueList valueList , SComboBox comboBox)
    {
        Object selectedItem = comboBox.getSelectedItem();       // save current selectedItem
        try
        {
            if (valueList != null)
            {
                comboBox.removeAllItems();
                valueList.rewind();
                Object value = valueList.nextValue();
                while (value != null)
                {
                    comboBox.addItem(value);
                    value = valueList.nextValue();
                }
                if (selectedItem != null)
                {
                    comboBox.setSelectedItem(selectedItem); // selectedItem == null if no items in combobox
                }
            }
        }
        catch(Exception e) {} // just in case there is no user's selection
    }


    // optional values
    public void updateOptionalValues(Hashtable optionalValues)
    {
        // Only the PaperSizes and Trays entries matter. For PaperSizes, the sorted sizes are read
        // again from m_paperSizeUtils rather than from the Hashtable value; for Trays, the passed
        // ValueList is used. Both refills keep the earlier selection, and m_loaded stays false so
        // they send no changes.
        m_loaded = false;
        if(optionalValues != null)
        {
            if (optionalValues.containsKey("PaperSizes") == true)
            {
                PaperSizeInfo[] sortedCollection = m_paperSizeUtils.getSortedPaperSizeInfoValues();
                setPaperSizeValues(sortedCollection);
            }
            if (optionalValues.containsKey("Trays") == true)
            {
                ValueList valueList = (ValueList)optionalValues.get("Trays");
                setComboboxValues(valueList,traySComboBox);
            }
        }
        m_loaded = true;
    }

    // Status Bar
    public int getStatus(JobData data, String keyName, Vector missingValues)
    {
        // Returns 1 only when the cover is on, keyName is Trays, and the cover tray is not among
        // the tray combo's items. Every other case returns 0, including any exception.
        int res = 0;
        try
        {
            boolean yes = ((Boolean)data.getCurrentValue("FCover")).booleanValue();
            if(yes== true)
            {
                if("Trays".equals(keyName) == true)
                {
                    if(isTrayResourceExist(data, missingValues) == false)
                    {
                        res = 1;
                    }
                }
            }
        }
        catch(Exception e)
        {}
        return res;
    }

    public int getStatus(JobData data)
    {
        // Reads the widgets rather than the data. Only when it is called with null data, the cover
        // is checked, and the custom row is visible does an empty height or width field give 1.
        int res = 0;
        if(data==null && yesSCheckBox.isSelected() == true)
        {
            if (customJPanel.isVisible() == true && sizeHSTextField.getText().length() == 0)
            {
                res = 1;
            }
            else
            {
                if (customJPanel.isVisible() == true && sizeWSTextField.getText().length() == 0)
                {
                    res = 1;
                }
            }
        }
        return res;
    }

    // resources management
    protected boolean isTrayResourceExist(JobData data, Vector missingValues)
    {
        // The tray is looked up in traySComboBox, not in the job's tray list, so init or
        // updateOptionalValues must already have filled the combo. A null tray never matches, so
        // it is reported as missing and null is appended to missingValues.
        boolean exist = true;
        try
        {
            String value = (String)data.getCurrentValue("FCoverTray");
            int index = findSelectedTray(value);
            if (index < 0)
            {
                if(missingValues != null)
                {
                    missingValues.addElement(value);
                }
                exist = false;
            }
        }
        catch (Exception e) {}
        return exist;
    }

    public void setFocusNonValidItem()
    {
        // Focuses the first control that needs input, in this order: size placeholder, tray
        // placeholder, empty height, empty width. The last two are checked only while the custom
        // row is visible.
        if(m_selectSTR.equals(sizeSComboBox.getSelectedItem()))
        {
            sizeSComboBox.requestFocus();
        }
        else
        {
            if (m_selectSTR.equals(traySComboBox.getSelectedItem()))
            {
                traySComboBox.requestFocus();
            }
            else
            {
                if (customJPanel.isVisible() == true && sizeHSTextField.getText().length() == 0)
                {
                    sizeHSTextField.requestFocus();
                }
                else
                {
                    if (customJPanel.isVisible() == true && sizeWSTextField.getText().length() == 0)
                    {
                        sizeWSTextField.requestFocus();
                    }
                }
            }
        }
    }

    // gui
    public String setView(JobData data)
    {
        // Performs a full refresh from job data. Units are set first because setSelectedSize
        // formats height and width in the current units. The job's own values are read after the
        // cover values so that setGuiDefaults can overwrite the cover widgets when the cover is
        // off. An exception stops the reading midway, but guiDependencies and m_loaded = true
        // still run.
        String res = "";
        m_loaded = false;
        try
        {
            if (data != null)
            {
                Boolean mmValue = (Boolean)data.getCurrentValue("CONFIG_IsMM");
                setUnits(mmValue);
                yesSCheckBox.setSelected(((Boolean)data.getCurrentValue("FCover")).booleanValue());
                m_size = (String)data.getCurrentValue("FCPaper_Size");
                m_leading =(Integer)data.getCurrentValue("FCoverLeadingEdge");
                m_sizeH = (Float)data.getCurrentValue("FCPaperHeight");
                m_sizeW = (Float)data.getCurrentValue("FCPaperWidth");
                setSelectedSize(m_size,m_leading,m_sizeH,m_sizeW);

                Object typeValue = data.getCurrentValue("FCoverType");
                setSelectedType(typeValue);

                String value=(String)data.getCurrentValue("FCoverTray");
                // A null tray leaves the tray combo unchanged.
                if (value !=null)
                    setSelectedTray(value);

                Object modeValue = data.getCurrentValue("FCoverDuplexMode");
                setCoverPrinting(modeValue);
                res = getDisplay(yesSCheckBox.isSelected());

                m_jobSize = (String)data.getCurrentValue("Paper_Size");
                m_jobLeading =(Integer)data.getCurrentValue("LeadingEdge");
                m_jobSizeH = (Float)data.getCurrentValue("PaperHeight");
                m_jobSizeW = (Float)data.getCurrentValue("PaperWidth");

                m_jobType = (String)data.getCurrentValue("MediaType");
                m_jobTray = (String)data.getCurrentValue("TrayH");

                setGuiDefaults();
            }
        }
        catch(Exception e) {}

        guiDependencies();
        m_loaded = true;
        return res;
    }

    protected void setUnits(Boolean mmValue)
    {
        // A null flag falls back to millimetres. Only the label and m_unitsMM change here; the
        // field texts are reformatted on the next setSelectedSize call.
        if (mmValue != null)
        {
            m_unitsMM=mmValue.booleanValue();
        }
        else
        {
            m_unitsMM=true;
        }

        if (m_unitsMM == true)
            unitsSLabel.setText(m_resourceBundle.getString("mm"));
        else
            unitsSLabel.setText(m_resourceBundle.getString("in"));
    }

    protected void setCoverPrinting(Object modeValue)
    {
        // The mode is matched against the CoverMethod values: CoverDuplex first, then
        // CoverSimplex. Any other value, including CoverBlank, selects the blank button. A null
        // mode or a missing map leaves all three buttons as they are.
        if(modeValue!=null && m_modeWidgetsValues != null)
        {
            if(modeValue.equals(m_modeWidgetsValues.get("CoverDuplex")))
            {
                duplexSRadioButton.setSelected(true);
            }
            else
            {
                if(modeValue.equals(m_modeWidgetsValues.get("CoverSimplex")))
                {
                    simplexSRadioButton.setSelected(true);
                }
                else
                {
                    blankSRadioButton.setSelected(true);
                }
            }
        }
    }

    public String updateView(Hashtable currentValues)
    {
        // Applies only the keys present in the Hashtable. The four size keys are merged into
        // m_size, m_leading, m_sizeH and m_sizeW, and then applied once. For example, if only
        // FCPaperHeight arrives, setSelectedSize runs with the new height plus the earlier size,
        // leading edge and width.
        String res = "";
        m_loaded = false;
        try
        {
            if (currentValues != null)
            {
                if (currentValues.containsKey("FCover") == true)
                {
                    yesSCheckBox.setSelected(((Boolean)currentValues.get("FCover")).booleanValue());
                }

                boolean sizeChange = false;
                if (currentValues.containsKey("FCPaper_Size") == true)
                {
                    m_size = (String)currentValues.get("FCPaper_Size");
                    sizeChange = true;
                }
                if (currentValues.containsKey("FCoverLeadingEdge") == true)
                {
                    m_leading = (Integer)currentValues.get("FCoverLeadingEdge");
                    sizeChange = true;
                }
                if (currentValues.containsKey("FCPaperHeight") == true)
                {
                    m_sizeH = (Float)currentValues.get("FCPaperHeight");
                    sizeChange = true;
                }
                if (currentValues.containsKey("FCPaperWidth") == true)
                {
                    m_sizeW = (Float)currentValues.get("FCPaperWidth");
                    sizeChange = true;
                }
                if (sizeChange)
                {
                    setSelectedSize(m_size,m_leading,m_sizeH,m_sizeW);
                }

                if (currentValues.containsKey("FCoverType") == true)
                {
                    Object typeValue = currentValues.get("FCoverType");
                    setSelectedType(typeValue);
                }

                if (currentValues.containsKey("FCoverTray") == true)
                {
                    String value=(String)currentValues.get("FCoverTray");
                    setSelectedTray(value);
                }

                if (currentValues.containsKey("FCoverDuplexMode") == true)
                {
                    Object modeValue = currentValues.get("FCoverDuplexMode");
                    setCoverPrinting(modeValue);
                }

                if (currentValues.containsKey("Paper_Size") == true)
                {
                    m_jobSize = (String)currentValues.get("Paper_Size");
                }
                if (currentValues.containsKey("LeadingEdge") == true)
                {
                    m_jobLeading = (Integer)currentValues.get("LeadingEdge");
                }
                if (currentValues.containsKey("PaperHeight") == true)
                {
                    m_jobSizeH = (Float)currentValues.get("PaperHeight");
                }
                if (currentValues.containsKey("PaperWidth") == true)
                {
                    m_jobSizeW = (Float)currentValues.get("PaperWidth");
                }
                if (currentValues.containsKey("MediaType") == true)
                {
                    m_jobType = (String)currentValues.get("MediaType");
                }
                if (currentValues.containsKey("TrayH") == true)
                {
                    m_jobTray = (String)currentValues.get("TrayH");
                }

                setGuiDefaults();
            }
            // Computed from the checkbox's current state even when currentValues is null.
            res = getDisplay(yesSCheckBox.isSelected());
        }
        catch(Exception e) {}
        guiDependencies();
        m_loaded = true;
        return res;
    }

    public String getValue(JobData data)
    {
        String res = "";
        try
        {
            if (data != null)
            {
                boolean value = ((Boolean)data.getCurrentValue("FCover")).booleanValue();
                res = getDisplay(value);
            }
        }
        catch(Exception e) {}

        return res;
    }

    /**
     * Maps the flag to the localized Yes or No text.
     */
    protected String getDisplay(boolean admin)
    {
        String res = null;
        if(admin == true)
        {
            res = m_resourceBundle.getString("Yes");
        }
        else
        {
            res = m_resourceBundle.getString("No");
        }
        return res;
    }

    public void clearView()
    {
        // Selecting dummySRadioButton through the group clears blank, simplex and duplex, since a
        // ButtonGroup keeps at most one button selected.
        group.setSelected(dummySRadioButton.getModel(),true);
    }

    // actions
    protected void setGuiDefaults()
    {
        // While the cover is off, the cover widgets show the job's own paper size, type and tray,
        // so turning the cover on starts from the job's settings. This is called only from setView
        // and updateView, where m_loaded is false, so these selections fire nothing.
        if (yesSCheckBox.isSelected() == false)
        {
            setSelectedSize(m_jobSize,m_jobLeading,m_jobSizeH,m_jobSizeW);
            setSelectedType(m_jobType);
            setSelectedTray(m_jobTray);
        }
    }

    // how to set item from combobox
    protected String setSelectedSize(String size,Integer leading,Float sizeH,Float sizeW)
    {
        // Does nothing and returns an empty string unless all four values are non-null. Otherwise
        // it switches the layout for a custom or stock size, selects the first combo item that
        // matches, and returns that item's text. If no item matches, the combo selection stays and
        // "" is returned. Height, width and the LEF/SEF buttons are set in either case.
        String value = "";
        if(size != null && leading != null && sizeH != null && sizeW != null)
        {
            boolean custom = m_paperSizeUtils.isCustomSize(size);
            setStockGui(custom);

            for (int i=0; i<sizeSComboBox.getItemCount(); i++)
            {
                PaperSizeInfo item = (PaperSizeInfo) sizeSComboBox.getItemAt(i);
                String itemPPDValue = item.getPaper_Size();
                int itemLeading = item.getLeadingEdge();

                if((itemPPDValue != null && itemPPDValue.equals(size) == true))
                {
                    // custom: select the first size found without considering leading
                    // non-custom: the item matches when both edges are SEF or both are not SEF
                    int leadingValue = leading.intValue();
                    // Example: if LeadingEdgeSEF maps to 1 and leading is 2, an item with leading
                    // 1 is skipped but an item with leading 3 matches, because only the SEF versus
                    // non-SEF distinction counts.
                    int sesLeading = ((Integer)m_leadingWidgets.get("LeadingEdgeSEF")).intValue();
                    if( (custom == true) ||
                        (itemLeading == sesLeading && leadingValue == sesLeading)  ||
                        (itemLeading != sesLeading && leadingValue != sesLeading ))
                    {
                        sizeSComboBox.setSelectedIndex(i);
                        value = item.toString();
                        break;
                    }
                }
            }

            // Stored values are in millimetres. In inch mode each one is converted with
            // Utils.mmToInches and shown through Float.toString.
            if (m_unitsMM==true)
            {
                sizeHSTextField.setText(sizeH.toString());
                sizeWSTextField.setText(sizeW.toString());
            }
            else
            {
                double inVal = Utils.mmToInches(sizeH.floatValue(), 4);
                Float sizeValue = new Float(inVal);
                sizeHSTextField.setText(sizeValue.toString());
                inVal = Utils.mmToInches(sizeW.floatValue(), 4);
                sizeValue = new Float(inVal);
                sizeWSTextField.setText(sizeValue.toString());
            }
            // Any leading value other than the SEF one is shown as LEF.
            int leadingValue = leading.intValue();
            int sefLeading = ((Integer)m_leadingWidgets.get("LeadingEdgeSEF")).intValue();
            if(leadingValue == sefLeading)
            {
                SEFButton.setSelected(true);
            }
            else
            {
                LEFButton.setSelected(true);
            }

        }
        return value;
    }

    protected void setSelectedType(Object typeValue)
    {
        // Matches typeValue against WidgetInfo.getValue(). With a null value or no match, the
        // current selection stays.
        if (typeValue != null)
        {
            for (int i=0; i<typeSComboBox.getItemCount(); i++)
            {
                WidgetInfo item = (WidgetInfo) typeSComboBox.getItemAt(i);
                if (typeValue.equals(item.getValue()))
                {
                    typeSComboBox.setSelectedIndex(i);
                    break;
                }
            }
        }
    }

    protected void setSelectedTray(String tray)
    {
        // A tray that is not in the list shows the m_selectSTR placeholder instead. The
        // placeholder is removed first so that it appears only once, at the end, and is then
        // selected. traySComboBoxItemSelected removes it again when a real tray is picked.
        int index = findSelectedTray(tray);
        if (index>-1)
        {
            traySComboBox.setSelectedIndex(index);
        }
        else
        {
            traySComboBox.removeItem(m_selectSTR);
            traySComboBox.addItem(m_selectSTR);
            traySComboBox.setSelectedItem(m_selectSTR);
        }
    }

    protected int findSelectedTray(String tray)
    {
        // Returns the index of the first item whose JT value equals tray, or -1. The placeholder
        // is skipped by identity before each item is cast to TrayInfo.
        int index = -1;
        for (int i=0; i<traySComboBox.getItemCount(); i++)
        {
            Object current = traySComboBox.getItemAt(i);
            if (current != m_selectSTR)
            {
                TrayInfo item = (TrayInfo) traySComboBox.getItemAt(i);
                String itemJTValue = item.getJTValue();
                if (itemJTValue!=null && itemJTValue.equals(tray))
                {
                    index=i;
                    break;
                }
            }
        }
        return index;
    }


    /**
     * reads sizeHSTextField and fires a change if needed
     */
    protected void updateHeight()
    {
        // An empty field is ignored. In inch mode the typed number is converted to millimetres
        // before it is compared with m_sizeH. A change is fired only when the value differs, so
        // pressing Enter and then leaving the field sends it once. For example, typing 1 in inch
        // mode stores the inchesToMm result rather than 1.
        if (sizeHSTextField.getText().length() > 0)
        {
            Float value = new Float(sizeHSTextField.getText());
            if(m_unitsMM==false)
            {
                double inVal = Utils.inchesToMm(value.floatValue(), 4);
                value = new Float(inVal);
            }
            if(!value.equals(m_sizeH))
            {
                m_sizeH = value;
                Hashtable valuesChanged = new Hashtable();
                valuesChanged.put("FCPaperHeight", value);
                fireFeaturePropertyChanged(valuesChanged);
            }
        }

    }

    /* Paper Size Gui */
    void sizeHSTextField_actionPerformed(ActionEvent e)
    {
        // Enter and focus loss both lead here.
        updateHeight();
    }

    void sizeHSTextField_leave(FocusEvent e)
    {
        updateHeight();
    }

    /**
     * reads sizeWSTextField and fires a change if needed
     */
    protected void updateWidth()
    {
        // Same steps as updateHeight, applied to the width, m_sizeW and FCPaperWidth.
        if (sizeWSTextField.getText().length() > 0)
        {
            Float value = new Float(sizeWSTextField.getText());
            if(m_unitsMM==false)
            {
                double inVal = Utils.inchesToMm(value.floatValue(), 4);
                value = new Float(inVal);
            }
            if(!value.equals(m_sizeW))
            {
                m_sizeW = value;
                Hashtable valuesChanged = new Hashtable();
                valuesChanged.put("FCPaperWidth", value);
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

    void LEFButton_actionPerformed(ActionEvent e)
    {
        // Sends the LeadingEdgeLEF widget value as FCoverLeadingEdge. No m_loaded check is needed
        // because setSelected in setSelectedSize does not fire action events.
        if (LEFButton.isSelected())
        {
            if (m_leadingWidgets != null)
            {
                Hashtable valuesChanged = new Hashtable();
                valuesChanged.put("FCoverLeadingEdge", m_leadingWidgets.get("LeadingEdgeLEF"));
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }

    void SEFButton_actionPerformed(ActionEvent e)
    {
        // Sends the LeadingEdgeSEF widget value; groupLeading deselects LEF at the same time.
        if (SEFButton.isSelected())
        {
            if (m_leadingWidgets != null)
            {
                Hashtable valuesChanged = new Hashtable();
                valuesChanged.put("FCoverLeadingEdge", m_leadingWidgets.get("LeadingEdgeSEF"));
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }

    void typeSComboBoxItemSelected(ItemEvent e)
    {
        // m_loaded filters out selections made by init, setView and updateView. Only the SELECTED
        // half of a change is handled, since the combo also sends DESELECTED for the previous
        // item.
        if(m_loaded == true && e.getStateChange() == ItemEvent.SELECTED)
        {
            WidgetInfo info = (WidgetInfo)e.getItem();
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("FCoverType", info.getValue());
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    void traySComboBoxItemSelected(ItemEvent e)
    {
        // Choosing a real tray removes the m_selectSTR placeholder. A tray with a null JT value
        // still fires, but with an empty Hashtable.
        if(m_loaded == true && e.getStateChange() == ItemEvent.SELECTED)
        {
            traySComboBox.removeItem(m_selectSTR);

            TrayInfo item = (TrayInfo)e.getItem();
            Hashtable valuesChanged = new Hashtable();
            String itemJTValue = item.getJTValue();
            if(itemJTValue != null)
            {
                valuesChanged.put("FCoverTray", itemJTValue);
            }
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    void sizeSComboBoxItemSelected(ItemEvent e)
    {
        // A stock size sends the item's own name, leading edge, height and width. For a custom
        // size, the typed height and width (m_sizeH, m_sizeW) are kept instead, and the leading
        // edge becomes the LEF or SEF widget value depending on whether m_leading equals the SEF
        // value. Null values are left out of the Hashtable.
        if(m_loaded == true && e.getStateChange() == ItemEvent.SELECTED)
        {
            Hashtable valuesChanged = new Hashtable();
            PaperSizeInfo item = (PaperSizeInfo)e.getItem();
            String size = item.getPaper_Size();
            Integer leading = item.getLeadingEdge();
            Float sizeH = item.getPaperHeight();
            Float sizeW = item.getPaperWidth();

            if (m_paperSizeUtils.isCustomSize(size))
            {
                sizeH = m_sizeH;
                sizeW = m_sizeW;
                int leadingValue = m_leading.intValue();
                int sesLeading = ((Integer)m_leadingWidgets.get("LeadingEdgeSEF")).intValue();
                if (leadingValue!=sesLeading)
                {
                    leading = (Integer)m_leadingWidgets.get("LeadingEdgeLEF");
                }
                else
                {
                    leading = (Integer)m_leadingWidgets.get("LeadingEdgeSEF");
                }
            }

            if(size != null)
            {
                valuesChanged.put("FCPaper_Size", size);
            }
            if(leading != null)
            {
                valuesChanged.put("FCoverLeadingEdge", leading);
            }

            if(sizeH != null)
            {
                valuesChanged.put("FCPaperHeight", sizeH);
            }
            if(sizeW != null)
            {
                valuesChanged.put("FCPaperWidth", sizeW);
            }

            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /* Cover Front Gui */
    void yesSCheckBox_itemStateChanged(ItemEvent e)
    {
        // Runs before the m_loaded check, so the enabled state follows the checkbox even when
        // setView or updateView changes it. When the user toggles the box, FCover is sent together
        // with the job defaults from updateDefaults, so the cover size, type and tray restart from
        // the job's values whether the cover is turned on or off.
        guiDependencies();
        if(m_loaded == true)
        {
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("FCover", new Boolean(yesSCheckBox.isSelected()));

            updateDefaults(valuesChanged);

            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    protected void updateDefaults(Hashtable valuesChanged)
    {
        // Copies each non-null job value into its cover key: Paper_Size to FCPaper_Size,
        // LeadingEdge to FCoverLeadingEdge, PaperHeight and PaperWidth to FCPaperHeight and
        // FCPaperWidth, MediaType to FCoverType and TrayH to FCoverTray.
        if(m_jobSize != null) valuesChanged.put("FCPaper_Size", m_jobSize);
        if(m_jobLeading != null) valuesChanged.put("FCoverLeadingEdge", m_jobLeading);
        if(m_jobSizeH != null) valuesChanged.put("FCPaperHeight", m_jobSizeH);
        if(m_jobSizeW != null) valuesChanged.put("FCPaperWidth", m_jobSizeW);
        if(m_jobType != null) valuesChanged.put("FCoverType", m_jobType);
        if(m_jobTray != null) valuesChanged.put("FCoverTray", m_jobTray);
    }

    void blankSRadioButton_actionPerformed(ActionEvent e)
    {
        // Each printing button sends its CoverMethod value (CoverBlank, CoverSimplex or
        // CoverDuplex) as FCoverDuplexMode. Action events come from clicks, not from
        // setCoverPrinting or clearView, so those calls fire nothing.
        if (blankSRadioButton.isSelected())
        {
            if(m_modeWidgetsValues != null)
            {
                Hashtable valuesChanged = new Hashtable();
                valuesChanged.put("FCoverDuplexMode", m_modeWidgetsValues.get("CoverBlank"));
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }

    void simplexSRadioButton_actionPerformed(ActionEvent e)
    {
        if (simplexSRadioButton.isSelected())
        {
            if(m_modeWidgetsValues != null)
            {
                Hashtable valuesChanged = new Hashtable();
                valuesChanged.put("FCoverDuplexMode", m_modeWidgetsValues.get("CoverSimplex"));
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }

    void duplexSRadioButton_actionPerformed(ActionEvent e)
    {
        if (duplexSRadioButton.isSelected())
        {
            if(m_modeWidgetsValues != null)
            {
                Hashtable valuesChanged = new Hashtable();
                valuesChanged.put("FCoverDuplexMode", m_modeWidgetsValues.get("CoverDuplex"));
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }

    private void guiDependencies()
    {
        // Each control listed here follows the checkbox state, so the size, type, tray, custom row
        // and printing choices can only be edited while the cover is on.
        boolean yes = yesSCheckBox.isSelected();

        sizeSComboBox.setEnabled(yes);
        traySComboBox.setEnabled(yes);
        blankSRadioButton.setEnabled(yes);
        simplexSRadioButton.setEnabled(yes);
        duplexSRadioButton.setEnabled(yes);

        printingSLabel.setEnabled(yes);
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

    private void jbInit() throws Exception
    {
        // Each listener only forwards to a named handler method, so behaviour lives in those
        // methods.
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

        // Both Enter (action event) and focus loss commit the height, and updateHeight's equality
        // check keeps this from firing twice.
        sizeHSTextField.addActionListener(new ActionListener()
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

        sizeWSTextField.addActionListener(new ActionListener()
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

        LEFButton.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                LEFButton_actionPerformed(e);
            }
        });
        SEFButton.addActionListener(new ActionListener()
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
        blankSRadioButton.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                blankSRadioButton_actionPerformed(e);
            }
        });
        simplexSRadioButton.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                simplexSRadioButton_actionPerformed(e);
            }
        });
        duplexSRadioButton.addActionListener(new ActionListener()
        {


            public void actionPerformed(ActionEvent e)
            {
                duplexSRadioButton_actionPerformed(e);
            }
        });

        // group buttons
        group.add(dummySRadioButton);
        // The dummy button is in the same group so that clearView can deselect the other three
        // through it.
        group.add(blankSRadioButton);
        group.add(simplexSRadioButton);
        group.add(duplexSRadioButton);

        // add components
        add(yesSCheckBox, null);
        add(sizeSComboBox, null);
        add(sizeSLabel, null);
        add(typeSComboBox, null);
        add(typeSLabel, null);
        add(traySComboBox, null);
        add(traySLabel, null);
        add(printingSLabel, null);
        add(blankSRadioButton, null);
        add(simplexSRadioButton, null);
        add(duplexSRadioButton, null);
        add(dummySRadioButton, null);
        // Height, width, units and the LEF/SEF buttons live inside customJPanel, so setStockGui
        // can show or hide them together.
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
