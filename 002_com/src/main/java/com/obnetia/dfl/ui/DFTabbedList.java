/*
 * Vertical list of clickable labels used like tabs, one 24 pixel row per title, with one
 * TabItemListener told of selection changes. With a null layout, paintComponent places and colours
 * the labels, so every change ends in a repaint.
 */
package com.obnetia.dfl.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.plaf.UIResource;

public class DFTabbedList extends JPanel {
	private ArrayList titles_list = new ArrayList();
	private ArrayList labels_list = new ArrayList();
	private Dimension size = null;
	private Icon emptyIcon = new EmptyIcon();
	/**
	 * Starts at 0 even with no items, so the first item added is drawn as selected.
	 */
	private int selected_index = 0;
	private TabItemListener listener;
	
	public DFTabbedList() {
		super();
		this.setLayout(null);
		this.setBackground(new Color(62,62,62));
	}

	/**
	 * Replaces any earlier listener; only one is kept.
	 */
	public void addTabItemListener(TabItemListener listener) {
		this.listener = listener;
	}
	
	public void selectItem(int index) {
		doSelection(index);
	}
	
	/**
	 * Resets the selection to 0 without notifying the listener.
	 */
	public void removeAllTabs() {
		titles_list.clear();
        labels_list.clear();
        selected_index=0;
        this.removeAll();
        this.revalidate();
        this.repaint();		
	}

	public int getSelectedIndex() {
		return selected_index;
	}
	
	public int getRowCount() {
		return titles_list.size();
	}
	
	
	private void doSelection(int index) {
		// Selecting the current index does nothing and does not notify.
		if (index != selected_index) {
			selected_index = index;
			if (listener != null) listener.itemSelected(index);
			
			// If the listener chose another index during its callback, that nested call has
			// already repainted, so this one is skipped.
			if (selected_index != index) return;
			this.repaint();
		}
	}
	
	public void addItem(String title) {
		titles_list.add(title);
		JLabel label = new JLabel(title);
		label.setIcon(emptyIcon);
		label.setOpaque(true);
						
		label.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent ev) {
				// The row index is the label's position in labels_list, which matches the order in
				// which items were added.
				int index = labels_list.indexOf(ev.getSource());
				doSelection(index);
			}
		});
		
		this.add(label);
		labels_list.add(label);
		this.revalidate();
		this.repaint();
	}
	
	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		for (int i = 0; i < labels_list.size(); i++) {
			JLabel label = (JLabel)labels_list.get(i);
			// Row i is placed at y = i*24, so the third label (i=2) sits at y 48 and spans the
			// panel's full width.
			label.setBounds(0,i*24,getWidth(),24);
			if (i == selected_index) {
				label.setForeground(Color.white);
				label.setBackground(new Color(65,102,172));
			} else {
				label.setForeground(new Color(253,255,166));
				label.setBackground(new Color(62,62,62));
			}	
		}
	}	
	
    /**
     * A 16 by 16 icon painted in a fully transparent colour, which gives every label the same icon
     * indent with nothing visible.
     */
    private static class EmptyIcon implements Icon, UIResource, Serializable {
        private int width = 16;
        private int height = 16;
        
        public EmptyIcon() {
        
        }
        
        public void paintIcon(Component c, Graphics g, int x, int y) {
           g.setColor(new Color(0,0,0,0));
           g.fillRect(x,y,width,height);
        }
        
        public int getIconWidth() {
           return width;
        }

        public int getIconHeight() {
           return height;
        }
    }
	
}
