/*
 * Builds and drives a Swing tab for a proof output's colour settings: a colour curve list, an ICC
 * workflow check box with its profile panel, a Color Combiner check box and an "Apply ICC to Color
 * Strip" check box. The constructor lays out the fixed widgets, and activate builds the
 * server-dependent ones once, filling the curve list and ICC lists through the connector. update
 * copies values between the widgets and an attribute store in either direction. A device profile
 * can lock the curve and ICC choices; if it arrives before activate it is held in m_devProf until
 * activate applies it or update writes it out. Each ICC state change fires an "IccEvent" property
 * change to listeners registered through this tab.
 */
package com.obnetia.brisque.common.output.tabs.PrfTabs;

import com.obnetia.brisque.common.jni.Deviceprofile_JNI.kodakXPDevProf;
import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.BConsistencyComboBox;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.output.ProofMessages;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.output.getFileNamesFromServerData;
import com.obnetia.brisque.common.output.pi.PINode;
import com.obnetia.brisque.common.output.proof.iccProfilesListsLogi;
import com.obnetia.brisque.common.output.tabs.ICCprofilePanel;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

import javax.swing.JOptionPane;

public class ColorPrfTab extends AbstractOutputTab
{
  /**
   * Attribute keys used with the IGetSetAttrribute store by update and validateTab.
   */
  public final static String COLOR_CURVE = "ExCurveName";
  public final static String USE_ICC = "UseIcc";
  public final static String COLOR_COMBINER = "ColorCombiner";
  public final static String COLOR_STRIP_WITH_ICC = "LabelWithIccFlag";

  /**
   * Stays null until activate runs, so its null state doubles as the "not yet activated" flag read
   * by activate, update, releaseDevProf, setDeviceProfile and getSummaryData.
   */
  BConsistencyComboBox colorCurveComboBox = null;
  BLabel ColorCurveLbl = new BLabel();
  BCheckBox iccCheckBox = new  BCheckBox();
  BCheckBox ColorCombinerCheckBox = new  BCheckBox();

  ResourceManager m_resMng;
  ICCprofilePanel m_iccPanel;
  BConnector m_connector;
  BHorizontalSeparator iccSeparator = new BHorizontalSeparator();
  BLabel iccDescrLabel1 = new BLabel();
  BLabel iccDescrLabel2 = new BLabel();
  BLabel iccDescrLabel3 = new BLabel();

  /**
   * Set when the server offers neither link nor target profiles; it keeps releaseDevProf from
   * re-enabling the ICC check box.
   */
  boolean m_noICC = false;
  /**
   * Device profile received before activation; held here until activate applies it to the widgets
   * or update copies it into the attributes.
   */
  kodakXPDevProf m_devProf = null;
  BHorizontalSeparator iccSeparator1 = new BHorizontalSeparator();
  BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();
  BCheckBox IccToStripCheckB = new BCheckBox();
  /**
   * Separate from Component's own listener support so the "IccEvent" notifications reach the
   * listeners registered through the overrides below.
   */
  private transient PropertyChangeSupport propertyChangeListeners = new PropertyChangeSupport(this);
  /**
   * activate the panel with it's data
   */
  public void activate(IGetSetAttrribute iGetSet, PINode node, boolean bActivate) {
    // Makes activation one-shot; later calls keep the widgets and listener built the first time.
    if(colorCurveComboBox!=null)
      return;

    // read color curve list from the server
    getFileNamesFromServerData toneRepData = new getFileNamesFromServerData("/eltezo/version/tone_rep","ToneRep",0);
    // If execute throws, toneRepData still holds the request object, and its file names are read
    // below instead of a server reply.
    try
    {
      toneRepData = (getFileNamesFromServerData)m_connector.execute(toneRepData, "Exp");
    }
    catch (ConnectorException ce)
    {
      ce.printStackTrace();
    }
    catch (Exception e) {
      e.printStackTrace();
    }

    Vector realTonR = toneRepData.getFileNames();
    Vector toneReps;
    // "None" is always the first entry; for a server list [A, B] the combo gets [None, A, B].
    if(realTonR == null || realTonR.size()==0)
    {
      toneReps = new Vector(1);
      toneReps.add("None");
    }
    else
    {
      toneReps = new Vector(realTonR.size()+1);
      toneReps.add("None");
      toneReps.addAll( toneRepData.getFileNames());
    }
    colorCurveComboBox = new BConsistencyComboBox(toneReps);
    colorCurveComboBox.setBounds(new Rectangle(95, 53, 115, 21));
    add(colorCurveComboBox, null);

    // The combo and its label share one resource key, so they are shown or hidden together.
    m_resMng.initVisible("ExCurveName",colorCurveComboBox);
    m_resMng.initVisible("ExCurveName",ColorCurveLbl);

    // read ICC lists from server
    iccProfilesListsLogi iccLogi = new iccProfilesListsLogi(m_connector);
    String[] devLinkProfiles = iccLogi.getLinkProfilesList();
    String[] deviceProfiles = iccLogi.getTargetProfilesList();
     m_iccPanel = new ICCprofilePanel(devLinkProfiles,deviceProfiles);
    // ICC is disabled only when both lists are null or empty; one non-empty list keeps the check
    // box usable.
    if( (devLinkProfiles==null || devLinkProfiles.length==0) && (deviceProfiles==null || deviceProfiles.length ==0) ){
      m_noICC = true;
      iccCheckBox.setEnabled(false);
    }

    m_iccPanel.setBounds(new Rectangle(15, 110, 345, 150));
    add(m_iccPanel, null);
    // A pending device profile overrides the stored attributes and locks the curve choice.
    if(m_devProf !=null)
    {
      colorCurveComboBox.setSelectedItem(m_devProf.getToneRep());
      colorCurveComboBox.setEnabled(false);
      updateICCwithDevProf( m_devProf);
   // Passing the negation as the old value makes the boolean values differ, so
   // PropertyChangeSupport always delivers the event.
   propertyChangeListeners.firePropertyChange("IccEvent", !iccCheckBox.isSelected(),iccCheckBox.isSelected());
    }
    else
    {
      // Without a device profile the widgets are loaded from the attributes, and setUseICC then
      // syncs the panel and notifies listeners.
      UpdateUtil.update(colorCurveComboBox,iGetSet,COLOR_CURVE,true);
      m_iccPanel.update(iGetSet,true);
      setUseICC();
    }

    // Registered last, so the setSelected call made while applying a device profile does not
    // trigger setUseICC.
    iccCheckBox.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
    setUseICC();
      }
    });
  }


  public ColorPrfTab(BConnector connector, ResourceManager resMng)
  {
    m_connector = connector;
    m_resMng = resMng;
    try
    {
      // A failure here is only printed, and the tab is still created.
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }


  /**
   * dataToUI true copies attributes into widgets; false copies widget values back into the
   * attributes.
   */
  public void  update(IGetSetAttrribute iGetSet, boolean dataToUI) {
    // The combo and ICC panel exist only after activate, while the check boxes exist from
    // construction and are always synced.
    if(colorCurveComboBox != null)
      UpdateUtil.updateConsistency(colorCurveComboBox,iGetSet,COLOR_CURVE,dataToUI);
    if (m_iccPanel != null)
      m_iccPanel.update(iGetSet,dataToUI);

    UpdateUtil.update(iccCheckBox,iGetSet, USE_ICC,dataToUI);

    UpdateUtil.updateConsistency(IccToStripCheckB,iGetSet, COLOR_STRIP_WITH_ICC,dataToUI);

    // The Color Combiner attribute is synced only for the "Spectrum" dialog; other dialogs hide
    // the box when loading the UI.
    if (getDlgName().equals("Spectrum")){
      UpdateUtil.update(ColorCombinerCheckBox, iGetSet, COLOR_COMBINER,dataToUI);
    }


    if(dataToUI)
    {
      if (!getDlgName().equals("Spectrum"))
          ColorCombinerCheckBox.setVisible(false);
      // The panel's enabled state follows the ICC check box after loading.
      if (m_iccPanel != null)
         m_iccPanel.tabOn(iccCheckBox.isSelected());
    }
    /**
     * when set the attributes and the defProfile not changed in m_ditCnrtol (M_tabsControl)
     * they must be set manualy
     */
    else if(colorCurveComboBox==null && m_devProf!=null)
    {
      // Before activation no widget holds the device profile's values, so they are written
      // straight into the attributes. Mode 0 stores a link profile, mode 1 a device and target
      // profile with a rendering intent, and mode -1 writes no ICC attributes.
      iGetSet.setAttribute(COLOR_CURVE,m_devProf.getToneRep());

      int mode = m_devProf.getICCmode();
      if(mode != -1)
      {
        iGetSet.setAttribute("IccProfileType", new Integer(mode).toString());
        if(mode==0)
          iGetSet.setAttribute("IccLinkProfile", m_devProf.getProfileName());
        else if(mode== 1)
        {
          iGetSet.setAttribute("IccDeviceProfile", m_devProf.getProfileName());
          iGetSet.setAttribute("IccTargetProfile", m_devProf.getOutProfile());
          iGetSet.setAttribute("IccRendIntent", new Integer( m_devProf.getRendIntent()).toString());
      }
      }
    }
  }

  private void jbInit() throws Exception
  {
    ColorCombinerCheckBox.setText("Color Combiner");
    ColorCombinerCheckBox.setBounds(new Rectangle(18, 18, 119, 21));

    // Null layout makes every setBounds absolute; the combo at y 53 and the ICC panel at y 110 are
    // added later by activate.
    setLayout(null);

    setBackground(new Color(238, 238, 238));
    ColorCurveLbl.setBounds(new Rectangle(18, 53, 69, 17));
    ColorCurveLbl.setText("Color Curve:");
    iccCheckBox.setForeground(OutputDefinitions.TITLE_COLOR);
    iccCheckBox.setText("ICC Workflow:");
    iccCheckBox.setBounds(new Rectangle(18, 88, 92, 21));
    iccSeparator.setBounds(new Rectangle(113, 99, 292, 10));
    iccDescrLabel1.setText("* Make sure that the proof settings used during the proof,  ");
    iccDescrLabel1.setBounds(new Rectangle(18, 330, 288, 15));
    iccDescrLabel2.setBounds(new Rectangle(24, 345, 288, 15));
    iccDescrLabel2.setText("match the proof settings that were used when creating");
    iccDescrLabel3.setBounds(new Rectangle(23, 360, 288, 15));
    iccDescrLabel3.setText("the selected ICC profile (including ink and media type).");
    bHorizontalSeparator1.setBounds(new Rectangle(18, 268, 389, 10));
    IccToStripCheckB.setText("Apply ICC to Color Strip");
    IccToStripCheckB.setBounds(new Rectangle(18, 278, 184, 24));
    add(ColorCombinerCheckBox, null);
    add(ColorCurveLbl, null);
    add(iccCheckBox, null);
    add(iccSeparator1, null);
    add(bHorizontalSeparator1, null);
    add(iccDescrLabel1, null);
    add(IccToStripCheckB, null);
    add(iccDescrLabel2, null);
    add(iccDescrLabel3, null);
    add(iccSeparator, null);
  }


  /**
   * happens each time when ICC_ON checkBox changes state
   */
  void setUseICC(){
    // Requires m_iccPanel, so it is only valid after activate has built the panel.
    m_iccPanel.tabOn(iccCheckBox.isSelected());
    propertyChangeListeners.firePropertyChange("IccEvent", !iccCheckBox.isSelected(),iccCheckBox.isSelected());
  }
  public boolean validateTab(IGetSetAttrribute iGetSet, JTEUtils jteUtils, PINode nd){

    // A job with Lab data ("ThereIsLab" = "1") must use ICC; the error names the node path, or
    // "template" when there is no node.
    if(iGetSet.getAttribute("ThereIsLab").equals("1") && iGetSet.getAttribute(USE_ICC).equals("false")){
      String path = nd==null ? "template":nd.getNodePath();
      BOptionPane.showMessageDialog(null, ProofMessages.formatMessage("Prf_ColTab_LAB_error", path), getDlgName()+" dialog", JOptionPane.ERROR_MESSAGE);

      return false;
    }

    return true;
  }
  /**
   * A true pi value disables the Color Combiner box.
   */
  public void setPI(boolean pi)
  {
    ColorCombinerCheckBox.setEnabled(!pi);
  }
  ///////////////////////////DevProf/////////////////////////////////////////////////////////////////////////////
  public void releaseDevProf()
  {
    // After activation the curve combo is unlocked; before it the pending profile is dropped, so
    // update stops writing its values.
    if(colorCurveComboBox !=null)
    {
      colorCurveComboBox.setEnabled(true);
    }
    else
      m_devProf = null;

    // The panel is re-enabled only if ICC stays checked, matching setUseICC.
    if(!m_noICC && m_iccPanel!=null)
    {
      iccCheckBox.setEnabled(true);
      if(iccCheckBox.isSelected())
        m_iccPanel.tabOn(true);
    }
  }


  /**
   * Same split as releaseDevProf: lock the live combo, or keep the profile for activate and
   * update.
   */
  public void setDeviceProfile(kodakXPDevProf devProf)
  {
    if(colorCurveComboBox !=null)
    {
      colorCurveComboBox.setSelectedItem(devProf.getToneRep());
      colorCurveComboBox.setEnabled(false);
    }
    else
      m_devProf = devProf;

    if(m_iccPanel!=null)
      updateICCwithDevProf(devProf);
  }



  /**
   * Mode 0 sets a device link, and mode 1 sets an output profile with target and rendering intent.
   * Any other mode, or a profile the panel cannot select, leaves stat false, so ICC is unchecked
   * and a warning is shown. Either way the check box and panel are locked.
   */
  private void updateICCwithDevProf(kodakXPDevProf devProf)
  {
    int mode = devProf.getICCmode();
    boolean stat = false;
    if(mode == 0)
      stat = m_iccPanel.setDevLink(devProf.getProfile());
    else if(mode == 1)
      stat = m_iccPanel.setOutProf(devProf.getProfile(),devProf.getOutProfile(),devProf.getRendIntent());
    iccCheckBox.setSelected(stat);
    if(!stat)
      BOptionPane.showMessageDialog(null, ProofMessages.formatMessage("Improof_ColTab_NoICCfound"), getDlgName()+" dialog", JOptionPane.WARNING_MESSAGE);
    iccCheckBox.setEnabled(false);
    m_iccPanel.tabOn(false);
  }
  public void UpdateICCFlag(){

  }


   /* (non-Javadoc)
   * @see java.awt.Component#removePropertyChangeListener(java.beans.PropertyChangeListener)
   */
  public synchronized void removePropertyChangeListener(PropertyChangeListener l)
  {
    // Listeners are kept in both supports, so removal has to hit both.
    super.removePropertyChangeListener(l);
    propertyChangeListeners.removePropertyChangeListener(l);
  }

  /* (non-Javadoc)
   * @see java.awt.Component#addPropertyChangeListener(java.beans.PropertyChangeListener)
   */
  public synchronized void addPropertyChangeListener(PropertyChangeListener l)
  {
    super.addPropertyChangeListener(l);
    propertyChangeListeners.addPropertyChangeListener(l);
  }


  /**
   * Returns rows of String arrays: a one-element heading row, then label and value pairs.
   */
  public Vector getSummaryData()
  {
    Vector vec = new Vector();
    vec.addElement(new String[]{"Color"});
    if (getDlgName().equals("Spectrum")){
      vec.addElement(new String[]{"Color Combiner:",ColorCombinerCheckBox.isSelected()? "On":"Off"});
      }
    // Before activate has run the combo box and the ICC panel are null.
    vec.addElement(new String[]{"Color Curve:",colorCurveComboBox != null ? (String)colorCurveComboBox.getSelectedItem() : ""});
    // Before activation a checked ICC box reports an empty profile string because the panel does
    // not exist yet.
    if(iccCheckBox.isSelected())
    {
      vec.addElement(new String[]{"ICC Profiles:",m_iccPanel != null ? m_iccPanel.getProfiles() : ""});
    }
    else
    {
      vec.addElement(new String[]{"ICC Profiles:","Off"});
    }
    return vec;
  }

}
