/*
 * Edits the admin (cover) page settings of a job: a checkbox turns printing on or off, a combo
 * chooses a paper set or "Same as job", a "..." button opens the paper set dialog, and a second
 * combo chooses the input tray. init and updateOptionalValues fill the combos from the model's
 * "PaperSets" and "Trays" lists. setView and updateView copy job values into the widgets while
 * m_loaded is false, so that only the user's own changes reach the item listeners, which send the
 * changed keys through fireFeaturePropertyChanged. When a stored paper set or tray is not in its
 * list, the inherited m_selectSTR placeholder is shown instead; getStatus and setFocusNonValidItem
 * use the same lookups to report missing resources.
 */
package com.obnetia.spire.jobprogrammingapp.feature.sfida;

import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.papersets.PaperSetAppDialog;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.Hashtable;
import java.util.Vector;

public class AdminPage extends com.obnetia.spire.jobprogrammingapp.feature.SimpleGuiFeature
{
    SCheckBox yesSCheckBox = new SCheckBox();
    SComboBox setSComboBox = new SComboBox();
    SLabel setSLabel = new SLabel();
    SButton selectButton = new SButton();
    SComboBox traySComboBox = new SComboBox();
    SLabel traySLabel = new SLabel();
    /**
     * Stays empty until initGui sets it; the combo entry is this exact String object, and the
     * lookups recognise it by reference.
     */
    public String m_sameAsJobSTR = "";

    public AdminPage()
    {
        try
        {
            // jbInit must run before initGui, because initGui sets m_sameAsJobSTR and the texts on
            // components that jbInit has already wired and added. An exception in jbInit is
            // printed and skips initGui.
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

        setTitleText (m_resourceBundle.getString("Admin_page_options"));

        yesSCheckBox.setText (m_resourceBundle.getString("Print_Admin_page"));
        yesSCheckBox.setBounds(new Rectangle(0, 28, 250, 20));

        m_sameAsJobSTR = m_resourceBundle.getString("Same_as_job");;

        setSLabel.setText (m_resourceBundle.getString("Paper_set_"));
        setSLabel.setBounds(new Rectangle(18, 48, 250, 20));

        setSComboBox.setBounds(new Rectangle(18, 68, 202, 20));

        selectButton.setText ("...");
        selectButton.setBounds(230, 68, 20, 20);

        traySLabel.setText (m_resourceBundle.getString("Tray_"));
        traySLabel.setBounds(new Rectangle(18, 90, 250, 20));

        traySComboBox.setBounds(new Rectangle(18, 110, 202, 20));
    }

    /**
     *   gets the keys names associated with this feature like Copies, PaperSource etc.
     */
    public Vector getFeatureKeyNames()
    {
        Vector resVector = new Vector();
        // The first four keys are job values this panel edits; "PaperSets" and "Trays" name the
        // option lists that fill its two combos.
        resVector.add ("CoverPage");
        resVector.add ("CoverPageSameAsJob");
        resVector.add ("CPagePaperSetName");
        resVector.add ("CoverPageInputTray");
        resVector.add ("PaperSets");
        resVector.add ("Trays");

        return resVector;
    }

    /**
      * gets the report Data for this feature
      */
    public static Vector getReportData(JTModel model, JobData data)
    {
        // Gives one "Admin_page" Yes/No row, plus a paper set row and a tray row when the cover
        // page is on. Any exception is swallowed, so a null "CoverPage" returns an empty vector.
        // If fillStockReportData then fails on a null "CoverPageSameAsJob", only the Yes row is
        // left.
        Vector resVector = new Vector();

        try
        {
            boolean value = ( (Boolean) data.getCurrentValue("CoverPage")).booleanValue();
            ReportData reportData = new ReportData(m_resourceBundle.getString("Admin_page"), 3);

            if (value)
            {
                reportData.setValue(m_resourceBundle.getString("Yes"));
                resVector.addElement(reportData);

                fillStockReportData (resVector, model, data);
            }
            else
            {
                reportData.setValue(m_resourceBundle.getString("No"));
                resVector.addElement(reportData);
            }
        }
        catch (Exception e)
        {}

        return resVector;
    }

    /**
      * fills in the report Data for this paper set name  and  tray info
      */
    protected static void fillStockReportData(Vector resVector, JTModel model, JobData data)
    {
        // will build paper set data first
        ReportData reportData = new ReportData(m_resourceBundle.getString("Paper_set"), 0);
        // A null "CoverPageSameAsJob" throws here, outside this method's try, so the exception
        // reaches the caller.
        boolean sameAsJob = ( (Boolean) data.getCurrentValue("CoverPageSameAsJob")).booleanValue();
        String setName = (String) data.getCurrentValue("CPagePaperSetName");

        if (sameAsJob)
            reportData.setValue(m_resourceBundle.getString("Same_as_job"));
        else
            reportData.setValue(setName);

        resVector.addElement(reportData);

        // The tray row is added even when no tray matches, in which case it has no value.
        reportData = new ReportData(m_resourceBundle.getString("Tray"), 0);
        try
        {
            ValueList valueList = model.getOptionalValues("Trays");
            String tray = (String) data.getCurrentValue("CoverPageInputTray");
            // Searches the model's tray list, not the combo, so the report works without the panel
            // being shown. The first TrayInfo whose JTValue equals the stored tray provides the
            // display text.
            if (valueList != null && tray != null)
            {
                valueList.rewind();
                Object value = valueList.nextValue();

                while (value != null)
                {
                    TrayInfo item = (TrayInfo) value;
                    if (item.getJTValue() != null && item.getJTValue().equals(tray))
                    {
                        reportData.setValue(item.toString());
                        break;
                    }

                    value = valueList.nextValue();
                }
            }

        }
        catch (Exception e)
        {}

        resVector.addElement(reportData);
    }


    public String getTitle()
    {
        return m_resourceBundle.getString("Admin_page");
    }

    protected void setGuiTestablityNames()
    {
        yesSCheckBox.setName(JobProgrammingIDsDefs.yesCheckBox_AdminPage.getID());
        traySComboBox.setName(JobProgrammingIDsDefs.trayComboBox_AdminPage.getID());
        selectButton.setName(JobProgrammingIDsDefs.selectButton_AdminPage.getID());
        setSComboBox.setName(JobProgrammingIDsDefs.set_AdminPage.getID());
    }

    /**
     * Loads both combos from the model; a list that the model does not return leaves its combo as
     * it was.
     */
    public void init(JTModel model)
    {
        ValueList valueList = model.getOptionalValues("PaperSets");
        setPaperSetValues(valueList);

        valueList = model.getOptionalValues("Trays");
        setComboboxValues(valueList, traySComboBox);
    }

    /**
     * Clears m_loaded so that the selection events raised while the list is rebuilt do not send
     * property changes. The list is rebuilt as "Same as job" first, then each paper set in the
     * order the ValueList gives them, and the earlier selection is then restored. A null list
     * leaves the combo unchanged.
     */
    protected void setPaperSetValues(ValueList valueList)
    {
        m_loaded = false;

        Object selectedItem = setSComboBox.getSelectedItem();

        try
        {
            if (valueList != null)
            {
                setSComboBox.removeAllItems();

                // adds the same as job value
                setSComboBox.addItem(m_sameAsJobSTR);
                valueList.rewind();
                Object value = valueList.nextValue();
                while (value != null)
                {
                    setSComboBox.addItem(value);
                    value = valueList.nextValue();
                }

                if (selectedItem != null)
                    setSComboBox.setSelectedItem(selectedItem);
            }
        }
        catch (Exception e)
        {}

        m_loaded = true;

    }

    /**
     * Works like setPaperSetValues, but with no "Same as job" entry at the top.
     */
    protected void setComboboxValues(ValueList valueList, SComboBox comboBox)
    {
        m_loaded = false;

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
                    comboBox.setSelectedItem(selectedItem);
            }
        }
        catch (Exception e)
        {}

        m_loaded = true;

    }

    /**
     * updates any feature specified values like combobox choices
     */
    public void updateOptionalValues(Hashtable optionalValues)
    {
        if (optionalValues != null)
        {
            if (optionalValues.containsKey("PaperSets"))
            {
                ValueList valueList = (ValueList) optionalValues.get("PaperSets");
                setPaperSetValues(valueList);
            }

            if (optionalValues.containsKey("Trays"))
            {
                ValueList valueList = (ValueList) optionalValues.get("Trays");
                setComboboxValues(valueList, traySComboBox);
            }
        }
    }

    /**
     * Returns 1 only when the cover page is on and the named key's resource is not in its combo;
     * other keys, a cover page that is off, or any exception give 0.
     */
    public int getStatus(JobData data, String keyName, Vector missingValues)
    {
        int res = 0;
        try
        {
            boolean yes = ( (Boolean) data.getCurrentValue("CoverPage")).booleanValue();
            if (yes)
            {
                if ("PaperSets".equals(keyName))
                {
                    if (!isPaperSetResourceExist(data, missingValues))
                        res = 1;
                }
                else if ("Trays".equals(keyName))
                {
                    if (!isTrayResourceExist(data, missingValues))
                        res = 1;
                }
            }
        }
        catch (Exception e)
        {}

        return res;
    }

    /**
     * "Same as job" always counts as present. Otherwise the stored name must match a UPS in
     * setSComboBox, so the result depends on the combo having been loaded first, and a missing
     * name is added to missingValues.
     */
    protected boolean isPaperSetResourceExist(JobData data, Vector missingValues)
    {
        boolean exist = true;

        try
        {
            boolean sameAsJob = ( (Boolean) data.getCurrentValue("CoverPageSameAsJob")).booleanValue();
            if (!sameAsJob)
            {
                String setName = (String) data.getCurrentValue("CPagePaperSetName");
                int index = findSelectedPaperSet (setName);
                if (index < 0)
                {
                    if (missingValues != null)
                        missingValues.addElement(setName);

                    exist = false;
                }
            }
        }
        catch (Exception e)
        {}

        return exist;
    }

    /**
     * Unlike paper sets, there is no exception here: the stored tray is checked even when the
     * paper set is "Same as job". A null value matches nothing, so it is reported as missing.
     */
    protected boolean isTrayResourceExist(JobData data, Vector missingValues)
    {
        boolean exist = true;

        try
        {
            String value = (String) data.getCurrentValue("CoverPageInputTray");
            int index = findSelectedTray(value);
            if (index < 0)
            {
                if (missingValues != null)
                    missingValues.addElement(value);
                exist = false;
            }
        }
        catch (Exception e)
        {}

        return exist;
    }

    /**
     * Focuses the first combo that shows the placeholder, checking the paper set before the tray.
     */
    public void setFocusNonValidItem()
    {
        if (m_selectSTR.equals(setSComboBox.getSelectedItem()))
            setSComboBox.requestFocus();
        else if (m_selectSTR.equals(traySComboBox.getSelectedItem()))
            traySComboBox.requestFocus();
    }

    /**
    * sets the view using job data information
      */
    public String setView(JobData data)
    {
        // m_loaded stays false while the widgets are set, so the item listeners do not send these
        // programmatic changes back as user edits.
        String res = "";
        m_loaded = false;

        try
        {
            if (data != null)
            {
                yesSCheckBox.setSelected( ( (Boolean) data.getCurrentValue("CoverPage")).booleanValue());

                boolean sameAsJob = ( (Boolean) data.getCurrentValue("CoverPageSameAsJob")).booleanValue();
                String setName = (String) data.getCurrentValue("CPagePaperSetName");

                // When the paper set is not "Same as job" and its name is not in the list,
                // setSelectedPaperSet shows the placeholder instead.
                if (sameAsJob)
                    setSComboBox.setSelectedItem(m_sameAsJobSTR);
                else
                    setSelectedPaperSet(setName);


                String value = (String) data.getCurrentValue("CoverPageInputTray");
                if (value != null)
                    setSelectedTray(value);

                res = getDisplay(yesSCheckBox.isSelected());
            }
        }
        catch (Exception e)
        {}

        // Runs even after an exception, so the enabled state always follows the checkbox.
        guiDependencies();
        m_loaded = true;

        return res;
    }

    /**
    * updates the view  with item changed which is a hashtable
    */
    public String updateView(Hashtable currentValues)
    {
        // Applies only the keys present in the table. A false "CoverPageSameAsJob" on its own does
        // not change the combo; the paper set follows only once a non-empty "CPagePaperSetName"
        // arrives. A null name throws, which skips the rest and returns "".
        String res = "";

        m_loaded = false;

        try
        {
            if (currentValues != null)
            {
                if (currentValues.containsKey("CoverPage"))
                    yesSCheckBox.setSelected( ( (Boolean) currentValues.get("CoverPage")).booleanValue());

                if (currentValues.containsKey("CoverPageSameAsJob"))
                {
                    boolean sameAsJob = ( (Boolean) currentValues.get("CoverPageSameAsJob")).booleanValue();
                    if (sameAsJob)
                        setSComboBox.setSelectedItem(m_sameAsJobSTR);
                }

                if (currentValues.containsKey("CPagePaperSetName"))
                {
                    String setName = (String) currentValues.get("CPagePaperSetName");
                    if (setName.length() > 0)
                        setSelectedPaperSet(setName);
                }

                if (currentValues.containsKey("CoverPageInputTray"))
                {
                    String value = (String) currentValues.get("CoverPageInputTray");
                    if (value != null)
                        setSelectedTray(value);
                }
            }

            res = getDisplay(yesSCheckBox.isSelected());
        }
        catch (Exception e)
        {}

        guiDependencies();

        m_loaded = true;
        return res;
    }

    /**
    * gets the view value for the feature
    */
    public String getValue(JobData data)
    {
        String res = "";
        try
        {
            if (data != null)
            {
                boolean value = ( (Boolean) data.getCurrentValue("CoverPage")).booleanValue();
                res = getDisplay(value);
            }
        }
        catch (Exception e)
        {}

        return res;
    }

    /**
     * Turns the checkbox state into the "Yes" or "No" resource text shown as the feature's value.
     */
    protected String getDisplay(boolean admin)
    {
        String res = null;

        if (admin)
            res = m_resourceBundle.getString("Yes");
        else
            res = m_resourceBundle.getString("No");

        return res;
    }

    /**
     * Returns the selected item's text, or "" when the name is not found. In that case any earlier
     * placeholder is removed before it is appended again, so the combo holds exactly one
     * placeholder, at the end, and it is selected.
     */
    protected String setSelectedPaperSet(String paperSetName)
    {
        String value = "";

        int index = findSelectedPaperSet(paperSetName);
        if (index > -1)
        {
            setSComboBox.setSelectedIndex(index);
            value = setSComboBox.getSelectedItem().toString();
        }
        else
        {
            setSComboBox.removeItem(m_selectSTR);
            setSComboBox.addItem(m_selectSTR);
            setSComboBox.setSelectedItem(m_selectSTR);
        }


        return value;
    }

    /**
     * Same selection and placeholder handling as setSelectedPaperSet, applied to the tray combo.
     */
    protected String setSelectedTray(String tray)
    {
        String value = "";

        int index = findSelectedTray(tray);
        if (index > -1)
        {
            traySComboBox.setSelectedIndex(index);
            value = traySComboBox.getSelectedItem().toString();
        }
        else
        {
            traySComboBox.removeItem(m_selectSTR);
            traySComboBox.addItem(m_selectSTR);
            traySComboBox.setSelectedItem(m_selectSTR);
        }


        return value;
    }

    protected int findSelectedPaperSet(String paperSetName)
    {
        int index = -1;

        for (int i = 0; i < setSComboBox.getItemCount(); i++)
        {
            Object current = setSComboBox.getItemAt(i);

            // The entries are compared by reference, which works because the combo holds the very
            // String objects this class adds. Any other String in the list would reach the UPS
            // cast below.
            if (current == m_sameAsJobSTR || current == m_selectSTR)
                ;// do nothing
            else
            {
                UPS item = (UPS) current;
                String upsName = item.getMediaName();
                if (upsName != null && upsName.equals(paperSetName))
                {
                    index = i;
                    break;
                }
            }
        }

        return index;
    }

    /**
     * Matches on TrayInfo.getJTValue and returns -1 when no entry matches, as it does for a null
     * tray.
     */
    protected int findSelectedTray(String tray)
    {
        int index = -1;

        for (int i = 0; i < traySComboBox.getItemCount(); i++)
        {
            Object current = traySComboBox.getItemAt(i);

            if (current == m_selectSTR)
                ;// do nothing
            else
            {
                TrayInfo item = (TrayInfo)traySComboBox.getItemAt(i);
                String itemJTValue = item.getJTValue();
                if (itemJTValue != null && itemJTValue.equals(tray))
                {
                    index = i;
                    break;
                }
            }
        }

        return index;
    }

    /**
     * clears the view
     */
    public void clearView()
    {

    }

    /**
     * Reacts only to SELECTED events made while m_loaded is true. A real choice removes the
     * placeholder and sends the tray's JTValue; a null JTValue still fires, but with an empty
     * table.
     */
    void traySComboBoxItemSelected(ItemEvent e)
    {
        if (m_loaded && e.getStateChange() == ItemEvent.SELECTED)
        {
            traySComboBox.removeItem(m_selectSTR);

            TrayInfo item = (TrayInfo) e.getItem();

            Hashtable valuesChanged = new Hashtable();

            String itemJTValue  = item.getJTValue();

            if (itemJTValue != null)
                valuesChanged.put("CoverPageInputTray", itemJTValue);

            fireFeaturePropertyChanged (valuesChanged);
        }
    }

    void setSComboBoxItemSelected(ItemEvent e)
    {
        if (m_loaded && e.getStateChange() == ItemEvent.SELECTED)
        {
            setSComboBox.removeItem(m_selectSTR);

            Hashtable valuesChanged = new Hashtable();

            // Choosing "Same as job" sends only the flag; any other entry sends the flag as false
            // together with the UPS media name.
            if (m_sameAsJobSTR.equals(e.getItem()))
                valuesChanged.put("CoverPageSameAsJob", new Boolean(true));
            else
            {
                valuesChanged.put("CoverPageSameAsJob", new Boolean(false));
                UPS item = (UPS) e.getItem();
                String itemJTValue = item.getMediaName();

                if (itemJTValue != null)
                    valuesChanged.put("CPagePaperSetName", itemJTValue);
            }

            fireFeaturePropertyChanged (valuesChanged);
        }
    }

    /**
     * Updates the enabled state before sending the change. Unchecking also resets the paper set
     * and tray to their defaults in the same table, so listeners get all the changes in one event.
     */
    void yesSCheckBox_actionPerformed(ActionEvent e)
    {
        guiDependencies();

        Hashtable valuesChanged = new Hashtable();
        valuesChanged.put("CoverPage", new Boolean(yesSCheckBox.isSelected()));

        if (!yesSCheckBox.isSelected())// need to reset the defaults
            updateDefaults(valuesChanged);

        fireFeaturePropertyChanged (valuesChanged);
    }

    /**
     * Resets to "Same as job" with an empty set name, which updateView ignores because it skips
     * empty names. The tray default is the first real entry among the first two combo items: with
     * [TrayA, TrayB] it is TrayA's JTValue. If neither entry gives a value, no tray key is sent.
     */
    protected void updateDefaults(Hashtable valuesChanged)
    {
        valuesChanged.put("CoverPageSameAsJob", new Boolean(true));
        valuesChanged.put("CPagePaperSetName", "");
        
        String trayDefault = null;
        Object tray = traySComboBox.getItemAt(0);
        if (tray != null && tray != m_selectSTR)
        {
            trayDefault = ( (TrayInfo) tray).getJTValue();
        }
        else
        {
            //tries the next one
            tray = traySComboBox.getItemAt(1);
            if (tray != null && tray != m_selectSTR)
            {
                trayDefault = ( (TrayInfo) tray).getJTValue();
            }
        }

        if (trayDefault != null)
            valuesChanged.put("CoverPageInputTray", trayDefault);
    }

    /**
     * Turns every paper set and tray control on or off with the checkbox.
     */
    private void guiDependencies()
    {
        boolean admin = yesSCheckBox.isSelected();
        setSComboBox.setEnabled(admin);
        selectButton.setEnabled(admin);
        setSLabel.setEnabled(admin);
        traySComboBox.setEnabled(admin);
        traySLabel.setEnabled(admin);
    }

    private void jbInit() throws Exception
    {
        setSComboBox.addItemListener(new java.awt.event.ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                setSComboBoxItemSelected(e);
            }
        });
        traySComboBox.addItemListener(new java.awt.event.ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                traySComboBoxItemSelected(e);
            }
        });
        yesSCheckBox.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                yesSCheckBox_actionPerformed(e);
            }
        });
        selectButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                selectButton_actionPerformed(e);
            }
        });
    
        add(yesSCheckBox, null);
        add(setSComboBox, null);

        add(setSLabel, null);
        add(selectButton, null);
        add(traySComboBox, null);
        add(traySLabel, null);
    }

    /**
     * Does nothing without a parent view or when the dialog returns no paper set. A returned set
     * is selected only if the combo already lists it, and that selection goes through
     * setSComboBoxItemSelected like a user choice.
     */
    void selectButton_actionPerformed(ActionEvent e)
    {
        UPS paperSet = null;

        if (m_view != null)
        {
            PaperSetAppDialog paperSetsDialog = new PaperSetAppDialog(m_view);
            paperSet = paperSetsDialog.getDialogResult();
        }

        if (paperSet != null)
        {
            int index = findSelectedPaperSet(paperSet.getMediaName());
            if (index > -1)
                setSComboBox.setSelectedIndex(index);
        }
    }
}
