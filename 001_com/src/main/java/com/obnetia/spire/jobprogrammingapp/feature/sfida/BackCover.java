/*
 * Builds the back-cover options panel: a checkbox that turns the back cover on, a paper-set combo
 * with a "..." chooser button, a tray combo, and three printing-mode radio buttons. init(model)
 * fills both combos from the model's optional values and caches the CoverMethod widget-value map.
 * setView and updateView then push job values into the widgets with m_loaded cleared, so the item
 * listeners do not echo those changes back. User actions build a Hashtable of changed job keys and
 * pass it to fireFeaturePropertyChanged. getStatus checks that the chosen paper set and tray are
 * still present in the combos, and the static getReportData turns the same job keys into report
 * rows.
 */
package com.obnetia.spire.jobprogrammingapp.feature.sfida;

import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.SimpleGuiFeature;
import com.obnetia.spire.papersets.PaperSetAppDialog;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;

/**
 * Holds back cover controls.
 */
public class BackCover extends SimpleGuiFeature
{
    /**
     * Master switch for the feature; guiDependencies enables or disables every other control to
     * match its state.
     */
    SCheckBox yesSCheckBox = new SCheckBox();
    /**
     * Holds m_sameAsJobSTR at index 0, then the UPS items from the "PaperSets" list, and sometimes
     * the m_selectSTR placeholder appended at the end when a stored set name cannot be found.
     */
    SComboBox setSComboBox = new SComboBox();
    SLabel setSLabel = new SLabel();
    SButton selectButton = new SButton();
    /**
     * Holds TrayInfo items from the "Trays" list, plus the m_selectSTR placeholder when a stored
     * tray value is not matched.
     */
    SComboBox traySComboBox = new SComboBox();
    SLabel traySLabel = new SLabel();
    SLabel printingSLabel = new SLabel();
    SRadioButton blankSRadioButton = new SRadioButton();
    SRadioButton simplexSRadioButton = new SRadioButton();
    SRadioButton duplexSRadioButton = new SRadioButton();
    /**
     * Gets no text or bounds here; selecting it through the group is how clearView deselects the
     * three labelled buttons.
     */
    SRadioButton dummySRadioButton = new SRadioButton();
    /**
     * Makes the dummy, blank, simplex and duplex buttons mutually exclusive.
     */
    ButtonGroup group = new ButtonGroup();

    /**
     * Internal string display for same as job.
     */
    public String m_sameAsJobSTR = "";

    /**
     * Maps the CoverMethod widget names "CoverBlank", "CoverSimplex" and "CoverDuplex" to the
     * values stored under BCoverDuplexMode. It stays null until init runs, and while it is null
     * the radio buttons neither show nor report a mode.
     */
    Hashtable m_widgetsValues = null;

    /**
     * Default constructor
     */
    public BackCover()
    {
        // jbInit wires the listeners and adds the components before initGui sets texts and bounds;
        // an exception is only printed, leaving a partly built panel.
        try
        {
            jbInit();
            initGui();
        } 
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Initializes gui.
     */
    private void initGui()
    {
        // Set the title
        setTitleText(m_resourceBundle.getString("Back_cover_options"));               
        
        // Set the check box text
        yesSCheckBox.setText(m_resourceBundle.getString("Print_back_cover"));
        // Controls are placed at absolute pixel bounds: the checkbox at the left edge, everything
        // else indented 18 pixels beneath it.
        yesSCheckBox.setBounds(new Rectangle(0, 28, 250, 20));

        // Set the same as job string
        m_sameAsJobSTR = m_resourceBundle.getString("Same_as_job");
        
       //Set the paper set combo
        setSLabel.setText(m_resourceBundle.getString("Paper_set_"));
        setSLabel.setBounds(new Rectangle(18, 48, 250, 20));
        setSComboBox.setBounds(new Rectangle(18, 68, 202, 20));
        // Clicking this opens the PaperSetAppDialog through selectButton_actionPerformed.
        selectButton.setText("...");
        selectButton.setBounds(230, 68, 20, 20);

        // Set the tray combo
        traySLabel.setText(m_resourceBundle.getString("Tray_"));        
        traySLabel.setBounds(new Rectangle(18, 90, 250, 20));
        traySComboBox.setBounds(new Rectangle(18, 110, 202, 20));
        
        // Set the radio buttons
        printingSLabel.setText(m_resourceBundle.getString("Cover_printing_")); 
        printingSLabel.setBounds(new Rectangle(18, 138, 250, 20));
        blankSRadioButton.setText(m_resourceBundle.getString("NoneP"));
        blankSRadioButton.setBounds(new Rectangle(18, 158, 250, 20));
        simplexSRadioButton.setText(m_resourceBundle.getString("Print_on_back_side"));
        simplexSRadioButton.setBounds(new Rectangle(18, 178, 250, 20));
        duplexSRadioButton.setText(m_resourceBundle.getString("Print_on_both_sides"));
        duplexSRadioButton.setBounds(new Rectangle(18, 198, 250, 20));
        dummySRadioButton.setVisible(true);
    }

    /**
     * Gets the feature key names required by this feature
     * @return - Vector of String objects
     */
    public Vector getFeatureKeyNames()
    {
        // Returns the five BCover job keys this class reads and fires, plus the two optional-value
        // lists consumed by init and updateOptionalValues.
        Vector resVector = new Vector();

        resVector.add("BCover");
        resVector.add("BCoverSameAsJob");
        resVector.add("BCPaperSetName");
        resVector.add("BCoverTray");
        resVector.add("BCoverDuplexMode");
        resVector.add("PaperSets");
        resVector.add("Trays");

        return resVector;
    }

    /**
     * Gets back cover report data
     * @param model - template model
     * @param data - job data object
     * @return Vector of ReportData objects
     */
    public static Vector getReportData(JTModel model, JobData data)
    {
        Vector resVector = new Vector();
        
        // Any exception, for example a missing BCover value failing on booleanValue, is swallowed,
        // and the rows added so far are returned. A null BCoverSameAsJob inside
        // fillStockReportData also ends up here.
        try
        {
            // Get print back cover
            boolean value = ((Boolean)data.getCurrentValue("BCover")).booleanValue();
       
            ReportData reportData = new ReportData(m_resourceBundle.getString("Back_cover"),3);
            // Enabled example: BCover true and a mode equal to the CoverSimplex value give four
            // rows: Back cover = Yes, Paper set, Tray, and Cover printing = Print on back side.
            // When disabled there is a single row, Back cover = No.
            if (value)
            {
                // Print back cover = yes.
                reportData.setValue(m_resourceBundle.getString("Yes"));
                resVector.addElement(reportData);
                
                // Fill stock report data
                fillStockReportData(resVector, model,data);

                // Get cover printing mode
                Object modeValue = data.getCurrentValue("BCoverDuplexMode");
                // If the mode or the CoverMethod map is null, this row is still added, but with no
                // value set.
                reportData = new ReportData(m_resourceBundle.getString("Cover_printing"), 0);
                Hashtable modeWidgetsValues = model.getWidgetsValues("CoverMethod");
            if (modeValue != null && modeWidgetsValues != null)
            {
                // Duplex is tested first, then simplex; CoverBlank and any unrecognised value both
                // fall through to the NoneP text.
                if(modeValue.equals(modeWidgetsValues.get("CoverDuplex")))
                {
                    reportData.setValue(m_resourceBundle.getString("Print_on_both_sides"));
                }
                else if(modeValue.equals(modeWidgetsValues.get("CoverSimplex")))
                {
                    reportData.setValue(m_resourceBundle.getString("Print_on_back_side"));
                }
                else
                {
                    reportData.setValue(m_resourceBundle.getString("NoneP"));
                }
            }
            resVector.addElement(reportData);
            }
            else
            {
                // Print back cover = no
                reportData.setValue(m_resourceBundle.getString("No"));
                resVector.addElement(reportData);
            }
        }
        catch(Exception e){}

        // Return result vector
        return resVector;
    }
    
    /**
     * Fills paper set related report data
     * @param resVector - Vector to fill with data
     * @param model - template model
     * @param data - job data object
     */
    protected static void fillStockReportData(Vector resVector, JTModel model, JobData data)
    {
        // Always contributes a paper-set row followed by a tray row, unless reading
        // BCoverSameAsJob throws. That exception propagates to getReportData's catch.
        ReportData reportData = new ReportData(m_resourceBundle.getString("Paper_set"),0);
        boolean sameAsJob = ((Boolean)data.getCurrentValue("BCoverSameAsJob")).booleanValue();
        String setName = (String)data.getCurrentValue("BCPaperSetName");
        if (sameAsJob)
        {
            reportData.setValue(m_resourceBundle.getString("Same_as_job"));
        }
        else
        {
            // Shows the stored set name as-is, which may be null or empty.
            reportData.setValue(setName);
        }

        resVector.addElement(reportData);

        // Tray string
        reportData = new ReportData(m_resourceBundle.getString("Tray"),0);
        // Failures during the tray lookup are swallowed, so the tray row is still added, possibly
        // without a value.
        try
        {
            ValueList valueList = model.getOptionalValues("Trays");
            String tray = (String)data.getCurrentValue("BCoverTray");
            if (valueList != null && tray != null)
            {
                // The list is rewound before walking it, and the loop relies on nextValue
                // returning null at the end. The first TrayInfo whose JT value equals BCoverTray
                // supplies its toString as the display text; if none matches, the row has no
                // value.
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
        catch(Exception e){}

        resVector.addElement(reportData);
    }

    /**
     * Gets the feature title string
     * @return - title string
     */
    public String getTitle()
    {
        return m_resourceBundle.getString("Back_cover");
    }

    /**
     * Sets gui components test ids for automation test
     */
    protected void setGuiTestablityNames()
    {
        // Names let automated tests find each component.
        yesSCheckBox.setName(JobProgrammingIDsDefs.yesCheckBox_BackCover.getID());
        traySComboBox.setName(JobProgrammingIDsDefs.trayComboBox_BackCover.getID());
        selectButton.setName(JobProgrammingIDsDefs.selectButton_BackCover.getID());
        setSComboBox.setName(JobProgrammingIDsDefs.set_BackCover.getID());
        blankSRadioButton.setName(JobProgrammingIDsDefs.SEFButton_BackCover.getID());
        simplexSRadioButton.setName(JobProgrammingIDsDefs.SEFButton_BackCover.getID());
        duplexSRadioButton.setName(JobProgrammingIDsDefs.SEFButton_BackCover.getID());
        
    }

    /**
     * Initializes the optional values.
     * @param model - template model
     */
    public void init(JTModel model)
    {
        // Must run before setView or updateView for the radio buttons to follow BCoverDuplexMode,
        // because that is when m_widgetsValues is filled.
        ValueList valueList = model.getOptionalValues("PaperSets");
        setPaperSetValues(valueList);

        valueList = model.getOptionalValues("Trays");
        setComboboxValues(valueList, traySComboBox);
        
        m_widgetsValues = model.getWidgetsValues("CoverMethod");

    }

    /**
     * Sets paper set combo box values.
     * @param valueList - paper set value list.
     */
    protected void setPaperSetValues(ValueList valueList)
    {
        // Clearing m_loaded while the combo is rebuilt stops removeAllItems and addItem selection
        // events from reaching setSComboBoxItemSelected as user changes.
        m_loaded = false;

        // The current selection is remembered and reselected after the reload, so refreshing the
        // list does not change the user's choice.
        Object selectedItem = setSComboBox.getSelectedItem();

        try
        {
             // A null list leaves the combo untouched, but m_loaded is still set back to true.
             if (valueList != null)
             {
                setSComboBox.removeAllItems();
                // Re-adding m_sameAsJobSTR first keeps it at index 0 after every reload.
                setSComboBox.addItem(m_sameAsJobSTR);
                valueList.rewind();
                Object value = valueList.nextValue();
                while (value != null)
                {
                    setSComboBox.addItem(value);
                    value = valueList.nextValue();
                }

                if (selectedItem != null)
                {
                    setSComboBox.setSelectedItem(selectedItem);
                }
             }
        }
        catch (Exception e) {}

        m_loaded = true;
    }

    /**
     * Sets combo box values.
     * @param valueList - value list.
     * @param comboBox - combo box to set.
     */
    protected void setComboboxValues(ValueList valueList,SComboBox comboBox)
    {
        // Same rebuild-and-reselect pattern as setPaperSetValues, but without a leading
        // same-as-job entry.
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
                {
                    comboBox.setSelectedItem(selectedItem);
                }
             }
        }
        catch (Exception e) {}
        m_loaded = true;
    }

    /**
     * Updates optional values changes.
     * @param optionalValues - hash table of optional values.
     */
    public void updateOptionalValues(Hashtable optionalValues)
    {
        // Only the lists present in the table are refreshed; other keys are ignored.
        if (optionalValues != null)
        {
            if (optionalValues.containsKey("PaperSets"))
            {
                ValueList valueList = (ValueList)optionalValues.get("PaperSets");
                setPaperSetValues(valueList);

            }

            if (optionalValues.containsKey("Trays"))
            {
                ValueList valueList = (ValueList)optionalValues.get("Trays");
                setComboboxValues(valueList, traySComboBox);
            }
        }
    }


    /**
     * Gets feature status missing resources.
     * @param data - JobData object contains updated values.
     * @param keyName - Resource name to check resource presence.
     * @param missingValues - Vector to fill with missingValues.
     * @return 0 if no missing resources OR 1 if missing reources exist.
     */
    public int getStatus(JobData data, String keyName, Vector missingValues)
    {
        // Returns 1 only when BCover is true and the key is "PaperSets" or "Trays" and the
        // matching selection cannot be found. Any other key, a disabled cover, or an exception
        // gives 0.
        int res = 0;

        try
        {
            boolean yes = ((Boolean)data.getCurrentValue("BCover")).booleanValue();
            if (yes)
            {
                if ("PaperSets".equals(keyName))
                {
                    if (!isPaperSetResourceExist(data, missingValues))
                    {
                        res = 1;
                    }
                }
                else if ("Trays".equals(keyName))
                {
                    if (!isTrayResourceExist(data, missingValues))
                    {
                        res = 1;
                    }
                }
            }
        }
        catch (Exception e) {}

        return res;
    }

    /**
     * Checks if current paper set resource exist.
     * @param data - JobData object contains updated values.
     * @param missingValues - Vector to fill with missingValues.     
     * @return true if resource exist OR false if missing.
     */
    protected boolean isPaperSetResourceExist(JobData data, Vector missingValues)
    {
        // Same-as-job always counts as present. Otherwise the name is searched among the combo's
        // UPS items: for example, a BCPaperSetName of "A" that matches no media name yields index
        // -1, "A" is appended to missingValues, and false is returned.
        boolean exist = true;

         try
         {
            boolean sameAsJob = ((Boolean)data.getCurrentValue("BCoverSameAsJob")).booleanValue();
            if (!sameAsJob)
            {
                String setName = (String)data.getCurrentValue("BCPaperSetName");
                int index = findSelectedPaperSet(setName);
                if (index < 0)
                {
                    if (missingValues != null)
                    {
                        missingValues.addElement(setName);
                    }
                    exist = false;                    
                }
            }
         }
         catch (Exception e) {}

         return exist;
    }

    /**
     * Checks if current tray resource exist.
     * @param data - JobData object contains updated values.
     * @param missingValues - Vector to fill with missingValues.     
     * @return true if resource exist OR false if missing.
     */
    protected boolean isTrayResourceExist(JobData data, Vector missingValues)
    {
        boolean exist = true;

        try
        {
            // A null tray value matches no item, because equals(null) is false, so null itself is
            // appended to missingValues.
            String value = (String)data.getCurrentValue("BCoverTray");
            int index = findSelectedTray(value);
            if (index < 0)
            {
                if (missingValues != null)
                {
                   missingValues.addElement(value);
                }
                exist = false;
            }
        }
        catch (Exception e) {}

        return exist;
    }

    /**
     * Sets focus to non valied items
     */
    public void setFocusNonValidItem()
    {
        // The m_selectSTR placeholder marks an unresolved stored value. The paper-set combo is
        // checked first, so at most one combo receives focus.
        if (m_selectSTR.equals(setSComboBox.getSelectedItem()))
        {
            setSComboBox.requestFocus();
        }
        else if (m_selectSTR.equals(traySComboBox.getSelectedItem()))
        {
            traySComboBox.requestFocus();
        }
    }

    /**
     * Sets gui components according to job data values.
     * @param data - job data object.
     * @return text to display.
     */
    public String setView(JobData data)
    {
        String res = "";
        // Programmatic selections below must not fire property changes, so m_loaded stays false
        // until the end. An exception skips the remaining steps, but guiDependencies and resetting
        // m_loaded still run.
        m_loaded = false;
        try
        {
          if (data != null)
          {
            boolean value = ((Boolean)data.getCurrentValue("BCover")).booleanValue();
            yesSCheckBox.setSelected(value);

            boolean sameAsJob = ((Boolean)data.getCurrentValue("BCoverSameAsJob")).booleanValue();
            String setName = (String)data.getCurrentValue("BCPaperSetName");
            if (sameAsJob)
            {
                // Selects the entry by its exact instance rather than by index.
                setSComboBox.setSelectedItem(m_sameAsJobSTR);
            }
            else
            {
                // An unknown or null name selects the m_selectSTR placeholder instead.
                setSelectedPaperSet(setName);
            }

            String tray = (String)data.getCurrentValue("BCoverTray");
            // A null tray leaves the tray combo's current selection in place.
            if (tray != null)
            {
                setSelectedTray(tray);
            }

           // Get cover printing mode
           Object modeValue = data.getCurrentValue("BCoverDuplexMode");
           // Without the cached CoverMethod map, or with no stored mode, the radio buttons keep
           // their previous state.
           if (modeValue != null && m_widgetsValues != null)
           {
               if(modeValue.equals(m_widgetsValues.get("CoverDuplex")))
               {
                   duplexSRadioButton.setSelected(true);
               }
               else if(modeValue.equals(m_widgetsValues.get("CoverSimplex")))
               {
                   simplexSRadioButton.setSelected(true);
               }
               else
               {
                   blankSRadioButton.setSelected(true);
               }
           }

            // The returned summary text comes from the checkbox after it has been set, giving Yes
            // or No.
            res = getDisplay(yesSCheckBox.isSelected());
          }
         }
        catch (Exception e) {}
        guiDependencies();
        m_loaded = true;

        return res;
    }

    /**
     * Sets components according to values currently changed. 
     * @param currentValues - hash table contains current values.
     * @return text to display.
     */
    public String updateView(Hashtable currentValues)
    {
       String res = "";
       // Applies only the keys present in the table, again with m_loaded cleared to suppress
       // events.
       m_loaded = false;
       try
       {
         if (currentValues != null)
         {
            if (currentValues.containsKey("BCover"))
            {
               yesSCheckBox.setSelected(((Boolean)currentValues.get("BCover")).booleanValue());
            }

            // A false value does nothing here; a specific set is selected through BCPaperSetName
            // instead. For example, updateDefaults sends SameAsJob true with name "": the
            // same-as-job entry is selected, and the empty name is skipped below, so no
            // placeholder appears.
            if (currentValues.containsKey("BCoverSameAsJob"))
            {
                boolean sameAsJob = ((Boolean)currentValues.get("BCoverSameAsJob")).booleanValue();
                if (sameAsJob)
                {
                    setSComboBox.setSelectedItem(m_sameAsJobSTR);
                }
            }

            if (currentValues.containsKey("BCPaperSetName"))
            {
                String setName = (String)currentValues.get("BCPaperSetName");
                // Checked after BCoverSameAsJob, so when both arrive with a non-empty name, the
                // named set's selection wins.
                if (setName.length() > 0)
                {
                    setSelectedPaperSet(setName);
                }
            }

            if (currentValues.containsKey("BCoverTray"))
            {
                String tray = (String)currentValues.get("BCoverTray");
                if (tray != null)
                {
                    setSelectedTray(tray);
                }
            }

           if (currentValues.containsKey("BCoverDuplexMode"))
           {
               // Get cover printing mode
               Object modeValue = currentValues.get("BCoverDuplexMode");
               if (modeValue != null && m_widgetsValues != null)
               {
                   if(modeValue.equals(m_widgetsValues.get("CoverDuplex")))
                   {
                       duplexSRadioButton.setSelected(true);
                   }
                   else if(modeValue.equals(m_widgetsValues.get("CoverSimplex")))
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
         // Computed even when currentValues is null, so the Yes/No text always reflects the
         // checkbox.
         res = getDisplay(yesSCheckBox.isSelected());
        }
       catch (Exception e) {}
       guiDependencies();
       m_loaded = true;

       return res;

    }
    
    /**
     * Gets display text for current value in job data.
     * @param data - job data object.
     * @return text to display.
     */
    public String getValue(JobData data)
    {
        // Reads only the job data and leaves the widgets untouched.
        String res = "";
        try
        {
            if (data != null)
            {
                boolean value = ((Boolean)data.getCurrentValue("BCover")).booleanValue();
                res = getDisplay(value);
            }
        }
        catch (Exception e) {}
        return res;
    }

    /**
     * Gets display text according to parameter value.
     * @param admin - switch value to get text for.
     * @return text to display.
     */
    protected String getDisplay(boolean admin)
    {
        // true gives the Yes text and false gives the No text.
        String res = null;
        if (admin)
            res = m_resourceBundle.getString("Yes");
        else
            res = m_resourceBundle.getString("No");
        return res;
    }

    /**
     * Removes all components selection.
     */
    public void clearView()
    {
        // Only the radio buttons are affected; the combos and the checkbox keep their state.
        group.setSelected(dummySRadioButton.getModel(), true);
    }

    /**
     * Sets specific paper set value.
     * @param paperSetName - paper set name to select.
     * @return set combo box value.
     */
    protected String setSelectedPaperSet(String paperSetName)
    {
        String value = "";

        // Found: the entry is selected and its toString returned. Not found: the placeholder is
        // removed and re-added, so exactly one copy sits at the end, it is selected, and "" is
        // returned.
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
     * Sets specific tray value.
     * @param tray - tray name to select.
     * @return tray combo box value.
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

    /**
     * Finds index of paper set in the paper set combo box.
     * @param paperSetName - paper set name to find.
     * @return index if paper set exist OR -1 other wise.
     */
    protected int findSelectedPaperSet(String paperSetName)
    {
        int index = -1;

        // The same-as-job string and the placeholder are skipped by reference identity; every
        // other item is cast to UPS and matched on its media name. The first match wins, and a
        // null name never matches.
        for (int i = 0; i < setSComboBox.getItemCount(); i++)
        {
            Object current = setSComboBox.getItemAt(i);
            if (current != m_sameAsJobSTR && current != m_selectSTR)
            {
                UPS item = (UPS)current;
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
     * Finds index of tray in the tray combo box.
     * @param tray - tray name to find.
     * @return index if tray exist OR -1 other wise.
     */
    protected int findSelectedTray(String tray)
    {
        int index = -1;

        // Skips only the placeholder, by reference; the other items are treated as TrayInfo and
        // matched on their JT value, with the first match returned.
        for (int i = 0; i < traySComboBox.getItemCount(); i++)
        {
            Object current = traySComboBox.getItemAt(i);
            if (current != m_selectSTR)
            {
               TrayInfo item = (TrayInfo)traySComboBox.getItemAt(i);
              String itemJTValue = item.getJTValue();
               if(itemJTValue != null && itemJTValue.equals(tray))
               {
                  index = i;
                  break;
               }
            }
        }

        return index;

    }

    void traySComboBoxItemSelected(ItemEvent e)
    {
        // Fires only for user-driven selections, after loading finishes, and only for the SELECTED
        // half of each change.
        if (m_loaded)
        {
            if (e.getStateChange() == e.SELECTED)
            {
              // Once a real tray is chosen the placeholder is dropped. If the chosen tray has a
              // null JT value, an empty change table is still fired.
              traySComboBox.removeItem(m_selectSTR);
              TrayInfo item = (TrayInfo)e.getItem();
              Hashtable valuesChanged = new Hashtable();
              String itemJTValue = item.getJTValue();
              if(itemJTValue != null)
             {
                 valuesChanged.put("BCoverTray",itemJTValue);
             }
            fireFeaturePropertyChanged(valuesChanged);
             }
        }
    }

    void setSComboBoxItemSelected(ItemEvent e)
    {
        if (m_loaded)
        {
            // Removes the placeholder and fires BCoverSameAsJob; BCPaperSetName is added only when
            // a UPS item with a non-null media name is chosen.
            if (e.getStateChange() == e.SELECTED)
            {
                setSComboBox.removeItem(m_selectSTR);

                Hashtable valuesChanged = new Hashtable();

                if (m_sameAsJobSTR.equals(e.getItem()))
                {
                    valuesChanged.put("BCoverSameAsJob",new Boolean(true));
                }
                else
                {
                    valuesChanged.put("BCoverSameAsJob",new Boolean(false));
                    UPS item = (UPS)e.getItem();
                    String itemJTValue = item.getMediaName();
                    if (itemJTValue != null)
                    {
                        valuesChanged.put("BCPaperSetName",itemJTValue);
                    }
                }

                fireFeaturePropertyChanged(valuesChanged);
            }
        }
    }

    void yesSCheckBox_actionPerformed(ActionEvent e)
    {
        // Enables or disables the dependent controls before reporting. Unchecking also resets the
        // stored set and tray through updateDefaults, so the job falls back to same-as-job and the
        // first tray.
        guiDependencies();
        Hashtable valuesChanged = new Hashtable();
        valuesChanged.put("BCover",new Boolean(yesSCheckBox.isSelected()));
        if (!yesSCheckBox.isSelected())
               updateDefaults(valuesChanged);
        fireFeaturePropertyChanged(valuesChanged);
    }

    /**
     * Puts default paper set and tray values into the changed values.
     */
    protected void updateDefaults(Hashtable valuesChanged)
    {
       // Default tray is the JT value of item 0. If item 0 is null or the placeholder, item 1 is
       // tried; if neither holds a tray, no BCoverTray key is added.
       valuesChanged.put("BCoverSameAsJob",new Boolean(true));
       valuesChanged.put("BCPaperSetName","");
       String trayDefault = null;
       Object tray = traySComboBox.getItemAt(0);
       if (tray != null && tray != m_selectSTR)
       {
           trayDefault = ((TrayInfo)tray).getJTValue();
       }
       else
       {
          tray = traySComboBox.getItemAt(1);
          if (tray != null && tray != m_selectSTR)
          {
              trayDefault = ((TrayInfo)tray).getJTValue();
          }
       }

       if (trayDefault != null)
       {
           valuesChanged.put("BCoverTray",trayDefault);
       }
    }

   void blankSRadioButton_actionPerformed(ActionEvent e)
   {
       // These buttons sit in a ButtonGroup and use action listeners, so they react to clicks
       // rather than to setSelected calls from setView. Each fires its mapped CoverMethod value
       // only when it is selected and the map is loaded.
       if (blankSRadioButton.isSelected() && m_widgetsValues!= null)
       {
          Hashtable valuesChanged = new Hashtable();
          valuesChanged.put("BCoverDuplexMode",m_widgetsValues.get("CoverBlank"));
          fireFeaturePropertyChanged(valuesChanged);
       }
   }

   void simplexSRadioButton_actionPerformed(ActionEvent e)
   {
       if (simplexSRadioButton.isSelected() && m_widgetsValues!= null)
       {
          Hashtable valuesChanged = new Hashtable();
          valuesChanged.put("BCoverDuplexMode",m_widgetsValues.get("CoverSimplex"));
          fireFeaturePropertyChanged(valuesChanged);
       }
   }

   void duplexSRadioButton_actionPerformed(ActionEvent e)
   {
       if (duplexSRadioButton.isSelected() && m_widgetsValues!= null)
       {
          Hashtable valuesChanged = new Hashtable();
          valuesChanged.put("BCoverDuplexMode",m_widgetsValues.get("CoverDuplex"));
          fireFeaturePropertyChanged(valuesChanged);
       }
   }

   /**
    * Every control except the checkbox itself follows the checkbox state.
    */
   private void guiDependencies()
    {
       boolean yes = yesSCheckBox.isSelected();
       setSComboBox.setEnabled(yes);
       selectButton.setEnabled(yes);
       traySComboBox.setEnabled(yes);
       blankSRadioButton.setEnabled(yes);
       simplexSRadioButton.setEnabled(yes);
       duplexSRadioButton.setEnabled(yes);
       printingSLabel.setEnabled(yes);
       traySLabel.setEnabled(yes);
       setSLabel.setEnabled(yes);

    }

    /**
     * Listeners are attached, then the four radio buttons are grouped with the dummy included,
     * then all components are added to the panel with no layout constraint.
     */
    private void jbInit() throws Exception
    {
        setSComboBox.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                setSComboBoxItemSelected(e);
            }
        });
        traySComboBox.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                traySComboBoxItemSelected(e);
            }
        });
        yesSCheckBox.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                yesSCheckBox_actionPerformed(e);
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
        selectButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                selectButton_actionPerformed(e);
            }
        });
        group.add(dummySRadioButton);
        group.add(blankSRadioButton);
        group.add(simplexSRadioButton);
        group.add(duplexSRadioButton);
        add(yesSCheckBox, null);
        add(setSComboBox, null);
        add(setSLabel, null);
        add(selectButton, null);
        add(traySComboBox, null);
        add(traySLabel, null);
        add(printingSLabel, null);
        add(blankSRadioButton, null);
        add(simplexSRadioButton, null);
        add(duplexSRadioButton, null);
        add(dummySRadioButton, null);
    }

   /**
    * The dialog opens only when m_view is set. A result whose media name is in the combo is
    * selected by index while m_loaded is true, so setSComboBoxItemSelected fires the change. A set
    * missing from the combo is ignored.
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
           {
              setSComboBox.setSelectedIndex(index);
           }
       }
   }

}
