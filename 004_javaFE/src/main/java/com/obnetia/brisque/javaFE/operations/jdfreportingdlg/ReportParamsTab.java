package com.obnetia.brisque.javaFE.operations.jdfreportingdlg;

import com.obnetia.brisque.javaFE.appclient.BCenter;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 *  Tab panel holding the report parameters panel
 */
public class ReportParamsTab extends JPanel{

    ParametersPanel m_parametersPanel;
    ParametersLogic m_parametersLogic;

    public ReportParamsTab( BCenter bcenter, boolean bIsAdmin ){
        super( new BorderLayout() );
        m_parametersLogic = new ParametersLogic( bcenter );
        m_parametersPanel = new ParametersPanel( m_parametersLogic );
        // Only admins can edit; for others the parameters panel is locked.
        m_parametersPanel.setDialogEnabled( bIsAdmin );

        this.setBorder(null);
        this.setOpaque(false);

        // Fixed to the main panel's display size so every tab has the same size.
        this.setMaximumSize( JdfMainPanel.DISPLAY_SIZE );
        this.setMinimumSize( JdfMainPanel.DISPLAY_SIZE );
        this.setPreferredSize( JdfMainPanel.DISPLAY_SIZE );

        this.add( m_parametersPanel, BorderLayout.CENTER );

    }

    /**
     * calls the parameters panel to save its parameters
     */
    public void saveParams(){
        m_parametersPanel.saveParams();
    }

    /**
     * checks if the parameters panel is completed
     * @return
     */
    public boolean isCompleted(){
        return m_parametersPanel.isCompleted();
    }

    /**
     * refreshes the parameters panel
     */
    public void reload(){
        m_parametersPanel.refresh();
    }

}
