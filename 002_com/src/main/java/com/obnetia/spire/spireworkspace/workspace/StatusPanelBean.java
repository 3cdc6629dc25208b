/*
 * Wraps a product-specific status panel chosen at runtime by reflection and places it in the
 * centre. If the class cannot be found, created, cast or initialised, the panel stays empty and
 * getInOutPane returns null.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.spire.javabase.guiutils.SpireProduct;

import java.awt.BorderLayout;

import javax.swing.JPanel;

//=============================================================================
public class StatusPanelBean extends JPanel
{
  private IStatusPanelBean statusPanelBean = null;
  BorderLayout borderLayout1 = new BorderLayout();

//---------------------------------------------------------------------------
  public StatusPanelBean(SpireWorkSpace workSpace)
  {
    init(workSpace);
  }

//---------------------------------------------------------------------------
  private void init(SpireWorkSpace workSpace) 
  {
    try
    {
      String product = SpireProduct.getProduct();
      // For a product value "Abc" this loads
      // com.obnetia.spire.spireworkspace.workspace.Abc.StatusPanelBean; that class needs a public
      // no-argument constructor and must be both an IStatusPanelBean and a JPanel.
      String s = "com.obnetia.spire.spireworkspace.workspace." + product + ".StatusPanelBean";
      Class c = Class.forName(s);
      statusPanelBean = (IStatusPanelBean)c.newInstance();
      statusPanelBean.init(workSpace);
      setLayout(borderLayout1);
      setOpaque(false);
      add((JPanel)statusPanelBean, BorderLayout.CENTER);
    }
    catch(Exception e)
    {
      // Reset so getInOutPane returns null even when the failure came after the instance was
      // created.
      statusPanelBean = null;
    }
  }

//---------------------------------------------------------------------------
  public InOutPane getInOutPane()  
  {
    if (statusPanelBean != null)  return statusPanelBean.getInOutPane();
    return null; 
  }	
}
