/*
 * A Swing test frame for the job-ticket editor and the job-ticket report: the user picks a ticket
 * path, a file type, a mode and a test-mode flag, then presses one of two buttons. Both buttons
 * start disabled. main starts a one-shot two-second timer with the frame as its listener. The
 * timer callback loads the resource and configuration documents, creates the Preferences instance,
 * builds the viewer and the report, and only then enables the buttons. Each button handler reads
 * the controls, calls init on its component, prints how long init took, and then shows the
 * component.
 */
import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.datasource.DataDocObjects.JobInfo;
import com.obnetia.spire.jobprogrammingapp.JTReportDoc;
import com.obnetia.spire.jobprogrammingapp.JobTicketViewer;
import com.obnetia.spire.spireutils.docmanager.ConfigurationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.Preferences;
import com.obnetia.spire.spireutils.docmanager.ResourceDocBean;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.border.TitledBorder;

public class AppTest extends JFrame implements ActionListener
{
  private JButton jtEditorJButton = new JButton();
  /**
   * Stays null until the timer callback assigns it. This is why the editor button starts disabled
   * and is enabled only after the assignment.
   */
  JobTicketViewer m_JTViewer = null;
  JTReportDoc m_JTReport = null;
  private JCheckBox jTestModeCheckBox = new JCheckBox();
  private JPanel jPanel1 = new JPanel();
  private TitledBorder titledBorder1;
  private JComboBox jComboBoxMode = new JComboBox();
  private JLabel jLabel1 = new JLabel();
  private JTextField jJTtextField = new JTextField();
  private JLabel jLabel2 = new JLabel();
  private JLabel jLabel3 = new JLabel();
  private JComboBox jComboBoxType = new JComboBox();
  private JLabel jLabelMessage = new JLabel();
  /**
   * Decides whether the timer callback overlays resources and configuration from the update XML
   * files. main may replace it with the first argument. It is separate from the test-mode check
   * box, whose value is passed to the viewer and the report instead.
   */
  boolean m_testMode = true;
  JButton jtReportButton = new JButton();

  public AppTest()
  {
    try
    {
      jbInit();

      //Print type
      jComboBoxType.addItem("14_FILE_TYPE_PRN");
      jComboBoxType.addItem("15_FILE_TYPE_PS");
      jComboBoxType.addItem("16_FILE_TYPE_RTP");
      jComboBoxType.addItem("17_FILE_TYPE_TIFF");
      jComboBoxType.addItem("18_FILE_TYPE_VPS");
      jComboBoxType.addItem("19_FILE_TYPE_VPSD");
      jComboBoxType.addItem("20_FILE_TYPE_PDF");
      jComboBoxType.addItem("24_FILE_TYPE_PPML");
      jComboBoxType.addItem("25_FILE_TYPE_VIPP");

      // Each mode entry must keep a single-digit prefix, because the editor handler reads back
      // only the first character as the mode number.
      jComboBoxMode.addItem("0_EDIT_JT_PARAMS");
      jComboBoxMode.addItem("1_EDIT_SUBMIT_JT");
      jComboBoxMode.addItem("2_EDIT_JT_TEMPLATE");
      jComboBoxMode.addItem("3_READ_ONLY_JT");
      jComboBoxMode.addItem("4_EDIT_NEW_JT_TEMPLATE");
    }

    catch(Exception e)
    {
        e.printStackTrace();
    }
  }

  private void jbInit()  throws Exception
  {
    titledBorder1 = new TitledBorder("");
    jPanel1.setBorder(BorderFactory.createLoweredBevelBorder());
    jPanel1.setBounds(new Rectangle(14, 20, 363, 175));
    // With a null layout, each child is placed only by its setBounds call; the content pane gets
    // the same treatment below.
    jPanel1.setLayout(null);
    setBounds(new Rectangle(50, 50, 500, 500));
    jtEditorJButton.setBounds(new Rectangle(19, 206, 120, 35));
    // Enabled by the timer callback once m_JTViewer exists. Clicking earlier would reach a null
    // viewer.
    jtEditorJButton.setEnabled(false);
    jtEditorJButton.setText("Call JTEditor");
    jtEditorJButton.addActionListener(new ActionListener()
            { public void actionPerformed(ActionEvent e)
              { jtEditorJButton_actionPerformed(e); } });

    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    getContentPane().setLayout(null);
    jLabel2.setText("JT Path:");
    jLabel2.setBounds(new Rectangle(16, 20, 60, 20));
    jJTtextField.setText("C:\\CXP8000\\TEMPLATES\\ProcessPrint.jtt");
    jJTtextField.setBounds(new Rectangle(80, 20, 200, 20));
    jLabel3.setText("Type:");
    jLabel3.setBounds(new Rectangle(16, 80, 60, 20));
    jComboBoxType.setBounds(new Rectangle(80, 80, 200, 20));
    jLabel1.setText("Mode:");
    jLabel1.setBounds(new Rectangle(16, 110, 60, 20));
    jComboBoxMode.setBounds(new Rectangle(80, 110, 200, 20));
    jTestModeCheckBox.setSelected(true);
    jTestModeCheckBox.setText("Test mode");
    jTestModeCheckBox.setBounds(new Rectangle(16, 140, 84, 25));
    jLabelMessage.setFont(new Font("Dialog", Font.PLAIN, 20));
    jLabelMessage.setForeground(Color.red);
    // The timer callback later turns this text blue and replaces it with a finished message.
    jLabelMessage.setText("Init please wait ...");
    jLabelMessage.setBounds(new Rectangle(18, 249, 345, 49));
    jtReportButton.setBounds(new Rectangle(154, 206, 120, 35));
    jtReportButton.setText("Call JTReport");
    jtReportButton.setEnabled(false);
    jtReportButton.addActionListener(new ActionListener()
            { public void actionPerformed(ActionEvent e)
              { jtReportButton_actionPerformed(e); } });

    getContentPane().add(jPanel1, null);
    getContentPane().add(jtEditorJButton, null);
    getContentPane().add(jLabelMessage, null);
    getContentPane().add(jtReportButton, null);
    jPanel1.add(jLabel2, null);
    jPanel1.add(jTestModeCheckBox, null);
    jPanel1.add(jLabel1, null);
    jPanel1.add(jComboBoxMode, null);
    jPanel1.add(jLabel3, null);
    jPanel1.add(jComboBoxType, null);
    jPanel1.add(jJTtextField, null);
  }

  /**
   * Builds a one-element JobInfo array with the fixed job ID 13, the parsed type and the
   * text-field path. It times m_JTViewer.init and writes the returned status to the message label.
   * The modal ticket dialog opens only when the status is 0.
   */
  void jtEditorJButton_actionPerformed(ActionEvent e)
  {
    this.setCursor(new Cursor(Cursor.WAIT_CURSOR));

    try
    {
      // These defaults are always overwritten by the parses below; if a parse throws, the outer
      // catch runs instead.
      int mode = 1;
      int type = 15;

      boolean testMode = jTestModeCheckBox.isSelected();

      String typeSTR = (String)jComboBoxType.getSelectedItem();
      // Type entries need a two-digit prefix. For example, "20_FILE_TYPE_PDF" becomes "20", which
      // parses to 20.
      typeSTR = typeSTR.substring(0, 2);
      type = Integer.parseInt(typeSTR);

      String modeSTR = (String)jComboBoxMode.getSelectedItem();
      // For example, "3_READ_ONLY_JT" becomes "3", which parses to 3.
      modeSTR = modeSTR.substring(0, 1);
      mode = Integer.parseInt(modeSTR);

      JobInfo[] jobs = new JobInfo[1];

      // A failure while filling the JobInfo is swallowed, so init still receives the array, with
      // its element possibly null or only partly set.
      try
      {
        jobs[0] = new JobInfo();
        jobs[0].initData("JobInfo");
        jobs[0].setJobID(new Integer(13));
        jobs[0].setJobDataType(new Integer(type));
        jobs[0].setJTName(jJTtextField.getText());
      }

      catch(Exception exx)
      {
      }

      long t1 = (new Date()).getTime();

      int status = m_JTViewer.init(jobs, mode, testMode);

      long t2 = (new Date()).getTime();
      // Converts milliseconds to seconds; for example, t2 - t1 = 1500 prints 1.5.
      float dt1_2 = (t2 - t1)/ (float)1000.;
      System.out.println("m_JTViewer :: init --- time: " + dt1_2);

      // The cursor is restored before the status is shown, so it returns to normal whatever status
      // init returns.
      this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      jLabelMessage.setText("Status == " + status);

      if (status == 0)
      {
        m_JTViewer.jobTicketDoModal();
      }
    }

    catch(Exception ex)
    {
      // Parse errors or a null viewer land here. Resetting the cursor keeps it from staying on
      // wait after a failure.
      ex.printStackTrace();
      this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
  }

  /**
   * Uses the same two-digit type parse and the fixed ID 13, and passes null as init's fourth
   * argument. Unlike the editor handler, exceptions here only restore the cursor and print
   * nothing.
   */
  void jtReportButton_actionPerformed(ActionEvent e)
  {
    this.setCursor(new Cursor(Cursor.WAIT_CURSOR));

    try
    {
      int type = 15;

      boolean testMode = jTestModeCheckBox.isSelected();

      String typeSTR = (String)jComboBoxType.getSelectedItem();
      typeSTR = typeSTR.substring(0, 2);
      type = Integer.parseInt(typeSTR);
      String jobName = jJTtextField.getText();
      Integer p = new Integer(13);

      long t1 = (new Date()).getTime();

      m_JTReport.init(jobName, type, p, null, testMode);

      long t2 = (new Date()).getTime();
      float dt1_2 = (t2 - t1)/ (float)1000.;
      System.out.println("m_JTReport :: init --- time: " + dt1_2);

      this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      m_JTReport.show();
    }

    catch(Exception ex)
    {
      this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
  }

  //Timer callback: load test data and create the viewers
  public void actionPerformed(ActionEvent e)
  {
    // Runs once on the Swing event thread, two seconds after main starts the timer. A bean missing
    // from DocManager is skipped. Update files load only when m_testMode is true.
    ResourceDocBean beanResource = (ResourceDocBean)DocManager.GetDocBean("RESOURCES");

    if (beanResource != null && m_testMode)
    {
      beanResource.updateFromFile("XML\\Resources\\Update\\GetResources.xml");
    }

    ConfigurationDocBean configurationDocBean = (ConfigurationDocBean)DocManager.GetDocBean("CONFIGURATION");

    if (configurationDocBean != null && m_testMode)
    {
      configurationDocBean.updateFromFile("XML\\Configuration\\Update\\GetConfiguration.xml");
    }

    //Make Preferences singleton
    Preferences.getInstance();

    // Constructed after the document beans and Preferences are prepared. If either constructor
    // throws, the lines below don't run and both buttons stay disabled.
    m_JTViewer = new JobTicketViewer(this);
    m_JTReport = new JTReportDoc(this);

    jLabelMessage.setForeground(Color.blue);
    jLabelMessage.setText("Init finished");
    jtEditorJButton.setEnabled(true);
    jtReportButton.setEnabled(true);
  }

  //Main method
  public static void main(String[] args)
  {
    try
    {
      // A look-and-feel failure is ignored and the frame is built with the default one.
      SUI.setUI();
    }

    catch(Exception e)
    {
    }

    AppTest appTest = new AppTest();

    if (args != null && args.length > 0)
    {
      try
      {
        // new Boolean(String) is true only for "true" in any letter case. For example, "yes" or
        // "1" sets test mode off.
        Boolean testMode = new Boolean(args[0]);
        appTest.m_testMode = testMode.booleanValue();
      }

      catch(Exception e)
      {
      }
    }

    // Non-repeating, so the callback runs exactly once. Because m_testMode is set above, before
    // the timer starts, the callback sees the argument's value.
    Timer timer = new Timer(2000, appTest);
    timer.setRepeats(false);
    timer.start();
    appTest.setVisible(true);
  }
}
