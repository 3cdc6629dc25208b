/*
 * Event carrying the list of modified imposition templates; the same list is both the event source
 * and what getModifiedImpositionTemplates returns.
 */
package com.obnetia.spire.spireutils.docmanager.resourceCenterUtils.event;

import java.util.ArrayList;
import java.util.EventObject;

// The event supplies information of the modified Imposition Templates
public class ImpositionTemplateModifiedEvent extends EventObject
{
	private ArrayList m_ImpTemplateInfos = null;
    
	public ImpositionTemplateModifiedEvent(ArrayList impTemplateInfos)
	{
        // EventObject rejects a null source, so the list must not be null.
        super(impTemplateInfos);
		m_ImpTemplateInfos = impTemplateInfos;
    }

	public ArrayList getModifiedImpositionTemplates()
	{
        return m_ImpTemplateInfos;
    }
	
}
