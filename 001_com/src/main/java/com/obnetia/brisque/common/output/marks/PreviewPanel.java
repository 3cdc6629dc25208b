/*
 * Lays out a paper-size row above a PreviewBean: a combo of paper definitions, a width/height
 * field and an Apply button. Choosing a paper copies its size into the fields and the bean, and it
 * allows editing only for the custom entry. Apply writes the typed size into the selected
 * definition and the bean. Marks reach the bean through setMarkList, and main builds a demo dialog
 * with eight marks.
 */
package com.obnetia.brisque.common.output.marks;

import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BDimension;
import com.obnetia.brisque.common.ui.beans.BLabel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * This class contains the whole PreviewBean class
 * and some additional BComboBox.
 */
public class PreviewPanel extends JPanel
{

	public static final String PAPER_CUSTOM = "Custom";
	public static final String PAPER_A4 = "A4";
	public static final String PAPER_A4_EXTRA = "A4Extra";
	public static final String PAPER_A5 = "A5";
	public static final String PAPER_A5_EXTRA = "A5Extra";
	public static final String PAPER_LETTER = "Letter";
	public static final String PAPER_LETTER_EXTRA = "LetterExtra";


	/**
	 * This is the combo entry at index 0. Its size is changed in place whenever Apply is pressed
	 * while it is selected.
	 */
	private PaperDefinition paperCustom = null;

	private BorderLayout borderLayout1 = new BorderLayout();
	private JPanel jPanel1 = new JPanel();
	private BComboBox cbPaperSize = new BComboBox();
	private BLabel jLabel1 = new BLabel();
	private FlowLayout flowLayout1 = new FlowLayout();
	private BDimension compSize = new BDimension();
	private PreviewBean previewBean = new PreviewBean();
	private BButton bnApplay = new BButton();

	public PreviewPanel()
	{
		try
		{
			jbInit();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		paperCustom = new PaperDefinition( PAPER_CUSTOM, 100, 100 );
		cbPaperSize.addItem( paperCustom );
		cbPaperSize.addItem( new PaperDefinition( PAPER_A4, 210, 297) );
		cbPaperSize.addItem( new PaperDefinition( PAPER_A4_EXTRA, 235, 369) );
		cbPaperSize.addItem( new PaperDefinition( PAPER_A5, 148, 210) );
		cbPaperSize.addItem( new PaperDefinition( PAPER_A5_EXTRA, 220, 282) );
		cbPaperSize.addItem( new PaperDefinition( PAPER_LETTER, 216, 179) );
		cbPaperSize.addItem( new PaperDefinition( PAPER_LETTER_EXTRA, 287, 251) );
		// The selection is made before the listener is attached, so SetNewPaperSize is not called
		// here. The fields keep the 90 and 100 set in jbInit, which match the size PreviewBean
		// falls back to when it first paints.
		cbPaperSize.setSelectedIndex(0);
		cbPaperSize.addActionListener (new ActionListener ()
		{
			public void actionPerformed (ActionEvent e ) // override
			{
				SetNewPaperSize( (PaperDefinition)cbPaperSize.getSelectedItem() );
			}
		});
	}

	void jbInit() throws Exception
	{
		this.setLayout(borderLayout1);
		jLabel1.setText("Page Size:");
		jPanel1.setLayout(flowLayout1);
		jPanel1.setBackground(OutputDefinitions.DLGCOLOR);
		flowLayout1.setAlignment(FlowLayout.LEFT);
		bnApplay.setActionCommand("");
		bnApplay.setText("Apply");
		// Apply is routed through the adapter class to bnApplay_actionPerformed.
		bnApplay.addActionListener(new PreviewPanel_bnApplay_actionAdapter(this));
		compSize.setPreferredSize(new Dimension(136, 20));
		compSize.getWidthField().setValue("90");
		compSize.getHeightField().setValue("100");
		this.add(jPanel1, BorderLayout.NORTH);
		jPanel1.add(jLabel1, null);
		jPanel1.add(cbPaperSize, null);
		jPanel1.add(compSize, null);
		jPanel1.add(bnApplay, null);
		// The bean takes the centre area, and its setPaperSize fits the page to the bean's current
		// size.
		this.add(previewBean, BorderLayout.CENTER);
	}

	/**
	 * This method sets the current mark list at the previewBean
	 *@param	marks	The mark list to shall be used
	 */
	public void setMarkList(Mark[] marks)
	{
		previewBean.setMarkList(marks);
	}

	public static void main(String[] args)
	{
		PreviewPanel pre1 = new PreviewPanel();

		// test marks
		Mark[] marks = new Mark[8];
		for (int i = 0; i < marks.length; i++)
		{
			if (i < 4)
			{
				marks[i] = Mark.CreateRegistrationMark();
			}
			else
			{
				// Marks 4 to 7 are crop marks created with 0, 90, 180 and 270.
				marks[i] = Mark.CreateCropMark(90*(i-4));
			}
		}
		// Mark 0 is placed at the top centre, shifted by -40, 20, and aligned at its own bottom
		// centre.
		marks[0].setOffset(new Dimension(-40,20));
		marks[0].setLocation(Mark.TOP_CENTER);
		marks[1].setLocation(Mark.CENTER_LEFT);
		marks[2].setLocation(Mark.CENTER_RIGHT);
		marks[3].setLocation(Mark.BOTTOM_CENTER);
		marks[4].setLocation(Mark.TOP_LEFT);
		marks[5].setLocation(Mark.TOP_RIGHT);
		marks[6].setLocation(Mark.BOTTOM_RIGHT);
		marks[7].setLocation(Mark.BOTTOM_LEFT);
		marks[0].setAlignment(Mark.BOTTOM_CENTER);
		marks[1].setAlignment(Mark.CENTER_RIGHT);
		marks[5].setAlignment(Mark.BOTTOM_LEFT);
		marks[7].setAlignment(Mark.TOP_RIGHT);
		pre1.setMarkList(marks);

		// create test frame
		JDialog dlg = new JDialog();
		dlg.getContentPane().setLayout(new BorderLayout());
		dlg.getContentPane().add(pre1, BorderLayout.CENTER);
		dlg.setSize(400,500);
		dlg.setVisible(true);
	}

	/**
	 * This method sets the selected paper at previewBean
	 *@param	paper	The paper to represented by previewBean
	 */
	protected void SetNewPaperSize(PaperDefinition paper)
	{
		boolean bEnable = false;
		// Only the entry whose toString() equals PAPER_CUSTOM unlocks the size fields and the
		// Apply button.
		if (paper.toString().compareTo(PAPER_CUSTOM) == 0)
		{
			bEnable = true;
		}
		compSize.setEditable(bEnable);
		bnApplay.setEnabled(bEnable);
		compSize.getWidthField().setText(paper.getWidth());
		compSize.getHeightField().setText(paper.getHeight());
		// Setting the size clears each mark's cached rectangle and recomputes the page area before
		// repainting.
		previewBean.setPaperSize(new Dimension(paper.width, paper.height));
	}

	/**
	 * This method updates the selected paper and the preview size
	 * to the values given in the size fields.
	 * @param e The current ActionEvent.
	 */
	void bnApplay_actionPerformed(ActionEvent e)
	{
		// The selected definition is changed in place, so selecting it again later restores the
		// applied size.
		PaperDefinition paper = (PaperDefinition)cbPaperSize.getSelectedItem();
		int w = (int)compSize.getWidthField().getValue();
		int h = (int)compSize.getHeightField().getValue();
		paper.setSize (w,h);
		previewBean.setPaperSize(new Dimension(w, h));
	}
}
