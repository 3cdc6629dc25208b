/*
 * Builds a three-tab demo panel (queue, devices, jobs) and exercises the framework's
 * drag-and-drop, dialog and resource-lock hooks. initApp must run first. It creates the device
 * buttons, tags each with this object under the BAPP client property so the drop handlers can find
 * the source application, and reads the current lock state into the check box. A drop between two
 * of its own buttons opens a framework dialog, and dialogClosed then runs printArgs by name
 * through BCenter. A drop from another application picks a standard dialog by the last character
 * of the target button's text, and the check box follows lock events that arrive through
 * updateAppStatus.
 */
package com.obnetia.brisque.javaFE.desktop;

import com.obnetia.brisque.common.ui.BOutlookPanel;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BResourceControl;
import com.obnetia.brisque.javaFE.appclient.BApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BDialogListener;
import com.obnetia.brisque.javaFE.appclient.BDnDApplication;
import com.obnetia.brisque.javaFE.appclient.BInternalFrame;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Properties;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class TestApplication
  implements BApplication, BDnDApplication, BDialogListener, ActionListener
{
  private static final String APP_ID = "TEST";
  private static final String APP_TITLE = "Monitor";
  private static final ImageIcon APP_ICON = BAAUtils.loadImageIcon("images/monitor.gif");
  private static final ImageIcon II_Q = BAAUtils.loadImageIcon("images/queue.gif");
  private static final ImageIcon II_D = BAAUtils.loadImageIcon("images/devices.gif");
  private static final ImageIcon II_J = BAAUtils.loadImageIcon("images/jobstatus.gif");
  private BCenter bCenter;
  private BOutlookPanel op;
  private BTabbedPane tabbedPane;
  private JCheckBox checkBox;
  private BResourceControl bResourceControl;
  
  /**
   * initApp(Object[]) reads bCenter, so this overload has to run before it.
   */
  public void initApp(BCenter bCenter, Object[] args)
  {
    this.bCenter = bCenter;
    initApp(args);
  }
  
  public void initApp(Object[] args)
  {
    op = createDeviceOutlookPanel();
    
    JLabel c1 = new JLabel("Queue", II_Q, SwingConstants.CENTER);
    c1.setFont(BUI.getPlainFont());
    c1.setForeground(Color.black);
    JPanel p1;
    // A panel passed as the first argument replaces the default Queue tab; it must be a JPanel or
    // the cast throws.
    if (args.length > 0)
    {
      p1 = (JPanel)args[0];
    }
    else
    {
      p1 = new JPanel(new BorderLayout());
      p1.setBackground(BUI.getColor("brisque.COLOR_220_220_220"));
      p1.add(c1, "Center");
    }
    tabbedPane = new BTabbedPane(BTabbedPane.DEFAULT_MODE);
    tabbedPane.addTab(null, II_Q, p1, "Queue");
    tabbedPane.addTab(null, II_D, op, "Devices");
    // createLockPanel also creates checkBox, so this tab has to exist before the lock state is
    // read below.
    tabbedPane.addTab(null, II_J, createLockPanel(), "Jobs");
    // The BAPP client property lets acceptDragAndDrop and dragAndDrop find the application behind
    // a dragged button.
    for (int i = 0; i < op.getElementCount(); i++) {
      op.getButtonAt(i).putClientProperty("BAPP", this);
    }
    bResourceControl = bCenter.getResourceControl();
    
    // The check box starts ticked only when the returned map holds an entry for the TEST resource.
    HashMap res = bResourceControl.getLockedResources("TEST");
    if ((res != null) && (res.get("TEST") != null)) {
      checkBox.setSelected(true);
    }
  }
  
  public void closeApp()
  {
    bCenter = null;
    op = null;
    tabbedPane = null;
  }
  
  public String getAppID()
  {
    return "TEST";
  }
  
  public JComponent getAppComponent()
  {
    return tabbedPane;
  }
  
  public String getAppTitle()
  {
    return "Monitor";
  }
  
  public String getAppIconifyTitle()
  {
    return "Monitor";
  }
  
  public Icon getAppIcon()
  {
    return APP_ICON;
  }
  
  public boolean isAppClosable()
  {
    return true;
  }
  
  public boolean isAppIconifiable()
  {
    return true;
  }
  
  public boolean isAppMaximizable()
  {
    return false;
  }
  
  public boolean isAppResizable()
  {
    return false;
  }
  
  public void setAppInternalFrame(BInternalFrame f) {}
  
  public Object[] getReturnValue(String appID)
  {
    return null;
  }
  
  public void modalAppClosed(Object[] args)
  {
    System.out.println("modalAppClosed : args.length = " + args.length);
    for (int i = 0; i < args.length; i++) {
      System.out.println("i = " + i + " : " + args[i]);
    }
  }
  
  /**
   * Only a Properties first argument is handled: lock and unlock events set the check box, and
   * every other message is ignored.
   */
  public void updateAppStatus(Object[] args)
  {
    if ((args != null) && (args.length > 0))
    {
      Properties p;
      if ((args[0] instanceof Properties)) {
        p = (Properties)args[0];
      } else {
        return;
      }
      if (bResourceControl.isResourceControlEvent(p))
      {
        if (bResourceControl.isLockEvent(p)) {
          checkBox.setSelected(true);
        }
        if (bResourceControl.isUnLockEvent(p)) {
          checkBox.setSelected(false);
        }
      }
    }
  }
  
  /**
   * The three device buttons serve both as drag sources and as drop targets.
   */
  public Vector getDnDSources()
  {
    Vector v = new Vector();
    for (int i = 0; i < op.getElementCount(); i++) {
      v.addElement(op.getButtonAt(i));
    }
    return v;
  }
  
  public Vector getDnDTargets()
  {
    Vector v = new Vector();
    for (int i = 0; i < op.getElementCount(); i++) {
      v.addElement(op.getButtonAt(i));
    }
    return v;
  }
  
  /**
   * The single TEST entry is what both drop handlers check to recognise a drag that started in
   * this application.
   */
  public Object[] getDnDData()
  {
    return new Object[] { "TEST" };
  }
  
  public int startDragAndDrop(Component source, int x, int y)
  {
    return 2;
  }
  
  /**
   * Rejects a drop onto the source itself and a source with no BDnDApplication under BAPP. A drag
   * from this application leaves the cursors alone. Otherwise the target text picks them: "Device
   * 3" ends in '3' and sets cursors 3 and 1, and any other last character leaves them unchanged.
   */
  public int acceptDragAndDrop(Component source, Component target, int x, int y)
  {
    if ((source == null) || (source == target)) {
      return 0;
    }
    Object obj = ((JComponent)source).getClientProperty("BAPP");
    if (!(obj instanceof BDnDApplication)) {
      return 0;
    }
    Object[] dndData = ((BDnDApplication)obj).getDnDData();
    if (dndData == null) {
      return 0;
    }
    if ((dndData.length == 1) && (dndData[0].toString().equals("TEST"))) {
      return 2;
    }
    // the last character of the target button's text selects the cursors
    String s = ((JButton)target).getText();
    char c = s.charAt(s.length() - 1);
    switch (c)
    {
    case '2': 
      bCenter.setDnDCursors(0, 2);
      break;
    case '3': 
      bCenter.setDnDCursors(3, 1);
      break;
    case '1': 
      bCenter.setDnDCursors(0, 1);
    }
    return 2;
  }
  
  public void dragAndDrop(Component source, Component target, int x, int y, int action)
  {
    Object obj = ((JComponent)source).getClientProperty("BAPP");
    if (!(obj instanceof BDnDApplication)) {
      return;
    }
    Object[] dndData = ((BDnDApplication)obj).getDnDData();
    if (dndData == null) {
      return;
    }
    if ((dndData.length == 1) && (dndData[0].toString().equals("TEST")))
    {
      // Shows the source and target button texts in a framework dialog under the TEST id.
      bCenter.showDialog(this, this, "TEST", new JLabel("   dndSource - TestApplication : " + ((JButton)source)
        .getText() + " ===> " + 
        
        ((JButton)target).getText() + "   "), "D&D Test", APP_ICON);
      return;
    }
    String s = ((JButton)target).getText();
    char c = s.charAt(s.length() - 1);
    s = s + " ( action = " + action + " )";
    // '2' opens an input dialog, '3' a message dialog over the tabs, and '1' an option dialog with
    // four custom buttons; the action value is appended to the text only for display.
    switch (c)
    {
    case '2': 
      BOptionPane.showInputDialog(null, "Input Dialog: " + s, "Input Dialog Title", BOptionPane.QUESTION_MESSAGE, null, null, "Initial value");
      break;
    case '3': 
      BOptionPane.showMessageDialog(tabbedPane, "Message Dialog: " + s);
      break;
    case '1': 
      BOptionPane.showOptionDialog(null, "Confirm Dialog: " + s, "Title", BOptionPane.YES_NO_CANCEL_OPTION, BOptionPane.INFORMATION_MESSAGE, null, new String[] { "A", "BB", "CCC", "DDDD" }, null);
    }
  }
  
  /**
   * Clears the source button's pressed state whether or not the drop succeeded.
   */
  public void dragAndDropEnd(Component source, boolean success)
  {
    ((JButton)source).getModel().setPressed(false);
  }
  
  /**
   * Runs printArgs by name through BCenter and prints its result, the first argument or null.
   */
  public void dialogClosed(String addID, Object[] args)
  {
    System.out.println("result = " + bCenter.invokeMethod("TEST", "printArgs", args));
  }
  
  public Object printArgs(Object[] args)
  {
    System.out.println("dialogClosed --> printArgs: args.length = " + args.length);
    for (int i = 0; i < args.length; i++) {
      System.out.println("i = " + i + " : " + args[i]);
    }
    return (args != null) && (args.length > 0) ? args[0] : null;
  }
  
  private BOutlookPanel createDeviceOutlookPanel()
  {
    // One panel instance is added for all three devices; the titles end in 1, 2 and 3, the
    // characters the drop handlers switch on.
    BOutlookPanel op = new BOutlookPanel(1);
    JPanel p = new JPanel(new BorderLayout());
    p.setBackground(BUI.getColor("brisque.COLOR_238_238_238"));
    p.setPreferredSize(new Dimension(136, 80));
    p.add(new JLabel(II_D), "Center");
    op.addElement(p, "Device 1");
    op.addElement(p, "Device 2");
    op.addElement(p, "Device 3");
    return op;
  }
  
  private JPanel createLockPanel()
  {
    JPanel p = new JPanel(new BorderLayout());
    p.setBackground(BUI.getColor("brisque.COLOR_238_238_238"));
    p.setPreferredSize(new Dimension(136, 80));
    
    checkBox = new JCheckBox();
    // Disabled, so the box only shows the lock state and the user cannot toggle it.
    checkBox.setEnabled(false);
    checkBox.setHorizontalAlignment(SwingConstants.CENTER);
    
    JButton lock = new JButton("LOCK");
    lock.addActionListener(this);
    JButton unlock = new JButton("UNLOCK");
    unlock.addActionListener(this);
    
    p.add(lock, "North");
    p.add(checkBox, "Center");
    p.add(unlock, "South");
    return p;
  }
  
  /**
   * The check box is not changed here; it follows the lock and unlock events that later reach
   * updateAppStatus.
   */
  public void actionPerformed(ActionEvent e)
  {
    String s = e.getActionCommand();
    if (s.equals("LOCK"))
    {
      Properties p = bResourceControl.lock("TEST", "TEST");
      if (p != null) {
        System.out.println("Resource is locked: " + p);
      }
      return;
    }
    if (s.equals("UNLOCK"))
    {
      bResourceControl.unlock("TEST", "TEST");
      
      return;
    }
  }
}
