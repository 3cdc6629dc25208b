/*
 * Shows an inventory either as a closed image with an open button or as an open image holding a
 * close button and an embedded component. The closed panel is built once in the constructor; the
 * open panel is rebuilt on each initSubApp and dropped on closeSubApp. Clicks on the open button
 * go to the listener given to the constructor. Clicks on the close button are handled here and ask
 * the frame to close the sub-application. The embedded component appears only if it is set before
 * initSubApp builds the open panel.
 */
package com.obnetia.brisque.javaFE.appclient;

import com.obnetia.brisque.common.ui.BImagePanel;
import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class InventorySubApplication implements BSubApplication, ActionListener

{

	private static final String IMG_PATH = "images/inventory/";

	// icons

	private static final ImageIcon B_OPEN;

	static {
		B_OPEN = BAAUtils.loadImageIcon(IMG_PATH + "open.gif");
	};

	private static final ImageIcon B_OPEN_OVER;

	static {
		B_OPEN_OVER = BAAUtils.loadImageIcon(IMG_PATH + "open_over.gif");
	};

	private static final ImageIcon B_CLOSE;

	static {
		B_CLOSE = BAAUtils.loadImageIcon(IMG_PATH + "close.gif");
	};

	private static final ImageIcon B_CLOSE_OVER;

	static {
		B_CLOSE_OVER = BAAUtils.loadImageIcon(IMG_PATH + "close_over.gif");
	};

	/**
	 * Has the same size as the open icon and serves as every button's disabled icon, so a disabled
	 * button shows nothing but keeps its size. It reads B_OPEN, which works because static
	 * initializers run in textual order.
	 */
	private static final ImageIcon B_EMPTY;

	static {
		B_EMPTY = BImageUtils.createEmptyImageIcon(B_OPEN.getIconWidth(),
				B_OPEN.getIconHeight());
	};

	private static final ImageIcon INV_CLOSE;

	static {
		INV_CLOSE = BAAUtils.loadImageIcon(IMG_PATH + "inv_close.gif");
	};

	private static final ImageIcon INV_OPEN;

	static {
		INV_OPEN = BAAUtils.loadImageIcon(IMG_PATH + "inv_open.gif");
	};

	private static final Insets INSETS_0000 = new Insets(0, 0, 0, 0);

	private BInternalFrame bif;
	private BImagePanel invPanel;
	private BImagePanel invClosedPanel;
	/**
	 * Created by the field initializer, so it exists before the constructor body adds the listener
	 * and initPanel(true) places it.
	 */
	private JButton invOpenButton = createButton(B_OPEN, B_OPEN_OVER),
			invCloseButton;
	private JComponent invComp;
	private Dimension invCompDim;

	// inventory component offsets within the open inventory image
	private static final int X = 36;
	/**
	 * X is the left offset of the embedded component. Y is used as the top offset and also as the
	 * right and bottom margins.
	 */
	private static final int Y = 16;

	public InventorySubApplication(ActionListener listener,
			JComponent inventoryComponent) {
		if (listener != null) {
			invOpenButton.addActionListener(listener);
		}
		invCloseButton = createButton(B_CLOSE, B_CLOSE_OVER);
		invCloseButton.addActionListener(this);
		// Worked example: a 400x300 open image gives 400-36-16 = 348 by 300-16-16 = 268. If the
		// image width is not positive, invCompDim stays null.
		if (INV_OPEN.getIconWidth() > 0) {
			invCompDim = new Dimension(INV_OPEN.getIconWidth() - X - Y, INV_OPEN
					.getIconHeight()
					- Y - Y);
		}
		// The closed panel is built before invComp is assigned because the closed layout never
		// uses it.
		invClosedPanel = initPanel(true);
		invComp = inventoryComponent;
	}

	public InventorySubApplication(ActionListener listener) {
		this(listener, null);
	}

	public InventorySubApplication() {
		this(null, null);
	}

	private JButton createButton(ImageIcon normal, ImageIcon active) {
		JButton button = new JButton(normal);
		button.setRolloverIcon(active);
		button.setDisabledIcon(B_EMPTY);
		button.setContentAreaFilled(false);
		button.setFocusPainted(false);
		button.setBorderPainted(false);
		button.setBorder(null);
		button.setMargin(INSETS_0000);
		return button;
	}

	/**
	 * Sizes the panel to the image and places children with setBounds. On the closed panel the
	 * open button is centered. On the open panel the close button is centered vertically, and
	 * horizontally within a strip as wide as the closed image: a 60-wide closed image and a
	 * 20-wide button give x = 20.
	 */
	private BImagePanel initPanel(boolean closed) {
		BImagePanel panel;

		Image img = closed ? INV_CLOSE.getImage() : INV_OPEN.getImage();
		panel = new BImagePanel(img);
		int w = img.getWidth(null);
		int h = img.getHeight(null);
		panel.setPreferredSize(new Dimension(w, h));

		Dimension dim;
		if (closed) {
			dim = invOpenButton.getPreferredSize();
			invOpenButton.setBounds((w - dim.width) / 2, (h - dim.height) / 2,
					dim.width, dim.height);
			panel.add(invOpenButton);
		} else {
			int wb = INV_CLOSE.getIconWidth();
			dim = invCloseButton.getPreferredSize();
			invCloseButton.setBounds((wb - dim.width) / 2,
					(h - dim.height) / 2, dim.width, dim.height);
			panel.add(invCloseButton);

			if (invComp != null) {
				invComp.setBounds(X, Y, invCompDim.width, invCompDim.height);
				panel.add(invComp);
			}
		}
		return panel;
	}

	/**
	 * A new open panel is built on every call, so a component set since the last call is picked up
	 * here.
	 */
	public void initSubApp(BInternalFrame bif) {
		this.bif = bif;
		invPanel = initPanel(false);
	}

	/**
	 * Clearing bif also makes later close-button clicks do nothing.
	 */
	public void closeSubApp() {
		bif = null;
		invPanel = null;
	}

	public JComponent getSubAppComponent() {
		return invPanel;
	}

	public void actionPerformed(ActionEvent e) {
		if (bif != null && bif.getSubAppInternalFrame() != null) {
			bif.closeSubApplication();
		}
	}

	/**
	 * @return the invCompDim
	 */
	public Dimension getInventoryComponentDimension() {
		return invCompDim;
	}

	/**
	 * @param inventoryComponent
	 *            the invComp to set
	 */
	public void setInventoryComponent(JComponent inventoryComponent) {
		// Only replaces the component used by the next initSubApp; an open panel that already
		// exists keeps its old child.
		this.invComp = inventoryComponent;
		if (invComp != null) {
			invComp.revalidate();
			invComp.repaint();
		}
	}

	public JPanel getInventoryClosedPanel() {
		return invClosedPanel;
	}

	public JButton getInventoryOpenButton() {
		return invOpenButton;
	}

	public JButton getInventoryCloseButton() {
		return invCloseButton;
	}
}
