package com.obnetia.pos.imposition.common.docbean;

import com.obnetia.pos.imposition.common.docbean.exceptions.ResponseException;
import com.obnetia.pos.imposition.common.docbean.requests.ImpositionBuilderRequest;
import com.obnetia.pos.imposition.common.docbean.responses.ResponseFactory;
import com.obnetia.pos.imposition.template.Template;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;
import com.obnetia.spire.spireutils.docmanager.DocBean;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

public class ImpositionDocBean extends DocBean {

    //The Singleton instance of the ImpositionDocBean
    private static ImpositionDocBean impositionDocBean;

    private ResourcesParser resourcesParser;

    private ImpositionDocBean() {
        resourcesParser = ResourcesParser.getInstance();
    }

    /**
     *@return The ImpositionDocBean singleton instance
     */
    public static ImpositionDocBean getInstance() {
        // Lazy creation is unsynchronized, so calls from two threads at once could build two
        // instances.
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
        // Template list comes from the resources parser's optional values, not from a server
        // request.
        ValueList list = resourcesParser.getOptionalValues("ImpositionTemplates");
        return list;
    }

    /**
     * Response failures are only printed; callers are not told of them.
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
     * Runs response handling on the Swing event thread. invokeAndWait blocks the caller until it
     * is done, and is never called from the event thread itself, where it would throw.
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
