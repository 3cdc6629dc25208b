/*
 * Edits the color settings of a proof output: an optional predefined DCP color set, a calibration,
 * and either a device link profile or a proof and target ICC profile pair with a rendering intent.
 * The constructor fills the combo boxes from tables keyed by device name, using the normal or the
 * high-res tables, and update() moves values between these widgets and an attribute store in
 * either direction. When the DCP checkbox is on, updateDcpSetInfo checks the chosen set against
 * the combo contents and covers the combos with read-only labels that show the set's values. For
 * "Veris" devices, the certify checkbox and icon follow whether the selected link profile and
 * calibration appear as a pair in the certified tables. setDeviceProfile locks the panel to a
 * device profile until releaseDevProf or the next setDeviceProfile call unlocks it.
 */
package com.obnetia.brisque.javaFE.operations.proofDlg;

import com.obnetia.brisque.common.jni.Deviceprofile_JNI.proofDevProf;
import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.BConsistencyComboBox;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.PrfDefines;
import com.obnetia.brisque.common.output.ProofMessages;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.output.nameAndDef;
import com.obnetia.brisque.common.output.proof.DcpSetInfo;
import com.obnetia.brisque.common.output.proof.DcpSetsDataLogi;
import com.obnetia.brisque.common.output.proof.PrecisionSetsDataLogi;
import com.obnetia.brisque.common.output.proof.iccProfilesListsLogi;
import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.image.BufferedImage;
import java.util.Hashtable;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

/**************************************************
 * This is the Color Definition Panel
 * It contains a checkbox as well as combo boxes
 ************************/

public class DCPColorPanel extends AbstractOutputTab
{

    /**
     * Rendering intents as display name and stored code; RendCombo lists these names, so combo
     * index i is entry i, and getRendIntentName and getRendIntentIndex convert code to name to
     * index by position, e.g. code 3 gives "Absolute Colorimetric" at index 1.
     */
    private static final nameAndDef[] INTENT_NAMEDEFS ={
        new nameAndDef( "Relative Colorimetric", "1" ),
        new nameAndDef( "Absolute Colorimetric", "3" )
    };

    /**
     * Attribute keys handed to UpdateUtil in update(); for ICC_TYPE the value "1" selects standard
     * ICC and any other value selects device link.
     */
    private static final String     ICC_TYPE                    =   "IccProfileType";
    private static final String     RENDER_INTENT               =   "IccRendIntent";
    private static final String     ICC_LINK_PROFILE            =   "IccLinkProfile";
    private static final String     ICC_DEVICE_PROFILE          =   "IccDeviceProfile";
    private static final String     ICC_TARGET_PROFILE          =   "IccTargetProfile";
    private static final String     ICC_CALIB                   =   "IccCalib";
    private static final String     USE_DCP_SET                 =   "UsingDCPSet";
    private static final String     COLOR_STRIP_WITH_ICC        =   "LabelWithIccFlag";
    private static final String     CERTIFY_WORKFLOW            =   "CertifyWorkflow";
    
    /**
     * Loaded once when the class loads and shared by every panel and both list renderers.
     */
    private static final ImageIcon    CERTIFY_ICON = BAAUtils.loadImageIcon( "images/output/certified_for_proof.gif" );
    private static final ImageIcon    CERTIFY_LIST_ICON = BAAUtils.loadImageIcon( "images/output/certified_for_list.gif" );

    /**
     * Greyed versions, shown when certification is not available or when the combo that lists the
     * item is disabled.
     */
    private static final ImageIcon    DISABLED_CERTIFY_ICON = BImageUtils.createDisabledImageIcon( CERTIFY_ICON );
    private static final ImageIcon    DISABLED_CERTIFY_LIST_ICON = BImageUtils.createDisabledImageIcon( CERTIFY_LIST_ICON );
    iccProfilesListsLogi              m_iccProfLogi;
    /**
     * Maps a DCP set name to its DcpSetInfo (link, proof and target profiles, calibration, intent)
     * and is looked up with the DCP combo's selected item; switchToHighRes does not replace it.
     */
    Hashtable                       m_dcpSetInfoTbl;
    /**
     * Device name to String[] of DCP set names; the constructor and switchToHighRes pick the
     * normal or high-res table.
     */
    Hashtable                       m_dcpSetNamesTbl;
    /**
     * Device name to String[] of calibration names, chosen the same way as the DCP set table.
     */
    Hashtable                       m_calibTbl;
    /**
     * Per device, these two tables hold String[] arrays read in parallel: entry i of the profiles
     * array is certified only with entry i of the calibration array.
     */
    Hashtable                       m_certifyProfilesTbl;
    Hashtable                       m_certifyCalibTbl;
    /**
     * A link profile counts as certified only if it is in this flat list and also in the
     * per-device certified profiles array.
     */
    String[]                        m_certifyLinkProfiles;
    String                          m_dev_name;
    String                          m_deviceType;
    /**
     * Each flag turns false when its list could not be built; later enabling code reads them so
     * widgets with no data stay disabled.
     */
    boolean                         dcpSetCheck = true;
    boolean                         devLinkCheck = true;
    boolean                         calibCheck = true;
    /**
     * Result of the last checkSetValidity; setDeviceProfile reads it right after its selection
     * change has run updateDcpSetInfo.
     */
    boolean                         validDcpSet = true;
    /**
     * True while setDeviceProfile has disabled the whole panel; the next setDeviceProfile or
     * releaseDevProf re-enables it and clears the flag.
     */
    boolean                         m_setDevProf = false;

    /**
     * Each combo of the ICC section has a twin label (deviceLinkLB, Iris2LB, target2LB, calib2LB,
     * rend2LB) placed over the same spot; only one of each pair is visible at a time.
     */
    BCheckBox                       DcpCheckB = new BCheckBox();
    BConsistencyComboBox            DcpSetsCombo;
    BRadioButton                    DeviceLinkRB = new BRadioButton();
    BConsistencyComboBox            deviceLinkCombo;
    BRadioButton                    StandardRB = new BRadioButton();
    BLabel                          IrisProfLB = new BLabel();
    BConsistencyComboBox            IrisProfCombo;
    BConsistencyComboBox            TargetProfCombo;
    BLabel                          TargetProfLB = new BLabel();
    BLabel                          CalibLB = new BLabel();
    BLabel                          rendLB = new BLabel();
    DcpSetsDataLogi                 m_dcpDataLogi;
    PrecisionSetsDataLogi           m_prcDataLogi;
    BConsistencyComboBox            CalibCombo;
    /**
     * Built from INTENT_NAMEDEFS, so the intent code of the selected index is
     * INTENT_NAMEDEFS[index].getDef().
     */
    BConsistencyComboBox            RendCombo = new BConsistencyComboBox( INTENT_NAMEDEFS );
    BLabel                          iccDescrLabel1 = new BLabel();
    BLabel                          iccDescrLabel2 = new BLabel();
    BLabel                          iccDescrLabel3 = new BLabel();
    /**
     * Makes DeviceLinkRB and StandardRB mutually exclusive.
     */
    private ButtonGroup               profileType = new ButtonGroup();
    BLabel                          deviceLinkLB = new BLabel();
    BLabel                          Iris2LB = new BLabel();
    BLabel                          target2LB = new BLabel();
    BLabel                          calib2LB = new BLabel();
    BLabel                          rend2LB = new BLabel();
    /**
     * Fires on both select and deselect of either radio button; iccTypeChanged reads the buttons'
     * current state, not the event, so each call leaves the combos matching whichever button is
     * selected.
     */
    ItemListener m_listener = new ItemListener(){
        public void itemStateChanged(ItemEvent e) {
            iccTypeChanged();
        }
    };
    /**
     * Ignores deselect events and the -1 index used to reset the combo, so a change of set runs
     * updateDcpSetInfo once for the new item; update and ColorSetUpdate detach it while they load
     * or refill the combo.
     */
    ItemListener m_DcpSetListener = new ItemListener(){
        public void itemStateChanged(ItemEvent e) {
            if (e.getStateChange() == ItemEvent.DESELECTED)
                return;
            if (DcpSetsCombo.getSelectedIndex()==-1)
                return;
            updateDcpSetInfo();
        }
    };

    /**
     * Attached to both deviceLinkCombo and CalibCombo because certification depends on the link
     * profile and calibration as a pair.
     */
    ItemListener m_devLinklistener = new ItemListener(){
        public void itemStateChanged(ItemEvent e) {
            checkIfCertifySet();
        }
    };

    BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();
    BHorizontalSeparator bHorizontalSeparator2 = new BHorizontalSeparator();
    BCheckBox IccToColorStripCheckB = new BCheckBox();
    BCheckBox certifyFlowCH = new BCheckBox();
    BLabel certifyFlowLB = new BLabel();

  // ============================================================================================================================
    public DCPColorPanel( DcpSetsDataLogi dcpDataLogi, PrecisionSetsDataLogi prcDataLogi, iccProfilesListsLogi iccProfLogi,
                              String dev_name, String dev_Type, boolean is_highRes )
    {
        m_dcpDataLogi = dcpDataLogi;
        m_prcDataLogi = prcDataLogi;
        // The set-info table is shared by all devices and resolutions; only the names and
        // calibration tables depend on is_highRes.
        m_dcpSetInfoTbl = dcpDataLogi.getDcpSetsTbl();
        
        if ( is_highRes == false )
        {
            m_dcpSetNamesTbl = dcpDataLogi.getDcpSetsPerDevice();
            m_calibTbl = prcDataLogi.getCalibrationTbl();
        }
        else
        {
            m_dcpSetNamesTbl = dcpDataLogi.getHighResDcpSets();
            m_calibTbl = prcDataLogi.getCalibrationHighResTbl();
        }
        m_iccProfLogi = iccProfLogi;
        
        // The certified-profile data is read once here and kept for the panel's lifetime, across
        // device changes and resolution switches.
        m_certifyLinkProfiles = m_iccProfLogi.getCertifyProfilesList();
        m_certifyProfilesTbl = m_iccProfLogi.getVerisCertifiedProfilesInfo();
        m_certifyCalibTbl = m_iccProfLogi.getVerisCertifiedCalibInfo();
        m_dev_name = dev_name;
        m_deviceType = dev_Type;
        
        try
        {
            // An exception from jbInit is printed and construction continues, so some widgets may
            // be missing their listeners or layout.
            jbInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // Certification starts disabled; for Veris devices the certify renderer is installed only
        // when at least one set or link profile qualifies, since it draws a blank icon beside
        // every uncertified item.
        certifyFlowCH.setEnabled( false );
        certifyFlowLB.setIcon( DISABLED_CERTIFY_ICON );
        if ( !m_deviceType.equals( "Veris" ) )
        {
            setCertifyWorkflowVisible( false );
        }
        else
        {
            if ( isCertifyDcpSetExist() )
            {
                DcpSetsCombo.setRenderer( new certifyCellRederer() );
            }
            else
            {
                DcpSetsCombo.setRenderer( new DefaultListCellRenderer() );
            }
            
            if ( isCertifyLinkProfExist() )
            {
                deviceLinkCombo.setRenderer( new certifyLinkCellRederer() );
            }
            else
            {
                deviceLinkCombo.setRenderer( new DefaultListCellRenderer() );
            }
        }
        // For Integris only the calibration labels are greyed; EnableCalibration does not touch
        // CalibCombo.
        if ( m_deviceType.equals( "Integris" ) )
            EnableCalibration( false );
    }

  // ============================================================================================================================
    void jbInit() throws Exception
    {
        try
        {
            // Any exception here, including a missing device entry, falls back to an empty combo
            // and clears dcpSetCheck; Integris gets a "None" entry at index 0, which
            // checkSetValidity and getDcpSetInfo treat as "no set".
            DcpSetsCombo = new BConsistencyComboBox( (String[])m_dcpSetNamesTbl.get( m_dev_name ) );
            if ( m_deviceType.equals( "Integris" ) )
            {
                DcpSetsCombo.insertItemAt( "None", 0 );
            }
        }
        catch (Exception e)
        {
            DcpSetsCombo = new BConsistencyComboBox();
            dcpSetCheck = false;
        }
        
        try
        {
            // If the link profile list cannot be built, the combo stays empty and disabled and
            // devLinkCheck false keeps DeviceLinkRB from being enabled later.
            deviceLinkCombo = new BConsistencyComboBox( m_iccProfLogi.getLinkProfilesList() );
        }
        catch(Exception e)
        {
            deviceLinkCombo = new BConsistencyComboBox( PrfDefines.emptyVector );
            deviceLinkCombo.setEnabled( false );
            devLinkCheck = false;
        }
        
        try
        {
            // Both combos start from the same target list; addDefaultProfiles then appends
            // different default entries to each.
            IrisProfCombo = new BConsistencyComboBox( m_iccProfLogi.getTargetProfilesList() );
            TargetProfCombo = new BConsistencyComboBox( m_iccProfLogi.getTargetProfilesList() );
        }
        catch(Exception e)
        {
            IrisProfCombo = new BConsistencyComboBox();
            TargetProfCombo = new BConsistencyComboBox();
        }
        addDefaultProfiles( m_iccProfLogi.getDefaultProfilesList() );
        
        try
        {
            // A device with no calibration entry gets an empty, disabled combo and calibCheck
            // false.
            CalibCombo = new BConsistencyComboBox( (String[])m_calibTbl.get( m_dev_name ) );
        }
        catch(Exception e)
        {
            CalibCombo = new BConsistencyComboBox( PrfDefines.emptyVector );
            CalibCombo.setEnabled( false );
            calibCheck = false;
        }

        DcpSetsCombo.addActionListener( new java.awt.event.ActionListener()
            {
                public void actionPerformed(ActionEvent e) { DcpSetsCombo_actionPerformed( e ); }
            }
        );

        // Bounds are absolute pixel rectangles because the panel uses a null layout.
        bHorizontalSeparator1.setBounds(new Rectangle(20, 47, 419, 10));
        bHorizontalSeparator2.setBounds(new Rectangle(20, 235, 419, 10));
        IccToColorStripCheckB.setText("Apply ICC to Color Strip");
        IccToColorStripCheckB.setBounds(new Rectangle(24, 251, 177, 24));
        // Starting position on the DCP set row; setCertifyIconLocation moves the checkbox and icon
        // between this row and the device link row.
        certifyFlowCH.setBounds(new Rectangle(360, 9, 18, 20));
        certifyFlowLB.setBounds(new Rectangle(380, 5, 100, 30));
        profileType.add(DeviceLinkRB);
        profileType.add(StandardRB);

        DcpCheckB.setText("Use Predefined DCP Color Set:");
        DcpCheckB.setBounds(new Rectangle(12, 13, 180, 15));
        // Toggling the DCP checkbox runs updateDcpSetInfo directly, switching between the set's
        // labels and the editable combos.
        DcpCheckB.addActionListener(
                new java.awt.event.ActionListener()
                    {
                        public void actionPerformed(ActionEvent e)
                        {
                            updateDcpSetInfo();
                        }
                    });
        DcpSetsCombo.setBounds(new Rectangle(183, 10, 170, 21));
        DcpSetsCombo.addItemListener(m_DcpSetListener);
        DeviceLinkRB.setText("Device Link Profile:");
        DeviceLinkRB.addItemListener(m_listener);
        DeviceLinkRB.setBounds(new Rectangle(24, 92, 115, 23));
        deviceLinkCombo.setBounds(new Rectangle(155, 94, 180, 21));
        deviceLinkCombo.addItemListener(m_devLinklistener);
        deviceLinkLB.setText("");
        // Same position as deviceLinkCombo so the label can stand in for it; the other twin labels
        // below follow the same rule.
        deviceLinkLB.setBounds(new Rectangle(155, 94, 200, 21));
        StandardRB.setBounds(new Rectangle(24, 116, 110, 23));
        StandardRB.addItemListener(m_listener);
        StandardRB.setText("Standard ICC:");
        IrisProfLB.setText("Proof Profile:");
        IrisProfLB.setBounds(new Rectangle(42, 142, 75, 16));
        IrisProfCombo.setBounds(new Rectangle(155, 142, 180, 21));
        Iris2LB.setText("");
        Iris2LB.setBounds(new Rectangle(155, 142, 200, 21));
        TargetProfCombo.setBounds(new Rectangle(155, 170, 180, 21));
        TargetProfLB.setBounds(new Rectangle(42, 170, 79, 16));
        TargetProfLB.setText("Target Profile:");
        target2LB.setText("");
        target2LB.setBounds(new Rectangle(155, 170, 200, 21));
        CalibLB.setText("Calibration Name:");
        CalibLB.setBounds(new Rectangle(24, 56, 94, 16));
        CalibCombo.setBounds(new Rectangle(155, 56, 180, 21));
        CalibCombo.addItemListener(m_devLinklistener);
        calib2LB.setText("");
        calib2LB.setBounds(new Rectangle(155, 56, 200, 21));
        rendLB.setText("Rendering Intent:");
        rendLB.setBounds(new Rectangle(42, 198, 92, 16));
        RendCombo.setBounds(new Rectangle(155, 198, 180, 21));
        rend2LB.setText("");
        rend2LB.setBounds(new Rectangle(155, 198, 200, 21));
        iccDescrLabel1.setText("* Make sure that the proof settings used during the proof,  ");
        iccDescrLabel1.setBounds(new Rectangle(14, 280, 288, 15));
        iccDescrLabel2.setBounds(new Rectangle(20, 295, 288, 15));
        iccDescrLabel2.setText("match the proof settings that were used when creating");
        iccDescrLabel3.setBounds(new Rectangle(20, 310, 288, 15));
        iccDescrLabel3.setText("the selected ICC profile (including ink and media type).");
        // The constructor replaces this icon with the disabled one right after jbInit returns.
        certifyFlowLB.setIcon(CERTIFY_ICON);
        setBackground( new Color( 238, 238, 238 ) );
        // With no layout manager each component keeps its bounds, which lets replace() swap a
        // label and a combo that share the same rectangle.
        setLayout(null);
        add(DcpCheckB, null);
        add(Iris2LB, null);
        add(calib2LB, null);
        add(DcpSetsCombo, null);
        add(bHorizontalSeparator1, null);
        add(CalibLB, null);
        add(deviceLinkLB, null);
        add(CalibCombo, null);
        add(deviceLinkCombo, null);
        add(DeviceLinkRB, null);
        add(StandardRB, null);
        add(target2LB, null);
        add(IrisProfCombo, null);
        add(TargetProfCombo, null);
        add(RendCombo, null);
        add(IrisProfLB, null);
        add(TargetProfLB, null);
        add(rendLB, null);
        add(rend2LB, null);
        add(iccDescrLabel3, null);
        add(iccDescrLabel2, null);
        add(iccDescrLabel1, null);
        add(bHorizontalSeparator2, null);
        add(IccToColorStripCheckB, null);
        add(certifyFlowCH, null);
        add(certifyFlowLB, null);
   }

  // ============================================================================================================================

  // ============================================================================================================================
    public void update( IGetSetAttrribute iGetSet, boolean dataToUI )
    {
        if( dataToUI )
        {
            // Loading: "1" selects standard ICC and anything else selects device link; saving lets
            // UpdateUtil.updateDef write StandardRB's state under the same key.
            String val = iGetSet.getAttribute( ICC_TYPE );
            if( val.compareTo( "1" ) == 0 )
                StandardRB.setSelected( true );
            else
                DeviceLinkRB.setSelected( true );
        }
        else
            UpdateUtil.updateDef( StandardRB, iGetSet, ICC_TYPE, dataToUI );
        
        // Only the fields of the selected mode are transferred; in device link mode the proof
        // profile, target profile and intent are neither read nor written.
        if ( StandardRB.isSelected() )
        {
            UpdateUtil.updateConsistency( IrisProfCombo, iGetSet, ICC_DEVICE_PROFILE, dataToUI );
            UpdateUtil.updateConsistency( TargetProfCombo, iGetSet, ICC_TARGET_PROFILE, dataToUI );
            UpdateUtil.updateDefsConsistency( RendCombo, iGetSet, RENDER_INTENT, dataToUI );
        }
        else
        {
            DeviceLinkRB.setSelected( true );
            UpdateUtil.updateConsistency( deviceLinkCombo, iGetSet, ICC_LINK_PROFILE, dataToUI );
        }
        
        UpdateUtil.updateConsistency( CalibCombo, iGetSet, ICC_CALIB, dataToUI );
        UpdateUtil.updateConsistency( IccToColorStripCheckB, iGetSet, COLOR_STRIP_WITH_ICC, dataToUI );
        UpdateUtil.updateConsistency( certifyFlowCH, iGetSet, CERTIFY_WORKFLOW, dataToUI );
        
        // The set listener is detached so loading USE_DCP_SET and ColorSetName does not run
        // updateDcpSetInfo halfway through; it runs once below after the availability flags are
        // applied.
        DcpSetsCombo.removeItemListener( m_DcpSetListener );
        UpdateUtil.updateConsistency( DcpCheckB, iGetSet, USE_DCP_SET, dataToUI );
        UpdateUtil.updateConsistency( DcpSetsCombo, iGetSet, "ColorSetName", dataToUI );
        
        if ( dataToUI )
        {
            // Reapplied after loading because stored values may have selected or enabled widgets
            // with no data, e.g. with devLinkCheck false standard ICC is forced even if the stored
            // type was device link.
            if ( !dcpSetCheck )
                EnableDcpSet( false );
            
            if ( !calibCheck )
                CalibCombo.setEnabled( false );
            
            if ( !devLinkCheck )
            {
                deviceLinkCombo.setEnabled( false );
                DeviceLinkRB.setEnabled( false );
                StandardRB.setSelected( true );
            }
            updateDcpSetInfo();
        }
        
        // Reattached only after all values are in place, for both directions.
        DcpSetsCombo.addItemListener( m_DcpSetListener );
    }

  // ============================================================================================================================
    private void iccTypeChanged()
    {
        // Enables the combos of the selected mode and disables those of the other.
        if ( DeviceLinkRB.isSelected() )
        {
            selectDevLink( true );
            selectDeviceStandard( false );
        }
        else
        {
            selectDevLink( false );
            selectDeviceStandard( true );
        }
        // With a DCP set in use certification follows the set's own link and calibration, so the
        // combos are rechecked only when no set is used.
        if ( ( DcpCheckB.isSelected() )==false && m_deviceType.equals( "Veris" ) )
            checkIfCertifySet();
        
        if ( m_deviceType.equals( "Veris" ) )
        {
            // Repainted so the certify renderers redraw their icons in the enabled or disabled
            // form.
            deviceLinkCombo.repaint();
            DcpSetsCombo.repaint();
        }
    }

  // ============================================================================================================================
    private void selectDevLink( boolean sel )
    {
        deviceLinkCombo.setEnabled( sel );
    }

  // ============================================================================================================================
    private void selectDeviceStandard( boolean sel )
    {
        // Only the three standard-mode combos change; their labels are handled by
        // selectStandardProf and enableICC.
        IrisProfCombo.setEnabled( sel );
        TargetProfCombo.setEnabled( sel );
        RendCombo.setEnabled( sel  );
    }

  // ============================================================================================================================
    private void switchToLabelComponant( boolean bool)
    {
        // true shows the read-only labels in place of the combos; false shows the combos again.
        replace( deviceLinkLB, deviceLinkCombo, bool );
        replace( Iris2LB, IrisProfCombo, bool );
        replace( target2LB, TargetProfCombo, bool );
        replace( calib2LB, CalibCombo, bool );
        replace( rend2LB, RendCombo, bool );
        repaint();
    }

  // ============================================================================================================================
    private void replace( JLabel comp1, BConsistencyComboBox comp2, boolean bool)
    {
        // Exactly one of the pair is visible after each call.
        comp1.setVisible(bool);
        comp2.setVisible(!bool);
    }

  // ============================================================================================================================
    private void switchComponants()
    {
        if ( DcpCheckB.isSelected() )
            switchToLabelComponant( true );
        else
            switchToLabelComponant( false );
    }

  // ============================================================================================================================
    private boolean updateDcpSetInfo()
    {
        // Returns whether the selected set is valid when the DCP checkbox is on, and true when it
        // is off; e.g. a set whose link profile is not in deviceLinkCombo fails, shows the combos,
        // warns and returns false.
        if (DcpCheckB.isSelected() )
        {
            // Moves the certify checkbox up to the DCP set row while a set is in use.
            if ( m_deviceType.equals( "Veris" ) )
                setCertifyIconLocation( true );
            
            DcpSetsCombo.setEnabled(true);
            // checkSetValidity also selects the set's values in the combos as it checks them.
            validDcpSet = checkSetValidity();
            if ( validDcpSet )
            {
                // getDcpSetInfo must fill the labels first, since setICCType decides the mode from
                // deviceLinkLB and Iris2LB text.
                getDcpSetInfo();
                setICCType();
                switchToLabelComponant( true );
            }
            else
            {
                // An invalid set on a Veris device cannot be certified, so the certify checkbox is
                // cleared and disabled.
                if ( m_deviceType.equals( "Veris" ) )
                    setCertifyWorkflow( false );

                switchToLabelComponant( false );
                BOptionPane.showMessageDialog(( (Component)null ), ProofMessages.formatMessage( "Proof_ColorSet_error" ), "Proof dialog", JOptionPane.WARNING_MESSAGE);
                DcpCheckB.setEnabled( true );
            }
            
            if ( m_deviceType.equals( "Veris" ) )
            {
                deviceLinkCombo.repaint();
                DcpSetsCombo.repaint();
            }
            return validDcpSet;
        }
        else
        {
            // With no set the certify checkbox returns to the device link row and is re-evaluated
            // from the current combo selections.
            if ( m_deviceType.equals( "Veris" ) )
            {
                setCertifyIconLocation( false );
                checkIfCertifySet();
            }

            DcpSetsCombo.setEnabled( false );
            StandardRB.setEnabled( true );

            // DeviceLinkRB is re-enabled only when the link profile list was loaded.
            if ( devLinkCheck )
                DeviceLinkRB.setEnabled( true );

            IrisProfLB.setEnabled( true );
            TargetProfLB.setEnabled( true );
            rendLB.setEnabled( true );
            switchToLabelComponant( false );
            if ( m_deviceType.equals( "Veris" ) )
            {
                deviceLinkCombo.repaint();
                DcpSetsCombo.repaint();
            }
        }
        return true;
    }

  // ============================================================================================================================
    private void getDcpSetInfo()
    {
        if ( DcpCheckB.isSelected() )
        {
            // The Integris "None" set clears every label and disables all ICC controls, so
            // getProfiles and setUseIcc then report "Off" and "false".
            if ( DcpSetsCombo.getSelectedItem().equals( "None" ) )
            {
                setNoneSet();
                enableICC( false );
                return;
            }
           // Only reached after checkSetValidity accepted this item, so the lookup found a
           // DcpSetInfo; labels and combos are set to the same values.
           DcpSetInfo setInfo = (DcpSetInfo)m_dcpSetInfoTbl.get( DcpSetsCombo.getSelectedItem() );
           deviceLinkLB.setText( setInfo.getLinkProfile() );
           deviceLinkCombo.setSelectedItem( setInfo.getLinkProfile() );
           Iris2LB.setText( setInfo.getIrisProfile() );
           IrisProfCombo.setSelectedItem( setInfo.getIrisProfile() );
           target2LB.setText( setInfo.getTargetProfile() );
           TargetProfCombo.setSelectedItem( setInfo.getTargetProfile() );
           calib2LB.setText( setInfo.getCalibration() );
           CalibCombo.setSelectedItem( setInfo.getCalibration() );
           
           // Code to name to index, e.g. intent 1 gives "Relative Colorimetric" and index 0; an
           // unknown code gives name "" and index 0.
           String rend_name = getRendIntentName( setInfo.getRenderingIntent() );
           rend2LB.setText( rend_name );

           int index = getRendIntentIndex( rend_name );
           RendCombo.setSelectedIndex( index );

           // Certification is judged on the set's own link profile and calibration, not on the
           // user's earlier combo choices.
           if ( m_deviceType.equals( "Veris" ) )
               checkIfCertifySet( setInfo.getLinkProfile(), setInfo.getCalibration() );
        }
    }

  // ============================================================================================================================
    private String getRendIntentName( int rend )
    {
        // Compares the decimal string of rend with each def; returns "" when no entry matches.
        for ( int i=0; i<INTENT_NAMEDEFS.length; i++ )
        {
            if ( INTENT_NAMEDEFS[i].getDef().equals( Integer.toString( rend ) ) )
                return INTENT_NAMEDEFS[i].getName();
        }
        return "";
    }
    
  // ============================================================================================================================
    private int getRendIntentIndex( String rend )
    {
        // Returns 0 when no name matches, so an unknown or empty name selects the first intent.
        for ( int i=0; i<INTENT_NAMEDEFS.length; i++ )
        {
            if ( INTENT_NAMEDEFS[i].getName().equals( rend ) )
                return i;
        }
        return 0;
    }

  // ============================================================================================================================
    private void setICCType()
    {
        // Mode comes from the labels: a link profile selects device link, else a proof profile
        // selects standard, else all ICC controls are disabled; everything is enabled first so the
        // chosen branch starts from a known state.
        enableICC(true);
        if ( deviceLinkLB.getText().equals( "" ) )
        {
            if ( Iris2LB.getText().equals( "" ) )
                 enableICC(false);
            else
                selectStandardProf( true );
        }
        else
            selectStandardProf( false );
    }

  // ============================================================================================================================
    private void selectStandardProf( boolean bool )
    {
        // The radio button of the other mode is disabled as well as deselected, so the user cannot
        // leave the mode the set defines.
        StandardRB.setSelected( bool );
        StandardRB.setEnabled( bool );
        IrisProfLB.setEnabled( bool );
        TargetProfLB.setEnabled( bool );
        DeviceLinkRB.setSelected( !bool );
        DeviceLinkRB.setEnabled( !bool );
        
        // In device link mode the intent label is cleared and greyed, matching update(), which
        // transfers the intent only in standard mode.
        if ( !bool )
        {
            rend2LB.setText( "" );
            rendLB.setEnabled( false );
        }
        else
            rendLB.setEnabled( true );
    }

  // ============================================================================================================================
    private void enableICC( boolean bool )
    {
        // Covers only the radio buttons and labels; the combos are hidden behind the labels while
        // a set is in use.
        StandardRB.setEnabled( bool );
        IrisProfLB.setEnabled( bool );
        TargetProfLB.setEnabled( bool );
        DeviceLinkRB.setEnabled( bool );
        rendLB.setEnabled( bool );
        if ( !bool )
            rend2LB.setText( "" );
    }

  // ============================================================================================================================
    public void setDeviceProfile( proofDevProf devProf )
    {
        // An ICC mode of -1 makes the profile select a DCP color set by name; other modes set
        // calibration and profiles directly.
        String set = devProf.getColorSet();
        int iccMode = devProf.getICCmode();

        // Undoes a previous lock first so repeated calls start from an enabled panel with the
        // radio state reapplied.
        if ( m_setDevProf )
        {
            setPanelEnabled( true );
            m_setDevProf = false;
            iccTypeChanged();
        }

        if ( iccMode == -1 )
        {
            // Without DCP sets for this device the profile cannot be applied; the warning is shown
            // and the panel stays unlocked.
            if ( !dcpSetCheck )
            {
                BOptionPane.showMessageDialog(( (Component)null ), ProofMessages.formatMessage( "Proof_DS_no_Sets" ), "Proof dialog", JOptionPane.WARNING_MESSAGE);
                return;
            }
            DcpCheckB.setSelected( true );
            int size = DcpSetsCombo.getItemCount();
            boolean found = false;
            // Resetting to -1 first makes selecting the match fire the set listener even if that
            // item was already selected, so updateDcpSetInfo runs and sets validDcpSet.
            DcpSetsCombo.setSelectedIndex( -1 );

            for ( int i=0; i<size ;i++ )
            {
                if ( ( ( String )DcpSetsCombo.getItemAt( i ) ).equals( set ) )
                {
                    DcpSetsCombo.setSelectedIndex( i );
                    found = true;
                    break;
                }
            }

            // The set is locked only if found and valid; a found but invalid set stays editable
            // after updateDcpSetInfo's warning, and a missing set falls back to the first item,
            // which fires the listener again.
            if ( found && validDcpSet )
            {
                DcpSetsCombo.setEnabled( false );
                DcpCheckB.setEnabled( false );
            }
            else if ( !found )
            {
                BOptionPane.showMessageDialog(( (Component)null ), ProofMessages.formatMessage( "Proof_DS_dcpSet_missing" ), "Proof dialog", JOptionPane.WARNING_MESSAGE);
                DcpSetsCombo.setSelectedIndex( 0 );
            }
            return;
        }
        // Any other mode turns the DCP set off and disables its controls before selecting
        // calibration and profiles.
        DcpCheckB.setSelected( false );
        updateDcpSetInfo();
        DcpSetsCombo.setEnabled( false );
        DcpCheckB.setEnabled( false );

        int mode = devProf.getICCmode();
        // The calibration is applied first whatever the profile outcome; a mode other than 0 or 1
        // leaves stat false and shows the wrong-ICC warning.
        boolean stat = false, calibState = setCalibration( devProf.getCalibr() );

        // 0 = device link profile, 1 = standard ICC profiles
        if ( mode == 0 )
            stat = setDevLink( devProf.getProfile() );
        else if ( mode == 1 )
            stat = setOutProf( devProf.getProfile(), devProf.getTargetProfile(),devProf.getRendIntent() );
        
        if ( !stat )
            BOptionPane.showMessageDialog(( (Component)null ), ProofMessages.formatMessage( "Proof_DS_wrong_icc" ), "Proof dialog", JOptionPane.WARNING_MESSAGE);
        
        if ( !calibState )
            BOptionPane.showMessageDialog(( (Component)null ), ProofMessages.formatMessage( "Proof_DS_wrong_calib" ), "Proof dialog", JOptionPane.WARNING_MESSAGE);

        // Every child is disabled and the flag records the lock for releaseDevProf.
        setPanelEnabled( false );
        m_setDevProf = true;
    }

  // ============================================================================================================================
    public void releaseDevProf()
    {
        // The panel is re-enabled only if setDeviceProfile locked it, and iccTypeChanged then
        // re-disables the combos of the unselected mode.
        if ( m_setDevProf )
        {            
            setPanelEnabled( true );
            m_setDevProf = false;
            iccTypeChanged();
        }

        // With sets and the checkbox on, both DCP controls are enabled; without sets both are
        // disabled; otherwise only the combo is disabled and the checkbox keeps its state.
        if ( dcpSetCheck && DcpCheckB.isSelected() )
        {
            DcpCheckB.setEnabled( true );
            DcpSetsCombo.setEnabled( true );
        }
        else if ( !dcpSetCheck )
        {
            DcpCheckB.setEnabled( false );
            DcpSetsCombo.setEnabled( false );
        }
        else
            DcpSetsCombo.setEnabled( false );
    }

  // ============================================================================================================================
    /**
    *  Refresh the combos, and the calibrations list when the Device is changed.
    *
    *  @param device_name
    *  @param dev_type
    */
    public void ColorSetUpdate( String device_name, String dev_type )
    {
        // Integris greys the calibration labels; every other type enables them.
        m_deviceType = dev_type;
        m_dev_name = device_name;
        if ( m_deviceType.equals( "Integris" ) )
        {
            EnableCalibration( false );
        }
        else
        {
            EnableCalibration( true );
        }

        // Non-Veris devices hide and clear the certify checkbox and use plain renderers; Veris
        // devices choose renderers by whether any certified item exists for the new device.
        if ( !m_deviceType.equals( "Veris" ) )
        {
            setCertifyWorkflowVisible( false );
            DcpSetsCombo.setRenderer( new DefaultListCellRenderer() );
            deviceLinkCombo.setRenderer( new DefaultListCellRenderer() );
        }
        else
        {
            if ( isCertifyDcpSetExist() )
            {
                DcpSetsCombo.setRenderer( new certifyCellRederer() );
            }
            else
            {
                DcpSetsCombo.setRenderer( new DefaultListCellRenderer() );
            }

            if ( isCertifyLinkProfExist() )
            {
                deviceLinkCombo.setRenderer( new certifyLinkCellRederer() );
            }
            else
            {
                deviceLinkCombo.setRenderer( new DefaultListCellRenderer() );
            }

            setCertifyWorkflowVisible( true );
            certifyFlowCH.setEnabled( false );
            certifyFlowLB.setIcon( DISABLED_CERTIFY_ICON );
        }
        
        // A device missing from the calibration table leaves Sets null, so Sets.length throws and
        // the catch adds a single disabled "None" item.
        CalibCombo.removeAllItems();
        String[] Sets;
        try
        {
            Sets = (String[])m_calibTbl.get( device_name );
            
            for ( int i=0; i<Sets.length;i++ )
                CalibCombo.addItem( Sets[i] );
            
            CalibCombo.setEnabled( true );
            calibCheck = true;
        }
        catch(Exception e)
        {
            CalibCombo.addItem( "None" );
            CalibCombo.setEnabled( false );
            calibCheck = false;
        }
        
        // Detached while the DCP combo is emptied and refilled so each added item does not run
        // updateDcpSetInfo.
        DcpSetsCombo.removeItemListener( m_DcpSetListener );
        DcpSetsCombo.removeAllItems();
        // Reset so the check below sees a non-null Sets only when the lookup for this device
        // succeeded.
        Sets = null;
        
        try
        {
            Sets = (String[])m_dcpSetNamesTbl.get( device_name );
            
            for ( int i=0; i<Sets.length;i++ )
                DcpSetsCombo.addItem( Sets[i] );
            
            if ( m_deviceType.equals( "Integris" ) )
                DcpSetsCombo.insertItemAt( "None", 0 );

            EnableDcpSet( true );
        }
        catch(Exception e)
        {
            // EnableDcpSet(false) adds a "None" item and, except for Integris, turns the DCP
            // checkbox off, so updateDcpSetInfo takes its no-set branch.
            EnableDcpSet( false );
            DcpSetsCombo.setEnabled( false );
            updateDcpSetInfo();
        }

        DcpSetsCombo.addItemListener( m_DcpSetListener );

        if ( Sets != null && DcpCheckB.isSelected() )
        {
            // Going to -1 and then 0 makes the reattached listener fire for the first set even if
            // adding items had already selected it.
            DcpSetsCombo.setSelectedIndex( -1 );
            DcpSetsCombo.setSelectedIndex( 0 );
        }

        // devLinkCheck is not recomputed here; the link profile list is loaded once in jbInit.
        if ( !devLinkCheck )
        {
            deviceLinkCombo.setEnabled( false );
            DeviceLinkRB.setEnabled( false );
            StandardRB.setSelected( true );
        }

        if ( !DcpCheckB.isSelected() )
        {
            setCertifyIconLocation( false );
            DcpSetsCombo.setEnabled( false );
            // With no set and both modes' combos enabled, standard ICC is forced; selecting
            // StandardRB fires iccTypeChanged, which enables the standard combos.
            if ( deviceLinkCombo.isEnabled() && IrisProfCombo.isEnabled() )
            {
                selectDevLink( false );
                StandardRB.setSelected( true );
            }
        }

    }

  // ============================================================================================================================
    private void addDefaultProfiles( String[] defaultProfiles )
    {
        // Recognised keys add a display name: Realist and IrisPRINT entries go to the proof combo,
        // Cromalin and Offset to the target combo; other keys are ignored.
        if ( defaultProfiles == null )
            return;

        for ( int i=0; i < defaultProfiles.length; i++ )
        {
            if ( defaultProfiles[i].equals( "Realist" ) )
                IrisProfCombo.addItem( "Default RealistFX" );
            else if ( defaultProfiles[i].equals( "IrisPRINT_Standard" ) )
                IrisProfCombo.addItem( "Default IrisPRINT Standard" );
            else if ( defaultProfiles[i].equals( "IrisPRINT_High" ) )
                IrisProfCombo.addItem( "Default IrisPRINT High" );
            else if ( defaultProfiles[i].equals( "Cromalin" ) )
                TargetProfCombo.addItem( "Default Cromalin" );
            else if ( defaultProfiles[i].equals( "Offset" ) )
                TargetProfCombo.addItem( "Default Offset" );
        }
    }


  // ============================================================================================================================
    private void EnableDcpSet( boolean bool )
    {
        // Disabling adds a "None" item; for types other than Integris it also unchecks and
        // disables the DCP checkbox and clears dcpSetCheck, while Integris keeps its checkbox
        // usable.
        if ( !bool )
        {
            DcpSetsCombo.addItem( "None" );
            if ( !m_deviceType.equals( "Integris" ) )
            {
                DcpCheckB.setSelected( false );
                DcpCheckB.setEnabled( false );
                dcpSetCheck = false;
            }
        }
        else
        {
            dcpSetCheck = true;
            DcpCheckB.setEnabled( true );
        }
    }

  // ============================================================================================================================
    private boolean checkSetValidity()
    {
        // The Integris "None" entry is always valid and needs no lookup.
        if ( m_deviceType.equals( "Integris" ) && DcpSetsCombo.getSelectedItem().equals( "None" ) )
            return true;

        // A name with no DcpSetInfo is invalid.
        DcpSetInfo setInfo = ( DcpSetInfo )m_dcpSetInfoTbl.get( DcpSetsCombo.getSelectedItem() );

        if ( setInfo == null )
            return false;

        // Each non-empty value is selected in its combo and read back; if the selection does not
        // become that value, the set is invalid.
        String str = setInfo.getLinkProfile();
        if ( !str.equals( "" ) )
        {
            deviceLinkCombo.setSelectedItem( str );
            if( !deviceLinkCombo.getSelectedItem().equals( str ) )
                return false;
        }
        // The calibration is checked even when empty, so an empty calibration passes only if the
        // combo can select "".
        str = setInfo.getCalibration();
        CalibCombo.setSelectedItem( str );
        
        if ( !CalibCombo.getSelectedItem().equals( str ) )
            return false;
        
        // The target profile is checked only when the set names a proof profile.
        str = setInfo.getIrisProfile();
        if ( ! str.equals( "" ) )
        {
            IrisProfCombo.setSelectedItem( str );
            if ( !IrisProfCombo.getSelectedItem().equals( str ) )
                return false;
            
            str = setInfo.getTargetProfile();
            TargetProfCombo.setSelectedItem( str );

            if ( !TargetProfCombo.getSelectedItem().equals( str ) )
                return false;
        }
        return true;
    }

  // ============================================================================================================================
    public String setUseIcc( IGetSetAttrribute iGetSet )
    {
        // Returns "false" only when a DCP set is in use and its link, proof and target labels are
        // all empty, as for a "None" set; otherwise "true".
        if ( DcpCheckB.isSelected() )
        {
            if ( deviceLinkLB.getText().equals( "" ) && Iris2LB.getText().equals( "" ) && target2LB.getText().equals( "" ) )
                return "false";
        }
        return "true";
    }

  // ============================================================================================================================
    public void setPanelEnabled( boolean bool )
    {
        // Casts each child to JComponent; every child added in jbInit is a Swing component.
        int num = getComponentCount();

        for ( int i=0; i< num; i++ )
        {
            JComponent comp = (JComponent)getComponent(i);
            comp.setEnabled( bool );
        }

    }

  // ============================================================================================================================
    public boolean setDevLink( String profile )
    {
        // Exact-match search; when the profile is absent it returns false and changes nothing.
        int index=-1;
        int size = deviceLinkCombo.getItemCount();

        for ( int i=0; i<size ;i++ )
        {
            if ( ( ( String )deviceLinkCombo.getItemAt( i ) ).equals( profile ) )
            {
                index = i;
                break;
            }
        }
        if ( index == -1 )
            return false;

        // Selecting DeviceLinkRB fires m_listener, so iccTypeChanged enables the link combo before
        // the index is set.
        DeviceLinkRB.setSelected( true );
        deviceLinkCombo.setSelectedIndex( index );
        return true;
    }


  // ============================================================================================================================
    public boolean setOutProf( String profile, String targetProf, int intent )
    {
        int index1=-1, index2=-1;
        int size = IrisProfCombo.getItemCount();

        // The proof profile is looked up in IrisProfCombo and the target profile in
        // TargetProfCombo, since addDefaultProfiles appends different defaults to each.
        for ( int i=0; i<size ; i++ )
        {
            String prof = (String)IrisProfCombo.getItemAt( i );
            if ( prof.equals( profile ) )
            {
                index1 = i;
                break;
            }
        }
        for ( int i=0; i<TargetProfCombo.getItemCount() ; i++ )
        {
            String prof = (String)TargetProfCombo.getItemAt( i );
            if ( prof.equals( targetProf ) )
            {
                index2 = i;
                break;
            }
        }

        // Both profiles must be found; otherwise nothing is selected and false is returned.
        if ( ( index1 == -1 ) || ( index2 == -1 ) )
            return false;

        StandardRB.setSelected( true );
        IrisProfCombo.setSelectedIndex( index1 );
        TargetProfCombo.setSelectedIndex( index2 );

        // Parses each def as an int and selects the matching intent; an unmatched intent leaves
        // RendCombo as it was but still returns true.
        for ( int i=0; i< INTENT_NAMEDEFS.length; i++ )
        {
            if ( new Integer( INTENT_NAMEDEFS[i].getDef() ).intValue() == intent )
            {
                RendCombo.setSelectedIndex( i );
                break;
            }
        }
        return true;
    }

  // ============================================================================================================================
    public boolean setCalibration( String calib )
    {
        // Exact-match search; an absent calibration returns false and leaves the selection
        // unchanged.
        int index=-1;
        int size = CalibCombo.getItemCount();

        for ( int i=0; i<size ;i++ )
        {
            if ( ( ( String )CalibCombo.getItemAt( i ) ).equals( calib ) )
            {
                index = i;
                break;
            }
        }

        if ( index == -1 )
            return false;

        CalibCombo.setSelectedIndex( index );

        return true;
    }

  // ============================================================================================================================
    public void updateTab()
    {}

  // ============================================================================================================================
    public JPanel getSummeryPanel()
    {
        return null;
    }

  // ============================================================================================================================
    private void setCertifyWorkflowVisible( boolean bool )
    {
        // Hiding also unchecks the box, so getVerisCertify returns "Off" for devices other than
        // Veris.
        certifyFlowCH.setVisible( bool );
        certifyFlowLB.setVisible( bool );
        
        if ( !bool )
        {
            certifyFlowCH.setSelected( false );
        }
    }

  // ============================================================================================================================
    private void checkIfCertifySet()
    {
        // Only Veris devices are certified, and standard ICC mode is never certified.
        if ( !m_deviceType.equals( "Veris" ) )
            return;

        if ( !DeviceLinkRB.isSelected() )
        {
            setCertifyWorkflow( false );
            return;
        }
        checkIfCertifySet( (String)deviceLinkCombo.getSelectedItem(), (String)CalibCombo.getSelectedItem() );
    }

  // ============================================================================================================================
     void DcpSetsCombo_actionPerformed(ActionEvent e)
     {}

  // ============================================================================================================================
    private void checkIfCertifySet( String linkProf, String calib )
    {
        // Empty link profiles and a missing flat list are never certified.
        if ( linkProf.equals( "" ) )
        {
            setCertifyWorkflow( false );
            return;
        }

        if ( m_certifyLinkProfiles == null )
        {
            setCertifyWorkflow( false );
            return;
        }

        boolean found = false;
        for ( int i=0; i<m_certifyLinkProfiles.length; i++ )
            if ( m_certifyLinkProfiles[i].equals( linkProf ) )
            {
                found = true;
                break;
            }
            
        if ( !found )
        {
            setCertifyWorkflow( false );
            return;
        }
        
        // The device's parallel arrays must both exist; index i of each forms a certified pair.
        String[] verisProfiles = (String[])m_certifyProfilesTbl.get( m_dev_name );
        String[] verisCertifyCalib = (String[])m_certifyCalibTbl.get( m_dev_name );

        if ( verisProfiles == null || verisCertifyCalib == null )
        {
            setCertifyWorkflow( false );
            return;
        }

        // Stops at the first entry with this profile, e.g. profiles {A,B} and calibrations
        // {c1,c2}: (B,c2) is certified and (B,c1) is not; later duplicates of a profile are never
        // consulted.
        for ( int i=0; i<verisProfiles.length; i++ )
        {
            if ( verisProfiles[i].equals( linkProf ) )
            {
                if ( verisCertifyCalib[i].equals( calib ) )
                {
                    setCertifyWorkflow( true );
                    return;
                }
                else
                    break;
            }
        }
        setCertifyWorkflow( false );
    }

  // ============================================================================================================================
    private void setCertifyWorkflow( boolean bool )
    {
        // Certification selects and enables the checkbox together, so it can only be unchecked by
        // the user while certified.
        certifyFlowCH.setSelected( bool );
        certifyFlowCH.setEnabled( bool );

        if ( bool )
            certifyFlowLB.setIcon( CERTIFY_ICON );
        else
            certifyFlowLB.setIcon( DISABLED_CERTIFY_ICON );
    }

  // ============================================================================================================================
    private void setCertifyIconLocation( boolean bool )
    {
        // true places the checkbox and icon on the DCP set row, false on the device link row level
        // with deviceLinkCombo.
        if ( bool )
        {
            certifyFlowCH.setBounds(new Rectangle(360, 9, 18, 20));
            certifyFlowLB.setBounds(new Rectangle(380, 5, 100, 30));
        }
        else
        {
            certifyFlowCH.setBounds(new Rectangle(360, 94, 18, 20));
            certifyFlowLB.setBounds(new Rectangle(380, 90, 100, 30));
        }
        repaint();
    }

  // ============================================================================================================================
    private boolean isCertifyDcpSet( String dcpSet )
    {
        // Judges a set by its own link profile and calibration; unknown names are not certified.
        DcpSetInfo setInfo = (DcpSetInfo)m_dcpSetInfoTbl.get( dcpSet );
        if ( setInfo == null )
            return false;

        String linkProf = setInfo.getLinkProfile();
        String calib = setInfo.getCalibration();
        return isCertifySet( linkProf, calib );
    }

  // ============================================================================================================================
    private boolean isCertifySet( String linkProf, String calib )
    {
        // Same rules as checkIfCertifySet(String, String) but returns the answer instead of
        // changing the checkbox.
        if ( linkProf.equals( "" ) )
            return false;

        if ( m_certifyLinkProfiles == null )
            return false;

        boolean found = false;
        for ( int i=0; i<m_certifyLinkProfiles.length; i++ )
            if ( m_certifyLinkProfiles[i].equals( linkProf ) )
            {
                found = true;
                break;
            }

        if ( !found )
            return false;

        String[] verisProfiles = (String[])m_certifyProfilesTbl.get( m_dev_name );
        String[] verisCertifyCalib = (String[])m_certifyCalibTbl.get( m_dev_name );

        if ( verisProfiles == null || verisCertifyCalib == null )
            return false;
        
        for ( int i=0; i<verisProfiles.length; i++ )
        {
            if ( verisProfiles[i].equals( linkProf ) )
            {
                if ( verisCertifyCalib[i].equals( calib ) )
                {
                    return true;
                }
                else
                    break;
            }
        }
        return false;
    }

  // ============================================================================================================================
    private boolean isCertifyDcpSetExist()
    {
        // True if any DCP set of the current device is certified; used to decide whether the
        // certify renderer is worth installing.
        String[] dcpSets = (String[])m_dcpSetNamesTbl.get( m_dev_name );

        if ( dcpSets == null )
            return false;

        boolean found = false;
        for ( int i=0; i<dcpSets.length; i++ )
        {
            found = isCertifyDcpSet( dcpSets[i] );
            if ( found )
                break;
        }
        return found;
    }

  // ============================================================================================================================
    private boolean isCertifyLinkProfExist()
    {
        // True if any profile of the flat list is in the current device's certified profiles;
        // calibrations are not considered.
        if ( m_certifyLinkProfiles == null )
            return false;

        boolean found = false;

        for ( int i=0; i<m_certifyLinkProfiles.length; i++ )
        {
            found = isCertifyLinkProf( m_certifyLinkProfiles[i] );
            if ( found )
                break;
        }
        return found;
    }

  // ============================================================================================================================
    private boolean isCertifyLinkProf( String linkProf )
    {
        // Checks only the link profile against both lists, ignoring calibration, unlike
        // isCertifySet.
        if ( linkProf.equals( "" ) )
        {
            return false;
        }

        if ( m_certifyLinkProfiles == null )
        {
            return false;
        }

        boolean found = false;
        for ( int i=0; i<m_certifyLinkProfiles.length; i++ )
            if ( m_certifyLinkProfiles[i].equals( linkProf ) )
            {
                found = true;
                break;
            }

        if ( !found )
            return false;

        String[] verisProfiles = (String[])m_certifyProfilesTbl.get( m_dev_name );

        if ( verisProfiles == null )
            return false;

        for ( int i=0; i<verisProfiles.length; i++ )
            if ( verisProfiles[i].equals( linkProf ) )
                return true;
        
        return false;
    }

  // ============================================================================================================================
    private class certifyCellRederer implements ListCellRenderer
    {
        /**
         * One label is reused for every cell, so each call resets text, colors and icon.
         */
        BLabel certifyLabel = new BLabel();
  // ============================================================================================================================
        public certifyCellRederer()
        {
            certifyLabel.setOpaque( true );
        }

        public Component getListCellRendererComponent( JList list, Object value, int index, boolean isSelected, boolean cellHasFocus )
        {
            String dcpSet = value.toString();

            certifyLabel.setBackground( isSelected ? list.getSelectionBackground() : list.getBackground());
            certifyLabel.setForeground( isSelected ? list.getSelectionForeground() : list.getForeground());
            certifyLabel.setText( dcpSet );
            // Certified sets get the list icon, greyed when the combo is disabled; other sets get
            // a blank icon of the same size so their text lines up.
            if ( CERTIFY_LIST_ICON != null && m_deviceType.equals( "Veris" ) )
            {
                if ( isCertifyDcpSet( dcpSet )  )
                {
                    if ( DcpSetsCombo.isEnabled() )
                        certifyLabel.setIcon( CERTIFY_LIST_ICON );
                    else
                    {
                        certifyLabel.setIcon( DISABLED_CERTIFY_LIST_ICON );
                    }
                }
                else
                {
                    certifyLabel.setIcon( BImageUtils.createEmptyImageIcon( CERTIFY_LIST_ICON.getIconWidth(), CERTIFY_LIST_ICON.getIconHeight() ) );
                }
            }
            return certifyLabel;
        }
    }

  // ============================================================================================================================
    private class certifyLinkCellRederer implements ListCellRenderer
    {
        /**
         * Same shared-label approach as the DCP set renderer, for link profiles.
         */
        BLabel certifyLabel = new BLabel();
  // ============================================================================================================================
        public certifyLinkCellRederer()
        {
            certifyLabel.setOpaque( true );
        }

        public Component getListCellRendererComponent( JList list, Object value, int index, boolean isSelected, boolean cellHasFocus )
        {
            String linkProf = value.toString();

            certifyLabel.setBackground( isSelected ? list.getSelectionBackground() : list.getBackground());
            certifyLabel.setForeground( isSelected ? list.getSelectionForeground() : list.getForeground());
            certifyLabel.setText( linkProf );
            
            // A link profile is marked by isCertifyLinkProf, so the icon ignores which calibration
            // is selected.
            if ( CERTIFY_LIST_ICON != null && m_deviceType.equals( "Veris" ) )
            {
                if ( isCertifyLinkProf( linkProf )  )
                {
                    if ( deviceLinkCombo.isEnabled() )
                    {
                        certifyLabel.setIcon( CERTIFY_LIST_ICON );
                    }
                    else
                        certifyLabel.setIcon( DISABLED_CERTIFY_LIST_ICON );
                }
                else
                {
                    certifyLabel.setIcon( BImageUtils.createEmptyImageIcon( CERTIFY_LIST_ICON.getIconWidth(), CERTIFY_LIST_ICON.getIconHeight() ) );
                }
            }
            return certifyLabel;
        }
    }

  // ============================================================================================================================
    public ImageIcon getIcon( Color color )
    {
        // Builds a solid square of the given color the size of the list icon; the Graphics is
        // disposed once the image is wrapped.
        BufferedImage bufImage = new BufferedImage( CERTIFY_LIST_ICON.getIconWidth(), CERTIFY_LIST_ICON.getIconHeight(), BufferedImage.TYPE_INT_RGB );
        Graphics g = bufImage.createGraphics();
        g.setColor( color );
        g.fillRect( 0, 0, CERTIFY_LIST_ICON.getIconWidth(), CERTIFY_LIST_ICON.getIconHeight() );
        ImageIcon icon = new ImageIcon( bufImage );
        g.dispose();
        return icon;
    }
  // ============================================================================================================================
    public void DisableCalibration()
    {
        CalibCombo.setEnabled( false );
    }

  // ============================================================================================================================
    private void setNoneSet()
    {
        deviceLinkLB.setText("");
        Iris2LB.setText( "" );
        target2LB.setText( "" );
        calib2LB.setText( "" );
        rend2LB.setText( "" );
    }
    
  // ============================================================================================================================
    private void EnableCalibration( boolean value )
    {
        // Only the two labels change; CalibCombo's enabled state is managed by calibCheck and the
        // other methods.
        calib2LB.setEnabled( value );
        CalibLB.setEnabled( value );
    }

  // ============================================================================================================================
    public void switchToHighRes( boolean is_highRes )
    {
        // Only the table references change; ColorSetUpdate rebuilds the combos from whichever
        // tables are current.
        if ( is_highRes == false )
        {
            m_dcpSetNamesTbl = m_dcpDataLogi.getDcpSetsPerDevice();
            m_calibTbl = m_prcDataLogi.getCalibrationTbl();
        }
        else
        {
            m_dcpSetNamesTbl = m_dcpDataLogi.getHighResDcpSets();
            m_calibTbl = m_prcDataLogi.getCalibrationHighResTbl();
        }
    }

  // ============================================================================================================================
    public String getCalibration()
    {
        // The "None" placeholder is reported as "Off"; any other selection is returned as its
        // name.
        if ( CalibCombo.getSelectedItem().equals( "None" ) )
        {
            return "Off";
        }
        return (String)CalibCombo.getSelectedItem();
    }

  // ============================================================================================================================
    public String getProfiles()
    {
        // A DCP set with neither link nor proof profile gives "Off"; device link mode gives the
        // link name; standard mode gives "proof,target", e.g. "P,T".
        if ( DcpCheckB.isSelected() )
        {
            if ( deviceLinkLB.getText().equals( "" ) && Iris2LB.getText().equals( "" ) )
                return "Off";
        }
        if( DeviceLinkRB.isSelected() )
            return (String)deviceLinkCombo.getSelectedItem();
        return (String)IrisProfCombo.getSelectedItem() + "," + TargetProfCombo.getSelectedItem();
    }

  // ============================================================================================================================
    public String getVerisCertify()
    {
        // Reports the certify checkbox as "On" or "Off".
        if ( certifyFlowCH.isSelected() )
            return "On";
        return "Off";
    }

  // ============================================================================================================================
    public String getPredefinesDCPSet()
    {
        // Returns "" when no predefined set is in use.
        if ( DcpCheckB.isSelected() )
            return (String)DcpSetsCombo.getSelectedItem();
        return "";
    }

} // end class
