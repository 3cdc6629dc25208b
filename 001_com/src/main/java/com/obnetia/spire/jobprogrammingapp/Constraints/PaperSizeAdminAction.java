/*
 * Applies a selected PaperSizeInfo to the current, outgoing and, if present, incoming value tables
 * under the PaperSizeAdminResolverBuilder keys. It writes leading edge, height, width and paper
 * size name with no custom-size check.
 */
package com.obnetia.spire.jobprogrammingapp.Constraints;

import com.obnetia.spire.javabase.datasource.DataDocObjects.PaperSizeInfo;

class PaperSizeAdminAction extends ActionAbstract{
	
	protected void fixCurrentChanges(String shortKey, Pair data, String triggerNum) throws ConstrException
	{
		PaperSizeInfo paperSizeInfo= (PaperSizeInfo) data.value;
		Integer leadingEdge = paperSizeInfo.getLeadingEdge();
		Float paperHeight	= paperSizeInfo.getPaperHeight();
		Float paperWidth	= paperSizeInfo.getPaperWidth();
		String paper_Size 	= paperSizeInfo.getPaper_Size();
		
		// Only leading edge, height and width are checked here. The paper size name may still be
		// null, and then Hashtable.put throws NullPointerException.
		if (leadingEdge != null && paperHeight != null && paperWidth != null)
		{
			m_currentValues.put(PaperSizeAdminResolverBuilder.LEADING_EDGE_DECL, leadingEdge);
			m_currentValues.put(PaperSizeAdminResolverBuilder.HEIGHT_DECL, paperHeight); 
			m_currentValues.put(PaperSizeAdminResolverBuilder.WIDTH_DECL, paperWidth);
			m_currentValues.put(PaperSizeAdminResolverBuilder.PAPER_SIZE_DECL, paper_Size);
			m_changeValuesOut.put(PaperSizeAdminResolverBuilder.LEADING_EDGE_DECL, leadingEdge);
			m_changeValuesOut.put(PaperSizeAdminResolverBuilder.HEIGHT_DECL, paperHeight); 
			m_changeValuesOut.put(PaperSizeAdminResolverBuilder.WIDTH_DECL, paperWidth);
			m_changeValuesOut.put(PaperSizeAdminResolverBuilder.PAPER_SIZE_DECL, paper_Size);
			// The incoming table receives the same four entries only when it exists. A null
			// dimension skips all writes and throws ConstrException.
			if (m_changeValuesIn != null)
			{
				m_changeValuesIn.put(PaperSizeAdminResolverBuilder.LEADING_EDGE_DECL, leadingEdge);
				m_changeValuesIn.put(PaperSizeAdminResolverBuilder.HEIGHT_DECL, paperHeight); 
				m_changeValuesIn.put(PaperSizeAdminResolverBuilder.WIDTH_DECL, paperWidth);
				m_changeValuesIn.put(PaperSizeAdminResolverBuilder.PAPER_SIZE_DECL, paper_Size);
			}
		}
		else throw new ConstrException("PaperSizeAdminAction error", triggerNum);
	}
}
