/*
 * Builds a network-settings panel whose labels show the IPX printing tree and context, TCP/IP
 * addresses and the AppleTalk zone, and whose buttons open dialogs to change them. The constructor
 * runs jbInit (null layout, components, listeners), then setTestabilityIDs, then initGui (texts
 * and fixed pixel bounds), in that order. initData keeps the AdministrationPanel in m_parent and
 * fills the value labels from the "Network" configuration group. Each button handler opens a
 * dialog and then reports to m_parent.administrationDocBean, either through ChangeIPXPrinting or
 * by posting a ".NetworkInfoChanged" request. Because every handler dereferences m_parent,
 * initData must run before any button is pressed.
 */
package com.obnetia.spire.administration.administrationapp.adminItemPanel;

import com.obnetia.pos.administration.ipxtreecontext.IPXTreeContextDlg;
import com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs;
import com.obnetia.spire.administration.administrationapp.AdministrationPanel;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;
import com.eltezo.ApplicationLoader.ApplicationLoader;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Administration item tied to the "Network" configuration group; the base class is handed the
 * "IPX_Printing" resource string, and interestedInGroup accepts only the name "Network".
 */
public class NetworkSetupPanel extends SimpleAdministrationItemPanel implements DocManagerDefs
{
  SLabel TreeLabel = new SLabel();
  SLabel ContextLabel = new SLabel();
  /**
   * The tree and context values are shown in SLabels, not editable fields, so their text changes
   * only through initData and the two IPX selection dialogs.
   */
  SLabel treeSTextField = new SLabel();
  SLabel contextSTextField = new SLabel();
  SButton treeSButton = new SButton();
  SButton contextSButton = new SButton();
  SLabel tcpipTitleSLabel = new SLabel();
  SHorizontalSeparator btcpipHorizontalSeparator1 = new SHorizontalSeparator();
  SLabel ipAddressSLabel = new SLabel();
  SLabel ipAddressValueSLabel = new SLabel();
  SButton tcpipChangeSettingsSButton = new SButton();
  SLabel subnetMaskSLabel = new SLabel();
  SLabel subnetMaskValueSLabel = new SLabel();
  SLabel defaultGatewaySLabel = new SLabel();
  SLabel defaultGatewayValueSLabel = new SLabel();
  SLabel preferredDNSSLabel = new SLabel();
  SLabel preferredDNSValueSLabel = new SLabel();
  SLabel alternateDNSSLabel = new SLabel();
  SLabel alternateDNSValueSLabel = new SLabel();
  SLabel appleTalkTitleSLabel = new SLabel();
  SHorizontalSeparator bAPpleTalkHorizontalSeparator1 = new SHorizontalSeparator();
  SLabel zoneSLabel = new SLabel();
  SLabel zoneValueSLabel = new SLabel();
  SButton zoneChangeSettingsSButton = new SButton();
  /**
   * Null until initData stores the parent; the four button handlers all read administrationDocBean
   * from it.
   */
  AdministrationPanel m_parent = null;
  /**
   * Guard shared by the TCP/IP and zone handlers: set just before ApplicationLoader.showModal and
   * cleared afterwards, so while it is true a click on either button returns at once.
   */
  private boolean m_modalCalled = false;

  /**
   * Any exception from the three setup steps is printed and swallowed, leaving the panel only
   * partly built; the order matters because initGui positions components that jbInit has already
   * added.
   */
  public NetworkSetupPanel(Dialog parent)
  {
      super(parent, m_resourceBundle.getString("IPX_Printing"));
      try
      {
          jbInit();
          setTestabilityIDs();
          initGui();
      }
      catch(Exception e)
      {
          e.printStackTrace();
      }
  }

  /**
   * Positions are absolute pixels because jbInit sets a null layout: rows are 20 px high, captions
   * start at x=16, values at x=80 (IPX rows) or x=190, and every Change Settings button sits at
   * x=290 with width 140, ending at x=430.
   */
  private void initGui()
  {

      //SECTION: 1
      TreeLabel.setText(m_resourceBundle.getString("Tree_"));
      TreeLabel.setBounds(new Rectangle(16, 48, 80, 20));

      // Initial tree text, kept only until initData or the tree dialog overwrites it.
      treeSTextField.setText("TREE1");
      treeSTextField.setBounds(new Rectangle(80, 48, 160, 20));

      treeSButton.setText(m_resourceBundle.getString("Change_Settings_"));
      treeSButton.setBounds(new Rectangle(290, 48, 140, 20));

      ContextLabel.setText(m_resourceBundle.getString("Context_"));
      ContextLabel.setBounds(new Rectangle(16, 72, 80, 20));

      contextSTextField.setText("");
      contextSTextField.setBounds(new Rectangle(80, 72, 180, 20));

      contextSButton.setText(m_resourceBundle.getString("Change_Settings_"));
      contextSButton.setBounds(new Rectangle(290, 72, 140, 20));

      //SECTION: 2
      tcpipTitleSLabel.setText(m_resourceBundle.getString("TCP_IP"));
      // Each section title spans the full 500 px width from x=0, and its separator is placed just
      // under the title's midline (title y=102, separator y=112) before initTitle lays out the
      // pair.
      tcpipTitleSLabel.setBounds(new Rectangle(0, 102, 500, 20));

      btcpipHorizontalSeparator1.setBounds(new Rectangle(20, 112, 20, 2));

      // initTitle takes the title label with its separator; resize passes these same pairs again,
      // so a new section needs its pair added there as well.
      initTitle(tcpipTitleSLabel, btcpipHorizontalSeparator1);

      ipAddressSLabel.setText(m_resourceBundle.getString("IP_Address"));
      ipAddressSLabel.setBounds(new Rectangle(16, 132, 100, 20));

      ipAddressValueSLabel.setText("");
      ipAddressValueSLabel.setBounds(new Rectangle(190, 132, 100, 20));

      tcpipChangeSettingsSButton.setText(m_resourceBundle.getString("Change_Settings_"));
      tcpipChangeSettingsSButton.setBounds(new Rectangle(290, 132, 140, 20));

      subnetMaskSLabel.setText(m_resourceBundle.getString("Subnet_Mask"));
      subnetMaskSLabel.setBounds(new Rectangle(16, 152, 150, 20));

      subnetMaskValueSLabel.setText("");
      subnetMaskValueSLabel.setBounds(new Rectangle(190, 152, 100, 20));

      defaultGatewaySLabel.setText(m_resourceBundle.getString("Default_Gateway"));
      defaultGatewaySLabel.setBounds(new Rectangle(16, 172, 150, 20));

      defaultGatewayValueSLabel.setText("");
      defaultGatewayValueSLabel.setBounds(new Rectangle(190, 172, 100, 20));

      preferredDNSSLabel.setText(m_resourceBundle.getString("Preferred_DNS_Server_"));
      preferredDNSSLabel.setBounds(new Rectangle(16, 212, 450, 20));

      preferredDNSValueSLabel.setText("");
      preferredDNSValueSLabel.setBounds(new Rectangle(190, 212, 450, 20));

      alternateDNSSLabel.setText(m_resourceBundle.getString("Alternate_DNS_Server_"));
      alternateDNSSLabel.setBounds(new Rectangle(16, 232, 150, 20));

      alternateDNSValueSLabel.setText("");
      alternateDNSValueSLabel.setBounds(new Rectangle(190, 232, 150, 20));

      //SECTION: 3
      appleTalkTitleSLabel.setText(m_resourceBundle.getString("Apple_Talk_Setup"));
      appleTalkTitleSLabel.setBounds(new Rectangle(0, 262, 500, 20));

      bAPpleTalkHorizontalSeparator1.setBounds(new Rectangle(20, 272, 20, 2));

      initTitle(appleTalkTitleSLabel, bAPpleTalkHorizontalSeparator1);

      zoneSLabel.setText(m_resourceBundle.getString("The_System_will"));
      zoneSLabel.setBounds(new Rectangle(16, 292, 190, 20));

      // Initial zone text, replaced by the AppleTalk\Zone value when initData finds one.
      zoneValueSLabel.setText("stcl_domain");
      zoneValueSLabel.setBounds(new Rectangle(210, 292, 60, 20));

      zoneChangeSettingsSButton.setText(m_resourceBundle.getString("Change_Settings_"));
      zoneChangeSettingsSButton.setBounds(new Rectangle(290, 292, 140, 20));
  }

  /**
   * Re-lays out all three title/separator pairs on each resize, including the inherited
   * titleSLabel and bHorizontalSeparator1 pair that initGui does not touch.
   */
  @Override
  protected void resize()
  {
      initTitle(titleSLabel, bHorizontalSeparator1);
      initTitle(tcpipTitleSLabel, btcpipHorizontalSeparator1);
      initTitle(appleTalkTitleSLabel, bAPpleTalkHorizontalSeparator1);
  }

  /**
   * Walks the child groups of "Network" with nextIDataGroup until it returns null, and every group
   * that is not marked "Internal" overwrites the same labels, so the last such group wins.
   * Example: children A (NetType "Internal"), B, C leave C's values displayed after B's were
   * briefly set. Any exception inside the loop is swallowed and stops it, so labels set before the
   * failure keep their new values and the rest keep their old ones.
   */
  @Override
  public void initData(AdministrationPanel parent)
  {
      m_parent = parent;

      IDataGroup networkInfo = m_parent.configurationDocBean.GetCurrentInfoForGroup("Network");
      try
      {
        for(IDataGroup networkSetup = networkInfo.nextIDataGroup(); networkSetup != null; networkSetup = networkInfo.nextIDataGroup())
        {
          String m_NetType = networkSetup.getAttribute("NetType");
          // The match is exact and case-sensitive, and a group without a NetType attribute counts
          // as non-internal and is shown.
          if(m_NetType != null && m_NetType.equals("Internal"))
            continue;

          // Parameter paths are relative to the child group and use a single backslash between
          // section and key, for example IPXPrinting\TreeName.
          String tree = (networkSetup.GetParamByRelPath("IPXPrinting\\TreeName")).getStringValue();
          treeSTextField.setText(tree);

          String context =  (networkSetup.GetParamByRelPath("IPXPrinting\\ContextName")).getStringValue();
          contextSTextField.setText(context);

          String ipAddress =  (networkSetup.GetParamByRelPath("TCPIP\\IPAddress")).getStringValue();
          ipAddressValueSLabel.setText(ipAddress);

          String subnetMask =  (networkSetup.GetParamByRelPath("TCPIP\\SubnetMask")).getStringValue();
          subnetMaskValueSLabel.setText(subnetMask);

          String defaultGateway =  (networkSetup.GetParamByRelPath("TCPIP\\DefaultGateway")).getStringValue();
          defaultGatewayValueSLabel.setText(defaultGateway);

          String preferedDNS =  (networkSetup.GetParamByRelPath("TCPIP\\PreferredDNSServer")).getStringValue();
          preferredDNSValueSLabel.setText(preferedDNS);

          String alternateDNS =  (networkSetup.GetParamByRelPath("TCPIP\\AlternateDNSServer")).getStringValue();
          alternateDNSValueSLabel.setText(alternateDNS);

          String zone =  (networkSetup.GetParamByRelPath("AppleTalk\\Zone")).getStringValue();
          zoneValueSLabel.setText(zone);
        }
    }
    catch (Exception atpe)
    {
    }
 }

 /**
  * Same field mapping as initData but reads only the first child group and applies no NetType
  * filter, so an "Internal" first group would be displayed.
  */
 public void initDataOld(AdministrationPanel parent)
 {
    m_parent = parent;

  IDataGroup networkInfo = m_parent.configurationDocBean.GetCurrentInfoForGroup("Network");
  try
  {
    IDataGroup networkSetup = networkInfo.nextIDataGroup();

    if(networkSetup !=null)
    {
      String tree = (networkSetup.GetParamByRelPath("IPXPrinting\\TreeName")).getStringValue();
      treeSTextField.setText(tree);

      String context =  (networkSetup.GetParamByRelPath("IPXPrinting\\ContextName")).getStringValue();
      contextSTextField.setText(context);

      String ipAddress =  (networkSetup.GetParamByRelPath("TCPIP\\IPAddress")).getStringValue();
      ipAddressValueSLabel.setText(ipAddress);

      String subnetMask =  (networkSetup.GetParamByRelPath("TCPIP\\SubnetMask")).getStringValue();
      subnetMaskValueSLabel.setText(subnetMask);

      String defaultGateway =  (networkSetup.GetParamByRelPath("TCPIP\\DefaultGateway")).getStringValue();
      defaultGatewayValueSLabel.setText(defaultGateway);

      String preferedDNS =  (networkSetup.GetParamByRelPath("TCPIP\\PreferredDNSServer")).getStringValue();
      preferredDNSValueSLabel.setText(preferedDNS);

      String alternateDNS =  (networkSetup.GetParamByRelPath("TCPIP\\AlternateDNSServer")).getStringValue();
      alternateDNSValueSLabel.setText(alternateDNS);

      String zone =  (networkSetup.GetParamByRelPath("AppleTalk\\Zone")).getStringValue();
      zoneValueSLabel.setText(zone);
    }
  }
  catch (Exception atpe)
  {
  }
 }

  /**
   * Exact, case-sensitive comparison; a null groupName throws NullPointerException from equals.
   */
  @Override
  public boolean interestedInGroup(String groupName)
  {
    if (groupName.equals("Network") )
      return true;
    else
      return false;
  }

  /**
   * Nothing to save on leaving: the button handlers send each change to administrationDocBean as
   * soon as it happens.
   */
  @Override
  public void leave()
  {

  }

  /**
   * Disables the same components jbInit adds; enableItems mirrors this list, so any component
   * added to the panel belongs in all three lists.
   */
  @Override
  public void disableItems()
  {
      // Items
      TreeLabel.setEnabled(false);
      ContextLabel.setEnabled(false);
      treeSTextField.setEnabled(false);
      contextSTextField.setEnabled(false);
      treeSButton.setEnabled(false);
      contextSButton.setEnabled(false);
      tcpipTitleSLabel.setEnabled(false);
      btcpipHorizontalSeparator1.setEnabled(false);
      tcpipChangeSettingsSButton.setEnabled(false);
      ipAddressSLabel.setEnabled(false);
      ipAddressValueSLabel.setEnabled(false);
      subnetMaskSLabel.setEnabled(false);
      subnetMaskValueSLabel.setEnabled(false);
      defaultGatewaySLabel.setEnabled(false);
      defaultGatewayValueSLabel.setEnabled(false);
      preferredDNSSLabel.setEnabled(false);
      preferredDNSValueSLabel.setEnabled(false);
      alternateDNSSLabel.setEnabled(false);
      alternateDNSValueSLabel.setEnabled(false);
      appleTalkTitleSLabel.setEnabled(false);
      bAPpleTalkHorizontalSeparator1.setEnabled(false);
      zoneSLabel.setEnabled(false);
      zoneValueSLabel.setEnabled(false);
      zoneChangeSettingsSButton.setEnabled(false);
  }

  @Override
  public void enableItems()
  {
      // Items
      TreeLabel.setEnabled(true);
      ContextLabel.setEnabled(true);
      treeSTextField.setEnabled(true);
      contextSTextField.setEnabled(true);
      treeSButton.setEnabled(true);
      contextSButton.setEnabled(true);
      tcpipTitleSLabel.setEnabled(true);
      btcpipHorizontalSeparator1.setEnabled(true);
      tcpipChangeSettingsSButton.setEnabled(true);
      ipAddressSLabel.setEnabled(true);
      ipAddressValueSLabel.setEnabled(true);
      subnetMaskSLabel.setEnabled(true);
      subnetMaskValueSLabel.setEnabled(true);
      defaultGatewaySLabel.setEnabled(true);
      defaultGatewayValueSLabel.setEnabled(true);
      preferredDNSSLabel.setEnabled(true);
      preferredDNSValueSLabel.setEnabled(true);
      alternateDNSSLabel.setEnabled(true);
      alternateDNSValueSLabel.setEnabled(true);
      appleTalkTitleSLabel.setEnabled(true);
      bAPpleTalkHorizontalSeparator1.setEnabled(true);
      zoneSLabel.setEnabled(true);
      zoneValueSLabel.setEnabled(true);
      zoneChangeSettingsSButton.setEnabled(true);
  }
    /**
     * With the null layout set first, components appear only where initGui's setBounds puts them;
     * each listener forwards straight to its handler method below.
     */
    private void jbInit() throws Exception
    {
        this.setLayout(null);
        // Items
        add(TreeLabel, null);
        add(ContextLabel, null);
        add(treeSTextField, null);
        add(contextSTextField, null);
        add(treeSButton, null);
        add(contextSButton, null);
        add(tcpipTitleSLabel, null);
        add(btcpipHorizontalSeparator1, null);
        add(tcpipChangeSettingsSButton, null);
        add(ipAddressSLabel, null);
        add(ipAddressValueSLabel, null);
        add(subnetMaskSLabel, null);
        add(subnetMaskValueSLabel, null);
        add(defaultGatewaySLabel, null);
        add(defaultGatewayValueSLabel, null);
        add(preferredDNSSLabel, null);
        add(preferredDNSValueSLabel, null);
        add(alternateDNSSLabel, null);
        add(alternateDNSValueSLabel, null);
        add(appleTalkTitleSLabel, null);
        add(bAPpleTalkHorizontalSeparator1, null);
        add(zoneSLabel, null);
        add(zoneValueSLabel, null);
        add(zoneChangeSettingsSButton, null);


        treeSButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                treeButton_actionPerformed(e);
            }
        });

        contextSButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                contextButton_actionPerformed(e);
            }
        });

        tcpipChangeSettingsSButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                tcpipChangeSettingsSButton_actionPerformed(e);
            }
        });

        zoneChangeSettingsSButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                zoneChangeSettingsSButton_actionPerformed(e);
            }
        });
    }


    /**
     * Gives the four buttons names taken from AdministrationIDsDefs so tests can locate them by
     * component name; labels stay unnamed.
     */
    private void setTestabilityIDs()
      {
        treeSButton.setName(AdministrationIDsDefs.treeButton.getID());
        contextSButton.setName(AdministrationIDsDefs.contextButton.getID());
        tcpipChangeSettingsSButton.setName(AdministrationIDsDefs.tcpipButton.getID());
        zoneChangeSettingsSButton.setName(AdministrationIDsDefs.appleTalkButton.getID());
      }

  /**
   * Launches the external "TreeContextProject" through ApplicationLoader.showModal in mode "TREE",
   * passing the current tree and context label texts with a fresh JFrame as owner. Any exception
   * from the launch is swallowed, and the ".NetworkInfoChanged" request is posted either way.
   */
  void treeButton_actionPerformed_fallback(ActionEvent e)
  {
    try
    {
      String path = ReadEnv.getSpireExePrefix();
      String mode = "TREE";
      String tree = treeSTextField.getText();
      String context = contextSTextField.getText();
      ApplicationLoader.showModal("TreeContextProject", path, new Object[]{mode , tree , context} , new JFrame());
    }
    catch (Exception exp)
    {
       int i = 3;
    }
    m_parent.administrationDocBean.createRequest(".NetworkInfoChanged", true);
  }

  /**
   * Shows IPXTreeContextDlg in mode 1 seeded with the current tree and an empty context, reads
   * getSelectedTree once setVisible returns, puts it in the tree label and sends it to
   * ChangeIPXPrinting; the label text, not any stored data, seeds the dialog.
   */
  void treeButton_actionPerformed(ActionEvent e)
  {
    String m_selectedTree = null;
    try
    {
      IPXTreeContextDlg ipxtreecontextApp = null;

      Frame frame = new Frame();

      // UIManager.setLookAndFeel changes the look and feel for Swing components created afterwards
      // across the application, not only for this dialog.
      UIManager.setLookAndFeel(new MetalLookAndFeel());
      m_selectedTree = treeSTextField.getText();
      // mode 1: tree selection
      ipxtreecontextApp = new IPXTreeContextDlg(frame, 1, m_selectedTree,"");

      ipxtreecontextApp.setVisible(true);

      m_selectedTree = ipxtreecontextApp.getSelectedTree();
      System.err.println("m_selectedTree = " + m_selectedTree);

      treeSTextField.setText(m_selectedTree);
    }
    catch(Exception exp)
    {
      exp.printStackTrace();
      return;
    }

    // Runs only when the dialog did not throw. The context is always sent as empty.
    m_parent.administrationDocBean.ChangeIPXPrinting(m_selectedTree,"");
  }

  /**
   * Same launch as the tree fallback but in mode "CONTEXT"; again a launch failure is swallowed
   * and ".NetworkInfoChanged" is still posted.
   */
  void contextButton_actionPerformed_fallback(ActionEvent e)
  {
    try
    {
      String path = ReadEnv.getSpireExePrefix();
      String mode = "CONTEXT";
      String tree = treeSTextField.getText();
      String context = contextSTextField.getText();
      ApplicationLoader.showModal("TreeContextProject", path, new Object[]{mode , tree , context} , new JFrame());

    }
    catch (Exception exp)
    {
       int i = 3;
    }

    m_parent.administrationDocBean.createRequest(".NetworkInfoChanged", true);
  }
  /**
   * Opens IPXTreeContextDlg in mode 2 for the tree currently in the tree label, shows the chosen
   * context and sends tree plus context to ChangeIPXPrinting.
   */
  void contextButton_actionPerformed(ActionEvent e)
  {
    String m_selectedTree = null;
    String m_selectedContext = null;
    try
    {
      IPXTreeContextDlg ipxtreecontextApp = null;

      UIManager.setLookAndFeel(new MetalLookAndFeel());

      Frame frame = new Frame();

      m_selectedTree = treeSTextField.getText();
      // A null tree text ends the method here, before any dialog, and because the return leaves
      // the method the ChangeIPXPrinting call below is skipped too; an empty string passes this
      // check.
      if (m_selectedTree == null)
      {
        System.err.println("m_selectedTree  is null");
        return;
      }
      // mode 2: context selection
      ipxtreecontextApp = new IPXTreeContextDlg(frame, 2, m_selectedTree,"");

      ipxtreecontextApp.setVisible(true);

      m_selectedContext = ipxtreecontextApp.getSelectedContext();
      System.err.println("m_selectedContext = " + m_selectedContext);
      contextSTextField.setText(m_selectedContext);
    }
    catch(Exception exp)
    {
      exp.printStackTrace();
      return;
    }

    // Skipped on an exception, so the stored context is not replaced after a failed selection.
    m_parent.administrationDocBean.ChangeIPXPrinting(m_selectedTree,m_selectedContext);
  }

  /**
   * Opens the external "SystemDialogsIF" with argument "1"; the zone handler uses the same target
   * with "3". Once past the guard, ".NetworkInfoChanged" is posted whether showModal returned or
   * threw, and m_modalCalled is reset afterwards.
   */
  void tcpipChangeSettingsSButton_actionPerformed(ActionEvent e)
  {
    try
    {
      // When the flag is already set the return happens inside the try, so this click posts no
      // request and leaves the flag for the running call to clear.
      if (m_modalCalled)
        return;
      m_modalCalled = true;
      String path = ReadEnv.getSpireExePrefix();

      ApplicationLoader.showModal("SystemDialogsIF", path, new Object[]{"1"} , new JFrame());
    }
    catch (Exception exp)
    {
       m_modalCalled = false;
       int i = 3;
    }
    m_parent.administrationDocBean.createRequest(".NetworkInfoChanged", true);
    m_modalCalled = false;
  }

  /**
   * Mirrors the TCP/IP handler with argument "3", sharing the m_modalCalled guard, so neither
   * dialog can be started through these buttons while the other's call is still in progress.
   */
  void zoneChangeSettingsSButton_actionPerformed(ActionEvent e)
  {
    try
    {
      if (m_modalCalled)
        return;
      m_modalCalled = true;
      String path = ReadEnv.getSpireExePrefix();

      ApplicationLoader.showModal("SystemDialogsIF", path, new Object[]{"3"} , new JFrame());
    }
    catch (Exception exp)
    {
       int i = 3;
       m_modalCalled = false;
    }
    m_parent.administrationDocBean.createRequest(".NetworkInfoChanged", true);
    m_modalCalled = false;
  }
}
