package com.obnetia.brisque.javaFE.stepsManager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/**
 * The job ticket editor's steps rules, on the shipped validation tables: a known step may go
 * anywhere in a flow of known steps, a step the tables don't know is refused wherever it would
 * go, and a middle step may be removed only if the flow left is legal (the first and last
 * always may), so a step the tables don't know may always be taken out.
 */
public class StepsValidationRulesTest
{
    /**
     * The steps have nothing set except their logic names.
     */
    private static Vector flow(String[] names)
    {
        Vector steps = new Vector();
        for (int i = 0; i < names.length; i++)
        {
            Step step = new Step();
            step.setLogicName(names[i]);
            steps.addElement(step);
        }
        return steps;
    }

    @Test
    public void knownStepsGoAnywhereAndUnknownOnesNowhere()
    {
        StepsValidation validation = new StepsValidation(null);
        Vector steps = flow(new String[] {"Compress", "preview", "JTHold"});
        assertTrue(validation.isLegalFlow(steps));
        assertTrue(validation.isAddable(steps, 0, "proof"));
        assertTrue(validation.isAddable(steps, 2, "Store"));
        assertFalse(validation.isAddable(steps, 0, "Hold"));
        assertFalse(validation.isAddable(steps, 2, "Hold"));
        // A run of steps is refused when any step in it is unknown.
        assertFalse(validation.isAddable(steps, 1, flow(new String[] {"proof", "Hold"})));
        assertTrue(validation.isAddable(steps, 1, flow(new String[] {"proof", "Print"})));
        // 34 comes from the shipped tables, so it changes whenever they list another step.
        assertEquals(34, validation.getAllValidStepsNames(steps, 2).length);
        // A flow made only of an unknown step offers no step at all.
        assertArrayEquals(new String[0], validation.getAllValidStepsNames(flow(new String[] {"Hold"}), 0));
        assertFalse(validation.isLegalFlow(flow(new String[] {"Compress", "Hold", "JTHold"})));
    }

    @Test
    public void aMiddleStepGoesOnlyIfTheFlowLeftIsLegal()
    {
        StepsValidation validation = new StepsValidation(null);
        Vector steps = flow(new String[] {"Hold", "Compress", "preview", "Zip"});
        assertTrue(validation.isRemoveable(steps, 0));
        assertTrue(validation.isRemoveable(steps, 3));
        // Removing Compress leaves Hold, preview, Zip, which still holds the unknown step and is
        // not legal.
        assertFalse(validation.isRemoveable(steps, 1));
        // Taking out Hold leaves Compress, JTHold, which is legal.
        assertTrue(validation.isRemoveable(flow(new String[] {"Compress", "Hold", "JTHold"}), 1));
    }
}
