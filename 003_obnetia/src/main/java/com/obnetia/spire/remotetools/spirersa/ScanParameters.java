/*
 * Builds a panel of three labeled combo boxes for output color, resolution and two-sided scanning,
 * each filled from a widget info list, and maps them to and from a ScanBoxInfo. setScanBoxInfo
 * stores the box in the inherited m_currentScanBox and preselects the matching entries.
 * getScanBoxInfo writes the current selections back into that same object and returns it, so
 * setScanBoxInfo must be called first. Edit mode is only recorded here, and clear leaves the
 * combos untouched.
 */
package com.obnetia.spire.remotetools.spirersa;

import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ScanBoxInfo;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetInfo;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetsUtils;
import com.obnetia.spire.remotetools.remoteutils.scan.ScanBoxPanel;
import com.obnetia.spire.remotetools.spirersa.util.CommonDef;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class ScanParameters extends ScanBoxPanel
{
    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * Each combo holds WidgetInfo entries whose m_jtValue is the value kept in ScanBoxInfo; the
     * casts in getScanBoxInfo and the matching in findSelectedItem both depend on that.
     */
    private SComboBox cbOutputColor;
    private SComboBox cbScanResolution;
    private SComboBox cb2SidedOriginal;
    JLabel lOutputColor = new JLabel();
    JLabel lScanResolution = new JLabel();
    JLabel l2SidedOriginal = new JLabel();

    public ScanParameters(String name)
    {
    	setName( CommonDef.getDisplayString(name) );
        try
        {
            jbInit();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Called once from the constructor, where any exception is only printed, which can leave the
     * panel partly built.
     */
    void jbInit() throws Exception
    {
		setBackground(CommonDef.BASE_COLOR);

        // A missing widget list gives an empty combo instead of a null model; the same guard is
        // repeated for the other two lists.
        Vector outputColors = WidgetsUtils.getInstance().getWidgetsInfo("OutputColor");;
        cbOutputColor = new SComboBox((null == outputColors)?
                new Vector ():outputColors );

        Vector resolutions = WidgetsUtils.getInstance().getWidgetsInfo("ResolutionDPI");
        cbScanResolution = new SComboBox((null == resolutions)?
                new Vector():resolutions);

        Vector twoSidedScans = WidgetsUtils.getInstance().getWidgetsInfo("TwoSidedScan");
        cb2SidedOriginal = new SComboBox((null == twoSidedScans)?
                new Vector():twoSidedScans);

        lOutputColor.setText(CommonDef.getDisplayString("OutputColor"));
        lScanResolution.setText(CommonDef.getDisplayString("ScanResolution"));
        l2SidedOriginal.setText(CommonDef.getDisplayString("2SidedOriginal"));

        JPanel bp = new JPanel();
        bp.setOpaque(false);
        bp.setLayout(new GridBagLayout() );
        // Row 0 gets a 20-pixel top inset to space the grid from the panel edge, with 8 pixels
        // below each row and 16 on each side.
        GridBagConstraints gbc = new GridBagConstraints(0,0,1,1,0,0,
                                  GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,
                                  new Insets(20,16,8,16),0,0);
        bp.add(lOutputColor, gbc);
        gbc.gridx = 1;
        bp.add(cbOutputColor, gbc);

        // Leave a gap between the previous item in the next
        gbc.insets = new Insets(0,16,8,16);
        gbc.gridx = 0;
        gbc.gridy++;
        bp.add(lScanResolution, gbc);
        gbc.gridx = 1;
        bp.add(cbScanResolution, gbc);
        gbc.gridx = 0;
        gbc.gridy++;
        bp.add(l2SidedOriginal, gbc);
        gbc.gridx = 1;
        bp.add(cb2SidedOriginal, gbc);

        // A left-aligned FlowLayout keeps the grid at its preferred size instead of stretching it
        // across the panel.
        this.setLayout(new FlowLayout(FlowLayout.LEFT));
        this.add(bp);
    }

    public void setScanBoxInfo(ScanBoxInfo info) {
        m_currentScanBox = info;
        findSelectedItem(cbOutputColor, info.getOutputColor());
        findSelectedItem(cbScanResolution, info.getResolutionDPI());
        findSelectedItem(cb2SidedOriginal, info.getTwoSidedScan());
        
    }
    
    public ScanBoxInfo getScanBoxInfo() {
        // The casts assume String for output color and two-sided scanning and Integer for
        // resolution; any other value type throws ClassCastException.
        m_currentScanBox.setOutputColor((String)((WidgetInfo) cbOutputColor.getSelectedItem()).m_jtValue);
        m_currentScanBox.setResolutionDPI((Integer)((WidgetInfo)cbScanResolution.getSelectedItem()).m_jtValue);
        m_currentScanBox.setTwoSidedScan((String)((WidgetInfo)cb2SidedOriginal.getSelectedItem()).m_jtValue);
        return m_currentScanBox;
    }
    
    @Override
    public void setEditMode(boolean editMode) {
        m_editMode = editMode;
        
    }
    
    @Override
    public void clear() {
        
    }
    
    /**
     * Linear search by equals on m_jtValue. When nothing matches, i ends equal to the item count
     * and the selection is left as it was, as it is for a null value. For example, value 300 among
     * items with values 150, 300 and 600 stops at i = 1 and selects index 1.
     */
    private void findSelectedItem(SComboBox cb, Object value){
        if(null != value){
            int i= 0;
            for (; i < cb.getItemCount(); i++) {
                      
                if( ((WidgetInfo) cb.getItemAt(i)).m_jtValue.equals(value) ){
                    break;
                }
            }
            if (i < cb.getItemCount()){
                cb.setSelectedIndex(i);
            }
        }
    }
}
