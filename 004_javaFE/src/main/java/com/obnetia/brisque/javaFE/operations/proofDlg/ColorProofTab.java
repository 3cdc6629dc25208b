/*
 * A proof-dialog tab that lets the user pick ICC (DCP) color mode or precision color tables, and
 * moves the color attributes between the widgets and an attribute store. The widgets are built
 * lazily. The first activation builds them, loads values from the store and, when a device profile
 * is in use, locks the mode to that profile. Before the tab is built, saving falls back to
 * saveColorInfo, which takes the attributes from the device profile alone. A calibration table,
 * chosen by the high-resolution flag, decides whether ICC mode is offered for the current device.
 * Veris and Integris families are limited to ICC mode. Two radio buttons switch a CardLayout
 * between the two sub-panels.
 */
package com.obnetia.brisque.javaFE.operations.proofDlg;

import com.obnetia.brisque.common.jni.Deviceprofile_JNI.proofDevProf;
import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.ProofMessages;
import com.obnetia.brisque.common.output.deviceProfileDataLogic;
import com.obnetia.brisque.common.output.pi.PINode;
import com.obnetia.brisque.common.output.proof.DcpSetsDataLogi;
import com.obnetia.brisque.common.output.proof.PrecisionSetsDataLogi;
import com.obnetia.brisque.common.output.proof.ProofConfigDataLogi;
import com.obnetia.brisque.common.output.proof.iccProfilesListsLogi;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

public class ColorProofTab extends AbstractOutputTab {
    /**
     * Attribute key for the ICC flag. Saving writes "false" in precision mode; in ICC mode the
     * value comes from the DCP panel or the device profile.
     */
    private static final String USE_ICC = "UseIcc";

    /**
     * Attribute key whose value "1" means precision color tables and "2" means ICC. It is read
     * when loading and written by update and saveColorInfo.
     */
    public final static String COLOR_MODE = "ColorMode";


    /**
     * Card names under which the two sub-panels are added to markCardsPanel and later shown by
     * changePanel.
     */
    public final static String PRECISION_COLOR_TAB = "Precision tab";
    public final static String DCP_COLOR_TAB = "Dcp Tab";

    PrecisionColorPanel precisionColorTab;
    DCPColorPanel dcpColorTab;

    ProofConfigDataLogi m_configDataL;
    deviceProfileDataLogic m_devProf;

    String m_deviceType;
    String m_devName;

    BLabel LBColorMode = new BLabel();
    BRadioButton RBIcc = new BRadioButton();
    BRadioButton RBPrecision = new BRadioButton();
    BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();
    private ButtonGroup colorMode = new ButtonGroup();
    JPanel markCardsPanel = new JPanel();
    CardLayout cardLayout1 = new CardLayout();

    /**
     * Set by activate after BuildColorProofTab. Until it is true the sub-panels and calibList are
     * null, so update skips loading and takes saved values from the device profile instead.
     */
    boolean m_TabBuilt = false;
    BConnector bConnector;

    /**
     * Calibrations for the current device name, looked up in m_calibTbl. A null array or a first
     * entry of "None" is treated as no calibration.
     */
    private String[] calibList = null;
    Hashtable m_calibTbl;
    /**
     * Chooses which calibration table updateCalibTbl loads. BuildColorProofTab also passes it to
     * both sub-panels, so it must be set through setHighRes before the tab is built to take effect
     * there.
     */
    boolean is_highRes = false;
    PrecisionSetsDataLogi prcSetsL;

    /**
     * Only stores the collaborators. Widgets are created later by BuildColorProofTab, so nothing
     * here may touch the sub-panels.
     */
    public ColorProofTab(String dev_name, ProofConfigDataLogi configDataL,
                         deviceProfileDataLogic devProf, BConnector Connector) {
        super();

        m_deviceType = configDataL.getDeviceFamily();
        m_devName = dev_name;
        m_configDataL = configDataL;
        m_devProf = devProf;
        bConnector = Connector;

    }

    /**
     * Creates the data logics for the device list and both sub-panels, then loads the calibration
     * table and lays out the widgets. prcSetsL must be assigned before updateCalibTbl, which reads
     * from it. jbInit must run after the sub-panels exist, since it places them in the card panel.
     */
    void BuildColorProofTab(){
        iccProfilesListsLogi iccLogi = new iccProfilesListsLogi(bConnector, m_configDataL.getDeviceList());
        DcpSetsDataLogi dcpSetsLogi = new DcpSetsDataLogi(bConnector, m_configDataL.getDeviceList());
        prcSetsL = new PrecisionSetsDataLogi(bConnector, m_configDataL.getDeviceList());

        precisionColorTab = new PrecisionColorPanel(prcSetsL, m_devName, is_highRes );
        dcpColorTab = new DCPColorPanel(dcpSetsLogi, prcSetsL, iccLogi, m_devName, m_deviceType, is_highRes);

        updateCalibTbl();
        calibList = (String[])m_calibTbl.get(m_devName);

        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Veris and Integris families are offered only ICC mode, so ICC is selected and Precision
        // disabled.
        if(m_deviceType.equals("Veris") || m_deviceType.equals("Integris")){
            enableICCColorModeOnly();
        }
    }

    /**
     * Either radio button's selection change calls changePanel, which shows the matching card. The
     * tab uses absolute positioning (null layout), so every child gets fixed bounds.
     */
    void jbInit() throws Exception {

        RBPrecision.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                changePanel();
            }
        });

        RBIcc.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                changePanel();
            }
        });

        this.setBounds(new Rectangle(0, 0, 487, 380));

        colorMode.add(RBIcc);
        colorMode.add(RBPrecision);

        LBColorMode.setText("Color Mode:");
        LBColorMode.setBounds(new Rectangle(20, 17, 68, 16));
        this.setLayout(null);
        RBIcc.setText("ICC");
        RBIcc.setBounds(new Rectangle(95, 14, 38, 23));
        RBPrecision.setText("Precision Color Tables");
        RBPrecision.setBounds(new Rectangle(145, 14, 136, 23));

        bHorizontalSeparator1.setBounds(new Rectangle(20, 49, 419, 13));

        // Both sub-panels and the card panel share the same area below the separator, so only the
        // card shown by cardLayout1 is visible.
        precisionColorTab.setBounds(new Rectangle(0, 50, 487, 330));
        dcpColorTab.setBounds(new Rectangle(0, 50, 487, 330));


        markCardsPanel.setBounds(new Rectangle(0, 50, 487, 330));
        markCardsPanel.setLayout(cardLayout1);
        markCardsPanel.setBackground(new Color(238, 238, 238));

        markCardsPanel.add(precisionColorTab, PRECISION_COLOR_TAB);
        markCardsPanel.add(dcpColorTab, DCP_COLOR_TAB);

        this.setBackground(new Color(238, 238, 238));
        this.add(LBColorMode, null);
        this.add(RBPrecision, null);
        this.add(RBIcc, null);
        this.add(bHorizontalSeparator1, null);
        this.add(markCardsPanel, null);
    }

    /**
     * When dataToUI is true, both sub-panels are loaded and the radio button is chosen from
     * ColorMode. When it is false, only the selected mode's sub-panel is written, plus ColorMode
     * and UseIcc.
     */
    public void update(IGetSetAttrribute iGetSet, boolean dataToUI) {
        if (dataToUI) {
            if (!m_TabBuilt)
                return;
            dcpColorTab.update(iGetSet, dataToUI);
            precisionColorTab.update(iGetSet, dataToUI);
            String clrMode = iGetSet.getAttribute(COLOR_MODE);

            // Without calibration, other families are forced to Precision ("1") with ICC disabled.
            // Veris disables the whole DCP panel and Integris disables only its calibration.
            if (calibList == null || calibList[0].equals("None")) {
                if (!m_deviceType.equals("Veris") && !m_deviceType.equals("Integris")) {
                    clrMode = "1";
                    RBIcc.setEnabled(false);
                }
                else{
                      if(m_deviceType.equals("Veris"))
                          dcpColorTab.setPanelEnabled(false);
                      else
                          dcpColorTab.DisableCalibration();
                }
            }

            // Any value other than "1" selects ICC. For example, "2" selects the ICC button.
            if (clrMode.equals("1"))
                RBPrecision.setSelected(true);
            else
                RBIcc.setSelected(true);
            // Applied again after the selection above, because ColorMode may have chosen Precision
            // for a Veris or Integris device.
            if (m_deviceType.equals("Veris") || m_deviceType.equals("Integris")) {
                enableICCColorModeOnly();
            }
        }
        else {
            // Before the tab is built there are no user edits in widgets, so the color attributes
            // are derived from the device profile.
            if (!m_TabBuilt) {
                saveColorInfo(iGetSet);
                return;
            }
            if (RBIcc.isSelected()) {
                dcpColorTab.update(iGetSet, dataToUI);
                iGetSet.setAttribute(COLOR_MODE, "2");
                String useIcc = dcpColorTab.setUseIcc(iGetSet);
                iGetSet.setAttribute(USE_ICC, useIcc);
            }
            else {
                precisionColorTab.update(iGetSet, dataToUI);
                iGetSet.setAttribute(COLOR_MODE, "1");
                iGetSet.setAttribute(USE_ICC, "false");
            }
        }
    }

    /**
     * Clears earlier restrictions first, so a previous device's locks do not carry over. It then
     * refreshes the family and name, reloads both sub-panels for the new device, and reapplies the
     * family and calibration rules. It needs a built tab, because it uses the sub-panels and
     * m_calibTbl directly.
     */
    public void ColorSetsUpdate(String device_name) {
        dcpColorTab.setPanelEnabled(true);
        RBIcc.setEnabled(true);
        m_deviceType = m_configDataL.getDeviceFamily();
        m_devName = device_name;
        precisionColorTab.ColorSetsUpdate(device_name);
        dcpColorTab.ColorSetUpdate(device_name, m_deviceType);
        if (!m_deviceType.equals("Veris") && !m_deviceType.equals("Integris")) {
            RBPrecision.setEnabled(true);
        }
        else
          enableICCColorModeOnly();

        // Looked up in the table loaded at build time or by switchToHighRes.
        calibList = (String[])m_calibTbl.get(m_devName);

        if (calibList == null || calibList[0].equals("None")) {
             if (!m_deviceType.equals("Veris") && !m_deviceType.equals("Integris")) {
                 RBPrecision.setSelected(true);
                 RBIcc.setEnabled(false);
             }
             else{
                 if(m_deviceType.equals("Veris"))
                     dcpColorTab.setPanelEnabled(false);
                 else
                     dcpColorTab.DisableCalibration();
             }
        }

    }

    /**
     * deviceUpdate
     *
     * Receives the new device name and refreshes the device family.
     *
     * @param device_name String
     */
    public void deviceUpdate(String device_name) {
        m_deviceType = m_configDataL.getDeviceFamily();
        m_devName = device_name;
    }

    /**
     * Releases the profile locks in both sub-panels and re-enables the mode buttons that
     * setDeviceProfile disabled. Precision is enabled only when the family check passes.
     */
    public void releaseDevProf(String deviceType) {
        precisionColorTab.releaseDevProf();
        dcpColorTab.releaseDevProf();
        if (!deviceType.equals("Veris") && !m_deviceType.equals("Integris")) {
            RBPrecision.setEnabled(true);
        }
        RBIcc.setEnabled(true);
    }

    /**
     * A profile color mode of "Precision" selects precision tables with the profile's color set.
     * Any other mode hands the whole profile to the DCP panel and selects ICC. Both buttons are
     * then disabled, so the mode cannot change while the profile applies.
     */
    public void setDeviceProfile(proofDevProf devProf) {
        String ColorMode = devProf.getColorMode();
        if (ColorMode.equals("Precision")) {
            RBPrecision.setSelected(true);
            precisionColorTab.setDeviceProfile(devProf.getColorSet());
        }
        else {
            dcpColorTab.setDeviceProfile(devProf);
            RBIcc.setSelected(true);
        }
        RBPrecision.setEnabled(false);
        RBIcc.setEnabled(false);
    }

    /**
     * Precision selected shows the precision panel; otherwise the DCP panel is shown.
     */
    void changePanel() {
        boolean bool = RBPrecision.isSelected();
        if (bool)
            cardLayout1.show(markCardsPanel, PRECISION_COLOR_TAB);
        else
            cardLayout1.show(markCardsPanel, DCP_COLOR_TAB);
    }

    /**
     * ICC is selected before Precision is disabled, so the disabled button is never the selected
     * one.
     */
    private void enableICCColorModeOnly(){
        RBIcc.setSelected(true);
        RBPrecision.setEnabled(false);
    }

    /**
     * When ThereIsLab is "1", the saved settings must have UseIcc "true". Otherwise an error
     * dialog is shown and validation fails.
     */
    public boolean validateTab(IGetSetAttrribute iGetSet, JTEUtils jteUtils, PINode nd) {
        if (iGetSet.getAttribute("ThereIsLab").equals("1")) {
            if (!iGetSet.getAttribute(USE_ICC).equals("true")) {
                String path = (nd == null) ? "template" : nd.getNodePath();
                BOptionPane.showMessageDialog(null, ProofMessages.formatMessage("Prf_ColTab_LAB_error"), "Proof dialog",
                                             0);
                return false;
            }
        }
        return true;
    }

    /**
     * Only the first activation does anything. m_TabBuilt is set before update, because update
     * returns early on an unbuilt tab. When UseDeviceProfile is "1", the profile's mode is then
     * applied and locked. Later activations and deactivations leave the tab unchanged.
     */
    public void activate(IGetSetAttrribute iGetSet, PINode node, boolean bActivate) {
        if (bActivate && !m_TabBuilt) {
            BuildColorProofTab();
            m_TabBuilt = true;
            update(iGetSet, bActivate);
            String useDevProf = iGetSet.getAttribute("UseDeviceProfile");
            String devProfName = iGetSet.getAttribute("DeviceProfileName");
            if (useDevProf.equals("1")) {
                proofDevProf devProf = (proofDevProf)m_devProf.getDevProf(devProfName);
                setDeviceProfile(devProf);
            }
        }
    }

    /**
     * Runs only when UseDeviceProfile is "1"; otherwise the attributes are left unchanged.
     * Precision profiles write ColorMode "1" with ICC and DCP set off. Other profiles write
     * ColorMode "2" and UseIcc "true". An ICC mode of -1 marks a DCP set; any other mode writes
     * the ICC profile attributes. For example, ICC mode 3 with rendering intent 1 gives
     * IccProfileType "3" and IccRendIntent "1".
     */
    protected void saveColorInfo(IGetSetAttrribute iGetSet) {
        String useDevProf = iGetSet.getAttribute("UseDeviceProfile");
        String devProfName = iGetSet.getAttribute("DeviceProfileName");
        if (useDevProf.equals("1")) {
            proofDevProf devProf = (proofDevProf)m_devProf.getDevProf(devProfName);
            Integer iccMode = new Integer(devProf.getICCmode());
            String ColorMode = devProf.getColorMode();
            String colorSet = devProf.getColorSet();
            iGetSet.setAttribute("ColorSetName", colorSet);
            if (ColorMode.equals("Precision")) {
                iGetSet.setAttribute(COLOR_MODE, "1");
                iGetSet.setAttribute(USE_ICC, "false");
                iGetSet.setAttribute("UsingDCPSet", "false");
            }
            else {
                iGetSet.setAttribute(COLOR_MODE, "2");
                iGetSet.setAttribute(USE_ICC, "true");
                if (iccMode.equals(new Integer( -1)))
                    iGetSet.setAttribute("UsingDCPSet", "true");
                else {
                    iGetSet.setAttribute("UsingDCPSet", "false");
                    devProf.getCalibr();
                    String deviceProfile = devProf.getProfile();
                    String targetProfile = devProf.getTargetProfile();
                    Integer rend = new Integer(devProf.getRendIntent());

                    iGetSet.setAttribute("IccProfileType", iccMode.toString());
                    iGetSet.setAttribute("IccDeviceProfile", deviceProfile);
                    iGetSet.setAttribute("IccTargetProfile", targetProfile);
                    iGetSet.setAttribute("IccRendIntent", rend.toString());
                    // The link profile attribute receives the same device profile name as
                    // IccDeviceProfile.
                    iGetSet.setAttribute("IccLinkProfile", deviceProfile);
                }
            }
        }
    }

    public void updateTab(){};

    /**
     * Loads the regular or the high-resolution calibration table depending on is_highRes.
     */
    private void updateCalibTbl() {
        if (!is_highRes)
            m_calibTbl = prcSetsL.getCalibrationTbl();
        else
            m_calibTbl = prcSetsL.getCalibrationHighResTbl();
    }

    public boolean IsHighRes() {
        return is_highRes;
    }

    public void setHighRes(boolean bool) {
        is_highRes = bool;
    }

    /**
     * The calibration table is reloaded from is_highRes, while the sub-panels receive bool.
     * calibList itself is not refreshed here, only at the next ColorSetsUpdate.
     */
    public void switchToHighRes(boolean bool) {
        updateCalibTbl();
        dcpColorTab.switchToHighRes(bool);
        precisionColorTab.switchToHighRes(bool);
    }

    public boolean getTabFlag() {
        return m_TabBuilt;
    }

    /**
     * Rows are string arrays: a one-element heading, then label/value pairs. ICC mode is reported
     * as "DCP" and otherwise as "PRC". The color set row is left out when the name is empty. The
     * Veris Certified row always comes from the DCP panel, whatever the mode.
     */
    public java.util.Vector getSummaryData(){
        Vector vec = new Vector();
        String colorMode = (RBIcc.isSelected()) ? "DCP" : "PRC";
        String calib;
        String colorSet;
        vec.addElement(new String [] {"Color"});
        vec.addElement(new String [] {"Color Mode:", colorMode});
        if(colorMode.equals("PRC")){
             calib = "Off";
             colorSet = precisionColorTab.getColorSetName();
          }
        else{
             calib = dcpColorTab.getCalibration();
             colorSet = dcpColorTab.getPredefinesDCPSet();
        }
        if(!colorSet.equals(""))
            vec.addElement(new String [] {"Color Set Name:", colorSet});
        vec.addElement(new String [] {"Calibration Name:", calib});
        if(colorMode.equals("DCP"))
           vec.addElement(new String [] {"ICC Profiles:",dcpColorTab.getProfiles()});
        else
           vec.addElement(new String [] {"ICC Profiles:","Off"});

        vec.addElement(new String [] {"Veris Certified:", dcpColorTab.getVerisCertify()});

        return vec;
    }

  }
