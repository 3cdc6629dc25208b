package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;

import java.awt.Rectangle;
import java.io.File;

/**
 * The user's settings of the workspace, kept in CONFIGURATION/ConfigurationClient.xml under the
 * application root (the working folder when none is set), first taken from the class path's
 * Resources/ConfigurationClient.xml. The body holds ClientConfig (PRODUCT, IsMM, Language,
 * LastView), DesktopConfig, Trace, TableHeaders, ComponentGUI and the saved Views; the windows'
 * bounds and states are read and set in the current view, which LoadView fills from a saved one.
 */
public class Preferences implements DocManagerDefs
{
    public static final String CLIENT_CONFIG_GROUP = "ClientConfig";
    public static final String DESKTOP_CONFIG_GROUP = "DesktopConfig";
    public static final String TRACE_GROUP = "Trace";
    public static final String TABLE_HEADERS_GROUP = "TableHeaders";
    public static final String COMPONENT_GUI_GROUP = "ComponentGUI";
    public static final String VIEWS_GROUP = "Views";

    private static Preferences thisPreferences = null;

    private IDataDoc m_doc = null;

    private Preferences()
    {
        try
        {
            m_doc = DataDocFactory.getInstance().createDataDoc();
            File file = getFile();
            // Load order: the user's file, then the default on the class path, then an empty
            // document. A file that exists but fails to load falls back just like a missing one.
            if (!(file.exists() && m_doc.fromFile(file.getPath())))
            {
                if (!m_doc.fromClassPathNoEncription(LOCAL_CONFIG_CLASS_PATH))
                {
                    // Every getter makes its group on demand, so an empty document still works.
                    m_doc = DataDocFactory.getInstance().createDataDoc();
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public static synchronized Preferences getInstance()
    {
        if (thisPreferences == null)
        {
            thisPreferences = new Preferences();
        }
        return thisPreferences;
    }

    private static File getFile()
    {
        String root = ApplicationInfo.getInstance().getRoot();
        // LOCAL_CONFIG_PATH is written with backslashes and turned into the platform separator.
        // With no root set, the path is taken from the working folder.
        return new File(root == null ? "." : root, LOCAL_CONFIG_PATH.replace('\\', File.separatorChar));
    }

    /**
     * The body's group at the path, made when missing.
     */
    private IDataGroup group(IDataGroup parent, String name)
    {
        // Getters never return null. Reading a missing group adds it empty, and the next
        // SavePreference writes it.
        IDataGroup group = parent.getIDataGroupByName(name);
        if (group == null)
        {
            group = parent.addIDataGroup(name, "");
        }
        return group;
    }

    private static void setParam(IDataGroup group, String name, String value)
    {
        // An existing parameter is updated in place, so repeated sets never add a second one of
        // that name.
        IDataParam param = group.getIDataParamByName(name);
        if (param == null)
        {
            group.addIDataParam(name, value);
        }
        else
        {
            param.setValue(value);
        }
    }

    public IDataGroup GetClientConfig()
    {
        return group(m_doc.getBody(), CLIENT_CONFIG_GROUP);
    }

    public IDataGroup GetDesktopConfig()
    {
        return group(m_doc.getBody(), DESKTOP_CONFIG_GROUP);
    }

    public IDataGroup GetTraceGroup()
    {
        return group(m_doc.getBody(), TRACE_GROUP);
    }

    public IDataGroup GetTableHeaderGroup(String tableName)
    {
        return group(group(m_doc.getBody(), TABLE_HEADERS_GROUP), tableName);
    }

    public IDataGroup GetComponentGUIConfig(String componentName)
    {
        return group(group(m_doc.getBody(), COMPONENT_GUI_GROUP), componentName);
    }

    public boolean getIsMMUnits()
    {
        IDataParam param = GetClientConfig().getIDataParamByName(IS_MM_PARAM);
        // A missing IsMM reads as false.
        return param != null && param.getBooleanValue();
    }

    public String getLanguage()
    {
        IDataParam param = GetClientConfig().getIDataParamByName(LANGUAGE_PARAM);
        return param == null ? null : param.getStringValue();
    }

    public void setLanguage(String language)
    {
        setParam(GetClientConfig(), LANGUAGE_PARAM, language);
    }

    private IDataGroup views()
    {
        return group(m_doc.getBody(), VIEWS_GROUP);
    }

    private IDataGroup window(String windowName)
    {
        return group(group(views(), CURRENT_VIEW), windowName);
    }

    public boolean ViewExist(String viewName)
    {
        return views().getIDataGroupByName(viewName) != null;
    }

    /**
     * The current view becomes a copy of the saved view, which is remembered as the last one;
     * false when there is no such view.
     */
    public boolean LoadView(String viewName)
    {
        IDataGroup view = views().getIDataGroupByName(viewName);
        if (view == null)
        {
            return false;
        }
        // The old current view is deleted first so that only one group carries that name.
        views().deleteIDataGroupByName(CURRENT_VIEW);
        views().addByCopy(view).setName(CURRENT_VIEW);
        // Remembered only when the view exists.
        setParam(GetClientConfig(), LAST_VIEW, viewName);
        return true;
    }

    /**
     * Loads the view used last (SPIRE_CLASSIC_VIEW the first time) and returns its name.
     */
    public String LoadLastView()
    {
        IDataParam last = GetClientConfig().getIDataParamByName(LAST_VIEW);
        String viewName = (last == null) ? SPIRE_CLASSIC_VIEW : last.getStringValue();
        // If the last view is missing, the current view stays as it was, but the name is still
        // returned.
        LoadView(viewName);
        return viewName;
    }

    public void SaveView(String viewName)
    {
        views().deleteIDataGroupByName(viewName);
        // group() makes an empty current view when none exists, so saving before any load stores
        // an empty view.
        views().addByCopy(group(views(), CURRENT_VIEW)).setName(viewName);
        setParam(GetClientConfig(), LAST_VIEW, viewName);
    }

    /**
     * Null when the current view has no bounds for the window.
     */
    public Rectangle GetBounds(String windowName)
    {
        IDataGroup window = window(windowName);
        try
        {
            // Any missing coordinate makes getIDataParamByName return null. The RuntimeException
            // that follows is caught, and the method returns null.
            return new Rectangle(window.getIDataParamByName("X").getIntValue(), window.getIDataParamByName("Y").getIntValue(),
                                 window.getIDataParamByName("Width").getIntValue(), window.getIDataParamByName("Height").getIntValue());
        }
        catch (RuntimeException ex)
        {
            return null;
        }
    }

    public void SetBounds(String windowName, Rectangle bounds)
    {
        IDataGroup window = window(windowName);
        setParam(window, "X", Integer.toString(bounds.x));
        setParam(window, "Y", Integer.toString(bounds.y));
        setParam(window, "Width", Integer.toString(bounds.width));
        setParam(window, "Height", Integer.toString(bounds.height));
    }

    /**
     * WINDOW_STATE_CLOSED when the current view does not name one.
     */
    public int GetWindowState(String windowName)
    {
        IDataParam param = window(windowName).getIDataParamByName("State");
        try
        {
            // A State that cannot be read as a number also counts as closed.
            return param == null ? WINDOW_STATE_CLOSED : param.getIntValue();
        }
        catch (RuntimeException ex)
        {
            return WINDOW_STATE_CLOSED;
        }
    }

    public void SetWindowState(String windowName, int state)
    {
        setParam(window(windowName), "State", Integer.toString(state));
    }

    /**
     * Writes the settings to the user's file.
     */
    public boolean SavePreference()
    {
        File file = getFile();
        // Creates the folder so that the first save works on a new installation.
        file.getParentFile().mkdirs();
        return m_doc.toFile(file.getPath());
    }
}
