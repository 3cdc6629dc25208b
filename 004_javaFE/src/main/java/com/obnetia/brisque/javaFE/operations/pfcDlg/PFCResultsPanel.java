/*
 * Shows a fixed-size results panel: a list of result sections on the left and, through a
 * CardLayout, the panel of the chosen section on the right, with Revert/Abort/Continue buttons
 * below. The constructor builds only the File Info section; initWidgets then adds HiRes, Font,
 * Spot and Comments sections according to counts in PFCResultsParams and hands the params to every
 * section panel. The first time the Comments, HiRes or Font section is selected, it gets its data
 * (comments, server handle, fonts). Button clicks and icon-change commands from section panels all
 * arrive in actionPerformed, and the three button actions are left to subclasses. A static handler
 * lets other code post a message or confirm dialog through the shared BCenter on the event thread.
 */
package com.obnetia.brisque.javaFE.operations.pfcDlg;

import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.javaFE.appclient.BApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BDialogListener;
import com.obnetia.brisque.javaFE.appclient.BDialogs;
import com.obnetia.brisque.javaFE.operations.common.BListDisableItems;
import com.obnetia.brisque.javaFE.operations.common.BStandartDialogPanel;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public  abstract class PFCResultsPanel extends JPanel implements ListSelectionListener, ActionListener, BDialogListener
{
    JPanel pItemsList = new JPanel();

    /**
     * Cards are keyed by the item name string, the same text the list shows, so valueChanged can
     * show a card straight from the selected value.
     */
    CardLayout clItemEntry = new CardLayout();
    JPanel pItemEntry = new JPanel(clItemEntry);
    JPanel pContrButtons = new JPanel();
    JButton bApplicationClose;
    BListDisableItems lItems;

    BRoundButton bRevert = new BRoundButton();
    BRoundButton bAbort = new BRoundButton();
    BRoundButton bContinue = new BRoundButton();

    /**
     * Section panels in the order they were added; valueChanged indexes it with the list's
     * selected index, so its order must stay parallel to the entries of lItems.
     */
    ArrayList panels = new ArrayList();

    int offset;
    /**
     * Width of the section list column; the constructor derives it from the 517-pixel panel width.
     */
    int littleX;
    Dimension size;

    public final static String ACTION_REVERT = "1";
    public final static String ACTION_ABORT = "2";
    public final static String ACTION_CONTINUE = "3";

    /**
     * Commands sent by section panels that registered this panel via addMainPanelListener; they
     * only change the icon shown beside the HiRes or Font list item.
     */
    public final static String ACTION_HIRES_ICON_X = "4";
    public final static String ACTION_FONTS_ICON_X = "5";
    public final static String ACTION_HIRES_ICON_V = "6";
    public final static String ACTION_FONTS_ICON_V = "7";
    public final static String ACTION_FONTS_ICON_S = "SubstIcon";

    private final static String[] itemNames = {"File Info", "HiRes Results", "Font Results", "Spot Info", "Comments"};
    // PANEL_* indexes must match the corresponding entries in itemNames[]
    private final static int PANEL_FILE_INFO = 0;
    private final static int PANEL_HIRES = 1;
    private final static int PANEL_FONTS = 2;
    private final static int PANEL_SPOTS = 3;
    private final static int PANEL_COMMENTS = 4;
    
    /**
     * Static, so one value is shared by every instance, by showMessage and by the message handler;
     * each constructor resets it to null.
     */
    static BCenter bCenter;
    
    protected boolean m_ifCommentsWereLoaded = false;
    
    /**
     * Replaced on every initWidgets call, so dialogs posted through showMessage use the most
     * recently initialized panel as their listener.
     */
    private static ShowCantOverwriteMsg messHandler;
    
	/**
	 * Fetched at most once from the B_APPLICATION client property and never reset, even when a new
	 * panel is built.
	 */
	private static BApplication currApplication = null;

    /**
     * One-shot flags so the HiRes server and the font data are handed to their panels only on
     * first selection.
     */
    private boolean wasSetHiResServer = false;   
    private boolean wereSetFonts = false;
    
    public PFCResultsPanel()
    {
        offset = 10;
        // Integer division: (517 - 30) / 4 = 487 / 4 = 121, so the list column is 121 wide and the
        // entry area is 121 * 3 + 10 = 373 wide, both 332 high.
        littleX = ((517 - offset * 3) / 4);
        int panelHeight = 332;
        JPanel itemsPanel = new JPanel();
        itemsPanel.add(pItemsList, null);
        itemsPanel.add(pItemEntry, null);
        pItemsList.setLocation(4, 20);
        itemsPanel.setBackground(GUIConstraints.PanelBackground);

        size = new Dimension(littleX * 3 + offset, panelHeight);
        Dimension littleSize = new Dimension(littleX, panelHeight);

        pItemsList.setMaximumSize(littleSize);
        pItemsList.setPreferredSize(littleSize);
        pItemsList.setMinimumSize(littleSize);

        pItemEntry.setMaximumSize(size);
        pItemEntry.setPreferredSize(size);
        pItemEntry.setMinimumSize(size);

        pItemEntry.setLocation(4, 4);

        // The list starts with File Info alone; the other items are appended by initWidgets, and
        // panel index 0 is File Info.
        lItems = new BListDisableItems(itemNames[PANEL_FILE_INFO]);
        BStandartDialogPanel pFileInfo = new PFCResultsFileInfoP(size);
        panels.add(pFileInfo);

        lItems.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        lItems.addListSelectionListener(this);
        lItems.setBorder(null);
        pItemsList.add(lItems, null);
        pItemsList.setBackground(lItems.getBackground());
        pItemsList.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));

        pItemEntry.setBackground(GUIConstraints.PanelBackground);
        pItemEntry.add((JPanel) panels.get(PANEL_FILE_INFO), itemNames[PANEL_FILE_INFO]);
        pItemEntry.setBorder(null);

        bRevert.setText("Revert");
        bRevert.setActionCommand(ACTION_REVERT);
        bRevert.addActionListener(this);
        bRevert.setNature(0);

        bAbort.setText("Abort");
        bAbort.setNature(2);
        bAbort.setActionCommand(ACTION_ABORT);
        bAbort.addActionListener(this);

        bContinue.setText("Continue");
        bContinue.addActionListener(this);
        bContinue.setActionCommand(ACTION_CONTINUE);
        bContinue.setNature(1);

        pContrButtons.setLayout(new BoxLayout(pContrButtons, BoxLayout.X_AXIS));

        pContrButtons.add(bRevert);
        pContrButtons.add(Box.createHorizontalGlue());
        pContrButtons.add(bAbort);
        pContrButtons.add(Box.createHorizontalStrut(8));
        pContrButtons.add(bContinue);

        pContrButtons.setBorder(new EmptyBorder(0, 12, 0, 12));
        pContrButtons.setPreferredSize(new Dimension(517, 40));
        pContrButtons.setBackground(GUIConstraints.ButtonsPanelBackGr);

        setMinimumSize(new Dimension(517, 412));
        setMaximumSize(new Dimension(517, 412));
        setPreferredSize(new Dimension(517, 412));
        setBackground(GUIConstraints.PanelBackground);

        JPanel basicPanel = new JPanel();
        basicPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        basicPanel.setAlignmentX(LEFT_ALIGNMENT);
        basicPanel.add(itemsPanel);
        basicPanel.setBackground(GUIConstraints.PanelBackground);
        setLayout(new BorderLayout());
        add(basicPanel, BorderLayout.CENTER);
        add(pContrButtons, java.awt.BorderLayout.SOUTH);

		// Clears any BCenter left by an earlier panel; valueChanged refetches it from the B_CENTER
		// client property, or setServer replaces it.
		bCenter = null;
    }

    public void valueChanged(ListSelectionEvent e)
    {
        // Skips the intermediate events while the selection is still changing, so lazy loading and
        // the card switch happen once per final selection.
        if (e.getValueIsAdjusting())
        {
            return;
        }

        JList theList = (JList) e.getSource();

        if (!theList.isSelectionEmpty())
        {
            String indexStr = theList.getSelectedValue().toString();
            // The index picks the panel from panels, which works because panels and the list were
            // filled in the same order.
            int index = theList.getSelectedIndex();
            
            // Comments are loaded and counted only on the first selection; later selections reuse
            // what the Comments panel already holds.
            if((indexStr.equals(itemNames[PANEL_COMMENTS])) && !m_ifCommentsWereLoaded)
            {
                ((PFCResultsCommentsP)panels.get(index)).setComments(loadCommentsData());
                ((PFCResultsCommentsP)panels.get(index)).setCommentsNumber(updateCommentsNumber());
               
                m_ifCommentsWereLoaded = true;
            }
                
		   // The client properties "B_CENTER" and "B_APPLICATION" may not be set
		   // yet when the panel is built, so they are fetched here on selection.
            if ((indexStr.equals(itemNames[PANEL_HIRES]) ||
               indexStr.equals(itemNames[PANEL_FONTS])) && 
               (bCenter == null))
            {
                // Fetched only while bCenter is null; if the property is also absent, the HiRes
                // panel below receives null.
                bCenter = (BCenter) getClientProperty("B_CENTER");
                if(currApplication == null)
                    currApplication = (BApplication) getClientProperty("B_APPLICATION");
            }
                
            // The server is set once, with whatever bCenter holds at first selection; later
            // changes to bCenter do not reach the panel.
            if((indexStr.equals(itemNames[PANEL_HIRES])) && !wasSetHiResServer)
            {
                ((PFCResultsHiResP)panels.get(index)).setServer(bCenter);
                wasSetHiResServer = true;
            }
            
            if((indexStr.equals(itemNames[PANEL_FONTS])) && !wereSetFonts)
            {
                ((PFCResultsFontP)panels.get(index)).setFonts(getFonts());
                wereSetFonts = true;
            }
                
            clItemEntry.show(pItemEntry, indexStr);
        }
    }

    public abstract String loadCommentsData();
    
    public abstract int updateCommentsNumber();
    
    public abstract Object [] getFonts();

    /**
     * For each optional section, a count of -1 omits it. For HiRes and Fonts, 0 adds it disabled
     * with a blank 12x12 icon, and any other value adds it enabled with vIcon and this panel as
     * listener. For example, HiRes=0, Fonts=-1, Spots=3 and Comments=-1 give the list File Info,
     * HiRes Results (disabled), Spot Info, with Spot Info at index 2 of panels.
     */
    public void initWidgets (PFCResultsParams params)
    {
    	if (params.getHiResNumber() != -1) {
			BStandartDialogPanel pHiRes = new PFCResultsHiResP(size);
			panels.add(pHiRes);
			lItems.addItem(itemNames[PANEL_HIRES]);
			if (params.getHiResNumber() == 0) {
				lItems.setItemEnable(itemNames[PANEL_HIRES], false);
				lItems.setItemIcon(itemNames[PANEL_HIRES], BImageUtils
						.createEmptyImageIcon(12, 12));
			} else {
				lItems.setItemIcon(itemNames[PANEL_HIRES],
						PFCResultsHiResP.vIcon);
				((PFCResultsHiResP) pHiRes).addMainPanelListener(this);
			}
			pItemEntry.add(pHiRes, itemNames[PANEL_HIRES]);
		}

		if (params.getFontsNumber() != -1) {
			BStandartDialogPanel pFontResults = new PFCResultsFontP(size);
			panels.add(pFontResults);
			lItems.addItem(itemNames[PANEL_FONTS]);

			if (params.getFontsNumber() == 0) {
				lItems.setItemEnable(itemNames[PANEL_FONTS], false);
				lItems.setItemIcon(itemNames[PANEL_FONTS], BImageUtils
						.createEmptyImageIcon(12, 12));
			} else {
				((PFCResultsFontP) pFontResults).addMainPanelListener(this);
				lItems.setItemIcon(itemNames[PANEL_FONTS],
						PFCResultsHiResP.vIcon);
			}
			pItemEntry.add(pFontResults, itemNames[PANEL_FONTS]);
		}

		// Spot Info is disabled only for a count of 0; it always gets a blank icon and never
		// registers this panel as listener.
		if (params.getSpotNumber() != -1) {
			BStandartDialogPanel pSpotInfo = new PFCResultsSpotsP(size);
			panels.add(pSpotInfo);
			lItems.addItem(itemNames[PANEL_SPOTS]);

			if (params.getSpotNumber() == 0) {
				lItems.setItemEnable(itemNames[PANEL_SPOTS], false);
			}
			pItemEntry.add(pSpotInfo, itemNames[PANEL_SPOTS]);
			lItems.setItemIcon(itemNames[PANEL_SPOTS], BImageUtils
					.createEmptyImageIcon(12, 12));

		}

		// Comments has no disabled state; only -1 leaves it out.
		if (params.getComments() != -1) {
			BStandartDialogPanel pComments = new PFCResultsCommentsP(size);
			panels.add(pComments);
			lItems.addItem(itemNames[PANEL_COMMENTS]);
			pItemEntry.add(pComments, itemNames[PANEL_COMMENTS]);
			lItems.setItemIcon(itemNames[PANEL_COMMENTS], BImageUtils
					.createEmptyImageIcon(12, 12));
		}
		
		// File Info is set by index rather than name; it is always at position 0.
		lItems.setItemIcon(PANEL_FILE_INFO, BImageUtils
				.createEmptyImageIcon(12, 12));
		lItems.setItemEnable(PANEL_FILE_INFO, true);

		int count = panels.size();

		// Params reach each section panel only after all of them exist, in list order.
		for (int i = 0; i < count; i++) {
			((BStandartDialogPanel) panels.get(i)).initWidgets(params);
		}
		
		// Until the first initWidgets call, messHandler is null and showMessage does nothing.
		messHandler = new ShowCantOverwriteMsg(this) ;
    }

    /**
     * Assumes initWidgets added both the HiRes and the Font section, so that they sit at indexes 1
     * and 2 of panels.
     */
    public void revertWidgets (PFCResultsParams params)
    {
        ((PFCResultsHiResP) panels.get(PANEL_HIRES)).initWidgets(params);
        ((PFCResultsFontP) panels.get(PANEL_FONTS)).initWidgets(params);
    }

    /**
     * Each section panel writes its own values into the same params object, in list order.
     */
    public void getValuesFromUI (PFCResultsParams params)
    {
        int count = panels.size();

        for (int i = 0; i < count; i++)
        {
            ((BStandartDialogPanel) panels.get(i)).getValuesFromUI(params);
        }
    }

    /**
     * Command strings not listed here are ignored. The three button commands go to the abstract
     * hooks, and the icon commands only swap the icon of a list item.
     */
    public void actionPerformed(ActionEvent ev)
    {
        String acCommand = ev.getActionCommand();

        if (acCommand.equals(ACTION_ABORT))
        {
            actionPerformedABORT();
        }
        else if (acCommand.equals(ACTION_CONTINUE))
        {
            actionPerformedCONTINUE();
        }
        else if (acCommand.equals(ACTION_REVERT))
        {
            actionPerformedREVERT();
        }
        else if (acCommand.equals(ACTION_FONTS_ICON_V)) {
            lItems.setItemIcon(itemNames[PANEL_FONTS], PFCResultsHiResP.vIcon);
        }
        else if (acCommand.equals(ACTION_FONTS_ICON_X)) {
            lItems.setItemIcon(itemNames[PANEL_FONTS], PFCResultsHiResP.xIcon);
        }
        else if (acCommand.equals(ACTION_FONTS_ICON_S)) {
            lItems.setItemIcon(itemNames[PANEL_FONTS], PFCResultsHiResP.rIcon);
        }
        else if (acCommand.equals(ACTION_HIRES_ICON_V)) {
            lItems.setItemIcon(itemNames[PANEL_HIRES], PFCResultsHiResP.vIcon);
        }
        else if (acCommand.equals(ACTION_HIRES_ICON_X)) {
            lItems.setItemIcon(itemNames[PANEL_HIRES], PFCResultsHiResP.xIcon);
        }
    }

    public abstract void actionPerformedABORT();

    public abstract void actionPerformedCONTINUE();

    public abstract void actionPerformedREVERT();
    
    /**
     * Empty: this panel is passed as the dialog listener by the message handler, but it ignores
     * the result.
     */
    public void dialogClosed(java.lang.String appID, java.lang.Object[] args) { }

    public void setServer(String hostName)
    {
        // Replaces the static BCenter, so the change reaches every instance and showMessage.
        bCenter = new BCenter(hostName);
    }
     
    public static final BCenter getBCenter(){
    	return bCenter;
    }
    
    
    /**
     * Can be called from any thread: the dialog is queued with invokeLater. The parameters are
     * stored even when bCenter is null, but nothing is queued then.
     */
    public static final void showMessage(Object m, String mHeader, Icon icon, Object params) 
    {
    	if (messHandler == null)
    		return;

		messHandler.setMessageParams(m, mHeader, icon, params, currApplication);

        if (bCenter != null){
        	SwingUtilities.invokeLater(messHandler);
        }     
    }
    
    /**
     * Runnable that shows the stored message through bCenter. A String gives a plain message
     * dialog; any other object gives a confirm dialog with DEFAULT_OPTION and the stored params.
     */
    class ShowCantOverwriteMsg implements Runnable{
    	Object message;
    	String messageHeader = "";
    	Icon messageIcon;
    	/**
    	 * Receives the dialog result; set from the constructor argument, which initWidgets passes
    	 * as this panel.
    	 */
    	BDialogListener list;
    	Object mParams;
    	/**
    	 * Shadows the outer static currApplication; it holds the value copied in by
    	 * setMessageParams.
    	 */
    	BApplication currApplication = null;
    	
	    public ShowCantOverwriteMsg(BDialogListener parentComp){
	    	list = parentComp;
	    }
	    
	    public void setMessageParams(Object m, String mHeader, Icon icon, Object params, BApplication  cApplication)
	    {
	    	message = m;
			messageHeader = mHeader;
			messageIcon = icon;
			mParams = params;
			currApplication = cApplication;
	    }
	    
	    public void run() 
	    {
	    	if(message instanceof String)
	    	{
	    	// bCenter is checked again at run time because it is static and a constructor or
	    	// setServer may have changed it after the task was queued.
	    	if (bCenter != null)
		    	bCenter.showMessageDialog(currApplication, list, null, message, messageHeader, messageIcon);
	    	}
	    	else
	    	{
	    		if (bCenter != null)
			    	bCenter.showConfirmDialog(currApplication, list, mParams, message, messageHeader, BDialogs.DEFAULT_OPTION, messageIcon);	    		
	    	}
	    }
    }
}
