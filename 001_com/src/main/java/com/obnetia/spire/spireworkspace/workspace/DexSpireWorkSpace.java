/*
 * Holds the panels a Dex job ticket window shows: a PostScript panel built from the class named in
 * Resources/ps_panel_properties.txt, the about box's contents, the product's paper stock panel,
 * and a status bar. Callers set the data doc and doc beans first; init then builds the printer
 * monitor and status panels and loads DexCommonParams from the data doc into the PostScript panel,
 * and reinitialize refreshes both for a new launch. getResultDataDoc turns the PostScript panel's
 * state into the result document. Each step catches and prints its own failure, so the later steps
 * still run.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.spire.javabase.aboutbox.AboutBoxCreator;
import com.obnetia.spire.javabase.aboutbox.AboutBoxEx;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.javabase.utils.BrowserControl;
import com.obnetia.spire.jobprogrammingapp.dex.PostScriptPanel;
import com.obnetia.spire.spireutils.docmanager.ConfigurationDocBean;
import com.obnetia.spire.spireutils.docmanager.ResourceDocBean;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.util.Properties;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class DexSpireWorkSpace {

	public static final String CLIENT_PATH = "CLIENT_PATH";
	public static final String GROUP_CONFIGURATION = "Configuration";
	private static final String UNITS_IS_MM = "UnitsIsMM";
	private static final int ABOUT_WIDTH = 477;
	private static final int ABOUT_HEIGHT = 520;
	
	private Component jobTicketComponent = null;
	private PostScriptPanel postScriptPanel = null;
	private DexSStatusPanel statusPanel = null;

	private JPanel printerMonitorPanel = null;
	private JPanel aboutPanel = null;
	
	String iutputFileName = null;
	IDataDoc dataDoc;

	ApplicationInfo applInfo = null;
	ResourceDocBean resourceDocBean = null;
	ConfigurationDocBean configurationDocBean = null;
	DexStatusPanelBean statusPanelBean = null;
	DexPaperStock paperStock = null;

	JDialog aboutDialog = null;

	boolean  swingWorkerFinished = true;
	boolean abort = false;
	/**
	 * When true, Cancel writes the result and exits even when no OutputFileName is known.
	 */
	boolean abortAbsolutely = false;

	public DexSpireWorkSpace() {
		try {
			String dataDocPath = "ps_panel_properties.txt";
			
			Properties p = BAAUtils.loadProperties("Resources/" + dataDocPath);
                
			// ps_panel names the PostScript panel class; the default class is used when the file
			// lacks that key.
			String s = p.getProperty("ps_panel", "com.obnetia.spire.jobprogrammingapp.dex.PostScriptPanel");
			postScriptPanel = (PostScriptPanel)BUtils.newInstance(s, new Object[]{p});
			// Adding the dialog's content pane to aboutPanel moves it, since a component has only
			// one parent; the dialog object is kept for the setVisible call in init.
			aboutDialog = (JDialog)AboutBoxCreator.getBox(null);
			Container about = aboutDialog.getContentPane();
			aboutPanel = new JPanel(new BorderLayout());
			aboutPanel.add(about);
			aboutPanel.setPreferredSize(new Dimension(ABOUT_WIDTH, ABOUT_HEIGHT));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setDataDoc(IDataDoc dataDoc) {
		this.dataDoc = dataDoc;
	}

	public void verifyPrinterVersion() {
	}

	public void saveCurrentView() {
	}
	
	public void updateWorkspace() {
	}

	public void init() {

	    // The about box receives the configuration doc bean and the PostScript load reads the data
	    // doc, so both must be set before init is called.
	    try{
            ((AboutBoxEx)aboutDialog).setVisible(this.configurationDocBean);
            paperStock = new DexPaperStock(this, null);
            JComponent printerMonitorComponent = paperStock.getPrinterMonitorComponent();

            printerMonitorPanel = new JPanel(new BorderLayout());
            printerMonitorPanel.setOpaque(false);
            // If the paper stock panel could not be made, the component is null, this add throws,
            // and printerMonitorPanel stays empty.
            printerMonitorPanel.add(printerMonitorComponent, BorderLayout.NORTH);
        }catch(Exception e) {
            e.printStackTrace();
        }
	    
	    
	    try{
	        // The product's status bean gets this workspace, so it can reach the doc beans set on
	        // it.
	        statusPanelBean = new DexStatusPanelBean(this);
	        statusPanel = new DexSStatusPanel(statusPanelBean);
		}catch(Exception e) {
			e.printStackTrace();
		}
        
		try{
			// With false, the DexCommonParams group is copied from the data doc into the panel.
			updatePostscriptData(false);
		}catch(Exception e){
			e.printStackTrace();
		}

	}

	
    /**
     * Called before init, statusPanelBean is still null; that failure is printed and the
     * PostScript reload still runs.
     */
    public void reinitialize(){
        
        try{
            statusPanelBean.udateBeanResource();
        }catch(Exception e) {
            e.printStackTrace();
        }
        
        try{
            updatePostscriptData(false);
        }catch(Exception e){
            e.printStackTrace();
        }
        
        
    }
	
	public void linkLabel_mouseClicked(String pageURL) {
		if (pageURL != null) {
			try {
				BrowserControl.displayURL(pageURL);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns a new document whose body holds DexConfigParams\ExitStatus; on failure it returns
	 * whatever was built, or null when the document could not be created.
	 */
	private IDataDoc setExitStatus(boolean status) {
		IDataDoc dataDoc = null;
		try {
			IDataDocFactory factory = DataDocFactory.getInstance();
			dataDoc = factory.createDataDoc();
			IDataGroup body = dataDoc.getBody();
			IDataGroup config = body.addIDataGroup("DexConfigParams", "");
			config.addIDataParam("ExitStatus", status);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dataDoc;
	}
	
	/**
	 * OK gives ExitStatus true plus the panel's data moved into the body, while Cancel gives only
	 * ExitStatus false; on a failure the partial document, or null, is returned.
	 */
	public IDataDoc getResultDataDoc(boolean isOK) {
		int res = 1;
		IDataDoc dataDoc = null;
		try {
			dataDoc = setExitStatus(isOK);
			if (isOK) {
				IDataGroup dexCommonParams = postScriptPanel.getData();
				IDataGroup body = dataDoc.getBody();
				body.addByMove(dexCommonParams);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dataDoc;
	}
	
	public void OkButton_actionPerformed() {
		int res = 1;
		IDataDoc dataDoc = null;
		try {

			dataDoc = setExitStatus(true);

			IDataGroup dexCommonParams = postScriptPanel.getData();
			IDataGroup body = dataDoc.getBody();
			body.addByMove(dexCommonParams);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (res == 0) {
			try {
				dataDoc.toFile((String) applInfo.getValue("OutputFileName"), false, "UTF-16LE");
			} catch (Exception e) {
				e.printStackTrace();
			}
			System.exit(0);
		}
	}

	/**
	 * With abortAbsolutely false and no OutputFileName or application info, Cancel only raises
	 * abort. Otherwise it writes ExitStatus false to OutputFileName in UTF-16LE and exits the JVM
	 * with status 0, even when the write failed.
	 */
	public void CancelButton_actionPerformed() {
		if (!abortAbsolutely && (applInfo == null || applInfo.getValue("OutputFileName") == null)){
			abort = true;
		}else {
			IDataDoc dataDoc = null;
			try {
				dataDoc = setExitStatus(false);
				dataDoc.toFile((String) applInfo.getValue("OutputFileName"), false, "UTF-16LE");
			} catch (Exception e) {
				e.printStackTrace();
			}
			System.exit(0);
		}
		
	}
	
	public JPanel getAboutPanel() {
		return aboutPanel;
	}
	
	/**
	 * Like getStatusPanel, this returns null until init has run.
	 */
	public JPanel getPrinterMonitorPanel(){
		return printerMonitorPanel;
	}

	public DexSStatusPanel getStatusPanel(){
	    return statusPanel;
	}

	/**
	 * With bSave true, the panel's data replaces the whole body of the data doc, including any
	 * DexConfigParams; with false, the panel is loaded from the DexCommonParams group. Both
	 * branches need setDataDoc to have been called first.
	 */
	public void updatePostscriptData(boolean bSave) {
		if (bSave) {
		    IDataGroup dexCommonParams = postScriptPanel.getData();
			IDataGroup body = dataDoc.getBody();
			body.cleanContent();
			body.addByMove(dexCommonParams);
		} else {
			IDataGroup body = dataDoc.getBody();
			IDataGroup dexCommonParams = body.getIDataGroupByName("DexCommonParams");
			postScriptPanel.setData(dexCommonParams);
		}
	}
    
	public PostScriptPanel getPostScriptPanel() {
		return postScriptPanel;
	}
    
    public void setResourceDocBean(ResourceDocBean docBean){
        this.resourceDocBean = docBean;
    }

    public ResourceDocBean getResourceDocBean(){
        return resourceDocBean;
    }

    public void setConfigurationDocBean(ConfigurationDocBean docBean){
        this.configurationDocBean = docBean;
    }

    public ConfigurationDocBean getConfigurationDocBean(){
        return configurationDocBean;
    }

}
