/*
 * Lays out a fixed-size summary panel with a bold "Layout" heading and caption labels for
 * alignment, rotate and exposure. Each caption sits on the same row as a value label. The value
 * labels start with placeholder text and are public fields, so code outside this class can set
 * their text.
 */
package com.obnetia.brisque.common.output.tabs.plateexpose;

import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.ui.beans.BLabel;

import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.JPanel;

public class ImageAndLayoutSum extends JPanel
{
	BLabel jLabel1 = new BLabel();
	BLabel jLabel2 = new BLabel();
	BLabel jLabel3 = new BLabel();
	BLabel jLabel4 = new BLabel();
	public BLabel lbExposure = new BLabel();
	public BLabel lbRotate = new BLabel();
	public BLabel lbAligment = new BLabel();
  public ImageAndLayoutSum()
  {
    try
    {
      jbInit();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
    // Exceptions from jbInit are only printed, so size and background are set even if layout setup
    // failed.
    this.setSize(300,100);
    this.setBackground(OutputDefinitions.DLGCOLOR);
   
  }
	void jbInit() throws Exception
	{
		jLabel1.setFont(new Font("Dialog", Font.BOLD, 12));
		jLabel1.setText("Layout");
		jLabel1.setBounds(new Rectangle(8, 0, 65, 17));
		this.setLayout(null);
		jLabel2.setText("Aligment");
		jLabel2.setBounds(new Rectangle(23, 18, 74, 22));
		jLabel3.setBounds(new Rectangle(24, 44, 74, 22));
		jLabel3.setText("Rotate");
		jLabel4.setText("Exposure");
		jLabel4.setBounds(new Rectangle(24, 70, 74, 22));
		lbExposure.setBounds(new Rectangle(98, 70, 107, 22));
		lbExposure.setText("Exposure");
		lbRotate.setText("Rotate");
		lbRotate.setBounds(new Rectangle(98, 44, 107, 22));
		lbAligment.setBounds(new Rectangle(97, 18, 107, 22));
		lbAligment.setToolTipText("");
		lbAligment.setText("Aligment");
		this.add(jLabel1, null);
		this.add(lbAligment, null);
		this.add(jLabel3, null);
		this.add(jLabel2, null);
		this.add(lbExposure, null);
		this.add(jLabel4, null);
		this.add(lbRotate, null);

	}
}
