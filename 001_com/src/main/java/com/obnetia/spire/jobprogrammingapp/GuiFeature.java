package com.obnetia.spire.jobprogrammingapp;

import com.obnetia.spire.javabase.logger.SLogManager;

import java.util.Hashtable;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JPanel;

/**
 * Base of every panel of the job ticket dialog. A feature shows the values of the job ticket keys
 * it names (getFeatureKeyNames), and fires a PropertyChangedEvent with the values the user
 * changes. m_loaded is false while the view is being filled, so filling it fires nothing.
 */
public class GuiFeature extends JPanel implements IGuiFeature
{
    protected boolean m_loaded = false;
    protected boolean m_spdMode = false;
    protected JTGuiViewBase m_view = null;
    protected Logger m_logger = null;

    /**
     * Copy on write: each add replaces the whole Vector, and firing iterates over the Vector it
     * read.
     */
    private transient Vector propertyChangedListeners = new Vector();

    public GuiFeature()
    {
        try
        {
            // If the logger cannot be had, logging is off and logInfo does nothing.
            m_logger = SLogManager.getLogger("JobTicketViewer");
        }
        catch (Exception e)
        {
            m_logger = null;
        }
    }

    protected void logInfo(String info)
    {
        if (m_logger != null)
            m_logger.info(info);
    }

    /**
     * The dialog the feature is shown in; dialogs the feature opens are owned by it.
     */
    public void setGuiView(JTGuiViewBase view)
    {
        m_view = view;
    }

    public void setSpdMode(boolean spdMode)
    {
        m_spdMode = spdMode;
    }

    /**
     * Reads the widget values and optional values the feature needs from the model.
     */
    public void init(JTModel model)
    {
        // Overrides should end here. m_loaded turns true only after the feature's own values are
        // read.
        m_loaded = true;
    }

    /**
     * The job ticket keys this feature shows.
     */
    public Vector getFeatureKeyNames()
    {
        // Empty by default. A feature naming no keys is never told of constraint changes and
        // reports no missing resources.
        return new Vector();
    }

    public String getTitle()
    {
        return "";
    }

    /**
     * Shows the job's values; returns the text of the feature's row in the parameters table.
     */
    public String setView(JobData data)
    {
        // The default shows nothing and returns the table text.
        return getValue(data);
    }

    /**
     * Shows values changed by the constraints (key name to value).
     */
    public String updateView(Hashtable currentValues)
    {
        return "";
    }

    /**
     * The text of the feature's row in the parameters table for this job.
     */
    public String getValue(JobData data)
    {
        return "";
    }

    public void clearView()
    {
    }

    /**
     * 0 when the job's values are valid for this feature.
     */
    public int getStatus(JobData data)
    {
        // Nonzero stops Save and Submit. That feature is selected for the failing job.
        return 0;
    }

    /**
     * 0 when the value of keyName exists in the resources; otherwise the missing value is added
     * to missingValues.
     */
    public int getStatus(JobData data, String keyName, Vector missingValues)
    {
        return 0;
    }

    public void setFocusNonValidItem()
    {
    }

    /**
     * The optional values (key name to ValueList) changed on the server.
     */
    public void updateOptionalValues(Hashtable optionalValues)
    {
    }

    protected void setGuiTestablityNames()
    {
    }

    /**
     * The user left the tab of this feature.
     */
    public void doOnTabChanged()
    {
    }

    /**
     * The dialog of this feature closes.
     */
    public void doOnAppClosing()
    {
    }

    public synchronized void addPropertyChangedListener(PropertyChangedListener l)
    {
        // A listener added while an event is fired is not called for that event, and firing needs
        // no lock.
        Vector v = (Vector) propertyChangedListeners.clone();
        // A listener is kept once; adding it again does nothing.
        if (!v.contains(l))
        {
            v.addElement(l);
            propertyChangedListeners = v;
        }
    }

    protected void fireFeaturePropertyChanged(Hashtable changedData)
    {
        PropertyChangedEvent e = new PropertyChangedEvent(this, changedData);
        // Reads the field once, so a concurrent add does not disturb this loop.
        Vector listeners = propertyChangedListeners;
        for (int i = 0; i < listeners.size(); i++)
        {
            ((PropertyChangedListener) listeners.elementAt(i)).featurePropertyChanged(e);
        }
    }
}
