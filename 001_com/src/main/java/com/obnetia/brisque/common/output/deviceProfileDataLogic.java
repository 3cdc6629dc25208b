package com.obnetia.brisque.common.output;

import com.obnetia.brisque.common.jni.Deviceprofile_JNI.deviceProfile;
import com.obnetia.brisque.common.jni.Deviceprofile_JNI.deviceProfileJNI;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The device settings of an output step for one device: the names of the sets that hold a
 * profile of the device and those profiles, read from the server.
 */
public class deviceProfileDataLogic
{
    private BConnector m_Connector;
    private String m_Step;
    private DevProfData m_Data;

    public deviceProfileDataLogic(BConnector connector, String step, String device)
    {
        m_Connector = connector;
        m_Step = step;
        // The profiles are read once, when the object is made; a later loadParams replaces them.
        loadParams(device);
    }

    /**
     * Reads the profiles of the device; on a connector failure the lists are empty.
     */
    public void loadParams(String device)
    {
        // A fresh command replaces the old data first, so a failed call leaves empty lists, not
        // another device's profiles.
        m_Data = new DevProfData(m_Step, device);
        try
        {
            // The command comes back from the server with its lists filled; the returned object
            // replaces the one sent.
            m_Data = (DevProfData)m_Connector.execute(m_Data, "Exp");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * The names of the device settings sets with a profile of the device.
     */
    public String[] getDevProfList()
    {
        // The caller gets a copy, so changing the array doesn't change the list.
        String[] names = new String[m_Data.m_Names.size()];
        m_Data.m_Names.copyInto(names);
        return names;
    }

    /**
     * The profile of the device in the set, or null.
     */
    public deviceProfile getDevProf(String setName)
    {
        // Hashtable.get throws on a null key, hence the check.
        return (setName == null) ? null : (deviceProfile)m_Data.m_Profiles.get(setName);
    }

    /**
     * Command run on the server that reads the profiles of the device.
     */
    static class DevProfData implements ExecutionInterface
    {
        private String m_Step;
        private String m_Device;
        Vector m_Names = new Vector();
        Hashtable m_Profiles = new Hashtable();

        DevProfData(String step, String device)
        {
            m_Step = step;
            m_Device = device;
        }

        public void execute() throws Exception
        {
            deviceProfileJNI jni = new deviceProfileJNI();
            String[] sets = jni.getDevProfListNames(m_Step);
            // A null set list reads as no sets.
            for (int i = 0; sets != null && i < sets.length; i++)
            {
                deviceProfile[] profiles = deviceProfile.getDevProfsFromString(m_Step, jni.getDevProfByNameNative(sets[i]));
                for (int j = 0; j < profiles.length; j++)
                {
                    if (profiles[j].getDeviceName().equals(m_Device))
                    {
                        m_Names.addElement(sets[i]);
                        m_Profiles.put(sets[i], profiles[j]);
                        // Only the first profile of the device in a set is kept, so every set name
                        // is listed once and matches one profile.
                        break;
                    }
                }
            }
        }
    }
}
