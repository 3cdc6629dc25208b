package com.obnetia.brisque.common.ui.tabbedpane;

import com.obnetia.brisque.common.util.BasicBeanInfo;

/* Bean info for the tabbed pane. */

class BTabbedPaneBeanInfo extends BasicBeanInfo {
	
	/** Constructs a BTabbedPaneBeanInfo instance. */

	public BTabbedPaneBeanInfo() {
	}

}
