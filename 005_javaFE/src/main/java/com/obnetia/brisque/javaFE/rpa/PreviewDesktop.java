/*
 * Hosts the preview workspace. It builds the desktop's tool column, menu bar and status bar from a
 * shared PreviewMediator, starts the four palette apps, and listens on a UDP router stub for
 * preview requests addressed to the logged-in user. Each request names a host and port. The
 * desktop opens a TCP socket there and, on a worker thread, reads a two-byte command and a header
 * line. It then starts the requested plug-in on the event dispatch thread, passing the socket and
 * the parsed values. Menu actions reach the on* methods by reflection through actionPerformed,
 * which uses the action command as the method name.
 */
package com.obnetia.brisque.javaFE.rpa;

import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.common.util.FilesValidationAdapter;
import com.obnetia.brisque.javaFE.basedesktop.BaseDesktop;
import com.obnetia.brisque.javaFE.filebrowser.FileBrowserPanel;
import com.obnetia.brisque.javaFE.rpa.ps.PSParamsPalette;
import com.obnetia.brisque.javaFE.rpa.raster.ElementPalette;
import com.obnetia.brisque.javaFE.udpsocketconnector.SocketConnectorFactory;
import com.obnetia.brisque.javaFE.udpsocketconnector.SocketServerStub;
import com.obnetia.brisque.javaFE.udpsocketconnector.UDPSocketConnector;
import com.obnetia.brisque.javaFE.udpsocketconnector.UDPSocketConnectorListener;
import com.obnetia.brisque.server.shared.UpdateHolder;
import com.obnetia.brisque.server.shared.prvregistry.PrvFilter;
import com.obnetia.brisque.server.shared.prvregistry.PrvRequestMessage;

import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Properties;

import javax.swing.JDesktopPane;
import javax.swing.JFileChooser;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 *
 *	Main Class to initiate Preview
 *
 */
public class PreviewDesktop extends BaseDesktop implements java.awt.event.ActionListener, UDPSocketConnectorListener
{
	private PreviewDesktop dt;
	
	//Headers in the request
	public static final String h_unit = "u=";
	/**
	 * Together with h_unit, these are the keys startPlugIn looks for in the order u=, w=, h=,
	 * pgsAmnt=, page=. Each search starts after the previous value, so the request must keep that
	 * order.
	 */
	public static final String h_fWidth = "w="; 
	public static final String h_fHeight = "h="; 
	public static final String pagesAmount = "pgsAmnt="; 
	public static final String page = "page="; 
	
	/**
	 * Two-byte command codes read by parseRequest. Only START_PREVIEW leads to any action; every
	 * other code, GET_STATUS included, is ignored.
	 */
	public static final int GET_STATUS=0;
	public static final int START_PREVIEW=1;
	
	/**
	 * Unit codes passed to the plug-in. Any unit string other than "mm" becomes INCH.
	 */
	public static final int MM = 1;
	public static final int INCH = 2;
	
	/**
	 * Its presence anywhere in the request line sets the plug-in's last-step flag to true.
	 */
	public static final String LAST_STEP="LAST_STEP";
	/**
	 * Charset used to decode the two-byte command header.
	 */
	public static final String enc = "latin1";
	private PreviewMediator med = null;
	
	/**
	 * Set in initDesktop. The stub delivers PRVRouter messages to onUpdate and is deactivated in
	 * closeDesktop.
	 */
	private UDPSocketConnector connector;
	private SocketServerStub stub;	
	
	protected FileBrowserPanel fb = null;	
	protected BFileChooser fc = null;
	
	/**
	 * Keys and values handed to the JTE autoSubmit method when onFileOpen accepts a file.
	 */
	static final String PREVIEW_OPERATION = "preview"; 
	static final String OPERATION_KEY = "Operation";	
	static final String JTE_KEY = "JTE";
	static final String JTE_AUTO_SUBMIT_KEY = "autoSubmit";
	
	/**
	 * The server warning is put in front of T_QUIT only when the brisque.script system property is
	 * set.
	 */
	private static final String T_QUIT_SERVER = "Quitting the Brisque application terminates all the client sessions.\n";
	private static final String T_QUIT = "Are you sure you want to quit?";
	public static String currentOS = System.getProperty("os.name");
	public static final String WIN32_OSNAME = "Win";
	public static final String MACOSX_OSNAME = "Mac";
	public static final String AIX_OSNAME = "AIX";

	/**
	 * Starts the four palette apps at once with the given mediator. The no-argument constructor
	 * instead leaves this to initDesktop.
	 */
	public PreviewDesktop(PreviewMediator med)
	{
		this.med = med;
        startApp(Navigator.APP_ID,new Object[]{med},null,null);
		startApp(Inventory.APP_ID,new Object[]{med},null,null);
		startApp(PSParamsPalette.APP_ID,new Object[]{med},null,null);
		startApp(ElementPalette.APP_ID,new Object[]{med},null,null);
	}

	/**
	 * Creates its own mediator and links it back to this desktop, so the two objects reference
	 * each other.
	 */
	public PreviewDesktop()
	{
		med = new PreviewMediator();
		med.setDesktop(this);
	}
	
	public Component createSouthComponent()
	{
		return med.getRasterMeasurementsBar();
	}
	
	public JMenuBar createMenuBar()
	{
		return med.getPreviewMenuBar();
	}

	
	/**
	 * Subscribes to preview requests before starting the palettes. The filter carries the user
	 * name, so only that user's messages reach onUpdate. A connection failure is only printed, and
	 * the palettes still start, leaving the desktop without incoming requests.
	 */
	public void initDesktop()
	{
		try
		{
			connector = SocketConnectorFactory.getUDPSocketConnector(bCenter.getRemoteHostName()) ;
			stub = connector.getSocketServerStub("PRVRouter");
			stub.addListener(this);
			stub.activate(new PrvFilter(bCenter.getUserName()));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}		
        	
		// Outline drag mode moves only a frame outline while dragging, not the full frame
		// contents.
		desktopPane.setDragMode(JDesktopPane.OUTLINE_DRAG_MODE);

		startApp(Navigator.APP_ID, new Object[]{med}, null, null);
		startApp(Inventory.APP_ID, new Object[]{med}, null, null);
		startApp(PSParamsPalette.APP_ID, new Object[]{med}, null, null);
		startApp(ElementPalette.APP_ID, new Object[]{med}, null, null);
	}
	
	/**
	 * Expects the update to be a PrvRequestMessage. It connects back to the sender's host and port
	 * and hands the socket to a worker thread, so the blocking reads in parseRequest do not run on
	 * the caller's thread. Any failure, including a failed connect, is printed and the request is
	 * dropped.
	 */
	public void onUpdate(UpdateHolder holder)
	{
		try
		{
			PrvRequestMessage prm = (PrvRequestMessage)(Object)holder;
			Socket s=new Socket(prm.getDataSenderHost(), prm.getDataSenderPort());
			parseRequestThread thread=new parseRequestThread(this, s);
			thread.start();
		}
		catch(Throwable t)
		{
			t.printStackTrace();
		}
	}
	
	public void closeDesktop()
	{
		try
		{
			stub.deactivate() ;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}		
	}
	
	public boolean performInEventQueue()
	{
		return false; 
	}
	
	private JPanel statePanel = null;	
	/**
	 * Builds the vertical column of six tool buttons, then calls startSelection on the mediator.
	 * The panel is kept in statePanel, which getPaneBounds reads.
	 */
	public JPanel createStatePanel()
	{
		statePanel = new JPanel();
		statePanel.setBackground( new Color(220, 220, 220));
	
		statePanel.add(new SelectButton(this,med));
		statePanel.add(new ZoomButton(this,med));
		statePanel.add(new MoveButton(this,med));
		statePanel.add(new ColorPickButton(this,med));
		statePanel.add(new MeasureButton(this,med));
		statePanel.add(new CropButton(this,med));
		statePanel.setLayout(new javax.swing.BoxLayout(statePanel,javax.swing.BoxLayout.Y_AXIS));				
		med.startSelection();
		return statePanel;
	}
	
	public Component createWestComponent()
	{
		return createStatePanel();
	}
	
	/**
	 * Buttons implementing Command run themselves. Any other source is dispatched by reflection to
	 * a public no-argument method named by the action command; for example, a command of
	 * "onFileOpen" calls onFileOpen(). Missing or failing methods are reported on the console and
	 * the event is otherwise ignored.
	 */
	public void actionPerformed(ActionEvent a)
    {	
		if(a.getSource() instanceof Command)
		{
			((Command)a.getSource()).execute();			
		} 
		else 
		{
			Class cls = getClass();
			try {
				// A null parameter array is treated as an empty one, so only a no-argument method
				// matches.
				Method method = cls.getMethod(a.getActionCommand(), null);
	            method.invoke(this, null);
			} catch (Exception x) {
				if (x instanceof NoSuchMethodException) {
					System.out.println("Method " + a.getActionCommand() + " is not implemented by "
	                                   + "class " + cls.getName());
				}
	            if (x instanceof IllegalAccessException || x instanceof IllegalArgumentException ||
	                x instanceof InvocationTargetException) {
	                System.out.println("Failed to call method " + a.getActionCommand()
	                                   + " in class " + cls.getName());
	            }
	            x.printStackTrace();
	        }
		}
    }
	
    /**
     * Returns the desktop bounds with room for the tool column. While statePanel is not laid out
     * yet (width zero), its preferred width is subtracted. Needs createStatePanel to have run
     * first.
     */
    public Rectangle getPaneBounds() {
        Rectangle r = desktopPane.getBounds();
        if(statePanel.getWidth()==0) {
        	r.width-=statePanel.getPreferredSize().width;
        }
        return r;
    }
    
    public boolean isVisible() {
        return desktopPane.isVisible();
    }

	/**
	 * Reads the two-byte command, trims it and decodes it as an integer; for example, " 1" gives
	 * 1, which is START_PREVIEW. A non-numeric header throws, and the worker thread prints the
	 * exception.
	 */
	private void parseRequest(Socket s) throws Exception
	{
		byte[] line = new byte[2];
		s.getInputStream().read(line,0,2);
		System.out.println("Preview header= " + new String(line,0,2,enc));
		switch(Integer.decode((new String(line,0,2,enc)).trim()).intValue())
		{
			case START_PREVIEW : startPlugIn(s);break;
			default : break;
		}
	}

	/**
	 * Reads two newline-terminated lines from the socket. The first is "<id> u=<unit> w=<width>
	 * h=<height> pgsAmnt=<n> page=<p>", with a space after every value except page, which runs to
	 * the end of the line. The second line is passed on unparsed.
	 */
	private void startPlugIn(Socket s) throws IOException
	{		
		String prultString;
		System.out.println("Start PlugIn");
		//Read byte by byte till the EOL or the end of the stream
		InputStream ds =s.getInputStream();
		StringBuffer content = new StringBuffer();
		int read;
		while((read= ds.read()) != '\n' && read != -1)
			content.append((char)read);
		prultString = content.toString().trim();	
		System.out.println("received:" + (prultString));
		// The plug-in id is everything before the first space.
		String id = prultString.substring(0,prultString.indexOf(" "));

		Boolean b = new Boolean(prultString.indexOf(LAST_STEP) != -1);
		
		// Example: for "X u=mm w=210 h=297 pgsAmnt=4 page=2", the parsing gives id X, MM, 210.0,
		// 297.0, 4 pages and page 2, with the last-step flag false.
		int indu = prultString.indexOf(h_unit)+ h_unit.length();
		int endUnit = prultString.indexOf(" ",indu);
		String unitString = prultString.substring(indu,endUnit).trim();
		Integer con = new Integer(unitString.equals("mm")? MM : INCH);

		int indw = prultString.indexOf(h_fWidth,endUnit)+ h_fWidth.length();
		int endWidth = prultString.indexOf(" ",indw);
		Double width=new Double(prultString.substring(indw,endWidth).trim());

		int indh = prultString.indexOf(h_fHeight,endWidth)+ h_fHeight.length();
		int endHeight = prultString.indexOf(" ",indh);
		Double height=new Double(prultString.substring(indh,endHeight).trim());

		int indp = prultString.indexOf(pagesAmount,endHeight)+ pagesAmount.length();
		int endpages = prultString.indexOf(" ",indp);
		Integer pagesAmount = new Integer(prultString.substring(indp,endpages).trim());

		int indp2 = prultString.indexOf(page,endpages)+ page.length();
		Integer page = new Integer(prultString.substring(indp2).trim());

		//clean the buffer
		content.delete(0, content.length());
		while((read= ds.read()) != '\n' && read != -1)
			content.append((char)read);
		String send=content.toString().trim();
		System.out.println(send);

		// Plug-in creation runs on the event dispatch thread because it builds Swing frames. The
		// socket is passed on without being closed.
		EventQueue.invokeLater(new PlugInCreator(id,s,b,con,width,height,pagesAmount,page,send));			
	}
	
	/**
	 * Carries a parsed request to the event dispatch thread. args holds the fixed order the
	 * plug-in receives: socket, mediator, last-step flag, unit, width, height, pages amount, page,
	 * and the second request line.
	 */
	class PlugInCreator implements Runnable
	{
		String id;
		Object[] args = new Object[9];

		PlugInCreator(String id,Socket s,Boolean b,Integer con,Double width,
			Double height,Integer pages,Integer page,String send)
		{
			this.id = id;
			
			args[0] = s;
			args[1] = med;
			args[2] = b;
			args[3] = con;
			args[4] = width;
			args[5] = height;
			args[6] = pages;
			args[7] = page;
			args[8] = send;
		}

		public void run()
		{
			// JPEG preview ids are started through bCenter; every other id is started on this
			// desktop.
			if(id.equals(JPEGPreview.APP_ID) || id.equals(JPEGImpoPreview.APP_ID))
				bCenter.startApp(id,args,null,null);
			else
				startApp(id,args,null,null);
		}
	}
	
    /**
     * Worker thread that runs parseRequest for one socket. Any throwable is printed and ends only
     * this request.
     */
    static class parseRequestThread extends Thread
    {
    	private final PreviewDesktop desktop;
    	
    	Socket s=null;
    	
    	public parseRequestThread(PreviewDesktop desktop, Socket s)
    	{
    		this.desktop=desktop;
    		this.s=s;
    	}
    	
    	public void run()
    	{
    		try
    		{
    			desktop.parseRequest(s);
    		}
    		catch(Throwable t)
    		{
    			t.printStackTrace();
    		}
    	}
    }
    /**
     * Runs on a new thread so the network wait does not block the caller. It connects to port 5998
     * on the remote host and sends one line with the user name and this machine's IP address. It
     * then reads up to 100 bytes of reply and drops them.
     */
    public void onFileNewImpo()
    {    	
    	Thread t = new Thread() 
		{
			public void run() 
			{
				try
				{
		    		Socket server = new Socket(bCenter.getRemoteHostName(), 5998);
		            PrintWriter pw = new PrintWriter(server.getOutputStream(), true);
		            
		            DataInputStream dis = new DataInputStream(server.getInputStream());
		            
			        InetAddress ipadd = InetAddress.getLocalHost();
			        String strNewImpo = "Create New Imposition :" + bCenter.getUserName() + " :" + ipadd.getHostAddress();
			        pw.println(strNewImpo);
			        pw.flush();
			        
			        // Wait for the reply and discard it
					byte[] tmp = new byte[100];
					dis.read(tmp);
		    	}
		    	catch(Exception e)
		    	{
		    		e.printStackTrace();
		    	}
			}
		};
		t.start();
	}
    
	/**
	 * The chooser is created once and reused, so later calls keep its state. A file or directory
	 * that passes the preview check goes to the JTE app's autoSubmit method, along with the
	 * operation key and the chosen path. Otherwise an error dialog is shown.
	 */
	public void onFileOpen()
	{
		if(fc==null)
		{
			fc = new BFileChooser();
			if(bCenter!=null)
				fc.setConnector(bCenter.getConnector());
			fc.setCurrentDirectory(fc.getFileSystemView().getDefaultDirectory());
		}
			
		if(fc!=null)
		{
			fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
			fc.setDialogTitle("Open File");
			fc.setMultiSelectionEnabled(false);
			int status = fc.showOpenDialog(null);
			if (status == JFileChooser.APPROVE_OPTION)	
			{
				File selectedFile = fc.getSelectedFile();
				String[] filesToOpen = new String[]{selectedFile.getPath()};
				
				if(FilesValidationAdapter.isLegalForOperation(PREVIEW_OPERATION,filesToOpen,bCenter, false)){
					Object[] params = new Object[]{ JTE_AUTO_SUBMIT_KEY,
							 OPERATION_KEY,
							 PREVIEW_OPERATION,
							 filesToOpen };
					 
					bCenter.invokeMethod(JTE_KEY,JTE_AUTO_SUBMIT_KEY,new Object[]{bCenter,params});
				}
				else{
					 JOptionPane.showMessageDialog(null,"This file type is not supported.","Open File",JOptionPane.ERROR_MESSAGE);
				}
				System.out.println("Open File: "+selectedFile);
			}
		}
	}

	/**
	 * Starts the file browser as a palette by overriding its layer property during startApp. The
	 * earlier value is then restored, upper-cased, with CONTENT as the default.
	 */
	public void onFileNewBrowser()
	{
		if(fb == null) {
			fb	= new FileBrowserPanel();
		}
		Properties props = getAppProperties();
		String layer = props.getProperty(fb.getAppID() + ".layer", "CONTENT").toUpperCase();
		props.setProperty(fb.getAppID() + ".layer", "PALETTE");
		bCenter.startApp(fb.getAppID(), null);
		props.setProperty(fb.getAppID() + ".layer", layer);
	}

	/**
	 * Option index 1 is Quit; Cancel or any other result returns without quitting. On Quit, all
	 * locks are released and a logged-in user is logged out before the process exits.
	 */
	public void onQuitBrisque()
    {
    	String msg = T_QUIT;
    	if(System.getProperty("brisque.script") != null) {
		    msg = T_QUIT_SERVER + msg; 
    	}
    	
		int ret = BOptionPane.showOptionDialog(null, 
				msg, 
			    "Preview",
			    JOptionPane.OK_CANCEL_OPTION,
			    JOptionPane.WARNING_MESSAGE,
			    null, 
			    new String[]{"Cancel", "Quit"}, 
			    null);
		if(ret != 1) {
			return;
		}		
        if(bCenter != null) {     	
			bCenter.unlockAll();
			if(bCenter.getBrisqueUser().isUserLoggedIn()) {
				bCenter.getBrisqueUser().logout();
			}
        }
		System.exit(0);
    }	
	
	/**
	 * Passes bCenter as the only argument to the preferences app.
	 */
	public void onEditPreferences() {
		Object[] os = new Object[1];
		os[0]=bCenter;
		bCenter.startApp("PREVIEW_PREFERENCES", os);
	}
	

}
