package com.obnetia.brisque.common.util;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;
import com.obnetia.brisque.javaFE.wfp.shared.WfpUpdateProperties;

import java.util.Arrays;

/**
 * This class is a command to change the template's owner.
 *
 */
public final class BCmdChangeTemplateOwner implements ExecutionInterface {
    private String[] m_templates;
    private String m_owner;
    private Boolean[] m_templatesExisted;
    private boolean m_isCompleted = false;

    /**
     * logs
     */
    private static transient BLog s_ClassLog;

    /**
     * Job-ticket fields names.
     */
    private static final String JT_DESC_APPL = "JobTicketDescriptionAppl"; //-- DO NOT TRANSLATE --
    private static final String JT_DESC_DIALOG =
        "JobTicketDescriptionDialog"; //-- DO NOT TRANSLATE --
    private static final String JT_USER_NAME = "UserName"; //-- DO NOT TRANSLATE --

    /**
     * Constructor.
     *
     * @param templates a list of the templates we want to change ownership to.
     * @param newOwner the new owner to set.
     * @param existed for each template, whether the template already exists in brisque
     *                              (if false, we know it's a new template)
     */
    public BCmdChangeTemplateOwner(String[] templates, String newOwner,
                                   Boolean[] existed) {
        m_templates = templates;
        m_owner = newOwner;
        m_templatesExisted = existed;

        // A null template list becomes empty. A null existed array means every template is treated
        // as existing, so each fires templateModified.
        if (m_templates == null)
            m_templates = new String[0];
        if (m_templatesExisted == null) {
            m_templatesExisted = new Boolean[m_templates.length];
            Arrays.fill(m_templatesExisted, Boolean.TRUE);
        }
    }

    public BCmdChangeTemplateOwner(String[] templates, String newOwner) {
        this(templates, newOwner, null);
    }
    
    public BCmdChangeTemplateOwner(String template, String newOwner) {
        // A null template still yields a one-element array, which reaches bJT.parse.
        this(new String[] {template}, newOwner, null);
    }

    /**
     * Changes the given templates' owner.
     *
     * @see com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface#execute()
     */
    public void execute() throws Exception {
        // Starts true and ANDs each result. With no templates or a null owner it reports success
        // without changing anything.
        m_isCompleted = true;
        if (m_templates != null && m_owner != null && m_templates.length > 0) {

            BJobTicket bJT = new BJobTicket();
            for (int i=0; i<m_templates.length; i++) {
                // existed must be at least as long as templates. The non-short-circuit &= attempts
                // every template even after one fails.
                m_isCompleted &= changeOwner(bJT, m_templates[i], m_templatesExisted[i]);
            }
        }
    }

    /**
     * Sets the owner for the given template to {@link m_owner}.
     * Also updates the log file and fires an event to the workflow-pallete
     *
     * @param bJT the bJT to use for updating the template
     * @param template the name of the template to update
     * @param existed whether the template already exists in brisque
     *                              (if false, we know it's a new template)
     * @return whether the template's owner was changed successfully
     */
    private boolean changeOwner(BJobTicket bJT, String template, Boolean existed) {

        boolean rv = false;
        try {

            // All three steps must succeed, otherwise nothing is saved and the template counts as
            // failed.
            if (bJT.parse(template) &&
                bJT.setToStep(JT_DESC_APPL, 0) &&
                bJT.setToChild("PrmSet"/*-- DO NOT TRANSLATE --*/, JT_DESC_DIALOG, true)) {
                JTAttrHandler handler = bJT.getAttrHandler();

                // The old owner is read before it is overwritten, so it can be logged.
                String oldName = handler.getText(JT_USER_NAME, false);
                handler.setText(JT_USER_NAME, m_owner, true);

                bJT.save(template);
                log(oldName, template);

                // notify the workflow-pallete
                String eType = existed.booleanValue() ? "templateModified"/*-- DO NOT TRANSLATE --*/ :
                                         "templateCreated"/*-- DO NOT TRANSLATE --*/;
                // The event is fired only after the save and the log entry.
                WfpUpdateProperties.fireWorkflowPaletteEvent(eType, null, template);

                rv = true;
            }
            bJT.closeJT();

        } catch (Throwable t) {
            t.printStackTrace();
        }

        if (!rv) {
            if (s_ClassLog == null)
                s_ClassLog = new BLog(this.getClass().getName());
            s_ClassLog.error("failed to change owner for template " + template);
        }

        return rv;
    }


    /**
     * * Updates the log file with the details of the change which just happend.
     *
     * @param oldName
     * @param templateName
     */
    private void log(String oldName, String templateName) {

        if (s_ClassLog == null)
            s_ClassLog = new BLog(this.getClass().getName());
        s_ClassLog.info("template " + templateName + " changed owner from " + oldName +
                        " to " + m_owner);
    }

    /**
     * Returns whether the command executed successfully.
     * @return whether the command executed successfully.
     */
    public boolean isCompleted() {
        return m_isCompleted;
    }

}
