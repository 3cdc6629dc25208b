/*
 * Combo box offering three fixed text-match modes, whose selected label is read back as a plain
 * string.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_utils;

import com.obnetia.brisque.common.ui.beans.BComboBox;

import javax.swing.DefaultComboBoxModel;

public class SearchCriteriaCB extends BComboBox
{
	public static final String[] SEARCH_CRITERIAS = {"Contains", "Starts with", "Ends with"};
	
	public SearchCriteriaCB()
	{
		setModel(new DefaultComboBoxModel<String>(SEARCH_CRITERIAS));
	}
	
	public String getSearchCriteria()
	{
		// The model is built from SEARCH_CRITERIAS, so the first entry, Contains, is selected
		// until the user picks another.
		return (String)getSelectedItem();
	}
}
