package com.obnetia.brisque.javaFE.stepsManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicToggleButtonUI;

/**
 * Draws a Step: the 32 pixel operation icon over its display name, in a cell of
 * Step.BUTTON_WIDTH x Step.HEIGHT. The selected step gets a framed background, and a step whose
 * action command is one of the Step status codes gets a status mark at its top right corner.
 */
public class StepUI extends BasicToggleButtonUI {

    private static final Color SELECTED_BACKGROUND = new Color(200, 200, 200);
    private static final Color SELECTED_FRAME = new Color(130, 130, 130);
    private static final Color COMPLETED_COLOR = new Color(0, 150, 0);
    private static final Color FAILED_COLOR = new Color(200, 0, 0);
    private static final Color HOLD_COLOR = new Color(230, 170, 0);
    private static final int MARK_SIZE = 8;

    /**
     * A new UI for every component.
     */
    public static ComponentUI createUI(JComponent c) {
        return new StepUI();
    }

    protected void installDefaults(AbstractButton b) {
        super.installDefaults(b);
        b.setVerticalTextPosition(SwingConstants.BOTTOM);
        b.setHorizontalTextPosition(SwingConstants.CENTER);
        b.setVerticalAlignment(SwingConstants.TOP);
        b.setIconTextGap(2);
        b.setBorderPainted(false);
        b.setFocusPainted(false);
        // Transparent, with no border or content fill, so the only background drawn is the
        // selection one in paint.
        b.setContentAreaFilled(false);
        b.setOpaque(false);
        b.setFont(new Font("Dialog", Font.PLAIN, 10));
        // Preferred, minimum and maximum size are the same, so layouts never stretch or shrink a
        // step.
        Dimension d = new Dimension(Step.BUTTON_WIDTH, Step.HEIGHT);
        b.setPreferredSize(d);
        b.setMinimumSize(d);
        b.setMaximumSize(d);
    }

    public void paint(Graphics g, JComponent c) {
        AbstractButton b = (AbstractButton) c;
        // Drawn before super.paint so the icon and text lie on top. The rectangle is inset by 1
        // and 3 smaller, so on a 60 wide step the frame runs from x 1 to 58.
        if (b.isSelected()) {
            g.setColor(SELECTED_BACKGROUND);
            g.fillRect(1, 1, c.getWidth() - 3, c.getHeight() - 3);
            g.setColor(SELECTED_FRAME);
            g.drawRect(1, 1, c.getWidth() - 3, c.getHeight() - 3);
        }
        super.paint(g, c);
        Color mark = getStatusColor(b.getActionCommand());
        if (mark != null) {
            // An 8 pixel mark 4 pixels in from the top and right edges. On a 60 wide step it spans
            // x 48 to 56.
            Rectangle r = new Rectangle(c.getWidth() - MARK_SIZE - 4, 4, MARK_SIZE, MARK_SIZE);
            g.setColor(mark);
            g.fillOval(r.x, r.y, r.width, r.height);
            g.setColor(Color.darkGray);
            g.drawOval(r.x, r.y, r.width, r.height);
        }
    }

    /**
     * The status codes are set by the editor for jobs opened from a queue; any other action
     * command (by default the button text) gets no mark.
     */
    private static Color getStatusColor(String cmd) {
        // The constant comes first, so a null action command gets no mark.
        if (Step.COMPLETED_STEP.equals(cmd)) return COMPLETED_COLOR;
        if (Step.FAILED_STEP.equals(cmd)) return FAILED_COLOR;
        if (Step.HOLD_STEP.equals(cmd)) return HOLD_COLOR;
        return null;
    }
}
