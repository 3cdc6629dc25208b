package com.obnetia.brisque.common.output;

import com.obnetia.brisque.common.jni.deviceHandling.DevicePropertiesDbJNI;
import com.obnetia.brisque.common.jni.deviceHandling.configJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

/**
 * Command run on the server: the devices defined for an application (output step) in the device
 * properties database, and the application's default device. An application with a device of
 * its own (a real device) has its devices listed; one without has none.
 */
public class devicePropertiesData implements ExecutionInterface
{
    private String m_AppName;
    private String[] m_DeviceList;
    private String m_DefaultDevice;
    private boolean m_RealDevice;

    public devicePropertiesData(String appName)
    {
        m_AppName = appName;
    }

    public void execute() throws Exception
    {
        configJNI cnf = new configJNI();
        m_RealDevice = cnf.isDeviceAvailable(m_AppName);
        // The default device can only be read between Init and Destroy.
        cnf.Init(m_AppName, m_RealDevice);
        m_DefaultDevice = cnf.getDevPropLogicalName();
        cnf.Destroy();
        // After execute the list is never null: it is empty without a real device or when the
        // database returns null.
        m_DeviceList = m_RealDevice ? new DevicePropertiesDbJNI().getAllAppLogicNames(m_AppName) : new String[0];
        if (m_DeviceList == null)
        {
            m_DeviceList = new String[0];
        }
    }

    public boolean ifRealDevice()
    {
        return m_RealDevice;
    }

    public String[] getDeviceList()
    {
        return m_DeviceList;
    }

    public String getDefaultDevice()
    {
        return m_DefaultDevice;
    }
}
