/*
 * Builds a status strip that draws the attached printer devices as icons, animates them while
 * printing and shows a colored status message. init loads the icons, lays out the panels and
 * registers listeners on three singleton docs: printer status, paper stock and finisher. Each
 * listener calls a stateChanged handler that reads the doc and calls the set/remove and start/stop
 * methods below. A device slot is shown or hidden only through its preferred width, the icon width
 * or 0, and the remove methods read those widths to fall back to the output tray when no finisher
 * is shown. init must run before any other method, since the docs, images and panes stay null
 * until then.
 */
package com.obnetia.spire.spireworkspace.workspace.sfida;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.printermonitor.PrinterMonitorCell;
import com.obnetia.spire.printermonitor.PrinterMonitorTableModel;
import com.obnetia.spire.printermonitor.PrinterMonitorView;
import com.obnetia.spire.printermonitor.PrinterStateChangedEvent;
import com.obnetia.spire.printermonitor.PrinterStateChangedListener;
import com.obnetia.spire.printermonitor.finisher.sfida.FinisherDoc;
import com.obnetia.spire.printermonitor.paperStock.sfida.PaperStockDoc;
import com.obnetia.spire.printermonitor.printerStatus.PrinterStatusDoc;
import com.obnetia.spire.printermonitor.printerStatus.PrinterStatusInfo;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;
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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Extends JPanel so the workspace can place it directly, and implements IStatusPanelBean so
 * callers can reach it through that interface.
 */
public class StatusPanelBean extends JPanel implements IStatusPanelBean, DocManagerDefs
{
    /**
     * Loaded once when the class is loaded; if the bundle is missing, ResourceBundle.getBundle
     * throws MissingResourceException and the class cannot be used.
     */
    static java.util.ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.spireworkspace.workspace.WorkspaceRes");
    //
    // printer status
    //
    public final static String TYPE_IDLE            = "Idle";
    /**
     * TYPE_IDLE, TYPE_WORKING and TYPE_ATTENTION_ERROR are the three categories that
     * printerStatusDoc_stateChanged maps each printer state into; setPrinterState picks the
     * animation and the message color from them.
     */
    public final static String TYPE_WORKING         = "Working";
    public final static String TYPE_ATTENTION_ERROR = "Attention_Error";

    /**
     * These are compared with the doc's internal status value, not with the display text, so they
     * must match the doc's values exactly, including case.
     */
    public final static String PRINTER_STATE_READY                 = "Ready";
    public final static String PRINTER_STATE_POWER_SAVER_MODE      = "Power_Saver_Mode";
    public final static String PRINTER_STATE_PRINTING              = "Printing";
    public final static String PRINTER_STATE_IMAGE_QUALITY         = "Image_Quality";
    public final static String PRINTER_STATE_ATTENTION_REQUIRED    = "Attention_Required";
    public final static String PRINTER_STATE_NO_COMMUNICATION      = "No_Communication";
    public final static String PRINTER_STATE_OUT_OF_PAPER          = "Out_Of_Paper";

    /**
     * The HCSS and staples states pick which HCSS attention icon setPrinterState shows.
     */
    public final static String PRINTER_STATE_HCSS_TOP_FULL         = "HCSS_Top_Full";
    public final static String PRINTER_STATE_HCSS_STACK_FULL       = "HCSS_Stack_Full";
    public final static String PRINTER_STATE_WARMING_UP            = "WarmingUp";
    public final static String PRINTER_STATE_PAPER_JAM             = "Paper_Jam";
    public final static String PRINTER_STATE_DOOR_OPEN             = "Door_Open";

    /**
     * HCS_Stack_Full_Both puts the attention icon on both stackers; the other HCS states affect
     * only one stacker.
     */
    public final static String PRINTER_STATE_HCS_STACK_FULL        = "HCS_Stack_Full";
    public final static String PRINTER_STATE_HCS2_STACK_FULL       = "HCS2_Stack_Full";
    public final static String PRINTER_STATE_HCS_STACK_FULL_BOTH   = "HCS_Stack_Full_Both";
    public final static String PRINTER_STATE_HCS_TOP_FULL          = "HCS_Top_Full";
    public final static String PRINTER_STATE_HCS2_TOP_FULL         = "HCS2_Top_Full";
    public final static String PRINTER_STATE_OUT_OF_STAPLES        = "Out_Of_Staples";

    /**
     * Looked up in the general status Vector to decide whether the calibration badge is shown.
     */
    public final static String GENERAL_STATUS_CALIBRATION_REMINDER = "CalibrationReminder";

    BorderLayout borderLayout1 = new BorderLayout();  

    /**
     * jPanel1, jPanel3 and jPanel4 stay empty and only fill the NORTH, WEST and EAST places of the
     * BorderLayout; jPanel2 holds the remote pane and message, and jPanel5 holds the device strip.
     */
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();


    //images

    //communication
    ImageIcon imageCommunication    = null;       
    /**
     * Communication has two icons: the animated one is set by startCommunication and the static
     * one by stopCommunication.
     */
    ImageIcon imageCommunicationNon = null;
    //HCF
    ImageIcon imageHCF            = null;  
    //SFM
    ImageIcon imageSFM            = null;  
    //basic
    ImageIcon imageBasic           = null;
    /**
     * The rollover icons are swapped in while the mouse is over the basic printer or its
     * calibration badge.
     */
    ImageIcon imageBasic_rollover  = null;
    ImageIcon image_no_calib         = null;
    ImageIcon image_no_calib_rollover   = null;
    //OCT
    ImageIcon imageOCT            = null;
    //HCS
    ImageIcon imageHCS             = null;
    ImageIcon imageHCS_animation   = null;
    ImageIcon imageHCS_attention   = null;
    //HCS #2
    ImageIcon imageHCS2             = null;
    ImageIcon imageHCS2_animation   = null;
    ImageIcon imageHCS2_attention   = null;
    //HCSS
    ImageIcon imageHCSS                     = null;
    ImageIcon imageHCSS_lower_tray_attention = null;
    ImageIcon imageHCSS_staples_attention   = null;
    ImageIcon imageHCSS_upper_tray_attention = null;
    //DFA
    ImageIcon imageDFA             = null;
    ImageIcon imageDFA_working     = null;
    //pageout
    ImageIcon imagePageout             = null;

    /**
     * Each device label sits inside its own slot panel below; the label carries the icon and the
     * panel's width decides whether the icon is seen.
     */
    JLabel jLabelCommunication = new JLabel();    
    JLabel jLabelHCF = new JLabel();  
    JLabel jLabelSFM = new JLabel();  
    JLabel jLabelBasic = new JLabel();  
    /**
     * Badge drawn on top of the basic printer label as its child; it has an icon only while a
     * calibration reminder is present.
     */
    JLabel jLabel_no_calib  = new JLabel();
    JLabel jLabelOCT = new JLabel();  
    JLabel jLabelHCS = new JLabel();
    JLabel jLabelHCS2 = new JLabel();
    JLabel jLabelHCSS = new JLabel();
    JLabel jLabelDFA = new JLabel();
    JLabel jLabelPageout = new JLabel();
    InOutPane paneInOut = null;
    DFEPane paneDFE = null;

    /**
     * Slot panels, each 48 pixels high with its label at SOUTH, so all icons share a bottom edge.
     * A preferred width of 0 hides a slot, and the fallback checks in the remove methods rely on
     * exactly 0 meaning hidden.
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

    RemotePane paneRemote = null;
    
    /**
     * Status message label; its text is the printer's display status and its color follows the
     * state category.
     */
    JLabel jLabel1 = new JLabel();
    SpireWorkSpace workSpace = null;
    PrinterStatusDoc printerStatusDoc = null;
    FinisherDoc finisherDoc = null;
    PaperStockDoc paperStockDoc = null;
    /**
     * Paper stock table read by the basic printer tooltip; it is taken once in init.
     */
    PrinterMonitorTableModel printerMonitorTableModel = null;
    PrinterMonitorView printerMonitorView = null;
    
    /**
     * Must run once before the panel is shown. The listeners it registers stay attached to the
     * singleton docs, so calling it again would add a second set of listeners.
     */
    public void init(SpireWorkSpace workSpace)
    {
        this.workSpace = workSpace;

        printerStatusDoc = PrinterStatusDoc.getInstance();
        paperStockDoc = PaperStockDoc.getInstance();
        finisherDoc = FinisherDoc.getInstance();
        // The table model comes from the paper stock doc, so this line needs paperStockDoc to be
        // non-null even though the listener setup below checks for null.
        printerMonitorTableModel = paperStockDoc.getCurrentInfo();
        paneInOut = new InOutPane(workSpace);
        paneDFE = new DFEPane(workSpace);

        //communication
        imageCommunication = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Communication/communication.gif");       
        imageCommunicationNon = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Communication/communication_non.gif");
        jLabelCommunication.setIcon(imageCommunicationNon);
        jPanelCommunication.setOpaque(false);
        // Communication is always visible, so its slot gets the icon width at once; only the icon
        // changes later.
        jPanelCommunication.setPreferredSize(new Dimension(imageCommunication.getIconWidth(), 48));
        jPanelCommunication.setLayout(new BorderLayout());
        jPanelCommunication.add(jLabelCommunication, BorderLayout.SOUTH);
        //HCF (hidden until connected)
        imageHCF = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/HCF/HCF.gif");
        jLabelHCF.setIcon(imageHCF);
        jPanelHCF.setOpaque(false);
        // Width 0 keeps HCF hidden until paperStockDoc_stateChanged finds it connected.
        jPanelHCF.setPreferredSize(new Dimension(0, 48));
        jPanelHCF.setLayout(new BorderLayout());
        jPanelHCF.add(jLabelHCF, BorderLayout.SOUTH);
        //SFM (hidden until connected)
        imageSFM = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/HCDT/HCDT.gif");
        jLabelSFM.setIcon(imageSFM);
        jPanelSFM.setOpaque(false);
        jPanelSFM.setPreferredSize(new Dimension(0, 48));
        jPanelSFM.setLayout(new BorderLayout());
        jPanelSFM.add(jLabelSFM, BorderLayout.SOUTH);
        //basic
        imageBasic = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/basic.gif");
        imageBasic_rollover = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/basic_rollover.gif");
        image_no_calib = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/no_calib.gif");
        image_no_calib_rollover = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/no_calib_rollover.gif");

        // The badge's tooltip is set once here and stays the same whether or not the badge has an
        // icon.
        jLabel_no_calib.setToolTipText(res.getString("needs_calibration"));
        jLabelBasic.setIcon(imageBasic);
        // A left FlowLayout with a 32 pixel gap across and a 20 pixel gap down places the badge
        // child at that offset on top of the basic printer image.
        jLabelBasic.setLayout(new FlowLayout(FlowLayout.LEFT,32, 20));
        jLabelBasic.add(jLabel_no_calib);
        jPanelBasic.setOpaque(false);
        // Like communication, the basic printer slot is always shown at its icon width.
        jPanelBasic.setPreferredSize(new Dimension(imageBasic.getIconWidth(), 48));
        jPanelBasic.setLayout(new BorderLayout());
        jPanelBasic.add(jLabelBasic, BorderLayout.SOUTH);
        //oct
        imageOCT = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/tray/output_tray.gif");

        jLabelOCT.setIcon(imageOCT);
        jPanelOCT.setOpaque(false);
        // Output tray starts shown; a finisher that is connected later hides it through removeOCT.
        jPanelOCT.setPreferredSize(new Dimension(imageOCT.getIconWidth(), 48));
        jPanelOCT.setLayout(new BorderLayout());
        jPanelOCT.add(jLabelOCT, BorderLayout.SOUTH);
        //HCS

        imageHCS = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/HCS/HCS.gif");
        // The HCS label switches between the plain, animated and attention icons through startHCS,
        // stopHCS and setPrinterState.
        imageHCS_animation = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/HCS/HCS_animation.gif");
        imageHCS_attention = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/HCS/HCS_attention.gif");

        jLabelHCS.setIcon(imageHCS);
        jPanelHCS.setOpaque(false);
        jPanelHCS.setPreferredSize(new Dimension(0, 48));
        jPanelHCS.setLayout(new BorderLayout());
        jPanelHCS.add(jLabelHCS, BorderLayout.SOUTH);

        //HCS #2

        imageHCS2 = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/HCS/HCS.gif");
        // The second stacker loads the same image files as the first, so both look alike.
        imageHCS2_animation = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/HCS/HCS_animation.gif");
        imageHCS2_attention = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/HCS/HCS_attention.gif");

        jLabelHCS2.setIcon(imageHCS2);
        jPanelHCS2.setOpaque(false);
        jPanelHCS2.setPreferredSize(new Dimension(0, 48));
        jPanelHCS2.setLayout(new BorderLayout());
        jPanelHCS2.add(jLabelHCS2, BorderLayout.SOUTH);

        //HCSS

        imageHCSS = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/HCSS/HCSS.gif");
        imageHCSS_lower_tray_attention = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/HCSS/HCSS_lower_tray_attention.gif");
        imageHCSS_staples_attention = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/HCSS/HCSS_staples_attention.gif");
        imageHCSS_upper_tray_attention = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/HCSS/HCSS_upper_tray_attention.gif");

        jLabelHCSS.setIcon(imageHCSS);
        jPanelHCSS.setOpaque(false);
        jPanelHCSS.setPreferredSize(new Dimension(0, 48));
        jPanelHCSS.setLayout(new BorderLayout());
        jPanelHCSS.add(jLabelHCSS, BorderLayout.SOUTH);

        //DFA

        imageDFA = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/DFA/DFA.gif");
        imageDFA_working = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/DFA/DFA_working.gif");

        jLabelDFA.setIcon(imageDFA);
        jPanelDFA.setOpaque(false);
        jPanelDFA.setPreferredSize(new Dimension(0, 48));
        jPanelDFA.setLayout(new BorderLayout());
        jPanelDFA.add(jLabelDFA, BorderLayout.SOUTH);

        //pageout (icon is only shown while printing)
        imagePageout = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/pageout/page_out1.gif");

        // The pageout slot is sized from page_out1.gif, but its label gets no icon until
        // startPageout, so the slot is empty space while idle.
        jPanelPageout.setOpaque(false);
        jPanelPageout.setPreferredSize(new Dimension(imagePageout.getIconWidth(), 48));
        jPanelPageout.setLayout(new BorderLayout());
        jPanelPageout.add(jLabelPageout, BorderLayout.SOUTH);

        paneRemote = new RemotePane(workSpace);
        
        //status messages
        jLabel1.setPreferredSize(new java.awt.Dimension(200, 28));
        // The label is fixed at 200 by 28 pixels with the text aligned to the top, so long
        // messages are cut off instead of resizing the strip.
        jLabel1.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
        jLabel1.setVerticalAlignment(SwingUtilities.TOP);
        

        jPanel1.setOpaque(false);
        jPanel2.setOpaque(false);
        jPanel3.setOpaque(false);
        jPanel4.setOpaque(false);
        jPanel5.setOpaque(false);

        // A 40 pixel gap across separates the remote pane from the message label.
        jPanel2.setLayout(new FlowLayout(FlowLayout.LEFT,40,0));
        jPanel2.add(paneRemote, null);
        jPanel2.add(jLabel1, null);

        jPanel5.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));

        // Add order fixes the icon order from left to right; hidden slots take no width, so the
        // shown icons close up with no gaps.
        jPanel5.add(paneInOut, null);
        jPanel5.add(paneDFE, null);
        jPanel5.add(jPanelCommunication, null);
        jPanel5.add(jPanelHCF, null);
        jPanel5.add(jPanelSFM, null);
        jPanel5.add(jPanelBasic, null);
        jPanel5.add(jPanelOCT, null);
        jPanel5.add(jPanelHCS, null);
        jPanel5.add(jPanelHCS2,null);
        jPanel5.add(jPanelHCSS, null);
        jPanel5.add(jPanelDFA, null);
        jPanel5.add(jPanelPageout, null);

        // Layout of the outer panel is set before the five regions are added, because add with a
        // BorderLayout constraint needs that layout.
        this.setLayout(borderLayout1);
        this.setOpaque(false);

        this.add(jPanel1, BorderLayout.NORTH);
        this.add(jPanel2, BorderLayout.SOUTH);
        this.add(jPanel3, BorderLayout.WEST);
        this.add(jPanel4, BorderLayout.EAST);
        this.add(jPanel5, BorderLayout.CENTER);

        // A click on the basic printer opens the printer monitor; entering and leaving swap the
        // rollover icon and rebuild the paper tooltip.
        jLabelBasic.addMouseListener(new java.awt.event.MouseAdapter()  {
                    public void mouseClicked(MouseEvent e) {
                        jLabelBasic_mouseClicked();
            }
            public void mouseEntered(MouseEvent e) {
               jLabelBasic_mouseEntered(e);
            }

            public void mouseExited(MouseEvent e) {
               jLabelBasic_mouseExited(e);
            }
        });

        // Listens separately on the badge: when the mouse moves onto this child, Swing sends
        // mouseExited to the parent label. The badge's own enter handler sets the parent's
        // rollover icon again, and a click on the badge also opens the monitor.
        jLabel_no_calib.addMouseListener(new java.awt.event.MouseAdapter()  {
            public void mouseClicked(MouseEvent e) {
                jLabelBasic_mouseClicked();
            }
            public void mouseEntered(MouseEvent e) {
                jLabel_no_calib_mouseEntered(e);
            }

            public void mouseExited(MouseEvent e) {
                jLabel_no_calib_mouseExited(e);
            }
        });

        // Each doc listener is added first and its handler is then called once, so the strip shows
        // the current state without waiting for the first change event.
        if(printerStatusDoc != null)
        {
            printerStatusDoc.addPrinterStateChangedListener(new PrinterStateChangedListener()
            {
                public void printerStateChanged(PrinterStateChangedEvent e)
                {
                    printerStatusDoc_stateChanged();
                }
            });
            printerStatusDoc_stateChanged();
        } 
        
        
        if(paperStockDoc != null)
        {
            // Paper stock changes only decide whether the SFM and HCF slots are shown.
            paperStockDoc.addPrinterStateChangedListener(new PrinterStateChangedListener()
            {
                public void printerStateChanged(PrinterStateChangedEvent e)
                {
                    paperStockDoc_stateChanged();
                }
            });
            paperStockDoc_stateChanged();
        }
        
        if(finisherDoc != null)
        {
            // Finisher changes drive the show, hide and fallback logic of the stacker, HCSS, DFA,
            // output tray and pageout slots.
            finisherDoc.addPrinterStateChangedListener(new PrinterStateChangedListener()
            {
                public void printerStateChanged(PrinterStateChangedEvent e)
                {
                    finisherDoc_stateChanged();
                }
            });
            finisherDoc_stateChanged();
        }


        // Names the basic label and badge so UI tests can find them.
        setTestabilityIDs();
    }
    
    /**
     * Builds the paper stock tooltip as an HTML table with one row per table row and the cells in
     * the order tray, size, weight and type, read from columns 0, 2, 4 and 3. It is rebuilt on
     * each hover, so it shows the paper stock at that moment.
     */
    public void jLabelBasic_mouseEntered(MouseEvent e)
    {
        jLabelBasic.setIcon(imageBasic_rollover);
        String toolTip = null;
        String tray = null;
        String size = null;
        String weight = null;
        String type = null;
        // With zero rows no tooltip is built, and the label keeps whatever tooltip it had before.
        int count = printerMonitorTableModel.getRowCount();
            if(count > 0)
            {
                toolTip = "<html><font size=2.5><TABLE CELLPADDING = 1><TR><TD><b>" + res.getString("Paper_Stock") + "</b></TD></TR></TABLE>" 
                + "<TABLE CELLPADDING = 1>";

                // Each cell is read on its own: a failed cast or a null cell gives an empty
                // string, so one bad cell does not drop the whole row.
                for(int i=0; i<count; i++)
                {
                    try
                    {
                    tray = ((PrinterMonitorCell)printerMonitorTableModel.getValueAt(i,0)).getDisplay();
                    }
                    catch (Exception ex)
                    {
                        tray = "";
                    }

                    try
                    {
                    size = ((PrinterMonitorCell)printerMonitorTableModel.getValueAt(i,2)).getDisplay();
                    }
                    catch (Exception ex)
                    {
                        size = "";
                    }

                    try
                    {
                    weight = ((PrinterMonitorCell)printerMonitorTableModel.getValueAt(i,4)).getDisplay();
                    }
                    catch (Exception ex)
                    {
                        weight = "";
                    }

                    try
                    {
                    type = ((PrinterMonitorCell)printerMonitorTableModel.getValueAt(i,3)).getDisplay();
                    }
                    catch (Exception ex)
                    {
                        type = "";
                    }
                    
                    // Example: with cells Tray1, A4, 80 and Plain the row is
                    // <TR><TD>Tray1</TD><TD>A4</TD><TD>80</TD><TD>Plain</TD></TR>.
                    toolTip = toolTip + "<TR><TD>" + tray + "</TD><TD>" + size + "</TD><TD>" + weight + "</TD>" + "<TD>" + type + "</TD></TR>";
                }

                toolTip = toolTip + "</TABLE></font></html>";

                jLabelBasic.setToolTipText(toolTip);

            }

            
    }

    /**
     * Puts back the plain basic icon. Leaving the basic label onto the badge also lands here, and
     * the badge's enter handler then sets the rollover icon again.
     */
    public void jLabelBasic_mouseExited(MouseEvent e)
    {
        jLabelBasic.setIcon(imageBasic);
    }

    public void jLabelBasic_mouseClicked()
    {
        try
        {   
            // Any exception, such as a null view, is caught and ignored, so the click then does
            // nothing.
            workSpace.getPrinterMonitorView().setVisible(true);
        }
        catch(java.lang.Exception e1)
        {}
    }

    /**
     * Sets both rollovers, because Swing reports leaving the parent label when the mouse enters
     * this child.
     */
    public void jLabel_no_calib_mouseEntered(MouseEvent e)
    {
        jLabelBasic.setIcon(imageBasic_rollover);
        jLabel_no_calib.setIcon(image_no_calib_rollover);
    }

    public void jLabel_no_calib_mouseExited(MouseEvent e)
    {
        // Shows the plain badge icon even if there is no calibration reminder; the next printer
        // status update clears it again.
        jLabel_no_calib.setIcon(image_no_calib);
    }


    /**
     * Starts the communication animation; StartPrint calls it while the printer is printing.
     */
    void startCommunication()
    {
        jLabelCommunication.setIcon(imageCommunication);

    }

    void stopCommunication()
    {
        jLabelCommunication.setIcon(imageCommunicationNon);

    }

    /**
     * HCF and SFM are never shown at the same time: showing HCF hides SFM, and setSFM does the
     * reverse.
     */
    void setHCF()
    {
        jPanelHCF.setPreferredSize(new Dimension(imageHCF.getIconWidth(), 48));
        jPanelHCF.revalidate();
        jPanelSFM.setPreferredSize(new Dimension(0, 48));
        jPanelSFM.revalidate();
    }

    void removeHCF()
    {
        jPanelHCF.setPreferredSize(new Dimension(0, 48));
        jPanelHCF.revalidate();
    }

    /**
     * Example: if both Tray4 and HCF are connected, paperStockDoc_stateChanged calls setSFM first
     * and setHCF last, so only HCF stays shown.
     */
    void setSFM()
    {
        jPanelSFM.setPreferredSize(new Dimension(imageSFM.getIconWidth(), 48));
        jPanelSFM.revalidate();
        jPanelHCF.setPreferredSize(new Dimension(0, 48));
        jPanelHCF.revalidate();
    }

    void removeSFM()
    {
        jPanelSFM.setPreferredSize(new Dimension(0, 48));
        jPanelSFM.revalidate();
    }

    /**
     * Output tray mode, used when no finisher is present: the tray and pageout are shown and every
     * finisher slot is hidden.
     */
    void setOCT()
    {
        jPanelOCT.setPreferredSize(new Dimension(imageOCT.getIconWidth(), 48));
        jPanelOCT.revalidate();
        // Stacker, HCSS and DFA are zeroed directly instead of through their remove methods. Those
        // methods call setOCT when nothing else is shown, so calling them from here would start a
        // loop of calls with no end.
        removeHCS2();
        jPanelHCS.setPreferredSize(new Dimension(0, 48));
        jPanelHCS.revalidate();
        jPanelHCSS.setPreferredSize(new Dimension(0, 48));
        jPanelHCSS.revalidate();
        jPanelDFA.setPreferredSize(new Dimension(0, 48));
        jPanelDFA.revalidate();
        setPageout();
    }

    void removeOCT()
    {
        jPanelOCT.setPreferredSize(new Dimension(0, 48));
        jPanelOCT.revalidate();
    }

    /**
     * Showing a stacker hides both the output tray and pageout.
     */
    void setHCS()
    {
        jPanelHCS.setPreferredSize(new Dimension(imageHCS.getIconWidth(), 48));
        jPanelHCS.revalidate();
        removeOCT();
        removePageout();
    }

    void removeHCS()
    {
        // The second stacker is hidden together with the first, since setHCS2 only shows it next
        // to a visible first stacker.
        removeHCS2();

        jPanelHCS.setPreferredSize(new Dimension(0, 48));
        jPanelHCS.revalidate();

        // fall back to the output tray when no other finisher is shown
        if((jPanelDFA.getPreferredSize().getWidth() == 0) && (jPanelHCSS.getPreferredSize().getWidth() == 0))
            setOCT();
    }

    /**
     * Starts the stacker animation; StartPrint calls it even when the slot is hidden, which has no
     * visible effect because the slot has 0 width.
     */
    void startHCS()
    {
        jLabelHCS.setIcon(imageHCS_animation);

    }

    void stopHCS()
    {
        jLabelHCS.setIcon(imageHCS);

    }

    //HCS #2
    void setHCS2()
    {
        // the second stacker is only shown next to a visible first one
        if(jPanelHCS.getPreferredSize().getWidth() > 0 )
        {
            // finisherDoc_stateChanged checks HCS1 before HCS2, so the first stacker's width is
            // already set by the time this check runs.
            jPanelHCS2.setPreferredSize(new Dimension(imageHCS2.getIconWidth(), 48));
            jPanelHCS2.revalidate();
        }
    }

    /**
     * Also called from setOCT and removeHCS, which hide the first stacker.
     */
    void removeHCS2()
    {
        jPanelHCS2.setPreferredSize(new Dimension(0, 48));
        jPanelHCS2.revalidate();
    }

    /**
     * Starts the second stacker's animation; StartPrint runs it whether or not the slot is shown.
     */
    void startHCS2()
    {
        jLabelHCS2.setIcon(imageHCS2_animation);

    }

    void stopHCS2()
    {
        jLabelHCS2.setIcon(imageHCS);

    }

    //HCSS
    void setHCSS()
    {
        // HCSS replaces the output tray and DFA but keeps pageout shown, unlike the stacker and
        // DFA.
        jPanelHCSS.setPreferredSize(new Dimension(imageHCSS.getIconWidth(), 48));
        jPanelHCSS.revalidate();
        removeOCT();
        jPanelDFA.setPreferredSize(new Dimension(0, 48));
        jPanelDFA.revalidate();
        setPageout();
    }

    void removeHCSS()
    {
        jPanelHCSS.setPreferredSize(new Dimension(0, 48));
        jPanelHCSS.revalidate();

        // Falls back to the output tray only when the tray, stacker and DFA slots all have width
        // 0.
        if((jPanelOCT.getPreferredSize().getWidth() == 0) && (jPanelHCS.getPreferredSize().getWidth() == 0) && (jPanelDFA.getPreferredSize().getWidth() == 0))
            setOCT();

    }

    //DFA
    void setDFA()
    {
        // DFA and HCSS are never shown together: each one's set method hides the other, and DFA
        // also hides pageout.
        jPanelDFA.setPreferredSize(new Dimension(imageDFA.getIconWidth(), 48));
        jPanelDFA.revalidate();
        removeOCT();
        jPanelHCSS.setPreferredSize(new Dimension(0, 48));
        jPanelHCSS.revalidate();
        removePageout();
    }

    void removeDFA()
    {
        jPanelDFA.setPreferredSize(new Dimension(0, 48));
        jPanelDFA.revalidate();

        // Example: if DFA was the only finisher shown and is now removed, the tray, stacker and
        // HCSS widths are 0, so setOCT brings back the output tray and pageout.
        if((jPanelOCT.getPreferredSize().getWidth() == 0) && (jPanelHCS.getPreferredSize().getWidth() == 0) && (jPanelHCSS.getPreferredSize().getWidth() == 0))
            setOCT();

    }

    void startDFA()
    {
        jLabelDFA.setIcon(imageDFA_working);

    }

    void stopDFA()
    {
        jLabelDFA.setIcon(imageDFA);

    }

    //pageout
    void setPageout()
    {
        // Pageout's slot width is set separately from its icon: this method reserves space, and
        // startPageout and stopPageout fill or empty it.
        jPanelPageout.setPreferredSize(new Dimension(imagePageout.getIconWidth(), 48));
        jPanelPageout.revalidate();
    }

    void removePageout()
    {
        jPanelPageout.setPreferredSize(new Dimension(0, 48));
        jPanelPageout.revalidate();
    }

    void startPageout()
    {
        // The pageout icon is drawn only while printing; stopPageout clears it.
        jLabelPageout.setIcon(imagePageout);

    }

    void stopPageout()
    {
        jLabelPageout.setIcon(null);
    }


    /**
     * Stops every animation and sets the static icons, including those of hidden slots.
     */
    void StopPrint()
    {
        stopCommunication();
        stopHCS();
        stopHCS2();
        stopDFA();
        stopPageout();
    }

    /**
     * Starts every animation at once, whether or not its slot is shown.
     */
    void StartPrint()
    {
        startCommunication();
        startHCS();
        startHCS2();
        startDFA();
        startPageout();
    }


    /**
     * Applies one printer status update. The start or stop of the animations comes first, so the
     * attention icons set below replace the plain or animated stacker icons that StartPrint or
     * StopPrint just set.
     */
    void setPrinterState(String type , String state, String message)
    {
        // Any type other than Idle or Working is handled as attention or error.
        if(type.equals(StatusPanelBean.TYPE_IDLE))
        {
            this.StopPrint();
            jLabel1.setForeground(Color.black);
        }
        else
            if(type.equals(StatusPanelBean.TYPE_WORKING))
            {
                // Example: for Image_Quality the type is Working but the state is not Printing, so
                // the animations stop while the message turns blue.
                if(state.equals(PRINTER_STATE_PRINTING))
                    this.StartPrint();
                else
                    this.StopPrint();
                jLabel1.setForeground(new Color(51, 102, 255));
            }
            else//TYPE_ATTENTION_ERROR
            {
                this.StopPrint();
                // Attention and error states show the message in pure red, RGB 255, 0, 0.
                jLabel1.setForeground(new Color(255, 0, 0));
            }

        // The HCSS icon is set on every update: one of the three attention icons for its matching
        // state, otherwise the plain icon.
        if(state.equals(PRINTER_STATE_HCSS_TOP_FULL))
            jLabelHCSS.setIcon(imageHCSS_upper_tray_attention);
        else
            if(state.equals(PRINTER_STATE_HCSS_STACK_FULL))
                jLabelHCSS.setIcon(imageHCSS_lower_tray_attention);
            else
                if(state.equals(PRINTER_STATE_OUT_OF_STAPLES))
                    jLabelHCSS.setIcon(imageHCSS_staples_attention);
                else
                    jLabelHCSS.setIcon(imageHCSS);


        // Stacker attention icons are only set here, never cleared; the StartPrint or StopPrint
        // call above is what puts the plain or animated icon back on the next update.
        if(state.equals(PRINTER_STATE_HCS_TOP_FULL) || state.equals(PRINTER_STATE_HCS_STACK_FULL) || state.equals(PRINTER_STATE_HCS_STACK_FULL_BOTH))
            jLabelHCS.setIcon(imageHCS_attention);


        // HCS_Stack_Full_Both matches both this check and the one above, so both stackers show
        // attention.
        if(state.equals(PRINTER_STATE_HCS2_TOP_FULL) || state.equals(PRINTER_STATE_HCS2_STACK_FULL) || state.equals(PRINTER_STATE_HCS_STACK_FULL_BOTH))
            jLabelHCS2.setIcon(imageHCS2_attention);

        // The message is the doc's display text, so it can differ from the internal value used for
        // the decisions above.
        jLabel1.setText(message);

    }

    /**
     * Reads the current printer status, sorts its internal value into a category and passes it on
     * to setPrinterState. It then shows or clears the calibration badge. Any exception, such as a
     * null internal value or a null general status Vector, is caught and the panel keeps its last
     * state.
     */
    public void printerStatusDoc_stateChanged()
    {
        try
        {
            PrinterStatusInfo printerStatus = printerStatusDoc.getCurrentInfo();
            
            if(printerStatus != null)
            {
                String state = printerStatus.getDisplayStatus();
                String printer_state = printerStatus.getInternalValueStatus();
                String type = null;

                    // Example: Ready and Power_Saver_Mode are Idle, Printing and Image_Quality are
                    // Working, and anything else, such as Paper_Jam, is Attention_Error.
                    if(printer_state.equals(PRINTER_STATE_READY) || printer_state.equals(PRINTER_STATE_POWER_SAVER_MODE))
                       type = TYPE_IDLE;
                    else
                        if(printer_state.equals(PRINTER_STATE_PRINTING) || printer_state.equals(PRINTER_STATE_IMAGE_QUALITY))
                         type = TYPE_WORKING;
                        else
                            type = TYPE_ATTENTION_ERROR;
                setPrinterState(type, printer_state, state);

                //general status
                Vector statusGeneral = printerStatus.getInternalValueGeneralStatus();

                // Without the reminder the badge gets a null icon, so it draws nothing; the label
                // stays in place and keeps its tooltip.
                if(statusGeneral.contains(GENERAL_STATUS_CALIBRATION_REMINDER))
                    jLabel_no_calib.setIcon(image_no_calib);
                else
                    jLabel_no_calib.setIcon(null);

            }

        }
        catch(Exception ex)
        {
        }
    }

    /**
     * Maps the paper stock doc's connected tray names to the SFM and HCF slots. An exception
     * leaves both slots as they were.
     */
    public void paperStockDoc_stateChanged()
    {
        try
        {
            
            Vector connected = paperStockDoc.getConnectedTrays();

            // The Tray4 name shows the SFM slot, whose image is HCDT.gif.
            if(connected.contains("Tray4"))
                setSFM();
            else 
                removeSFM();

            if(connected.contains("HCF"))
                setHCF();
            else 
                removeHCF();
            
        }
        catch(Exception ex)
        {
        }

    }

    /**
     * Checks the four finishers in a fixed order, and the later set methods can hide slots that
     * the earlier ones showed. Example: with HCS1 and HCSS connected, HCS shows and hides the tray
     * and pageout, HCS2 is removed, and HCSS shows and puts pageout back. DFA is then removed
     * without a fallback because HCS is shown.
     */
    public void finisherDoc_stateChanged()
    {
        try
        {
            Vector connected;
            connected = finisherDoc.getConnectedFinishers();

            // The first stacker must be handled first, because setHCS2 below depends on its width.
            if(connected.contains("HCS1_Status"))
                setHCS();
            else 
                removeHCS();
            
            if(connected.contains("HCS2_Status"))
                setHCS2();
            else
                removeHCS2();

            // With nothing connected, the last remove call in this chain brings back the output
            // tray, because by then every other finisher slot has width 0.
            if(connected.contains("HCSS_Status"))
                setHCSS();
            else 
                removeHCSS();
            
            // Checked last, so if both HCSS and DFA are connected, setDFA hides HCSS and DFA is
            // the one shown.
            if(connected.contains("DFA_Status"))
                setDFA();
            else 
                removeDFA();
            

        }
        catch(Exception ex)
        {
        }

    }

    /**
     * Gives callers the in/out pane created in init; returns null before init.
     */
    public InOutPane getInOutPane()
    {
        return paneInOut;
    }
    
    // BEGIN: Testability Code
    private void setTestabilityIDs()
    {
        // The IDs come from SpireWorkspaceIDsDefs, so tests and this code share the same names.
        jLabelBasic.setName(SpireWorkspaceIDsDefs.statusPanelLabelBasic.getID());
        jLabel_no_calib.setName(SpireWorkspaceIDsDefs.statusPanelLabelNoCalib.getID());
    }
    // END: Testability Code

}
