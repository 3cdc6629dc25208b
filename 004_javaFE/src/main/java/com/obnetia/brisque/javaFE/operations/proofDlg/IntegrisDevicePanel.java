/*
 * Builds a two-row panel with a file destination combo and a file resolution combo. The
 * destination choices come from the proof configuration logic and the resolution choices from
 * resource lists. jbInit creates both combos, using an empty list whenever loading fails, and
 * places them at fixed pixel bounds. update moves both selections between the UI and an attribute
 * store, and DeviceUpdate refills the destinations after a device change while keeping the
 * previous choice when it is still offered.
 */
package com.obnetia.brisque.javaFE.operations.proofDlg;

import com.obnetia.brisque.common.output.AbstractOutputDlg;
import com.obnetia.brisque.common.output.BConsistencyComboBox;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.PrfDefines;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.output.nameAndDef;
import com.obnetia.brisque.common.output.proof.ProofConfigDataLogi;
import com.obnetia.brisque.common.ui.beans.BLabel;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.JPanel;

/**
 *
 * <p>Title: IntegrisDevicePanel </p>
 * <p>Description: Sub-Panel in DeviceMediaProofTab plane 1 (Panel 2 in output)</p>
 
 */
public class IntegrisDevicePanel
    extends JPanel
{

    private static final String FILE_DESTINATION = "fileDestination";
    private static final String FILE_RESOLUTION = "IntegrisRes";
    
    /**
     * Both combos are created in jbInit, not here, so they stay null until the constructor has run
     * it.
     */
    BConsistencyComboBox FileDestCB;
    BConsistencyComboBox FileResCB;
    
    BLabel FileDestLB = new BLabel();
    BLabel FileResLB = new BLabel();
    
    ProofConfigDataLogi m_configLogic;
  
    private ResourceManager resourceMng;

    /**
     * The logic and resource manager must be stored before jbInit runs, since it reads both. An
     * exception from jbInit is only printed, which leaves the panel partly built.
     */
    public IntegrisDevicePanel(ProofConfigDataLogi configLogic, ResourceManager resMng)
    {
        resourceMng = resMng;
        m_configLogic = configLogic;
        
        try
        {
            jbInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
  
    void jbInit() throws Exception
    {
        try
        {
            // Any failure while reading the destinations falls back to the shared empty list, so
            // the combo exists before setBounds is called.
            FileDestCB = new BConsistencyComboBox(m_configLogic.getFileDestinations());
        }
        catch (Exception e)
        {
            FileDestCB = new BConsistencyComboBox(PrfDefines.emptyVector);
        }

       try
        {
            setFileResolutionNames();
        }
        catch (Exception e)
        {
            FileResCB = new BConsistencyComboBox(PrfDefines.emptyVector);
        }

        this.setBackground(new Color(238, 238, 238));
        // With a null layout, the setBounds calls alone place each control: labels at x 15, combos
        // at x 115, and rows at y 12 and 39.
        this.setLayout(null);
        
        FileDestCB.setBounds(new Rectangle(115, 12, 149, 21));
        FileResCB.setBounds(new Rectangle(115, 39, 149, 21));
        
        FileDestLB.setText("File Destination:");
        FileDestLB.setBounds(new Rectangle(15, 13, 97, 16));
        
        FileResLB.setText("File Resolution:");
        FileResLB.setBounds(new Rectangle(15, 39, 98, 16));
        
        
        this.add(FileDestCB, null);
        this.add(FileResCB, null);
        
        this.add(FileDestLB, null);
        this.add(FileResLB, null);
        
    }

    /**
     * dataToUI picks the direction. The destination is synced under fileDestination, and the
     * resolution combo, which holds nameAndDef entries, goes through updateDefs under IntegrisRes.
     */
    public void update(IGetSetAttrribute iGetSet, boolean dataToUI)
    {
        UpdateUtil.updateConsistency(FileDestCB, 
                iGetSet, FILE_DESTINATION, dataToUI);
        
        UpdateUtil.updateDefs(FileResCB, iGetSet, 
                    FILE_RESOLUTION, dataToUI);

    }
    
    public void DeviceUpdate()
    {
        // The old selection is read before removeAllItems clears it. A null selection matches no
        // entry.
        String oldDest = (String)FileDestCB.getSelectedItem();
         
        String [] newDestinations   = m_configLogic.getFileDestinations();
        
        FileDestCB.removeAllItems();
        
        if (newDestinations != null)
        {
            boolean found = false;
            for (int i = 0; i < newDestinations.length; i++)
            {
                FileDestCB.addItem(newDestinations[i]);
        
                if (newDestinations[i].equals(oldDest))
                {
                   FileDestCB.setSelectedIndex(i);
                   found = true;
                 }
            }
            if (!found) 
            {
              // Example: an old choice "A" with a new list "B","C" finds no match, so index 0,
              // "B", is selected.
              FileDestCB.setSelectedIndex(0);
            }
        }
        else
        {
            // With no destination list, the combo is refilled from the shared empty list and no
            // index is set.
            for (int i = 0; i < PrfDefines.emptyVector.length; i++)
            {
                FileDestCB.addItem(PrfDefines.emptyVector[i]);
            }
        }
    } 
    
    private void setFileResolutionNames()
    {
        // The definitions always come from the DPI list. The visible names switch to the DPM list
        // when GetResolutionUnits returns 5, and names and definitions are paired by index.
        Vector fileResDefs    = resourceMng.getList(ProofDefines.INTEGRIS_RES_DPI);
        boolean dpmUnit = AbstractOutputDlg.GetResolutionUnits() == 5;
        Vector fileResNames   =  dpmUnit ? 
                resourceMng.getList(ProofDefines.INTEGRIS_RES_DPM) :
                resourceMng.getList(ProofDefines.INTEGRIS_RES_DPI);
        
        if (fileResNames == null || fileResDefs == null)
        {
            FileResCB = new BConsistencyComboBox(PrfDefines.emptyVector);
            return;
        }

        int ctResNum = fileResNames.size();

        if (ctResNum <= 0)
        {
            FileResCB = new BConsistencyComboBox(PrfDefines.emptyVector);
            return;
        }

        nameAndDef[] ctResolution = new nameAndDef[ctResNum];

        for (int i = 0; i < ctResNum; i++)
        {
            // Example: in DPI mode a name "600" becomes the label "600 dpi", paired with the
            // definition at the same index. If the definition list is shorter than the name list,
            // elementAt throws and jbInit's catch installs the empty combo.
            String cbItemLabel = dpmUnit ? fileResNames.elementAt(i) + " dpm" :
                    fileResNames.elementAt(i) + " dpi";
            ctResolution[i] = new nameAndDef(cbItemLabel, 
                    (String)fileResDefs.elementAt(i));
        }

        FileResCB = new BConsistencyComboBox(ctResolution);
    }  
}
