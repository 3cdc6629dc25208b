/*
 * Builds a fixed-position panel of print controls: size, media type, print method, layout and tray
 * combo boxes, a height/width entry row with a unit label, and a rotate checkbox. The constructor
 * reads the millimetre preference, then jbInit builds the size row and adds every component, and
 * initGui sets texts and bounds. Every feature override returns an empty string, an empty list or
 * does nothing, the report is empty and the size handler is empty. The panel therefore shows the
 * controls but passes no values to or from the job model.
 */
package com.obnetia.spire.jobprogrammingapp.dex.feature.c2d;

import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.feature.SpireGuiFeature;
import com.obnetia.spire.spireutils.docmanager.Preferences;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

//
// This class is used on the C2D printer to present the following
// printer specific printer features:
// - Size
// - Media type
// - Print Method
// - Layout
// - Tray
// - Rotate 180
//
public class PrintSettings extends SpireGuiFeature
{
	//
	// Constant Fields
	//
	protected static final int W = 200;

	//
	// Gui Components
	//
	protected SLabel sizeLabel = new SLabel();
	protected SComboBox sizeComboBox = new SComboBox();
	protected SLabel hLabel = new SLabel();
	protected STextField hTextField = new STextField();
	protected SLabel wLabel = new SLabel();
	protected STextField wTextField = new STextField();
	protected SLabel unitsLabel = new SLabel();
	protected JPanel sizePanel;
	protected boolean isMM;
	protected SLabel mediaTypeLabel = new SLabel();
	protected SComboBox mediaTypeComboBox = new SComboBox();
	protected SLabel printMethodLabel = new SLabel();
	protected SComboBox printMethodComboBox = new SComboBox();
	protected SLabel pageLayoutLabel = new SLabel();
	protected SComboBox pageLayoutComboBox = new SComboBox();
	protected SLabel trayLabel = new SLabel();
	protected SComboBox trayComboBox = new SComboBox();
	protected SCheckBox rotateCheckBox = new SCheckBox();

	//
	// Constructor
	//
	public PrintSettings()
	{
		try
		{
			setLayout(null);

			// Read before jbInit because createWHPanel uses it for the unit label; read later, the
			// label would be built from the default false and show inches.
			isMM = Preferences.getInstance().getIsMMUnits();

			jbInit();
			initGui();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	//
	// Methods
	//

	public JPanel createWHPanel()
	{
		// Each field gets its own filter instance, because one Swing document shared by both
		// fields would show the same text in both; both use identical settings.
		BTextFieldFilter filterH = new BTextFieldFilter('3', 0.0, Float.MAX_VALUE, 2);
		BTextFieldFilter filterW = new BTextFieldFilter('3', 0.0, Float.MAX_VALUE, 2);

		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		panel.setOpaque(false);

		hLabel.setText(getDisplayString("H"));
		panel.add(hLabel);
		panel.add(Box.createHorizontalStrut(2));
		// One Dimension is used as preferred, minimum and maximum size for both fields, fixing
		// each at 60 by 20 so BoxLayout does not stretch them across the row.
		Dimension dimension = new Dimension(60, 20);
		hTextField.setPreferredSize(dimension);
		hTextField.setMaximumSize(dimension);
		hTextField.setMinimumSize(dimension);
		hTextField.setDocument(filterH);
		panel.add(hTextField);
		panel.add(Box.createHorizontalStrut(4));

		wLabel.setText(getDisplayString("W"));
		panel.add(wLabel);
		panel.add(Box.createHorizontalStrut(2));
		wTextField.setPreferredSize(dimension);
		wTextField.setMaximumSize(dimension);
		wTextField.setMinimumSize(dimension);
		wTextField.setDocument(filterW);
		panel.add(wTextField);
		panel.add(Box.createHorizontalStrut(4));

		// The unit text is chosen once at construction, so a later change to the preference does
		// not relabel an existing panel.
		unitsLabel.setText(getDisplayString(isMM ? "mm" : "in"));
		panel.add(unitsLabel);

		return panel;
	}

	/**
	 * Each label sits 20 pixels above its control, and sections start 30 pixels after the previous
	 * control. Size is at 0 and 20, the height/width row at 50, media type at 80 and 100, and so
	 * on down to the checkbox at 280.
	 */
	private void initGui()
	{
		// size
		sizeLabel.setText(getDisplayString("Size_"));
		sizeLabel.setLocation(0, 0);
		sizeLabel.setSize(W, 20);

		sizeComboBox.setLocation(0, 20);
		sizeComboBox.setSize(W, 20);

		// sizePanel is only non-null because jbInit created it first; calling initGui before
		// jbInit would throw a NullPointerException here.
		sizePanel.setLocation(0, 50);
		sizePanel.setSize(W, 20);

		// media type
		mediaTypeLabel.setText(getDisplayString("Media_type_"));
		mediaTypeLabel.setLocation(0, 80);
		mediaTypeLabel.setSize(W, 20);

		mediaTypeComboBox.setLocation(0, 100);
		mediaTypeComboBox.setSize(W, 20);

		// print method
		printMethodLabel.setText(getDisplayString("Print_Method_"));
		printMethodLabel.setLocation(0, 130);
		printMethodLabel.setSize(W, 20);

		printMethodComboBox.setLocation(0, 150);
		printMethodComboBox.setSize(W, 20);

		// layout
		pageLayoutLabel.setText(getDisplayString("Layout_"));
		pageLayoutLabel.setLocation(0, 180);
		pageLayoutLabel.setSize(W, 20);

		pageLayoutComboBox.setLocation(0, 200);
		pageLayoutComboBox.setSize(W, 20);

		// tray
		trayLabel.setText(getDisplayString("Tray_"));
		trayLabel.setLocation(0, 230);
		trayLabel.setSize(W, 20);

		trayComboBox.setLocation(0, 250);
		trayComboBox.setSize(W, 20);

		// rotate 180
		rotateCheckBox.setText(getDisplayString("Rotate_180"));
		rotateCheckBox.setLocation(0, 280);
		rotateCheckBox.setSize(W, 20);
	}

	//
	// Overrides
	//
	@Override
	public void init(JTModel model)
	{
	}

	@Override
	public Vector getFeatureKeyNames()
	{
		// No descriptor keys are declared, so this feature owns no editable values.
		Vector resVector = new Vector();
		// this method must return the descriptor keys
		// which are editable through this feature
		return resVector;
	}

	public static Vector getReportData(JTModel model, JobData data)
	{
		return new Vector();
	}

	@Override
	public String getTitle()
	{
		// this version does not return a title
		return "";
	}

	@Override
	public String setView(JobData data)
	{
		// this version does not set the view
		return "";
	}

	@Override
	public String updateView(Hashtable currentValues)
	{
		// this version does not update the view

		return "";    // must return a string
	}

	@Override
	public String getValue(JobData data)
	{
		// this version does not return a value
		return "";    // must return a string
	}

	@Override
	public void clearView()
	{
	}

	//
	// Event Handlers
	//
	private void sizeComboBox_actionPerformed()
	{
	}

	private void jbInit() throws Exception
	{
		// The listener forwards to sizeComboBox_actionPerformed, whose body is empty, so picking a
		// size currently changes nothing.
		sizeComboBox.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				sizeComboBox_actionPerformed();
			}
		});

		// The panel must exist before it is added below and before initGui sets its bounds.
		sizePanel = createWHPanel();

		// add is called without constraints because the layout is null; bounds come from initGui.
		add(sizeLabel);
		add(sizeComboBox);
		add(sizePanel);

		add(mediaTypeLabel);
		add(mediaTypeComboBox);

		add(printMethodLabel);
		add(printMethodComboBox);

		add(pageLayoutLabel);
		add(pageLayoutComboBox);

		add(trayLabel);
		add(trayComboBox);

		add(rotateCheckBox);
	}
}
