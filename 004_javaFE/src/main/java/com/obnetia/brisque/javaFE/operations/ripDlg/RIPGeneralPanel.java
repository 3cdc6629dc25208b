/*
 * Builds the general tab of a RIP dialog on top of the shared general panel. It places
 * page-selection, blank-page, job name and job path widgets below the inherited controls using
 * absolute pixel bounds. It then copies values between those widgets and a RIPGeneralParams
 * object: initWidgets loads the params into the widgets and getValuesFromUI writes them back. The
 * constructors call initWidgetsBounds before initGeneralWidgets, because the layout reads the
 * bounds of inherited widgets such as cmbFlip and tfOffsetWidth. Two grouped radio buttons choose
 * between a preset from cmbPagesToRip and a typed page range, and RadioListener switches which of
 * the two inputs is enabled.
 */
package com.obnetia.brisque.javaFE.operations.ripDlg;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;
import com.obnetia.brisque.javaFE.operations.common.BFileFolderPath;
import com.obnetia.brisque.javaFE.operations.common.BFileNameFieldFiltered;
import com.obnetia.brisque.javaFE.operations.common.BLabelSeparator;
import com.obnetia.brisque.javaFE.operations.common.BPageRangeTextField;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;

public class RIPGeneralPanel extends CommonGeneralPanel {
	BCheckBox cbKeepBlank = new BCheckBox();


	BLabelSeparator lPagesToRip;
	BLabel lTotalPages = new BLabel();
	BLabel lTotalPagesValue = new BLabel();
	BRadioButton rbOptions = new BRadioButton();
	BRadioButton rbRange = new BRadioButton();
	ButtonGroup groupPages2Rip = new ButtonGroup();
	/**
	 * Items come from PAGES_TO_RIP_GUI_VALUES, but the selected index is read and written against
	 * PAGES_TO_RIP_JT_VALUES, so both arrays must list their entries in the same order.
	 */
	BComboBox cmbPagesToRip = new BComboBox(RIPDefinitions.PAGES_TO_RIP_GUI_VALUES);
	BPageRangeTextField tfPageRange = new BPageRangeTextField();
	BLabel lExplain1 = new BLabel();

	BHorizontalSeparator hsep2 = new BHorizontalSeparator();

	BHorizontalSeparator hsep3 = new BHorizontalSeparator();

	BLabel lJobName = new BLabel();
	BFileNameFieldFiltered tfJobName = new BFileNameFieldFiltered();
	BCheckBox chOverwriteOutPut = new BCheckBox();
	BLabel lJobPath = new BLabel();
	BFileFolderPath tfJobPath;

	RadioListener analizeRadioListener = new RadioListener();

	public static final String ACTION_EPS_CHB_CHANGED = "6";	
	/**
	 * The two radio buttons carry these commands so RadioListener can tell which one fired.
	 */
	public static final String ACTION_PAGES2RIP_OPTIONS = "7";
	public static final String ACTION_PAGES2RIP_RANGE = "8";
	

	/**
	 * yNext pushes the Pages to RIP section and everything below it down by that many pixels; the
	 * no-argument constructor passes 0.
	 */
	public RIPGeneralPanel(int x, int y, int yNext) {
		initWidgetsBounds(x, y);
		initGeneralWidgets(yNext);
	}
	
	public RIPGeneralPanel() {
		initWidgetsBounds();
		initGeneralWidgets(0);
	}

	protected void initGeneralWidgets (int yNext) {

		initWidgetsBehaviour();
		
		int xRightSide = cbUseParamsOf.getBounds().x;
		int yRightSide = cbBoundingBox.getBounds().y;
		yRightSide = yRightSide + 20 + 14;

		hsep2.setBounds(xRightSide-8, yRightSide, 467 - xRightSide +8, 20);

		yRightSide +=7;

		int x = 20;
		// The new section starts 14 pixels below the bottom edge of cmbFlip, plus the yNext
		// offset.
		int y = cmbFlip.getBounds().y + cmbFlip.getBounds().height + 14 + yNext;

		lPagesToRip = new BLabelSeparator("Pages to RIP", 447);
		lPagesToRip.setBounds(x,y,447,20);
		
		int x2;
		y = y + 14 + 10;
		rbOptions.setText("");
		rbOptions.addActionListener(analizeRadioListener);
		rbOptions.setActionCommand(ACTION_PAGES2RIP_OPTIONS);
		rbRange.setText("");
		rbRange.addActionListener(analizeRadioListener);
		rbRange.setActionCommand(ACTION_PAGES2RIP_RANGE);
		
		x2 = tfOffsetWidth.getBounds().x;
		
		// The shared cmbWidth is widened so the longest preset fits; it is reassigned later to the
		// label column width.
		cmbWidth = Math.max(cmbWidth, cmbPagesToRip.getPreferredSize().width);

		cmbPagesToRip.setBounds(x2, y, cmbWidth, 20);
		
		// The radio buttons are right-aligned so that their right edge meets the left edge of the
		// inputs at x2.
		int x3 = x2 - rbOptions.getPreferredSize().width;
		rbOptions.setBounds(x3, y, rbOptions.getPreferredSize().width, 20);
		
		lTotalPages.setText("Total Pages:");
		lTotalPages.setBounds(x2+cmbWidth+6,y,lTotalPages.getPreferredSize().width, 20);
		
		lTotalPagesValue.setText("");
		lTotalPagesValue.setBounds(lTotalPages.getBounds().x + lTotalPages.getBounds().width + 6,y,lTotalPages.getPreferredSize().width, 20);
		
		y = y + 14 + 10;
		rbRange.setBounds(x3, y, rbRange.getPreferredSize().width, 20);
		tfPageRange.setBounds(x2, y, 223, 20);
		
		// Grouping makes the two radio buttons mutually exclusive.
		groupPages2Rip.add(rbOptions);
		groupPages2Rip.add(rbRange);
		
		y += 20;
		lExplain1.setText("*Separate pages by commas and dashes. For example: 1,3-5,8,10-12");
		lExplain1.setBounds(cmbPagesToRip.getBounds().x, y, lExplain1.getPreferredSize().width, 20);
		
		y = y + 14 + 10;

		cbKeepBlank.setText("Keep Blank Pages");
		cbKeepBlank.setBounds(x3, y, cbKeepBlank.getPreferredSize().width, 20);

		y = y + 14 + 20;

		hsep3.setBounds(x, y, 447, 20);
		y += 14;

		x = 20;

		lJobName.setText("Job Name:");
		lJobPath.setText("Job Path:");

		cmbWidth=Math.max(lJobName.getPreferredSize().width,lJobPath.getPreferredSize().width);
		lJobName.setBounds(x, y, cmbWidth, 20);
		chOverwriteOutPut.setText("Overwrite Output Job");
		// The checkbox is right-aligned to x=467, and the name field fills the gap in between. For
		// example, with x=20, cmbWidth=60 and the checkbox at 330, the field starts at 84 with
		// width 330-20-60-8=242, leaving 4 pixels before the checkbox.
		chOverwriteOutPut.setBounds(467-chOverwriteOutPut.getPreferredSize().width, y,chOverwriteOutPut.getPreferredSize().width,20);
		tfJobName.setBounds(x+cmbWidth+4, y, chOverwriteOutPut.getBounds().x-x-cmbWidth-8, 20);

		y = y + 14 + 10;
		
		lJobPath.setBounds(x, y, cmbWidth, 20);
		x2 = tfJobName.getBounds().x;
		// A width of 447-x2+20 makes the path field end at x=467, matching the right edge of the
		// rows above.
		tfJobPath = new BFileFolderPath(447 - x2 + 20);
		tfJobPath.setBounds(x2, y, 447 - x2 + 20, 20);
	
		add(cbKeepBlank);
		
		add(lTotalPages);
		add(lTotalPagesValue);
		
		add(lPagesToRip);
		add(rbOptions);
		add(rbRange);
		add(cmbPagesToRip);
		add(tfPageRange);	
		add(lExplain1);
		
		add(hsep3);
		add(lJobName);
		add(chOverwriteOutPut);
		add(tfJobName);
		add(lJobPath);
		add(tfJobPath);
	}

	class RadioListener implements ActionListener	{

		public void actionPerformed(ActionEvent e) {

			// Any other command is ignored.
			if (e.getActionCommand().equals(ACTION_PAGES2RIP_OPTIONS)) {
				setPages2RipStateRange(false);
			}
			else
			{
				if (e.getActionCommand().equals(ACTION_PAGES2RIP_RANGE)) {
					setPages2RipStateRange(true);
				}
			}

		}
	}

	/**
	 * A value of true enables the range field and its hint and disables the preset combo; false
	 * does the reverse, so only one input is active at a time.
	 */
	private void setPages2RipStateRange(boolean state) {
		cmbPagesToRip.setEnabled(!state);
		tfPageRange.setEnabled(state);
		lExplain1.setEnabled(state);
	}

	public void initWidgets(RIPGeneralParams params, JTEUtils utils) {
		initCommonWidgets(params);
		cbKeepBlank.setSelected(params.getKeepBlank());
		
		int tmpInt =0;
		// For a preseparated job or a single-page job, the selection is forced to All and both
		// radios are locked.
		if (params.getIsPreseparated() || params.getPageNumber()==1)
		{
			cmbPagesToRip.setSelectedItem("All"); 
			cmbPagesToRip.setEnabled(false);
			rbRange.setEnabled(false);
			tfPageRange.setEnabled(false);
			rbOptions.setSelected(true);
			rbOptions.setEnabled(false);
		}
		else
		{
			// A stored code of 0 means All and 4 means a typed range. Any other code is matched
			// against PAGES_TO_RIP_JT_VALUES; if nothing matches, the combo keeps its current
			// selection.
			tmpInt = params.getPagesToRip();
			if (tmpInt==0)
			{
				cmbPagesToRip.setSelectedItem("All");
				setPages2RipStateRange(false);
				rbOptions.setSelected(true);
			}
			else
			{	
				// 4 stands for an explicit page range
				if (tmpInt==4)
				{
					rbRange.setSelected(true);
					setPages2RipStateRange(true);
					cmbPagesToRip.setSelectedItem("All");
				}
				else
				{
					setPages2RipStateRange(false);
					rbOptions.setSelected(true);

					for (int i=0; i<RIPDefinitions.PAGES_TO_RIP_JT_VALUES.length; i++)
					{
						if (tmpInt == RIPDefinitions.PAGES_TO_RIP_JT_VALUES[i]) {
							cmbPagesToRip.setSelectedIndex(i);
							break;
						}
					}
				}
			}
		}
		
		// The range text is loaded in every mode, so switching to the range radio later shows the
		// saved range.
		tfPageRange.setText(params.getPagesRange());
		String tmp;
		tmpInt = params.getPageNumber();
		// A page count above zero is shown in bold. Otherwise both labels are hidden and 0 is
		// passed as the maximum page number.
		if (tmpInt>0)
		{
			lTotalPagesValue.setText(Integer.toString(tmpInt));
			lTotalPagesValue.setFont(new Font(GUIConstraints.FONT_METRICS.getFont().getFontName(), Font.BOLD,
					GUIConstraints.FONT_METRICS.getFont().getSize()));
		}else {
			lTotalPages.setVisible(false);
			lTotalPagesValue.setVisible(false);
			tmpInt = 0;
		}
		tfPageRange.setMaxPageNumber(tmpInt);
		// The range is checked against the page count only when range mode is active.
		if (rbRange.isSelected()) {
		tfPageRange.checkRange();
		}

		tmp = params.getJobName();
		// When the job name is empty, the name row is hidden and the overwrite checkbox moves to
		// the spot where the label was.
		if (tmp.length()==0)
		{
			lJobName.setVisible(false);
			tfJobName.setVisible(false);		
			chOverwriteOutPut.setBounds(lJobName.getBounds().x, lJobName.getBounds().y,
					chOverwriteOutPut.getPreferredSize().width, 20);
		}
		else
		{
			tfJobName.setText(tmp);
		}
		chOverwriteOutPut.setSelected(params.getOverwriteOut());
		tfJobPath.setServer(utils);
		tfJobPath.setPath(params.getJobPath());
		
		// With ifDirectorExists true, the path is still loaded but cannot be edited.
		if (params.ifDirectorExists())
		{
			tfJobPath.setEnabled(false);
		}
	}

	public void getValuesFromUI(RIPGeneralParams params) {
		getCommonValuesFromUI(params);
		params.setKeepBlank(cbKeepBlank.isSelected());
		// If neither radio is selected, the params keep their previous pages-to-rip code. The
		// range text below is saved whatever the mode.
		if (rbOptions.isSelected()) {
			params.setPagesToRip(RIPDefinitions.PAGES_TO_RIP_JT_VALUES[cmbPagesToRip.getSelectedIndex()]);
		} else
		{
			if (rbRange.isSelected())
			{
				params.setPagesToRip(4);
			}
		}
		params.setPagesRange(tfPageRange.getText());
		params.setJobName(tfJobName.getText());
		params.setJobPath(tfJobPath.getPath());
		params.setOverwriteOut(chOverwriteOutPut.isSelected());

	}

	public void actionPerformed(ActionEvent e) {
		super.actionPerformed(e);
 	}

}
