/*
 * JUnit tests of the job parameter features CopiesNum, ImpositionMarks, Trapping and
 * MediaTypeOptionsAD. Most tests build a feature, register a Fired listener that records each
 * event's changed data, load a JobData made by job() through setView or init, drive one widget,
 * and then check the recorded changes or a widget's state. The look and feel is set once before
 * any feature is built.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetInfoExtended;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.PropertyChangedEvent;
import com.obnetia.spire.jobprogrammingapp.PropertyChangedListener;
import com.obnetia.spire.jobprogrammingapp.feature.advanced.c2d.MediaTypeOptionsAD;
import java.awt.Component;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JCheckBox;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Features of the job parameters dialog, built and driven as the dialog drives them: a view is
 * loaded from a job, the user edits a widget, and the feature fires the changed values.
 */
public class JobParameterFeaturesTest
{
    /** Collects the values each fired change carries. */
    private static final class Fired implements PropertyChangedListener
    {
        /**
         * Raw Vector filled in firing order; tests cast each entry to Hashtable.
         */
        final Vector changes = new Vector();

        public void featurePropertyChanged(PropertyChangedEvent e)
        {
            changes.add(e.getChangedData());
        }
    }

    @BeforeClass
    public static void lookAndFeel() throws Exception
    {
        // BeforeClass runs once before every test, so the UI setup precedes the construction of
        // any widget.
        SUI.setUI();
    }

    /**
     * Keys and values are parallel arrays: values[i] is stored under keys[i], so {"CopiesNumber"}
     * with {3} gives a job whose CopiesNumber is 3; a values array shorter than keys throws
     * ArrayIndexOutOfBoundsException.
     */
    private static JobData job(String[] keys, Object[] values)
    {
        JobData data = new JobData("Newsletter.pdf", 0, new Integer(1), null);
        for (int i = 0; i < keys.length; i++)
        {
            data.setCurrentValue(keys[i], values[i]);
        }
        return data;
    }

    @Test
    public void aCountTypedAfterConfirmingTheUnchangedCountIsSent()
    {
        CopiesNum copies = new CopiesNum();
        Fired fired = new Fired();
        copies.addPropertyChangedListener(fired);
        copies.init(null);
        copies.setView(job(new String[] {"CopiesNumber"}, new Object[] {new Integer(3)}));

        // The first action confirms the unchanged 3; the second confirms 5, and exactly one change
        // carrying 5 is expected, so confirming the unchanged count fires nothing and does not
        // swallow the later edit.
        copies.numCopiesSTextField.postActionEvent();
        copies.numCopiesSTextField.setText("5");
        copies.numCopiesSTextField.postActionEvent();

        assertEquals(1, fired.changes.size());
        assertEquals(new Integer(5), ((Hashtable) fired.changes.get(0)).get("CopiesNumber"));
    }

    @Test
    public void theMarginWarningFollowsTheMarksOfTheJobShown()
    {
        ImpositionMarks marks = new ImpositionMarks();
        // Only the None method entry is supplied, and the test never calls init.
        marks.m_methodWidgetsValues = new Hashtable();
        marks.m_methodWidgetsValues.put("ImpositionMethodNone", "None");
        String[] keys = {"ImpositionMethod", "ImpositionMarginSize", "ImpositionCropMarks",
                "ImpositionCropMarksBothSize", "ImpositionFoldMarks", "ImpositionToFold", "ImpositionBleed"};

        marks.setView(job(keys, new Object[] {"StepAndRepeat", new Float(3), Boolean.FALSE, Boolean.FALSE,
                Boolean.FALSE, Boolean.TRUE, new Float(0)}));
        // This job differs from the first only in ImpositionCropMarks, false then true, so the
        // visible warning must reflect the second view.
        marks.setView(job(keys, new Object[] {"StepAndRepeat", new Float(3), Boolean.TRUE, Boolean.FALSE,
                Boolean.FALSE, Boolean.TRUE, new Float(0)}));

        assertTrue(marks.contraintLabelPanel.isVisible());
    }

    /** A trapping feature with no widget values, whose changes go to the given listener. */
    private static Trapping trapping(Fired fired)
    {
        Trapping trapping = new Trapping();
        trapping.addPropertyChangedListener(fired);
        // The model returns null for any key, so the feature starts with no widget values.
        trapping.init(new JTModel()
        {
            public Hashtable getWidgetsValues(String keyName)
            {
                return null;
            }
        });
        return trapping;
    }

    @Test
    public void choosingTrappingBeforeAJobIsShownSendsTheDefaultThickness()
    {
        Fired fired = new Fired();
        Trapping trapping = trapping(fired);

        // Clicked before any setView; the single change expected carries FAFExist true and a
        // Thickness of 0.080.
        trapping.yesSRadioButton.doClick();

        assertEquals(1, fired.changes.size());
        assertEquals(Boolean.TRUE, ((Hashtable) fired.changes.get(0)).get("FAFExist"));
        assertEquals(new Float(0.080f), ((Hashtable) fired.changes.get(0)).get("Thickness"));
    }

    @Test
    public void confirmingAnUneditedThicknessInInchesSendsNoChange()
    {
        Fired fired = new Fired();
        Trapping trapping = trapping(fired);
        trapping.setView(job(new String[] {"CONFIG_IsMM", "FAFExist", "Thickness"},
                new Object[] {Boolean.FALSE, Boolean.TRUE, new Float(0.08f)}));

        // The field holds what setView put there, 0.08 with CONFIG_IsMM false, so confirming it
        // unedited must fire nothing.
        trapping.frameThicknessSTextField.postActionEvent();

        assertEquals(0, fired.changes.size());
    }

    @Test
    public void advancedMediaOptionsOpenWithOnlyTheGlossyChoiceStored()
    {
        MediaTypeOptionsAD options = new MediaTypeOptionsAD(new WidgetInfoExtended("Paper", "MediaTypeNormal"));
        Hashtable advanced = new Hashtable();
        advanced.put("GlossyFinishing", Boolean.TRUE);

        // The advanced table holds only GlossyFinishing, with no other stored choice.
        options.init(null, advanced);

        JCheckBox glossy = null;
        // Only direct children are scanned; if no "Gloss Enhanced" check box is found, glossy
        // stays null and the assertion below throws NullPointerException.
        for (Component c : options.getComponents())
        {
            if (c instanceof JCheckBox && "Gloss Enhanced".equals(((JCheckBox) c).getText()))
            {
                glossy = (JCheckBox) c;
            }
        }
        assertTrue(glossy.isSelected());
    }

    @Test
    public void advancedMediaOptionsSaveForAMediaTypeWithoutImageQualities()
    {
        MediaTypeOptionsAD options = new MediaTypeOptionsAD(new WidgetInfoExtended("Paper", "MediaTypeNormal"));
        Hashtable advanced = new Hashtable();
        advanced.put("GlossyFinishing", Boolean.FALSE);
        options.init(null, advanced);

        // The check reads the same table passed to init, so it depends on storeValues writing
        // AdvancedValuesChanged into it.
        options.storeValues();

        assertEquals(Boolean.TRUE, advanced.get("AdvancedValuesChanged"));
    }
}
