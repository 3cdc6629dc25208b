/*
 * Builds a Swing status strip that shows printer communication, a picture of the printer with its
 * finisher and feed trays, a page-out animation, a calibration light and a coloured status
 * message, and keeps them in step with the printer status, paper stock and finisher documents.
 * init must run first: it loads every icon, lays out the panels, registers listeners on the three
 * documents and on the defeature bean, and calls each handler once so the current state shows at
 * once. A paper stock change sets isHCF and isPF3 and then reruns the finisher handler. That
 * handler picks an icon family by finisher, and setTrayImage picks the plain, HCF or PF3 variant
 * and stores the current plain, rollover and copy icons. Mouse handlers and copy mode then swap
 * among those three icons.
 */
package com.obnetia.spire.spireworkspace.workspace.c2d;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.printermonitor.PrinterMonitorCell;
import com.obnetia.spire.printermonitor.PrinterMonitorTableModel;
import com.obnetia.spire.printermonitor.PrinterMonitorView;
import com.obnetia.spire.printermonitor.PrinterStateChangedEvent;
import com.obnetia.spire.printermonitor.PrinterStateChangedListener;
import com.obnetia.spire.printermonitor.finisher.c2d.FinisherDoc;
import com.obnetia.spire.printermonitor.paperStock.c2d.PaperStockDoc;
import com.obnetia.spire.printermonitor.printerStatus.PrinterStatusDoc;
import com.obnetia.spire.printermonitor.printerStatus.PrinterStatusInfo;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedEvent;
import com.obnetia.spire.spireutils.docmanager.GroupModifiedListener;
import com.obnetia.spire.spireworkspace.workspace.DFEPane;
import com.obnetia.spire.spireworkspace.workspace.IStatusPanelBean;
import com.obnetia.spire.spireworkspace.workspace.InOutPane;
import com.obnetia.spire.spireworkspace.workspace.RemotePane;
import com.obnetia.spire.spireworkspace.workspace.SpireWorkSpace;
import com.obnetia.spire.spireworkspace.workspace.SpireWorkspaceIDsDefs;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class StatusPanelBean extends JPanel implements IStatusPanelBean, DocManagerDefs {
	/**
	 * Loaded once, when the class is first used; getBundle throws MissingResourceException if the
	 * bundle is absent. Only the keys "needs_calibration" and "Paper_Stock" are read here.
	 */
	static ResourceBundle res = java.util.ResourceBundle.getBundle("com.obnetia.spire.spireworkspace.workspace.WorkspaceRes");
	/**
	 * Status categories chosen in printerStatusDoc_stateChanged; setPrinterState uses them to pick
	 * the text colour and whether the communication and page-out animations run.
	 */
	public static final String TYPE_IDLE = "Idle";
	public static final String TYPE_WORKING = "Working";
	public static final String TYPE_ATTENTION_ERROR = "Attention_Error";
	
	/* Printer states which may decide the type message */
	public static final String PRINTER_STATE_READY = "Ready";
	/**
	 * Compared with the printer's internal status value. Ready, Low_Power and Power_Saver_Mode map
	 * to idle and Printing to working; every other value, Copy_Mode included, maps to
	 * attention/error.
	 */
	public static final String PRINTER_STATE_LOW_POWER_MODE = "Low_Power";
	public static final String PRINTER_STATE_SLEEP_MODE = "Power_Saver_Mode";
	public static final String PRINTER_STATE_PRINTING = "Printing";
	public static final String PRINTER_STATE_PRINTER_NEEDS_ATTENTION = "Attention_Required";
	public static final String PRINTER_STATE_COPIER_MODE = "Copy_Mode";
	/**
	 * Looked up in the printer's general-status vector to decide whether the calibration light
	 * gets an icon.
	 */
	public static final String GENERAL_STATUS_CALIBRATION_REMINDER = "CalibrationReminder";
	/**
	 * Finisher names matched in setPrinterImage, in the order TriFold, LightProduction,
	 * Professional, Advanced; the first one present wins.
	 */
	public static final String FinisherAdvanced        = "Advanced";
	public static final String FinisherProfessional	   = "Professional";
	public static final String FinisherLightProduction = "LightProduction";
	public static final String FinisherTriFoldTray     = "TriFold";
	
	/**
	 * jPanel1, jPanel3 and jPanel4 stay empty around the edges; jPanel2 (south) holds the remote
	 * pane and the text label, and jPanel5 (centre) holds the icon row.
	 */
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();
	
	/**
	 * Animated icon shown while printing and the idle icon shown otherwise; both are swapped onto
	 * jLabelCommunication.
	 */
	ImageIcon imageCommunication=null;
	ImageIcon imageCommunicationNon=null;
    /**
     * Printer pictures come in one family per finisher (none, advanced, professional, light,
     * light-with-folder). Each family has plain, HCF and PF3 variants, and each variant has a
     * normal, a rollover (hover) and a copy (copy mode) icon. imageBasic's width is also the base
     * for every hgap computed for the calibration light.
     */
    public ImageIcon imageBasic=null;
	public ImageIcon imageBasicHCF = null;
	public ImageIcon imageBasic_AdvFinisher;
	public ImageIcon imageBasic_AdvFinisherHCF;
	public ImageIcon imageBasic_ProfFinisher;
	public ImageIcon imageBasic_ProfFinisherHCF;
	public ImageIcon  imageBasic_rollover=null;
	public ImageIcon  imageBasicHCF_rollover=null;
	public ImageIcon imageBasic_AdvFinisher_rollover;
	public ImageIcon imageBasic_AdvFinisherHCF_rollover;
	public ImageIcon imageBasic_ProfFinisher_rollover;
	public ImageIcon imageBasic_ProfFinisherHCF_rollover;
	public ImageIcon  imageBasic_copy=null;
	public ImageIcon  imageBasicHCF_copy;
	public ImageIcon imageBasic_AdvFinisher_copy;
	public ImageIcon imageBasic_AdvFinisherHCF_copy;
	public ImageIcon imageBasic_ProfFinisher_copy;
	public ImageIcon imageBasic_ProfFinisherHCF_copy;
	public ImageIcon  imageBasicPF3;
	public ImageIcon  imageBasic_AdvFinisherPF3;
	public ImageIcon  imageBasic_ProfFinisherPF3;
	public ImageIcon  imageBasicPF3_rollover;
	public ImageIcon  imageBasic_AdvFinisherPF3_rollover;
	public ImageIcon  imageBasic_ProfFinisherPF3_rollover;
	public ImageIcon  imageBasicPF3_copy;
	public ImageIcon  imageBasic_AdvFinisherPF3_copy;
	public ImageIcon  imageBasic_ProfFinisherPF3_copy;
	
	public ImageIcon imageBasic_LightFinisher;
	public ImageIcon imageBasic_LightFinisher_rollover;
	public ImageIcon imageBasic_LightFinisher_copy;
	public ImageIcon imageBasic_LightFinisherHCF;
	public ImageIcon imageBasic_LightFinisherHCF_rollover;
	public ImageIcon imageBasic_LightFinisherHCF_copy;
	public ImageIcon imageBasic_LightFinisherPF3 ;
	public ImageIcon imageBasic_LightFinisherPF3_rollover;
	public ImageIcon imageBasic_LightFinisherPF3_copy;
	public ImageIcon imageBasic_LightFolderFinisher;
	public ImageIcon imageBasic_LightFolderFinisher_rollover;
	public ImageIcon imageBasic_LightFolderFinisher_copy;
	public ImageIcon imageBasic_LightFolderFinisherHCF;
	public ImageIcon imageBasic_LightFolderFinisherHCF_rollover;
	public ImageIcon imageBasic_LightFolderFinisherHCF_copy;
	public ImageIcon imageBasic_LightFolderFinisherPF3 ;
	public ImageIcon imageBasic_LightFolderFinisherPF3_rollover;
	public ImageIcon imageBasic_LightFolderFinisherPF3_copy;

	/**
	 * Set on jLabelPageout only while printing; at other times the label has no icon.
	 */
	ImageIcon imagePageout=null;
	JLabel jLabelCommunication = new JLabel();
	JLabel jLabelBasic = new JLabel();
	/**
	 * Positions jLabel_no_calib inside jLabelBasic; with LEFT alignment the hgap is also the
	 * offset before the light, so paperStockDoc_stateChanged shifts the light by changing it.
	 */
	FlowLayout layoutLabelBasic=null;
	
	JLabel jLabelPageout = new JLabel();
	/**
	 * Child of jLabelBasic, added only while the Calibration_reminder defeature parameter is on.
	 * Its icon is null unless the printer reports a calibration reminder, so the light only
	 * appears when both hold.
	 */
	JLabel jLabel_no_calib= new JLabel();
	ImageIcon image_no_calib=null;
	ImageIcon image_no_calib_rollover=null;
	
	InOutPane paneInOut=null;
	DFEPane paneDFE=null;
	
    JPanel jPanelCommunication=new JPanel();

	JPanel jPanelBasic=new JPanel();

	JPanel jPanelPageout=new JPanel();
	RemotePane paneRemote=null;
	JLabel jLabel1 = new JLabel();
	
    /**
     * isCopy stops hover handlers from replacing the copy animation; isMouseEntered lets stopCopy
     * restore the rollover icon; isHCF and isPF3 are written by the paper stock handler and read
     * by setPrinterImage.
     */
    private boolean isMouseEntered=false,isCopy=false,isHCF=false,isPF3=false;
    /**
     * Current icon set chosen by setTrayImage; each is null until the first call to it.
     */
    public ImageIcon image=null,image_copy=null,image_rollover=null;
    SpireWorkSpace workSpace = null;
    PrinterStatusDoc printerStatusDoc = null;
    FinisherDoc finisherDoc = null;
    PaperStockDoc paperStockDoc = null;
    /**
     * Taken once in init from paperStockDoc.getCurrentInfo(); the tooltip reads its columns 0, 2
     * and 3 on every hover.
     */
    PrinterMonitorTableModel printerMonitorTableModel = null;
    PrinterMonitorView printerMonitorView= null;
	
    /**
     * Must run before the panel is shown. Call order matters: loadImages comes before any width is
     * read, and each listener is followed by a direct handler call so the initial state does not
     * wait for the first event.
     */
    public void init(SpireWorkSpace workSpace) {
        this.workSpace = workSpace;
        printerStatusDoc = PrinterStatusDoc.getInstance();
        paperStockDoc = PaperStockDoc.getInstance();
        finisherDoc = FinisherDoc.getInstance();
        printerMonitorTableModel = paperStockDoc.getCurrentInfo();
		
		paneInOut=new InOutPane(workSpace);
		paneDFE = new DFEPane(workSpace);
		imageCommunication=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Communication/communication.gif");
		imageCommunicationNon=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Communication/communication_non.gif");
		jLabelCommunication.setIcon(imageCommunicationNon);
		jPanelCommunication.setOpaque(false);
		// Width follows the animated icon and height is fixed at 48; placing the label at SOUTH
		// keeps the icons aligned at the bottom of the row.
		jPanelCommunication.setPreferredSize(new Dimension(imageCommunication.getIconWidth(),48));
		jPanelCommunication.setLayout(new BorderLayout());
		jPanelCommunication.add(jLabelCommunication,BorderLayout.SOUTH);
		
		loadImages();
		
		jLabel_no_calib.setToolTipText(res.getString("needs_calibration"));
		// Horizontal gap = (printer width - light width) / 2 + 2, vertical gap 23. For a 100-pixel
		// printer and a 10-pixel light that gives 47, so the light sits near the middle of the
		// picture, 23 pixels from the top.
		jLabelBasic.setLayout(
		layoutLabelBasic=new FlowLayout(FlowLayout.LEFT,(imageBasic.getIconWidth()-image_no_calib.getIconWidth())/ 2 + 2,23));
		// Reruns UpdateDefeature whenever the defeature group changes; the direct call below sets
		// the initial state.
		workSpace.getDefeatureDocBean().addGroupModifiedListener(
		new GroupModifiedListener() {
	    	public void dataGroup(GroupModifiedEvent e){
		 		UpdateDefeature();
        	}
		});
		UpdateDefeature();
		jLabelBasic.setIcon(imageBasic);
		jPanelBasic.setOpaque(false);
		// Starts at the width of the light-folder PF3 picture; setTrayImage later resizes the
		// panel to the icon it actually picks.
		jPanelBasic.setPreferredSize(new Dimension(imageBasic_LightFolderFinisherPF3.getIconWidth(),48));
		jPanelBasic.setLayout(new BorderLayout());
		jPanelBasic.add(jLabelBasic,BorderLayout.SOUTH);
		
		
		// Loaded now but shown only when startPageout runs.
		imagePageout=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/pageout/page_out1.gif");
		jPanelPageout.setOpaque(false);
		jPanelPageout.setPreferredSize(new Dimension(imagePageout.getIconWidth(),48));
		jPanelPageout.setLayout(new BorderLayout());
		jPanelPageout.add(jLabelPageout,BorderLayout.SOUTH);
		
		paneRemote=new RemotePane(workSpace);
		
		jLabel1.setPreferredSize(new Dimension(200, 28));
		jLabel1.setFont(new Font("Dialog", Font.BOLD, 12));
		jLabel1.setVerticalAlignment(SwingConstants.TOP);

		jPanel1.setOpaque(false);
		jPanel2.setOpaque(false);
		jPanel3.setOpaque(false);
		jPanel4.setOpaque(false);
		jPanel5.setOpaque(false);
		
		jPanel2.setLayout(new FlowLayout(FlowLayout.LEFT,40,0));
		jPanel2.add(paneRemote, null);
		jPanel2.add(jLabel1, null);
		
		// Zero gaps keep the icons in one row, in the order in/out, DFE, communication, printer,
		// page-out.
		jPanel5.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
		jPanel5.add(paneInOut, null);
		jPanel5.add(paneDFE, null);
		jPanel5.add(jPanelCommunication, null);
		jPanel5.add(jPanelBasic, null);
		jPanel5.add(jPanelPageout, null);
		
		this.setLayout(borderLayout1);
		this.setOpaque(false);
		this.add(jPanel1, BorderLayout.NORTH);
		this.add(jPanel2, BorderLayout.SOUTH);
		this.add(jPanel3, BorderLayout.WEST);
		this.add(jPanel4, BorderLayout.EAST);
		this.add(jPanel5, BorderLayout.CENTER);
		
		// Hover swaps the printer icon and builds the paper-stock tooltip; a click opens the
		// printer monitor view.
		jLabelBasic.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(MouseEvent e) {
                jLabelBasic_mouseEntered(e);
            }

            public void mouseExited(MouseEvent e) {
                jLabelBasic_mouseExited(e);
            }
            public void mouseClicked(MouseEvent e){
            	jLabelBasic_mouseClicked();
            }
        });
		
		// Hovering the light also shows the printer's rollover icon, and clicking it opens the
		// same printer monitor view as the printer picture.
		jLabel_no_calib.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(MouseEvent e) {
                jLabel_no_calib_mouseEntered(e);
            }

            public void mouseExited(MouseEvent e) {
                jLabel_no_calib_mouseExited(e);
            }
            public void mouseClicked(MouseEvent e){
            	jLabelBasic_mouseClicked();
            }
        });
		
        // Each null check guards only the listener and the first call. The paper stock handler
        // also calls the finisher handler, so during init the finisher icon choice runs again
        // after the tray flags are known.
        if (printerStatusDoc != null) {
            printerStatusDoc.addPrinterStateChangedListener(new PrinterStateChangedListener() {
                public void printerStateChanged(PrinterStateChangedEvent e){
                    printerStatusDoc_stateChanged();
                }
            });
            printerStatusDoc_stateChanged();
        }
        if (paperStockDoc != null) {
            paperStockDoc.addPrinterStateChangedListener(new PrinterStateChangedListener() {
                public void printerStateChanged(PrinterStateChangedEvent e){
                    paperStockDoc_stateChanged();
                }
            });
            paperStockDoc_stateChanged();
        }
        if (finisherDoc != null) {
            finisherDoc.addPrinterStateChangedListener(new PrinterStateChangedListener() {
                public void printerStateChanged(PrinterStateChangedEvent e){
                    finisherDoc_stateChanged();
                }
            });
            finisherDoc_stateChanged();
        }
		
		// Gives both labels fixed component names from SpireWorkspaceIDsDefs.
		setTestabilityIDs();
	}
	/**
	 * Loads every icon into its field; init reads imageBasic and image_no_calib widths right after
	 * this, so it must run first.
	 */
	public void loadImages() {
		imageBasic=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/basic.gif");
		imageBasicHCF=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/basic_HCF.gif");
		imageBasic_AdvFinisher=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/basic_advancedFinisher.gif");
		imageBasic_AdvFinisherHCF=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/basic_advancedFinisher_HCF.gif");
		imageBasic_ProfFinisher=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/basic_professionalFinisher.gif");
		imageBasic_ProfFinisherHCF=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/basic_professionalFinisher_HCF.gif");
		
		imageBasic_rollover=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/basic_on.gif");
		imageBasicHCF_rollover=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/basic_HCF_on.gif");
		imageBasic_AdvFinisher_rollover=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/basic_advancedFinisher_on.gif");
		imageBasic_AdvFinisherHCF_rollover=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/basic_advFinisher_HCF_on.gif");
		imageBasic_ProfFinisher_rollover=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/basic_profFinisher_on.gif");
		imageBasic_ProfFinisherHCF_rollover=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/basic_profFinisher_HCF_on.gif");
		    
		imageBasic_copy=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/basic_anim.gif");
		imageBasicHCF_copy=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/basic_HCF_anim.gif");
		imageBasic_AdvFinisher_copy=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/basic_advancedFinisher_anim.gif");
		imageBasic_AdvFinisherHCF_copy=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/basic_advFinisher_HCF_anim.gif");
		imageBasic_ProfFinisher_copy=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/basic_profFinisher_anim.gif");
		imageBasic_ProfFinisherHCF_copy=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/basic_profFinisher_HCF_anim.gif");
		
		//PF3 images
		imageBasicPF3=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/basic_PF3.gif");
		imageBasic_AdvFinisherPF3=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/basic_advFinish_PF3.gif");
		imageBasic_ProfFinisherPF3=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/basic_profFinish_PF3.gif");
		
		imageBasicPF3_rollover=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/basic_PF3_on.gif");
		imageBasic_AdvFinisherPF3_rollover=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/basic_advFinish_PF3_on.gif");
		imageBasic_ProfFinisherPF3_rollover=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/basic_profFinish_PF3_on.gif");
		    
		imageBasicPF3_copy=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/basic_PF3_anim.gif");
		imageBasic_AdvFinisherPF3_copy=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/basic_advFinish_PF3_anim.gif");
		imageBasic_ProfFinisherPF3_copy=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/basic_profFinish_PF3_anim.gif");
		
		//Images of calibration light
		image_no_calib=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/no_calib_small.gif");
		// Loads the same file as image_no_calib, so hovering the light shows the same picture.
		image_no_calib_rollover=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/no_calib_small.gif");
		
		//Images for light production finisher
		imageBasic_LightFinisher=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/base_finisher.gif");
		imageBasic_LightFinisher_rollover=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/base_finisher_h.gif");
		imageBasic_LightFinisher_copy=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/base_finisher_anim.gif");
		
		imageBasic_LightFinisherHCF=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/hcf_base_finisher.gif");
		imageBasic_LightFinisherHCF_rollover=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/hcf_base_finisher_h.gif");
		imageBasic_LightFinisherHCF_copy=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/hcf_base_finisher_anim.gif");
		
		imageBasic_LightFinisherPF3=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/pf3_base_finisher.gif");
		imageBasic_LightFinisherPF3_rollover=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/pf3_base_finisher_h.gif");
		imageBasic_LightFinisherPF3_copy=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/pf3_base_finisher_anim.gif");
		
		imageBasic_LightFolderFinisher=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/base_finisher_folder.gif");
		imageBasic_LightFolderFinisher_rollover=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/base_finisher_folder_h.gif");
		imageBasic_LightFolderFinisher_copy=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/base_finisher_folder_anim.gif");
		
		imageBasic_LightFolderFinisherHCF=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/hcf_base_finisher_folder.gif");
		imageBasic_LightFolderFinisherHCF_rollover=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/hcf_base_finisher_folder_h.gif");
		imageBasic_LightFolderFinisherHCF_copy=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/hcf_base_finisher_folder_anim.gif");
		
		imageBasic_LightFolderFinisherPF3=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/pf3_base_finisher_folder.gif");
		imageBasic_LightFolderFinisherPF3_rollover=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/pf3_base_finisher_folder_h.gif");
		imageBasic_LightFolderFinisherPF3_copy=BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/pf3_base_finisher_folder_anim.gif");
		
	}
	
	/**
	 * Removing first keeps repeated calls from adding the light twice; Container.remove does
	 * nothing if it is not currently a child.
	 */
	void UpdateDefeature() {
		jLabelBasic.remove(jLabel_no_calib);
		if(workSpace.getDefeatureDocBean().getParameter("Calibration_reminder"))
			jLabelBasic.add(jLabel_no_calib);
	}

	/**
	 * Shows the rollover icon unless copy mode is on, then builds an HTML table with one row per
	 * paper stock entry: tray (column 0), size (column 2), type (column 3). Each cell that fails,
	 * for example on a cast or null, becomes an empty string, so the row still appears. For two
	 * entries the tooltip is a header table plus a table of two rows. With zero rows the tooltip
	 * is left as it was.
	 */
	public void jLabelBasic_mouseEntered(MouseEvent e) {
		isMouseEntered=true;
		if(!isCopy) jLabelBasic.setIcon(image_rollover);
		int count = printerMonitorTableModel.getRowCount();
		if (count > 0) {
			String toolTip =
				"<html><font size=2.5><TABLE CELLPADDING = 1><TR><TD><b>"
					+ res.getString("Paper_Stock")
					+ "</b></TD></TR></TABLE>"
					+ "<TABLE CELLPADDING = 1>";
			String tray = null, size = null,type = null;
			for (int i = 0; i < count; i++) {
				try {
					tray = ((PrinterMonitorCell) (printerMonitorTableModel.getValueAt(i, 0))).getDisplay();
				} catch (Exception ex) {
					tray = "";
				}
				try {
					size = ((PrinterMonitorCell) (printerMonitorTableModel.getValueAt(i, 2))).getDisplay();
				} catch (Exception ex) {
					size = "";
				}
				try {
					type = ((PrinterMonitorCell) (printerMonitorTableModel.getValueAt(i, 3))).getDisplay();
				} catch (Exception ex) {
					type = "";
				}
				toolTip = toolTip + "<TR><TD>" + tray + "</TD><TD>" + size + "</TD><TD>" + type + "</TD></TR>";
			}
			toolTip = toolTip + "</TABLE></font></html>";

			jLabelBasic.setToolTipText(toolTip);
		}
	}
	
	/**
	 * Restores the plain icon unless copy mode is on, when the copy animation stays.
	 */
	public void jLabelBasic_mouseExited(MouseEvent e) {
		isMouseEntered=false;
		if(!isCopy) jLabelBasic.setIcon(image);
	}
	
	/**
	 * Any exception, such as no view being available, is swallowed and nothing opens.
	 */
	public void jLabelBasic_mouseClicked(){
	    // open existing printerMonitorView if possible
		try {
		    workSpace.getPrinterMonitorView().setVisible(true);
		}catch (Exception e1) {}
	}
	
	/**
	 * Does not set isMouseEntered, so stopCopy will not restore the rollover state for a hover
	 * over the light alone.
	 */
	public void jLabel_no_calib_mouseEntered(MouseEvent e) {
		if(!isCopy) jLabelBasic.setIcon(image_rollover);
		jLabel_no_calib.setIcon(image_no_calib_rollover);
	}
	
	public void jLabel_no_calib_mouseExited(MouseEvent e) {
		// Sets the light's normal icon whether or not a calibration reminder is active.
		jLabel_no_calib.setIcon(image_no_calib);
	}
	
	void startCommunication(){
		jLabelCommunication.setIcon(imageCommunication);
	}
	void stopCommunication(){
		jLabelCommunication.setIcon(imageCommunicationNon);
	}
	/**
	 * The flag is set first so later hover events leave the copy animation in place.
	 */
	void startCopy(){
		isCopy=true;
		jLabelBasic.setIcon(image_copy);
	}
	/**
	 * Called on every status update that is not copy mode, so it also puts back the current icon,
	 * rollover if the mouse is over the printer.
	 */
	void stopCopy(){
		isCopy=false;
		if(isMouseEntered)
			jLabelBasic.setIcon(image_rollover);
		else
			jLabelBasic.setIcon(image);
	}
	/**
	 * The parameters hide the fields of the same names, so inside the method they refer to the
	 * caller's icon family. HCF with PF3 picks the PF3 variant, HCF alone the HCF variant,
	 * anything else the plain variant. The paper stock handler sets isPF3 only together with
	 * isHCF.
	 */
	public void setTrayImage(boolean isHCF,boolean isPF3,
		ImageIcon imageBasicPF3, ImageIcon imageBasicPF3_rollover, ImageIcon imageBasicPF3_copy,
		ImageIcon imageBasicHCF, ImageIcon imageBasicHCF_rollover, ImageIcon imageBasicHCF_copy,
		ImageIcon imageBasic, ImageIcon imageBasic_rollover, ImageIcon imageBasic_copy){
		if(isHCF && isPF3){
			image_copy=imageBasicPF3_copy;
			image=imageBasicPF3;
			image_rollover=imageBasicPF3_rollover;
		}
		else if ((isHCF) && (!isPF3)) {
			image_copy = imageBasicHCF_copy;
			image = imageBasicHCF;
			image_rollover = imageBasicHCF_rollover;
		} else {
			image_copy = imageBasic_copy;
			image = imageBasic;
			image_rollover = imageBasic_rollover;
		}
		// Sets the plain icon without checking isCopy or isMouseEntered; the next status update
		// reapplies copy or rollover through startCopy or stopCopy.
		jLabelBasic.setIcon(image);
		// The panel width follows the chosen icon, so the row widens or narrows with the attached
		// hardware.
		jPanelBasic.setPreferredSize(new Dimension(image.getIconWidth(), 48));
	}
	void startPageout(){
		jLabelPageout.setIcon(imagePageout);
	}
	void stopPageout(){
		jLabelPageout.setIcon(null);
	}
	
	/**
	 * Communication and page-out always start and stop together.
	 */
	void StopPrint(){
		stopCommunication();
		stopPageout();
	}
	void StartPrint(){
		startCommunication();
		startPageout();
	}
	
	/**
	 * type sets the colour: black for idle, blue (51,102,255) for working, red for anything else.
	 * Only working with state Printing starts the animations. Copy mode depends on state alone,
	 * whatever the type. For example, "Printing" gives working, then StartPrint, blue text and
	 * stopCopy. A null type or state throws here; the caller catches it.
	 */
	void setPrinterState(String type, String state, String message) {
		if (type.equals(TYPE_IDLE)) {
			StopPrint();
			jLabel1.setForeground(Color.black);
		} else if (type.equals(TYPE_WORKING)) {
			if (state.equals(PRINTER_STATE_PRINTING))
				StartPrint();
			else
				StopPrint();
			jLabel1.setForeground(new Color(51, 102, 255));
		} else {
			StopPrint();
			jLabel1.setForeground(new Color(255, 0, 0));
		}
		
		if (state.equals(PRINTER_STATE_COPIER_MODE))
			startCopy();
		else
			stopCopy();
		jLabel1.setText(message);
	}
	
	
    /**
     * Maps the internal state to a type, for example Low_Power to idle and Attention_Required to
     * error, and passes the display text on. The calibration light gets its icon only when the
     * general status contains CalibrationReminder; otherwise its icon is null. Any exception is
     * swallowed, so a failure partway leaves the earlier display in place.
     */
    public void printerStatusDoc_stateChanged() {
        try {
            PrinterStatusInfo info = printerStatusDoc.getCurrentInfo();
            if (info == null) return;
            String message = info.getDisplayStatus();
            String state = info.getInternalValueStatus();
            String type = null;
            
            if (state.equals(PRINTER_STATE_READY)
                || state.equals(PRINTER_STATE_LOW_POWER_MODE)
                || state.equals(PRINTER_STATE_SLEEP_MODE)) {
                type = TYPE_IDLE;
            } else if (state.equals(PRINTER_STATE_PRINTING)) {
                type = TYPE_WORKING;
            } else {
                type = TYPE_ATTENTION_ERROR;
            }
            setPrinterState(type, state, message);
            Vector generalStatus = info.getInternalValueGeneralStatus();
            if (generalStatus.contains(GENERAL_STATUS_CALIBRATION_REMINDER)) {
                jLabel_no_calib.setIcon(image_no_calib);
            } else {
                jLabel_no_calib.setIcon(null);
            }
        } catch (Exception e1) {}
    }

    /**
     * Tray6, Tray61, HCF6 or HCF count as HCF without PF3 (hgap base + 6); Tray63 counts as HCF
     * with PF3 (base + 25); any other set clears isHCF (base + 2). The base is (imageBasic width -
     * light width) / 2, so with widths 100 and 10, Tray63 gives 70. In the last case isPF3 keeps
     * its old value, but setTrayImage ignores it when isHCF is false.
     */
    public void paperStockDoc_stateChanged() {
        try {
            Vector trays = paperStockDoc.getConnectedTrays();
            if (trays.contains("Tray6") || trays.contains("Tray61") || trays.contains("HCF6") || trays.contains("HCF")) {
                isHCF = true; isPF3=false;
                layoutLabelBasic.setHgap((imageBasic.getIconWidth()-image_no_calib.getIconWidth()) / 2 + 6);
            } else {
                if (trays.contains("Tray63")) {
                    isHCF = true;
                    isPF3 = true;
                    layoutLabelBasic.setHgap((imageBasic.getIconWidth() - image_no_calib.getIconWidth()) / 2 + 25);
                } else {
                    isHCF = false;
                    layoutLabelBasic.setHgap((imageBasic.getIconWidth() - image_no_calib.getIconWidth()) / 2 + 2);
                }
            }
            // Runs after the flags are set so the icon is chosen again with the new tray
            // combination.
            finisherDoc_stateChanged();
        } catch (Exception e1) {}
    }
    
	void finisherDoc_stateChanged(){
	    try {
            // A null vector leaves the current icons unchanged; any exception is swallowed.
            Vector trays = finisherDoc.getConnectedFinishers();
            if (trays != null) {
                setPrinterImage(trays);
            }
		}catch (Exception e1) {}
	}
	
	/**
	 * A vector listing several finishers gets the first match in the order TriFold,
	 * LightProduction, Professional, Advanced; with none of them the base family is used.
	 */
	public void setPrinterImage(Vector trays){
		if(trays.contains(FinisherTriFoldTray))
			setTrayImage(isHCF,isPF3,
				imageBasic_LightFolderFinisherPF3,imageBasic_LightFolderFinisherPF3_rollover,imageBasic_LightFolderFinisherPF3_copy,
				imageBasic_LightFolderFinisherHCF,imageBasic_LightFolderFinisherHCF_rollover,imageBasic_LightFolderFinisherHCF_copy,
				imageBasic_LightFolderFinisher,imageBasic_LightFolderFinisher_rollover,imageBasic_LightFolderFinisher_copy);
		else if(trays.contains(FinisherLightProduction))
			setTrayImage(isHCF,isPF3,
				imageBasic_LightFinisherPF3,imageBasic_LightFinisherPF3_rollover,imageBasic_LightFinisherPF3_copy,
				imageBasic_LightFinisherHCF,imageBasic_LightFinisherHCF_rollover,imageBasic_LightFinisherHCF_copy,
				imageBasic_LightFinisher,imageBasic_LightFinisher_rollover,imageBasic_LightFinisher_copy);
		else if(trays.contains(FinisherProfessional))
			setTrayImage(isHCF,isPF3,
				imageBasic_ProfFinisherPF3,imageBasic_ProfFinisherPF3_rollover,imageBasic_ProfFinisherPF3_copy,
				imageBasic_ProfFinisherHCF,imageBasic_ProfFinisherHCF_rollover,imageBasic_ProfFinisherHCF_copy,
				imageBasic_ProfFinisher,imageBasic_ProfFinisher_rollover,imageBasic_ProfFinisher_copy);
		else if(trays.contains(FinisherAdvanced))
			setTrayImage(isHCF,isPF3,
				imageBasic_AdvFinisherPF3,imageBasic_AdvFinisherPF3_rollover,imageBasic_AdvFinisherPF3_copy,
				imageBasic_AdvFinisherHCF,imageBasic_AdvFinisherHCF_rollover,imageBasic_AdvFinisherHCF_copy,
				imageBasic_AdvFinisher,imageBasic_AdvFinisher_rollover,imageBasic_AdvFinisher_copy);
		else
			setTrayImage(isHCF,isPF3,
				imageBasicPF3,imageBasicPF3_rollover,imageBasicPF3_copy,
				imageBasicHCF,imageBasicHCF_rollover,imageBasicHCF_copy,
				imageBasic,imageBasic_rollover,imageBasic_copy);
	}
	
	public InOutPane getInOutPane(){
		return paneInOut;
	}
	
    /**
     * Names used to locate the printer picture and the calibration light by component name.
     */
    private void setTestabilityIDs() {
        jLabelBasic.setName(SpireWorkspaceIDsDefs.statusPanelLabelBasic.getID());
        jLabel_no_calib.setName(SpireWorkspaceIDsDefs.statusPanelLabelNoCalib.getID());
    }
}
