package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Document bean of the "ADMINISTRATION" data: the administration settings, one group per item
 * (Messages, Network, SecuritySettings, Date...). sendFirstRequest asks for all of them; an
 * administration panel changes a group's parameters, marks the ones the user edited
 * (setParamChanged) and queues the group with its change request (createRequest, e.g.
 * ".MessagesChanged"); sendAllRequests sends what is queued when the dialog is closed with OK.
 * The server's EventAdd and EventModify groups replace the current ones and fire GroupAddedEvent
 * and GroupModifiedEvent; EventAllRequestReady ends the loading.
 */
public class AdministrationDocBean extends DocBean implements DocManagerDefs
{
    /** The attribute that marks a parameter edited by the user. */
    public static final String CHANGED_ATT = "CHANGED";
    /**
     * The function names begin with a dot because newRequest appends them to ADMIN_SERVICE_NAME to
     * form the FUNCTION value.
     */
    public static final String FUNCTION_GET_ADMIN = ".GetAdmin";
    public static final String FUNCTION_BACKUP = ".BackupConfiguration";
    public static final String FUNCTION_RESTORE = ".RestoreConfiguration";

    /**
     * This is created only inside getInstance, under the class lock. Creating it sends the first
     * request.
     */
    private static AdministrationDocBean thisBean = null;

    /**
     * sendFirstRequest and clearInfo set this to false. Only an EventAllRequestReady group in
     * parseData sets it to true.
     */
    private boolean AllRequestsReady = false;
    /** The requests queued by createRequest(..., false), by function, in order. */
    private Vector m_pendingRequests = new Vector();
    /**
     * The listener vectors are never changed in place: add and remove build a new copy and swap it
     * in. This lets fire loop over the vector it read without locking, and a listener added or
     * removed during a fire takes effect from the next event.
     */
    private transient Vector backupCompletedListeners = new Vector();
    private transient Vector restoreStatusListeners = new Vector();

    /**
     * Asks for the settings at once, as ConfigurationDocBean does: the administration dialog
     * waits for isAllReady right after DocManager.GetDocBean("ADMINISTRATION").
     */
    private AdministrationDocBean()
    {
        super(GUID_ADMINISTRATION, null);
        sendFirstRequest();
    }

    public static synchronized AdministrationDocBean getInstance()
    {
        if (thisBean == null)
        {
            thisBean = new AdministrationDocBean();
        }
        return thisBean;
    }

    public boolean isAllReady()
    {
        return AllRequestsReady;
    }

    public void sendFirstRequest()
    {
        // This is reset before sending, so isAllReady stays false until the server's
        // EventAllRequestReady for this request arrives. If the request could not be built,
        // nothing is sent and isAllReady stays false.
        AllRequestsReady = false;
        IDataDoc request = newRequest(FUNCTION_GET_ADMIN);
        if (request != null)
        {
            Send(request);
        }
    }

    /**
     * A change request that carries no settings (".ClearAccountingLog"...).
     */
    public void createRequest(String function, boolean sendNow)
    {
        createRequest(function, null, sendNow);
    }

    /**
     * A change request carrying a copy of the group as it is now, with the parameters that the
     * user edited marked CHANGED. It is sent at once, or queued for sendAllRequests; a queued
     * request of the same function is replaced.
     */
    public void createRequest(String function, IDataGroup group, boolean sendNow)
    {
        IDataDoc request = newRequest(function);
        // If the document cannot be created, nothing is sent or queued; the failure is only
        // printed by newRequest.
        if (request == null)
        {
            return;
        }
        if (group != null)
        {
            // The settings go inside the REQUEST group, next to the FUNCTION parameter that
            // newRequest added.
            request.getBody().getIDataGroupByName(REQUEST).addByCopy(group);
        }
        if (sendNow)
        {
            Send(request);
            return;
        }
        synchronized (m_pendingRequests)
        {
            // The full function string is compared because that is what newRequest stored in
            // FUNCTION. The queue holds at most one request per function, and the newer request
            // goes to the end. Example: with [A, B] queued, queuing A again gives [B, A].
            for (int i = 0; i < m_pendingRequests.size(); i++)
            {
                IDataDoc queued = (IDataDoc)m_pendingRequests.get(i);
                if (ADMIN_SERVICE_NAME.concat(function).equals(queued.GetParamByRelPath("BODY\\REQUEST\\FUNCTION").getStringValue()))
                {
                    m_pendingRequests.remove(i);
                    break;
                }
            }
            m_pendingRequests.add(request);
        }
    }

    public void sendAllRequests()
    {
        Vector requests;
        synchronized (m_pendingRequests)
        {
            // The queue is copied and emptied under the lock, and the requests are sent outside
            // it, so a slow Send never blocks createRequest. Requests queued during the sending
            // wait for the next call.
            requests = (Vector)m_pendingRequests.clone();
            m_pendingRequests.clear();
        }
        for (int i = 0; i < requests.size(); i++)
        {
            Send((IDataDoc)requests.get(i));
        }
    }

    public void setParamChanged(IDataParam param)
    {
        // The attribute holds the string "true" or "false". setParamNotChanged writes "false"
        // instead of removing the attribute.
        param.setAttribute(CHANGED_ATT, "true");
    }

    public void setParamNotChanged(IDataParam param)
    {
        param.setAttribute(CHANGED_ATT, "false");
    }

    /**
     * Drops the settings held and the queued requests; the next sendFirstRequest loads them anew.
     */
    public void clearInfo()
    {
        // Nothing is sent here; the settings come back only after another sendFirstRequest.
        getCurrentInfo().getBody().cleanContent();
        AllRequestsReady = false;
        synchronized (m_pendingRequests)
        {
            m_pendingRequests.clear();
        }
    }

    public void clearInfo(String GUID)
    {
        // The GUID is ignored; all settings are dropped.
        clearInfo();
    }

    /**
     * Sends at once the IPX printing tree and context.
     */
    public void ChangeIPXPrinting(String tree, String context)
    {
        IDataDoc request = newRequest(ADMIN_IPXPRINTING_CHANGED_REQUEST);
        if (request != null)
        {
            IDataGroup ipx = request.getBody().getIDataGroupByName(REQUEST).addIDataGroup(IPXPRINTING_GROUP, "");
            // A null tree or context is sent as an empty string.
            ipx.addIDataParam(TREE_NAME_PARAM, tree == null ? "" : tree);
            ipx.addIDataParam(CONTEXT_NAME_PARAM, context == null ? "" : context);
            Send(request);
        }
    }

    /**
     * Asks the server to change the password of the access level; the answer's status:
     * OK_PASSWORD_STATUS, ICORRECT_OLD_PASSWORD_STATUS or ICORRECT_NEW_PASSWORD_STATUS; null when
     * the server did not answer.
     */
    public Integer ChangePassword(String accessLevel, String oldPassword, String newPassword)
    {
        IDataDoc request = newRequest(ADMIN_FUNCTION_CHANGE_PASSWORD);
        if (request == null)
        {
            return null;
        }
        IDataGroup loginInfo = request.getBody().getIDataGroupByName(REQUEST).addIDataGroup(LOGIN_INFO_GROUP, "");
        loginInfo.addIDataParam(ACCSESS_LEVEL_PARAM, accessLevel);
        loginInfo.addIDataParam(OLD_PASSWORD_PARAM, oldPassword);
        loginInfo.addIDataParam(NEW_PASSWORD_PARAM, newPassword);
        // SendSync blocks the caller until the answer arrives or the wait ends.
        IDataDoc response = SendSync(request);
        if (response == null)
        {
            return null;
        }
        IDataParam status = response.getBody().GetParamByRelPath(STATUS_PARAM_PATH);
        // An answer without a status parameter gives null, the same result as no answer.
        return (status == null) ? null : Integer.valueOf(status.getIntValue());
    }

    /**
     * Asks the server to back the configuration up to the path; the end comes as a
     * BackupCompletedEvent.
     */
    public void BackupConfiguration(String path)
    {
        IDataDoc request = newRequest(FUNCTION_BACKUP);
        if (request != null)
        {
            IDataGroup backup = request.getBody().getIDataGroupByName(REQUEST).addIDataGroup(CONFIGURATION_BACKUP_GROUP, "");
            backup.addIDataParam(CONFIGURATION_BACKUP_PATH_PARAM, path);
            Send(request);
        }
    }

    /**
     * Asks the server to restore the configuration from the path: the items of table (item name
     * to Boolean) that are true, with replaceAll "Yes", "No" or "None"; the end comes as a
     * RestoreStatusEvent.
     */
    public void RestoreConfiguration(String path, String replaceAll, Hashtable table)
    {
        IDataDoc request = newRequest(FUNCTION_RESTORE);
        if (request == null)
        {
            return;
        }
        IDataGroup restore = request.getBody().getIDataGroupByName(REQUEST).addIDataGroup(CONFIGURATION_RESTORE_GROUP, "");
        restore.addIDataParam(CONFIGURATION_BACKUP_PATH_PARAM, path);
        restore.addIDataParam(REPLACE_ALL_PARAM, replaceAll);
        IDataGroup items = restore.addIDataGroup(RESTORE_GROUP, "");
        // With a null table, an empty RESTORE_GROUP is still sent.
        if (table != null)
        {
            Enumeration keys = table.keys();
            while (keys.hasMoreElements())
            {
                Object key = keys.nextElement();
                Object value = table.get(key);
                // Keys become parameter names through toString, and a value that is not a Boolean
                // counts as true. The parameters follow the Hashtable's enumeration order, not the
                // order the items were put in.
                items.addIDataParam(key.toString(), (value instanceof Boolean) ? ((Boolean)value).booleanValue() : true);
            }
        }
        Send(request);
    }

    private IDataDoc newRequest(String function)
    {
        try
        {
            IDataDoc request = DataDocFactory.getInstance().createDataDoc();
            // The FUNCTION value is ADMIN_SERVICE_NAME followed by function, which begins with a
            // dot, e.g. ".GetAdmin".
            request.getBody().addIDataGroup(REQUEST, "").addIDataParam(FUNCTION, ADMIN_SERVICE_NAME + function);
            return request;
        }
        catch (Exception ex)
        {
            // On failure the problem is printed and null is returned; every caller then skips
            // sending.
            System.out.println("AdministrationDocBean:: problem with " + function + ": " + ex.getMessage());
            return null;
        }
    }

    public void parseData(IDataGroup data)
    {
        // Added groups are handled before modified ones, and both before the ready flag. Groups
        // that arrive in the same message as EventAllRequestReady are therefore already in the
        // body when isAllReady turns true.
        IDataGroup body = getCurrentInfo().getBody();
        IDataGroup added = data.getIDataGroupByName(EVENT_ADD);
        if (added != null)
        {
            fireDataGroup(new GroupAddedEvent(takeGroups(body, added)));
        }
        IDataGroup modified = data.getIDataGroupByName(EVENT_MODIFY);
        if (modified != null)
        {
            fireDataGroup(new GroupModifiedEvent(takeGroups(body, modified)));
        }
        if (data.getIDataGroupByName(EVENT_ALL_REQ_READY) != null)
        {
            AllRequestsReady = true;
        }
        IDataGroup backup = data.getIDataGroupByName(BACKUP_EVENT);
        if (backup != null)
        {
            IDataParam success = backup.getIDataParamByName(BACKUP_EVENT_SUCCESS_PARAM);
            // A missing success parameter counts as a failed backup.
            fireBackupCompleted(new BackupCompletedEvent(this, success != null && success.getBooleanValue()));
        }
        IDataGroup restore = data.getIDataGroupByName(RESTORE_EVENT);
        if (restore != null)
        {
            IDataParam status = restore.getIDataParamByName(RESTORE_EVENT_STATUS_PARAM);
            // A missing status parameter is reported as STATUS_ERROR_FAILED.
            fireRestoreStatus(new RestoreStatusEvent(this, (status == null) ? RestoreStatusEvent.STATUS_ERROR_FAILED : status.getIntValue()));
        }
    }

    /**
     * The groups are collected first and moved afterwards, so the event's group list is not
     * changed under its own cursor. Deleting by name before the move keeps at most one body group
     * per name. The returned groups now sit in the body.
     */
    private static Vector takeGroups(IDataGroup body, IDataGroup event)
    {
        Vector groups = new Vector();
        event.rewindGroups();
        for (IDataGroup group = event.nextIDataGroup(); group != null; group = event.nextIDataGroup())
        {
            groups.add(group);
        }
        for (int i = 0; i < groups.size(); i++)
        {
            IDataGroup group = (IDataGroup)groups.get(i);
            body.deleteIDataGroupByName(group.getName());
            body.addByMove(group);
        }
        return groups;
    }

    public synchronized void addBackupCompletedListener(BackupCompletedListener l)
    {
        Vector v = (Vector)backupCompletedListeners.clone();
        if (!v.contains(l))
        {
            v.addElement(l);
            backupCompletedListeners = v;
        }
    }

    public synchronized void removeBackupCompletedListener(BackupCompletedListener l)
    {
        Vector v = (Vector)backupCompletedListeners.clone();
        v.removeElement(l);
        backupCompletedListeners = v;
    }

    protected void fireBackupCompleted(BackupCompletedEvent e)
    {
        // The field is read once; see the note on the listener vectors.
        Vector listeners = backupCompletedListeners;
        for (int i = 0; i < listeners.size(); i++)
        {
            ((BackupCompletedListener)listeners.elementAt(i)).backupCompleted(e);
        }
    }

    public synchronized void addRestoreStatusListener(RestoreStatusListener l)
    {
        Vector v = (Vector)restoreStatusListeners.clone();
        if (!v.contains(l))
        {
            v.addElement(l);
            restoreStatusListeners = v;
        }
    }

    public synchronized void removeRestoreStatusListener(RestoreStatusListener l)
    {
        Vector v = (Vector)restoreStatusListeners.clone();
        v.removeElement(l);
        restoreStatusListeners = v;
    }

    protected void fireRestoreStatus(RestoreStatusEvent e)
    {
        Vector listeners = restoreStatusListeners;
        for (int i = 0; i < listeners.size(); i++)
        {
            ((RestoreStatusListener)listeners.elementAt(i)).restoreStatus(e);
        }
    }
}
