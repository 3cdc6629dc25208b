/*
 * Builds a Swing panel where a job's media type is chosen and, when that type is the model's
 * transparency value, an interleave blank sheet can be added with its own paper size, orientation,
 * custom height and width, media type and tray. init(model) fills the combo boxes from the model
 * and must run before setView, because setUnits, setSelectedSize and updateDefaults read
 * m_paperSizeUtils and m_leadingWidgets. setView and updateView copy job values into the widgets
 * while m_loaded is false, so the item listeners ignore the selection events those copies raise.
 * User edits reach the listeners wired in jbInit, which put changed job keys into a Hashtable and
 * pass it to fireFeaturePropertyChanged. guiDependencies then enables or disables the blank-sheet
 * widgets. The static getReportData builds report rows from job data without a panel instance.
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

/**
 * Every edit that changes job data leaves through fireFeaturePropertyChanged as a map of job key
 * to new value. Incoming data arrives through setView, updateView and updateOptionalValues.
 */
public class PaperType extends SimpleGuiFeature {
    SLabel typeValueSLabel = new SLabel();
    SComboBox typeValueSComboBox = new SComboBox();
    SCheckBox yesInterleaveSCheckBox = new SCheckBox();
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
    /**
     * The two orientation toggles go into groupLeading in initGui, so selecting one deselects the
     * other.
     */
    JToggleButton LEFButton = new JToggleButton();
    JToggleButton SEFButton = new JToggleButton();
    ButtonGroup groupLeading = new ButtonGroup();
    /**
     * These filters become the documents of the height and width fields in initGui.
     */
    BTextFieldFilter filterH = new BTextFieldFilter('3', 0.0, Float.MAX_VALUE);
    BTextFieldFilter filterW = new BTextFieldFilter('3', 0.0, Float.MAX_VALUE);
    /**
     * Set by setUnits. When false, the size fields show inches while the cached and sent sizes
     * stay in millimetres.
     */
    boolean m_unitsMM = true;
    /**
     * These are the blank sheet's last known size name, leading-edge code and custom height and
     * width. Height and width are in millimetres. updateView merges partial updates into them.
     * sizeSComboBoxItemSelected reuses them when a custom size is picked.
     */
    String m_size = null;
    Integer m_leading = null;
    Float m_sizeH = null;
    Float m_sizeW = null;
    /**
     * setUnits fills these from the default paper size for the unit system. setGuiDefaults and
     * updateDefaults read them, so they stay null until setUnits has run.
     */
    String m_defaultSize = null;
    Integer m_jobLeading = null;
    Float m_defaultSizeH = null;
    Float m_defaultSizeW = null;
    /**
     * init replaces these with the model's undefined media type and the first tray. They stay ""
     * when the model supplies neither.
     */
    String m_defaultType = "";
    String m_defaultTray = "";
    /**
     * Set by init from the model's "LeadingEdge" widgets. The code reads the Integer codes under
     * "LeadingEdgeSEF" and "LeadingEdgeLEF" and unboxes the SEF entry without a null check, so
     * init must run before any size is selected.
     */
    Hashtable m_leadingWidgets = null;

    PaperSizeUtils m_paperSizeUtils;
    /**
     * The media-type value that allows interleaving. It is "" when the model does not define
     * "MediaTypeTransparency".
     */
    String m_TransparencyJTValue = "";

    public static final String IMAGE_SEF = "Images/JTParamsImages/PaperSize/Sef.gif";
    public static final String IMAGE_LEF = "Images/JTParamsImages/PaperSize/Lef.gif";

    /**
     * jbInit wires the listeners and adds the widgets, then initGui sets texts, bounds and icons.
     * Any exception is discarded, which leaves the panel only partly built.
     */
    public PaperType() {
        try {
            jbInit();
            initGui();
        }
        catch (Exception e) {
        }
    }

    /**
     * All positions are absolute pixel rectangles. The custom-size widgets are placed relative to
     * customJPanel, which uses a null layout.
     */
    private void initGui() {
        setTitleText(m_resourceBundle.getString("Media_Type_options"));
        typeValueSLabel.setText(m_resourceBundle.getString("Media_type_"));
        typeValueSLabel.setBounds(new Rectangle(0, 28, 200, 20));
        typeValueSComboBox.setBounds(new Rectangle(0, 48, 268, 20));
        yesInterleaveSCheckBox.setText(m_resourceBundle.getString("Add_interleave"));
        yesInterleaveSCheckBox.setBounds(new Rectangle(0, 74, 250, 20));
        sizeSLabel.setText(m_resourceBundle.getString("Paper_size_"));
        typeSLabel.setText(m_resourceBundle.getString("Media_type_"));
        traySLabel.setText(m_resourceBundle.getString("Tray_"));

        sizeSLabel.setBounds(new Rectangle(18, 94, 250, 20));
        sizeSComboBox.setBounds(new Rectangle(18, 114, 250, 20));
        // The panel starts in non-custom mode, with the custom row hidden and the type and tray
        // rows directly under the size combo.
        setStockGui(false);
        customJPanel.setBounds(new Rectangle(18, 134, 250, 20));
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
        // The filtered document is installed before the text is set, so the initial "100.00"
        // passes through the filter.
        sizeHSTextField.setDocument(filterH);
        sizeHSTextField.setText("100.00");
        sizeWSTextField.setDocument(filterW);
        sizeWSTextField.setText("100.00");

        loadIcons();
    }

    protected void loadIcons() {
        loadIcon(IMAGE_SEF, IMAGE_SEF, SEFButton );

        loadIcon(IMAGE_LEF, IMAGE_LEF, LEFButton );
    }

    /**
     * The custom row sits at y 134 with height 20. Showing it pushes the type and tray rows down
     * 30 pixels. For example, the type label moves from y 134 to 164 and the tray combo from 194
     * to 224.
     */
    protected void setStockGui(boolean custom) {
        if (custom) {
            customJPanel.setVisible(true);
            typeSLabel.setBounds(new Rectangle(18, 164, 250, 20));
            typeSComboBox.setBounds(new Rectangle(18, 184, 250, 20));
            traySLabel.setBounds(new Rectangle(18, 204, 250, 20));
            traySComboBox.setBounds(new Rectangle(18, 224, 250, 20));
        }
        else {
            customJPanel.setVisible(false);
            typeSLabel.setBounds(new Rectangle(18, 134, 250, 20));
            typeSComboBox.setBounds(new Rectangle(18, 154, 250, 20));
            traySLabel.setBounds(new Rectangle(18, 174, 250, 20));
            traySComboBox.setBounds(new Rectangle(18, 194, 250, 20));
        }
    }

    /**
     * These are the job keys this feature reads. "PaperSizes" and "Trays" are the option lists
     * that updateOptionalValues and getStatus react to.
     */
    public Vector getFeatureKeyNames() {
        Vector resVector = new Vector();
        resVector.add("MediaType");
        resVector.add("TBlankPage");
        resVector.add("TBlankPaper_Size");
        resVector.add("TBlankPaperHeight");
        resVector.add("TBlankPaperWidth");
        resVector.add("TBlankLeadingEdge");
        resVector.add("TBlankType");
        resVector.add("TBlankPageTray");
        resVector.add("PaperSizes");
        resVector.add("Trays");
        return resVector;
    }

    /**
     * The first row always holds the media type's display name. Only when that type equals the
     * transparency value is an interleave Yes/No row added, followed by the blank sheet's size,
     * type and tray rows when the answer is Yes. Any exception returns the rows collected so far.
     */
    public static Vector getReportData(JTModel model, JobData data) {
        Vector resVector = new Vector();
        try {
            ReportData reportData = new ReportData(m_resourceBundle.getString("Media_type"), 3);
            Object typeValue = data.getCurrentValue("MediaType");
            WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
            Vector typeWidgets = widgetsUtils.getWidgetsInfo("MediaType");
            // The search is linear over the MediaType widgets and compares each widget's m_jtValue
            // with the job value. If nothing matches, the row is still added, with no value set.
            for (int i = 0; i < typeWidgets.size(); i++) {
                if (((WidgetInfo) typeWidgets.elementAt(i)).m_jtValue.equals(typeValue)) {
                    reportData.setValue(typeWidgets.elementAt(i).toString());
                    break;
                }
            }
            resVector.addElement(reportData);

            boolean transparency = false;
            Hashtable typeHash = model.getWidgetsValues("MediaType");
            // When the model has no transparency value, transparency stays false and the result
            // holds only the media type row.
            String TransparencyJTValue = (String) typeHash.get("MediaTypeTransparency");
            if (TransparencyJTValue != null) {
                transparency = TransparencyJTValue.equals(typeValue);
            }
            if (transparency) {
                // A missing TBlankPage value fails to unbox here. The catch then returns just the
                // media type row.
                boolean value = ((Boolean) data.getCurrentValue("TBlankPage")).booleanValue();
                reportData = new ReportData(m_resourceBundle.getString("Add_interleave"), 0);
                if (value) {
                    reportData.setValue(m_resourceBundle.getString("Yes"));
                    resVector.addElement(reportData);
                    fillStockReportData(resVector, model, data);
                    return resVector;
                }
                else {
                    reportData.setValue(m_resourceBundle.getString("No"));
                    resVector.addElement(reportData);
                    return resVector;
                }
            }
            else
                return resVector;

        }
        catch (Exception e) {
            return resVector;
        }
    }

    /**
     * Adds three rows in a fixed order: paper size, blank-sheet media type and tray. Failures in
     * the size or type part propagate to getReportData's catch. Tray lookup failures are swallowed
     * here, so the tray row is still added, only without a value.
     */
    protected static void fillStockReportData(Vector resVector, JTModel model, JobData data) {
        PaperSizeUtils paperSizeUtils = model.getPaperSizeUtils();
        String size = (String) data.getCurrentValue("TBlankPaper_Size");
        Integer leading = (Integer) data.getCurrentValue("TBlankLeadingEdge");
        Float sizeH = (Float) data.getCurrentValue("TBlankPaperHeight");
        Float sizeW = (Float) data.getCurrentValue("TBlankPaperWidth");
        // The size's display text depends on both the size name and the leading edge, so one size
        // can be reported differently for each orientation.
        String valueStr = paperSizeUtils.findSizeDispaly(size, leading);
        ReportData reportData = new ReportData(m_resourceBundle.getString("Paper_size"), valueStr, 0);
        resVector.addElement(reportData);

        reportData = new ReportData(m_resourceBundle.getString("Media_type"), 0);
        Object typeValue = data.getCurrentValue("TBlankType");
        WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
        Vector typeWidgets = widgetsUtils.getWidgetsInfo("MediaType");
        for (int i = 0; i < typeWidgets.size(); i++) {
            if (((WidgetInfo) typeWidgets.elementAt(i)).m_jtValue.equals(typeValue)) {
                reportData.setValue(typeWidgets.elementAt(i).toString());
                break;
            }
        }
        resVector.addElement(reportData);

        reportData = new ReportData(m_resourceBundle.getString("Tray"), 0);
        try {
            ValueList valueList = model.getOptionalValues("Trays");
            String tray = (String) data.getCurrentValue("TBlankPageTray");
            // The ValueList is rewound first so the scan starts at the beginning. The row gets the
            // first TrayInfo whose JT value equals the job's tray.
            if (valueList != null && tray != null) {
                valueList.rewind();
                Object value = valueList.nextValue();
                while (value != null) {
                    TrayInfo item = (TrayInfo) value;
                    if (item.getJTValue() != null && item.getJTValue().equals(tray)) {
                        reportData.setValue(item.toString());
                        break;
                    }
                    value = valueList.nextValue();
                }
            }
        }
        catch (Exception e) {
        }
        resVector.addElement(reportData);
    }

    public String getTitle() {
        return m_resourceBundle.getString("Media_Type");
    }

    /**
     * Gives each interactive widget a fixed component name taken from JobProgrammingIDsDefs, so
     * the widgets can be found by those names.
     */
    protected void setGuiTestablityNames() {
        typeValueSComboBox.setName(JobProgrammingIDsDefs.typeValueComboBox.getID());
        yesInterleaveSCheckBox.setName(JobProgrammingIDsDefs.yesInterleaveCheckBox_PaperType.getID());
        sizeSComboBox.setName(JobProgrammingIDsDefs.sizeComboBox_PaperType.getID());
        typeSComboBox.setName(JobProgrammingIDsDefs.typeComboBox.getID());
        traySComboBox.setName(JobProgrammingIDsDefs.trayComboBox.getID());
        sizeHSTextField.setName(JobProgrammingIDsDefs.sizeHTextField_PaperType.getID());
        sizeWSTextField.setName(JobProgrammingIDsDefs.sizeWTextField_PaperType.getID());
        LEFButton.setName(JobProgrammingIDsDefs.LEFButton_PaperType.getID());
        SEFButton.setName(JobProgrammingIDsDefs.SEFButton_PaperType.getID());
    }

    /**
     * m_loaded stays false while the combos are refilled, so the selection events raised by adding
     * items do not send job changes. Both media-type combos are filled from the same MediaType
     * widget list.
     */
    public void init(JTModel model) {
        m_loaded = false;

        m_paperSizeUtils = model.getPaperSizeUtils();
        PaperSizeInfo[] sortedCollection = m_paperSizeUtils.getSortedPaperSizeInfoValues();
        setPaperSizeValues(sortedCollection);

        ValueList valueList = model.getOptionalValues("Trays");
        setComboboxValues(valueList, traySComboBox);
        // With an empty tray list, m_defaultTray stays "". setSelectedTray then finds no match and
        // shows the placeholder.
        if (traySComboBox.getItemCount() > 0) {
            // The first entry becomes the default tray, read as a TrayInfo.
            m_defaultTray = ((TrayInfo) traySComboBox.getItemAt(0)).getJTValue();
        }

        m_leadingWidgets = model.getWidgetsValues("LeadingEdge");

        WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
        Vector typeWidgets = widgetsUtils.getWidgetsInfo("MediaType");
        setComboboxValues(typeWidgets, typeValueSComboBox);
        setComboboxValues(typeWidgets, typeSComboBox);

        Hashtable typeHash = model.getWidgetsValues("MediaType");
        m_TransparencyJTValue = (String) typeHash.get("MediaTypeTransparency");
        if (m_TransparencyJTValue == null) {
            m_TransparencyJTValue = "";
        }

        // The model's "MediaTypeUndefined" value becomes the default for both the job media type
        // and the blank-sheet type.
        m_defaultType = (String) typeHash.get("MediaTypeUndefined");
        if (m_defaultType == null) {
            m_defaultType = "";
        }


        m_loaded = true;

    }

    /**
     * The combo is always cleared first, so a null collection leaves it empty. Unlike the
     * ValueList overload, this one does not restore the previous selection.
     */
    protected void setComboboxValues(Vector widgetInfoCollection, SComboBox combobox) {
        combobox.removeAllItems();
        if (widgetInfoCollection != null) {
            for (int i = 0; i < widgetInfoCollection.size(); i++) {
                combobox.addItem((WidgetInfo) widgetInfoCollection.elementAt(i));
            }
        }
    }

    /**
     * Items are replaced only when the array is non-empty, so an empty array keeps the old list.
     * Null entries are skipped, and the previously selected object is selected again afterwards. A
     * null array changes nothing.
     */
    protected void setPaperSizeValues(PaperSizeInfo[] sortedCollection) {
        if (sortedCollection != null) {
            Object selectedItem = sizeSComboBox.getSelectedItem();
            try {
                if (sortedCollection.length > 0) {
                    sizeSComboBox.removeAllItems();
                    if (sortedCollection != null) {
                        for (int i = 0; i < sortedCollection.length; i++) {
                            if (sortedCollection[i] != null) {
                                sizeSComboBox.addItem(sortedCollection[i]);
                            }
                        }
                    }
                }
                if (selectedItem != null) {
                    sizeSComboBox.setSelectedItem(selectedItem);
                }
            }
            catch (Exception e) {
            }
        }
    }

    /**
     * A null list leaves the combo untouched. Otherwise the list is rewound and read until
     * nextValue returns null, and the earlier selection is restored. Any exception is swallowed
     * and can leave the combo partly filled.
     */
    protected void setComboboxValues(ValueList valueList, SComboBox comboBox) {
        Object selectedItem = comboBox.getSelectedItem();
        try {
            if (valueList != null) {
                comboBox.removeAllItems();
                valueList.rewind();
                Object value = valueList.nextValue();
                while (value != null) {
                    comboBox.addItem(value);
                    value = valueList.nextValue();
                }
                if (selectedItem != null) {
                    comboBox.setSelectedItem(selectedItem);
                }
            }
        }
        catch (Exception e) {
        }
    }

    /**
     * For "PaperSizes" the value in the table is ignored and the sorted sizes are read again from
     * m_paperSizeUtils. For "Trays" the supplied ValueList is used. m_defaultTray is not
     * recomputed here.
     */
    public void updateOptionalValues(Hashtable optionalValues) {
        m_loaded = false;
        if (optionalValues != null) {
            if (optionalValues.containsKey("PaperSizes")) {
                PaperSizeInfo[] sortedCollection = m_paperSizeUtils.getSortedPaperSizeInfoValues();
                setPaperSizeValues(sortedCollection);
            }
            if (optionalValues.containsKey("Trays")) {
                ValueList valueList = (ValueList) optionalValues.get("Trays");
                setComboboxValues(valueList, traySComboBox);
            }
        }
        m_loaded = true;
    }

    /**
     * Returns 1 only when the interleave flag is on, the key is "Trays" and the job's tray is not
     * among the tray combo items. Every other case returns 0, including a missing TBlankPage,
     * whose unboxing exception is caught.
     */
    public int getStatus(JobData data, String keyName, Vector missingValues) {
        int res = 0;
        try {
            boolean yes = ((Boolean) data.getCurrentValue("TBlankPage")).booleanValue();
            if (yes) {
                if ("Trays".equals(keyName)) {
                    if (!isTrayResourceExist(data, missingValues)) {
                        res = 1;
                    }
                }
            }
        }
        catch (Exception e) {
        }
        return res;
    }

    /**
     * Only checks the widgets, and only when data is null. It returns 1 when interleave is checked
     * and the visible custom row has an empty height or width field.
     */
    public int getStatus(JobData data) {
        int res = 0;
        if (data == null) {
            if (yesInterleaveSCheckBox.isSelected()) {
                if ((customJPanel.isVisible() && sizeHSTextField.getText().length() == 0)
                    || (customJPanel.isVisible() && sizeWSTextField.getText().length() == 0)) {
                    res = 1;
                }
            }
        }
        return res;
    }

    /**
     * A tray absent from the current combo items is reported by adding its value, possibly null,
     * to missingValues. An exception leaves the result true.
     */
    protected boolean isTrayResourceExist(JobData data, Vector missingValues) {
        boolean exist = true;
        try {
            String value = (String) data.getCurrentValue("TBlankPageTray");
            int index = findSelectedTray(value);
            if (index < 0) {
                if (missingValues != null) {
                    missingValues.addElement(value);
                }
                exist = false;
            }
        }
        catch (Exception e) {
        }
        return exist;
    }

    /**
     * Moves focus to the first invalid widget, checked in order: the size combo showing the
     * m_selectSTR placeholder, the tray combo showing it, then an empty custom height, then an
     * empty custom width.
     */
    public void setFocusNonValidItem() {
        if (m_selectSTR.equals(sizeSComboBox.getSelectedItem())) {
            sizeSComboBox.requestFocus();
        }
        else if (m_selectSTR.equals(traySComboBox.getSelectedItem())) {
            traySComboBox.requestFocus();
        }
        else if ((customJPanel.isVisible() && sizeHSTextField.getText().length() == 0)) {
            sizeHSTextField.requestFocus();
        }
        else if ((customJPanel.isVisible() && sizeWSTextField.getText().length() == 0)) {
            sizeWSTextField.requestFocus();
        }
    }

    /**
     * Units are set first because setUnits computes the defaults that setGuiDefaults applies. The
     * job's values are then laid over those defaults. The blank-sheet values are applied only when
     * TBlankPage is true; otherwise the widgets keep the defaults. Returns the display text of the
     * selected media type.
     */
    public String setView(JobData data) {
        String res = "";
        m_loaded = false;
        try {
            if (data != null) {

                Boolean mmValue = (Boolean) data.getCurrentValue("CONFIG_IsMM");
                setUnits(mmValue);
                setGuiDefaults();

                String jobType = (String) data.getCurrentValue("MediaType");
                setSelectedType(jobType, typeValueSComboBox);

                // A missing TBlankPage throws here. The catch skips the remaining values, but
                // guiDependencies still runs below.
                yesInterleaveSCheckBox.setSelected(((Boolean) data.getCurrentValue("TBlankPage")).booleanValue());
                if (yesInterleaveSCheckBox.isSelected()) {
                    m_size = (String) data.getCurrentValue("TBlankPaper_Size");
                    m_leading = (Integer) data.getCurrentValue("TBlankLeadingEdge");
                    m_sizeH = (Float) data.getCurrentValue("TBlankPaperHeight");
                    m_sizeW = (Float) data.getCurrentValue("TBlankPaperWidth");
                    setSelectedSize(m_size, m_leading, m_sizeH, m_sizeW);
                    Object typeValue = data.getCurrentValue("TBlankType");
                    setSelectedType(typeValue, typeSComboBox);
                    String value = (String) data.getCurrentValue("TBlankPageTray");
                    if (value != null) {
                        setSelectedTray(value);
                    }
                }
                Object selectedValue = typeValueSComboBox.getSelectedItem();
                if (selectedValue != null) {
                    res = selectedValue.toString();
                }
            }
        }
        catch (Exception e) {
        }
        // This runs after the try block, so enabled states are refreshed even when loading failed
        // partway.
        guiDependencies();

        m_loaded = true;
        return res;
    }

    /**
     * Applies only the keys present in the table. The four size keys are merged into the cached
     * m_size, m_leading, m_sizeH and m_sizeW, so an update carrying only a height is redrawn with
     * the cached size name and orientation.
     */
    public String updateView(Hashtable currentValues) {
        String res = "";
        m_loaded = false;
        try {

            if (currentValues != null) {
                if (currentValues.containsKey("MediaType")) {
                    String jobType = (String) currentValues.get("MediaType");
                    setSelectedType(jobType, typeValueSComboBox);
                }

                if (currentValues.containsKey("TBlankPage")) {
                    yesInterleaveSCheckBox.setSelected(((Boolean) currentValues.get("TBlankPage")).booleanValue());
                }

                boolean sizeChange = false;
                if (currentValues.containsKey("TBlankPaper_Size")) {
                    m_size = (String) currentValues.get("TBlankPaper_Size");
                    sizeChange = true;
                }
                if (currentValues.containsKey("TBlankLeadingEdge")) {
                    m_leading = (Integer) currentValues.get("TBlankLeadingEdge");
                    sizeChange = true;
                }
                if (currentValues.containsKey("TBlankPaperHeight")) {
                    m_sizeH = (Float) currentValues.get("TBlankPaperHeight");
                    sizeChange = true;
                }
                if (currentValues.containsKey("TBlankPaperWidth")) {
                    m_sizeW = (Float) currentValues.get("TBlankPaperWidth");
                    sizeChange = true;
                }
                // setSelectedSize needs all four values non-null. For example, if only
                // TBlankPaperHeight arrives while m_size is still null, the size widgets stay
                // unchanged.
                if (sizeChange) {
                    setSelectedSize(m_size, m_leading, m_sizeH, m_sizeW);
                }

                if (currentValues.containsKey("TBlankType")) {
                    Object typeValue = currentValues.get("TBlankType");
                    setSelectedType(typeValue, typeSComboBox);
                }
                // Unlike setView, a null tray value is passed on. findSelectedTray never matches
                // null, so the placeholder is shown.
                if (currentValues.containsKey("TBlankPageTray")) {
                    String value = (String) currentValues.get("TBlankPageTray");
                    setSelectedTray(value);
                }
            }
            Object selectedValue = typeValueSComboBox.getSelectedItem();
            if (selectedValue != null) {
                res = selectedValue.toString();
            }
        }
        catch (Exception e) {
        }

        guiDependencies();
        m_loaded = true;
        return res;
    }

    /**
     * A null setting counts as millimetres. The default size is the Europe size in millimetre mode
     * and the USA size otherwise. Its leading edge, height and width are read with a fixed leading
     * argument of 1. A missing size info throws, and setView's catch takes that exception.
     */
    protected void setUnits(Boolean mmValue) {
        if (mmValue != null) {
            m_unitsMM = mmValue.booleanValue();
        }
        else {
            m_unitsMM = true;
        }

        if (m_unitsMM) {
            unitsSLabel.setText(m_resourceBundle.getString("mm"));
        }
        else {
            unitsSLabel.setText(m_resourceBundle.getString("in"));
        }
        if (m_unitsMM) {
            m_defaultSize = m_paperSizeUtils.getDefaultEuorpePaperSize();
            PaperSizeInfo info = m_paperSizeUtils.getPaperSizeInfo(m_defaultSize, new Integer(1));
            m_jobLeading = info.getLeadingEdge();
            m_defaultSizeH = info.getPaperHeight();
            m_defaultSizeW = info.getPaperWidth();
        }
        else {
            m_defaultSize = m_paperSizeUtils.getDefaultUSAPaperSize();
            PaperSizeInfo info = m_paperSizeUtils.getPaperSizeInfo(m_defaultSize, new Integer(1));
            m_jobLeading = info.getLeadingEdge();
            m_defaultSizeH = info.getPaperHeight();
            m_defaultSizeW = info.getPaperWidth();
        }

    }

    /**
     * Looks up the display text of the job's MediaType value among the panel's media type items.
     * Returns "" when data is null, the value is null, or no item matches.
     */
    public String getValue(JobData data) {
        String res = "";
        try {
            if (data != null) {
                String typeValue = (String) data.getCurrentValue("MediaType");
                if (typeValue != null) {
                    for (int i = 0; i < typeValueSComboBox.getItemCount(); i++) {
                        WidgetInfo item = (WidgetInfo) typeValueSComboBox.getItemAt(i);
                        if (typeValue.equals(item.getValue())) {
                            res = item.toString();
                            break;
                        }
                    }
                }
            }
        }
        catch (Exception e) {
        }
        return res;
    }


    /**
     * Resets every widget to the defaults held in the m_default fields. setUnits must have run
     * first, or the size step does nothing because its values are null.
     */
    protected void setGuiDefaults() {
        // Media Type
        setSelectedType(m_defaultType, typeValueSComboBox);

        // Interleave
        yesInterleaveSCheckBox.setSelected(false);

        // Size
        setSelectedSize(m_defaultSize, m_jobLeading, m_defaultSizeH, m_defaultSizeW);

        // Stock
        setSelectedType(m_defaultType, typeSComboBox);
        // If the default tray is "" or not present, this shows the m_selectSTR placeholder instead
        // of a real tray.
        setSelectedTray(m_defaultTray);

    }

    /**
     * Does nothing and returns "" unless all four arguments are non-null. An item matches when it
     * has the same size name and the same orientation class, where both are the SEF code or both
     * are not. Custom sizes match by name alone. For example, with size "X" and leading equal to
     * the SEF code, an "X" item with a LEF code is skipped and the "X" item with the SEF code is
     * selected.
     */
    protected String setSelectedSize(String size, Integer leading, Float sizeH, Float sizeW) {
        String value = "";
        if (size != null && leading != null && sizeH != null && sizeW != null) {
            boolean custom = m_paperSizeUtils.isCustomSize(size);
            setStockGui(custom);
            for (int i = 0; i < sizeSComboBox.getItemCount(); i++) {
                PaperSizeInfo item = (PaperSizeInfo) sizeSComboBox.getItemAt(i);
                String itemPPDValue = item.getPaper_Size();
                int itemLeading = item.getLeadingEdge();
                if (itemPPDValue != null && itemPPDValue.equals(size)) {
                    int leadingValue = leading.intValue();
                    int sesLeading = ((Integer) m_leadingWidgets.get("LeadingEdgeSEF")).intValue();
                    // Custom sizes appear once in the list, so their orientation comes from the
                    // toggles rather than from the item.
                    if (custom ||
                        (itemLeading == sesLeading && leadingValue == sesLeading) ||
                        (itemLeading != sesLeading && leadingValue != sesLeading)) {
                        sizeSComboBox.setSelectedIndex(i);
                        value = item.toString();
                        break;
                    }
                }
            }
            // Stored sizes are millimetres, as updateHeight and updateWidth convert inch input
            // back before storing. In inch mode they are converted only for display.
            if (m_unitsMM) {
                sizeHSTextField.setText(sizeH.toString());
                sizeWSTextField.setText(sizeW.toString());
            }
            else { // Convert to inches
                double inVal = Utils.mmToInches(sizeH.floatValue(), 4);
                Float sizeValue = new Float(inVal);
                sizeHSTextField.setText(sizeValue.toString());
                inVal = Utils.mmToInches(sizeW.floatValue(), 4);
                sizeValue = new Float(inVal);
                sizeWSTextField.setText(sizeValue.toString());
            }

            // Any leading code other than the SEF code selects the LEF toggle.
            // AbstractButton.setSelected raises no ActionEvent, so this does not trigger the
            // toggles' action listeners or send a change.
            int leadingValue = leading.intValue();
            int sefLeading = ((Integer) m_leadingWidgets.get("LeadingEdgeSEF")).intValue();
            if (leadingValue == sefLeading) {
                SEFButton.setSelected(true);
            }
            else {
                LEFButton.setSelected(true);
            }
        }
        return value;
    }


    /**
     * Selects the first item whose WidgetInfo value equals typeValue. A null value or no match
     * leaves the current selection as it is.
     */
    protected void setSelectedType(Object typeValue, SComboBox sComboBox) {
        if (typeValue != null) {
            for (int i = 0; i < sComboBox.getItemCount(); i++) {
                WidgetInfo item = (WidgetInfo) sComboBox.getItemAt(i);
                if (typeValue.equals(item.getValue())) {
                    sComboBox.setSelectedIndex(i);
                    break;
                }
            }
        }
    }

    /**
     * JComboBox also raises a DESELECTED event for the old item, so only SELECTED is handled, and
     * only outside loading. Leaving the transparency type while interleave is on also sends
     * TBlankPage false plus the blank-sheet defaults, all in the same table as the new MediaType.
     */
    void typeValueSComboBoxItemSelected(ItemEvent e) {
        if (m_loaded) {
            if (e.getStateChange() == ItemEvent.SELECTED) {
                WidgetInfo info = (WidgetInfo) e.getItem();
                Hashtable valuesChanged = new Hashtable();
                Object jtValue = info.getValue();
                valuesChanged.put("MediaType", jtValue);
                if (!m_TransparencyJTValue.equals(jtValue)) {
                    if (yesInterleaveSCheckBox.isSelected()) {
                        valuesChanged.put("TBlankPage", new Boolean(false));
                        updateDefaults(valuesChanged);
                    }
                }
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }

    /**
     * The placeholder is removed before it is added, so the combo holds at most one copy, placed
     * last and selected. Callers in this class run this while m_loaded is false, so the tray
     * listener ignores that selection.
     */
    protected void setSelectedTray(String tray) {
        int index = findSelectedTray(tray);
        if (index > -1) {
            traySComboBox.setSelectedIndex(index);
        }
        else {
            traySComboBox.removeItem(m_selectSTR);
            traySComboBox.addItem(m_selectSTR);
            traySComboBox.setSelectedItem(m_selectSTR);
        }
    }

    /**
     * The placeholder is recognised by identity and skipped, and every other item is read as a
     * TrayInfo. Returns the index of the first matching JT value, or -1. A null tray never matches
     * because equals(null) is false.
     */
    protected int findSelectedTray(String tray) {
        int index = -1;
        for (int i = 0; i < traySComboBox.getItemCount(); i++) {
            Object current = traySComboBox.getItemAt(i);
            if (current != m_selectSTR) {
                TrayInfo item = (TrayInfo) traySComboBox.getItemAt(i);
                String itemJTValue = item.getJTValue();
                if (itemJTValue != null && itemJTValue.equals(tray)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * An empty field is ignored. Inch input is converted to millimetres before comparing with
     * m_sizeH, so a change is sent only when the stored value really differs. For example,
     * pressing Enter and then leaving the field sends one change, not two.
     */
    protected void updateHeight() {
        if (sizeHSTextField.getText().length() > 0) {
            Float value = new Float(sizeHSTextField.getText());
            if (!m_unitsMM) {
                double inVal = Utils.inchesToMm(value.floatValue(), 4);
                value = new Float(inVal);
            }
            if (!value.equals(m_sizeH)) {
                m_sizeH = value;
                Hashtable valuesChanged = new Hashtable();
                valuesChanged.put("TBlankPaperHeight", value);
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }

    /**
     * Pressing Enter and losing focus both commit the height through updateHeight.
     */
    void sizeHSTextField_actionPerformed(ActionEvent e) {
        updateHeight();
    }

    void sizeHSTextField_leave(FocusEvent e) {
        updateHeight();
    }

    /**
     * Mirrors updateHeight for the width: inch input is converted to millimetres, and a change is
     * sent only when it differs from m_sizeW.
     */
    protected void updateWidth() {
        if (sizeWSTextField.getText().length() > 0) {
            Float value = new Float(sizeWSTextField.getText());
            if (!m_unitsMM) {
                double inVal = Utils.inchesToMm(value.floatValue(), 4);
                value = new Float(inVal);
            }
            if (!value.equals(m_sizeW)) {
                m_sizeW = value;
                Hashtable valuesChanged = new Hashtable();
                valuesChanged.put("TBlankPaperWidth", value);
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }

    /**
     * Pressing Enter and losing focus both commit the width through updateWidth.
     */
    void sizeWSTextField_actionPerformed(ActionEvent e) {
        updateWidth();
    }

    void sizeWSTextField_leave(FocusEvent e) {
        updateWidth();
    }

    /**
     * Sends the model's LEF leading code only when the toggle ends up selected. Nothing is sent
     * before init has loaded the leading codes.
     */
    void LEFButton_actionPerformed(ActionEvent e) {
        if (LEFButton.isSelected()) {
            if (m_leadingWidgets != null) {
                Hashtable valuesChanged = new Hashtable();
                valuesChanged.put("TBlankLeadingEdge", m_leadingWidgets.get("LeadingEdgeLEF"));
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }

    /**
     * Sends the model's SEF leading code only when the toggle ends up selected. Nothing is sent
     * before init has loaded the leading codes.
     */
    void SEFButton_actionPerformed(ActionEvent e) {
        if (SEFButton.isSelected()) {
            if (m_leadingWidgets != null) {
                Hashtable valuesChanged = new Hashtable();
                valuesChanged.put("TBlankLeadingEdge", m_leadingWidgets.get("LeadingEdgeSEF"));
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }

    /**
     * Sends the chosen blank-sheet media type as TBlankType, ignoring DESELECTED events and events
     * during loading.
     */
    void typeSComboBoxItemSelected(ItemEvent e) {
        if (m_loaded) {
            if (e.getStateChange() == ItemEvent.SELECTED) {
                WidgetInfo info = (WidgetInfo) e.getItem();
                Hashtable valuesChanged = new Hashtable();
                valuesChanged.put("TBlankType", info.getValue());
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }

    /**
     * Once a real tray is chosen, the m_selectSTR placeholder is taken out of the list. A tray
     * with a null JT value sends an empty change table.
     */
    void traySComboBoxItemSelected(ItemEvent e) {
        if (m_loaded) {
            if (e.getStateChange() == ItemEvent.SELECTED) {
                traySComboBox.removeItem(m_selectSTR);
                TrayInfo item = (TrayInfo) e.getItem();
                Hashtable valuesChanged = new Hashtable();
                String itemJTValue = item.getJTValue();
                if (itemJTValue != null) {
                    valuesChanged.put("TBlankPageTray", itemJTValue);
                }
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }

    /**
     * A standard size sends its own name, leading edge, height and width. A custom size keeps the
     * cached custom height and width and the current orientation, mapped to exactly the LEF or SEF
     * code. That path unboxes m_leading, so a job's size must already have been loaded.
     */
    void sizeSComboBoxItemSelected(ItemEvent e) {
        if (m_loaded) {
            if (e.getStateChange() == ItemEvent.SELECTED) {
                Hashtable valuesChanged = new Hashtable();
                PaperSizeInfo item = (PaperSizeInfo) e.getItem();
                String size = item.getPaper_Size();
                Integer leading = item.getLeadingEdge();
                Float sizeH = item.getPaperHeight();
                Float sizeW = item.getPaperWidth();
                if (m_paperSizeUtils.isCustomSize(size)) {
                    sizeH = m_sizeH;
                    sizeW = m_sizeW;
                    int leadingValue = m_leading.intValue();
                    int sesLeading = ((Integer) m_leadingWidgets.get("LeadingEdgeSEF")).intValue();
                    if (leadingValue != sesLeading) {
                        leading = (Integer) m_leadingWidgets.get("LeadingEdgeLEF");
                    }
                    else {
                        leading = (Integer) m_leadingWidgets.get("LeadingEdgeSEF");
                    }
                }
                if (size != null) {
                    valuesChanged.put("TBlankPaper_Size", size);
                }
                if (leading != null) {
                    valuesChanged.put("TBlankLeadingEdge", leading);
                }
                if (sizeH != null) {
                    valuesChanged.put("TBlankPaperHeight", sizeH);
                }
                if (sizeW != null) {
                    valuesChanged.put("TBlankPaperWidth", sizeW);
                }
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }

    /**
     * guiDependencies runs even while loading, so enabled states follow programmatic changes. A
     * user toggle in either direction also resets all blank-sheet keys to their defaults in the
     * same change.
     */
    void yesInterleaveSCheckBox_itemStateChanged(ItemEvent e) {
        guiDependencies();
        if (m_loaded) {
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("TBlankPage", new Boolean(yesInterleaveSCheckBox.isSelected()));
            updateDefaults(valuesChanged);
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /**
     * Hashtable.put rejects null values, so setUnits must have filled the size defaults before
     * this runs. The type and tray defaults are never null, since init replaces a missing value
     * with "".
     */
    protected void updateDefaults(Hashtable valuesChanged) {
        valuesChanged.put("TBlankPaper_Size", m_defaultSize);
        valuesChanged.put("TBlankLeadingEdge", m_jobLeading);
        valuesChanged.put("TBlankPaperHeight", m_defaultSizeH);
        valuesChanged.put("TBlankPaperWidth", m_defaultSizeW);
        valuesChanged.put("TBlankType", m_defaultType);
        valuesChanged.put("TBlankPageTray", m_defaultTray);
    }

    /**
     * The interleave box is enabled only when the selected media type equals the transparency
     * value. With no selection, its enabled state is left as it is. Every blank-sheet widget is
     * enabled only when the box is both checked and enabled.
     */
    private void guiDependencies() {
        WidgetInfo info = (WidgetInfo) typeValueSComboBox.getSelectedItem();
        if (info != null) {
            if (!m_TransparencyJTValue.equals(info.getValue())) {
                yesInterleaveSCheckBox.setEnabled(false);
            }
            else {
                yesInterleaveSCheckBox.setEnabled(true);
            }
        }
        boolean yes = yesInterleaveSCheckBox.isSelected() && yesInterleaveSCheckBox.isEnabled();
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

    /**
     * Each listener forwards to a handler method in this class. Widgets are added with null
     * constraints and are positioned by the bounds set in initGui. The custom-size widgets are
     * added to customJPanel, so setStockGui can show or hide them as a group.
     */
    private void jbInit() throws Exception {
        typeValueSComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                typeValueSComboBoxItemSelected(e);
            }
        });
        yesInterleaveSCheckBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                yesInterleaveSCheckBox_itemStateChanged(e);
            }
        });
        sizeSComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                sizeSComboBoxItemSelected(e);
            }
        });
        sizeHSTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                sizeHSTextField_actionPerformed(e);
            }
        });
        sizeHSTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                sizeHSTextField_leave(e);
            }
        });
        sizeWSTextField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                sizeWSTextField_actionPerformed(e);
            }
        });
        sizeWSTextField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                sizeWSTextField_leave(e);
            }
        });
        LEFButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                LEFButton_actionPerformed(e);
            }
        });
        SEFButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                SEFButton_actionPerformed(e);
            }
        });
        typeSComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                typeSComboBoxItemSelected(e);
            }
        });
        traySComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                traySComboBoxItemSelected(e);
            }
        });
        add(typeValueSComboBox, null);
        add(typeValueSLabel, null);
        add(yesInterleaveSCheckBox, null);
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
