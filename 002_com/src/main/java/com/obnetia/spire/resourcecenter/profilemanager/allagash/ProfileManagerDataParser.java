/*
 * Gives the allagash profile screens the RGB, CMYK emulation, destination and paper-set value
 * lists from the shared ResourcesParser, and relays the parser's change notifications to one
 * ProfileManagerBean. The constructor subscribes the object to the parser, and the getters query
 * it by key on every call. optionalValuesChanged forwards changed lists for three of those keys to
 * the bean; paper-set changes are not forwarded.
 */
package com.obnetia.spire.resourcecenter.profilemanager.allagash;

import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.resourcesparserutils.OptionalValuesChangedEvent;
import com.obnetia.spire.javabase.resourcesparserutils.OptionalValuesChangedListener;
import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;
import com.obnetia.spire.resourcecenter.profilemanager.ProfileManagerBean;

import java.util.Hashtable;

public class ProfileManagerDataParser implements OptionalValuesChangedListener
{
    // Initialized at declaration so that the paperSets field initializer below can use it
    private ResourcesParser m_resourcesParser = ResourcesParser.getInstance () ;
    /**
     * One receiver at a time: addUpdateListener overwrites it, removeUpdateListener clears it, and
     * while it is null change events are ignored.
     */
    private ProfileManagerBean m_ProfileManagerBean = null ;

    /**
     * When getInstance returned null there is no subscription and all four getters return null.
     */
    public ProfileManagerDataParser ()
    {
        if (m_resourcesParser != null )
        {
            m_resourcesParser.addOptionalValuesChangedListener (this) ;
        }
    }   

    public ValueList getRGBProfiles ()
    {
        ValueList valueList = null ;

        if (m_resourcesParser != null)
        {
            valueList = m_resourcesParser.getOptionalValues("RGBProfiles") ;
        }

        return valueList ;
    }

    public ValueList getCMYKProfiles ()
    {
        ValueList valueList = null ;

        if (m_resourcesParser != null)
        {
            // The parser key is SourceCMYKEmulations; change events for that key reach the bean
            // under the same name.
            valueList = m_resourcesParser.getOptionalValues("SourceCMYKEmulations") ;
        }

        return valueList ;
    }

    public ValueList getDestinationProfiles ()
    {
        ValueList valueList = null ;

        if (m_resourcesParser != null)
        {
            valueList = m_resourcesParser.getOptionalValues("DestinationProfiles") ;
        }

        return valueList ;
    }

    public ValueList getPaperSets ()
    {
        ValueList valueList = null ;

        if (m_resourcesParser != null)
        {
            valueList = m_resourcesParser.getOptionalValues("PaperSets") ;
        }

        return valueList ;
    }   

    /**
     * Evaluated before the constructor body; like the getters it is null when there is no parser
     * instance.
     */
    ValueList paperSets = (m_resourcesParser != null) ? m_resourcesParser.getOptionalValues("PaperSets") : null ;

    public void optionalValuesChanged (OptionalValuesChangedEvent e)
    {
        // Events arriving before a bean is registered are dropped entirely, not queued.
        if ( m_ProfileManagerBean != null)
        {

            Hashtable changedData = e.getChangedData () ;

                   // Keys absent from the changed-data table are skipped, so one event leads to
                   // between zero and three update calls. A value of another type under these keys
                   // would fail the cast.
                   ValueList vl = (ValueList) changedData.get("SourceCMYKEmulations") ;
                   if (vl != null )
                   {
                       m_ProfileManagerBean.update(vl, "SourceCMYKEmulations") ;
                   }

                   vl = (ValueList) changedData.get("RGBProfiles") ;
                   if (vl != null )
                   {
                       m_ProfileManagerBean.update(vl, "RGBProfiles");
                   }

                   vl = (ValueList) changedData.get("DestinationProfiles") ;
                   if (vl != null )
                   {
                       m_ProfileManagerBean.update(vl, "DestinationProfiles");
                   }
        }
    }

    public void addUpdateListener (ProfileManagerBean profileManagerBean)
    {
        m_ProfileManagerBean = profileManagerBean ;
    }

    public void removeUpdateListener ()
    {
        m_ProfileManagerBean = null ;
    }
}
