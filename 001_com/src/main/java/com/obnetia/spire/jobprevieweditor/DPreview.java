/*
 * Preview that shows a before image and an after image, either split or in one area, with an
 * update count, a duplication flag, an external mediator and a switch between the two views.
 */
package com.obnetia.spire.jobprevieweditor;

import javax.swing.JButton;

public interface DPreview extends Preview {
    /**
     * Values accepted by setSplitMode. BeforeAfterPreviewBase uses ONE_AREA as the state in which
     * its switch button calls switchViews instead of changing the mode.
     */
    public static final int HORIZONTAL_SPLIT = 0;
    public static final int VERTICAL_SPLIT = 1;
    public static final int ONE_AREA = 2;

    public void setSplitMode(int mode);

    public int getSplitMode();

    public void setBeforeImageInfo(ImageInfo info);

    public void setAfterImageInfo(ImageInfo info);

    public int getUpdatesCount();

    public void setUpdatesCount(int count);

    public void setDuplication(boolean doDuplication);

    public void setExternalMediator(IExternalMediator med);

    public void switchViews(JButton button);

    public void updatePreview();
}
