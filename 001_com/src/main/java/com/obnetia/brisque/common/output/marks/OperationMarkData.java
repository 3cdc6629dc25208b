package com.obnetia.brisque.common.output.marks;

import com.obnetia.brisque.common.jni.pltMarkerJNI.MarkParam;
import com.obnetia.brisque.common.jni.pltMarkerJNI.MediaSetParam;
import com.obnetia.brisque.common.jni.pltMarkerJNI.PageSetParam;
import com.obnetia.brisque.common.jni.pltMarkerJNI.PltMarker;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

/**
 * Collects a mark, media-set or page-set operation; execute applies the selected option.
 */
public class OperationMarkData implements ExecutionInterface {

  /**
   * Values 0 to 11, grouped in fours: marks, media sets, page sets.
   */
  static final public int
        ADD_MARK         = 0 ,
        RENAME_MARK      = 1 ,
        SAVE_MARK        = 2 ,
        DELETE_MARK      = 3 ,

        ADD_MEDIA_SET    = 4 ,
        RENAME_MEDIA_SET = 5 ,
        SAVE_MEDIA_SET   = 6 ,
        DELETE_MEDIA_SET = 7 ,
        ADD_PAGE_SET     = 8 ,
        RENAME_PAGE_SET  = 9 ,
        SAVE_PAGE_SET    = 10 ,
        DELETE_PAGE_SET  = 11 ;
  private int option;
  /**
   * Start as empty strings, not null, until their setters are called.
   */
  private String
        newName = "",
        oldName = "",
        filePath = "",
        markName = "";
  private MarkParam   markParam;
  private PageSetParam pageSetParam;
  private MediaSetParam mediaSetParam;

  public OperationMarkData() {
  }

  public void execute() throws Exception
  {
    System.out.println("Mark Operation client is here !!");

    // Only the static status is checked; a non-zero status ends execute at once.
    new PltMarker(true);
    if(PltMarker.getStatus()!=0)
      return;

    // no operation is currently performed for any option
    switch(option)
    {
      default : return;
    }
  }

  private void addMark(PltMarker markJNI)
  {
  }


  private void renameMark(PltMarker markJNI)
  {
  }

  private void saveMark(PltMarker markJNI)
  {
  }

  private void deleteMark(PltMarker markJNI)
  {
  }


  private void addMediaSet(PltMarker markJNI)
  {
  }

  private void renameMediaSet(PltMarker markJNI)
  {
  }

  private void saveMediaSet(PltMarker markJNI)
  {
  }

  private void deleteMediaSet(PltMarker markJNI)
  {
  }


  private void addPageSet(PltMarker markJNI)
  {
  }

  private void renamePageSet(PltMarker markJNI)
  {
  }

  private void savePageSet(PltMarker markJNI)
  {
  }

  private void deletePageSet(PltMarker markJNI)
  {
  }

  /**
   * <p>option determines the operation done with NewMark and user Label</p>
   * @param option one of the ADD_, RENAME_, SAVE_ or DELETE_ constants
   *  of this class
  */
  public void setOption(int option)
  {
    this.option = option;
  }


  /**
   *<p>The new name if the Mark, PageSet or MediaSet</p>
   * @param newName
   */
  public void setNewName(String newName)
  {
    this.newName = newName;
  }


  public void setOldName(String oldName)
  {
    this.oldName = oldName;
  }

  public void setFilePath(String filePath)
  {
    this.filePath = filePath;
  }

  public void setMarkName(String markName)
  {
    this.markName = markName;
  }

  public void setMarkParam(MarkParam mParam)
  {
    markParam = mParam;
  }



  /**
   * <p>Sets the page set parameters</p>
   * @param pParam - the page set parameters
   */
  public void setPageSetParam(PageSetParam pParam)
  {
    pageSetParam = pParam;
  }


  /**
   * <p>Sets the media set parameters</p>
   * @param mSetParam - the media set parameters
   */
  public void setMediaSetParam(MediaSetParam mSetParam)
  {
    mediaSetParam = mSetParam;

  }

}
