package com.obnetia.pos.imposition.output;

import com.obnetia.pos.imposition.ImpositionStatus;
import com.obnetia.pos.imposition.Layout;

/**
 * Interface for the various output writers that work with
 * the imposition engine
 */
public interface ImpositionOutputWriter
{
    /**
     * Writes the layout to its output path and returns STATUS_OK or STATUS_ERROR instead of
     * throwing.
     */
    ImpositionStatus fillImpOutput(Layout l);
}
