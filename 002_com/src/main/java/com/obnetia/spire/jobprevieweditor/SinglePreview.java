/*
 * Builds a single-page preview panel: a toolbar sits above an image pane that has horizontal and
 * vertical scroll bars. The toolbar holds hand and pipette toggles, zoom controls, and rotate and
 * CMYK buttons that open popup menus. The constructor runs four setup steps in a fixed order; it
 * creates cursors, buttons and menus first because jbInit configures them and the listeners attach
 * to them. Fields such as image_pane, mediator, the timers and the cursors are inherited, and this
 * class fills them in. Nearly every control starts disabled.
 */
package com.obnetia.spire.jobprevieweditor;

import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SToggleButton;
import com.obnetia.spire.jobprevieweditor.preview.MediatorImpl;
import com.obnetia.spire.jobprevieweditor.preview.util.CommonDefs;
import com.obnetia.spire.jobprevieweditor.preview.util.ZoomItem;
import com.obnetia.spire.jobprevieweditor.utils.PreviewEditorUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public class SinglePreview extends SinglePreviewBase
{
    /**
     * Shared static bundle; its getString throws MissingResourceException for an unknown key, so
     * the direct lookups in constructGUIMembers and jbInit abort construction, while
     * getTranslatedMessage falls back to the key.
     */
    protected static ResourceBundle res =   PreviewEditorUtils.m_resourceBundle;
    BorderLayout borderLayout1 = new BorderLayout();

    /**
     * Two-pixel line border shown on the rotate or CMYK button while its popup is visible;
     * regular_border is put back when the popup closes.
     */
    Border highlight_border = BorderFactory.createLineBorder(new Color(0x00AEEF), 2);
    Border regular_border   = BBorder.createButtonBorder();

    FlowLayout flowLayout1 = new FlowLayout();
    /**
     * Toolbar placed at NORTH; panel1 (WEST) holds hand and pipette, panel2 (CENTER) holds the
     * zoom controls and panel3 (EAST) holds rotate and CMYK. Popups are shown relative to panel3.
     */
    JPanel jPanel1 = new JPanel();
    JPanel panel1 = new JPanel();
    JPanel panel2 = new JPanel();
    JPanel panel3 = new JPanel();

    public SinglePreview(JDialog parent)
    {
        // The parent dialog is also passed on to MessengerView in jbInit through m_parent.
        super(parent);
        try
        {
            // Order matters: jbInit sets icons, tooltips and borders on objects created here, and
            // configureListeners attaches to buttons and popups that jbInit has already filled.
            constructGUIMembers();
            jbInit();
            configureListeners();
            setTestabilityIDs();
        }
        catch(Exception ex)
        {
            // Any failure, such as a missing resource key or a failed cast in jbInit, is only
            // printed, which leaves a partly built panel instead of throwing from the constructor.
            ex.printStackTrace();
        }
    }

    /**
     * Returns the localized text for key, or the key itself when the bundle has no entry; for
     * example, an unregistered "Foo" yields "Foo". Callers get a displayable string without
     * handling exceptions.
     */
    public String getTranslatedMessage(String key)
    {
        // try to obtain a localized message.
        // If nothing is registered with a such key then return this key as message
        String msg;
        try
        {
            msg = res.getString(key);
        }
        catch(MissingResourceException ex)
        {
            return key;
        }
        if (msg == null)
            return key;
        return msg;
       }

    /**
     * Creates the cursors, menu items, buttons, popups, scroll bars and zoom combo box that jbInit
     * later configures and lays out.
     */
    private void constructGUIMembers()
    {
        // Need this in jbInit but instantiate with default values
        glass_plus_cursor_icon  = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/glass_plus_cursor.gif");
        glass_minus_cursor_icon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/glass_minus_cursor.gif");
        hand1_cursor_icon       = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/hand1_cursor.gif");
        hand2_cursor_icon       = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/hand2_cursor.gif");
        pipette_cursor_icon     = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/pipette_cursor.gif");

        // The hotspot is the pixel of the cursor image that marks the pointer position; the glass
        // and hand cursors use (16,16), while the pipette uses (10,22).
        glass_plus_cursor       = java.awt.Toolkit.getDefaultToolkit().createCustomCursor(glass_plus_cursor_icon.getImage(), new java.awt.Point(16, 16), "glass_plus");
        glass_minus_cursor      = java.awt.Toolkit.getDefaultToolkit().createCustomCursor(glass_minus_cursor_icon.getImage(), new java.awt.Point(16, 16), "glass_minus");
        // The default and move cursors are standard system cursors and need no image.
        default_cursor          = new java.awt.Cursor(Cursor.DEFAULT_CURSOR);
        hand1_cursor            = java.awt.Toolkit.getDefaultToolkit().createCustomCursor(hand1_cursor_icon.getImage(), new java.awt.Point(16, 16), "hand1");
        hand2_cursor            = java.awt.Toolkit.getDefaultToolkit().createCustomCursor(hand2_cursor_icon.getImage(), new java.awt.Point(16, 16), "hand2");
        pipette_cursor          = java.awt.Toolkit.getDefaultToolkit().createCustomCursor(pipette_cursor_icon.getImage(), new java.awt.Point(10, 22), "pipette");
        move_cursor             = new java.awt.Cursor(Cursor.MOVE_CURSOR);

        // The first argument values 1, 2, 4 and 8 are distinct powers of two, so they can be
        // combined as a bit mask without overlap; for example, cyan and black together give 1|8 =
        // 9.
        cmyk_c                  = new CMYKMenuItem(1, res.getString("Cyan"));
        cmyk_m                  = new CMYKMenuItem(2, res.getString("Magenta"));
        cmyk_y                  = new CMYKMenuItem(4, res.getString("Yellow"));
        cmyk_k                  = new CMYKMenuItem(8, res.getString("Black"));

        // Each anonymous subclass fixes its preferred size, which FlowLayout uses, so rotate and
        // CMYK stay 26x20, the tool buttons 20x20 and the small zoom steppers 13x13 whatever their
        // icon.
        rotate                  = new JButton()
          { public Dimension getPreferredSize() { return new Dimension(26, 20); } };
        cmyk                    = new JButton()
          { public Dimension getPreferredSize() { return new Dimension(26, 20); } };

        actual                  = new SButton()
          { public Dimension getPreferredSize() { return new Dimension(20, 20); } };
        fit                     = new SButton()
          { public Dimension getPreferredSize() { return new Dimension(20, 20); } };

        zoom_in                 = new SButton()
          { public Dimension getPreferredSize() { return new Dimension(13, 13); } };
        zoom_out                = new SButton()
          { public Dimension getPreferredSize() { return new Dimension(13, 13); } };

        glass_plus              = new SToggleButton()
          { public Dimension getPreferredSize() { return new Dimension(20, 20); } };
        glass_minus             = new SToggleButton()
          { public Dimension getPreferredSize() { return new Dimension(20, 20); } };
        hand                    = new SToggleButton()
          { public Dimension getPreferredSize() { return new Dimension(20, 20); } };
        pipette                 = new SToggleButton()
          { public Dimension getPreferredSize() { return new Dimension(20, 20); } };

        popup_rt                = new JPopupMenu();
        popup_cmyk              = new JPopupMenu();

        // Value, extent, minimum and maximum all start at 0, so the bars have an empty range until
        // other code sets one.
        h_scroll                = new JScrollBar(JScrollBar.HORIZONTAL, 0, 0, 0, 0);
        v_scroll                = new JScrollBar(JScrollBar.VERTICAL, 0, 0, 0, 0);

        zoom                    = new SComboBox();

        rotate_0                = new JCheckBoxMenuItem("0\u02da");
        rotate_90               = new JCheckBoxMenuItem("90\u02da");
        rotate_180              = new JCheckBoxMenuItem("180\u02da");
        rotate_270              = new JCheckBoxMenuItem("270\u02da");
    }

    /**
     * Styles and lays out the widgets created by constructGUIMembers, loads the button icons and
     * fills the popups and the zoom list. It must run after constructGUIMembers.
     */
    void jbInit() throws Exception
    {
        this.setLayout(borderLayout1);
        this.setBackground(CommonDefs.BASE_BACKGROUND);

        // The messenger is registered with the mediator, so the mediator can reach it.
        m_messenger = new MessengerView(m_parent);
        mediator.registerMessanger(m_messenger);

        image_pane.setBackground(CommonDefs.BASE_BACKGROUND);

        rotate.setBorder(regular_border);
        rotate.setBackground(new Color(200, 200, 200));

        cmyk.setBorder(regular_border);
        cmyk.setBackground(new Color(200, 200, 200));

        // Both timers fire once per start instead of repeating.
        scrollTimer.setRepeats(false);
        resizingTimer.setRepeats(false);

        // The cast assumes the mediator is a MediatorImpl; any other type throws
        // ClassCastException, which the constructor catches.
        cmyk_wnd = new CMYKWindow(((MediatorImpl)mediator).getMainDialog());

        actual_icon   = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/actual_size.gif");
        fit_icon      = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/fit.gif");
        zoom_in_icon  = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/zoom_in_small.gif");
        zoom_out_icon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/zoom_out_small.gif");

        glass_plus_icon  = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/zoom_in.gif");
        glass_minus_icon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/zoom_out.gif");
        hand_icon        = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/hand.gif");
        pipette_icon     = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/eyedropper.gif");

        rotate_icon      = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/rotate.gif");
        cmyk_icon        = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/separations.gif");
        cyan_icon        = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/cyan.gif");
        magenta_icon     = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/magenta.gif");
        yellow_icon      = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/yellow.gif");
        black_icon       = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/black.gif");

        rotate0_icon     = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/0_rotate.gif");
        rotate90_icon    = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/90_rotate.gif");
        rotate180_icon   = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/180_rotate.gif");
        rotate270_icon   = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/270_rotate.gif");

        // Each tooltip lookup uses res.getString directly, so a missing key stops jbInit at this
        // point.
        actual.setToolTipText(res.getString("Actual_size"));
        actual.setFocusPainted(false);
        actual.setIcon(actual_icon);

        fit.setToolTipText(res.getString("Fit_to_page"));
        fit.setFocusPainted(false);
        fit.setIcon(fit_icon);

        glass_plus.setToolTipText(res.getString("Zoom_in"));
        glass_plus.setIcon(glass_plus_icon);
        glass_plus.setEnabled(false);

        glass_minus.setToolTipText(res.getString("Zoom_out"));
        glass_minus.setIcon(glass_minus_icon);
        glass_minus.setEnabled(false);

        hand.setToolTipText(res.getString("Hand"));
        hand.setIcon(hand_icon);
        hand.setEnabled(false);

        pipette.setToolTipText(res.getString("Pipette"));
        pipette.setIcon(pipette_icon);
        pipette.setEnabled(false);

        rotate.setToolTipText(res.getString("Rotate"));
        rotate.setIcon(rotate_icon);
        rotate.setFocusPainted(false);
        rotate.setEnabled(false);

        rotate_0.setHorizontalAlignment(SwingConstants.LEFT);
        rotate_0.setSelected(true);

        rotate_90.setHorizontalAlignment(SwingConstants.LEFT);

        rotate_180.setHorizontalAlignment(SwingConstants.LEFT);

        rotate_270.setHorizontalAlignment(SwingConstants.LEFT);

        // The ButtonGroup makes the four rotation items mutually exclusive; rotate_0 is
        // preselected, so 0 degrees is the initial choice.
        ButtonGroup grp = new ButtonGroup();
        grp.add(rotate_0);
        grp.add(rotate_90);
        grp.add(rotate_180);
        grp.add(rotate_270);

        popup_rt.add(rotate_0);
        popup_rt.add(rotate_90);
        popup_rt.add(rotate_180);
        popup_rt.add(rotate_270);

        cmyk.setToolTipText(res.getString("Cmyk"));
        cmyk.setIcon(cmyk_icon);
        cmyk.setFocusPainted(false);
        cmyk.setEnabled(false);

        // All four separations start selected, so the menu opens with every channel checked.
        cmyk_c.setSelected(true);
        cmyk_c.setIcon(cyan_icon);

        cmyk_m.setSelected(true);
        cmyk_m.setIcon(magenta_icon);

        cmyk_y.setSelected(true);
        cmyk_y.setIcon(yellow_icon);

        cmyk_k.setSelected(true);
        cmyk_k.setIcon(black_icon);

        popup_cmyk.add(cmyk_c);
        popup_cmyk.add(cmyk_m);
        popup_cmyk.add(cmyk_y);
        popup_cmyk.add(cmyk_k);

        actual.setEnabled(false);
        fit.setEnabled(false);

        // Each level doubles the previous one, from 3.125 up to 1600 percent, which gives ten
        // entries.
        zoom.addItem(new ZoomItem(3.125f));
        zoom.addItem(new ZoomItem(6.25f));
        zoom.addItem(new ZoomItem(12.5f));
        zoom.addItem(new ZoomItem(25.0f));
        zoom.addItem(new ZoomItem(50.0f));
        zoom.addItem(new ZoomItem(100.0f));
        zoom.addItem(new ZoomItem(200.0f));
        zoom.addItem(new ZoomItem(400.0f));
        zoom.addItem(new ZoomItem(800.0f));
        zoom.addItem(new ZoomItem(1600.0f));
        // Index 5 is the sixth entry, 100.0f, so the view starts at actual size.
        zoom.setSelectedIndex(5);
        zoom.setEnabled(false);

        zoom_in.setIcon(zoom_in_icon);
        zoom_in.setFocusPainted(false);
        zoom_in.setEnabled(false);

        zoom_out.setIcon(zoom_out_icon);
        zoom_out.setFocusPainted(false);
        zoom_out.setEnabled(false);

        flowLayout1.setAlignment(FlowLayout.RIGHT);

        this.add(jPanel1, BorderLayout.NORTH);
        jPanel1.setLayout(new BorderLayout());

        panel1.setLayout(new FlowLayout(FlowLayout.LEFT));
        panel1.add(hand);
        panel1.add(pipette);

        panel2.setLayout(new FlowLayout());
        panel2.add(glass_minus);
        panel2.add(glass_plus);
        panel2.add(fit);
        panel2.add(actual);
        panel2.add(zoom_out);
        panel2.add(zoom);
        panel2.add(zoom_in);

        panel3.setLayout(new FlowLayout(FlowLayout.RIGHT));
        panel3.add(rotate);
        panel3.add(cmyk);

        panel1.setBackground(CommonDefs.BASE_BACKGROUND);
        panel2.setBackground(CommonDefs.BASE_BACKGROUND);
        panel3.setBackground(CommonDefs.BASE_BACKGROUND);

        jPanel1.add(panel1,BorderLayout.WEST);
        jPanel1.add(panel2,BorderLayout.CENTER);
        jPanel1.add(panel3,BorderLayout.EAST);

        // Image pane in the centre; the scroll bars take SOUTH and EAST of the outer BorderLayout,
        // next to the toolbar at NORTH.
        this.add(image_pane,  BorderLayout.CENTER);
        this.add(h_scroll,    BorderLayout.SOUTH);
        this.add(v_scroll,    BorderLayout.EAST);
    }

    /**
     * Calls the superclass first so its listeners stay in place, then adds the popup handling for
     * the CMYK and rotate buttons.
     */
    protected void configureListeners()
    {
        super.configureListeners();
		cmyk.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent ev)
            {
                if(cmyk.isEnabled())
                {
                    // getX and getY are relative to panel3, the button's parent, so the popup
                    // opens just under the button; for a button at (5,2) with height 20, the popup
                    // appears at (5,22) in panel3.
                    popup_cmyk.show(panel3, cmyk.getX(), cmyk.getY() + cmyk.getHeight());
                }
            }
        });

		// Gives visual feedback by highlighting the CMYK button's border while its menu is open
		// and restoring it on close, whether the menu closes by selection or by cancel.
		popup_cmyk.addPopupMenuListener(new PopupMenuListener()
        {
            public void popupMenuCanceled(PopupMenuEvent ev)
            {
            }

            public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
            {
                cmyk.setBorder(regular_border);
            }

            public void popupMenuWillBecomeVisible(PopupMenuEvent e)
            {
                cmyk.setBorder(highlight_border);
            }
        });

		rotate.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent ev)
            {
                // Same placement as the CMYK popup: below the rotate button, in panel3
                // coordinates.
                if(rotate.isEnabled())
                    popup_rt.show(panel3, rotate.getX(), rotate.getY() + rotate.getHeight());
            }
        });

		// Highlights the rotate button while its menu is open and restores the regular border when
		// the menu hides.
		popup_rt.addPopupMenuListener(new PopupMenuListener()
        {
            public void popupMenuCanceled(PopupMenuEvent ev)
            {
            }

            public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
            {
                rotate.setBorder(regular_border);
            }

            public void popupMenuWillBecomeVisible(PopupMenuEvent e)
            {
                rotate.setBorder(highlight_border);
            }
        });
    }

}
