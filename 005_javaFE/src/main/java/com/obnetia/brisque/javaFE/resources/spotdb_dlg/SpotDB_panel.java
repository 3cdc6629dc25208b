/*
 * Builds the spot database panel, with library controls on the left and search on the right. Both
 * are tied to one SpotDB_logic model and one SpotLibrary_viewAdaptor that opens the library
 * editor. The constructor connects and shows a loading message while the model and sub-panels are
 * initialised. It then warns when no server information is available or when the model reports
 * read-only mode. The panel also tells the search panel which libraries to search, and doneExecute
 * saves every library unless read-only.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.javaFE.appclient.SimpleBApplication;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.resourceCenter.RCUtils;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_control.DbControl_panel;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model.SpotDB_execModel;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_search.SpotSearch_controlInterface;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_search.SpotSearch_panel;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class SpotDB_panel extends JPanel implements SpotSearch_controlInterface
{
	//**-- Attributes --**//
    private String dbHost = null;
	private RCUtils rcUtils = null;
	private SpotDB_logic spotDbLogic = null;
    private BLog spotDbLog = new BLog(this);
	private SimpleBApplication loadingMsg = null;
	
	DbControl_panel dbCP_panel = new DbControl_panel();
	SpotSearch_panel search_panel = new SpotSearch_panel();
	SpotLibrary_viewAdaptor libViewAdaptor = new SpotLibrary_viewAdaptor();

	
	//**-- Constructor --**//
	public SpotDB_panel(RCUtils rc, boolean testMode) {
		
		rcUtils = rc;
		
		// connect to DB server
		try {
			BConnector conn;
			// In test mode rcUtils may be null, in which case no loading message is shown.
			if (testMode)
				conn = new BConnector("spotdb-test.example");
			else
				conn = rcUtils.getConnector();
			
			if (rcUtils != null)
				showLoadingMsg();
			
			spotDbLogic = new SpotDB_logic(conn);

			jbInit();
			
			// The same adaptor instance goes to both the control and search panels, so both work
			// with the one editor it tracks.
			libViewAdaptor.init(spotDbLogic, rcUtils);
			dbCP_panel.init(rcUtils, spotDbLogic, libViewAdaptor);
			search_panel.init(this, libViewAdaptor);
			
			libViewAdaptor.addEditorChangeListener(dbCP_panel);		//Ask dbDP_panel to be notified when editor is closed...
			
			//... and also freeze dbDP_panel while the editor is open
			SpotLibrary_viewAdaptor.SpotLibEditorFreezedContainer[] freezedDependedContianers = {dbCP_panel};
			libViewAdaptor.setDependedContainer(freezedDependedContianers);

			// The loading message is closed before either warning dialog below is shown.
			closeLoadingMsg();
			
			if (SpotDB_execModel.DB_SERVER_INFO == null)
			{
				BOptionPane.showMessageDialog(this, "Connection error.\nCheck if Color database location is defined in Preferences.", "Spot Database", JOptionPane.ERROR_MESSAGE);
				return;
			}
			
			if (spotDbLogic.getReadOnlyMode())
				BOptionPane.showMessageDialog(this, "Older version of Color database server was detected\nThe dialog is set to read-only mode.", "Spot Database", JOptionPane.INFORMATION_MESSAGE);
			
		} catch (Exception e) {
			// Any exception during setup is only printed. The panel keeps whatever parts were
			// built before the exception, and spotDbLogic may stay null, a case doneExecute allows
			// for.
			e.printStackTrace();
		}
	}
	
	
	//**-- Methods --**//
	public void onClose() {
		// Can be called repeatedly, since closeLoadingMsg clears loadingMsg.
		if (loadingMsg != null)
			closeLoadingMsg();
	
		//TBD - Insert here code to close all the 
		//	stale panels which are spread around
		//	the application, leaving incomplete
		//	code which may keep its own references
		//	to main dialog and prevent its GC
	}
			
	protected void finalize()
		throws Throwable
	{
		onClose();
		super.finalize();
	}
	
	private void showLoadingMsg() {
		JPanel msgPnl = new JPanel();
		msgPnl.setBackground(OutputDefinitions.DLGCOLOR);
		msgPnl.setSize(new Dimension(100, 50));
		msgPnl.setLayout(null);
		// Null layout places children by their bounds. This setBounds replaces the earlier 100 by
		// 50 size, so the message panel ends up 250 by 100.
		msgPnl.setBounds(new Rectangle(0, 0, 250, 100));
		BLabel text = new BLabel();
		text.setBounds(new Rectangle(0, 0, 250, 100));
		
		text.setText("    Loading libraries. Please wait...");
		
		msgPnl.add(text, null);
		msgPnl.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		
		//Start loading msg
		Object[] prms = new Object[] {
				null,
				msgPnl,
				null,
				"Spot Database",
				null,
				Boolean.FALSE,
				Boolean.FALSE,
				Boolean.FALSE,
				Boolean.FALSE};
		// The parameter array is passed through to the resource center as it stands. The returned
		// application is kept so closeLoadingMsg can close it later.
		loadingMsg = (SimpleBApplication) rcUtils.getBCenter().startApp(msgPnl, prms, "Spot Database", null, false);		//TBD - Make definition to "Spot Database"		
	}
	
	private void closeLoadingMsg() {		
		if (loadingMsg == null)
			return;

		loadingMsg.close();
		loadingMsg.closeApp();
		// Cleared so later calls return early.
		loadingMsg = null;
	}
	
	private void jbInit() throws Exception {
		this.setBackground(OutputDefinitions.DLGCOLOR);
		this.setSize(new Dimension(708, 488));
		this.setLayout(null);
	    dbCP_panel.setLayout(null);
	    // The 708-pixel width splits into 322 pixels for the control panel at x 0 and 386 for the
	    // search panel starting at x 322.
	    search_panel.setBounds(new Rectangle(322, 0, 386, 488));
	    dbCP_panel.setBounds(new Rectangle(0, 0, 322, 488));
	    this.add(dbCP_panel, null);
	    search_panel.setLayout(null);
	    this.add(search_panel, null);

	}

	
	//SpotSearch_controlInterface method
	public Vector getSelectedForSearch(String allOrSelected) {
		Vector libsToSearch = new Vector();
		// Only the exact SELECTED_LIBRARIES value returns the control panel's selection. Any other
		// scope, such as ALL_LIBRARIES or CURRENT_LIBRARY, returns every library from the model.
		// The argument must not be null.
		if (allOrSelected.equals(SpotDB_definitions.SELECTED_LIBRARIES))
			libsToSearch = dbCP_panel.getSelectedLibs();
		else
			libsToSearch = spotDbLogic.getLibraries();
		
		return libsToSearch;
	}
	
	//SpotSearch_controlInterface method
	public void closeSpotLibraryEditor() {
	}
	
	/**
	 * Returns true without saving when the model was never built or is read-only, and otherwise
	 * returns the model's save-all result.
	 */
	public boolean doneExecute() {
		if (spotDbLogic != null)
		{
			if (!spotDbLogic.getReadOnlyMode())
			{
				return spotDbLogic.saveAllLibraries();
			}
		}
		return true;
	}
	

}
