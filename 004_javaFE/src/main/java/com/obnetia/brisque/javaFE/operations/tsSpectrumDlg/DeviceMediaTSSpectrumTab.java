/*
 * Builds the Device & Media tab of the spectrum dialog: a device name label, a media-set combo
 * box, read-only width and height fields and a donors panel, all placed at fixed pixel positions.
 * Choosing a set runs updatePaperSize through the combo's action listener. That method uses the
 * combo index to read m_horSize and m_vertSize, and the set name to look up donors in m_donorsTbl,
 * then fires "paperSizeEvent". The combo items and both size arrays must stay parallel, in the
 * same order. update and deviceUpdate detach the listener while they change the combo and then
 * settle the sizes and donors themselves.
 */
package com.obnetia.brisque.javaFE.operations.tsSpectrumDlg;

import com.obnetia.brisque.common.output.AbstractOutputDlg;
import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.output.pi.PINode;
import com.obnetia.brisque.common.output.tabs.PrfTabs.DonorsPanel;
import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JPanel;

public class DeviceMediaTSSpectrumTab extends AbstractOutputTab
{       
	private static final String DEVICE_SIZE_W = "PaperSizeW";
	private static final String DEVICE_SIZE_H = "PaperSizeH";
	private static final String MEDIA_SIZE = "MediaSizeSet";
	private static final String JT_QUEUE_DEVICE = "JT_queue_device";
	private static final String MODEL_PAP_SIZ_DEF = "8";
	private static final int MIN_SIZE = 1;

	// GUI buttons/labels
	BLabel deviceLbl = new BLabel();
	/**
	 * Holds the media-set names; its selected index also indexes m_horSize and m_vertSize.
	 */
	BComboBox paperSizeCombBox;
	BHorizontalSeparator bHorizontalSeparator3 = new BHorizontalSeparator();
	BLabel mediaLbIn = new BLabel();
	BLabel paperSizeLb = new BLabel();
	BUnitTextField sizeHorTF ;
	BUnitTextField sizeVertTF;
	BTextFieldFilter bTextFieldFilter1 = new BTextFieldFilter();
	/**
	 * Sits below the media row; its donor list is taken from m_donorsTbl, keyed by the selected
	 * media-set name.
	 */
	DonorsPanel   m_donorTab;
	/**
	 * validateTab delegates to the donors panel only when this is true.
	 */
	boolean m_ifJT = false;
	/**
	 * Maps each media-set name to a String[] of donor names.
	 */
	Hashtable m_donorsTbl;
	/**
	 * Only listeners added through this class's addPropertyChangeListener receive the
	 * "paperSizeEvent" fired by updatePaperSize.
	 */
	private transient PropertyChangeSupport propertyChangeListeners = new PropertyChangeSupport(this);
	/**
	 * Runs on every combo action; update and deviceUpdate remove it while they load or rebuild the
	 * combo.
	 */
	ActionListener m_Listener = new ActionListener(){
		public void actionPerformed(ActionEvent e)
			{
				updatePaperSize();
			}};
			
	String m_deviceName;
	double[] m_horSize;
	double[] m_vertSize;
	String[] m_paperSizeList;
	BLabel LdeviceName = new BLabel();
	BLabel bLabel1 = new BLabel();
	BLabel WidthL = new BLabel();
	BLabel HightL = new BLabel();
	
//----------------------------------------------------------------------
	
/*
 * Constructor
 * set data to GUI 
 */
public DeviceMediaTSSpectrumTab(String device,String[] mediaSizes,  ResourceManager resMng,
																 double[] horSize,double[] vertSize, Hashtable donorsTbl, boolean ifJT)
	{ 		
		m_donorsTbl = donorsTbl;
		// The donors panel starts with the donors of the first media set.
		if(mediaSizes != null ) 
			m_donorTab = new DonorsPanel(((String[])m_donorsTbl.get(mediaSizes[0])));
		m_paperSizeList = mediaSizes;
		paperSizeCombBox = new BComboBox(m_paperSizeList);
		m_horSize = vertSize;
		m_vertSize = horSize;		
		m_ifJT = ifJT;	
		// Both fields start from the first media set's entry, with the same entry+0.5 bound and
		// entry value that updatePaperSize later applies through setMaximum and setDefaultValue.
		sizeHorTF = new BUnitTextField(AbstractOutputDlg.GetDimensionUnits(),1.0,m_horSize[0] + .5,2,m_horSize[0],false);
		sizeVertTF = new BUnitTextField(AbstractOutputDlg.GetDimensionUnits(),1.0,m_vertSize[0] + .5,2,m_vertSize[0],false);
		m_deviceName = device;
		// Exceptions from jbInit are printed rather than propagated, so construction still
		// completes.
		try { jbInit(); }
		catch(Exception ex) { ex.printStackTrace(); 
		}
	}	
	
	//----------------------------------------------------------------------
	private void jbInit() throws Exception
	{		
		m_donorTab.setBounds(new Rectangle(0, 100, 485, 380));
		// With a null layout, each child must get explicit bounds before it is added.
		this.setLayout(null);
		deviceLbl.setBounds(new Rectangle(14, 15, 42, 17));
		deviceLbl.setText("Device:");
		this.setBackground(new Color(238, 238, 238));
		bHorizontalSeparator3.setBounds(new Rectangle(46, 50, 395, 10));
		mediaLbIn.setBounds(new Rectangle(14, 39, 50, 20));
		mediaLbIn.setText("Media");
		mediaLbIn.setForeground(OutputDefinitions.TITLE_COLOR);
		paperSizeLb.setText("Media Set:");
		paperSizeLb.setBounds(new Rectangle(30, 65, 69, 16));
		paperSizeCombBox.setMaximumRowCount(2);
		paperSizeCombBox.setBounds(new Rectangle(92, 65, 115, 21));
		sizeHorTF.setBounds(new Rectangle(302, 65, 59, 20));
		sizeVertTF.setBounds(new Rectangle(377, 65, 59, 20));
		// Borderless, uneditable fields on the panel background only display values; they change
		// through updatePaperSize or update.
		sizeHorTF.setBackground(new Color(238, 238, 238));
		sizeHorTF.setBorder(null);
		sizeHorTF.setEditable(false);
		sizeVertTF.setBackground(new Color(238, 238, 238));
		sizeVertTF.setBorder(null);
		sizeVertTF.setEditable(false);
		
		LdeviceName.setText(m_deviceName);
		LdeviceName.setBounds(new Rectangle(55, 15, 149, 16));
		bLabel1.setText("Media Size:");
		bLabel1.setBounds(new Rectangle(222, 65, 63, 16));
		WidthL.setForeground(OutputDefinitions.TITLE_COLOR);
		WidthL.setText("W:");
		WidthL.setBounds(new Rectangle(284, 65, 16, 16));
		HightL.setForeground(OutputDefinitions.TITLE_COLOR);
		HightL.setText("H:");
		HightL.setBounds(new Rectangle(362, 65, 16, 16));
		this.add(m_donorTab, null);
		this.add(deviceLbl, null);
		this.add(LdeviceName, null);
		this.add(mediaLbIn, null);
		this.add(bHorizontalSeparator3, null);
		this.add(paperSizeLb, null);
		this.add(paperSizeCombBox, null);
		this.add(bLabel1, null);
		this.add(WidthL, null);
		this.add(sizeHorTF, null);
		this.add(HightL, null);
		this.add(sizeVertTF, null);
		// Attached only once the fields and donors panel it writes to are in place.
		paperSizeCombBox.addActionListener(m_Listener);
	}
	
	//----------------------------------------------------------------------
	/**
	 * update GUI component after selecting new job ticket. 
	 * 
	 * @param iGetSet reference to data source, from which attributes are read
	 * @param dataToUI   if true, then atrribute values are set to GUI components, otherwise they are returned from GUI
	 */
	public void update(IGetSetAttrribute iGetSet, boolean dataToUI) 
	{
		// Detached so the media set loaded by UpdateUtil does not trigger updatePaperSize before
		// the size fields are loaded.
		paperSizeCombBox.removeActionListener(m_Listener);		
		UpdateUtil.update(sizeVertTF,iGetSet,DEVICE_SIZE_W,dataToUI);
		UpdateUtil.update(sizeHorTF,iGetSet,DEVICE_SIZE_H,dataToUI);                         
		UpdateUtil.update(paperSizeCombBox,iGetSet,MEDIA_SIZE,dataToUI);
		
		// When loading, updatePaperSize replaces the loaded sizes with the stored entries for the
		// loaded set and refreshes the donors. When saving, the device label text is written to
		// DevLogicName.
		if(dataToUI)
			updatePaperSize();
		else
			UpdateUtil.update(LdeviceName, iGetSet,"DevLogicName",false);
		m_donorTab.update(iGetSet,dataToUI);
		paperSizeCombBox.addActionListener(m_Listener);
	}
	//----------------------------------------------------------------------
	/*
	 * this tab has no summary panel
	 */
	public JPanel getSummeryPanel() 
	{    return null;	}
	//----------------------------------------------------------------------
    public synchronized void removePropertyChangeListener(PropertyChangeListener l) 
	{
        // Removes the listener from both the component's own support and propertyChangeListeners,
        // mirroring addPropertyChangeListener.
        super.removePropertyChangeListener(l);
        propertyChangeListeners.removePropertyChangeListener(l);
    }
	
	//----------------------------------------------------------------------
    public synchronized void addPropertyChangeListener(PropertyChangeListener l) 
	{
        // Registers on both supports, so callers receive "paperSizeEvent" as well as the
        // component's own property events.
        super.addPropertyChangeListener(l);
        propertyChangeListeners.addPropertyChangeListener(l);
    }	
	//----------------------------------------------------------------------
	/*
	 * updates media size text fields according to selected media
	 * gives paperSizeChanged event to notify other tabs
	 */
	private void updatePaperSize()
	{   int index = paperSizeCombBox.getSelectedIndex();    
		String mediaSize =  (String)paperSizeCombBox.getSelectedItem();
		// The selected set name is the key into the donors table.
		m_donorTab.updateDonorsList((String[])m_donorsTbl.get(mediaSize));
		// Each field is reset to 1.0, the low value it was built with, before its maximum and
		// default change; then it is set to the entry. Example: an entry of 20.0 gives a maximum
		// of 20.5 and a default and value of 20.0.
		sizeVertTF.setValue(1.0);
		sizeVertTF.setMaximum(m_vertSize[index]+ 0.5);
		sizeHorTF.setValue(1.0);
		sizeVertTF.setDefaultValue(m_vertSize[index]);
		sizeHorTF.setMaximum(m_horSize[index]+ 0.5);
		sizeHorTF.setDefaultValue(m_horSize[index]);
		
		sizeHorTF.setValue( m_horSize[index] );		
		sizeVertTF.setValue(m_vertSize[index]);           
        // PropertyChangeSupport fires even when both old and new values are null, so every call
        // notifies TSSpectrumPanel, which passes the size filters to the layout tab again.
        propertyChangeListeners.firePropertyChange("paperSizeEvent",null,null);
	}
	//----------------------------------------------------------------------
	/**
	 * update media sets, sizes and donors when the device changes
	 * @param mediaSizes list of media sizes
	 */
	public void deviceUpdate(String[] mediaSizes, double[] horSize,double[] vertSize, Hashtable donors)  
    {

		boolean found;
		// The listener stays off while the items are removed and re-added.
		paperSizeCombBox.removeActionListener(m_Listener);
		// The previous selection is kept so it can be restored if the new list still contains it.
		String oldSet = (String)paperSizeCombBox.getSelectedItem();
		
		m_paperSizeList = mediaSizes;
		m_horSize = vertSize;
		m_vertSize = horSize;
		m_donorsTbl = donors;
		
		
		paperSizeCombBox.removeAllItems();
		
		found = false;
		for(int i=0;i<m_paperSizeList.length;i++)
		{
			paperSizeCombBox.addItem(m_paperSizeList[i]);
			if(m_paperSizeList[i].equals(oldSet))
				found = true;
		}
		
		// Re-attached before the selection is set, so the new selection can drive updatePaperSize
		// with the new arrays. Example: old "A" with a new list ["B","A"] keeps "A"; with
		// ["B","C"], "B" is selected.
		paperSizeCombBox.addActionListener(m_Listener);
		if (found)
		    paperSizeCombBox.setSelectedItem(oldSet);
		    else
		        paperSizeCombBox.setSelectedIndex(0);
		
		// The donors are looked up again in the new table by the name that is now selected.
		m_donorTab.updateDonorsList(((String[])m_donorsTbl.get((String)paperSizeCombBox.getSelectedItem())));
	}
	
	public void setCursor(boolean bool)
    {
        m_donorTab.setCursor(bool);

    }
	//----------------------------------------------------------------------
	/*
	 * @return selected device name
	 */
	public String getSelectedDevice()
	{
		return LdeviceName.getText();
	}
	//----------------------------------------------------------------------
	public void initPropertyChangeListener(PropertyChangeListener listener)
	{
		m_donorTab.addPropertyChangeListener(listener);
	}
	//----------------------------------------------------------------------
	/**
	 *  passes deactivation on to the donors panel
	 **/
	public void  activate(IGetSetAttrribute iGetSet,PINode node,boolean bActivate) 
	{
		// Only deactivation reaches the donors panel; activation does nothing here.
		if(!bActivate)
			m_donorTab.activate(iGetSet,node, bActivate);
	}
	//----------------------------------------------------------------------

	/**
	 *  validation before saving the data (mainly validation of complex tab)
	 *   @param iGetSet source data in UI object
	 *   @return true - if validation passed
	 **/
	public boolean validateTab(IGetSetAttrribute iGetSet,JTEUtils jteUtils, PINode nd)
	{
		// Donors are validated only in job-ticket mode at the root node; every other case passes.
		if(m_ifJT && nd.isRoot())
				return m_donorTab.validateTab(iGetSet, jteUtils, nd);
		
		return true;
	}	
	//----------------------------------------------------------------------
	//return information for printing (printer/media/donors)
	public Vector getSummaryData()
	{
		Vector vec = new Vector();
		StringBuffer list2string;
		Vector donors;
		
		// Each row is a String[]: first a one-element title, then label/value pairs.
		vec.addElement(new String[]{"Device & Media"});
		
		vec.addElement(new String[]{"Device Name:",m_deviceName});
		vec.addElement(new String[]{"Media Set:",(String)paperSizeCombBox.getSelectedItem()});
		// Sizes are reported as the text the fields currently show.
		vec.addElement(new String[]{"Media Size:","W: " + sizeHorTF.getText()});
		vec.addElement(new String[]{"","H:  " + sizeVertTF.getText()});
		
		donors = m_donorTab.getSelectedDonors(); 
		if(!donors.isEmpty())	
		{				
			list2string = new StringBuffer();
			int i;
			// Appends every donor except the last with a trailing comma, then the last one, so
			// ["A","B","C"] gives "A,B,C"; with a single donor the loop is skipped.
			for(i = 0; i < donors.size() - 1; i++)
			{
				list2string.append(donors.elementAt(i));
				list2string.append(",");
			}
			list2string.append(donors.elementAt(i));
		
			vec.addElement(new String[]{"Donor list",list2string.toString()});
		}
		else
			vec.addElement(new String[]{"Donor List:","None"});
		
		return vec;
	}
public BTextFieldFilter horSizeFilter()
{
	// The cast requires the field's document to be a BTextFieldFilter; TSSpectrumPanel passes both
	// filters to the layout tab.
	return (BTextFieldFilter)sizeHorTF.getDocument();
}
	
public BTextFieldFilter vertSizeFilter()
{
	return (BTextFieldFilter)sizeVertTF.getDocument();
}	
	
	
}
