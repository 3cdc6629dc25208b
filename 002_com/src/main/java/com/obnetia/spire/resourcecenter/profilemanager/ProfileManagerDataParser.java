/*
 * Gives the profile manager screens the profile, color and paper-set value lists held by the
 * shared ResourcesParser, and relays the parser's change notifications to one ProfileManagerBean.
 * The constructor subscribes the object to the parser. The getters query the parser by key on
 * every call. optionalValuesChanged pushes each changed list to the bean under the same key the
 * getter uses. Notifications are forwarded only after addUpdateListener has stored a bean, and
 * they are dropped after removeUpdateListener.
 */
package com.obnetia.spire.resourcecenter.profilemanager;

import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.resourcesparserutils.OptionalValuesChangedEvent;
import com.obnetia.spire.javabase.resourcesparserutils.OptionalValuesChangedListener;
import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;

import java.util.Hashtable;

public class ProfileManagerDataParser implements OptionalValuesChangedListener
{
    // Initialized at declaration so that the paperSets field initializer below can use it
    private ResourcesParser m_resourcesParser = ResourcesParser.getInstance () ;
    /**
     * Holds at most one receiver: a second addUpdateListener call replaces the first rather than
     * adding to it, and while this is null change events are ignored.
     */
    private ProfileManagerBean m_ProfileManagerBean = null ;

    /**
     * Subscription happens only when ResourcesParser.getInstance returned an object; otherwise
     * this instance never receives change events and every getter returns null.
     */
    public ProfileManagerDataParser ()
    {
        if (m_resourcesParser != null )
        {
            m_resourcesParser.addOptionalValuesChangedListener (this) ;
        }
    }

    /**
     * Nothing is cached here, so each call reflects the parser's current data for the key.
     */
    public ValueList getRGBProfiles ()
    {
        ValueList valueList = null ;

        if (m_resourcesParser != null)
        {
            valueList = m_resourcesParser.getOptionalValues("RGBProfiles") ;
        }

        return valueList ;
    }

    /**
     * The parser key is SourceCMYKEmulations, and optionalValuesChanged forwards changes to the
     * bean under that same key.
     */
    public ValueList getCMYKProfiles ()
    {
        ValueList valueList = null ;

        if (m_resourcesParser != null)
        {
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

    public ValueList getColors ()
    {
        ValueList valueList = null ;

        if (m_resourcesParser != null)
        {
            valueList = m_resourcesParser.getOptionalValues("Colors") ;
            // Writes a trace line to standard output on each call, telling whether the Colors list
            // was found.
            if (valueList == null)
            {
                System.out.println("getColors: valueList is null after m_resourcesParser.getOptionalValues call");
            }
            else
            {
                System.out.println("getColors: valueList is filled after m_resourcesParser.getOptionalValues call");
            }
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
     * Runs during construction, before the constructor body; like the getters it is null when
     * there is no parser instance.
     */
    ValueList paperSets = (m_resourcesParser != null) ? m_resourcesParser.getOptionalValues("PaperSets") : null ;

    public void optionalValuesChanged (OptionalValuesChangedEvent e)
    {

        // Without a registered bean the whole event is skipped, so lists changed before
        // addUpdateListener are only seen by calling the getters again.
        if ( m_ProfileManagerBean != null)
        {
            Hashtable changedData = e.getChangedData () ;

                   // Each key is checked separately and only keys present in the table reach the
                   // bean, in the fixed order CMYK emulations, RGB, destination, colors; the cast
                   // assumes every value stored under these keys is a ValueList.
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

                   vl = (ValueList) changedData.get("Colors") ;
                   if (vl != null )
                   {
                       m_ProfileManagerBean.update(vl, "Colors");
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
