/*
 * Turns a vector of output pages into a table of which versions appear on which page, for the
 * Overview tab. The constructor does all the work once: it collects the distinct version names in
 * first-seen order, then fills a boolean matrix with one row per version and one column per page.
 * Any failure sets the status to -1, and every getter then returns null or -1 instead of partial
 * data.
 */
package com.obnetia.brisque.javaFE.operations.versioning_dlg;

import java.util.Vector;

class VersionDetails_OverwievAdapter 
		implements VersionDetails_OverwievAdapterIF {
	
	/**
	 * 0 when the matrix was built; -1 for null or empty input, a gap in page indices, or no
	 * versions at all.
	 */
	private int m_status;
	private Vector m_versNames = new Vector();
	private boolean m_versMatrix[][] = null;
	/**
	 * Page index of column 0; column c holds page m_firstPageIndex + c, since the pages must be
	 * consecutive.
	 */
	private int m_firstPageIndex = -1;
	

	public VersionDetails_OverwievAdapter(Vector _allTheInput) {
		
		m_status = 0;
		Vector allPages = convertToPages(_allTheInput);
		if ((allPages == null) || (allPages.size() == 0)) {
			m_status = -1;
			return;
		}
		
		OneOutputPageDetail currPage = null;
		int currPageIndex = -1;
		int ii = 0, jj = 0;
		// go through all the pages and collect all the version names
		for (ii = 0; ii < allPages.size(); ii++) {
			currPage = (OneOutputPageDetail)allPages.get(ii);
			if (ii == 0) {
				m_firstPageIndex = currPage.m_pageIndex;
				currPageIndex = m_firstPageIndex;
			} else {
				// each next page must have +1 page index
				currPageIndex++;
				if (currPageIndex != currPage.m_pageIndex) {
					m_status = -1;
					return;
				}
			}
				
			Vector currVers = currPage.getVersions();
			for (jj = 0; jj < currVers.size(); jj++) {
				addUniqueVersion((String)currVers.get(jj));
			}
		}
		if (m_versNames.size() == 0) {
			m_status = -1;
			return;
		}
		
		// now we have a field of version
		m_versMatrix = new boolean[m_versNames.size()][allPages.size()];
		for (ii = 0; ii < m_versMatrix.length; ii++) {
			for (jj = 0; jj < m_versMatrix[ii].length; jj++) {
				m_versMatrix[ii][jj] = false;
			}
		}
		int versIndex = -1;
		for (ii = 0; ii < allPages.size(); ii++) {
			currPage = (OneOutputPageDetail) allPages.get(ii);
			Vector currVers = currPage.getVersions();
			for (jj = 0; jj < currVers.size(); jj++) {
				versIndex = getVersionIndex((String)currVers.get(jj));
				if (versIndex > -1) {
					m_versMatrix[versIndex][ii] = true;
				}
			}
		}
	}
	

	// ==================== 
	// Implementation of VersionDetails_OverwievAdapterIF interface 
	// 
	public int getStatus() {
		return (m_status);
	}

	public Vector getVersionNames() {
		return ((m_status == 0) ? m_versNames : null);
	}

	public boolean[][] getVersionsMatrix() {
		return ((m_status == 0) ? m_versMatrix : null);
	}

	public int getFirstPageIndex() {
		return ((m_status == 0) ? m_firstPageIndex : -1);
	}
	
	
	// ==================
	// Services
	// ==================
	private void addUniqueVersion(String versName) {
		// Linear search keeps names unique and in first-seen order, which fixes the row order of
		// the matrix.
		if (!m_versNames.contains(versName)) {
			m_versNames.add(versName);
		}
	}

	private int getVersionIndex(String versName) {
		return m_versNames.indexOf(versName);
	}

	/**
	 * Only a single-element vector holding a OneOutputJobDetail is expanded into page details; any
	 * other input is returned unchanged and is expected to hold OneOutputPageDetail items. A
	 * failed conversion returns null, which the constructor turns into status -1.
	 */
	private Vector convertToPages(Vector _allInput) {
		// we can go only with a too nested structure only if we have the only input object
		if ((_allInput != null) && (_allInput.size() == 1)) {
			// check whether we have the lists of pages as an input
			if (!(_allInput.get(0) instanceof OneOutputJobDetail)) {
				return (_allInput);
			}
			OutputPagesCollection outPages = new OutputPagesCollection(((OneOutputJobDetail)_allInput.get(0)).m_versNam.getConnector());
			boolean res = OutputVersDetailUtils.convertToPageDetail((OutputVersDetail)_allInput.get(0), outPages);
			return ((res == true) ? outPages.m_allPages : null);
		}
		return (_allInput);
	}

	
	
}
