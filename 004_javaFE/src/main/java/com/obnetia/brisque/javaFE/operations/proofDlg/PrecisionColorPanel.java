/*
 * Shows one combo of color table names for the current device. The names come from either the
 * normal or the high-resolution precision set table. The chosen table is kept in prcSetsTbl and
 * ColorSetsUpdate rebuilds the list from it by device name, so switchToHighRes must run before
 * ColorSetsUpdate for a table change to show. setDeviceProfile selects a set and disables the
 * combo until releaseDevProf enables it again.
 */
package com.obnetia.brisque.javaFE.operations.proofDlg;

import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.BConsistencyComboBox;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.PrfDefines;
import com.obnetia.brisque.common.output.ProofMessages;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.output.proof.PrecisionSetsDataLogi;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BOptionPane;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.Hashtable;

import javax.swing.JOptionPane;

/**
 *
 * <p>Description: Sub-Panel in ColorProofTab plane 1 (Panel 1 in output)</p>
 */
public class PrecisionColorPanel
    extends AbstractOutputTab
{

    BLabel LBColrTbl = new BLabel();
    BConsistencyComboBox ComBPrcSets;
    /**
     * Maps a device name to a String array of set names. switchToHighRes replaces it.
     */
    Hashtable prcSetsTbl;
    PrecisionSetsDataLogi m_prcSetsDataL;

    public PrecisionColorPanel(PrecisionSetsDataLogi prcSetsDataL, String dev_name, boolean is_highRes)
    {
        m_prcSetsDataL = prcSetsDataL;
        if (!is_highRes)
            prcSetsTbl = prcSetsDataL.getPrecisionSets();
        else
            prcSetsTbl = prcSetsDataL.getPrecisionHighResSets();

        try
        {
            // Any exception in the lookup, such as a null table, a null device name or a value
            // that is not a String array, falls back to the empty list.
            ComBPrcSets = new BConsistencyComboBox((String[])prcSetsTbl.get(dev_name));
        }
        catch (Exception e)
        {
            ComBPrcSets = new BConsistencyComboBox(PrfDefines.emptyVector);
        }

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
        LBColrTbl.setText("Color Table:");
        LBColrTbl.setBounds(new Rectangle(20, 21, 70, 16));
        this.setLayout(null);
        ComBPrcSets.setBounds(new Rectangle(95, 21, 130, 21));
        this.add(LBColrTbl, null);
        this.add(ComBPrcSets, null);
        this.setBackground(new Color(238, 238, 238));
    }

    public void update(IGetSetAttrribute iGetSet, boolean dataToUI)
    {
      // Syncs the selected set with the ColorSetName attribute. dataToUI picks the direction.
      UpdateUtil.updateConsistency(ComBPrcSets, iGetSet, ProofDefines.COLOR_SET_NAME, dataToUI);
    }

    public void updateTab()
    {
    	
    }

    public void ColorSetsUpdate(String dev_name)
    {
        // "None" is the placeholder added below for devices without sets. Leaving it maps to the
        // default color set, so that set is preselected if the new device offers it.
        String oldSet = (String)ComBPrcSets.getSelectedItem();
        // getSelectedItem returns null on an empty list, so the comparison tolerates a null
        // selection.
        if ("None".equals(oldSet))
            oldSet = ProofDefines.DEFAULT_COLOR_SET;
        
        ComBPrcSets.removeAllItems();
        String[] Sets = null;
        try
        {
           Sets = (String[])prcSetsTbl.get(dev_name);
        } catch (Exception e)
        {
           e.printStackTrace();    
        }
        // A device missing from the table gets the single entry "None".
        if (Sets == null )
        {
            ComBPrcSets.addItem("None");
            return;
        }

        // When no entry equals the old set, no index is set explicitly here.
        for (int i = 0; i < Sets.length; i++)
        {
            ComBPrcSets.addItem( Sets[i] );

            if (Sets[i].equals(oldSet) == true)
            {
              ComBPrcSets.setSelectedIndex(i);
            }
        }
    } 

    public void releaseDevProf()
    {
        ComBPrcSets.setEnabled(true);
    }

    public void setDeviceProfile (String prcSet)
    {

        int size = ComBPrcSets.getItemCount();
        boolean found = false;
        
        for (int i = 0; i < size; i++)
         {
             // Each item is cast to String, so the combo must hold plain strings.
             if ( ((String)ComBPrcSets.getItemAt(i)).equals(prcSet) )
             {
                 ComBPrcSets.setSelectedIndex(i);
                 found = true;
                 break;
             }
         }
         
         if (found) {
               // Locking the combo keeps the profile's set until releaseDevProf runs. When the set
               // is missing, only a warning is shown and the combo stays enabled.
               ComBPrcSets.setEnabled(false);
         }else
        {
            BOptionPane.showMessageDialog(null, ProofMessages.formatMessage("Proof_DS_precisionSet_missing"),
                                                   "Proof dialog", JOptionPane.WARNING_MESSAGE);
        }
    }
    
    /**
     * Only the table is swapped here. The visible list keeps its items until ColorSetsUpdate runs.
     */
    public void switchToHighRes(boolean is_highRes)
    {
        if (!is_highRes)
            prcSetsTbl = m_prcSetsDataL.getPrecisionSets();
        else
            prcSetsTbl = m_prcSetsDataL.getPrecisionHighResSets();
        
     
    }
    
    public String getColorSetName()
    {
        // May return the "None" placeholder, or null when the combo is empty.
        return (String)ComBPrcSets.getSelectedItem();
    }
}
