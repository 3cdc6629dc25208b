package com.obnetia.spire.spireworkspace.workspace;

import javax.swing.JSplitPane;

/**
 * deletedCount ranges from 0 to 2 and counts hidden halves; at 2 the whole pane is hidden and its
 * SSplitPane parent hides one half.
 */
public class SSplitPane extends JSplitPane
{
  int deletedCount = 0;
  int lastDividerLocation = 0;
  int dividerSize = 0;
  double firstDividerLocation = 0.5;
  public SSplitPane()
  {
    // Remembers the default divider size so that showDivider can restore it.
    dividerSize = this.getDividerSize();
  }
  public void hideDivider()
  {
    //
    // if currently visible
    //
    if ( deletedCount == 0 ) {
        this.setDividerSize(0);
        // The location is recorded only when the first half hides, so it holds the last location
        // in the fully shown state.
        lastDividerLocation = getDividerLocation();
    }
    if ( deletedCount < 2 ) {
        deletedCount++;
        //
        // hide parent frame
        //
        if ( deletedCount == 2 ) { // second divider is hiding
            // Recursion stops at a parent that is not exactly an SSplitPane.
            if ( this.getParent() != null && this.getParent().getClass() == this.getClass() ) {
                // hide this frame at all
                this.setVisible(false);
                // hide next level divider recursively
                ((SSplitPane)this.getParent()).hideDivider();
            }
        }
    }
  }
  public void showDivider()
  {
    //
    // if need to show parent frame
    //
    if ( deletedCount > 0 ) { // still have hidden dividers
        if ( deletedCount == 2 ) { // second divider was hidden
            if ( this.getParent() != null && this.getParent().getClass() == this.getClass() ) {
                // show this frame
                this.setVisible(true);
                // show next level divider recursively
                ((SSplitPane)this.getParent()).showDivider();
            }
        }
        deletedCount--;
    }
    //
    // if deleted count == 0 we need to restore location and size of divider
    //
    if ( deletedCount == 0 ) {
        this.setDividerSize(dividerSize);
        // Zero means no location was recorded; in that case firstDividerLocation is used as a
        // fraction of the height or width.
        if(lastDividerLocation==0) {
            if(getOrientation()==JSplitPane.VERTICAL_SPLIT)
                lastDividerLocation=(int)(getHeight()*firstDividerLocation);
            else
                lastDividerLocation=(int)(getWidth()*firstDividerLocation);
        }
        this.setDividerLocation(lastDividerLocation);
    }
    // With one half still hidden, the divider stays collapsed.
    if ( deletedCount == 1 ) {
        this.setDividerSize(0);
        this.doLayout();
    }
  }
  public int getDeletedCount()
  {
    return deletedCount;
  }
  public void setDeletedCount( int deletedCount )
  {
    this.deletedCount = deletedCount;
  }
  public void setFirstDividerLocation( double firstDividerLocation)
  {
     this.firstDividerLocation = firstDividerLocation;
  }
}
