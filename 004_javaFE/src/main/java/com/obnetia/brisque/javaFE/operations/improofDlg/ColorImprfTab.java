/*
 * Builds and drives the color tab of the improof dialog: a color mode combo filled from
 * ResourceManager lists, a color curve combo and ICC profile panel built on first activate from
 * server data, an ICC workflow checkbox and a color strip checkbox. The constructor and jbInit lay
 * out the fixed widgets, activate adds the server-backed ones once, and update passes widgets and
 * attribute keys to UpdateUtil. A device profile given through setDeviceProfile locks the curve,
 * mode and ICC controls until releaseDevProf. If it arrives before activate, it is held in
 * m_devProf and either applied there or written straight to attributes by update. A color mode
 * change that crosses between CMYK and non-CMYK names is reported to property listeners as
 * colorModeEvent.
 */
package com.obnetia.brisque.javaFE.operations.improofDlg;

import com.obnetia.brisque.common.jni.Deviceprofile_JNI.improofDevProf;
import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.BConsistencyComboBox;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.output.ProofMessages;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.output.getFileNamesFromServerData;
import com.obnetia.brisque.common.output.nameAndDef;
import com.obnetia.brisque.common.output.pi.PINode;
import com.obnetia.brisque.common.output.proof.iccProfilesListsLogi;
import com.obnetia.brisque.common.output.tabs.PrfTabs.PrfIccProfilePanel;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

/**
 * A class for the Color Tab of the improof dialog.
 * Receives a ResourceManager that supplies the color mode lists.
 */                         

public class ColorImprfTab extends AbstractOutputTab 
{
	private static final String COLOR_MODE = "ColorMode";
	private static final String COLOR_CURVE = "ColrCurve";
	
	/**
	 * Resource list keys; the names and defs keys get the separation count, or model plus print
	 * quality, appended, so sepCount 4 reads Color.ColorModeNames4 and Color.ColorModeDefs4.
	 */
	private static final String COLOR_CMYK_WIDGET = "Color.ColorModeCMYKNames";
	private static final String COLOR_NAME_WIDGET = "Color.ColorModeNames";
	private static final String COLOR_DEFS_WIDGET = "Color.ColorModeDefs";
	private static final String USE_ICC        = "UseIcc";

    /**
     * PIPE_LINE_ROT names the resource list of color modes needing pipeline rotation;
     * PIPELINE_ROT_WIDG is the attribute update sets to 1 or 0 from it.
     */
    private	static final String PIPE_LINE_ROT  = "Color.PipeLineRotate";
    private	static final String PIPELINE_ROT_WIDG  = "PipeLineRotate";
    
    private static final String ICC_COLOR_STRIP = "LabelWithIccFlag";
    
	private BLabel ColorModeLb = new BLabel();
	private BConsistencyComboBox colorModeComboBox;
	private BLabel ColorCurveLbl = new BLabel();
	private BConsistencyComboBox colorCurveComboBox;
	private BCheckBox iccCheckBox = new BCheckBox();

        
        /**
         * True while the mode combo holds a model and print quality list from printQualityUpdate,
         * so a later call without such a list knows to restore the separation count list.
         */
        private boolean	m_extraCase = false;

        /**
         * Whether the selected mode name is in m_colMNcmyk; it starts false, so the first CMYK
         * selection counts as a transition.
         */
        private boolean m_ifCMYK ;						// property							
        /**
         * Separation count whose list the combo holds; -1 makes colorModeUpdate reload whatever
         * count it is given.
         */
        private int		m_sepCount;
        private Vector	m_colMNcmyk;
        private Vector	m_pipeLineRot;
        private ResourceManager m_resMng;

        /**
         * Created only in activate, so code that may run earlier checks it for null.
         */
        private	PrfIccProfilePanel	m_iccPanel;
        private BHorizontalSeparator iccSeparator = new BHorizontalSeparator();
        private BLabel iccDescrLabel1 = new BLabel();
        private BLabel iccDescrLabel2 = new BLabel();
        private BLabel iccDescrLabel3 = new BLabel();
     	
	public void activate(IGetSetAttrribute ga,PINode nd,boolean ifDef){
		// The curve combo is created only below, so its presence shows the server lists were
		// loaded and the checkbox listener added; repeat calls do nothing.
		if (colorCurveComboBox != null) //already active
			return;

		// tone rep names
		getFileNamesFromServerData toneRepData = new getFileNamesFromServerData("/eltezo/version/tone_rep", "ToneRep", 0);
		// On failure the exception is only printed and the unanswered request object is read
		// below, so the name list may be null and falls back to an empty vector.
		try{
			toneRepData = (getFileNamesFromServerData) m_connector.execute(toneRepData, 
					"Exp");
		}catch(ConnectorException ce){
			ce.printStackTrace();
		}catch(Exception ee){
			ee.printStackTrace();
		}
		Vector toneReps = toneRepData.getFileNames();;
		if(toneReps == null)
			toneReps = new Vector(1);

		// Prepending None at index 0 keeps a curve-less choice even when the server returns no
		// files.
		toneReps.add(0, "None");
		colorCurveComboBox = new BConsistencyComboBox(toneReps);
		colorCurveComboBox.setBounds(new Rectangle(95, 53, 115, 21));
		add(colorCurveComboBox, null);
		
		// ICC profile list
		iccProfilesListsLogi listsLogi = new iccProfilesListsLogi(m_connector);
		String[] devLinkProfiles = listsLogi.getLinkProfilesList();
   		String[] deviceProfiles = listsLogi.getTargetProfilesList();
   		String[] linearProfiles = listsLogi.getLinearProfilesList();        
   		
		m_iccPanel = new PrfIccProfilePanel(devLinkProfiles, deviceProfiles, linearProfiles);
	        
		// With no link, device or linear profiles at all, the ICC checkbox is disabled, and
		// releaseDevProf will not enable it again.
		if ((devLinkProfiles == null || devLinkProfiles.length == 0) && (deviceProfiles == null || deviceProfiles.length == 0) && (linearProfiles == null || linearProfiles.length == 0))
		{
	        m_noICC = true;
	        iccCheckBox.setEnabled(false);
		}		
		
		m_iccPanel.setBounds(new Rectangle(15, 110, 345, 150));
        add(m_iccPanel, null);

        // A device profile given before activation was held in m_devProf; it is applied now,
        // locking the curve and ICC controls, instead of reading them from ga.
        if (m_devProf != null)
		{
        	colorCurveComboBox.setSelectedItem(m_devProf.getColorCurve());
        	colorCurveComboBox.setEnabled(false);
        	updateICCwithDevProf(m_devProf);
		}
		else
		{
			UpdateUtil.update(colorCurveComboBox, ga, COLOR_CURVE, true);
			// m_iccPanel.update() calls the corresponding PrfICCprofilePanel.update()
			// method 		
			m_iccPanel.update(ga, true);	
			setUseICC();
		}
			
        // Enable the ICC profile panel according to the ICC workflow checkbox.
        iccCheckBox.addItemListener(new ItemListener()
		{
        	public void itemStateChanged(ItemEvent e)
			{
        		setUseICC();
			}
		});
	}
	
	private BHorizontalSeparator iccSepEnd = new BHorizontalSeparator();
	
	/**
	 * Pairs the color mode names and defs for sepCount by index into nameAndDef items, then lays
	 * out the widgets. Any exception, such as a missing list, is only printed, and construction
	 * goes on with the later fields unset.
	 */
	public ColorImprfTab(BConnector connector, ResourceManager resMng, int sepCount ){
		m_connector = connector;
		m_sepCount = sepCount;
	    m_resMng = resMng;
		
		try {
		    m_pipeLineRot = resMng.getList(PIPE_LINE_ROT);
		    m_colMNcmyk = resMng.getList(COLOR_CMYK_WIDGET);
			Vector colorNames = resMng.getList(COLOR_NAME_WIDGET+sepCount);
			Vector colorDefs =  resMng.getList(COLOR_DEFS_WIDGET+sepCount);
			int size = colorNames.size();
			nameAndDef[] colorModes = new nameAndDef[size];

			// Defs are read at the same index as names, so the defs list must be at least as long
			// as the names list.
			for(int i = 0; i < size;i++){
				colorModes[i] = new nameAndDef((String) colorNames.elementAt(i),
											   (String) colorDefs.elementAt(i));
			}
			colorModeComboBox = new BConsistencyComboBox(colorModes);
			jbInit();
			
		} 
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void update(IGetSetAttrribute ga, boolean ifDef){
		UpdateUtil.update(iccCheckBox,ga,USE_ICC,ifDef);
		if(colorCurveComboBox!= null)
			UpdateUtil.updateConsistency(colorCurveComboBox, ga, COLOR_CURVE, ifDef);
	    UpdateUtil.updateDefsConsistency(colorModeComboBox, ga, COLOR_MODE, ifDef);
	    
	    if (m_iccPanel != null) {
	    	m_iccPanel.update(ga, ifDef);
	    	// Only when ifDef is set is the panel's enabled state synced with the checkbox.
	    	if(ifDef)
				m_iccPanel.tabOn(iccCheckBox.isSelected());
	    }
		UpdateUtil.updateConsistency(strpIccCheckB,ga,ICC_COLOR_STRIP,ifDef);
		
		// When ifDef is false, derived attributes are also written: PipeLineRotate is 1 if the
		// selected mode name is in the pipeline rotate list, else 0.
		if (!ifDef)
	    {
		    ga.setAttribute(PIPELINE_ROT_WIDG, m_pipeLineRot.contains(((nameAndDef) colorModeComboBox.getSelectedItem()).getName()) ? "1" : "0");
		    // Tab never activated but a device profile held: no widget carries its values, so they
		    // go straight into ga. ICC mode -1 writes no ICC attributes, 0 writes a link profile,
		    // and 1 writes device and target profiles with the rendering intent.
		    if(colorCurveComboBox == null && m_devProf != null)
			{	
		    	ga.setAttribute(COLOR_CURVE, m_devProf.getColorCurve());
				int mode = m_devProf.getICCmode();
				if (mode != -1) 
				{		
					ga.setAttribute("IccProfileType", new Integer(mode).toString());
					if (mode == 0)
					{                                       
						ga.setAttribute("IccLinkProfile", m_devProf.getProfileName());
					}
					else if (mode == 1)
					{
						ga.setAttribute("IccDeviceProfile", m_devProf.getProfileName());
						ga.setAttribute("IccTargetProfile", m_devProf.getOutProfile());
						ga.setAttribute("IccRendIntent", new Integer(m_devProf.getRendIntent()).toString());
					}
				}
			}
	    }
	}
	
	private BCheckBox strpIccCheckB = new BCheckBox();	

	/**
	 * Set only in activate and read by releaseDevProf.
	 */
	private	boolean	m_noICC = false;			// true if no ICC profiles found
	// Keep the device profile
	private improofDevProf m_devProf = null;
	private BConnector	m_connector;

	/**
	 * Uses a null layout with fixed bounds; the curve combo at y 53 and the ICC panel at y 110 go
	 * into gaps left here when activate adds them.
	 */
	private void jbInit() throws Exception{
		colorModeComboBox.setBounds(new Rectangle(95, 18, 115, 21));
		colorModeComboBox.addActionListener(m_colModListener);
		ColorModeLb.setText("Color Mode:");
		ColorModeLb.setBounds(new Rectangle(18, 18, 69, 17));
		this.setLayout(null);
		this.setBackground(new Color(238, 238, 238));
		ColorCurveLbl.setBounds(new Rectangle(18, 53, 69, 17));
		ColorCurveLbl.setText("Color Curve:");
		iccCheckBox.setForeground(OutputDefinitions.TITLE_COLOR);
		iccCheckBox.setText("ICC Workflow:");
		iccCheckBox.setBounds(new Rectangle(18, 88, 86, 21));
		
		iccSeparator.setBounds(new Rectangle(115, 98, 269, 10));
		
		iccDescrLabel1.setText("*  Make sure that the proof settings (including ink ");
		iccDescrLabel1.setBounds(new Rectangle(16, 329, 288, 15));
		iccDescrLabel2.setBounds(new Rectangle(22, 344, 288, 15));
		iccDescrLabel2.setText("and media type) match the settings that were used ");
		iccDescrLabel3.setBounds(new Rectangle(22, 359, 288, 15));
		iccDescrLabel3.setText("when the selected ICC profile was created.");
		strpIccCheckB.setBounds(new Rectangle(18, 303, 164, 21));
		strpIccCheckB.setText("Apply  ICC for Color Strip");
		iccSepEnd.setBounds(new Rectangle(18, 297, 364, 8));
		this.add(ColorModeLb, null);
		this.add(colorModeComboBox, null);
		this.add(ColorCurveLbl, null);
		this.add(iccCheckBox, null);
		this.add(iccSeparator, null);
		this.add(iccDescrLabel1, null);
		this.add(iccSepEnd, null);
		this.add(strpIccCheckB, null);
		this.add(iccDescrLabel2, null);
		this.add(iccDescrLabel3, null);

	}

	/**
	 * Kept in a field so colorModeUpdate and printQualityUpdate can detach it while rebuilding the
	 * combo items and attach it again afterwards.
	 */
	private ActionListener m_colModListener =
		new ActionListener(){
			public void actionPerformed(ActionEvent ae){
				colorModeChanged();
			}
	};

	/**
	 *  when action on combobox, check for change of ColorMode (CMYK or spots).
	 *  if ColorMode changed, inform listeners.
	 */
	private transient PropertyChangeSupport propertyChangeListeners =
		new PropertyChangeSupport(this);

	/**
	 * Fires colorModeEvent only when the selection crosses between CMYK and non-CMYK names. With
	 * m_ifCMYK false and a new name in the CMYK list, it fires old false, new true; moving between
	 * two CMYK names fires nothing.
	 */
	void colorModeChanged(){
		boolean newCMYK  =  m_colMNcmyk.contains(((nameAndDef) colorModeComboBox.getSelectedItem()).getName());
		if (m_ifCMYK == newCMYK)
		{
			return;		// we have a new mode, but not CMYK<->Spots transition
		}
		m_ifCMYK = newCMYK;
		propertyChangeListeners.firePropertyChange("colorModeEvent",new Boolean(!m_ifCMYK),new Boolean(m_ifCMYK));
	}
	
	/**
	 * Needs m_iccPanel, so it must run only after activate.
	 */
	void setUseICC() {
		m_iccPanel.tabOn(iccCheckBox.isSelected());
	}
    
		
	/**
	 * Reloads the mode list for a new separation count and keeps the current mode name selected if
	 * the new list has it; an unchanged count does nothing.
	 */
	public void colorModeUpdate(int sepCount) {
		
		String selectedColorMode = ((nameAndDef) colorModeComboBox.getSelectedItem()).getName();
		if(m_sepCount != sepCount){
				// Detached so the adds and selection changes fire no events; colorModeChanged runs
				// once at the end instead.
				colorModeComboBox.removeActionListener(m_colModListener);
				colorModeComboBox.removeAllItems();
			Vector colorNames = m_resMng.getList(COLOR_NAME_WIDGET+sepCount);
			Vector colorDefs =  m_resMng.getList(COLOR_DEFS_WIDGET+sepCount);
			int size = colorNames.size();
			nameAndDef [] colorModes = new nameAndDef[size];
			for(int i = 0; i < size;i++){
				colorModeComboBox.addItem(new nameAndDef((String) colorNames.elementAt(i), (String) colorDefs.elementAt(i)));
				if (((String) colorNames.elementAt(i)).equals(selectedColorMode)){
					colorModeComboBox.setSelectedIndex(i);
				}
			}
			colorModeComboBox.addActionListener(m_colModListener);
			m_sepCount = sepCount;
			colorModeChanged() ;
		}	
	}
	/**
	 * Looks for a list keyed by model plus print quality; if one exists and is not empty, it
	 * replaces the combo items the same way colorModeUpdate does.
	 */
	public void printQualityUpdate(String printQual,String model) { 
		Vector colorNames = m_resMng.getList(COLOR_NAME_WIDGET+model+printQual);
		String	resKey = COLOR_NAME_WIDGET + model + printQual;
		if(colorNames != null && colorNames.size() != 0){        	
			Vector colorDefs =  m_resMng.getList(COLOR_DEFS_WIDGET+model+printQual);
			String selectedColorMode = ((nameAndDef) colorModeComboBox.getSelectedItem()).getName();
			 m_extraCase = true;
			 colorModeComboBox.removeActionListener(m_colModListener);
			 colorModeComboBox.removeAllItems();
			int size = colorNames.size();
			nameAndDef [] colorModes = new nameAndDef[size];
			for(int i = 0; i < size;i++){
                colorModeComboBox.addItem(new nameAndDef((String) colorNames.elementAt(i), (String) colorDefs.elementAt(i)));
				if (((String) colorNames.elementAt(i)).equals(selectedColorMode)){
					colorModeComboBox.setSelectedIndex(i);
				}
			} 
			colorModeComboBox.addActionListener(m_colModListener);
			colorModeChanged();
		}
		else {
			// No such list: if a special list was showing, restore the separation count list.
			// Setting m_sepCount to -1 makes colorModeUpdate see a changed count and reload, and
			// it then stores tmpCount back.
			if(m_extraCase){
				m_extraCase = false;
				int tmpCount = m_sepCount;
				m_sepCount = -1;
				colorModeUpdate(tmpCount);
			}			
		}	
     	
	}

	/**
	 * Undoes the locks of setDeviceProfile. Before activation, the held profile is dropped so
	 * activate and update won't apply it. After activation, the curve combo is enabled again but
	 * keeps the profile's curve.
	 */
	public void releaseDevProf()
	{
		if (colorCurveComboBox != null)
		    colorCurveComboBox.setEnabled(true);
		else
			m_devProf = null;

		colorModeComboBox.setEnabled(true);

		// The ICC checkbox is enabled only if profiles exist, and the panel is turned on again
		// only when the checkbox is still selected.
		if (!m_noICC && m_iccPanel != null)
		{
			iccCheckBox.setEnabled(true);
			if (iccCheckBox.isSelected())
				m_iccPanel.tabOn(true);
		}
	}
	/**
	 * Applies a device profile and locks the curve, mode and ICC controls; if activate has not run
	 * yet, the profile is held and applied there.
	 */
	public void setDeviceProfile(improofDevProf devProf)
	{
		if (colorCurveComboBox != null)
		{
		    colorCurveComboBox.setSelectedItem(devProf.getColorCurve());
		    colorCurveComboBox.setEnabled(false);
		}
		else
        	// Keep the device profile until the tab is activated
			m_devProf = devProf;
		
		
		String colorMode = devProf.getColorMode();

		int size = colorModeComboBox.getItemCount();
		// Selects the first item whose name matches the profile's mode; with no match, the
		// selection stays as it was, though the combo is still disabled.
		for (int i = 0; i < size; i++)
		{
			if (((nameAndDef) colorModeComboBox.getItemAt(i)).getName().equals(colorMode))
			{
				colorModeComboBox.setSelectedIndex(i);
				break;
			}
		}
		colorModeComboBox.setEnabled(false);

		if (m_iccPanel != null)
		{
			updateICCwithDevProf(devProf);
		}
	}
		
	/**
	 * Mode 0 loads a device link profile and mode 1 an output profile with its target and
	 * rendering intent. Any other mode, or a false return, clears the checkbox and shows a
	 * warning. In every case the checkbox is disabled and the panel turned off.
	 */
	private void updateICCwithDevProf(improofDevProf devProf)
	{
		int mode = devProf.getICCmode();
		boolean stat = false;

		if (mode == 0)
		{
			// Device link profile
			stat = m_iccPanel.setDevLink(devProf.getProfile());
		}
		else if (mode == 1)
		{
			// Output profile
			stat = m_iccPanel.setOutProf(devProf.getProfile(), devProf.getOutProfile(), devProf.getRendIntent());
		}

		iccCheckBox.setSelected(stat);

		if (!stat)
			BOptionPane.showMessageDialog(null, ProofMessages.formatMessage("Improof_ColTab_NoICCfound"), "Improof dialog", BOptionPane.WARNING_MESSAGE);

		iccCheckBox.setEnabled(false);
		m_iccPanel.tabOn(false);
	}
	
	/**
	 * Registers with both the superclass and this tab's own support, because colorModeEvent is
	 * fired only through the latter.
	 */
	public synchronized void addPropertyChangeListener(PropertyChangeListener pcl){
		super.addPropertyChangeListener(pcl);
		this.propertyChangeListeners.addPropertyChangeListener(pcl);
	}
	
	/**
	 * Rejects the tab when ThereIsLab is 1 but the ICC workflow attribute is false; the error
	 * names the node path, or template when no node is given.
	 */
	public boolean validateTab(IGetSetAttrribute ga, JTEUtils jteUtils, PINode nd) {
		if (ga.getAttribute("ThereIsLab").equals("1") && ga.getAttribute(USE_ICC).equals("false")) {
			String path = (nd == null) ? "template" : nd.getNodePath();
			BOptionPane.showMessageDialog(null, ProofMessages.formatMessage("Prf_ColTab_LAB_error", path), "Improof dialog", BOptionPane.ERROR_MESSAGE);
			return false;
		}
		else
			return true;
	}

    public boolean	ifCMYK ()		{ return m_ifCMYK; }
    
	/**
	 * Rows are label and value string arrays after a one-element header row. The curve is blank
	 * before activation, and both ICC rows read Off when the workflow checkbox is clear.
	 */
	public Vector getSummaryData(){
		Vector vec = new Vector();
		vec.addElement(new String[] {"Color"});
		vec.addElement(new String[] {"Color Mode", ((nameAndDef) colorModeComboBox.getSelectedItem()).getName()});
		vec.addElement(new String[] {"Color Curve", colorCurveComboBox != null ? (String) colorCurveComboBox.getSelectedItem() : ""});
		if(iccCheckBox.isSelected()){
            vec.addElement(new String[] {"Linearization profile", m_iccPanel != null ? m_iccPanel.getLinearProfile() : ""});
            vec.addElement(new String[] {"ICC Profiles", m_iccPanel != null ? m_iccPanel.getProfiles() : ""});
		}
		else{
            vec.addElement(new String[] {"Linearization profile", "Off"});
			vec.addElement(new String[] {"ICC Profiles", "Off"});
		}
           
        
		
		return vec;
	}
}
