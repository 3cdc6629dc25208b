/*
 * Repaints the table's scroll pane whenever a mouse button is released over the vertical scroll
 * bar it listens to.
 */
package com.obnetia.brisque.javaFE.mviewer;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ScrollBarRepaintListener extends MouseAdapter {
    private final TablePanel panel;

    ScrollBarRepaintListener(TablePanel panel) {
        this.panel = panel;
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        panel.scrpane.repaint();
    }
}
