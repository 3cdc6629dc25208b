/*
 * Builds a plate-exposure tab for choosing image alignment, rotation, offset and right- or
 * wrong-reading exposure, with a preview and a read-only margin table beside the controls. The
 * update method copies values between these controls and an attribute store in either direction,
 * and packs rotation into two boolean attributes. Control events reach this panel through the
 * three adapter classes, which either redraw the preview or publish the chosen alignment as a
 * property change. Listeners added here are registered on both the component's own support and a
 * private PropertyChangeSupport, and alignment changes fire only through the private one.
 */
package com.obnetia.brisque.common.output.tabs.plateexpose;

import com.obnetia.brisque.common.output.AbstractOutputDlg;
import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.output.ui.BAlignmentComboBox;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BDimension;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRPreview;
import com.obnetia.brisque.common.ui.beans.BRadioButton;

import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class ImageAndLayout extends AbstractOutputTab
{
  public static final String JT_ALIGNMENT="OM_Alignment";
  public static final String JT_ROTATE="Rotate";
  public static final String JT_ROTATE180="Rotate180";
  public static final String JT_OFFSET_X="ImageOffsetW";
  public static final String JT_OFFSET_Y="ImageOffsetH";
  public static final String JT_RIGHT_READING="RightReading";
  public static final String JT_WRONG_READING="WrongReading";

  public static final String RES_ALIGN_COMBO="Image.alignfrom";
  public static final String PROPERTY_ALIGNMENT = "mAlignment";
  public static final String PROPERTY_PRESS_FORMAT_NAME="pressFormat";
	BLabel bLabel1 = new BLabel();
	BRadioButton rdRight = new BRadioButton();
	BRadioButton rdWrong = new BRadioButton();
	ButtonGroup buttonGroup1 = new ButtonGroup();
	BLabel bLabel3 = new BLabel();
	BAlignmentComboBox cbAlignment = new BAlignmentComboBox();
	ButtonGroup buttonGroup2 = new ButtonGroup();
	BRPreview bRPreview1 = new BRPreview();
	BLabel bLabel2 = new BLabel();
	BComboBox cbRotate = new BComboBox();								
	/**
	 * Holds the last alignment text passed to setAlignment. It starts as a single space, so the
	 * first real choice differs from it and is fired.
	 */
	private  String mAlignment =" ";
	private transient PropertyChangeSupport propertyChangeListeners = new PropertyChangeSupport(this);
	BLabel bLabel4 = new BLabel();
	/**
	 * When true, the stored rotate attribute is the inverse of what the combo shows, in both
	 * directions of update.
	 */
	boolean bRotateByDefault = false;
	BDimension dOffset = new BDimension();
	JLabel lbAxis = new JLabel();
	/**
	 * Zero rows and two columns give a DefaultTableModel, which getMarginTableModel relies on for
	 * its cast. This class never adds rows itself.
	 */
	JTable tbMargins = new JTable(0,2);
  public ImageAndLayout(ResourceManager resourceMng,boolean bidrect)
  {
    // Runs the no-argument constructor first, so every component exists before the resource
    // manager and unit setup touch it.
    this();
    BUI.setBStyle(tbMargins);
    bRotateByDefault = bidrect;
    // The order of these four entries matters. rotateToUI and rotateToJT read the index as bit 0
    // for a 90-degree turn and bit 1 for 180, so index 3 means both, which is 270.
    Vector vRotate = new Vector();
    vRotate.add("None");
    vRotate.add("Rotate 90");
    vRotate.add("Rotate 180");
    vRotate.add("Rotate 270");
    setRotateOptions(vRotate);
    resourceMng.init(RES_ALIGN_COMBO,cbAlignment);
    resourceMng.init(JT_OFFSET_X,dOffset.getWidthField());
    resourceMng.init(JT_OFFSET_Y,dOffset.getHeightField());
    int dlg_unit = AbstractOutputDlg.GetDimensionUnits();
    dOffset.setUnit(dlg_unit);
    dOffset.setFill(1);
    
  }
	public ImageAndLayout()
	{
    try
    {
      jbInit();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
	}
	void jbInit() throws Exception
	{
		bLabel1.setForeground(SystemColor.inactiveCaption);
		bLabel1.setToolTipText("");
		bLabel1.setText("Expose:");
		bLabel1.setBounds(new Rectangle(11, 79, 77, 16));
		this.setLayout(null);
		rdRight.setSelected(true);
		rdRight.setText("Right Reading");
		rdRight.setBounds(new Rectangle(65, 80, 116, 19));
		rdRight.addActionListener(new ImageAndLayout_rdRight_actionAdapter(this));
		rdWrong.setBounds(new Rectangle(65, 103, 116, 19));
		rdWrong.setText("Wrong Reading");
		rdWrong.addActionListener(new ImageAndLayout_rdRight_actionAdapter(this));
		bLabel3.setText("Alignment:");
		bLabel3.setBounds(new Rectangle(7, 9, 63, 19));
		cbAlignment.setBounds(new Rectangle(65, 8, 82, 21));
		cbAlignment.addActionListener(new ImageAndLayout_cbAlignment_actionAdapter(this));
		bRPreview1.setBounds(new Rectangle(349, 8, 76, 76));
		bLabel2.setText("Rotate:");
		bLabel2.setBounds(new Rectangle(11, 45, 54, 20));
		cbRotate.setBounds(new Rectangle(65, 47, 82, 21));
		cbRotate.addActionListener(new ImageAndLayout_cbRotate_actionAdapter(this));
		bLabel4.setBounds(new Rectangle(156, 10, 34, 15));
		dOffset.setBounds(new Rectangle(193, 8, 124, 21));
		lbAxis.setBounds(new Rectangle(323, 8, 22, 22));
		lbAxis.setIcon(OutputDefinitions.II_AXIS);
		tbMargins.setBorder(BorderFactory.createEtchedBorder());
		tbMargins.setShowHorizontalLines(false);
		tbMargins.setShowVerticalLines(false);
		tbMargins.setBackground(OutputDefinitions.DLGCOLOR);
		tbMargins.setBounds(new Rectangle(276, 88, 150, 78));
		tbMargins.setEnabled(false);
		buttonGroup1.add(rdWrong);
		buttonGroup1.add(rdRight);
		this.add(cbAlignment, null);
		this.add(bLabel3, null);
		this.add(rdRight, null);
		this.add(bLabel1, null);
		this.add(rdWrong, null);
		this.add(bLabel2, null);
		this.add(cbRotate, null);
		bLabel4.setText("Offset:");
		this.add(bLabel4, null);
		this.add(bRPreview1, null);
		this.add(lbAxis, null);
		this.add(dOffset, null);
		this.add(tbMargins, null);

	}

  /**
   * The direction is chosen by dataToUI. After loading, rdRight_actionPerformed is called so the
   * preview flip matches the radio buttons just set. Rotation is handled separately because one
   * combo index maps to two attributes.
   */
  public void update(IGetSetAttrribute iGetSet,boolean dataToUI)
  {
    UpdateUtil.update(rdRight,iGetSet,JT_RIGHT_READING,dataToUI);
    UpdateUtil.update(rdWrong,iGetSet,JT_WRONG_READING,dataToUI);
    UpdateUtil.update(dOffset.getWidthField(),iGetSet,JT_OFFSET_X,dataToUI);
    UpdateUtil.update(dOffset.getHeightField(),iGetSet,JT_OFFSET_Y,dataToUI);
    UpdateUtil.updateDefs(cbAlignment,iGetSet,JT_ALIGNMENT,dataToUI);
    if(dataToUI)
    {
      rotateToUI(iGetSet);
      rdRight_actionPerformed();
    }
    else
    {
      rotateToJT(iGetSet);
    }
  }

  private void rotateToUI(IGetSetAttrribute iGetSet)
  {
    // Any value other than exactly "true" counts as false. For example, JT_ROTATE "true" and
    // JT_ROTATE180 "true" give item 3 ("Rotate 270"). With bRotateByDefault the rotate flag is
    // inverted, so the same data gives item 2.
    boolean rotate = iGetSet.getAttribute(JT_ROTATE).compareTo("true")==0?true:false;
    if(bRotateByDefault)
    {
      rotate = !rotate;
    }
    boolean rotate180 = iGetSet.getAttribute(JT_ROTATE180).compareTo("true")==0?true:false;

    int item = rotate180?2:0;
    item = rotate?item+1:item;
    cbRotate.setSelectedIndex(item);
  }
  /**
   * Works as the reverse of rotateToUI. Index 1 gives rotate true and rotate180 false, and
   * bRotateByDefault then turns this into rotate false. Both attributes are written every time, as
   * "true" or "false".
   */
  private void rotateToJT(IGetSetAttrribute iGetSet)
  {
    int item = cbRotate.getSelectedIndex();
    boolean rotate = (item&0x01)>0?true:false;
    boolean rotate180 = (item&0x02)>0?true:false;
    if(bRotateByDefault)
    {
      rotate = !rotate;
    }
    if(rotate)
    iGetSet.setAttribute(JT_ROTATE,"true");
    else
    iGetSet.setAttribute(JT_ROTATE,"false");

    if(rotate180)
     iGetSet.setAttribute(JT_ROTATE180,"true");
    else
      iGetSet.setAttribute(JT_ROTATE180,"false");
  }
  public void setRotateOptions(Vector opt)
  {
    UpdateUtil.init(cbRotate,opt);
  }

	public BRPreview getRPreview()
	{
		return bRPreview1;
	}
	public DefaultTableModel getMarginTableModel()
	{
		return (DefaultTableModel)tbMargins.getModel();
	}

	/**
	 * Fires only when the new value differs from the stored one, as PropertyChangeSupport does, so
	 * picking the same non-null alignment again sends nothing.
	 */
	public void setAlignment(String alignment)
	{
		 String oldMAlignment = mAlignment;
		 mAlignment = alignment;
		 propertyChangeListeners.firePropertyChange(PROPERTY_ALIGNMENT, oldMAlignment, alignment);
	}
	public String getAlignment()
	{
		return mAlignment;
	}
	public synchronized void removePropertyChangeListener(PropertyChangeListener l)
	{
			super.removePropertyChangeListener(l);
	    propertyChangeListeners.removePropertyChangeListener(l);
	}
	/**
	 * Registers the listener twice. The superclass support carries ordinary component property
	 * events, and the private support is the one setAlignment fires through.
	 */
	public synchronized void addPropertyChangeListener(PropertyChangeListener l)
	{
	 	super.addPropertyChangeListener(l);
	 	propertyChangeListeners.addPropertyChangeListener(l);
	}
	void cbRotate_actionPerformed(ActionEvent e)
	{
	
		// The index times 90 gives the angle, so index 3 gives 270. This relies on the option
		// order set in the constructor.
		bRPreview1.setRotate(cbRotate.getSelectedIndex()*90);
	}

	void cbAlignment_actionPerformed(ActionEvent e)
	{
	 String alignment =cbAlignment.getSelectedItem().toString();
	 setAlignment(alignment);
	}

	/**
	 * Shared by both radio buttons. It flips the preview whenever wrong reading is selected.
	 */
	void rdRight_actionPerformed()
	{
		try{
		 bRPreview1.setFlip((rdWrong.isSelected()));
		}catch(NullPointerException ex){}
	}
  /**
   * Each row is a String array. The first row holds only a title, and the rest are label and value
   * pairs read from the current selections. Expose falls back to "Wrong Reading" unless right
   * reading is selected.
   */
  public Vector getSummaryData()
  {
    Vector vec = new Vector();
    vec.addElement(new String[]{"Image and Layout"});
    vec.addElement(new String[]{"Alignment",cbAlignment.getSelectedItem().toString()});
    vec.addElement(new String[]{"Rotate",cbRotate.getSelectedItem().toString()});
    String expose = "Wrong Reading";
    if(rdRight.isSelected())
      expose = "Right Reading";
    vec.addElement(new String[]{"Expose",expose});
    return vec;

  }

}
