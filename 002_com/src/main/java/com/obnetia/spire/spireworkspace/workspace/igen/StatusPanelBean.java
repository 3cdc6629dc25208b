/*
 * Shows the printer's current state in a status strip made of a row of panes and icons, a coloured
 * text label, and a clickable icon that opens the paper stock dialog. init must be called once
 * before use: it builds every child component, loads the icons, and subscribes to PrinterStatusDoc
 * so that each state change runs printerStatusDoc_stateChanged. That handler maps the internal
 * status string to a message, a display type and an icon. setPrinterState then picks the label
 * colour and switches the communication icon between its two images. The panes, icons and status
 * document fields stay null until init has run.
 */
package com.obnetia.spire.spireworkspace.workspace.igen;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.paperstock.PaperStock;
import com.obnetia.spire.printermonitor.PrinterStateChangedEvent;
import com.obnetia.spire.printermonitor.PrinterStateChangedListener;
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

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * This is class handles the LCD animation and status messages shown to
 * the user.
 */
public class StatusPanelBean extends JPanel implements IStatusPanelBean,DocManagerDefs
{
	static ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.spireworkspace.workspace.WorkspaceRes");
	
	/**
	 * Display types chosen by printerStatusDoc_stateChanged; setPrinterState gives each its own
	 * label colour and treats any other non-null value like TYPE_ATTENTION_ERROR.
	 */
	public static final String TYPE_IDLE = "Idle";
	public static final String TYPE_WORKING = "Working";
	public static final String TYPE_ATTENTION_ERROR  = "Attention_Error";

	/**
	 * Internal status strings compared with PrinterStatusInfo.getInternalValueStatus(); each of
	 * these twelve has its own branch in the handler.
	 */
	public static final String PRINTER_STATE_READY = "Ready";
	public static final String PRINTER_STATE_PRINTING ="Printing";
	public static final String PRINTER_STATE_ATTENTION_REQUIRED ="Attention_Required";
	public static final String PRINTER_STATE_STOPPED ="Stopped";
	public static final String PRINTER_STATE_NOT_READY ="Not_Ready";
	public static final String PRINTER_STATE_READY_FOR_POWER_OFF ="PowerOff_Ready"; 
	public static final String PRINTER_STATE_PLEASE_WAIT ="Wait";
	public static final String PRINTER_STATE_INTRUSIVE_DIAGNOSTICS ="Intrusive_Diagnostics";
	public static final String PRINTER_STATE_NO_COMMUNICATION ="No_Communication";
	public static final String PRINTER_STATE_JOB_WAITING_TO_PRINT ="Job_Waiting";
	public static final String PRINTER_STATE_LOW_POWER_MODE ="Low_Power";
	public static final String PRINTER_STATE_POWER_SAVER_MODE ="Power_Saver";

	/**
	 * The label text is set from these literals directly, not from the resource bundle.
	 */
	public static final String MESSAGE_READY = "Ready";
	public static final String MESSAGE_PRINTING = "Printing";
	public static final String MESSAGE_ATTENTION_REQUIRED = "Error";
	public static final String MESSAGE_STOPPED = "Stopped";
	public static final String MESSAGE_NOT_READY = "Not Ready";
	public static final String MESSAGE_READY_FOR_POWER_OFF = "Ready for power off";
	public static final String MESSAGE_PLEASE_WAIT = "Please wait";
	public static final String MESSAGE_INTRUSIVE_DIAGNOSTICS = "Intrusive diagnostics";
	public static final String MESSAGE_NO_COMMUNICATION = "Not connected";
	public static final String MESSAGE_JOB_WAITING_TO_PRINT = "Job waiting to print";
	public static final String MESSAGE_LOW_POWER_MODE = "Low Power Mode";
	public static final String MESSAGE_POWER_SAVER_MODE = "Sleep Mode";
	

	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	JPanel jPanel5 = new JPanel();

	/**
	 * imageCommunication is shown while printing and imageCommunicationNon at all other times.
	 */
	ImageIcon imageCommunication = null;
	ImageIcon imageCommunicationNon = null;

	ImageIcon imageBasic_ready = null;
	ImageIcon imageBasic_printing = null;
	ImageIcon imageBasic_wait = null;
	ImageIcon imageBasic_sleep = null;
	ImageIcon imageBasic_power_off = null;
	ImageIcon imageBasic_diagnostic = null;
	ImageIcon imageBasic_stop = null;
	ImageIcon imageBasic_warning = null;

	JLabel jLabelCommunication = new JLabel();

	JLabel jLabelBasic = new JLabel();

	InOutPane paneInOut = null;
	DFEPane paneDFE = null;

	JPanel jPanelCommunication = new JPanel();
	JPanel jPanelBasic = new JPanel();

	RemotePane paneRemote = null;

	JLabel jLabel1 = new JLabel();

	

	SpireWorkSpace workSpace = null;
	
	PrinterStatusDoc printerStatusDoc = null;
	/**
	 * Created on the first click of the basic icon and reused for later clicks.
	 */
	PaperStock paperStock = null;


	public void init(SpireWorkSpace workSpace)
	{
		
		this.workSpace = workSpace;

		printerStatusDoc = PrinterStatusDoc.getInstance();
	
		paneInOut = new InOutPane(workSpace);
		paneDFE = new DFEPane(workSpace);

		imageCommunication = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Communication/communication.gif");
		imageCommunicationNon = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Communication/communication_non.gif");
	
		jLabelCommunication.setIcon(imageCommunicationNon);
	
		jPanelCommunication.setOpaque(false);
		// The width comes from the printing image although the label starts on the other one; the
		// fixed height of 48 and the SOUTH placement keep the icons bottom-aligned across both
		// panels.
		jPanelCommunication.setPreferredSize(new Dimension(imageCommunication.getIconWidth(),48));
		jPanelCommunication.setLayout(new BorderLayout());
		jPanelCommunication.add(jLabelCommunication,BorderLayout.SOUTH);

		//Basic Images
		imageBasic_ready = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/ready.gif");
		imageBasic_printing = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/printing.gif");
		imageBasic_wait = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/wait.gif");
		imageBasic_sleep = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/sleep.gif");
		imageBasic_power_off = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/power-off.gif");
		imageBasic_diagnostic = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/diagnostic.gif");
		imageBasic_stop = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/stop.gif");
		imageBasic_warning = BAAUtils.loadImageIcon("Images/StatusPanel/Animation/Basic/warning.gif");
		
		jLabelBasic.setIcon(imageBasic_ready);
		
		jPanelBasic.setOpaque(false);
		jPanelBasic.setPreferredSize(new Dimension(imageBasic_ready.getIconWidth(),48));
		jPanelBasic.setLayout(new BorderLayout());
		jPanelBasic.add(jLabelBasic,BorderLayout.SOUTH);
		
		
		paneRemote = new RemotePane(workSpace);
		jLabel1.setPreferredSize(new Dimension(200, 28));
		jLabel1.setFont(new Font("Dialog", Font.BOLD, 12));
		jLabel1.setVerticalAlignment(SwingConstants.TOP);
				
		jPanel1.setOpaque(false);
		jPanel2.setOpaque(false);
		jPanel3.setOpaque(false);
		jPanel4.setOpaque(false);
		jPanel5.setOpaque(false);

		// The remote pane and the status text sit in the bottom row, 40 pixels apart; jPanel1, 3
		// and 4 stay empty and transparent around the centre row.
		jPanel2.setLayout(new FlowLayout(FlowLayout.LEFT, 40, 0));
		jPanel2.add(paneRemote, null);
		jPanel2.add(jLabel1, null);

		// Centre row: the in/out pane, the DFE pane, the communication icon and the basic state
		// icon, packed to the left with no gaps.
		jPanel5.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
		jPanel5.add(paneInOut, null);

		jPanel5.add(paneDFE, null);
		jPanel5.add(jPanelCommunication, null);
		jPanel5.add(jPanelBasic, null);
		
		
		this.setLayout(borderLayout1);
		this.setOpaque(false);
		this.add(jPanel1, BorderLayout.NORTH);
		this.add(jPanel2, BorderLayout.SOUTH);
		this.add(jPanel3, BorderLayout.WEST);
		this.add(jPanel4, BorderLayout.EAST);
		this.add(jPanel5, BorderLayout.CENTER);

		// Only clicks have an effect; the enter and exit handlers are empty.
		jLabelBasic.addMouseListener(new MouseAdapter()
		{
			public void mouseEntered(MouseEvent e)
			{
				jLabelBasic_mouseEntered(e);

			}

			public void mouseExited(MouseEvent e)
			{
				jLabelBasic_mouseExited(e);
			}

			public void mouseClicked(MouseEvent e)
			{
				jLabelBasic_mouseClicked();
				
			}


		});


		if (printerStatusDoc != null)
		{
		// Registration and the first update happen only when a status document was obtained; the
		// direct call shows the current state without waiting for a change event.
		printerStatusDoc.addPrinterStateChangedListener(new PrinterStateChangedListener()
		{
				public void printerStateChanged(PrinterStateChangedEvent e)
				{
					printerStatusDoc_stateChanged();
				}
			});
		printerStatusDoc_stateChanged();
		}

	setTestabilityIDs();

	}
	
	
		public void jLabelBasic_mouseEntered(MouseEvent e)
		{
		}

		public void jLabelBasic_mouseExited(MouseEvent e)
		{
		}

		public void jLabelBasic_mouseClicked()
		{

				try
				{
					// Any exception while creating or showing the dialog is swallowed, so a failed
					// click has no visible effect.
					if (paperStock == null)
					{
						paperStock = new PaperStock(workSpace.getMainFrame());
					}
		
					paperStock.show();
				}
				catch (Exception e)
				{
				}
			
 
		}

		/**
		 * These two only swap the communication label's icon; StartPrint and StopPrint just
		 * forward to them.
		 */
		void startCommunication()
		{
			jLabelCommunication.setIcon(imageCommunication);
		}


		void stopCommunication()
		{
		 jLabelCommunication.setIcon(imageCommunicationNon);
		}


		void StopPrint()
		{
			stopCommunication ();
		}


		void StartPrint()
		{
			startCommunication ();
		}

		/**
		 * Only TYPE_WORKING together with PRINTER_STATE_PRINTING turns the communication image on,
		 * and every other pair turns it off; idle text is RGB 26,58,178, working text 1,173,0 and
		 * anything else 245,21,21; type must not be null.
		 */
		void setPrinterState(String type,String state,String message)
		{
			if (type.equals(TYPE_IDLE))
			{
				StopPrint();
				jLabel1.setForeground(new Color(26,58,178));
			}           
			else if (type.equals(TYPE_WORKING))
			{
				if (state.equals(PRINTER_STATE_PRINTING))
				{
					StartPrint();
				}
				else
                {
					StopPrint();
				}
				jLabel1.setForeground(new Color(1,173,0));

			}
			else
			{

				StopPrint();
				jLabel1.setForeground(new Color(245,21,21) );

			}
			jLabel1.setText(message);
		}


	public void printerStatusDoc_stateChanged()
	{

		try
		{

			// Nothing changes when there is no current info.
			PrinterStatusInfo info = printerStatusDoc.getCurrentInfo();

			if (info != null)
			{
				String state = info.getInternalValueStatus();

				String message = null;
				
				String type = null;


				       // Ready counts as working (green text). Please-wait, job-waiting, sleep,
				       // low-power, power-off-ready and diagnostics count as idle, while stopped,
				       // not-ready, attention and no-communication count as errors.
				       if (state.equals(PRINTER_STATE_READY))
				{
					message = MESSAGE_READY;
					type = TYPE_WORKING;
					jLabelBasic.setIcon(imageBasic_ready);
					
				}
				else if (state.equals(PRINTER_STATE_PRINTING))
				{
					message = MESSAGE_PRINTING;
					type = TYPE_WORKING;
					jLabelBasic.setIcon(imageBasic_printing);
				}
				else if (state.equals(PRINTER_STATE_PLEASE_WAIT))
				{
					message = MESSAGE_PLEASE_WAIT;
					type = TYPE_IDLE;
					jLabelBasic.setIcon(imageBasic_wait);
				}
				else if (state.equals(PRINTER_STATE_JOB_WAITING_TO_PRINT))
				{
					message = MESSAGE_JOB_WAITING_TO_PRINT;
					type = TYPE_IDLE;
					jLabelBasic.setIcon(imageBasic_wait);
				}
				else if (state.equals(PRINTER_STATE_POWER_SAVER_MODE))
				{
					message = MESSAGE_POWER_SAVER_MODE;
					type = TYPE_IDLE;
					jLabelBasic.setIcon(imageBasic_sleep);
				}
				else if (state.equals(PRINTER_STATE_LOW_POWER_MODE))
				{
					message = MESSAGE_LOW_POWER_MODE;
					type = TYPE_IDLE;
					jLabelBasic.setIcon(imageBasic_sleep);
				}
				else if (state.equals(PRINTER_STATE_READY_FOR_POWER_OFF))
				{
					message = MESSAGE_READY_FOR_POWER_OFF;
					type = TYPE_IDLE;
					jLabelBasic.setIcon(imageBasic_power_off);
				}
				else if (state.equals(PRINTER_STATE_INTRUSIVE_DIAGNOSTICS))
				{
					message = MESSAGE_INTRUSIVE_DIAGNOSTICS;
					type = TYPE_IDLE;
					jLabelBasic.setIcon(imageBasic_diagnostic);
				}
				else if (state.equals(PRINTER_STATE_STOPPED))
				{
					message = MESSAGE_STOPPED;
					type = TYPE_ATTENTION_ERROR;
					jLabelBasic.setIcon(imageBasic_stop); 
				}

				else if (state.equals(PRINTER_STATE_NOT_READY))
				{
					message = MESSAGE_NOT_READY;
					type = TYPE_ATTENTION_ERROR;
					jLabelBasic.setIcon(imageBasic_warning);

				}
				else if (state.equals(PRINTER_STATE_ATTENTION_REQUIRED))
				{
					message = MESSAGE_ATTENTION_REQUIRED;
					type = TYPE_ATTENTION_ERROR;
					jLabelBasic.setIcon(imageBasic_warning);
				}
				else if(state.equals(PRINTER_STATE_NO_COMMUNICATION))
				{
					message = MESSAGE_NO_COMMUNICATION;
					type = TYPE_ATTENTION_ERROR;
					jLabelBasic.setIcon(imageBasic_warning);

				}

				// A state string outside the twelve constants leaves type null, so setPrinterState
				// throws on type.equals. A null state throws at the first comparison. In both
				// cases the catch below ends the update, and the basic icon, the label text and
				// its colour keep their previous values.
				setPrinterState(type, state, message);

			}
		}

		catch (Exception e)
		{
		}


	}
	

	public InOutPane getInOutPane()
	{
		// Returns null until init has run.
		return (paneInOut);
	}
	
	
	private void setTestabilityIDs()
	{
		jLabelBasic.setName(SpireWorkspaceIDsDefs.statusPanelLabelBasic.getID());
	}
	
}
