/*
 * Edits how an imposition layout is scaled: either fit to the sheet, or scaled by a percentage
 * from 25 to 400 in a spinner. The job data keeps the scale as a fraction, where 1.0 means 100%.
 * So each read multiplies by 100 for display, and each user change divides by 100 before it is
 * sent through fireFeaturePropertyChanged. setView and updateView fill the widgets while m_loaded
 * is false, which stops the spinner handler from sending those values back. The constraint label
 * is shown only while the imposition method equals the model's ImpositionMethodNone value.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.common.ui.beans.SSpinner;
import com.obnetia.spire.common.ui.beans.SSpinnerNumberModel;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.event.ChangeEvent;

public class ImpositionScale extends ImpositionBaseGuiFeature
{
    SRadioButton scaleSRadioButton = new SRadioButton();
    SRadioButton fitSheetSRadioButton = new SRadioButton();
    ButtonGroup group = new ButtonGroup();
    /**
     * Hidden third member of the group; it is added to the group before the visible buttons and is
     * what clearView selects.
     */
    SRadioButton dummySRadioButton = new SRadioButton();
    SSpinner scaleValueJSpinner = new SSpinner();
    /**
     * Holds percents as Float, starting at 100 with step 1 and bounded by MIN_NUM and MAX_NUM; the
     * stored job value is this divided by 100, so 150 here becomes 1.5.
     */
    SSpinnerNumberModel scaleModel = new SSpinnerNumberModel(new Float(100), new Float(MIN_NUM), new Float(MAX_NUM), new Float(1));
    SLabel imageScaleCustomSLabel = new SLabel();

    public static final int MIN_NUM = 25;
    public static final int MAX_NUM = 400;
    /**
     * Widget values of the ImpositionMethod feature, filled on the first init and read by
     * setConstraintLabel; null until then.
     */
    protected Hashtable m_methodWidgetsValues = null;

    /**
     * Widgets are built before the title and constraint texts are set; any exception is printed
     * and construction goes on.
     */
    public ImpositionScale()
    {
        try
        {
            jbInit();
            setTitleText(m_resourceBundle.getString("Scale_options"));
            setConstraintLabelText(m_resourceBundle.getString("Imposition_inactive"));
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * ImpositionMethod is listed with the two scale keys because its value drives the constraint
     * label.
     */
    public Vector getFeatureKeyNames()
    {
        Vector resVector = new Vector();
        resVector.add("ImpositionScale");
        resVector.add("ImpositionFitToSheet");
        resVector.add("ImpositionMethod");
        return resVector;
    }

    /**
     * The base init always runs, but the method widget table is fetched only on the first call and
     * kept afterwards.
     */
    public void init(JTModel model)
    {
        super.init(model);
        if(m_methodWidgetsValues == null)
        {
            m_methodWidgetsValues = model.getWidgetsValues("ImpositionMethod");
        }
    }

    /**
     * Builds one report row: the fit-to-sheet text, or the scale-by text with the fraction shown
     * as a percent, so 0.75 gives "75.0%". If a value is missing or has the wrong type, the cast
     * throws, the trace is printed and an empty vector is returned.
     */
    public static Vector getReportData(JTModel model, JobData data)
    {
        Vector resVector = new Vector();
        try
        {
            ReportData reportData = new ReportData(m_resourceBundle.getString("Scale"), 3);
            boolean fitToSheet = ((Boolean)data.getCurrentValue("ImpositionFitToSheet")).booleanValue();
            float scale = ((Float)data.getCurrentValue("ImpositionScale")).floatValue();

            if(fitToSheet)
            {
                reportData.setValue(m_resourceBundle.getString("Fit_layout_to_sheet"));
            }
            else
            {
                reportData.setValue(m_resourceBundle.getString("Scale_by_") + " " + String.valueOf(scale * 100) + "%");
            }

            resVector.addElement(reportData);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        return resVector;
    }

    public String getTitle()
    {
        return m_resourceBundle.getString("Scale");
    }

    public int getStatus(JobData data)
    {
        return 0;
    }

    public void setFocusNonValidItem()
    {
    }

    /**
     * The spinner gets the stored scale times 100 even in fit-to-sheet mode, where the stored 1.0
     * shows as 100. Returns the selected option's text, or a percent string such as "50.0%" for
     * 0.5; null data leaves the widgets as they are and returns an empty string.
     */
    public String setView(JobData data)
    {
        super.setView(data);
        // Cleared so scaleValueJSpinner_stateChanged ignores the spinner update below instead of
        // firing it as a user change.
        m_loaded = false;
        String res = "";
        try
        {
            if(data != null)
            {
                Object methodValue = data.getCurrentValue("ImpositionMethod");
                setConstraintLabel(methodValue);
                boolean fitToSheet = ((Boolean)data.getCurrentValue("ImpositionFitToSheet")).booleanValue();
                Float scaleValue = (Float)data.getCurrentValue("ImpositionScale");
                scaleModel.setValue(new Float(scaleValue.floatValue() * 100));
                if(fitToSheet)
                {
                    fitSheetSRadioButton.setSelected(true);
                    res = fitSheetSRadioButton.getText();
                }
                else
                {
                    scaleSRadioButton.setSelected(true);
                    res = String.valueOf(scaleValue.floatValue() * 100) + "%";
                }
            }
        }
        catch(Exception e1)
        {
        }
        // Restored even after a failed cast, so later user edits of the spinner are reported
        // again.
        m_loaded = true;
        return res;
    }

    /**
     * Applies only the keys present in currentValues, so a partial change leaves the other widgets
     * as they were. The summary is read from the widgets afterwards. A missing ImpositionMethod
     * key leaves the label's visibility unchanged.
     */
    public String updateView(Hashtable currentValues)
    {
        m_loaded = false;
        String res = "";
        try
        {
            if(currentValues != null)
            {
                if(currentValues.containsKey("ImpositionFitToSheet"))
                {
                    boolean fitToSheet = ((Boolean)currentValues.get("ImpositionFitToSheet")).booleanValue();
                    if(fitToSheet)
                    {
                        fitSheetSRadioButton.setSelected(true);
                    }
                    else
                    {
                        scaleSRadioButton.setSelected(true);
                    }
                }
                if(currentValues.containsKey("ImpositionScale"))
                {
                    Float scaleValue = (Float)currentValues.get("ImpositionScale");
                    scaleModel.setValue(new Float(scaleValue.floatValue() * 100));
                }
                Object methodValue = currentValues.get("ImpositionMethod");
                if(methodValue != null)
                {
                    setConstraintLabel(methodValue);
                }
            }
            if(fitSheetSRadioButton.isSelected())
            {
                res = fitSheetSRadioButton.getText();
            }
            else
            {
                // The model value is a Float percent, so a stored 0.5 yields "50.0%".
                res = scaleModel.getValue() + "%";
            }
        }
        catch(Exception e)
        {
        }
        m_loaded = true;
        super.updateView(currentValues);
        return res;
    }

    /**
     * Same summary as setView, but the widgets are left untouched and the fit-to-sheet text comes
     * from getDisplayString.
     */
    public String getValue(JobData data)
    {
        String res = "";
        try
        {
            if(data != null)
            {
                boolean fitToSheet = ((Boolean)data.getCurrentValue("ImpositionFitToSheet")).booleanValue();
                Float scaleValue = (Float)data.getCurrentValue("ImpositionScale");
                if(fitToSheet)
                {
                    res = getDisplayString("Fit_layout_to_sheet");
                }
                else
                {
                    res = String.valueOf(scaleValue.floatValue() * 100) + "%";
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
     * Shows the Imposition_inactive label only when the method equals the None widget value; a
     * null method or a null widget table hides it.
     */
    protected void setConstraintLabel(Object methodValue)
    {
        boolean showLabel = false;
        if((methodValue != null) && (m_methodWidgetsValues != null))
        {
            if(methodValue.equals(m_methodWidgetsValues.get("ImpositionMethodNone")))
            {
                showLabel = true;
            }
            else
            {
                showLabel = false;
            }
        }
        showConstraintLabelText(showLabel);
    }

    /**
     * Sends fit-to-sheet off together with the spinner's current percent as a fraction, so 120
     * becomes 1.2.
     */
    void scaleSRadioButton_actionPerformed(ActionEvent e)
    {
        if(scaleSRadioButton.isSelected())
        {
            Hashtable valuesChanged = new Hashtable();

            valuesChanged.put("ImpositionFitToSheet", new Boolean(false));
            valuesChanged.put("ImpositionScale", new Float((((Float)scaleModel.getValue()).floatValue()) / 100));

            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /**
     * Picking fit-to-sheet also resets the stored scale to 1.0, so the spinner shows 100 once the
     * view is refreshed.
     */
    void fitSheetSRadioButton_actionPerformed(ActionEvent e)
    {
        if(fitSheetSRadioButton.isSelected())
        {
            Hashtable valuesChanged = new Hashtable();

            valuesChanged.put("ImpositionFitToSheet", new Boolean(true));
            valuesChanged.put("ImpositionScale", new Float(1.0));

            fireFeaturePropertyChanged(valuesChanged);
        }
    }

    /**
     * Each spinner change counts as choosing a scale, so fit-to-sheet is switched off as well.
     */
    void scaleValueJSpinner_stateChanged(ChangeEvent e)
    {
        if(m_loaded)
        {
			Hashtable valuesChanged = new Hashtable();
            valuesChanged.put("ImpositionFitToSheet", new Boolean(false));
            valuesChanged.put("ImpositionScale", new Float(((Float)scaleModel.getValue()).floatValue() / 100));

            fireFeaturePropertyChanged(valuesChanged);
        }
    }

	protected void setGuiTestablityNames()
    {
		 scaleSRadioButton.setName(JobProgrammingIDsDefs.scaleRadioButton.getID());
		 fitSheetSRadioButton.setName(JobProgrammingIDsDefs.fitSheetRadioButton.getID());
		 scaleValueJSpinner.setName(JobProgrammingIDsDefs.scaleValueSpinner.getID());
	}
    
    /**
     * Uses absolute bounds with a null layout; the tooltip shows the range from MIN_NUM and
     * MAX_NUM.
     */
    private void jbInit() throws Exception
    {
        this.setLayout(null);
        this.setFont(new java.awt.Font("Dialog", Font.PLAIN, 10));
        scaleSRadioButton.setText(m_resourceBundle.getString("Scale_by_"));
        scaleSRadioButton.setBounds(new Rectangle(0, 28, 100, 20));
        scaleSRadioButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                scaleSRadioButton_actionPerformed(e);
            }
        });
        fitSheetSRadioButton.setText(m_resourceBundle.getString("Fit_layout_to_sheet"));
        fitSheetSRadioButton.setBounds(new Rectangle(0, 64, 250, 20));
        fitSheetSRadioButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                fitSheetSRadioButton_actionPerformed(e);
            }
        });
        dummySRadioButton.setText("bRadioButton1");
        dummySRadioButton.setBounds(new Rectangle(0, 161, 94, 24));
        dummySRadioButton.setVisible(false);
        group.add(dummySRadioButton);
        group.add(scaleSRadioButton);
        group.add(fitSheetSRadioButton);
        imageScaleCustomSLabel.setText("%");
        imageScaleCustomSLabel.setBounds(new Rectangle(175, 28, 15, 20));
        scaleValueJSpinner.setBounds(new Rectangle(110, 28, 60, 20));
        scaleValueJSpinner.setModel(scaleModel);
        scaleValueJSpinner.setToolTipText(m_resourceBundle.getString("Min_") + MIN_NUM + m_resourceBundle.getString("_Max_") + MAX_NUM + "%");
        scaleValueJSpinner.addChangeListener(new javax.swing.event.ChangeListener()
        {
            public void stateChanged(ChangeEvent e)
            {
                scaleValueJSpinner_stateChanged(e);
            }
        });
        this.add(scaleSRadioButton, null);
        this.add(fitSheetSRadioButton, null);
        this.add(dummySRadioButton, null);
        this.add(scaleValueJSpinner, null);
        this.add(imageScaleCustomSLabel, null);
    }
}
