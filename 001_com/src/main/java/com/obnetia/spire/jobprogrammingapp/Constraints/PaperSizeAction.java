/*
 * Applies a selected PaperSizeInfo to the current, outgoing and, if present, incoming value
 * tables. Leading edge and paper size name are always written, and height and width only when
 * PaperSizeUtils does not report the size as custom.
 */
package com.obnetia.spire.jobprogrammingapp.Constraints;

import com.obnetia.spire.javabase.datasource.DataDocObjects.PaperSizeInfo;
import com.obnetia.spire.javabase.resourcesparserutils.PaperSizeUtils;

class PaperSizeAction extends ActionAbstract{
	
	protected void fixCurrentChanges(String shortKey, Pair data, String triggerNum) throws ConstrException
	{
		PaperSizeInfo paperSizeInfo= (PaperSizeInfo) data.value;
		Integer leadingEdge = paperSizeInfo.getLeadingEdge();
		Float paperHeight	= paperSizeInfo.getPaperHeight();
		Float paperWidth	= paperSizeInfo.getPaperWidth();
		String paper_Size 	= paperSizeInfo.getPaper_Size();
		boolean custom = false;
		
		PaperSizeUtils utils = PaperSizeUtils.getInstance();
		
		// If PaperSizeUtils.getInstance returns null, custom stays false and the dimensions are
		// written.
		if (null != utils)
			custom = utils.isCustomSize( paper_Size);
		
		// Leading edge, height and width must all be present, even for a custom size whose
		// dimensions are not stored. If any of them is null, ConstrException is thrown before any
		// table changes.
		if (leadingEdge != null && paperHeight != null && paperWidth != null)
		{
			m_currentValues.put(PaperSizeResolverBuilder.LEADING_EDGE_DECL, leadingEdge);
			if (!custom)
			{
				m_currentValues.put(PaperSizeResolverBuilder.HEIGHT_DECL, paperHeight); 
				m_currentValues.put(PaperSizeResolverBuilder.WIDTH_DECL, paperWidth);
			}
			m_currentValues.put(PaperSizeResolverBuilder.PAPER_SIZE_DECL, paper_Size);
			m_changeValuesOut.put(PaperSizeResolverBuilder.LEADING_EDGE_DECL, leadingEdge);
			if (!custom)
			{
				m_changeValuesOut.put(PaperSizeResolverBuilder.HEIGHT_DECL, paperHeight); 
				m_changeValuesOut.put(PaperSizeResolverBuilder.WIDTH_DECL, paperWidth);
			}
			m_changeValuesOut.put(PaperSizeResolverBuilder.PAPER_SIZE_DECL, paper_Size);
			// The incoming table is optional, while the outgoing one is always written.
			if (m_changeValuesIn != null)
			{
				m_changeValuesIn.put(PaperSizeResolverBuilder.LEADING_EDGE_DECL, leadingEdge);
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
