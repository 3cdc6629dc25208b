/*
 * Shows a modal, fixed-size dialog that hosts one AdvancedGuiFeature panel above a Save/Cancel
 * strip. Each constructor builds the layout in jbInit and passes the caller's advancedValues
 * Hashtable and JobData to the feature's init. It then places the feature in the body and centers
 * the dialog on its parent. Save has the feature write its values back into that same Hashtable
 * before disposing, while Cancel and closing the window dispose without writing, so the caller
 * reads the results from its own table once the modal call returns.
 */
package com.obnetia.spire.jobprogrammingapp.feature.advanced;

import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.javabase.guiutils.IGuiGuidelines;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.HeadlessException;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class AdvancedDialog extends JDialog {
	private JPanel jContentPane = new JPanel();
	private JPanel jBodyPanel = new JPanel();
	private JPanel jFeaturePanel = new JPanel();
	private JPanel jBottomPanel = new JPanel();
	private SHorizontalSeparator horizontalSeparator1 = new SHorizontalSeparator();
	private JPanel jButtonPanel = new JPanel();
	private BRoundButton cancelButton = new BRoundButton();
	private BRoundButton saveButton = new BRoundButton();
	/**
	 * These sizes are per dialog and not final, so the feature-sized constructor changes them
	 * only for its own dialog.
	 */
	private int ADVANCED_DIALOG_H = 302;
	private int ADVANCED_DIALOG_W = 340;
	
	private static final int BODY_MARGIN = 12;
	
	/**
	 * Static, so every AdvancedDialog shares it: each init overwrites it with the latest bundle,
	 * and jbInit reads the title and button texts from it.
	 */
	protected static ResourceBundle m_resourceBundle = null;

	protected AdvancedGuiFeature m_feature = null;
	protected JobData m_jobData = null;
	/**
	 * The caller's own table, also handed to the feature's init, so writes made on Save are
	 * visible to the caller.
	 */
	protected Hashtable m_advancedValues = null;

	public AdvancedDialog(JFrame parent, JobData jobData, Hashtable advancedValues, ResourceBundle resourceBundle) throws HeadlessException {
		super(parent, true);
		init(jobData, advancedValues, resourceBundle);
		// set the dialog location
		if(parent != null)
		{	Point p = parent.getLocation();
			Dimension d = parent.getSize();
			Dimension s = this.getSize();
			// Centers the dialog over the parent: a 500x500 parent at (0,0) and a 340x302 dialog
			// give an offset of (80,99). The size is already known because jbInit called setSize
			// inside init. A dialog larger than its parent gets a negative offset, and without a
			// parent it goes to (100,100).
			p.translate((d.width - s.width)/2,(d.height - s.height)/2);
			this.setLocation(p);
		}
		else this.setLocation(100,100);
	}

	public AdvancedDialog(JDialog parent, JobData jobData, Hashtable advancedValues, ResourceBundle resourceBundle) throws HeadlessException {
		super(parent, true);
		init(jobData, advancedValues, resourceBundle);
		// set the dialog location
		if(parent != null)
		{	Point p = parent.getLocation();
			Dimension d = parent.getSize();
			Dimension s = this.getSize();
			// Same centering as the JFrame constructor.
			p.translate((d.width - s.width)/2,(d.height - s.height)/2);
			this.setLocation(p);
		}
		else this.setLocation(100,100);
	}

	// constructor overload: the dialog is sized by the given feature
	public AdvancedDialog(JDialog parent, JobData jobData, Hashtable advancedValues, ResourceBundle resourceBundle, AdvancedGuiFeature advGuiFeature) throws HeadlessException {
		super(parent, true);
		// Must run before init, because jbInit sizes every panel from ADVANCED_DIALOG_W and
		// ADVANCED_DIALOG_H; advGuiFeature is dereferenced, so it may not be null. A feature
		// preferring 288x153 gives a 288x195 dialog. A null preferred size keeps 340x302.
		Dimension advDimension = advGuiFeature.getPreferredSize();
		if (advDimension != null) {
			ADVANCED_DIALOG_W = advDimension.width;
			// add room for the bottom button panel
			ADVANCED_DIALOG_H=advDimension.height+42;
		}
		init(jobData, advancedValues, resourceBundle,advGuiFeature);
		// set the dialog location
		if(parent != null)
		{	Point p = parent.getLocation();
			Dimension d = parent.getSize();
			Dimension s = this.getSize();
			p.translate((d.width - s.width)/2,(d.height - s.height)/2);
			this.setLocation(p);
		}
		else this.setLocation(100,100);
	}

	// initialization with the given advanced feature
	private void init(JobData jobData, Hashtable advancedValues, ResourceBundle resourceBundle,AdvancedGuiFeature advGuiFeature) {
		// The fields must be set before jbInit, which reads m_resourceBundle for every text.
		m_jobData = jobData;
		m_advancedValues = advancedValues;
		m_resourceBundle = resourceBundle;

		// A layout failure is only printed; construction continues, and the feature is still
		// initialized and added.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// new feature initialization.
		advGuiFeature.init(jobData, advancedValues);
		addFeature(advGuiFeature);
	}
	private void init(JobData jobData, Hashtable advancedValues, ResourceBundle resourceBundle) {
		m_jobData = jobData;
		m_advancedValues = advancedValues;
		m_resourceBundle = resourceBundle;

		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Without an explicit feature the dialog hosts an ImagePositionAD, named with the
		// featureAdvancedDialog ID before its init.
		AdvancedGuiFeature feature = new ImagePositionAD();
		//Set the Gui testability name
		feature.setName(JobProgrammingIDsDefs.featureAdvancedDialog.getID());
		feature.init(jobData, advancedValues);
		addFeature(feature);
	}
	private void addFeature(AdvancedGuiFeature feature) {
		m_feature = feature;
		// The feature fills the center of jFeaturePanel, which sits in jBodyPanel's left-aligned
		// FlowLayout with 12-pixel gaps.
		jFeaturePanel.add(m_feature, BorderLayout.CENTER);
	}

	private void storeData() {
		// Reached only from Save. The feature decides which keys it writes, and the base
		// AdvancedGuiFeature.storeValues sets AdvancedValuesChanged to true.
		m_feature.storeValues();
	}

	private void jbInit() throws Exception {
		// bodyWidth holds the body panel's preferred height: the dialog height minus the 42-pixel
		// bottom panel, 302 - 42 = 260 with the defaults.
		int bodyWidth = ADVANCED_DIALOG_H - 42;
		this.setTitle(m_resourceBundle.getString("Advanced_Exceptions_Parameters"));
		this.getContentPane().setLayout(new BorderLayout());
		this.setContentPane(jContentPane);
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				window_closing(e);
			}
		});
		// Equal minimum, maximum and preferred sizes plus disabled resizing keep the dialog at
		// exactly ADVANCED_DIALOG_W by ADVANCED_DIALOG_H.
		this.setSize(ADVANCED_DIALOG_W, ADVANCED_DIALOG_H);
		this.setResizable(false);
		jContentPane.setSize(ADVANCED_DIALOG_W, ADVANCED_DIALOG_H);
		jContentPane.setMinimumSize(new Dimension(ADVANCED_DIALOG_W, ADVANCED_DIALOG_H));
		jContentPane.setMaximumSize(new Dimension(ADVANCED_DIALOG_W, ADVANCED_DIALOG_H));
		jContentPane.setPreferredSize(new Dimension(ADVANCED_DIALOG_W, ADVANCED_DIALOG_H));
		jContentPane.setLayout(new BorderLayout());
		jContentPane.setOpaque(true);
		jContentPane.setBackground(IGuiGuidelines.BODY_BACKGROUND_COLOR);

		jBodyPanel.setLayout(new FlowLayout(FlowLayout.LEFT, BODY_MARGIN, BODY_MARGIN));
		jBodyPanel.setBackground(IGuiGuidelines.BODY_BACKGROUND_COLOR);
		jBodyPanel.setPreferredSize(new Dimension(ADVANCED_DIALOG_W, bodyWidth));

		jBottomPanel.setLayout(new BorderLayout());
		jBottomPanel.setBackground(IGuiGuidelines.APPLY_SECTION_BACKGROUND_COLOR);
		jBottomPanel.setPreferredSize(new Dimension(ADVANCED_DIALOG_W, 42));

		jFeaturePanel.setLayout(new BorderLayout());
		jFeaturePanel.setBackground(IGuiGuidelines.BODY_BACKGROUND_COLOR);

		horizontalSeparator1.setMaximumSize(new Dimension(ADVANCED_DIALOG_W, 2));
		horizontalSeparator1.setBottomColor(IGuiGuidelines.SEPARATOR_BOTTOM_COLOR);
		horizontalSeparator1.setTopColor(IGuiGuidelines.SEPARATOR_TOP_COLOR);

		jButtonPanel.setSize(ADVANCED_DIALOG_W, 40);
		jButtonPanel.setBackground(IGuiGuidelines.APPLY_SECTION_BACKGROUND_COLOR);
		// With a null layout, the buttons are placed only by their setBounds calls.
		jButtonPanel.setLayout(null);


		// 85-pixel buttons right-aligned with a 12-pixel margin and an 8-pixel gap: at width 340,
		// Cancel starts at x=243 and Save at 243 - 93 = 150, both at y=10.
		int cancel_x = ADVANCED_DIALOG_W - BODY_MARGIN - 85;
		int ok_x = cancel_x - 85 - 8;
		saveButton.setText(m_resourceBundle.getString("Save"));
		saveButton.setBounds(new Rectangle(ok_x, 10, 85, 20));
		saveButton.addActionListener(new ActionListener(){ 
			public void actionPerformed(ActionEvent e) 
			{ saveButton_actionPerformed(e); 
			}
		});
		cancelButton.setText(m_resourceBundle.getString("Cancel"));
		cancelButton.setBounds(new Rectangle(cancel_x, 10, 85, 20));
		cancelButton.addActionListener(new ActionListener(){ 
			public void actionPerformed(ActionEvent e) 
			{ cancelButton_actionPerformed(e); 
			}
		});
		jContentPane.add(jBodyPanel, BorderLayout.CENTER);
		jContentPane.add(jBottomPanel, BorderLayout.SOUTH);
		jBodyPanel.add(jFeaturePanel);
		jBottomPanel.add(horizontalSeparator1, BorderLayout.NORTH);
		jBottomPanel.add(jButtonPanel, BorderLayout.CENTER);
		jButtonPanel.add(saveButton);
		jButtonPanel.add(cancelButton);
		
		//Set the Gui testability names
		setGuiTestablityNames();
	}//jbInit
	
	 protected  void setGuiTestablityNames()
	{
		cancelButton.setName(JobProgrammingIDsDefs.cancelButtonAdvancedDialog.getID());
		saveButton.setName(JobProgrammingIDsDefs.saveButtonAdvancedDialog.getID());
		m_feature.setName(JobProgrammingIDsDefs.m_featureAdvancedDialog.getID());
		 
	} 
	

	void window_closing(WindowEvent e) {
		// Closing the window discards edits just like Cancel.
		dispose();
	}

	// Save button pressed
	void saveButton_actionPerformed(ActionEvent e) {
		// storeData must precede dispose so the feature's widgets are read before the modal call
		// returns to the caller.
		storeData();
		dispose();
	}

	void cancelButton_actionPerformed(ActionEvent e) {
		dispose();
	}

	/**
	 * Demo that shows the default dialog in a 500x500 frame with a null JobData and a prefilled
	 * table; show() blocks until the modal dialog is disposed, and only then are the table's keys
	 * walked.
	 */
	public static void main(String[] args) {
		Locale locale = Locale.getDefault();
		ResourceBundle resourceBundle = ResourceBundle.getBundle("com.obnetia.spire.jobprogrammingapp.feature.lang.JTParamsFeatureRes", locale);

		try {
			SUI.setUI();
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

		} catch (Exception e) {
			e.printStackTrace();
		}

		JFrame jFrame = new JFrame();
		jFrame.setSize(new Dimension(500,500));
		Hashtable data =new Hashtable();
		data.put("ImagePosSameSides", new Boolean(true)); 
		data.put("ImageShiftX1", new Float ("0.3"));
		data.put("ImageShiftX2", new Float ("0.3"));
		data.put("ImageShiftY1", new Float ("-0.5"));
		data.put("ImageShiftY2", new Float ("-0.5"));

		AdvancedDialog dialog = new AdvancedDialog(jFrame, null, data, resourceBundle);
		dialog.show();
		Enumeration enumeration=data.keys();
		try{
			while (enumeration.hasMoreElements())
			{
				String key=(String)enumeration.nextElement();
				Object value=data.get(key);
			}
		}
		catch(Exception e){}


	}
}//class
