/*
 * An abstract Swing panel base for the views that RemoteScanUtils builds reflectively. It holds a
 * name, an edit flag and the scan box being shown. Subclasses must implement clear and may
 * override the empty selection and scanAction hooks.
 */
package com.obnetia.spire.remotetools.remoteutils.scan;

import com.obnetia.spire.javabase.datasource.DataDocObjects.ScanBoxInfo;

import java.awt.Dimension;
import java.util.Vector;

import javax.swing.JPanel;

public abstract class ScanBoxPanel extends JPanel
{
    private String m_name;
    private Dimension m_size = new Dimension(400,400);
    protected boolean m_editMode = false;
    protected ScanBoxInfo m_currentScanBox = null;
    
    public String getName()
    {
    return m_name;
    }

    public void setName(String name)
    {
    m_name = name;
    }
    public void setEditMode(boolean editMode)
    {
     m_editMode = editMode;
    }
     public void setScanBoxInfo(ScanBoxInfo info)
    {
        m_currentScanBox = info;
    }
    public ScanBoxInfo getScanBoxInfo()
    {
        return m_currentScanBox;
    }
    /**
     * Always false unless a subclass overrides it; setSelect ignores its argument.
     */
    public boolean isSelect() {
        return false;
    }
    public void setSelect(boolean b) {
        
    }
    public void scanAction(ScanBoxInfo info,Vector data)
    {
       
    }
    
    public abstract void clear();
}
