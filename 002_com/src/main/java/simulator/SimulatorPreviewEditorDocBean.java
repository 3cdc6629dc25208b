package simulator;

import com.obnetia.spire.spireutils.docmanager.jobPreviewEditor.JobPreviewEditorDocBean;

/**
 * The preview editor doc bean of the job preview editor's test mode (JobEditorDoc.m_testMode):
 * a JobPreviewEditorDocBean of its own, apart from the one that DocManager hands out.
 */
public class SimulatorPreviewEditorDocBean extends JobPreviewEditorDocBean
{
    private static SimulatorPreviewEditorDocBean instance = null;

    private SimulatorPreviewEditorDocBean()
    {
        super();
    }

    /**
     * Synchronized so two first callers cannot each create a bean. The bean is made on first use
     * and the same one is returned from then on.
     */
    public static synchronized JobPreviewEditorDocBean getInstance()
    {
        if (instance == null)
            instance = new SimulatorPreviewEditorDocBean();
        return instance;
    }
}
