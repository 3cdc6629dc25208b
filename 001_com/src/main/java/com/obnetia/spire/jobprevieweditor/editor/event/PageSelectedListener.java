package com.obnetia.spire.jobprevieweditor.editor.event;

import java.util.EventListener;

/**
 * The <code>PageSelectedListener</code> interface is used to listen to
 * page selection.
 *
 */

public interface PageSelectedListener extends EventListener 
{
  /**
   * Notifies that a page has been selected
   * @param edit is <code>PageSelectedEvent</code> object
   */
  public void pageSelected(PageSelectedEvent edit);
}
