package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;
import com.obnetia.spire.spireutils.utils.CacheManager;
import com.obnetia.spire.spireutils.utils.DocBeanCache;
import com.obnetia.spire.spireutils.utils.IApplicationDefs;

import java.io.File;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Base of the configuration and resources beans. The template groups they receive are kept in
 * the current document and cached, one file per group, in the server's cache folder; on a later
 * start the cache is loaded first and only a Refresh listing each cached template with its
 * DATA_STAMP is sent.
 */
public abstract class ResConfigDocBean extends DocBean implements DocManagerDefs
{
    /** Set once the server reported that all requested templates were sent. */
    public boolean AllRequestsReady = false;
    /** False when the application says the client is not to be updated from the server. */
    protected boolean m_clientUpdatedEnabled = true;
    /** Server name to the template names it provides (from the bean's properties file). */
    protected Properties m_serverResourceMap = new Properties();

    protected ResConfigDocBean(String GUID, IDataDoc currentInfo)
    {
        this(GUID, currentInfo, null);
    }

    protected ResConfigDocBean(String GUID, IDataDoc currentInfo, String serverName)
    {
        super(GUID, currentInfo, serverName);
        // No value at all leaves client updates enabled.
        Object enabled = ApplicationInfo.getInstance().getValue(IApplicationDefs.CLIENT_UPDATED_ENABLED);
        if (enabled != null)
        {
            // Only "false", in any case, turns updates off. Any other text, such as "no", keeps
            // them on.
            m_clientUpdatedEnabled = !"false".equalsIgnoreCase(enabled.toString());
        }
    }

    protected abstract String getLogicalName();

    /**
     * Loads the map of servers to their templates from a class path properties file (server =
     * comma separated template names); an empty name leaves the map empty.
     */
    protected void initServerResourceMap(String propertiesFile)
    {
        // The map is reset first, so an empty name, a missing resource or a failed load never
        // leaves entries from an earlier call.
        m_serverResourceMap = new Properties();
        if (propertiesFile == null || propertiesFile.length() == 0)
        {
            return;
        }
        try
        {
            // The leading "/" makes the name absolute on the class path rather than relative to
            // this class's package.
            InputStream in = getClass().getResourceAsStream("/" + propertiesFile);
            if (in != null)
            {
                m_serverResourceMap.load(in);
                in.close();
            }
        }
        catch (Exception ex)
        {
            // A load that throws partway can leave the map partly filled.
            ex.printStackTrace();
        }
    }

    /**
     * True when every server of the map has all its templates in the current document; false
     * when the map is empty (then only the server's ready event ends the loading).
     */
    protected boolean isAllServerResReady()
    {
        if (m_serverResourceMap.isEmpty())
        {
            return false;
        }
        Enumeration servers = m_serverResourceMap.keys();
        while (servers.hasMoreElements())
        {
            // Names are split on commas and trimmed, so "A, B" gives "A" and "B". A server with an
            // empty value has no tokens and counts as ready.
            StringTokenizer templates = new StringTokenizer(m_serverResourceMap.getProperty((String)servers.nextElement()), ",");
            while (templates.hasMoreTokens())
            {
                if (GetCurrentInfoForGroup(templates.nextToken().trim()) == null)
                {
                    return false;
                }
            }
        }
        return true;
    }

    private String getCachePath(String logicalName)
    {
        CacheManager cacheManager = CacheManager.getInstance();
        // Without a server name, the cache path depends on the logical name alone.
        return (serverName != null) ? cacheManager.getCachePath(logicalName, serverName) : cacheManager.getCachePath(logicalName);
    }

    protected boolean isCacheContainsFiles(String logicalName)
    {
        String path = getCachePath(logicalName);
        if (path == null)
        {
            return false;
        }
        // listFiles gives null when the path is not a folder or cannot be read.
        File[] files = new File(path).listFiles();
        return files != null && files.length > 0;
    }

    /**
     * Moves the groups of every cached file into the current document's body.
     */
    protected void loadCachedData(String logicalName)
    {
        String path = getCachePath(logicalName);
        File[] files = (path == null) ? null : new File(path).listFiles();
        if (files == null)
        {
            return;
        }
        IDataGroup body = getCurrentInfo().getBody();
        for (int i = 0; i < files.length; i++)
        {
            // A cached file that does not load is skipped, and the rest are still applied.
            IDataDoc cached = DocBeanCache.load(serverName, logicalName, files[i].getName());
            if (cached == null)
            {
                continue;
            }
            // Groups are collected before any is moved, because addByMove takes them out of the
            // cached body while it would still be walked.
            Vector groups = new Vector();
            IDataGroup cachedBody = cached.getBody();
            cachedBody.rewindGroups();
            for (IDataGroup group = cachedBody.nextIDataGroup(); group != null; group = cachedBody.nextIDataGroup())
            {
                groups.add(group);
            }
            for (int j = 0; j < groups.size(); j++)
            {
                IDataGroup group = (IDataGroup)groups.get(j);
                // The old group of that name is deleted first, so a cached group replaces it
                // rather than adding a duplicate. When several files hold the same name, the last
                // file read wins.
                body.deleteIDataGroupByName(group.getName());
                body.addByMove(group);
            }
        }
    }

    /**
     * Saves each group (unless its CAN_CACHE attribute is "false") to the cache, in a file named
     * after the group.
     */
    protected void cacheResources(Vector groups)
    {
        if (groups == null)
        {
            return;
        }
        for (int i = 0; i < groups.size(); i++)
        {
            IDataGroup group = (IDataGroup)groups.get(i);
            // Only an explicit "false", in any case, keeps a group out. A missing attribute still
            // caches it.
            if ("false".equalsIgnoreCase(group.getAttribute(CAN_CACHE_ATT)))
            {
                continue;
            }
            try
            {
                // Each group gets a document of its own, so each file holds one group. A failure
                // is printed and the remaining groups are still saved.
                IDataDoc doc = DataDocFactory.getInstance().createDataDoc();
                doc.getBody().addByCopy(group);
                DocBeanCache.save(doc, serverName, getLogicalName(), group.getName() + ".xml");
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    /**
     * One parameter per template held, named after it, with its DATA_STAMP as value.
     */
    protected void fillRefreshTemplateList(IDataGroup groupTemplates)
    {
        IDataGroup body = getCurrentInfo().getBody();
        body.rewindGroups();
        for (IDataGroup group = body.nextIDataGroup(); group != null; group = body.nextIDataGroup())
        {
            String stamp = group.getAttribute(DATA_STAMP_ATT);
            // A template without a stamp is still listed, with an empty value.
            groupTemplates.addIDataParam(group.getName(), stamp == null ? "" : stamp);
        }
    }

    /**
     * With client updates disabled nothing is asked of the server: the cache is all there is.
     */
    protected void clientUpdateDisabledFacade()
    {
        loadCachedData(getLogicalName());
        // Set ready without any request being sent.
        AllRequestsReady = true;
    }
}
