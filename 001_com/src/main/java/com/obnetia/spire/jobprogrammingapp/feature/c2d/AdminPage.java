/*
 * Manages the admin page option: a check box for "CoverPage" and a tray combo box that sets either
 * "CoverPageInputTray" or "CoverPageSameAsJob". init and updateOptionalValues fill the combo from
 * the model's "Trays" list, placed after a leading same-as-job entry and leaving out the tray
 * whose JT value matches "TrayAuto". setView and updateView push job values into the widgets with
 * m_loaded cleared, so the item listeners do not send them back as changes; user actions fire
 * change tables through fireFeaturePropertyChanged. A stored tray missing from the combo is shown
 * with the inherited select placeholder, which the getStatus methods and isTrayResourceExist
 * report as status 1 and as missing values.
 */
package com.obnetia.spire.jobprogrammingapp.feature.c2d;

import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.SimpleGuiFeature;

import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

public class AdminPage extends SimpleGuiFeature {


    /**
     * Localized same-as-job text, used both as the first combo item and as the report value;
     * findSelectedTray matches it by string equality, so setSelectedTray with it selects that
     * first entry.
     */
    private static String m_sameAsJobSTR = m_resourceBundle.getString("Same_as_job");


    SCheckBox yesSCheckBox = new SCheckBox();
    SLabel traySLabel = new SLabel();
    SComboBox traySComboBox = new SComboBox();

    /**
     * Last "CoverPageInputTray" seen by setView or updateView, recorded even when same-as-job is
     * on.
     */
    String m_jobTray = null;

    // Widgets values
    Hashtable m_trayWidgetsValues = null;

    /**
     * jbInit wires and adds the widgets, then initGui sets localized text and positions; an
     * exception is printed and construction continues.
     */
    public AdminPage() {

        try {
            jbInit();
            initGui();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initGui() {
        setTitleText(m_resourceBundle.getString("Admin_page_options"));

        yesSCheckBox.setText(m_resourceBundle.getString("Print_Admin_page"));
        yesSCheckBox.setBounds(new Rectangle(0, 28, 250, 20));
        traySLabel.setText(m_resourceBundle.getString("Tray_"));

        // Places the label and combo below the check box; this implementation ignores the custom
        // flag.
        setStockGui(false);
        loadIcons();
    }

    protected void loadIcons() {
    }

    protected void setStockGui(boolean custom) {
        traySLabel.setBounds(new Rectangle(18, 48, 250, 20));
        traySComboBox.setBounds(new Rectangle(18, 68, 250, 20));
    }

    /**
     * The three job keys this feature reads and writes.
     */
    public Vector getFeatureKeyNames() {
        Vector resVector = new Vector();
        resVector.add("CoverPage");
        resVector.add("CoverPageInputTray");
        resVector.add("CoverPageSameAsJob");
        return resVector;
    }

    /**
     * With the admin page on, returns two rows, the Yes row and the tray row from
     * fillStockReportData; with it off, only the No row; a missing or non-Boolean value yields an
     * empty vector.
     */
    public static Vector getReportData(JTModel model, JobData data) {
        Vector resVector = new Vector();
        try {
            boolean value = ((Boolean) data.getCurrentValue("CoverPage")).booleanValue();
            ReportData reportData = new ReportData(m_resourceBundle.getString("Admin_page"), 3);
            if (value) {
                reportData.setValue(m_resourceBundle.getString("Yes"));
                resVector.addElement(reportData);
                fillStockReportData(resVector, model, data);
            } else {
                reportData.setValue(m_resourceBundle.getString("No"));
                resVector.addElement(reportData);
            }
        } catch (Exception e) {
        }
        return resVector;
    }

    /**
     * Always appends the tray row, even when the lookup fails or nothing matches, in which case
     * its value stays unset. Example: same-as-job false and input tray "T2" rewinds the Trays
     * list, scans for the first TrayInfo whose JT value equals "T2", and uses its toString.
     */
    protected static void fillStockReportData(Vector resVector, JTModel model, JobData data) {
        ReportData reportData = new ReportData(m_resourceBundle.getString("Tray"),
                0);
        try {
            ValueList valueList = model.getOptionalValues("Trays");
            boolean same_as_job = ((Boolean) data.getCurrentValue("CoverPageSameAsJob")).booleanValue();
            if (same_as_job) {
                reportData.setValue(m_sameAsJobSTR);
            } else {
                String tray = (String) data.getCurrentValue("CoverPageInputTray");
                if (valueList != null && tray != null) {
                    // The list is read through a cursor, so it is rewound to scan from the first
                    // value.
                    valueList.rewind();
                    Object value = valueList.nextValue();
                    while (value != null) {
                        TrayInfo item = (TrayInfo) value;
                        if (item.getJTValue() != null) {
                            if (item.getJTValue().equals(tray)) {
                                reportData.setValue(item.toString());
                                break;
                            }
                        }
                        value = valueList.nextValue();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        resVector.addElement(reportData);
    }

    public String getTitle() {
        return m_resourceBundle.getString("Admin_page");
    }

    // This method is to set the GUI testablity (GUI automation) names
    protected void setGuiTestablityNames() {
        yesSCheckBox.setName(JobProgrammingIDsDefs.yesCheckBox_AdminPage.getID());
        traySComboBox.setName(JobProgrammingIDsDefs.trayComboBox_AdminPage.getID());
    }

    /**
     * m_loaded stays false while the combo is rebuilt so its item events are not published;
     * m_trayWidgetsValues must be set before setComboboxValues reads "TrayAuto" from it.
     */
    public void init(JTModel model) {
        m_loaded = false;
        // Get the tray positon values from the JT model
        m_trayWidgetsValues = model.getWidgetsValues("TrayPositionValues");
        ValueList valueList = model.getOptionalValues("Trays");
        setComboboxValues(valueList, traySComboBox);

        m_loaded = true;
    }

    /**
     * Saves the selection, rebuilds the items, then restores the selection; a null list leaves the
     * combo untouched. Example: a list of Auto, Tray1 and Tray2, where Auto's JT value equals
     * "TrayAuto", gives the items same-as-job, Tray1, Tray2.
     */
    protected void setComboboxValues(ValueList valueList, SComboBox comboBox) {
        Object selectedItem = comboBox.getSelectedItem();
        try {
            if (valueList != null) {
                comboBox.removeAllItems();
                // Add same as job
                comboBox.addItem(m_sameAsJobSTR);
                valueList.rewind();
                Object value = valueList.nextValue();
                while (value != null) {
                    // The tray combobox does not offer "Auto";
                    // every other value is put to the combobox.
                    if (comboBox == traySComboBox) {
                        TrayInfo value1 = (TrayInfo) value;
                        // Requires m_trayWidgetsValues, which init sets before this call.
                        if (value1.getJTValue() != null && value1.getJTValue().equals(m_trayWidgetsValues.get("TrayAuto"))) {
                            value = valueList.nextValue();
                            continue;
                        }
                    }

                    comboBox.addItem(value);
                    value = valueList.nextValue();
                }
                if (selectedItem != null) {
                    comboBox.setSelectedItem(selectedItem);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the tray combo only when the table carries "Trays", with m_loaded cleared meanwhile
     * so the rebuild fires no changes.
     */
    public void updateOptionalValues(Hashtable optionalValues) {
        m_loaded = false;
        if (optionalValues != null) {
            if (optionalValues.containsKey("Trays")) {
                ValueList valueList = (ValueList) optionalValues.get("Trays");
                setComboboxValues(valueList, traySComboBox);
            }
        }
        m_loaded = true;
    }

    /**
     * Returns 1 only when the admin page is on, the key is "Trays" and the stored input tray is
     * not in the combo, in which case that tray is added to missingValues; any exception gives 0.
     */
    public int getStatus(JobData data, String keyName, Vector missingValues) {
        int res = 0;
        try {
            boolean yes = ((Boolean) data.getCurrentValue("CoverPage")).booleanValue();
            if (yes) {
                if ("Trays".equals(keyName)) {
                    if (!isTrayResourceExist(data, missingValues)) {
                        res = 1;
                    }
                }
            }
        } catch (Exception e) {
        }
        return res;
    }

    /**
     * Checks the widgets only when no job data is given: 1 when the box is checked and the combo
     * shows the select placeholder, else 0.
     */
    public int getStatus(JobData data) {
        int res = 0;
        // If admin page is selected but there is no selected tray
        if (data == null) {
            if (yesSCheckBox.isSelected()) {
                if (traySComboBox.getSelectedItem() != null &&
                        m_selectSTR.equals(traySComboBox.getSelectedItem().toString())) {
                    res = 1;
                }
            }
        }
        return res;
    }

    /**
     * A null stored tray matches no item, so it counts as missing and null is added to
     * missingValues; an exception leaves the result true.
     */
    protected boolean isTrayResourceExist(JobData data, Vector missingValues) {
        boolean exist = true;
        try {
            String value = (String) data.getCurrentValue("CoverPageInputTray");
            int index = findSelectedTray(value);
            if (index < 0) {
                if (missingValues != null) {
                    // Add the value that's not found in the combobox.
                    missingValues.addElement(value);
                }
                exist = false;
            }
        } catch (Exception e) {
        }
        return exist;
    }

    /**
     * Moves focus to the combo only while it shows the select placeholder.
     */
    public void setFocusNonValidItem() {
        if (m_selectSTR.equals(traySComboBox.getSelectedItem())) {
            traySComboBox.requestFocus();
        }
    }

    /**
     * Order matters: box, then tray, then display text, job tray and defaults. guiDependencies
     * runs after the try so the enable state follows the box even when reading fails, and m_loaded
     * is set again only at the end, so the updates fire no changes. An exception before the
     * display step leaves the result empty.
     */
    public String setView(JobData data) {
        String res = "";
        m_loaded = false;
        try {
            if (data != null) {
                // Admin page
                yesSCheckBox.setSelected(((Boolean) data.getCurrentValue("CoverPage")).booleanValue());
                // Tray
                boolean same_as_job = ((Boolean) data.getCurrentValue("CoverPageSameAsJob")).booleanValue();
                if (same_as_job) {
                    setSelectedTray(m_sameAsJobSTR);
                } else {
                    String value = (String) data.getCurrentValue("CoverPageInputTray");
                    if (value != null) {
                        setSelectedTray(value);
                    }
                }
                res = getDisplay(yesSCheckBox.isSelected());
                m_jobTray = (String) data.getCurrentValue("CoverPageInputTray");
                setGuiDefaults();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        guiDependencies();
        m_loaded = true;
        return res;
    }

    /**
     * A true same-as-job entry wins over an input tray in the same table; without that key, a
     * given input tray is selected. Example: same-as-job true with input tray "T2" selects the
     * same-as-job entry, but m_jobTray still becomes "T2".
     */
    public String updateView(Hashtable currentValues) {
        String res = "";
        m_loaded = false;
        try {
            if (currentValues != null) {
                if (currentValues.containsKey("CoverPage")) {
                    // Admin page
                    yesSCheckBox.setSelected(((Boolean) currentValues.get("CoverPage")).booleanValue());
                }
                boolean same_as_job = false;
                if (currentValues.containsKey("CoverPageSameAsJob")) {
                    same_as_job = ((Boolean) currentValues.get("CoverPageSameAsJob")).booleanValue();
                    if (same_as_job) {
                        setSelectedTray(m_sameAsJobSTR);
                    }
                }
                if (!same_as_job && currentValues.containsKey("CoverPageInputTray")) {
                    String value = (String) currentValues.get("CoverPageInputTray");
                    setSelectedTray(value);
                }
                if (currentValues.containsKey("CoverPageInputTray")) {
                    m_jobTray = (String) currentValues.get("CoverPageInputTray");
                }
                setGuiDefaults();
            }
            res = getDisplay(yesSCheckBox.isSelected());
        } catch (Exception e) {
        }
        guiDependencies();
        m_loaded = true;
        return res;
    }

    public String getValue(JobData data) {
        String res = "";
        try {
            if (data != null) {
                // Admin page
                boolean value = ((Boolean) data.getCurrentValue("CoverPage")).booleanValue();
                res = getDisplay(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    protected String getDisplay(boolean admin) {
        String res = null;
        if (admin) {
            res = m_resourceBundle.getString("Yes");
        } else {
            res = m_resourceBundle.getString("No");
        }
        return res;
    }

    public void clearView() {
    }

    protected void setGuiDefaults() {
    }

    /**
     * When the tray is not found, the placeholder is removed before being added, so it appears
     * once, as the last item, and is selected.
     */
    protected void setSelectedTray(String tray) {
        int index = findSelectedTray(tray);
        if (index > -1) {
            traySComboBox.setSelectedIndex(index);
        } else {
            // Display Select when the feature resources does not exist
            // in the combobox.
            traySComboBox.removeItem(m_selectSTR);
            traySComboBox.addItem(m_selectSTR);
            traySComboBox.setSelectedItem(m_selectSTR);
        }
    }

    /**
     * Returns the first matching index or -1: TrayInfo items match on their JT value and the
     * same-as-job string matches on its text; the placeholder is skipped by identity.
     */
    protected int findSelectedTray(String tray) {
        int index = -1;
        for (int i = 0; i < traySComboBox.getItemCount(); i++) {
            Object current = traySComboBox.getItemAt(i);
            if (current != m_selectSTR) {
                if (current instanceof TrayInfo) {
                    TrayInfo item = (TrayInfo) current;
                    String itemJTValue = item.getJTValue();
                    // Match the tray by its JT value
                    if (itemJTValue != null) {
                        if (itemJTValue.equals(tray)) {
                            index = i;
                            break;
                        }
                    }
                } else {
                    // "same as job" case
                    String itemJTValue = (String) current;
                    if (itemJTValue != null) {
                        if (itemJTValue.equals(tray)) {
                            index = i;
                            break;
                        }
                    }
                }
            }
        }
        return index;
    }

    /**
     * Acts only on SELECTED events while loaded, and removes the placeholder once a real choice is
     * made. A TrayInfo with a null JT value fires an empty table; the same-as-job entry fires only
     * same-as-job true and leaves the input tray as it was.
     */
    void traySComboBoxItemSelected(ItemEvent e) {
        if (m_loaded) {
            if (e.getStateChange() == ItemEvent.SELECTED) {
                traySComboBox.removeItem(m_selectSTR);
                Hashtable valuesChanged = new Hashtable();
                Object itemObj = e.getItem();
                if (itemObj instanceof TrayInfo) {
                    TrayInfo item = (TrayInfo) itemObj;
                    String itemJTValue = item.getJTValue();
                    // A tray with a JT value was selected
                    if (itemJTValue != null) {
                        valuesChanged.put("CoverPageInputTray", itemJTValue);
                        valuesChanged.put("CoverPageSameAsJob", new Boolean(false));
                    }
                } else {
                    // "same as job" case
                    valuesChanged.put("CoverPageSameAsJob", new Boolean(true));
                }
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }

    /**
     * guiDependencies runs even while loading, so the enable state follows changes made by setView
     * and updateView; updateDefaults can add entries before the table is fired.
     */
    void yesSCheckBox_itemStateChanged(ItemEvent e) {
        guiDependencies();
        if (m_loaded) {
            Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("CoverPage", new Boolean(yesSCheckBox.isSelected()));
            updateDefaults(valuesChanged);
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    protected void updateDefaults(Hashtable valuesChanged) {
    }

    /**
     * The tray label and combo are enabled only while the admin page box is checked.
     */
    private void guiDependencies() {
        boolean yes = yesSCheckBox.isSelected();
        traySComboBox.setEnabled(yes);
        traySLabel.setEnabled(yes);
    }


    /**
     * Wires the item listeners and adds the widgets; their bounds are set later by initGui and
     * setStockGui.
     */
    private void jbInit() throws Exception {
        yesSCheckBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                yesSCheckBox_itemStateChanged(e);
            }
        });
        traySComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                traySComboBoxItemSelected(e);
            }
        });
        add(yesSCheckBox, null);
        add(traySComboBox, null);
        add(traySLabel, null);
    }
}
