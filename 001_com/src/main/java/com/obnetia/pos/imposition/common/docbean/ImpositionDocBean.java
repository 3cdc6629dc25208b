/*
 * Single shared DocBean for imposition work, reached through getInstance. sendRequest hands a
 * request's DataDoc to the inherited Send, while the two thumbnail methods gather non-null
 * arguments into a parameter table, build their own REQUEST group and wait on SendSync for the
 * answer. Replies arriving through parseData are moved onto the Swing event thread and passed to
 * ResponseFactory. The template list comes from the ResourcesParser optional values stored under
 * "ImpositionTemplates".
 */
package com.obnetia.pos.imposition.common.docbean;

import com.obnetia.pos.imposition.common.docbean.exceptions.ResponseException;
import com.obnetia.pos.imposition.common.docbean.requests.ImpositionBuilderRequest;
import com.obnetia.pos.imposition.common.docbean.responses.ResponseFactory;
import com.obnetia.pos.imposition.template.Template;
import com.obnetia.spire.javabase.datasource.DataDoc.IAttachment;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;
import com.obnetia.spire.spireutils.docmanager.DocBean;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;
import com.obnetia.spire.spireutils.docmanager.Response;

import java.lang.reflect.InvocationTargetException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.SwingUtilities;

public class ImpositionDocBean extends DocBean {

    //The Singleton instance of the ImpositionDocBean
    private static ImpositionDocBean impositionDocBean;

    private ResourcesParser resourcesParser;

    /**
     * Private so the only instance is the one getInstance creates on its first call and returns
     * afterwards.
     */
    private ImpositionDocBean() {
        resourcesParser = ResourcesParser.getInstance();
    }

    /**
     *@return The ImpositionDocBean singleton instance
     */
    public static ImpositionDocBean getInstance() {
        if (impositionDocBean == null) {
            impositionDocBean = new ImpositionDocBean();
        }
        return impositionDocBean;
    }

    public void sendRequest(ImpositionBuilderRequest impositionBuilderRequest) {
        Send(impositionBuilderRequest.getDataDoc());
    }

    public ValueList getTemplates() {
        return getImpositionsTempates();
    }

    private ValueList getImpositionsTempates() {
        return resourcesParser.getOptionalValues("ImpositionTemplates");
    }

    /**
     * The response built by the factory is not kept here; a ResponseException is printed and not
     * passed on.
     */
    public void gotResponseData(IDataGroup data) {
        try {
            ResponseFactory.createResponse(data);
        } catch (ResponseException e) {
            e.printStackTrace();
        }
    }

    public Template getTemplateByName(String name) {
        //TODO: not implemented yet, always returns null
        return null;
    }

    /**
     * The thumbnail of a job imposed with a user defined template (IMPOSITION.GetImpositionThumbnail),
     * the picture in the answer's attachments; null when the server made none.
     */
    public IAttachment getImpositionThumbnailRWS(Integer sheetLeadingEdge, String trimSize, String orientation,
            Integer thumbnailSizeX, Integer thumbnailSizeY, String template, Integer method, Float trimHeight,
            Float trimWidth, Float sheetHeight, Float sheetWidth, Float startCreepOut, Boolean toFold,
            Float totalCreepIn, Float gutterSize, Float spineTrimSize, Float marginSize, Float bleed,
            Boolean impositionFitToSheet) {
        // Only non-null arguments become parameters, so with orientation null no
        // "ImpositionOrientation" entry is sent at all.
        Hashtable params = new Hashtable();
        putParam(params, "ImpositionSheetLeadingEdge", sheetLeadingEdge);
        putParam(params, "ImpositionTrimSize", trimSize);
        putParam(params, "ImpositionOrientation", orientation);
        putParam(params, "ThumbnailSizeX", thumbnailSizeX);
        putParam(params, "ThumbnailSizeY", thumbnailSizeY);
        putParam(params, "TemplateName", template);
        putParam(params, "ImpositionMethod", method);
        putParam(params, "ImpositionTrimHeight", trimHeight);
        putParam(params, "ImpositionTrimWidth", trimWidth);
        putParam(params, "ImpositionSheetHeight", sheetHeight);
        putParam(params, "ImpositionSheetWidth", sheetWidth);
        putParam(params, "ImpositionStartCreepOut", startCreepOut);
        putParam(params, "ImpositionToFold", toFold);
        putParam(params, "ImpositionTotalCreepIn", totalCreepIn);
        putParam(params, "ImpositionGutterSize", gutterSize);
        putParam(params, "ImpositionSpineTrimSize", spineTrimSize);
        putParam(params, "ImpositionMarginSize", marginSize);
        putParam(params, "ImpositionBleed", bleed);
        putParam(params, "ImpositionFitToSheet", impositionFitToSheet);
        return getThumbnail(DocManagerDefs.IMPOSITION_FUNCTION_GET_THUMBNAIL, params);
    }

    /**
     * The thumbnail of a job imposed by a predefined method (IMPOSITION.GetMappedImpositionThumbnail);
     * mappedThumbnailInfo holds the method's values.
     */
    public IAttachment getMappedImpositionThumbnailRWS(Integer thumbnailSizeX, Integer thumbnailSizeY,
            Integer sheetLeadingEdge, String trimSize, String orientation, Float trimHeight, Float trimWidth,
            Float sheetHeight, Float sheetWidth, Hashtable mappedThumbnailInfo) {
        Hashtable params = new Hashtable();
        // The method's values are copied first, so a non-null argument overwrites a same-named
        // entry: if the table holds ThumbnailSizeX 100 and thumbnailSizeX is 200, 200 is sent.
        if (mappedThumbnailInfo != null) {
            params.putAll(mappedThumbnailInfo);
        }
        putParam(params, "ThumbnailSizeX", thumbnailSizeX);
        putParam(params, "ThumbnailSizeY", thumbnailSizeY);
        putParam(params, "ImpositionSheetLeadingEdge", sheetLeadingEdge);
        putParam(params, "ImpositionTrimSize", trimSize);
        putParam(params, "ImpositionOrientation", orientation);
        putParam(params, "ImpositionTrimHeight", trimHeight);
        putParam(params, "ImpositionTrimWidth", trimWidth);
        putParam(params, "ImpositionSheetHeight", sheetHeight);
        putParam(params, "ImpositionSheetWidth", sheetWidth);
        return getThumbnail(DocManagerDefs.IMPOSITION_FUNCTION_GET_MAPPED_THUMBNAIL, params);
    }

    /**
     * Hashtable throws NullPointerException on a null value, so the check also keeps that from
     * happening.
     */
    private static void putParam(Hashtable params, String name, Object value) {
        if (value != null) {
            params.put(name, value);
        }
    }

    private IAttachment getThumbnail(String function, Hashtable params) {
        try {
            IDataDoc request = DataDocFactory.getInstance().createDataDoc();
            IDataGroup requestGroup = request.getBody().addIDataGroup(DocManagerDefs.REQUEST, "");
            // The full function name is the service name followed by the function constant given
            // by the caller.
            requestGroup.addIDataParam(DocManagerDefs.FUNCTION, DocManagerDefs.IMPOSITION_SERVICE_NAME + function);
            // Hashtable enumeration order is unspecified, so the order of parameters in the
            // request is not fixed.
            for (Enumeration keys = params.keys(); keys.hasMoreElements();) {
                Object key = keys.nextElement();
                DataDocUtils.addParameter(requestGroup, key.toString(), params.get(key));
            }
            IDataDoc answer = SendSync(request);
            Integer code = new Response(answer).getStatusCode();
            // Success means status code 0 and a non-empty attachments collection; every other
            // outcome, including any exception in building or sending, gives null.
            if (answer == null || code == null || code.intValue() != 0 || answer.getAttachments() == null
                    || answer.getAttachments().IsEmpty()) {
                return null;
            }
            return answer.getAttachments();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Carries one reply group to the event thread so gotResponseData runs there.
     */
    class RunGotResponseData implements Runnable {

        IDataGroup data;

        public RunGotResponseData(IDataGroup data) {
            this.data = data;
        }

        public void run() {
            gotResponseData(data);
        }
    }

    /**
     * Calls directly when already on the event thread, since invokeAndWait may not be called from
     * it; otherwise the caller blocks until gotResponseData has finished, and an exception thrown
     * inside arrives wrapped in InvocationTargetException and is printed.
     */
    public void parseData(IDataGroup data) {
        if (SwingUtilities.isEventDispatchThread()) {
            gotResponseData(data);
        } else {
            try {
                SwingUtilities.invokeAndWait(new RunGotResponseData(data));
            } catch (InvocationTargetException ex) {
                ex.printStackTrace();
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }
}
