/*
 * Builds a BDimension from two BConsistencyUnitTextField fields, so each field can switch fonts
 * through handleConsistencyValue. The second constructor also applies orientation and fill.
 */
package com.obnetia.brisque.common.output;

import com.obnetia.brisque.common.ui.beans.BDimension;

public class BConsistencyDimension extends BDimension
{
  public BConsistencyDimension() 
  {
    super(new BConsistencyUnitTextField() , new BConsistencyUnitTextField());
  }
  public BConsistencyDimension(int orientation, int fill) 
  {
    this();
    setOrientation(orientation);
    setFill(fill);
  }
}
