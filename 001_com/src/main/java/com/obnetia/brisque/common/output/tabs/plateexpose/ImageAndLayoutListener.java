/*
 * Keeps a preview and a margin table model in step with property changes from the image-and-layout
 * tab and its dialog. propertyChange dispatches on the property name. Alignment text becomes a
 * preview grid position, a punch selection array sets the preview's punch mode, and a press format
 * rebuilds the four margin rows and the preview margins.
 */
package com.obnetia.brisque.common.output.tabs.plateexpose;

import com.obnetia.brisque.common.output.data.config.PressFormat;
import com.obnetia.brisque.common.output.ui.BAlignmentComboBox;
import com.obnetia.brisque.common.ui.beans.BRPreview;
import com.obnetia.brisque.javaFE.appclient.BCenter;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;

public class ImageAndLayoutListener implements PropertyChangeListener
{
  BRPreview rPreview = null;
  DefaultTableModel marginsModel =null;
  public ImageAndLayoutListener(BRPreview pr, DefaultTableModel model)
  {
    rPreview = pr;
    marginsModel = model;
  }

  public void propertyChange(PropertyChangeEvent evt)
  {
    //  Check whether we care about the changed property
    System.out.println("evt.getPropertyName()="+evt.getPropertyName());
    if (evt.getPropertyName().compareTo(ImageAndLayout.PROPERTY_ALIGNMENT)==0)
    {
      String val = (String)evt.getNewValue();
      setAlignment(val);
    }
    else if(evt.getPropertyName().compareTo("punchSysListSelected")==0)
		{
      // Punch mode is reset to 0, then set to 3 at the first true entry, which also ends the
      // method. For example, {false, true} gives 3, and an empty array leaves 0.
      boolean[] bList = (boolean[])evt.getNewValue();
      rPreview.setPunch(0);
      for(int i=0;i<bList.length;i++)
      {
        if(bList[i])
        {
          rPreview.setPunch(3);
          return;
        }
      }
		}
    else if(evt.getPropertyName().compareTo(ImageAndLayout.PROPERTY_PRESS_FORMAT_NAME)==0)
    {
      // Without a margin model the whole event is ignored, including the preview margins.
      if (marginsModel==null)
        return;
      PressFormat pressFormat = (PressFormat)evt.getNewValue();
      // Old rows are removed first, so repeated press-format events leave exactly four rows.
      while(marginsModel.getRowCount()>0)
        marginsModel.removeRow(0);
      addRow(" Head Margin",pressFormat.getHeadMargin());
      addRow(" Tail Margin",pressFormat.getTailMargin());
      addRow(" Left Margin",pressFormat.getLeftMargin());
      addRow(" Right Margin",pressFormat.getRightMargin());
      rPreview.setMargin(pressFormat.getHeadMargin(),pressFormat.getTailMargin(),pressFormat.getLeftMargin(),pressFormat.getRightMargin());
    }

  }

  /**
   * The unit suffix comes from the preferences of the BCenter stored under a UIManager key. Unit 1
   * shows " Inch", and any other unit or a missing BCenter shows " mm". The number is not
   * converted, so 2.5 becomes "2.5 mm" or "2.5 Inch".
   */
  private void addRow(String name,double val)
  {
    BCenter bcenter =(BCenter)UIManager.get("brisque.bcenter");
    String prefix=" mm";
    if(bcenter!=null)
    {
      if(bcenter.getBrisquePreferences().getUnit() == 1 )
      {
        prefix=" Inch";
      }
    }
    String sVal = String.valueOf(val)+prefix;
    marginsModel.addRow(new String[]{name,sVal});
  }

  /**
   * Maps the alignment name to a horizontal index and then a vertical index, each from 0 to 2 for
   * left/center/right and top/center/bottom. For example, BOTTOM_RIGHT gives (2, 2). Names not
   * listed leave the preview unchanged.
   */
  private void setAlignment(String val)
  {
     if(rPreview == null)
     return;

    try
    {
        if(val.compareTo(BAlignmentComboBox.BOTTOM_CENTER.toString())==0)
         rPreview.setAlignment(1, 2);
        else if(val.compareTo(BAlignmentComboBox.BOTTOM_RIGHT.toString())==0)
         rPreview.setAlignment(2, 2);
        else if(val.compareTo(BAlignmentComboBox.BOTTOM_LEFT.toString())==0)
         rPreview.setAlignment(0, 2);
        else if(val.compareTo(BAlignmentComboBox.TOP_LEFT.toString())==0)
         rPreview.setAlignment(0, 0);
        else if(val.compareTo(BAlignmentComboBox.TOP_RIGHT.toString())==0)
         rPreview.setAlignment(2, 0);
        else if(val.compareTo(BAlignmentComboBox.TOP_CENTER.toString())==0)
         rPreview.setAlignment(1, 0);
        else if(val.compareTo(BAlignmentComboBox.CENTER_CENTER.toString())==0)
         rPreview.setAlignment(1, 1);
    }catch(NullPointerException e){}
 }

}
