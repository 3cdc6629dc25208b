/*
 * Provides a Swing settings tab for imaging and layout output: emulsion side, exposure polarity,
 * alignment or rotation, offset, and an optional arrange mode shown as Step & Repeat or Auto
 * Arrange cards. jbInit places every control with absolute bounds. update copies values between
 * the widgets and an IGetSetAttrribute store in either direction through UpdateUtil; on the
 * store-to-widget pass it attaches the arrange listeners and replays the handlers so that
 * dependent state matches the loaded values. The handlers keep a BRPreview in step (flip,
 * polarity, punch, alignment, rotation, mode) and fire "positiveOn" and "arrangeOn" property
 * changes. The isScreen2Go flag swaps the alignment combo for a rotate combo, and the Punch Pivot
 * entry is offered only while punch is on and arrange is off.
 */
package com.obnetia.brisque.common.output.tabs;

import com.obnetia.brisque.common.output.AbstractOutputDlg;
import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.output.nameAndDef;
import com.obnetia.brisque.common.output.ui.BAlignmentComboBox;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BDimension;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRPreview;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.common.ui.beans.BVerticalSeparator;
import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ImagingANDlayoutTab extends AbstractOutputTab
{
	private static final ImageIcon II_DISPLACEMENT = BAAUtils.loadImageIcon("images/output/displacement_offset.gif");
	private static final ImageIcon II_GAP = BAAUtils.loadImageIcon("images/output/gap.gif");
	/**
	 * Attribute keys that update hands to UpdateUtil and that the constructor setup passes to
	 * resourceMng.init; a rename changes which stored attribute a widget reads and writes.
	 */
	public static final String IMAGE_DOWN_RB = "image*emulsionDownRB";
	public static final String IMAGE_UP_RB = "image*emulsionUpRB";
	public static final String IMAGE_NEGATIVE_RB = "image*negativeRB";
	public static final String IMAGE_POSITIVE_RB = "image*positiveRB";
	public static final String IMAGE_OFFSET_X_TF = "image*offsetxTF";
	public static final String IMAGE_OFFSET_Y_TF = "image*offsetyTF";
	public static final String IMAGE_ALIGNMENT = "image*alignment";	
	public static final String IMAGE_ROTATE = "image*rotate";	
	public static final String IMAGE_ALIGNMENT_FROM = "image*alignmentFrom";	
	public static final String IMAGE_ARRANGE_CB = "image*arrangeCB";	
	public static final String IMAGE_ARRANGE_MODE = "image*arrangeMode";	
	/**
	 * These strings are both the items of stepANDarrangeCOB and the CardLayout card names, and the
	 * arrange handlers compare against them, so the two uses must stay equal.
	 */
	public static final String STEP_AND_REPEAT = "Step & Repeat";
	public static final String AUTO_ARRANGE = "Auto Arrange";
	public static final String PUNCH_PIVOT = "Punch Pivot";
	public static final String TOP_LEFT = "Top-Left";
	  		
	/**
	 * Punch position handed to the preview when Punch Pivot is chosen; it stays at the origin
	 * until setMediaPunch is called.
	 */
	private Point mediaPunch = new Point(0,0);
	
	/**
	 * Grid cells as (column, row), each 0 to 2, counted from the top-left; the constant names give
	 * the cell each one stands for.
	 */
	private static final Point P_TOP_LEFT = new Point(0, 0);
	private static final Point P_TOP_CENTER = new Point(1, 0);
	private static final Point P_TOP_RIGHT = new Point(2, 0);
	private static final Point P_MIDDLE_LEFT = new Point(0, 1);
	private static final Point P_MIDDLE_CENTER = new Point(1, 1);
	private static final Point P_MIDDLE_RIGHT = new Point(2, 1);
	private static final Point P_BOTTOM_LEFT = new Point(0, 2);;
	private static final Point P_BOTTOM_CENTER = new Point(1, 2);;
	private static final Point P_BOTTOM_RIGHT = new Point(2, 2);;
	
	/**
	 * Parallel to ALIGNMENT_LIST: the label at index i selects the point at index i, e.g.
	 * "Bottom-Center" at index 5 maps to (1,2). Both arrays hold seven entries, and
	 * alignfromCOB_itemStateChanged depends on this pairing.
	 */
	private static final Point[] ALIGNMENT_POINT_LIST = { 
		P_TOP_LEFT, P_TOP_CENTER, P_TOP_RIGHT,
		P_MIDDLE_CENTER,
		P_BOTTOM_LEFT, P_BOTTOM_CENTER, P_BOTTOM_RIGHT };
	private static final String[] ALIGNMENT_LIST = { 
		"Top-Left", "Top-Center", "Top-Right", 
		"Center-Center", 
		"Bottom-Left", "Bottom-Center", "Bottom-Right" };
	
	public static final String ROT_180 = "180";
	public static final String ROT_0 = "0";
	/**
	 * rotateCOB_itemStateChanged parses the selected entry's text as a whole number of degrees, so
	 * these names must stay numeric; update moves this combo through UpdateUtil.updateDefs.
	 */
	public static final nameAndDef[] ROT_STATES =
	{
		new nameAndDef(ROT_180, "true"),
		new nameAndDef(ROT_0, "false")
	};
	  /**
	   * Each ButtonGroup keeps its two radio buttons mutually exclusive, which lets a single
	   * listener on Down and one on Positive see every change within that pair.
	   */
	  private ButtonGroup emulsion = new ButtonGroup();
	  private ButtonGroup posANDneg = new ButtonGroup();
	  BRadioButton downRB = new BRadioButton();
	  BRadioButton upRB = new BRadioButton();
	  BRadioButton negativeRB = new BRadioButton();
	  BRadioButton positiveRB = new BRadioButton();
	  BLabel offset1Lab = new BLabel();
	  BHorizontalSeparator bHorizontalSeparator3 = new BHorizontalSeparator();
	  BLabel alignLab = new BLabel();
	  BLabel fromLab = new BLabel();
	  BComboBox alignmentCOB = new BComboBox();
	  BComboBox rotateCOB = new BComboBox(ROT_STATES);
	  BAlignmentComboBox alignfromCOB = new  BAlignmentComboBox();  	  
	  BVerticalSeparator bVerticalSeparator1 = new BVerticalSeparator();
	  BVerticalSeparator bVerticalSeparator2 = new BVerticalSeparator();
	  BVerticalSeparator bVerticalSeparator3 = new BVerticalSeparator();
	  JPanel ArrangePanel = new JPanel();
	  CardLayout cardLayout1 = new CardLayout();
	  BComboBox stepANDarrangeCOB = new BComboBox(new String[]{STEP_AND_REPEAT,AUTO_ARRANGE});
	  BLabel emulsionLab = new BLabel();
	  BLabel exposureLab = new BLabel();
	  BCheckBox arrangeCB = new BCheckBox();
	  BDimension offsetBD = new BDimension();
	  /**
	   * isScreen2Go is set once by the constructor and decides whether the rotate combo or the
	   * alignment combo is shown and stored.
	   */
	  boolean isStepMoreOpt,isAutoMoreOpt,isScreen2Go;
	  
		  /**
		   * Holds the same listeners as the superclass (see addPropertyChangeListener) and is used
		   * to fire the "positiveOn" and "arrangeOn" events.
		   */
		  private transient PropertyChangeSupport propertyChangeListeners = new java.beans.PropertyChangeSupport(this);
		private boolean positiveOn;
		ResourceManager resourceMng;
		private BRPreview rpreview = new BRPreview();
		/**
		 * One listener is shared by the alignment, align-from and rotate combos; it dispatches on
		 * the event source.
		 */
		AlignListener alignListener = new AlignListener(); 
		/**
		 * Both cards are created in the constructor before jbInit runs, because jbInit adds them
		 * to ArrangePanel.
		 */
		StepRepeatCard stepReapetPanel ;
	  AutoArrangeCard autoArrangePanel;
		private boolean arrangeOn;
	  /**
	   * Defaults to the non-Screen2Go layout.
	   */
	  public ImagingANDlayoutTab(ResourceManager resourceMng)
	  {
	  	this(resourceMng , false);
	  }
		private boolean punchOn;
		JLabel axisIcon = new JLabel();
		  public ImagingANDlayoutTab(ResourceManager resourceMng , boolean isScreen2Go)
	  {
	    // Any setup exception is printed and the tab is left as far as it was built.
	    try
	    {
	    	this.resourceMng = resourceMng;
	    	stepReapetPanel = new StepRepeatCard(resourceMng);
		    autoArrangePanel = new AutoArrangeCard(resourceMng);
		    this.isScreen2Go = isScreen2Go;
	      jbInit();      
	    }
	    catch(Exception ex)
	    {
	      ex.printStackTrace();
	    }
	  }
	  private void jbInit() throws Exception
	  {
	    this.setLayout( null );
	    this.setBounds(new Rectangle(0, 0, 487, 380));
	    this.setBackground(OutputDefinitions.DLGCOLOR);
	    this.setMaximumSize(new Dimension(487, 380));
	    this.setMinimumSize(new Dimension(487, 380));
	    int dlg_unit=AbstractOutputDlg.GetDimensionUnits();
	    
	    // Binds the offset width and height fields to their resource keys before the display unit
	    // is applied.
	    resourceMng.init(IMAGE_OFFSET_X_TF,offsetBD.getWidthField());
	    resourceMng.init(IMAGE_OFFSET_Y_TF,offsetBD.getHeightField());
	    offsetBD.setUnit(dlg_unit);
	    downRB.setText("Down");
	    downRB.setBounds(new Rectangle(75, 9, 49, 21));
	    // Only Down has a listener; choosing Up deselects Down in the shared group, which arrives
	    // here as a DESELECTED event and clears the flip.
	    downRB.addItemListener(new java.awt.event.ItemListener()
	    {
	      public void itemStateChanged(ItemEvent e)
	      {
	        downRB_itemStateChanged(e);
	      }
	    });
	    upRB.setText("Up");
	    upRB.setBounds(new Rectangle(76, 35, 80, 19));
	    negativeRB.setText("Negative");
	    negativeRB.setBounds(new Rectangle(205, 37, 65, 17));
	    positiveRB.setText("Positive");
	    positiveRB.setBounds(new Rectangle(205, 11, 62, 19));
	    positiveRB.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					positiveRB_itemStateChanged();
					}
			});
	    
	    offset1Lab.setText("Offset:");
	    offset1Lab.setBounds(new Rectangle(28, 124, 38, 16));
	    offsetBD.setBounds(new Rectangle(76, 123, 130, 18));
	    bHorizontalSeparator3.setBounds(new Rectangle(194, 170, 262, 3));
	    alignLab.setText("Alignment:");
	    alignLab.setBounds(new Rectangle(31, 72, 66, 16));
	    fromLab.setText("From:");
	    fromLab.setBounds(new Rectangle(30, 98, 51, 16));
	    alignmentCOB.setBounds(new Rectangle(105, 73, 95, 19));
	    alignmentCOB.addItemListener(alignListener);
	    // rotateCOB and alignmentCOB share nearly the same spot; jbInit adds just one of them
	    // depending on isScreen2Go.
	    rotateCOB.setBounds(new Rectangle(90, 73, 100, 19));
	    rotateCOB.addItemListener(alignListener);
	    alignfromCOB.setBounds(new Rectangle(70, 96, 137, 19));
	    alignfromCOB.addItemListener(alignListener);
	    bVerticalSeparator1.setBounds(new Rectangle(222, 7, 1, 56));
	    bVerticalSeparator2.setBounds(new Rectangle(237, 93, 3, 36));
	    bVerticalSeparator3.setBounds(new Rectangle(304, 96, 1, 31));

	    stepANDarrangeCOB.setBounds(new Rectangle(72, 164, 109, 19));
	    arrangeCB.setForeground(OutputDefinitions.TITLE_COLOR);
	    arrangeCB.setText("Arrange:");
	    arrangeCB.setBounds(new Rectangle(8, 165, 64, 15));
	    rpreview.setBounds(new Rectangle(294, 18, 76, 76));
	    rpreview.setMode(0);
	    emulsionLab.setText("Emulsion:");
	    emulsionLab.setBounds(new Rectangle(24, 12, 49, 16));
	    exposureLab.setText("Exposure:");
	    exposureLab.setBounds(new Rectangle(151, 12, 53, 16));
	    axisIcon.setIcon(OutputDefinitions.II_AXIS);
	    axisIcon.setBounds(new Rectangle(212, 121, 19, 22));
		emulsion.add(downRB);
	    emulsion.add(upRB);
	    posANDneg.add(positiveRB);
	    posANDneg.add(negativeRB);

		// The cards fill the area below the arrange row, and the arrange handler switches between
		// them by card name.
		ArrangePanel.setBounds(new Rectangle(0, 183, 487, 196));
	    ArrangePanel.setLayout(cardLayout1);
	    ArrangePanel.add(stepReapetPanel, STEP_AND_REPEAT);
	    ArrangePanel.add(autoArrangePanel, AUTO_ARRANGE);
	    
	    this.add(fromLab, null);
	    this.add(offset1Lab, null);
	    this.add(offsetBD, null);
	    this.add(alignLab, null);
	    this.add(ArrangePanel, null);
	    this.add(stepANDarrangeCOB, null);
	    this.add(arrangeCB, null);
	    this.add(bHorizontalSeparator3, null);
	    this.add(alignfromCOB, null);

	    this.add(emulsionLab, null);
	    this.add(downRB, null);
	    this.add(exposureLab, null);
	    this.add(positiveRB, null);
	    this.add(negativeRB, null);
	    this.add(upRB, null);
	    this.add(rpreview, null);
	    this.add(axisIcon, null);

	    // Runs after the radio buttons are added so that changeColor finds them among the tab's
	    // children.
	    changeColor();
	    // In Screen2Go the first row becomes Rotate and the second an alignment list with every
	    // entry; otherwise the alignment combo starts with Top-Left and Punch Pivot, and
	    // ShowPunchPivot later drops Punch Pivot unless punch is on and arrange is off.
	    if(isScreen2Go)
	    {
	        this.add(rotateCOB, null);
	    	alignLab.setText("Rotate:");
	    	fromLab.setText("Alignment:");
	    	alignfromCOB.fillAll();
	    	alignfromCOB.setBounds(new Rectangle(90, 96, 110, 19));
	    }
	    else
	    {
		    this.add(alignmentCOB, null);
	    	alignmentCOB.addItem(TOP_LEFT);
		    alignmentCOB.addItem(PUNCH_PIVOT);
	    }

	  }
	  
	  /**
	   * Called from update only after the stored values are loaded, so loading the checkbox and
	   * mode combo does not itself trigger their handlers; update then runs those handlers
	   * directly.
	   */
	  private void addListeners()
	  {
		    arrangeCB.addItemListener(new java.awt.event.ItemListener()
		    {
		      public void itemStateChanged(ItemEvent e)
		      {
		    	  boolean checked = e.getStateChange() == ItemEvent.SELECTED;
		        arrangeCB_itemStateChanged(checked);
		      }
		    });
		    stepANDarrangeCOB.addItemListener(new java.awt.event.ItemListener()
		    {
		      public void itemStateChanged(ItemEvent e)
		      {
		      	String arrangeItem = (String)e.getItem();
		        stepANDarrangeCOB_itemStateChanged(arrangeItem);
		      }
		    });

	    }
	  
	/**
	 * With dataToUI true the store's values go into the widgets, otherwise the widgets' values go
	 * into the store. The align-from value is moved after the arrange handlers run, because in
	 * Screen2Go those handlers rebuild its item list and a loaded selection would be lost
	 * otherwise.
	 */
	public void update(IGetSetAttrribute iGetSet, boolean dataToUI)
	{
		UpdateUtil.update(downRB, iGetSet, IMAGE_DOWN_RB , dataToUI);
	    UpdateUtil.update(upRB, iGetSet, IMAGE_UP_RB , dataToUI);
	    UpdateUtil.update(positiveRB, iGetSet, IMAGE_POSITIVE_RB , dataToUI);
	    UpdateUtil.update(negativeRB, iGetSet, IMAGE_NEGATIVE_RB , dataToUI);
	    UpdateUtil.update(offsetBD.getWidthField(), iGetSet, IMAGE_OFFSET_X_TF , dataToUI);
		UpdateUtil.update(offsetBD.getHeightField(), iGetSet, IMAGE_OFFSET_Y_TF , dataToUI);
	    UpdateUtil.update(arrangeCB, iGetSet, IMAGE_ARRANGE_CB , dataToUI);
	    UpdateUtil.update(stepANDarrangeCOB, iGetSet, IMAGE_ARRANGE_MODE , dataToUI);
	    if(isScreen2Go){
	    	UpdateUtil.updateDefs(rotateCOB , iGetSet, IMAGE_ROTATE , dataToUI);
	    }else{
	    	UpdateUtil.update(alignmentCOB, iGetSet, IMAGE_ALIGNMENT , dataToUI);
	    }

	    if(dataToUI)
	    {
			// Passing null as the old value makes PropertyChangeSupport deliver the current
			// arrangeOn even when it has not changed.
			propertyChangeListeners.firePropertyChange("arrangeOn", null, new Boolean(arrangeOn));
			addListeners();
	    		stepANDarrangeCOB_itemStateChanged((String)stepANDarrangeCOB.getSelectedItem());
	    	// A disabled checkbox means Punch Pivot is selected, and the arrange handler is
	    	// skipped so that it does not re-enable the cards.
	    	if(arrangeCB.isEnabled())
		    	arrangeCB_itemStateChanged(arrangeCB.isSelected());
			positiveRB_itemStateChanged();
		}
	    UpdateUtil.updateDefs(alignfromCOB, iGetSet, IMAGE_ALIGNMENT_FROM , dataToUI);

	    stepReapetPanel.update(iGetSet, dataToUI);
	    autoArrangePanel.update(iGetSet, dataToUI);
	}
  	/**
  	 * The shared listener is detached while items change so that adding or removing entries does
  	 * not run alignmentCOB_itemStateChanged. Punch Pivot is added only when the combo holds fewer
  	 * than two items, so it is never duplicated. When it is removed while selected, the arrange
  	 * checkbox and punch preview are reset first.
  	 */
  	public void ShowPunchPivot(){
  		alignmentCOB.removeItemListener(alignListener);
  		if(isPunchOn() && !isArrangeOn()){
  			if(alignmentCOB.getItemCount() < 2){
  				alignmentCOB.addItem(PUNCH_PIVOT);
  			}
  		}else{
  			if(PUNCH_PIVOT.equals(alignmentCOB.getSelectedItem())){
  				arrangeCB.setEnabled(true);
  				rpreview.setPunch(0);
  			}
  			alignmentCOB.removeItem(PUNCH_PIVOT);
  			setAlignListAsTopLeft();
  		}
  		alignmentCOB.addItemListener(alignListener);
  	}
	  /**
	   * Walks only the tab's direct children and gives each BRadioButton the dialog background.
	   */
	  private void changeColor()
	  {
		  int num=getComponentCount();
		  for(int i=0;i<num;i++)
		  {
			  if(this.getComponent(i)instanceof BRadioButton)
				  this.getComponent(i).setBackground(OutputDefinitions.DLGCOLOR);
		  }
	  }
	  /**
	   * Clears and refills the align-from combo with every ALIGNMENT_LIST label in order, with the
	   * listener detached so that the refill does not move the preview.
	   */
	  public void updateAlignmentList()
	  {
		  alignfromCOB.removeItemListener(alignListener);
		  alignfromCOB.removeAllItems();
		  
		  for(int i=0; i<ALIGNMENT_POINT_LIST.length; i++)
		  {
			  if(rpreview.isImageOnPlate(ALIGNMENT_POINT_LIST[i]))
				  ;
			  alignfromCOB.addItem(ALIGNMENT_LIST[i]);
		  }
		  
		  alignfromCOB.addItemListener(alignListener);	  
	  }
	  /**
	   * With the listener detached, the preview alignment is set to top-left here directly rather
	   * than through the combo event.
	   */
	  public void setAlignListAsTopLeft()
	  {
		  alignfromCOB.removeItemListener(alignListener);
		  alignfromCOB.setTopLeftOnly();
		  rpreview.setAlignment(P_TOP_LEFT);
		  alignfromCOB.addItemListener(alignListener);
	  }
	  /**
	   * Enables or disables only the panel's direct children; each child must be a JComponent or
	   * the cast throws ClassCastException.
	   */
	  private void setEnablePanel(JPanel panel, boolean isEnable)
	  {
	  	int num = panel.getComponentCount();
	  	JComponent comp = null;
	  	for(int i=0; i<num; i++)
	  	{
	  		comp = (JComponent)panel.getComponent(i);
	  		comp.setEnabled(isEnable);   		
	  	}
	  }
	  /**
	   * When enabling, the cards and mode combo follow the arrange checkbox, and the align-from
	   * list is limited to top-left when arranging and is full otherwise. When disabling,
	   * everything is switched off and the list is limited to top-left. The preview mode is
	   * recomputed last, from the final checkbox state.
	   */
	  public void setEnableMediaSetParams(boolean isEnable)
	  {
		  if(isEnable)
		  {
			  // get enable flag from arrangeCB.
			  boolean isArrangeOn = arrangeCB.isSelected();

			  setEnablePanel(stepReapetPanel, isArrangeOn );
			  if(isArrangeOn)
				  stepReapetPanel.setEnableMaximizeMedia();
			  setEnablePanel(autoArrangePanel, isArrangeOn );
			  
			  stepANDarrangeCOB.setEnabled(isArrangeOn);
			  if(isArrangeOn)
			  {
				  setAlignListAsTopLeft();
			  }
			  else
			  {
				  updateAlignmentList();
			  }
		  }
		  else
		  {		  
			  setEnablePanel(stepReapetPanel, false );
			  setEnablePanel(autoArrangePanel, false );

			  stepANDarrangeCOB.setEnabled(false);
			  setAlignListAsTopLeft();
		  }
		  arrangeCB.setEnabled(isEnable);
		  offset1Lab.setEnabled(isEnable);
		  offsetBD.setEnabled(isEnable);
		  setRPrevieMode();

	  }
	  /**
	   * Mode 3 goes with Auto Arrange and 4 with Step & Repeat; mode 0 is used when the checkbox
	   * is unchecked or disabled. This is the same mapping as stepANDarrangeCOB_itemStateChanged.
	   */
	  private void setRPrevieMode()
	  {
		  if(arrangeCB.isEnabled() && arrangeCB.isSelected())
		  {
			  if(stepANDarrangeCOB.getSelectedItem().equals(AUTO_ARRANGE))
		    	  rpreview.setMode(3);
			  else
		    	  rpreview.setMode(4);
		  }
		  else
		  {
			  rpreview.setMode(0);
		  }
	  }
	public void setScreen2GoNames()
	  {
	    emulsionLab.setText("Reading:");
	    downRB.setText("Wrong");
	    upRB.setText("Right");
	  }
	public BRPreview getRPreview()
	  {
	  	return rpreview;
	  }
	  /**
	   * The reference is stored as given and is passed to the preview when Punch Pivot is
	   * selected.
	   */
	  public void setMediaPunch(Point punch)
	  {
	  	mediaPunch = punch;
	  }
	  public Point getMediaPunch()
	  {
	  	return mediaPunch;
	  }
	  /**
	   * Re-evaluates the Punch Pivot entry at once, so the alignment combo reflects the new flag.
	   */
	  public void setPunchOn(boolean punchOn)
	  {
	  	this.punchOn = punchOn;
	  	ShowPunchPivot();
	  }
	  private boolean isPunchOn()
	  {
	  	return punchOn;
	  }
	/**
	 * DESELECTED events are ignored, so a combo change is handled once, for the newly selected
	 * item.
	 */
	private class AlignListener implements ItemListener
	{
		public void itemStateChanged(ItemEvent e)
		{
			if(e.getStateChange() == ItemEvent.DESELECTED)
			{
				return;
			}
			Object object = e.getSource();
			if(object == alignmentCOB)
				alignmentCOB_itemStateChanged(e);
			else if(object == alignfromCOB)
				alignfromCOB_itemStateChanged(e);
			else if(object == rotateCOB)
				rotateCOB_itemStateChanged(e);
		}
	}
	 
	private void downRB_itemStateChanged(ItemEvent e)
	  {
		// The preview is flipped while Down is selected.
		boolean flip = e.getStateChange() == ItemEvent.SELECTED;		// selected
	    rpreview.setFlip(flip);
	  }
	/**
	 * Reads the button's state rather than the event, so it gives the same result whether it is
	 * called from the listener or replayed by update.
	 */
	private void positiveRB_itemStateChanged(){
		boolean positive = positiveRB.isSelected();
	    rpreview.setPositive(positive);
	    setPositiveOn(positive);

	}
	/**
	 * setArrangeOn also fires "arrangeOn" and re-evaluates Punch Pivot, so checking Arrange
	 * removes that entry. In Screen2Go the align-from list narrows to top-left while arranging and
	 * widens again when arranging stops.
	 */
	private void arrangeCB_itemStateChanged(boolean isChecked)
	  {		  
		  setEnablePanel(stepReapetPanel, isChecked);
		  setEnablePanel(autoArrangePanel, isChecked);
		  
		  stepANDarrangeCOB.setEnabled(isChecked);
		  setArrangeOn(isChecked );
		  setRPrevieMode();
		  if(isScreen2Go)
		  {
			  if(isChecked)
				  setAlignListAsTopLeft();
			  else
				  updateAlignmentList();
		  }
	  }
	  /**
	   * Any item other than AUTO_ARRANGE shows the Step & Repeat card. The mode is forced to 0
	   * unless the checkbox is both enabled and selected, e.g. Auto Arrange with the box checked
	   * gives 3, and with it unchecked gives 0.
	   */
	  private void stepANDarrangeCOB_itemStateChanged(String arrangeItem)
	  {
		  int mode ;
	    if(arrangeItem.equals(AUTO_ARRANGE))
	    {
	    	cardLayout1.show(ArrangePanel, AUTO_ARRANGE);
	    	mode = 3;
	    }
	    else
	    {
		  	stepReapetPanel.setEnableMaximizeMedia();
	    	cardLayout1.show(ArrangePanel, STEP_AND_REPEAT);
	    	mode = 4;
	    }
	  	if(!arrangeCB.isEnabled() || !arrangeCB.isSelected())
	  		mode = 0;
	    rpreview.setMode(mode);
	  }
	  /**
	   * Punch Pivot and arranging are exclusive: choosing it unchecks and locks the checkbox,
	   * applies the media punch to the preview and opens the full align-from list. Any other
	   * choice unlocks the checkbox, clears the punch and limits alignment to top-left.
	   */
	  private void alignmentCOB_itemStateChanged(ItemEvent e)
	  {
		String 	alignItem = (String)e.getItem();
		if(alignItem.equals(PUNCH_PIVOT))
	    {
				arrangeCB.setSelected(false);
				arrangeCB.setEnabled(false);
				rpreview.setPunch(getMediaPunch());
				updateAlignmentList();
		}else{
			arrangeCB.setEnabled(true);
			rpreview.setPunch(0);
			setAlignListAsTopLeft();
		}
	  }
	/**
	 * Searches the labels in order; text matching no entry leaves the preview alignment unchanged.
	 */
	void alignfromCOB_itemStateChanged(ItemEvent e)
	  {
			String align = e.getItem().toString();
			for(int i=0; i<ALIGNMENT_LIST.length; i++)
			{
				if(align.equals(ALIGNMENT_LIST[i]))
				{
					rpreview.setAlignment(ALIGNMENT_POINT_LIST[i]);
					return;
				}
			}
	  }
	/**
	 * The item's text is parsed as an integer, e.g. "180" gives 180; non-numeric text throws
	 * NumberFormatException.
	 */
	void rotateCOB_itemStateChanged(ItemEvent e)
	  {
			String rotate = ((nameAndDef)e.getItem()).toString();
			int rot = Integer.parseInt(rotate);
			rpreview.setRotate( rot );
	  }
		  
	  /**
	   * Removes the listener from both registries, mirroring addPropertyChangeListener.
	   */
	  public synchronized void removePropertyChangeListener(PropertyChangeListener l)
	  {
	  	super.removePropertyChangeListener(l);
	  	propertyChangeListeners.removePropertyChangeListener(l);
	  }
	  /**
	   * Each listener is registered with both the superclass and the local support, so it receives
	   * the "positiveOn" and "arrangeOn" events fired here.
	   */
	  public synchronized void addPropertyChangeListener(PropertyChangeListener l)
	  {
	  	super.addPropertyChangeListener(l);    
	  	propertyChangeListeners.addPropertyChangeListener(l);
	  }
	  /**
	   * PropertyChangeSupport sends no event when the old and new values are equal and non-null,
	   * so repeated identical calls stay silent.
	   */
	  public void setPositiveOn(boolean newPositiveOn)
	  {
	  	boolean oldPositiveOn = positiveOn;
		positiveOn = newPositiveOn;
	    propertyChangeListeners.firePropertyChange("positiveOn", new Boolean(oldPositiveOn), new Boolean(newPositiveOn));
	  }
	  public boolean isPositiveOn()
	  {
	  	return positiveOn;
	  }
	/**
	 * After firing, ShowPunchPivot adds or removes Punch Pivot so that it matches the new arrange
	 * state.
	 */
	public void setArrangeOn(boolean arrangeOn){
		boolean oldArrangeOn = this.arrangeOn;
	    this.arrangeOn = arrangeOn;
	    propertyChangeListeners.firePropertyChange("arrangeOn", new Boolean(oldArrangeOn), new Boolean(arrangeOn));
		ShowPunchPivot();
	}
	public boolean isArrangeOn(){
		return arrangeOn;
	}
	/**
	 * The first row is a one-column header; the later rows are label/value pairs. The exposure row
	 * comes from the positiveOn flag. Index 0 of the mode combo is Step & Repeat and index 1 is
	 * Auto Arrange, matching its construction order, and both rows read "off" when Arrange is
	 * unchecked.
	 */
	public Vector getSummaryData(){
		Vector vec = new Vector();
		vec.addElement(new String[]{"Layout"});
		
		String posNeg = isPositiveOn() ? "Positive" : "Negative" ;
		vec.addElement(new String[]{"Exposure:" , posNeg});
		
		vec.addElement(new String[]{"Emulsion:" , upRB.isSelected() ? "Up" : "Down"});
		
		String stepRepVal ;
		String autoArrVal ;
		if(arrangeCB.isSelected()){
			stepRepVal = stepANDarrangeCOB.getSelectedIndex() == 0 ? "on" : "off";
			autoArrVal = stepANDarrangeCOB.getSelectedIndex() == 1 ? "on" : "off";			
		}else{
			stepRepVal = "off";
			autoArrVal = "off";
		}

		vec.addElement(new String[]{"Step & Repeat" , stepRepVal});
		vec.addElement(new String[]{"Auto Arrange" , autoArrVal});
		return vec;
	}
}
