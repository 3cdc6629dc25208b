package com.obnetia.spire.jobprogrammingapp.feature.igen;

import com.obnetia.brisque.common.ui.BTextFieldFilter;

/**
 * <p>Title: CopiesNum</p>
 * <p>Description: Feature allow setting the number of copies</p>
 */

public class CopiesNum extends com.obnetia.spire.jobprogrammingapp.feature.CopiesNum
{
	/**
	 * Constructor 
	 */
	public CopiesNum()
	{
		super();
		
		// max number of copies
		MAX_NUM = 999999;
		// create filter for text field 
		filter = new BTextFieldFilter('1', 1L, MAX_NUM);
		numCopiesSTextField.setDocument(filter);

		numCopiesSTextField.setToolTipText(m_resourceBundle.getString(
			"Min_1_Max_") + MAX_NUM);
	}
}
