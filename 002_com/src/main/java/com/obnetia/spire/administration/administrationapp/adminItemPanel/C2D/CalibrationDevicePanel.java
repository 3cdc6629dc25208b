/*
 * Lets an administrator pick, with one checkbox, whether the DeviceKind parameter of the
 * configuration's Color group holds DTP34 (ticked) or OffTheGlass (unticked). initData clones that
 * group, ticks the box when the stored value is DTP34 and keeps the first value seen as a
 * baseline. leave writes the box's choice back into the clone, flags the parameter as changed when
 * it differs from that baseline, and sends a CalibrationDeviceChanged request only if the box was
 * clicked. clearInfo drops the baseline and the click flag, so the next initData takes a fresh
 * baseline.
 */
package com.obnetia.spire.administration.administrationapp.adminItemPanel.C2D;

import com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs;
import com.obnetia.spire.administration.administrationapp.AdministrationPanel;
import com.obnetia.spire.administration.administrationapp.adminItemPanel.SimpleAdministrationItemPanel;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.spireutils.docmanager.AdministrationDocBean;
import com.obnetia.spire.spireutils.docmanager.ConfigurationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;

import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CalibrationDevicePanel extends SimpleAdministrationItemPanel implements ActionListener, DocManagerDefs
{
  /**
   * This panel is the box's action listener, so each click on it sets m_changed.
   */
  SCheckBox externalCalibrationDeviceCheckBox = new SCheckBox();

  public static final String COLOR_GROUP         = "Color";
  public static final String DEVICE_KIND_PARAM   = "DeviceKind";

  public static final String OFF_THE_GLASS = "OffTheGlass";
  public static final String DTP34         = "DTP34";

  private Boolean m_externalDeviceValue = null;
  /**
   * DeviceKind value seen on the first initData after construction or clearInfo; later initData
   * calls leave it as is, so leave compares against that first value.
   */
  private String m_calibrationDevice = null;

  /**
   * Set by any click on the checkbox, even one that returns it to its first state; reset by
   * initData and clearInfo.
   */
  private boolean m_changed = false;
  private boolean m_loaded = true;

  /**
   * Group returned by DataDocUtils.cloneIDataGroup for the configuration's Color group; leave
   * writes into this object and sends it with the request.
   */
  IDataGroup m_colorInfo = null;


  public CalibrationDevicePanel(Dialog parent)
  {
    super(parent,getDisplayStr("CalibrationDeviceKey"));

    try
    {
      jbInit();
      setTestabilityIDs();

      initGui();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }


  public void clearInfo()
  {
    m_changed = false;

    m_calibrationDevice = null;
  }

  
  private void initGui()
  {
    externalCalibrationDeviceCheckBox.setText(getDisplayStr("externalCalibrationDevice"));
    externalCalibrationDeviceCheckBox.setBounds(new Rectangle(16, 48, 200, 20));
    externalCalibrationDeviceCheckBox.addActionListener(this);
  }

  
  protected void resize()
  {
    initTitle(titleSLabel, bHorizontalSeparator1);
  }


  public void disableItems()
  {
    externalCalibrationDeviceCheckBox.setEnabled(false);
  }


  private void jbInit() throws Exception
  {
    this.setLayout(null);
    this.add(externalCalibrationDeviceCheckBox, null);
  }


  private void setTestabilityIDs()
  {
    externalCalibrationDeviceCheckBox.setName(AdministrationIDsDefs.externalCalibrationDeviceCheckBox.getID());
  }


  public void actionPerformed(ActionEvent e)
  {
    m_changed = true;
  }

  public void initData(AdministrationPanel parent)
  {
    m_loaded = false;

    m_changed = false;

    try
    {
      // Reloaded on each call, unlike the baseline; if the configuration has no Color group,
      // m_colorInfo keeps whatever an earlier call stored.
      ConfigurationDocBean configurationDocBeannDocBean = (ConfigurationDocBean)DocManager.GetDocBean("CONFIGURATION");

      IDataGroup infoGroup = configurationDocBeannDocBean.GetCurrentInfoForGroup(COLOR_GROUP);

      if(infoGroup != null)
      {
        m_colorInfo = DataDocUtils.cloneIDataGroup(infoGroup);

        if(m_colorInfo != null)
        {
          try
          {
            IDataParam param = m_colorInfo.getIDataParamByName(DEVICE_KIND_PARAM);

            if (param != null)
            {
              String value = param.getStringValue();

              // Any value other than DTP34, for example OffTheGlass, leaves the box unticked.
              externalCalibrationDeviceCheckBox.setSelected(value.equals(DTP34));

              if(m_calibrationDevice == null)
                m_calibrationDevice = new String(param.getStringValue());
            }
          }
          catch(Exception exc)
          {
            exc.printStackTrace();
          }
        }
      }
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

    m_loaded = true;
  }


  public void leave()
  {
    AdministrationDocBean administrationDocBean = (AdministrationDocBean)DocManager.GetDocBean("ADMINISTRATION");

    if(m_colorInfo != null)
    {
      try
      {
        IDataParam param = m_colorInfo.getIDataParamByName(DEVICE_KIND_PARAM);

        if (param != null)
        {
          // Example: with baseline OffTheGlass and the box ticked, value becomes DTP34, which
          // differs, so the parameter is flagged as changed; with no baseline nothing is flagged.
          String value = OFF_THE_GLASS;

          if( externalCalibrationDeviceCheckBox.isSelected() )
            value = DTP34;

          param.setValue(value);

          if((m_calibrationDevice != null) && (!m_calibrationDevice.equals(value)))
          {
            administrationDocBean.setParamChanged(param);
          }
        }

        // Sent after any click since initData, even when the final value equals the baseline.
        if(m_changed)
        {
          administrationDocBean.createRequest(".CalibrationDeviceChanged", m_colorInfo, false);
        }
      }
      catch(Exception exc)
      {
        exc.printStackTrace();
      }
    }
  }

  
  public boolean canLeave()
  {
    return(true);
  }
}
