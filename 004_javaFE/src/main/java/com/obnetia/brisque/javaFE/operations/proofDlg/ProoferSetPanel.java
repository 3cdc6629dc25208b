/*
 * A panel tab for choosing a proofer set from a combo box, which then shows that set's resolution,
 * print quality and mirror values read from a table keyed by set name. When the user changes the
 * selection, updateProoferSetParams looks up the set's info, fills the read-only fields and fires
 * "prooferSetChangedEvent" with the resolution to listeners added through
 * addPropertyChangeListener. update, prooferSetUpdate and setDeviceProfile detach the combo
 * listener while they change the selection and call updateProoferSetParams directly instead. When
 * the set list starts with "None", the controls are disabled and the value labels hidden.
 */
package com.obnetia.brisque.javaFE.operations.proofDlg;

import com.obnetia.brisque.common.output.AbstractOutputDlg;
import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.BConsistencyComboBox;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.PrfDefines;
import com.obnetia.brisque.common.output.ProofMessages;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.output.nameAndDef;
import com.obnetia.brisque.common.output.proof.ProoferSetInfo;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Hashtable;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class ProoferSetPanel extends AbstractOutputTab
{
	/**
	 * Attribute keys that update passes to UpdateUtil.updateConsistency, binding the combo box and
	 * the pre-process checkbox to the same-named values in the IGetSetAttrribute source.
	 */
	public static final String PROOFER_SET_NAME    = "ProoferSetName";
  public static final String PRE_PROCESS_FLAG 	= "PreProcessFlag";
  
	private static final String PROOFER_SET_RES 	= "prooferSetRes";
	/**
	 * Maps the print-quality code stored in a ProoferSetInfo to its display name;
	 * getPrintQualityName searches it in order.
	 */
	private static final nameAndDef [] PRINT_QUALITY_NAMEDEFS = 
	{ new nameAndDef("Standard", "0"),
	  new nameAndDef("High", "1"),
	  new nameAndDef("Draft", "2")};

	/**
	 * A separate change-support object, not serialized. addPropertyChangeListener registers each
	 * listener both here and in the superclass, so those listeners receive the events fired from
	 * here.
	 */
	private transient PropertyChangeSupport propertyChangeListeners = new PropertyChangeSupport(this);

  BLabel bLblProoferSet = new BLabel();
  BConsistencyComboBox bCombPrSet;
  BCheckBox CBPreProcess = new BCheckBox();
	/**
	 * Keys are proofer set names as shown in the combo; updateProoferSetParams casts each value to
	 * ProoferSetInfo, so every selectable name other than "None" needs an entry.
	 */
	Hashtable m_setsInfoTbl;
	
	/**
	 * Runs on selection changes the user makes. Code that sets the selection itself removes this
	 * listener first, so one change does not trigger two lookups.
	 */
	ActionListener m_prooferSetListener = new ActionListener()
	{
    //*********************************************************************************************************
    public void actionPerformed(ActionEvent e)
    {
    	updateProoferSetParams();
    }
	};
	
  BLabel LBRes = new BLabel();
  BLabel LBPrintQ = new BLabel();
  BLabel LBMirror = new BLabel();
  /**
   * Built in the constructor rather than here because it needs the resolution units from
   * AbstractOutputDlg.
   */
  BUnitTextField TFRes2 ;
  BLabel LBPrintQ2 = new BLabel();
  BLabel LBmirror2 = new BLabel();

  //*************************************************************************************************************
  public ProoferSetPanel(String[] prfSets,Hashtable prfSetsInfoTbl, ResourceManager resourceMng)
  {
  	// Must exist before jbInit, which sets its bounds and look.
  	TFRes2 = new BUnitTextField(AbstractOutputDlg.GetResolutionUnits(),0,24);
  	m_setsInfoTbl = prfSetsInfoTbl;
    bCombPrSet = new BConsistencyComboBox(prfSets);
    // prfSets needs at least one element. A first entry of "None" means no proofer sets are
    // available, so the selection controls are disabled and the value labels hidden.
    if (prfSets[0].equals("None"))
    {
    	CBPreProcess.setSelected(false);
    	CBPreProcess.setEnabled(false);
    	bCombPrSet.setEnabled(false);
    	bLblProoferSet.setEnabled(false);
    	setLabelVisible(false);
    	
    }
    // Exceptions from jbInit are only printed, so the panel can end up partly laid out.
    try
    {
      jbInit();
    }
    catch(Exception ex)
    {
    	ex.printStackTrace();
    }
  }

  //*************************************************************************************************************
  void jbInit() throws Exception
  {
  	bLblProoferSet.setMaximumSize(new Dimension(60, 16));
  	bLblProoferSet.setMinimumSize(new Dimension(60, 16));
  	bLblProoferSet.setPreferredSize(new Dimension(60, 16));
  	bLblProoferSet.setText("Proofer Set:");
  	bLblProoferSet.setBounds(new Rectangle(15, 13, 76, 17));
  	// Null layout: every child is placed by the setBounds calls in this method.
  	this.setLayout(null);
  	this.setBackground(new Color(238, 238, 238));
  	bCombPrSet.setBounds(new Rectangle(115, 12, 115, 21));
  	// Attached only after the combo was filled in the constructor, so building the list does not
  	// trigger a lookup.
  	bCombPrSet.addActionListener(m_prooferSetListener);
  	CBPreProcess.setText("Pre-process");
  	CBPreProcess.setBounds(new Rectangle(15, 39, 85, 19));
  	LBRes.setText("Resolution:");
  	LBRes.setBounds(new Rectangle(255, 12, 81, 16));
  	LBPrintQ.setText("Print Quality:");
  	LBPrintQ.setBounds(new Rectangle(255, 28, 82, 16));
  	LBMirror.setText("Mirror:");
  	LBMirror.setBounds(new Rectangle(255, 44, 80, 16));

  	TFRes2.setBounds(new Rectangle(337, 12, 85, 16));
  	// The resolution field only displays a value: it is not editable, not focusable and has no
  	// border, so it reads like a label.
  	TFRes2.setEditable(false);
  	TFRes2.setFocusable(false);
  	TFRes2.setBorder(null);
  	TFRes2.setBackground(PrfDefines.BACKGROUND_COLOR);
  	TFRes2.setFocusedBorder(null);
  	// Placeholder text; updateProoferSetParams replaces it with the selected set's values.
  	LBPrintQ2.setText("quality");
  	LBPrintQ2.setBounds(new Rectangle(337, 28, 85, 16));
  	LBmirror2.setText("mirror");
  	LBmirror2.setBounds(new Rectangle(337, 44, 85, 16));

  	this.add(bLblProoferSet, null);
    this.add(CBPreProcess, null);
    this.add(bCombPrSet, null);
    this.add(LBRes, null);
    this.add(LBPrintQ, null);
    this.add(LBMirror, null);
    this.add(TFRes2);
    this.add(LBPrintQ2, null);
    this.add(LBmirror2, null);
  }
 
	//*************************************************************************************************************
  public void update(IGetSetAttrribute iGetSet,boolean dataToUI)
  {
  	// Removing the listener keeps the data-to-UI write into the combo from firing an update. The
  	// single updateProoferSetParams call at the end runs in both directions.
  	bCombPrSet.removeActionListener(m_prooferSetListener);
  	UpdateUtil.updateConsistency(CBPreProcess, iGetSet, PRE_PROCESS_FLAG, dataToUI);
  	UpdateUtil.updateConsistency(bCombPrSet, iGetSet, PROOFER_SET_NAME, dataToUI);
  	bCombPrSet.addActionListener(m_prooferSetListener);
  	
  	updateProoferSetParams();
  }
  
	//*************************************************************************************************************
  public void prooferSetUpdate(String[] prfSets)
  {
  	String oldSet =(String) bCombPrSet.getSelectedItem();
  	boolean found = false;
  	// An empty previous list is treated as if "Defaults.prs" had been selected, so that set is
  	// chosen when sets become available.
  	if (oldSet.equals("None"))
  		oldSet = "Defaults.prs";
  	bCombPrSet.removeActionListener(m_prooferSetListener);
  	bCombPrSet.removeAllItems();
  	// "None" as the first entry means the new list is empty.
  	if (!prfSets[0].equals("None"))
  	{
  		for (int i = 0; i < prfSets.length; i++)
  		{
  			bCombPrSet.addItem(prfSets[i]);
  			// Keeps the previous choice if it is still in the new list. For example, if "B.prs"
  			// was selected and the new list is {"Defaults.prs","B.prs"}, index 1 is selected.
  			if (prfSets[i].equals(oldSet))
  			{
  				bCombPrSet.setSelectedIndex(i);
  				found = true;
  			}
  		}
  		// The previous set has gone from the list, so this falls back to the default set.
  		if (!found)
  			bCombPrSet.setSelectedItem("Defaults.prs");
  		bCombPrSet.addActionListener(m_prooferSetListener);
  		// A non-empty list re-enables the controls and turns pre-process on, whatever its earlier
  		// state.
  		CBPreProcess.setEnabled(true);
    	CBPreProcess.setSelected(true);
  		bCombPrSet.setEnabled(true);
  		bLblProoferSet.setEnabled(true);
  		updateProoferSetParams();
    	setLabelVisible(true);
  	}
  	else
  	{
  		// With no sets, the combo holds only "None" and the selection controls are disabled and
  		// hidden, as in the constructor.
  		bCombPrSet.addItem("None");
  		bCombPrSet.setEnabled(false);
    	CBPreProcess.setSelected(false);
  		CBPreProcess.setEnabled(false);
  		bLblProoferSet.setEnabled(false);
    	setLabelVisible(false);
  	}
  }
  
  //*************************************************************************************************************
  public void releaseDevProf()
  {
  	// Undoes the lock that setDeviceProfile and useDeviceProfile place on the combo.
  	bCombPrSet.setEnabled(true);
  }
  
  //*************************************************************************************************************
  public void setDeviceProfile(String prooferSet)
  {
  	// Either spelling of "none" means the device profile names no proofer set; the current
  	// selection and enabled state stay unchanged.
  	if (prooferSet.equals("None") || prooferSet.equals("none"))
  		return;
  	
		bCombPrSet.removeActionListener(m_prooferSetListener);
   	boolean found = false;
		int size = bCombPrSet.getItemCount();
		// Exact, case-sensitive search; the first match wins.
		for (int i = 0; i < size; i++) 
       {
     		if (((String)bCombPrSet.getItemAt(i)).equals(prooferSet))
     		{
				bCombPrSet.setSelectedIndex(i);
				found = true;
				break;
     		}
		}
		
		bCombPrSet.addActionListener(m_prooferSetListener);
		// A set named by the profile is locked in by disabling the combo. If the name is not in
		// the list, only a warning is shown, and the selection and combo state stay as they were.
		if (found)
		{
			updateProoferSetParams();
			bCombPrSet.setEnabled(false);
		}
    else
    	BOptionPane.showMessageDialog(null, ProofMessages.formatMessage("Proof_DS_prooferSet_missing"), "Proof dialog", JOptionPane.WARNING_MESSAGE);
  }
    
  //*************************************************************************************************************
	public void useDeviceProfile()
	{
		bCombPrSet.setEnabled(false);
	}
  
  //*************************************************************************************************************
	private void updateProoferSetParams()
	{
			String newProoferSet = (String)bCombPrSet.getSelectedItem();
			
			// "None" has no table entry, so only pre-process is cleared; the value labels keep
			// their text and no event is fired.
			if (newProoferSet.equals("None"))
			{
				CBPreProcess.setSelected(false);
				return;
			}
			
    	ProoferSetInfo setInfo = (ProoferSetInfo)m_setsInfoTbl.get(newProoferSet);
    	LBmirror2.setText(setInfo.getMirror());
    	LBPrintQ2.setText(getPrintQualityName(setInfo.getPrintQuality()));
    	// The resolution is stored as a string and parsed here, so a non-numeric value throws
    	// NumberFormatException. For example, "720" is shown as 720.0.
    	TFRes2.setValue(Double.valueOf(setInfo.getRes()).doubleValue());
    	// The old value is always "", so PropertyChangeSupport fires this event unless the
    	// resolution string is itself "".
    	propertyChangeListeners.firePropertyChange("prooferSetChangedEvent","",setInfo.getRes());
	}
	
	//*************************************************************************************************************
	private String getPrintQualityName(String qlty)
	{
  	// For example, code "1" returns "High"; a code not in the table returns "".
  	for (int i=0; i<PRINT_QUALITY_NAMEDEFS.length ; i++)
  		if(PRINT_QUALITY_NAMEDEFS[i].getDef().equals(qlty))
  			return PRINT_QUALITY_NAMEDEFS[i].getName();
  	return "";
	}
	
	/**
	 * Shows or hides the three captions and their three value fields together.
	 */
	private void setLabelVisible(boolean bool)
	{
  	LBRes.setVisible(bool);
  	LBPrintQ.setVisible(bool);
  	LBMirror.setVisible(bool);

  	TFRes2.setVisible(bool);
  	LBPrintQ2.setVisible(bool);
  	LBmirror2.setVisible(bool);
	}

  public void updateTab()
  {
  }

	/**
	 * This tab supplies no summary panel; callers get null.
	 */
	public JPanel getSummeryPanel()
	{
		return null;
	}

	/**
	 * Removes the listener from both sources, mirroring addPropertyChangeListener.
	 */
	public synchronized void removePropertyChangeListener(
		PropertyChangeListener l)
	{
		 super.removePropertyChangeListener(l);
		 propertyChangeListeners.removePropertyChangeListener(l);
	}
	
	public synchronized void addPropertyChangeListener(PropertyChangeListener l)
	{
		super.addPropertyChangeListener(l);
		propertyChangeListeners.addPropertyChangeListener(l); 
	}
}
