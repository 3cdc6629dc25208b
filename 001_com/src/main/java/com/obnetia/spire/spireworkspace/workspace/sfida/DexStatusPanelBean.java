/*
 * Shows printer status as a row of device icons above a colored message line, driven by three
 * printer monitor documents. Call init once before anything else: it stores the workspace, fetches
 * the singleton documents, hands them the workspace resources, builds the panels, then registers a
 * listener on the printer status, paper stock and finisher documents and calls each handler once
 * so the display matches the current state. An optional device is shown or hidden by setting its
 * panel's preferred width to the icon width or to zero. The set/remove methods call each other to
 * keep the output devices consistent, and fall back to the output tray when no finisher is shown.
 * Each printer state string maps to an idle, working or attention type, which picks the message
 * color and whether the animated icons run.
 */
package com.obnetia.spire.spireworkspace.workspace.sfida;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.printermonitor.PrinterMonitorTableModel;
import com.obnetia.spire.printermonitor.PrinterMonitorView;
import com.obnetia.spire.printermonitor.PrinterStateChangedEvent;
import com.obnetia.spire.printermonitor.PrinterStateChangedListener;
import com.obnetia.spire.printermonitor.consumables.sfida.ConsumablesDoc;
import com.obnetia.spire.printermonitor.finisher.sfida.FinisherDoc;
import com.obnetia.spire.printermonitor.paperStock.sfida.PaperStockDoc;
import com.obnetia.spire.printermonitor.printerStatus.PrinterStatusDoc;
import com.obnetia.spire.printermonitor.printerStatus.PrinterStatusInfo;
import com.obnetia.spire.printermonitor.toner.sfida.TonerDoc;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;
import com.obnetia.spire.spireworkspace.workspace.DexDFEPane;
import com.obnetia.spire.spireworkspace.workspace.IDexStatusPanelBean;
import com.obnetia.spire.spireworkspace.workspace.DexInOutPane;
import com.obnetia.spire.spireworkspace.workspace.DexSpireWorkSpace;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class DexStatusPanelBean extends JPanel implements IDexStatusPanelBean, DocManagerDefs {

    /**
     * The three categories setPrinterState branches on; printerStatusDoc_stateChanged derives one
     * of them from the internal status string.
     */
    public static final String TYPE_IDLE = "Idle";
    public static final String TYPE_WORKING = "Working";
    public static final String TYPE_ATTENTION_ERROR = "Attention_Error";

    /**
     * Internal status values compared with PrinterStatusInfo.getInternalValueStatus(). Ready and
     * Power_Saver_Mode count as idle, Printing and Image_Quality as working, and any other string,
     * listed here or not, as attention/error.
     */
    public static final String PRINTER_STATE_READY = "Ready";
    public static final String PRINTER_STATE_POWER_SAVER_MODE = "Power_Saver_Mode";
    public static final String PRINTER_STATE_PRINTING = "Printing";
    public static final String PRINTER_STATE_IMAGE_QUALITY = "Image_Quality";
    public static final String PRINTER_STATE_ATTENTION_REQUIRED = "Attention_Required";
    public static final String PRINTER_STATE_NO_COMMUNICATION = "No_Communication";
    public static final String PRINTER_STATE_OUT_OF_PAPER = "Out_Of_Paper";
    /**
     * The HCSS states and Out_Of_Staples pick one of the three HCSS attention icons in
     * setPrinterState.
     */
    public static final String PRINTER_STATE_HCSS_TOP_FULL = "HCSS_Top_Full";
    public static final String PRINTER_STATE_HCSS_STACK_FULL = "HCSS_Stack_Full";
    
    public static final String PRINTER_STATE_WARMING_UP = "WarmingUp";
    public static final String PRINTER_STATE_PAPER_JAM = "Paper_Jam";
    public static final String PRINTER_STATE_DOOR_OPEN = "Door_Open";
    
    /**
     * The HCS values set the attention icon on the first HCS label, the HCS2 values on the second,
     * and HCS_Stack_Full_Both on both.
     */
    public static final String PRINTER_STATE_HCS_STACK_FULL = "HCS_Stack_Full";
    public static final String PRINTER_STATE_HCS2_STACK_FULL = "HCS2_Stack_Full";
    public static final String PRINTER_STATE_HCS_STACK_FULL_BOTH = "HCS_Stack_Full_Both";
    public static final String PRINTER_STATE_HCS_TOP_FULL = "HCS_Top_Full";
    public static final String PRINTER_STATE_HCS2_TOP_FULL = "HCS2_Top_Full";
    public static final String PRINTER_STATE_OUT_OF_STAPLES = "Out_Of_Staples";
    
    /**
     * Looked for in the general status vector to decide whether the calibration reminder overlay
     * is shown.
     */
    public static final String GENERAL_STATUS_CALIBRATION_REMINDER = "CalibrationReminder";
    
    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * jPanel1, jPanel3 and jPanel4 stay empty transparent fillers on the north, west and east;
     * jPanel2 holds the message label at the bottom and jPanel5 holds the icon row in the center.
     */
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();

    /**
     * Icons stay null until init loads them; the set methods read their widths, so they are only
     * usable after init.
     */
    ImageIcon imageCommunication = null;
    ImageIcon imageCommunicationNon = null;
    ImageIcon imageHCF = null;
    ImageIcon imageSFM = null;
    ImageIcon imageBasic = null;
    ImageIcon image_no_calib = null;
    ImageIcon imageOCT = null;

    ImageIcon imageHCS = null;
    ImageIcon imageHCS_animation = null;
    ImageIcon imageHCS_attention = null;
        
    ImageIcon imageHCS2 = null;
    ImageIcon imageHCS2_animation = null;
    ImageIcon imageHCS2_attention = null;
    ImageIcon imageHCSS = null;
    ImageIcon imageHCSS_lower_tray_attention = null;
    ImageIcon imageHCSS_staples_attention = null;
    ImageIcon imageHCSS_upper_tray_attention = null;
    ImageIcon imageDFA = null;
    ImageIcon imageDFA_working = null;
    
    ImageIcon imagePageout = null;

    /**
     * Each indicator label sits at the bottom of its own JPanel below.
     */
    JLabel jLabelCommunication = new JLabel();
    JLabel jLabelHCF = new JLabel();
    JLabel jLabelSFM = new JLabel();
    JLabel jLabelBasic = new JLabel();
    JLabel jLabel_no_calib = new JLabel();
    JLabel jLabelOCT = new JLabel();
    JLabel jLabelHCS = new JLabel();
    JLabel jLabelHCS2 = new JLabel();
    JLabel jLabelHCSS = new JLabel();
    JLabel jLabelDFA = new JLabel();
    JLabel jLabelPageout = new JLabel();

    /**
     * Both panes are created in init with the workspace and placed first in the icon row.
     */
    DexInOutPane paneInOut = null;
    DexDFEPane paneDFE = null;

    /**
     * A panel whose preferred width is zero takes no room in jPanel5's gap-free FlowLayout, which
     * is how a device is hidden.
     */
    JPanel jPanelCommunication = new JPanel();
    JPanel jPanelHCF = new JPanel();
    JPanel jPanelSFM = new JPanel();
    JPanel jPanelBasic = new JPanel();
    JPanel jPanelOCT = new JPanel();
    JPanel jPanelHCS = new JPanel();
    JPanel jPanelHCS2 = new JPanel();
    JPanel jPanelHCSS = new JPanel();
    JPanel jPanelDFA = new JPanel();
    JPanel jPanelPageout = new JPanel();

    JLabel jLabel1 = new JLabel();

    /**
     * The documents are shared singletons fetched in init; their listeners call back into this
     * panel.
     */
    DexSpireWorkSpace workSpace = null;
    PrinterStatusDoc printerStatusDoc = null;
    FinisherDoc finisherDoc = null;
    PaperStockDoc paperStockDoc = null;
    ConsumablesDoc consumablesDoc = null;
    TonerDoc tonerDoc = null;

    PrinterMonitorTableModel printerMonitorTableModel = null;
    PrinterMonitorView printerMonitorView = null;

    public DexStatusPanelBean() {
    }
    /**
     * Passes the workspace's resource bean to each document that has been fetched. It reads
     * workSpace, so it only works once init has stored it; init calls it right after fetching the
     * documents.
     */
    public void udateBeanResource(){
        if( printerStatusDoc != null )
            printerStatusDoc.udateBeanResource(workSpace.getResourceDocBean());
        if( paperStockDoc != null )
            paperStockDoc.udateBeanResource(workSpace.getResourceDocBean());
        if( finisherDoc != null )
            finisherDoc.udateBeanResource(workSpace.getResourceDocBean());
        if( consumablesDoc != null )
            consumablesDoc.udateBeanResource(workSpace.getResourceDocBean());
        if( tonerDoc != null )
            tonerDoc.udateBeanResource(workSpace.getResourceDocBean());
    }
    /**
     * The order matters: workSpace first (read by udateBeanResource), then the documents, then the
     * layout, and only then the listeners, because the handlers resize and re-icon panels that
     * must already exist.
     */
    public void init(DexSpireWorkSpace workSpace) {

        this.workSpace = workSpace;

        printerStatusDoc = PrinterStatusDoc.getInstance();
        paperStockDoc = PaperStockDoc.getInstance();
        finisherDoc = FinisherDoc.getInstance();
        consumablesDoc = ConsumablesDoc.getInstance();
        tonerDoc = TonerDoc.getInstance();
        
        udateBeanResource();


        // The paper stock document's current info becomes the table model.
        printerMonitorTableModel = paperStockDoc.getCurrentInfo();
        
        paneInOut = new DexInOutPane( workSpace );
        paneDFE = new DexDFEPane( workSpace );

        //Initialize Indicators 
        //Communication
        imageCommunication = BAAUtils.loadImageIcon( "Images/StatusPanel/Animation/Communication/communication.gif" );
        // The static icon is shown until startCommunication swaps in the animated one.
        imageCommunicationNon = BAAUtils.loadImageIcon( "Images/StatusPanel/Animation/Communication/communication_non.gif" );
        jLabelCommunication.setIcon( imageCommunicationNon );
        jPanelCommunication.setOpaque( false );
        // The panel width comes from the animated icon, so swapping between the two icons keeps
        // the panel size.
        jPanelCommunication.setPreferredSize( new Dimension( imageCommunication.getIconWidth(), 48 ) );
        jPanelCommunication.setLayout( new BorderLayout() );
        jPanelCommunication.add( jLabelCommunication , BorderLayout.SOUTH );
        
        
        //HCF
        imageHCF = BAAUtils.loadImageIcon( "Images/StatusPanel/Animation/HCF/HCF.gif" );
        jLabelHCF.setIcon( imageHCF );
        jPanelHCF.setOpaque( false );
        // HCF starts hidden at width zero; paperStockDoc_stateChanged shows it when an HCF tray is
        // connected.
        jPanelHCF.setPreferredSize( new Dimension( 0, 48 ) );
        jPanelHCF.setLayout( new BorderLayout() );
        jPanelHCF.add( jLabelHCF , BorderLayout.SOUTH );

        //SFM
        imageSFM = BAAUtils.loadImageIcon( "Images/StatusPanel/Animation/HCDT/HCDT.gif" );
        jLabelSFM.setIcon( imageSFM );
        jPanelSFM.setOpaque( false );
        jPanelSFM.setPreferredSize( new Dimension( 0, 48 ) );
        jPanelSFM.setLayout( new BorderLayout() );
        jPanelSFM.add( jLabelSFM , BorderLayout.SOUTH );
        
        //Basic
        imageBasic = BAAUtils.loadImageIcon( "Images/StatusPanel/Animation/Basic/basic.gif" );
        image_no_calib = BAAUtils.loadImageIcon( "Images/StatusPanel/Animation/Basic/no_calib.gif" );
        jLabelBasic.setIcon( imageBasic );
        // The calibration reminder label is laid out inside the basic icon's label, offset 32
        // pixels left and 20 pixels down, so it overlays the printer picture.
        jLabelBasic.setLayout( new FlowLayout( FlowLayout.LEFT, 32, 20 ) );
        jLabelBasic.add( jLabel_no_calib );
        jPanelBasic.setOpaque( false );
        jPanelBasic.setPreferredSize( new Dimension( imageBasic.getIconWidth(), 48 ) );
        jPanelBasic.setLayout( new BorderLayout() );
        jPanelBasic.add( jLabelBasic , BorderLayout.SOUTH );

        //Output Tray
        imageOCT = BAAUtils.loadImageIcon( "Images/StatusPanel/Animation/tray/output_tray.gif" );
        jLabelOCT.setIcon( imageOCT );
        jPanelOCT.setOpaque( false );
        // The output tray is the only output device visible from the start; the finisher handler
        // may hide it.
        jPanelOCT.setPreferredSize( new Dimension( imageOCT.getIconWidth(), 48 ) );
        jPanelOCT.setLayout( new BorderLayout() );
        jPanelOCT.add( jLabelOCT , BorderLayout.SOUTH );

        //HCS
        imageHCS = BAAUtils.loadImageIcon( "Images/StatusPanel/Animation/HCS/HCS.gif" );
        imageHCS_animation = BAAUtils.loadImageIcon( "Images/StatusPanel/Animation/HCS/HCS_animation.gif" );
        imageHCS_attention = BAAUtils.loadImageIcon( "Images/StatusPanel/Animation/HCS/HCS_attention.gif" );
            jLabelHCS.setIcon( imageHCS );
        jPanelHCS.setOpaque( false );
        // HCS, HCS2, HCSS and DFA all start hidden at width zero until finisherDoc_stateChanged
        // shows them.
        jPanelHCS.setPreferredSize( new Dimension( 0, 48 ) );
        jPanelHCS.setLayout( new BorderLayout() );
        jPanelHCS.add( jLabelHCS , BorderLayout.SOUTH );

        //HCS2
        imageHCS2 = BAAUtils.loadImageIcon( "Images/StatusPanel/Animation/HCS/HCS.gif" );
        imageHCS2_animation = BAAUtils.loadImageIcon( "Images/StatusPanel/Animation/HCS/HCS_animation.gif" );
        imageHCS2_attention = BAAUtils.loadImageIcon( "Images/StatusPanel/Animation/HCS/HCS_attention.gif" );  

        jLabelHCS2.setIcon( imageHCS2 );
        jPanelHCS2.setOpaque( false );
        jPanelHCS2.setPreferredSize( new Dimension( 0, 48 ) );
        jPanelHCS2.setLayout( new BorderLayout() );
        jPanelHCS2.add( jLabelHCS2 , BorderLayout.SOUTH );

        //HCSS
        imageHCSS = BAAUtils.loadImageIcon( "Images/StatusPanel/Animation/HCSS/HCSS.gif" );
        imageHCSS_lower_tray_attention = BAAUtils.loadImageIcon( "Images/StatusPanel/Animation/HCSS/HCSS_lower_tray_attention.gif" );
        imageHCSS_staples_attention = BAAUtils.loadImageIcon( "Images/StatusPanel/Animation/HCSS/HCSS_staples_attention.gif" );
        imageHCSS_upper_tray_attention = BAAUtils.loadImageIcon( "Images/StatusPanel/Animation/HCSS/HCSS_upper_tray_attention.gif" );
            jLabelHCSS.setIcon( imageHCSS );
        jPanelHCSS.setOpaque( false );
        jPanelHCSS.setPreferredSize( new Dimension( 0, 48 ) );
        jPanelHCSS.setLayout( new BorderLayout() );
        jPanelHCSS.add( jLabelHCSS , BorderLayout.SOUTH );

        //DFA
        imageDFA = BAAUtils.loadImageIcon( "Images/StatusPanel/Animation/DFA/DFA.gif" );
        imageDFA_working = BAAUtils.loadImageIcon( "Images/StatusPanel/Animation/DFA/DFA_working.gif" );
        jLabelDFA.setIcon( imageDFA );
        jPanelDFA.setOpaque( false );
        jPanelDFA.setPreferredSize( new Dimension( 0, 48 ) );
        jPanelDFA.setLayout( new BorderLayout() );
        jPanelDFA.add( jLabelDFA , BorderLayout.SOUTH );
        
        //Pageout
        imagePageout = BAAUtils.loadImageIcon( "Images/StatusPanel/Animation/pageout/page_out1.gif" );
        jPanelPageout.setOpaque( false );
        jPanelPageout.setPreferredSize( new Dimension( imagePageout.getIconWidth(), 48 ) );
        jPanelPageout.setLayout( new BorderLayout() );
        jPanelPageout.add( jLabelPageout , BorderLayout.SOUTH );

        //Display message label
        jLabel1.setPreferredSize( new Dimension( 200, 28 ) );
        jLabel1.setFont( new Font( "Dialog", Font.BOLD, 12 ) );
        jLabel1.setVerticalAlignment( SwingConstants.TOP );

        jPanel1.setOpaque( false );
        jPanel2.setOpaque( false );
        jPanel3.setOpaque( false );
        jPanel4.setOpaque( false );
        jPanel5.setOpaque( false );

        // The message is indented 40 pixels from the left.
        jPanel2.setLayout( new FlowLayout( FlowLayout.LEFT, 40, 0 ) );
        jPanel2.add( jLabel1, null );

        // Zero gaps mean hidden zero-width panels leave no space. The add order below is the
        // left-to-right order of the icons.
        jPanel5.setLayout( new FlowLayout( FlowLayout.LEFT, 0, 0 ) );
        jPanel5.add( paneInOut, null );
        jPanel5.add( paneDFE, null );
        jPanel5.add( jPanelCommunication, null );
        jPanel5.add( jPanelHCF, null );
        jPanel5.add( jPanelSFM, null );
        jPanel5.add( jPanelBasic, null );
        jPanel5.add( jPanelOCT, null );
        jPanel5.add( jPanelHCS, null );
        jPanel5.add( jPanelHCS2, null );
        jPanel5.add( jPanelHCSS, null );
        jPanel5.add( jPanelDFA, null );
        jPanel5.add( jPanelPageout, null );

        
        // Transparent so the container behind the bean shows through all the nested panels.
        setLayout( borderLayout1 );
        setOpaque( false );

        add( jPanel1, BorderLayout.NORTH );
        add( jPanel2, BorderLayout.SOUTH );
        add( jPanel3, BorderLayout.WEST );
        add( jPanel4, BorderLayout.EAST );
        add( jPanel5, BorderLayout.CENTER );

        // Each document gets a listener and then an immediate call to its handler, so the initial
        // state is drawn without waiting for the first event.
        if( printerStatusDoc != null ) {
            printerStatusDoc.addPrinterStateChangedListener( new PrinterStateChangedListener() {

                public void printerStateChanged(PrinterStateChangedEvent e) {
                    printerStatusDoc_stateChanged();
                }
            } );
            printerStatusDoc_stateChanged();
        }

        if( paperStockDoc != null ) {
            paperStockDoc.addPrinterStateChangedListener( new PrinterStateChangedListener() {

                public void printerStateChanged(PrinterStateChangedEvent e) {
                    paperStockDoc_stateChanged();
                }
            } );
            paperStockDoc_stateChanged();
        }

        if( finisherDoc != null ) {
            finisherDoc.addPrinterStateChangedListener( new PrinterStateChangedListener() {

                public void printerStateChanged(PrinterStateChangedEvent e) {
                    finisherDoc_stateChanged();
                }
            } );
            finisherDoc_stateChanged();
        }
    }

    /**
     * The communication icon is animated only while printing; StopPrint puts back the static icon.
     */
    void startCommunication() {
        jLabelCommunication.setIcon( imageCommunication );
    }

    void stopCommunication() {
        jLabelCommunication.setIcon( imageCommunicationNon );
    }

    /**
     * HCF and SFM exclude each other: showing one zeroes the other. revalidate is needed after
     * each size change so the row is laid out again.
     */
    void setHCF() {
        jPanelHCF.setPreferredSize( new Dimension( imageHCF.getIconWidth(), 48 ) );
        jPanelHCF.revalidate();
        jPanelSFM.setPreferredSize( new Dimension( 0, 48 ) );
        jPanelSFM.revalidate();
    }

    void removeHCF() {
        jPanelHCF.setPreferredSize( new Dimension( 0, 48 ) );
        jPanelHCF.revalidate();
    }

    void setSFM() {
        jPanelSFM.setPreferredSize( new Dimension( imageSFM.getIconWidth(), 48 ) );
        jPanelSFM.revalidate();
        jPanelHCF.setPreferredSize( new Dimension( 0, 48 ) );
        jPanelHCF.revalidate();
    }

    void removeSFM() {
        jPanelSFM.setPreferredSize( new Dimension( 0, 48 ) );
        jPanelSFM.revalidate();
    }

    /**
     * Showing the output tray means no finisher is shown, so HCS, HCS2, HCSS and DFA are hidden
     * and the pageout area is shown.
     */
    void setOCT() {
        jPanelOCT.setPreferredSize( new Dimension( imageOCT.getIconWidth(), 48 ) );
        jPanelOCT.revalidate();
        removeHCS2();
        jPanelHCS.setPreferredSize( new Dimension( 0, 48 ) );
        jPanelHCS.revalidate();
        jPanelHCSS.setPreferredSize( new Dimension( 0, 48 ) );
        jPanelHCSS.revalidate();
        jPanelDFA.setPreferredSize( new Dimension( 0, 48 ) );
        jPanelDFA.revalidate();
        setPageout();
    }

    void removeOCT() {
        jPanelOCT.setPreferredSize( new Dimension( 0, 48 ) );
        jPanelOCT.revalidate();
    }

    /**
     * HCS replaces the output tray and the pageout area.
     */
    void setHCS() {
        jPanelHCS.setPreferredSize( new Dimension( imageHCS.getIconWidth(), 48 ) );
        jPanelHCS.revalidate();
        removeOCT();
        removePageout();
    }

    /**
     * HCS2 is only shown alongside HCS, so it goes too. When neither DFA nor HCSS is showing, the
     * output tray comes back so the row never lacks an output device.
     */
    void removeHCS() {
        removeHCS2();
        jPanelHCS.setPreferredSize( new Dimension( 0, 48 ) );
        jPanelHCS.revalidate();
        if( jPanelDFA.getPreferredSize().getWidth() == 0 && jPanelHCSS.getPreferredSize().getWidth() == 0 ) {
            setOCT();
        }
    }

    void startHCS() {
        jLabelHCS.setIcon( imageHCS_animation );
    }

    void stopHCS() {
        jLabelHCS.setIcon( imageHCS );
    }

    /**
     * HCS2 is only shown when HCS already has width, so callers must call setHCS first;
     * finisherDoc_stateChanged does.
     */
    void setHCS2() {
        if( jPanelHCS.getPreferredSize().getWidth() > 0 ) {
            jPanelHCS2.setPreferredSize( new Dimension( imageHCS2.getIconWidth(), 48 ) );
            jPanelHCS2.revalidate();
        }
    }

    void removeHCS2() {
        jPanelHCS2.setPreferredSize( new Dimension( 0, 48 ) );
        jPanelHCS2.revalidate();
    }

    void startHCS2() {
        jLabelHCS2.setIcon( imageHCS2_animation );
    }

    void stopHCS2() {
        jLabelHCS2.setIcon( imageHCS );
    }

    /**
     * HCSS hides the output tray and DFA and shows the pageout area; any visible HCS is left as
     * is.
     */
    void setHCSS() {
        jPanelHCSS.setPreferredSize( new Dimension( imageHCSS.getIconWidth(), 48 ) );
        jPanelHCSS.revalidate();
        removeOCT();
        jPanelDFA.setPreferredSize( new Dimension( 0, 48 ) );
        jPanelDFA.revalidate();
        setPageout();
    }

    /**
     * Falls back to the output tray only when the output tray, HCS and DFA are all hidden.
     */
    void removeHCSS() {
        jPanelHCSS.setPreferredSize( new Dimension( 0, 48 ) );
        jPanelHCSS.revalidate();
        if( jPanelOCT.getPreferredSize().getWidth() == 0 && jPanelHCS.getPreferredSize().getWidth() == 0 && jPanelDFA.getPreferredSize().getWidth() == 0 ) {
            setOCT();
        }
    }

    /**
     * DFA hides the output tray, HCSS and the pageout area.
     */
    void setDFA() {
        jPanelDFA.setPreferredSize( new Dimension( imageDFA.getIconWidth(), 48 ) );
        jPanelDFA.revalidate();
        removeOCT();
        jPanelHCSS.setPreferredSize( new Dimension( 0, 48 ) );
        jPanelHCSS.revalidate();
        removePageout();
    }

    /**
     * Falls back to the output tray only when the output tray, HCS and HCSS are all hidden.
     */
    void removeDFA() {
        jPanelDFA.setPreferredSize( new Dimension( 0, 48 ) );
        jPanelDFA.revalidate();
        if( jPanelOCT.getPreferredSize().getWidth() == 0 && jPanelHCS.getPreferredSize().getWidth() == 0 && jPanelHCSS.getPreferredSize().getWidth() == 0 ) {
            setOCT();
        }
    }

    void startDFA() {
        jLabelDFA.setIcon( imageDFA_working );
    }

    void stopDFA() {
        jLabelDFA.setIcon( imageDFA );
    }
    
    void setPageout() {
        jPanelPageout.setPreferredSize( new Dimension( imagePageout.getIconWidth(), 48 ) );
        jPanelPageout.revalidate();       
    }
    
    void removePageout() {
        jPanelPageout.setPreferredSize( new Dimension( 0, 48 ) );
        jPanelPageout.revalidate();
    }
        
    void startPageout() {
        jLabelPageout.setIcon( imagePageout );
    }

    /**
     * Without an icon the pageout panel stays as blank space of its reserved width.
     */
    void stopPageout() {
        jLabelPageout.setIcon( null );
    }
        
    /**
     * Resets every animated label to its static icon, whether or not its panel is visible.
     */
    void StopPrint() {
        stopCommunication();
        stopHCS();
        stopHCS2();
        stopDFA();
        stopPageout();
    }

    /**
     * Starts every animation, hidden panels included, so a device shown later already shows the
     * right icon.
     */
    void StartPrint() {
        startCommunication();
        startHCS();
        startHCS2();
        startDFA();
        startPageout();
    }

    /**
     * The type sets the message color and decides whether the animations run. The state then picks
     * the attention icons. StopPrint/StartPrint reset the HCS labels first, so their attention
     * icons last only while the state names them; the HCSS icon is reset explicitly. Example: type
     * Attention_Error with HCS_Stack_Full_Both calls StopPrint, turns the text red, sets plain
     * HCSS, then puts both HCS labels on attention.
     */
    void setPrinterState(String type, String state, String message) {
        if( type.equals( TYPE_IDLE ) ) {
            StopPrint();
            jLabel1.setForeground( Color.black );
        } else if( type.equals( TYPE_WORKING ) ) {
            // Only Printing animates; a working state such as Image_Quality stops the animations
            // but still uses the working color.
            if( state.equals( PRINTER_STATE_PRINTING ) ) {
                StartPrint();
            } else {
                StopPrint();
            }
            jLabel1.setForeground( new Color( 51, 102, 255 ) );// light blue
        } else {
            StopPrint();
            jLabel1.setForeground( new Color( 255, 0, 0 ) );// red
        }
        
        // Any state other than these three puts back the plain HCSS icon.
        if( state.equals( PRINTER_STATE_HCSS_TOP_FULL ) ) {
            jLabelHCSS.setIcon( imageHCSS_upper_tray_attention );
        } else if( state.equals( PRINTER_STATE_HCSS_STACK_FULL ) ) {
            jLabelHCSS.setIcon( imageHCSS_lower_tray_attention );
        } else if( state.equals( PRINTER_STATE_OUT_OF_STAPLES ) ) {
            jLabelHCSS.setIcon( imageHCSS_staples_attention );
        } else {
            jLabelHCSS.setIcon( imageHCSS );
        }
        
        if( state.equals( PRINTER_STATE_HCS_TOP_FULL ) || state.equals( PRINTER_STATE_HCS_STACK_FULL ) ||
        state.equals( PRINTER_STATE_HCS_STACK_FULL_BOTH ) ) {
            jLabelHCS.setIcon( imageHCS_attention );
        }   
        
        if( state.equals( PRINTER_STATE_HCS2_TOP_FULL ) || state.equals( PRINTER_STATE_HCS2_STACK_FULL ) ||
        state.equals( PRINTER_STATE_HCS_STACK_FULL_BOTH ) ) {
            jLabelHCS2.setIcon( imageHCS2_attention );
        }   
        
        // The display text is set last, after the color, so it appears in the color of the new
        // type.
        jLabel1.setText( message );
    }

    /**
     * Reads the current status, maps its internal value to a type and applies it. Example:
     * Power_Saver_Mode maps to idle, so the animations stop and the text is black. Any exception
     * is caught and ignored, and the display keeps whatever had been applied before it.
     */
    public void printerStatusDoc_stateChanged() {
        try {
            PrinterStatusInfo info = printerStatusDoc.getCurrentInfo();
            if( info != null ) {
                String message = info.getDisplayStatus();
                String state = info.getInternalValueStatus();
                String type = null;
                if( state.equals( PRINTER_STATE_READY ) || state.equals( PRINTER_STATE_POWER_SAVER_MODE ) ) {
                    type = TYPE_IDLE;
                } else if( state.equals( PRINTER_STATE_PRINTING ) || state.equals( PRINTER_STATE_IMAGE_QUALITY ) ) {
                    type = TYPE_WORKING;
                } else {
                    type = TYPE_ATTENTION_ERROR;
                }
                
                setPrinterState( type, state, message );
                
                // The calibration overlay is shown only while the general status vector holds the
                // reminder value.
                Vector generalStatus = info.getInternalValueGeneralStatus();
                if( generalStatus.contains( GENERAL_STATUS_CALIBRATION_REMINDER ) ) {
                    jLabel_no_calib.setIcon( image_no_calib );
                } else {
                    jLabel_no_calib.setIcon( null );
                }
            }
        } catch( Exception e ) {
        }
    }

    /**
     * Shows SFM for a connected Tray4 and HCF for a connected HCF. If both are connected, setSFM
     * runs first and setHCF then zeroes SFM, so only HCF is shown.
     */
    public void paperStockDoc_stateChanged() {
        try {
            Vector trays = paperStockDoc.getConnectedTrays();
            if( trays.contains( "Tray4" ) ) {
                setSFM();
            } else {
                removeSFM();
            }

            if( trays.contains( "HCF" ) ) {
                setHCF();
            } else {
                removeHCF();
            }
        } catch( Exception e ) {
        }
    }

    /**
     * The order of the four checks matters: HCS comes before HCS2 because setHCS2 needs HCS
     * visible, and later calls override earlier ones. Example: with HCSS_Status and DFA_Status
     * both listed, setHCSS hides DFA, then setDFA hides HCSS, so DFA wins. With an empty list, the
     * last remove call whose fallback finds no device visible shows the output tray again.
     */
    public void finisherDoc_stateChanged() {
        try {
            Vector finishers = finisherDoc.getConnectedFinishers();
            if( finishers.contains( "HCS1_Status" ) ) {
                setHCS();
            } else {
                removeHCS();
            }

            if( finishers.contains( "HCS2_Status" ) ) {
                setHCS2();
            } else {
                removeHCS2();
            }

            if( finishers.contains( "HCSS_Status" ) ) {
                setHCSS();
            } else {
                removeHCSS();
            }

            if( finishers.contains( "DFA_Status" ) ) {
                setDFA();
            } else {
                removeDFA();
            }

        } catch( Exception e ) {
        }
    }
    
    /**
     * Null until init creates the pane.
     */
    public DexInOutPane getInOutPane() {
        return( paneInOut );
    }
}
