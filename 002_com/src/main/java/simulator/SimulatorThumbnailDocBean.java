package simulator;

import com.obnetia.spire.spireutils.docmanager.thumbnail.ThumbnailDocBean;

/**
 * The thumbnail doc bean of the job preview editor's test mode (JobEditorDoc.m_testMode): a
 * ThumbnailDocBean flagged as in test mode.
 */
public class SimulatorThumbnailDocBean extends ThumbnailDocBean
{
    private static SimulatorThumbnailDocBean instance = null;

    private SimulatorThumbnailDocBean()
    {
        super();
        // Test mode is set once, here. Every caller of getInstance shares this one flagged bean.
        setTestMode(true);
    }

    public static synchronized ThumbnailDocBean getInstance()
    {
        if (instance == null)
            instance = new SimulatorThumbnailDocBean();
        return instance;
    }
}
