/*
 * Mediator between previews and the surrounding views. It takes page preview requests with
 * color-separation, matching and tone-adjustment options and holds the imposition, regular and
 * active previews. It also keeps registered progress and messenger views, flags, a blockable
 * object, separations and a mirror setting, and reports preview and image sizes and the rotation.
 */
package com.obnetia.spire.jobprevieweditor;

import com.obnetia.spire.javabase.datasource.DataDocObjects.BrightnessContrastInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.GradationInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.HSLTableInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PageInfo;

import java.awt.Dimension;
import java.util.Vector;

public interface IPreviewMediator {
    /**
     * requestor identifies the caller. page_info and page_mode select the page, the two booleans
     * carry the separation-only and matching-only options, and the three info objects carry the
     * tone settings.
     */
    public void setPreview(Object requestor, PageInfo page_info, int page_mode, boolean colour_separation_only,
            boolean matching_only, GradationInfo gradation_info, HSLTableInfo hsl_info,
                BrightnessContrastInfo brightness_contrast_info);

    public void registerProgress(IProgressView progress_view);

    public void setImpositionPreview(Preview other);

    public void setRegularPreview(Preview other);

    /**
     * BeforeAfterPreviewBase calls this in finalInitialization and again in init, so its own
     * preview is selected again each time a job is started.
     */
    public void setActivePreview(Preview preview);

    public void registerMessanger(Messenger messenger_);

    public void clear();

    /**
     * Flags are ints passed one at a time to addFlag and removeFlag.
     */
    public void addFlag(int flag);

    public void removeFlag(int flag);

    public PageInfo getPageInfo();

    public void setActiveBlockableObject(Blockable active_blockable_object);

    public Dimension getPreviewSize();

    public Dimension getDisplayedImageSize();

    public void showProgress();

    public double getRotation();

    public void viewSizeZero();

    public void previewBlocked();
    
    public void previewUnblocked();

    public Preview getActivePreview();

    public void setSeparations(Vector separations);
    
    public void setMirror(boolean mirror);
}
