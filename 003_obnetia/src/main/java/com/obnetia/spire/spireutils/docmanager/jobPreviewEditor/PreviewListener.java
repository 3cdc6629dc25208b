/*
 * Receives the events that JobPreviewEditorDocBean.parseData dispatches for previews, preview
 * progress, ink values at a point and page sizes.
 */
package com.obnetia.spire.spireutils.docmanager.jobPreviewEditor;

import java.util.EventListener;

/**
 * The page preview answers of JobPreviewEditorDocBean.
 */
public interface PreviewListener extends EventListener
{
    public void cmykValueComplete(CMYKValueEvent e);

    public void pageSizeValueComplete(PageSizeValueEvent e);

    public void previewComplete(PreviewCompleteEvent e);

    public void updatePreviewProgress(PreviewProgressEvent e);
}
