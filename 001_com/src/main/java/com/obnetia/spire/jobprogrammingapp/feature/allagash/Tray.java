/*
 * Offers the job's tray in a combo box whose items are TrayInfo objects taken from the model's
 * optional values under "Trays". The job stores the tray as the TrayH string, which is matched
 * against each item's JTValue. The inherited m_loaded flag is set to false around every change
 * made in code, so the item listener does not report those changes back as user edits. When TrayH
 * matches no item, the inherited m_selectSTR placeholder is added and selected, and getStatus
 * reports the tray as missing.
 */
package com.obnetia.spire.jobprogrammingapp.feature.allagash;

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

/**
 * GUI reprezentacja cechy 'Tacka' dla kontrolera Allagash.
 *
 */
public class Tray extends SimpleGuiFeature {

    /**
     * Holds TrayInfo items plus, at most, one m_selectSTR placeholder at the end.
     */
    SComboBox valueSComboBox = new SComboBox();
    SLabel traySLabel = new SLabel();


    /**
     * Exceptions from building the panel are swallowed silently.
     */
    public Tray() {
        try {
            jbInit();
            initGui();
        } catch (Exception e) {
        }

    }

    /**
     * The combo box bounds given here replace those set in jbInit, because initGui runs second.
     */
    private void initGui() {
        setTitleText(m_resourceBundle.getString("Tray_options"));
        traySLabel.setText(m_resourceBundle.getString("Tray_"));
        traySLabel.setBounds(new Rectangle(0, 28, 60, 20));
        valueSComboBox.setBounds(78, 28, 186, 20);

    }

    /**
     * Parametry do wyswietlenia.
     *
     */
    @Override
    public Vector getFeatureKeyNames() {

        // TrayH is the selected tray code; Trays is the list of available trays.
        Vector resVector = new Vector();
        resVector.add("TrayH");
        resVector.add("Trays");
        return resVector;
    }

    /**
     *  Do raportu.
     *
     * @param model
     * @param data
     * @return
     */
    public static Vector getReportData(JTModel model, JobData data) {

        Vector resVector = new Vector();

        try {
            ReportData reportData = new ReportData(m_resourceBundle.getString("Tray"), 3);
            ValueList valueList = model.getOptionalValues("Trays");
            // A TrayH value that is not a String throws a ClassCastException, which the catch
            // swallows, leaving the returned vector empty.
            String tray = (String) data.getCurrentValue("TrayH");

            // The loop ends at the first matching JTValue, or when nextValue returns null; with no
            // match, the row is added with no value set.
            if (valueList != null && tray != null) {

                valueList.rewind();
                Object value = valueList.nextValue();

                while (value != null) {

                    TrayInfo item = (TrayInfo) value;

                    if (item.getJTValue() != null)
                        if (item.getJTValue().equals(tray)) {
                            reportData.setValue(item.toString());
                            break;
                        }

                    value = valueList.nextValue();//next object

                }

            }

            resVector.addElement(reportData);
        } catch (Exception e) {
        }
        return resVector;
    }

    /**
     *  Zwraca tytul wyswietlany w ramce tej cechy.
     * 
     * @return
     */
    @Override
    public String getTitle() {
        return m_resourceBundle.getString("Tray");
    }


    /**
     * Nazwa testowa.
     */
    @Override
    protected void setGuiTestablityNames() {

        valueSComboBox.setName(JobProgrammingIDsDefs.valueComboBox_Tray.getID());

    }

    /**
     * Wypelnia liste dostepnych tacek.
     * 
     * @param model
     */
    @Override
    public void init(JTModel model) {

        // Fills the combo box; getValue, setView and getStatus find trays only among the items
        // loaded here or by updateOptionalValues.
        ValueList valueList = model.getOptionalValues("Trays");

        setComboboxValues(valueList, valueSComboBox);

    }

    /**
     * Uzupelnia combobox.
     *
     * @param valueList
     * @param comboBox
     */
    protected void setComboboxValues(ValueList valueList, SComboBox comboBox) {

        // m_loaded is false while the items are removed and re-added, so the item events those
        // changes fire are ignored by valueSComboBoxItemSelected.
        m_loaded = false;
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

                // The previous selection is restored only if an equal item is among the new ones;
                // a null valueList leaves the combo box untouched.
                if (selectedItem != null) {
                    comboBox.setSelectedItem(selectedItem);
                }
            }
        } catch (Exception e) {

        }
        // Set back to true even if filling failed, because the catch does not skip this line.
        m_loaded = true;

    }

    /**
     *  Ustala opcjonalne wartosci.
     *
     * @param optionalValues
     */
    @Override
    public void updateOptionalValues(Hashtable optionalValues) {
        if (optionalValues != null) {
            if (optionalValues.containsKey("Trays")) {

                ValueList valueList = (ValueList) optionalValues.get("Trays");
                setComboboxValues(valueList, valueSComboBox);

            }
        }
    }

    /**
     *  Zwraca status cechy: 1, jesli wybrana tacka nie istnieje na liscie, w przeciwnym razie 0.
     * 
     * @param data
     * @param keyName
     * @param missingValues
     * @return
     */
    @Override
    public int getStatus(JobData data, String keyName, Vector missingValues) {

        int res = 0;

        try {

            // Only the "Trays" key is checked; any other key returns status 0.
            if ("Trays".equals(keyName)) {
                if (!isTrayResourceExist(data, missingValues)) {
                    res = 1;
                }

            }

        } catch (Exception e) {
        }

        return res;
    }


    /**
     *  Sprawdza czy parametr z 'JobData' odpowiada
     *  jakiejs wartosci z listy wszystkich dostepnych tacek.
     *
     * @param data
     * @param missingValues
     * @return
     */
    protected boolean isTrayResourceExist(JobData data, Vector missingValues) {
        boolean exist = true;

        try {
            // A null TrayH matches no JTValue, so it counts as missing and null is appended to
            // missingValues.
            String value = (String) data.getCurrentValue("TrayH");
            int index = findSelectedTray(value);

            // Nie mozna odszukac tacki - dopisz brakujaca wartosc.
            if (index < 0) {
                // missingValues is optional; the status is computed the same way without it.
                if (missingValues != null)
                    missingValues.addElement(value);
                exist = false;
            }
        } catch (Exception e) {
        }
        return exist;
    }

    /**
     *  Wyswietla aktualne ustawienia.
     * 
     * @param data
     * @return
     */
    @Override
    public String setView(JobData data) {
        String res = "";
        // m_loaded stays false around setSelectedTray, so selecting the stored tray does not fire
        // a change back to the job.
        m_loaded = false;
        try {
            if (data != null) {

                String value = (String) data.getCurrentValue("TrayH");
                if (value != null) {
                    setSelectedTray(value);
                }

            }

            // With nothing selected, getSelectedItem returns null, and the resulting exception
            // leaves res as "".
            res = valueSComboBox.getSelectedItem().toString();

        } catch (Exception e) {
        }
        m_loaded = true;
        return res;
    }

    /**
     *
     * @param currentValues
     * @return
     */
    @Override
    public String updateView(Hashtable currentValues) {
        String res = "";
        m_loaded = false;
        try {
            if (currentValues != null)
                if (currentValues.containsKey("TrayH")) {
                    String value = (String) currentValues.get("TrayH");
                    if (value != null) {
                        setSelectedTray(value);
                    }
                }
            res = valueSComboBox.getSelectedItem().toString();
        } catch (Exception e) {
        }
        m_loaded = true;
        return res;
    }

    /**
     *  Reprezentacja tekstowa wartosci parametrow.
     * 
     * @param data
     * @return
     */
    @Override
    public String getValue(JobData data) {
        String res = "";
        try {

            if (data != null) {
                String value = (String) data.getCurrentValue("TrayH");

                int index = findSelectedTray(value);
                if (index > -1) {
                    // The index comes from the combo box, so the text reflects the items currently
                    // loaded, not the model directly.
                    Object selectedItem = valueSComboBox.getItemAt(index);
                    if (selectedItem != null) {
                        res = selectedItem.toString();
                    }
                }
            }

        } catch (Exception e) {
        }
        return res;
    }

    /**
     *  Ustala wybrana tacke.
     *
     * @param tray kod wybranej tacki.
     */
    protected String setSelectedTray(String tray) {
        String value = "";
        int index = findSelectedTray(tray);

        // For example, with items A (JTValue "1") and B (JTValue "2"), the tray "2" selects index
        // 1 and returns B's text, while "3" selects the placeholder and returns "".
        if (index > -1) {
            valueSComboBox.setSelectedIndex(index);
            value = valueSComboBox.getSelectedItem().toString();
        } else {
            // The placeholder is removed before it is added again, so it appears only once and
            // always last.
            valueSComboBox.removeItem(m_selectSTR);
            valueSComboBox.addItem(m_selectSTR);
            valueSComboBox.setSelectedItem(m_selectSTR);
        }
        return value;
    }

    /**
     * Odnajduje indeks wybranego elementu. Zwraca: -1 jesli nie znajduje.
     * 
     * @param tray
     * @return
     */
    protected int findSelectedTray(String tray) {

        int index = -1;

        for (int i = 0; i < valueSComboBox.getItemCount(); i++) {
            Object current = valueSComboBox.getItemAt(i);

            // Reference comparison skips the placeholder, which is not a TrayInfo and would fail
            // the cast below.
            if (current != m_selectSTR) {

                TrayInfo item = (TrayInfo) current;
                String itemJTValue = item.getJTValue();
                if (itemJTValue != null)
                    if (itemJTValue.equals(tray)) {
                        index = i;
                        return index;
                    }
            }
        }

        return index;
    }

    /**
     * GUI Event Listeners
     *
     * @param e
     */
    void valueSComboBoxItemSelected(ItemEvent e) {
        // Ignores item events caused by code while m_loaded is false.
        if (!m_loaded)
            return;
        if (e.getStateChange() == ItemEvent.SELECTED) {
            // Once a real tray is chosen, the placeholder is no longer needed. A TrayInfo with a
            // null JTValue still fires an empty change table.
            valueSComboBox.removeItem(m_selectSTR);
            TrayInfo item = (TrayInfo) e.getItem();
            Hashtable valuesChanged = new Hashtable();
            String itemJTValue = item.getJTValue();
            if (itemJTValue != null) {
                valuesChanged.put("TrayH", itemJTValue);
            }
            fireFeaturePropertyChanged(valuesChanged);
        }

    }

    @Override
    public void clearView() {
    }


    /**
     * The bounds set here are overridden in initGui; the listener passes every item event to
     * valueSComboBoxItemSelected.
     */
    private void jbInit() throws Exception {
        valueSComboBox.setBounds(new Rectangle(32, 31, 200, 20));
        valueSComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                valueSComboBoxItemSelected(e);
            }
        });
        this.add(valueSComboBox, null);
        this.add(traySLabel, null);
    }
}
