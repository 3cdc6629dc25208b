package com.obnetia.spire.jobprogrammingapp.feature.sfida;

import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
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

/**
 * The paperSet used feature.<br>
 *
 */

public class PaperSet extends SimpleGuiFeature 
{
    protected SComboBox setSComboBox = new SComboBox();
    protected SLabel nameSLabel = new SLabel();
    protected SButton selectButton = new SButton();
    protected String m_undefSTR = "";
    protected Hashtable m_methodWidgetsValues = null;

    /** Default Constructor */
    public PaperSet()
    {
        try 
        {
            // Listeners are attached before initGui fills in the texts. m_undefSTR stays "" until
            // initGui runs.
            jbInit();
            initGui();
        }
        catch (Exception ex) 
        {
            ex.printStackTrace();
        }
    }

    private void initGui()
    {
        setTitleText(m_resourceBundle.getString("Paper_set_name"));
        setSComboBox.setBounds(new Rectangle(60, 28, 200, 20));
        nameSLabel.setText(m_resourceBundle.getString("Name_"));
        nameSLabel.setBounds(new Rectangle(0, 28, 60, 20));
        selectButton.setText("...");
        selectButton.setBounds(270, 28, 20, 20);
        m_undefSTR = m_resourceBundle.getString("Undefined");

        setConstraintLabelText(m_resourceBundle.getString("Use_paper_set_in_the"));
    }

    /** getFeatureKeyNames method
     *
     * @return vector contains keys of the feature
     */
    public Vector getFeatureKeyNames()
    {
        Vector resVector = new Vector();
        resVector.add("PaperSetName");
        resVector.add("PaperSets");
        resVector.add("Trays");
        resVector.add("ImpositionMethod");
        return resVector;
    }
    
    /** getReportData method
     *
     * Return the feature data.<br> 
     * This data should display in the Job Report.
     * @param jtModel The Job Template model.
     * @param data The binding Job data.
     * @return Vector reportData
     */
    public static Vector getReportData(JTModel jtModel, JobData data)
    {
    	Vector resVector = new Vector();
    	try
    	{
	    	String value=(String)data.getCurrentValue("PaperSetName");
	        ReportData reportData = new ReportData(m_resourceBundle.getString("Paper_set_name1"), 3);
	            // Static, so it can use only the shared resource bundle and not m_undefSTR; the
	            // lookup is repeated here. Any failure returns an empty vector.
	            if (value == null || value.length()==0)
	            {
	        	    reportData.setValue(m_resourceBundle.getString("Undefined"));
	            }
	            else 
	            {
	            	reportData.setValue(value);
	            }
	        resVector.addElement(reportData);
	        
    	}
    	catch (Exception ex){}
        return resVector;
    }

    /** getTitle method
     *
     * @return feature title
     */
    public String getTitle()
    {
        return m_resourceBundle.getString("Paper_set_name1");
    }

    /** setGuiTestablityNames method
     *
     * update the gui Testablity Names fot the feature
     */
    protected void setGuiTestablityNames()
    {
        setSComboBox.setName(JobProgrammingIDsDefs.setComboBoxPaperSet.getID());
        selectButton.setName(JobProgrammingIDsDefs.selectButtonPaperSet.getID());
    }

    /** init method
     * 
     * Initlise the feature data.
     * @param jtModel The Job Template model.
     */
    public void init(JTModel jtModel)
    {
        ValueList valueList=jtModel.getOptionalValues("PaperSets");
        setPaperSetValues(valueList);
        // get imposition method widgets values
        if (m_methodWidgetsValues == null)
        {
            m_methodWidgetsValues=jtModel.getWidgetsValues("ImpositionMethod");
        }
    }

    /** setPaperSetValues method
     *
     * set the paper sets valuse to the paper sets list
     * @param valueList The paper Sets list.
     */
    protected void setPaperSetValues(ValueList valueList)
    {
        // m_loaded stays false while the items are rebuilt, so the selection events from
        // removeAllItems and addItem do not reach the job data. It is set back to true even when
        // an exception is caught.
        m_loaded=false;
        // get the selected item in the combo box
        Object selectedItem = setSComboBox.getSelectedItem();

        try
        {
            if (valueList != null)
            {
                // A null list leaves the existing items in place. A non-null empty list leaves
                // only the "Undefined" entry.
                setSComboBox.removeAllItems();
                // "Undefined" is always item 0, and findSelectedPaperSet depends on that position.
                setSComboBox.addItem(m_undefSTR);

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
        catch (Exception ex) {}
        m_loaded=true;
    }

    /** updateOptionalValues method
     *
     * Update the featureOptionalValues with the updatedValues
     * @param optionalValues property name to value map
     */
    public void updateOptionalValues(Hashtable optionalValues)
    {
        if (optionalValues != null)
        {
            // Only the "PaperSets" key triggers a reload; other keys in the map are ignored here.
            if (optionalValues.containsKey("PaperSets"))
            {
                ValueList valueList=(ValueList)optionalValues.get("PaperSets");
                setPaperSetValues(valueList);
            }
        }
    }

    /**getStatus method
     * @param jobData The binding Job data.
     * @param keyName The specific key name
     * @param messages Vector
     */
    public int getStatus(JobData jobData, String keyName, Vector messages)
    {
        int res=0;
        try
        {
            if ("PaperSets".equals(keyName))
            {
                // Returns 1 when the job's paper set name is not in the loaded list. A null or
                // empty name counts as present, because it resolves to index 0.
                if (!isPaperSetResourceExist(jobData, messages))
                {
                    res=1;
                }
            }
        }
        catch (Exception ex) {}
        return res;
    }

    /** setFocusNonValidItem method
     *
     * Display the optional values to select an valid option.
     */
    public void setFocusNonValidItem()
    {
        // Focus moves only when the placeholder for an unknown set is showing.
        if (m_selectSTR.equals(setSComboBox.getSelectedItem()))
        {
            setSComboBox.requestFocus();
        }
    }

    /** isPaperSetResourceExist method
     *
     * Check if the paper Set Resource exist
     * @param jobData The binding Job data.
     * @param messages Vector
     */
    protected boolean isPaperSetResourceExist(JobData jobData, Vector messages)
    {
        boolean exist=true;

        try
        {
            // Get the paper set name
            String setName=(String)jobData.getCurrentValue("PaperSetName");
            int index = findSelectedPaperSet(setName);
            if (index < 0)
            {
                if (messages != null)
                {
                    // The unknown set name is reported back through messages, which may be null
                    // when only the result is needed.
                    messages.addElement(setName);
                }
                exist=false;
            }
        }
        catch (Exception ex) {}
        return exist;
    }

    /** setView method
     *
     * Shows the value in the GUI object.
     * @param data The binding Job data.
     */
    public String setView(JobData data)
    {

        try
        {
            if (data != null)
            {
                String value= (String)data.getCurrentValue("PaperSetName");
                setSelectedPaperSet(value);
                // get the imposition value
                Object methodValue = data.getCurrentValue("ImpositionMethod");
                // set Constraint label
                setConstraintLabel(methodValue);
            }
        }
        catch (Exception ex) {}
        return "";
    }

    /** setConstraintLabel method
     *
     * Shows the Constraint  label.
     * @param methodValue The imposition Method
     */
    protected void setConstraintLabel(Object methodValue)
    {
        boolean showLabel = false;

        // Without the widget values from init, or without a method value, the label is always
        // hidden.
        if (methodValue != null && m_methodWidgetsValues != null)
        {
            // The label shows for every imposition method except the one bound to the
            // "ImpositionMethodNone" widget.
            if (methodValue.equals(m_methodWidgetsValues.get(
                "ImpositionMethodNone")))
            {
                showLabel = false;
            }
            else
            {
                showLabel = true;
            }
        }
        showConstraintLabelText(showLabel);
    }

    /** updateView method
     *
     * Update the Feature GUI object with the value.
     * @param currentValues Hashtable between key value and the corresponding value of the feature.
     * @return String of the value.
     */
    public String updateView(Hashtable currentValues)
    {
        String res="";
        try
        {
            if (currentValues != null)
            {
                String value= (String)currentValues.get("PaperSetName");
                setSelectedPaperSet(value);

                // get the imposition value
                Object methodValue = currentValues.get("ImpositionMethod");
                // Unlike setView, the label is left unchanged when the map has no imposition
                // value, because a partial update should not hide the label.
                if (methodValue != null)
                {
                    setConstraintLabel(methodValue);
                }
   
            }
            // If nothing is selected, getSelectedItem returns null and the exception is swallowed,
            // so res stays "".
            res =  setSComboBox.getSelectedItem().toString();
        }
        catch (Exception ex) {}
        return res;
    }

    /** getValue method
     *
     * Get the Job data that displayed in this feature
     *
     * @param jobData The binding Job data.
     * @return String of the value.
     */
    public String getValue(JobData jobData)
    {
        String res="";

        try
        {
            if (jobData != null)
            {
                String value= (String)jobData.getCurrentValue("PaperSetName");
                // A null name yields "" while an empty name yields the "Undefined" text, so the
                // two cases differ in the result.
                if (value != null)
                {
                    if (value.length()==0)
                    {
                        res=m_undefSTR;
                    }
                    else
                    {
                        res=value;
                    }
                }
            }
        }
        catch (Exception ex) {}

        return res;
    }

    /** findSelectedPaperSet method
     *
     * Finds the selected Paper Set.
     * @param paperSetName The paper set name.
     */
    protected int findSelectedPaperSet(String paperSetName)
    {
        int index=-1;
        // A null or empty name maps to index 0, the "Undefined" entry that setPaperSetValues
        // always adds first. This holds only after the list has been loaded at least once.
        if (paperSetName==null || (paperSetName!=null && paperSetName.length()==0))
        {
            index = 0;
        }
        else
        {
            for(int i=0; i<setSComboBox.getItemCount(); i++)
            {
                Object current = setSComboBox.getItemAt(i);
                // Items are compared by reference, not equals, so only the exact m_undefSTR and
                // m_selectSTR instances are skipped. Every other item is assumed to be a UPS; a
                // string item with equal text would fail the cast.
                if (current != m_undefSTR && current != m_selectSTR)
                {
                    UPS item=(UPS)current;
                    String upsName=item.getMediaName();
                    if (upsName!= null && upsName.equals(paperSetName))
                    {
                        index=i;
                        break;
                    }
                }
            }
        }
        return index;
    }

    /** setSelectedPaperSet method
     *
     * sets the selected Paper Set.
     * @param paperSetName The paper's set.
     */
    protected String setSelectedPaperSet(String paperSetName)
    {
        // m_loaded is false during the programmatic selection so the item listener does not fire a
        // property change for a value that came from the job data.
        m_loaded=false;
        String value="";
        setSComboBox.removeItem(m_selectSTR);
        // A null paperSetName is treated like an empty one and selects the "Undefined" entry.
        if (paperSetName == null || paperSetName.length()==0)
        {
            setSComboBox.setSelectedItem(m_undefSTR);
            value=m_undefSTR;
        }
        else
        {
            int index=findSelectedPaperSet(paperSetName);
            if (index > -1)
            {
                setSComboBox.setSelectedIndex(index);
                value = setSComboBox.getSelectedItem().toString();
            }
            else
            {
                // The m_selectSTR placeholder is removed before it is added again, so repeated
                // unknown names never stack duplicate placeholders in the list. It is removed
                // again on the next real selection.
                setSComboBox.removeItem(m_selectSTR);
                setSComboBox.addItem(m_selectSTR);
                setSComboBox.setSelectedItem(m_selectSTR);
            }
        }
        m_loaded=true;
        return value;
    }

    /** clearView method
     *
     * Can be used to clear all local parameters.
     */
    public void clearView() 
    {
    }

    /** setSComboBoxItemSelected method
     * @param e The item that changed.
     */
    protected void setSComboBoxItemSelected(ItemEvent e)
    {
        // Only user-driven selections fire. Programmatic changes run with m_loaded false, and the
        // DESELECTED event that Swing sends for the old item is ignored.
        if (m_loaded && e.getStateChange() == ItemEvent.SELECTED)
        {
            // The placeholder leaves once a real choice is made, so an unknown name cannot be
            // picked back.
            setSComboBox.removeItem(m_selectSTR);
            Hashtable valuesChanged = new Hashtable();
            if (m_undefSTR.equals(e.getItem()))
            {
                // "Undefined" is stored as an empty name, which getValue and getReportData turn
                // back into the localized "Undefined" text.
                valuesChanged.put("PaperSetName", "");
            }
            else
            {
                // Each property of the chosen UPS is published only when it is non-null. An absent
                // field leaves the job's existing value for that key unchanged, rather than
                // clearing it.
                UPS item=(UPS)e.getItem();
                String setName=item.getMediaName();
                String type=item.getMediaType();
                Integer weight=item.getSfidaWeight();
                Boolean coating=item.getSfidaCoating();
                Integer leading=item.getLeadingEdge();
                String sizePPD=item.getPaperSize();
                Float sizeH = item.getHeight();
                Float sizeW = item.getWidth();
                Integer customProfile = item.getCustomPaperProfile();


                if (setName != null)
                {
                   valuesChanged.put("PaperSetName", setName);
                }
                if (type != null)
                {
                   valuesChanged.put("Media_Type", type);
                }
                if (weight != null)
                {
                   valuesChanged.put("Weight", weight);
                }
                if (coating != null)
                {
                   valuesChanged.put("Coating", coating);
                }
                if (leading != null)
                {
                   valuesChanged.put("LeadingEdge", leading);
                }
                if (sizePPD != null)
                {
                   valuesChanged.put("Paper_Size", sizePPD);
                }
                if (sizeH != null)
                {
                	valuesChanged.put("PaperHeight", sizeH);
				}
                if (sizeW != null)
                {
                	valuesChanged.put("PaperWidth", sizeW);
				}
                if (customProfile != null)
                {
                	valuesChanged.put("CustomPaperProfile", customProfile);
				}

            }
            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    private void jbInit() throws Exception
    {
        setSComboBox.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                setSComboBoxItemSelected(e);
            }
        });
        selectButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                selectButton_actionPerformed(e);
            }
        });
        add(setSComboBox, null);
        add(nameSLabel, null);
        add(selectButton, null);
    }
    /** selectButton_actionPerformed method
     * @param e The action event.
     */
    void selectButton_actionPerformed(ActionEvent e)
    {
        UPS paperSet = null;

        if (m_view != null)
        {
            PaperSetAppDialog paperSetsDialog = new PaperSetAppDialog(m_view);
            paperSet  = paperSetsDialog.getDialogResult();
        }
        // A cancelled dialog or a null m_view leaves the selection unchanged. A dialog result
        // whose name is not in the list is also ignored. A match is selected with m_loaded true,
        // so it fires the same property change as a manual pick.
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
