/*
 * Holds a device's improof configuration read from the native config interface. execute
 * initialises a configJNI, either by the device's logical name or by the improof dialog name,
 * copies the model, physical size, quality lists, resolutions, directions, passes, paper feed,
 * image positions, separation count and double-sided flag into fields, and then destroys it. The
 * getters only return these fields, so they give null, 0 or false until execute has run.
 */
package com.obnetia.brisque.javaFE.operations.improofDlg;

import com.obnetia.brisque.common.jni.deviceHandling.configJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

public class improofConfigData implements ExecutionInterface {


      String m_device;
      String m_model;

      /**
       * Quality names and defs come as parallel BW and CMYK arrays; getPrintQualNames and
       * getPrintQualDefs pick one pair by ifCMYK.
       */
      String [] m_printQualNamesBW;
      String [] m_printQualDefsBW;
      String [] m_printQualNamesCMYK;
      String [] m_printQualDefsCMYK;

      double m_horSize;
      double m_vertSize;
      int m_sepCount;
      boolean m_modelDS;
      int m_paperFeed;
      int m_imagePos;

      String[] m_resolutionsH;
      String[] m_resolutionsW;
      String[] m_directions;
      String[] m_passes;

      /**
       * Decides in execute whether config is initialised by the logical device name or by the
       * dialog name.
       */
      boolean  m_ifRealDev;

      public improofConfigData( String dev, boolean ifRealDev)
       {
           m_device = dev;
           m_ifRealDev = ifRealDev;
      }

    public void setDevName( String dev)
    {
        m_device = dev;
    }

    public String getDevName()
    {
        return  m_device;
    }

      public String getDevModel()
      {
          return m_model;
      }

         public double getHorSize()
         {
             return m_horSize;
         }

    public double getVertSize()
    {
        return m_vertSize;
    }

    public boolean isModelDS()
    {
        return m_modelDS;
    }

    public int getSepCount()
    {
        return m_sepCount;
    }

    public int getPaperFeed()
    {
        return m_paperFeed;
    }

        public  String[] getResolutionsH()
        {
            return m_resolutionsH;
        }

    public  String[] getResolutionsW()
    {
        return m_resolutionsW;
    }


    public  String[] getDirections()
    {
        return m_directions;
    }



    public  String[] getInterlPasses()
    {
        return m_passes;
    }

    public int getImagePos()
    {
        return m_imagePos;
    }

    public  String [] getPrintQualNames( final boolean ifCMYK)
  {
      return ifCMYK ? m_printQualNamesCMYK : m_printQualNamesBW;
  }

    public String [] getPrintQualDefs( final boolean ifCMYK)
    {
        return ifCMYK ? m_printQualDefsCMYK : m_printQualDefsBW;
    }



    public void execute() throws Exception
  {
    // An Init failure propagates out of execute because it comes before the try. A failure while
    // reading is printed, and the later fields keep their previous values. Destroy runs in finally
    // whenever initialisation succeeded.
    configJNI config=new configJNI();
        if( m_ifRealDev)
            config.InitByLogicalName( m_device );
        else
            config.Init(ImproofDefines.IMPROOF_DIALOG_NAME,false);
    try
    {
        m_model = config.getDevPropModel();
        m_horSize = config.getPhysicalSizeW();
        m_vertSize = config.getPhysicalSizeH();
        m_printQualNamesCMYK = config.getColorQuality();
        m_printQualDefsCMYK = config.getColorQualityDefs();
        m_printQualNamesBW = config.getBWQuality();
        m_printQualDefsBW = config.getBWQualityDefs();
        m_resolutionsH = config.getResolutionValuesH();
        m_resolutionsW = config.getResolutionValuesW();
        m_directions = config.getDirections();
        m_passes =config.getPasses();
        m_paperFeed = config.getPaperFeed();
        m_imagePos = config.getImagePositions();
        m_sepCount = config.getSepsCount();
        // Any non-zero double-sided value counts as true.
        m_modelDS = config.getDoubleSided() != 0;
    }

    catch(Exception e)
    { e.printStackTrace();}
    finally
    {
      config.Destroy();
    }
  }

}
