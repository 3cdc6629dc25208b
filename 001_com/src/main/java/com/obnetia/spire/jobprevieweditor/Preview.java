/*
 * Contract for a preview view that holds image and page info, a zoom mode and zoom, rotation, CMYK
 * and separation settings, and the last two selected points. Fields in an interface are implicitly
 * public static final, so FIT_TO_PAGE, ACTUAL_SIZE and CUSTOM_ZOOM are shared constants 0, 1 and 2
 * for setMode and getMode.
 */
package com.obnetia.spire.jobprevieweditor;

import com.obnetia.spire.javabase.datasource.DataDocObjects.PageInfo;
import com.obnetia.spire.jobprevieweditor.preview.util.PreviewRequest;

import java.awt.Dimension;
import java.awt.Point;
import java.util.Iterator;
import java.util.Vector;

public interface Preview
{
  //preview modes 
  
  final int FIT_TO_PAGE = 0;
  final int ACTUAL_SIZE = 1;
  /**
   * The mode values run 0 to 2; the interface itself does nothing to keep other ints out of
   * setMode.
   */
  final int CUSTOM_ZOOM = 2;
  
  void setImageInfo(ImageInfo imageInfo);
  ImageInfo getImageInfo();
  
  void setPageInfo(PageInfo pageInfo);
  PageInfo getPageInfo();
  
  Dimension getPreviewSize();
  Dimension getDisplayedImageSize();
  
  void setCMYK(int[] cmykValues, int[] separationFlags);
  void setCMYK(int[] cmykValues);
  void setSepValuesForPoint(Iterator sepValues);
  void setMode(int mode);
  
  int getMode();
  
  void thumbnailAreaChoosed(Point startingPoint, Point endingPoint);
  void setFitToPageZoom(float zoom);

  Thumbnail getThumbnail();
  void setThumbnail(Thumbnail thumbnail);
  
  void setRotation(int rotation, boolean rotateLastRequest); 
  
  int getRotation();
  
  Point getLastP1();
  Point getLastP2();
  
  void setLastP1(Point lastP1);
  void setLastP2(Point lastP2);
  
  void setLastRequest(PreviewRequest request);
  
  void synchronizeSeparationsFlags(IPreviewMediator mediator);
  
  void clear();
  
  float getCurrentZoom();
  
  void viewSizeZero();
  
  void previewBlocked();
  void previewUnblocked();
  
  void setBlackAndWhiteMode();
  void setFullColorMode(int factor);
  
  void setLowResTemplate(boolean lowRes); 
  void setSeparations(Vector sepInfo);

  String getTranslatedMessage(String value);
}
