/*
 * Gives typed access to a scan box's group: name, password, scan settings, auto copy and mail
 * settings, each read and written by parameter name through inherited helpers. An object either
 * builds a new ScanBoxInfo group, adopts a given group, or is made from another ScanBoxInfo
 * through the base constructor. toString returns the name, so list views show and match the box by
 * it.
 */
package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

/**
 * A scan box of the remote scan service (group ScanBoxInfo): its name, password, scan settings,
 * auto copy and send-to-mail settings.
 */
public class ScanBoxInfo extends ComplexObject
{
    public ScanBoxInfo()
    {
        // A failure of initData is only printed; the object is still returned and the caller gets
        // no signal.
        try
        {
            initData("ScanBoxInfo");
        }
        catch (javax.xml.parsers.ParserConfigurationException ex)
        {
            ex.printStackTrace();
        }
    }

    public ScanBoxInfo(IDataGroup group)
    {
        m_sourceGroup = group;
    }

    public ScanBoxInfo(ScanBoxInfo info)
    {
        super(info);
    }

    /**
     * The name is stored under ScanBoxName, not Name, so code reading the group directly must use
     * that key.
     */
    public String getName()
    {
        return getStringParam("ScanBoxName");
    }

    public void setName(String value)
    {
        setStringParam("ScanBoxName", value);
    }

    public String getScanBoxPSW()
    {
        return getStringParam("ScanBoxPSW");
    }

    public void setScanBoxPSW(String value)
    {
        setStringParam("ScanBoxPSW", value);
    }

    /**
     * Returns null when the group has no Secure value, so callers unboxing it must check first.
     */
    public Boolean getSecure()
    {
        return getBooleanParam("Secure");
    }

    /**
     * Predefined is read-only here: no setter writes it.
     */
    public Boolean getPredefined()
    {
        return getBooleanParam("Predefined");
    }

    public Integer getResolutionDPI()
    {
        return getIntParam("ResolutionDPI");
    }

    public void setResolutionDPI(Integer value)
    {
        setIntParam("ResolutionDPI", value);
    }

    public String getOutputColor()
    {
        return getStringParam("OutputColor");
    }

    public void setOutputColor(String value)
    {
        setStringParam("OutputColor", value);
    }

    public String getTwoSidedScan()
    {
        return getStringParam("TwoSidedScan");
    }

    public void setTwoSidedScan(String value)
    {
        setStringParam("TwoSidedScan", value);
    }

    public Boolean getAutoCopy()
    {
        return getBooleanParam("AutoCopy");
    }

    public void setAutoCopy(Boolean value)
    {
        setBooleanParam("AutoCopy", value);
    }

    public String getAutoCopyPath()
    {
        return getStringParam("AutoCopyPath");
    }

    public void setAutoCopyPath(String value)
    {
        setStringParam("AutoCopyPath", value);
    }

    public Integer getAutoCopyType()
    {
        return getIntParam("AutoCopyType");
    }

    public void setAutoCopyType(Integer value)
    {
        setIntParam("AutoCopyType", value);
    }

    /**
     * Send2Mail may be null. The email fields below only hold values, and nothing here checks them
     * against this flag.
     */
    public Boolean getSend2Mail()
    {
        return getBooleanParam("Send2Mail");
    }

    public void setSend2Mail(Boolean value)
    {
        setBooleanParam("Send2Mail", value);
    }

    public Integer getEmailMethod()
    {
        return getIntParam("EmailMethod");
    }

    public void setEmailMethod(Integer value)
    {
        setIntParam("EmailMethod", value);
    }

    public String getEmailFromAddress()
    {
        return getStringParam("EmailFromAddress");
    }

    public void setEmailFromAddress(String value)
    {
        setStringParam("EmailFromAddress", value);
    }

    public String getEmail2Address()
    {
        return getStringParam("Email2Address");
    }

    public void setEmail2Address(String value)
    {
        setStringParam("Email2Address", value);
    }

    public String getEmailSubject()
    {
        return getStringParam("EmailSubject");
    }

    public void setEmailSubject(String value)
    {
        setStringParam("EmailSubject", value);
    }

    public String getEmailText()
    {
        return getStringParam("EmailText");
    }

    public void setEmailText(String value)
    {
        setStringParam("EmailText", value);
    }

    /**
     * Unlike the other setters, this takes a primitive, so it cannot clear Secure with null; it
     * always writes true or false.
     */
    public void setSecure(boolean value)
    {
        setBooleanParam("Secure", Boolean.valueOf(value));
    }

    /**
     * The box's name, as the wizard's lists show it and find it again.
     */
    public String toString()
    {
        // A box with no name shows as an empty string rather than null.
        String name = getName();
        return (name == null) ? "" : name;
    }
}
