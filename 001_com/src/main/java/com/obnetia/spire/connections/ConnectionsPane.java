/*
 * The Swing body of the Connections dialog: an STable over the owner's shared stModel, padded by
 * empty panels, above a button strip holding Close. Close delegates to
 * owner.close_actionPerformed. This pane never edits rows itself; the table follows the model
 * changes made by Connections' UpdateTable. main opens the dialog standalone after applying the UI
 * setup.
 */
package com.obnetia.spire.connections;

import com.obnetia.brisque.common.ui.BComponents;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.guiutils.IGuiGuidelines;
import com.obnetia.spire.javabase.guiutils.stable.STable;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTable;

public class ConnectionsPane extends JPanel {
	protected static ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.connections.lang.ConnectionsRes");

	/**
	 * Must be non-null with stModel already built, because jbInit reads owner.stModel.
	 */
	Connections owner = null;

	//Table
	STable sTable1 = null;

	//Buttons
	BRoundButton closeButton = null;

	public ConnectionsPane(Connections owner) {
		this.owner = owner;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		//main data panel
		sTable1 = new STable(owner.stModel);
		sTable1.getTable().setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);

		// These four empty, transparent panels surround the table so the body background shows as
		// a margin around it.
		JPanel northPanel = new JPanel();
		JPanel southPanel = new JPanel();
		JPanel eastPanel = new JPanel();
		JPanel westPanel = new JPanel();
		northPanel.setOpaque(false);
		southPanel.setOpaque(false);
		eastPanel.setOpaque(false);
		westPanel.setOpaque(false);

		JPanel connectionsPanel = new JPanel(new BorderLayout());
		connectionsPanel.setOpaque(true);
		connectionsPanel.setBackground(IGuiGuidelines.BODY_BACKGROUND_COLOR);

		connectionsPanel.add(northPanel, BorderLayout.NORTH);
		connectionsPanel.add(southPanel, BorderLayout.SOUTH);
		connectionsPanel.add(eastPanel, BorderLayout.EAST);
		connectionsPanel.add(westPanel, BorderLayout.WEST);
		connectionsPanel.add(sTable1, BorderLayout.CENTER);

        //Initialize the Buttons
        closeButton = new BRoundButton(res.getString("Close"));
        closeButton.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Same cleanup path as closing the window.
                    owner.close_actionPerformed();
                }
            }
        );

        // Now create the ButtonPanel
        JButton[] buttons = {closeButton};
        JPanel buttonPanel = new JPanel(new BorderLayout());
        buttonPanel = BComponents.createButtonPanel(buttons);
        buttonPanel .setOpaque(true);
        buttonPanel .setBackground(IGuiGuidelines.APPLY_SECTION_BACKGROUND_COLOR);

        setLayout(new BorderLayout());

        add(connectionsPanel, BorderLayout.CENTER);
        add(buttonPanel, BorderLayout.SOUTH);
    }

    private void setTestabilityIDs() {
        closeButton.setName(ConnectionsIDsDefs.connectionsButtonClose.getID());
	}

    /**
     * A failure in SUI.setUI is only printed. The dialog then opens with a new JFrame as its
     * parent, and since the dialog is modal, show() blocks until it is closed.
     */
    public static void main(String args[]) {
        try {
            com.obnetia.spire.common.ui.SUI.setUI();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Connections ahold = new Connections(new JFrame());
        ahold.show();
    }
}
