/*
 * Label that keeps a reference to the GradiationTablePanel it was built for and always reports a
 * fixed preferred size of 100 by 15 pixels.
 */
package com.obnetia.spire.colortoolapp.ui;

import com.obnetia.spire.common.ui.beans.SLabel;

import java.awt.Dimension;

class GradiationTableLabel extends SLabel
{
    final GradiationTablePanel owner;

    GradiationTableLabel(GradiationTablePanel panel)
    {
        owner = panel;
    }

    public Dimension getPreferredSize()
    {
        return new Dimension(100, 15);
    }
}
