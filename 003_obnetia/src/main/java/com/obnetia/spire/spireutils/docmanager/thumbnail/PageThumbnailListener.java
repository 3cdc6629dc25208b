package com.obnetia.spire.spireutils.docmanager.thumbnail;

import java.util.EventListener;

/**
 * Notified by ThumbnailDocBean once per parsed thumbnail response.
 */
public interface PageThumbnailListener extends EventListener
{
  /**
   * Called when page thumbnails are ready.
   */
  public void pagesThumbnailReady(PageThumbnailEvent e);
    
} // end public interface PageThumbnailListener extends EventListener
