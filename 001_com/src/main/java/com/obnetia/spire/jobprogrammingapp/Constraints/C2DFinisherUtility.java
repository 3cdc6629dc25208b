/*
 * Supplies shared finisher settings for the finisher module and tray actions. A static initializer
 * loads the ResourcesParser singleton and five widget-value tables when the class is first used.
 * handleFinisherTrayChanged then writes tray-dependent offset, staple, punch and fold values into
 * whichever change table it is given. getResourcesParser exposes the parser, which stays null if
 * loading failed.
 */
package com.obnetia.spire.jobprogrammingapp.Constraints;

import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;

import java.util.Hashtable;

/*
 * Application: Job Programming
 * Program file: C2DFinisherUtility.java
 * Class file:   C2DFinisherUtility
 */
public class C2DFinisherUtility
{
    //Finisher resources
    protected static ResourcesParser m_ResourcesParser;

    /**
     * Job ticket keys written into the change tables; the widget tables are also looked up by
     * several of these names.
     */
    protected final static String FINISHER_TRAY = "FinisherTray";
    protected final static String FINISHER_MODULE = "Finisher";
    protected final static String FINISHER_OFFSET = "FinisherOffset";
    protected final static String STAPLE = "Staple";
    protected final static String GEN_STAPLE_POSITION = "GenStaplePosition";
    protected final static String GEN_PUNCH_POSITION = "GenPunchPosition";
    protected final static String GEN_FOLD_TYPE = "GenFoldType";

    /**
     * Tray names compared against the tray value in handleFinisherTrayChanged.
     */
    protected final static String SCT = "SCT";
    protected final static String OCT = "OCT";
    protected final static String TOP_TRAY = "Top";
    protected final static String STACKER = "Stacker";
    protected final static String PRODUCTION = "Production";
    protected final static String BOOKLET_MAKER = "Booklet";
    protected final static String TRIFOLD = "TriFold";

    /**
     * Each table maps a widget value name such as "NoOffset" to the value stored in the job
     * ticket; all five are filled once, in the static block.
     */
    protected static Hashtable m_offsetWidgets;
    protected static Hashtable m_stapleWidgets;
    protected static Hashtable m_foldWidgets;
    protected static Hashtable m_staplePositionWidgets;
    protected static Hashtable m_punchPositionWidgets;

    /**
     * Runs once when the class loads, before any static method can use the tables.
     */
    static
    {
        m_ResourcesParser = null;
        try
        {
            // If this or a later lookup throws, the exception is only printed, so any table not
            // yet assigned stays null.
            m_ResourcesParser = ResourcesParser.getInstance();
            m_stapleWidgets = m_ResourcesParser.getWidgetsValues(STAPLE);
            m_foldWidgets = m_ResourcesParser.getWidgetsValues(GEN_FOLD_TYPE);
            m_offsetWidgets = m_ResourcesParser.getWidgetsValues(FINISHER_OFFSET);
            m_staplePositionWidgets = m_ResourcesParser.getWidgetsValues(GEN_STAPLE_POSITION);
            m_punchPositionWidgets = m_ResourcesParser.getWidgetsValues(GEN_PUNCH_POSITION);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
    * handles the finisher tray changed.
    */
    protected static void handleFinisherTrayChanged(Hashtable m_changeValues, String finisherTray)
    {
        // Any exception, including a missing table, is printed and swallowed, so the caller
        // continues and the table may be only partly updated.
        try
        {
            // A null tray leaves the table untouched; otherwise every tray first gets the five
            // "none" defaults, and later branches override only what differs.
            if (finisherTray != null)
            {
                //now set the values for this finisher according to the selected finisher tray.
                m_changeValues.put(FINISHER_OFFSET, m_offsetWidgets.get("NoOffset"));
                // For example, "TriFold" ends with no offset, no staple, no staple or punch
                // position and the three-fold type, while "OCT" and "Top" keep the defaults but
                // get "SetOffset".
                m_changeValues.put(STAPLE, m_stapleWidgets.get("NoStaple"));
                m_changeValues.put(GEN_STAPLE_POSITION, m_staplePositionWidgets.get("GenStaplePositionNone"));
                m_changeValues.put(GEN_PUNCH_POSITION, m_punchPositionWidgets.get("GenPunchPositionNone"));
                m_changeValues.put(GEN_FOLD_TYPE, m_foldWidgets.get("GenFoldTypeNone"));
                //only apply these values.
                if (finisherTray.equals(OCT))
                {
                    //cannot do any stapling here...
                    m_changeValues.put(FINISHER_OFFSET, m_offsetWidgets.get("SetOffset"));
                }
                else if (finisherTray.equals(TOP_TRAY))
                {
                    //cannot do any stapling here...
                    m_changeValues.put(FINISHER_OFFSET, m_offsetWidgets.get("SetOffset"));
                }
                else if (finisherTray.equals(STACKER))
                {
                    //nothing more to set
                }
                else if (finisherTray.equals(BOOKLET_MAKER))
                {
                    //nothing more to set
                }
                else if (finisherTray.equals(TRIFOLD))
                {
                    //set 3 fold folding parameter only
                    m_changeValues.put(GEN_FOLD_TYPE, m_foldWidgets.get("GenFoldType3Foldin"));
                }
            }
        }
        catch (Exception e)
        {
            // Stack trace only; nothing is reported back to the caller.
            e.printStackTrace();
        }
    }

    /**
     * Callers check this for null before reading optional values.
     */
    protected static ResourcesParser getResourcesParser()
    {
        return m_ResourcesParser;
    }

}
