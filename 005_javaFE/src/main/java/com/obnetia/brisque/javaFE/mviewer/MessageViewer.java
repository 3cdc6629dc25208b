/*
 * Plugs a message viewer panel into the BApplication host, or runs it as a standalone window. Both
 * the hosted path (initApp) and the standalone path (main) end in initMessageViewer. That method
 * builds the panel and controller once, points the controller at the BCenter connector, loads the
 * user's filters and the messages for the selected filter, then starts the controller's MH
 * listener. The panel, controller and frame are static, so every MessageViewer instance shares
 * them, and closeApp and setConnector need initMessageViewer to have run first. The drag-and-drop,
 * status and return-value methods are empty or return null or false.
 */
package com.obnetia.brisque.javaFE.mviewer;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.appclient.BApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.server.shared.mhandler.MHConnectorParams;
import com.obnetia.brisque.server.shared.mhandler.MHFilter;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

/** MessageViewer is application class that handles Messages viewing and management tasks.
 * It is able to set own connectors to JT servers.
 */

public class MessageViewer implements BApplication
{
	/**
	 * Only main sets this; when hosted it stays null.
	 */
	static JFrame frame;
	/**
	 * Static, so a later initMessageViewer call reuses this panel instead of building another.
	 */
	static MVClientPanel mvpanel;
	static MVController controller;
	private static final String APP_ID = "MESSAGE_VIEWER";
	private static final String APP_TITLE = "MessageViewer";
	private static ImageIcon APP_ICON;
	private static int fontSize = 11;
	public static int buttonHeight = 22;
	/**
	 * Also read by other classes of this package, such as the pop-up check box rows, for their
	 * labels.
	 */
	public static Font defaultFont = new Font( "Sanserif", Font.PLAIN, 11 );
	private BCenter bCenter;
	BInternalFrame intFrame;

	/**
	 * Host entry point: bCenter must be stored before the one-argument initApp runs, because that
	 * overload reads it for the user name and connector.
	 */
	public void initApp( BCenter bCenter, Object[] obj ) {
		this.bCenter = bCenter;
		initApp( obj );
	}


	public void initApp( Object[] obj ) {
		try {
			// The user name is set before initMessageViewer so the filter load and any default
			// filter carry this user's id.
			RemoteMessageLoader.setUserName( bCenter.getUserName() );
			initMessageViewer( bCenter, obj );
		}
		catch( Exception ex ) {
			ex.printStackTrace();
		}
	}


	public JPanel getMVPanel() {
		return mvpanel;
	}


	/**
	 * If initMessageViewer never ran, the exception from the missing controller is printed and
	 * closing carries on.
	 */
	public void closeApp() {
		try {
			controller.deactivateMHListener();
		}
		catch( Exception ex ) {
			ex.printStackTrace();
		}
	}


	public String getAppID() {
		return APP_ID;
	}


	public JComponent getAppComponent() {
		return mvpanel;
	}


	public String getAppTitle() {
		return APP_TITLE;
	}


	public String getAppIconifyTitle() {
		return APP_TITLE;
	}


	public Icon getAppIcon() {
		return APP_ICON;
	}


	public boolean isAppMaximizable() {
		return true;
	}


	public boolean isAppResizable() {
		return true;
	}


	public boolean isAppClosable() {
		return true;
	}


	public boolean isAppIconifiable() {
		return true;
	}


	public Object[] getReturnValue( String str ) {
		return null;
	}


	public void modalAppClosed( Object[] objects ) {

	}


	public void updateAppStatus( Object[] status ) {

	}


	public Object[] getDnDData() {
		return null;
	}


	public void setAppInternalFrame( BInternalFrame fr ) {
		intFrame = fr;
	}


	public Vector getDnDSources() {
		return null;
	}


	public Vector getDnDTargets( BApplication source ) {
		return null;
	}


	public boolean startDragAndDrop( Component source, int x, int y ) {
		return false;
	}


	public boolean acceptDragAndDrop( Component source, Component target ) {
		return false;
	}


	public void dragAndDrop( Component source, Component target, int x, int y ) {

	}


	public void dragAndDropEnd( Component source, boolean success ) {

	}


	/**
	 * Passes the connector to the shared controller, which initMessageViewer must already have
	 * created.
	 */
	public void setConnector( BConnector connector ) throws Exception {
		controller.setConnectors( connector );
	}

	public MessageViewer() {
		getClass().getClassLoader();
		APP_ICON = BAAUtils.loadImageIcon( "images/mv/message_viewer.gif" );
	}


	public static void main( String[] args ) {

		// The first argument is the BCenter host name or IP; with none, the program prints a hint
		// and returns.
		if( args.length < 1 ) {
			System.out.println( "Required MHServer hostname/IP in the cmd line" );
			return;
		}
		// Both UDP connector properties are set before the BCenter and its connector are created.
		System.setProperty( "UDPSocketConnector.updateHolder.MH",
					"com.obnetia.brisque.server.shared.mhandler.MHMessage" );
		System.setProperty( "UDPSocketConnector.port.MH", "5990" );
		MessageViewer viewer = new MessageViewer();
		try {
			BCenter bCenter = new BCenter( args[0] );
			// main passes String arguments, so the MHFilter scan at the end of initMessageViewer
			// matches nothing here.
			viewer.initMessageViewer( bCenter, args );
		} catch ( Exception ex ) {
			ex.printStackTrace();
			return;
		}

		frame = new JFrame();
		frame.getContentPane().add( "Center", mvpanel );
		frame.pack();
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres the frame: a 1920x1080 screen and an 866x440 frame put the top-left corner at
		// (527, 320).
		frame.setLocation( ( (int)dim.getWidth() - frame.getWidth() )/2,
				( (int)dim.getHeight() - frame.getHeight() )/2 );
		frame.setVisible( true );
	}

	public void initMessageViewer( BCenter bCenter, Object[] args ) throws Exception {
		// Only the first call builds the panel and controller; later calls reuse them and just
		// reload connector, filters and messages.
		if( mvpanel == null ) {
			mvpanel = new MVClientPanel( bCenter );
			controller = new MVController( mvpanel );
		}
		// The controller gets no filter combo events while filters and messages are replaced; it
		// is added back only after the MH listener is active.
		controller.filterCBox.removeItemListener( controller );

		controller.setConnectors( bCenter.getConnector() );

		mvpanel.setPreferredSize( new Dimension( 850, 400 ) );

		MHConnectorParams params = RemoteMessageLoader.loadFilters( bCenter.getConnector() );
		// When the server holds no filters for this user, a default filter tagged with the user is
		// saved and used, so the filter list is never empty here.
		if( params.filters.size() == 0 ) {
			MHFilter f = new MHFilter();
			f.setUser( RemoteMessageLoader.USER );
			controller.saveFilter( f );
			params.filters.add( f );
		}
		controller.setFilters( params.filters );
		// Loads synchronously, using the filter that setFilters left selected in the toolbar combo
		// model.
		Vector messages = RemoteMessageLoader.loadMessages( bCenter.getConnector(),
			(MHFilter)controller.mvPanel.toolBar.cbModel.getSelectedItem() );
		controller.setMessages( messages );
		controller.activateMHListener();
		controller.filterCBox.addItemListener( controller );
		// Only the first MHFilter argument is used: it is renamed, added to the filter model and
		// selected after the controller is listening again, and the scan stops there.
		if( args != null ) {
			for( int i = 0; i < args.length; i++ ) {
				if( args[i] instanceof MHFilter ) {
					MHFilter f = (MHFilter)args[i];
					f.name = "By JT Name";
					controller.filterModel.addElement( f );
					controller.filterModel.setSelectedItem( f );
					return;
				}
			}
		}
	}
}
