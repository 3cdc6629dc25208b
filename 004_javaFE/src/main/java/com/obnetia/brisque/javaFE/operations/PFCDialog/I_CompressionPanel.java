/*
 * Builds a preflight editor panel with three collapsible sections: colour or grayscale image
 * compression, black-and-white image compression, and a JPEG compression ratio threshold. Each
 * section is a RootPanel stacked in a NamesPanel, which is shown inside a scroll pane. save writes
 * the state of every checkbox, radio button, combo and text field into a PreflightEditorDataObject
 * as string image properties, and initialize reads the same keys back, so the keys and numeric
 * codes in both methods must stay paired. checkEnable keeps a count of enabled sections and
 * switches a node icon in the optional CheckBoxList. init must run before any other method,
 * because it builds the sections that the other methods index.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class I_CompressionPanel extends JPanel implements PFC_Constants,RootPanelEnableListener{
	private JPanel src;
	private boolean isEnabled;
    private boolean isFix;
	private NamesPanel namesPanel;
	private JScrollPane jscrollpane;
	/**
	 * Labels for the JPEG quality combo; the selected index, not the label, is what gets stored.
	 */
	private Vector options = new Vector(); // Options
	/**
	 * Fixed order: 0 is colour/grayscale, 1 is black and white, 2 is the JPEG ratio; the index
	 * matches the action command that selectFix parses.
	 */
	private RootPanel[] nodes;
	/**
	 * Net count of enable and disable notifications from checkEnable; it is never decremented
	 * below zero.
	 */
	private int enableRootPanels = 0;
    /**
     * Stays null when the no-argument constructor is used, in which case checkEnable skips every
     * icon update.
     */
    private CheckBoxList list = null;

	private BCheckBox colorImageJPEGCompressd = new BCheckBox( "JPEG compressed" );
	private BCheckBox colorImageZIPCompressd = new BCheckBox( "ZIP compressed" );
	private BCheckBox colorImageLZWCompressd = new BCheckBox( "LZW compressed" );
	private BCheckBox colorImageRunLengthCompressd = new BCheckBox( "RunLength compressed" );
	private BCheckBox colorImageNotCompressd = new BCheckBox( "Not compressed" );
	private BCheckBox changeColorImageCompressionTo = new BCheckBox( "Fix: Compress with:" );
	/**
	 * Grouped in createGrayscalePanel so only one is selected; save encodes JPEG as choice "2" and
	 * anything else as "5".
	 */
	private BRadioButton colorImageJPEG = new BRadioButton( "JPEG" );
	private BRadioButton colorImageZIP = new BRadioButton( "ZIP" );
	private BComboBox colorImageJPEGQualityOptions;

	private BCheckBox blackWhiteImageJBIGCompressed = new BCheckBox( "JBIG compressed" );
	private BCheckBox blackWhiteImageCCITTCompressed = new BCheckBox( "CCITT compressed" );
	private BCheckBox blackWhiteImageZIPCompressed = new BCheckBox( "ZIP compressed" );
	private BCheckBox blackWhiteImageLZWCompressed = new BCheckBox( "LZW compressed" );
	private BCheckBox blackWhiteImageRunLengthCompressed = new BCheckBox( "RunLength compressed" );
	private BCheckBox blackWhiteImageNotCompressed = new BCheckBox( "Not compressed" );
	private BCheckBox changeBlackWhiteImageCompressionTo = new BCheckBox( "Fix: Compress with:" );
	/**
	 * save encodes CCITT G4 as "0", ZIP as "5" and RunLength (the fallback) as "4".
	 */
	private BRadioButton blackWhiteImageCCITTG4 = new BRadioButton( "CCITT G4" );
	private BRadioButton blackWhiteImageZIP = new BRadioButton( "ZIP" );
	private BRadioButton blackWhiteImageRLE = new BRadioButton( "RunLength" );

	/**
	 * Configured in init with range 0 to 10000 and default 4; save replaces an out-of-range value
	 * with the default.
	 */
	private BUnitTextField imageJPEGCompressionRatioThreshold = new BUnitTextField();

//Constructor
	public I_CompressionPanel(){
		init();
	}
  public I_CompressionPanel(CheckBoxList list){
    this.list = list;
    init();
  }

//init method
	public void init(){
// Create Options
		options.addElement("Maximum Quality");
		// The order fixes the combo indices (0 Maximum through 4 Minimum) that save stores and
		// initialize restores, so reordering changes the meaning of saved data.
		options.addElement("High Quality");
		options.addElement("Medium Quality");
		options.addElement("Low Quality");
		options.addElement("Minimum Quality");

// Set Image Text field Min,Max,Default
		imageJPEGCompressionRatioThreshold.setRange(0,10000);
		// Lets the user type values beyond the range; the range is enforced only later, in save.
		imageJPEGCompressionRatioThreshold.setAllowOutOfRange(true);
		imageJPEGCompressionRatioThreshold.setDefaultValue(4);
		// Built after the list is filled so the combo starts with all five entries.
		colorImageJPEGQualityOptions = new BComboBox(options);

		namesPanel = new NamesPanel();
		new JPanel();

		nodes = new RootPanel[3];

		// The argument 0 becomes the fix checkbox's action command, which selectFix uses to reach
		// nodes[0]; likewise 1 for nodes[1].
		nodes[0] = createPanel("Color or Grayscale images", createGrayscalePanel(0));
		nodes[0].setParentListener(this);
		nodes[1] = createPanel("Black and white images are", createBWPanel(1));
		nodes[1].setParentListener(this);
		nodes[2] = createPanel("JPEG compression ratio", createJPEGPanel());
		// Only the JPEG section gets setFixBlank; the other two sections have fix checkboxes wired
		// to selectFix.
		nodes[2].setFixBlank();
		nodes[2].setParentListener(this);

		jscrollpane = new JScrollPane(namesPanel);
		jscrollpane.getViewport().setBackground(TABLE_BG_COLOR);
	}
  /**
   * Before counting, a section whose checkbox is ticked but has none of its options chosen gets
   * "Not compressed" selected, so a ticked section always carries at least one option.
   */
  public void checkEnable(boolean enable) {
  	if (nodes[0].cb.isSelected()) {
  		if (!colorImageJPEGCompressd.isSelected() && !colorImageZIPCompressd.isSelected()
  			&& !colorImageLZWCompressd.isSelected() && !colorImageRunLengthCompressd.isSelected()
  			&& !colorImageNotCompressd.isSelected()) {

  			colorImageNotCompressd.setSelected(true);
  		}
  	}
  	// Section 1 is guarded against null here, while section 0 is read directly.
  	if (nodes[1] != null) {
  		if (nodes[1].cb != null) {
  			if (nodes[1].cb.isSelected()) {
  				if (!blackWhiteImageJBIGCompressed.isSelected() && !blackWhiteImageCCITTCompressed.isSelected()
  					&& !blackWhiteImageZIPCompressed.isSelected() && !blackWhiteImageLZWCompressed.isSelected()
  					&& !blackWhiteImageRunLengthCompressed.isSelected() && !blackWhiteImageNotCompressed.isSelected()) {

  					blackWhiteImageNotCompressed.setSelected(true);
  				}
  			}
  		}
  	}

    // Example: calls with true, true, false leave the count at 1; from 0, a call with false keeps
    // it at 0.
    if (enable) {
      enableRootPanels++;
    } else if (enableRootPanels > 0) {
      enableRootPanels--;
    }
    // Node 21 of the list shows the blank folder icon while no section is enabled, and the plain
    // folder icon otherwise.
    if (enableRootPanels == 0) {
      if (list != null)
        list.setNodeIcon(21, II_FOLDER_BLANK);
    } else {
      if (list != null)
        list.setNodeIcon(21, II_FOLDER);
    }
  }

	public JScrollPane getScrollPane(){
		return(jscrollpane);
	}

// Save method Action //
	private int getFix(RootPanel rp){
		if(!rp.cb.isSelected()){
			return 0;
		}
		return rp.getReportType()+1;
	}
	/**
	 * Decodes the getFix code: 0 disables and unticks the section, and also lowers the enable
	 * count. Any other value enables and ticks it with report type fix-1; for example, 2 gives
	 * report type 1.
	 */
	private void checkFix(int fix,RootPanel rp){
		switch(fix){
			case 0:
				rp.setEnable(false);
				// This runs while the section checkbox may still be ticked, so it can select "Not
				// compressed"; initialize restores the option checkboxes afterwards, overwriting
				// that.
				checkEnable(false);
				rp.cb.setSelected(false);
				break;
			default:
				rp.setEnable(true);
				rp.cb.setSelected(true);
				rp.setReportType(fix-1);
		}
	}

// Save DataObject //
	public void save(PreflightEditorDataObject po){
		// The three report codes come from getFix, so they are "0" for an unticked section or
		// report type + 1.
		po.setImageProperties("ReportColorImageCompression",""+getFix(nodes[0]));
		po.setImageProperties("ReportBlackWhiteImageCompression",""+getFix(nodes[1]));
		po.setImageProperties("ReportImageJPEGCompressionHigherThanRatio",""+getFix(nodes[2]));
		po.setImageProperties("ColorImageJPEGCompressd",colorImageJPEGCompressd.isSelected()?"true":"false");
		po.setImageProperties("ColorImageZIPCompressd",colorImageZIPCompressd.isSelected()?"true":"false");
		po.setImageProperties("ColorImageLZWCompressd",colorImageLZWCompressd.isSelected()?"true":"false");
		po.setImageProperties("ColorImageRunLengthCompressd",colorImageRunLengthCompressd.isSelected()?"true":"false");
		po.setImageProperties("ColorImageNotCompressd",colorImageNotCompressd.isSelected()?"true":"false");
		po.setImageProperties("ChangeColorImageCompressionTo",changeColorImageCompressionTo.isSelected()?"true":"false");
		po.setImageProperties("ColorImageJPEGQualityOptions",""+colorImageJPEGQualityOptions.getSelectedIndex());

		// Only JPEG writes "2"; every other state writes "5", matching initialize, which treats
		// anything but 2 as ZIP.
		if( colorImageJPEG.isSelected() ){
			po.setImageProperties("ChangeColorImageCompressionToChoices","2");
		}else{
			po.setImageProperties("ChangeColorImageCompressionToChoices","5");
		}
		po.setImageProperties("BlackWhiteImageJBIGCompressd",blackWhiteImageJBIGCompressed.isSelected()?"true":"false");
		po.setImageProperties("BlackWhiteImageCCITTCompressd",blackWhiteImageCCITTCompressed.isSelected()?"true":"false");
		po.setImageProperties("BlackWhiteImageZIPCompressd",blackWhiteImageZIPCompressed.isSelected()?"true":"false");
		po.setImageProperties("BlackWhiteImageLZWCompressd",blackWhiteImageLZWCompressed.isSelected()?"true":"false");
		po.setImageProperties("BlackWhiteImageRunLengthCompressd",blackWhiteImageRunLengthCompressed.isSelected()?"true":"false");
		po.setImageProperties("BlackWhiteImageNotCompressd",blackWhiteImageNotCompressed.isSelected()?"true":"false");
		po.setImageProperties("ChangeBlackWhiteImageCompressionTo",changeBlackWhiteImageCompressionTo.isSelected()?"true":"false");
		// Checked in order CCITT G4, then ZIP, with RunLength as the final fallback, mirroring the
		// decoding in initialize.
		if( blackWhiteImageCCITTG4.isSelected() ){
			po.setImageProperties("ChangeBlackWhiteImageCompressionToChoices","0");
		}else if( blackWhiteImageZIP.isSelected() ){
			po.setImageProperties("ChangeBlackWhiteImageCompressionToChoices","5");
		}else{
			po.setImageProperties("ChangeBlackWhiteImageCompressionToChoices","4");
		}

		// Saves the typed value only if it lies within 0 to 10000, otherwise the default; for
		// example, 12000 is saved as "4".
		po.setImageProperties("ImageJPEGCompressionRatioThreshold",(imageJPEGCompressionRatioThreshold.getValue() <= imageJPEGCompressionRatioThreshold.getMaximum() && imageJPEGCompressionRatioThreshold.getValue() >= imageJPEGCompressionRatioThreshold.getMinimum())?""+imageJPEGCompressionRatioThreshold.getValue():""+imageJPEGCompressionRatioThreshold.getDefaultValue());
	}

// Initialize Method
	public void initialize(PreflightEditorDataObject po){
		String bs;
    int ii;
    boolean b;
    bs = po.getImageProperties("ReportColorImageCompression");
    ii = Integer.parseInt(bs);
		// The section state is restored before its options, so any option checkbox that checkFix
		// changes through checkEnable is overwritten by the stored value.
		checkFix(ii,nodes[0]);
    bs = po.getImageProperties("ColorImageJPEGCompressd");
    b = Boolean.valueOf(bs).booleanValue();
    colorImageJPEGCompressd.setSelected(b);
    bs = po.getImageProperties("ColorImageZIPCompressd");
    b = Boolean.valueOf(bs).booleanValue();
    colorImageZIPCompressd.setSelected(b);
    bs = po.getImageProperties("ColorImageLZWCompressd");
    b = Boolean.valueOf(bs).booleanValue();
    colorImageLZWCompressd.setSelected(b);
    bs = po.getImageProperties("ColorImageRunLengthCompressd");
    b = Boolean.valueOf(bs).booleanValue();
    colorImageRunLengthCompressd.setSelected(b);
    bs = po.getImageProperties("ColorImageNotCompressd");
    b = Boolean.valueOf(bs).booleanValue();
    colorImageNotCompressd.setSelected(b);
    bs = po.getImageProperties("ChangeColorImageCompressionTo");
    b = Boolean.valueOf(bs).booleanValue();
    changeColorImageCompressionTo.setSelected(b);
		// Applies fix mode to the section directly, without going through selectFix.
		nodes[0].setFix(b);
		bs = po.getImageProperties("ColorImageJPEGQualityOptions");
    ii = Integer.parseInt(bs);
    // The stored index must lie within the five quality entries built in init.
    colorImageJPEGQualityOptions.setSelectedIndex(ii);
    bs = po.getImageProperties("ChangeColorImageCompressionToChoices");
    ii = Integer.parseInt(bs);
    // Code 2 selects JPEG; any other code selects ZIP.
    if(ii == 2){
      colorImageJPEG.setSelected(true);
    }else{
      colorImageZIP.setSelected(true);
    }

    bs = po.getImageProperties("ReportBlackWhiteImageCompression");
    ii = Integer.parseInt(bs);
    checkFix(ii,nodes[1]);
    bs = po.getImageProperties("BlackWhiteImageJBIGCompressd");
    b = Boolean.valueOf(bs).booleanValue();
    blackWhiteImageJBIGCompressed.setSelected(b);
		bs = po.getImageProperties("BlackWhiteImageCCITTCompressd");
    b = Boolean.valueOf(bs).booleanValue();
    blackWhiteImageCCITTCompressed.setSelected(b);
		bs = po.getImageProperties("BlackWhiteImageZIPCompressd");
    b = Boolean.valueOf(bs).booleanValue();
    blackWhiteImageZIPCompressed.setSelected(b);
		bs = po.getImageProperties("BlackWhiteImageLZWCompressd");
    b = Boolean.valueOf(bs).booleanValue();
    blackWhiteImageLZWCompressed.setSelected(b);
		bs = po.getImageProperties("BlackWhiteImageRunLengthCompressd");
    b = Boolean.valueOf(bs).booleanValue();
    blackWhiteImageRunLengthCompressed.setSelected(b);
		bs = po.getImageProperties("BlackWhiteImageNotCompressd");
    b = Boolean.valueOf(bs).booleanValue();
    blackWhiteImageNotCompressed.setSelected(b);
		bs = po.getImageProperties("ChangeBlackWhiteImageCompressionTo");
    b = Boolean.valueOf(bs).booleanValue();
    changeBlackWhiteImageCompressionTo.setSelected(b);
    nodes[1].setFix(b);
		bs = po.getImageProperties("ChangeBlackWhiteImageCompressionToChoices");
    ii = Integer.parseInt(bs);
    // 0 selects CCITT G4, 5 selects ZIP, and any other code selects RunLength.
    if(ii == 0){
			blackWhiteImageCCITTG4.setSelected(true);
		}else if(ii == 5){
			blackWhiteImageZIP.setSelected(true);
		}else{
			blackWhiteImageRLE.setSelected(true);
		}

		bs = po.getImageProperties("ReportImageJPEGCompressionHigherThanRatio");
    ii = Integer.parseInt(bs);
    checkFix(ii,nodes[2]);
		bs = po.getImageProperties("ImageJPEGCompressionRatioThreshold");
		// The text is restored unchecked; range handling happens only in save.
		imageJPEGCompressionRatioThreshold.setText(bs);
	}

	/**
	 * Passes the global enable state on to all three sections.
	 */
	public void setEnable(boolean enable){
		for(int i=0;i<nodes.length;i++){
			nodes[i].setGlocalEnable(enable);
		}
	}
//---------------------------------------------------------
// JPEG Panel
	private JPanel createJPEGPanel(){
		JPanel panel = new JPanel();
		panel.setBackground(TABLE_BG_COLOR);
		panel.setLayout(new GridBagLayout());
		String tmp = "JPEG Compression ratio is higher than:";
		BLabel label = new BLabel(tmp);
		int w = 50;
		panel.add(
			label,
			new GridBagConstraints(
				0,0,1,1,0.0,0.0,GridBagConstraints.WEST,
				GridBagConstraints.NONE,
				new Insets(6,w,0,0),
				0,0));
		w+=5+label.getPreferredSize().width;
		panel.add(
			imageJPEGCompressionRatioThreshold,
			new GridBagConstraints(
				0,0,1,1,1.0,1.0,GridBagConstraints.WEST,
				GridBagConstraints.NONE,
				new Insets(6,w,0,0),
				30,0));
		return panel;
	}

//Black & White Panel
	private JPanel createBWPanel(int report_type){
		JPanel panel = new JPanel();
		panel.setBackground(TABLE_BG_COLOR);
    panel.setLayout(new GridBagLayout());

    Integer obj = new Integer(report_type);

		// Makes the three fix choices mutually exclusive, with CCITT G4 preselected so one is
		// always chosen before initialize runs.
		ButtonGroup BWBG = new ButtonGroup();
		BWBG.add(blackWhiteImageCCITTG4);
		BWBG.add(blackWhiteImageZIP);
		BWBG.add(blackWhiteImageRLE);
		blackWhiteImageCCITTG4.setSelected(true);

    // Carries the section index as text so the shared selectFix handler knows which section to
    // update.
    changeBlackWhiteImageCompressionTo.setActionCommand(obj.toString());
    changeBlackWhiteImageCompressionTo.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        selectFix(e);
      }
    });
		String tmp = "Options:";
		BLabel label = new BLabel(tmp);
		int w = 50;
		panel.add(
    	label,
    	new GridBagConstraints(
    		0,0,1,1,0.0,0.0,GridBagConstraints.WEST,
    		GridBagConstraints.NONE,
    		new Insets(6,w,0,0),
    		0,0));
		// Options are indented past the "Options:" label, so they line up to its right.
		w+=5+label.getPreferredSize().width;
		panel.add(
    	blackWhiteImageJBIGCompressed,
    	new GridBagConstraints(
    		0,0,1,1,1.0,0.0,GridBagConstraints.WEST,
    		GridBagConstraints.NONE,
    		new Insets(6,w,0,0),
    		0,0));
		panel.add(
    	blackWhiteImageCCITTCompressed,
    	new GridBagConstraints(
    		0,1,0,1,0.0,0.0,GridBagConstraints.WEST,
    		GridBagConstraints.NONE,
    		new Insets(6,w,0,0),
    		0,0));
		panel.add(
    	blackWhiteImageZIPCompressed,
    	new GridBagConstraints(
    		0,2,1,1,0.0,0.0,GridBagConstraints.WEST,
    		GridBagConstraints.NONE,
    		new Insets(6,w,0,0),
    		0,0));
	  panel.add(
    	blackWhiteImageLZWCompressed,
    	new GridBagConstraints(
    		0,3,1,1,1.0,0.0,GridBagConstraints.WEST,
    		GridBagConstraints.NONE,
    		new Insets(6,w,0,0),
    		0,0));
	  panel.add(
    	blackWhiteImageRunLengthCompressed,
    	new GridBagConstraints(
    		0,4,1,1,1.0,0.0,GridBagConstraints.WEST,
    		GridBagConstraints.NONE,
    		new Insets(6,w,0,0),
    		0,0));
		panel.add(
      blackWhiteImageNotCompressed,
      new GridBagConstraints(
        0,5,1,1,1.0,0.0,GridBagConstraints.WEST,
        GridBagConstraints.NONE,
        new Insets(6,w,0,0),
        0,0));
	  // The fix checkbox starts at the base inset of 50, on the same row as the first radio
	  // button.
	  panel.add(
    	changeBlackWhiteImageCompressionTo,
    	new GridBagConstraints(
    		0,6,2,1,1.0,0.0,GridBagConstraints.WEST,
    		GridBagConstraints.NONE,
    		new Insets(6,50,0,0),
    		0,0));
		// Radio buttons are indented past the fix checkbox's width, so the first sits beside it
		// and the next two line up beneath it on rows 7 and 8.
		w = 50+5+changeBlackWhiteImageCompressionTo.getPreferredSize().width;
		panel.add(
			blackWhiteImageCCITTG4,
			new GridBagConstraints(
				0,6,1,1,1.0,0.0,GridBagConstraints.WEST,
				GridBagConstraints.NONE,
				new Insets(6,w,0,0),
				0,0));
		panel.add(
			blackWhiteImageZIP,
			new GridBagConstraints(
				0,7,1,1,1.0,0.0,GridBagConstraints.WEST,
				GridBagConstraints.NONE,
				new Insets(6,w,0,0),
				0,0));
		panel.add(
			blackWhiteImageRLE,
			new GridBagConstraints(
				0,8,1,1,1.0,0.0,GridBagConstraints.WEST,
				GridBagConstraints.NONE,
				new Insets(6,w,0,0),
				0,0));
		return panel;
	}

//Grayscale Panel
	private JPanel createGrayscalePanel(int report_type){
		JPanel panel = new JPanel();
		panel.setBackground(TABLE_BG_COLOR);
		panel.setLayout(new GridBagLayout());

    Integer obj = new Integer(report_type);

		ButtonGroup CITG = new ButtonGroup();
		CITG.add(colorImageJPEG);
		CITG.add(colorImageZIP);
		// JPEG is preselected so that the group always has a choice that save can encode.
		colorImageJPEG.setSelected(true);

    changeColorImageCompressionTo.setActionCommand(obj.toString());
    changeColorImageCompressionTo.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        selectFix(e);
      }
    });

		String  tmp = "Options:";
		BLabel label = new BLabel(tmp);
		int w = 50;
		panel.add(
    	label,
    	new GridBagConstraints(
    		0,0,1,1,0.0,0.0,GridBagConstraints.WEST,
    		GridBagConstraints.NONE,
    		new Insets(6,w,0,0),
    		0,0));
		w+=5+label.getPreferredSize().width;
		panel.add(
      colorImageJPEGCompressd,
      new GridBagConstraints(
        0,0,1,1,1.0,0.0,GridBagConstraints.WEST,
        GridBagConstraints.NONE,
        new Insets(6,w,0,0),
        0,0));
		panel.add(
      colorImageZIPCompressd,
      new GridBagConstraints(
        0,1,1,1,0.0,0.0,GridBagConstraints.WEST,
        GridBagConstraints.NONE,
        new Insets(6,w,0,0),
        0,0));
		panel.add(
      colorImageLZWCompressd,
      new GridBagConstraints(
        0,2,1,1,0.0,0.0,GridBagConstraints.WEST,
        GridBagConstraints.NONE,
        new Insets(6,w,0,0),
        0,0));
		panel.add(
      colorImageRunLengthCompressd,
      new GridBagConstraints(
        0,3,1,1,1.0,0.0,GridBagConstraints.WEST,
        GridBagConstraints.NONE,
        new Insets(6,w,0,0),
        0,0));
		panel.add(
      colorImageNotCompressd,
      new GridBagConstraints(
        0,4,1,1,1.0,0.0,GridBagConstraints.WEST,
        GridBagConstraints.NONE,
        new Insets(6,w,0,0),
        0,0));

		// Resets the indent so the fix checkbox lines up with the "Options:" label rather than
		// with the options.
		w=50;
		panel.add(
      changeColorImageCompressionTo,
      new GridBagConstraints(
        0,5,1,1,1.0,0.0,GridBagConstraints.WEST,
        GridBagConstraints.NONE,
        new Insets(6,w,0,0),
        0,0));
		w+=5+changeColorImageCompressionTo.getPreferredSize().width;
		panel.add(
      colorImageJPEG,
      new GridBagConstraints(
        0,5,1,1,1.0,0.0,GridBagConstraints.WEST,
        GridBagConstraints.NONE,
        new Insets(6,w,0,0),
        0,0));
		// The quality combo follows the JPEG radio on row 5, offset by the radio's width.
		w+=5+colorImageJPEG.getPreferredSize().width;
		panel.add(
      colorImageJPEGQualityOptions,
      new GridBagConstraints(
        0,5,1,1,1.0,0.0,GridBagConstraints.WEST,
        GridBagConstraints.NONE,
        new Insets(6,w,0,0),
        0,0));

		// Recomputes the radio indent so ZIP on row 6 lines up under the JPEG radio.
		w=50+5+changeColorImageCompressionTo.getPreferredSize().width;
		panel.add(
      colorImageZIP,
      new GridBagConstraints(
        0,6,1,1,1.0,0.0,GridBagConstraints.WEST,
        GridBagConstraints.NONE,
        new Insets(6,w,0,0),
        0,0));
		return panel;
	}

  /**
   * Example: ticking the black-and-white fix box sends command "1", so nodes[1].setFix(true) is
   * called; unticking it sends setFix(false).
   */
  private void selectFix(ActionEvent e)
  {
    String flag = e.getActionCommand();
    int report_type = Integer.parseInt(flag);
    BCheckBox cb = (BCheckBox )e.getSource();
    boolean fix = cb.isSelected();
    nodes[report_type].setFix(fix);
  }

  //Create a RootPanel and add it to the names panel
	private RootPanel createPanel(String title, JPanel panel){
		RootPanel ans = new RootPanel(title,II_COLLAPSE,II_EXPAND);
		ans.setChildren(panel);
		namesPanel.add(ans);
		return(ans);
	}
}
