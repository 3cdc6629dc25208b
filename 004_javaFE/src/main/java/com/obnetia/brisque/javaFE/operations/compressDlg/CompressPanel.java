/*
 * Wraps a CompressOptionsPanel in a single-tab BTabbedPane and passes the UI load and store calls
 * straight to it; callers display bTabbedPane rather than this panel.
 */
package com.obnetia.brisque.javaFE.operations.compressDlg;

import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;

import javax.swing.JPanel;

public class CompressPanel extends JPanel
{
    private CompressLogic m_compressLogic;
    private CompressParams m_compressParams;
    public BTabbedPane bTabbedPane;
    private CompressOptionsPanel m_compressOptionsPanel;


    public CompressPanel( CompressLogic compressLogic)
    {
        m_compressLogic = compressLogic;
        try
        {
            jbInit();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }

    }

    /**
     * The options panel's constructor fills its controls from the parameters at once, so the logic
     * must already have loaded them.
     */
    private void jbInit() throws Exception
    {
        bTabbedPane = new BTabbedPane();
        m_compressOptionsPanel = new CompressOptionsPanel(m_compressLogic);
        bTabbedPane.add("Compress", m_compressOptionsPanel );
    }

    public void getValuesFromUI() {
        m_compressOptionsPanel.getValuesFromUI();
    }

    public void setUIValues() {
        m_compressOptionsPanel.setUIValues();
    }
}
