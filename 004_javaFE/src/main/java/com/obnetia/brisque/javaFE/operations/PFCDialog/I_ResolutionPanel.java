/*
 * Builds the image-resolution section of a preflight settings editor as six RootPanel rows inside
 * a scrollable NamesPanel, and moves its settings to and from a PreflightEditorDataObject. Both
 * constructors run init, which creates the rows, their unit fields, combo boxes and child panels;
 * save, initialize and setEnable then index into nodes. initialize reads string properties and
 * restores check states, report types, field text and combo indices, and save writes them back
 * under the same keys with matching encodings. Rows report enable changes through checkEnable,
 * which keeps a count and switches the folder icon of entry 19 in the optional CheckBoxList. Key
 * listeners on two resolution fields adjust the downsample target and the above-color threshold
 * against each other as the user types.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

import com.obnetia.brisque.common.ui.BUnitUtils;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class I_ResolutionPanel extends JPanel implements PFC_Constants, RootPanelEnableListener {

	private JPanel src;
	private boolean		isEnabled;
	private boolean		isFix;

	private NamesPanel namesPanel;
	private JScrollPane jscrollpane;

	/**
	 * Six rows in display order; indices 0 to 5 map to fixed property keys in save and initialize,
	 * and the child panels pass their row index as an action command so selectFix can reach back
	 * into this array.
	 */
	private RootPanel[] nodes;

	/**
	 * Number of enable reports minus disable reports from the rows; checkEnable never lets it drop
	 * below zero, and zero selects the blank folder icon.
	 */
	private int enableRootPanels = 0;

	/**
	 * Stays null with the no-argument constructor, in which case checkEnable updates only the
	 * counter.
	 */
	private CheckBoxList list = null;

	/**
	 * Saved as DownsampleColorImage and mirrored into nodes[1] through setFix, both on click
	 * (selectFix) and on load (initialize).
	 */
	private BCheckBox downsampleColorImage = new BCheckBox("Fix: Downsample image to");
	/**
	 * Saved as CreateCreoAlternateImages and mirrored into nodes[4] the same way as
	 * downsampleColorImage.
	 */
	private BCheckBox createCreoAlternateImages = new BCheckBox("Fix: Generate Alt(Creo) at:");

	private BUnitTextField belowColorImageResolutionThreshold = new BUnitTextField();
	private BUnitTextField aboveColorImageResolutionThreshold = new BUnitTextField();
	private BUnitTextField downsampleColorImageResolution = new BUnitTextField();
	private BUnitTextField belowBlackWhiteImageResolutionThreshold = new BUnitTextField();
	private BUnitTextField aboveBlackWhiteImageResolutionThreshold = new BUnitTextField();
	private BUnitTextField targetResolution = new BUnitTextField();
	private BUnitTextField thresholdResolution = new BUnitTextField();

	private BComboBox bicubic;
	private BComboBox filterType;

	/**
	 * Labels for bicubic; the selected index, not the label text, is what save stores as
	 * DownsampleColorImageChoices.
	 */
	private Vector v = new Vector();

	private BComboBox detectionTypeForAlternateImages;

	public I_ResolutionPanel() {
		super();
		init();
	}

	public I_ResolutionPanel(CheckBoxList list) {
		this.list = list;
		init();
	}

	/**
	 * Runs on key release in downsampleColorImageResolution and may raise
	 * aboveColorImageResolutionThreshold to the typed value. Both values are passed through
	 * inchesToMm only when their unit is "dpm", so they are compared on the same scale.
	 */
	public void aboveSet(KeyEvent ev) {

		double d = ((BUnitTextField) ev.getSource()).getValue();
		String h = ((BUnitTextField) ev.getSource()).getUnit();
		//Need to convert to dpi for comparison
		if (h.equals("dpm")) {
			d = BUnitUtils.inchesToMm(d);
		}
		double below = aboveColorImageResolutionThreshold.getValue();
		String ah = aboveColorImageResolutionThreshold.getUnit();
		if (ah.equals("dpm")) {
			below = BUnitUtils.inchesToMm(below);
		}
		// The threshold only moves up and never past the downsample field's maximum: typed 20
		// against a threshold of 12 and a maximum of 40 sets the threshold to 20, while typed 10
		// or 45 leaves it unchanged.
		if (d > below && d <= downsampleColorImageResolution.getMaximum()) {
			aboveColorImageResolutionThreshold.setValue(d);
		}

	}

	/**
	 * Runs on key release in aboveColorImageResolutionThreshold and may lower
	 * downsampleColorImageResolution to the typed value, converting both values only when their
	 * unit is "dpm".
	 */
	public void downsampleSet(KeyEvent ev) {

		double d = ((BUnitTextField) ev.getSource()).getValue();
		String h = ((BUnitTextField) ev.getSource()).getUnit();
		//Need to convert to dpi for comparison
		if (h.equals("dpm")) {
			d = BUnitUtils.inchesToMm(d);
		}
		double below = downsampleColorImageResolution.getValue();
		String ah = downsampleColorImageResolution.getUnit();
		if (ah.equals("dpm")) {
			below = BUnitUtils.inchesToMm(below);
		}
		// The downsample value only moves down and not below its minimum: typed 8 against a
		// downsample value of 12 and a minimum of 1 sets it to 8, while typed 15 leaves it at 12.
		if (d < below && d >= downsampleColorImageResolution.getMinimum()) {
			downsampleColorImageResolution.setValue(d);
		}

	}

	public void init() {
		belowColorImageResolutionThreshold.init(
							4,
							0.3937007874015748,
							118.11023622047244,
							2,
							5.905511811023622,
							true);
		belowBlackWhiteImageResolutionThreshold.init(
							4,
							0.3937007874015748,
							393.7007874015748,
							2,
							47.24409448818898,
							true);
		aboveBlackWhiteImageResolutionThreshold.init(
							4,
							0.3937007874015748,
							944.8818897637796,
							2,
							94.48818897637796,
							true);
		aboveColorImageResolutionThreshold.init(
							4,
							0.3937007874015748,
							118.11023622047244,
							2,
							11.811023622047244,
							true);
		downsampleColorImageResolution.init(
							4,
							0.3937007874015748,
							39.37007874015748,
							2,
							11.811023622047244,
							true);
		targetResolution.init(
							4,
							0.3937007874015748,
							118.11023622047244,
							2,
							11.811023622047244,
							true);
		thresholdResolution.init(
							4,
							0.3937007874015748,
							39.37007874015748,
							2,
							11.811023622047244,
							true);
		// The listeners are cross-wired: typing in the downsample field drives aboveSet, and
		// typing in the above threshold drives downsampleSet.
		downsampleColorImageResolution.addKeyListener(
			new KeyAdapter()
				{
					public void keyReleased(KeyEvent ev)
						{
							aboveSet(ev);
						}
				}
		);
		aboveColorImageResolutionThreshold.addKeyListener(
			new KeyAdapter()
				{
					public void keyReleased(KeyEvent ev)
						{
							downsampleSet(ev);
						}
				}
		);

		// Order matters because only the selected index is saved and restored.
		v.addElement(new String("Average downsampling"));
		v.addElement(new String("Bicubic downsampling"));

		bicubic = new BComboBox(v);

		Vector v1 = new Vector();
		v1.addElement(new String("Is"));
		v1.addElement(new String("Is Not"));

		// Its index is saved plus one as DetectionTypeForAlternateImages, and initialize subtracts
		// one again.
		detectionTypeForAlternateImages = new BComboBox(v1);

		Vector v2 = new Vector();
		v2.addElement(new String("CCIT G4"));
		v2.addElement(new String("ZIP"));
		v2.addElement(new String("JPEG"));

		// Its index is saved unchanged as FilterType.
		filterType = new BComboBox(v2);

		namesPanel = new NamesPanel();

		nodes = new RootPanel[6];

		nodes[0] = new RootPanel("Resolution of color or grayscale image is below",
				null,
				null,
				belowColorImageResolutionThreshold);
		// Rows without a child panel call setFixBlank, while rows 1 and 4 get child panels holding
		// their fix check boxes.
		nodes[0].setFixBlank();
		nodes[0].setParentListener(this);
		namesPanel.add(nodes[0]);

		nodes[1] = new RootPanel("Resolution of color or grayscale image is above",
				II_COLLAPSE,
				II_EXPAND,
				aboveColorImageResolutionThreshold);
		// The argument is this row's index in nodes; it becomes the check box's action command
		// used by selectFix.
		nodes[1].setChildren(createResolutionAbovePanel(1));
		nodes[1].setParentListener(this);
		namesPanel.add(nodes[1]);

		nodes[2] = new RootPanel("Resolution of B&W images is below",
				null,
				null,
				belowBlackWhiteImageResolutionThreshold);
		nodes[2].setFixBlank();
		nodes[2].setParentListener(this);
		namesPanel.add(nodes[2]);

		nodes[3] = new RootPanel("Resolution of B&W images is above",
				null,
				null,
				aboveBlackWhiteImageResolutionThreshold);
		nodes[3].setFixBlank();
		nodes[3].setParentListener(this);
		namesPanel.add(nodes[3]);

		nodes[4] = new RootPanel("Creo alternate",
				II_COLLAPSE,
				II_EXPAND,
				detectionTypeForAlternateImages,
				"defined for images");
		nodes[4].setChildren(createCreoDefinedImages(4));
		nodes[4].setParentListener(this);
		namesPanel.add(nodes[4]);

		nodes[5] = new RootPanel("Files contain CEPS data",
				null,
				null);
		nodes[5].setFixBlank();
		nodes[5].setParentListener(this);
		namesPanel.add(nodes[5]);

		// The rows live in namesPanel inside this scroll pane, which callers obtain through
		// getScrollPane.
		jscrollpane = new JScrollPane(namesPanel);
		jscrollpane.getViewport().setBackground(PFC_Constants.TABLE_BG_COLOR);

	}

	/**
	 * Called by each row through RootPanelEnableListener: true increments the count, false
	 * decrements it unless it is already zero. The icon is then chosen from the count, so three
	 * enables followed by three disables return to the blank icon, and extra disables cannot push
	 * the count negative.
	 */
	public void checkEnable(boolean en){

		if(en) {
			enableRootPanels++;
		} else if(enableRootPanels > 0){
			enableRootPanels--;
		}

		if(enableRootPanels == 0){
			if(list != null){
				list.setNodeIcon(19, II_FOLDER_BLANK);
			}
		} else {
			if(list != null){
				list.setNodeIcon(19, II_FOLDER);
			}
		}

	}

	/**
	 * Encodes a row's state as one integer: 0 when its check box is clear, otherwise report type
	 * plus one, so report type 0 saves as "1" and type 2 as "3".
	 */
	private int getFix(RootPanel r){
		if(!r.cb.isSelected()){
			return 0;
		} else {
			return r.getReportType() + 1;
		}
	}

	/**
	 * Decodes the value written by getFix: 0 disables and unchecks the row, and any other value n
	 * enables and checks it with report type n - 1.
	 */
	private void checkFix(int fl, RootPanel r){
		switch(fl){
			case 0:
				r.setEnable(false);
				// This disable report goes through checkEnable, whose guard keeps the counter at
				// zero when nothing was enabled before.
				checkEnable(false);
				r.cb.setSelected(false);
				break;
			default:
				r.setEnable(true);
				r.cb.setSelected(true);
				r.setReportType(fl - 1);
				break;
		}
	}

	/**
	 * Returns the field's value as text for save: the value goes through inchesToMm, and a second
	 * time when the unit is "dpm", then is compared with the converted minimum and maximum.
	 */
	private String getValue(BUnitTextField b){
		double value = b.getValue();
		value = BUnitUtils.inchesToMm(value);
		String h = b.getUnit();
		if (h.equals("dpm")) {
			value = BUnitUtils.inchesToMm(value);
		}
		if(value >= BUnitUtils.inchesToMm(b.getMinimum())
					&& value <= BUnitUtils.inchesToMm(b.getMaximum())){
			return "" + value;
		} else {
			// An out-of-range value falls back to the field's default value, which is returned
			// without the conversion.
			return "" + b.getDefaultValue();
		}
	}

	/**
	 * Writes every setting as a string property; the keys and encodings must match those read in
	 * initialize.
	 */
	public void save(PreflightEditorDataObject pdo) {
		pdo.setImageProperties("ReportBelowColorImageResolution", "" + getFix(nodes[0]));
		pdo.setImageProperties("ReportAboveColorImageResolution","" + getFix(nodes[1]));
		pdo.setImageProperties("ReportBelowBlackWhiteImageResolution", "" + getFix(nodes[2]));
		pdo.setImageProperties("ReportAboveBlackWhiteImageResolution", "" + getFix(nodes[3]));
		pdo.setImageProperties("DownsampleColorImage", downsampleColorImage.isSelected() ? "true" : "false");
		pdo.setImageProperties("BelowColorImageResolutionThreshold",getValue(belowColorImageResolutionThreshold));
		pdo.setImageProperties("AboveColorImageResolutionThreshold",getValue(aboveColorImageResolutionThreshold));
		pdo.setImageProperties("DownsampleColorImageResolution",getValue(downsampleColorImageResolution));
		pdo.setImageProperties("BelowBlackWhiteImageResolutionThreshold", getValue(belowBlackWhiteImageResolutionThreshold));
		pdo.setImageProperties("AboveBlackWhiteImageResolutionThreshold", getValue(aboveBlackWhiteImageResolutionThreshold));
		pdo.setImageProperties("DownsampleColorImageChoices", "" + bicubic.getSelectedIndex());
		pdo.setImageProperties("TargetResolution", "" + getValue(targetResolution));
		pdo.setImageProperties("ThresholdResolution", "" + getValue(thresholdResolution));
		pdo.setImageProperties("CreateCreoAlternateImages", createCreoAlternateImages.isSelected() ? "true" : "false");
		pdo.setImageProperties("ReportAlternateImages", "" + getFix(nodes[4]));
		pdo.setImageProperties("ReportDetectCEPSData", "" + getFix(nodes[5]));
		pdo.setImageProperties("FilterType","" + filterType.getSelectedIndex());
		pdo.setImageProperties("DetectionTypeForAlternateImages","" + (detectionTypeForAlternateImages.getSelectedIndex() + 1));
	}

	/**
	 * Restores settings from the property strings written by save. Integer.parseInt throws
	 * NumberFormatException when a key yields null or non-numeric text, which stops the restore
	 * part way through.
	 */
	public void initialize(PreflightEditorDataObject pdo) {
		String s = pdo.getImageProperties("ReportBelowColorImageResolution");
		int fl = Integer.parseInt(s);
		checkFix(fl, nodes[0]);

		s = pdo.getImageProperties("BelowColorImageResolutionThreshold");
		belowColorImageResolutionThreshold.setText(s);

		s = pdo.getImageProperties("ReportAboveColorImageResolution");
		fl = Integer.parseInt(s);
		checkFix(fl, nodes[1]);

		s = pdo.getImageProperties("AboveColorImageResolutionThreshold");
		aboveColorImageResolutionThreshold.setText(s);

		s = pdo.getImageProperties("DownsampleColorImage");
		boolean b = Boolean.valueOf(s).booleanValue();
		downsampleColorImage.setSelected(b);
		// Applied after checkFix so that the row's fix state follows the stored check box value.
		nodes[1].setFix(b);

		s = pdo.getImageProperties("DownsampleColorImageResolution");
		downsampleColorImageResolution.setText(s);

		s = pdo.getImageProperties("DownsampleColorImageChoices");
		int fl1 = Integer.parseInt(s);
		bicubic.setSelectedIndex(fl1);

		s = pdo.getImageProperties("ReportBelowBlackWhiteImageResolution");
		fl = Integer.parseInt(s);
		checkFix(fl, nodes[2]);

		s = pdo.getImageProperties("BelowBlackWhiteImageResolutionThreshold");
		belowBlackWhiteImageResolutionThreshold.setText(s);

		s = pdo.getImageProperties("ReportAboveBlackWhiteImageResolution");
		fl = Integer.parseInt(s);
		checkFix(fl, nodes[3]);

		s = pdo.getImageProperties("AboveBlackWhiteImageResolutionThreshold");
		aboveBlackWhiteImageResolutionThreshold.setText(s);

		s = pdo.getImageProperties("DetectionTypeForAlternateImages");
		fl = Integer.parseInt(s);
		// Reverses the plus-one encoding from save, so a stored "1" selects the first entry.
		detectionTypeForAlternateImages.setSelectedIndex(fl - 1);

		s = pdo.getImageProperties("ReportAlternateImages");
		fl = Integer.parseInt(s);
		checkFix(fl, nodes[4]);

		s = pdo.getImageProperties("CreateCreoAlternateImages");
		b = Boolean.valueOf(s).booleanValue();
		createCreoAlternateImages.setSelected(b);
		// As with nodes[1], the row's fix state is set after its report state has been restored.
		nodes[4].setFix(b);

		s = pdo.getImageProperties("TargetResolution");
		targetResolution.setText(s);

		s = pdo.getImageProperties("ThresholdResolution");
		thresholdResolution.setText(s);

		s = pdo.getImageProperties("FilterType");
		fl = Integer.parseInt(s);
		filterType.setSelectedIndex(fl);

		s = pdo.getImageProperties("ReportDetectCEPSData");
		fl = Integer.parseInt(s);
		checkFix(fl, nodes[5]);
	}

	public JScrollPane getScrollPane() {
		return jscrollpane;
	}

	/**
	 * Builds the child panel for row 4 with the alternate-image check box, two resolution fields,
	 * a label and the filter combo. All components share one grid cell per row and are spaced
	 * horizontally by a left inset accumulated from preferred widths.
	 */
	private  JPanel createCreoDefinedImages(int state){

		JPanel child = new JPanel();
		child.setBackground(PFC_Constants.TABLE_BG_COLOR);
		child.setLayout(new GridBagLayout());

		BLabel l = new BLabel("Using:");

		Integer st = new Integer(state);

		// The row index travels in the action command so selectFix knows which node to update.
		createCreoAlternateImages.setActionCommand("" + st);
		createCreoAlternateImages.setSelected(true);
		createCreoAlternateImages.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					selectFix(e);
				}
			}
		);

		int leftLoc = 50;
		BLabel ll = new BLabel("if above");

		child.add(createCreoAlternateImages, new GridBagConstraints(
							0,
							0,
							1,
							1,
							0.0,
							0.0,
							GridBagConstraints.WEST,
							GridBagConstraints.NONE,
							new Insets(6,leftLoc,0,0),
							0,
							0));

		// Each next left inset is the previous one plus the component's preferred width and a
		// 5-pixel gap.
		leftLoc = leftLoc + 5 + createCreoAlternateImages.getPreferredSize().width;

		child.add(targetResolution, new GridBagConstraints(
							0,
							0,
							1,
							1,
							1.0,
							1.0,
							GridBagConstraints.WEST,
							GridBagConstraints.NONE,
							new Insets(6,leftLoc,0,0),
							60,
							0));

		// The extra 65 covers the field's ipadx of 60, which widens it beyond its preferred width,
		// plus the usual 5-pixel gap.
		leftLoc = leftLoc + 65 + targetResolution.getPreferredSize().width;

		child.add(ll, new GridBagConstraints(
							0,
							0,
							1,
							1,
							0.0,
							0.0,
							GridBagConstraints.WEST,
							GridBagConstraints.NONE,
							new Insets(6,leftLoc,0,0),
							0,
							0));

		leftLoc = leftLoc + 5 + ll.getPreferredSize().width;

		child.add(thresholdResolution, new GridBagConstraints(
							0,
							0,
							1,
							1,
							1.0,
							1.0,
							GridBagConstraints.WEST,
							GridBagConstraints.NONE,
							new Insets(6,leftLoc,0,0),
							60,
							0));

		BLabel lll = new BLabel("Using:");
		// The second row restarts at a fixed inset, independent of the first row's widths.
		leftLoc = 65;

		child.add(lll, new GridBagConstraints(
							0,
							1,
							1,
							1,
							0.0,
							0.0,
							GridBagConstraints.WEST,
							GridBagConstraints.NONE,
							new Insets(6,leftLoc, 0, 0),
							0,
							0));

		leftLoc = leftLoc + 5 + lll.getPreferredSize().width;
		child.add(filterType, new GridBagConstraints(
							0,
							1,
							1,
							1,
							1.0,
							1.0,
							GridBagConstraints.WEST,
							GridBagConstraints.NONE,
							new Insets(6,leftLoc, 0, 0),
							0,
							0));

		return child;

	}

	/**
	 * Builds the child panel for row 1 with the downsample check box and its resolution field on
	 * the first line, and a label plus the downsampling combo on the second, positioned with the
	 * same accumulated-inset scheme.
	 */
	private  JPanel createResolutionAbovePanel(int state){

		JPanel child = new JPanel();
		child.setBackground(PFC_Constants.TABLE_BG_COLOR);
		child.setLayout(new GridBagLayout());

		BLabel l = new BLabel("Using:");

		Integer st = new Integer(state);

		downsampleColorImage.setActionCommand("" + st);
		downsampleColorImage.setSelected(true);
		downsampleColorImage.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					selectFix(e);
				}
			}
		);

		int leftLoc = 50;

		child.add(downsampleColorImage, new GridBagConstraints(
							0,
							0,
							1,
							1,
							0.0,
							0.0,
							GridBagConstraints.WEST,
							GridBagConstraints.NONE,
							new Insets(6,leftLoc,0,0),
							0,
							0));

		leftLoc = leftLoc + 5 + downsampleColorImage.getPreferredSize().width;

		child.add(downsampleColorImageResolution, new GridBagConstraints(
							0,
							0,
							1,
							1,
							1.0,
							1.0,
							GridBagConstraints.WEST,
							GridBagConstraints.NONE,
							new Insets(6,leftLoc,0,0),
							60,
							0));

		child.add(l, new GridBagConstraints(
							0,
							1,
							1,
							1,
							0.0,
							0.0,
							GridBagConstraints.WEST,
							GridBagConstraints.NONE,
							new Insets(6,65, 0, 0),
							0,
							0));

		// Equals the label's inset of 65, plus its width, plus a 5-pixel gap.
		leftLoc = 70 + l.getPreferredSize().width;
		child.add(bicubic, new GridBagConstraints(
							0,
							1,
							1,
							1,
							1.0,
							1.0,
							GridBagConstraints.WEST,
							GridBagConstraints.NONE,
							new Insets(6,leftLoc, 0, 0),
							0,
							0));

		return child;

	}

	/**
	 * Shared handler for both fix check boxes: the action command holds the row index set when the
	 * child panel was built, and the box's selected state is forwarded to that row.
	 */
	private void selectFix(ActionEvent ev){

		String strState = ev.getActionCommand();
		int state = Integer.parseInt(strState);

		boolean condition = ((BCheckBox) ev.getSource()).isSelected();

		nodes[state].setFix(condition);

	}

	/**
	 * Forwards the global enable state to every row in nodes.
	 */
	public void setEnable(boolean en){
		for(int i = 0; i < nodes.length; i++){
			nodes[i].setGlocalEnable(en);
		}
	}

	/**
	 * Builds a row with collapse and expand icons only when collapse is true, attaches child when
	 * it is non-null, and adds the row to namesPanel.
	 */
	private RootPanel createPanel(String text, JPanel child, boolean collapse){
		RootPanel r;
		if(collapse){
			r = new RootPanel(text, II_COLLAPSE, II_EXPAND);
		} else {
			r = new RootPanel(text, null, null);
		}
		if(child != null){
			r.setChildren(child);
		}
		namesPanel.add(r);
		return r;
	}

}
