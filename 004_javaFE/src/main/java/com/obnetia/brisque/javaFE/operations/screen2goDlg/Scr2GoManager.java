/*
 * Coordinates the Screen2Go tabs taken from Scr2GoPanel. It builds a ScreenANDseparationBind for
 * the screen and separation tabs and rebuilds it when the connector changes. As a
 * PropertyChangeListener it forwards screen-name and separation-parameter events to that bind.
 * Media-set events update the imaging tab, the exposure area through Scr2GoDeviceDataLogic, and
 * the marks tab cards.
 */
package com.obnetia.brisque.javaFE.operations.screen2goDlg;

import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.tabs.ImagingANDlayoutTab;
import com.obnetia.brisque.common.output.tabs.MarksTab1;
import com.obnetia.brisque.common.output.tabs.ScreenANDseparationBind;
import com.obnetia.brisque.common.output.tabs.ScreenTab;
import com.obnetia.brisque.common.output.tabs.SeparationTab;
import com.obnetia.brisque.javaFE.connector.BConnector;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class Scr2GoManager implements PropertyChangeListener
{
  private MarksTab1 marksTab;
  private DeviceTab deviceTab;
  private SeparationTab separationTab;
  private ScreenTab screenTab;
  BConnector bConnector;
  ScreenANDseparationBind scrANDsepBind;
  Scr2GoDeviceDataLogic  deviceData;
  ResourceManager resourceMng;
  ImagingANDlayoutTab imageTab;
  IGetSetAttrribute iGetSet;

    public Scr2GoManager(Scr2GoPanel scr2GoPanel,
                         Scr2GoDeviceDataLogic deviceData, BConnector bConnector,
                         ResourceManager resourceMng, IGetSetAttrribute iGetSet)
  {
      this.deviceTab = scr2GoPanel.getDeviceTab();
      this.imageTab = scr2GoPanel.getImageTab();
      this.marksTab = scr2GoPanel.getMarksTab();
      this.screenTab = scr2GoPanel.getScreenTab();
      this.separationTab = scr2GoPanel.getSeparationTab();
      
      this.resourceMng = resourceMng;
      this.iGetSet = iGetSet;
      try
      {
        scrANDsepBind = new ScreenANDseparationBind(screenTab,separationTab,bConnector,iGetSet);
      }
      catch (Exception e)
      {
        System.out.println("CTOR ScreenANDseparationBind - fail !");
        e.printStackTrace();
      }

      this.deviceData = deviceData;
      // The manager is registered only around initDeviceTab, so the media-set event fired by
      // setMediaList reaches handleMediaSetEvent once during construction.
      deviceTab.addPropertyChangeListener(this);
      deviceData.initDeviceTab();
      deviceTab.removePropertyChangeListener(this);
  }

   /**
    * If the new bind's constructor throws, the assignment does not happen and the previous bind
    * stays in use.
    */
   public void updateConnector(BConnector bConnector)
   {
     try
     {
       scrANDsepBind = new ScreenANDseparationBind(screenTab,separationTab,bConnector,iGetSet);
     }
     catch (Exception e)
     {
       System.out.println("CTOR ScreenANDseparationBind - fail !");
       e.printStackTrace();
     }
   }

   /**
    * "ScreenName" and "SepParam" go to the bind, and MEDIA_SET_FIRE goes to handleMediaSetEvent;
    * names other than these three are ignored.
    */
   public void propertyChange (PropertyChangeEvent evt)
    {
      if (evt.getPropertyName().equals("ScreenName"))
      {
        scrANDsepBind.updateNewScreenSepList();
      }
      if (evt.getPropertyName().equals("SepParam"))
      {
        scrANDsepBind.updateAngle2SepParam();
      }
      else
        if (evt.getPropertyName().equals(Scr2GoDefinitions.MEDIA_SET_FIRE))
        {
            handleMediaSetEvent(evt);
        }

    }

    /**
     * "None" disables the imaging tab's media-set parameters, hides the exposure area and sets the
     * marks cards to "Per Layout Sheet". Any other media enables those parameters, shows that
     * media's exposure area and refreshes the cards.
     */
    private void handleMediaSetEvent(PropertyChangeEvent e)
    {
        String mediaName = (String)e.getNewValue();

        boolean isNone = mediaName.equals("None");

        imageTab.setEnableMediaSetParams(!isNone);
        deviceData.setExposeArea(mediaName);
        if (isNone)
            marksTab.setCards("Per Layout Sheet");
        else
            marksTab.refreshCards();
           
    }
}
