/*
 * Provides the base for wizard item panels, with permissive defaults: hooks do nothing, both leave
 * checks return true and interestedInGroup returns false. One resource bundle, loaded once for the
 * default locale, supplies the display strings for every subclass.
 */
package com.obnetia.spire.dfdu.ui.panels;

import com.obnetia.spire.dfdu.ui.common.AbstractItemPanel;
import com.obnetia.spire.dfdu.ui.common.DFDUPanel;

import java.awt.Dialog;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JLabel;

public class SimpleItemPanel extends AbstractItemPanel
{

	/**
	 * Loaded in the static block; if the bundle can't be found, getBundle throws
	 * MissingResourceException and the class fails to initialise.
	 */
	protected static ResourceBundle m_resourceBundle = null;

    static
    {
	    Locale locale = Locale.getDefault();
        m_resourceBundle =  ResourceBundle.getBundle("com.obnetia.spire.dfdu.lang.DFDURes", locale);
    }

	/**
	 * Returns "" instead of throwing when the key is missing from the bundle.
	 */
	public static String getDisplayStr(String key)
	{
		String res = "";
		try
		{
			res = m_resourceBundle.getString(key);
		}
		catch (Exception e)
		{
		}
		return res;
	}



    public SimpleItemPanel(Dialog parent)
    {
	    super(parent);
	    init("");
    }

    public SimpleItemPanel(Dialog parent, String txt)
    {
	    super(parent);
	    init(txt);
    }

    /**
     * Runs jbInit and then setTitleText; an exception is printed and construction goes on.
     */
    protected void init(String txt)
    {
	    try
	    {
		    jbInit();
		    setTitleText(txt);
	    }
	    catch (Exception e)
	    {
		    e.printStackTrace();
			return;
	    }
    }

    protected void setTitleText(String txt)
	{
	}

	protected String getTitleText()
	{
		return "";
	}

	protected void initTitle(JLabel m_titleSLabel)
	{
	}

	protected void resize()
	{
	}

    public void initData(DFDUPanel parent)
    {
    }

    public boolean interestedInGroup(String groupName)
    {
    	return false;
    }

    public void disableItems(){}

	public boolean canLeave(boolean isNextStep) throws Exception
    {
    	return true;
    }

    public boolean canLeaveByCancel()
    {
        return true;
    }

	public void leave(boolean isNextStep){}

	public void clearInfo()
	{
	}

	private void jbInit() throws Exception
	{
	}
}
