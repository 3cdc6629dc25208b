/*
 * Builds a transparent status strip showing the printer's status text, a communication animation,
 * a machine image (with or without finisher) carrying a calibration-reminder badge, and in/out,
 * DFE and remote panes. Call init once, before anything else: it lays out all panels, registers
 * listeners on the printer status doc, the finisher doc and the workspace, and runs each doc
 * handler once so the strip shows the current state at once. Two flags, isReady (from printer
 * status) and isJobRunning (from Print-queue job events), are shared by setPrinterState and
 * workSpaceChangeJobState_dataChanged; the communication icon animates only while both are true.
 */
package com.obnetia.spire.spireworkspace.workspace.rodan;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.printermonitor.PrinterStateChangedEvent;
import com.obnetia.spire.printermonitor.PrinterStateChangedListener;
import com.obnetia.spire.printermonitor.finisher.allagash.FinisherDoc;
import com.obnetia.spire.printermonitor.printerStatus.PrinterStatusDoc;
import com.obnetia.spire.printermonitor.printerStatus.PrinterStatusInfo;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;
import com.obnetia.spire.spireworkspace.workspace.ChangeJobStateEvent;
import com.obnetia.spire.spireworkspace.workspace.ChangeJobStateListener;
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
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class StatusPanelBean extends JPanel implements IStatusPanelBean, DocManagerDefs
{
    static ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.spireworkspace.workspace.WorkspaceRes");
    
    public static final String TYPE_IDLE                        = "Idle";
    public static final String TYPE_ATTENTION_ERROR             = "Attention_Error";
    public static final String PRINTER_STATE_READY              = "Ready";
    public static final String GENERAL_STATUS_CALIBRATION_REMINDER = "CalibrationReminder";
    
    BorderLayout borderLayout1 = new BorderLayout();
    
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    
    ImageIcon imageCommunication        = null;
    ImageIcon imageCommunicationNon     = null;
    ImageIcon imageBasic                = null;
    ImageIcon imageBasic_Finisher       = null;
    ImageIcon image_no_calib            = null; 
    
    JLabel jLabelCommunication          = new JLabel();
    JLabel jLabelBasic                  = new JLabel();
    JLabel jLabel_no_calib              = new JLabel();
    
    InOutPane paneInOut                 = null;
    DFEPane paneDFE                     = null;
    
    JPanel jPanelCommunication          = new JPanel();
    JPanel jPanelBasic                  = new JPanel();
    
    RemotePane paneRemote               = null;
    
    JLabel jLabel1 = new JLabel();
    
    /**
     * isReady is true only while the last printer status was "Ready"; isJobRunning mirrors the
     * last Print-queue job event and starts false, so the communication icon stays still until the
     * first such event arrives.
     */
    boolean isFinisher      = false;
    boolean isReady         = false;
    boolean isJobRunning    = false;
    
    SpireWorkSpace workSpace = null;
    
    PrinterStatusDoc printerStatusDoc = null;
    FinisherDoc finisherDoc = null;
    
    public void init(SpireWorkSpace workSpace)
    {
        this.workSpace = workSpace;
        
        printerStatusDoc = PrinterStatusDoc.getInstance();
        finisherDoc = FinisherDoc.getInstance();
        
        paneInOut = new InOutPane(workSpace);
        paneDFE = new DFEPane(workSpace);  
        
        imageCommunication = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Communication/communication.gif");
        imageCommunicationNon = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Communication/communication_non.gif");
        jLabelCommunication.setIcon(imageCommunicationNon);
        jPanelCommunication.setOpaque(false);
        // Width follows the animated icon; the height is fixed at 48 and the label sits at SOUTH,
        // so the icon rests on the strip's bottom edge.
        jPanelCommunication.setPreferredSize(new Dimension(imageCommunication.getIconWidth(), 48));
        jPanelCommunication.setLayout(new BorderLayout());
        jPanelCommunication.add(jLabelCommunication, BorderLayout.SOUTH);
        
        imageBasic = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/basic.gif");
        imageBasic_Finisher = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/basic_Finisher.gif");
        image_no_calib = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/no_calib_small.gif");
        
        jLabel_no_calib.setToolTipText(res.getString("needs_calibration"));
        
        jLabelBasic.setIcon(imageBasic);
                
        // Left-aligned FlowLayout puts hgap before the first component, so half the width
        // difference centres the badge. Example: a 100-pixel machine image and a 20-pixel badge
        // give hgap 40, and 40 + 20 + 40 = 100; vgap 23 drops it 23 pixels from the top. The gap
        // is computed once from imageBasic and is not recomputed when setFinisher swaps the icon.
        jLabelBasic.setLayout(new FlowLayout(FlowLayout.LEFT, (imageBasic.getIconWidth()- image_no_calib.getIconWidth()) / 2, 23));
        jLabelBasic.add(jLabel_no_calib);

        jPanelBasic.setOpaque(false);
        jPanelBasic.setPreferredSize(new Dimension(imageBasic.getIconWidth(), 48));
        jPanelBasic.setLayout(new BorderLayout());
        jPanelBasic.add(jLabelBasic, BorderLayout.SOUTH);
                
        paneRemote = new RemotePane(workSpace);
        jLabel1.setPreferredSize(new Dimension(200, 28));
        jLabel1.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
        jLabel1.setVerticalAlignment(SwingConstants.TOP);
        
        jPanel1.setOpaque(false);
        jPanel2.setOpaque(false);
        jPanel3.setOpaque(false);
        jPanel4.setOpaque(false);
        jPanel5.setOpaque(false);
        
        jPanel2.setLayout(new FlowLayout(FlowLayout.LEFT, 40, 0));
        jPanel2.add(paneRemote, null);
        jPanel2.add(jLabel1, null);
        
        jPanel5.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        jPanel5.add(paneInOut, null);
        jPanel5.add(paneDFE, null);
        jPanel5.add(jPanelCommunication, null);
        jPanel5.add(jPanelBasic, null);

        // The empty north, west and east panels take only their default FlowLayout gaps and serve
        // as spacing around the centre row and the status line.
        this.setLayout(borderLayout1);
        this.setOpaque(false);
        this.add(jPanel1, BorderLayout.NORTH);
        this.add(jPanel2, BorderLayout.SOUTH);
        this.add(jPanel3, BorderLayout.WEST);
        this.add(jPanel4, BorderLayout.EAST);
        this.add(jPanel5, BorderLayout.CENTER);
        
        // Each doc is checked for null, so a missing doc leaves its part of the display at the
        // defaults set above; after registering, the handler runs once to load the current state.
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
        
        if(finisherDoc != null)
        {
            finisherDoc.addPrinterStateChangedListener(new PrinterStateChangedListener()
            {
                public void printerStateChanged(PrinterStateChangedEvent e)
                {
                    finisherDoc_stateChanged();
                }
            });
            
            finisherDoc_stateChanged();
        }
        
        // Job events are filtered by queue in workSpaceChangeJobState_dataChanged; there is no
        // initial call here, so animation starts only after a Print job event.
        workSpace.addChangeJobStateListener(new ChangeJobStateListener()
        {
            public void dataChanged(ChangeJobStateEvent e)
            {
                workSpaceChangeJobState_dataChanged(e);
            }
        });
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
     * Swaps in the finisher image and widens the panel to that image's width, keeping height 48;
     * removeFinisher reverses both.
     */
    void  setFinisher()
    {
        jLabelBasic.setIcon(imageBasic_Finisher);
        
        jPanelBasic.setPreferredSize(new Dimension(imageBasic_Finisher.getIconWidth(), 48));
    }
    
    void  removeFinisher()
    {
        jLabelBasic.setIcon(imageBasic);
        
        jPanelBasic.setPreferredSize(new Dimension(imageBasic.getIconWidth(), 48));
    }
    
    /**
     * A "Ready" printer (type Idle) sets isReady and starts animation only if a job is already
     * running; any other type clears isReady, stops animation and turns the text red. The message
     * is shown in both cases.
     */
    void setPrinterState(String type, String state, String message)
    {
        if(type.equals(TYPE_IDLE))
        {
            isReady = true;
            
            if(isJobRunning)
                startCommunication();
            
            jLabel1.setForeground(Color.black);
        }
        else
        {
            isReady = false;
            
            stopCommunication();
            
            jLabel1.setForeground(new Color(255, 0, 0));
        }
        
        jLabel1.setText(message);
    }
    
    /**
     * Maps the internal status "Ready" to Idle and every other value to Attention_Error, then
     * shows the badge only when the general-status vector contains "CalibrationReminder". Any
     * exception (for example a null status or vector) ends the update silently, so the part
     * already done stays and the rest keeps its old look.
     */
    public void printerStatusDoc_stateChanged()
    {
        try
        {
            //printer state
			
            PrinterStatusInfo info = printerStatusDoc.getCurrentInfo();
			
            if(info != null)
            {
                String message = info.getDisplayStatus();
                String state = info.getInternalValueStatus();
                String type = null;
				
                if(state.equals(PRINTER_STATE_READY))
                {
                    //printer state is ready
                    type = TYPE_IDLE;
                }
                else
                {
                    type = TYPE_ATTENTION_ERROR;
                }
				
                setPrinterState(type, state, message);
				
                //printer calibration reminder
				
                Vector generalStatus = info.getInternalValueGeneralStatus();
				
                if(generalStatus.contains(GENERAL_STATUS_CALIBRATION_REMINDER))
                {
                    //need calibration
                    jLabel_no_calib.setIcon(image_no_calib);
                }
                else
                {
                    //calibration is fine
                    jLabel_no_calib.setIcon(null);
                }
            }
        }
        catch(Exception e)
        {
        }
    }
    
    /**
     * Shows the finisher image only when the connected-finishers vector contains
     * "FinisherTrayStatus"; an exception leaves the current image unchanged.
     */
    public void finisherDoc_stateChanged()
    {
        try
        {
            //finisher tray
			
            Vector finishers = finisherDoc.getConnectedFinishers();
			
            if(finishers.contains("FinisherTrayStatus"))
            {
                //tray module would be displayed
                setFinisher();
            }
            else
            {
                //none of tray module would be displayed
                removeFinisher();
            }
        }
        catch(Exception e)
        {
        }
    }
    
    /**
     * Only "Print" queue events count. Example: a job starts while the printer is in error, so
     * isJobRunning becomes true but the icon stays still; when the printer later reports Ready,
     * setPrinterState sees the running job and starts the animation.
     */
    public void workSpaceChangeJobState_dataChanged(ChangeJobStateEvent e)
    {
        if(e.getQueueId().equals("Print"))
        {
            isJobRunning = e.isJobRunning();
            
            if(isJobRunning)
            {
                if(isReady)
                    startCommunication();
            }
            else
                stopCommunication();
        }
    }
    
    /**
     * Returns the pane created in init; before init it is null.
     */
    public InOutPane getInOutPane()
    {
        return paneInOut;
    }
}
