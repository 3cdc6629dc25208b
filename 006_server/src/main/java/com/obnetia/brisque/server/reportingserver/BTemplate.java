/*
 * Turns a job ticket template file into an idlProcessTemplate for the registry. The constructor
 * parses the ticket, builds the operation list from its steps, names the template after the file,
 * and assigns a 16-byte ID made of a prefix plus a GUID kept in the ticket. When the stored GUID
 * is empty or already registered, it writes a new one back to the file.
 */
package com.obnetia.brisque.server.reportingserver;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.util.DirectorTypesConverter;
import com.obnetia.synapse.DFEI.idlOperation;
import com.obnetia.synapse.DFEI.idlProcessOperation;
import com.obnetia.synapse.DFEI.idlProcessTemplate;
import com.obnetia.synapse.MSGS.Util;

import java.io.File;
import java.util.Vector;

public class BTemplate extends ComparableByGUID {
    private idlProcessTemplate template;
    private String path;

    public BTemplate(File file)  throws RuntimeException {
        path = file.getAbsolutePath();
        createIdlTemplate(file);
        setInputFileKinds();
    }

    public byte[] getGUID() {
        return template.ID;
    }

    public String getTemplatePath() {
        return path;
    }

    public idlProcessTemplate getIdlTemplate() {
        return template;
    }

    private void createIdlTemplate(File file)  throws RuntimeException {
        template = new idlProcessTemplate();
        template.icon = new byte[0];
        BJobTicket ticket = new BJobTicket();
        // If parsing fails, the constructor throws and no template is built.
        if (!ticket.parse(path)) {
            throw new RuntimeException(path+" is invalid XML file");
        }
        // Operations are read first, because setTemplateID moves the cursor and may save the file,
        // so closeJT comes last.
        setTemplateOperations(ticket);
        // For "Proof.jtt" the name is "Proof"; a file name without ".jtt" makes indexOf return -1
        // and substring throw.
        template.name = Util.StringToIdlWString(file.getName().substring(0, file.getName().indexOf(".jtt")));
        template.processTemplateParentGroupID = ProcessTemplateServer_impl.templatesGroup.ID;
        template.DFEPlugInString = Util.StringToIdlWString(file.getAbsolutePath());
        setTemplateID(ticket);
        ticket.closeJT();
    }

    public void setTemplateOperations(BJobTicket ticket)  throws RuntimeException {
        String[] steps = readStepsFromJT(ticket);
        Vector vector = new Vector();

        //only steps whose operation has an icon are kept
        for (int i = 0; i < steps.length; i++) {
            // Each kept operation carries its index in the full step list, not in the kept list:
            // steps A, B, C where B lacks an icon give (A,0) and (C,2).
            idlOperation operation = DFERegistry.getOperationByLogicName(steps[i]);
            if (operation.icon != null)
                vector.add(new idlProcessOperation(operation.operationId, (short) i));
        }
        template.operations = new idlProcessOperation[vector.size()];
        vector.toArray(template.operations);
    }

    private void setTemplateID(BJobTicket ticket) throws RuntimeException {
        byte[] bid;
        ticket.setToStep("JobTicketDescriptionAppl", 0);
        ticket.setToChild("PrmSet", "JobTicketDescriptionDialog", false);
        String guid = ticket.getAttrHandler().getText("TemplateGUID", false);
        String guidString = null;
        // An empty or blank TemplateGUID gets a fresh 12-byte GUID, which is saved into the file
        // at once.
        if (guid.trim().length() == 0) {
            byte[] b = ReportingServer.getGUIDgenerator().generate12byteGuid();
            guidString = ReportingServer.getGUIDgenerator().idlGuidToString(b);
            ticket.getAttrHandler().setText("TemplateGUID", guidString, false);
            ticket.save(path);
            bid = b;
        } else {
            bid = ReportingServer.getGUIDgenerator().stringGuidToBytes(guid);
        }
        boolean someTemplateWasRenamed = false;

        // This loops because a newly generated GUID may collide too; the file is saved only once,
        // after the final value is found.
        while (hasExistedGUID(bid)) {
            //the GUID is already taken by a registered template, so generate a new one
            System.out.println("someTemplateWasRenamed");
            byte[] b = ReportingServer.getGUIDgenerator().generate12byteGuid();
            bid = b;
            someTemplateWasRenamed = true;
        }


        if (someTemplateWasRenamed) {
            byte[] b = bid;
            guidString = ReportingServer.getGUIDgenerator().idlGuidToString(b);
            ticket.getAttrHandler().setText("TemplateGUID", guidString, false);
            ticket.save(path);
        }


        // The prefix plus the GUID must fit in 16 bytes or arraycopy throws; a 12-byte GUID leaves
        // room for a 4-byte prefix.
        byte[] id = new byte[16];
        System.arraycopy(ProcessTemplateServer_impl.ipbytes, 0, id, 0, ProcessTemplateServer_impl.ipbytes.length);
        System.arraycopy(bid, 0, id, ProcessTemplateServer_impl.ipbytes.length, bid.length);
        template.ID = id;

    }

    /**
     * Builds the same prefixed ID that setTemplateID stores, so collisions are checked against
     * full IDs; with no templates registered, any GUID counts as free.
     */
    private boolean hasExistedGUID(byte[] guid) {
        if (DFERegistry.getTemplates() == null)
            return false;
        byte[] id = new byte[16];
        System.arraycopy(ProcessTemplateServer_impl.ipbytes, 0, id, 0, ProcessTemplateServer_impl.ipbytes.length);
        System.arraycopy(guid, 0, id, ProcessTemplateServer_impl.ipbytes.length, guid.length);
        BTemplate temp = DFERegistry.getTemplate(id);
        if (temp!=null)
            return true;
        return false;
    }

    public static final String[] readStepsFromJT(BJobTicket ticket) {
        ticket.setToStep("JobTicketDescriptionAppl", 0);
        ticket.setToChild("PrmSet", "JobTicketDescriptionDialog", false);
        return ticket.getAttrHandler().getList("JobTicketStepsList", false);
    }

    private void setInputFileKinds() {
        // Reads the static BCenter set by the BrisqueDFEListeners constructor; before that it is
        // null and this call throws NullPointerException.
        template.inputFileKinds = DirectorTypesConverter.getDirectorInputFileKinds(BrisqueDFEListeners.bCenter.getActionTypes(), path);
    }
}
