package com.obnetia.brisque.javaFE.rpa;

import com.obnetia.brisque.common.ui.BImagePanel;
import com.obnetia.brisque.common.util.DirEntry;
import com.obnetia.brisque.javaFE.appclient.BApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BDnDApplication;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;
import com.obnetia.brisque.javaFE.appclient.FileInfoPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.beans.PropertyVetoException;
import java.io.EOFException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Socket;
import java.net.SocketException;
import java.util.Properties;
import java.util.Stack;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JToolBar;
import javax.swing.border.BevelBorder;

/**
 * PreviewPlugIn. Common behaviour for preview plug ins.
 */
public abstract class PreviewPlugIn extends Thread implements BApplication, BDnDApplication,
	AdjustmentListener, ActionListener, ComplexBarListener, ComponentListener {
	/* Shared by all client applications. */
	public static BCenter bCenter;

	/* Structural elements of the plug in. */
	protected Socket socket;
	protected JToolBar toolBar;
	protected PlugInStatusBar statusBar;
	protected PreviewMediator med;
	protected OutputStream outStream;
	/* Internal frame hosting the plug-in. */
	protected BInternalFrame intFrame;
	/* Contains process's operations (functions). */
	protected Stack operations = new Stack();
	protected RootNavigatorPanel navigatorPanel; // image panel of the navigator
	protected BImagePanel navImagePanel; // panel with thumbnail and two rectangles
	protected JScrollBar horizScrBar;
	protected JScrollBar vertScrBar;


	protected volatile NavigatorRect navRect;
	protected double navigatorReduction;
	protected int units;
	/* Real image rectangle. */
	protected Rectangle2D.Double initialRect;
	// true when positions are measured from the bottom left corner of the page (preview preference)
	public boolean isBottomLeftCoordinates;

	/* Size of image panel without right and bottom bars. */
	protected volatile Rectangle imgRect = new Rectangle();

	protected boolean lastStep;
	/* File being processed. */
	protected String inputFile;
	/* Number of current page. */
	protected int currentPage;
	/* Total quantity of pages. */
	protected int pagesAmount;
	protected PreviewImagePanel imagePanel;
	protected JPanel contentPane;
	protected boolean isSelected = true;
	/* Encoding of requests sent to the server. */
	protected static final String enc = "latin1";
	/* true if PlugIn is running (can be stopped after errors) */
	protected boolean keepRunning = true;
	/* Is first interaction between client and server after opening file. */
	protected boolean isFirst = false;
	/* Location of the visible part in navigator coordinates. */
	protected volatile Point2D offset = new Point2D.Double();
	protected Point2D cursorPosition = new Point2D.Double();

	/* Stores the state of the plug-in. */
	protected PreviewState plgState;

	/* Used to make job pauses. */
	protected static final String CONTINUE_ON_EXIT = "CONTINUE_ON_EXIT" + "\n";
	protected static final String HOLD_ON_EXIT = "HOLD_ON_EXIT" + "\n";
	protected static final String ABORT_ON_EXIT = "ABORT_ON_EXIT" + "\n";
	/* true if the PlugIn was successfuly cleaned up */
	protected boolean cleanedUp = false;
	public boolean isControlDown = false;

	public boolean elementPaletteVisible = false; // true - element palette is shown in
	// preview

	/**
	 * Used in determining which menu items should be enabled. This is the method
	 * names of the menu items. This is to compare with valid menu methods in each
	 * specific plugin's class.
	 */
	public Vector menuCallbacks = new Vector();

	/**
	 * ctor.
	 */
	public PreviewPlugIn() {
		BorderLayout layout = new BorderLayout();
		layout.setHgap(0);
		layout.setVgap(0);
		contentPane = new JPanel(layout);
		// Runs from the base constructor, so getClass() already gives the concrete subclass and
		// its public on... methods are collected.
		addMenuCallbacksToVector();
	}

	/* Default implementation - nothing to do */
	public void updateModifyMenu() {}

	/**
	 * Get associated host server name.
	 *
	 * @return associated host server name
	 */
	public String getServerHostName() {
		return socket.getInetAddress().getHostAddress();
	}

	/**
	 * Get Preview mediator.
	 *
	 * @return returns mediator
	 */
	public PreviewMediator getPreviewMediator() {
		return med;
	}

	/**
	 * Get app's internal BInternalFrame.
	 *
	 * @return internal frame
	 */
	protected JInternalFrame getFrame() {
		return intFrame;
	}

	/**
	 * Return a clone of the image rectangle.
	 *
	 * @return image rectangle.
	 */
	public Rectangle getImageRectangle() {
		return (Rectangle) imgRect.clone();
	}

	/**
	 * Return a clone of the navigator rectangle.
	 *
	 * @return navigator rectangle.
	 */
	public Rectangle2D getNavigatorRectangle() {
		return (Rectangle2D) navRect.realNaviRect.clone();
	}

	/**
	 * Get associated process's job name.
	 *
	 * @return associated process's job name
	 */
	public String getInputFile() {
		return inputFile;
	}

	/**
	 * Returns the offset.
	 */
	protected Point2D getOffset() {
		return offset;
	}

	/**
	 * Sets the process's internal frame as a selected.
	 */
	public void setFocusToPlugIn() {
		try {
			intFrame.setSelected(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Change selected tool to a proper one.
	 */
	public void changeSelectedTool() {
		plgState = med.stMgr.getCurrentState(); // picks last selected tool
	}

	/**
	 * Implement to be able to display image from server stream.
	 *
	 * @param stream After all necessary information is receied it will be
	 * passed to this function.
	 * @exception Exception If errors occur
	 */
//	      to be overrided in derived classes 
	protected abstract void renderImageFromStream(java.io.InputStream stream) throws Exception;

	/**
	 * Must be implemented to return the app's name or title in the derived class.
	 *
	 * @return Application name or title.
	 */
//	to be overrided in derived classes
	public abstract String getAppTitle();

	/**
	 * Adds all of the "method" names to a vector. This information is used later
	 * to determine which items in the menu should be enabled, since each plugin
	 * class will have its own implementation of the methods. *
	 */
	protected void addMenuCallbacksToVector() {
		// getMethods returns public methods only, inherited ones included, so every on... handler
		// declared here is also listed for each subclass.
		Method[] methods = getClass().getMethods();
		/* Check which methods start with 'on' (ie onFileNewImpo). */
		for (int i = 0; i < methods.length; i++) {
			if (methods[i].getName().startsWith("on")) {
				menuCallbacks.add(methods[i].getName());
			}
		}
	}

	/**
	 * Enable all menu items in this menu for this plugin type. This method is
	 * only called if the plugin is selected. The methods implemented in your
	 * plugin will be searched for, and those names will be the ones that are
	 * enabled, and once available, will execute a call to that method. *
	 */
	protected void enableMenuItemsForCurrentPlugIn() {
		for (int i = 0; i < menuCallbacks.size(); i++) {
			med.getPreviewMenuManager().setMenuItemEnabled((String) menuCallbacks
				.elementAt(i), true); // enables menu items
		}
	}

	/**
	 * Execute the appropriated user-selected menu method. Will try to call method
	 * that ActionEvent represents, otherwise (if not found) will print error and
	 * display stack trace. *
	 */
	public void actionPerformed(ActionEvent e) {
		Class cls = getClass();

		/* Call the method represented by actionCommand with NO arguments. */
		try {
			// The action command must be the exact name of a public no-argument method; menu items
			// map to handlers by name alone.
			cls.getMethod(e.getActionCommand(), (Class[]) null).invoke(this, (Object[])null);
		} catch (Exception ex) {
			// Errors only print; an exception thrown inside the handler arrives wrapped in
			// InvocationTargetException.
			if (ex instanceof NoSuchMethodException) {
				System.out.println("Method " + e.getActionCommand() +
					" is not implemented by class " + cls.getName());
			}
			if (ex instanceof IllegalAccessException
				|| ex instanceof IllegalArgumentException
				|| ex instanceof InvocationTargetException) {
				System.out.println("Failed to call method " +
					e.getActionCommand() + " in class " + cls.getName());
			}
			ex.printStackTrace();
		}
	}


	public void onFileNewImpo() {
	}

	public void onFileNewBrowser(){}

	public void onFileOpen() {
	}

	public void onFileClose() {
		onFileContinueJT();
	}

	/**
	 * Invoke the FileInfo application.
	 */
	public void onFileInfo() {

		// An empty name marks a new imposition with no file on the server, so there is nothing to
		// show.
		if (inputFile.equals("")) {
			return;
		}

		/* For jt more complicated because of sections (take jt section informations). */
		String file = inputFile.endsWith(".jt") ? inputFile.substring(0, inputFile.lastIndexOf('#')) : inputFile;

		// get directory name from input file
		String dir = file.substring(0, inputFile.lastIndexOf('/'));

		/* get file name from input file without directory */
		String nativeFileName = file.substring(inputFile.lastIndexOf('/') + 1);

		/* array containing files in a particular directory */
		DirEntry[] dirFiles = bCenter.getRemoteFileSystemAdapter().readDir(dir);
		DirEntry fileEntry = null;

		/* Search in the directory content for the desired file */
		for (int i = 0; i < dirFiles.length; i++) {
			if (dirFiles[i].getName().equals(nativeFileName)) {
				fileEntry = dirFiles[i];
			}
		}
		FileInfoPanel infoPanel = new FileInfoPanel(bCenter.getFileTypes());

		infoPanel.setData(fileEntry);

		Properties p = med.getDesktop().getAppProperties();
		//get current property value (to restore it later)
		String prevLayer = p.getProperty("FILEINFO.layer", "CONTENT").toUpperCase();
		//set property value to "PALETTE"
		p.setProperty("FILEINFO.layer", "PALETTE");
		bCenter.startApp("FILEINFO", new Object[] {file, infoPanel, Boolean.TRUE}, null);
		//set previous property
		p.setProperty("FILEINFO.layer", prevLayer);
	}

	public void onEditPreferences() {}

	/**
	 * Show first page.
	 */
	public void onViewFirst() {
		goToPage("onViewFirst");
		if (statusBar.getComplexBar() != null) {
			statusBar.getComplexBar().enableButtons();
		}

	}

	/**
	 * Show previous page.
	 */
	public void onViewPrevious() {
		goToPage("onViewPrevious");
		if (statusBar.getComplexBar() != null) {
			statusBar.getComplexBar().enableButtons();
		}
	}

	/**
	 * Show next page.
	 */

	public void onViewNext() {
		goToPage("onViewNext");
		if (statusBar.getComplexBar() != null) {
			statusBar.getComplexBar().enableButtons();
		}
	}

	/**
	 * Show last page.
	 */

	public void onViewLast() {
		goToPage("onViewLast");
		if (statusBar.getComplexBar() != null) {
			statusBar.getComplexBar().enableButtons();
		}
	}

	public void onZoomIn(){}


	/**
	 * Job details.
	 */
	public void onMenuJobName() {
		try {
			intFrame.setSelected(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Allow to check menu item.
	 */
	public void setMenuItemSelected(String action, boolean bc) {
		med.getPreviewMenuManager().setMenuItemSelected(action, bc);
	}

	/**
	 * Enables the menu items of this plug-in and the page navigation items.
	 */
	public void enableMenuItems() {
		enableMenuItemsForCurrentPlugIn();
		enableMenuGoTo();
	}

	/* Enables Go To operations according to properties of the current file. */
	public void enableMenuGoTo() {
		int pageNo = getCurrentPageNumber();
		int TotalSize = getPagesAmount();
		// Go To is disabled for a single page only; with zero pages it stays enabled.
		if (TotalSize == 1) {
			med.getPreviewMenuManager().setMenuItemEnabled("onViewGoTo", false);
		} else {
			med.getPreviewMenuManager().setMenuItemEnabled("onViewGoTo", true);
		}
		// Next and Last are disabled on the last page, First and Previous on page 1. Pages are
		// numbered from 1.
		if ((TotalSize - pageNo) == 0) {
			med.getPreviewMenuManager().setMenuItemEnabled("onViewNext", false);
			med.getPreviewMenuManager().setMenuItemEnabled("onViewLast", false);
		} else {
			med.getPreviewMenuManager().setMenuItemEnabled("onViewNext", true);
			med.getPreviewMenuManager().setMenuItemEnabled("onViewLast", true);
		}
		if (pageNo == 1) {
			med.getPreviewMenuManager().setMenuItemEnabled("onViewPrevious", false);
			med.getPreviewMenuManager().setMenuItemEnabled("onViewFirst", false);
		} else {
			med.getPreviewMenuManager().setMenuItemEnabled("onViewPrevious", true);
			med.getPreviewMenuManager().setMenuItemEnabled("onViewFirst", true);
		}
	}


	/**
	 * Invoked when the state of the navigation bar has changed. Invokes the
	 * goToPage method with the changed object.
	 */
	public void actionPerformed(ComplexBarEvent e) {
		goToPage(e.getChangedObject());
	}

	/**
	 * Get appropriate page according to user selection. Apply changes in complex
	 * bar.
	 */
	protected void goToPage(String action) {
		// Next and Previous stop at the ends of the range 1..pagesAmount; First and Last set the
		// page directly, and any other action leaves it as is.
		int prevPageNo = currentPage; /* Store current page number. */
		if (action.equals("onViewNext")) {
			if (currentPage < pagesAmount){
				currentPage++;
			}

		} else if (action.equals("onViewPrevious")) {
			if (currentPage > 1) {
				currentPage--;
			}
		} else if (action.equals("onViewFirst")) {
			currentPage = 1;
		} else if (action.equals("onViewLast")) {
			currentPage = pagesAmount;
		}
		/* Change page. */
		if (currentPage != prevPageNo) {
			orderNewPage();
			if (navigatorPanel != null) {
				navigatorPanel = null;
			}
		}
		enableMenuGoTo(); /* Update viewer menu items. */
	}


	/**
	 * Must be overrided. Should order a new page according to the CurrentPage number.
	 */
	//to be overrided in derived classes
	protected abstract void orderNewPage();
	/**
	 * Must be overrided. Determines what palette is in use and should invoke
	 * appropriate update method for that palette
	 */
	//to be overrided in derived classes
	protected abstract boolean isUsedPalette(PreviewPalette palette);

	/**
	 * Get current page number.
	 *
	 * @return current page number
	 */
	public int getCurrentPageNumber() {
		return currentPage;
	}

	/**
	 * Get current pages amount.
	 *
	 * @return Process pages amount.
	 */
	public int getPagesAmount() {
		return pagesAmount;
	}

	/**
	 * Set new pages amount.
	 *
	 * @param pagesAmount Process pages amount to be set.
	 */
	public void setPagesAmount(int pagesAmount) {
		this.pagesAmount = pagesAmount;
	}

	/**
	 * Creates complex bar.
	 *
	 * @return Complex bar.
	 */
	public PreviewComplexBar createComplexBar() {
		PreviewComplexBar npbar = new PreviewComplexBar(this);
		npbar.addComplexBarListener(this);

		return npbar;
	}

	/**
	 * Creates the navigator image and installs it in the navigator, on the
	 * event dispatch thread.
	 */
	protected void createAndInstallNavigatorImage() {
		try {
			// invokeAndWait throws an Error if called on the event thread, so the thread is
			// checked first; in both cases the image is set before this returns.
			if (!EventQueue.isDispatchThread()) {
				EventQueue.invokeAndWait(new Runnable() {
					public void run() {
						setNavigatorImage();
					}
				});
			} else {
				setNavigatorImage();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets the layout size of plot.
	 *
	 * @param jobName Name of job name.
	 * @param x Size of plot's x-axis.
	 * @param y Size of plot's y-axis.
	 * @param units units of the size
	 */
	protected void setLayoutSize(final String jobName, final double x, final double y, final int units) {
		if (EventQueue.isDispatchThread()) {
			statusBar.setLayoutSize(jobName, x, y, units);
		} else {
			try {
				EventQueue.invokeAndWait(new Runnable() {
					public void run() {
						statusBar.setLayoutSize(jobName, x, y, units);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	/* Takes image from imagePanel and sets up in to the navigator. */
	protected void setNavigatorImage() {
		/* it has to decided which image part is bigger - height or a width.
		 * The cut factor is computing on the base of the greater part.
		 */
		if (initialRect.getHeight() / initialRect.getWidth() >
			(double) Navigator.NAVIGATOR_MAX_IMAGE_HEIGHT / Navigator.NAVIGATOR_MAX_IMAGE_WIDTH) {
			/* height is the larger part */
			navigatorReduction = initialRect.getHeight() / Navigator.NAVIGATOR_MAX_IMAGE_HEIGHT;
		} else {
			/* the larger part is width */
			navigatorReduction = initialRect.getWidth() / Navigator.NAVIGATOR_MAX_IMAGE_WIDTH;
		}

		/* Navigate image's dimensions are image's dimension divided by reduction */
		Image srcImg = imagePanel.getImage().getScaledInstance((int) Math.round(initialRect.getWidth() /
			navigatorReduction),
			(int) Math.round(initialRect.getHeight() / navigatorReduction), Image.SCALE_SMOOTH);
		// The first call creates the panel and the navigator rectangle; later calls only swap the
		// image, keeping the rectangle and its listeners.
		if (navImagePanel == null) {
			initNavigatorImagePanel(srcImg);
		} else {
			navImagePanel.setImage(srcImg, 1);
		}
		if (navigatorPanel == null) {
			navigatorPanel = new RootNavigatorPanel();
		}
		// The last argument is true when the page is relatively wider than the navigator box.
		navigatorPanel.layoutPanel(srcImg, navImagePanel, navRect.getSlider(),
			initialRect.getHeight() / initialRect.getWidth() <
			(double) Navigator.NAVIGATOR_MAX_IMAGE_HEIGHT / Navigator.NAVIGATOR_MAX_IMAGE_WIDTH);
		// Only the selected plug-in puts its navigator into the shared palette.
		if (isSelected) {
			med.setPalettePanel(navigatorPanel, Navigator.APP_ID);
			intFrame.toFront();
		}
	}

	/* Initializes navigator's image panel. */
	protected void initNavigatorImagePanel(Image srcImg) {
		navRect = new NavigatorRect(this);
		navImagePanel = new BImagePanel(srcImg, 1);

		Dimension zoomedImageSize = new Dimension(srcImg.getWidth(null),
			srcImg.getHeight(null));
		navImagePanel.setPreferredSize(zoomedImageSize);
		navImagePanel.add(navRect);
		med.addNavigatorMouseListeners(this);
		navImagePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

	}

	/* Initializes image panel. */
	protected void initImagePanel() {
		if (imagePanel == null) {
			imagePanel = new PreviewImagePanel(null, med);
		}
		setInitialImagePanelSize();
		createImageForImagePanel();
	}

	/**
	 * Some changes in image panel's dimension caused adjust navigator rectangle
	 * with respect on them
	 * @param oldImgRect image rectangle before changes
	 */
	protected void changeNavigatorRectGeometry(Rectangle oldImgRect) {
		// A rectangle that already covers the whole thumbnail, with sides rounded equal to page
		// size divided by the reduction, is left as is: the whole page stays in view.
		if (Math.round(navRect.getBounds().getWidth()) ==
			Math.round(initialRect.getWidth() / navigatorReduction) &&
			Math.round(navRect.getBounds().getHeight()) ==
			Math.round(initialRect.getHeight() / navigatorReduction)) {
			return;
		}
		/* Changing the navigator rectangle geometry. */
		navRect.resizeRect(oldImgRect.getWidth() / imgRect.getWidth(),
			oldImgRect.getHeight() / imgRect.getHeight(),
			false);
		/* Set navigator rectangle to new offset with respect to old one*/
		navRect.setRectLocation((int) Math.round(offset.getX()),
			(int) Math.round(offset.getY()));

	}


	/*
	 * Get actual size of the imagePanel. The actual size - bounds of component without scroll and small panels.
	 * Set values in the imgRect.
	 */
	protected void setInitialImagePanelSize() {
		Rectangle paneBounds = med.getDesktop().getPaneBounds();
		/* Subtraction Navigator's and slidebar width or height. */
		Dimension sbsz = getBarsSize();
		// The fixed numbers allow for the navigator column and the frame edges, and getBarsSize
		// covers the scroll and status bars.
		int width = paneBounds.width - Navigator.NAVIGATOR_WIDTH - 24 - sbsz.width;
		int height = paneBounds.height - 8 - sbsz.height;
		double cutFactor = initialRect.getWidth() / initialRect.getHeight();
		// Fits the page's aspect ratio into the free area. Free 800 x 500 and page width/height 2:
		// 800/2 = 400 ≤ 500, so imgRect is 800 x 400.
		if ((width / cutFactor) > height) { // the biggest part is height
			imgRect.setFrame(0, 0, height * cutFactor, height);
		} else { // the biggest part is width
			imgRect.setFrame(0, 0, width, width / cutFactor);
		}
		// Before a frame exists, the content pane's preferred size is what sizes the frame when it
		// is packed.
		if (intFrame == null) {
			contentPane.setPreferredSize(new Dimension(imgRect.width, imgRect.height));
		}
	}

	/**
	 * Creates a new image for the image panel.
	 */
	protected void setUpImage() {
		createImageForImagePanel();
	}

	/**
	 * Creates a blank image for the image panel, sized to fit the image
	 * rectangle with the aspect ratio of the visible part.
	 */
	protected void createImageForImagePanel() {
		double panelFrameFactor; // panelFrame cut cactor is always from panel
		double cutFactor; // given cutFactor depend which part is bigger
		// With no navigator rectangle yet, the whole page sets the shape; later the visible part
		// of the page does, and the panel shape is the reference.
		if (navRect == null) {
			cutFactor = initialRect.getHeight() / initialRect.getWidth();
			panelFrameFactor = cutFactor;
		} else {
			panelFrameFactor = imgRect.getHeight() / imgRect.getWidth();
			cutFactor = navRect.getRealHeight() / navRect.getRealWidth();
		}

		// The image fills the panel along its limiting side. Panel 800 x 400, visible part
		// height/width 1: 1 > 0.5, so the image is 400 x 400.
		if (cutFactor > panelFrameFactor) { // the greater part is height
			imagePanel.setImage(new BufferedImage((int) Math.round(imgRect.getHeight() / cutFactor),
				(int) Math.round(imgRect.getHeight()), BufferedImage.TYPE_INT_RGB));
		} else { // the greater part is width
			imagePanel.setImage(new BufferedImage((int) Math.round(imgRect.getWidth()),
				(int) Math.round(imgRect.getWidth() * cutFactor), BufferedImage.TYPE_INT_RGB));
		}
		imagePanel.setWhiteImageBackground();
	}

	/**
	 * Sets the cursor to the busy state when a function on the server is being
	 * performed. During this peroid the user can not interact with the
	 * application.
	 *
	 * @param value true - change cursors to busy. False - set previous state.
	 */
	protected void setBusyCursor(boolean value) {
		if (value) {
			// Listeners are removed while busy so clicks and drags cannot start a new request
			// before the server answers.
			med.removeImagePanelMouseListeners(this);
			contentPane.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			imagePanel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			intFrame.setResizable(false);
			horizScrBar.setEnabled(false);
			vertScrBar.setEnabled(false);
			if (navigatorPanel != null && navImagePanel != null) {
				med.removeNavigatorMouseListeners(this);
				navigatorPanel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			}
			imagePanel.startRepaintTimer();
		} else {
			imagePanel.stopRepaintTimer();
			med.addImagePanelMouseListeners(this);
			contentPane.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			// plgState can still be null before any tool has been picked, and the cursor below
			// needs a state.
			if (plgState == null) {
				plgState = med.stMgr.getCurrentState();
			}
			imagePanel.setCursor(plgState.getCursor(this));
			intFrame.setResizable(true);

			if (navigatorPanel != null && navImagePanel != null) {
				med.addNavigatorMouseListeners(this);
				navigatorPanel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
			imagePanel.stopRepaintTimer();
			// Scroll bars get updated to the new navigator position before they are enabled again.
			updateScrollBars(); // update scroll bars
			horizScrBar.setEnabled(true);
			vertScrBar.setEnabled(true);
		}
	}

	/**
	 * Calculate real cursor positon on the plot plane from screen cursor position on plot picture.
	 *
	 * @param x screen cursor X position.
	 * @param y screen cursor Y position.
	 */
	public void setCursorPosition(int x, int y) {
		/* Translate position: from screen coordinate system to plot coordinate system. */
		Point2D.Double realCP = translate2RealPosition(x, y);
		/* The position is originally measured from top-left corner of the page (0,0), not from bottom-left.*/
		/* So we need to substract plotY from pageHeight*/
		if (isBottomLeftCoordinates) {
			realCP.y = initialRect.getHeight() - realCP.y;
		}
		// Divide by 25.4 (millimetres per inch) unless the preferred unit is 0
		if (bCenter.getBrisquePreferences().getUnit() != 0) {
			realCP.x /= 25.4;
			realCP.y /= 25.4;
		}
		/* Store the position. */
		cursorPosition.setLocation(realCP.getX(), realCP.getY());
	}

	/**
	 * Translates a position on the image panel into plot position.
	 * @param x X position on the image panel
	 * @param y Y position on the image panel
	 * @return position on the plot
	 */
	public Point2D.Double translate2RealPosition(int x, int y) {
		double realX, realY;

		if (navRect != null) {
			// derivation = reduction of image panel size against page
			double factor;
			/* Firstly define whish edge is the biggest while the smaller side will be set on
			 * zero(0) position
			 */
			if (imagePanel.getImage().getWidth() == imagePanel.getWidth()) { // width will be bigger
				factor = imagePanel.getWidth() / navRect.getRealRect().getWidth();
			} else { // height will be bigger
				factor = imagePanel.getHeight() / navRect.getRealRect().getHeight();
			}
			/* Compute new mouse position */
			realX = (offset.getX() + x / factor) * navRect.reduction;
			realY = (offset.getY() + y / factor) * navRect.reduction;
		} else {
			// Without a navigator rectangle the whole page is shown, and one scale from the height
			// ratio serves both axes.
			double cx2 = initialRect.getHeight() / imagePanel.getImage().getHeight();
			realX = (double) x * cx2;
			realY = (double) y * cx2;
		}
		return new Point2D.Double(realX, realY);
	}

	/* send request of server operation */
	protected void sendProcessRequest(String processRequest) throws Exception {
		/* Send process request to server. */
		sendProcessRequest(processRequest.getBytes(enc));
		// The request is pushed onto operations only after it was written; a write that throws
		// leaves the stack and the cursor unchanged.
		operations.push(processRequest);
		/* Every request except continue puts the plug-in into busy state. */
		if (!processRequest.equals(CONTINUE_ON_EXIT)) {
			setBusyCursor(true);
		}
	}

	/* Send bytes to server */
	protected void sendProcessRequest(byte[] procReq) throws Exception {
		// Writes go straight to the socket stream with no framing beyond what the caller put in
		// the bytes; flush makes each request leave at once.
		outStream.write(procReq, 0, procReq.length);
		outStream.flush();
	}

	/**
	 * Creates ToolBar.
	 *
	 * @return JToolBar.
	 */
	protected JToolBar createToolBar() {
		return null;
	}

	/**
	 * Enables/disables Component according to current situation.
	 *
	 * @param comp Component to by enabled/disabled.
	 */
	public void enableComponent(JComponent comp) {
	}

	/**
	 * Invoked when the image frame of the plug-in has been selected. This
	 * function should be called everytime the frame is reselected by the user.
	 */
	public void focusGained() {
		isSelected = true;
		if (navigatorPanel != null) {
			med.setPalettePanel(navigatorPanel, Navigator.APP_ID);
			med.setPaletteVisible(true, Navigator.APP_ID);
		}
		med.enableRelevantButtons(this);
		med.enableRelevantMenuItems(this);
		if (plgState == null) {
			med.startSelection();
		} else {
			med.stMgr.setState(plgState);
		}
	}

	/**
	 * Return the value of isSelected variable.
	 *
	 * @return The value of isSelected variable.
	 */
	public boolean isSelected() {
		return isSelected;
	}

	/**
	 * Invoke when user deselects the plug-in.
	 */
	public void focusLost() {
		isSelected = false;
		med.getPreviewMenuManager().removeListeners(this);
	}

	/**
	 * Fits previously changed from rectangle onto image panel so that aspect ratio of
	 * fit rectangle is equal to imagePanel's aspect ratio.
	 *
	 * @param rect to changed.
	 */
	protected void fitRecToView(Rectangle rect) {
		double imgPanelAspRt = (double) imagePanel.getWidth() / imagePanel.getHeight();

		// The rectangle is widened or made taller, around its centre, to match the panel's aspect
		// ratio, then moved back inside the image. Panel 2:1 with rect 100 x 100: width becomes
		// 200 and x moves left by 50.
		if (rect.getWidth() <= rect.getHeight() * imgPanelAspRt) {
			double dif = (rect.getHeight() * imgPanelAspRt - rect.getWidth()) / 2;

			rect.x = (int) Math.round(rect.getX() - dif);

			rect.width = (int) Math.round(rect.getWidth() + 2 * dif);

			if (rect.x < 0) {
				rect.x = 0;
			}

			if (rect.getMaxX() > imagePanel.getImage().getWidth()) {
				int widthDecrease = (int) rect.getMaxX() - imagePanel.getImage().getWidth();

				// The overrun is moved left first, stopping at 0; anything still past the edge is
				// cut from the width.
				rect.x = Math.max(0, rect.x - widthDecrease);

				widthDecrease = (int) rect.getMaxX() - imagePanel.getImage().getWidth();

				rect.width = Math.min(imagePanel.getImage().getWidth(), rect.width - widthDecrease);
			}
		} else {
			double dif = (rect.getWidth() / imgPanelAspRt - rect.getHeight()) / 2;

			rect.y = (int) Math.round(rect.getY() - dif);

			rect.height = (int) Math.round(rect.getHeight() + 2 * dif);

			if (rect.y < 0) {
				rect.y = 0;
			}

			if (rect.getMaxY() > imagePanel.getImage().getHeight()) {
				int heightDecrease = (int) rect.getMaxY() - imagePanel.getImage().getHeight();

				rect.y = Math.max(0, rect.y - heightDecrease);

				heightDecrease = (int) rect.getMaxY() - imagePanel.getImage().getHeight();

				rect.height = Math.min(imagePanel.getImage().getHeight(), rect.height - heightDecrease);
			}
		}
	}

	/* Get the real point on image on which left button of the mouse is pressed. */
	public abstract void pointOnImageSelected(MouseEvent e);

	/* Get the real rectangle after selection on the image panel. */
	public abstract void rectOnImageSelected(Rectangle r);

	/* Apply some ZOOM action on the image. */
	public abstract void applyZOOM(int scaleStep);


	/* Delegated to specific plug-in. */
	protected abstract void imgPanelSizeChanged();

	/**
	 * Delegate to specific plugin.
	 */

	public abstract void mouseMoved(MouseEvent e);


	/**
	 * To be invoked, when the mouse button is been pressed. @param ev the
	 * coordinates are relative to component for which they have been generated
	 * @return true if delegate to specific plugin is to be invoked, false if
	 * delegate to plugin should be omitted.
	 */
	public boolean mouseDown(MouseEvent ev) {
		return false;
	};

	/** 
	 * To be invoked, when the mouse button is been released.
	 */
	public void mouseUp(MouseEvent e) {
	}

	/**
	 * Delegate to specific plugin.
	 */
	public abstract void navigatorRectChanged(Rectangle2D rr);

	/**
	 * Draws the dragged rectangle on the image panel.
	 */
	protected void paintDraggedRect(Rectangle rect) {
		imagePanel.drawXORRect(rect);
	}

	public void navigatorRectChanged() {
		navigatorRectChanged(navRect.getRealRect());
	}

//	 *******************************************************************
	// Server's functions
	// ********************************************************************

	public void init() {}

	public void onFileAbortJT() {
		try {
			// The exit request is sent before cleanUp closes the socket; if sending fails the
			// plug-in is still cleaned up.
			sendProcessRequest(new String(ABORT_ON_EXIT));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if (!cleanedUp) {
			cleanUp();
		}
	}

	public void onFileHoldJT() {
		/* Hold the job and close Preview. */
		try {
			sendProcessRequest(new String(HOLD_ON_EXIT));
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		/* Clean up. */
		if (!cleanedUp) {
			cleanUp();
		}
	}

	public void onFileContinueJT() {
		try {
			// Closing a file sends this request too, via onFileClose, so closing the window lets
			// the job continue.
			sendProcessRequest(new String(CONTINUE_ON_EXIT));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if (!cleanedUp) {
			cleanUp();
		}

	}

	protected void onContinueJob() {
		try {
			onFileContinueJT();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/* ================================================================= BApplication methods */
	/**
	 * Invoked when the process is being opened. This method uses the parameters
	 * provided when initiating process.
	 *
	 * @param bCenter BCenter.
	 * @param args Object[]. Parameters used to initiate the Client application:
	 * socket, mediator, last step flag, units, page width, page height,
	 * pages amount, actual page, process's job name.
	 */
	public void initApp(BCenter bCenter, Object[] args) {
		PreviewPlugIn.bCenter = bCenter;
		initApp(args);
	}

	public void initApp(Object[] args) {
		// args follows a fixed order: socket, mediator, last step flag, units, page width, page
		// height, pages amount, current page, input file. Wrong types or a short array fail with
		// ClassCastException or ArrayIndexOutOfBoundsException.
		socket = (Socket) args[0];
		try {
			// If the stream cannot be obtained, outStream stays null and later requests fail when
			// they write.
			outStream = socket.getOutputStream();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		med = (PreviewMediator) args[1];
		lastStep = ((Boolean) args[2]).booleanValue();
		units = ((Integer) args[3]).intValue();
		initialRect = new Rectangle2D.Double(0, 0, ((Double) args[4]).doubleValue(), ((Double) args[5]).doubleValue());
		pagesAmount = ((Integer) args[6]).intValue();
		currentPage = ((Integer) args[7]).intValue();
		/* When received parameter is zero, the first page should be displayed. */
		if (currentPage == 0) {
			currentPage++;
		}
		inputFile = (String) args[8];
		// Scroll bars must exist before initImagePanel, since later steps enable, disable and set
		// them.
		createScrollBars();

		statusBar = new PlugInStatusBar(this);
		contentPane.add(statusBar, BorderLayout.SOUTH);
		contentPane.add(vertScrBar, BorderLayout.EAST);
		// Sizing the image panel needs initialRect, set above, and the mediator's desktop bounds.
		initImagePanel();
	}

	public JPanel createImgToolBar() {
		return null;
	}
	public void adjustmentValueChanged(AdjustmentEvent event) {
		JScrollBar scr = (JScrollBar) event.getSource();
		navRect.setRectLocation(scr.getOrientation() == JScrollBar.HORIZONTAL ? event.getValue() : (int) Math.round(
			offset.getX()),
			scr.getOrientation() == JScrollBar.HORIZONTAL ? (int) Math.round(offset.getY()) : event.getValue());
		// The server is asked for a new region only once both bars have stopped moving and no drag
		// in the move tool is going on, so a drag sends one request and not one per step.
		if (!horizScrBar.getValueIsAdjusting() && !vertScrBar.getValueIsAdjusting() &&
			!(plgState instanceof MoveState && plgState.draggInProgress)) {
			navigatorRectChanged(navRect.getRealRect());
		}
	}


	protected void createScrollBars() {
		if (horizScrBar == null) {
			horizScrBar = new JScrollBar(JScrollBar.HORIZONTAL);
		}
		horizScrBar.addAdjustmentListener(this);
		if (vertScrBar == null) {
			vertScrBar = new JScrollBar(JScrollBar.VERTICAL);
		}
		vertScrBar.addAdjustmentListener(this);
	}

	public void updateScrollBars() {
		// Listeners come off during setValues, or the change would feed back into
		// adjustmentValueChanged and move the navigator rectangle.
		horizScrBar.removeAdjustmentListener(this);
		vertScrBar.removeAdjustmentListener(this);

		// The bars get a range only when the visible part is narrower than the page; the 0.0001
		// covers rounding. Otherwise everything is zeroed so nothing can scroll.
		if (navRect != null && navImagePanel != null &&
			navRect.getRealWidth() * navigatorReduction + 0.0001 < initialRect.getWidth()) {
			Dimension currentParams = navImagePanel.getPreferredSize();
			horizScrBar.setValues((int) Math.round(offset.getX()), (int) navRect.getRealWidth(),
				0, (int) currentParams.getWidth());
			vertScrBar.setValues((int) Math.round(offset.getY()), (int) navRect.getRealHeight(),
				0, (int) currentParams.getHeight());
		} else {
			horizScrBar.setValues(0, 0, 0, 0);
			vertScrBar.setValues(0, 0, 0, 0);
		}

		horizScrBar.addAdjustmentListener(this);
		vertScrBar.addAdjustmentListener(this);
	}

	public void adjustScrollBars(int widthChange, int heightChange) {
		horizScrBar.setValue(horizScrBar.getValue() + widthChange);
		vertScrBar.setValue(vertScrBar.getValue() + heightChange);
	}

	public void cleanUp() {
		try {
			// Closing the socket first is what unblocks the reader thread in run; the rest of the
			// teardown then races with that thread's own call, guarded only by cleanedUp.
			socket.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		cleanedUp = true;
		keepRunning = false;
		if (statusBar != null && statusBar.complexBar != null) {
			statusBar.complexBar.removeComplexBarListener(this);
		}
		// The navigator palette is shared between preview frames, so it is removed only when the
		// last frame has gone.
		med.getFocusManager().removePreviewFrame(this);
		if (med.getFocusManager().getFramesAmount() == 0) {
			med.removePalettePanel(navigatorPanel, Navigator.APP_ID);
		}

		// Links from the status bar, complex bar and navigator rectangle back to this plug-in are
		// cut so the closed plug-in can be collected.
		if (statusBar.complexBar != null) {
			statusBar.complexBar.plg = null;
			statusBar.complexBar = null;
		}
		statusBar.plg = null;

		if (navRect != null) {
			navRect.plg = null;
			med.removeNavigatorMouseListeners(this);

		}
		imagePanel.removeComponentListener(this);
		imagePanel.cleanup();
		contentPane.remove(imagePanel);
		intFrame.setBApplication(null);
		horizScrBar.removeAdjustmentListener(this);
		vertScrBar.removeAdjustmentListener(this);
		med.getPreviewMenuManager().removeListeners(this);
		med.getDesktop().closeApp(intFrame);

		/* Run the garbage collector on every second clean up. */
		if (runGC) {
			System.gc();
			runGC = false;
		} else {
			runGC = true;
		}
	}
	static boolean runGC = false;

	/**
	 * Invoked when the application is about to close. In case user tries to close
	 * the internal window while he/she is continuing the job on selected process.
	 */
	public void closeApp() {
		try {
			// Closing the window continues the job unless a hold, abort or continue already
			// cleaned up; errors are swallowed so closing cannot fail.
			if (!cleanedUp) {
				onContinueJob();
			}
		} catch (Exception ex) {}
	}

	/**
	 * Returns the main application component.
	 */
	public JComponent getAppComponent() {
		return contentPane;
	}

	/**
	 * Must return whether the frame should be maximizable.
	 */
	public boolean isAppMaximizable() {
		return true;
	}

	/**
	 * Must return whether the frame should be resizable.
	 */
	public boolean isAppResizable() {
		return true;
	}

	/**
	 * Must return whether the frame should be closable.
	 */
	public boolean isAppClosable() {
		return true;
	}

	/**
	 * Must return whether the frame is iconifiable.
	 */
	public boolean isAppIconifiable() {
		return true;
	}

	/**
	 * Should return return values for modal application recognized by this
	 * method. (or null if no data returned)
	 */
	public Object[] getReturnValue(String value) {
		return null;
	}

	/**
	 * When a modal application is closed, the application that opened the modal
	 * application will always get control back even if closed by user or crash.
	 * The closing mechanism should call this method with any return data, or null
	 * if a crash occurred.
	 */
	public void modalAppClosed(Object[] value) {}

	/**
	 * The mechanism for notifying the application of status changes is an event
	 * mechanism. (How to declare such events is application proprietary).
	 */
	public void updateAppStatus(Object[] value) {}

	public Object[] getDnDData() {
		return null;
	}

	// Component adapter of image panel ======================================================

	public void componentHidden(ComponentEvent e) {
	}

	public void componentShown(ComponentEvent e) {
	}

	public void componentMoved(ComponentEvent e) {
	}

	/** Invoked when the image panel changes size. */
	public void componentResized(ComponentEvent e) {
		Rectangle oldImgRect = (Rectangle) imgRect.clone();
		// imgRect is refilled in place from the panel's new bounds, and the old copy feeds the
		// navigator resize.
		imagePanel.getBounds(imgRect);
		if (navRect != null) {
			changeNavigatorRectGeometry(oldImgRect);
		}
		imgPanelSizeChanged();
	}
//	======================================================  ========================================================================

	/**
	 * Usually invoked when initiating the plug in. It is an additional method
	 * giving the opportunity to pass to the plug-in an instance of its own
	 * internal BInternalFrame object.
	 */
	public void setAppInternalFrame(BInternalFrame frame) {
		intFrame = frame;
		// The frame must be registered with the mediator before the window is shown and packed.
		med.addPreviewFrame(this);
		setTitle(); // set app's title
		contentPane.setPreferredSize(null);
		intFrame.setVisible(true);
		// The complex bar is as wide as the current blank image and 16 pixels high.
		statusBar.getComplexBarPanel().setPreferredSize( new Dimension(imagePanel.getImage().getWidth(), 16));
		intFrame.pack();

		imagePanel.addComponentListener(this);
		// Starts the reader thread only once the frame is shown; Thread.start throws
		// IllegalThreadStateException if this is called a second time.
		start();
		imgPanelSizeChanged();
	}

	/** Set application's title, depending on file extension. */
	public void setTitle() {
		/* For jt files more complicated because of sections (take jt section informations), but here take header only. */
		String file = inputFile.endsWith(".jt") ? inputFile.substring(0, inputFile.lastIndexOf('#')) : inputFile;
		String title;
		if (file.equals("")) {
			title = "New Imposition";
		} else {
			title = file.substring(file.lastIndexOf('/') + 1, file.length());
		}
		intFrame.setBInternalFrameTitle(title);
	}

	public boolean isVisible() {
		return intFrame.isVisible();
	}

	public void setVisible(boolean bl) {
		intFrame.setVisible(bl);
	}

	public Rectangle2D.Double getInitialImageRect() {
		return initialRect;
	}

	public double getNavigatorReduction() {
		return navigatorReduction;
	}

	/**
	 * Must return a vector of JLabels that may be sources for drag events. These
	 * may be both normal labels and list items.
	 */
	public Vector getDnDSources() {
		return null;
	}

	/**
	 * Must return a vector of all potential DnD targets that may receive drops.
	 * These may be labels (maybe also list items), map panels and list panels.
	 */
	public Vector getDnDTargets() {
		return null;
	}

	/**
	 * Invoked when a new drag and drop session is started. Returns the allowed
	 * action; this plug-in allows none.
	 *
	 * @param source The drag origin.
	 */
	public int startDragAndDrop(Component source, int x, int y) {
		return 0;
	}

	/**
	 * This method is invoked to determine whether the target accepts the DnD
	 * operation and if so which allowed action. Also invoked when the drag enter
	 * the drag target, and then whenever the mouse continues the drag. This
	 * method should therefore be as fast as possible.
	 *
	 * @param source The drag origin.
	 * @param target The drag target.
	 */
	public int acceptDragAndDrop(Component source, Component target, int x, int y) {
		return 0;
	};

	/**
	 * This method is invoked only for accepted actions.
	 *
	 * @param source The drag origin.
	 * @param target The drag target.
	 */
	public void dragAndDrop(Component source, Component target, int x, int y, int action) {};

	/**
	 * This method is invoked when the DnD session ends.
	 *
	 * @param source The drag origin.
	 * @param state state of the session.
	 */
	public void dragAndDropEnd(Component source, boolean state) {};

	/** Accesses app's content pane. */
	public JPanel getContentPane() {
		return contentPane;
	}

	/* Returns the application id and the input file. */
	public String toString() {
		StringBuffer sBuffer = new StringBuffer();
		sBuffer.append(getAppID())
			.append(" ")
			.append(inputFile);
		return sBuffer.toString();
	}

	/**
	 * Whenever a new task is opened a new Thread is being created to handle
	 * incoming data from the Server.
	 */
	public void run() {
		try {
			while (keepRunning) {
				// Loops until cleanUp clears keepRunning; each call is expected to consume one
				// complete server message from the shared socket stream, so a renderer that
				// returns without reading would spin.
				renderImageFromStream(socket.getInputStream());
			}
		} catch (Throwable ex) {
			// Closing the socket in cleanUp makes the blocked read fail with one of these, so a
			// normal shutdown ends here without a stack trace.
			if (ex instanceof SocketException || ex instanceof EOFException) {
				// Connection closed; nothing to report.
			} else {
				ex.printStackTrace();
			}
			try {
				// Any failure of the reader thread closes the frame on the event thread and cleans
				// up once; invokeAndWait keeps this thread alive until that is done.
				EventQueue.invokeAndWait(new Runnable() {
					public void run() {
						try {
							intFrame.setClosed(true);
							// cleanUp may already have run from a menu action that closed the
							// socket, which is what ended the loop; the flag stops a second
							// teardown.
							if (!cleanedUp) {
								cleanUp();
							}
						} catch (PropertyVetoException e) {}
					}
				});
			} catch (Exception e) {
			}
			System.out.println("PreviewPlugIn : " + getAppID() + " - desconnected");
		}
	}

	/**
	 * Sets the navigator rectangle to its maximum size.
	 */

	public void fit2Frame() {
		navRect.setMaxRect();
	}

	protected Dimension getBarsSize() {
		return new Dimension(22, 62);
	}

	public void zoom1To1() {
	}
}
