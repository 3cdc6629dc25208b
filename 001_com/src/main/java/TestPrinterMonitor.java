/*
 * A frame for driving a PrinterMonitorView with resource updates. One button creates the view on
 * first use and shows it. The other reads the XML file chosen in the combo box into the RESOURCES
 * bean through updateFromFile, so the monitor can be watched while the resources change. Each
 * combo entry is a path relative to the working directory.
 */
import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.printermonitor.PrinterMonitorView;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.ResourceDocBean;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;

public class TestPrinterMonitor extends JFrame
{
  JButton showViewButton = new JButton();
  JButton updateResourcesButton = new JButton();
  PrinterMonitorView m_view;
  JComboBox resourcesJComboBox = new JComboBox();
  public TestPrinterMonitor()
  {
    try
    {
      jbInit();

      // Each entry is passed unchanged to updateFromFile, so these paths resolve against the
      // working directory.
      resourcesJComboBox.addItem("Test\\GetResources.xml");
      resourcesJComboBox.addItem("Test\\GetResourcesPaperSizesAdd.xml");
      resourcesJComboBox.addItem("Test\\GetResourcesUpdateConsumables.xml");
      resourcesJComboBox.addItem("Test\\GetResourcesUpdatePrinterStatus.xml");
      resourcesJComboBox.addItem("Test\\GetResourcesUpdateTrays.xml");
      resourcesJComboBox.addItem("Test\\GetResourcesUpdateFinisher.xml");
    }

    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  //Component initialization
  private void jbInit() throws Exception
  {
    // The content pane gets a null layout in jbInit, so each control is placed by its setBounds
    // call.
    this.setBounds(new Rectangle(50, 50, 400, 300));
    showViewButton.setBounds(new Rectangle(20, 20, 160, 30));
    showViewButton.setToolTipText("");
    showViewButton.setText("show printer monitor");
    showViewButton.addActionListener(new ActionListener()
            { public void actionPerformed(ActionEvent e)
              { showViewButton_actionPerformed(e); } });
    this.getContentPane().setLayout(null);
    updateResourcesButton.setBounds(new Rectangle(20, 70, 160, 30));
    updateResourcesButton.setText("updateResources");
    updateResourcesButton.addActionListener(new ActionListener()
            { public void actionPerformed(ActionEvent e)
              { updateResourcesButton_actionPerformed(e); } });
    this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    resourcesJComboBox.setBounds(new Rectangle(20, 120, 300, 20));
    this.getContentPane().add(showViewButton, null);
    this.getContentPane().add(updateResourcesButton, null);
    this.getContentPane().add(resourcesJComboBox, null);
  }
  void showViewButton_actionPerformed(ActionEvent e)
  {
    // Created on the first click and reused afterwards, so later clicks show the same view with
    // its current state.
    if (m_view == null)
    {
      m_view = new PrinterMonitorView(this);
    }

    m_view.show();
  }
  /**
   * Applies the combo box's current selection to the resource document each time it is clicked, so
   * the same file can be applied repeatedly.
   */
  void updateResourcesButton_actionPerformed(ActionEvent e)
  {
    ResourceDocBean beanResource = (ResourceDocBean)DocManager.GetDocBean("RESOURCES");

    // If DocManager has no RESOURCES bean, the click does nothing.
    if (beanResource != null)
    {
      String file = (String)resourcesJComboBox.getSelectedItem();
      beanResource.updateFromFile(file);
    }
  }

  public static void main(String[] args)
  {
    try
    {
      // A look-and-feel failure is ignored and the frame still opens with the default one.
      SUI.setUI();
    }

    catch(Exception e)
    {
    }

    ResourceDocBean beanResource = (ResourceDocBean)DocManager.GetDocBean("RESOURCES");

    TestPrinterMonitor appTest = new TestPrinterMonitor();
    appTest.setVisible(true);
  }
}
