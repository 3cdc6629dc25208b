/*
 * Builds the preflight dialog body: a tabbed pane with PDF, PS and HiRes tabs whose setup, enabled
 * state and selected tab follow the input type in the logic object's parameters. The constructor
 * builds the panels before filling them. Filling and reading back visit the same panels for each
 * input type: pdf touches only the PDF panel, while ps touches PS and HiRes. The panel also
 * listens to its own show-results button and to the results panel's buttons. From these it opens a
 * PostScript report window or runs an external PDF preview command, and it writes results settings
 * back into the logic object.
 */
package com.obnetia.brisque.javaFE.operations.pfcDlg;

import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.appclient.BFileSystemAdapter;
import com.obnetia.brisque.javaFE.appclient.shared.BCmdExec;
import com.obnetia.brisque.javaFE.operations.HiResDlg.HiResPanel;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;
import com.obnetia.brisque.javaFE.operations.common.RIPMessages;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * A class that is used as the java pfc panel with the three panels
 * of the operation and the items that provide
 * the connection between the panels
 */
public class PFCPanel extends JPanel implements GUIConstraints, ActionListener
{
/**
 * Shared source of every parameter object read and written here: input type, pdf, ps, hiRes and
 * results parameters, plus the optional host utilities.
 */
private PFCLogic pfcLogic;

private pdfPanel PDFPanel=null;
private psPanel PSPanel=null;
private HiResPanel hiResPanel;
private PFCResultsPanelQM  resultsPanel=null;

BTabbedPane tabbedPane = new BTabbedPane();
/**
 * Index of the tab to open: 0 for pdf input, 1 for ps input, 2 for any other type, which falls to
 * the default case and opens the PDF tab with all tabs enabled.
 */
int selectedPane=0; 
	
/**
 * Show-results button of the panel matching the input type; it stays null when the type is neither
 * pdf nor ps.
 */
public BButton resultsShowButton=null;
 	
/**
 * Created on the first pdf report request for the server then set in the pdf parameters, and
 * reused for later requests.
 */
BFileSystemAdapter fsa=null;
	/**
	 * The constructor to create the panel
	 * @param pfc_Logic pointer to the broker of the operation
	 */
	public PFCPanel(PFCLogic pfc_Logic)
	{
		pfcLogic=pfc_Logic;
		// Order matters: the panels must exist before InitDialogWidgits fills them.
		initializeTabbedPane();
		InitDialogWidgits();
		setLayout(new BorderLayout());
		setBackground(PanelBackground);
		add(tabbedPane, BorderLayout.CENTER);
	}
  /**
  * Initializes the tabbed panel with all other panels and set it to a certain panel in case
  * the input type is known (which is how it should be)
  */
	private void initializeTabbedPane()
	{
		    
		try
		{
			// The panel for the active type gets this class as its show-results listener; the
			// other panel is built with a true argument.
			if (pfcLogic.pfcParams.getInputType().equalsIgnoreCase("pdf")) {
				PDFPanel = new pdfPanel();
				PSPanel = new psPanel(true);
				selectedPane =0;
				PDFPanel.addShowResultsListener(this);
				resultsShowButton = PDFPanel.getShowResButton();
				
			}
			else 
				if (pfcLogic.pfcParams.getInputType().equalsIgnoreCase("ps")) {
					PSPanel = new psPanel();
					PDFPanel = new pdfPanel(true);
					selectedPane =1;
					PSPanel.addShowResultsListener(this);
					resultsShowButton = PSPanel.getShowResButton();
				}
				else {
					PSPanel = new psPanel();
					PDFPanel = new pdfPanel();
					selectedPane =2;
				}
				
			} catch (Exception e) {
			System.out.println("failed to init widgets!!!!");
			e.printStackTrace();
			
			}

		//add hires panel
	
			JPanel basicPanelforHiRes = new JPanel();
			
		int hiresWidth = 447;   //default
		int hiresHeight = 372;
			
		hiResPanel = new HiResPanel(new Dimension(hiresWidth, hiresHeight), GUIConstraints.PanelBackground, 7);
		
		basicPanelforHiRes.setLayout(new BoxLayout(basicPanelforHiRes, BoxLayout.Y_AXIS));
		
		basicPanelforHiRes.add(Box.createRigidArea(new Dimension(0,20)));
		
		basicPanelforHiRes.add(hiResPanel);
		basicPanelforHiRes.setBackground(GUIConstraints.PanelBackground);
		// Tab indices follow this order, so 0 is PDF, 1 is PS and 2 is HiRes, as the switch below
		// assumes.
		String[] TAB_NAMES = { " PDF ", " PS ", "HiRes" } ;
			
			tabbedPane.addTab(TAB_NAMES[0], PDFPanel);
			tabbedPane.addTab(TAB_NAMES[1], PSPanel);
			tabbedPane.addTab(TAB_NAMES[2], basicPanelforHiRes);
			
			switch (selectedPane)
			{
				case 0:
					// PDF input disables both the PS and HiRes tabs.
					tabbedPane.setEnabledAt(1,false);
					tabbedPane.setEnabledAt(2, false);
					tabbedPane.setSelectedIndex(0); 
					break;
					
				case 1:
					// PS input disables only the PDF tab, leaving HiRes usable alongside PS.
					tabbedPane.setEnabledAt(0,false); 
					tabbedPane.setSelectedIndex(1);
					break;
				
				default:
					tabbedPane.setSelectedIndex(0);
					break;
			}
	}
	
	/**
	 * Used as the event handler to get the other panels updates by 
	 * the actions done on the panels
	 * @param ev the data of the action
	 */
	public void actionPerformed(ActionEvent ev)
	{
		if (ev.getActionCommand().equals("ps"))
		{
		// The results panel is built once, from the ps parameters, and reused on later clicks, so
		// its widgets keep their state between openings.
		if (resultsPanel==null)
			{
			resultsPanel = new PFCResultsPanelQM(pfcLogic.psParams);
			resultsPanel.addButtonsListener(this);
			resultsPanel.initWidgets(pfcLogic.resultsParams);	
			}
			// With host utilities present the report opens as a separate window; otherwise a
			// confirm dialog shows it.
			if (pfcLogic.jteUtils!=null)
			pfcLogic.jteUtils.startApp(resultsPanel,null, "PreFlight - PostScript Report",
						BAAUtils.loadImageIcon("images/operations/pfc_16.gif"), false, false, false, false);              		
			else	
			BOptionPane.showConfirmDialog(this, resultsPanel, "PreFlight - PostScript Report",BOptionPane.YES_NO_CANCEL_OPTION);       //when operation
			// Disabled while the report is shown; commands 2 and 3 from the results panel enable
			// it again.
			resultsShowButton.setEnabled(false);
		}
		
		else   
			if (ev.getActionCommand().equals("pdf"))
			{
			//just launch acrobat reader with file name
			StringBuffer execCommand = new  StringBuffer("/eltezo/version/progs/preview PDFPreflightPFC");
			String reportFullName = pfcLogic.pdfParams.getFullReportPath();
			
			if (fsa==null)
				fsa = new BFileSystemAdapter(pfcLogic.pdfParams.getServer());
			
			if (!fsa.fileExists(reportFullName))
			{
			// Uses the localized text when it loads, else a built-in pattern whose {0} receives
			// the report path.
			String messageValue="";
			try
			{
				messageValue=RIPMessages.getMessage("PFC_ReportNotFind");
			}
			catch (Exception e)
			{
				messageValue="Report File {0} does not exist.";	
			}			 	
			
			BOptionPane.showMessageDialog(this,RIPMessages.createMessage(messageValue,
										new Object[]{reportFullName}));
			}
			else 
			if (reportFullName.length()!=0)
			{
				// The command line becomes the preview program, report path, client host name and
				// user name, separated by spaces, and runs through the host connector; any failure
				// is only logged.
				try
					{
					execCommand.append(" ");
					execCommand.append(reportFullName);
					execCommand.append(" ");
					execCommand.append(pfcLogic.jteUtils.getClientHostName());
					execCommand.append(" ");
					execCommand.append(pfcLogic.jteUtils.getUserName());
					BCmdExec.exec(pfcLogic.jteUtils.getConnector(),execCommand.toString());  //`/eltezo/version/progs/preview PDFPreflightPFC <FullName> <host> <user>`
					
					}
					catch (Exception e)
					{
					System.err.println("!!!PFC PDF. Failed to run Acrobat Reader with report file: " + execCommand.toString());
					e.printStackTrace(System.err);	
					}
			}
			
				
			}
		
		else
			if (ev.getActionCommand().equals("2"))
			{
			// Command 2 restores the widgets from the stored results parameters, dropping unsaved
			// edits, and re-enables the show button.
			resultsPanel.revertWidgets(pfcLogic.resultsParams);
			resultsShowButton.setEnabled(true);
			}
			else
				
			if (ev.getActionCommand().equals("3"))
			{
				// Command 3 keeps the edits by copying them into the results parameters.
				resultsPanel.getValuesFromUI(pfcLogic.resultsParams);
				resultsShowButton.setEnabled(true);
			}			
			
			else
				
				if (ev.getActionCommand().equals("1"))
				{
				// Command 1 restores the widgets but leaves the show button disabled.
				resultsPanel.revertWidgets(pfcLogic.resultsParams);
				}
				
		
	}
	
	/** 
	 * Calls the methods to initialize the data of all the panels
	 */
	public void InitDialogWidgits()
	{
		
		// pdf input fills only the PDF panel, ps input fills PS and HiRes, and any other type
		// fills all three, the same split getValuesFromUI uses.
		if (pfcLogic.pfcParams.getInputType().equalsIgnoreCase("pdf"))
		{
		
			PDFPanel.initWidgits(pfcLogic.pdfParams, pfcLogic.pfcParams.ifShowResults());
			}

			else if (pfcLogic.pfcParams.getInputType().equalsIgnoreCase("ps"))
			{
				PSPanel.initWidgits(pfcLogic.psParams, pfcLogic.pfcParams.ifShowResults());
				hiResPanel.initWidgits(pfcLogic.hiResParams);
			}
			else 
			{
				PDFPanel.initWidgits(pfcLogic.pdfParams,pfcLogic.pfcParams.ifShowResults());
				PSPanel.initWidgits(pfcLogic.psParams, pfcLogic.pfcParams.ifShowResults());
				hiResPanel.initWidgits(pfcLogic.hiResParams);
			}
	}
	
	 /** 
	 * Calls the methods to get data from the all the panels
	 */
	
	public void getValuesFromUI()
	{
		if (pfcLogic.pfcParams.getInputType().equalsIgnoreCase("pdf"))
			PDFPanel.getValuesFromUI(pfcLogic.pdfParams);
		else if (pfcLogic.pfcParams.getInputType().equalsIgnoreCase("ps"))
		{
			PSPanel.getValuesFromUI(pfcLogic.psParams);
			hiResPanel.getValuesFromUI(pfcLogic.hiResParams);
		}
		else
			{
				PDFPanel.getValuesFromUI(pfcLogic.pdfParams);
				PSPanel.getValuesFromUI(pfcLogic.psParams);
				hiResPanel.getValuesFromUI(pfcLogic.hiResParams);
			}
	
		
		// Runs only if the report window was opened at least once: the panel is closed, its values
		// are copied to the results parameters and pfcLogic saves them.
		if (resultsPanel!=null)
		{
		resultsPanel.closePanel();
		resultsPanel.getValuesFromUI(pfcLogic.resultsParams);
		pfcLogic.saveResultsParams();
		}
	}
}
