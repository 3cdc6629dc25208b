/*
 * Non-modal wizard dialog that steps through Chart pages built by the CalibrationUtils singleton.
 * It shows one page at a time in a CardLayout, with a matching tab list on the left and Back, Next
 * and Cancel in a BottomPanel. Showing the dialog locks the calibration dialog, opens the device
 * connection once (tracked by a static flag) and rebuilds the pages; hiding reverses this. The
 * wizard listens for calibration events: a calculated table advances a page or saves, depending on
 * the mode. A WaitDialog with a polling timer covers each scan and reports a failed calculation
 * after a minute without a result.
 */
package com.obnetia.spire.colortool.spirecalibration;

import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.colortool.calibrationutils.CalibrationIDsDefs;
import com.obnetia.spire.colortool.calibrationutils.util.CalibrationEvent;
import com.obnetia.spire.colortool.calibrationutils.util.CalibrationEventListener;
import com.obnetia.spire.colortool.calibrationutils.util.CalibrationUtils;
import com.obnetia.spire.colortool.calibrationutils.util.Chart;
import com.obnetia.spire.colortool.calibrationutils.util.CommonDef;
import com.obnetia.spire.colortool.calibrationutils.util.ResponseStatus;
import com.obnetia.spire.javabase.guiutils.SOptionPane;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.Timer;

public class CalibrationWizard extends JDialog implements CalibrationEventListener
{
  /**
   * Index into arr_view of the page being shown. It starts at 0, and nextStep and
   * back_actionPerformed keep it within 0..size-1.
   */
  private int m_currentState;
  private Frame m_parent;
  private SpireCalibrationDlg m_dialog;

  private HashMap m_params;

  /**
   * Set from the status of a calculated event, where 0 means success, and cleared again once that
   * event has been handled.
   */
  private boolean m_calculatedSuccessfully = false;


  /**
   * Static, so every wizard instance shares it. setVisible uses it to open the connection only
   * when none is marked open, and to close it only when one is.
   */
  private static boolean isConnected = false;
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel base_panel = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  ArrayList arr_view;
  JPanel right_panel = new JPanel();
  TitlesPanel left_panel = new TitlesPanel();
  CardLayout card = new CardLayout();
  Chart shown_panel = null;
  BottomPanel cntrl_panel = new BottomPanel();
  public BRoundButton back = new BRoundButton(CommonDef.getDisplayString("_Back"));
  public BRoundButton next = new BRoundButton(CommonDef.getDisplayString("_Next"));
  public BRoundButton cancel = new BRoundButton(CommonDef.getDisplayString("_Cancel"));

  public String m_tableName = "Normal";
  private CalibrationUtils m_CalibrationUtils;

  WaitDialog m_waitDialog;

  /**
   * Read by the WaitDialog timer. It is set true when a calculation result arrives and false when
   * an off-the-glass calibration starts.
   */
  private boolean isScanned = false;


  public CalibrationWizard(Frame parent, SpireCalibrationDlg dialog)
  {
    // Non-modal, so setVisible locks the passed calibration dialog itself instead of relying on
    // modality.
    super(parent, CommonDef.getDisplayString("Calibration_Wizard"), false);
		m_CalibrationUtils = CalibrationUtils.getInstance();

    m_parent = parent;
    m_dialog = dialog;
    m_waitDialog = new WaitDialog(this);

    // A failure while building the UI is only printed; the listener is still registered below.
    try
    {
      jbInit();
      setTestabilityIDs();
			pack();
		}
    catch(Exception ex)
    {
      ex.printStackTrace();
		}

    m_CalibrationUtils.addCalibrationEventListener(this);

	}

  /**
   * With a null calibration dialog, setVisible skips locking and unlocking it.
   */
  public CalibrationWizard()
	{
    this(null, null);
	}

	private void jbInit() throws Exception
  {
     this.setBackground(CommonDef.BASE_COLOR);
		 addWindowListener(new WindowAdapter()
  {
       public void windowClosing(WindowEvent e)
       {
        onClosing();
       }
  });

		arr_view = m_CalibrationUtils.constructView(this);

  // m_currentState is still 0 here, so this picks the first page when the list has any.
  if( arr_view != null && arr_view.size() > m_currentState )
		shown_panel = (Chart)arr_view.get(m_currentState);


  // Back and Next go in the left cell (align 0) and Cancel in the right cell (align 1).
  cntrl_panel.addButton( back, 0.0f );
  cntrl_panel.addButton( next, 0.0f );
  cntrl_panel.addButton( cancel, 1.0f );
  cancel.setEnabled(true);
  back.setEnabled(false);
  next.setEnabled(true);
  next.requestFocus();


  right_panel.setLayout(card);

  next.addActionListener(new CalibrationWizard_next_actionAdapter(this));
  back.addActionListener(new CalibrationWizard_back_actionAdapter(this));
  base_panel.setPreferredSize( new Dimension(420,265) );


  // Each page's name is both its card key and its tab key, so card.show and showTab select the
  // same page by that name.
  for(int i=0; i<arr_view.size(); i++)
  {
   Chart view = (Chart)arr_view.get(i);
   right_panel.add(view, view.getName() );
   card.addLayoutComponent( view, view.getName() );
   left_panel.addTab( view.getName(), CommonDef.getDisplayString(view.getName()) );
  }
  // Next starts disabled until setNextEnabled turns it on or nextStep reaches the last page.
  shown_panel.setButtonEnabled(false);
  next.setEnabled(false);

  this.getContentPane().setLayout( borderLayout1 );

  base_panel.setLayout(borderLayout2);
  cancel.setText(CommonDef.getDisplayString("_Cancel"));
  cancel.addActionListener(new CalibrationWizard_cancel_actionAdapter(this));
  cancel.setMargin(new Insets(0, 7, 0, 7));
  next.setText(CommonDef.getDisplayString("_Next"));
  next.setMargin(new Insets(0, 0, 0, 0));
  back.setText(CommonDef.getDisplayString("_Back"));
  back.setMargin(new Insets(0, 0, 0, 0));
  getContentPane().add( cntrl_panel, BorderLayout.SOUTH );
  getContentPane().add( base_panel, BorderLayout.CENTER );

  base_panel.add( left_panel, BorderLayout.WEST );
  base_panel.add( right_panel, BorderLayout.CENTER);

  card.show( right_panel, shown_panel.getName() );
  left_panel.showTab( shown_panel.getName() );
	}

  /**
   * Stops scanning on every page and rewinds to the first page with Next and Back disabled, so the
   * next show starts there. It then closes the connection and hides. setVisible(false) also calls
   * closeConnection again if the static flag was still set.
   */
  private void onClosing()
  {
     for(int i=0; i<arr_view.size(); i++)
  {
    Chart ch = (Chart)arr_view.get(i);
    ch.stopScan();
  }
		m_currentState =0 ;
    shown_panel = (Chart)arr_view.get(m_currentState);
    shown_panel = (Chart)arr_view.get(m_currentState);
    shown_panel.setButtonEnabled(false);
    card.show( right_panel, shown_panel.getName() );
    left_panel.showTab( shown_panel.getName() );
    next.setText(CommonDef.getDisplayString("_Next"));
    next.setEnabled(false);
    back.setEnabled(false);

     m_CalibrationUtils.closeConnection();

    setVisible(false);
  }

  /**
   * Current state 0 is off-the-glass calibration. There the calibration is finished with true
   * before the wizard closes; in other modes the wizard just closes.
   */
  void cancel_actionPerformed(ActionEvent e)
  {
		// state 0: off-the-glass calibration
		if (m_CalibrationUtils.getCurrentState()==0)
		{
    System.out.println("saveOffTheGlass");
      m_CalibrationUtils.finishCalibration(true);
		}
    onClosing();
}

  void next_actionPerformed(ActionEvent e)
  {
    // The same button acts as Finish on the last page; it is recognized by comparing its label
    // with the localized Finish string.
    if( next.getText().equals( CommonDef.getDisplayString("_Finish") ) )
    {
     boolean closeWizard = true;
     if (m_CalibrationUtils.getCurrentState()==0)
     {
      System.out.println("saveOffTheGlass");
      if (!m_calculatedSuccessfully)
        m_CalibrationUtils.finishCalibration(true);
     }
     else
     {
      for(int i=0; i<arr_view.size(); i++)
      {
       Chart view = (Chart)arr_view.get(i);
       view.stopScan();
      }

      // The name is read fresh from CalibrationUtils, not taken from the m_tableName field.
      String tableName = m_CalibrationUtils.getCalibrationTableName();
      // An empty name, "None", and the built-in names SpireNormal and SpireSaturated are refused,
      // ignoring case. An empty name is shown as "< >" in the message, and the wizard stays open.
      if ((tableName.length() == 0) || tableName.equalsIgnoreCase("None") || tableName.equalsIgnoreCase("SpireNormal") || tableName.equalsIgnoreCase("SpireSaturated"))
      {
       closeWizard = false;
       if(tableName.length()==0)
        tableName = "< >";
       showMessage("Name_cannot_be_used_for_saving", tableName);
      }

      // An existing table is overwritten only after a Yes answer; No or closing the prompt keeps
      // the wizard open.
      if (closeWizard && m_CalibrationUtils.tableExists())
      {
        int answer = SOptionPane.showConfirmDialog(this,CommonDef.getDisplayString("Calibration_table_exist"),
                                                          CommonDef.getDisplayString("Calibration_Wizard"),
                                                                 JOptionPane.YES_NO_OPTION,
                                                                  JOptionPane.WARNING_MESSAGE);

        if(answer != JOptionPane.YES_OPTION)
          closeWizard = false;
      }

      if (closeWizard)
        m_CalibrationUtils.saveCalibrationTable();
     }
     // In off-the-glass mode closeWizard is never cleared, so Finish always closes.
     if(closeWizard)
      onClosing();
    }
    else nextStep();
  }

  public boolean IsOffTheGlass()
  {
    if (m_CalibrationUtils.getCurrentState()==0)
      return true;
    else
      return false;
  }


  public void print(String shownText, HashMap param)
  {
    m_CalibrationUtils.print(shownText, param);
  }

  /**
   * Passes the current page's getInfo to the next page's setInfo and advances at most to the last
   * index. On the last page it relabels Next as Finish and enables it. Example with 3 pages: from
   * index 1 it moves to 2 and shows Finish; from index 2 it stays on 2 and restarts that page's
   * scan.
   */
  public void nextStep()
  {
    cancel.setEnabled(true);
    back.setEnabled(true);
    next.setEnabled(false);

   Object info = shown_panel.getInfo();

   if(m_currentState < arr_view.size()-1)
    m_currentState++;

   if(m_currentState == arr_view.size()-1)
   {
    next.setText(CommonDef.getDisplayString("_Finish"));
    next.setEnabled(true);
   }

   shown_panel = (Chart)arr_view.get(m_currentState);
   shown_panel.setInfo(info);

   card.show( right_panel, shown_panel.getName() );
   left_panel.showTab( shown_panel.getName() );
   // The scan starts on the page just shown; back_actionPerformed stops the scan of the page it
   // leaves.
   shown_panel.startScan();
   back.requestFocus();
  }

  public void setNextText(String resText)
  {
   next.setText(CommonDef.getDisplayString(resText));
  }

   public void setNextEnabled(boolean enable)
  {
   next.setEnabled(enable);
  }

  /**
   * Steps back one index, never below 0, and disables Back on the first page. Unlike nextStep, it
   * passes no info and starts no scan on the page it returns to.
   */
  void back_actionPerformed(ActionEvent e)
  {
   // Re-enabled so the user can move forward again from the earlier page.
   next.setEnabled(true);
   next.requestFocus();

   shown_panel.stopScan();
   if(m_currentState > 0) m_currentState--;
   if(m_currentState == 0) back.setEnabled(false);

   shown_panel = (Chart)arr_view.get(m_currentState);

   card.show( right_panel, shown_panel.getName() );
   left_panel.showTab( shown_panel.getName() );
   next.setText(CommonDef.getDisplayString("_Next"));
  }

  public Frame getParentFrame()
  {
    return m_parent;
  }

  /**
   * pack() sizes the dialog from this fixed 670x510 rather than from its contents.
   */
  public Dimension getPreferredSize()
  {
   return new Dimension(670, 510);
  }

  /**
   * Names the dialog and its buttons with IDs from CalibrationIDsDefs, so the components can be
   * looked up by name.
   */
  private void setTestabilityIDs()
{
 this.setName(CalibrationIDsDefs.wizard.getID());
 back.setName(CalibrationIDsDefs.wizardBackButton.getID());
 next.setName(CalibrationIDsDefs.wizardNextButton.getID());
 cancel.setName(CalibrationIDsDefs.wizardCancelButton.getID());
}

  /**
   * This adapter and the two below forward button clicks to the wizard's package-private handlers.
   */
  class CalibrationWizard_cancel_actionAdapter implements java.awt.event.ActionListener
  {
    CalibrationWizard adaptee;

    CalibrationWizard_cancel_actionAdapter(CalibrationWizard adaptee)
    {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
      adaptee.cancel_actionPerformed(e);
    }
  }

  class CalibrationWizard_next_actionAdapter implements java.awt.event.ActionListener
  {
    CalibrationWizard adaptee;

    CalibrationWizard_next_actionAdapter(CalibrationWizard adaptee)
    {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
      adaptee.next_actionPerformed(e);
    }
  }

  class CalibrationWizard_back_actionAdapter implements java.awt.event.ActionListener
  {
    CalibrationWizard adaptee;

    CalibrationWizard_back_actionAdapter(CalibrationWizard adaptee)
    {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e)
    {
      adaptee.back_actionPerformed(e);
    }
  }


/**
 * Opens the device connection and then rebuilds the page list. The old list is cleared, and the
 * card panel and tabs are emptied and refilled the same way jbInit fills them. m_currentState is
 * not reset here; onClosing leaves it at 0.
 */
private void openConection()
{
 m_CalibrationUtils.openConection();

 arr_view.clear();
 arr_view = m_CalibrationUtils.constructView(this);

 if( arr_view != null && arr_view.size() > m_currentState )
		shown_panel = (Chart)arr_view.get(m_currentState);

 // In current state 1, the page's button starts disabled.
 if (m_CalibrationUtils.getCurrentState()==1)
  shown_panel.setButtonEnabled(false);


right_panel.removeAll();
left_panel.removeTabs();
for(int i=0; i<arr_view.size(); i++)
{
 Chart view = (Chart)arr_view.get(i);
 right_panel.add(view, view.getName() );
 card.addLayoutComponent( view, view.getName() );
 left_panel.addTab( view.getName(), CommonDef.getDisplayString(view.getName()) );
}
}

/**
 * Enables the current page's button while Next stays disabled.
 */
public void deviceInited()
{
 next.setEnabled(false);
 shown_panel.setButtonEnabled(true);
 next.requestFocus();

}

/**
 * Every show disables the calibration dialog and every hide re-enables it. On show, the connection
 * opens only if none is marked open. The title is the plain wizard title in off-the-glass mode,
 * and otherwise includes the device's display name.
 */
public void setVisible(boolean b)
{
 if( m_dialog != null ) m_dialog.setEnabled( !b );
 System.out.println("Calibration");
 if (b)
 {
  if(!isConnected)
  {
   isConnected = true;
   openConection();
   if (IsOffTheGlass())
     setTitle(CommonDef.getDisplayString("Calibration_Wizard"));
   else
   {
    String deviceName = CommonDef.getDisplayString(m_CalibrationUtils.getDeviceName());
    setTitle(CommonDef.getStatusDescription("WizardTitle", deviceName));
   }
  }
 }
 else
 {
  if(isConnected)
  {
   isConnected = false;
   m_CalibrationUtils.closeConnection();
  }
 }
 super.setVisible(b);
}

public void calculateCalibration()
{
  // Passes an empty string and the map from setParamMap, which stays null if setParamMap was never
  // called.
  m_CalibrationUtils.calculateCalibration("", m_params);
}

public void stateChanged(CalibrationEvent e)
{
 System.out.println("CalibrationEvent");
 int status = e.getStatus();
 int type = e.getType();

 switch(type)
 {
  // Result of a calculation, either real or produced by the WaitDialog timeout; status 0 is
  // success. Every page gets the status as its info and stops scanning. In off-the-glass mode,
  // success saves under "Normal" and disables Cancel, and failure finishes the calibration. In
  // other modes, success advances one page.
  case CalibrationEvent.CALIBRATION_TABLE_CALCULATED:
  {
   System.out.println("CalibrationEvent.CALIBRATION_TABLE_CALCULATED");
   // Setting isScanned lets the timer see completion, and the hide stops the timer and restores
   // its budget.
   isScanned = true;
   m_waitDialog.hide();

    if (status == 0)
    {
     m_calculatedSuccessfully = true;
    }
   else
   {
    m_calculatedSuccessfully = false;
   }

   for(int i=0; i<arr_view.size(); i++)
   {
    Chart ch = (Chart)arr_view.get(i);
    ch.setInfo(new Integer(status));
    ch.stopScan();
   }
   if (IsOffTheGlass())
   {
    if (m_calculatedSuccessfully)
    {
     m_CalibrationUtils.saveOffTheGlass("Normal");
      cancel.setEnabled(false);
    }
    else
     m_CalibrationUtils.finishCalibration(true);
   }
   if (!IsOffTheGlass())
   {
     if (m_calculatedSuccessfully)
      nextStep();
   }
   m_calculatedSuccessfully = false;
  }
  break;

  // Clears isScanned and shows the wait dialog centered on the wizard; showing it starts the
  // polling timer.
  case CalibrationEvent.OTG_CALIBRATION_STARTED:
  {
    System.out.println("CalibrationEvent.OTG_CALIBRATION_STARTED");
    isScanned = false;
    m_waitDialog.setLocationRelativeTo(this);
    m_waitDialog.show();
  }
  break;


  // Finishes the calibration with false, unlike the cancel and failure paths, which pass true.
  case CalibrationEvent.SAVE_CALIBRATION_TABLE:
   m_CalibrationUtils.finishCalibration(false);

   break;
 }
}


/**
 * The parameter is inserted into the localized status text for msg.
 */
public void showMessage(java.lang.String msg, java.lang.String param)
{
  SOptionPane.showMessageDialog(this, CommonDef.getStatusDescription(msg, param));
}

public void showMessage(java.lang.String msg)
{
  SOptionPane.showMessageDialog(this, CommonDef.getDisplayString(msg));

	// When the message matches the in-use response, the wizard hides through setVisible, which
	// closes the connection, resets the shared flag and re-enables the parent.
	if (msg.equals(ResponseStatus.getInstance().getCoreResponseDescription(ResponseStatus.CALIBRATION_IN_USE)))
  {
    setVisible(false);
  }
}

public void setParamMap(HashMap params)
{
 m_params = params;
}

public HashMap getParamMap()
{
 return m_params;
}

/**
 * Non-modal "Wait" box backed by a Swing timer that ticks every 100 ms. On each tick it hides if
 * isScanned is set; otherwise it takes 100 ms off a 60000 ms budget.
 */
class WaitDialog extends JDialog
{
 Dimension m_size = new Dimension(350,150);
 Timer t;
 /**
  * Milliseconds left before the timeout; hide() restores it to 60000.
  */
 private long timeout = 60000l;

 public WaitDialog(Dialog parent)
 {
  super(parent, false);

  jbInit();
  pack();
 }

 private void jbInit()
 {
  this.setBackground(CommonDef.BASE_COLOR);

  // polls every 100 ms until the scan finishes or the timeout runs out
  t = new Timer(100,
  new ActionListener()
            {
              public void actionPerformed(ActionEvent e)
              {
                if(isScanned)
                {
                  System.out.println("Timer: isScanned - true");
                  hide();
                }
                else
                {
                  timeout -= 100;

                  // The budget reaches 0 after 600 ticks with no result, which is 60000 / 100,
                  // about one minute.
                  if(timeout <= 0)
                  {
                   System.out.println("Timer: isScanned - false... timeout");
                   // On timeout this sends a calculated event with status 1, handled like a failed
                   // calculation.
                   stateChanged(new CalibrationEvent(this, 1, CalibrationEvent.CALIBRATION_TABLE_CALCULATED));
                   // stateChanged has already hidden this dialog through m_waitDialog, so this
                   // second hide stops the timer again and resets the budget again.
                   hide();
                  }
                }
              }
            }
             );

  // Closing the window does nothing; the dialog goes away only through hide().
  this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
  JLabel l = new JLabel(CommonDef.getDisplayString("Wait"));
  l.setHorizontalAlignment(SwingConstants.CENTER);
  this.getContentPane().add(l);
 }

 public java.awt.Dimension getPreferredSize()
 {
   return m_size;
 }

 /**
  * Stopping the timer and restoring the full budget here means each later show starts a fresh
  * minute.
  */
 public void hide()
 {
  t.stop();
  timeout = 60000;
  System.out.println("WaitDialog hide");
  super.hide();
 }

 /**
  * The timer starts before the dialog appears; since the dialog is non-modal, show returns at
  * once.
  */
 public void show()
 {
  t.start();
  super.show();
 }
}
}
