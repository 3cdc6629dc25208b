/*
 * Builds the proof dialog's tabs and routes property change events between them. tabInit resolves
 * the device, creates the configuration, profile and proofer set logic, adds the tabs and listens
 * to the device and layout tabs. propertyChange handles several events: it reloads logic on device
 * changes, applies or releases device profiles, tracks the arrange check in m_state, and toggles
 * the color tab's high-resolution mode. save writes extra attributes across several parameter
 * sets.
 */
package com.obnetia.brisque.javaFE.operations.proofDlg;

import com.obnetia.brisque.common.jni.Deviceprofile_JNI.proofDevProf;
import com.obnetia.brisque.common.output.AbstarctOutputPnl;
import com.obnetia.brisque.common.output.JtDataSource;
import com.obnetia.brisque.common.output.ProofMessages;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.deviceProfileDataLogic;
import com.obnetia.brisque.common.output.pi.PINode;
import com.obnetia.brisque.common.output.proof.DcpSetsDataLogi;
import com.obnetia.brisque.common.output.proof.PrecisionSetsDataLogi;
import com.obnetia.brisque.common.output.proof.ProofConfigDataLogi;
import com.obnetia.brisque.common.output.proof.ProoferSetDataLogi;
import com.obnetia.brisque.common.output.proof.SpotLibrariesDataLogi;
import com.obnetia.brisque.common.output.tabs.MarksTab1;
import com.obnetia.brisque.common.output.tabs.PrfTabs.LayoutPrfTab;
import com.obnetia.brisque.common.output.tabs.PrfTabs.SepPrfTab;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JOptionPane;

/**
 * <p>Title: Proof Panel</p>
 * <p>Description: Proof main panel, including tabbs: DeviceProof, ColorProof,
 * MarksProof and LayoutProof (from BROutputControlPanel), and SepPrfTab</p>
 */
public class ProofPanel extends AbstarctOutputPnl implements PropertyChangeListener
{
    static final int READER_SPREAD_POS = 0x01;
    /**
     * This bit is set in m_state while arranging is checked. START_POS, zero, means no bit is set.
     */
    static final int ARRANGE_CHECKED_POS = 0x100;
    static final int START_POS = 0;

    ProofConfigDataLogi m_configDataL;
    deviceProfileDataLogic m_devProfL;
    ProoferSetDataLogi m_prfSetL;
    PrecisionSetsDataLogi m_prcSetsL;
    DcpSetsDataLogi m_dcpSetsLogi;
    String      m_devName;

    DeviceMediaProofTab m_deviceTab;
    ColorProofTab m_colorTab;
    MarksTab1 m_marksTab;
    LayoutPrfTab m_layoutTab;
    SepPrfTab m_sepsTab;

    int m_state;
    boolean ifJT;
    boolean m_pi = false;

    public ProofPanel(JtDataSource dataSource, ResourceManager resourceMng,
                      JTEUtils     jteUtils
                      )
    {
        super(dataSource, resourceMng, jteUtils);
    }

  public void tabInit()
  {
        setDlgName("Proof");

        ifJT = false;

       // A PI tree means job ticket mode. Only in this mode is the arrange check tracked, and
       // m_state is reset only here.
       if (piTree != null)
        {
            ifJT = true;
            piTree.setView(2);

            m_state = START_POS;
        }
        else
           ifJT = false;

    m_devName = dataSource.getAttribute("DevLogicName");   
    m_configDataL = new ProofConfigDataLogi(bConnector, m_devName);
    // The name is replaced by the one the configuration logic resolved, and all later logic and
    // tabs use the resolved name.
    m_devName = m_configDataL.getDevName();
    m_devProfL = new deviceProfileDataLogic(bConnector, ProofDefines.PROOF_APPLICATION_NAME, m_devName);
    m_prfSetL = new ProoferSetDataLogi(bConnector, m_configDataL.getDeviceList());
    // The device tab is built before the layout tab, because the layout's size filters are read
    // from it.
    m_deviceTab = new DeviceMediaProofTab(m_configDataL, m_devProfL  , m_prfSetL, resourceMng);
    m_deviceTab.addPropertyChangeListener(this);
    btabbedPane.addTab(" Device&Media ", m_deviceTab);
    m_deviceTab.setJobLevelOnly(false);
    m_layoutTab = new LayoutPrfTab(ifJT, piTree);
    btabbedPane.addTab(" Layout ", m_layoutTab);
    m_layoutTab.setJobLevelOnly(false);
    m_layoutTab.setSizeFilters(m_deviceTab.horSizeFilter(), m_deviceTab.vertSizeFilter());
    m_layoutTab.addPropertyChangeListener(this);
    m_marksTab = new MarksTab1(bConnector, resourceMng, "color strip");
    btabbedPane.addTab(" Marks&Labels ", m_marksTab);
    m_marksTab.setJobLevelOnly(false);
    m_colorTab = new ColorProofTab(m_devName, m_configDataL, m_devProfL, bConnector);
    btabbedPane.addTab(" Color ", m_colorTab);
    m_colorTab.setJobLevelOnly(false);
    m_sepsTab = new SepPrfTab(new SpotLibrariesDataLogi(bConnector),
          piTree, resourceMng, "Proof");
    btabbedPane.addTab(" Separations ", m_sepsTab);
    btabbedPane.addTab("Summary", summaryTab);

    if (m_devName.equals("proof")) 
         BOptionPane.showMessageDialog(null, ProofMessages.formatMessage("Proof_no_device"),
                                                     "Proof dialog", JOptionPane.WARNING_MESSAGE);
     }

    public void propertyChange(PropertyChangeEvent evt)
    {
        String propertyName = evt.getPropertyName();
        if (propertyName == "DevNameEvent")
        {
            m_devName = (String)evt.getNewValue();
            // The configuration and profile logic are reloaded first, because the tabs refreshed
            // next read from them. The size filters are reset last, from the updated device tab.
            m_configDataL.loadDeviceParams(m_devName);
            m_devProfL.loadParams(m_devName);
            m_deviceTab.deviceUpdate();
            if (m_colorTab.getTabFlag())
                m_colorTab.ColorSetsUpdate(m_devName);
            else
                m_colorTab.deviceUpdate(m_devName);
            m_layoutTab.setSizeFilters(m_deviceTab.horSizeFilter(), m_deviceTab.vertSizeFilter());
            return;
        }
        if (propertyName == "DevProfEvent")
        {
            // A null or "None" profile name leaves all tabs unchanged.
            if ( evt.getNewValue() != null && !( ((String)evt.getNewValue()).equals("None")) )
            {
                proofDevProf devProf = (proofDevProf)m_devProfL.getDevProf((String)evt.getNewValue());
                if (m_colorTab.getTabFlag())
                    m_colorTab.setDeviceProfile(devProf);

                // The device tab always receives the profile's proofer set. The color tab gets the
                // profile only when its tab flag is set.
                m_deviceTab.setDeviceProfile(devProf.getProoferSet());
            }
            return;
        }
        if (propertyName == "UseDevProfEvent")
        {
            if (m_colorTab.getTabFlag())
                m_colorTab.releaseDevProf(m_configDataL.getDeviceFamily());

            m_deviceTab.releaseDevProf();
            return;
        }

        if(propertyName.equals("ArrangeChecked"))
        {
            if (ifJT == false)
               return;

            // Example: m_state 0 with checked true becomes 0x100, so setTabJobLevel passes true.
            // Unchecking clears the bit back to 0 and passes false.
            boolean checked = ((Boolean)evt.getNewValue()).booleanValue();
            if(checked)
                m_state |= ARRANGE_CHECKED_POS;
            else
                m_state &= ~ARRANGE_CHECKED_POS;

            setTabJobLevel();
            return;
        }
        
        if(propertyName.equals("ArrangeTypeEvent"))
        {
           String arrangeType = (String)evt.getNewValue();
           // Step & Repeat and Auto Arrange rebuild the marks cards. Any other type fixes them to
           // Per Layout Sheet.
           if (arrangeType.equals("Step & Repeat") ||
                   arrangeType.equals("Auto Arrange"))
              m_marksTab.refreshCards();
           else
              m_marksTab.setCards("Per Layout Sheet"); 
        }
        
        if(propertyName.equals(ProofDefines.CHANGE_PROOFER_SET_EVENT))
        {
            // For models other than the two named here, an active high-resolution mode is switched
            // off without reading the resolution. If it is already off, the resolution check below
            // still runs.
            if (!m_configDataL.getModel().equals("Iris4PRINT") && !m_configDataL.getModel().equals("Iris2PRINT") && m_colorTab.IsHighRes())
            {
                setHighResInfo(false);
                return;
            }
            // Example: "20" gives 20.0, which is above 14, so high resolution is turned on if it
            // is off. "12" turns it off if it is on. A non-numeric value makes Double.valueOf
            // throw NumberFormatException.
            double res = Double.valueOf((String)evt.getNewValue()).doubleValue();
            if (res > ProofDefines.NORMAL_RES)
            {
                  if (!m_colorTab.IsHighRes())
                   {
                    setHighResInfo(true);
                   }
            }
            else
            {
                if (m_colorTab.IsHighRes())
                {
                    setHighResInfo(false);
                }

            }
        }
    }
    
    public void setHighResInfo(boolean bool)
    {
        // The flag is always stored. The table swap and the list rebuild run only when the tab
        // flag is set, and the swap must come first so the list is built from the new table.
        m_colorTab.setHighRes(bool);
        if (m_colorTab.getTabFlag())
        {
            m_colorTab.switchToHighRes(bool);
            m_colorTab.ColorSetsUpdate(m_devName);
        }
    }

    protected void piLocationChanged(PINode node)
    {
        boolean pi     =
           !node.getNodePath().equals(piTree.GetRootNode().getNodePath());
        float w = node.getSizeW();
        float h = node.getSizeH();

        // When the level has not changed, only a PI's size is forwarded to the layout tab.
        if (m_pi == pi)
        {
            if (pi)
            {
               m_layoutTab.nodeChanged(w,h); 
            }
            return;
        }
        m_pi = pi;

        m_deviceTab.setPI(m_pi);
        m_layoutTab.setPI( m_pi, w, h );

        // On a switch back to the root, its size is forwarded only when the width or height is
        // nonzero. On a switch into a PI, setPI already receives the size.
        if ((!pi)&&((h != 0) || (w !=0 )))
            m_layoutTab.nodeChanged(w,h);
    }

    /* set tab job level in PI level */

    void setTabJobLevel()
    {
        // Only the device, marks and color tabs are locked. Layout and separations are not touched
        // here.
        boolean extraPIcase = (m_state != START_POS);

        m_deviceTab.setJobLevelOnly(extraPIcase);

        m_marksTab.setJobLevelOnly(extraPIcase);
        m_colorTab.setJobLevelOnly(extraPIcase);
    }

    /* in this planes we want to verify that indication is not removed*/

    public boolean save(JTEUtils jteUtils)
    {
        // Indication is set to "1" before the base save, so it is part of the saved data.
        dataSource.setAttribute("Indication", "1");
        boolean bool = super.save(jteUtils);

        // &= does not short-circuit, so the separations tab is checked even when the base save
        // failed.
        bool &= m_sepsTab.ifReadyToSave(dataSource);

        if(bool) {
            /* save also the first stage*/
            dataSource.Set2PrmSet("JobTicketDescriptionDialog");

            // The queue device is written to the description set, and the proof set is selected
            // again before any other attribute is read.
            dataSource.setAttribute("JT_QueueDevice",
                              m_deviceTab.getSelectedDevice() );
            dataSource.Set2PrmSet(ProofDefines.PROOF_DIALOG_NAME);
            
            if(dataSource.getInstance() == 0)
            {
                String[] steps = jteUtils.getStepsNames(false);
                // The proof is the first step when the editor state is 1, when there are no steps,
                // or when the first step is named "proof".
                boolean firstStep = (jteUtils.getJTEState() == 1);
                if(!firstStep)
                    firstStep = (steps == null) ? true : steps[0].equals(ProofDefines.PROOF_DIALOG_NAME);
                
                if(firstStep == true)
                {
                    boolean aa;
                    dataSource.Set2PrmSet(ProofDefines.PROOF_DIALOG_NAME);
                    // Example: ArrangeChoosed "1" with CB_Arrange "Auto Arrange" stores "true" in
                    // oneJtForSomeImpos. Any other pair stores "false".
                    aa = ((dataSource.getAttribute("ArrangeChoosed").equals("1")) &&
                          (dataSource.getAttribute("CB_Arrange").equals("Auto Arrange")));
                    
                    dataSource.Set2PrmSet("JobTicketDescriptionDialog");
                    dataSource.setAttribute("oneJtForSomeImpos", (aa ? "true" : "false"));
                }
                // The proof set is selected again, so it is the active set when save returns.
                dataSource.Set2PrmSet(ProofDefines.PROOF_DIALOG_NAME);
            }
        }

        return bool;

    }
}
