/*
 * Builds a Swing status strip for the workspace. It holds the in-out, DFE and remote panes, a
 * communication icon, a printer "basic" icon, a page-out icon and a coloured status message. init
 * must run before anything else: it fetches the shared status, finisher and paper-stock docs,
 * loads the icons, lays out the nested panels and wires the mouse listeners. It then registers
 * listeners on the status and finisher docs and calls each handler once, so the strip starts in
 * the current state. Three flags (isMouseEntered, isFinisher, isCopy) decide which of the six
 * basic icons is shown.
 */
package com.obnetia.spire.spireworkspace.workspace.allagash;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.printermonitor.PrinterMonitorCell;
import com.obnetia.spire.printermonitor.PrinterMonitorTableModel;
import com.obnetia.spire.printermonitor.PrinterMonitorView;
import com.obnetia.spire.printermonitor.PrinterStateChangedEvent;
import com.obnetia.spire.printermonitor.PrinterStateChangedListener;
import com.obnetia.spire.printermonitor.finisher.allagash.FinisherDoc;
import com.obnetia.spire.printermonitor.paperStock.allagash.PaperStockDoc;
import com.obnetia.spire.printermonitor.printerStatus.PrinterStatusDoc;
import com.obnetia.spire.printermonitor.printerStatus.PrinterStatusInfo;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;
import com.obnetia.spire.spireworkspace.workspace.DFEPane;
import com.obnetia.spire.spireworkspace.workspace.IStatusPanelBean;
import com.obnetia.spire.spireworkspace.workspace.InOutPane;
import com.obnetia.spire.spireworkspace.workspace.RemotePane;
import com.obnetia.spire.spireworkspace.workspace.SpireWorkSpace;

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

/**
 * This bean implements the status panel, consisting of the DFE pane and the printer status.
 */
public class StatusPanelBean extends JPanel implements IStatusPanelBean, DocManagerDefs
{
    /**
     * Shared by all instances; supplies the tooltip texts "Click_for_more", "needs_calibration"
     * and "Paper_Stock", and getBundle throws MissingResourceException when the class loads if the
     * bundle is absent.
     */
    static ResourceBundle res = java.util.ResourceBundle.getBundle("com.obnetia.spire.spireworkspace.workspace.WorkspaceRes");
    /**
     * Does nothing; all components and fields are set up in init, so the panel is empty and the
     * handlers would hit null fields until init has run.
     */
    public StatusPanelBean()
    {
    }

    //------------
    // Constants
    //------------
    public static final String TYPE_IDLE              = "Idle";
    /**
     * These types are worked out in printerStatusDoc_stateChanged and passed to setPrinterState,
     * where they pick the text colour and whether the print animation may run.
     */
    public static final String TYPE_WORKING           = "Working";
    public static final String TYPE_ATTENTION_ERROR  = "Attention_Error";

    /**
     * Compared with PrinterStatusInfo.getInternalValueStatus(). Only Ready, Low_Power and
     * Sleep_mode count as idle and only Printing as working; every other state, including
     * Scan_Copy_mode, gets the attention/error type.
     */
    public static final String PRINTER_STATE_READY                = "Ready";
    public static final String PRINTER_STATE_LOW_POWER_MODE       = "Low_Power";
    public static final String PRINTER_STATE_SLEEP_MODE           = "Sleep_mode";
    public static final String PRINTER_STATE_PRINTING             = "Printing";
    public static final String PRINTER_STATE_PRINTER_NEEDS_ATTENTION         = "Attention_Required";
    public static final String PRINTER_STATE_PRINTER_STARTUP      = "Startup";
    public static final String PRINTER_STATE_CONNECTING           = "Connecting";
    public static final String PRINTER_STATE_POWER_CABLES_PROBLEM = "Power_Cables";
    public static final String PRINTER_STATE_TURN_OFF_ON          = "Turn_Off_On";
    public static final String PRINTER_STATE_WARMING_UP           = "WarmingUp";
    public static final String PRINTER_STATE_OUT_OF_PAPER         = "Out_Of_Paper";
    public static final String PRINTER_STATE_PAPER_JAM            = "Paper_Jam";
    public static final String PRINTER_STATE_CENTER_TRAY_FULL     = "Center_Full";
    public static final String PRINTER_STATE_FINISHER_TRAY_FULL   = "Finisher_Full";
    public static final String PRINTER_STATE_OUT_OF_STAPLES       = "Out_Of_Staples";
    public static final String PRINTER_STATE_DOOR_OPEN            = "Door_Open";
    public static final String PRINTER_STATE_COPIER_MODE          = "Scan_Copy_mode";

    /**
     * Looked up in the general status vector: the calibration reminder shows the no-calib badge,
     * and the IOT_UI entry shows the alert badge.
     */
    public static final String GENERAL_STATUS_CALIBRATION_REMINDER = "CalibrationReminder";
    public static final String GENERAL_STATUS_IOT_UI               = "NetworkSettingsViaIOT_UI";

    //------------
    // Members
    //------------
    // common & temp
    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * Panels 1, 3 and 4 are empty transparent fillers at north, west and east; panel 2 (south)
     * holds the remote pane and the status text; panel 5 (centre) holds the row of panes and
     * icons.
     */
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();

    // communication
    ImageIcon imageCommunication = null;
    /**
     * The communication pair is swapped by startCommunication and stopCommunication; image_alert
     * is the badge shown over the communication icon.
     */
    ImageIcon imageCommunicationNon = null;
    ImageIcon image_alert = null;

    // basic & no-calib alert
    ImageIcon imageBasic = null;
    /**
     * Six basic variants cover the plain, finisher and copy states, with rollovers for plain and
     * finisher; copy has no rollover variant, so hovering during copy leaves the copy icon in
     * place.
     */
    ImageIcon imageBasic_rollover = null;
    ImageIcon imageBasic_Finisher = null;
    ImageIcon imageBasic_Finisher_rollover = null;
    ImageIcon imageBasic_copy = null;
    ImageIcon imageBasic_Finisher_copy = null;
    ImageIcon image_no_calib = null;
    ImageIcon image_no_calib_rollover = null;

    ImageIcon imagePageout = null;
    /**
     * jLabel_alert and jLabel_no_calib are added as children of jLabelCommunication and
     * jLabelBasic in init, so the badges are drawn on top of those icons.
     */
    JLabel jLabelCommunication = new JLabel();
    JLabel jLabel_alert = new JLabel();
    JLabel jLabelBasic = new JLabel();
    JLabel jLabel_no_calib = new JLabel();
    JLabel jLabelPageout = new JLabel();
    InOutPane paneInOut = null;
    DFEPane paneDFE = null;
    JPanel jPanelCommunication = new JPanel();
    JPanel jPanelBasic = new JPanel();
    JPanel jPanelPageout = new JPanel();
    RemotePane paneRemote = null;
    /**
     * Shows the backend's display message; setPrinterState sets its text and colour.
     */
    JLabel jLabel1 = new JLabel();

    /**
     * Tracks whether the pointer is over the basic icon, so stopCopy, setFinisher and
     * removeFinisher can restore the rollover image rather than the plain one.
     */
    boolean isMouseEntered = false;
    boolean isFinisher = false;
    boolean isCopy = false;
    SpireWorkSpace workSpace = null;
    PrinterStatusDoc printerStatusDoc = null;
    FinisherDoc finisherDoc = null;
    PaperStockDoc paperStockDoc = null;
    /**
     * Read from the paper-stock doc once in init; the hover tooltip reads its rows each time the
     * pointer enters.
     */
    PrinterMonitorTableModel printerMonitorTableModel = null;

    PrinterMonitorView printerMonitorView = null;
    /**
     * Initializes the status panel bean. Once the init method is
     * called, the other methods can be called.
     *
     * @param workSpace parent workspace.
     */
    public void init(SpireWorkSpace workSpace)
    {
        this.workSpace = workSpace;
        // The three docs come from getInstance, so the listeners added below attach to the shared
        // instances.
        printerStatusDoc = PrinterStatusDoc.getInstance();
        paperStockDoc = PaperStockDoc.getInstance();
        finisherDoc = FinisherDoc.getInstance();
        printerMonitorTableModel = paperStockDoc.getCurrentInfo();
        paneInOut = new InOutPane(workSpace);
        paneDFE  = new DFEPane(workSpace);

        //Load images
        imageCommunication = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Communication/communication.gif");
        imageCommunicationNon = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Communication/communication_non.gif");
        image_alert = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/alert.gif");
        jLabel_alert.setToolTipText(res.getString("Click_for_more"));

        jLabelCommunication.setIcon(imageCommunicationNon);
        // The left-aligned FlowLayout puts hgap before the first component, so a gap of half the
        // width difference centres the badge; for example, a 40-px icon and a 16-px badge give a
        // gap of 12.
        jLabelCommunication.setLayout(new FlowLayout (FlowLayout.LEFT, ((imageCommunication.getIconWidth()-image_alert.getIconWidth())/2), 0));
        jLabelCommunication.add(jLabel_alert);
        jPanelCommunication.setOpaque(false);
        // The width follows the communication image and the height is fixed at 48; the SOUTH
        // placement keeps the label on the bottom edge of that area.
        jPanelCommunication.setPreferredSize(new Dimension (imageCommunication.getIconWidth(), 48));
        jPanelCommunication.setLayout(new BorderLayout());
        jPanelCommunication.add(jLabelCommunication, BorderLayout.SOUTH);

        //Load images
        imageBasic = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/basic.gif");
        imageBasic_rollover = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/basic_rollover.gif");
        imageBasic_Finisher = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/basic_Finisher.gif");
        imageBasic_Finisher_rollover = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/basic_Finisher_rollover.gif");
        imageBasic_copy = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/basic_copy.gif");
        imageBasic_Finisher_copy = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/basic_Finisher_copy.gif");
        image_no_calib = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/no_calib_small.gif");
        image_no_calib_rollover = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/no_calib_small.gif");
        jLabel_no_calib.setToolTipText(res.getString("needs_calibration"));

        jLabelBasic.setIcon(imageBasic);
        // Same centring as the alert badge, and the vertical gap of 23 pushes the calibration
        // badge 23 px down inside the basic icon.
        jLabelBasic.setLayout(new FlowLayout (FlowLayout.LEFT, ((imageBasic.getIconWidth()-image_no_calib.getIconWidth())/2), 23));
        jLabelBasic.add(jLabel_no_calib);
        jPanelBasic.setOpaque(false);
        // The width starts from the plain basic image; setFinisher and removeFinisher reset it to
        // the width of the image variant they show.
        jPanelBasic.setPreferredSize(new Dimension (imageBasic.getIconWidth(), 48));
        jPanelBasic.setLayout(new BorderLayout());
        jPanelBasic.add(jLabelBasic, BorderLayout.SOUTH);

        //Load images
        imagePageout = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/pageout/page_out1.gif");
        jPanelPageout.setOpaque(false);
        jPanelPageout.setPreferredSize(new Dimension (imagePageout.getIconWidth(), 48));
        jPanelPageout.setLayout(new BorderLayout());
        jPanelPageout.add(jLabelPageout, BorderLayout.SOUTH);
        paneRemote = new RemotePane(workSpace);
        // The fixed 265x28 size with top alignment leaves room for one bold line of status text.
        jLabel1.setPreferredSize(new Dimension(265, 28));
        jLabel1.setFont(new Font("Dialog", Font.BOLD, 12));
        jLabel1.setVerticalAlignment(SwingConstants.TOP);

        jPanel1.setOpaque(false);
        jPanel2.setOpaque(false);
        jPanel3.setOpaque(false);
        jPanel4.setOpaque(false);
        jPanel5.setOpaque(false);

        // A 40-px gap sits before the remote pane and between it and the status text.
        jPanel2.setLayout(new FlowLayout (FlowLayout.LEFT, 40, 0));
        jPanel2.add(paneRemote, null);
        jPanel2.add(jLabel1, null);
        // Zero gaps, so the five parts sit edge to edge in one row.
        jPanel5.setLayout(new FlowLayout (FlowLayout.LEFT, 0, 0));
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
        //Add action listeners
        jLabel_alert.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(MouseEvent e)
            {
                jLabelBasic_mouseClicked();
            }
        });
        jLabelBasic.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(MouseEvent e) {
                jLabelBasic_mouseEntered(e);
            }

            public void mouseExited(MouseEvent e) {
                jLabelBasic_mouseExited(e);
            }

            public void mouseClicked(MouseEvent e)
            {
                jLabelBasic_mouseClicked();
            }
        });
        // In Swing, moving onto a child that has its own mouse listener fires mouseExited on the
        // parent, so this handler puts the basic rollover back while the pointer is over the
        // badge.
        jLabel_no_calib.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(MouseEvent e) {
                jLabel_no_calib_mouseEntered(e);
            }

            public void mouseExited(MouseEvent e) {
                jLabel_no_calib_mouseExited(e);
            }

            public void mouseClicked(MouseEvent e)
            {
                jLabelBasic_mouseClicked();
            }
        });
        // A listener is registered and the handler is then called once, so the display reflects
        // the current status without waiting for the first event.
        if(printerStatusDoc != null)
        {
            printerStatusDoc.addPrinterStateChangedListener(new PrinterStateChangedListener() {
                public void printerStateChanged(PrinterStateChangedEvent e)
                {
                    printerStatusDoc_stateChanged();
                }
            });
            printerStatusDoc_stateChanged();   // Call it to get the proper initial status.
        }
        if(finisherDoc != null)
        {
            finisherDoc.addPrinterStateChangedListener(new PrinterStateChangedListener() {
                public void printerStateChanged(PrinterStateChangedEvent e)
                {
                    finisherDoc_stateChanged();
                }
            });
            finisherDoc_stateChanged();   // Call it to get the proper initial status.
        }
    }

    /**
     * Rollover is applied only when not copying. The tooltip is rebuilt on every entry from the
     * table model's current rows. When the model has no rows, the previous tooltip stays.
     */
    public void jLabelBasic_mouseEntered(MouseEvent e) {
        isMouseEntered = true;
        if (isFinisher && !isCopy)
            jLabelBasic.setIcon(imageBasic_Finisher_rollover);
        else if (!isFinisher && !isCopy)
            jLabelBasic.setIcon(imageBasic_rollover);

        int count = printerMonitorTableModel.getRowCount();
        if(count > 0)
        {
            // The HTML tooltip is a bold "Paper_Stock" header table followed by a second table
            // with one row per tray.
            String toolTip = "<html><font size=2.5><TABLE CELLPADDING = 1><TR><TD><b>"+res.getString("Paper_Stock")+"</b></TD></TR></TABLE>"+"<TABLE CELLPADDING = 1>"; 
            String tray = null;
            String size = null;
            String type = null;
            for(int i=0; i<count; i++)
            {
                try
                {
                    // Columns 0, 2 and 3 give tray, size and type. A cell that is null, out of
                    // range or not a PrinterMonitorCell throws, and the catch turns it into an
                    // empty cell so the row is still added.
                    tray = ((PrinterMonitorCell) printerMonitorTableModel.getValueAt(i, 0)).getDisplay();
                }
                catch (Exception ex)
                {
                    tray = "";
                }
                try
                {
                    size = ((PrinterMonitorCell) printerMonitorTableModel.getValueAt(i, 2)).getDisplay();
                }
                catch (Exception ex)
                {
                    size = "";
                }
                try
                {
                    type = ((PrinterMonitorCell) printerMonitorTableModel.getValueAt(i, 3)).getDisplay();
                }
                catch (Exception ex)
                {
                    type = "";
                }
                // A row whose cells read "Tray 1", "A4" and "Plain" adds <TR><TD>Tray
                // 1</TD><TD>A4</TD><TD>Plain</TD></TR>.
                toolTip += "<TR><TD>"+tray+"</TD><TD>"+size+"</TD><TD>"+type+"</TD></TR>";
            }
            toolTip += "</TABLE></font></html>";
            jLabelBasic.setToolTipText(toolTip);
        }
    }
    /**
     * Restores the non-rollover image for the current finisher state; during copy the copy icon is
     * left alone.
     */
    public void jLabelBasic_mouseExited(MouseEvent e) {
        isMouseEntered = false;
        if (isFinisher && !isCopy)
            jLabelBasic.setIcon(imageBasic_Finisher);
        else if (!isFinisher && !isCopy)
            jLabelBasic.setIcon(imageBasic);
    }
    /**
     * Shared by clicks on the basic icon and both badges; any exception, such as a missing monitor
     * view, is swallowed and nothing opens.
     */
    public void jLabelBasic_mouseClicked()
    {
        try
        {
            workSpace.getPrinterMonitorView().setVisible(true);
        }
        catch (Exception e) {}
    }
    /**
     * Does not set isMouseEntered, so stopCopy and the finisher methods do not treat the pointer
     * as over the basic icon while it is on the badge.
     */
    public void jLabel_no_calib_mouseEntered(MouseEvent e) {
        if (isFinisher && !isCopy)
            jLabelBasic.setIcon(imageBasic_Finisher_rollover);
        else if (!isFinisher && !isCopy)
            jLabelBasic.setIcon(imageBasic_rollover);
        jLabel_no_calib.setIcon(image_no_calib_rollover);
    }
    public void jLabel_no_calib_mouseExited(MouseEvent e) {
        jLabel_no_calib.setIcon(image_no_calib);
    }

    void startCommunication()
    {
        jLabelCommunication.setIcon(imageCommunication);
    }

    void stopCommunication()
    {
        jLabelCommunication.setIcon(imageCommunicationNon);
    }

    /**
     * The copy image takes priority over rollover and is chosen only by whether a finisher is
     * attached.
     */
    void startCopy()
    {
        isCopy = true;
        if (isFinisher)
            jLabelBasic.setIcon(imageBasic_Finisher_copy);
        else
            jLabelBasic.setIcon(imageBasic_copy);
    }

    /**
     * Restores one of four images from the finisher and hover flags; called on every status update
     * that is not copy mode, so the basic icon is refreshed often.
     */
    void stopCopy()
    {
        isCopy = false;
        if (isFinisher && isMouseEntered)
            jLabelBasic.setIcon(imageBasic_Finisher_rollover);
        else if (isFinisher && !isMouseEntered)
            jLabelBasic.setIcon(imageBasic_Finisher);
        else if (!isFinisher && isMouseEntered)
            jLabelBasic.setIcon(imageBasic_rollover);
        else
            jLabelBasic.setIcon(imageBasic);
    }

    /**
     * Priority order is copy, then hover, then plain. The panel width then follows the finisher
     * image, whose width can differ from the plain one.
     */
    void setFinisher()
    {
        isFinisher = true;
        if (isCopy)
            jLabelBasic.setIcon(imageBasic_Finisher_copy);
        else if (isMouseEntered &&!isCopy)
            jLabelBasic.setIcon(imageBasic_Finisher_rollover);
        else
            jLabelBasic.setIcon(imageBasic_Finisher);

        jPanelBasic.setPreferredSize(new Dimension(imageBasic_Finisher.getIconWidth(), 48));
    }

    void removeFinisher()
    {
        isFinisher = false;
        if (isCopy)
            jLabelBasic.setIcon(imageBasic_copy);
        else if (isMouseEntered &&!isCopy)
            jLabelBasic.setIcon(imageBasic_rollover);
        else
            jLabelBasic.setIcon(imageBasic);

        jPanelBasic.setPreferredSize(new Dimension(imageBasic.getIconWidth(), 48));
    }

    /**
     * The page-out animation runs only while StartPrint is in effect.
     */
    void startPageout()
    {
        jLabelPageout.setIcon(imagePageout);
    }

    void stopPageout()
    {
        jLabelPageout.setIcon(null);
    }

    /**
     * StopPrint and StartPrint switch the communication and page-out animations together.
     */
    void StopPrint()
    {
        stopCommunication();
        stopPageout();
    }
    void StartPrint()
    {
        startCommunication();
        startPageout();
    }

    /**
     * Idle gives black text; working gives blue (51,102,255) text, with the animation only for
     * state "Printing"; any other type gives red text. Copy mode is checked separately. For
     * example, Scan_Copy_mode gets the attention type: red text, animation stopped and the copy
     * icon.
     */
    void setPrinterState(String type, String state, String message)
    {
        if (type.equals(TYPE_IDLE))
        {
            StopPrint();
            jLabel1.setForeground(Color.black);
        }
        else if (type.equals(TYPE_WORKING))
        {
            // The literal equals PRINTER_STATE_PRINTING, so working with any other state stops the
            // animation.
            if(state.equals("Printing"))
                StartPrint();
            else
                StopPrint();
            jLabel1.setForeground(new Color(51, 102, 255));
        }
        else
        {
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
     * Listen to the PrinterStatusDoc's notification.
     */
    public void printerStatusDoc_stateChanged()
    {
        try
        {
            // A null info leaves the whole display unchanged until the next notification.
            PrinterStatusInfo info = printerStatusDoc.getCurrentInfo();
            if(info != null)            // Received new information from the backend.
            {
                //------------------
                // 1. Set the printer status pane
                //------------------
                String message = info.getDisplayStatus();
                String state = info.getInternalValueStatus();
                String type = null;

                // Example: "Sleep_mode" maps to idle and "Paper_Jam" to attention/error.
                if(state.equals(PRINTER_STATE_READY) || state.equals(PRINTER_STATE_LOW_POWER_MODE) || state.equals(PRINTER_STATE_SLEEP_MODE) )
                    type = TYPE_IDLE;
                else if(state.equals(PRINTER_STATE_PRINTING))
                    type = TYPE_WORKING;
                else
                    type = TYPE_ATTENTION_ERROR;
                // The printer state is applied before the general status is read, so if
                // generalStatus is null the state update still takes effect and only the badge
                // update is lost in the silent catch.
                setPrinterState(type, state, message);

                //-------------------------------------------------
                // 2. Checking the all generalstatus, if has "CalibrationReminder" then display the image on troughout process
                //-------------------------------------------------
                Vector generalStatus = info.getInternalValueGeneralStatus();
                // The badges are set on every update, so they are cleared as soon as the entry
                // leaves the vector.
                if (generalStatus.contains(GENERAL_STATUS_CALIBRATION_REMINDER))
                    jLabel_no_calib.setIcon(image_no_calib);
                else
                    jLabel_no_calib.setIcon(null);
                if(generalStatus.contains(GENERAL_STATUS_IOT_UI))
                    jLabel_alert.setIcon(image_alert);
                else
                    jLabel_alert.setIcon(null);
            }
        }
        catch (Exception e)
        {
        }
    }

    public void finisherDoc_stateChanged()
    {
        try
        {
            // A finisher counts as present only if the connected-finishers vector holds
            // "FinisherTrayStatus"; any exception, such as a null vector, leaves the current icon
            // unchanged.
            Vector finishers = finisherDoc.getConnectedFinishers();
            if(finishers.contains("FinisherTrayStatus"))
                setFinisher();
            else
                removeFinisher();
        }
        catch (Exception e) {}
    }

    /**
     * Returns null until init has created the pane.
     */
    public InOutPane getInOutPane()
    {
        return paneInOut;
    }
}
