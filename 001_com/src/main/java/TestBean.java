/*
 * A dialog that hosts a PaperSetsBean in a centered panel beneath a colored top strip holding an
 * empty combo box. main sets the look and feel and refreshes the RESOURCES and CONFIGURATION beans
 * from sample update files. It then creates an unshown parent frame, builds the dialog, and calls
 * init before making the dialog visible. The constructor only lays out the panels; the bean is
 * added by init.
 */
import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.papersets.PaperSetsBean;
import com.obnetia.spire.spireutils.docmanager.ConfigurationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.ResourceDocBean;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class TestBean extends JDialog
{
  BorderLayout borderLayout1 = new BorderLayout();
   JPanel jPanel1 = new JPanel();
   JPanel beanPanel = new JPanel();
  JComboBox jComboBox1 = new JComboBox();
  BorderLayout borderLayout2 = new BorderLayout();
  /**
   * Shared by the dialog size and the top strip's fixed minimum, preferred and maximum widths. The
   * strip height is fixed at 50.
   */
  static final int DIALOG_WIDTH = 540;

  public TestBean(JFrame parent)
  {
    super(parent);

    try
    {
      jbInit();
    }

    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  /**
   * Not called by the constructor. main calls it after construction and before showing the dialog,
   * so the bean is present when the dialog first paints.
   */
  private void init()
  {
    PaperSetsBean window = new PaperSetsBean(this);
    window.init();

    // beanPanel uses borderLayout2, so "Center" lets the bean fill all space below the top strip.
    beanPanel.add(window, "Center");
  }

  private void jbInit() throws Exception
  {
    this.setSize(new Dimension(DIALOG_WIDTH, 500));
    this.getContentPane().setLayout(borderLayout1);
    this.getContentPane().setSize(new Dimension(DIALOG_WIDTH, 500));
    this.getContentPane().setBounds(100, 100, DIALOG_WIDTH, 500);
    this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    jPanel1.setBackground(new Color(160, 125, 178));
    jPanel1.setMaximumSize(new Dimension(DIALOG_WIDTH, 50));
    jPanel1.setMinimumSize(new Dimension(DIALOG_WIDTH, 50));
    jPanel1.setPreferredSize(new Dimension(DIALOG_WIDTH, 50));
    beanPanel.setBackground(new Color(160, 172, 125));
    beanPanel.setLayout(borderLayout2);
    this.getContentPane().add(jPanel1, "North");
    jPanel1.add(jComboBox1, null);
    this.getContentPane().add(beanPanel, "Center");
  }

  public static void main(String[] args)
  {
    try
    {
      SUI.setUI();
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }

    catch(Exception e)
    {
      e.printStackTrace();
    }

    // Fixed at true, so the update files below are always loaded before the dialog is built.
    boolean testMode = true;

    if (testMode)
    {
      ResourceDocBean beanResource = (ResourceDocBean)DocManager.GetDocBean("RESOURCES");

      if (beanResource != null)
      {
        beanResource.updateFromFile("XML\\Resources\\Update\\SampleGetResources.xml");
      }

      ConfigurationDocBean configurationDocBean = (ConfigurationDocBean)DocManager.GetDocBean("CONFIGURATION");

      if (configurationDocBean != null)
      {
        configurationDocBean.updateFromFile("XML\\Configuration\\Update\\GetConfiguration.xml");
      }

    }

    // Never made visible; it serves only as the dialog's owner.
    JFrame jFrame = new JFrame();

    jFrame.setSize(new Dimension(500, 500));

    TestBean application = new TestBean(jFrame);
    application.init();

    application.setVisible(true);
    application.toFront();
  }
}
