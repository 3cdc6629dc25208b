/*
 * Callback pair for drawing a page element or a mark element onto graphics.
 */
package com.obnetia.brisque.common.preview.previewData;

import java.awt.Graphics;

public interface PreviewInterface
{
  public void displayPage(Graphics g,PageData pageData);

  public void displayMark(Graphics g,MarkData markData);
}
