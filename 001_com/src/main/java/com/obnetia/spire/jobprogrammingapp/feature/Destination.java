/*
 * Presents a combo box for picking the job's destination (CMYK output) profile and keeps it in
 * step with the job's "CMYKOutputProfile" value. setProfileValues fills the combo from the
 * "DestinationProfiles" value list, with a leading linked entry that stands for an empty profile
 * string. setView and updateView select the matching entry through findDestination, and show the
 * inherited m_selectSTR placeholder when nothing matches. A user's pick is sent out through
 * fireColorFeaturePropertyChanged, and the inherited m_loaded flag is cleared during programmatic
 * updates so the item listener ignores them.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.datasource.DataDocObjects.DestinationProfileInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

public class Destination extends ColorGuiFeature {

    protected SLabel profileSLabel = new SLabel();
    protected SComboBox profileSComboBox = new SComboBox();
    protected SButton profileButton = new SButton();
    /**
     * The combo code compares entries to this field by reference (== and !=), so the combo must
     * hold this exact String instance; initGui replaces it with the localized text before any list
     * is loaded.
     */
    protected String m_linkedStr = "Linked";

    /**
     * jbInit wires the listener and adds the components, then initGui sets texts and positions; an
     * exception is only printed, leaving the panel partly built.
     */
    public Destination() {
        try {
            jbInit();
            initGui();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initGui() {
        setTitleText(m_resourceBundle.getString("Destination_options"));
        profileSLabel.setText(m_resourceBundle.getString("Profile_"));
        profileButton.setText("...");
        m_linkedStr = m_resourceBundle.getString("LinkedDestination");

        profileSLabel.setBounds(0, 28, 70, 20);
        profileSComboBox.setBounds(78, 28, 186, 20);
        profileButton.setBounds(270, 28, 20, 20);
    }

    @Override
    public Vector getFeatureKeyNames() {
        Vector resVector = new Vector();
        resVector.add("CMYKOutputProfile");
        resVector.add("DestinationProfiles");
        return resVector;
    }

    /**
     * Builds one report row. An empty profile string reports the linked label; otherwise the
     * model's list is scanned for the first item whose CMYK output profile equals the value, and
     * its toString becomes the row value. A null profile or no match still adds the row, with no
     * value set. An exception before the row is added leaves the vector empty.
     */
    public static Vector getReportData(JTModel model, JobData data) {
        Vector resVector = new Vector();
        try {
            ReportData reportData = new ReportData(m_resourceBundle.getString("Destination"), 3);
            String profile = (String) data.getCurrentValue("CMYKOutputProfile");
            if (profile != null && profile.length() == 0) {
                reportData.setValue(m_resourceBundle.getString("LinkedDestination"));
            } else {
                ValueList valueList = model.getOptionalValues("DestinationProfiles");
                if (valueList != null && profile != null) {
                    // Resets the list's cursor so the scan starts at the first entry, whatever
                    // earlier reads did.
                    valueList.rewind();
                    Object value = valueList.nextValue();
                    while (value != null) {
                        DestinationProfileInfo item = (DestinationProfileInfo) value;
                        if (item.getCMYKOutputProfile() != null && item.getCMYKOutputProfile().equals(profile)) {
                            reportData.setValue(item.toString());
                            break;
                        }
                        value = valueList.nextValue();
                    }
                }
            }
            resVector.addElement(reportData);
        } catch (Exception ex) {
        }
        return resVector;
    }

    @Override
    public String getTitle() {
        return m_resourceBundle.getString("Destination");
    }

    @Override
    protected void setGuiTestablityNames() {
        profileSComboBox.setName(JobProgrammingIDsDefs.profileComboBoxDestination.getID());
        profileButton.setName(JobProgrammingIDsDefs.profileButtonDestination.getID());
    }

    @Override
    public void init(JTModel model) {
        super.init(model);
        //Fill destination profiles
        ValueList valueList = model.getOptionalValues("DestinationProfiles");
        setProfileValues(valueList);

    }

    /**
     * Rebuilds the combo as the linked entry at index 0, then each list value in list order.
     * m_loaded stays false throughout, so the selection events raised by removeAllItems and
     * addItem are ignored by destinationProfileItemSelected. The earlier selection is restored
     * only when the list is non-null; with a null list only the linked entry remains. m_loaded is
     * set back to true after the catch, so a swallowed exception cannot leave it false.
     */
    public void setProfileValues(ValueList valueList) {
        m_loaded = false;
        Object selectedItem = profileSComboBox.getSelectedItem();
        try {
            profileSComboBox.removeAllItems();

            profileSComboBox.addItem(m_linkedStr);

            if (valueList != null) {
                valueList.rewind();
                Object value = valueList.nextValue();

                while (value != null) {
                    profileSComboBox.addItem(value);
                    value = valueList.nextValue();
                }


                if (selectedItem != null) {
                    profileSComboBox.setSelectedItem(selectedItem);
                }

            }
        } catch (Exception ex) {
        }
        m_loaded = true;
    }

    /**
     * Only a table carrying "DestinationProfiles" triggers a reload; any other keys are ignored.
     */
    @Override
    public void updateOptionalValues(Hashtable optionalValues) {
        //Fill destination profiles
        if (optionalValues != null && optionalValues.containsKey("DestinationProfiles")) {
            ValueList valueList = (ValueList) optionalValues.get("DestinationProfiles");
            setProfileValues(valueList);
        }
    }

    /**
     * Returns the text of the selected entry, or an empty string when data is null or the profile
     * is not among the combo entries.
     */
    @Override
    public String setView(JobData data) {
        String res = "";
        m_loaded = false;
        try {
            if (data != null) {
                // select Destination profile
                String value = (String) data.getCurrentValue("CMYKOutputProfile");
                res = setSelectedDestinationProfile(value);

            }
        } catch (Exception ex) {
        }
        m_loaded = true;
        return res;

    }

    /**
     * The selection is untouched and an empty string is returned when the table lacks
     * "CMYKOutputProfile".
     */
    @Override
    public String updateView(Hashtable currentValues) {
        String res = "";
        m_loaded = false;
        try {
            if (currentValues != null && currentValues.containsKey("CMYKOutputProfile")) {
                String value = (String) currentValues.get("CMYKOutputProfile");
                res = setSelectedDestinationProfile(value);
            }
        } catch (Exception ex) {
        }
        m_loaded = true;
        return res;
    }

    /**
     * Finds display text for the job's profile without changing the selection: an empty string
     * gives the linked label; otherwise it returns the first combo entry whose CMYK output profile
     * equals the value. The linked entry is skipped by identity. The result stays empty when
     * nothing matches or an exception is caught.
     */
    @Override
    public String getValue(JobData data) {
        String res = "";
        try {
            if (data != null) {
                //// Get destination profile - print value
                String value = (String) data.getCurrentValue("CMYKOutputProfile");
                if (value != null && value.length() == 0) {
                    res = m_linkedStr;
                } else {
                    Object current;
                    DestinationProfileInfo item;
                    int count = profileSComboBox.getItemCount();
                    for (int i = 0; i < count; i++) {
                        current = profileSComboBox.getItemAt(i);
                        if (current != m_linkedStr) {
                            item = (DestinationProfileInfo) current;
                            if (item.getCMYKOutputProfile() != null
                                    && item.getCMYKOutputProfile().equals(value)) {
                                res = item.toString();
                                break;
                            }
                        }
                    }
                }
            }

        } catch (Exception ex) {
        }
        return res;

    }

    @Override
    public void clearView() {
    }

    /**
     * Returns 1 only for the "DestinationProfiles" key when the job's profile is not among the
     * combo entries; every other key, and any caught exception, gives 0.
     */
    @Override
    public int getStatus(JobData data, String keyName, Vector missingValues) {
        int res = 0;
        try {
            if (("DestinationProfiles".equals(keyName))) {
                if (!isDestinationExist(data, missingValues)) {
                    res = 1;
                }
            }
        } catch (Exception ex) {
        }
        return res;

    }

    /**
     * The combo is focused only while the placeholder is selected, which is what
     * setSelectedDestinationProfile leaves after a failed match.
     */
    @Override
    public void setFocusNonValidItem() {
        if (m_selectSTR.equals(profileSComboBox.getSelectedItem())) {
            profileSComboBox.requestFocus();
        }
    }

    /**
     * Checks against the combo entries, so the answer reflects the last setProfileValues load. A
     * null value never matches any entry, so it counts as missing and null is appended to
     * missingValues.
     */
    protected boolean isDestinationExist(JobData data, Vector missingValues) {
        boolean exist = true;
        try {
            String value = (String) data.getCurrentValue("CMYKOutputProfile");
            int index = findDestination(value);

            if (index < 0) {
                if (missingValues != null) {
                    missingValues.addElement(value);
                }
                exist = false;
            }
        } catch (Exception ex) {
        }
        return exist;
    }

    /**
     * Selects the given destination profile in the combo box, or the "select" item if it is missing.
     * @param profile - CMYK output profile to select
     * @return - text of the selected item, or an empty string if the profile was not found
     */
    protected String setSelectedDestinationProfile(String profile) {
        String value = "";
        // Dropping any placeholder first keeps it from sitting in the list beside a real
        // selection, and keeps findDestination from seeing it.
        profileSComboBox.removeItem(m_selectSTR);
        int index = findDestination(profile);
        if (index > -1) {
            // setSelectedIndex raises item events; setView and updateView clear m_loaded before
            // calling here, so no property change is fired.
            profileSComboBox.setSelectedIndex(index);
            value = profileSComboBox.getSelectedItem().toString();
        } else {
            // Removing before adding keeps at most one placeholder, which always sits last in the
            // list.
            profileSComboBox.removeItem(m_selectSTR);
            profileSComboBox.addItem(m_selectSTR);
            profileSComboBox.setSelectedItem(m_selectSTR);
        }
        return value;
    }

    /**
     * Scans the entries in order and returns the first index whose profile equals value, or -1.
     * Example with entries [linked, A with "p1", B with "p2"]: "p2" gives 2, "" gives 0, and "p3"
     * gives -1. The placeholder never matches.
     */
    private int findDestination(String value) {
        int index = -1;
        Object current;
        DestinationProfileInfo item;
        int count = profileSComboBox.getItemCount();
        for (int i = 0; i < count; i++) {
            current = profileSComboBox.getItemAt(i);
            if (current != m_selectSTR && current != m_linkedStr) {
                item = (DestinationProfileInfo) current;
                if (item.getCMYKOutputProfile() != null
                        && item.getCMYKOutputProfile().equals(value)) {
                    index = i;
                    break;
                }
            } else if (value != null && value.length() == 0 && current == m_linkedStr) {
                index = i;
                break;
            }
        }
        return index;

    }

    private void jbInit() throws Exception {
        // The button stays hidden and has no listener attached.
        profileButton.setVisible(false);
        profileSComboBox.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
                destinationProfileItemSelected(e);
            }
        });
        this.add(profileSLabel, null);
        this.add(profileSComboBox, null);
        this.add(profileButton, null);

    }

    /**
     * Acts only on SELECTED events while m_loaded is true, so deselect events and programmatic
     * changes are ignored. The linked entry maps to an empty profile string, and a profile item
     * maps to its CMYK output profile. If that profile is null, an empty table is still fired. The
     * placeholder is removed once a real choice is made.
     */
    void destinationProfileItemSelected(ItemEvent e) {
        if (m_loaded && e.getStateChange() == ItemEvent.SELECTED) {
            profileSComboBox.removeItem(m_selectSTR);
            Hashtable valuesChanged = new Hashtable();
            if (e.getItem() == m_linkedStr) {
                valuesChanged.put("CMYKOutputProfile", "");
            } else {
                DestinationProfileInfo item = (DestinationProfileInfo) e.getItem();
                if (item.getCMYKOutputProfile() != null) {
                    valuesChanged.put("CMYKOutputProfile", item.getCMYKOutputProfile());
                }
            }
            fireColorFeaturePropertyChanged(valuesChanged);
        }
    }
}
