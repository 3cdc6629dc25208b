/*
 * Abstract Swing panel that shows one page preview at a chosen zoom, rotation and set of colour
 * separations. It turns user actions (zoom buttons and combo, magnifier clicks and marquee drags,
 * hand panning, scroll bars, window resizes, the rotation and separation menus, pipette presses)
 * into preview requests sent through a mediator. A request is a rectangle in unrotated page
 * pixels, p1 top-left and p2 bottom-right, plus a zoom. Before sending, sendPreviewRequest shows a
 * crop of a stored low-resolution template. The new image later arrives through setImageInfo,
 * which resyncs the scroll bars and controls. Several boolean flags are lowered just before a
 * programmatic change so the matching listener skips that one event.
 */
package com.obnetia.spire.jobprevieweditor;

import com.obnetia.spire.javabase.datasource.DataDocObjects.PageInfo;
import com.obnetia.spire.jobprevieweditor.preview.MediatorFactory;
import com.obnetia.spire.jobprevieweditor.preview.MediatorImpl;
import com.obnetia.spire.jobprevieweditor.preview.util.CMYKtoRGBConvertor;
import com.obnetia.spire.jobprevieweditor.preview.util.LowResManager;
import com.obnetia.spire.jobprevieweditor.preview.util.PreviewRequest;
import com.obnetia.spire.jobprevieweditor.preview.util.ZoomItem;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.image.BufferedImage;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JToggleButton;
import javax.swing.Timer;

public abstract class SinglePreviewBase extends JPanel implements Preview {
	
	/**
	 * Milliseconds the scroll timer waits after the last scroll-bar change before sending a
	 * request. The constructor reads it once, so changing it afterwards does not affect the timer
	 * already built.
	 */
	protected int SCROLLING_DELAY = 300;
	/**
	 * Milliseconds the resize timer waits after the last resize event before onResize runs. Like
	 * SCROLLING_DELAY, it is read only when the timer is built.
	 */
	protected int RESIZING_DELAY = 500;
	
	/**
	 * Used as currentMode values, which onResize maps as NO_ZOOM to fit-to-page, ZOOM_IN to actual
	 * size and ZOOM_OUT to custom zoom. They are also used as zoomStatus values for the magnifier
	 * direction.
	 */
	protected final int NO_ZOOM = 0;
	protected final int ZOOM_IN = 1;
	protected final int ZOOM_OUT = 2;
	
	protected JDialog m_parent;
	
	/**
	 * Corners, in page pixels, of the most recently requested rectangle. They are handed to the
	 * thumbnail so it can frame the visible area.
	 */
	protected Point lastP1;	
	protected Point lastP2;	
	
	/**
	 * Display pixels per page pixel, so 1.0 is actual size. calculateZoom and calculateZoomInOut
	 * read it as the old zoom, so it must be updated only after they have run.
	 */
	protected float currentZoom;
	/**
	 * The zoom at which the whole page fits. It is set only by setFitToPageZoom and read by
	 * lessThanFitToPage.
	 */
	protected float fit_to_page_zoom;
	
	/**
	 * Static, so setMode, clear and every zoom path change the mode seen by all instances, not
	 * only this panel.
	 */
	protected static int currentMode;

	/**
	 * Direction of a magnifier click: ZOOM_IN doubles, ZOOM_OUT halves, and NO_ZOOM makes
	 * mouseClicked skip both switch cases.
	 */
	protected int zoomStatus;
	
	/**
	 * Thumbnail linked through setThumbnail. It may be null, and every use checks for that.
	 */
	protected Thumbnail m_t_preview;
	
	/**
	 * Panel size last handled by onResize. A pair of zeros means no size has been recorded, so the
	 * next resize only records one.
	 */
	protected int component_width;
	protected int component_height;
	
	/**
	 * Rotation in degrees, set by the rotation menu or setRotation. The coordinate helpers branch
	 * on 0, 90, 180 and 270.
	 */
	protected int currentRotation;
	
	/**
	 * Set only through setLastRequest. refresh re-sends it, and calculateZoomInOut scales its
	 * rectangle, so both need it non-null.
	 */
	protected PreviewRequest last_request;
	
	/**
	 * True while a preview is in progress. A resize that arrives then is deferred into
	 * resize_requested and replayed once by previewUnblocked.
	 */
	protected boolean preview_blocked;
	protected boolean resize_requested;
	
	/**
	 * When false, RotationListener swallows the next selection event and raises the flag again.
	 */
	protected boolean rotation_sensitive;
	
	/**
	 * When true, the next image installed by setImageInfo is kept as lowResImage. The flag then
	 * drops to false.
	 */
	protected boolean low_res_take;
	
	/**
	 * When false, the scroll listeners ignore value changes, so code can move the bars without
	 * sending a scroll request.
	 */
	protected boolean scrolling_sensitive; 	
	/**
	 * When false, the combo's action listener ignores exactly one event and re-arms. It is lowered
	 * before every setSelectedIndex call made by code.
	 */
	protected boolean zoom_combo_sensitive;
	/**
	 * When false, the next setImageInfo skips recalculateScrollBars once and restores the flag.
	 */
	protected boolean scroll_recalculate;
	/**
	 * Whether cmyk_wnd is currently shown. Any mouse movement or pipette press hides it.
	 */
	protected boolean cmyk_shown;
	
	// "pick-up a colour" mode variables
	protected boolean ready_to_cmyk_request;
	
	
	// FOR TESTABILITY REASONS
	
	protected CMYKMenuItem cmyk_c;
	/**
	 * Separation check items, each carrying the flag bit it adds to or removes from the mediator.
	 * The code keeps at least one of them selected.
	 */
	protected CMYKMenuItem cmyk_m;
	protected CMYKMenuItem cmyk_y;
	protected CMYKMenuItem cmyk_k;
	/**
	 * Toolbar buttons and toggles. setTestabilityIDs names them, and configureListeners wires
	 * them, so both need them created first.
	 */
	protected JButton rotate;
	protected JButton cmyk;
	protected JButton actual;
	protected JButton fit;
	protected JButton zoom_in;
	protected JButton zoom_out;
	protected JToggleButton glass_plus;
	protected JToggleButton glass_minus;
	protected JToggleButton hand;
	protected JToggleButton pipette;
	protected JPopupMenu popup_rt;
	protected JPopupMenu popup_cmyk;
	/**
	 * Scroll values are in display pixels of the zoomed and rotated image. ScrollPerformer divides
	 * by currentZoom and un-rotates them to get page pixels.
	 */
	protected JScrollBar h_scroll;
	protected JScrollBar v_scroll;
	protected JCheckBoxMenuItem rotate_0;
	protected JCheckBoxMenuItem rotate_90;
	protected JCheckBoxMenuItem rotate_180;
	protected JCheckBoxMenuItem rotate_270;
	/**
	 * Items are ZoomItem percentages. getZoomIndex and the step-by-one-index handlers assume
	 * doubling steps from 1/32 at index 0 through 1.0 at index 5.
	 */
	protected JComboBox zoom;
	
	/**
	 * Cuts the part of lowResImage that matches a request, to use as a placeholder in
	 * sendPreviewRequest.
	 */
	protected LowResManager lwr_manager;
	
	/**
	 * True while either magnifier toggle is selected. mouseClicked zooms only when it is set.
	 */
	protected boolean zooming_glass_active;
	/**
	 * True once a marquee drag has moved with glass_plus selected. mouseReleased needs it, or
	 * hand_dragging, to act.
	 */
	protected boolean dragging;
	/**
	 * True from a hand press inside the image until its release.
	 */
	protected boolean hand_dragging;
	
	/**
	 * Obtained from MediatorFactory. Several calls cast it to MediatorImpl, so the factory's
	 * mediator must be of that type or those calls throw ClassCastException.
	 */
	protected IPreviewMediator mediator;
	protected ImagePane image_pane;
	
	/**
	 * The tool cursors are compared by identity with the pane's user cursor. A tool's deselect
	 * handler resets the cursor only while its own cursor is still set.
	 */
	protected Cursor old_cursor;
	protected Cursor glass_plus_cursor;
	protected Cursor glass_minus_cursor;
	protected Cursor default_cursor;
	protected Cursor hand1_cursor;
	protected Cursor hand2_cursor;
	protected Cursor pipette_cursor;
	protected Cursor move_cursor;
	protected ImageIcon glass_plus_cursor_icon;
	protected ImageIcon glass_minus_cursor_icon;
	protected ImageIcon hand1_cursor_icon;
	protected ImageIcon hand2_cursor_icon;
	protected ImageIcon pipette_cursor_icon;
	
	protected Icon fit_icon;
	protected Icon actual_icon;
	protected Icon zoom_in_icon;
	protected Icon zoom_out_icon;
	protected Icon glass_plus_icon;
	protected Icon glass_minus_icon;
	protected Icon hand_icon;
	protected Icon pipette_icon;
	protected Icon rotate_icon;
	protected Icon cmyk_icon;
	protected Icon rotate0_icon;
	protected Icon rotate90_icon;
	protected Icon rotate180_icon;
	protected Icon rotate270_icon;
	protected Icon cyan_icon;
	protected Icon magenta_icon;
	protected Icon yellow_icon;
	protected Icon black_icon;
	
	/**
	 * Template captured from setImageInfo while low_res_take is set. sendPreviewRequest crops it
	 * as the placeholder for each request.
	 */
	protected BufferedImage lowResImage;
	/**
	 * Popup that shows pipette results. It opens at popupPoint through setCMYK or
	 * setSepValuesForPoint and hides on mouse movement.
	 */
	protected ICMYKWindow cmyk_wnd;
	
	/**
	 * Scroll values the code last set or accepted. The scroll listeners ignore a change that
	 * equals them, and hand panning starts from them.
	 */
	protected int scrolled_x;
	protected int scrolled_y;
	
	/**
	 * Page of the current preview. It is null before the first preview and after clear; onResize
	 * returns early then, and the coordinate helpers need it non-null.
	 */
	protected PageInfo pageInfo;
	/**
	 * Image currently shown. sendPreviewRequest reads its original size, so a request needs it
	 * set.
	 */
	protected ImageInfo info;
	
	/**
	 * Original page size from the last ImageInfo. normalizePoints clamps against it, so no zoom
	 * may run before the first setImageInfo.
	 */
	protected Dimension original;
	
	protected ScrollPerformer scroll_performer;
	protected Timer scrollTimer;
	protected VerticalScrollListener v_scroll_listener;
	protected HorizontalScrollListener h_scroll_listener;
	
	/**
	 * Screen position of the last pipette press. The CMYK window opens there.
	 */
	protected Point popupPoint;
	
	protected ResizingPerformer resizing_performer;
	protected Timer resizingTimer;
	
	/**
	 * Rubber-band rectangle in pane coordinates while a glass_plus drag is in progress. It is null
	 * otherwise.
	 */
	protected Rectangle marquee_rect;
	
	/**
	 * Pane point where the hand drag was pressed. mouseReleased subtracts it from the release
	 * point to get the pan distance.
	 */
	protected Point old_hand_point;
	
	/**
	 * Anchor of the marquee, recorded on a glass_plus press inside the image.
	 */
	protected Point pressed_point;
	
	protected Messenger m_messenger;

	/**
	 * Sets defaults only; no toolbar widget is created and no listener is registered. Methods that
	 * touch the widgets therefore need them built by a subclass, with configureListeners called,
	 * before use.
	 */
	public SinglePreviewBase(JDialog parent) {
		// True so that the first image received becomes the low-resolution template.
		low_res_take = true;
		//
		lowResImage = null;
		//
		scrolling_sensitive = false;
		zoom_combo_sensitive = true;
		scroll_recalculate = true;
		cmyk_shown = false;
		fit_to_page_zoom = 1.0f;
		currentZoom = 1.0f;
		//
		rotation_sensitive = true;
		//
		lwr_manager = new LowResManager();
		zoomStatus = NO_ZOOM;
		//
		component_width = 0;
		component_height = 0;
		//
		currentRotation = 0;
		//
		preview_blocked = false;
		resize_requested = false;
		//
		mediator = MediatorFactory.getFactory().getMediator();
		image_pane = new ImagePane();
		//
		zooming_glass_active = false;
		dragging = false;
		hand_dragging = false;		
		//
		scroll_performer = new ScrollPerformer();
		// A one-shot timer: each restart pushes the single firing back by SCROLLING_DELAY, so a
		// burst of scroll changes yields one request.
		scrollTimer= new Timer(SCROLLING_DELAY, scroll_performer);
		scrollTimer.setRepeats(false);
		//
		v_scroll_listener = new VerticalScrollListener();
		h_scroll_listener = new HorizontalScrollListener();
		//
		resizing_performer = new ResizingPerformer();
		// Not set to one-shot, so once started it keeps firing every RESIZING_DELAY ms. onResize
		// returns early while the size stays unchanged.
		resizingTimer = new Timer(RESIZING_DELAY, resizing_performer);
		//
		marquee_rect = null;
		//
		popupPoint = null;
		//
		m_t_preview = null;
		//
		pressed_point = null;
		//
		m_parent = parent;
		//
		ready_to_cmyk_request = true;
	}
	
	/**
	 * Gives each control the name from the matching JobsPreviewlDsDefs entry so it can be found by
	 * name. Every named component must exist before this call.
	 */
	protected void setTestabilityIDs() {
    	h_scroll.setName(JobsPreviewlDsDefs.horizontalOriginalPreviewScrollBar.getID());
    	v_scroll.setName(JobsPreviewlDsDefs.verticalOriginalPreviewScrollBar.getID());
    	popup_rt.setName(JobsPreviewlDsDefs.rotateImagePopupMenu.getID());
    	popup_cmyk.setName(JobsPreviewlDsDefs.separationsPopupMenu.getID());
    	cmyk_c.setName(JobsPreviewlDsDefs.cyanMenuItem.getID());
    	cmyk_m.setName(JobsPreviewlDsDefs.magentaMenuItem.getID());
    	cmyk_y.setName(JobsPreviewlDsDefs.yellowMenuItem.getID());
    	cmyk_k.setName(JobsPreviewlDsDefs.blackMenuItem.getID());
    	rotate.setName(JobsPreviewlDsDefs.rotateImageBtn.getID());
    	cmyk.setName(JobsPreviewlDsDefs.separationsBtn.getID());
    	actual.setName(JobsPreviewlDsDefs.zoomActualSizeBtn.getID());
    	fit.setName(JobsPreviewlDsDefs.zoomFitToViewBtn.getID());
    	zoom_in.setName(JobsPreviewlDsDefs.zoomInBtn.getID());
    	zoom_out.setName(JobsPreviewlDsDefs.zoomOutBtn.getID());
    	glass_plus.setName(JobsPreviewlDsDefs.zoomInGlassToggleBtn.getID());
    	glass_minus.setName(JobsPreviewlDsDefs.zoomOutGlassToggleBtn.getID());
    	hand.setName(JobsPreviewlDsDefs.panToggleBtn.getID());
    	pipette.setName(JobsPreviewlDsDefs.colorDensityToggleBtn.getID());
    	zoom.setName(JobsPreviewlDsDefs.zoomCombo.getID());
    	rotate_0.setName(JobsPreviewlDsDefs.rotate0MenuItem.getID());
    	rotate_90.setName(JobsPreviewlDsDefs.rotate90MenuItem.getID());
    	rotate_180.setName(JobsPreviewlDsDefs.rotate180MenuItem.getID());
    	rotate_270.setName(JobsPreviewlDsDefs.rotate270MenuItem.getID());
    	image_pane.setName(JobsPreviewlDsDefs.previewOriginalPanel.getID());
	}
	
	
	public Point getLastP1() {return lastP1;}
	public Point getLastP2() {return lastP2;}
	
	/**
	 * Both setters ignore their argument. lastP1 and lastP2 change only inside this class's zoom,
	 * scroll and thumbnail paths.
	 */
	public void setLastP1(Point p1) {/* empty */}
	public void setLastP2(Point p2) {/* empty */}
	
	public float getCurrentZoom(){return currentZoom;}
	
	/**
	 * Writes the static field, so the mode changes for every instance.
	 */
	public void setMode(int mode) {currentMode=mode;}
	public int getMode() {return currentMode;}
	
	/**
	 * Sets both fields, so after a fit-to-page preview currentZoom holds the fit scale rather than
	 * the 1.0 that onFitToPage stored.
	 */
	public void setFitToPageZoom(float zoom) {
		fit_to_page_zoom = zoom;
		currentZoom = zoom;
	}
	
	/**
	 * Also registers this panel as the thumbnail's active preview. The argument must be non-null.
	 */
	public void setThumbnail(Thumbnail t_preview) {
		m_t_preview = t_preview;
		m_t_preview.setActivePreview(this);
	}
	
	public Thumbnail getThumbnail() {
		return m_t_preview;
	}
	
	/**
	 * With both sizes zero, the next onResize only records the new size and requests nothing.
	 */
	public void viewSizeZero() {
		component_width = 0;
		component_height = 0;
	}
	
	public int getRotation() {return currentRotation;}
	
	/**
	 * Stores the request that refresh re-sends and that calculateZoomInOut uses as its base
	 * rectangle.
	 */
	public void setLastRequest(PreviewRequest request) {
		last_request = request;
	}
	
	public void previewBlocked() {
		preview_blocked = true;
	}
	
	public void setPageInfo(PageInfo info) {
		pageInfo = info;
	}
	
	public PageInfo getPageInfo() {return pageInfo;}
	
	public ImageInfo getImageInfo() {
		return info;
	}
	
	/**
	 * Replays at most one resize deferred while blocked. The flag is cleared before onResize so a
	 * new deferral can be recorded.
	 */
	public void previewUnblocked() {
		preview_blocked = false;
		if (resize_requested) {
			resize_requested = false;
			onResize();
		}
	}
	
	/**
	 * <code>setSeparations</code> does nothing in this class.
	 */	
	public void setSeparations(Vector separations) {
		// this is empty here
	}

	/**
	 * <code>setSepValuesForPoint</code> passes the separation values to
	 * <code>cmyk_wnd</code> and shows it. <br>
	 *
	 * @param separations <code>Iterator</code> over the separation values
	 */	
	public void setSepValuesForPoint(Iterator separations) {
		System.out.println("setSepValuesForPoint() received.");
		cmyk_wnd.setSeparations(separations);
		cmyk_shown = true;
		cmyk_wnd.setVisible(popupPoint);
		// Re-arming lets mousePressed send the next pipette request. Until this callback arrives,
		// pipette presses are ignored.
		ready_to_cmyk_request = true;
	}
	
	/**
	 * <code>setRotation</code> selects the rotation menu item matching
	 * the given value and stores the rotation. <br>
	 * If <code>update_view</code> is false, the resulting selection
	 * change is ignored by the rotation listener.
	 *
	 * @param rotation    the new rotation value
	 * @param update_view whether the preview should be updated
	 */	
	public void setRotation(int rotation, boolean update_view) {
		// With update_view false, the flag is lowered so RotationListener swallows the event fired
		// by the setSelected call below.
		if(!update_view) {
			rotation_sensitive = false;
		}
		
		// 360 selects the 0 item. Any value outside the listed cases selects nothing but is still
		// stored.
		switch (rotation) {
			case 0:
			case 360:
				rotate_0.setSelected(true);
				break;
			case 90:
				rotate_90.setSelected(true);
				break;
			case 180:
				rotate_180.setSelected(true);
				break;
			case 270:
				rotate_270.setSelected(true);
				break;
		}
		
		currentRotation = rotation;
		
		// If the chosen item was already selected, no item event fires and the flag would stay
		// down. This reset keeps the next real menu choice from being swallowed.
		if (!rotation_sensitive) {
			rotation_sensitive = true;
		}
	}
	
	public Dimension getPreviewSize() {
		return image_pane.getSize();
	}
	
	/**
	 * Falls back to the pane size while no image is installed.
	 */
	public Dimension getDisplayedImageSize() {
		if (info != null) {
			return new Dimension(info.getWidth(), info.getHeight());
		}
		return getPreviewSize();
	}
	
	/**
	 * <code>setLowResTemplate</code> sets whether the next image passed to
	 * <code>setImageInfo()</code> is kept as the low resolution template.
	 *
	 * @param mode true if the next image should be taken as template, false otherwise. 
	 */	
	public void setLowResTemplate(boolean mode) {
		low_res_take = mode;
	}
	
	/**
	 * Callback with a newly rendered image; info must be non-null. pageInfo must also be set
	 * whenever scroll recalculation runs.
	 */
	public void setImageInfo(ImageInfo info) {
		this.info = info;
		
		// Actual size is offered only when the zoom is not already 1.0.
		if (currentZoom == 1.0) {
			actual.setEnabled(false);
		} else {
			actual.setEnabled(true);
		}
		
		original = new Dimension(info.getOriginalWidth(), info.getOriginalHeight());
		
		// Listeners come off so the bar changes made while installing and recalculating send no
		// scroll request. They are re-added at the end.
		v_scroll.removeAdjustmentListener(v_scroll_listener);
		h_scroll.removeAdjustmentListener(h_scroll_listener);
	
		image_pane.setImage(info);		
		
		// Only the first image after low_res_take is set becomes the template; later images leave
		// lowResImage as it is.
		if (low_res_take) {
			lowResImage = image_pane.getBufferedImage();
			low_res_take = false;
		}
		
		// A lowered flag skips recalculation this once and is restored here.
		if (scroll_recalculate) {
			recalculateScrollBars();
		} else {
			scroll_recalculate = true;
		}
		
		// Both helpers read currentZoom and currentMode as they stand after the request that
		// produced this image.
		recalculateZoomControls();
		recalculateOtherControls();		
		
		image_pane.revalidate();
		
		v_scroll.addAdjustmentListener(v_scroll_listener);
		h_scroll.addAdjustmentListener(h_scroll_listener);
	}
	
	/**
	 * <code>synchronizeSeparationsFlags</code> adds the flags of all
	 * selected separation items to the given mediator.
	 *
	 * @param mediator 
	 */	
	public void synchronizeSeparationsFlags(IPreviewMediator mediator) {
		// Only adds flags. Flags of deselected items are not removed from the given mediator.
		if (cmyk_c.isSelected())
			mediator.addFlag(cmyk_c.getFlag());
		if (cmyk_m.isSelected())
			mediator.addFlag(cmyk_m.getFlag());
		if (cmyk_y.isSelected())
			mediator.addFlag(cmyk_y.getFlag());
		if (cmyk_k.isSelected())
			mediator.addFlag(cmyk_k.getFlag());
	}
	
	/**
	 * <code>setBlackAndWhiteMode</code> selects only the black
	 * separation and disables all separation items.
	 */	
	public void setBlackAndWhiteMode() {
		cmyk_c.setSelected(false);
		cmyk_m.setSelected(false);
		cmyk_y.setSelected(false);
		cmyk_k.setSelected(true);
		cmyk_c.setEnabled(false);
		cmyk_m.setEnabled(false);
		cmyk_y.setEnabled(false);
		cmyk_k.setEnabled(false);				
	}

	/**
	 * <code>setFullColorMode</code> selects the separation items according
	 * to the given flags. If only one item is selected, it is disabled so
	 * it can't be deselected; otherwise all items are enabled.
	 *
	 * @param mode the separation flags
	 */	
	public void setFullColorMode(int mode) {
		boolean c_sep = (mode & CMYKtoRGBConvertor.CYAN) != 0;
		boolean m_sep = (mode & CMYKtoRGBConvertor.MAGENTA) != 0;
		boolean y_sep = (mode & CMYKtoRGBConvertor.YELLOW) != 0;
		boolean k_sep = (mode & CMYKtoRGBConvertor.BLACK) != 0;
		
		cmyk_c.setSelected(c_sep);
		cmyk_m.setSelected(m_sep);
		cmyk_y.setSelected(y_sep);
		cmyk_k.setSelected(k_sep);

		int items_count = 0;
		// Ends as the last selected item in C, M, Y, K order. It is used only when exactly one
		// separation is on.
		CMYKMenuItem last = null;
		
		if (c_sep) {
			items_count++;
			last = cmyk_c;
		}
		if (m_sep) {
			items_count++;
			last = cmyk_m;
		}
		if (y_sep) {
			items_count++;
			last = cmyk_y;
		}
		if (k_sep){
			items_count++;
			last = cmyk_k;
		}
		// Example: a mode with only the BLACK bit gives a count of 1, so cmyk_k is disabled and
		// the other items keep their current enabled state. A count of zero or two or more enables
		// all four.
		if (items_count == 1) {
			last.setEnabled(false);
		} else {
			cmyk_c.setEnabled(true);
			cmyk_m.setEnabled(true);
			cmyk_y.setEnabled(true);
			cmyk_k.setEnabled(true);
		}
	}
	
	/**
	 * <code>setCMYK</code> sets the given values to
	 * <code>cmyk_wnd</code> and shows it. <br>
	 *
	 * @param cmyk <code>4-elements</code> array containing 
	 *             <code>C, M, Y, K</code> values
	 */	
	public void setCMYK(int[] cmyk) {
		System.out.println("setCMYK() received.");
		cmyk_wnd.setCMYK(cmyk[0], cmyk[1], cmyk[2], cmyk[3]);
		cmyk_shown = true;
		cmyk_wnd.setVisible(popupPoint);
		// Re-arms pipette requests, as in setSepValuesForPoint.
		ready_to_cmyk_request = true;
	}
	
	/**
	 * <code>setCMYK</code> does nothing in this class.
	 */	
	public void setCMYK(int[] cmyk_before, int[] cmyk_after) {
		// this is empty here
	}
	
	public void repaint() {
		super.repaint();
		// image_pane is null while the JPanel superclass constructor runs, before this class's
		// fields are assigned. The check guards any call made then.
		if (image_pane != null) {
			image_pane.repaint();
		}
	}
	
	public void revalidate() {
		super.revalidate();
		if (image_pane != null) {
			image_pane.revalidate();
		}
	}
	
	/**
	 * Returns the panel to its empty state. It stops a pending scroll, drops page and image info,
	 * disables and deselects the tools, selects all separations, sets the combo to 100% silently,
	 * zeroes the bars and clears the pane and thumbnail.
	 */
	public void clear() {
		// Stopping the timer keeps a pending scroll from firing after pageInfo is set to null.
		if (scrollTimer != null)
			if (scrollTimer.isRunning()) scrollTimer.stop();
		
		pageInfo = null;
		info = null;
		
		glass_plus.setSelected(false);
		glass_plus.setEnabled(false);
		
		glass_minus.setSelected(false);		
		glass_minus.setEnabled(false);
		
		hand.setSelected(false);		
		hand.setEnabled(false);
		
		pipette.setSelected(false);				
		pipette.setEnabled(false);
		
		rotate.setEnabled(false);
		rotation_sensitive = true;
		
		// currentMode is static, so this resets the mode of every instance.
		currentMode = NO_ZOOM;

		cmyk.setEnabled(false);	
		
		cmyk_c.setSelected(true);
		cmyk_m.setSelected(true);
		cmyk_y.setSelected(true);
		cmyk_k.setSelected(true);
	
		actual.setEnabled(false);
		
		fit.setEnabled(false);
		
		// Mutes the combo listener so selecting index 5, which is 100%, does not start a zoom.
		zoom_combo_sensitive = false;
		zoom.setSelectedIndex(5);
		zoom.setEnabled(false);
		
		zoom_in.setEnabled(false);
		zoom_out.setEnabled(false);
		
		scrolled_x = 0;
		scrolled_y = 0;
		
		h_scroll.setMaximum(0);
		h_scroll.setMinimum(0);
		h_scroll.setValue(0);
		
		v_scroll.setMaximum(0);
		v_scroll.setMinimum(0);
		v_scroll.setValue(0);
		
		image_pane.clear();
		
		if (m_t_preview != null) {
			m_t_preview.clear();
		}
	}
		
	/**
	 * <code>getZoomIndex</code> returns corresponding 
	 * <code>index</code> of zoom combo from specified 
	 * <code>zoom_val</code> value.
	 * 
	 * @param zoom_val the searching zoom value 
	 */	
	protected int getZoomIndex(float zoom_val) {
		if (zoom_val == 1.0f/32f) return 0;
		if (zoom_val == 1.0f/16f) return 1;
		if (zoom_val == 1.0f/8f)  return 2;
		if (zoom_val == 1.0f/4f)  return 3;
		if (zoom_val == 1.0f/2f)  return 4;
		if (zoom_val == 1.0f)	  return 5;
		if (zoom_val == 2.0f)     return 6;
		if (zoom_val == 4.0f)     return 7;
		if (zoom_val == 8.0f)     return 8;
		return 9;
	}
	
	/**
	 * <code>roundZoom</code> returns corresponding value
	 * from default zoom values sequence
	 * {1/32f, 1/16f, 1/8f, ..., 8f, 16f}
	 * 
	 * @param fit_zoom the zoom value for rounding 
	 *
	 * @return rounded zoom value
	 */	
	protected float roundZoom(float fit_zoom) {
		if (fit_zoom < 1/32f) {
			return 1/32f;
		} else if (fit_zoom > 16f) {
			return 16f;
		} else {
			float min = 1/32f;
			float max = 1/16f;			
			for (int i=0; i < 9; i++ ) {
				// k is 2^i, so the nine ranges are [1/32, 1/16], [1/16, 1/8] and so on up to [8,
				// 16]. They cover 1/32 to 16 with no gaps; a shared end matches the lower range
				// first.
				long k = Math.round(Math.pow(2,i));
				Range range = new Range(min*k, max*k);
				if (range.isInside(fit_zoom)) {
					 return range.getRound(fit_zoom);
				}
			}
			// Reached only when no range contains the value, as with NaN, for which every
			// comparison is false.
			return fit_zoom;
		}
	}
	
	/**
	 * <code>onResize</code> method, invoked when 
	 * component resizing is completed. <br>
	 * Refreshes the preview according to the current zoom mode.
	 */
	protected void onResize() {
		if (!isShowing()) return;
		
		Dimension dim = getSize();
		int temp_width = dim.width;
		int temp_height = dim.height;
		
		// The first call after a zero size only records the current size and requests nothing.
		if ((component_width == 0) && (component_height == 0)) {
			component_width = temp_width;
			component_height = temp_height;
			return;
		}
		
		// size unchanged, nothing to do
		if (component_width == temp_width && component_height == temp_height) return; 
		
		// case when no preview has been performed
		if (pageInfo == null) return;
		
		// Pane size, as opposed to the whole panel's size held in dim.
		Dimension temp_dim = getPreviewSize();
		
		// preview area has no size yet
		if (temp_dim.width <= 0 || temp_dim.height <= 0) return;
		
		// a max. one resize occurs during a preview
		if (preview_blocked) {
			// Returning before the size fields are updated keeps the size looking changed, so the
			// replay from previewUnblocked still acts.
			resize_requested = true;
			return;
		}
		
		// The size is recorded only when a refresh actually follows.
		component_width = temp_width;
		component_height = temp_height;		
					
		// Re-issues the current view for the new size: fit mode asks for a new full page, ZOOM_IN
		// for actual size, and anything else re-requests currentZoom.
		if (currentMode == NO_ZOOM) {
			onFitToPage();
		} else if (currentMode == ZOOM_IN) {
			onActualSize();
		} else {
			onCustomZoom();
		}
	}
	
	/**
	 * With the centre at the pane middle, calculateZoom adds no offset, so the rectangle stays
	 * anchored to the current scroll position.
	 */
	protected void onCustomZoom() {
		Point center = new Point();
		center.x = image_pane.getWidth()/2;
		center.y = image_pane.getHeight()/2;		
		doZoom(currentZoom, center);
	}
	
	/**
	 * Passes the page's pixel centre as the centre point. calculateZoom measures that against the
	 * pane centre.
	 */
	protected void onActualSize() {
		glass_plus.setSelected(false);
		glass_minus.setSelected(false);
		image_pane.setCursor(default_cursor);
		currentMode = ZOOM_IN;
		currentZoom = 1.0f;
		
		Dimension dim = pageInfo.getImagePixelSize();
		Point center = new Point(dim.width/2, dim.height/2);
		
		doZoom(currentZoom, center);
	}
	
	/**
	 * Re-sends last_request unchanged. The separation listener uses this to re-render the same
	 * area with new flags.
	 */
	protected void refresh() {
		mediator.showProgress();
		((MediatorImpl)mediator).getPreview(last_request);
	}
	
	/**
	 * Resets mode, zoom and scroll to the origin. It then asks the mediator for a whole-page
	 * preview through setPreview instead of a rectangle request.
	 */
	protected void onFitToPage() {
		System.out.println("onFitToPage() called...");
		glass_plus.setSelected(false);
		glass_minus.setSelected(false);
		image_pane.setCursor(default_cursor);
		currentMode = NO_ZOOM;
		currentZoom = 1.0f;
		scrolled_x = 0;
		scrolled_y = 0;
		h_scroll.setValue(0);
		v_scroll.setValue(0);
		mediator.showProgress();
		mediator.setPreview(this, pageInfo, 0, true, false, null, null, null);
	}
	
	/**
	 * Also true when the zoom equals the fit zoom exactly.
	 */
	public boolean lessThanFitToPage() {
		if (currentZoom <= fit_to_page_zoom) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Builds the rectangle from the current scroll position and records and sends it. The bars are
	 * moved with both flags lowered so no second request follows. currentZoom changes last because
	 * calculateZoom reads it as the old zoom.
	 */
	protected void doZoom(float z, Point center) {
		Point p1 = new Point();
		Point p2 = new Point();
		calculateZoom(z, center, p1, p2);
		mediator.showProgress();
		lastP1 = p1;
		lastP2 = p2;
		sendPreviewRequest(new PreviewRequest(0, p1, p2, z));
		scrolling_sensitive = false;
		scroll_recalculate = false;
		calculateScrollbarsPosition(p1, z);
		scrolling_sensitive = true;
		scroll_recalculate = true;
		currentZoom = z;
	}
	
	/**
	 * Same steps as doZoom, but the base rectangle is last_request's, scaled around its centre.
	 * last_request must therefore be set.
	 */
	protected void doZoomForPoint(float z, Point center) {
		Point p1 = new Point();
		Point p2 = new Point();
		calculateZoomInOut(z, center, p1, p2);
		mediator.showProgress();
		lastP1 = p1;
		lastP2 = p2;
		sendPreviewRequest(new PreviewRequest(0, p1, p2, z));
		scrolling_sensitive = false;
		scroll_recalculate = false;
		calculateScrollbarsPosition(p1, z);
		scrolling_sensitive = true;
		scroll_recalculate = true;
		currentZoom = z;
	}
	
	/**
	 * Example: a 2000x1500 page at zoom 0.5 is 1000x750 on screen. In an 800x600 pane both bars
	 * get maxima 1000 and 750 with visible amounts 800 and 600, and the hand is enabled. An axis
	 * narrower than the pane gets max 0 and value 0.
	 */
	private void recalculateScrollBars() {
		Dimension size = pageInfo.getImagePixelSize();

		int full_picture_width = Math.round(size.width * currentZoom);
		int full_picture_height = Math.round(size.height * currentZoom);

		int image_pane_width = image_pane.getWidth();
		int image_pane_height = image_pane.getHeight();

		// TREATMENT FOR HORIZONTAL SCROLL BAR
		int h_scroll_max;
		int h_block_increment;
		int h_unit_increment;
		int h_visible_amount;
		if (full_picture_width < image_pane_width) {
			scrolled_x = 0;
			h_scroll_max = 0;
			h_block_increment = 0;
			h_unit_increment = 0;
			h_visible_amount = 0;
			h_scroll.setValue(0);
		} else {
		    h_scroll_max = full_picture_width;
		    h_block_increment = image_pane_width;
		    h_unit_increment = image_pane_width;
		    h_visible_amount = image_pane_width;
		}

		// TREATMENT FOR VERTICAL SCROLL BAR
		int v_scroll_max;
		int v_block_increment;
		int v_unit_increment;
		int v_visible_amount;
		if (full_picture_height < image_pane_height) {
			scrolled_y = 0;
			v_scroll_max = 0;
			v_block_increment = 0;
			v_unit_increment = 0;
			v_visible_amount = 0;
			v_scroll.setValue(0);
		} else {
		    v_scroll_max = full_picture_height;
		    v_block_increment = image_pane_height;
		    v_unit_increment = image_pane_height;
		    v_visible_amount = image_pane_height;
		}
		
		// PART FOR SCROLLING SENSETIVITY CALCULATION
		if (full_picture_width < image_pane_width && full_picture_height < image_pane_height) {

			if (m_t_preview != null)
				m_t_preview.setDrawFrame(false);
			
			hand.setSelected(false);
			hand.setEnabled(false);
			scrolling_sensitive = false;
			
		} else if (full_picture_width > image_pane_width && full_picture_height > image_pane_height) {
			
			if (m_t_preview != null) {
				m_t_preview.setDrawFrame(true);
				m_t_preview.setAreaSize(lastP1, lastP2);
			}
			
			hand.setSelected(hand.isSelected());
			hand.setEnabled(true);
			scrolling_sensitive = true;
			
		} else {
			
			if (m_t_preview != null) {
				m_t_preview.setDrawFrame(true);
				m_t_preview.setAreaSize(lastP1, lastP2);
			}
			scrolling_sensitive = true;
			
		}

		// SWAPPING LOGIC APPLYING
		if (currentRotation == 0 || currentRotation == 180) {
			h_scroll.setMaximum(h_scroll_max);
			v_scroll.setMaximum(v_scroll_max);
		} else {
			h_scroll.setMaximum(v_scroll_max);
			v_scroll.setMaximum(h_scroll_max);
		}
		
		// GROUP FOR THE REST OF SETTINGS
		h_scroll.setBlockIncrement(h_block_increment);
		h_scroll.setUnitIncrement(h_unit_increment);
		h_scroll.setVisibleAmount(h_visible_amount);
		
		v_scroll.setBlockIncrement(v_block_increment);
		v_scroll.setUnitIncrement(v_unit_increment);
		v_scroll.setVisibleAmount(v_visible_amount);
	}
	
	/**
	 * Example: last rectangle (0,0)-(1000,800) at zoom 0.5, new zoom 1, 500x400 pane, click at the
	 * pane centre. That gives a 500x400 size, zero shift and the result (250,200)-(750,600).
	 */
	private void calculateZoomInOut(float z, Point center, Point p1, Point p2) {
		Point p1_last = last_request.getP1();
		Point p2_last = last_request.getP2();
		
		// getting the last rectangle values
		int x_old_1 = p1_last.x;
		int y_old_1 = p1_last.y;
		int w_old = p2_last.x - p1_last.x;
		int h_old = p2_last.y - p1_last.y;

		// getting the old rectangle center
		int x_center_old = x_old_1 + w_old / 2;
		int y_center_old = y_old_1 + h_old / 2;
		double w_new_tmp = w_old / ((double)z/currentZoom);
		double h_new_tmp = h_old / ((double)z/currentZoom);
		int w_new = 0;
		int h_new = 0;
		
		// If the scaled width would not fill the pane plus 4 px slack, the width is taken from the
		// pane so the request covers the whole visible area. The height below follows the same
		// rule.
		if (w_new_tmp*z < image_pane.getWidth() + 4) {
			w_new = Math.round(image_pane.getWidth()/ z);
		} else {
			w_new = (int)Math.round(w_new_tmp);
		}
		
		if (h_new_tmp*z < image_pane.getHeight() + 4) {
			h_new = Math.round(image_pane.getHeight() / z);
		} else {
			h_new = (int)Math.round(h_new_tmp);
		}

		// new dimensions are set up
		int image_pane_center_x = image_pane.getWidth()/2;
		int image_pane_center_y = image_pane.getHeight()/2;
		
		// Converts the click's offset from the pane centre into page pixels at the old zoom.
		int delta_x = Math.round((center.x - image_pane_center_x)/currentZoom);
		int delta_y = Math.round((center.y - image_pane_center_y)/currentZoom);
		
		int x_center_new = 0;
		int y_center_new = 0;
		// Rotates the on-screen offset back into page axes. For example, at 90 degrees a rightward
		// click moves the centre down the page.
		if (currentRotation == 0) {
			x_center_new = x_center_old + delta_x;
			y_center_new = y_center_old + delta_y;
		} else if (currentRotation == 180) {
			x_center_new = x_center_old - delta_x;
			y_center_new = y_center_old - delta_y;
		} else if (currentRotation == 90) {
			x_center_new = x_center_old + delta_y;
			y_center_new = y_center_old - delta_x;
		} else {
			x_center_new = x_center_old - delta_y;
			y_center_new = y_center_old + delta_x;
		}
		
		int x_new_1 = x_center_new-w_new/2;
		int y_new_1 = y_center_new-h_new/2;
		int x_new_2 = x_new_1+w_new;
		int y_new_2 = y_new_1+h_new;
			
		p1.x = x_new_1;
		p1.y = y_new_1;
		p2.x = x_new_2;
		p2.y = y_new_2;
			
		normalizePoints(p1, p2);
	}
	
	/**
	 * Takes the page origin from the scroll values divided by currentZoom and scales the visible
	 * size by k = z/currentZoom around its centre. It then adds the centre's pane offset. Example:
	 * 800x600 pane, zoom 0.5 to 1, scroll at 0: 1600x1200 becomes 800x600, giving
	 * (400,300)-(1200,900).
	 */
	private void calculateZoom(float z, Point center, Point p1, Point p2) {
		Dimension dim = image_pane.getSize();
		// Requires an image in the pane.
		Dimension dim_image = new Dimension(image_pane.getImage().getWidth(), image_pane.getImage().getHeight());
		double x = (double)h_scroll.getValue()/currentZoom;
		double y = (double)v_scroll.getValue()/currentZoom;
		double k = (double)z/currentZoom;
		

		double old_w = dim.getWidth()/currentZoom;
		double old_h = dim.getHeight()/currentZoom;
		double new_w = old_w/k;
		double new_h = old_h/k;

		double x1 = 0;
		double y1 = 0;
		double x2 = 0;
		double y2 = 0;		
		// At 90 or 270 degrees the pane's width covers page height, so the roles of width and
		// height swap.
		if (currentRotation == 0 || currentRotation == 180) {
			x1 = x+(old_w-new_w)/2;
			y1 = y+(old_h-new_h)/2;
			x2 = x1+new_w;
			y2 = y1+new_h;
		} else {
			x1 = x+(old_h-new_h)/2;
			y1 = y+(old_w-new_w)/2;
			x2 = x1+new_h;
			y2 = y1+new_w;
		}

		double delta_x = center.x-dim.getWidth()/2;
		double delta_y = center.y-dim.getHeight()/2;

		p1.x = (int)Math.round(x1+delta_x);
		p1.y = (int)Math.round(y1+delta_y);
		p2.x = (int)Math.round(x2+delta_x);
		p2.y = (int)Math.round(y2+delta_y);
		
		// When the pane is wider than the displayed image, the horizontal gap is subtracted from
		// both x values.
		if (dim.width > dim_image.width) {
			p1.x -= dim.width - dim_image.width;
			p2.x -= dim.width - dim_image.width;
		}
		
		normalizePoints(p1, p2);
	}
	
	/**
	 * Takes a page-pixel rectangle picked on the thumbnail. The bars are placed from the raw p1
	 * with listeners muted. The corners are then snapped into the page, widened to at least the
	 * visible area and clamped to the original, and the request goes out at the unchanged zoom.
	 */
	public void thumbnailAreaChoosed(Point p1, Point p2) {
		mediator.showProgress();
		scrolling_sensitive = false;
		scroll_recalculate = false;
		calculateScrollbarsPosition(p1, currentZoom);
		normalizePoint(p1);
		normalizePoint(p2);
		checkPointsDistance(p1, p2);
		normalizePoints(p1, p2);
		lastP1 = p1;
		lastP2 = p2;
		sendPreviewRequest(new PreviewRequest(0, p1, p2, currentZoom));
		scrolling_sensitive = true;
		scroll_recalculate = true;
	}
	
	/**
	 * Maps both corners of an on-screen rectangle to unrotated page pixels. switchIfNeeded then
	 * restores the top-left and bottom-right order that rotation reverses.
	 */
	protected void calculateToNormal(Point p1, Point p2) {
		Point tr_p1 = translateToNormal(p1);
		
		p1.x = tr_p1.x;
		p1.y = tr_p1.y;
		
		Point tr_p2 = translateToNormal(p2);
		
		p2.x = tr_p2.x;
		p2.y = tr_p2.y;		
		
		switchIfNeeded(p1, p2);
	}
	
	/**
	 * At 90 degrees translateToNormal reverses the y order. Example: p1.y 100 and p2.y 40 give h
	 * 60, so p1.y becomes 40 and p2.y becomes 100, a swap. At 270 the same happens on x. At 180
	 * both axes reverse, so the corners are exchanged.
	 */
	protected void switchIfNeeded(Point p1, Point p2) {
		if (currentRotation == 90) {
			int h = p2.y - p1.y;
			if (h < 0) h *= -1;
			p1.y -= h;
			p2.y += h;
		} else if (currentRotation == 270) {
			int w = p1.x - p2.x;
			if (w < 0) w *= -1;
			p1.x -= w;
			p2.x += w;
		} else if (currentRotation == 180) {
			if (p1.x > p2.x) {
				int tmp_x = p1.x;
				int tmp_y = p1.y;
				p1.x = p2.x;
				p1.y = p2.y;
				p2.x = tmp_x;
				p2.y = tmp_y;
			}
		}
	}
	
	/**
	 * Example for a 1000x800 page and on-screen point (100,50): 90 degrees gives (50,700), 270
	 * gives (950,100), 180 gives (900,750), and any other rotation leaves the point unchanged.
	 */
	protected Point translateToNormal(Point p) {
		Point rt_p = new Point();
		
		int full_w = pageInfo.getImagePixelSize().width;
		int full_h = pageInfo.getImagePixelSize().height;
		
		int control_point_x = 0;
		int control_point_y = 0;

		if (currentRotation == 270) {
			control_point_x = full_w-p.y;
			control_point_y = p.x;		
		} else 	if (currentRotation == 90) {
			control_point_x = p.y;
			control_point_y = full_h-p.x;
		} else 	if (currentRotation == 180) {
			control_point_x = full_w-p.x;
			control_point_y = full_h-p.y;
		} else {
			control_point_x = p.x;
			control_point_y = p.y;
		}
		
		rt_p.x = control_point_x;
		rt_p.y = control_point_y;
		
		return rt_p;
	} 
	
	/**
	 * Turns p1 into scroll values at the given zoom, mirrored for rotation. Example at 180
	 * degrees: page 1000x800, zoom 1, pane 400x300 and p1 (100,100) give scrolled_x = 1000-100-400
	 * = 500 and scrolled_y = 800-100-300 = 400.
	 */
	protected void calculateScrollbarsPosition(Point p1, float zoom) {
		int x = Math.round(p1.x*zoom);
		int y = Math.round(p1.y*zoom);
		
		Dimension size = pageInfo.getImagePixelSize();
		
		int w = Math.round(size.width*zoom);
		int h = Math.round(size.height*zoom);
		
		int image_pane_width = image_pane.getWidth();
		int image_pane_height = image_pane.getHeight();	

		if (currentRotation == 0) {
			h_scroll.setMaximum(w);
		    v_scroll.setMaximum(h);		    
		    scrolled_x = x;
		    scrolled_y = y;
		} else if (currentRotation == 180) {
			h_scroll.setMaximum(w);
		    v_scroll.setMaximum(h);
		    scrolled_x = w-x-image_pane_width;
		    scrolled_y = h-y-image_pane_height;
		} else if (currentRotation == 90) {
			h_scroll.setMaximum(h);
			v_scroll.setMaximum(w);
			scrolled_x = h-y-image_pane_width;			
		    scrolled_y = x;
		} else {
			h_scroll.setMaximum(h);
			v_scroll.setMaximum(w);
			scrolled_x = y;
		    scrolled_y = w-x-image_pane_height;
		}

		h_scroll.setValue(scrolled_x);
        v_scroll.setValue(scrolled_y);
	}
	
	/**
	 * Clamps each coordinate into the page and snaps values within 15 px of the far edge onto it.
	 * Example for width 1000: -5 becomes 0, 990 becomes 1000 and 1020 becomes 1000.
	 */
	protected void normalizePoint(Point p) {
		int im_w = pageInfo.getImagePixelSize().width;
		int im_h = pageInfo.getImagePixelSize().height;
		
		// x
		if (p.x < 0) {
			p.x = 0;
		} else if(p.x > im_w) {
			p.x = im_w;
		} else if (im_w - p.x <= 15) {
			p.x = im_w;
		}
		
		// y
		if (p.y < 0) {
			p.y = 0;
		} else if(p.y > im_h) {
			p.y = im_h;
		} else if(im_h - p.y <= 15) {
			p.y = im_h;
		}
	}
	
	/**
	 * Widens each axis to at least what the pane shows at currentZoom, around the same centre, and
	 * shifts it back inside the page. Example: an 800 px pane at zoom 1 with x from 100 to 300 has
	 * centre 200, giving -200 to 600 and then 0 to 800.
	 */
	private void checkPointsDistance(Point p1, Point p2) {
		// width calculation
		int w_dst = p2.x - p1.x;
		int w_visible = Math.round(image_pane.getWidth()/currentZoom);
		
		// height calculation
		int h_dst = p2.y - p1.y;
		int h_visible = Math.round(image_pane.getHeight()/currentZoom);
		
		int tmp_x_1 = p1.x;
		int tmp_x_2 = p2.x;
		int tmp_y_1 = p1.y;
		int tmp_y_2 = p2.y;
		
		if (w_dst < w_visible) {
			int center = p1.x + w_dst / 2;
			tmp_x_1 = center - w_visible / 2;
			tmp_x_2 = center + w_visible / 2;
			if (tmp_x_1 < 0) {
				tmp_x_1 = 0;
				tmp_x_2 = tmp_x_1 + w_visible;
			} else if (tmp_x_2 > pageInfo.getImagePixelSize().width) {
				tmp_x_2 = pageInfo.getImagePixelSize().width;
				tmp_x_1 = tmp_x_2 - w_visible; 
			}
		}
		
		if (h_dst < h_visible) {
			int center = p1.y + h_dst / 2;
			tmp_y_1 = center - h_visible / 2;
			tmp_y_2 = center + h_visible / 2;
			if (tmp_y_1 < 0) {
				tmp_y_1 = 0;
				tmp_y_2 = tmp_y_1 + h_visible;
			} else if (tmp_y_2 > pageInfo.getImagePixelSize().height) {
				tmp_y_2 = pageInfo.getImagePixelSize().height;
				tmp_y_1 = tmp_y_2 - h_visible;
			}
		}
		
		p1.x = tmp_x_1;
		p2.x = tmp_x_2;
		p1.y = tmp_y_1;
		p2.y = tmp_y_2;
	}
	
	/**
	 * Moves the rectangle inside the original size while keeping its extent, and cuts it only if
	 * it is larger. Example for width 1000: (-50,450) becomes (0,500), (800,1100) becomes
	 * (700,1000), and a span over 1000 becomes (0,1000).
	 */
	protected void normalizePoints(Point p1, Point p2) {
		if (p1.x < 0) {
			int w = p2.x - p1.x;
			p1.x = 0;
			p2.x = w;
			if (p2.x > original.width) {
				p2.x = original.width; 
			}
		}
		
		if (p2.x > original.width) {
			int w = p2.x - p1.x;
			if (w > original.width) {
				p1.x = 0;
				p2.x = original.width;
			} else {
				p2.x = original.width;
				p1.x = p2.x - w;
			}
		}
		
		if (p1.y < 0) {
			int h = p2.y - p1.y;
			p1.y = 0;
			p2.y = h;
			if (p2.y > original.height) {
				p2.y = original.height; 
			}
		}

		if (p2.y > original.height) {
			int h = p2.y - p1.y;
			if (h > original.height) {
				p1.y = 0;
				p2.y = original.height;
			} else {
				p2.y = original.height;
				p1.y = p2.y - h;
			}
		}
	}
	
	/**
	 * Runs for each new image. The pipette is deselected every time. In fit mode the hand is
	 * turned off, and its cursor is reset only if the hand cursor is still showing.
	 */
	protected void recalculateOtherControls() {
		pipette.setSelected(false);
		pipette.setEnabled(true);
		
		if (currentMode == NO_ZOOM) {
			hand.setSelected(false);
			hand.setEnabled(false);
			if (image_pane.getCursor() == hand1_cursor) {
				image_pane.setCursor(default_cursor);
			}
		} 
		
		fit.setEnabled(true);		
		rotate.setEnabled(true);
		cmyk.setEnabled(true);
	}
	
	/**
	 * Enables zooming out unless the rounded zoom is at 1/32 and zooming in unless it is at 16. A
	 * magnifier that becomes disabled also loses its selection.
	 */
	protected void recalculateZoomControls() {
		float tmp_zoom = roundZoom(currentZoom);
		
		if (tmp_zoom > 1/32f) {
		    glass_minus.setEnabled(true);
		    zoom_out.setEnabled(true);
		} else {
			glass_minus.setEnabled(false);
			zoom_out.setEnabled(false);
		}
		
		if (tmp_zoom < 16f) {
		    glass_plus.setEnabled(true);
		    zoom_in.setEnabled(true);
		} else {
			glass_plus.setEnabled(false);
			zoom_in.setEnabled(false);
		}
		
	    // Setting the selection to its own value changes nothing. Only the else branch clears a
	    // selected but disabled toggle.
	    if (glass_plus.isEnabled()) {
	        glass_plus.setSelected(glass_plus.isSelected());
	    } else if (glass_plus.isSelected()){
	        glass_plus.setSelected(false);
	    }
	    
	    if (glass_minus.isEnabled()) {
	        glass_minus.setSelected(glass_minus.isSelected());
	    } else if (glass_minus.isSelected()){
	        glass_minus.setSelected(false);
	    }
	    
	    zoom.setEnabled(true);
		// Example: currentZoom 0.3 rounds to 0.25. If the combo shows another value, index 3 is
		// selected with the combo listener muted.
		if (((ZoomItem)zoom.getSelectedItem()).getZoom()/100.0f != roundZoom(currentZoom)) {
			zoom_combo_sensitive = false;
			zoom.setSelectedIndex(getZoomIndex(roundZoom(currentZoom)));
		}
	}
	
	/**
	 * Orders the two corners in any drag direction. When the points share an x or y value no
	 * branch matches and null is returned, which makes mouseReleased stop.
	 */
	protected Rectangle cteateMarqueeRectangle(Point f_p, Point s_p) {		
		Rectangle marquee = null;
		if (f_p.x < s_p.x && f_p.y < s_p.y) {
			marquee = new Rectangle(f_p.x, f_p.y, s_p.x - f_p.x, s_p.y - f_p.y);
		} else if (f_p.x > s_p.x && f_p.y < s_p.y) {
			marquee = new Rectangle(s_p.x, f_p.y, f_p.x - s_p.x, s_p.y - f_p.y);
		} else if (f_p.x > s_p.x && f_p.y > s_p.y) {
			marquee = new Rectangle(s_p.x, s_p.y, f_p.x - s_p.x, f_p.y - s_p.y);
		} else if (f_p.x < s_p.x && f_p.y > s_p.y) {
			marquee = new Rectangle(f_p.x, s_p.y, s_p.x - f_p.x, f_p.y - s_p.y);
		}
		
		return marquee;
	}
	
	/**
	 * Debounces scrolling: every change restarts the one-shot timer, and ScrollPerformer runs only
	 * after SCROLLING_DELAY ms of quiet.
	 */
	protected void onScrolling() {
		// timer is restarted, so the request is sent once scrolling stops
		if (!scrollTimer.isRunning()) {
			scrollTimer.start();
		} else {
			scrollTimer.restart();
		}
	}
	
	/**
	 * Sends the request, then shows the matching crop of the template, sized to the request at its
	 * zoom. Example: (100,100)-(500,400) at zoom 0.5 shows 200x150. When no crop comes back, the
	 * pane is left unchanged.
	 */
	protected void sendPreviewRequest(PreviewRequest request) {
		((MediatorImpl)mediator).getPreview(request);
		Dimension dim_original = new Dimension(info.getOriginalWidth(), info.getOriginalHeight());
		BufferedImage lowResPart = lwr_manager.cutLowResPart(lowResImage, request, dim_original, currentRotation);
		
		if (lowResPart != null) {
			int w = request.getP2().x - request.getP1().x;
			int h = request.getP2().y - request.getP1().y;
			int real_w = Math.round(w*request.getZoom());
			int real_h = Math.round(h*request.getZoom());
			Dimension real_size = new Dimension(real_w, real_h);
			image_pane.setBufferedImage(lowResPart, real_size, currentRotation);
		}	
	}
	
	/**
	 * Call once, after all widgets exist. Each call adds another set of handlers.
	 */
	protected void configureListeners() {
		addComponentListener(new ResizingListener());
		
		actual.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ev) {
				onActualSize();
			}
		});
		
		fit.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent ev) {
			    onFitToPage();
			}
		});
		
		// Selecting a magnifier sets its cursor and direction and deselects the other tools. On
		// deselect the cursor resets only if this glass's cursor is still set. When glass_minus
		// takes over, it sets its cursor first, so this branch leaves both the cursor and
		// zooming_glass_active alone.
		glass_plus.addItemListener(new ItemListener(){
			public void itemStateChanged(ItemEvent ev) {
				if (ev.getStateChange() == ItemEvent.DESELECTED) {
					if (image_pane.getUserCursor() == glass_plus_cursor) {
						zooming_glass_active = false;
						image_pane.setCursor(default_cursor);
					}
				} else {
					image_pane.setCursor(glass_plus_cursor);
					zoomStatus = ZOOM_IN;
					hand.setSelected(false);
					pipette.setSelected(false);
					zooming_glass_active = true;
					glass_minus.setSelected(false);
				}
			}
	
		});

		glass_minus.addItemListener(new ItemListener(){
	
			public void itemStateChanged(ItemEvent ev) {
				if (ev.getStateChange() == ItemEvent.DESELECTED) {
					if (image_pane.getUserCursor() == glass_minus_cursor) {
						zooming_glass_active = false;
						image_pane.setCursor(default_cursor);
					}
				} else {
					image_pane.setCursor(glass_minus_cursor);
					zoomStatus = ZOOM_OUT;
					hand.setSelected(false);
					pipette.setSelected(false);
					zooming_glass_active = true;
					glass_plus.setSelected(false);
				}
			}
	
		});

		// The magnifiers are deselected before the hand cursor is set, so their reset to the
		// default cursor happens first and is then replaced.
		hand.addItemListener(new ItemListener(){
	
			public void itemStateChanged(ItemEvent ev) {
				if (ev.getStateChange() == ItemEvent.DESELECTED) {
					if (image_pane.getUserCursor() == hand1_cursor) {
						zooming_glass_active = false;
						image_pane.setCursor(default_cursor);
					}
				} else {
					glass_plus.setSelected(false);
					glass_minus.setSelected(false);
					pipette.setSelected(false);
					image_pane.setCursor(hand1_cursor);
					zooming_glass_active = false;
				}
			}
	
		});
		
		// One listener instance serves all four rotation items.
		RotationListener r_l = new RotationListener();
		rotate_0.addItemListener(r_l);
		rotate_90.addItemListener(r_l);
		rotate_180.addItemListener(r_l);
		rotate_270.addItemListener(r_l);

		// One shared instance, so its memory of the disabled item spans all four separations.
		CMYKListener cmyk_l = new CMYKListener();
		cmyk_c.addActionListener(cmyk_l);
		cmyk_m.addActionListener(cmyk_l);
		cmyk_y.addActionListener(cmyk_l);
		cmyk_k.addActionListener(cmyk_l);
		
		pipette.addItemListener(new ItemListener(){
	
			public void itemStateChanged(ItemEvent ev) {
				if (ev.getStateChange() == ItemEvent.DESELECTED) {
					if (image_pane.getUserCursor() == pipette_cursor) {
						image_pane.setCursor(default_cursor);
					}
				} else {
					glass_plus.setSelected(false);
					glass_minus.setSelected(false);
					hand.setSelected(false);
					image_pane.setCursor(pipette_cursor);
					zooming_glass_active = false;
				}
			}
	
		});
		
		// A muted event only re-arms the flag. Choosing the zoom already in use does nothing.
		// Otherwise a custom zoom is requested around the pane centre.
		zoom.addActionListener(new ActionListener(){
	
			public void actionPerformed(ActionEvent ev) {
				if (!zoom_combo_sensitive) {
					zoom_combo_sensitive = true;
					return;
				}
	    
				float z = ((ZoomItem)zoom.getSelectedItem()).getZoom()/100.0f;
				
				if (z == currentZoom) return;
				
				currentMode = ZOOM_OUT;
	              
				Point center = new Point();
				center.x = image_pane.getWidth()/2;
				center.y = image_pane.getHeight()/2;
				
				doZoom(z, center);
				
				currentZoom = ((ZoomItem)zoom.getSelectedItem()).getZoom()/100f;
			}
			
		});

		// Steps the combo one index up with its listener muted. At 16 the glass_plus tool is
		// turned off. In fit mode it zooms from the scroll position, and otherwise from the last
		// request's rectangle.
		zoom_in.addActionListener(new ActionListener(){
	
			public void actionPerformed(ActionEvent ev) {
				zoom_out.setEnabled(true);
				zoom_combo_sensitive = false;
				zoom.setSelectedIndex(zoom.getSelectedIndex()+1);
				float z = ((ZoomItem)zoom.getSelectedItem()).getZoom()/100.0f;
				
				if (z == 16) {
					glass_plus.setSelected(false);
					image_pane.setCursor(default_cursor);
					glass_plus.setEnabled(false);
				}
				
				Point center = new Point();
				center.x = image_pane.getWidth()/2;
				center.y = image_pane.getHeight()/2;
				
				if (currentMode == NO_ZOOM) {
					doZoom(z, center);
					currentMode = ZOOM_OUT;
				} else {
					doZoomForPoint(z, center);
					currentMode = ZOOM_OUT;
				}
				
				currentZoom = z;
			}
	
		});

		// Mirror of zoom_in: one index down, and at 1/32 the glass_minus tool is turned off.
		zoom_out.addActionListener(new ActionListener(){
	
			public void actionPerformed(ActionEvent ev) {
				zoom_in.setEnabled(true);
				zoom_combo_sensitive = false;
				zoom.setSelectedIndex(zoom.getSelectedIndex()-1);
				float z = ((ZoomItem)zoom.getSelectedItem()).getZoom()/100.0f;
				
				if (z == 1/32f) {
					glass_minus.setSelected(false);
					image_pane.setCursor(default_cursor);
					glass_minus.setEnabled(false);
				}
				
				Point center = new Point();
				center.x = image_pane.getWidth()/2;
				center.y = image_pane.getHeight()/2;
				
				if (currentMode == NO_ZOOM) {
					doZoom(z, center);
					currentMode = ZOOM_OUT;
				} else {
					doZoomForPoint(z, center);
					currentMode = ZOOM_OUT;
				}
				
				currentZoom = z;
			}
	
		});

		image_pane.addMouseMotionListener(new MouseMotionAdapter(){
			// Any pointer movement over the pane hides an open CMYK window.
			public void mouseMoved(MouseEvent ev) {
				if (cmyk_shown) {
					System.out.println("hiding CMYKWindow");
					cmyk_wnd.setVisible(false);
					cmyk_shown = false;
				}
			}
			
			// Only glass_plus drags draw a marquee, anchored at the point recorded on press.
			public void mouseDragged(MouseEvent ev) {
				if(glass_plus.isSelected()){
					dragging = true;
					Point current_point = ev.getPoint();

					marquee_rect = cteateMarqueeRectangle(pressed_point, current_point);

					image_pane.setMarquee(marquee_rect);
				}
			}
			
		});

		h_scroll.addAdjustmentListener(h_scroll_listener);	
		v_scroll.addAdjustmentListener(v_scroll_listener);
		
		image_pane.addMouseListener(new MouseAdapter(){
	  
			// A magnifier click doubles or halves the combo's zoom around the clicked point and
			// steps the combo silently. At 1/32 or 16, zoomStatus becomes NO_ZOOM, so later clicks
			// match no case until a magnifier is selected again.
			public void mouseClicked(MouseEvent ev) {
				Point m_p = ev.getPoint();
				if (!image_pane.isInsideImage(m_p)) return;
	    
				float z = 0;
				if(zooming_glass_active) {
					Point center = new Point();
					center.x = m_p.x;
					center.y = m_p.y;
					currentMode = ZOOM_OUT;
	              
					switch (zoomStatus) {
					case ZOOM_IN: 
						z = ((ZoomItem)zoom.getSelectedItem()).getZoom()/100.0f*2;
						doZoomForPoint(z, center);
						zoom_combo_sensitive = false;
						zoom.setSelectedIndex(zoom.getSelectedIndex()+1);
						break;
					case ZOOM_OUT:
						z = ((ZoomItem)zoom.getSelectedItem()).getZoom()/100.0f/2;
						doZoomForPoint(z, center);
						zoom_combo_sensitive = false;
						zoom.setSelectedIndex(zoom.getSelectedIndex()-1);
						break;
					}
					if (z == 1/32.0 || z == 16.0) {
						zoomStatus = NO_ZOOM;
	            		image_pane.setCursor(default_cursor);
	            	}
	            	currentZoom = ((ZoomItem)zoom.getSelectedItem()).getZoom()/100f;	            	
	            }
			}
			
			// A press outside the image cancels both drag kinds. A glass_plus press records the
			// marquee anchor, and a hand press starts panning.
			public void mousePressed(MouseEvent ev) {
				Point p = ev.getPoint();
				
				if (!image_pane.isInsideImage(p)) {
					hand_dragging = false;
					dragging = false;
					return;
				}
				
				if (glass_plus.isSelected()) {
					dragging = false;
					pressed_point = p;
				} else if (hand.isSelected()) {
					hand_dragging = true;
					old_hand_point = p;
					image_pane.setCursor(hand2_cursor);
				} else if (pipette.isSelected()) {
					System.out.println("mouse pressed");
					// Only one CMYK request runs at a time. setCMYK or setSepValuesForPoint
					// re-arms the flag.
					if (!ready_to_cmyk_request) {
						System.out.println("Not ready for next CMYK values request - previous request still running !!!!");
						return;
					}
					
					if (cmyk_shown) {
						cmyk_wnd.setVisible(false);
						cmyk_shown = false;
					}
					ready_to_cmyk_request = false;
					Point lc = image_pane.getLocationOnScreen();
					popupPoint = new Point(p.x + lc.x, p.y + lc.y);
					
					Point point_1 = new Point();
					Point point_2 = new Point();
					image_pane.getImageBounds(point_1, point_2);

					// Maps the press to page pixels. Example: zoom 0.5, image origin (10,10),
					// press (110,60) and scroll (200,100) give (200,100) plus (400,200), which is
					// (600,300), before un-rotating.
					int x = Math.round((p.x - point_1.x)/currentZoom);
					int y = Math.round((p.y - point_1.y)/currentZoom);

					x += Math.round(scrolled_x/currentZoom);
					y += Math.round(scrolled_y/currentZoom);

					Point tr_p = translateToNormal(new Point(x, y));
					System.out.println("send getCMYK() request to mediator");
					((MediatorImpl)mediator).getCMYK(pageInfo, tr_p, false);
				}
			}
			
			// Ends a marquee zoom or a hand pan. Releases with neither drag active are ignored.
			public void mouseReleased(MouseEvent ev) {
				if (!hand_dragging && !dragging) return;
	    
				if (glass_plus.isSelected() && dragging) {
					if (marquee_rect == null) return;
					
					currentMode = ZOOM_OUT;
					
					image_pane.repaint();
					
					Point center = new Point();
					center.x = marquee_rect.x + marquee_rect.width/2;
					center.y = marquee_rect.y + marquee_rect.height/2;
										
					float z_old = currentZoom;
					// Example: an 800x600 pane and a 200x100 marquee at zoom 1 give factors 4 and
					// 6. The larger one yields zoom 6, and the combo shows 8 because 6 ties
					// between 4 and 8 and rounds up.
					float x_zoom = (float)image_pane.getWidth()/marquee_rect.width;
					float y_zoom = (float)image_pane.getHeight()/marquee_rect.height;
					
					float koeff = Math.max(x_zoom, y_zoom);
					
					float new_zoom = z_old * koeff;
					if (new_zoom > 16f) {
						new_zoom = 16f;
					}
					
					doZoomForPoint(new_zoom, center);
					zoom_combo_sensitive = false;
					zoom.setSelectedIndex(getZoomIndex(roundZoom(new_zoom)));
					
	            	if (new_zoom == 16) {
	            		zoomStatus = NO_ZOOM;
	            		image_pane.setCursor(default_cursor);
	            	}
	            		
					// Keeps the exact marquee zoom even though the combo shows its rounded value.
					currentZoom = new_zoom;
	            	
					marquee_rect = null;
				} else if (hand.isSelected()) {
					hand_dragging = false;
					image_pane.setCursor(hand1_cursor);
					
					Point p = ev.getPoint();
					
					// The pan distance is subtracted because dragging the image right shows
					// content further left.
					int delta_x = p.x - old_hand_point.x;
					int delta_y = p.y - old_hand_point.y;
					
					if (delta_x == 0 && delta_y == 0) return;

					// Listeners come off so the bar changes below do not also start the scroll
					// timer. The request is sent directly through scroll_performer instead.
					v_scroll.removeAdjustmentListener(v_scroll_listener);
					h_scroll.removeAdjustmentListener(h_scroll_listener);
					
					scrolled_x = scrolled_x - delta_x;
					scrolled_y = scrolled_y - delta_y;
					
					int x_max = h_scroll.getMaximum();
					int y_max = v_scroll.getMaximum();
					
					if (scrolled_x < 0) {
						scrolled_x = 0;
					}
					
					if (scrolled_x > x_max) {
						scrolled_x = x_max;
					}
					
					if (scrolled_y < 0) {
						scrolled_y = 0;
					}
					
					if (scrolled_y > y_max) {
						scrolled_y = y_max;
					}
					
					h_scroll.setValue(scrolled_x);
					v_scroll.setValue(scrolled_y);
					
					// The bars limit a value to their maximum minus the visible amount, so the
					// stored offsets are read back from the values the bars accepted.
					scrolled_x = h_scroll.getValue();
					scrolled_y = v_scroll.getValue();
					
					scroll_performer.actionPerformed(null);
					
					v_scroll.addAdjustmentListener(v_scroll_listener);
					h_scroll.addAdjustmentListener(h_scroll_listener);
				}
			}
			
		});
	}
	
	
	/**
	 * Closed interval used by roundZoom. getRound returns the nearer end, and a tie goes to max.
	 */
	private class Range {
		
		private float min;
		private float max;
		
		public Range(float min, float max) {
			this.min = min;
			this.max = max;
		}
		
		public boolean isInside(float number) {
			if (number >= min && number <= max) {
				return true;
			} else {
				return false;
			}
		}
		
		public float getRound(float number) {
			float result = number;
			float min_delta = number - min;
			float max_delta = max - number;
			if (max_delta > min_delta) {
				result = min;
			} else if (max_delta < min_delta){
				result = max;
			} else {
				result = max;
			}
			return result;
		}
	}

	/**
	 * The <code>ResizingListener</code> is a <code>ComponentAdapter</code> 
	 * used for kicking <code>resizingTimer</code> when resizing occurs. <br>
	 * The timer is restarted on every resize event, so 
	 * <code>onResize()</code> runs only once resizing has stopped.
	 */	
	public class ResizingListener extends ComponentAdapter {
		public void componentResized(ComponentEvent ev) {
			if (!resizingTimer.isRunning()) {
				resizingTimer.start();
			} else {
				resizingTimer.restart();
			}		
		}
	}
	
	/**
	 * The <code>ResizingPerformer</code> is an <code>ActionListener</code> 
	 * invoked when <code>resizingTimer</code> expires. <br>
	 * see <code>ResizingListener</code>
	 */	
	public class ResizingPerformer implements ActionListener {
		public void actionPerformed(ActionEvent ev) {
			onResize();
		}	
	}
	
	/**
	 * The <code>RotationListener</code> is an 
	 * <code>ItemListener</code> for <code>rotate_0, rotate_90,
	 * rotate_180, rotate_270</code> items of <code>"Rotate image"</code> 
	 * <code>JPopupMenu</code> popup component. <br>
	 * <code>itemStateChanged()</code> method applies rotation values
	 * to proper components.
	 */	
	public class RotationListener implements ItemListener {
		  
        /**
         * Only the SELECTED event acts, and a muted event is consumed once. A chosen rotation
         * resets to fit-to-page at the origin and asks for a new whole-page preview. Any source
         * other than the first three items counts as 270.
         */
        public void itemStateChanged(ItemEvent ev){
        	if (ev.getStateChange() == ItemEvent.DESELECTED) return;
        	
	 		// selection set by setRotation() without view update is ignored
			if (!rotation_sensitive) {
				rotation_sensitive = true;
				return;
			}
	 		
	 		JMenuItem item = (JMenuItem)ev.getSource();
	 		if (item == rotate_0) {
	 			currentRotation = 0;
	 		} else if (item == rotate_90){
	 			currentRotation = 90;
	 		} else if (item == rotate_180){
	 			currentRotation = 180;
	 		} else {
	 			currentRotation = 270;
	 		}
	 		
			image_pane.setCursor(default_cursor);
			currentMode = NO_ZOOM;
			currentZoom = 1.0f;
			scrolled_x = 0;
			scrolled_y = 0;			
			h_scroll.setValue(0);
			v_scroll.setValue(0);			
			mediator.showProgress();
			mediator.setPreview(SinglePreviewBase.this, pageInfo, 0, true, false, null, null, null);
        }
        
	}
	
	/**
	 * Converts the bar values, which are display pixels of the rotated image, into page pixels.
	 * Example: zoom 0.5, scroll (300,200) and an 800x600 pane give (600,400)-(2200,1600) before
	 * un-rotating and snapping into the page.
	 */
	public class ScrollPerformer implements ActionListener {
		public void actionPerformed(ActionEvent ev) {
			mediator.showProgress();
			
			int x_val = h_scroll.getValue();
			int y_val = v_scroll.getValue();
			
			Point p1 = new Point(x_val, y_val);
			Point p2 = new Point(x_val+image_pane.getWidth(), y_val+image_pane.getHeight());
			
			p1.x = Math.round(p1.x/currentZoom);
			p1.y = Math.round(p1.y/currentZoom);
			p2.x = Math.round(p2.x/currentZoom);
			p2.y = Math.round(p2.y/currentZoom);
			
			calculateToNormal(p1, p2);
			
			normalizePoint(p1);
			normalizePoint(p2);
			
			lastP1 = p1;
			lastP2 = p2;
			
			sendPreviewRequest(new PreviewRequest(0, p1, p2, currentZoom));
		}
	}
	
	/**
	 * A value equal to scrolled_y came from code and is ignored. While scrolling is muted,
	 * scrolled_y is not updated either.
	 */
	public class VerticalScrollListener implements AdjustmentListener {
		public void adjustmentValueChanged(AdjustmentEvent ev) {
			int y = v_scroll.getValue();
			
			if (y == scrolled_y) return;
			
			if (scrolling_sensitive) {
				scrolled_y = y;
				onScrolling();
			}
		}
	}
	
	public class HorizontalScrollListener implements AdjustmentListener {
		public void adjustmentValueChanged(AdjustmentEvent ev) {
			int x = h_scroll.getValue();
			
			if (x == scrolled_x) return;
			
			if (scrolling_sensitive) {
				scrolled_x = x;
				onScrolling();
			}
		}
	}
	
	/**
	 * Keeps at least one separation on. When a deselect leaves one item selected, that item is
	 * disabled; the next selection re-enables it. Each change updates the mediator's flags and
	 * re-requests the last area.
	 */
	public class CMYKListener implements ActionListener {
		/**
		 * Tracks only the item this listener disabled. Items disabled by setFullColorMode are not
		 * recorded here.
		 */
		private CMYKMenuItem disabled = null;
		private CMYKMenuItem last = null;

		public void actionPerformed(ActionEvent ev) {
			CMYKMenuItem item = (CMYKMenuItem)ev.getSource();
			
			if (item.isSelected()){
				((MediatorImpl)mediator).addFlag(item.getFlag());
				if (disabled != null) {
					disabled.setEnabled(true);
					disabled = null;
				}
			} else {
				((MediatorImpl)mediator).removeFlag(item.getFlag());
				int count = checkIfNotLast();
				if (count == 1) {
					last.setEnabled(false);
					disabled = last;
				}	
			}
			
			refresh();
		}
		
		/**
		 * Counts the selected items and leaves last pointing at the final selected one in C, M, Y,
		 * K order.
		 */
		private int checkIfNotLast() {
			int items_count = 0;
			if (cmyk_c.isSelected()) {
				items_count++;
				last = cmyk_c;
			}
			if (cmyk_m.isSelected()) {
				items_count++;
				last = cmyk_m;
			}
			if (cmyk_y.isSelected()) {
				items_count++;
				last = cmyk_y;
			}
			if (cmyk_k.isSelected()) {
				items_count++;
				last = cmyk_k;
			}
			return items_count;
		}
	}

	/**
	 * Check-box menu item that holds the separation flag sent to the mediator when it is toggled.
	 */
	public class CMYKMenuItem extends JCheckBoxMenuItem {
		private int flag;
		
		public CMYKMenuItem(int flag, String text) {
			super(text);
			this.flag = flag;
		}
		
		public int getFlag() {return flag;}
	}
	
}
