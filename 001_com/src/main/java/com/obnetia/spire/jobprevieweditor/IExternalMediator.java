/*
 * Companion that can be attached to a DPreview. It supplies gradation, HSL and brightness/contrast
 * settings plus a dialog. It is also notified of an initial color, a loaded image, a changed
 * table, a color tool dialog and a newly loaded job name.
 */
package com.obnetia.spire.jobprevieweditor;

import com.obnetia.spire.javabase.datasource.DataDocObjects.BrightnessContrastInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.GradationInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.HSLTableInfo;

import java.awt.Color;

import javax.swing.JDialog;

public interface IExternalMediator {
    public void setInitialColor(Color initColor);

    public JDialog getDialog();

    public GradationInfo getGradationInfo();

    public HSLTableInfo getHSLInfo();

    public BrightnessContrastInfo getBrightnessContrastInfo();

    public void imageLoaded();

    public void setTableChanged();

    public void setColorToolDialog(JDialog dialog);

    public void newJobLoaded(String jobName);
}
