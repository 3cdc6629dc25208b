package com.obnetia.pos.imposition.engine;

/**
 * A class that holds the spine info: whether the spine lies between rows or
 * columns, and the column or row before it.
 */
public class SpineInfo {  
	public SpineInfo(boolean betweenRows, int columnOrRowBefore) {
		m_isBetweenRows = betweenRows;
		m_columnOrRowBefore = columnOrRowBefore;
		// Both fields start equal; only the working copy is meant to change afterwards.
		m_tempColumnOrRowBefore = m_columnOrRowBefore;
	}
	
    /**
     * Specifies whether the spine is between the rows or columns.
     */
	public boolean m_isBetweenRows;
	
	/**
	 * Specifies the column or row before the spine.
	 */
	public int m_columnOrRowBefore;
	
	/**
	 * Working copy of m_columnOrRowBefore, initialised to the same value.
	 */
	public int m_tempColumnOrRowBefore;	
}
