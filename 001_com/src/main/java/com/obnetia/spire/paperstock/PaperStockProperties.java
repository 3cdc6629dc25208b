/*
 * Shows a modal, fixed-size dialog that lists each property name beside its value in two vertical
 * columns, with a single Close button that disposes it. The constructor stores the parent, names
 * and values. jbInit then builds and sizes the window, and setTestabilityIDs names the dialog and
 * the button. That order matters because the button exists only after jbInit.
 */
package com.obnetia.spire.paperstock;

import com.obnetia.brisque.common.ui.BComponents;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.javabase.guiutils.IGuiGuidelines;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PaperStockProperties extends JDialog {

	static ResourceBundle res = ResourceBundle
			.getBundle("com.obnetia.spire.paperstock.lang.PaperStockRes");

	private static final int DIALOG_HEIGHT = 735;

	private static final int DIALOG_WIDTH = 495;

	private BRoundButton[] bRoundButton = new BRoundButton[1];

	private JPanel buttonPanel = null;

	Box nameBox = new Box(BoxLayout.Y_AXIS);

	Box valueBox = new Box(BoxLayout.Y_AXIS);

	JPanel paperStockProperties = new JPanel();

	FlowLayout flowLayout = new FlowLayout(FlowLayout.LEFT, 20, 20);

	Font font = new Font("Dialog", Font.PLAIN, 14);

	JDialog parent = null;

	String[] names = null;

	Object[] rowData = null;

	/**
	 * names and rowData are read together by index, so rowData needs at least names.length
	 * entries; parent must be non-null because its bounds place the dialog.
	 */
	public PaperStockProperties(JDialog parent, String[] names, Object[] rowData) {
		super(parent);
		this.rowData = rowData;
		this.parent = parent;
		this.names = names;
		try {
			jbInit();
			setTestabilityIDs();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void jbInit() throws Exception {
		nameBox.setOpaque(false);
		valueBox.setOpaque(false);
		JLabel label = null;
		for (int i = 0; i < names.length; i++) {
			nameBox.add(label = new JLabel(names[i] + ":"));
			label.setFont(font);
			String value = null;
			// A null or empty value becomes a single space, so its label keeps the height of a
			// text line and stays level with its name label.
			if (rowData[i] != null)
				value = rowData[i].toString();
			if (value == null || value.equals(""))
				value = " ";
			valueBox.add(label = new JLabel(value));
			label.setFont(font);
		}
		paperStockProperties.setOpaque(false);
		paperStockProperties.setLayout(flowLayout);
		paperStockProperties.add(nameBox);
		paperStockProperties.add(valueBox);
		bRoundButton[0] = new BRoundButton(res.getString("Close"));
		bRoundButton[0].addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		buttonPanel = BComponents.createButtonPanel(bRoundButton);
		buttonPanel.setOpaque(true);
		buttonPanel.setBackground(IGuiGuidelines.APPLY_SECTION_BACKGROUND_COLOR);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().setBackground(IGuiGuidelines.BODY_BACKGROUND_COLOR);
		getContentPane().add(paperStockProperties, BorderLayout.CENTER);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		setModal(true);
		setResizable(false);
		setTitle(res.getString("Paper_Stock_Properties_Title"));
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// The window gets the content's preferred size plus the layout's 20-pixel vertical gap as
		// extra height.
		Dimension size = getContentPane().getPreferredSize();
		size.height += flowLayout.getVgap();
		setSize(size);
		// Centers on the parent: a parent at x=100 with width 800 and a dialog 400 wide gives x =
		// 100 + 400 - 200 = 300.
		Rectangle parentBounds = parent.getBounds();
		setLocation((parentBounds.x + (parentBounds.width / 2))
				- (size.width / 2), (parentBounds.y + (parentBounds.height / 2))
				- (size.height / 2));
	}
	
	private void setTestabilityIDs(){
		this.setName(PaperStockIDsDefs.paperStockPropertiesDialog.getID());
		bRoundButton[0].setName(PaperStockIDsDefs.paperStockPropertiesButtonClose.getID());
	}
}
