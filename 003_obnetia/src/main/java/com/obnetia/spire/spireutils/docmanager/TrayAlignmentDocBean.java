/*
 * Wraps the printer's tray alignment service. Requests are data docs with a REQUEST group that
 * names a FUNCTION. Reads go through SendSync, and the answer's TrayAlignmentData children become
 * TrayAlignmentInfo objects, each parsed against the caller's tray list. Save and print go through
 * Send. One bean, built lazily on first getInstance, serves every caller.
 */
package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayAlignmentInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * The image alignment of the printer's trays (the TrayAlignment service): reads the alignments
 * (TrayAlignment.GetTrayAlignmentInfo answers a DATA\TrayAlignmentData group of
 * TrayAlignmentInfo groups), and saves or prints one. The server's later updates reach the
 * listeners as a GroupAddedEvent with the DATA group.
 */
public class TrayAlignmentDocBean extends DocBean implements DocManagerDefs
{
    public static final String GET_FUNCTION_NAME = "TrayAlignment.GetTrayAlignmentInfo";
    public static final String TRAY_ALIGNMENT_DATA = "TrayAlignmentData";
    public static final String TRAY_ALIGNMENT_INFO = "TrayAlignmentInfo";

    private static TrayAlignmentDocBean instance = null;
    protected boolean m_testMode = false;

    private TrayAlignmentDocBean()
    {
        super("TRAYALIGNMENT", null);
    }

    /**
     * Synchronized so that two threads asking at once cannot create two beans; every caller shares
     * the same instance.
     */
    public static synchronized TrayAlignmentDocBean getInstance()
    {
        if (instance == null)
            instance = new TrayAlignmentDocBean();
        return instance;
    }

    public void setTestMode()
    {
        m_testMode = true;
    }

    /**
     * The alignments the server keeps, each with its tray picked out of trays (TrayInfo).
     */
    public ArrayList getAllTrayAlignmentInfo(List trays)
    {
        ArrayList infos = new ArrayList();
        try
        {
            IDataDoc request = DataDocFactory.getInstance().createDataDoc();
            request.getBody().addIDataGroup(REQUEST, "").addIDataParam(FUNCTION, GET_FUNCTION_NAME);
            Response response = new Response(SendSync(request));
            // A missing DATA group and a DATA group without a TrayAlignmentData child both give
            // null, so the method then returns an empty list instead of throwing.
            IDataGroup data = (response.getDataGroup() == null) ? null : response.getDataGroup().getIDataGroupByName(TRAY_ALIGNMENT_DATA);
            if (data == null)
                return infos;
            // Resets the child cursor so the walk begins at the first child, even if this group
            // was iterated before.
            data.rewindGroups();
            for (IDataGroup group = data.nextIDataGroup(); group != null; group = data.nextIDataGroup())
            {
                // Children under other names are skipped; three children of which two are
                // TrayAlignmentInfo yield a list of two.
                if (TRAY_ALIGNMENT_INFO.equals(group.getName()))
                {
                    TrayAlignmentInfo info = new TrayAlignmentInfo();
                    info.parseData(group, trays);
                    infos.add(info);
                }
            }
        }
        catch (Exception e)
        {
            // Any exception ends the walk, but infos parsed before it are still returned.
            e.printStackTrace();
        }
        return infos;
    }

    /**
     * Sends the alignment with the function (TrayAlignment.SaveTrayAlignmentInfo or
     * PrintTrayAlignmentInfo) for the product.
     */
    public boolean SendTrayAlignmentInfo(String functionName, String productName, TrayAlignmentInfo info)
    {
        try
        {
            IDataDoc request = DataDocFactory.getInstance().createDataDoc();
            IDataGroup requestGroup = request.getBody().addIDataGroup(REQUEST, "");
            requestGroup.addIDataParam(FUNCTION, functionName);
            requestGroup.addIDataParam("Product", productName);
            // The info writes itself into a fresh TrayAlignmentInfo group nested in the request,
            // beside Function and Product.
            info.toIDataGroup(requestGroup.addIDataGroup(TRAY_ALIGNMENT_INFO, ""));
            // Returns what Send reports; an exception while building or sending gives false
            // instead.
            return Send(request);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    public void parseData(IDataGroup data)
    {
        // Updates without a TrayAlignmentData child are dropped; listeners receive the whole DATA
        // group, not just that child.
        if (data != null && data.getIDataGroupByName(TRAY_ALIGNMENT_DATA) != null)
        {
            Vector groups = new Vector();
            groups.addElement(data);
            fireDataGroup(new GroupAddedEvent(groups));
        }
    }
}
