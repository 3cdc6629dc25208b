/*
 * Keeps a before and an after rendering of one page image in step. Zoom, rotation and scroll
 * offset are turned into a rectangle in unrotated image pixels, which is sent to the preview
 * mediator together with the current gradation, HSL and brightness/contrast settings. Answers
 * arrive through setBeforeImageInfo and setAfterImageInfo, which load the panes and re-derive the
 * scrollbars and tool states from the shared fields. Scrolling and resizing are debounced by Swing
 * timers, and one-shot flags make listeners ignore selection changes the code makes itself.
 * Subclasses build the components before configureListeners, initializeScrollBars and
 * setTestabilityIDs run, and setExternalMediator must come before any request.
 */
package com.obnetia.spire.jobprevieweditor;

import com.obnetia.spire.javabase.datasource.DataDocObjects.BrightnessContrastInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.GradationInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.HSLTableInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PageInfo;
import com.obnetia.spire.jobprevieweditor.preview.MediatorFactory;
import com.obnetia.spire.jobprevieweditor.preview.MediatorImpl;
import com.obnetia.spire.jobprevieweditor.preview.util.CMYKtoRGBConvertor;
import com.obnetia.spire.jobprevieweditor.preview.util.PreviewRequest;
import com.obnetia.spire.jobprevieweditor.preview.util.ZoomItem;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JToggleButton;
import javax.swing.Timer;

/**
 * Common functionality of the double (before / after) previews. Subclasses create the GUI components
 * used here.
 */
abstract public class DoublePreviewBase extends JPanel
                                        implements DPreview {
    /**
     * Last image delivered for the after pane; getDisplayedImageSize prefers it over before_info.
     */
    protected ImageInfo after_info;
    protected ImageInfo before_info;

    /**
     * Obtained from the factory when the panel is constructed. Many calls cast it to MediatorImpl,
     * so the factory has to return that class or those calls throw ClassCastException.
     */
    protected IPreviewMediator mediator = MediatorFactory.getFactory().getMediator();

    /**
     * Supplies the gradation, HSL and brightness/contrast settings attached to each preview
     * request. It stays null until setExternalMediator is called, so a request sent before that
     * throws NullPointerException.
     */
    protected IExternalMediator ext_med;

    /**
     * Milliseconds of quiet before a scroll or resize triggers work. They are read only when the
     * timers below are created during field initialization, so changing them later does not retune
     * the timers.
     */
    protected int SCROLLING_DELAY = 300;
    protected int RESIZING_DELAY = 500;

    /**
     * Values of zoomStatus, which tells a click on an image pane with a glass active to zoom in,
     * zoom out or do nothing. currentMode starts from NO_ZOOM only for its value 0, which means
     * fit-to-page there.
     */
    protected final int NO_ZOOM = 0;
    protected final int ZOOM_IN = 1;
    protected final int ZOOM_OUT = 2;

    /**
     * Zero for both is the marker onResize tests to treat the next size it sees as the baseline.
     */
    protected int component_width = 0; // Set initial values to zero, because before calling
    protected int component_height = 0; // onResize() they are needed to be set

    /**
     * View mode: 0 fit to page, 1 actual size, 2 custom zoom. onResize and SplitResizeListener
     * pick onFitToPage, onActualSize or onCustomZoom from it, and zoom_in/zoom_out use doZoom only
     * in mode 0.
     */
    protected int currentMode = NO_ZOOM;
    /**
     * Layout chosen by setSplitMode: 0 stacks the panes in two rows, 1 places them in two columns,
     * 2 shows one at a time through cards_panel.
     */
    protected int splitMode = 0;
    /**
     * Displayed pixels per image pixel, with 1.0 being 100%. Scroll values divided by it give
     * image pixels; recalculateZoomControls treats 0.03125 and 16 as its limits.
     */
    protected float currentZoom = 1.0f;

    /**
     * Screen position of the last pipette press; setCMYK shows the value window there.
     */
    protected Point popupPoint;

    /**
     * Request stored by setLastRequest. onUpdate sends it again with fresh settings and
     * calculateZoomInOut reads its corners, so both need it to be set first.
     */
    protected PreviewRequest last_request;

    /**
     * What a click with a zoom glass does: NO_ZOOM, ZOOM_IN or ZOOM_OUT. Reaching the 3.125% or
     * 1600% limit sets it back to NO_ZOOM, after which glass clicks do nothing.
     */
    protected int zoomStatus = NO_ZOOM;
    /**
     * Degrees the display is turned: 0, 90, 180 or 270 from the rotation menu, and setRotation can
     * also store 360. The coordinate helpers use it to map between displayed and unrotated image
     * axes.
     */
    protected int currentRotation = 0;

    /**
     * True while split mode 2 shows the after card; switchViews toggles it.
     */
    protected boolean after_shown = true;

    /**
     * While the preview is blocked, onResize only sets resize_requested; previewUnblocked then
     * runs the postponed onResize once.
     */
    protected boolean preview_blocked = false;
    protected boolean resize_requested = false;

    /**
     * When false, onScrolling ignores scrollbar movement. It is held false while a hand-drag
     * release moves the bars.
     */
    protected boolean scroll_sensitive = true;

    protected PageInfo pageInfo;

    /**
     * One-shot guard. It is set false before the code changes the combo selection, so the combo's
     * action listener swallows that single event and sets the flag back to true.
     */
    protected boolean zoom_combo_sensitive = true;
    /**
     * The same one-shot guard for the rotation menu items, used by setRotation when the view must
     * not be reloaded.
     */
    protected boolean rotation_sensitive = true;

    protected boolean scroll_recalculate = true;
    /**
     * When false, the next setBeforeImageInfo or setAfterImageInfo leaves that pane's scrollbars
     * as they are and sets the flag back to true.
     */
    protected boolean before_scroll_recalculate = true;
    protected boolean after_scroll_recalculate = true;

    /**
     * When true, setBeforeImageInfo also loads the same image into the after pane. Each getPreview
     * request built here sets it false, and setDuplication lets callers set it.
     */
    protected boolean duplicate = true;

    /**
     * True while the CMYK value window is showing; mouse movement over either pane hides it.
     */
    protected boolean cmyk_shown = false;

    /**
     * False from a pipette press until setCMYK answers. Presses in between are ignored, so only
     * one CMYK request runs at a time.
     */
    protected boolean ready_to_cmyk_request = true;

    protected boolean rotated = false;
    /**
     * True while glass plus or glass minus is selected; clicks on the image panes zoom only then.
     */
    protected boolean zooming_glass_active = false;
    /**
     * True between a hand-tool press inside the image and the matching release.
     */
    protected boolean hand_dragging = false;

    /**
     * Set to 2 each time a getPreview request is sent; exposed through getUpdatesCount and
     * setUpdatesCount.
     */
    protected int updates_count = 1;

    /**
     * Last scroll position acted on, in displayed (zoomed, rotated) pixels. It is shared by the
     * before and after bars because they are kept equal, and the scrollbar listeners skip events
     * whose value equals it.
     */
    protected int scrolled_x = 0;
    protected int scrolled_y = 0;

    /**
     * Top-left of the visible area; reset to the origin when the whole image fits the pane.
     */
    protected Point top_left_point = new Point(0, 0);

    /**
     * Corners of the last requested area in unrotated image pixels.
     */
    protected Point lastP1;
    protected Point lastP2;

    /**
     * Original image size from the last delivered ImageInfo. normalizePoints clamps requested
     * areas to it, so an image must have arrived before any zoom.
     */
    protected Dimension original;

    /**
     * Rectangle of the last zoom request, built from p1 and p2 in image pixels.
     */
    protected Rectangle last_rectangle;

    /**
     * Used in split mode 2, where the after and before panels are cards named "after" and
     * "before".
     */
    protected JPanel cards_panel;
    protected CardLayout card_layout = new CardLayout();

    protected ImagePane image_pane_before = new ImagePane();
    protected ImagePane image_pane_after = new ImagePane();
    /**
     * Pane whose scrollbar the user moved last; ScrollPerformer copies that pane's bar values to
     * the other pane.
     */
    protected ImagePane active_image_pane = image_pane_after;

    // GUI - Popup menus
    //
    protected JPopupMenu popup_rt;
    protected JPopupMenu popup_cmyk;

    protected JCheckBoxMenuItem rotate_0;
    protected JCheckBoxMenuItem rotate_90;
    protected JCheckBoxMenuItem rotate_180;
    protected JCheckBoxMenuItem rotate_270;

    /**
     * Separation toggles. Each carries the flag bit handed to the mediator with addFlag or
     * removeFlag.
     */
    protected CMYKMenuItem cmyk_c;
    protected CMYKMenuItem cmyk_m;
    protected CMYKMenuItem cmyk_y;
    protected CMYKMenuItem cmyk_k;

    // GUI - Scrollbars
    //
    protected JScrollBar h_after_scroll;
    protected JScrollBar v_after_scroll;

    protected JScrollBar h_before_scroll;
    protected JScrollBar v_before_scroll;

    // GUI - Buttons
    //
    protected JButton rotate;
    protected JButton cmyk;
    protected JButton update;
    protected JButton actual;
    protected JButton fit;

    protected JButton zoom_in;
    protected JButton zoom_out;

    protected JToggleButton glass_plus;
    protected JToggleButton glass_minus;
    protected JToggleButton hand;
    protected JToggleButton pipette;

    // GUI - Combo boxes
    //
    protected JComboBox zoom;

    // Images for buttons
    //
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
    protected Icon update_icon;
    protected Icon lock_icon;

    protected Icon rotate0_icon;
    protected Icon rotate90_icon;
    protected Icon rotate180_icon;
    protected Icon rotate270_icon;

    protected Icon cyan_icon;
    protected Icon magenta_icon;
    protected Icon yellow_icon;
    protected Icon black_icon;

    // Images for window views
    //
    protected ImageIcon after_view_icon;
    protected ImageIcon before_view_icon;

    // Images for cursors
    //
    protected ImageIcon glass_plus_cursor_icon;
    protected ImageIcon glass_minus_cursor_icon;
    protected ImageIcon hand1_cursor_icon;
    protected ImageIcon hand2_cursor_icon;
    protected ImageIcon pipette_cursor_icon;

    // Cursors
    //
    protected Cursor glass_plus_cursor;
    protected Cursor glass_minus_cursor;
    protected Cursor default_cursor;
    protected Cursor hand1_cursor;
    protected Cursor hand2_cursor;
    protected Cursor pipette_cursor;
    protected Cursor move_cursor;
    protected Cursor old_cursor;

    // Other components
    //
    protected JPanel base_pane;

    protected JPanel after_panel = new JPanel();
    protected JPanel before_panel = new JPanel();

    // Timers, resizing, scrolling etc.
    //
    protected ScrollPerformer scroll_performer = new ScrollPerformer();
    /**
     * Debounces scrolling. onScrolling makes it non-repeating and restarts it on each movement, so
     * ScrollPerformer runs once, SCROLLING_DELAY ms after the last movement.
     */
    protected Timer scrollTimer = new Timer(SCROLLING_DELAY, scroll_performer);

    protected ResizingPerformer resizing_performer = new ResizingPerformer();
    /**
     * Debounces resizing for ResizingPerformer; ResizingListener starts or restarts it on each
     * resize event.
     */
    protected Timer resizingTimer = new Timer(RESIZING_DELAY, resizing_performer);

    /**
     * Mouse position at the hand-tool press; the release subtracts it to get the drag distance.
     */
    protected Point old_hand_point;

    /**
     * One-shot listener that setSplitMode adds to the after pane. It reloads the images once the
     * new layout has sized the pane.
     */
    protected SplitResizeListener split_listener = new SplitResizeListener();

    /**
     * Window showing the CMYK values of the pipette point for both images.
     */
    protected ICMYKWindowDouble cmyk_wnd;

    /**
     * Tooltip texts for the view switch button; switchViews shows the tooltip of the view the next
     * click would bring up.
     */
    protected String before_tooltip = "";
    protected String after_tooltip = "";

    protected String before_indic = "";
    protected String after_indic = "";

    /**
     * The double preview does not use thumbnails: this setter is empty and getThumbnail returns
     * null.
     */
    public void setThumbnail(Thumbnail t_preview) {
    }

    /**
     * Gives each control the name from JobsPreviewlDsDefs so it can be found by name. It must run
     * after the subclass creates these components, since any of them still null throws
     * NullPointerException.
     */
    protected void setTestabilityIDs() {
        h_after_scroll.setName(JobsPreviewlDsDefs.horizontalEditedPreviewScrollBar.getID());
        v_after_scroll.setName(JobsPreviewlDsDefs.verticalEditedPreviewScrollBar.getID());

        h_before_scroll.setName(JobsPreviewlDsDefs.horizontalOriginalPreviewScrollBar.getID());
        v_before_scroll.setName(JobsPreviewlDsDefs.verticalOriginalPreviewScrollBar.getID());

        popup_rt.setName(JobsPreviewlDsDefs.rotateImagePopupMenu.getID());
        popup_cmyk.setName(JobsPreviewlDsDefs.separationsPopupMenu.getID());

        cmyk_c.setName(JobsPreviewlDsDefs.cyanMenuItem.getID());
        cmyk_m.setName(JobsPreviewlDsDefs.magentaMenuItem.getID());
        cmyk_y.setName(JobsPreviewlDsDefs.yellowMenuItem.getID());
        cmyk_k.setName(JobsPreviewlDsDefs.blackMenuItem.getID());

        rotate.setName(JobsPreviewlDsDefs.rotateImageBtn.getID());
        cmyk.setName(JobsPreviewlDsDefs.separationsBtn.getID());
        update.setName(JobsPreviewlDsDefs.refreshViewBtn.getID());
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

        image_pane_before.setName(JobsPreviewlDsDefs.previewOriginalPanel.getID());
        image_pane_after.setName(JobsPreviewlDsDefs.previewEditedPanel.getID());
    }

    /**
     * Runs when the scroll timer fires, and is also called directly after a hand drag, to request
     * the newly visible area. It syncs the two panes' scrollbars, turns the visible rectangle into
     * unrotated image pixels, clamps it, and sends it to the mediator with the current colour
     * settings.
     */
    public class ScrollPerformer implements ActionListener {
        public void actionPerformed(ActionEvent ev) {
            mediator.showProgress();

            int x_val = 0;
            int y_val = 0;

            // Copies from the pane the user scrolled, so both panes show the same region.
            if (active_image_pane == image_pane_after) {
                x_val = h_after_scroll.getValue();
                y_val = v_after_scroll.getValue();
                h_before_scroll.setValue(x_val);
                v_before_scroll.setValue(y_val);
            } else {
                x_val = h_before_scroll.getValue();
                y_val = v_before_scroll.getValue();
                h_after_scroll.setValue(x_val);
                v_after_scroll.setValue(y_val);
            }

            // The visible area uses the after pane's size for both panes. Example at zoom 2.0 with
            // scroll (400, 300) and a 500x400 pane: p1 is (400, 300) and p2 is (900, 700), which
            // the division below turns into (200, 150) and (450, 350).
            Point p1 = new Point(x_val, y_val);
            Point p2 = new Point(x_val + image_pane_after.getWidth(), y_val + image_pane_after.getHeight());

            /*
             * p1 and p2 are in displayed (rotated) coordinates here; calculateToNormal() maps them to the
             * unrotated image
             */
            top_left_point = p1;

            // top_left_point refers to this same Point object. After the steps below it therefore
            // holds p1's final normalized image coordinates, not the displayed ones.
            p1.x = Math.round(p1.x / currentZoom);
            p1.y = Math.round(p1.y / currentZoom);
            p2.x = Math.round(p2.x / currentZoom);
            p2.y = Math.round(p2.y / currentZoom);

            // Maps both corners out of rotated display coordinates and puts them back in top-left
            // / bottom-right order.
            calculateToNormal(p1, p2);

            /*
             * getting needed settings - Brightness Contrast, Gradation and HSL
             */
            GradationInfo grd_info = ext_med.getGradationInfo();
            HSLTableInfo hsl_info = ext_med.getHSLInfo();
            BrightnessContrastInfo brt_info = ext_med.getBrightnessContrastInfo();

            if (grd_info != null) {
            	System.out.println("DoublePreview (transformation data): Gradation Data:\n" + grd_info.toString());
            }
            if (hsl_info != null) {
            	System.out.println("DoublePreview (transformation data): HSL Data:\n" + hsl_info.toString());
            }
            if (brt_info != null) {
            	System.out.println("DoublePreview (transformation data): Brightness Data:\n" + brt_info.toString());
            }

            // Clamping happens after unrotation, so it works in unrotated image pixels.
            normalizePoint(p1);
            normalizePoint(p2);

            // Stored so callers can read the requested area through getLastP1 and getLastP2.
            lastP1 = p1;
            lastP2 = p2;

            PreviewRequest request = new PreviewRequest(0, p1, p2, currentZoom, true,
                                                        true, grd_info, hsl_info, brt_info);

            // Like the other getPreview callers here, this sets updates_count to 2 and turns
            // duplicate off, so setBeforeImageInfo does not copy its image into the after pane.
            updates_count = 2;
            duplicate = false;

            ((MediatorImpl)mediator).getPreview(request);
        }
    }

    /**
     * Timer callback; onResize itself decides whether the size really changed.
     */
    public class ResizingPerformer implements ActionListener {
        public void actionPerformed(ActionEvent ev) {
            onResize();
        }
    }

    /**
     * Registered on this panel by configureListeners. Restarting the timer on each event coalesces
     * a burst of resizes. The timer keeps its default repeating behaviour, and later firings with
     * an unchanged size return early in onResize.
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
     * Shared by the four rotation menu items. Selecting one resets zoom and scrolling and asks the
     * mediator for the whole page at the new rotation.
     */
    protected class RotationListener implements ItemListener {
        public void itemStateChanged(ItemEvent ev) {
            // The deselection of the previous item also reaches this listener; only the newly
            // selected item matters.
            if (ev.getStateChange() == ItemEvent.DESELECTED) {
                return;
            }

            // One-shot skip armed by setRotation(rotation, false). The selection was changed by
            // code, so the flag is consumed and nothing is reloaded.
            if (!rotation_sensitive) {
                rotation_sensitive = true;
                return;
            }

            // Any source other than the 0, 90 and 180 items is treated as 270.
            JMenuItem item = (JMenuItem)ev.getSource();

            if (item == rotate_0) {
                currentRotation = 0;
            } else if (item == rotate_90) {
                currentRotation = 90;
            } else if (item == rotate_180) {
                currentRotation = 180;
            } else {
                currentRotation = 270;
            }

            // Both panes fall back to the default cursor, while the tool selections are left as
            // they are.
            image_pane_before.setCursor(default_cursor);
            image_pane_after.setCursor(default_cursor);

            // NO_ZOOM is 0, so the mode becomes fit-to-page, matching the whole-page request sent
            // below.
            currentMode = NO_ZOOM;
            currentZoom = 1.0f;
            scrolled_x = 0;
            scrolled_y = 0;
            h_before_scroll.setValue(0);
            h_after_scroll.setValue(0);
            v_before_scroll.setValue(0);
            v_after_scroll.setValue(0);

            mediator.showProgress(); // reveal preview progress panel

            /*
             * getting needed settings - Brightness Contrast, Gradation and HSL
             */
            GradationInfo grd_info = ext_med.getGradationInfo();
            HSLTableInfo hsl_info = ext_med.getHSLInfo();
            BrightnessContrastInfo brt_info = ext_med.getBrightnessContrastInfo();

            // The same whole-page request as onFitToPage, sent with this panel as the target.
            mediator.setPreview(DoublePreviewBase.this, pageInfo, 0, true, true,
                                grd_info, hsl_info, brt_info);
        }
    }

    /**
     * Shared by the four separation items. Checking or unchecking one changes the mediator's
     * flags, then re-requests the current area through onUpdate. The last checked item is disabled
     * so the user cannot uncheck it, and it is re-enabled as soon as another item is checked.
     */
    protected class CMYKListener implements ActionListener {
        /**
         * Item disabled because it was the only one left checked; null when there is none.
         */
        private CMYKMenuItem disabled = null;
        private CMYKMenuItem last = null;

        public void actionPerformed(ActionEvent ev) {
            CMYKMenuItem item = (CMYKMenuItem)ev.getSource();

            if (item.isSelected()) {
                ((MediatorImpl)mediator).addFlag(item.getFlag());
                if (disabled != null) {
                    disabled.setEnabled(true);
                    disabled = null;
                }
            } else {
                ((MediatorImpl)mediator).removeFlag(item.getFlag());
                // Example: C and Y on, M and K off. Unchecking C leaves a count of 1 with last =
                // Y, so Y is disabled and remembered in disabled.
                int count = checkIfNotLast();
                if (count == 1) {
                    last.setEnabled(false);
                    disabled = last;
                }
            }

            // onUpdate needs last_request to be set already.
            onUpdate();
        }

        /**
         * Counts the checked items and leaves last on the final checked one in C, M, Y, K order.
         * With a count of 1, that is the single remaining item.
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
     * Check box menu item that remembers the separation flag it represents.
     */
    public class CMYKMenuItem extends JCheckBoxMenuItem {
        private int flag;

        public CMYKMenuItem(int flag, String text) {
            super(text);
            this.flag = flag;
        }

        public int getFlag() {
            return flag;
        }
    }

    /**
     * Added by setSplitMode. On the after pane's next resize it clears both images, removes itself
     * so it fires once per layout change, and reloads the view for the current mode.
     */
    private class SplitResizeListener extends ComponentAdapter {
        public void componentResized(ComponentEvent ev) {
            // Images sized for the old layout are dropped before the reload.
            clearPreviews();

            image_pane_after.removeComponentListener(this);

            if (currentMode == 0) {
                onFitToPage();
            } else if (currentMode == 1) {
                onActualSize();
            } else {
                onCustomZoom();
            }
        }
    }

/////////////////////////////////////////////////////////////////////////////////////////// Public methods

    public void setLowResTemplate(boolean mode) {
    }

    public void viewSizeZero() {
        // Resetting members, so the next onResize() call takes the current size as the initial one
        //
        component_width = 0;
        component_height = 0;
    }

    public Thumbnail getThumbnail() {
        return null;
    }

    /**
     * Also passed to the mediator, so both use the same source of colour settings.
     */
    public void setExternalMediator(IExternalMediator ext_med) {
        this.ext_med = ext_med;
        ((MediatorImpl)mediator).setExternalMediator(ext_med);
    }

    /**
     * Size of the after pane. onResize treats a zero or negative dimension as not laid out yet;
     * the size is also printed to standard output.
     */
    public Dimension getPreviewSize() {
        System.out.println("\t PREVIEW_SIZE: " + image_pane_after.getSize());
        return image_pane_after.getSize();
    }

    /**
     * Pixel size of the image shown. It prefers the after image, then the before image, and falls
     * back to the pane size when neither has arrived.
     */
    public Dimension getDisplayedImageSize() {
        if (after_info != null) {
            return new Dimension(after_info.getWidth(), after_info.getHeight());
        } else if (before_info != null) {
            return new Dimension(before_info.getWidth(), before_info.getHeight());
        }

        return getPreviewSize();
    }

    /**
     * Toggles which card cards_panel shows; those cards exist only in split mode 2. The button
     * gets the icon of the view now shown and the tooltip of the other view.
     */
    public void switchViews(JButton btn) {
        if (after_shown) {
            after_shown = false;
            card_layout.show(cards_panel, "before");
            btn.setToolTipText(after_tooltip);
            btn.setIcon(before_view_icon);

            base_pane.repaint();
        } else {
            after_shown = true;
            card_layout.show(cards_panel, "after");
            btn.setToolTipText(before_tooltip);
            btn.setIcon(after_view_icon);

            base_pane.repaint();
        }
    }

    /**
     * Stored for onUpdate and calculateZoomInOut, which both dereference it.
     */
    public void setLastRequest(PreviewRequest request) {
        last_request = request;
    }

    public int getUpdatesCount() {
        return updates_count;
    }

    public void setUpdatesCount(int updates) {
        updates_count = updates;
    }

    /**
     * With true, the next before image is also loaded into the after pane.
     */
    public void setDuplication(boolean mode) {
        duplicate = mode;
    }

    public void thumbnailAreaChoosed(Point p1, Point p2) {
    }

    /**
     * Answer to a pipette request. It fills the window, shows it at the screen point stored on the
     * press, and allows the next pipette request.
     */
    public void setCMYK(int[] cmyk_before, int[] cmyk_after) {
        cmyk_wnd.setCMYK(cmyk_before, cmyk_after);
        cmyk_shown = true;
        cmyk_wnd.setVisible(popupPoint);
        ready_to_cmyk_request = true;
    }

    public void setCMYK(int[] cmyk) {
    }

    /**
     * Also repaints both image panes. The null checks matter because Swing can call this from
     * JPanel's constructor, before these fields are initialized.
     */
    public void repaint() {
        super.repaint();

        if (image_pane_before != null) {
            image_pane_before.repaint();
        }

        if (image_pane_after != null) {
            image_pane_after.repaint();
        }
    }

    /**
     * Same as repaint, for layout validation.
     */
    public void revalidate() {
        super.revalidate();

        if (image_pane_before != null) {
            image_pane_before.revalidate();
        }

        if (image_pane_after != null) {
            image_pane_after.revalidate();
        }
    }

    public void setSeparations(Vector separations) {
    }

    public void setSepValuesForPoint(Iterator separations) {
    }

    /**
     * Selects the matching rotation item without reloading when update_view is false. With
     * update_view true, a changed selection reaches RotationListener, which resets zoom and
     * requests the whole page.
     */
    public void setRotation(int rotation, boolean update_view) {
        if (!update_view) { // makes the RotationListener skip the selection change below
            rotation_sensitive = false;
        }

        // 360 selects the 0 item. Values other than 0, 90, 180, 270 and 360 select nothing but are
        // still stored below.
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

        // Overwrites what RotationListener set, so 360 is kept as 360.
        currentRotation = rotation;

        // If no selection event fired (the item was already selected, or nothing matched), the
        // guard was not consumed; it is cleared here so the next user choice is not ignored.
        if (!rotation_sensitive) {
            rotation_sensitive = true;
        }
    }

    public int getRotation() {
        return currentRotation;
    }

    public void setPageInfo(PageInfo info) {
        pageInfo = info;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public void setMode(int mode) {
        currentMode = mode;
    }

    public int getMode() {
        return currentMode;
    }

    public int getSplitMode() {
        return splitMode;
    }

    public Point getLastP1() {
        return lastP1;
    }

    public Point getLastP2() {
        return lastP2;
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    public void setLastP1(Point p1) {
        lastP1 = p1;
    }

    public void setLastP2(Point p2) {
        lastP2 = p2;
    }

    /**
     * Loads a delivered before image and refreshes the controls. info must be non-null, and
     * pageInfo must be set because the scrollbar recalculation reads its pixel size.
     */
    public void setBeforeImageInfo(ImageInfo info) {
        System.out.println("setBeforeImageInfo() called");
        before_info = info;

        // At exactly 100% the actual-size button has nothing to do, so it is disabled.
        if (currentZoom == 1.0) {
            actual.setEnabled(false);
        } else {
            actual.setEnabled(true);
        }

        update.setEnabled(true);

        // Stored as original so normalizePoints can clamp later zoom areas against it.
        int w = info.getOriginalWidth();
        int h = info.getOriginalHeight();
        original = new Dimension(w ,h );

        image_pane_before.setImage(info);

        // A false flag means the caller has already positioned the scrollbars; it is consumed once
        // here.
        if (before_scroll_recalculate) {
            recalculateBeforeScrollBars();
        } else {
            before_scroll_recalculate = true; // scrollbars were positioned by the caller, skip them once
        }

        recalculateZoomControls();
        recalculateOtherControls();

        image_pane_before.revalidate();
        image_pane_before.repaint();

        // True from the start or through setDuplication. The getPreview requests built here turn
        // it off, so the after pane then waits for its own image.
        if (duplicate) {
            setAfterImageInfo(info);
        }
    }

    /**
     * Loads a delivered after image. The control refresh is the same as for the before image,
     * without enabling update and without duplicating.
     */
    public void setAfterImageInfo(ImageInfo info) {
        System.out.println("setAfterImageInfo() called");
        after_info = info;

        if (currentZoom == 1.0) {
            actual.setEnabled(false);
        } else {
            actual.setEnabled(true);
        }

        int w = info.getOriginalWidth();
        int h = info.getOriginalHeight();
        original = new Dimension(w, h);

        image_pane_after.setImage(info);

        if (after_scroll_recalculate) {
            recalculateAfterScrollBars();
        } else {
            after_scroll_recalculate = true;
        }

        recalculateZoomControls();
        recalculateOtherControls();

        image_pane_after.revalidate();
        image_pane_after.repaint();
    }

    /**
     * Returns the panel to its empty state: no page, the four tools off and disabled, all
     * separations checked and enabled, the zoom combo on 100%, and scrollbars and images cleared.
     * A pending scroll timer is stopped first, so no delayed scroll request runs against the
     * cleared state.
     */
    public void clear() {
        if (scrollTimer != null) {
            if (scrollTimer.isRunning()) {
                scrollTimer.stop();
            }
        }

        pageInfo = null;

        glass_plus.setSelected(false);
        glass_plus.setEnabled(false);

        glass_minus.setSelected(false);
        glass_minus.setEnabled(false);

        hand.setSelected(false);
        hand.setEnabled(false);

        pipette.setSelected(false);
        pipette.setEnabled(false);

        rotation_sensitive = true;
        rotate.setEnabled(false);

        currentMode = NO_ZOOM;

        cmyk.setEnabled(false);
        cmyk_c.setSelected(true);
        cmyk_m.setSelected(true);
        cmyk_y.setSelected(true);
        cmyk_k.setSelected(true);
        cmyk_c.setEnabled(true);
        cmyk_m.setEnabled(true);
        cmyk_y.setEnabled(true);
        cmyk_k.setEnabled(true);

        actual.setEnabled(false);
        fit.setEnabled(false);

        // Index 5 is 100% in getZoomIndex's mapping. The guard makes the combo listener ignore the
        // action event JComboBox fires for this change.
        zoom_combo_sensitive = false;
        zoom.setSelectedIndex(5);
        zoom.setEnabled(false);

        zoom_in.setEnabled(false);
        zoom_out.setEnabled(false);

        update.setEnabled(false);

        scrolled_x = 0;
        scrolled_y = 0;

        // With maximum, minimum and value all zero there is nothing to scroll until the next image
        // recalculates the bars.
        h_before_scroll.setMaximum(0);
        h_before_scroll.setMinimum(0);
        h_before_scroll.setValue(0);

        h_after_scroll.setMaximum(0);
        h_after_scroll.setMinimum(0);
        h_after_scroll.setValue(0);

        v_before_scroll.setMaximum(0);
        v_before_scroll.setMinimum(0);
        v_before_scroll.setValue(0);

        v_after_scroll.setMaximum(0);
        v_after_scroll.setMinimum(0);
        v_after_scroll.setValue(0);

        image_pane_before.clear();
        image_pane_after.clear();
    }

    /**
     * Rebuilds base_pane for the layout. Modes 0 and 1 put both panels in a two-row or two-column
     * grid with 10-pixel gaps; mode 2 shows one card at a time, starting with after. Any other
     * value leaves the layout as it is.
     */
    public void setSplitMode(int mode) {
        splitMode = mode;

        // The panes get a new size in the new layout, and this listener reloads the images once
        // that resize happens.
        image_pane_after.addComponentListener(split_listener);

        switch (splitMode) {
        case 0:
            base_pane.removeAll();
            cards_panel.removeAll();

            base_pane.setLayout(new GridLayout(2, 1, 10, 10));
            base_pane.add(before_panel);
            base_pane.add(after_panel);
            before_panel.setVisible(true);
            after_panel.setVisible(true);

            break;
        case 1:
            base_pane.removeAll();
            cards_panel.removeAll();

            base_pane.setLayout(new GridLayout(1, 2, 10, 10));
            base_pane.add(before_panel);
            base_pane.add(after_panel);
            before_panel.setVisible(true);
            after_panel.setVisible(true);

            break;
        // after_shown is reset to match the "after" card shown below.
        case 2:
            after_shown = true;

            base_pane.removeAll();

            base_pane.setLayout(new BorderLayout(10, 10));
            base_pane.add(cards_panel, BorderLayout.CENTER);
            cards_panel.add(after_panel, "after");
            cards_panel.add(before_panel, "before");
            card_layout.show(cards_panel, "after");

            break;
        }

        base_pane.revalidate();
        base_pane.repaint();
    }

    /**
     * Stores a zoom factor given by the caller without touching the scrollbars or controls.
     */
    public void setFitToPageZoom(float zoom) {
        currentZoom = zoom;
    }

    public ImageInfo getImageInfo() {
        return null;
    }

    /**
     * Adds the flag of each checked separation to the given mediator. Unchecked separations are
     * not removed from it.
     */
    public void synchronizeSeparationsFlags(IPreviewMediator mediator) {
        if (cmyk_c.isSelected()) {
            mediator.addFlag(cmyk_c.getFlag());
        }

        if (cmyk_m.isSelected()) {
            mediator.addFlag(cmyk_m.getFlag());
        }

        if (cmyk_y.isSelected()) {
            mediator.addFlag(cmyk_y.getFlag());
        }

        if (cmyk_k.isSelected()) {
            mediator.addFlag(cmyk_k.getFlag());
        }
    }

    public void setImageInfo(ImageInfo info) {
    }

    /**
     * Only black stays checked and all four items are disabled, so no separation can be changed
     * until a later setFullColorMode or clear call enables them.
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
     * Checks the separations whose bits are set in mode. Example: a mode with only CYAN and BLACK
     * checks C and K, counts 2, and enables all four items.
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

        CMYKMenuItem last = null;
        int items_count = 0;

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

        if (k_sep) {
            items_count++;
            last = cmyk_k;
        }

        // A single checked separation is disabled, as CMYKListener does, so it cannot be
        // unchecked; the other items keep their enabled state. With none checked, all four are
        // enabled.
        if (items_count == 1) {
            last.setEnabled(false);
        } else {
            cmyk_c.setEnabled(true);
            cmyk_m.setEnabled(true);
            cmyk_y.setEnabled(true);
            cmyk_k.setEnabled(true);
        }
    }

    public void previewBlocked() {
        preview_blocked = true;
    }

    /**
     * Runs the resize that arrived while the preview was blocked, if there was one.
     */
    public void previewUnblocked() {
        preview_blocked = false;

        if (resize_requested) {
            resize_requested = false;
            onResize();
        }
    }

    /**
     * Updates the Preview with the current Gradation, HSL and Brightness Contrast settings, if a page is set.
     */
    public void updatePreview() {
        // Without a page there is nothing to refresh.
        if (pageInfo != null) {
            onUpdate();
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////// end of Public methods

    /////////////////////////////////////////////////////////////////////////////////////////// Protected methods

    protected void onUpdate() {
        // Re-sends last_request with the current gradation, HSL and brightness/contrast, keeping
        // its area and zoom. Used by the update button, updatePreview and separation changes;
        // last_request and ext_med must both be set.
        mediator.showProgress();

        /*
         * getting needed settings - Brightness Contrast, Gradation and HSL. These settings are stored into the
         * last request, which is then requested again.
         */
        GradationInfo grd_info = ext_med.getGradationInfo();
        HSLTableInfo hsl_info = ext_med.getHSLInfo();
        BrightnessContrastInfo brt_info = ext_med.getBrightnessContrastInfo();

        last_request.setGradation(grd_info);
        last_request.setHSL(hsl_info);
        last_request.setBrightnessContrast(brt_info);
        last_request.setPreview(true);
        last_request.setAfter(true);

        // Same bookkeeping as the other getPreview callers: updates_count 2 and no duplication
        // into the after pane.
        updates_count = 2;
        duplicate = false;

        ((MediatorImpl)mediator).getPreview(last_request);
    }

    /**
     * Hooks scrolling on all four bars. The arrow buttons, found as JButton children of each
     * scrollbar, get action listeners, and the bar itself gets click and drag listeners. Each
     * handler marks its pane active, ignores a value equal to scrolled_x or scrolled_y, stores the
     * new value and calls onScrolling. It must run after the subclass has created the scrollbars.
     */
    protected void initializeScrollBars() {
        ArrayList arrow_buttons = new ArrayList();
        Component[] cmp = h_before_scroll.getComponents();

        for (int i = 0; i < cmp.length; i++) {
            if (cmp[i] instanceof JButton) {
                arrow_buttons.add(cmp[i]);
            }
        }

        // Arrow buttons of the before horizontal bar.
        for (int i = 0; i < arrow_buttons.size(); i++) {
            ((JButton)arrow_buttons.get(i)).addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ev) {
                    active_image_pane = image_pane_before;
                    int x = h_before_scroll.getValue();

                    // The two horizontal bars share scrolled_x, so a value already handled from
                    // either pane is not requested again.
                    if (scrolled_x == x) {
                        return;
                    }

                    scrolled_x = x;
                    onScrolling();
                }
            });
        }

        // The list is reused for the next bar.
        arrow_buttons.clear();

        // Track clicks and thumb drags on the bar itself.
        h_before_scroll.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent ev) {
                active_image_pane = image_pane_before;
                int x = h_before_scroll.getValue();

                if (scrolled_x == x) {
                    return;
                }

                scrolled_x = x;
                onScrolling();
            }
        });

        h_before_scroll.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseDragged(MouseEvent ev) {
                active_image_pane = image_pane_before;
                int x = h_before_scroll.getValue();

                if (scrolled_x == x) {
                    return;
                }

                scrolled_x = x;
                onScrolling();
            }
        });

        ///////////////////////////////////////////////////////////////////////////////

        cmp = h_after_scroll.getComponents();

        // The same three hooks for the after horizontal bar, which makes the after pane active.
        for (int i = 0; i < cmp.length; i++) {
            if (cmp[i] instanceof JButton) {
                arrow_buttons.add(cmp[i]);
            }
        }

        for (int i = 0; i < arrow_buttons.size(); i++) {
            ((JButton)arrow_buttons.get(i)).addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ev) {
                    active_image_pane = image_pane_after;
                    int x = h_after_scroll.getValue();

                    if (scrolled_x == x) {
                        return;
                    }

                    scrolled_x = x;
                    onScrolling();
                }
            });
        }

        arrow_buttons.clear();

        h_after_scroll.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent ev) {
                active_image_pane = image_pane_after;
                int x = h_after_scroll.getValue();

                if (scrolled_x == x) {
                    return;
                }

                scrolled_x = x;
                onScrolling();
            }
        });

        h_after_scroll.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseDragged(MouseEvent ev) {
                active_image_pane = image_pane_after;
                int x = h_after_scroll.getValue();

                if (scrolled_x == x) {
                    return;
                }

                scrolled_x = x;
                onScrolling();
            }
        });

        ///////////////////////////////////////////////////////////////////////////////

        cmp = v_before_scroll.getComponents();

        // The vertical bars use scrolled_y in the same way.
        for (int i = 0; i < cmp.length; i++) {
            if (cmp[i] instanceof JButton) {
                arrow_buttons.add(cmp[i]);
            }
        }

        for (int i = 0; i < arrow_buttons.size(); i++) {
            ((JButton)arrow_buttons.get(i)).addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ev) {
                    active_image_pane = image_pane_before;
                    int y = v_before_scroll.getValue();

                    if (scrolled_y == y) {
                        return;
                    }

                    scrolled_y = y;
                    onScrolling();
                }
            });
        }

        arrow_buttons.clear();

        v_before_scroll.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent ev) {
                active_image_pane = image_pane_before;
                int y = v_before_scroll.getValue();

                if (scrolled_y == y) {
                    return;
                }

                scrolled_y = y;
                onScrolling();
            }
        });

        v_before_scroll.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseDragged(MouseEvent ev) {
                active_image_pane = image_pane_before;
                int y = v_before_scroll.getValue();

                if (scrolled_y == y) {
                    return;
                }

                scrolled_y = y;
                onScrolling();
            }
        });

        ////////////////////////////////////////////////////////////////////////

        cmp = v_after_scroll.getComponents();

        // After pane's vertical bar.
        for (int i = 0; i < cmp.length; i++) {
            if (cmp[i] instanceof JButton) {
                arrow_buttons.add(cmp[i]);
            }
        }

        for (int i = 0; i < arrow_buttons.size(); i++) {
            ((JButton)arrow_buttons.get(i)).addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent ev) {
                    active_image_pane = image_pane_after;
                    int y = v_after_scroll.getValue();

                    if (scrolled_y == y) {
                        return;
                    }

                    scrolled_y = y;
                    onScrolling();
                }
            });
        }

        arrow_buttons.clear();

        v_after_scroll.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent ev) {
                active_image_pane = image_pane_after;
                int y = v_after_scroll.getValue();

                if (scrolled_y == y) {
                    return;
                }

                scrolled_y = y;
                onScrolling();
            }
        });

        v_after_scroll.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseDragged(MouseEvent ev) {
                active_image_pane = image_pane_after;
                int y = v_after_scroll.getValue();

                if (scrolled_y == y) {
                    return;
                }

                scrolled_y = y;
                onScrolling();
            }
        });
    }

    /**
     * Debounce. While scroll_sensitive is false, movement is dropped; otherwise the timer is
     * restarted so ScrollPerformer runs once after SCROLLING_DELAY ms without further movement.
     */
    private void onScrolling() {
        if (!scroll_sensitive) {
            return;
        }

        // setRepeats(false) makes each start fire ScrollPerformer a single time.
        scrollTimer.setRepeats(false);

        if (!scrollTimer.isRunning()) {
            scrollTimer.start();
        } else {
            scrollTimer.restart();
        }
    }

    /**
     * Empties both image panes before a reload for a new layout.
     */
    private void clearPreviews() {
        image_pane_before.clear();
        image_pane_after.clear();
    }

    /**
     * After an image arrives, enables fit, rotate, separations and pipette, and turns the pipette
     * tool off.
     */
    private void recalculateOtherControls() {
        pipette.setSelected(false);
        pipette.setEnabled(true);

        fit.setEnabled(true);
        rotate.setEnabled(true);
        cmyk.setEnabled(true);
    }

    /**
     * Brings the zoom tools and combo in line with currentZoom rounded to a combo step. Zoom-out
     * and glass minus are disabled at 3.125%, zoom-in and glass plus at 1600%, and a glass that
     * gets disabled is also deselected.
     */
    private void recalculateZoomControls() {
        float tmp_zoom = roundZoom(currentZoom);

        /*
         * recalculating zoom glasses and buttons
         */
        if (tmp_zoom > 0.03125) {
            glass_minus.setEnabled(true);
            zoom_out.setEnabled(true);
        } else {
            glass_minus.setEnabled(false);
            zoom_out.setEnabled(false);
        }

        if (tmp_zoom < 16.0f) {
            glass_plus.setEnabled(true);
            zoom_in.setEnabled(true);
        } else {
            glass_plus.setEnabled(false);
            zoom_in.setEnabled(false);
        }

        if (glass_plus.isEnabled()) {
            glass_plus.setSelected(glass_plus.isSelected());
        } else {
            if (glass_plus.isSelected()) { // If it cannot be enabled we need to un-select it (if needed)
                glass_plus.setSelected(false);
            }
        }

        if (glass_minus.isEnabled()) {
            glass_minus.setSelected(glass_minus.isSelected());
        } else {
            if (glass_minus.isSelected()) { // If it cannot be enabled we need to un-select it (if needed)
                glass_minus.setSelected(false);
            }
        }

        /*
         * recalculating zoom combo box
         */
        zoom.setEnabled(true);

        // Combo items hold percentages. Example: currentZoom 0.37 rounds to 0.25, so a combo not
        // already showing 25% is moved to index 3, with the guard set so the change does not
        // trigger a zoom.
        if ((((ZoomItem)zoom.getSelectedItem()).getZoom() / 100.0f) != roundZoom(currentZoom)) {
            zoom_combo_sensitive = false; // before performing this operation we want to get off sensitivity
            zoom.setSelectedIndex(getZoomIndex(roundZoom(currentZoom)));
        }
    }

    /**
     * Snaps a zoom factor to a power-of-two step between 0.03125 and 16. Values outside that range
     * are clamped. Inside it, the octave [0.03125*2^i, 0.0625*2^i] holding the value picks its
     * nearer end, and a tie goes to the upper end.
     */
    private float roundZoom(float fit_zoom) {
        if (fit_zoom < 0.03125f) {
            return 0.03125f;
        }

        if (fit_zoom > 16.0f) {
            return 16.0f;
        }

        float min = 0.03125f; // 3.125%
        float max = 0.0625f;  // 6.25%

        // i from 0 to 8 covers octaves up to [8, 16]. Example: 0.37 lies in [0.25, 0.5], 0.12 from
        // the bottom and 0.13 from the top, so it gives 0.25; 0.75 is equally far from 0.5 and
        // 1.0, so it gives 1.0.
        for (int i = 0; i < 9; i++) {
            long k = Math.round(Math.pow(2, i));
            Range range = new Range(min * k, max * k);

            if (range.isInside(fit_zoom)) {
                return range.getRound(fit_zoom);
            }
        }

        // Any clamped value lies in one of the octaves above, so this line is reached only by a
        // value that no comparison accepts, such as NaN.
        return fit_zoom;
    }

    /**
     * Combo index of a rounded zoom: 0 for 3.125% up to 8 for 800%, doubling per index. Every
     * other value gives 9, which for roundZoom output can only be 16.0.
     */
    private int getZoomIndex(float zoom_val) {
        if (zoom_val == 0.03125) {
            return 0;
        }

        if (zoom_val == 0.0625) {
            return 1;
        }

        if (zoom_val == 0.125) {
            return 2;
        }

        if (zoom_val == 0.25) {
            return 3;
        }

        if (zoom_val == 0.5) {
            return 4;
        }

        if (zoom_val == 1.0f) {
            return 5;
        }

        if (zoom_val == 2.0f) {
            return 6;
        }

        if (zoom_val == 4.0f) {
            return 7;
        }

        if (zoom_val == 8.0f) {
            return 8;
        }

        return 9;
    }

    /**
     * Closed interval used by roundZoom.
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
            }

            return false;
        }

        /**
         * Returns the nearer bound, with equal distances going to max. Example: in [1, 2], 1.4
         * gives 1 and 1.5 gives 2.
         */
        public float getRound(float number) {
            float result = number;
            float min_delta = number - min;
            float max_delta = max - number;

            if (max_delta > min_delta) {
                result = min;
            } else if (max_delta < min_delta) {
                result = max;
            } else {
                result = max;
            }

            return result;
        }
    }

    /**
     * Fits the after pane's scrollbars to the zoomed image. A dimension that fits the pane gets a
     * zero range and zero scroll; otherwise the maximum is the displayed size, and the visible
     * amount, block increment and unit increment are all the pane size. The hand tool is disabled
     * when the image fits both ways and enabled when it exceeds the pane both ways; mixed cases
     * leave it unchanged.
     */
    private void recalculateAfterScrollBars() {
        int h_scroll_max;
        int h_block_increment;
        int h_unit_increment;
        int h_visible_amount;

        int v_scroll_max;
        int v_block_increment;
        int v_unit_increment;
        int v_visible_amount;

        // pageInfo must be set; its unzoomed pixel size is the base for the displayed size.
        Dimension size = pageInfo.getImagePixelSize();

        int full_picture_width = Math.round(size.width * currentZoom);
        int full_picture_height = Math.round(size.height * currentZoom);
        int image_pane_width = image_pane_after.getWidth();
        int image_pane_height = image_pane_after.getHeight();

        // At 0 and 180 degrees the displayed width follows the image width.
        if (currentRotation == 0 || currentRotation == 180) {
            full_picture_width = Math.round(size.width * currentZoom);
            full_picture_height = Math.round(size.height * currentZoom);

            // A smaller image needs no scrolling, so the bar is zeroed and the saved offset reset.
            if (full_picture_width < image_pane_width) {
                scrolled_x = 0;
                h_scroll_max = 0;
                h_block_increment = 0;
                h_unit_increment = 0;
                h_visible_amount = 0;
                h_after_scroll.setValue(0);
            } else {
                h_scroll_max = full_picture_width;
                h_block_increment = image_pane_width;
                // A unit increment equal to the pane size makes an arrow click move by a whole
                // pane.
                h_unit_increment = image_pane_width;
                h_visible_amount = image_pane_width;
            }

            if (full_picture_height < image_pane_height) {
                scrolled_y = 0;
                v_scroll_max = 0;
                v_block_increment = 0;
                v_unit_increment = 0;
                v_visible_amount = 0;
                v_after_scroll.setValue(0);
            } else {
                v_scroll_max = full_picture_height;
                v_block_increment = image_pane_height;
                v_unit_increment = image_pane_height;
                v_visible_amount = image_pane_height;
            }
        } else { // 90 or 270
            // Example: a 2000x1000 image at zoom 0.5 shows 500 wide and 1000 tall. In a 600x400
            // pane the horizontal bar gets a zero range, and the vertical bar gets maximum 1000
            // with 400 visible.
            full_picture_width = Math.round(size.height * currentZoom);
            full_picture_height = Math.round(size.width * currentZoom);

            if (full_picture_width < image_pane_width) {
                scrolled_x = 0;
                h_scroll_max = 0;
                h_block_increment = 0;
                h_unit_increment = 0;
                h_visible_amount = 0;
                h_after_scroll.setValue(0);
            } else {
                h_scroll_max = full_picture_width;
                h_block_increment = image_pane_width;
                h_unit_increment = image_pane_width;
                h_visible_amount = image_pane_width;
            }

            if (full_picture_height < image_pane_height) {
                scrolled_y = 0;
                v_scroll_max = 0;
                v_block_increment = 0;
                v_unit_increment = 0;
                v_visible_amount = 0;
                v_after_scroll.setValue(0);
            } else {
                v_scroll_max = full_picture_height;
                v_block_increment = image_pane_height;
                v_unit_increment = image_pane_height;
                v_visible_amount = image_pane_height;
            }
        }

        // The comparisons are strict: an image exactly as large as the pane in a dimension matches
        // neither case.
        if (full_picture_width < image_pane_width && full_picture_height < image_pane_height) {
            top_left_point = new Point(0, 0);
            hand.setSelected(false);
            hand.setEnabled(false);
        } else if (full_picture_width > image_pane_width && full_picture_height > image_pane_height) {
            hand.setEnabled(true);
        }

        h_after_scroll.setMaximum(h_scroll_max);
        v_after_scroll.setMaximum(v_scroll_max);
        h_after_scroll.setBlockIncrement(h_block_increment);
        h_after_scroll.setUnitIncrement(h_unit_increment);
        h_after_scroll.setVisibleAmount(h_visible_amount);
        v_after_scroll.setBlockIncrement(v_block_increment);
        v_after_scroll.setUnitIncrement(v_unit_increment);
        v_after_scroll.setVisibleAmount(v_visible_amount);
    }

    /**
     * The same calculation for the before pane's scrollbars, using the before pane's size. It also
     * resets scrolled_x and scrolled_y and toggles the shared hand tool.
     */
    private void recalculateBeforeScrollBars() {
        int h_scroll_max;
        int h_block_increment;
        int h_unit_increment;
        int h_visible_amount;

        int v_scroll_max;
        int v_block_increment;
        int v_unit_increment;
        int v_visible_amount;

        Dimension size = pageInfo.getImagePixelSize();

        int full_picture_width = Math.round(size.width * currentZoom);
        int full_picture_height = Math.round(size.height * currentZoom);
        int image_pane_width = image_pane_before.getWidth();
        int image_pane_height = image_pane_before.getHeight();

        if (currentRotation == 0 || currentRotation == 180) {
            full_picture_width = Math.round(size.width * currentZoom);
            full_picture_height = Math.round(size.height * currentZoom);

            if (full_picture_width < image_pane_width) {
                scrolled_x = 0;
                h_scroll_max = 0;
                h_block_increment = 0;
                h_unit_increment = 0;
                h_visible_amount = 0;
                h_before_scroll.setValue(0);
            } else {
                h_scroll_max = full_picture_width;
                h_block_increment = image_pane_width;
                h_unit_increment = image_pane_width;
                h_visible_amount = image_pane_width;
            }

            if (full_picture_height < image_pane_height) {
                scrolled_y = 0;
                v_scroll_max = 0;
                v_block_increment = 0;
                v_unit_increment = 0;
                v_visible_amount = 0;
                v_before_scroll.setValue(0);
            } else {
                v_scroll_max = full_picture_height;
                v_block_increment = image_pane_height;
                v_unit_increment = image_pane_height;
                v_visible_amount = image_pane_height;
            }
        } else { // 90 or 270
            full_picture_width = Math.round(size.height * currentZoom);
            full_picture_height = Math.round(size.width * currentZoom);

            if (full_picture_width < image_pane_width) {
                scrolled_x = 0;
                h_scroll_max = 0;
                h_block_increment = 0;
                h_unit_increment = 0;
                h_visible_amount = 0;
                h_before_scroll.setValue(0);
            } else {
                h_scroll_max = full_picture_width;
                h_block_increment = image_pane_width;
                h_unit_increment = image_pane_width;
                h_visible_amount = image_pane_width;
            }

            if (full_picture_height < image_pane_height) {
                scrolled_y = 0;
                v_scroll_max = 0;
                v_block_increment = 0;
                v_unit_increment = 0;
                v_visible_amount = 0;
                v_before_scroll.setValue(0);
            } else {
                v_scroll_max = full_picture_height;
                v_block_increment = image_pane_height;
                v_unit_increment = image_pane_height;
                v_visible_amount = image_pane_height;
            }
        }

        if (full_picture_width < image_pane_width && full_picture_height < image_pane_height) {
            top_left_point = new Point(0, 0);

            hand.setSelected(false);
            hand.setEnabled(false);
        } else if (full_picture_width > image_pane_width && full_picture_height > image_pane_height) {
            hand.setEnabled(true);
        }

        h_before_scroll.setMaximum(h_scroll_max);
        v_before_scroll.setMaximum(v_scroll_max);
        h_before_scroll.setBlockIncrement(h_block_increment);
        h_before_scroll.setUnitIncrement(h_unit_increment);
        h_before_scroll.setVisibleAmount(h_visible_amount);
        v_before_scroll.setBlockIncrement(v_block_increment);
        v_before_scroll.setUnitIncrement(v_unit_increment);
        v_before_scroll.setVisibleAmount(v_visible_amount);
    }

    /**
     * I am translating p1 and p2 (in place) from displayed, rotated coordinates into coordinates of the image in
     * normal position (0 degree), and then reorder them if the rotation requires it.
     */
    protected void calculateToNormal(Point p1, Point p2) {
        // Example at 180 degrees with a 1000x800 image: p1 (100, 50) and p2 (600, 450) become
        // (900, 750) and (400, 350), and switchIfNeeded swaps them to (400, 350) and (900, 750).
        Point tr_p1 = translateToNormal(p1);
        p1.x = tr_p1.x;
        p1.y = tr_p1.y;

        Point tr_p2 = translateToNormal(p2);
        p2.x = tr_p2.x;
        p2.y = tr_p2.y;

        System.out.println("calculateToNormal() - after normalizing: " + "p1: " + p1 + ",  p2: " + p2);

        switchIfNeeded(p1, p2);
    }

    /**
     * Maps one point, in image pixels of the rotated view, to the unrotated image. Example at 90
     * degrees with an 800-pixel-high image: (100, 50) becomes (50, 700). Rotations other than 90,
     * 180 and 270 map a point to itself.
     */
    protected Point translateToNormal(Point p) {
        Point rt_p = new Point();

        // These are unzoomed sizes, so p must already be divided by the zoom.
        int full_w = pageInfo.getImagePixelSize().width;
        int full_h = pageInfo.getImagePixelSize().height;

        int control_point_x = 0;
        int control_point_y = 0;

        if (currentRotation == 270) {
            control_point_x = full_w - p.y;
            control_point_y = p.x;
        } else if (currentRotation == 90) {
            control_point_x = p.y;
            control_point_y = full_h - p.x;
        } else if (currentRotation == 180) {
            control_point_x = full_w - p.x;
            control_point_y = full_h - p.y;
        } else {
            control_point_x = p.x;
            control_point_y = p.y;
        }

        rt_p.x = control_point_x;
        rt_p.y = control_point_y;

        return rt_p;
    }

    /**
     * Restores top-left / bottom-right order after translateToNormal. At 90 degrees the mapping
     * leaves p1 below p2, and subtracting and adding their y distance swaps the two y values. At
     * 270 the same is done for x, and at 180 both points swap when p1 is to the right of p2.
     */
    protected void switchIfNeeded(Point p1, Point p2) {
        // Example: p1.y 700 and p2.y 450 give h 250, so p1.y becomes 450 and p2.y becomes 700.
        if (currentRotation == 90) {
            int h = p2.y - p1.y;

            if (h < 0) {
                h *= -1;
            }

            p1.y = p1.y - h;
            p2.y = p2.y + h;
        } else if (currentRotation == 270) {
            int w = p1.x - p2.x;

            if (w < 0) {
                w *= -1;
            }

            p1.x = p1.x - w;
            p2.x = p2.x + w;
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
     * I am clamping the point into the image (imagePixelSize), because scrollbars can produce negative coordinates
     * or coordinates beyond the image width, height. Coordinates within 15 pixels of the right or bottom edge are
     * snapped to the edge.
     */
    protected void normalizePoint(Point p) {
        int im_w = pageInfo.getImagePixelSize().width;
        int im_h = pageInfo.getImagePixelSize().height;

        if (p.x < 0) {
            p.x = 0;
        } else if (p.x > im_w) {
            p.x = im_w;
        } else {
            // Example with a 1000-pixel-wide image: x 990 snaps to 1000, while x 980 stays.
            if ((im_w - p.x) <= 15) {
                p.x = im_w;
            }
        }

        if (p.y < 0) {
            p.y = 0;
        } else if (p.y > im_h) {
            p.y = im_h;
        } else {
            if ((im_h - p.y) <= 15) {
                p.y = im_h;
            }
        }
    }

    /**
     * Reloads the view for a new panel size; called through the resize timer and by
     * previewUnblocked. It returns early when the panel is not on screen, on the first size seen,
     * on an unchanged size, or while the preview pane has no size yet.
     */
    protected void onResize() {
        if (!isShowing()) {
            return;
        }

        Dimension dim = getSize();

        int temp_width = dim.width;
        int temp_height = dim.height;

        // viewSizeZero resets to this state, so the next call only records the size.
        if (component_width == 0 && component_height == 0) { // First resizing only stores the size
            component_width = temp_width;
            component_height = temp_height;

            return;
        }

        if (component_width == temp_width && component_height == temp_height) {
            return;
        }

        /*
         * Preview pane without a proper size yet - later resizing events handle it
         */
        Dimension temp_dim = getPreviewSize();
        // The size is not recorded here, so a later resize event retries.
        if (temp_dim.width <= 0 || temp_dim.height <= 0) {
            return;
        }

        // The recorded size also stays old here, so the replay from previewUnblocked still sees a
        // change.
        if (preview_blocked) {
            resize_requested = true;
            return;
        }

        component_width = temp_width;
        component_height = temp_height;

        // Same mode dispatch as SplitResizeListener.
        if (currentMode == 0) {
            onFitToPage();
        } else if (currentMode == 1) {
            onActualSize();
        } else {
            onCustomZoom();
        }
    }

    /**
     * Shows the whole page. It deselects the glasses, restores the default cursor, sets mode 0,
     * zoom 1.0 and zero scroll, and asks the mediator for the page with the current colour
     * settings. It does nothing without a page.
     */
    protected void onFitToPage() {
        if (pageInfo == null) {
            return;
        }

        glass_plus.setSelected(false);
        glass_minus.setSelected(false);
        image_pane_before.setCursor(default_cursor);
        image_pane_after.setCursor(default_cursor);

        currentMode = 0;
        currentZoom = 1.0f;
        scrolled_x = 0;
        scrolled_y = 0;
        h_before_scroll.setValue(0);
        v_before_scroll.setValue(0);
        h_after_scroll.setValue(0);
        v_after_scroll.setValue(0);

        mediator.showProgress(); // reveal preview progress panel

        /*
         * getting needed settings - Brightness Contrast, Gradation and HSL
         */
        GradationInfo grd_info = ext_med.getGradationInfo();
        HSLTableInfo hsl_info = ext_med.getHSLInfo();
        BrightnessContrastInfo brt_info = ext_med.getBrightnessContrastInfo();

        mediator.setPreview(this, pageInfo, 0, true, true, grd_info, hsl_info, brt_info);
    }

    /**
     * Shows the image at 100%. It deselects the glasses, sets mode 1 and zoom 1.0, and zooms
     * through doZoom with half the image pixel size passed as the centre point.
     */
    protected void onActualSize() {
        if (pageInfo == null) {
            return;
        }

        glass_plus.setSelected(false);
        glass_minus.setSelected(false);
        image_pane_before.setCursor(default_cursor);
        image_pane_after.setCursor(default_cursor);

        currentMode = 1;
        currentZoom = 1.0f;

        Dimension dim = pageInfo.getImagePixelSize();
        Point center = new Point(dim.width / 2, dim.height / 2);

        doZoom(currentZoom, center);
    }

    /**
     * Repeats the current zoom around the middle of the before pane; used after a resize in mode
     * 2.
     */
    protected void onCustomZoom() {
        System.out.println("onCustomZoom() currentZoom: " + currentZoom);

        Point center = new Point();
        center.x = image_pane_before.getWidth() / 2;
        center.y = image_pane_before.getHeight() / 2;

        doZoom(currentZoom, center);
    }

    /**
     * Zooms to z around center, a point in pane pixels. calculateZoom derives the image area from
     * the before scrollbars, the area is requested, and the scrollbars are moved to its top-left.
     * currentZoom changes only at the end, because calculateZoom takes currentZoom as the zoom
     * being left.
     */
    protected void doZoom(float z, Point center) {
        currentMode = 2;
        Point p1 = new Point();
        Point p2 = new Point();

        calculateZoom(z, center, p1, p2, h_before_scroll, v_before_scroll, image_pane_before);

        mediator.showProgress(); // reveal preview progress panel

        /*
         * getting needed settings - Brightness Contrast, Gradation and HSL
         */
        GradationInfo grd_info = ext_med.getGradationInfo();
        HSLTableInfo hsl_info = ext_med.getHSLInfo();
        BrightnessContrastInfo brt_info = ext_med.getBrightnessContrastInfo();

        lastP1 = p1;
        lastP2 = p2;

        PreviewRequest request = new PreviewRequest(0, p1, p2, z, true, true, grd_info,
                                                    hsl_info, brt_info);

        updates_count = 2;
        duplicate = false;

        ((MediatorImpl)mediator).getPreview(request);

        // Width and height come from the area after normalizePoints has clamped it.
        last_rectangle = new Rectangle(p1, new Dimension(p2.x - p1.x, p2.y - p1.y));

        // The recalculation guards are lowered only around calculateScrollbarsPosition and raised
        // again right after it.
        before_scroll_recalculate = false;
        after_scroll_recalculate = false;
        calculateScrollbarsPosition(p1, z);
        before_scroll_recalculate = true;
        after_scroll_recalculate = true;

        currentZoom = z;
    }

    /**
     * Like doZoom, but calculateZoomInOut builds the area around center from last_request's
     * corners, so a glass click zooms at the clicked spot. last_request must be set.
     */
    private void doZoomForPoint(float z, Point center) {
        currentMode = 2;
        Point p1 = new Point();
        Point p2 = new Point();

        calculateZoomInOut(z, center, p1, p2);

        mediator.showProgress(); // reveal preview progress panel

        /*
         * getting needed settings - Brightness Contrast, Gradation and HSL
         */
        GradationInfo grd_info = ext_med.getGradationInfo();
        HSLTableInfo hsl_info = ext_med.getHSLInfo();
        BrightnessContrastInfo brt_info = ext_med.getBrightnessContrastInfo();

        lastP1 = p1;
        lastP2 = p2;

        PreviewRequest request = new PreviewRequest(0, p1, p2, z, true, true, grd_info,
                                                    hsl_info, brt_info);

        updates_count = 2;
        duplicate = false;

        ((MediatorImpl)mediator).getPreview(request);

        last_rectangle = new Rectangle(p1, new Dimension(p2.x - p1.x, p2.y - p1.y));

        before_scroll_recalculate = false;
        after_scroll_recalculate = false;
        calculateScrollbarsPosition(p1, z);
        before_scroll_recalculate = true;
        after_scroll_recalculate = true;

        currentZoom = z;
    }

    /*
     * Sets the scrollbar maximums and values of both panes for the requested top-left point p1 at the given zoom,
     * depending on the rotation.
     */
    protected void calculateScrollbarsPosition(Point p1, float zoom) {
        // Example at 180 degrees, zoom 2, a 1000x800 image and a 600x400 pane: p1 (200, 100) gives
        // x 400 and y 200, the displayed size is 2000x1600, and the scroll values are 2000-400-600
        // = 1000 and 1600-200-400 = 1000, because the flipped view puts the image origin at the
        // bottom right.
        int x = Math.round(p1.x * zoom);
        int y = Math.round(p1.y * zoom);

        Dimension size = pageInfo.getImagePixelSize();
        int w = Math.round(size.width * zoom);
        int h = Math.round(size.height * zoom);
        int image_pane_width = image_pane_before.getWidth();
        int image_pane_height = image_pane_before.getHeight();

        if (currentRotation == 0) {
            h_before_scroll.setMaximum(w);
            h_after_scroll.setMaximum(w);
            v_before_scroll.setMaximum(h);
            v_after_scroll.setMaximum(h);
            scrolled_x = x;
            scrolled_y = y;
        } else if (currentRotation == 180) {
            h_before_scroll.setMaximum(w);
            h_after_scroll.setMaximum(w);
            v_before_scroll.setMaximum(h);
            v_after_scroll.setMaximum(h);
            scrolled_x = w - x - image_pane_width;
            scrolled_y = h - y - image_pane_height;
        } else if (currentRotation == 90) {
            // At 90 and 270 degrees the displayed width is the image height, so the horizontal
            // bars get h as their maximum.
            h_before_scroll.setMaximum(h);
            h_after_scroll.setMaximum(h);
            v_before_scroll.setMaximum(w);
            v_after_scroll.setMaximum(w);
            scrolled_x = h - y - image_pane_width;
            scrolled_y = x;
        } else {
            h_before_scroll.setMaximum(h);
            h_after_scroll.setMaximum(h);
            v_before_scroll.setMaximum(w);
            v_after_scroll.setMaximum(w);
            scrolled_x = y;
            scrolled_y = w - x - image_pane_height;
        }

        // Both panes get the same values; JScrollBar clamps a value that exceeds maximum minus
        // visible amount.
        h_before_scroll.setValue(scrolled_x);
        h_after_scroll.setValue(scrolled_x);
        v_before_scroll.setValue(scrolled_y);
        v_after_scroll.setValue(scrolled_y);
    }

    /**
     * Computes the image area for zoom z centred on a clicked pane point, starting from the last
     * requested area. The area keeps its centre but shrinks or grows by currentZoom / z. The
     * click's offset from the pane middle, converted to image pixels and rotated into image axes,
     * then moves the centre.
     */
    private void calculateZoomInOut(float z, Point center, Point p1, Point p2) {
        Point p1_last = last_request.getP1();
        Point p2_last = last_request.getP2();

        int x_old_1 = p1_last.x;
        int y_old_1 = p1_last.y;
        int w_old = p2_last.x - p1_last.x;
        int h_old = p2_last.y - p1_last.y;

        // Example: last area (0, 0)-(800, 600), currentZoom 1, z 2, an 800x600 pane and a click at
        // (600, 300). The new size is 400x300, the click is 200 pixels right of the middle, so the
        // centre moves from (400, 300) to (600, 300) and the area becomes (400, 150)-(800, 450).
        int x_center_old = x_old_1 + w_old / 2;
        int y_center_old = y_old_1 + h_old / 2;

        double w_new_tmp = w_old / ((double)z / currentZoom);
        double h_new_tmp = h_old / ((double)z / currentZoom);

        int w_new = 0;
        int h_new = 0;

        // an area that would not fill the image pane (with 4 pixels of tolerance) is sized to the pane
        if (w_new_tmp * z < image_pane_before.getWidth() + 4) {
            w_new = Math.round(image_pane_before.getWidth() / z);
        } else {
            w_new = (int)Math.round(w_new_tmp);
        }

        if (h_new_tmp * z < image_pane_before.getHeight() + 4) {
            h_new = Math.round(image_pane_before.getHeight() / z);
        } else {
            h_new = (int)Math.round(h_new_tmp);
        }

        int image_pane_center_x = image_pane_before.getWidth() / 2;
        int image_pane_center_y = image_pane_before.getHeight() / 2;

        // An offset in displayed pixels divided by the old zoom gives image pixels.
        int delta_x = Math.round((center.x - image_pane_center_x) / currentZoom);
        int delta_y = Math.round((center.y - image_pane_center_y) / currentZoom);

        int x_center_new = 0;
        int y_center_new = 0;

        // Rotates the offset into unrotated axes, matching translateToNormal: at 90 degrees a
        // displayed shift right lowers the image y, and a shift down raises the image x.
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

        int x_new_1 = x_center_new - w_new / 2;
        int y_new_1 = y_center_new - h_new / 2;
        int x_new_2 = x_new_1 + w_new;
        int y_new_2 = y_new_1 + h_new;

        p1.x = x_new_1;
        p1.y = y_new_1;
        p2.x = x_new_2;
        p2.y = y_new_2;

        // Shifts the area back inside the image, keeping its size where possible.
        normalizePoints(p1, p2);
    }

    /**
     * Computes the image area for zoom z from the before scrollbars. The bar values over
     * currentZoom give the current top-left in image pixels, and the pane size over currentZoom
     * gives the visible size, which shrinks or grows by currentZoom / z around its middle.
     * center's offset from the pane middle is then added unscaled.
     */
    private void calculateZoom(float z, Point center, Point p1, Point p2, JScrollBar hor_scroll, JScrollBar vert_scroll,
                               ImagePane image_pane) {
        System.out.println("@@ calculateZoom @@  current zoom: " + currentZoom);
        System.out.println("@@ calculateZoom @@  center: " + center);
        System.out.println("@@ calculateZoom @@  scroll values (x, y): " + hor_scroll.getValue() + "  " +
                           vert_scroll.getValue());

        Dimension dim = image_pane.getSize();

        // Scroll values are in displayed pixels; dividing by the old zoom gives image pixels.
        int x = (int)Math.round((double)hor_scroll.getValue() / currentZoom);
        int y = (int)Math.round((double)vert_scroll.getValue() / currentZoom);

        System.out.println("@@ calculateZoom @@  x, y: " + x + "  " + y);

        double k = (double)z / currentZoom;

        System.out.println("@@ calculateZoom @@  koefficient: " + k);

        // Example at currentZoom 1 and z 2 with an 800x600 pane, scroll (100, 50) and center at
        // the pane middle: the old size is 800x600 and the new one 400x300, the top-left moves by
        // (200, 150) to (300, 200), so p1 is (300, 200) and p2 is (700, 500).
        int old_w = (int)Math.round(dim.getWidth() / currentZoom);
        int old_h = (int)Math.round(dim.getHeight() / currentZoom);

        int new_w = (int)Math.round(old_w / k);
        int new_h = (int)Math.round(old_h / k);

        int x1 = 0;
        int x2 = 0;
        int y1 = 0;
        int y2 = 0;

        // At 90 and 270 degrees the pane's width and height correspond to the image's height and
        // width, so the two are swapped.
        if (currentRotation == 0 || currentRotation == 180) {
            // This is integer division: an odd difference loses its half pixel before Math.round
            // sees it.
            x1 = x + Math.round((old_w - new_w) / 2);
            y1 = y + Math.round((old_h - new_h) / 2);
            x2 = x1 + new_w;
            y2 = y1 + new_h;
        } else {
            x1 = x + Math.round((old_h - new_h) / 2);
            y1 = y + Math.round((old_w - new_w) / 2);
            x2 = x1 + new_h;
            y2 = y1 + new_w;
        }

        // The centre offset is in pane pixels and is added without dividing by the zoom.
        int delta_x = Math.round(center.x - (int)Math.round(dim.getWidth() / 2));
        int delta_y = Math.round(center.y - (int)Math.round(dim.getHeight() / 2));

        System.out.println("inside calculateZoom() - 10: " + x1 + "," + y1 + "    " + x2 + "," + y2);
        System.out.println("inside calculateZoom() - 20: " + p1 + "   " + p2);

        p1.x = (x1 + delta_x);
        p1.y = (y1 + delta_y);
        p2.x = (x2 + delta_x);
        p2.y = (y2 + delta_y);

        System.out.println("inside calculateZoom() - 30: " + p1 + "   " + p2);

        normalizePoints(p1, p2);

        System.out.println("inside calculateZoom() - 40: " + p1 + "   " + p2);
    }

    /**
     * Slides an area into the image's original bounds, keeping its width and height; an area
     * larger than the image in a dimension is cut to the full extent. original must already be set
     * by an image delivery. Example with width 1000: x from -50 to 350 becomes 0 to 400, and 800
     * to 1200 becomes 600 to 1000.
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
     * Wires all controls and both image panes. Call it once, after the subclass has created the
     * components, since each call adds another set of listeners.
     */
    protected void configureListeners() {
        // Resize events start the debounce timer instead of reloading at once.
        addComponentListener(new ResizingListener());

        /*
         * Actual Size button listener
         */
        actual.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                onActualSize();
            }
        });

        /*
         * Fit To Page button listener
         */
        fit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                onFitToPage();
            }
        });

        /*
         * Zoom glasses listeners
         */
        glass_plus.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent ev) {
                // Resets the cursor only if this glass's cursor is still shown, so a deselection
                // caused by picking another tool leaves that tool's cursor alone.
                if (ev.getStateChange() == ItemEvent.DESELECTED) {
                    if (image_pane_before.getUserCursor() == glass_plus_cursor ||
                            image_pane_after.getUserCursor() == glass_plus_cursor) {
                        zooming_glass_active = false;
                        image_pane_before.setCursor(default_cursor);
                        image_pane_after.setCursor(default_cursor);
                    }
                } else {
                    // The cursor and flags are set before the other tools are deselected. Their
                    // deselect handlers then see a cursor that is not theirs and change nothing.
                    image_pane_before.setCursor(glass_plus_cursor);
                    image_pane_after.setCursor(glass_plus_cursor);
                    zoomStatus = ZOOM_IN;
                    hand.setSelected(false);
                    pipette.setSelected(false);
                    zooming_glass_active = true;

                    glass_minus.setSelected(false);
                }
            }
        });

        glass_minus.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent ev) {
                if (ev.getStateChange() == ItemEvent.DESELECTED) {
                    if (image_pane_before.getUserCursor() == glass_minus_cursor ||
                            image_pane_after.getUserCursor() == glass_minus_cursor) {
                        zooming_glass_active = false;
                        image_pane_before.setCursor(default_cursor);
                        image_pane_after.setCursor(default_cursor);
                    }
                } else {
                    image_pane_before.setCursor(glass_minus_cursor);
                    image_pane_after.setCursor(glass_minus_cursor);
                    zoomStatus = ZOOM_OUT;
                    hand.setSelected(false);
                    pipette.setSelected(false);
                    zooming_glass_active = true;

                    glass_plus.setSelected(false);
                }
            }
        });

        // Selecting the hand turns off the glasses and the pipette and shows the open hand; the
        // drag itself is handled by the image panes' mouse listeners.
        hand.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent ev) {
                if (ev.getStateChange() == ItemEvent.DESELECTED) {
                    if ((image_pane_before.getUserCursor() == hand1_cursor) ||
                            (image_pane_after.getUserCursor() == hand1_cursor)) {
                        zooming_glass_active = false;
                        image_pane_before.setCursor(default_cursor);
                        image_pane_after.setCursor(default_cursor);
                    }
                } else {
                    glass_plus.setSelected(false);
                    glass_minus.setSelected(false);
                    pipette.setSelected(false);
                    image_pane_before.setCursor(hand1_cursor);
                    image_pane_after.setCursor(hand1_cursor);
                    zooming_glass_active = false;
                }
            }
        });

        pipette.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent ev) {
                if (ev.getStateChange() == ItemEvent.DESELECTED) {
                    // Each pane's cursor is reset separately, and only where it still shows the
                    // pipette.
                    if (image_pane_before.getUserCursor() == pipette_cursor) {
                        image_pane_before.setCursor(default_cursor);
                    }

                    if (image_pane_after.getUserCursor() == pipette_cursor) {
                        image_pane_after.setCursor(default_cursor);
                    }
                } else {
                    glass_plus.setSelected(false);
                    glass_minus.setSelected(false);
                    hand.setSelected(false);
                    image_pane_before.setCursor(pipette_cursor);
                    image_pane_after.setCursor(pipette_cursor);
                    zooming_glass_active = false;
                }
            }
        });

        /*
         * Rotation 0, 90, 180 and 270 listeners
         */
        RotationListener r_l = new RotationListener();
        // One listener serves all four items.
        rotate_0.addItemListener(r_l);
        rotate_90.addItemListener(r_l);
        rotate_180.addItemListener(r_l);
        rotate_270.addItemListener(r_l);

        /*
         * CMYK menu item listeners
         */
        CMYKListener cmyk_l = new CMYKListener();
        cmyk_c.addActionListener(cmyk_l);
        cmyk_m.addActionListener(cmyk_l);
        cmyk_y.addActionListener(cmyk_l);
        cmyk_k.addActionListener(cmyk_l);

        /*
         * Update button listener
         */
        update.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                onUpdate();
            }
        });

        /*
         * Zoom value combo box listener
         */
        zoom.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                if (!zoom_combo_sensitive) { // selection was changed by us, not by the user, so
                    zoom_combo_sensitive = true; // skip this invocation
                    return;
                }

                // Combo items hold percentages, so 200 becomes 2.0.
                float z = ((ZoomItem)zoom.getSelectedItem()).getZoom() / 100.0f;

                // Choosing the current zoom again sends no request.
                if (z == currentZoom) {
                    return;
                }

                Point center = new Point();
                center.x = image_pane_before.getWidth() / 2;
                center.y = image_pane_before.getHeight() / 2;

                doZoom(z, center);

                currentZoom = ((ZoomItem)zoom.getSelectedItem()).getZoom() / 100.0f;
            }
        });

        /*
         * Zoom In and Zoom Out buttons listeners
         */
        zoom_in.addActionListener(new ActionListener() {
            // Moves the combo one step up with its listener muted and zooms around the pane
            // middle. getZoomIndex puts 1600% at index 9, and recalculateZoomControls disables
            // this button there once an image arrives; a step past the combo's last item would
            // make setSelectedIndex throw IllegalArgumentException.
            public void actionPerformed(ActionEvent ev) {
                zoom_out.setEnabled(true);

                zoom_combo_sensitive = false; // the zoom combo listener must skip this index change
                zoom.setSelectedIndex(zoom.getSelectedIndex() + 1);

                float z = ((ZoomItem)zoom.getSelectedItem()).getZoom() / 100.0f;

                // At 1600% the glass plus can zoom no further, so it is released and disabled.
                if (z == 16.0f) {
                    glass_plus.setSelected(false);
                    image_pane_before.setCursor(default_cursor);
                    image_pane_after.setCursor(default_cursor);
                    glass_plus.setEnabled(false);
                }

                Point center = new Point();
                center.x = image_pane_before.getWidth() / 2;
                center.y = image_pane_before.getHeight() / 2;

                /*
                 * In FitToPage mode (0) the area is computed by doZoom() from the scrollbars; otherwise
                 * doZoomForPoint() computes it relating to the previously requested coordinates.
                 */
                if (currentMode == 0) {
                    doZoom(z, center);
                    currentMode = 2;
                } else {
                    doZoomForPoint(z, center);
                    currentMode = 2;
                }

                currentZoom = z;
            }
        });

        // Mirror of zoom-in, one combo step down; at 3.125% the glass minus is released and
        // disabled.
        zoom_out.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ev) {
                zoom_in.setEnabled(true);

                zoom_combo_sensitive = false; // the zoom combo listener must skip this index change
                zoom.setSelectedIndex(zoom.getSelectedIndex() - 1);

                float z = ((ZoomItem)zoom.getSelectedItem()).getZoom() / 100.0f;

                if (z == 0.03125f) {
                    glass_minus.setSelected(false);
                    image_pane_before.setCursor(default_cursor);
                    image_pane_after.setCursor(default_cursor);
                    glass_minus.setEnabled(false);
                }

                Point center = new Point();
                center.x = image_pane_before.getWidth() / 2;
                center.y = image_pane_before.getHeight() / 2;

                /*
                 * In FitToPage mode (0) the area is computed by doZoom() from the scrollbars; otherwise
                 * doZoomForPoint() computes it relating to the previously requested coordinates.
                 */
                if (currentMode == 0) {
                    doZoom(z, center);
                    currentMode = 2;
                } else {
                    doZoomForPoint(z, center);
                    currentMode = 2;
                }

                currentZoom = z;
            }
        });

        /*
         * IMAGEPANE of before image listeners
         */
        image_pane_before.addMouseMotionListener(new MouseMotionAdapter() {
            // Any mouse movement over either pane hides an open CMYK value window.
            public void mouseMoved(MouseEvent ev) {
                if (cmyk_shown) {
                    cmyk_wnd.setVisible(false);
                    cmyk_shown = false;
                }
            }
        });

        image_pane_after.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseMoved(MouseEvent ev) {
                if (cmyk_shown) {
                    cmyk_wnd.setVisible(false);
                    cmyk_shown = false;
                }
            }
        });

        image_pane_before.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent ev) {
                System.out.println("mouse clicked");
                // A glass click zooms by one step around the click with doZoomForPoint, moves the
                // combo one index with its listener muted, and syncs currentZoom from the combo.
                // Example: at 100% a plus click requests z 2.0 and moves the combo one index up.
                Point m_p = ev.getPoint();

                if (!image_pane_before.isInsideImage(m_p)) { // we are not clicking on the image,
                    return; // but on the free space, so quit
                }

                float z = 0.0f;

                if (zooming_glass_active) {
                    Point center = new Point();
                    center.x = m_p.x;
                    center.y = m_p.y;

                    switch (zoomStatus) {
                    case NO_ZOOM:
                        break;
                    case ZOOM_IN:
                        z = ((ZoomItem)zoom.getSelectedItem()).getZoom() / 100.0f * 2.0f;
                        doZoomForPoint(z, center);
                        zoom_combo_sensitive = false;
                        zoom.setSelectedIndex(zoom.getSelectedIndex() + 1);
                        break;
                    case ZOOM_OUT:
                        z = ((ZoomItem)zoom.getSelectedItem()).getZoom() / 100.0f / 2.0f;
                        doZoomForPoint(z, center);
                        zoom_combo_sensitive = false;
                        zoom.setSelectedIndex(zoom.getSelectedIndex() - 1);
                        break;
                    }

                    // At a limit the glass stops zooming, because zoomStatus NO_ZOOM makes further
                    // clicks do nothing. z is the click's target zoom, and it is 0 when zoomStatus
                    // was already NO_ZOOM.
                    if (z == 0.03125 || z == 16.0) {
                        zoomStatus = NO_ZOOM;
                        image_pane_before.setCursor(default_cursor);
                        image_pane_after.setCursor(default_cursor);
                    }

                    currentZoom = ((ZoomItem)zoom.getSelectedItem()).getZoom() / 100.0f;
                }
            }

            // A press outside the image cancels a drag. With the hand it starts a drag; with the
            // pipette it sends one CMYK request for the pressed image point.
            public void mousePressed(MouseEvent ev) {
                Point p = ev.getPoint();

                if (!image_pane_before.isInsideImage(p)) { // we are not clicking on the image, but on the free space,
                    hand_dragging = false; // so reset possible hand_dragging of image and just quit
                    return;
                }

                if (hand.isSelected()) {
                    hand_dragging = true;
                    old_hand_point = p;
                    System.out.println("Old point " + old_hand_point);
                    image_pane_before.setCursor(hand2_cursor);
                    image_pane_after.setCursor(hand2_cursor);
                } else if (pipette.isSelected()) {
                    // setCMYK has not yet answered the previous request.
                    if (!ready_to_cmyk_request) {
                        System.out.println("Not ready for next CMYK values request - " +
                                           "previous request still running !!!!");
                        return;
                    }

                    if (cmyk_shown) {
                        cmyk_wnd.setVisible(false);
                        cmyk_shown = false;
                    }

                    ready_to_cmyk_request = false;

                    // Screen coordinates, because the value window is placed on the screen.
                    Point lc = image_pane_before.getLocationOnScreen();
                    popupPoint = new Point(p.x + lc.x, p.y + lc.y); // for setVisible() -> absolute coordinates, screen
                    Point point_1 = new Point();
                    Point point_2 = new Point();
                    // Example at zoom 2 with the image drawn from pane point (10, 10): a press at
                    // (110, 60) is (50, 25) in image pixels, and scroll (400, 200) adds (200,
                    // 100), giving (250, 125) before rotation is undone.
                    image_pane_before.getImageBounds(point_1, point_2);
                    int x = Math.round((p.x - point_1.x) / currentZoom);
                    int y = Math.round((p.y - point_1.y) / currentZoom);

                    System.out.println("CMYK points: " + x + ",  " + y);
                    System.out.println("CMYK points (scrolled x & y): " + scrolled_x + ",  " + scrolled_y);

                    x = x + Math.round(scrolled_x / currentZoom);
                    y = y + Math.round(scrolled_y / currentZoom);

                    System.out.println("CMYK points (plus corner point): " + x + ",  " + y);

                    // Undoes the rotation, so the mediator receives unrotated image pixels.
                    Point tr_p = translateToNormal(new Point(x, y));

                    System.out.println("CMYK points translated: " + tr_p.x + ",  " + tr_p.y);

                    ((MediatorImpl)mediator).getCMYK(pageInfo, tr_p);
                }
            }

            // Ends a hand drag. The scroll offset moves opposite to the drag, is clamped to the
            // before bars' range, is set on all four bars, and is requested at once through
            // ScrollPerformer. A release without movement requests nothing.
            public void mouseReleased(MouseEvent ev) {
                if (!hand_dragging) {
                    return;
                }

                if (hand.isSelected()) {
                    hand_dragging = false;
                    image_pane_before.setCursor(hand1_cursor);
                    image_pane_after.setCursor(hand1_cursor);

                    Point p = ev.getPoint();

                    int delta_x = p.x - old_hand_point.x;
                    int delta_y = p.y - old_hand_point.y;

                    if (delta_x == 0 && delta_y == 0) {
                        return;
                    }

                    // scroll_sensitive stays false while the bars are set from code.
                    scroll_sensitive = false;

                    // Dragging right moves the view left. The scroll is clamped to [0, maximum
                    // minus visible amount] of the before scrollbars.
                    scrolled_x = scrolled_x - delta_x;
                    scrolled_y = scrolled_y - delta_y;

                    int x_max = h_before_scroll.getMaximum() - h_before_scroll.getVisibleAmount();
                    int y_max = v_before_scroll.getMaximum() - v_before_scroll.getVisibleAmount();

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

                    h_before_scroll.setValue(scrolled_x);
                    h_after_scroll.setValue(scrolled_x);
                    v_before_scroll.setValue(scrolled_y);
                    v_after_scroll.setValue(scrolled_y);

                    // Called directly, so the new area is requested without waiting for the scroll
                    // timer.
                    scroll_performer.actionPerformed(null);

                    scroll_sensitive = true;
                }
            }
        });

        /*
         * IMAGEPANE of after image listeners
         */
        image_pane_after.addMouseListener(new MouseAdapter() {
            // The same glass zoom as on the before pane, hit-tested against the after pane.
            public void mouseClicked(MouseEvent ev) {
                System.out.println("mouse clicked");
                Point m_p = ev.getPoint();

                if (!image_pane_after.isInsideImage(m_p)) { // we are not clicking on the image,
                    return; // but on the free space, so quit
                }

                float z = 0.0f;

                if (zooming_glass_active) {
                    Point center = new Point();
                    center.x = m_p.x;
                    center.y = m_p.y;

                    switch (zoomStatus) {
                    case NO_ZOOM:
                        break;
                    case ZOOM_IN:
                        z = ((ZoomItem)zoom.getSelectedItem()).getZoom() / 100.0f * 2.0f;
                        doZoomForPoint(z, center);
                        zoom_combo_sensitive = false;
                        zoom.setSelectedIndex(zoom.getSelectedIndex() + 1);
                        break;
                    case ZOOM_OUT:
                        z = ((ZoomItem)zoom.getSelectedItem()).getZoom() / 100.0f / 2.0f;
                        doZoomForPoint(z, center);
                        zoom_combo_sensitive = false;
                        zoom.setSelectedIndex(zoom.getSelectedIndex() - 1);
                        break;
                    }

                    if (z == 0.03125 || z == 16.0) {
                        zoomStatus = NO_ZOOM;
                        image_pane_before.setCursor(default_cursor);
                        image_pane_after.setCursor(default_cursor);
                    }

                    currentZoom = ((ZoomItem)zoom.getSelectedItem()).getZoom() / 100.0f;
                }
            }

            // The same as the before pane's press, with the window position and image bounds taken
            // from the after pane.
            public void mousePressed(MouseEvent ev) {
                Point p = ev.getPoint();

                if (!image_pane_after.isInsideImage(p)) { // we are not clicking on the image, but on the free space,
                    hand_dragging = false; // so reset possible hand_dragging of image and just quit
                    return;
                }

                if (hand.isSelected()) {
                    hand_dragging = true;
                    old_hand_point = p;
                    System.out.println("Old point " + old_hand_point);
                    image_pane_before.setCursor(hand2_cursor);
                    image_pane_after.setCursor(hand2_cursor);
                } else if (pipette.isSelected()) {
                    if (!ready_to_cmyk_request) {
                        System.out.println("Not ready for next CMYK values request - " +
                                           "previous request still running !!!!");
                        return;
                    }

                    if (cmyk_shown) {
                        cmyk_wnd.setVisible(false);
                        cmyk_shown = false;
                    }

                    ready_to_cmyk_request = false;

                    Point lc = image_pane_after.getLocationOnScreen();
                    popupPoint = new Point(p.x + lc.x, p.y + lc.y); // for setVisible() -> absolute coordinates, screen
                    Point point_1 = new Point();
                    Point point_2 = new Point();
                    image_pane_after.getImageBounds(point_1, point_2);
                    int x = Math.round((p.x - point_1.x) / currentZoom);
                    int y = Math.round((p.y - point_1.y) / currentZoom);

                    System.out.println("CMYK points: " + x + ",  " + y);
                    System.out.println("CMYK points (scrolled x & y): " + scrolled_x + ",  " + scrolled_y);

                    x = x + Math.round(scrolled_x / currentZoom);
                    y = y + Math.round(scrolled_y / currentZoom);

                    System.out.println("CMYK points (plus corner point): " + x + ",  " + y);

                    Point tr_p = translateToNormal(new Point(x, y));

                    System.out.println("CMYK points translated: " + tr_p.x + ",  " + tr_p.y);

                    ((MediatorImpl)mediator).getCMYK(pageInfo, tr_p);
                }
            }

            // The same drag handling as on the before pane, also clamped to the before bars'
            // range.
            public void mouseReleased(MouseEvent ev) {
                if (!hand_dragging) {
                    return;
                }

                if (hand.isSelected()) {
                    hand_dragging = false;
                    image_pane_before.setCursor(hand1_cursor);
                    image_pane_after.setCursor(hand1_cursor);

                    Point p = ev.getPoint();

                    int delta_x = p.x - old_hand_point.x;
                    int delta_y = p.y - old_hand_point.y;

                    if (delta_x == 0 && delta_y == 0) {
                        return;
                    }

                    scroll_sensitive = false;

                    scrolled_x = scrolled_x - delta_x;
                    scrolled_y = scrolled_y - delta_y;

                    int x_max = h_before_scroll.getMaximum() - h_before_scroll.getVisibleAmount();
                    int y_max = v_before_scroll.getMaximum() - v_before_scroll.getVisibleAmount();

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

                    h_after_scroll.setValue(scrolled_x);
                    h_before_scroll.setValue(scrolled_x);
                    v_after_scroll.setValue(scrolled_y);
                    v_before_scroll.setValue(scrolled_y);

                    scroll_performer.actionPerformed(null);

                    scroll_sensitive = true;
                }
            }
        });
    }

/////////////////////////////////////////////////////////////////////////////////////////// end of Protected methods

}
