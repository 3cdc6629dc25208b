/*
 * Loads plate-expose device data, either from test initialisation or from a server through a
 * BConnector, and pushes it into a DeviceTab: device name, plate set, press format and punch
 * system lists, and type flags. Both constructors fill deviceData first and then call initTab. The
 * getters read the same deviceData afterwards. Load failures bring up an error dialog and a log
 * entry, and null-pointer cases are printed instead of thrown.
 */
package com.obnetia.brisque.javaFE.operations.plateexposedlg;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.output.OutputMessageDefinition;
import com.obnetia.brisque.common.output.data.PlateExpDeviceData;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;

import javax.swing.JOptionPane;

public class PlateExpDeviceDataLogi
{

    private BConnector connector = null;
    private PlateExpDeviceData deviceData = null;
    private String hostName = null;
    private DeviceTab deviceTab = null;
    /**
     * Test path: no connector is set, so setDevice receives a null connector.
     */
    public PlateExpDeviceDataLogi(DeviceTab tab)
    {
        deviceData = new PlateExpDeviceData();
        deviceData.testInit();
        deviceTab = tab;
        initTab();
    }
    public PlateExpDeviceDataLogi(BConnector connector, DeviceTab tab)
    {
        deviceData = new PlateExpDeviceData();
        this.connector = connector;
        // The host name is read before the try block, so a null connector throws out of the
        // constructor.
        hostName = connector.getHostName();
        deviceTab = tab;
        try
        {
            // loadParams must run first so the tab gets server data. If loading fails, deviceData
            // stays the empty object created above and initTab still runs with it.
            loadParams();
            initTab();
        }
        catch(NullPointerException e)
        {
            System.out.println("DeviceDataLogi.CTOR.NullPointerException");
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
    private void initTab()
    {
        try
        {
            deviceTab.setDevice(deviceData.getDeviceName(), connector);
            deviceTab.setPlateSet(deviceData.getPlateSetList());
            deviceTab.setPressFormat(deviceData.getPressFormatList());
            deviceTab.setPunch(deviceData.getPunchSystemList());
            deviceTab.setTrendsetterType(deviceData.isTrendsetterType());
            // The Lotem flag is set only when the device is neither Trendsetter nor Lotem Quantum:
            // with both flags false, setLotemType(true) is called, otherwise setLotemType(false).
            if(!deviceData.isTrendsetterType() && !deviceData.isLotemQuantumType())
                deviceTab.setLotemType(true);
            else
                deviceTab.setLotemType(false);
        }
        catch(NullPointerException e)
        {
            System.out.println("DeviceDataLogi.CTOR.NullPointerException");
        }
    }
    private void loadParams()
    {
        try
        {

            System.out.println("---------------Device connector.execute---------------------------");
            // The request object is sent with "Exp", and the returned object replaces deviceData,
            // cast to PlateExpDeviceData.
            deviceData = (PlateExpDeviceData)connector.execute(deviceData, "Exp");

        }
        catch(ConnectorException ce)
        {
            ce.printStackTrace();
            // ConnectorException is caught before the general Exception, so connector errors are
            // logged with their own prefix. Both branches show the same message.
            BLog log = new BLog(this);
            log.error("ConnectorException" + ce.getMessage());
            JOptionPane.showMessageDialog(null,
                                          OutputMessageDefinition.getResourceString("PLATE_EXPOSE_CANT_LOAD_DEVICE_INFO"),
                                          "Device",
                                          JOptionPane.ERROR_MESSAGE);

        }
        catch(Exception e)
        {

            JOptionPane.showMessageDialog(null,
                                          OutputMessageDefinition.getResourceString("PLATE_EXPOSE_CANT_LOAD_DEVICE_INFO"),
                                          "Device",
                                          JOptionPane.ERROR_MESSAGE);
            BLog log = new BLog(this);
            log.error("Exception: " + e.getMessage());
            e.printStackTrace();
        }
    }
    public String getDeviceName()
    {
        return deviceData.getDeviceName();
    }
    public boolean isNeedRotate()
    {
        return deviceData.isNeedRotateByDefault();
    }
    public boolean isTrendsetterType()
    {
        return deviceData.isTrendsetterType();
    }
    
}
