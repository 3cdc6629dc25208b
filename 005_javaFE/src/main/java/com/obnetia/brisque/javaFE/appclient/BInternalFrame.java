/*
 * Builds an internal frame whose title bar is drawn by this class: a label plus maximize, iconify
 * and close buttons, placed above the component supplied by the BApplication. Dragging is handled
 * by BIFTitleMouseAdapter. Presses on the glass pane that fall inside the title bar are forwarded
 * to that same adapter. The frame can own one sub-application frame, which is dragged along at a
 * fixed offset and is always closed before this frame closes. Frame events keep the BCenter's
 * active drag-and-drop application in step and recolour the title.
 */
package com.obnetia.brisque.javaFE.appclient;

import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DesktopManager;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.MouseInputAdapter;

public class BInternalFrame extends JInternalFrame implements ActionListener {

    /**
     * Each button uses three icons: the plain one, the one ending in _P that newButton sets as the
     * pressed icon, and the one ending in _O that it sets as the rollover icon.
     */
    private static final ImageIcon II_CLOSE = BAAUtils.loadImageIcon("images/close.gif");
    private static final ImageIcon II_CLOSE_P = BAAUtils.loadImageIcon("images/close_down.gif");
    private static final ImageIcon II_CLOSE_O = BAAUtils.loadImageIcon("images/close_over.gif");

    private static final ImageIcon II_ICONIFY = BAAUtils.loadImageIcon("images/minimize.gif");
    private static final ImageIcon II_ICONIFY_P = BAAUtils.loadImageIcon("images/minimize_down.gif");
    private static final ImageIcon II_ICONIFY_O = BAAUtils.loadImageIcon("images/minimize_over.gif");

    private static final ImageIcon II_MAXIMIZE = BAAUtils.loadImageIcon("images/maximize.gif");
    private static final ImageIcon II_MAXIMIZE_P = BAAUtils.loadImageIcon("images/maximize_down.gif");
    private static final ImageIcon II_MAXIMIZE_O = BAAUtils.loadImageIcon("images/maximize_over.gif");

    /**
     * The maximize button shows these icons while the frame is maximized, and actionPerformed
     * swaps them back when the frame is restored.
     */
    private static final ImageIcon II_RESTORE = BAAUtils.loadImageIcon("images/resize.gif");
    private static final ImageIcon II_RESTORE_P = BAAUtils.loadImageIcon("images/resize_down.gif");
    private static final ImageIcon II_RESTORE_O = BAAUtils.loadImageIcon("images/resize_over.gif");

    private final Color TITLE_FG_COLOR = Color.white;

    private BDesktopInterface bDesktop;

    private BIFTitleMouseAdapter ma;
    private BIFGlassPaneMouseAdapter gpma;
    private BInternalFrameAdapter bifa;
    private BIFTitleCompAdapter ca;

    private JButton closeButton;
    private JButton iconifyButton;
    private JButton maximizeButton;
    private JPanel tPanel;
    private JPanel bPanel;
    private JLabel tLabel;
    private BSubApplication subA;
    private JInternalFrame subF;
    /**
     * xStart and yStart are the sub-frame's offset from this frame. mouseDragged adds them to the
     * new position so the sub-frame moves with this frame.
     */
    private int xStart;
    private int yStart;
    private BCenter bCenter;
    private BApplication ba;
    /**
     * This holds the desktop's drag mode from before the sub-application opened, so
     * closeSubApplication can put it back.
     */
    private int ifDragMode;
    /**
     * This is set on every ICONIFY click and read through isMaximumBeforeMinimize.
     */
    private boolean isMaxBeforeMin;

public BInternalFrame(BDesktopInterface bDesktop,
                      BCenter bCenter,
                      BApplication ba,
                      int x,
                      int y) {
    this.bDesktop = bDesktop;
    this.bCenter = bCenter;
    this.ba = ba;
    final JComponent comp = ba.getAppComponent();
    final String title = ba.getAppTitle();
    final Icon icon = ba.getAppIcon();

    putClientProperty("JInternalFrame.isPalette", Boolean.TRUE);
    setResizable(ba.isAppResizable());
    setClosable(ba.isAppClosable());
    setMaximizable(ba.isAppMaximizable());
    setIconifiable(ba.isAppIconifiable());

    setBackground(BUI.getTransparentColor());
    setBorder(BBorder.createInternalFrameBorder());

    setTitle(title);

    // When the application has no icon, the frame's existing icon is reused for both the frame and
    // the title label.
    Icon sIcon = ((icon == null) ? getFrameIcon() : icon);
    if (sIcon != null) {
        setFrameIcon(sIcon);
    }

    tPanel = new JPanel(new BorderLayout());
    tPanel.setBackground(BUI.getColor("brisque.COLOR_80_80_80"));
    tPanel.setBorder(BBorder.createWindowTitleBorder());

    tLabel = new JLabel(title, sIcon, SwingConstants.LEFT);
    tLabel.setDisabledIcon(sIcon);
    tLabel.setForeground(TITLE_FG_COLOR);
    tLabel.setFont(BUI.getBoldFont());

    bPanel = new JPanel(new BorderLayout());
    bPanel.setBackground(tPanel.getBackground());

    closeButton = newButton("CLOSE", II_CLOSE, II_CLOSE_P, II_CLOSE_O);
    iconifyButton = newButton("ICONIFY", II_ICONIFY, II_ICONIFY_P, II_ICONIFY_O);
    maximizeButton = newButton("MAXIMIZE", II_MAXIMIZE, II_MAXIMIZE_P, II_MAXIMIZE_O);

    Box box = new Box(BoxLayout.X_AXIS);
    // Buttons are added in the order maximize, iconify, close, and only when the frame allows each
    // one. The gap after iconify is 3 when close follows it and 5 when iconify is the last button.
    if (isMaximizable()) {
        box.add(maximizeButton);
        box.add(Box.createHorizontalStrut(3));
    }
    if (isIconifiable()) {
        box.add(iconifyButton);
        box.add(Box.createHorizontalStrut(isClosable() ? 3 : 5));
    }
    if (isClosable()) {
        box.add(closeButton);
        box.add(Box.createHorizontalStrut(5));
    }

    bPanel.add(box, BorderLayout.NORTH);

    // The label is sized to take the rest of the title width. For example, a component 400 wide
    // with a 60-wide button panel gives 400 - 60 - 4 = 336 by 16. A component with zero preferred
    // width leaves the label at its natural size.
    if (comp.getPreferredSize().width > 0) {
        tLabel.setPreferredSize(new Dimension(comp.getPreferredSize().width -
                                              bPanel.getPreferredSize().width -
                                              4, 16));
    }

    tPanel.add(tLabel, BorderLayout.WEST);
    tPanel.add(bPanel, BorderLayout.EAST);

    JPanel p = new JPanel(new BorderLayout());

    ma = new BIFTitleMouseAdapter(this,
                                  this);
    tPanel.addMouseListener(ma);
    tPanel.addMouseMotionListener(ma);

    gpma = new BIFGlassPaneMouseAdapter(this,
                                        this);
    // Presses that land on the glass pane instead of the title panel still start a drag, through
    // gpma.
    getGlassPane().addMouseListener(gpma);
    getGlassPane().addMouseMotionListener(gpma);

    p.add(tPanel, BorderLayout.NORTH);
    p.add(comp, BorderLayout.CENTER);

    bifa = new BInternalFrameAdapter(this);
    addInternalFrameListener(bifa);

    setContentPane(p);

    // The application component is stored under the client property "COMP" so it can be looked up
    // from the frame.
    putClientProperty("COMP", comp);

    // The title label is re-fitted on every title-panel resize, but only for resizable frames.
    // Fixed-size frames keep the width set above.
    if (isResizable()) {
        ca = new BIFTitleCompAdapter(this);
        tPanel.addComponentListener(ca);
    }

    // The frame is packed first so that getSize below returns the real size used for centring.
    pack();

    Dimension sz = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension d = getSize();
    Rectangle r = bDesktop.getDesktopPane().getBounds();

    // A negative x or y centres the frame on the desktop. For example, a desktop of 1000x700 on an
    // 800-high screen with a 400x300 frame gives x0 = 300 and y0 = 200 - 50 = 150. The y value is
    // raised by half the difference between the screen height and the desktop height.
    int x0 = x >= 0 ? x : (r.width - d.width) / 2;
    int y0 = y >= 0 ? y : (r.height - d.height) / 2 - (sz.height - r.height) / 2;
    setLocation(x0, y0);

    show();
}

/**
 * Makes an image button whose disabled icon is the plain icon, so disabling it doesn't change its
 * look. Its action command sends clicks to actionPerformed.
 */
private JButton newButton(String cmd, Icon icon, Icon iconp, Icon icono) {
    JButton b = new JButton(icon);
    b.setDisabledIcon(icon);
    b.setPressedIcon(iconp);
    b.setRolloverIcon(icono);
    b.addActionListener(this);
    b.setActionCommand(cmd);

    BImageUtils.setImageButtonStyle(b);

    return b;
}

public JPanel getTitlePanel() {
    return tPanel;
}

public void setBInternalFrameTitle(String title) {
    setTitle(title);
    tLabel.setText(title);
}

public boolean isMaximumBeforeMinimize() {
    return isMaxBeforeMin;
}

public void setBApplication(BApplication ba) {
    this.ba = ba;
}

/**
 * Sets the frame's preferred size to the content size plus 8 in width and 28 in height. For
 * example, 300x200 becomes 308x228.
 */
public void setContentPanePreferredSize(Dimension d) {
    setPreferredSize(new Dimension(d.width + 8, d.height + 28));
}

public void setContentPanePreferredSize(int w, int h) {
    setPreferredSize(new Dimension(w + 8, h + 28));
}

public JButton getCloseButton() {
    return closeButton;
}

/**
 * A non-null listener takes the place of this frame's own close handling, so closeBInternalFrame
 * no longer runs on a click unless that listener calls it. A null listener changes nothing.
 */
public JButton setActionListenerForCloseButtonAndGetCloseButton(ActionListener l) {
    if (l != null) {
        closeButton.removeActionListener(this);
        closeButton.addActionListener(l);
    }

    return closeButton;
}

/**
 * The sub-application is closed first, while ba and bCenter are still set. The
 * "<appID>.CloseOperation" property decides whether the frame is disposed; it defaults to DISPOSE
 * and is compared ignoring case. Any other value skips disposal and detaches no listeners, and
 * only bDesktop.closeApp is called.
 */
public void closeBInternalFrame() {
    closeSubApplication();

    String t = bCenter.getProperties().getProperty(ba.getAppID() + ".CloseOperation", "DISPOSE");
    if (t.equalsIgnoreCase("DISPOSE")) {
        try {
            // A veto is ignored and disposal continues anyway. internalFrameClosed runs during
            // this call, before bCenter is cleared below.
            setClosed(true);
        } catch (PropertyVetoException e) {
        }
        if (ca != null) {
            tPanel.removeComponentListener(ca);
        }
        tPanel.removeMouseListener(ma);
        tPanel.removeMouseMotionListener(ma);
        getGlassPane().removeMouseListener(gpma);
        getGlassPane().removeMouseMotionListener(gpma);
        removeInternalFrameListener(bifa);
        dispose();
        bCenter = null;
        ba = null;
    }
    bDesktop.closeApp(this);
}

/**
 * Only one sub-application runs at a time: a call while one is open, or with null, does nothing.
 * The desktop's drag mode is saved and switched to live dragging until closeSubApplication
 * restores it.
 */
public void startSubApplication(BSubApplication subApp, int x, int y) {
    if (subA == null && subApp != null) {
        subA = subApp;
        xStart = x;
        yStart = y;
        subF = bDesktop.startSubApp(this, subA, xStart, yStart);
        ifDragMode = getDesktopPane().getDragMode();
        getDesktopPane().setDragMode(JDesktopPane.LIVE_DRAG_MODE);
    }
}

/**
 * Does nothing when no sub-application is open. Otherwise it closes the sub-application, removes
 * its frame from the desktop and restores the saved drag mode.
 */
public void closeSubApplication() {
    if (subA != null) {
        subA.closeSubApp();
        bDesktop.closeSubApp(this, subF);
        subA = null;
        subF = null;
        getDesktopPane().setDragMode(ifDragMode);
    }
}

public JInternalFrame getSubAppInternalFrame() {
    return subF;
}

public void actionPerformed(ActionEvent e) {
    String s = e.getActionCommand();

    if (s.equals("ICONIFY")) {
        // Whether the frame was maximized is recorded before iconifying, for
        // isMaximumBeforeMinimize.
        isMaxBeforeMin = isMaximum();
        try {
            setIcon(true);
        } catch (PropertyVetoException e2) {
        }
        ((JButton) e.getSource()).getModel().setRollover(false);
    } else if (s.equals("MAXIMIZE")) {
        try {
            // The icons are swapped only after setMaximum returns. A veto jumps to the catch block
            // and leaves the icon set matching the unchanged state.
            if (isMaximum()) {
                setMaximum(false);
                maximizeButton.setIcon(II_MAXIMIZE);
                maximizeButton.setDisabledIcon(II_MAXIMIZE);
                maximizeButton.setPressedIcon(II_MAXIMIZE_P);
                maximizeButton.setRolloverIcon(II_MAXIMIZE_O);
            } else {
                setMaximum(true);
                maximizeButton.setIcon(II_RESTORE);
                maximizeButton.setDisabledIcon(II_RESTORE);
                maximizeButton.setPressedIcon(II_RESTORE_P);
                maximizeButton.setRolloverIcon(II_RESTORE_O);
            }

        } catch (PropertyVetoException e2) {
        }
    } else if (s.equals("CLOSE")) {
        closeBInternalFrame();
    }
}

/**
 * Keeps the title colour and the BCenter's active drag-and-drop application in step with frame
 * events. Closing and iconifying clear the active application to null.
 */
private static class BInternalFrameAdapter extends InternalFrameAdapter {

    private final BInternalFrame frame;

    private BInternalFrameAdapter(final BInternalFrame frame) {
        this.frame = frame;
    }

    public void internalFrameOpened(InternalFrameEvent e) {
        frame.bCenter.setActiveAppDnD(frame.ba);
    }

    public void internalFrameActivated(InternalFrameEvent e) {
        // The active frame's title is shown in the configured highlight colour. Deactivation
        // restores white.
        frame.tLabel.setForeground(BUI.getColor("brisque.COLOR_255_204_0"));

        // Activating a frame makes it the active drag-and-drop target, including when it already is.
        frame.bCenter.setActiveAppDnD(frame.ba);
    }

    public void internalFrameDeactivated(InternalFrameEvent e) {
        frame.tLabel.setForeground(frame.TITLE_FG_COLOR);
    }

    public void internalFrameClosed(InternalFrameEvent e) {
        frame.bCenter.setActiveAppDnD(null);
    }

    /**
     * The standard desktop icon, the frame and any sub-frame are all hidden. The frame is then
     * handed to bDesktop.addIconifyIntFrame, so the desktop shows its own representation instead
     * of Swing's icon.
     */
    public void internalFrameIconified(InternalFrameEvent e) {
        JDesktopIcon jifjdi = frame.getDesktopIcon();

        if (frame.subF != null) {
            frame.subF.setVisible(false);
        }
        jifjdi.setVisible(false);
        frame.setVisible(false);

        frame.bDesktop.addIconifyIntFrame(e.getInternalFrame());
        frame.bCenter.setActiveAppDnD(null);
    }

    public void internalFrameDeiconified(InternalFrameEvent e) {
        frame.bCenter.setActiveAppDnD(frame.ba);
    }
}

/**
 * Moves the frame by the distance the pointer has travelled since the press. _x and _y hold the
 * press point in root coordinates, and __x and __y hold it in the source component's coordinates.
 * startingBounds is non-null only between a press and the next release.
 */
protected static class BIFTitleMouseAdapter extends MouseInputAdapter {

    private JInternalFrame f;
    int _x, _y, __x, __y;
    Rectangle startingBounds;
    private final BInternalFrame frame;

    public BIFTitleMouseAdapter(final BInternalFrame frame, JInternalFrame jif) {
        this.frame = frame;
        f = jif;
    }

    public void mouseReleased(MouseEvent e)
    {
	JDesktopPane dsp = frame.getDesktopPane();
	if (dsp != null)
	{
		DesktopManager dsm = dsp.getDesktopManager();
		if (dsm != null)
		{
			dsm.endDraggingFrame(f);
		}
	}
	// Clearing startingBounds makes drag events that come without a preceding press be ignored.
	_x = _y = __x = __y = 0;
	startingBounds = null;
        }

    public void mousePressed(MouseEvent e) {
	Point p = SwingUtilities.convertPoint((Component) e.getSource(),
					      e.getX(), e.getY(), null);
	__x = e.getX();
	__y = e.getY();
	_x = p.x;
	_y = p.y;
	startingBounds = f.getBounds();
	// Pressing on the title selects the frame first; a veto is ignored.
	if (!f.isSelected()) {
            try {
		f.setSelected(true);
            } catch (PropertyVetoException e1) {
            }

	}
	frame.getDesktopPane().getDesktopManager().beginDraggingFrame(f);
    }

    public void mouseDragged(MouseEvent e)
	{
	if (startingBounds == null) {
            return;
	}
	Point p = SwingUtilities.convertPoint((Component) e.getSource(),
					      e.getX(), e.getY(), null);

	// Maximized frames don't move.
	if (f.isMaximum()) {
            return;
	}
	Insets i = f.getInsets();
	Dimension s = f.getParent().getSize();
	int pWidth = s.width;
	int pHeight = s.height;

	// The new position is the start position plus the pointer's movement. For example, start x
	// 100, press at 250, pointer now at 270 gives 120.
	int newX = startingBounds.x - (_x - p.x);
	int newY = startingBounds.y - (_y - p.y);

	// The position is clamped so the grabbed point stays inside the parent, adjusted for the
	// insets. For example, a parent 800 wide, a grab offset of 50 and a right inset of 4 cap newX
	// at 746.
	if (newX + i.left <= -__x) {
            newX = -__x - i.left;
	}
	if (newY + i.top <= -__y) {
            newY = -__y - i.top;
	}
	if (newX + __x + i.right > pWidth) {
            newX = pWidth - __x - i.right;
	}
	if (newY + __y + i.bottom > pHeight) {
            newY = pHeight - __y - i.bottom;
	}
	frame.getDesktopPane().getDesktopManager().dragFrame(f, newX, newY);
	// The sub-frame is dragged to the same offset from the new position. Dragging then switches
	// back to this frame so the next step and endDraggingFrame apply to it.
	if (frame.subF != null) {
            frame.getDesktopPane().getDesktopManager().
		beginDraggingFrame(frame.subF);
            frame.getDesktopPane().getDesktopManager().
		dragFrame(frame.subF, newX + frame.xStart, newY + frame.yStart);
            frame.getDesktopPane().getDesktopManager().beginDraggingFrame(f);
	}
	}
}

/**
 * Forwards a press to the title adapter only if it falls inside the title panel's bounds. It also
 * clears the active drag-and-drop application. The pressed flag limits drag and release forwarding
 * to gestures that began in the title area.
 */
protected static class BIFGlassPaneMouseAdapter extends MouseInputAdapter {

    private JInternalFrame f;
    boolean pressed;

    private final BInternalFrame frame;

    public BIFGlassPaneMouseAdapter(final BInternalFrame frame, JInternalFrame jif) {
        this.frame = frame;
        f = jif;
    }

    public void mousePressed(MouseEvent e)
    {
	if (frame.ma != null && frame.tPanel.getBounds().contains(e.getPoint())) {
            frame.bCenter.setActiveAppDnD(null);
            pressed = true;
            frame.ma.mousePressed(e);
	}
	}

    public void mouseDragged(MouseEvent e)
	{
	if (pressed && frame.ma != null) {
            frame.ma.mouseDragged(e);
	}
	}

    public void mouseReleased(MouseEvent e)
    {
	if (pressed && frame.ma != null) {
            frame.ma.mouseReleased(e);
	}
	// The flag is cleared on every release, even when the press wasn't forwarded.
	pressed = false;
        }
}

/**
 * Re-fits the title label to the panel's actual width when the panel resizes, with the same width
 * minus buttons minus 4 rule as the constructor.
 */
protected static class BIFTitleCompAdapter extends ComponentAdapter {

    private final BInternalFrame frame;

    protected BIFTitleCompAdapter(final BInternalFrame frame) {
        this.frame = frame;
    }

    public void componentResized(ComponentEvent e) {
        frame.tLabel.setPreferredSize(new Dimension(frame.tPanel.getSize().width -
                                                    frame.bPanel.getPreferredSize().width -
                                                    4, 16));
        frame.tLabel.revalidate();
        frame.tLabel.repaint();
    }
}

}
