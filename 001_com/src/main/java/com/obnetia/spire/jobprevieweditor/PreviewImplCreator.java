/*
 * Static factory that returns a Preview from PreviewCreator; the private constructor blocks
 * instantiation.
 */
package com.obnetia.spire.jobprevieweditor;

import com.obnetia.spire.jobprevieweditor.preview.util.PreviewCreator;

public class PreviewImplCreator
{
  public static Preview getPreview()
  {
    return PreviewCreator.createPreview();
  }
  
  private PreviewImplCreator() {}
}
