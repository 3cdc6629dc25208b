/*
 * Applies a selected PaperSizeInfo to the current, outgoing and, if present, incoming value tables
 * under the PaperSizeResolverBuilder keys. Height and width are written only for sizes that
 * PaperSizeUtils does not report as custom, while the paper size name is always written.
 */
package com.obnetia.spire.jobprogrammingapp.Constraints;

import com.obnetia.spire.javabase.datasource.DataDocObjects.PaperSizeInfo;
import com.obnetia.spire.javabase.resourcesparserutils.PaperSizeUtils;

class OrnaPaperSizeAction extends ActionAbstract{
	
	protected void fixCurrentChanges(String shortKey, Pair data, String triggerNum) throws ConstrException
	{
		PaperSizeInfo paperSizeInfo= (PaperSizeInfo) data.value;
		
		Float paperHeight	= paperSizeInfo.getPaperHeight();
		Float paperWidth	= paperSizeInfo.getPaperWidth();
		String paper_Size 	= paperSizeInfo.getPaper_Size();
		boolean custom = false;
		
		PaperSizeUtils utils = PaperSizeUtils.getInstance();
		
		// Without a PaperSizeUtils instance the size counts as not custom, so height and width are
		// written.
		if (null != utils)
			custom = utils.isCustomSize( paper_Size);
		
		// Both dimensions must be present even for a custom size; otherwise ConstrException is
		// thrown and no table is changed.
		if (paperHeight != null && paperWidth != null)
		{
			if (!custom)
			{
				m_currentValues.put(PaperSizeResolverBuilder.HEIGHT_DECL, paperHeight); 
				m_currentValues.put(PaperSizeResolverBuilder.WIDTH_DECL, paperWidth);
			}
			m_currentValues.put(PaperSizeResolverBuilder.PAPER_SIZE_DECL, paper_Size);

			if (!custom)
			{
				m_changeValuesOut.put(PaperSizeResolverBuilder.HEIGHT_DECL, paperHeight); 
				m_changeValuesOut.put(PaperSizeResolverBuilder.WIDTH_DECL, paperWidth);
			}
			m_changeValuesOut.put(PaperSizeResolverBuilder.PAPER_SIZE_DECL, paper_Size);

			if (m_changeValuesIn != null)
			{
				if (!custom)
				{
					m_changeValuesIn.put(PaperSizeResolverBuilder.HEIGHT_DECL, paperHeight); 
					m_changeValuesIn.put(PaperSizeResolverBuilder.WIDTH_DECL, paperWidth);
				}
				m_changeValuesIn.put(PaperSizeResolverBuilder.PAPER_SIZE_DECL, paper_Size);
			}
		}
		else throw new ConstrException("PaperSizeAction error", triggerNum);
	}
}
