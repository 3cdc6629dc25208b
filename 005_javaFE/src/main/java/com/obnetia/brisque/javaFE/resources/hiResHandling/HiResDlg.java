/*
 * Plugs the high-resolution settings into the resource center. initResourceType loads the common
 * settings into a parameter object and fills a fixed-size panel from them, and save copies the
 * panel's values back into that object and stores them. initResourceType must run before
 * getResourceComponent or save, which otherwise return null or do nothing.
 */
package com.obnetia.brisque.javaFE.resources.hiResHandling;

import com.obnetia.brisque.javaFE.operations.HiResDlg.HiResPanel;
import com.obnetia.brisque.javaFE.operations.HiResDlg.HiResParams;
import com.obnetia.brisque.javaFE.resourceCenter.RCUtils;
import com.obnetia.brisque.javaFE.resourceCenter.ResourceTypeInterface;
import com.obnetia.brisque.javaFE.resources.fontsResource.RCGUIConstraints;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.border.EmptyBorder;

/**
 * HiRes Dialog as it integrated into Resource Center
 */
public class HiResDlg implements ResourceTypeInterface {

	HiResParams hiresParams;
	HiResPanel hiresPanel;
	
	public HiResDlg() {

	}

	public void initResourceType(RCUtils rcu) {
		hiresParams = new HiResParams(rcu);
		hiresParams.loadCommonHiRes();

		// Fixed 676x482 panel, with a 16-pixel empty margin on every side set just below.
		hiresPanel = new HiResPanel(new Dimension(676,482), RCGUIConstraints.BACIS_PANEL_COLOR ,15);
		hiresPanel.setBorder(new EmptyBorder(16,16,16,16));
		hiresPanel.setUtils(rcu);
		
		if (hiresPanel != null){
			hiresPanel.initWidgits(hiresParams);
		}
	}
	
	public JComponent getResourceComponent(){
		return hiresPanel;
	}

	public boolean save() {
		
		if (hiresPanel != null){
			hiresPanel.getValuesFromUI(hiresParams);
		}
		
		if (hiresParams != null){
			hiresParams.saveCommonHiRes();
		}
		return true;
	}
}
