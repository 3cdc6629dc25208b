/*
 * Builds requests for the remote Scan service, sends each one with SendSync and wraps the return
 * value in a response object. Every public method starts a document with newDoc, adds the REQUEST
 * group through createRequest, fills in parameters or copied groups and then sends; addItems gives
 * deleting and emailing jobs the same job-list encoding. parseData is left empty, since each
 * answer is the return value of SendSync.
 */
package com.obnetia.spire.spireutils.docmanager.scan;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ComplexObject;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ScanBoxInfo;
import com.obnetia.spire.spireutils.docmanager.DocBean;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;
import com.obnetia.spire.spireutils.docmanager.Response;

import java.util.Vector;

/**
 * Client of the remote "Scan" service. Every request is synchronous and its answer is handed back
 * as a Response of the matching kind (an empty one when no answer came).
 */
public class ScanDocBean extends DocBean implements DocManagerDefs {
    /**
     * Created on the first getInstance call and shared afterwards; the private constructor leaves
     * getInstance as the only way to get one.
     */
    private static ScanDocBean thisBean = null;

    private ScanDocBean() {
        super(GUID_REMOTE_SCAN, null);
    }

    public static ScanDocBean getInstance() {
        if (thisBean == null) {
            thisBean = new ScanDocBean();
        }
        return thisBean;
    }

    public void parseData(IDataGroup data) {
    }

    /**
     * FUNCTION is the service name with the function appended; TEMPLATE is added only when a
     * template is given, which here happens only for the three queries.
     */
    private IDataGroup createRequest(IDataDoc request, String function, String template) {
        IDataGroup group = request.getBody().addIDataGroup(REQUEST, "");
        group.addIDataParam(FUNCTION, SCAN_SERVICE_NAME + function);
        if (template != null) {
            group.addIDataParam(TEMPLATE_PARAM, template);
        }
        return group;
    }

    /**
     * A failure to create the document becomes an unchecked IllegalStateException, so the public
     * methods throw instead of returning a response.
     */
    private static IDataDoc newDoc() {
        try {
            return DataDocFactory.getInstance().createDataDoc();
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Complex objects go as their groups, anything else as a parameter holding its text.
     */
    private static void addItems(IDataGroup list, Vector items, String paramName) {
        // Items are written in vector order; a null item is not a ComplexObject and goes as the
        // text "null".
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof ComplexObject) {
                list.addByCopy(((ComplexObject)item).toIDataGroup());
            } else {
                list.addIDataParam(paramName, String.valueOf(item));
            }
        }
    }

    /**
     * Asks for the scan boxes with the general info template; no other parameter is sent.
     */
    public ScanBoxesResponse getScanBoxes() {
        IDataDoc request = newDoc();
        createRequest(request, GET_SCAN_BOXES_REQUEST, GENERAL_INFO_TEMPLATE);
        return new ScanBoxesResponse(SendSync(request));
    }

    /**
     * The box is named together with its password; getScanJobList sends the same two parameters
     * under a different function and template, and both answers come back as ScanBoxResponse.
     */
    public ScanBoxResponse getScanBoxProperties(String scanBoxName, String password) {
        IDataDoc request = newDoc();
        IDataGroup group = createRequest(request, GET_SCAN_BOX_REQUEST, SCAN_BOX_TEMPLATE);
        group.addIDataParam(SCAN_BOX_NAME_PARAM, scanBoxName);
        group.addIDataParam(SCAN_BOX_PSW_PARAM, password);
        return new ScanBoxResponse(SendSync(request));
    }

    public ScanBoxResponse getScanJobList(String scanBoxName, String password) {
        IDataDoc request = newDoc();
        IDataGroup group = createRequest(request, GET_SCAN_JOB_REQUEST, SCAN_JOB_TEMPLATE);
        group.addIDataParam(SCAN_BOX_NAME_PARAM, scanBoxName);
        group.addIDataParam(SCAN_BOX_PSW_PARAM, password);
        return new ScanBoxResponse(SendSync(request));
    }

    public DeleteScanJobsResponse deleteScanJobs(String scanBoxName, Vector scanJobs) {
        IDataDoc request = newDoc();
        IDataGroup group = createRequest(request, DELETE_SCAN_JOBS_REQUEST, null);
        group.addIDataParam(SCAN_BOX_NAME_PARAM, scanBoxName);
        // The jobs are listed inside a SCAN_JOBS_GROUP child of the request, next to the box name.
        addItems(group.addIDataGroup(SCAN_JOBS_GROUP, ""), scanJobs, SCAN_JOB_NAME_PARAM);
        return new DeleteScanJobsResponse(SendSync(request));
    }

    public Response addScanBox(ScanBoxInfo scanBox) {
        IDataDoc request = newDoc();
        IDataGroup group = createRequest(request, ADD_SCAN_BOX_REQUEST, null);
        // The box's group is copied into the request and the copy renamed SCAN_BOX_GROUP, whatever
        // name toIDataGroup gave it.
        group.addByCopy(scanBox.toIDataGroup()).setName(SCAN_BOX_GROUP);
        return new Response(SendSync(request));
    }

    public Response editScanBox(ScanBoxInfo newScanBox, ScanBoxInfo oldScanBox) {
        IDataDoc request = newDoc();
        IDataGroup group = createRequest(request, EDIT_SCAN_BOX_REQUEST, null);
        // The old box's name identifies the box to change, and the new settings follow as a group
        // renamed SCAN_BOX_GROUP.
        group.addIDataParam(SCAN_BOX_NAME_PARAM, oldScanBox.getName());
        group.addByCopy(newScanBox.toIDataGroup()).setName(SCAN_BOX_GROUP);
        return new Response(SendSync(request));
    }

    public RemoveScanBoxesResponse removeScanBoxes(Vector scanBoxes) {
        IDataDoc request = newDoc();
        IDataGroup group = createRequest(request, REMOVE_SCAN_BOX_REQUEST, null);
        IDataGroup list = group.addIDataGroup(SCAN_BOXES_LIST_GROUP, "");
        for (int i = 0; i < scanBoxes.size(); i++) {
            Object box = scanBoxes.get(i);
            // Each entry goes as one SCAN_BOX_NAME_PARAM in the list: a ScanBoxInfo by its name,
            // anything else by its text.
            list.addIDataParam(SCAN_BOX_NAME_PARAM, box instanceof ScanBoxInfo ? ((ScanBoxInfo)box).getName() : String.valueOf(box));
        }
        return new RemoveScanBoxesResponse(SendSync(request));
    }

    public Response scanBoxManagerLogin(String password) {
        IDataDoc request = newDoc();
        // Only the password is sent; no box name goes with it.
        createRequest(request, SCAN_BOX_MANAGER_LOGIN_REQUEST, null).addIDataParam(SCAN_BOX_PSW_PARAM, password);
        return new Response(SendSync(request));
    }

    public Response scanBoxChangePassword(String scanBoxName, String oldPassword, String newPassword) {
        IDataDoc request = newDoc();
        IDataGroup group = createRequest(request, SCAN_BOX_CHANGE_PSW_REQUEST, null);
        group.addIDataParam(SCAN_BOX_NAME_PARAM, scanBoxName);
        // The old and new passwords go as OldPSW and NewPSW, next to the box name.
        group.addIDataParam("OldPSW", oldPassword);
        group.addIDataParam("NewPSW", newPassword);
        return new Response(SendSync(request));
    }

    public Response sendEmailScanJobs(ScanBoxInfo scanBox, Vector scanJobs) {
        IDataDoc request = newDoc();
        IDataGroup group = createRequest(request, EMAIL_SCAN_JOBS_REQUEST, null);
        // The whole box goes as a group renamed SCAN_BOX_GROUP, followed by the job list in the
        // same form as in deleteScanJobs.
        group.addByCopy(scanBox.toIDataGroup()).setName(SCAN_BOX_GROUP);
        addItems(group.addIDataGroup(SCAN_JOBS_GROUP, ""), scanJobs, SCAN_JOB_NAME_PARAM);
        return new Response(SendSync(request));
    }
}
