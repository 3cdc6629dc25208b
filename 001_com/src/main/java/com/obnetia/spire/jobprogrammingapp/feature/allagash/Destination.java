package com.obnetia.spire.jobprogrammingapp.feature.allagash;

import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.datasource.DataDocObjects.DestinationProfileInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.SimpleGuiFeature;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

public class Destination extends SimpleGuiFeature {
    // ==========================================================================
    // members
    // ==========================================================================
    SLabel profileSLabel = new SLabel();
    SComboBox profileSComboBox = new SComboBox();
    SButton profileButton = new SButton();

    // ==========================================================================
    // methods for initialization
    // ==========================================================================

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

        profileSLabel.setBounds(0, 28, 70, 20);
        profileSComboBox.setBounds(78, 28, 186, 20);
        profileButton.setBounds(270, 28, 20, 20);
    }

    // ==========================================================================
    // methods for the feature
    // ==========================================================================

    /**
     * returns vector with the key names that the feature data based on.
     * 
     * @return key names vector.
     */
    public Vector getFeatureKeyNames() {
        Vector resVector = new Vector();

        // ordered in reversed dependency order
        resVector.add("CMYKOutputProfile");
        resVector.add("DestinationProfiles");

        return resVector;
    }

    /**
     * returns vector of report items. Each item is in vector and hold values for printing. the item is grouped with the other items in the report according to the first element in the item (the title of the
     * group).
     * 
     * 'model' holds all data (optional values or selected values) 'data' holds the selected values of the current job.
     * 
     * @param model Job-ticket model data.
     * @param data current job session data.
     * @return vector of items of report (each item is vector of strings).
     */
    public static Vector getReportData(JTModel model, JobData data) {
        Vector resVector = new Vector();

        try {
            ReportData reportData = new ReportData(m_resourceBundle.getString("Destination"), 3);

            String profile = (String) data.getCurrentValue("CMYKOutputProfile");
            // An empty profile name, as opposed to null, is reported as a linked destination and
            // is not looked up.
            if (profile != null && profile.length() == 0) {
                reportData.setValue(m_resourceBundle.getString("LinkedDestination"));
            } else {
                ValueList valueList = model.getOptionalValues("DestinationProfiles");

                if (valueList != null && profile != null) {

                    valueList.rewind();
                    for (Object value = valueList.nextValue(); value != null; value = valueList.nextValue()) {
                        DestinationProfileInfo item = (DestinationProfileInfo) value;

                        if (item.getCMYKOutputProfile() != null && item.getCMYKOutputProfile().equals(profile)) {
                            reportData.setValue(item.toString());
                            break;
                        }
                    }
                }
            }

            // The report item is added even when no profile matched, leaving it without a value.
            resVector.addElement(reportData);
        } catch (Exception e) {
        }

        return (resVector);
    }

    /**
     * returns feature title for the features list.
     * 
     * @return destination title.
     */
    public String getTitle() {
        return m_resourceBundle.getString("Destination");
    }

    /**
     * sets the GUI items names used for testablity.
     */
    protected void setGuiTestablityNames() {
        profileSComboBox.setName(JobProgrammingIDsDefs.profileComboBoxDestination.getID());
        profileButton.setName(JobProgrammingIDsDefs.profileButtonDestination.getID());
    }

    /**
     * initialize the feature using job-ticket 'model' data. the feature assume that both 'model' and 'data' hold valid data. this method is called before the management-tool frame shown.
     * 
     * @param model job-ticket model data.
     */
    public void init(JTModel model) {
        ValueList valueList = model.getOptionalValues("DestinationProfiles");
        setProfileValues(valueList);
    }

    public void setProfileValues(ValueList valueList) {
        // m_loaded stays false while the items are rebuilt so the resulting selection events fire
        // no property change.
        m_loaded = false; // avoid call the ItemState event which fire result change mode

        // save the selected item
        Object selectedItem = profileSComboBox.getSelectedItem();

        try {
            // Unlike the calibration feature, the combo is emptied even for a null value list,
            // which leaves it with no items.
            profileSComboBox.removeAllItems(); // clear all values

            if (valueList != null) {
                // traverse over the values
                valueList.rewind();

                // Profiles are added in the order the value list returns them, with no filtering.
                for (Object value = valueList.nextValue(); value != null; value = valueList.nextValue()) {
                    profileSComboBox.addItem(value);
                }

                // Restoring relies on the old selection being equal to one of the new items.
                if (selectedItem != null) {
                    // restore the selected item
                    profileSComboBox.setSelectedItem(selectedItem);
                }
            }
        } catch (Exception e) {
        }
        // m_loaded is reset after the catch, so user selections are handled again even when
        // rebuilding failed partway.
        m_loaded = true;
    }

    /**
     * update the optional values of the feature.
     * 
     * @param optionalValues Hashtable with new values.
     */
    public void updateOptionalValues(Hashtable optionalValues) {
        if ((optionalValues != null) && (optionalValues.containsKey("DestinationProfiles"))) {
            ValueList valueList = (ValueList) optionalValues.get("DestinationProfiles");
            setProfileValues(valueList);
        }
    }

    /**
     * assign the feature selected values.
     * 
     * @param data current job data session.
     * @return the selected value of the feature.
     */
    public String setView(JobData data) {
        String res = "";
        m_loaded = false; // avoid call the ItemState event which fire result change mode

        try {
            if (data != null) {
                String value = (String) data.getCurrentValue("CMYKOutputProfile");
                res = setSelectedDestinationProfile(value);
            }
        } catch (Exception e) {
        }
        m_loaded = true;

        return res;
    }

    /**
     * assign the related selected values in the various selected values Hashtable.
     * 
     * @param currentValues Hashtable with new values.
     * @return the selected value of the feature.
     */
    public String updateView(Hashtable currentValues) {
        String res = "";
        m_loaded = false; // avoid call the ItemState event which fire result change mode

        try {
            if ((currentValues != null) && (currentValues.containsKey("CMYKOutputProfile"))) {
                String value = (String) currentValues.get("CMYKOutputProfile");
                res = setSelectedDestinationProfile(value);
            }
        } catch (Exception e) {
        }
        m_loaded = true;

        // returns the selected value or an empty string if there is failure
        return res;
    }

    /**
     * return the selected value of the feature using the data information.
     * 
     * @param data current job data session.
     */
    public String getValue(JobData data) {
        String res = "";

        try {
            if (data != null) {
                String value = (String) data.getCurrentValue("CMYKOutputProfile");

                // check validity of data
                for (int i = 0; i < profileSComboBox.getItemCount(); i++) {
                    Object current = profileSComboBox.getItemAt(i);

                    // There is no placeholder check here, so if the placeholder is in the combo
                    // the cast throws and the result stays empty.
                    DestinationProfileInfo item = (DestinationProfileInfo) current;

                    if (item.getCMYKOutputProfile() != null && item.getCMYKOutputProfile().equals(value)) {
                        res = item.toString();
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }

        return res;
    }

    /**
     * clears the view of the feature; nothing to clear here.
     * 
     */
    public void clearView() {
    }

    /**
     * check whether the the current data hold valid values. if the job-ticket has new 'keyName' (optional values list) then the feature check if the selected value is valid value in the new list. if
     * so then the status of the feature is MATCH. if the selected value is null or not valid the the feature need to change it's mode based on the replaceable/reset flags.
     * 
     * @param data current job data session.
     * @param keyName job-ticket optional-values key.
     * @param missingValues Vector that return the invalid selected values.
     */
    public int getStatus(JobData data, String keyName, Vector missingValues) {
        int res = 0;

        try {
            // Returns 1 only for the "DestinationProfiles" key when the selected profile is
            // missing from the combo; any exception gives 0.
            if (("DestinationProfiles".equals(keyName)) && (!isDestinationExist(data, missingValues))) {
                res = 1;
            }
        } catch (Exception e) {
        }

        return res;
    }

    /**
     * check whether the default value selected in the feature. if so then call the visual procedure that change the focus to the items that hold non default values.
     * 
     */
    public void setFocusNonValidItem() {
        if (m_selectSTR.equals(profileSComboBox.getSelectedItem()))
            profileSComboBox.requestFocus();
    }

    // ------------------------------------------------------------------------------------------------
    // ***************************** private or protected methods *************************************
    // ------------------------------------------------------------------------------------------------

    protected boolean isDestinationExist(JobData data, Vector missingValues) {
        boolean exist = true;

        try {
            // A null data object throws here, and the catch leaves exist true.
            String value = (String) data.getCurrentValue("CMYKOutputProfile");
            int index = findDestination(value);

            // A value not found in the combo is added to missingValues when that vector is given.
            if (index < 0) {
                if (missingValues != null)
                    missingValues.addElement(value);
                exist = false;
            }
        } catch (Exception e) {
        }

        return (exist);
    }

    protected String setSelectedDestinationProfile(String profile) {
        String value = "";

        profileSComboBox.removeItem(m_selectSTR);
        int index = findDestination(profile);

        if (index > -1) {
            profileSComboBox.setSelectedIndex(index);
            value = profileSComboBox.getSelectedItem().toString();
        } else {
            // The placeholder is removed and added again so the combo holds exactly one copy of
            // it, at the end.
            profileSComboBox.removeItem(m_selectSTR);
            profileSComboBox.addItem(m_selectSTR);
            profileSComboBox.setSelectedItem(m_selectSTR);
        }
        return (value);
    }

    private int findDestination(String value) {
        int index = -1;
        for (int i = 0; i < profileSComboBox.getItemCount(); i++) {
            Object current = profileSComboBox.getItemAt(i);

            if (current != m_selectSTR) {
                DestinationProfileInfo item = (DestinationProfileInfo) current;

                if (item.getCMYKOutputProfile() != null && item.getCMYKOutputProfile().equals(value)) {
                    index = i;
                    break;
                }
            }
        }

        return index;
    }

    // ==========================================================================
    // event listeners
    // ==========================================================================

    private void jbInit() throws Exception {

        // The button is laid out and named but kept hidden.
        profileButton.setVisible(false);

        profileSComboBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                destinationProfileItemSelected(e);
            }
        });

        add(profileSLabel, null);
        add(profileSComboBox, null);
        add(profileButton, null);
    }

    void destinationProfileItemSelected(ItemEvent e) {
        // update the change only when loading complete:
        if (m_loaded) {
            if (e.getStateChange() == ItemEvent.SELECTED) {
                // need to change selected -item
                // first remove the m_selectSTR item it is needed only
                // if user select any item from the -combo-box.
                profileSComboBox.removeItem(m_selectSTR);

                // fire prooperty change
                Hashtable valuesChanged = new Hashtable();

                DestinationProfileInfo item = (DestinationProfileInfo) e.getItem();

                // update new value:
                if (item.getCMYKOutputProfile() != null) {
                    // A profile with a null name still fires the event, but with an empty table.
                    valuesChanged.put("CMYKOutputProfile", item.getCMYKOutputProfile());
                }

                // call fire
                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }
}
