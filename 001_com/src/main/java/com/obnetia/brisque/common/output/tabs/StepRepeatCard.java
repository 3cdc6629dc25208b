/*
 * Builds a fixed-layout Swing tab for step-and-repeat output settings: repeat counts in X and Y,
 * an element gap or displacement offset, mark and label placement, and a "maximize media usage"
 * group with multi-separation, layout gap and arrange direction. The constructor calls jbInit,
 * which places every control by absolute bounds and registers the gap fields and two combo boxes
 * with the ResourceManager. update then copies each control to or from an attribute holder under
 * the string keys declared below, in the direction chosen by dataToUI. The maximize-media checkbox
 * decides whether its dependent controls are enabled, and the gap combo swaps the icon beside the
 * gap fields.
 */
package com.obnetia.brisque.common.output.tabs;

import com.obnetia.brisque.common.output.AbstractOutputDlg;
import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BDimension;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.EventObject;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class StepRepeatCard extends AbstractOutputTab {
	private static final ImageIcon II_DISPLACEMENT = BAAUtils.loadImageIcon("images/output/displacement_offset.gif");
	private static final ImageIcon II_GAP = BAAUtils.loadImageIcon("images/output/gap.gif");

	/**
	 * Attribute keys passed to UpdateUtil.update; each key is paired with exactly one control, and
	 * the gap and layout-gap keys are also the names the fields are registered under in jbInit.
	 */
	public static final String STEPREPEAT_NoOF_STEP_X = "stepRepeat*noOfStepX";
	public static final String STEPREPEAT_NoOF_STEP_Y = "stepRepeat*noOfStepY";

	public static final String STEPREPEAT_ELEMENT_GAP = "stepRepeat*elementGap";
	public static final String STEPREPEAT_ELEMENT_GAP_X = "stepRepeat*elementGapX";
	public static final String STEPREPEAT_ELEMENT_GAP_Y = "stepRepeat*elementGapY";
	public static final String STEPREPEAT_MARKS_PLACE = "stepRepeat*marksPlaceMent";

	public static final String STEPREPEAT_MAX_MEDIA_US = "stepRepeat*maxMediaUsage";
	public static final String STEPREPEAT_MULTI_SEP = "stepRepeat*multiSep";
	public static final String STEPREPEAT_LAYOUT_GAP_X = "stepRepeat*layoutGapX";
	public static final String STEPREPEAT_LAYOUT_GAP_Y = "stepRepeat*layoutGapY";

	public static final String STEPREPEAT_DIRECATION = "stepRepeat*direction";

	/**
	 * These texts are the element-gap combo items, and elementGapCOB_itemStateChanged compares the
	 * selected item against DISPLACEMENT_OFFSET, so the item text and this constant must stay
	 * identical.
	 */
	public static final String GAP_SIZE = "Gap Size";
	public static final String DISPLACEMENT_OFFSET = "Displacement Offset";

	BLabel numStepLab = new BLabel();

	BLabel layoutGapLab = new BLabel();

	BLabel noOfX = new BLabel();
	BLabel noOfY = new BLabel();
	BTextField noOfStepxTF = new BTextField();
	BTextField noOfStepyTF = new BTextField();
	BComboBox alignmentCOB = new BComboBox();
	BCheckBox maxMediaCB = new BCheckBox();
	BCheckBox SteMultiSepCB = new BCheckBox();
	BComboBox elementGapCOB = new BComboBox(new String[] { GAP_SIZE, DISPLACEMENT_OFFSET });
	BLabel markLabPlacLB = new BLabel();
	BComboBox markPlaceCOB = new BComboBox();
	BComboBox steDirecationCOB = new BComboBox();
	BLabel steDirecationLB = new BLabel();

	JLabel steGapIcon = new JLabel();

	BDimension noOfStepBD = new BDimension();
	BDimension gapSizeBD = new BDimension();
	BDimension layoutGapBD = new BDimension();

	boolean isStepMoreOpt;
	boolean isAutoMoreOpt;

	boolean isScreen2Go;

	/**
	 * Receives the same listeners that are registered with the superclass, through the add and
	 * remove overrides at the end of the class.
	 */
	private transient PropertyChangeSupport propertyChangeListeners = new PropertyChangeSupport(this);

	private boolean positiveOn;

	ResourceManager resourceMng;

	public StepRepeatCard(ResourceManager resourceMng) {
		try {
			// resourceMng is assigned before jbInit because jbInit calls resourceMng.init on
			// several controls.
			this.resourceMng = resourceMng;
			isScreen2Go = false;
			jbInit();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		// A null layout means every component below is placed only by its setBounds rectangle,
		// inside a panel pinned to 487 by 300.
		this.setLayout(null);
		this.setBounds(new Rectangle(0, 0, 487, 300));
		this.setBackground(OutputDefinitions.DLGCOLOR);
		this.setMaximumSize(new Dimension(487, 300));
		this.setMinimumSize(new Dimension(487, 300));
		//set dimension unit
		int dlg_unit = AbstractOutputDlg.GetDimensionUnits();
		resourceMng.init(STEPREPEAT_LAYOUT_GAP_X, layoutGapBD.getWidthField());
		resourceMng.init(STEPREPEAT_LAYOUT_GAP_Y, layoutGapBD.getHeightField());
		layoutGapBD.setUnit(dlg_unit);
		resourceMng.init(STEPREPEAT_ELEMENT_GAP_X, gapSizeBD.getWidthField());
		resourceMng.init(STEPREPEAT_ELEMENT_GAP_Y, gapSizeBD.getHeightField());
		gapSizeBD.setUnit(dlg_unit);

		gapSizeBD.setBounds(new Rectangle(172, 39, 133, 18));

		numStepLab.setText("No. of Repeats:");
		numStepLab.setBounds(new Rectangle(32, 13, 85, 14));

		layoutGapLab.setText("Layout Gap:");
		layoutGapLab.setBounds(new Rectangle(48, 150, 61, 16));

		noOfX.setIcon(OutputDefinitions.II_HORIZONTAL);
		noOfX.setBounds(new Rectangle(172, 15, 13, 16));
		noOfY.setIcon(OutputDefinitions.II_VERTICAL);
		noOfY.setBounds(new Rectangle(240, 15, 16, 17));
		noOfStepxTF.setBounds(new Rectangle(186, 15, 52, 17));

		// Focus loss and Enter both go to noOfStepTF_listener, so leaving the field either way
		// refills a blank count.
		noOfStepxTF.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(FocusEvent e) {
				noOfStepTF_listener(e);
			}
		});

		noOfStepxTF.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				noOfStepTF_listener(e);
			}
		});
		noOfStepxTF.setDocument(new BTextFieldFilter('1', 1L, 999L));
		noOfStepyTF.setBounds(new Rectangle(255, 15, 52, 17));

		noOfStepyTF.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(FocusEvent e) {
				noOfStepTF_listener(e);
			}
		});
		noOfStepyTF.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				noOfStepTF_listener(e);
			}
		});

		// The Y count uses the same filter settings as the X count, so both repeat fields accept
		// the same input.
		noOfStepyTF.setDocument(new BTextFieldFilter('1', 1L, 999L));

		layoutGapBD.setBounds(new Rectangle(123, 149, 150, 17));
		maxMediaCB.setText("Maximize Media Usage");
		maxMediaCB.setBounds(new Rectangle(30, 101, 130, 15));

		// Toggling the checkbox re-runs the enabling logic, so the dependent controls follow the
		// box immediately.
		maxMediaCB.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				maxMediaCB_itemStateChanged();
			}
		});

		SteMultiSepCB.setText("Multi Separation");
		SteMultiSepCB.setBounds(new Rectangle(47, 125, 97, 15));
		elementGapCOB.setBounds(new Rectangle(31, 39, 134, 19));
		elementGapCOB.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				elementGapCOB_itemStateChanged(e);
			}
		});

		markLabPlacLB.setText("Mark & Label Placement:");
		markLabPlacLB.setBounds(new Rectangle(31, 68, 133, 16));
		markPlaceCOB.setBounds(new Rectangle(171, 65, 136, 20));
		steDirecationCOB.setBounds(new Rectangle(149, 174, 109, 18));
		steDirecationLB.setBounds(new Rectangle(48, 175, 92, 16));
		steDirecationLB.setText("Arrange Direction:");

		steGapIcon.setIcon(II_GAP);
		steGapIcon.setBounds(new Rectangle(323, 37, 53, 25));
		add(numStepLab, null);
		add(elementGapCOB, null);
		add(maxMediaCB, null);
		add(markLabPlacLB, null);
		add(markPlaceCOB, null);
		add(noOfStepyTF, null);
		add(noOfY, null);
		add(steDirecationCOB, null);
		add(SteMultiSepCB, null);
		add(layoutGapLab, null);
		add(steDirecationLB, null);
		add(steGapIcon, null);
		add(layoutGapBD, null);
		add(gapSizeBD, null);
		add(noOfX, null);
		add(noOfStepxTF, null);
		// These two combos are registered under "Image." keys, while update reads and writes them
		// under the stepRepeat keys.
		resourceMng.init("Image.marksPlaceMent", markPlaceCOB);
		resourceMng.init("Image.direction", steDirecationCOB);
	}

	/**
	 * With dataToUI true, values flow from iGetSet into the controls; with false, they flow from
	 * the controls back into iGetSet. Each dimension editor is synced as two separate width and
	 * height fields.
	 */
	public void update(IGetSetAttrribute iGetSet, boolean dataToUI) {
		UpdateUtil.update(noOfStepxTF, iGetSet, STEPREPEAT_NoOF_STEP_X, dataToUI);
		UpdateUtil.update(noOfStepyTF, iGetSet, STEPREPEAT_NoOF_STEP_Y, dataToUI);
		UpdateUtil.update(elementGapCOB, iGetSet, STEPREPEAT_ELEMENT_GAP, dataToUI);
		UpdateUtil.update(gapSizeBD.getWidthField(), iGetSet, STEPREPEAT_ELEMENT_GAP_X, dataToUI);
		UpdateUtil.update(gapSizeBD.getHeightField(), iGetSet, STEPREPEAT_ELEMENT_GAP_Y, dataToUI);
		UpdateUtil.update(markPlaceCOB, iGetSet, STEPREPEAT_MARKS_PLACE, dataToUI);
		UpdateUtil.update(maxMediaCB, iGetSet, STEPREPEAT_MAX_MEDIA_US, dataToUI);
		UpdateUtil.update(SteMultiSepCB, iGetSet, STEPREPEAT_MULTI_SEP, dataToUI);
		UpdateUtil.update(layoutGapBD.getWidthField(), iGetSet, STEPREPEAT_LAYOUT_GAP_X, dataToUI);
		UpdateUtil.update(layoutGapBD.getHeightField(), iGetSet, STEPREPEAT_LAYOUT_GAP_Y, dataToUI);
		UpdateUtil.update(steDirecationCOB, iGetSet, STEPREPEAT_DIRECATION, dataToUI);

		// Enabling is recomputed from the checkbox after every sync, so loaded data and enabled
		// state agree.
		setEnableMaximizeMedia();
	}

	/**
	 * When the maximize-media box is cleared, the multi-separation box, the layout gap label and
	 * editor, and the direction label and combo are disabled. The repeat counts, element gap and
	 * mark placement controls are never touched here.
	 */
	public void setEnableMaximizeMedia() {
		boolean isEnable = maxMediaCB.isSelected();
		SteMultiSepCB.setEnabled(isEnable);
		layoutGapLab.setEnabled(isEnable);
		layoutGapBD.setEnabled(isEnable);
		steDirecationCOB.setEnabled(isEnable);
		steDirecationLB.setEnabled(isEnable);
	}

	private void elementGapCOB_itemStateChanged(ItemEvent e) {
		// Changing the selection fires a DESELECTED event for the old item and a SELECTED event
		// for the new one. For example, moving from Gap Size to Displacement Offset ignores the
		// Gap Size event and shows the displacement icon for the second.
		if (e.getStateChange() == ItemEvent.DESELECTED) return;
		String gapItem = (String) e.getItem();
		if (gapItem.equals(DISPLACEMENT_OFFSET)) {
			steGapIcon.setIcon(II_DISPLACEMENT);
		}
		else steGapIcon.setIcon(II_GAP);
	}

	void maxMediaCB_itemStateChanged() {
		setEnableMaximizeMedia();
	}

	void noOfStepTF_listener(EventObject e) {
		// The cast holds because only the two repeat-count fields register this listener.
		JTextField jte = (JTextField) e.getSource();
		String str = jte.getText();
		// Only exactly empty text is replaced with "1"; text containing spaces is left as it is.
		if (str.equals("")) jte.setText("1");
	}

	/**
	 * Removes the listener from both the superclass and the local support object, mirroring
	 * addPropertyChangeListener.
	 */
	public synchronized void removePropertyChangeListener(PropertyChangeListener l) {
		super.removePropertyChangeListener(l);
		propertyChangeListeners.removePropertyChangeListener(l);
	}

	/**
	 * Adds the listener to both the superclass and the local support object. Both methods are
	 * synchronized on this panel, so an add and a remove cannot interleave between the two
	 * registrations.
	 */
	public synchronized void addPropertyChangeListener(PropertyChangeListener l) {
		super.addPropertyChangeListener(l);
		propertyChangeListeners.addPropertyChangeListener(l);
	}
}
