/*
 * Builds and runs the gradation tool window. jbInit creates the RTP files model, the gradation
 * card and a preview panel over that model, and registers the card and its table panel with the
 * MediatorImpl singleton. It places the card and the preview side by side inside padded margins,
 * above a separator and a right-aligned button strip. The window's close box and the OK, Cancel
 * and Close buttons all end in onClosing: OK and Cancel first set ret_value, and OK also records
 * the card's assigned table name. Messages and confirmations go through SOptionPane, and a modal,
 * undecorated PlaneMessage shows a short text centred on the tool.
 */
package com.obnetia.spire.colortoolapp;

import com.obnetia.spire.colortoolapp.baseui.IPlaneMessageBox;
import com.obnetia.spire.colortoolapp.ui.PreviewPanel;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.colortoolapp.util.ColorToolsUtils;
import com.obnetia.spire.colortoolapp.util.CommonDefs;
import com.obnetia.spire.colortoolapp.util.RTPFilesModel;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.jobprevieweditor.IExternalMediator;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The gradation tool: the gradation card (tables, curves and their controls) beside the preview
 * of a job. From the workspace it only closes; from a job ticket OK assigns the selected table.
 */
public class SpireColorToolDialog extends ColorToolDialogAbstract {
	/**
	 * Every visible string in the dialog comes from this shared bundle, so a key missing from it
	 * makes getString throw a MissingResourceException while jbInit runs.
	 */
	static ResourceBundle res = ColorToolsUtils.m_resourceBundle;

	public SpireColorToolDialog(JFrame parent) {
		super(parent);
	}

	public SpireColorToolDialog(JDialog parent) {
		super(parent);
	}

	/**
	 * Returns the process-wide singleton, the same one jbInit registers the card and its table
	 * panel with.
	 */
	public IExternalMediator getMediator() {
		return MediatorImpl.getInstance();
	}

	/**
	 * The 960 by 640 size goes into the M_WIDTH and M_HEIGHT fields rather than into a setSize
	 * call.
	 */
	protected void jbInit() throws Exception {
		M_WIDTH = 960;
		M_HEIGHT = 640;
		setTitle(res.getString("Gradation_Tool"));
		// With DO_NOTHING_ON_CLOSE the close box does not just hide the window; it goes through
		// the listener below, which marks the result CANCEL and then calls onClosing, as the
		// Cancel button does.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				ret_value = CANCEL;
				onClosing();
			}
		});

		// The model must exist before the PreviewPanel is built, because it is passed to the
		// preview's constructor.
		model = new RTPFilesModel();
		GradiationCard card = new GradiationCard();
		// the card's separators ask for 13000 pixels ("as wide as there is"): the card gets the
		// width of its controls (370) and its vertical line
		card.setPreferredSize(new Dimension(390, 560));
		grd_card = card;
		// Both registrations need the card to be built first, since the second one asks the card
		// for its table panel.
		MediatorImpl.getInstance().register(card);
		MediatorImpl.getInstance().register(card.getGradiationTablePanel());
		PreviewPanel preview = new PreviewPanel(this, model);
		preview_panel = preview;
		preview.setExternalMediator(mediator);
		plane_msg = new PlaneMessage();

		ok = new SButton();
		ok.setText(res.getString("OK"));
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The table name is read from the card when OK is pressed, before ret_value is set
				// and onClosing runs.
				assignedTable = grd_card.getAssignedGRDTableName();
				ret_value = OK;
				onClosing();
			}
		});
		cancel = new SButton();
		cancel.setText(res.getString("Cancel"));
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ret_value = CANCEL;
				onClosing();
			}
		});
		close = new SButton();
		close.setText(res.getString("Close"));
		close.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Unlike OK and Cancel, Close leaves ret_value as it was.
				onClosing();
			}
		});

		// In a BorderLayout only the 10 counts when the pads are placed: a WEST or EAST pad gets
		// its preferred width and a NORTH pad its preferred height, and its other side is
		// stretched to fill.
		pad_left = pad(10, 13000);
		pad_right = pad(10, 13000);
		pad_up = pad(13000, 10);
		pad_down = pad(13000, 10);

		// The horizontal gap of 10 keeps the card and the preview 10 pixels apart.
		double_panel = new JPanel(new BorderLayout(10, 0));
		double_panel.setBackground(CommonDefs.BASE_BACKGROUND);
		double_panel.add(card, BorderLayout.WEST);
		double_panel.add(preview, BorderLayout.CENTER);

		m_panel_center = new JPanel(new BorderLayout());
		m_panel_center.setBackground(CommonDefs.BASE_BACKGROUND);
		m_panel_center.add(pad_left, BorderLayout.WEST);
		m_panel_center.add(pad_right, BorderLayout.EAST);
		m_panel_center.add(pad_up, BorderLayout.NORTH);
		m_panel_center.add(double_panel, BorderLayout.CENTER);

		// Components in this strip are right-aligned, 15 pixels apart horizontally and 8 pixels
		// from its edges vertically.
		m_panel_down = new JPanel(new FlowLayout(FlowLayout.RIGHT, 15, 8));
		m_panel_down.setBackground(CommonDefs.ADD_BACKGROUND);
		JPanel south = new JPanel(new BorderLayout());
		south.add(new SHorizontalSeparator(), BorderLayout.NORTH);
		south.add(m_panel_down, BorderLayout.CENTER);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().setBackground(CommonDefs.BASE_BACKGROUND);
		getContentPane().add(m_panel_center, BorderLayout.CENTER);
		getContentPane().add(south, BorderLayout.SOUTH);
	}

	/**
	 * The pad overrides getPreferredSize instead of calling setPreferredSize, so it always reports
	 * the width and height it was given.
	 */
	private JPanel pad(final int width, final int height) {
		JPanel pad = new JPanel() {
			public Dimension getPreferredSize() {
				return new Dimension(width, height);
			}
		};
		pad.setBackground(CommonDefs.BASE_BACKGROUND);
		return pad;
	}

	/**
	 * This needs jbInit to have run first: before that, ok, close and cancel are null and the
	 * first setName throws a NullPointerException.
	 */
	protected void setTestabilityIds() {
		ok.setName(ColorToolIDsDefs.okBtn.getID());
		close.setName(ColorToolIDsDefs.closeBtn.getID());
		cancel.setName(ColorToolIDsDefs.cancelBtn.getID());
	}

	public void showMessage(String message, String titleBar, int messageType) {
		SOptionPane.showMessageDialog(this, message, titleBar, messageType);
	}

	/**
	 * Returns whatever option SOptionPane reports for the dialog, shown with the tool as its
	 * parent.
	 */
	public int showConfirmDialog(String message, String titleBar, int optionType, int messageType) {
		return SOptionPane.showConfirmDialog(this, message, titleBar, optionType, messageType);
	}

	/**
	 * Modal "please wait" box over the tool; shown on the event thread by showWaitMessage and
	 * hidden by hideWaitMessage.
	 */
	private class PlaneMessage extends JDialog implements IPlaneMessageBox {
		private JLabel label = new JLabel("", SwingConstants.CENTER);

		PlaneMessage() {
			// The box is modal and owned by the tool, so the setVisible(true) in showMessage
			// blocks its caller until the box is hidden.
			super(SpireColorToolDialog.this, true);
			// With no decoration the box has no title bar or close box, and DO_NOTHING_ON_CLOSE
			// ignores any close request, so only code can hide it.
			setUndecorated(true);
			setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
			label.setFont(new Font("Dialog", Font.BOLD, 11));
			getContentPane().setBackground(CommonDefs.ADD_BACKGROUND);
			getContentPane().add(label);
		}

		public void showMessage(String message) {
			label.setText(message);
			// The size is set before setLocationRelativeTo so that the centring uses the 300 by 80
			// box.
			setSize(300, 80);
			setLocationRelativeTo(SpireColorToolDialog.this);
			setVisible(true);
		}
	}
}
