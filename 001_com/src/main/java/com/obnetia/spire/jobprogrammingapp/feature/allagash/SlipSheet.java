/*
 * Builds the slip-sheet options panel of a job-programming screen: a checkbox that turns slip
 * sheets on, a paper-size list with height, width and leading-edge controls for custom sizes,
 * media-type and tray lists, and a frequency field. The panel must be filled by init first,
 * because setView and updateView select items from those lists. setView and updateView then copy
 * job values into the widgets while m_loaded is false, so the item listeners stay silent during
 * that copy. User edits reach the listeners wired in jbInit, and each one sends a Hashtable of
 * changed keys through fireFeaturePropertyChanged. The static getReportData builds report rows
 * straight from the job data, without using the panel.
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
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class SlipSheet extends SimpleGuiFeature
{
    /**
     * Its state enables or disables every other control through guiDependencies. When it is off,
     * setGuiDefaults shows the job's own paper, type and tray instead of the slip-sheet values.
     */
    SCheckBox yesSCheckBox = new SCheckBox();
    SLabel sizeSLabel = new SLabel();
    SComboBox sizeSComboBox = new SComboBox();
    SLabel typeSLabel = new SLabel();
    SComboBox typeSComboBox = new SComboBox();
    SLabel traySLabel = new SLabel();
    SComboBox traySComboBox = new SComboBox();

    /**
     * Holds the height, width, units and leading-edge controls, all positioned relative to this
     * panel. setStockGui shows it only for custom sizes, and its visibility also decides whether
     * getStatus and setFocusNonValidItem check the height and width fields.
     */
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
     * Height and width each get their own filter instance, because initGui installs each one as
     * the document of its own text field.
     */
    BTextFieldFilter filterH = new BTextFieldFilter('3',
                                                   0,
                                                   Float.MAX_VALUE);
    BTextFieldFilter filterW = new BTextFieldFilter('3',
                                                   0,
                                                   Float.MAX_VALUE);
    SLabel frequencySLabel = new SLabel();
    STextField frequencySTextField = new STextField();
    /**
     * Document for the frequency field, installed in initGui.
     */
    BTextFieldFilter filter = new BTextFieldFilter('1', 1, Integer.MAX_VALUE);

    /**
     * Display unit flag, set by setUnits. When it is false, sizes are shown after
     * Utils.mmToInches, and typed values go through Utils.inchesToMm before they are stored or
     * fired.
     */
    boolean m_unitsMM = true;

    //variables for the paper size
    String m_size = null;
    /**
     * Hold the slip-sheet size parts from the last setView or updateView, so that a partial update
     * still has all four parts to pass to setSelectedSize. updateHeight and updateWidth compare
     * against m_sizeH and m_sizeW so they fire only on a real change.
     */
    Integer m_leading = null;
    Float m_sizeH = null;
    Float m_sizeW = null;

    //default values of the paper size from the job
    String m_jobSize = null;
    /**
     * Together with m_jobType and m_jobTray, these are displayed by setGuiDefaults while the
     * checkbox is off. updateDefaults sends them as the slip-sheet values whenever the checkbox is
     * toggled.
     */
    Integer m_jobLeading = null;
    Float m_jobSizeH = null;
    Float m_jobSizeW = null;

    String m_jobType = null;
    String m_jobTray = null;

    /**
     * Loaded from the model in init under "LeadingEdge" and read under the keys "LeadingEdgeSEF"
     * and "LeadingEdgeLEF". setSelectedSize and sizeSComboBoxItemSelected dereference it without a
     * null check, so init must run before either is reached.
     */
    Hashtable m_leadingWidgets = null;
    PaperSizeUtils m_paperSizeUtils;

    //static variables
    public static final String IMAGE_SEF = "Images/JTParamsImages/PaperSize/Sef.gif";
    public static final String IMAGE_LEF = "Images/JTParamsImages/PaperSize/Lef.gif";

    /**
     * Listeners are wired before initGui sets texts and bounds. An exception is only printed,
     * which leaves the panel partly built.
     */
    public SlipSheet()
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

    /**
     * Uses absolute bounds throughout: the panel and customJPanel rely on fixed coordinates rather
     * than a layout manager.
     */
    private void initGui(){
        setTitleText(m_resourceBundle.getString("Slip_sheet_options"));

        yesSCheckBox.setText(m_resourceBundle.getString("Print_slip_sheet"));
        yesSCheckBox.setBounds(new Rectangle(0, 28, 250, 20));

        sizeSLabel.setText(m_resourceBundle.getString("Paper_size_"));
        typeSLabel.setText(m_resourceBundle.getString("Media_type_"));
        traySLabel.setText(m_resourceBundle.getString("Tray_"));

        sizeSLabel.setBounds(new Rectangle(18, 48, 250, 20));
        sizeSComboBox.setBounds(new Rectangle(18, 68, 250, 20));

        // Starts in the stock layout with the custom panel hidden, until setSelectedSize learns
        // whether the size is custom.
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

        // The document is replaced before the text is set, because text placed in the old document
        // would be dropped along with it.
        sizeHSTextField.setDocument(filterH);
        sizeHSTextField.setText("100.00");
        sizeWSTextField.setDocument(filterW);
        sizeWSTextField.setText("100.00");

        frequencySLabel.setText(m_resourceBundle.getString("Frequency_"));
        frequencySTextField.setDocument(filter);
        frequencySTextField.setToolTipText(
            m_resourceBundle.getString("Min_1"));

        loadIcons();
    }

    protected void loadIcons(){
        loadIcon(IMAGE_SEF, IMAGE_SEF, SEFButton);
        loadIcon(IMAGE_LEF, IMAGE_LEF, LEFButton);
    }

    /**
     * In the custom layout every control below the size list moves down 30 pixels to make room for
     * customJPanel at y 94. For example, the media-type label sits at y 88 in the stock layout and
     * at y 118 in the custom one.
     */
    protected void setStockGui(boolean custom){
        if(custom){
            customJPanel.setVisible(true);

            typeSLabel.setBounds(new Rectangle(18, 118, 250, 20));
            typeSComboBox.setBounds(new Rectangle(18, 138, 250, 20));
            traySLabel.setBounds(new Rectangle(18, 158, 250, 20));
            traySComboBox.setBounds(new Rectangle(18, 178, 250, 20));
            frequencySLabel.setBounds(new Rectangle(18, 204, 60, 20));
            frequencySTextField.setBounds(new Rectangle(226, 204, 40, 20));
        }else{
            customJPanel.setVisible(false);

            typeSLabel.setBounds(new Rectangle(18, 88, 250, 20));
            typeSComboBox.setBounds(new Rectangle(18, 108, 250, 20));
            traySLabel.setBounds(new Rectangle(18, 128, 250, 20));
            traySComboBox.setBounds(new Rectangle(18, 148, 250, 20));
            frequencySLabel.setBounds(new Rectangle(18, 174, 60, 20));
            frequencySTextField.setBounds(new Rectangle(226, 174, 40, 20));
        }
    }

    /**
     * Lists the slip-sheet keys this panel reads and fires. It also lists the job's own paper,
     * leading-edge, size, media-type and tray keys, which setView and updateView keep as defaults,
     * and the "PaperSizes" and "Trays" option lists handled by updateOptionalValues.
     */
    public Vector getFeatureKeyNames(){
        Vector resVector = new Vector();
        resVector.add("SlipSheet");
        resVector.add("SlipSheet_Size");
        resVector.add("SlipSheetPaperHeight");
        resVector.add("SlipSheetPaperWidth");
        resVector.add("SlipSheetLeadingEdge");
        resVector.add("SlipSheetType");
        resVector.add("SlipSheetInputTray");
        resVector.add("SlipSheetAfterXCopy");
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
     * Always adds a "Slip sheet" Yes/No row. Only when that is Yes does it add paper size, media
     * type and tray (through fillStockReportData) and then the frequency row. Any exception, such
     * as a missing or wrongly typed value, is swallowed, and the rows added before it are
     * returned.
     */
    public static Vector getReportData(JTModel model, JobData data){
        Vector resVector = new Vector();
        try{
            boolean value =
                ((Boolean)data.getCurrentValue("SlipSheet")).booleanValue();
            ReportData reportData = new ReportData(
                m_resourceBundle.getString("Slip_sheet"),
                3);
            if(value){
                reportData.setValue(m_resourceBundle.getString("Yes"));
                resVector.addElement(reportData);

                fillStockReportData(resVector, model, data);

                reportData =
                    new ReportData(m_resourceBundle.getString("Frequency"),
                                   0);
                int valueNum = ((Integer)data.getCurrentValue("SlipSheetAfterXCopy")).intValue();
                reportData.setValue(String.valueOf(valueNum));
                resVector.addElement(reportData);
            }else{
                reportData.setValue(m_resourceBundle.getString("No"));
                resVector.addElement(reportData);
            }
        }catch(Exception e){}

        return resVector;
    }

    /**
     * Adds the paper-size, media-type and tray rows in that order. The type and tray rows are
     * added even when no display text was found for them.
     */
    protected static void fillStockReportData(Vector resVector, JTModel model, JobData data){
        PaperSizeUtils paperSizeUtils = model.getPaperSizeUtils();
        String size = (String)data.getCurrentValue("SlipSheet_Size");
        Integer leading = (Integer)data.getCurrentValue("SlipSheetLeadingEdge");
        Float sizeH = (Float)data.getCurrentValue("SlipSheetPaperHeight");
        Float sizeW = (Float)data.getCurrentValue("SlipSheetPaperWidth");
        // The leading edge is passed along with the size name, so the display text can differ for
        // the same size fed short-edge or long-edge.
        String valueStr =
            paperSizeUtils.findSizeDispaly(size, leading);

        ReportData reportData =
            new ReportData(m_resourceBundle.getString("Paper_size"),
                           valueStr, 0);
        resVector.addElement(reportData);

        reportData =
            new ReportData(
                m_resourceBundle.getString("Media_type"),
                0);
        Object typeValue = data.getCurrentValue("SlipSheetType");
        WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
        Vector typeWidgets = widgetsUtils.getWidgetsInfo("MediaType");
        // Matches the job's type against each widget's m_jtValue. The first match supplies the
        // display text; if none matches, the row keeps no value.
        for(int i = 0; i < typeWidgets.size(); i++){
            if(((WidgetInfo)typeWidgets.elementAt(i)).m_jtValue.equals(typeValue)){
                reportData.setValue(typeWidgets.elementAt(i).toString());
                break;
            }
        }
        resVector.addElement(reportData);

        reportData =
            new ReportData(
                m_resourceBundle.getString("Tray"),
                0);
        // Tray lookup failures are caught here so the tray row is still appended below. The
        // ValueList is rewound first because nextValue walks it from its current position.
        try{
            ValueList valueList = model.getOptionalValues("Trays");
            String tray =
                (String)data.getCurrentValue("SlipSheetInputTray");
            if(valueList != null && tray != null){
                valueList.rewind();
                Object value = valueList.nextValue();
                while(value != null){
                    TrayInfo item = (TrayInfo)value;
                    if(item.getJTValue() != null && item.getJTValue().equals(tray)){
                        reportData.setValue(item.toString());
                        break;
                    }
                    value = valueList.nextValue();
                }
            }
        }catch(Exception e){}
        resVector.addElement(reportData);
    }

    public String getTitle()
    {
        return m_resourceBundle.getString("Slip_sheet");
    }

    /**
     * Gives each interactive control a fixed name from JobProgrammingIDsDefs, so it can be found
     * by name.
     */
    protected void setGuiTestablityNames()
    {
        yesSCheckBox.setName(JobProgrammingIDsDefs.yesCheckBox_SlipSheet.
                             getID());
        sizeSComboBox.setName(JobProgrammingIDsDefs.sizeComboBox_SlipSheet.
                              getID());
        typeSComboBox.setName(JobProgrammingIDsDefs.typeComboBox_SlipSheet.
                              getID());
        traySComboBox.setName(JobProgrammingIDsDefs.trayComboBox_SlipSheet.
                              getID());
        sizeHSTextField.setName(JobProgrammingIDsDefs.
                                sizeHTextField_SlipSheet.getID());
        sizeWSTextField.setName(JobProgrammingIDsDefs.
                                sizeWTextField_SlipSheet.getID());
        LEFButton.setName(JobProgrammingIDsDefs.LEFButton_SlipSheet.getID());
        SEFButton.setName(JobProgrammingIDsDefs.SEFButton_SlipSheet.getID());
        frequencySTextField.setName(JobProgrammingIDsDefs.
                                    frequencyTextField_SlipSheet.getID());
    }

    /**
     * Refills the size, tray and type lists and loads the leading-edge values. m_loaded stays
     * false meanwhile, so selection changes caused by the refill are not fired as user edits.
     */
    public void init(JTModel model)
    {
        m_loaded = false;

        m_paperSizeUtils = model.getPaperSizeUtils();
        PaperSizeInfo[] sortedCollection = m_paperSizeUtils.getSortedPaperSizeInfoValues();
        setPaperSizeValues(sortedCollection);

        ValueList valueList = model.getOptionalValues("Trays");
        setComboboxValues(valueList, traySComboBox);

        // Must be loaded before any setView, because setSelectedSize reads "LeadingEdgeSEF" from
        // it.
        m_leadingWidgets = model.getWidgetsValues("LeadingEdge");

        WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
        Vector typeWidgets = widgetsUtils.getWidgetsInfo("MediaType");
        setComboboxValues(typeWidgets, typeSComboBox);

        m_loaded = true;
    }

    /**
     * Used for the media-type list, which holds WidgetInfo entries; the ValueList overload below
     * is chosen for trays. A null vector leaves the list empty.
     */
    protected void setComboboxValues(Vector widgetInfoCollection, SComboBox combobox){
        combobox.removeAllItems();
        if(widgetInfoCollection != null){
            for(int i = 0 ; i < widgetInfoCollection.size(); i++){
                combobox.addItem((WidgetInfo)widgetInfoCollection.elementAt(i));
            }
        }
    }

    /**
     * Keeps the user's selection across a refill by reselecting the previously selected item. An
     * empty array leaves the current items in place.
     */
    protected void setPaperSizeValues(PaperSizeInfo[] sortedCollection)
    {
        if (sortedCollection != null)
        {
            Object selectedItem = sizeSComboBox.getSelectedItem();
            try
            {
                if (sortedCollection.length > 0)
                {
                    sizeSComboBox.removeAllItems();
                    if (sortedCollection != null)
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
                if (selectedItem != null)
                {
                    sizeSComboBox.setSelectedItem(selectedItem);
                }
            }
            catch (Exception e)
            {}
        }
    }

    /**
     * Walks the ValueList from the start after rewind and stops at the first null. It then
     * restores the earlier selection if that item is still in the list. A null list leaves the
     * combo box untouched.
     */
    protected void setComboboxValues(ValueList valueList, SComboBox comboBox)
    {
        Object selectedItem = comboBox.getSelectedItem();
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
                    comboBox.setSelectedItem(selectedItem);
                }
            }
        }
        catch (Exception e)
        {}
    }

    /**
     * Only the presence of the "PaperSizes" key matters: the sizes are re-read from
     * m_paperSizeUtils. Trays, by contrast, are taken from the table itself.
     */
    public void updateOptionalValues(Hashtable optionalValues){
        m_loaded = false;
        if (optionalValues != null)
        {
            if (optionalValues.containsKey("PaperSizes"))
            {
                PaperSizeInfo[] sortedCollection = m_paperSizeUtils.getSortedPaperSizeInfoValues();
                setPaperSizeValues(sortedCollection);
            }
            if (optionalValues.containsKey("Trays"))
            {
                ValueList valueList = (ValueList) optionalValues.get("Trays");
                setComboboxValues(valueList, traySComboBox);
            }
        }
        m_loaded = true;
    }

    /**
     * Returns 1 only when slip sheets are on, the key asked about is "Trays", and the job's tray
     * is not in the tray list; otherwise it returns 0. A missing or wrongly typed "SlipSheet"
     * value ends in the catch, which also returns 0.
     */
    public int getStatus(JobData data, String keyName, Vector missingValues)
    {
        int res = 0;
        try{
            boolean yes =
                ( (Boolean) data.getCurrentValue("SlipSheet")).
                booleanValue();
            if (yes)
            {
                if ("Trays".equals(keyName))
                {
                    if (!isTrayResourceExist(data, missingValues))
                    {
                        res = 1;
                    }
                }
            }
        }catch(Exception e){}
        return res;
    }

    /**
     * With no job data and the checkbox on, it returns 1 at the first failing check, in this
     * order: empty height (custom only), empty width (custom only), empty frequency, and frequency
     * of zero or less. For example, a frequency text of "0" yields 1.
     */
    public int getStatus(JobData data)
    {
        int res = 0;
        if (data == null && yesSCheckBox.isSelected())
        {
            if (customJPanel.isVisible() &&
                sizeHSTextField.getText().length() == 0)
            {
                res = 1;
            }
            else
            if (customJPanel.isVisible() &&
                sizeWSTextField.getText().length() == 0)
            {
                res = 1;
            }
            else
            if (yesSCheckBox.isSelected() &&
                frequencySTextField.getText().length() == 0)
            {
                res = 1;
            }
            else
            if (yesSCheckBox.isSelected()&&
                Integer.parseInt(frequencySTextField.getText()) <= 0)
            {
                res = 1;
            }
        }
        return res;
    }

    /**
     * When the tray is not found, the raw tray value is appended to missingValues if a vector was
     * given, and the method returns false. An exception while reading leaves the result true.
     */
    protected boolean isTrayResourceExist(JobData data, Vector missingValues)
    {
        boolean exist = true;
        try{
            String value =
                (String) data.getCurrentValue("SlipSheetInputTray");
            int index = findSelectedTray(value);
            if (index < 0)
            {
                if (missingValues != null)
                {
                    missingValues.addElement(value);
                }
                exist = false;
            }
        }catch(Exception e){}
        return exist;
    }

    /**
     * Moves focus to the first control needing input, in this order: size list on the placeholder
     * item, tray list on the placeholder item, empty custom height, empty custom width. Otherwise
     * it falls back to the frequency field.
     */
    public void setFocusNonValidItem()
    {
        if (m_selectSTR.equals(sizeSComboBox.getSelectedItem()))
        {
            sizeSComboBox.requestFocus();
        }
        else
        if (m_selectSTR.equals(traySComboBox.getSelectedItem()))
        {
            traySComboBox.requestFocus();
        }
        else
        if (customJPanel.isVisible() &&
            sizeHSTextField.getText().length() == 0)
        {
            sizeHSTextField.requestFocus();
        }
        else
        if (customJPanel.isVisible() &&
            sizeWSTextField.getText().length() == 0)
        {
            sizeWSTextField.requestFocus();
        }
        else
        {
            frequencySTextField.requestFocus();
        }
    }

    /**
     * Loads the whole view from job data and returns "Yes" or "No" for the checkbox. m_loaded is
     * false throughout, so the selections made here do not echo back as property changes.
     */
    public String setView(JobData data)
    {
        String res = "";
        m_loaded = false;
        try{
            if(data != null){
                Boolean mmValue =
                    (Boolean)data.getCurrentValue("CONFIG_IsMM");
                // Units must be set before setSelectedSize, which formats the height and width
                // according to m_unitsMM.
                setUnits(mmValue);

                yesSCheckBox.setSelected((
                    (Boolean)data.getCurrentValue("SlipSheet")).
                        booleanValue());
                m_size = (String)data.getCurrentValue("SlipSheet_Size");
                m_leading = (Integer)data.getCurrentValue("SlipSheetLeadingEdge");
                m_sizeH =
                              (Float)data.getCurrentValue("SlipSheetPaperHeight");
                m_sizeW= (Float)data.getCurrentValue("SlipSheetPaperWidth");
                setSelectedSize(m_size, m_leading, m_sizeH, m_sizeW);
                Object typeValue = data.getCurrentValue("SlipSheetType");
                setSelectedType(typeValue);
                String value =
                    (String)data.getCurrentValue("SlipSheetInputTray");
                if(value != null){
                    setSelectedTray(value);
                }
                // A frequency of zero or less is shown as an empty field rather than as the
                // number.
                int valueNum =
                    ((Integer)data.
                     getCurrentValue("SlipSheetAfterXCopy")).intValue();
                if (valueNum > 0)
                {
                    frequencySTextField.setText(Integer.toString(valueNum));
                }
                else
                {
                    frequencySTextField.setText("");
                }

                res = getDisplay(yesSCheckBox.isSelected());

                // The job's own values are read after the slip-sheet ones. setGuiDefaults may then
                // overwrite the displayed selection with them when the checkbox is off.
                m_jobSize = (String)data.getCurrentValue("Paper_Size");
                m_jobLeading = (Integer)data.getCurrentValue("LeadingEdge");
                m_jobSizeH =
                              (Float)data.getCurrentValue("PaperHeight");
                m_jobSizeW = (Float)data.getCurrentValue("PaperWidth");
                m_jobType = (String)data.getCurrentValue("MediaType");
                m_jobTray = (String)data.getCurrentValue("TrayH");
                setGuiDefaults();
            }
        }catch(Exception e){}

        // Runs after the try block, so the enabled state always follows the checkbox, even when
        // reading a value failed partway.
        guiDependencies();
        m_loaded = true;
        return res;
    }

    /**
     * A null flag falls back to millimetres. Only the units label changes here; the size fields
     * are reformatted by the next setSelectedSize.
     */
    protected void setUnits(Boolean mmValue){
        if (mmValue != null)
        {
            m_unitsMM = mmValue.booleanValue();
        }
        else
        {
            m_unitsMM = true;
        }
        if (m_unitsMM)
        {
            unitsSLabel.setText(m_resourceBundle.getString("mm"));
        }
        else
        {
            unitsSLabel.setText(m_resourceBundle.getString("in"));
        }
    }

    /**
     * Applies only the keys present in the table. Missing size parts come from the fields stored
     * by earlier calls. For example, a table holding only "SlipSheetPaperHeight" re-runs
     * setSelectedSize with the new height and the stored size name, leading edge and width.
     */
    public String updateView(Hashtable currentValues)
    {
        String res = "";
        m_loaded = false;
        try{
            if (currentValues != null)
            {
                if(currentValues.containsKey("SlipSheet")){
                    yesSCheckBox.setSelected(((
                        (Boolean)currentValues.get("SlipSheet")).
                            booleanValue()));
                }

                // Collects all four size keys first, so setSelectedSize runs at most once per
                // update.
                boolean sizeChange = false;

                if(currentValues.containsKey("SlipSheet_Size")){
                    m_size = (String)currentValues.get("SlipSheet_Size");
                    sizeChange = true;
                }
                if(currentValues.containsKey("SlipSheetLeadingEdge")){
                    m_leading = (Integer)currentValues.get("SlipSheetLeadingEdge");
                    sizeChange = true;
                }
                if(currentValues.containsKey("SlipSheetPaperHeight")){
                    m_sizeH =
                              (Float)currentValues.get("SlipSheetPaperHeight");
                    sizeChange = true;
                }
                if(currentValues.containsKey("SlipSheetPaperWidth")){
                    m_sizeW= (Float)currentValues.get("SlipSheetPaperWidth");
                    sizeChange = true;
                }
                if(sizeChange){
                    setSelectedSize(m_size, m_leading, m_sizeH, m_sizeW);
                }

                if(currentValues.containsKey("SlipSheetType")){
                    Object typeValue = currentValues.get("SlipSheetType");
                    setSelectedType(typeValue);
                }

                if(currentValues.containsKey("SlipSheetInputTray")){
                    String value = (String)currentValues.get("SlipSheetInputTray");
                    setSelectedTray(value);
                }

                if (currentValues.containsKey("SlipSheetAfterXCopy"))
                {
                    int valueNum = ( (Integer) currentValues.get(
                        "SlipSheetAfterXCopy")).intValue();
                    if (valueNum > 0)
                    {
                        frequencySTextField.setText(Integer.toString(valueNum));
                    }
                    else
                    {
                        frequencySTextField.setText("");
                    }

                }

                if(currentValues.containsKey("Paper_Size")){
                    m_jobSize = (String)currentValues.get("Paper_Size");
                }
                if(currentValues.containsKey("LeadingEdge")){
                    m_jobLeading = (Integer)currentValues.get("LeadingEdge");
                }
                if(currentValues.containsKey("PaperHeight")){
                    m_jobSizeH = (Float)currentValues.get("PaperHeight");
                }
                if(currentValues.containsKey("PaperWidth")){
                    m_jobSizeW = (Float)currentValues.get("PaperWidth");
                }
                if(currentValues.containsKey("MediaType")){
                    m_jobType = (String)currentValues.get("MediaType");
                }
                if(currentValues.containsKey("TrayH")){
                    m_jobTray = (String)currentValues.get("TrayH");
                }
                // Re-applied after every update, so with the checkbox off the display keeps
                // tracking the job's current paper, type and tray.
                setGuiDefaults();
            }
            // Computed even when the table is null, from the checkbox's current state.
            res = getDisplay(yesSCheckBox.isSelected());

        }catch(Exception e){}
        guiDependencies();
        m_loaded = true;
        return res;
    }

    /**
     * Reads only "SlipSheet" from the data and returns its Yes/No label, or "" on null data or a
     * failed read.
     */
    public String getValue(JobData data)
    {
        String res = "";
        try{
            if(data != null){
                boolean value = ((Boolean)data.getCurrentValue("SlipSheet")).booleanValue();
                res = getDisplay(value);
            }
        }catch(Exception e){}
        return res;
    }

    /**
     * Maps the flag to the "Yes" or "No" resource string.
     */
    protected String getDisplay(boolean admin){
        String res = null;
        if(admin){
            res = m_resourceBundle.getString("Yes");
        }else{
            res = m_resourceBundle.getString("No");
        }
        return res;
    }

    public void clearView()
    {
    }

    /**
     * Changes only what is displayed: the stored slip-sheet fields are left as they are.
     */
    protected void setGuiDefaults(){
        if(!yesSCheckBox.isSelected()){
            //set defaults
            setSelectedSize(m_jobSize, m_jobLeading, m_jobSizeH, m_jobSizeW);
            setSelectedType(m_jobType);
            setSelectedTray(m_jobTray);
        }
    }

    /**
     * Does nothing unless all four parts are non-null. It switches the layout for custom sizes,
     * selects the matching list entry, fills height and width in the current units, and presses
     * the matching leading-edge button. It returns the selected entry's display text, or "" when
     * nothing matched.
     */
    protected String setSelectedSize(String size, Integer leading, Float sizeH, Float sizeW){
        String value = "";
        if(size != null && leading != null && sizeH != null && sizeW != null){
            boolean custom = m_paperSizeUtils.isCustomSize(size);
            setStockGui(custom);

            for(int i = 0 ; i < sizeSComboBox.getItemCount(); i++){
                PaperSizeInfo item = (PaperSizeInfo)sizeSComboBox.getItemAt(i);
                String itemPPDValue = item.getPaper_Size();
                int itemLeading = item.getLeadingEdge();
                if(itemPPDValue != null && itemPPDValue.equals(size)){
                    int leadingValue = leading.intValue();
                    int sesLeading =
                        ((Integer)m_leadingWidgets.get("LeadingEdgeSEF")).intValue();
                    // A stock entry matches when it and the request are both short-edge, or both
                    // not short-edge, while custom sizes match on name alone. For example, if the
                    // list holds one size twice, once with the "LeadingEdgeSEF" value and once
                    // with another value, a short-edge request selects the first entry and any
                    // other request selects the second.
                    if(custom ||
                        (itemLeading == sesLeading && leadingValue == sesLeading) ||
                       (itemLeading != sesLeading && leadingValue != sesLeading)){
                        sizeSComboBox.setSelectedIndex(i);
                        value = item.toString();
                        break;
                    }
                }
            }

            if (m_unitsMM)
            {
                sizeHSTextField.setText(sizeH.toString());
                sizeWSTextField.setText(sizeW.toString());
            }
            else
            {
                // The stored values are treated as millimetres: they are shown as-is in millimetre
                // mode and converted with mmToInches otherwise.
                double inVal = Utils.mmToInches(sizeH.floatValue(),
                    4);
                Float sizeValue = new Float(inVal);
                sizeHSTextField.setText(sizeValue.toString());
                inVal = Utils.mmToInches(sizeW.floatValue(),
                                         4);
                sizeValue = new Float(inVal);
                sizeWSTextField.setText(sizeValue.toString());
            }

            // Any leading value other than the short-edge one presses the LEF button, and the
            // ButtonGroup releases the other button.
            int leadingValue = leading.intValue();
            int sefLeading =
                ((Integer)m_leadingWidgets.get("LeadingEdgeSEF")).intValue();
            if(leadingValue == sefLeading){
                SEFButton.setSelected(true);
            }else{
                LEFButton.setSelected(true);
            }
        }
        return value;
    }

    /**
     * Matches on WidgetInfo.getValue and selects the first equal entry. A null value or an
     * unmatched one leaves the current selection unchanged.
     */
    protected void setSelectedType(Object typeValue){
        if(typeValue != null){
            for(int i = 0 ; i < typeSComboBox.getItemCount(); i++){
                WidgetInfo item = (WidgetInfo)typeSComboBox.getItemAt(i);
                if(typeValue.equals(item.getValue())){
                   typeSComboBox.setSelectedIndex(i);
                   break;
                 }
            }
        }
    }

    /**
     * When the tray is not in the list, the placeholder m_selectSTR is removed and added again, so
     * exactly one copy sits at the end, and it is selected.
     */
    protected void setSelectedTray(String tray){
        int index = findSelectedTray(tray);
        if(index > -1){
            traySComboBox.setSelectedIndex(index);
        }else{
            traySComboBox.removeItem(m_selectSTR);
            traySComboBox.addItem(m_selectSTR);
            traySComboBox.setSelectedItem(m_selectSTR);
        }
    }

    /**
     * Skips the placeholder by reference, because it is not a TrayInfo and the cast would fail. It
     * returns -1 when no entry's JT value equals the tray, which includes a null tray.
     */
    protected int findSelectedTray(String tray){
        int index = -1;
        for(int i = 0 ; i < traySComboBox.getItemCount(); i++){
            Object current = traySComboBox.getItemAt(i);
            if(current != m_selectSTR){
                TrayInfo item = (TrayInfo)traySComboBox.getItemAt(i);
                String itemJTValue = item.getJTValue();
                if(itemJTValue != null && itemJTValue.equals(tray)){
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * Does nothing for an empty field. In inch mode the typed value is converted with inchesToMm
     * before it is compared, so m_sizeH and the fired value both keep the stored unit. Leaving the
     * field without a change fires nothing.
     */
    protected void updateHeight(){
        if(sizeHSTextField.getText().length() > 0){
            Float value = new Float(sizeHSTextField.getText());
            if(!m_unitsMM){
                double inVal = Utils.inchesToMm(value.floatValue(),
                                                4);
                value = new Float(inVal);
            }

            if(!value.equals(m_sizeH)){
                m_sizeH = value;
                Hashtable valuesChanged = new Hashtable();
                valuesChanged.put("SlipSheetPaperHeight", value);
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }

    /**
     * Pressing Enter and losing focus both commit the height through updateHeight.
     */
    void sizeHSTextField_actionPerformed(ActionEvent e)
    {
        updateHeight();
    }

    void sizeHSTextField_leave(FocusEvent e)
    {
        updateHeight();
    }

    /**
     * Same as updateHeight, but for the width and "SlipSheetPaperWidth".
     */
    protected void updateWidth(){
        if(sizeWSTextField.getText().length() > 0){
            Float value = new Float(sizeWSTextField.getText());
            if(!m_unitsMM){
                double inVal = Utils.inchesToMm(value.floatValue(),
                                                4);
                value = new Float(inVal);
            }

            if(!value.equals(m_sizeW)){
                m_sizeW = value;
                Hashtable valuesChanged = new Hashtable();
                valuesChanged.put("SlipSheetPaperWidth", value);
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }

    /**
     * Pressing Enter and losing focus both commit the width through updateWidth.
     */
    void sizeWSTextField_actionPerformed(ActionEvent e)
    {
        updateWidth();
    }

    void sizeWSTextField_leave(FocusEvent e)
    {
        updateWidth();
    }

    /**
     * Fires only when the button ends up selected, so only the button being pressed sends a value.
     * The value sent is the model's "LeadingEdgeLEF" entry.
     */
    void LEFButton_actionPerformed(ActionEvent e)
    {
        if(LEFButton.isSelected() && m_leadingWidgets != null){
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("SlipSheetLeadingEdge",
                              m_leadingWidgets.get("LeadingEdgeLEF"));
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /**
     * Mirror of the LEF handler; it sends the model's "LeadingEdgeSEF" entry.
     */
    void SEFButton_actionPerformed(ActionEvent e)
    {
        if(SEFButton.isSelected() && m_leadingWidgets != null){
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("SlipSheetLeadingEdge",
                              m_leadingWidgets.get("LeadingEdgeSEF"));
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /**
     * Reacts only to SELECTED events outside programmatic loading. It fires the chosen entry's
     * getValue under "SlipSheetType".
     */
    void typeSComboBoxItemSelected(ItemEvent e)
    {
        if(m_loaded && e.getStateChange() == ItemEvent.SELECTED){
            WidgetInfo info = (WidgetInfo)e.getItem();
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("SlipSheetType", info.getValue());
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /**
     * Choosing a real tray removes the placeholder added by setSelectedTray. When the tray has no
     * JT value, an empty table is still fired.
     */
    void traySComboBoxItemSelected(ItemEvent e)
    {
        if(m_loaded && e.getStateChange() == ItemEvent.SELECTED){
            traySComboBox.removeItem(m_selectSTR);
            TrayInfo item = (TrayInfo)e.getItem();
            Hashtable valuesChanged = new Hashtable();
            String itemJTValue = item.getJTValue();
            if(itemJTValue != null){
                valuesChanged.put("SlipSheetInputTray", itemJTValue);
            }
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /**
     * A stock size fires its own name, leading edge, height and width; any null part is left out
     * of the table.
     */
    void sizeSComboBoxItemSelected(ItemEvent e)
    {
        if(m_loaded && e.getStateChange() == ItemEvent.SELECTED){
            Hashtable valuesChanged = new Hashtable();
            PaperSizeInfo item = (PaperSizeInfo)e.getItem();
            String size = item.getPaper_Size();
            Integer leading = item.getLeadingEdge();
            Float sizeH = item.getPaperHeight();
            Float sizeW = item.getPaperWidth();
            // A custom entry keeps the dimensions already stored. The leading edge is normalised
            // to one of the two model values: a stored short-edge value stays short-edge, and any
            // other value becomes the "LeadingEdgeLEF" entry.
            if(m_paperSizeUtils.isCustomSize(size)){
                sizeH = m_sizeH;
                sizeW = m_sizeW;
                int leadingValue = m_leading.intValue();
                int sesLeading =
                        ((Integer)m_leadingWidgets.get("LeadingEdgeSEF")).intValue();
                if(leadingValue != sesLeading){
                    leading = (Integer)m_leadingWidgets.get("LeadingEdgeLEF");
                }
                else{
                    leading = (Integer)m_leadingWidgets.get("LeadingEdgeSEF");
                }
            }
            if(size != null){
                valuesChanged.put("SlipSheet_Size", size);
            }
            if(leading != null){
                valuesChanged.put("SlipSheetLeadingEdge", leading);
            }
            if(sizeH != null){
                valuesChanged.put("SlipSheetPaperHeight", sizeH);
            }
            if(sizeW != null){
                valuesChanged.put("SlipSheetPaperWidth", sizeW);
            }
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /**
     * The enabled state is updated on every change, loading included, but the change is fired only
     * after loading. On each user toggle, on or off, the job's paper, type and tray are sent as
     * the slip-sheet values, along with a frequency of 1.
     */
    void yesSCheckBox_itemStateChanged(ItemEvent e)
    {
        guiDependencies();
        if(m_loaded){
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("SlipSheet",
                              new Boolean(yesSCheckBox.isSelected()));
            updateDefaults(valuesChanged);
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /**
     * Job values that are null are left out, so the matching slip-sheet keys keep their previous
     * values. The frequency is always reset to 1.
     */
    protected void updateDefaults(Hashtable valuesChanged){
        if(m_jobSize != null) valuesChanged.put("SlipSheet_Size", m_jobSize);
        if(m_jobLeading != null) valuesChanged.put("SlipSheetLeadingEdge", m_jobLeading);
        if(m_jobSizeH != null) valuesChanged.put("SlipSheetPaperHeight", m_jobSizeH);
        if(m_jobSizeW != null) valuesChanged.put("SlipSheetPaperWidth", m_jobSizeW);
        if(m_jobType != null) valuesChanged.put("SlipSheetType", m_jobType);
        if(m_jobTray != null) valuesChanged.put("SlipSheetInputTray", m_jobTray);
        valuesChanged.put("SlipSheetAfterXCopy", new Integer(1));
    }

    void frequencySTextField_actionPerformed(ActionEvent e)
    {
        updateFrequency();
    }

    void frequencySTextField_leave(FocusEvent e)
    {
        updateFrequency();
    }

    /**
     * Fires only for a positive number. For example, "5" sends 5 under "SlipSheetAfterXCopy",
     * while "0" or an empty field sends nothing.
     */
    protected void updateFrequency(){
        if(frequencySTextField.getText().length() > 0){
            int value = Integer.parseInt(frequencySTextField.getText());
            if(value>0){
                Hashtable valuesChanged = new Hashtable();
                valuesChanged.put("SlipSheetAfterXCopy", new Integer(value));
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }

    /**
     * Every control except the checkbox follows the checkbox, including the custom-size controls,
     * whether or not their panel is visible.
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
        frequencySTextField.setEnabled(yes);
        frequencySLabel.setEnabled(yes);
    }

    /**
     * Wires the listeners and adds the components. Height, width and frequency commit both on
     * Enter, through the ActionListener, and on focus loss, through the FocusAdapter.
     */
    private void jbInit() throws Exception
    {
        yesSCheckBox.addItemListener(new java.awt.event.ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                yesSCheckBox_itemStateChanged(e);
            }
        });

        sizeSComboBox.addItemListener(new java.awt.event.ItemListener()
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
        sizeHSTextField.addFocusListener(new java.awt.event.FocusAdapter()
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
        sizeWSTextField.addFocusListener(new java.awt.event.FocusAdapter()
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
        typeSComboBox.addItemListener(new java.awt.event.ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                typeSComboBoxItemSelected(e);
            }
        });
        traySComboBox.addItemListener(new java.awt.event.ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                traySComboBoxItemSelected(e);
            }
        });

        frequencySTextField.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                frequencySTextField_actionPerformed(e);
            }
        });
        frequencySTextField.addFocusListener(new java.awt.event.FocusAdapter()
        {
            public void focusLost(FocusEvent e)
            {
                frequencySTextField_leave(e);
            }
        });
        add(yesSCheckBox, null);
        add(sizeSComboBox, null);
        add(sizeSLabel, null);
        add(typeSComboBox, null);
        add(typeSLabel, null);
        add(traySComboBox, null);
        add(traySLabel, null);
        add(customJPanel, null);
        // These children are positioned relative to customJPanel, so hiding the panel hides all of
        // them at once.
        customJPanel.add( sizeHSLabel, null );
        customJPanel.add( sizeWSLabel, null );
        customJPanel.add( sizeHSTextField, null );
        customJPanel.add( sizeWSTextField, null );
        customJPanel.add( unitsSLabel, null );
        customJPanel.add( LEFButton, null );
        customJPanel.add( SEFButton, null );

        add(frequencySLabel, null);
        add(frequencySTextField, null);
    }

}
