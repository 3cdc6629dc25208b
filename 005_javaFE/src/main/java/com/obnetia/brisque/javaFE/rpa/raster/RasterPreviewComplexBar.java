/*
 * Drives the raster preview's status-bar controls: a combo of element names (pages, or layout
 * names for imposition jobs) and a display-mode combo offering "CT & LW", "LW only" and "CT only".
 * User selections reach every registered ComplexBarListener as a RasterComplexBarEvent through
 * fireStateChanged, and each fire ends with enableButtons. showElementsList must run before
 * removeListeners, setElementsSelectedIndex, showElementsAsRunList or fillElementsList, because
 * they use elementsCB directly. Likewise, showPageConstruction must run before setDisplayMode and
 * removePageConstruction.
 */
package com.obnetia.brisque.javaFE.rpa.raster;

import com.obnetia.brisque.common.preview.previewData.ElementData;
import com.obnetia.brisque.common.preview.previewData.JobData;
import com.obnetia.brisque.common.preview.previewData.LayoutData;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.javaFE.rpa.ComplexBarListener;
import com.obnetia.brisque.javaFE.rpa.PreviewComplexBar;
import com.obnetia.brisque.javaFE.rpa.PreviewPlugIn;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.TreeMap;

/**
 * RasterPreviewComplexBar.java
 */
public class RasterPreviewComplexBar extends PreviewComplexBar {

	/**
	 * Created by showElementsList and null until then.
	 */
	private BComboBox elementsCB=null;
	/**
	 * Created, or replaced, by showPageConstruction; combo indices 0, 1 and 2 stand for display
	 * modes 1, 2 and 3.
	 */
	private BComboBox displayModeCB=null;
	
	/**
	 * Constructor
	 * @param plugIn PlugIn of proecess
	 */
	public RasterPreviewComplexBar(PreviewPlugIn plugIn) {
		super(plugIn);
	}
	/*
	 ***************************************************
	 * 		Used from inside Preview
	 ***************************************************
	 */
	public void enableFitSelection() {
		// Enables the item at index 1 of the inherited zoomOptions list.
		zoomOptions.setItemEnabled(1, true);
	}
	/*
	 ***************************************************
	 * 		Used from PreviewPlugIn
	 ***************************************************
	 */	
	public void removeListeners() {
		// Drops every action listener, including the one added in showElementsList, so later
		// selection changes fire no events.
		ActionListener[] actL=elementsCB.getActionListeners();
		
		for (int i=0; i<actL.length; i++) {
			elementsCB.removeActionListener(actL[i]);
		}
		
		if (displayModeCB!=null) {
			actL=displayModeCB.getActionListeners();
			for (int i=0; i<actL.length; i++) {
				displayModeCB.removeActionListener(actL[i]);
			}
		}		
	}
	
	/**
	 * Set current selected index in list
	 *
	 */
	public void setElementsSelectedIndex(int index) {

		// Indexes out of range are ignored: -1, or any value at or beyond the item count, leaves
		// the selection unchanged.
		if (index>=0 && index<elementsCB.getItemCount()) {
			System.out.println("RasterPreviewComplexBar - setElementsSelectedIndex = "+ index);
			elementsCB.setSelectedIndex(index);
			enableButtons();			
		}		
	}
	public void setDisplayMode(int mode) {
		// For example, mode 3 becomes index 2, which is "CT only".
		mode=mode-1; //Our modes are 1 based and the combo box is 0 based
		if (mode >=0 && mode < displayModeCB.getItemCount()) {
			displayModeCB.setSelectedIndex(mode);			
		}		
	}	
	/**
	 * Reset combo box according to current element
	 *
	 * @param el Current page/layout in tree (can be null)
	 */	
	public void setCurrentElement(ElementData el) {
		if (el!=null && displayModeCB!=null) {
			// Listeners are detached while the selection is set so this programmatic change fires
			// no "Page Construction" event; they are re-added in the same order below.
			ActionListener[] actL=displayModeCB.getActionListeners();
			for (int i=0; i<actL.length; i++) {
				displayModeCB.removeActionListener(actL[i]);
			}
			// Worked cases: CT 0 and LW 5 gives a disabled combo on index 1; CT 4 and LW 0 gives
			// index 2; both 0 also gives index 2; both non-zero gives an enabled combo on index 0.
			if ((el.getNumCtFiles()==0 || el.getNumLwFiles()==0)) {
				displayModeCB.setEnabled(false);
				if (el.getNumLwFiles()!=0) { //only LW
					displayModeCB.setSelectedIndex(1);						
				}
				else { //Only CT
					displayModeCB.setSelectedIndex(2);
				}
			}
			else {
				displayModeCB.setEnabled(true);
				displayModeCB.setSelectedIndex(0);						
			}
			for (int i=0; i<actL.length; i++) {
				displayModeCB.addActionListener(actL[i]);
			}			
		}				
	}	
	
	public void showElementsList(JobData jobData) {
		
		elementsCB=new BComboBox();
		fillElementsList(jobData);			
		add(elementsCB);
		
		elementsCB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Page numbers are 1-based, so an event fires only when the selection differs from
				// the current page. The resync in fireStateChanged therefore does not trigger
				// itself again.
				if (elementsCB.getSelectedIndex()>=0 && plg.getCurrentPageNumber()-1!=elementsCB.getSelectedIndex()) {
					System.out.println("RasterPreviewComplexBar - actionPerformed sel = " + elementsCB.getSelectedIndex());
					fireStateChanged("Element list",(String)elementsCB.getSelectedItem(),elementsCB.getSelectedIndex());
				}
			}
		});		
		
	}
	
	/* Fill in ALL pages under all layouts, ordered by their run list number.
	 *
	 */	
	public void showElementsAsRunList(JobData jobData) {
		
		// For non-imposition jobs the list is only cleared, and stays empty.
		elementsCB.removeAllItems();		
		if (jobData.isImposition()) {
			TreeMap pages=new TreeMap();
			for (int i=0; i<jobData.getNumLayouts(); i++) {
				LayoutData la= jobData.layoutAt(i);
				for (int qq=0; qq<la.getNumElements(); qq++) {
					ElementData pa = la.elementAt(qq);
					if (pa.getType() == 3) { //page
						// The TreeMap sorts pages by ascending run list number; if two pages share
						// a number, the one put last replaces the other.
						pages.put(new Integer(pa.getRunListNumber()), pa);
					}
				}
			}
			// values() returns the pages in key order, which is the run list order.
			ElementData [] pArr =(ElementData []) pages.values().toArray(new ElementData[0]);
			for (int i =0; i< pArr.length; i++) {
				elementsCB.addItem(pArr[i].getName());
			}			
		}		
		
	}
	/*
	 ***************************************************
	 * 		Used from inside this class
	 ***************************************************
	 */		
	/**
	 * Re-fill the elements list (page names) from the jobData
	 *
	 * @param jobData input data
	 */
	public void fillElementsList(JobData jobData) {
		elementsCB.removeAllItems();
		String name;
		if (jobData.isImposition()) {
			for (int i=0; i<jobData.getNumLayouts(); i++) {
				name=jobData.layoutAt(i).getName();
				//Removing extension
				if (name.lastIndexOf('.')>0) {
					name=name.substring(0,name.lastIndexOf('.'));
				}	
				//If the name carries a -S..-W.. suffix, keep only the part
				//starting at the last "S"
				if (name.indexOf("-S")>0 && name.indexOf("-W")>0) {
					// Example: "Job-S2-W1.pdf" loses its extension to become "Job-S2-W1"; the last
					// "-S" is at index 3, so the name becomes "S2-W1".
					name=name.substring(name.lastIndexOf("-S")+1,name.length());
				}
				elementsCB.addItem(name);
			}
		}
		else {
			// Without imposition, only the pages (type 3) of the current layout are listed.
			LayoutData la=jobData.getCurrLayout();
			for (int i=0; i<la.getNumElements(); i++) {
				ElementData pa = la.elementAt(i);
				if (pa.getType() == 3) { //page
					elementsCB.addItem(pa.getName());
				}
			}	
		}
	}
	/*
	 ***************************************************
	 * 		Used from RasterPreview and derived classes
	 ***************************************************
	 */
	public void removePageConstruction() {
		remove(displayModeCB);
	}
	public void showPageConstruction(ElementData el) {
		
		String [] dispModes = {"CT & LW", "LW only", "CT only"};
		
		// The old combo is removed before a new one replaces it, so only one display-mode combo is
		// ever on the bar.
		if (displayModeCB!=null) {
			remove(displayModeCB);
		}
		displayModeCB=new BComboBox(dispModes);
		add(displayModeCB);
		
		// The initial state is set before the listener is attached, so it fires no event.
		setCurrentElement(el);

		displayModeCB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Adding 1 converts the 0-based index back to the 1-based mode, the reverse of
				// setDisplayMode.
				fireStateChanged("Page Construction", (String)displayModeCB.getSelectedItem(),
									displayModeCB.getSelectedIndex()+1);
			}
		});		
	}
	
	/*
	 ***************************************************
	 * 		Listeners stuff
	 ***************************************************
	 */
	protected void fireStateChanged(String changedObject, String choosenOption) {
		if(listeners.size() > 0) {
			// -1 marks an event that carries no selected index.
			RasterComplexBarEvent event = new RasterComplexBarEvent(this,changedObject, choosenOption,-1);
			for(int i=0; i < listeners.size(); i++) {
				((ComplexBarListener) listeners.elementAt(i)).actionPerformed(event);
			}
			if (elementsCB!=null) {
				//Set elements list again according to page number bound in document
				elementsCB.setSelectedIndex(plg.getCurrentPageNumber()-1);
			}
		}
		// Runs even when no listener is registered.
		enableButtons();
	}
	
	protected void fireStateChanged(String changedObject, String choosenOption,int selectedIndex) {
		if(listeners.size() > 0) {
			RasterComplexBarEvent event =new RasterComplexBarEvent(this, changedObject, choosenOption,selectedIndex);
			for(int i=0; i < listeners.size(); i++) {
				((ComplexBarListener) listeners.elementAt(i)).actionPerformed(event);
			}
		}
		enableButtons();
	}
}
