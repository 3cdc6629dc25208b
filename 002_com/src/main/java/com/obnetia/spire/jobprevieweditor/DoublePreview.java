/*
 * Builds the two-pane before/after preview panel on top of DoublePreviewBase: a toolbar row in the
 * north and base_pane in the centre holding the before and after image panels, each with its own
 * scroll bars. The constructor runs four steps in a fixed order: constructGUIMembers creates the
 * strings, icons, cursors, scroll bars, popup menus and buttons; jbInit styles and assembles them
 * and selects split mode 0; configureListeners attaches the popup handlers; setTestabilityIDs runs
 * last. Every later step uses objects made by an earlier one, so the order can't be changed.
 * base_pane paints the before and after labels itself, placing them according to splitMode.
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
import java.awt.Font;
import java.awt.Graphics;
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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public class DoublePreview  extends DoublePreviewBase
{
    /**
     * Shared by every instance. Most lookups in this class call res.getString directly, so a
     * missing key throws instead of falling back to the key.
     */
    protected static ResourceBundle res = PreviewEditorUtils.m_resourceBundle;
    
    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * A 2-pixel line border that is put on the rotate or cmyk button only while that button's
     * popup menu is open. regular_border is put back when the menu closes.
     */
    Border highlight_border = BorderFactory.createLineBorder(new Color(0,174,239), 2);
    Border regular_border = BBorder.createButtonBorder();

    FlowLayout flowLayout1 = new FlowLayout();
    JPanel jPanel1 = new JPanel();

    JPanel panel1 = new JPanel();
    JPanel panel2 = new JPanel();
    JPanel panel3 = new JPanel();

    /**
     * Any exception from the four steps is printed and the constructor returns normally, so the
     * panel can exist with later steps never run. For example, a missing resource key in
     * constructGUIMembers skips jbInit, configureListeners and setTestabilityIDs.
     */
    public DoublePreview()
    {
        try {
            constructGUIMembers();
            jbInit();
            configureListeners();
            setTestabilityIDs();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

	/**
	 * This method is used to translate the message sent to specified key
	 * in property file.
	 */
	public String getTranslatedMessage( String key )
	{
		// Returns the bundle text for key, or key itself when the bundle has no such entry. For
		// example, a missing "Zoom_in" gives back "Zoom_in". Only MissingResourceException is
		// caught, so other failures from the lookup still propagate to the caller.
		String msg;
		try {
			msg =  res.getString( key );
		}
		catch ( MissingResourceException ex ) {
			msg = null;
		}
		
		if ( msg == null )
			return key;
		else
			return msg;
	}
	
    protected void constructGUIMembers()
    {
        // Uses res.getString with no fallback, so each key here must exist. A missing one throws
        // out of this method and into the constructor's catch.
        before_indic = res.getString("Before");
        after_indic = res.getString("After");
        before_tooltip = res.getString("Before_view");
        after_tooltip = res.getString("After_view");

        after_view_icon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/after_view.gif");
        before_view_icon= BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/before_view.gif");

        glass_plus_cursor_icon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/glass_plus_cursor.gif");
        glass_minus_cursor_icon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/glass_minus_cursor.gif");
        hand1_cursor_icon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/hand1_cursor.gif");
        hand2_cursor_icon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/hand2_cursor.gif");
        pipette_cursor_icon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/pipette_cursor.gif");

        // The Point is the hotspot, the pixel inside the cursor image that marks the click
        // position. The magnifier and hand cursors use (16,16). The pipette cursor uses (10,22)
        // instead.
        glass_plus_cursor = Toolkit.getDefaultToolkit().createCustomCursor(glass_plus_cursor_icon.getImage(), new Point( 16, 16 ), "glass_plus" );
        glass_minus_cursor = Toolkit.getDefaultToolkit().createCustomCursor(glass_minus_cursor_icon.getImage(), new Point( 16, 16 ), "glass_minus" );
        default_cursor = new Cursor( Cursor.DEFAULT_CURSOR );
        hand1_cursor = Toolkit.getDefaultToolkit().createCustomCursor(hand1_cursor_icon.getImage(), new Point( 16, 16 ), "hand1" );
        hand2_cursor = Toolkit.getDefaultToolkit().createCustomCursor(hand2_cursor_icon.getImage(), new Point( 16, 16 ), "hand2" );
        pipette_cursor = Toolkit.getDefaultToolkit().createCustomCursor(pipette_cursor_icon.getImage(), new Point( 10, 22 ), "pipette" );
        move_cursor = new Cursor( Cursor.MOVE_CURSOR );

        cards_panel = new JPanel();
        
        // The bars start with an empty range: value, extent, minimum and maximum are all 0.
        h_after_scroll = new JScrollBar( JScrollBar.HORIZONTAL, 0, 0, 0, 0 );
        v_after_scroll = new JScrollBar( JScrollBar.VERTICAL, 0, 0, 0, 0 );
        h_before_scroll = new JScrollBar( JScrollBar.HORIZONTAL, 0, 0, 0, 0 );
        v_before_scroll = new JScrollBar( JScrollBar.VERTICAL, 0, 0, 0, 0 );

        popup_rt = new JPopupMenu();
        popup_cmyk = new JPopupMenu();

        // separation flags: cyan, magenta, yellow, black
        cmyk_c = new CMYKMenuItem( 1, res.getString("Cyan") );
        // The flags are distinct powers of two, so any set of channels has a unique sum. For
        // example, cyan together with black is 1 + 8 = 9.
        cmyk_m = new CMYKMenuItem( 2, res.getString("Magenta") );
        cmyk_y = new CMYKMenuItem( 4, res.getString("Yellow") );
        cmyk_k = new CMYKMenuItem( 8, res.getString("Black") );

        // The anonymous overrides return a fixed preferred size no matter what setPreferredSize
        // stored, so to resize one of these buttons you must edit its override here.
        rotate = new JButton(){
            public Dimension getPreferredSize()
            {
                return new Dimension( 26, 20 );
            }
        };

        cmyk = new JButton(){
            public Dimension getPreferredSize()
            {
                return new Dimension( 26, 20 );
            }
        };

        update = new SButton( res.getString("Refresh") ){
            public Dimension getPreferredSize()
            {
                // Keeps the label-driven width from the superclass and forces only the height to
                // 20, so the Refresh text can be any length.
                Dimension tmp = super.getPreferredSize();
                tmp.height = 20;
                return tmp;
            }
        };
        actual = new SButton(){
            public Dimension getPreferredSize()
            {
                return new Dimension( 20, 20 );
            }
        };
        fit = new SButton(){
            public Dimension getPreferredSize()
            {
                return new Dimension( 20, 20 );
            }
        };
        zoom_in = new SButton(){
            public Dimension getPreferredSize()
            {
                return new Dimension( 13, 13 );
            }
        };
        zoom_out = new SButton(){
            public Dimension getPreferredSize()
            {
                return new Dimension( 13, 13 );
            }
        };
        glass_plus = new SToggleButton(){
            public Dimension getPreferredSize()
            {
                return new Dimension( 20, 20 );
            }
        };
        glass_minus = new SToggleButton(){
            public Dimension getPreferredSize()
            {
                return new Dimension( 20, 20 );
            }
        };
        hand = new SToggleButton(){
            public Dimension getPreferredSize()
            {
                return new Dimension( 20, 20 );
            }
        };
        pipette = new SToggleButton(){
            public Dimension getPreferredSize()
            {
                return new Dimension( 20, 20 );
            }
        };
        zoom = new SComboBox();
        // base_pane paints the view captions itself in a 10-point font. The y of 9 is the text
        // baseline, which falls inside the 10-pixel empty top border that jbInit gives base_pane.
        // Before is drawn in black and after in red.
        base_pane = new JPanel(){
            public void paintComponent(Graphics g)
            {
                super.paintComponent(g);
                g.setFont(new Font("Dialog",Font.PLAIN,10));
                // split mode 0: before above after
                if( splitMode == 0 ){
                    g.setColor(Color.black);
                    int str_width = g.getFontMetrics().stringWidth(before_indic);
                    // Centres the caption across the full width. For example, a width of 400 and a
                    // text width of 40 give x = (400 - 40) / 2 = 180.
                    int x = (getWidth() - str_width)/2;
                    g.drawString(before_indic,x,9);
                    g.setColor(Color.red);
                    str_width = g.getFontMetrics().stringWidth(after_indic);
                    x = (getWidth() - str_width)/2;
                    // The after caption goes at the vertical middle plus 4. For example, a height
                    // of 600 gives baseline 304.
                    g.drawString(after_indic,x,getHeight()/2+4);
                }
                // split mode 1: before beside after
                else if( splitMode == 1 ){
                    // Each caption is centred in its own half. For example, with a width of 400
                    // and an after text width of 30, x = 200 + (200 - 30) / 2 = 285.
                    int half_width = getWidth()/2;

                    g.setColor(Color.black);
                    int str_width = g.getFontMetrics().stringWidth(before_indic);
                    int x = 0 + (half_width - str_width)/2;
                    g.drawString(before_indic,x,9);
                    g.setColor(Color.red);
                    str_width = g.getFontMetrics().stringWidth(after_indic);
                    x = half_width + (half_width - str_width)/2;
                    g.drawString(after_indic,x,9);
                }
                else {
                    // Any other split mode shows one view at a time. Whichever panel is on screen
                    // gets its caption centred at the top, and before is checked first.
                    if(before_panel.isShowing()){
                        g.setColor(Color.black);
                        int str_width = g.getFontMetrics().stringWidth(before_indic);
                        int x = (getWidth() - str_width)/2;
                        g.drawString(before_indic,x,9);
                    }
                    else if(after_panel.isShowing()){
                        g.setColor(Color.red);
                        int str_width = g.getFontMetrics().stringWidth(after_indic);
                        int x = (getWidth() - str_width)/2;
                        g.drawString(after_indic,x,9);
                    }
                }
            }
        };
    }

    void jbInit() throws Exception
    {
        this.setLayout(borderLayout1);
        this.setBackground( CommonDefs.BASE_BACKGROUND );

        // card_layout, image panes, timers and the mediator come from DoublePreviewBase and must
        // already exist when jbInit runs.
        cards_panel.setLayout(card_layout);
        image_pane_before.setBackground( CommonDefs.BASE_BACKGROUND );
        image_pane_after.setBackground( CommonDefs.BASE_BACKGROUND );

        rotate.setBorder( regular_border );
        rotate.setBackground(new Color(200,200,200));
        cmyk.setBorder( regular_border );
        cmyk.setBackground(new Color(200,200,200));

        // With repeats turned off, each timer fires a single time per start and does not tick
        // repeatedly.
        scrollTimer.setRepeats(false);
        resizingTimer.setRepeats(false);

        // The cast requires mediator to be a MediatorImpl. If it isn't, a ClassCastException ends
        // jbInit and is caught in the constructor.
        cmyk_wnd = new CMYKWindowDouble( ((MediatorImpl)mediator).getMainDialog() );
        
        actual_icon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/actual_size.gif");
        fit_icon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/fit.gif");
        zoom_in_icon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/zoom_in_small.gif");
        zoom_out_icon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/zoom_out_small.gif");
        glass_plus_icon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/zoom_in.gif");
        glass_minus_icon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/zoom_out.gif");
        hand_icon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/hand.gif");
        pipette_icon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/eyedropper.gif");
        rotate_icon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/rotate.gif");
        cmyk_icon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/separations.gif");

        update_icon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/update.gif");
        lock_icon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/lock.gif");

        cyan_icon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/cyan.gif");
        magenta_icon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/magenta.gif");
        yellow_icon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/yellow.gif");
        black_icon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/black.gif");

        rotate0_icon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/0_rotate.gif");
        rotate90_icon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/90_rotate.gif");
        rotate180_icon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/180_rotate.gif");
        rotate270_icon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/270_rotate.gif");

        actual.setToolTipText( res.getString("Actual_size") );
        actual.setFocusPainted( false );

        actual.setIcon( actual_icon );
        fit.setToolTipText( res.getString("Fit_to_page") );
        fit.setFocusPainted( false );

        fit.setIcon( fit_icon );
        glass_plus.setToolTipText( res.getString("Zoom_in") );
        glass_plus.setIcon( glass_plus_icon );
        // Every tool, zoom control, Refresh, rotate and cmyk button starts disabled.
        glass_plus.setEnabled( false );

        glass_minus.setToolTipText( res.getString("Zoom_out") );
        glass_minus.setIcon( glass_minus_icon );
        glass_minus.setEnabled( false );

        hand.setToolTipText( res.getString("Hand") );
        hand.setIcon( hand_icon );
        hand.setEnabled( false );

        pipette.setToolTipText( res.getString("Pipette") );
        pipette.setIcon( pipette_icon );
        pipette.setEnabled( false );

        rotate.setToolTipText( res.getString("Rotate") );
        rotate.setIcon( rotate_icon );
        rotate.setFocusPainted( false );
        rotate.setEnabled( false );

        // Placing the four angles in one ButtonGroup keeps exactly one checked, and 0 is checked
        // at start.
        rotate_0 = new JCheckBoxMenuItem( "0\u02da" );
        rotate_0.setHorizontalAlignment(SwingConstants.LEFT);
        rotate_0.setSelected(true);
        rotate_90 = new JCheckBoxMenuItem( "90\u02da" );
        rotate_90.setHorizontalAlignment(SwingConstants.LEFT);
        rotate_180 = new JCheckBoxMenuItem( "180\u02da" );
        rotate_180.setHorizontalAlignment(SwingConstants.LEFT);
        rotate_270 = new JCheckBoxMenuItem( "270\u02da" );
        rotate_270.setHorizontalAlignment(SwingConstants.LEFT);

        ButtonGroup grp = new ButtonGroup();
        grp.add( rotate_0 );
        grp.add( rotate_90 );
        grp.add( rotate_180 );
        grp.add( rotate_270 );

        popup_rt.add(rotate_0);
        popup_rt.add(rotate_90);
        popup_rt.add(rotate_180);
        popup_rt.add(rotate_270);

        cmyk.setToolTipText( res.getString("Cmyk") );
        cmyk.setIcon( cmyk_icon );
        cmyk.setFocusPainted( false );
        cmyk.setEnabled( false );

        // All four channels start checked. Each disabled icon is set to the same colour swatch, so
        // the swatch still shows when an item is disabled.
        cmyk_c.setSelected(true);
        cmyk_c.setIcon( cyan_icon );
        cmyk_c.setDisabledIcon( cyan_icon );
        cmyk_m.setSelected(true);
        cmyk_m.setIcon( magenta_icon );
        cmyk_m.setDisabledIcon( magenta_icon );
        cmyk_y.setSelected(true);
        cmyk_y.setIcon( yellow_icon );
        cmyk_y.setDisabledIcon( yellow_icon );
        cmyk_k.setSelected(true);
        cmyk_k.setIcon( black_icon );
        cmyk_k.setDisabledIcon( black_icon );

        popup_cmyk.add(cmyk_c);
        popup_cmyk.add(cmyk_m);
        popup_cmyk.add(cmyk_y);
        popup_cmyk.add(cmyk_k);

        update.setIcon( update_icon );
        update.setBackground(new Color(200,200,200));
        update.setFocusPainted(false);
        update.setEnabled( false );

        actual.setEnabled( false );
        fit.setEnabled( false );

        // Ten steps, each double the last, from 3.125 to 1600. Index 5 is 3.125 × 2^5 = 100, so
        // the combo starts at 100%.
        zoom.addItem( new ZoomItem(3.125f) );
        zoom.addItem( new ZoomItem(6.25f) );
        zoom.addItem( new ZoomItem(12.5f) );
        zoom.addItem( new ZoomItem(25f) );
        zoom.addItem( new ZoomItem(50f) );
        zoom.addItem( new ZoomItem(100f) );
        zoom.addItem( new ZoomItem(200f) );
        zoom.addItem( new ZoomItem(400f) );
        zoom.addItem( new ZoomItem(800f) );
        zoom.addItem( new ZoomItem(1600f) );
        zoom.setSelectedIndex(5);
        zoom.setEnabled( false );

        zoom_in.setIcon( zoom_in_icon );
        zoom_in.setFocusPainted(false);
        zoom_in.setEnabled( false );
        zoom_out.setIcon( zoom_out_icon );
        zoom_out.setFocusPainted(false);
        zoom_out.setEnabled( false );

        flowLayout1.setAlignment(FlowLayout.RIGHT);

        base_pane.setLayout( new BorderLayout(10,10) );
        base_pane.setBackground( CommonDefs.BASE_BACKGROUND );

        after_panel.setLayout( new BorderLayout() );
        image_pane_after.setBorder(BorderFactory.createLineBorder(CommonDefs.ADD_BACKGROUND));
        after_panel.setBorder(BorderFactory.createLineBorder(CommonDefs.ADD_BACKGROUND));
        after_panel.add(image_pane_after, BorderLayout.CENTER);

        JPanel h_scroll_panel_1 = new JPanel();
        h_scroll_panel_1.setLayout( new BorderLayout() );
        h_scroll_panel_1.add( h_after_scroll, BorderLayout.CENTER );

        // BorderLayout lets SOUTH span the full width under EAST, so without this spacer the
        // horizontal bar would run under the vertical bar. The 14×14 label fills that corner
        // square.
        JLabel empty1 = new JLabel(){
            public Dimension getPreferredSize()
            {
                return new Dimension(14,14);
            }
        };
        empty1.setBackground( CommonDefs.BASE_BACKGROUND );
        empty1.setOpaque( true );

        h_scroll_panel_1.add( empty1, BorderLayout.EAST );

        after_panel.add( h_scroll_panel_1, BorderLayout.SOUTH );
        after_panel.add(v_after_scroll, BorderLayout.EAST);

        before_panel.setLayout( new BorderLayout() );
        image_pane_before.setBorder(BorderFactory.createLineBorder(CommonDefs.ADD_BACKGROUND));
        before_panel.setBorder(BorderFactory.createLineBorder(CommonDefs.ADD_BACKGROUND));
        before_panel.add(image_pane_before, BorderLayout.CENTER);

        JPanel h_scroll_panel_2 = new JPanel();
        h_scroll_panel_2.setLayout( new BorderLayout() );
        h_scroll_panel_2.add( h_before_scroll, BorderLayout.CENTER );

        // Same corner spacer for the before panel. It mirrors the after panel so both views lay
        // out alike.
        JLabel empty2 = new JLabel(){
            public Dimension getPreferredSize()
            {
                return new Dimension(14,14);
            }
        };
        empty2.setBackground( CommonDefs.BASE_BACKGROUND );
        empty2.setOpaque( true );

        h_scroll_panel_2.add( empty2, BorderLayout.EAST );

        before_panel.add( h_scroll_panel_2, BorderLayout.SOUTH );
        before_panel.add(v_before_scroll, BorderLayout.EAST);

        this.add(jPanel1, BorderLayout.NORTH);

        jPanel1.setLayout( new BorderLayout() );

        panel2.setLayout( new FlowLayout( FlowLayout.LEFT, 2, 5 ) );

        // For the anonymous subclasses built in constructGUIMembers, those getPreferredSize
        // overrides decide the size, so these values must match them. The zoom combo's 70×20 is
        // set only here.
        hand.setPreferredSize( new Dimension(20,20) );
        pipette.setPreferredSize( new Dimension(20,20) );
        glass_minus.setPreferredSize( new Dimension(20,20) );
        glass_plus.setPreferredSize( new Dimension(20,20) );
        fit.setPreferredSize( new Dimension(20,20) );
        actual.setPreferredSize( new Dimension(20,20) );
        zoom_out.setPreferredSize( new Dimension(13,13) );
        zoom.setPreferredSize( new Dimension(70,20) );
        zoom_in.setPreferredSize( new Dimension(13,13) );

        // Toolbar left group, in order: Refresh, an 8-pixel spacer, the four tool toggles, fit,
        // actual size, then zoom out, the zoom combo and zoom in.
        panel2.add( update );

        JPanel pad = new JPanel(){
            public Dimension getPreferredSize()
            {
                return new Dimension(8,20);
            }
        };
        pad.setBackground( CommonDefs.BASE_BACKGROUND );

        panel2.add( pad );
        panel2.add( hand );
        panel2.add( pipette );
        panel2.add( glass_minus );
        panel2.add( glass_plus );
        panel2.add( fit );
        panel2.add( actual );
        panel2.add( zoom_out );
        panel2.add( zoom );
        panel2.add( zoom_in );

        // The right group holds only rotate and cmyk. Their popups are positioned in panel3's
        // coordinates, so the two buttons must stay direct children of panel3.
        panel3.setLayout( new FlowLayout( FlowLayout.RIGHT,2,7 ) );
        panel3.add(rotate);
        panel3.add(cmyk);

        panel2.setBackground( CommonDefs.BASE_BACKGROUND );
        panel3.setBackground( CommonDefs.BASE_BACKGROUND );

        jPanel1.add( panel2, BorderLayout.CENTER );
        jPanel1.add( panel3, BorderLayout.EAST );

        base_pane.setBorder( BorderFactory.createEmptyBorder(10, 10, 10, 10));

        this.add( base_pane,BorderLayout.CENTER);

        // Runs last, after before_panel and after_panel are fully assembled. Split mode 0 matches
        // the before-above-after branch in base_pane's painting.
        initializeScrollBars();
        setSplitMode( 0 );
    }

    protected void configureListeners()
    {
        // The base class listeners are registered first, and the popup handlers here are added on
        // top of them.
        super.configureListeners();

        cmyk.addMouseListener(new MouseAdapter(){

            public void mousePressed(MouseEvent ev)
            {
                // Opens the menu directly under the button. The button's x and y are relative to
                // its parent panel3, so y + height is its bottom edge. The enabled check keeps the
                // menu closed while the button is disabled, as it is at start.
                if( cmyk.isEnabled() )
                    popup_cmyk.show(panel3,cmyk.getX(),cmyk.getY()+cmyk.getHeight());
            }

        });

        popup_cmyk.addPopupMenuListener(new PopupMenuListener(){

            public void popupMenuCanceled( PopupMenuEvent ev )
            {
            }

            public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
            {
                // Hiding the menu, whether after a pick or a cancel, puts the normal border back,
                // so the cancel callback has nothing to do.
                cmyk.setBorder( regular_border );
            }

            public void popupMenuWillBecomeVisible(PopupMenuEvent e)
            {
                // The highlight stays on the button for as long as its separation menu is showing.
                cmyk.setBorder( highlight_border );
            }
        });

        rotate.addMouseListener(new MouseAdapter(){

            public void mousePressed(MouseEvent ev)
            {
                // Same placement and enabled check as the cmyk menu, so the rotation choices open
                // just below the rotate button.
                if( rotate.isEnabled() )
                    popup_rt.show(panel3,rotate.getX(),rotate.getY()+rotate.getHeight());
            }
        });

        popup_rt.addPopupMenuListener(new PopupMenuListener(){

            public void popupMenuCanceled(PopupMenuEvent ev)
            {
            }

            public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
            {
                // Restores the rotate button's normal border whenever its menu hides, matching the
                // cmyk handling above.
                rotate.setBorder( regular_border );
            }

            public void popupMenuWillBecomeVisible(PopupMenuEvent e)
            {
                rotate.setBorder( highlight_border );
            }
        });
    }
}
