/*
 * Builds a fixed-size panel of checkboxes for a set of categories, laid out by absolute
 * coordinates. Four groups each have a bold heading box at the left margin, followed by sub-item
 * boxes indented by the checkbox icon width. Four more bold headings stand alone. The constructor
 * moves a running y cursor down the rows, sizes each box from its label's rendered width, and then
 * pins the panel's size from the final cursor and the width of one sub-item.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.JPanel;

/**
 * GUIConstraints supplies the FONT_METRICS and PanelBackground values used by the constructor.
 */
public class PFCCategoriesPanel extends JPanel implements GUIConstraints
{
	/**
	 * Heading of the first group; the three fields after it are its indented sub-items.
	 */
	BCheckBox document	 = new BCheckBox();
	BCheckBox dInformation = new BCheckBox();
	BCheckBox dFormat	 = new BCheckBox();
	BCheckBox dSecurity	 = new BCheckBox();
	
	BCheckBox page	= new BCheckBox();
	BCheckBox pInformation = new BCheckBox();
		
	BCheckBox font	 = new BCheckBox();
	BCheckBox fType	 = new BCheckBox();
	BCheckBox fName	 = new BCheckBox();
	BCheckBox fEmbedding = new BCheckBox();
	
	BCheckBox color	 = new BCheckBox();
	BCheckBox cProcess	 = new BCheckBox();
	BCheckBox cSpot	 = new BCheckBox();

	/**
	 * cRendering and cICC belong to the color group; cRendering's computed width also sets the
	 * panel width.
	 */
	BCheckBox cRendering	 = new BCheckBox();
	BCheckBox cICC	 = new BCheckBox();

	/**
	 * These four headings have no sub-items, so each takes one row plus a group gap.
	 */
	BCheckBox image	= new BCheckBox();
	BCheckBox opi	 = new BCheckBox();
	BCheckBox text	 = new BCheckBox();
	BCheckBox pdf	 = new BCheckBox();
	
	public PFCCategoriesPanel()
	{
		// x is the left margin for headings, and y is the top of the next row; each row is 20
		// pixels high.
		int x = 20;
		int y = 20; 

		// Headings use the font name from FONT_METRICS in bold, keeping the size of the checkbox's
		// current font.
		document.setFont(new Font(FONT_METRICS.getFont().getFontName(), Font.BOLD, document.getFont().getSize()));
		document.setText("Document");
		// The width is the label's pixel width in the box's own font plus 16 for the check glyph,
		// so the bold font must be set before measuring.
		document.setBounds(x,y,document.getFontMetrics(document.getFont()).stringWidth(document.getText()) + 16,20);
		// The listener body is empty, so a click only toggles this box's own selected state.
		document.addActionListener(new java.awt.event.ActionListener() { public void actionPerformed(ActionEvent e) {} });
			
		y += 20;
		
		dInformation.setText("Information");
		// Sub-items are shifted right by the icon width so their text lines up under the heading's
		// label; this needs BCheckBox to already carry an icon.
		dInformation.setBounds(x + dInformation.getIcon().getIconWidth(),y,dInformation.getFontMetrics(dInformation.getFont()).stringWidth(dInformation.getText()) + 16, 20);
		dInformation.addActionListener(new java.awt.event.ActionListener() { public void actionPerformed(ActionEvent e) {} });

		y += 20;

		dFormat.setText("Format");
		dFormat.setBounds(x + dFormat.getIcon().getIconWidth(),y,dFormat.getFontMetrics(dFormat.getFont()).stringWidth(dFormat.getText()) + 16,20);
		dFormat.addActionListener(new java.awt.event.ActionListener() { public void actionPerformed(ActionEvent e) {} });
		
		y += 20;

		dSecurity.setText("Security");
		dSecurity.setBounds(x + dSecurity.getIcon().getIconWidth(),y,dSecurity.getFontMetrics(dSecurity.getFont()).stringWidth(dSecurity.getText()) + 16,20);
		dSecurity.addActionListener(new java.awt.event.ActionListener() { public void actionPerformed(ActionEvent e) {} });
				
		// Closing a group adds the last row's 20 plus a 10-pixel gap, so here y goes from 80 to
		// 110 for the Page heading.
		y = y + 20 + 10;
		
		page.setFont(new Font(FONT_METRICS.getFont().getFontName(), Font.BOLD, document.getFont().getSize()));
		page.setText("Page");
		page.setBounds(x,y,page.getFontMetrics(page.getFont()).stringWidth(page.getText()) + 16,20);
		page.addActionListener(new java.awt.event.ActionListener() { public void actionPerformed(ActionEvent e) {} });

		y += 20;

		pInformation.setText("Information");
		pInformation.setBounds(x + pInformation.getIcon().getIconWidth(),y,pInformation.getFontMetrics(pInformation.getFont()).stringWidth(pInformation.getText()) + 16,20);
		pInformation.addActionListener(new java.awt.event.ActionListener() { public void actionPerformed(ActionEvent e) {} });

 		y = y + 20 + 10;

		font.setFont(new Font(FONT_METRICS.getFont().getFontName(), Font.BOLD, font.getFont().getSize()));
		font.setText("Font");
		font.setBounds(x,y,font.getFontMetrics(font.getFont()).stringWidth(font.getText()) + 16,20);
		font.addActionListener(new java.awt.event.ActionListener() { public void actionPerformed(ActionEvent e) {} });

		y += 20;

		fType.setText("Type");
		fType.setBounds(x + fType.getIcon().getIconWidth(),y,fType.getFontMetrics(fType.getFont()).stringWidth(fType.getText()) + 16,20);
		fType.addActionListener(new java.awt.event.ActionListener() { public void actionPerformed(ActionEvent e) {} });
		
		y += 20;

		fName.setText("Name");
		fName.setBounds(x + fName.getIcon().getIconWidth(),y,fName.getFontMetrics(fName.getFont()).stringWidth(fName.getText()) + 16,20);
		fName.addActionListener(new java.awt.event.ActionListener() { public void actionPerformed(ActionEvent e) {} });

		y += 20;

		fEmbedding.setText("Embedding");
		fEmbedding.setBounds(x + fEmbedding.getIcon().getIconWidth(),y,fEmbedding.getFontMetrics(fEmbedding.getFont()).stringWidth(fEmbedding.getText()) + 16,20);
		fEmbedding.addActionListener(new java.awt.event.ActionListener() { public void actionPerformed(ActionEvent e) {} });
		
		y = y + 20 + 10;

		color.setFont(new Font(FONT_METRICS.getFont().getFontName(), Font.BOLD, document.getFont().getSize()));
		color.setText("Color");
		color.setBounds(x,y,color.getFontMetrics(color.getFont()).stringWidth(color.getText()) + 16,20);
		color.addActionListener(new java.awt.event.ActionListener() { public void actionPerformed(ActionEvent e) {} });
		
		y += 20;

		cProcess.setText("Process & RGB");
		cProcess.setBounds(x + cProcess.getIcon().getIconWidth(),y,cProcess.getFontMetrics(cProcess.getFont()).stringWidth(cProcess.getText()) + 16,20);
		cProcess.addActionListener(new java.awt.event.ActionListener() { public void actionPerformed(ActionEvent e) {} });

		y += 20;

		cSpot.setText("Spot Color");
		cSpot.setBounds(x + cSpot.getIcon().getIconWidth(),y,cSpot.getFontMetrics(cSpot.getFont()).stringWidth(cSpot.getText()) + 16,20);
		cSpot.addActionListener(new java.awt.event.ActionListener() { public void actionPerformed(ActionEvent e) {} });

		y += 20;

		cRendering.setText("Rendering Parameters");
		cRendering.setBounds(x + cRendering.getIcon().getIconWidth(),y,cRendering.getFontMetrics(cRendering.getFont()).stringWidth(cRendering.getText()) + 16,20);
		cRendering.addActionListener(new java.awt.event.ActionListener() { public void actionPerformed(ActionEvent e) {} });

		y += 20;

		cICC.setText("ICC Profiles");
		cICC.setBounds(x + cICC.getIcon().getIconWidth(),y,cICC.getFontMetrics(cICC.getFont()).stringWidth(cICC.getText()) + 16,20);
		cICC.addActionListener(new java.awt.event.ActionListener() { public void actionPerformed(ActionEvent e) {} });
		
		y = y + 20 + 10;

		image.setFont(new Font(FONT_METRICS.getFont().getFontName(), Font.BOLD, image.getFont().getSize()));
		image.setText("Image");
		image.setBounds(x,y,image.getFontMetrics(image.getFont()).stringWidth(image.getText()) + 16,20);
		image.addActionListener(new java.awt.event.ActionListener() { public void actionPerformed(ActionEvent e) {} });
		 
		// Traced to the end, image sits at y 360, opi at 390, text at 420 and pdf at 450.
		y = y + 20+ 10;

		opi.setFont(new Font(FONT_METRICS.getFont().getFontName(), Font.BOLD, opi.getFont().getSize()));
		opi.setText("OPI");
		opi.setBounds(x,y,opi.getFontMetrics(opi.getFont()).stringWidth(opi.getText()) + 16,20);
		opi.addActionListener(new java.awt.event.ActionListener() { public void actionPerformed(ActionEvent e) {} });

		y = y + 20+ 10;

		text.setFont(new Font(FONT_METRICS.getFont().getFontName(), Font.BOLD, text.getFont().getSize()));
		text.setText("Text and Line-Art");
		text.setBounds(x,y,text.getFontMetrics(text.getFont()).stringWidth(text.getText()) + 16,20);
		text.addActionListener(new java.awt.event.ActionListener() { public void actionPerformed(ActionEvent e) {} });

		y = y + 20+ 10;

		pdf.setFont(new Font(FONT_METRICS.getFont().getFontName(), Font.BOLD, pdf.getFont().getSize()));
		pdf.setText("PDF/X");
		pdf.setBounds(x,y,pdf.getFontMetrics(pdf.getFont()).stringWidth(pdf.getText()) + 16,20);
		pdf.addActionListener(new java.awt.event.ActionListener() { public void actionPerformed(ActionEvent e) {} });

		setBackground(PanelBackground);
		// This needs cRendering's bounds to be set already; width is 20 plus cRendering's width
		// plus 16, and height is 450 plus 20, which is 470.
		setMinimumSize(new Dimension(x + cRendering.getWidth() + 16, y + 20));
		setMaximumSize(new Dimension(x + cRendering.getWidth() + 16, y + 20));
		setPreferredSize(new Dimension(x + cRendering.getWidth() + 16, y + 20));
		
		// With a null layout, each child keeps the bounds set above, and the fixed panel size is
		// the only size a parent layout can use.
		setLayout(null);
		add(document,null);
		add(dInformation,null);
		add(dFormat,null);
		add(dSecurity,null);
		add(page,null);
		add(pInformation,null);
		add(font,null);
		add(fType,null);
		add(fName,null);
		add(fEmbedding,null);
		add(color,null);
		add(cProcess,null);
		add(cSpot,null);
		add(cRendering,null);
		add(cICC,null);
		add(image,null);
		add(opi,null);
		add(text,null);
		add(pdf,null);
	}
}
