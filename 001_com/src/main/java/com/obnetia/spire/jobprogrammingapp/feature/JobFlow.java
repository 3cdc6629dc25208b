/*
 * Edits the job flow choice with three radio buttons: process and print, process and store, or
 * spool and store. init caches the JobFlow widget values from the model. The view methods and
 * click handlers compare against that table's ProcessPrint, ProcessStore and SpoolStore entries,
 * and they leave the widgets untouched and fire nothing until it is set. A user click turns a
 * button into its widget value and sends it through fireFeaturePropertyChanged. setView and
 * updateView go the other way, selecting the button that matches a stored value; any value
 * matching neither store entry is shown as process and print.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;

public class JobFlow extends SimpleGuiFeature
{
    SRadioButton processPrintSRadioButton = new SRadioButton();
    SRadioButton processOnlySRadioButton = new SRadioButton();
    SRadioButton spoolOnlySRadioButton = new SRadioButton();
    ButtonGroup group = new ButtonGroup();
    SRadioButton dummySRadioButton = new SRadioButton();

    /**
     * Null until init; setView, updateView, getValue and the click handlers check it before use.
     */
    Hashtable m_widgetsValues = null;

    /**
     * jbInit wires the listeners and the button group; initGui then sets the resource texts and
     * bounds.
     */
    public JobFlow()
    {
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

    private void initGui()
    {
        setTitleText(m_resourceBundle.getString("Job_flow_options"));
        processPrintSRadioButton.setText(m_resourceBundle.getString("Process_Print"));
        processPrintSRadioButton.setBounds(new Rectangle(0, 28, 250, 20));
        processOnlySRadioButton.setText(m_resourceBundle.getString("Process_Store"));
        processOnlySRadioButton.setBounds(new Rectangle(0, 48, 250, 20));
        spoolOnlySRadioButton.setText(m_resourceBundle.getString("Spool_Store"));
        spoolOnlySRadioButton.setBounds(new Rectangle(0, 68, 250, 20));
    }

    public Vector getFeatureKeyNames()
    {
        Vector resVector = new Vector();
        resVector.add("JobFlow");
        return resVector;
    }

    /**
     * Static, so it reads widget values from the model directly instead of the cached table. The
     * row is still added when the value or table is null, just with no value text; an exception
     * yields an empty vector.
     */
    public static Vector getReportData(JTModel model, JobData data)
    {
        Vector resVector = new Vector();
        try
        {
            Object value = data.getCurrentValue("JobFlow");
            ReportData reportData = new ReportData(m_resourceBundle.getString("Job_flow"), 3);

            Hashtable widgetsValues = model.getWidgetsValues("JobFlow");

            if((value != null) && (widgetsValues != null))
            {
                if(value.equals(widgetsValues.get("SpoolStore")))
                {
                    reportData.setValue(m_resourceBundle.getString("Spool_Store"));
                }
                else if(value.equals(widgetsValues.get("ProcessStore")))
                {
                    reportData.setValue(m_resourceBundle.getString("Process_Store"));
                }
                else
                {
                    reportData.setValue(m_resourceBundle.getString("Process_Print"));
                }
            }

            resVector.addElement(reportData);
        }
        catch(Exception e)
        {
        }

        return resVector;
    }

    public String getTitle()
    {
        return m_resourceBundle.getString("Job_flow");
    }
    
	protected void setGuiTestablityNames()
    {
		 processPrintSRadioButton.setName(JobProgrammingIDsDefs.processPrintRadioButton.getID());
		 processOnlySRadioButton.setName(JobProgrammingIDsDefs.processOnlyRadioButton.getID());
		 spoolOnlySRadioButton.setName(JobProgrammingIDsDefs.spoolOnlyRadioButton.getID());
	}
    
    /**
     * Fetches the table anew on each call; it is the only state this class takes from the model.
     */
    public void init(JTModel model)
    {
        m_widgetsValues = model.getWidgetsValues("JobFlow");
    }

    /**
     * Selects the matching button and returns its label. A null value or table returns an empty
     * string and leaves the selection as it was.
     */
    public String setView(JobData data)
    {
        String res = "";
        try
        {
            if(data != null)
            {
                Object value = data.getCurrentValue("JobFlow");
                if(value != null && m_widgetsValues != null)
                {
                    if(value.equals(m_widgetsValues.get("SpoolStore")))
                    {
                        spoolOnlySRadioButton.setSelected(true);
                        res = spoolOnlySRadioButton.getText();
                    }
                    else if(value.equals(m_widgetsValues.get("ProcessStore")))
                    {
                        processOnlySRadioButton.setSelected(true);
                        res = processOnlySRadioButton.getText();
                    }
                    else
                    {
                        processPrintSRadioButton.setSelected(true);
                        res = processPrintSRadioButton.getText();
                    }
                }
            }
        }
        catch(Exception e)
        {
        }
        return res;
    }

    /**
     * Acts only when the change carries a JobFlow key. Otherwise the selection stays as it is, and
     * an empty string is returned even if a button is selected.
     */
    public String updateView(Hashtable currentValues)
    {
        String res = "";
        try
        {
            if(m_widgetsValues != null && currentValues != null && currentValues.containsKey("JobFlow"))
            {
                Object value = currentValues.get("JobFlow");
                if(value != null)
                {
                    if(value.equals(m_widgetsValues.get("SpoolStore")))
                    {
                        spoolOnlySRadioButton.setSelected(true);
                        res = spoolOnlySRadioButton.getText();
                    }
                    else if(value.equals(m_widgetsValues.get("ProcessStore")))
                    {
                        processOnlySRadioButton.setSelected(true);
                        res = processOnlySRadioButton.getText();
                    }
                    else
                    {
                        processPrintSRadioButton.setSelected(true);
                        res = processPrintSRadioButton.getText();
                    }
                }
            }
        }
        catch(Exception e)
        {
        }
        return res;
    }


    /**
     * Same mapping as setView, but it only returns the label text and leaves the selection alone.
     */
    public String getValue(JobData data)
    {
        String res = "";
        try
        {
            if(data != null)
            {
                Object value = data.getCurrentValue("JobFlow");
                if(value != null && m_widgetsValues != null)
                {
                    if(value.equals(m_widgetsValues.get("SpoolStore")))
                    {
                        res = spoolOnlySRadioButton.getText();
                    }
                    else if(value.equals(m_widgetsValues.get("ProcessStore")))
                    {
                        res = processOnlySRadioButton.getText();
                    }
                    else
                    {
                        res = processPrintSRadioButton.getText();
                    }
                }
            }
        }
        catch(Exception e)
        {
        }
        return res;
    }


    public void clearView()
    {
        // selecting the hidden dummy button deselects the visible ones
        group.setSelected(dummySRadioButton.getModel(), true);
    }

    /**
     * Sends the ProcessPrint widget value; nothing is sent if the button is not selected or init
     * has not run.
     */
    void processPrintSRadioButton_actionPerformed(ActionEvent e)
    {
        if(processPrintSRadioButton.isSelected() && m_widgetsValues != null)
        {
            Hashtable valuesChanged = new Hashtable();

            valuesChanged.put("JobFlow", m_widgetsValues.get("ProcessPrint"));

            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /**
     * Sends ProcessStore, the same value setView matches for this button.
     */
    void processOnlySRadioButton_actionPerformed(ActionEvent e)
    {
        if(processOnlySRadioButton.isSelected() && m_widgetsValues != null)
        {
            Hashtable valuesChanged = new Hashtable();

            valuesChanged.put("JobFlow", m_widgetsValues.get("ProcessStore"));

            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /**
     * Sends SpoolStore, the value setView checks first.
     */
    void spoolOnlySRadioButton_actionPerformed(ActionEvent e)
    {
        if(spoolOnlySRadioButton.isSelected() && m_widgetsValues != null)
        {
            Hashtable valuesChanged = new Hashtable();

            valuesChanged.put("JobFlow", m_widgetsValues.get("SpoolStore"));

            fireFeaturePropertyChanged(valuesChanged);
        }
    }
    /**
     * The hidden dummy button joins the group before the visible ones, giving clearView a state
     * with no visible choice; texts and positions come later from initGui.
     */
    private void jbInit() throws Exception
    {
        processPrintSRadioButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                processPrintSRadioButton_actionPerformed(e);
            }
        });
        processOnlySRadioButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                processOnlySRadioButton_actionPerformed(e);
            }
        });
        spoolOnlySRadioButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                spoolOnlySRadioButton_actionPerformed(e);
            }
        });
        dummySRadioButton.setVisible(false);
        group.add(dummySRadioButton);
        group.add(processPrintSRadioButton);
        group.add(processOnlySRadioButton);
        group.add(spoolOnlySRadioButton);
        this.add(processPrintSRadioButton, null);
        this.add(processOnlySRadioButton, null);
        this.add(spoolOnlySRadioButton, null);
        this.add(dummySRadioButton, null);
    }
}
