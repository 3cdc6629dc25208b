/*
 * Shows the pages of a job as a wrapping grid of thumbnails in a JList, opens a page on
 * double-click, and turns drag-and-drop onto the grid into copy or move events. The list model
 * reads pages from the current JobStructureInfo on demand. During painting, the renderer queues
 * pages that have no image with PageThumbnailManager. That manager sends the queued requests to a
 * thumbnail doc bean after each list paint, and stores the images that come back into the pages,
 * mirrored or rotated where needed. Drop position, before/after and copy/move are shared fields:
 * the drop listener writes them, the renderer draws a red indicator from them, and the transfer
 * handler reads them to choose which event to fire.
 */
package com.obnetia.spire.jobprevieweditor.editor;

import com.obnetia.spire.javabase.datasource.DataDocObjects.JobStructureInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PageInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PageThumbnailInfo;
import com.obnetia.spire.jobprevieweditor.JobEditorDoc;
import com.obnetia.spire.jobprevieweditor.JobsPreviewlDsDefs;
import com.obnetia.spire.jobprevieweditor.preview.util.CommonDefs;
import com.obnetia.spire.jobprevieweditor.preview.util.ImageRotator;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.thumbnail.PageThumbnailEvent;
import com.obnetia.spire.spireutils.docmanager.thumbnail.PageThumbnailListener;
import com.obnetia.spire.spireutils.docmanager.thumbnail.ThumbnailDocBean;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.SwingConstants;
import javax.swing.TransferHandler;

import simulator.SimulatorThumbnailDocBean;

/**
 * This class is responsible for thumbnail view of the job.
 */
public class JobThumbnailBean extends JobEditorViewBase {
	/**
	 * Job whose pages are shown; null makes the model report zero pages.
	 */
	private JobStructureInfo m_jobStructureInfo;

	private ThumbnailsListModel model = new ThumbnailsListModel();

	/**
	 * Created in jbInit before the list can paint; the renderer queues requests on it and the
	 * list's paintComponent flushes them.
	 */
	protected PageThumbnailManager m_pageThumbnailManager;

	/**
	 * Fixed cell size used by the list and returned by the renderer as its preferred size.
	 */
	private int THUMBNAIL_WIDTH = 180;

	private int THUMBNAIL_HEIGHT = 200;

	/**
	 * The cells are painted first, and the renderer queues missing thumbnails while doing so; the
	 * queued pages are then sent as one batch per paint rather than one request per cell.
	 */
	private JList list = new JList(model) {
		@Override
		public void paintComponent(Graphics g) {
			super.paintComponent(g);
			m_pageThumbnailManager.sendThumbnailReq();
		}
	};

	private boolean enableDrug = false;

	/**
	 * Gates drag acceptance in isDragOk, addPagesAfter and the source actions offered by the
	 * transfer handler.
	 */
	private boolean m_editable = false;

	/**
	 * Set only by setJob(info, mirror); decides whether arriving thumbnails get a mirrored
	 * processed copy.
	 */
	private boolean m_mirrored = false;
	
	/**
	 * Drop-indicator state written by processDropLocation and clearDropLocation; the renderer
	 * reads it, and importData uses cellIndexDrag and before to pick the anchor page and side.
	 */
	private boolean drawDragIndicator = false;

	private boolean before = false;

	private boolean accept = false;

	/**
	 * Set in drop(): copy wins when the drop action has the copy bit, so ACTION_COPY_OR_MOVE
	 * counts as a copy.
	 */
	private boolean copy = true;

	private int cellIndexDrag = -1;

	private Color pageBackground = CommonDefs.BASE_BACKGROUND;
	
	/**
	 * Label prefix drawn with the booklet number above the first page of each booklet.
	 */
	private String m_bookletDisplayStr = m_resourceBundle.getString("Booklet_");	

	private PagesTransferHandler handler = new PagesTransferHandler();
	

	private ImageRotator rotator = new ImageRotator();
	
	DropTarget dropTarget;

	public JobThumbnailBean() {
		try {
			jbInit();
			setTestabilityIds();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * m_jobViewMode is assigned after jbInit, so it stays unset if initialisation throws.
	 */
	public JobThumbnailBean(int jobViewMode) {
		try {
			jbInit();
			setTestabilityIds();
			m_jobViewMode = jobViewMode;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets the testing IDs for UI Automation Testing
	 */
	private void setTestabilityIds() {
		list.setName(JobsPreviewlDsDefs.thumbnailsList.getID());
	}
	
	/**
     * @param selMode
     */
    public void setSelectionMode(int selMode)
    {
        list.setSelectionMode(selMode);
    }

	public void clearSelection() {
		list.clearSelection();
	}

	/**
	 * Uses the simulator bean in test mode and otherwise the doc manager's "THUMBNAIL" bean. The
	 * manager must exist before the list is shown, because every list paint calls it.
	 */
	private void jbInit() throws Exception {

		ThumbnailDocBean docBean = null ;
    	if(JobEditorDoc.m_testMode) {
        	docBean = SimulatorThumbnailDocBean.getInstance();
    	} else {
        	docBean = (ThumbnailDocBean) DocManager.GetDocBean("THUMBNAIL");
    	}
        m_pageThumbnailManager = new PageThumbnailManager(docBean);

		this.setLayout(new BorderLayout());
		this.add(list, BorderLayout.CENTER);

		list.setFixedCellHeight(THUMBNAIL_HEIGHT);
		list.setFixedCellWidth(THUMBNAIL_WIDTH);
		list.setBackground(pageBackground);
		list.setLayoutOrientation(JList.HORIZONTAL_WRAP);
		// A visible row count of -1 with HORIZONTAL_WRAP lets the list fit as many cells in each
		// row as its width allows.
		list.setVisibleRowCount(-1);

		list.setCellRenderer(new PageRenderer());
		list.setDragEnabled(true);

		list.setTransferHandler(handler);
		list.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent ev) {

				if (ev.getClickCount() == 2) { // double click
					Point p = ev.getPoint();
					// locationToIndex gives the nearest cell, and -1 only when the list has no
					// cells.
					int index = list.locationToIndex(p);
					if (index == -1) {
						return; // double click next to the page
					}
					Object selObject = model.getElementAt(index);
					if (selObject != null) {
						firePageSelected(JobThumbnailBean.this,
								(PageInfo) selObject);
					}
				}

				return;
			}
		});

		// The listener is added to the drop target the list already has after setTransferHandler,
		// so the drag checks and indicator updates sit beside the handler's import.
		dropTarget = list.getDropTarget();
		dropTarget.addDropTargetListener(new DropTargetListener() {

			public void dragEnter(DropTargetDragEvent dtde) {

				if (!isDragOk(dtde)) {
					dtde.rejectDrag();
					return;
				}

				processDropLocation(dtde.getLocation());
			}

			public void dragExit(DropTargetEvent dte) {
				clearDropLocation();
			}

			public void dragOver(DropTargetDragEvent dtde) {

				if (!isDragOk(dtde)) {
					dtde.rejectDrag();
					return;
				}
				// The indicator is updated first, then the cell under the pointer is scrolled into
				// view.
				processDropLocation(dtde.getLocation());

				// scroll thumbnails
				Point location = dtde.getLocation();
				// convert Point to list index
				int index = list.locationToIndex(location);

				// get list cell bounds
				Rectangle rect = list.getCellBounds(index, index);
				// scroll to visible cell bounds (the cell to which drag)
				if (rect != null) {
					list.scrollRectToVisible(rect);
				}
				try {
					// Pauses the event thread 15 ms on each drag-over event, which slows how fast
					// scrolling follows the pointer.
					Thread.sleep(15);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Fires no page events itself: it only records copy and accept, answers the drop, and
			// removes the indicator.
			public void drop(DropTargetDropEvent dtde) {

				if (!m_editable) {
					accept = false;
				}

				int action = dtde.getDropAction();
				if ((action & DnDConstants.ACTION_COPY) != 0) {
					accept = true;
					copy = true;
				} else if ((action & DnDConstants.ACTION_MOVE) != 0) {
					accept = true;
					copy = false;
				}

				if (!accept) {
					dtde.rejectDrop();
					clearDropLocation();
					return;
				}
				if (copy)
					dtde.acceptDrop(DnDConstants.ACTION_COPY);
				else
					dtde.acceptDrop(DnDConstants.ACTION_MOVE);

				dtde.dropComplete(true);
				clearDropLocation();
			}

			public void dropActionChanged(DropTargetDragEvent dtde) {
				if (!isDragOk(dtde)) {
					dtde.rejectDrag();
					return;
				}
				// A changed action that passes isDragOk is accepted as copy-or-move, and the
				// indicator is recomputed.
				dtde.acceptDrag(DnDConstants.ACTION_COPY_OR_MOVE);
				processDropLocation(dtde.getLocation());
			}

			// A drag passes only when the bean is editable, one of the four page flavors is
			// offered, and the drop action has the copy or move bit.
			private boolean isDragOk(DropTargetDragEvent e) {
				if (!m_editable) {
					return false;
				}

				if (!e.isDataFlavorSupported(PageInfoTransferable.localPageInfoFlavor)
						&& !e
								.isDataFlavorSupported(PageInfoTransferable.pageInfoFlavor)
						&& !e.isDataFlavorSupported(PageInfoTransferable.pageArrayInfoFlavor)
						&& (!e.isDataFlavorSupported(PageInfoTransferable.localPageArrayInfoFlavor))) {
					return false;
				}

				// check source actions
				int action = e.getDropAction();
				if ((action & DnDConstants.ACTION_COPY_OR_MOVE) == 0) {
					return false;
				}
				return true;
			}
		});
	}

	/**
	 * The upper half of a cell means "before", the lower half "after". With a cell at y=200 and
	 * height 200 the centre is 300, so a pointer at y=250 sets before and y=350 clears it. An
	 * empty list gives index -1, no bounds, and the indicator is cleared.
	 */
	private void processDropLocation(Point p) {
		int index = list.locationToIndex(p);
		Rectangle rect = list.getCellBounds(index, index);
		if (rect == null) {
			clearDropLocation();
			return;
		}

		drawDragIndicator = true;
		cellIndexDrag = index;
		int rect_center_y = rect.y + rect.height / 2;
		if (p.y < rect_center_y) { // before
			before = true;
		} else {
			before = false;
		}

		list.repaint();
	}

	private void clearDropLocation() {

		drawDragIndicator = false;
		cellIndexDrag = -1;
		list.repaint();
	}

	/**
	 * Returns the selection in list order as PageInfo, or an empty array when nothing is selected.
	 */
	public PageInfo[] getSelectedPages() {
		Object[] objs = list.getSelectedValues();
		int size = objs.length;
		PageInfo[] pages = new PageInfo[size];
		for (int i = 0; i < size; i++) {
			pages[i] = (PageInfo) objs[i];
		}
		return pages;

	}

	/**
	 * 
	 * @param editable
	 */
	public void setEditable(boolean editable) {
		m_editable = editable;
	}

	/**
	 * 
	 * @param enableDrug
	 */
	public void setEnableDrug(boolean enableDrug) {
		this.enableDrug = enableDrug;
	}

	public JList getList() {
		return list;
	}

	/**
	 * 
	 * @param pages
	 */
	public void addPagesAfter(PageInfo[] pages) {
		if (!m_editable) {
			return;
		}
		PageInfo selectedPage = (PageInfo) list.getSelectedValue();
		int selectedIndex = list.getSelectedIndex();
		if (selectedPage == null) { // no selection: use the last page
			int list_size = model.getSize();
			selectedPage = (PageInfo) model.getElementAt(list_size - 1);
			selectedIndex = list_size - 1;
		}

		for (int i = pages.length - 1; i >= 0; i--) {
			fireCopyPageAfter(this, pages[i], selectedPage);
		}
		list.ensureIndexIsVisible(selectedIndex);
	}

	// //////////// PUBLIC METHODS OF EXTERNAL INTERFACE ///////////////

	@Override
	public void revalidateJob() {
		// Makes the list re-read the size and pages from the current job.
		model.update();
	}

	@Override
	public void setJob(JobStructureInfo jobStructureInfo) {
		// A null job shrinks the bean to 20x20; otherwise it is sized to its preferred size. In
		// both cases the list reloads.
		System.out.println("JobThumbnailBean: ******************************** setJob called without parameters ");
		m_jobStructureInfo = jobStructureInfo;

		if (m_jobStructureInfo != null) {
			setSize(getPreferredSize()); // size of ScrollPane corresponds to
			// size of component
		} else {
			setSize(20, 20);
			setPreferredSize(new Dimension(20, 20));
		}

		model.update();
	}

	@Override
	public void setJob(JobStructureInfo jobStructureInfo, boolean mirror) {
		// Applies only to thumbnails processed after this call, since pages that already hold a
		// processed image are not redone.
		m_mirrored = mirror;
		System.out.println("JobThumbnailBean: ******************************** setJob called: " + mirror);
		m_jobStructureInfo = jobStructureInfo;

		if (m_jobStructureInfo != null) {
			setSize(getPreferredSize()); // size of ScrollPane corresponds to
			// size of component
		} else {
			setSize(20, 20);
			setPreferredSize(new Dimension(20, 20));
		}

		model.update();
	}

	public PageInfo getSelectedPage() {
		Object obj = list.getSelectedValue();
		if (obj != null) {
			return (PageInfo) obj;
		}
		return null;
	}

	/**
	 * Delegates to the list's viewport width tracking.
	 * 
	 * @see Scrollable#getScrollableTracksViewportWidth
	 */
	public boolean getScrollableTracksViewportWidth() {
		return list.getScrollableTracksViewportWidth();
	}

	/**
	 * Delegates to the list's viewport height tracking.
	 * 
	 * @see Scrollable#getScrollableTracksViewportHeight
	 */
	public boolean getScrollableTracksViewportHeight() {
		return list.getScrollableTracksViewportHeight();
	}

	/**
	 * Delegates to the list's preferred viewport size.
	 * 
	 * @see Scrollable#getPreferredScrollableViewportSize
	 */
	public Dimension getPreferredScrollableViewportSize() {
		return list.getPreferredScrollableViewportSize();
	}

	/**
	 * Delegates to the list's block increment.
	 * 
	 * @see Scrollable#getScrollableBlockIncrement
	 */

	public int getScrollableBlockIncrement(Rectangle visibleRect,
			int orientation, int direction) {
		return list.getScrollableBlockIncrement(visibleRect, orientation,
				direction);
	}

	/**
	 * When scrolling up and the first visible cell is aligned to the top,
	 * scrolls by the height of the previous row; otherwise delegates to the
	 * list.
	 * 
	 * @see Scrollable#getScrollableUnitIncrement
	 */

	public int getScrollableUnitIncrement(Rectangle visibleRect,
			int orientation, int direction) {

		// When scrolling up with the first visible cell flush with the top of the view, it scrolls
		// by the height of the row above. The cell just above y-1 is found, e.g. a cell at y=400
		// probes y=399 and returns 200 for a 200-high row. It returns 0 if that cell is not higher
		// up.
		if (orientation == SwingConstants.VERTICAL && direction < 0) {

			int row = list.getFirstVisibleIndex();
			if (row == -1) { // -1 if no items are visible
				// falls through to the list's increment
			} else {
				Rectangle r = list.getCellBounds(row, row);

				if ((r.y == visibleRect.y) && (row != 0)) {

					Point loc = r.getLocation();
					loc.y--;

					int prevIndex = list.locationToIndex(loc);
					Rectangle prevR = list.getCellBounds(prevIndex, prevIndex);

					if (prevR == null || prevR.y >= r.y) {
						return 0;
					}

					return prevR.height;
				}
			}
		}

		return list.getScrollableUnitIncrement(visibleRect, orientation,
				direction);
	}

	// ///// LIST MODEL CLASS //////
	//
	// It provides access to the pages of the job for the list to show
	//

	private class ThumbnailsListModel extends AbstractListModel {

		/**
		 * List indexes are 0-based and job pages 1-based, so index 0 maps to page 1.
		 */
		public Object getElementAt(int index) {
			if (getSize() == 0) {
				return null;
			}

			return m_jobStructureInfo.getPageInfo(index + 1);
		}

		public int getSize() {
			if (m_jobStructureInfo == null) {
				return 0;
			}

			return m_jobStructureInfo.getTotalPagesNumber();
		}

		public void update() {
			// Tells the list that every row may have changed, so it re-reads the size and repaints
			// the cells.
			super.fireContentsChanged(this, 0, getSize());
		}
	}

	// //////////// RENDER CLASS //////////////

	/**
	 * A custom renderer for thumbnails. Renders an image that corresponds to
	 * page's thumbnail and a string that displays page number.
	 */
	private class PageRenderer extends DefaultListCellRenderer {

		/**
		 * One component is reused for every cell: getListCellRendererComponent stores the cell's
		 * state and paintComponent draws from it.
		 */
		private Color pageSelectionColor = CommonDefs.ADD_BACKGROUND;

		private Color pageFocusColor = new Color(77, 122, 179);

		private boolean m_isSelected = false;

		private boolean m_isFocused = false;

		private PageInfo page = null;

		/**
		 * Drawing area of 170x200 within the 180x200 cell; the text and image positions below are
		 * computed from it.
		 */
		protected Point m_PageFullSize = new Point(170, 200);

		protected int PAGE_GAP = 10;

		protected int DROP_GAP = 50;

		protected int DROP_W = 4;

		protected int IMAGE_GAP = 20;

		protected int STR_SIZE = 15;

		private int m_index = -1;

		private Dimension dim = new Dimension(THUMBNAIL_WIDTH,
				THUMBNAIL_HEIGHT);

		public PageRenderer() {
			super();
			super.setHorizontalAlignment(SwingConstants.CENTER);
		}

		@Override
		public Component getListCellRendererComponent(JList list, Object value,
				int index, boolean isSelected, boolean cellHasFocus) {
			m_isSelected = isSelected;
			m_isFocused = cellHasFocus;

			page = (PageInfo) value;
			m_index = index;

			return this;
		}

		@Override
		public Dimension getPreferredSize() {
			return dim;
		}

		/**
		 * 
		 * @param g
		 */
		@Override
		public void paintComponent(Graphics g) {
			boolean booklet_displayed = false;
			g.setColor(pageBackground);
			g.fillRect(0, 0, getWidth(), getHeight());

			// selected
			if (m_isSelected) {
				// In a 180x200 cell the highlight runs from (5,20) and is 160x165, leaving the top
				// strip for the booklet label.
				g.setColor(pageSelectionColor);
				g
						.fillRect(5, 5 + STR_SIZE, getWidth() - 20, getHeight()
								- 20 - STR_SIZE);
			}

			// current
			if (m_isFocused) {
				g.setColor(pageFocusColor);
				// Two nested rectangles give a 2-pixel focus border around the selection area.
				g.drawRect(4, 5 + STR_SIZE - 1, (getWidth() - 20) + 2, (getHeight() - 20 - STR_SIZE) + 2);
				
				g.drawRect(5, 5 + STR_SIZE, getWidth() - 20, getHeight()
						- 20 - STR_SIZE);
			}

			int num = page.getPageNum();
			
			g.setColor(Color.black);
			
			// Page 1 of a booklet carries the booklet label at (5,16), and the drop bar for
			// "before" moves up to avoid it.
			if (num == 1) {
				booklet_displayed = true;
				int bookletNum = page.getBookletNum();
				g.drawString(m_bookletDisplayStr + bookletNum, PAGE_GAP - 5, PAGE_GAP+ STR_SIZE / 2 - 1);
			}
			
			int xLocation = m_PageFullSize.x / 2;	
			// The page number goes at (85,184), below the image area.
			int yLocation = m_PageFullSize.y - IMAGE_GAP + STR_SIZE / 2 - 3;
			g.drawString(String.valueOf(num), xLocation, yLocation);

			ImageIcon icon = page.getThumbnailImage();
			if (icon != null) {
				Image image = icon.getImage();
				// The image box starts at (10,20) and is 150x160. An image that fits is centred,
				// so 100x120 is drawn at (35,40). A larger one is scaled to fill the box without
				// keeping its aspect ratio. The processed image, when present, is drawn instead of
				// the original.
				Point location = new Point(PAGE_GAP, IMAGE_GAP);
				Dimension size = new Dimension(m_PageFullSize.x - PAGE_GAP * 2,
						m_PageFullSize.y - IMAGE_GAP * 2);
				Dimension imageSize = new Dimension(image.getWidth(null),
						image.getHeight(null));

				// Get the processed image if it exists
				Image processed_image = page.getProcessedThumbnailImage(); 
				if (processed_image != null) {
					image = processed_image;
				}
						
				if (imageSize.width <= size.width
						&& imageSize.height <= size.height) {
					int xGap = size.width - imageSize.width;
					int yGap = size.height - imageSize.height;
					g.drawImage(image, location.x + xGap / 2, location.y + yGap
							/ 2, null);
				} else {
					g.drawImage(image, location.x, location.y, size.width
							+ location.x, size.height + location.y, 0, 0, image
							.getWidth(null), image.getHeight(null), null);

				}
			} else {
				// A page with no image is queued here and requested after this paint of the list
				// finishes.
				m_pageThumbnailManager.addPageThumbnailReq(page);
			}

			// The red bar is drawn only on the cell under the drop: 5 pixels high, at the top for
			// "before" (y=0 or y=10) or 10 pixels above the bottom for "after".
			if (drawDragIndicator) {
				if (cellIndexDrag != m_index) {
					return;
				}

				g.setColor(Color.red);
				if (before) {
					if (booklet_displayed) {
						g.fillRect(10, 0, getWidth() - 30, 5);						
					} else {
						g.fillRect(10, 10, getWidth() - 30, 5);
					}					
				} else {
					g.fillRect(10, getHeight() - 10, getWidth() - 30, 5);
				}

			}
		}
	}
	
	/**
	 * The method that does mirroring and rotation
	 * @param page
	 * @param rotated
	 */
	private void processThumbnailImageIfNeeded(PageInfo page, int rotated) {
		System.out.println("\tprocessThumbnailImageIfNeeded() called. page is - " + page + ". Mirror and rotate are: " + m_mirrored + ", " + rotated);
		// Runs only when mirroring or a rotation applies and no processed image exists yet. The
		// thumbnail is copied into an RGB buffer, mirrored first and then rotated, and stored as
		// the page's processed image, which the renderer prefers.
		if (m_mirrored || rotated != 0) {
			Image tmp_image = page.getProcessedThumbnailImage();
			if (tmp_image == null) {
				Image image = page.getThumbnailImage().getImage();
				// Mirror it and put as the processed image (it will be used for drawing afterwards)
				int w = image.getWidth(null);
				int h = image.getHeight(null);
				BufferedImage buf_image = new BufferedImage (w, h, BufferedImage.TYPE_INT_RGB);
				Graphics  g = buf_image.getGraphics  ();
				g.drawImage (image, 0, 0, w, h, null);
				// Do the mirroring & rotation
				if (m_mirrored) {
					System.out.println("\t\tDoing mirroring...");
					buf_image = rotator.getMirroredImage(buf_image);
				}
				if (rotated != 0) {
					System.out.println("\t\tDoing rotation of " + rotated + " degrees...");
					buf_image = rotator.getRotatedImage(buf_image, rotated);
				}
				page.setProcessedThumbnailImage(buf_image);				
			}
		}
	}
	

	/**
	 * m_pagesForThumbnailReq holds pages queued but not yet sent, and m_pagesForThumbnail holds
	 * pages requested and still awaiting an image. It registers itself with the doc bean so
	 * replies come back to pagesThumbnailReady.
	 */
	class PageThumbnailManager implements PageThumbnailListener {
		protected Vector m_pagesForThumbnail = new Vector();

		protected Vector m_pagesForThumbnailReq = new Vector();

		protected ThumbnailDocBean m_thumbnailDocBean;

		/**
		 * 
		 * @param docBean
		 */
		PageThumbnailManager(ThumbnailDocBean docBean) {
			m_thumbnailDocBean = docBean;

			m_thumbnailDocBean.addPageThumbnailListener(this);
		}

		/**
		 * 
		 * @param e
		 */
		public void pagesThumbnailReady(PageThumbnailEvent e) {
			// Only replies that carry an image and match a page still awaited are stored. A
			// missing rotation counts as 0, and a matched page leaves the awaited list. The list
			// is refreshed only if at least one page matched; any exception is printed and the
			// remaining replies are dropped.
			boolean foundPage = false;
			
			try {
				Vector thumbnailVector = e.getPagesVector();

				if (thumbnailVector != null && thumbnailVector.size() > 0) {
					
					for (Enumeration thumbEnum = thumbnailVector.elements(); thumbEnum.hasMoreElements();) {
						PageThumbnailInfo pageThumbInfo = (PageThumbnailInfo) thumbEnum.nextElement();

						int rotation = 0;
						Integer rotationDegree = pageThumbInfo.getRotationDegree();
						if (rotationDegree != null) {
							rotation = rotationDegree.intValue();
						}
						
						if (pageThumbInfo.getImage() != null) {
							PageInfo page = findPage(pageThumbInfo);
							if (page != null) {
								foundPage = true;
								page.setThumbnailImage(pageThumbInfo.getImage());
								
								processThumbnailImageIfNeeded(page, rotation);
								
								m_pagesForThumbnail.removeElement(page);
							}
						}
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			if (foundPage) {
				model.update();
				list.repaint();
			}
		}

		/**
		 * 
		 * @param page
		 */
		protected void addPageThumbnailReq(PageInfo page) {

			// A page that is already queued or awaited is not added again, so repeated repaints
			// while a reply is pending do not resend it.
			if (!m_pagesForThumbnail.contains(page)
					&& !m_pagesForThumbnailReq.contains(page)) {
				m_pagesForThumbnailReq.addElement(page);
				m_pagesForThumbnail.addElement(page);
			}

		}

		/**
		 * 
		 * @param pageThumbInfo
		 */
		protected PageInfo findPage(PageThumbnailInfo pageThumbInfo) {

			PageInfo page = null;

			Enumeration enumeration = m_pagesForThumbnail.elements();

			while (enumeration.hasMoreElements()) {
				PageInfo tempPage = (PageInfo) (enumeration.nextElement());

				// Matches on original job name, booklet number and page number, and takes the
				// first awaited page that fits.
				if (tempPage.getOriginalJobName() .equals(pageThumbInfo.getJobName())
						&& tempPage.getOriginalBookletNum().equals( pageThumbInfo.getBookletNum())
						&& tempPage.getOriginalPageNum().equals(pageThumbInfo .getPageNum()))
				{
					page = tempPage;
					break;
				}
			}

			return page;
		}

		/**
		 * Sends every queued page in a single request and empties the queue. The pages stay in
		 * m_pagesForThumbnail until their image arrives.
		 */
		protected void sendThumbnailReq() {

			int count = m_pagesForThumbnailReq.size();

			if (count > 0) {
				PageInfo[] pages = new PageInfo[m_pagesForThumbnailReq.size()];

				for (int i = 0; i < count; i++) {
					pages[i] = (PageInfo) m_pagesForThumbnailReq.elementAt(i);
				}

				m_thumbnailDocBean.getPagesThumbnailRequest(pages);
			}

			m_pagesForThumbnailReq.clear();
		}

	}

	// ////////////////////// Transfer Data Classes ////////////////

	class PagesTransferHandler extends TransferHandler {

		@Override
		protected Transferable createTransferable(JComponent c) {
			// Wraps the current selection, in list order, as the drag payload.
			PageInfo[] pages = JobThumbnailBean.this.getSelectedPages();
			PageInfoArrayWrapper wrapper = new PageInfoArrayWrapper(pages);
			PageInfoTransferable tr = new PageInfoTransferable(wrapper);

			return tr;
		}

		@Override
		public boolean importData(JComponent c, Transferable t) {
			try {

				// The single-page flavor is tried first, then the array flavor. If both yield
				// null, the thrown exception is caught and printed, and the method still returns
				// true, as it does in every case.
				Object data = t
						.getTransferData(PageInfoTransferable.pageInfoFlavor);

				if (data == null) {
					data = t
							.getTransferData(PageInfoTransferable.pageArrayInfoFlavor);
				}

				if (data == null) {
					throw new NullPointerException();
				}

				// The anchor is the page under the drop indicator, taken from cellIndexDrag.
				PageInfo dropPage = (PageInfo) model
						.getElementAt(cellIndexDrag);
				if (data instanceof PageInfoArrayWrapper) {
					PageInfoArrayWrapper wrapper = (PageInfoArrayWrapper) data;
					ArrayList pages = wrapper.getPages();
					int pages_count = pages.size();
					PageInfo l_drop_page = dropPage;
					PageInfo page;
					boolean last_page = false;
					// "Before" drops go first to last, so A,B dropped before X become A X, then A
					// B X. "After" drops go last to first for the same reason. A page is skipped
					// only when it is the anchor itself and the model holds a single page.
					if (copy && before) {
						for (int i = 0; i < pages_count; i++) {
							page = (PageInfo) pages.get(i);
							last_page = (model.getSize() == 1);
							if (!l_drop_page.equals(page) || !last_page) {
								fireCopyPageBefore(JobThumbnailBean.this, page,
										l_drop_page);
							}
						}
					} else if (!copy && before) {
						for (int i = 0; i < pages_count; i++) {
							page = (PageInfo) pages.get(i);
							last_page = (model.getSize() == 1);
							if (!l_drop_page.equals(page) || !last_page) {
								fireMovePageBefore(JobThumbnailBean.this, page,
										l_drop_page);
							}
						}
					} else if (copy && !before) {
						for (int i = pages_count - 1; i >= 0; i--) {
							page = (PageInfo) pages.get(i);
							last_page = (model.getSize() == 1);
							if (!l_drop_page.equals(page) || !last_page) {
								fireCopyPageAfter(JobThumbnailBean.this, page,
										l_drop_page);
							}
						}
					} else if (!copy && !before) {
						for (int i = pages_count - 1; i >= 0; i--) {
							page = (PageInfo) pages.get(i);
							last_page = (model.getSize() == 1);

							if (!l_drop_page.equals(page) || !last_page) {
								fireMovePageAfter(JobThumbnailBean.this, page,
										l_drop_page);
							}
						}
					}
				} else {
					PageInfo pageInfo = (PageInfo) data;

					if (copy && before) {
						fireCopyPageBefore(JobThumbnailBean.this, pageInfo,
								dropPage);
					}

					else if (copy && !before) {
						fireCopyPageAfter(JobThumbnailBean.this, pageInfo,
								dropPage);
					}

					else if (!copy && before) {
						fireMovePageBefore(JobThumbnailBean.this, pageInfo,
								dropPage);

					}

					else if (!copy && !before) {
						fireMovePageAfter(JobThumbnailBean.this, pageInfo,
								dropPage);
					}

				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			return true;
		}

		@Override
		public int getSourceActions(JComponent c) {
			// Editable views offer copy or move; otherwise pages can only be copied out.
			if (JobThumbnailBean.this.m_editable) {
				return COPY_OR_MOVE;
			}

			return COPY;
		}

		@Override
		protected void exportDone(JComponent c, Transferable data, int action) {
			super.exportDone(c, data, action);
		}

		@Override
		public boolean canImport(JComponent c, DataFlavor[] flavors) {
			// Accepts every flavor here; the drag checks are made in the drop listener's isDragOk.
			return true;
		}
	}

}
