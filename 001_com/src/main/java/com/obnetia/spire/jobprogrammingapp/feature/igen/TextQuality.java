/*
 * Extends the base text quality panel with an "Enhance" section: a title label, a separator and a
 * sharpen-edges check box tied to the "SharpenEdges" job key. The constructor lays out the added
 * widgets in jbInit and then fits the separator beside the title. setView, updateView and getValue
 * each take the base result string and append the "EdgesDisplay" text when sharpen edges is on.
 * Clicking the check box sends its new state through fireFeaturePropertyChanged. getReportData
 * builds report rows for line quality and edges.
 */
package com.obnetia.spire.jobprogrammingapp.feature.igen;

import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

public class TextQuality extends com.obnetia.spire.jobprogrammingapp.feature.TextQuality
{
    protected SLabel enhanceTitleSLabel = new SLabel();
    protected SHorizontalSeparator enhanceHorizontalSeparator = new SHorizontalSeparator();
    protected SCheckBox sharpenEdgesSCheckBox = new SCheckBox();

    public TextQuality()
    {
        try
        {
            // jbInit must run first, because initEnhanceTitle sizes the separator from the title
            // label's preferred size, which depends on the text jbInit sets.
            jbInit();

            initEnhanceTitle();
        }
        catch (Exception e)
        {
            // Layout errors are printed, not rethrown, so the panel is still created even if some
            // widgets were not added.
            e.printStackTrace();
        }
    }

    protected void setGuiTestablityNames()
    {
        super.setGuiTestablityNames();

        // Only the new check box is named here; the base widgets get their names from the super
        // call.
        sharpenEdgesSCheckBox.setName(JobProgrammingIDsDefs.sharpenEdgesCheckBox.getID());
    }

    public Vector getFeatureKeyNames()
    {
        // The base vector is extended in place, so callers get the base keys followed by
        // "SharpenEdges".
        Vector resVector = super.getFeatureKeyNames();
        resVector.add("SharpenEdges");

        return resVector;
    }

    public static Vector getReportData(JTModel model, JobData data)
    {
        Vector resVector = new Vector();
        try
        {
            // A missing or non-Boolean "AAExist" throws here, and the catch returns the vector
            // with no rows; true is reported as "High" and false as "Normal".
            boolean value= ((Boolean)data.getCurrentValue("AAExist")).booleanValue();

            // A type 3 row with only the label goes ahead of the type 0 row that carries the
            // value.
            ReportData reportData = new ReportData(m_resourceBundle.getString("Text_Line_quality1"), 3);
            resVector.addElement(reportData);

            reportData = new ReportData(m_resourceBundle.getString("Text_Line_quality1"), 0);
            if (value == true)
            {
                reportData.setValue(m_resourceBundle.getString("High"));
            }
            else
            {
                reportData.setValue(m_resourceBundle.getString("Normal"));
            }
            resVector.addElement(reportData);

            // sharpen edges
            boolean sharpenValue = ((Boolean)data.getCurrentValue("SharpenEdges")).booleanValue();

            // Reached only if the quality rows were built; if "SharpenEdges" is missing, the
            // report keeps just the two quality rows.
            reportData = new ReportData(m_resourceBundle.getString("Edges"), 0);
            if (sharpenValue == true)
            {
                reportData.setValue(m_resourceBundle.getString("Yes"));
            }
            else
            {
                reportData.setValue(m_resourceBundle.getString("No"));
            }
            resVector.addElement(reportData);
        }
        catch (Exception e)
        {
        }

        return resVector;
    }

    public String setView(JobData data)
    {
        // The edges text is appended to the base text only when sharpen edges is on; a missing or
        // non-Boolean value leaves the base text unchanged.
        String res = super.setView(data);

        try
        {
            if (data != null)
            {
                boolean sharpenEdges = ((Boolean)data.getCurrentValue("SharpenEdges")).booleanValue();

                sharpenEdgesSCheckBox.setSelected(sharpenEdges);

                if (sharpenEdges == true)
                {
                    res += getDisplayString("EdgesDisplay");
                }
            }
        }
        catch (Exception e)
        {
        }

        return res;
    }

    public String updateView(Hashtable currentValues)
    {
        String res = super.updateView(currentValues);

        try
        {
            // only when the sharpen edges value is present
            if ((currentValues != null) &&
                (currentValues.containsKey("SharpenEdges")))
            {
                // With null input or no "SharpenEdges" key, the check box keeps its state and only
                // the base text is returned.
                boolean sharpenEdges = ((Boolean)currentValues.get("SharpenEdges")).booleanValue();

                sharpenEdgesSCheckBox.setSelected(sharpenEdges);

                if (sharpenEdges == true)
                {
                    res += getDisplayString("EdgesDisplay");
                }
            }
        }
        catch (Exception e)
        {
        }

        return res;
    }

    public String getValue(JobData data)
    {
        String res = super.getValue(data);

        try
        {
            if (data != null)
            {
                // Builds the same string as setView but leaves the check box untouched.
                boolean sharpenEdges = ((Boolean)data.getCurrentValue("SharpenEdges")).booleanValue();
                if (sharpenEdges == true)
                {
                    res += getDisplayString("EdgesDisplay");
                }
            }
        }
        catch (Exception e)
        {
        }

        return res;
    }

    protected void initEnhanceTitle()
    {
        Dimension d = enhanceTitleSLabel.getPreferredSize();
        if (d != null)
        {
            // The separator starts just past the label: e.g. panel width 290 and label width 60
            // give width 227 and x 66, that is, label width plus 6.
            int width = this.getWidth()- (int)d.getWidth()-3;
            int x = this.getWidth() - width + 3;
            // Only x and width change; the height and y set in jbInit are kept.
            enhanceHorizontalSeparator.setSize(width, enhanceHorizontalSeparator.getHeight());
            enhanceHorizontalSeparator.setLocation(x,(int)enhanceHorizontalSeparator.getLocation().getY());
        }
    }

    void sharpenEdgesSCheckBox_actionPerformed(ActionEvent e)
    {
        Hashtable valuesChanged = new Hashtable();
        // Only the changed key is sent, holding the check box's current selection as a Boolean.
        valuesChanged.put("SharpenEdges", new Boolean(sharpenEdgesSCheckBox.isSelected()));

        fireFeaturePropertyChanged(valuesChanged);
    }

    public void jbInit() throws Exception
    {
        enhanceTitleSLabel.setText(m_resourceBundle.getString("Enhance"));
        enhanceTitleSLabel.setBounds(new Rectangle(0, 115, 290, 20));

        // These x and width values are replaced by initEnhanceTitle once the title's size is
        // known.
        enhanceHorizontalSeparator.setBounds(new Rectangle(70, 125, 220, 2));

        sharpenEdgesSCheckBox.setText(m_resourceBundle.getString("Edges"));
        sharpenEdgesSCheckBox.setBounds(new Rectangle(32, 143, 250, 20));
        sharpenEdgesSCheckBox.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                sharpenEdgesSCheckBox_actionPerformed(e);
            }
        });

        add(enhanceTitleSLabel, null);
        add(enhanceHorizontalSeparator, null);
        add(sharpenEdgesSCheckBox, null);
    }
}
