package com.obnetia.spire.jobprogrammingapp.dex.feature.c2d;

import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;

import java.util.Vector;

/**
 * C2D variant of the shared paper size feature that differs only in skipping the constraint label
 * check.
 */
public class PaperSize extends com.obnetia.spire.jobprogrammingapp.feature.allagash.PaperSize
{
    //
    // Overrides
    //

    @Override
    protected void checkConstraintLabel()
    {
        // intentionally does nothing, so the base class constraint
        // label logic is never run
    }

    /**
     * Static methods are not inherited for dispatch, so this redeclaration lets callers reach the
     * report through this class name.
     */
    public static Vector getReportData(JTModel model, JobData data)
    {
        return com.obnetia.spire.jobprogrammingapp.feature.allagash.PaperSize.getReportData(model, data);
    }

}
