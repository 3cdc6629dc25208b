package com.obnetia.spire.jobprevieweditor.editor;

import com.obnetia.spire.javabase.datasource.DataDocObjects.PageInfo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The pages that a drag of the job editor carries, in their order.
 */
public class PageInfoArrayWrapper implements Serializable {

	private ArrayList pages = new ArrayList();

	public PageInfoArrayWrapper(PageInfo[] pages) {
		// A null array gives an empty list. The order of the pages is kept.
		for (int i = 0; pages != null && i < pages.length; i++) {
			this.pages.add(pages[i]);
		}
	}

	/**
	 * Returns the list itself, so changes to it change the wrapper.
	 */
	public ArrayList getPages() {
		return pages;
	}
}
