/*
 * Builds a fixed-size PostScript preflight settings panel with absolute positioning, copies a
 * PFCPSParams object into its widgets and back, and keeps dependent controls enabled only while
 * their parent check box is selected. initWidgits loads the values and then applies the same
 * enable rules that actionPerformed applies on each click, so the dependent controls match the
 * loaded state. getValuesFromUI writes the widget state back into a params object. The panel
 * listens to its own check boxes and Show Report button, and passes the button press on to the
 * single listener registered through addShowResultsListener.
 */
package com.obnetia.brisque.javaFE.operations.pfcDlg;

import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.javaFE.operations.common.BLabelSeparator;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;

public class psPanel extends JPanel implements GUIConstraints,ActionListener
{
	BLabelSeparator lPSHandeling;
	BHorizontalSeparator hseparator = new BHorizontalSeparator();
	BHorizontalSeparator hseparator1 = new BHorizontalSeparator();
	BCheckBox cbCheckHiRes = new BCheckBox();
	BLabel lSupportFormats = new BLabel();
	BCheckBox cbApr = new BCheckBox();
	BCheckBox cbOPI = new BCheckBox();
	BCheckBox cbDCS = new BCheckBox();
	BLabel lHiResErrorHandling = new BLabel();
	/**
	 * The error-handling choices come from PFCJTFieldNames.errorHandling, so initWidgits can
	 * select only an item that appears in that list.
	 */
	BComboBox cmbHiResErrorHandling = new BComboBox(PFCJTFieldNames.errorHandling);
	BCheckBox cbFonts = new BCheckBox();
	BCheckBox cbFontSubstitution = new BCheckBox();
	BComboBox cmbFontSubstitution = new BComboBox();
	BCheckBox cbSpotColors = new BCheckBox();
	BCheckBox cbComments = new BCheckBox();
	BLabelSeparator lReport;
	BCheckBox cbCreateReport = new BCheckBox();
	BRadioButton rbOnError = new BRadioButton();
	BRadioButton rbAlways = new BRadioButton();
	BButton bShowReport = new BButton();
	/**
	 * Each check box and the button gets one of these commands, and actionPerformed chooses its
	 * branch by matching the command string, not the event source.
	 */
	public static final String ACTION_CHECKHIRES="CheckHiRes";
	public static final String ACTION_CHECKFONTS="CheckFonts";
	public static final String ACTION_CHECKFONTS_SUBS="CheckFontsSubs";
	public static final String ACTION_CHECKREPORT="CheckReport";
	public static final String ACTION_SHOW_RES="ShowResults";
	/**
	 * Both fields are set only by initWidgits and hold the substitution flag and default font as
	 * they were loaded.
	 */
	private boolean initFontSubstValue;
	private String initDefaultFontValue;
	/**
	 * Only one listener is held; null means that pressing Show Report does nothing beyond this
	 * panel.
	 */
	ActionListener showResultsListener=null;
    public psPanel(boolean status)
    {
    	
		
    }
    /**
     * If jbInit throws, the error is only printed, and the panel keeps whatever components were
     * added before the failure.
     */
    public psPanel()
    {
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Rows are placed by hand: y moves by 24 after a section header and by 20 between rows, giving
     * header y=20, Check HiRes 44, Support/APR 64, OPI 84, DCS 104, error handling 124, Check
     * Fonts 144, substitution 164, spot colors 184, comments 204, PS Report header 224, Create
     * Report 248 and Always 268.
     */
    private void jbInit() throws Exception
    {
        int x= 20;
        int y= 20;
			
		lPSHandeling = new BLabelSeparator("PostScript PreFlight Settings",447);
		lPSHandeling.setBounds(x,y,447,20);
		x=36;
		y=y+14+10;
		cbCheckHiRes.setText("Check HiRes");
		cbCheckHiRes.setBounds(x,y,cbCheckHiRes.getPreferredSize().width,20);
		cbCheckHiRes.setActionCommand(ACTION_CHECKHIRES);
		cbCheckHiRes.addActionListener(this);
		y=y+14+6;
		x+=32;
		lSupportFormats.setText("Support:");
		lSupportFormats.setBounds(x,y,lSupportFormats.getPreferredSize().width,20);
		// APR, OPI and DCS all start 16 px past the right edge of the "Support:" label, so they
		// form one column beside it.
		int tmp=lSupportFormats.getBounds().x+lSupportFormats.getBounds().width+16;
		
		cbApr.setText("APR");
		cbApr.setBounds(tmp,y,cbApr.getPreferredSize().width,20);
		
		y=y+14+6;
		cbOPI.setText("OPI");
		cbOPI.setBounds(tmp,y,cbOPI.getPreferredSize().width,20);
		
		y=y+14+6;
		cbDCS.setText("DCS");
		cbDCS.setBounds(tmp,y,cbDCS.getPreferredSize().width,20);
		
		y=y+14+6;
		lHiResErrorHandling.setText("HiRes Error Handling:");
		lHiResErrorHandling.setBounds(x,y,lHiResErrorHandling.getPreferredSize().width,20);
		cmbHiResErrorHandling.setBounds(lHiResErrorHandling.getBounds().x+lHiResErrorHandling.getBounds().width+16,y,80,20);
		
		x=36;
		y=y+14+6;
		cbFonts.setText("Check Fonts");
		cbFonts.setBounds(x,y,cbFonts.getPreferredSize().width,20);
		
		y=y+14+6;
		cbFontSubstitution.setText("Use Font Substitution:");
		cbFontSubstitution.setBounds(x+16,y,cbFontSubstitution.getPreferredSize().width,20);
		
		// The font combo reuses the x of the error-handling combo so both combos share one column,
		// which works only because that combo was placed first.
		cmbFontSubstitution.setBounds(cmbHiResErrorHandling.getBounds().x,y,150,20);
		
		cbFonts.addActionListener(this);
		cbFonts.setActionCommand(ACTION_CHECKFONTS);
		cbFontSubstitution.addActionListener(this);
		cbFontSubstitution.setActionCommand(ACTION_CHECKFONTS_SUBS);		
		y=y+14+6;
		cbSpotColors.setText("Check Spot Colors");
		cbSpotColors.setBounds(x,y,cbSpotColors.getPreferredSize().width,20);
		
		y=y+14+6;
		cbComments.setText("Check Comments");
		cbComments.setBounds(x,y,cbComments.getPreferredSize().width,20);
		
		
		y=y+14+6;

		lReport= new BLabelSeparator("PS Report", 447);
		lReport.setBounds(20,y,447,20);
		x=36;
		y=y+14+10;
		cbCreateReport.setText("Create Report:");
		cbCreateReport.setBounds(x,y,cbCreateReport.getPreferredSize().width,20);
		cbCreateReport.addActionListener(this);
		cbCreateReport.setActionCommand(ACTION_CHECKREPORT);
		
		x=x+cbCreateReport.getBounds().width+16;
		rbOnError.setText("Upon Error");
		rbOnError.setBounds(x,y,rbOnError.getPreferredSize().width,20);
		bShowReport.setText("Show Report...");
		// The button is right-aligned so its right edge sits at x=467, 20 px inside the 487 px
		// panel width.
		bShowReport.setBounds(467-bShowReport.getPreferredSize().width,y,bShowReport.getPreferredSize().width,20);
		bShowReport.addActionListener(this);
		bShowReport.setActionCommand(ACTION_SHOW_RES);
		
		y=y+14+6;
		rbAlways.setText("Always");
		rbAlways.setBounds(x,y,rbAlways.getPreferredSize().width,20);
		// The group makes Upon Error and Always mutually exclusive. initWidgits selects exactly
		// one of them.
		ButtonGroup reportGroup=new ButtonGroup();
		reportGroup.add(rbOnError);
		reportGroup.add(rbAlways);
        
        // Minimum, maximum and preferred sizes are all 487x412, so a parent layout keeps the panel
        // at that size. The null layout means the bounds set above are used exactly.
        this.setMinimumSize(new Dimension(487, 412));
        this.setMaximumSize(new Dimension(487, 412));
        this.setPreferredSize(new Dimension(487, 412));
        this.setBackground(PanelBackground);
        this.setLayout(null);
        
        //adding components
  
        this.add(lPSHandeling);
        this.add(hseparator);
        this.add(hseparator1);
        this.add(lSupportFormats);
        this.add(cbCheckHiRes);
        this.add(cbDCS);
        this.add(cbOPI);
        this.add(cbApr);
       
        this.add(cbFonts);
        this.add(cbComments);
        this.add(cbSpotColors);
        this.add(lHiResErrorHandling);
        this.add(cmbHiResErrorHandling);
        this.add(cbFontSubstitution);
        this.add(cmbFontSubstitution);
        this.add(lReport);
        this.add(cbCreateReport);
        this.add(rbOnError);
        this.add(rbAlways);
        this.add(bShowReport);

    }
	public void actionPerformed(ActionEvent ev)
	{
		
		
			String command=ev.getActionCommand();
			if(command.equals(ACTION_CHECKHIRES))
			{
				HiResGroupState(cbCheckHiRes.isSelected());
			}
			else
			if(command.equals(ACTION_CHECKFONTS))
			{				
				fontsSelection(cbFonts.isSelected());
			}
			else
			if(command.equals(ACTION_CHECKFONTS_SUBS))
			{
				// Only the combo follows the substitution box. The box itself is enabled or
				// disabled by fontsSelection.
				cmbFontSubstitution.setEnabled(cbFontSubstitution.isSelected());
				
			}
			else
			if(command.equals(ACTION_CHECKREPORT))
			{
				createReportGroupState(cbCreateReport.isSelected());
			}
			else
			if(command.equals(ACTION_SHOW_RES))
			{
				if(showResultsListener!=null)
				{
					// A new event is sent with this panel as its source, id 1 and command "ps", so
					// the receiver can tell that the request came from the PostScript panel.
					showResultsListener.actionPerformed(new ActionEvent(this,1,"ps"));
				}
			}
	}
	
	public BButton getShowResButton()
	{
		return bShowReport;
	}
	
	/**
	 * Disables both report-mode radio buttons when Create Report is off. Their selection is kept.
	 */
	private void createReportGroupState(boolean state)
	{
		rbAlways.setEnabled(state);
		rbOnError.setEnabled(state);
	}
	
	private void HiResGroupState(boolean state)
	{
		cbApr.setEnabled(state);
		cbOPI.setEnabled(state);
		cbDCS.setEnabled(state);
		
		lSupportFormats.setEnabled(state);
		lHiResErrorHandling.setEnabled(state);
		cmbHiResErrorHandling.setEnabled(state);
	}
	
	/**
	 * Enables the substitution box and combo together. This can enable the combo even while the
	 * substitution box is unchecked, until the substitution handler or initWidgits resets it.
	 */
	private void fontsSelection(boolean state)
	{
		
		cbFontSubstitution.setEnabled(state);
		cmbFontSubstitution.setEnabled(state);
	}
	
	public void initWidgits(PFCPSParams params, boolean showResults)
	{
		cbCheckHiRes.setSelected(params.getcheckHiRes());
		cbApr.setSelected(params.getAPR());
		cbOPI.setSelected(params.getOPI());
		cbDCS.setSelected(params.getDCS());
		cmbHiResErrorHandling.setSelectedItem(params.getErrorHandling());
		// The enable state is applied after the check box is loaded, so the HiRes sub-controls
		// match the loaded checkHiRes value.
		HiResGroupState(cbCheckHiRes.isSelected());
		cbFonts.setSelected(params.getfonts());
		fontsSelection(cbFonts.isSelected());
		cbFontSubstitution.setSelected(params.getsubstituteFonts());
		
		initDefaultFontValue=params.getdefaultFont();
		initFontSubstValue=params.getsubstituteFonts();
		// The combo model is replaced on each call with the current font list, so items from an
		// earlier load do not remain.
		cmbFontSubstitution.setModel(new DefaultComboBoxModel(params.getFontsList().toArray()));
		
		// A default font is selected only when the list has entries. With an empty list no
		// selection is attempted.
		if(cmbFontSubstitution.getModel().getSize()!=0)
		{	
			cmbFontSubstitution.setSelectedItem(params.getdefaultFont());
		}
		// This runs after fontsSelection at 257 and overrides the combo's enable state: with fonts
		// checked but substitution unchecked, the combo ends up disabled.
		cmbFontSubstitution.setEnabled(cbFontSubstitution.isSelected());
		
		cbSpotColors.setSelected(params.getspotcolors());
		cbComments.setSelected(params.getcomments());
		cbCreateReport.setSelected(params.getCreateReport());
		rbAlways.setSelected(params.getAlwayShow());
		// Report mode is stored as one flag: true selects Always, false selects Upon Error.
		rbOnError.setSelected(!params.getAlwayShow());
		createReportGroupState(cbCreateReport.isSelected());
		// With showResults false the button is hidden, and nothing here shows it again on a later
		// call.
		if(!showResults)
		{
			
			bShowReport.setVisible(false);
		}
	}
	public void getValuesFromUI(PFCPSParams params)
	{
		params.setcheckHiRes(cbCheckHiRes.isSelected());
		params.setAPR(cbApr.isSelected());
		params.setOPI(cbOPI.isSelected());
		params.setDCS(cbDCS.isSelected());
		params.setErrorHandling((String)cmbHiResErrorHandling.getSelectedItem());
		params.setfonts(cbFonts.isSelected());
		// The font-changed flag is passed true on every call, whatever the widgets hold.
		params.ifFontWasChanged(true);
		
		params.setsubstituteFonts(cbFontSubstitution.isSelected());
		// On an empty font list getSelectedItem returns null, so null is stored as the default
		// font.
		params.setdefaultFont((String)cmbFontSubstitution.getSelectedItem());
		params.setspotcolors(cbSpotColors.isSelected());
		params.setcomments(cbComments.isSelected());
		params.setCreateReport(cbCreateReport.isSelected());
		// Only Always is stored, and Upon Error is read back as its negation.
		params.setAlwayShow(rbAlways.isSelected());
		
	}
	/**
	 * A second call replaces the earlier listener instead of adding to it.
	 */
	public void addShowResultsListener(ActionListener list)
	{
		showResultsListener=list;
	}
}
