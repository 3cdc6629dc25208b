/*
 * A panel that shows file details and bounding-box figures as text in labels placed by absolute
 * bounds. The constructor computes coordinates from the labels' preferred widths and the given
 * size, then adds everything to a null-layout panel. initWidgets copies strings from
 * PFCResultsParams into the value labels, and nothing is read back.
 */
package com.obnetia.brisque.javaFE.operations.pfcDlg;

import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.util.CharConvertor;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;
import com.obnetia.brisque.javaFE.operations.common.BLabelSeparator;
import com.obnetia.brisque.javaFE.operations.common.BStandartDialogPanel;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.Dimension;

public class PFCResultsFileInfoP
       extends BStandartDialogPanel  {

  BLabel lFileName = new BLabel();
  BLabel lCreator = new BLabel();
  BLabel lNumberOfPages = new BLabel();
  BLabel lSeparationMode = new BLabel();

  BLabelSeparator lBoundingBox;

  BLabel lOffset = new BLabel();
  BLabel lX = new BLabel();
  BLabel lY = new BLabel();
  BLabel lSize = new BLabel();
  BLabel lW = new BLabel();
  BLabel lH = new BLabel();

  BLabel lFileNameValue = new BLabel();
  BLabel lCreatorValue = new BLabel();
  BLabel lNumberOfPagesValue = new BLabel();
  BLabel lSeparationModeValue = new BLabel();

  BLabel lOffsetX = new BLabel();
  BLabel lOffsetY = new BLabel();
  BLabel lSizeW = new BLabel();
  BLabel lSizeH = new BLabel();


  public PFCResultsFileInfoP(Dimension size) {
    super();

    // width becomes the widest of the four captions and is reused as the width of the four number
    // labels.
    int width;
    int xNext;
    int widthNext;
    int x = 10;
    int y = 0;
    lFileName.setText("File Name:");
    lCreator.setText("Creator:");
    lNumberOfPages.setText("Number of Pages:");
    lSeparationMode.setText("Separation Mode:");

    width = Math.max(
        lFileName.getPreferredSize().width,
        lCreator.getPreferredSize().width);
    width = Math.max(width, lNumberOfPages.getPreferredSize().width);
    width = Math.max(width, lSeparationMode.getPreferredSize().width);
    // Example: with x 10 and width 110, xNext is 136, and a size.width of 400 gives widthNext 400
    // - 136 - 20 = 244. Each row is 20 px tall.
    xNext = x + width + 16;
    widthNext = size.width - xNext - 20;
    lFileName.setBounds(x, y, width, 20);
    lFileNameValue.setBounds(xNext, y, widthNext, 20);
    y += 20;
    lCreator.setBounds(x, y, width, 20);
    lCreatorValue.setBounds(xNext, y, widthNext, 20);
    y += 20;
    lNumberOfPages.setBounds(x, y, width, 20);
    lNumberOfPagesValue.setBounds(xNext, y, widthNext, 20);
    y += 20;
    lSeparationMode.setBounds(x, y, width, 20);
    lSeparationModeValue.setBounds(xNext, y, widthNext, 20);
    y += 20;

    // The separator spans the panel width minus 20, matching the 10 px left inset plus a right
    // margin.
    lBoundingBox = new BLabelSeparator("Bounding Box", size.width);
    lBoundingBox.setBounds(x, y, size.width - 20, 20);
    y += 20;
    lOffset.setText("Offset:");
    lOffset.setBounds(x, y, lOffset.getPreferredSize().width, 20);
    // x moves past the "Offset:" caption plus 16, so the letter column starts after it.
    x = x + lOffset.getPreferredSize().width + 16;
    lX.setText("X:");
    lY.setText("Y:");
    lW.setText("W:");
    lH.setText("H:");

    // smallWidth is the widest of the four letter captions, so X lines up with W and Y with H.
    int smallWidth = Math.max(lX.getPreferredSize().width, lY.getPreferredSize().width);
    smallWidth = Math.max(smallWidth, lW.getPreferredSize().width);
    smallWidth = Math.max(smallWidth, lH.getPreferredSize().width);
    lX.setForeground(GUIConstraints.cBlue);
    lX.setBounds(x, y, smallWidth, 20);
    // Each letter is followed by a 4 px gap and a value label of width, then another 4 px gap.
    // Example: with x 60, smallWidth 12 and width 110, lX is at 60, lOffsetX at 76, lY at 190 and
    // lOffsetY at 206.
    lOffsetX.setBounds(lX.getBounds().x+smallWidth+4, y, width, 20);
    lY.setForeground(GUIConstraints.cBlue);
    lY.setBounds(lOffsetX.getBounds().x+width+4, y, smallWidth, 20);
    lOffsetY.setBounds(lY.getBounds().x+smallWidth+4, y, width, 20);
    y += 20;

    lSize.setText("Size:");
    // The Size row reuses the Offset row's x positions, so the two rows form aligned columns.
    lSize.setBounds(lOffset.getBounds().x, y, lSize.getPreferredSize().width, 20);
    lW.setForeground(GUIConstraints.cBlue);
    lW.setBounds(lX.getBounds().x, y, smallWidth, 20);
    lSizeW.setBounds(lOffsetX.getBounds().x, y, width, 20);
    lH.setForeground(GUIConstraints.cBlue);
    lH.setBounds(lY.getBounds().x, y, smallWidth, 20);
    lSizeH.setBounds(lOffsetY.getBounds().x, y, width, 20);

    // With a null layout, the setBounds values above are the final positions.
    this.setLayout(null);

    this.add(lFileName, null);
    this.add(lFileNameValue, null);
    this.add(lCreator, null);
    this.add(lCreatorValue, null);
    this.add(lNumberOfPages, null);
    this.add(lNumberOfPagesValue, null);
    this.add(lSeparationMode, null);
    this.add(lSeparationModeValue, null);
    this.add(lBoundingBox, null);
    this.add(lOffset, null);
    this.add(lOffsetX, null);
    this.add(lY, null);
    this.add(lX, null);
    this.add(lOffsetY, null);
    this.add(lSize, null);
    this.add(lSizeW, null);
    this.add(lH, null);
    this.add(lW, null);
    this.add(lSizeH, null);
  }

  /**
   * The file name goes through unix2dosFormat before display, and the W and H offsets fill the X
   * and Y labels.
   */
  public void initWidgets(ParamsInterface _params) {
    PFCResultsParams params = (PFCResultsParams)_params;
    lFileNameValue.setText(CharConvertor.unix2dosFormat(params.getFileName()));
    lCreatorValue.setText(params.getCreator());
    lNumberOfPagesValue.setText(params.getPageNumber());
    lSeparationModeValue.setText(params.getFileType());
    lOffsetX.setText(params.getOffsetW());
    lOffsetY.setText(params.getOffsetH());
    lSizeH.setText(params.getSizeH());
    lSizeW.setText(params.getSizeW());
  }

  /**
   * The panel writes nothing back into params.
   */
  public void getValuesFromUI(ParamsInterface params) {
  }
}
