/*
 * Holds the shared base for the job-ticket dialogs. It stores the document that views report to
 * and remembers the window bounds between sessions under the "JobParameters" preference key. It
 * also supplies default, mostly empty, implementations of the view interface. Bounds are read when
 * the form is placed and written back in hide. Subclasses such as JTGuiView override the content
 * methods, and the JTDex-only methods here throw ClassCastException.
 */
package com.obnetia.spire.jobprogrammingapp;

import com.obnetia.pos.guijavabeans.GUICtrlInfo;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.logger.SLogManager;
import com.obnetia.spire.spireutils.docmanager.Preferences;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JPanel;

public class JTGuiViewBase extends JDialog implements IJTGuiView
{
    /**
     * Document that receives the view's selection and termination requests; null when the
     * no-argument constructor is used.
     */
    protected JTGuiDoc m_doc;
    /**
     * logInfo does nothing while this is null.
     */
    protected Logger m_logger = null;


/////////////////////////////////////////////////////////////////////////////////////////////////////////////
// Constructors region
/////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public JTGuiViewBase()
    {
    }

    public JTGuiViewBase(JTGuiDoc doc)
    {
        m_doc = doc;
    }

    public JTGuiViewBase(JTGuiDoc doc,
                     Frame owner)
    {
        // Both owner constructors create a modal dialog, so showDialog blocks the caller until it
        // is hidden.
        super(owner,true);
        m_doc = doc;
    }

    public JTGuiViewBase(JTGuiDoc doc,
                     Dialog owner)
    {
        super(owner,true);
        m_doc = doc;
    }

    private void init()
	{
		// Init logger
		try
    	{
			m_logger = SLogManager.getLogger("JobTicketViewer");
		}
		catch (Exception e)
  		{
			m_logger = null;
		}

		// Set Gui view location on the screen
		setFormLocation();
	}

    protected void logInfo(String info)
    {
        if (m_logger != null)
            m_logger.info(info);
    }

	private void setFormLocation()
	{
        // (20,20) is the default position, which saved preferences then override.
        setLocation(20, 20);
		loadWindowPreferences();
	}

	/**
	 * Turns a display key into a GUI control ID, scoped to the job programming component, with
	 * prefix put before the key.
	 */
	protected String getTabDisplayKey(String displayKey, Integer control, String prefix)
    {
		new GUICtrlInfo(control, GUICtrlInfo.CMP_JOB_PROGRAMMING, prefix + displayKey).getID();
		return new GUICtrlInfo(control, GUICtrlInfo.CMP_JOB_PROGRAMMING, prefix + displayKey).getID();
    }
    
	protected void loadWindowPreferences()
	{
		try
		{
			Preferences preferences = Preferences.getInstance();
			if (preferences != null)
			{
				Rectangle windowRect = preferences.GetBounds("JobParameters");
				if (windowRect != null)
				{
					// Negative saved coordinates are clamped to 0, for example (-15,40) becomes
					// (0,40), so the window opens with its corner on screen.
					if(windowRect.x < 0)
						windowRect.x = 0;
					if(windowRect.y < 0)
						windowRect.y = 0;
					setPreferenceLocation(windowRect.x, windowRect.y);
					// The saved size is handed to sePreferencetSize, which is empty here, so only
					// the location is applied unless a subclass overrides it.
					sePreferencetSize((int)windowRect.getWidth(), (int)windowRect.getHeight());
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
	}
    
    protected void setPreferenceLocation(int x, int y)
    {
		setLocation(x, y);
    }
    
    protected void sePreferencetSize(int width, int height)
    {
    }
    
	/**
	 * Stores the current bounds under the same key that loadWindowPreferences reads, so the next
	 * dialog opens where this one was.
	 */
	protected void saveWindowPreferences()
	{
		try
		{
			Preferences preferences = Preferences.getInstance();
			if (preferences != null)
			{
				Rectangle windowRect = getBounds();
				preferences.SetBounds("JobParameters", windowRect);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	 public void showDialog()
     {
         show();
     }

	 /**
	  * Saves the bounds before hiding, so the position is kept on every hide.
	  */
	 public void hide()
	 {
		saveWindowPreferences();
		super.hide();
	 }

    public JobData getJobData()
    {
        if (m_doc != null)
            return m_doc.getJobData(0);
        else
            return null;
    }

    /**
     * Centres a child dialog of dialogSize over this window. For example, a 300x200 dialog over a
     * 610x546 window at (100,50) gets dX=155 and dY=173, which gives (255,223). A negative x
     * becomes 20 and a negative y becomes 0.
     */
    public Point getDialogLocation(Dimension dialogSize)
    {
        Point location = new Point();
        Dimension ownerSize = getSize();
        Point ownerLoacation = getLocation();

        int dX = (ownerSize.width - dialogSize.width) / 2;
        int dY = (ownerSize.height - dialogSize.height) / 2;

        location.x = ownerLoacation.x + dX;
        location.y = ownerLoacation.y + dY;

		if (location.x < 0)
			location.x = 20;
		if (location.y < 0)
			location.y = 0;

        return location;
    }

    /**
     * The content methods from here on are empty defaults that return 0 or false, for subclasses
     * to override.
     */
    public void addTab(String tabDisplayName,
                       int tabType,
                       String tabIcon)
    {
    }

    public void addFeature(GuiFeature feature,
                           boolean isSpd,
                           int tabIndex,
                           int rowIndex)
    {
    }

    public void addTopFeature(GuiFeature feature)
    {
    }

    public void addBottomFeature(GuiFeature feature)
    {
    }

    public void setFeatures(int tabIndex,
                            Vector tabFeatures)
    {
    }

    public int init(String[] jobNames,
                    Hashtable tabsFeaturesMap,
                    boolean isSpd)
    {
        return 0;
    }

    public void updateButtons(boolean enableOK,
                              boolean enableSubmit)
    {
    }

    public void setSelectedFeature(int tabIndex,
                                   int rowIndex,
                                   int columnIndex)
    {
    }

    public void setActiveFeature(int tabIndex,
                                int rowIndex,
                                int columnIndex,
                                GuiFeature feature)
    {
    }

    public void setItemValues(int tabIndex,
                              int rowIndex,
                              String[] values)
    {
    }

    public void setItemValues(int tabIndex,
                              int rowIndex,
                              int columnIndex,
                              String value)
    {
    }

    public boolean isEntireRowSelected()
    {
        return false;
    }

    public int getSelectedColumn()
    {
        return 0;
    }

    public int getNumTabs()
    {
        return 0;
    }

	public void loadSettings(String path)
	{
	}

	public void storeSettings(String path)
	{
	}

    /**
     * These four are meant only for the JTDex view; here each throws ClassCastException.
     */
    public JPanel getMainPanel()
	{
		throw new ClassCastException("This method should be called only for JTDexGuiView instances");
	}

   public int onOK(IDataDoc jtDexDataDoc)
   {
		throw new ClassCastException("This method should be called only for JTDexGuiView instances");
   }

   public int onOK(IDataDoc jtDexDataDoc, Map jobParams)
   {
		throw new ClassCastException("This method should be called only for JTDexGuiView instances");
   }

   public int onCancel()
   {
		throw new ClassCastException("This method should be called only for JTDexGuiView instances");
   }

   public int initFirstTab(String[] jobNames,
                    Hashtable tabsFeaturesMap)
   {
	   return 0;
   }

   public int initOtherTabs(String[] jobNames,
                    Hashtable tabsFeaturesMap,
                    boolean isSpd)
   {
	   return 0;
   }
}
