/*
 * Gradation panel that places a panel of gradation tables above a graph-controls panel, with a
 * vertical separator on its east edge. Nearly every call is passed on to one or both of these
 * child panels. Setting gradation data also updates the controls and then asks the shared
 * MediatorImpl to refresh the preview.
 */
package com.obnetia.spire.colortoolapp;

import com.obnetia.spire.colortoolapp.baseui.IGradationCard;
import com.obnetia.spire.colortoolapp.ui.GradiationTablePanel;
import com.obnetia.spire.colortoolapp.ui.GraphControlsPanel;
import com.obnetia.spire.colortoolapp.ui.SimpleSeparator;
import com.obnetia.spire.colortoolapp.util.ColorToolsUtils;
import com.obnetia.spire.colortoolapp.util.CommonDefs;
import com.obnetia.spire.javabase.datasource.DataDocObjects.GradationInfo;

import java.awt.BorderLayout;
import java.util.ResourceBundle;

import javax.swing.JPanel;

public class GradiationCard extends JPanel implements IGradationCard {
    static ResourceBundle res = ColorToolsUtils.m_resourceBundle;

    private JPanel center_panel;
    private GraphControlsPanel controls_pan = new GraphControlsPanel();
    private SimpleSeparator vert_sep = new SimpleSeparator();
    private GradiationTablePanel grad_tbl_pan;

    private boolean testMode = false;

    public GradiationCard() {
        setBackground(CommonDefs.BASE_BACKGROUND);
        setLayout(new BorderLayout(10, 10));
        // controls_pan is built by its field initializer before this body runs, so its undo button
        // already exists to hand to the table panel.
        grad_tbl_pan = new GradiationTablePanel(this, controls_pan.getUndoButton());
        if(testMode) grad_tbl_pan.setTestMode();
        center_panel = new JPanel();
        center_panel.setBackground(CommonDefs.BASE_BACKGROUND);
        add(center_panel, BorderLayout.CENTER);
        add(vert_sep, BorderLayout.EAST);
        controls_pan.setBackground(CommonDefs.BASE_BACKGROUND);
        center_panel.setLayout(new BorderLayout());
        center_panel.add(grad_tbl_pan, BorderLayout.NORTH);
        center_panel.add(controls_pan, BorderLayout.CENTER);
    }

    public GradiationTablePanel getGradiationTablePanel() {
        return grad_tbl_pan;
    }

    public void init() {
        grad_tbl_pan.init();
    }

    /**
     * Delegates to the table panel; the dialog's listener polls this while it waits to load a job.
     */
    public boolean isTableReady(String gradTable) {
        return(grad_tbl_pan.isTableReady(gradTable));
    }

    public void setTestMode() {
        testMode = true;
        grad_tbl_pan.setTestMode();
    }

    public void imageLoaded() {
        controls_pan.imageLoaded();
        grad_tbl_pan.imageLoaded();
    }

    public void close() {
        grad_tbl_pan.onClosing();
        grad_tbl_pan.selectGradationTable("PB_None");
    }

    /**
     * Both child panels get the same mode code; the dialog uses 10 for browsing and 20 for
     * editing.
     */
    public void setMode(int mode) {
        controls_pan.setMode(mode);
        grad_tbl_pan.setMode(mode);
    }

    public void selectGradationTable(String gradationTableName) {
    	grad_tbl_pan.selectGradationTable(gradationTableName);
    }

    public String getAssignedGRDTableName() {
    	return(grad_tbl_pan.getAssignedGRDTableName());
    }

    public void clearUndoList() {
        controls_pan.clearUndoList();
    }
    
    /**
     * The preview refresh goes through the shared singleton, which passes it on only once a
     * GradiationCard has been registered with it.
     */
    public void setDefaultGradationInfo(GradationInfo info) {
    	controls_pan.setDefaultGradationInfo(info);
		MediatorImpl mediator = MediatorImpl.getInstance();
		mediator.updatePreview();
    }
    
    /**
     * @param info the gradation info object.
     */
    public void setGradationTable(GradationInfo info) {
    	// Any exception from setting the data or refreshing is printed and not passed to the
    	// caller; if setGradationInfo fails, the refresh and the log line are skipped.
    	try {
    		controls_pan.setGradationInfo(info);
    		MediatorImpl mediator = MediatorImpl.getInstance();
    		mediator.updatePreview();
    		System.out.println("GradationCard: table data received: " + info.getTableName());
    	} catch(Exception ex) {
    		ex.printStackTrace();
    	}
    }

    /**
     * @return the gradation table info object.
     */
    public GradationInfo getGradationInfo() {
        return controls_pan.getGradationInfo();
    }

}
