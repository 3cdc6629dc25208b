/*
 * Wraps one inner page panel, chosen by whether the job is an imposition job, and forwards most
 * calls to it. Calls that only the imposition panel or the mark panel supports are guarded by an
 * instanceof check. On the other kind of panel they do nothing or return null. Listeners
 * registered here are registered on the inner panel. A main method builds a three-layout test job
 * and shows the panel in a frame.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel;

import com.obnetia.brisque.common.preview.previewData.JobData;
import com.obnetia.brisque.common.preview.previewData.LayoutData;
import com.obnetia.brisque.common.preview.previewData.PageData;
import com.obnetia.brisque.javaFE.appclient.BCenter;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

public class PageTabPanel extends JPanel {
	/**
	 * These values are handed unchanged to the inner panel through jbInit, and their meaning is
	 * decided there.
	 */
	public static final int VIEW = 1;
	public static final int EDIT = 2;
	public static final int LIST = 0;
	public static final int TREE = 1;
	public static final int SIMPLE = 0;
	public static final int WITH_ICON = 1;
	public static final int WITH_ICON_AND_RUN_LIST = 2;
	
	/**
	 * Set once in jbInit and never replaced; every delegating method assumes it is non-null.
	 */
	BasicPagePanel pagePanel = null;
	
	public PageTabPanel	(JobData jobData, BCenter bApp, int pageTabType, int view, int tree) {
		// If jbInit throws, the exception is only printed. setBCenter is skipped and pagePanel may
		// stay null, so later delegating calls would throw NullPointerException.
		try {
			jbInit(jobData, pageTabType, view, tree);
			pagePanel.setBCenter(bApp);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public JPopupMenu getPopUpMenu() {
		return pagePanel.getPopUpMenu();
	}

	public String[] getLayoutMenuItems() {
		// Returns null, not an empty array, when the inner panel is not an ImpositionPanel, so
		// callers must check.
		if (pagePanel instanceof ImpositionPanel)
			return ((ImpositionPanel)pagePanel).getLayoutMenuItems();
		else return null;
	}

	public String[] getPageMenuItems() {
		// Same null rule as getLayoutMenuItems.
		if (pagePanel instanceof ImpositionPanel)
			return ((ImpositionPanel)pagePanel).getPageMenuItems();
		else return null;
	}

	public int  getCurrLayoutIndex() {
		return pagePanel.getCurrLayoutIndex();
	}
	
	public int  getCurrPageIndex() {
		return pagePanel.getCurrPageIndex();
	}
	
	public void setCurrentSelectedIndex(int pageIndex) {
		pagePanel.setCurrentSelectedIndex(pageIndex);
	}

	public void setCurrentSelectedPageInLayout(int pageIndex) {
		pagePanel.setCurrentSelectedPageInLayout(pageIndex);
	}

	public void deselectPagesInLayout(int layoutIndex) {
		pagePanel.deselectPagesInLayout(layoutIndex);
	}
	
	public void addChangePageTabListener(PageTabEventListener chL) {
		pagePanel.addChangePageTabListener(chL);
	}	
	
	public void removeChangePageTabListener(PageTabEventListener chL) {
		pagePanel.removeChangePageTabListener(chL);
	}
	
	public void removeListeners() {
		pagePanel.removeListeners();
	}
	
	public boolean isMyActionType(String actionCommand) {
		// Exact, case-sensitive match against thirteen fixed command labels. A null command throws
		// NullPointerException, and every call prints the command and the result to standard
		// output.
		boolean res = actionCommand.equals("Add") || actionCommand.equals("Replace") || actionCommand.equals("Remove") || 
			actionCommand.equals("Delete Position") || actionCommand.equals("Place Blank") || actionCommand.equals("Replace Blank") ||
			actionCommand.equals("Add From Unassign") ||actionCommand.equals("Replace From Unassign") ||
			actionCommand.equals("Add To Unassign") || actionCommand.equals("Add From Browser") || actionCommand.equals("Add Mark(s)") || 
				actionCommand.equals("Replace Mark(s)") || actionCommand.equals("Merge Layout");
		System.out.println(actionCommand + "   " + res );
		return res;
	}
	
	public void buildTree() {
		pagePanel.buildTree();
	}
	
	public void changeView(Vector viewParams) {
		pagePanel.changeView(viewParams);
	}
	
	public void setBoundDirection(boolean boundDirection) {
		pagePanel.setBoundDirection(boundDirection);
	}
	
	public Vector getAllUnassignElems() {
		return pagePanel.getAllUnassignElems();
	}
	
	public Vector getSelectedUnassignElems() {
		return pagePanel.getSelectedUnassignElems();
	}
	
	public Vector getAllSelectedElems() {
		return pagePanel.getAllSelectedElems();
	}
	
	public void removeSelectedUnassignElems() {
	 	pagePanel.removeSelectedUnassignElems();
	}
	
	public void addPages() {
		pagePanel.addPages();
	}
	
	public void replacePages() {
		pagePanel.replacePages();
	}
	
	public void addBlank() {
		pagePanel.addBlank();
	}
	
	public void removePages() {
		pagePanel.removePages();
	}
	
	public void deleteAlloc() {
		// On a BrisqueJobPanel this does nothing; the layout and unassign operations below follow
		// the same guard pattern.
		if (pagePanel instanceof ImpositionPanel)
			((ImpositionPanel)pagePanel).deleteAlloc();
	}
	
	public void addMarks() {
		// Mark operations act only when the inner panel is a MarkTabPanel; otherwise the call is
		// ignored without any error.
		if (pagePanel instanceof MarkTabPanel)
			((MarkTabPanel)pagePanel).addMarks();
	}
	
	public void replaceMarks() {
		if (pagePanel instanceof MarkTabPanel)
			((MarkTabPanel)pagePanel).replaceMarks();
	}
	
	public void removeMarks() {
		if (pagePanel instanceof MarkTabPanel)
			((MarkTabPanel)pagePanel).removeMarks();
	}
	
	public void replaceGlobalMarks() {
		if (pagePanel instanceof MarkTabPanel)
			((MarkTabPanel)pagePanel).replaceGlobalMarks();
	}
	
	public void removeGlobalMarks() {
		if (pagePanel instanceof MarkTabPanel)
			((MarkTabPanel)pagePanel).removeGlobalMarks();
	}
	
	public void addLayout() {
		if (pagePanel instanceof ImpositionPanel)
			((ImpositionPanel)pagePanel).addLayout();
	}

	public void mergeLayout() {
		if (pagePanel instanceof ImpositionPanel)
			((ImpositionPanel)pagePanel).mergeLayout();
	}

	public void deleteLayout() {
		if (pagePanel instanceof ImpositionPanel)
			((ImpositionPanel)pagePanel).deleteLayout();
	}
	
	public Vector getDnDTargets() {
		return pagePanel.getDnDTargets();
	}

	public Vector getDnDSources() {
		return pagePanel.getDnDSources();
	}
	
	public int acceptDragAndDrop(Component source,Component target, int x, int y) {
		return pagePanel.acceptDragAndDrop(source, target, x, y);
	}

	public Object[] getDnDData() {
		return pagePanel.getDnDData();
	}
	
	public void dragAndDrop(Component source,Component target, int x, int y, int acceptAction) {
		pagePanel.dragAndDrop(source, target, x, y, acceptAction);
	}
	
	public Vector getPageFromBrowser() {
		return pagePanel.getPageFromBrowser();
	}
	
	public void moveFromUnassignToViewPanel(double initX, double initY, int layoutIndex) {
		if (pagePanel instanceof ImpositionPanel)
			((ImpositionPanel)pagePanel).moveFromUnassignToViewPanel(initX, initY, layoutIndex);
	}
	
	private void jbInit(JobData jobData, int pageTabType, int view, int tree) throws Exception {
		// isImposition picks the panel class; both receive the same type, view and tree arguments.
		if (jobData.isImposition() ) pagePanel = new ImpositionPanel(jobData, pageTabType, view, tree);
		else
			pagePanel = new BrisqueJobPanel(jobData, pageTabType, view, tree);
		// A one-by-one grid stretches the single inner panel over the whole area of this panel.
		setLayout(new GridLayout(1,1));
		add(pagePanel, BorderLayout.CENTER);
	}

	// For testing
	public static void main(String[] args) {
		try {
			int[] runListArr = new int[] {3, 2, 1};
			JobData jobData = new JobData();
			jobData.setImposition(true);
			for (int layoutIndex = 0; layoutIndex < 3; layoutIndex++ ) {
				LayoutData layoutData = new LayoutData();
				// Layout names differ by index: no suffix for 0, .l for 1 and a -S1-W1-B0.l suffix
				// for 2.
				if (layoutIndex == 0) layoutData.setName("Layout_" + Integer.toString(layoutIndex));
				else 
  				   if (layoutIndex == 1) layoutData.setName("Layout_" + Integer.toString(layoutIndex) + ".l");
				   else layoutData.setName("Layout_" + Integer.toString(layoutIndex) + "-S1-W1-B0.l");
				
				for (int pageIndex = 0; pageIndex < 3; pageIndex++) {
					PageData pageData = new PageData();
					pageData.setName("File _" + Integer.toString(layoutIndex) + Integer.toString(pageIndex));
					pageData.setRemotePath("stam/" + pageData.getName());
					// A page is visible only when its index exceeds the layout index: layout 0
					// shows pages 1 and 2, layout 1 shows page 2, and layout 2 shows none.
					pageData.setVisible(pageIndex > layoutIndex);
					// Page p of layout l gets runListArr[l] * 3 + p, so layout 0 gets 9, 10, 11,
					// layout 1 gets 6, 7, 8 and layout 2 gets 3, 4, 5.
					pageData.setRunListNumber(runListArr[layoutIndex] * 3 + pageIndex);
					layoutData.addElement(pageData);
				}
				jobData.addLayout(layoutData);
			}
			// A null BCenter is passed, so the test panel runs without an application object.
			final PageTabPanel pageTabPanel = new PageTabPanel(jobData, null, EDIT, VIEW, WITH_ICON_AND_RUN_LIST);
			pageTabPanel.addChangePageTabListener(new PageTabEventListener() {
				public void actionPerformed(PageTabEvent e) {
					System.out.println("Event code :" + e.getEventIndex() + " Layout Index : " + e.getLayoutIndex() + " Page Index : " +  e.getPageIndex());
					int[] indices = e.getSelectedPages();
					if (indices != null) {
						for (int i = 0; i < indices.length; i++)
					 		System.out.print(indices[i] + ", ");
						System.out.println();
					}
					// For PT_ADD_TO_UNASSIGN the listener also queries the selected unassigned
					// elements. The results are discarded, so these calls only exercise the
					// getters.
					if (e.getEventIndex() == PageTabEvent.PT_ADD_TO_UNASSIGN) {
						pageTabPanel.getSelectedUnassignElems();
						System.out.println();
					}
					pageTabPanel.getAllSelectedElems();
				}
			});
			JFrame jf = new JFrame("Test Frame");
			// Closing the window exits the JVM, which ends the test.
			jf.addWindowListener( new WindowAdapter() {
				public void windowClosing(WindowEvent evt) {
					System.exit(0);
				}
			} );
			jf.getContentPane().add(pageTabPanel);		
			jf.setVisible(true);
			jf.pack();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
