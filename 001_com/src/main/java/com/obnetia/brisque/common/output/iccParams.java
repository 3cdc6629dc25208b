package com.obnetia.brisque.common.output;

import java.io.Serializable;

/**
 * The ICC settings of an output: the mode (-1 no ICC, 0 a device link profile, 1 a device
 * profile with a target profile), the first and second profile and the rendering intent.
 */
public class iccParams implements Serializable
{
    /**
     * A new object means no ICC, with empty profile names and intent 0.
     */
    private int m_Mode = -1;
    /**
     * With no serialVersionUID declared, changing the fields changes the computed one, and objects
     * serialized before then no longer read.
     */
    private String m_FirstProf = "";
    private String m_SecondProf = "";
    private int m_Intent = 0;

    public iccParams()
    {
    }

    public iccParams(int mode, String firstProf, String secondProf, int intent)
    {
        m_Mode = mode;
        m_FirstProf = firstProf;
        m_SecondProf = secondProf;
        m_Intent = intent;
    }

    public int getMode()
    {
        return m_Mode;
    }

    public void setMode(int mode)
    {
        m_Mode = mode;
    }

    public String getFirstProf()
    {
        return m_FirstProf;
    }

    public void setFirstProf(String firstProf)
    {
        m_FirstProf = firstProf;
    }

    public String getSecondProf()
    {
        return m_SecondProf;
    }

    public void setSecondProf(String secondProf)
    {
        m_SecondProf = secondProf;
    }

    public int getIntent()
    {
        return m_Intent;
    }

    public void setIntent(int intent)
    {
        m_Intent = intent;
    }
}
