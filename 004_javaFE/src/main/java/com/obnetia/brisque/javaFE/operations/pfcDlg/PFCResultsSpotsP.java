/*
 * Shows the spot separations from a PFC result in a SeparationTableView. The constructor places
 * the table with absolute positioning and a 12-pixel left offset, and initWidgets fills it from
 * the color space and spot list of PFCResultsParams. getValuesFromUI does nothing, so nothing from
 * the table is copied back into the params.
 */
package com.obnetia.brisque.javaFE.operations.pfcDlg;

import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;
import com.obnetia.brisque.javaFE.operations.common.BStandartDialogPanel;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;
import com.obnetia.brisque.javaFE.operations.ripDlg.SeparationTableView;

import java.awt.Dimension;

/**
* Spot separations panel of the PFC results dialog.
*
*/
public class PFCResultsSpotsP extends BStandartDialogPanel implements GUIConstraints
{
  BLabel      lSeparations = new BLabel();
  BLabel      lSepNumber   = new BLabel();
  BLabel      lEquivalent  = new BLabel();
  BLabel      lC           = new BLabel();
  BLabel      lCvalue      = new BLabel();
  BLabel      lM           = new BLabel();
  BLabel      lMvalue      = new BLabel();
  BLabel      lY           = new BLabel();
  BLabel      lYvalue      = new BLabel();
  BLabel      lK           = new BLabel();
  BLabel      lKvalue      = new BLabel();
  SpotsModel  spotsValues = new SpotsModel(null);
  SeparationTableView tSeparations;
  public PFCResultsSpotsP( Dimension size )
  {

    int x = 12;
    int y = 0;

    // The width leaves 12 pixels on each side; for example, a 500-wide size gives a 476-wide table
    // starting at x 12.
    tSeparations = new SeparationTableView(x, y, size.width - x*2, size.height );
    int invisibleColumnsArray[] = {2};
    // Hides table column index 2.
    tSeparations.setInvisibleColumns(invisibleColumnsArray);

    setLayout( null );

    add ( tSeparations.getSeparationTablePanel(), null );
  }

  public void initWidgets(ParamsInterface _params){

    // The cast requires a PFCResultsParams; any other ParamsInterface throws ClassCastException.
    PFCResultsParams params = (PFCResultsParams)_params;
    tSeparations.setCurrentColorSpace(params.getColorSpace());
    tSeparations.initSeparationsTable(params.getSpotInfo(), false, true);
    tSeparations.makeMergeElementsVisible(false);
  }

  public void getValuesFromUI(ParamsInterface params){
  }

}
