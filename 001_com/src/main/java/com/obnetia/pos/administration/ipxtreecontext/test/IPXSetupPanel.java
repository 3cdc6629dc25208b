/*
 * Shows a fixed-layout dialog in which a tree name and a context name are chosen through
 * IPXTreeContextDlg browse dialogs and then saved to the Windows registry. The constructor runs
 * jbInit to build the panel hierarchy and wire the listeners, then setTestabilityIDs to name the
 * components, then initGui to set texts, fonts and absolute bounds. The two read-only text fields
 * are the shared state: each Browse handler fills one of them from the browse dialog's result, and
 * OK reads both. OK, Cancel and closing the window all end the whole JVM with System.exit(0).
 */
package com.obnetia.pos.administration.ipxtreecontext.test;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.pos.administration.ipxtreecontext.IPXTreeContextDlg;
import com.ice.jni.registry.Registry;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

public class IPXSetupPanel extends JDialog
{

  /**
   * panel1 holds the OK and Cancel buttons below the lower separator, and panel2 holds the tree
   * and context rows to the right of the image. The bounds of their children are relative to these
   * panels.
   */
  JPanel panel1 = new JPanel();
  JPanel panel2 = new JPanel();
  JLabel titleLabel = new JLabel();
  JTextPane labelPlease = new JTextPane();
  JLabel imageLabel = new JLabel();
  JLabel TreeLabel = new JLabel();
  JLabel ContextLabel = new JLabel();
  JTextField treeSTextField = new JTextField();
  JTextField contextSTextField = new JTextField();
  JButton treeSButton = new JButton();
  JButton contextSButton = new JButton();
  JButton okSButton = new JButton();
  JButton cancelButton = new JButton();
  JSeparator horizontalSeparator1 = new JSeparator();
  JSeparator horizontalSeparator2 = new JSeparator();

  /**
   * Loaded once, when the class initialises. Every visible string is looked up here by key, so a
   * missing key throws MissingResourceException.
   */
  static ResourceBundle res = ResourceBundle.getBundle("com.obnetia.pos.administration.ipxtreecontext.lang.IPXTreeContextResourceBundle");
  public static final String NOVELL_IMAGE = "Images/NovellSetup.gif";

  public IPXSetupPanel(Frame frame)
  {

    setTitle(res.getString("Novell_Setup"));
    // Any exception from building the UI is only printed, so the dialog can still be shown with
    // some components not yet set up.
    try
    {
      setSize(500, 367);
      jbInit();
      setTestabilityIDs();
      initGui();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  private void initGui()
  {
    Font m_boldFont = new Font("Dialog", Font.BOLD, 14);
    titleLabel.setForeground(new Color(0,84,227));
    titleLabel.setBounds(new Rectangle(14, 21, 150, 16));
    titleLabel.setText(res.getString("NOVELL_IPX"));
    titleLabel.setFont(m_boldFont);

    // Both separators span 465 px from x=14. The upper one sits just under the title at y=38, and
    // the lower one at y=280, just above the button panel at y=296.
    horizontalSeparator1.setBounds(new Rectangle(14, 38, 465, 2));
    horizontalSeparator2.setBounds(new Rectangle(14, 280, 465, 2));


    ImageIcon icon = BAAUtils.loadImageIcon(NOVELL_IMAGE);
    imageLabel.setIcon(icon);
    imageLabel.setBounds(new Rectangle(16, 56, 151, 133));

    // A non-editable, transparent text pane serves as a wrapping label for the instruction text.
    labelPlease.setEditable(false);
    labelPlease.setOpaque(false);

    labelPlease.setBounds(new Rectangle(184, 56, 280, 40));

    //styles
    DefaultStyledDocument lsd = new DefaultStyledDocument();
    SimpleAttributeSet attr = new SimpleAttributeSet();
    attr = new SimpleAttributeSet();
    StyleConstants.setFontFamily(attr, "Dialog");
    StyleConstants.setFontSize(attr, 11);
    StyleConstants.setBold(attr, false);


    try
    {
      // The document is new and empty, so getLength() is 0 and the text goes at the start. A
      // failed insert is swallowed and leaves the pane blank.
      lsd.insertString(lsd.getLength(), res.getString("ENTER_NAMES"), attr);
    }
    catch(Exception exc)
    {
    }

    labelPlease.setDocument(lsd);
    TreeLabel.setText(res.getString("TREE_NAME_"));
    TreeLabel.setBounds(new Rectangle(8, 18, 80, 20));
    // The tree field starts as "TREE1" and is read-only, so only the Browse handler can change it.
    // The context field starts empty.
    treeSTextField.setText("TREE1");
    treeSTextField.setEditable(false);

    treeSTextField.setBounds(new Rectangle(104, 16, 96, 20));
    treeSButton.setText(res.getString("BROWSE"));

    treeSButton.setBounds(new Rectangle(208, 16, 80, 20));
    ContextLabel.setText(res.getString("CONTEXT_NAME_"));

    ContextLabel.setBounds(new Rectangle(8, 58, 80, 20));
    contextSTextField.setText("");
    contextSTextField.setEditable(false);
    contextSTextField.setBounds(new Rectangle(104, 58, 96, 20));
    contextSButton.setText(res.getString("BROWSE"));
    contextSButton.setBounds(new Rectangle(208, 58, 80, 20));
    okSButton.setText(res.getString("OK"));
    // These bounds are relative to panel1: OK spans x 0 to 80 and Cancel spans x 90 to 170, within
    // the panel's 180 px width.
    okSButton.setBounds(new Rectangle(0, 0, 80, 20));
    cancelButton.setText(res.getString("CANCEL"));
    cancelButton.setBounds(new Rectangle(90, 0, 80, 20));

  }

  private void jbInit() throws Exception
  {
    // Every container here uses a null layout, so a component shows only with the bounds that
    // initGui sets later. Without those bounds it keeps Swing's default size of zero.
    JPanel p = new JPanel();
    p.setBounds(new Rectangle(0, 0, 500, 367));
    p.setLayout(null);
    panel1.setBounds(new Rectangle(295, 296, 180, 24));
    panel1.setLayout(null);
    panel2.setBounds(new Rectangle(176, 104, 300, 88));
    panel2.setLayout(null);
    // Closing the window exits the JVM rather than only disposing of the dialog.
    this.addWindowListener(
      new WindowAdapter()
      {
        public void windowClosing(WindowEvent e)
        {
          this_windowClosing(e);
        }
      });
    panel2.add(TreeLabel, null);
    panel2.add(ContextLabel, null);
    panel2.add(treeSTextField, null);
    panel2.add(contextSTextField, null);
    panel2.add(treeSButton, null);
    panel2.add(contextSButton, null);
    panel1.add(okSButton, null);
    panel1.add(cancelButton, null);
    treeSButton.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        treeButton_actionPerformed(e);
      }
    });
    contextSButton.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        contextButton_actionPerformed(e);
      }
    });
    okSButton.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        okButton_actionPerformed(e);
      }
    });
    cancelButton.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cancelButton_actionPerformed(e);
      }
    });

    p.add(panel1, null);
    p.add(panel2, null);
    p.add(labelPlease, null);
    p.add(titleLabel, null);
    p.add(horizontalSeparator1, null);
    p.add(horizontalSeparator2, null);
    p.add(imageLabel, null);
    getContentPane().add(p);
  }

  private void setTestabilityIDs()
  {
    setName(com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs.ipxSetupPanel.getID());
    treeSTextField.setName(com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs.ipxTreeContextTreeTextField.getID());
    contextSTextField.setName(com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs.ipxTreeContextContextTextField.getID());
    treeSButton.setName(com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs.ipxTreeContextTreeButton.getID());
    contextSButton.setName(com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs.ipxTreeContextContextButton.getID());
    okSButton.setName(com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs.ipxTreeContextOKButton.getID());
    cancelButton.setName(com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs.ipxTreeContextCancelButton.getID());
  }

  void okButton_actionPerformed(ActionEvent e)
  {
    // Writes both field values as the string values TreeName and ContextName under one HKLM key,
    // by passing a setstr command to Registry.main, and then exits. An empty context field is
    // written as an empty string.
    String argvTree[] = { "setstr", "HKLM\\Software\\Eltezo\\NWSpooler", "TreeName", treeSTextField.getText() };
    Registry.main(argvTree);
    String argvContext[] = { "setstr", "HKLM\\Software\\Eltezo\\NWSpooler", "ContextName", contextSTextField.getText() };
    Registry.main(argvContext);
    System.exit(0);
  }

  /**
   * Exits without writing anything to the registry.
   */
  void cancelButton_actionPerformed(ActionEvent e)
  {
    System.exit(0);
  }

  void treeButton_actionPerformed(ActionEvent e)
  {

    String m_selectedTree = null;
    try
    {
      IPXTreeContextDlg ipxtreecontextApp = null;
      // A fresh Frame that is never shown serves as owner for the browse dialog.
      Frame frame = new Frame();
      m_selectedTree = treeSTextField.getText();
      // Opens the dialog in mode 1 with the current tree name. Once setVisible returns, the tree
      // chosen there replaces the field text, whatever getSelectedTree returns.
      ipxtreecontextApp = new IPXTreeContextDlg(frame,1,m_selectedTree,"");
      ipxtreecontextApp.setVisible(true);
      m_selectedTree = ipxtreecontextApp.getSelectedTree();
      System.err.println("m_selectedTree = " + m_selectedTree);
      treeSTextField.setText(m_selectedTree);
    }
    catch(Exception exp)
    {
      exp.printStackTrace();
    }
  }

  void contextButton_actionPerformed(ActionEvent e)
  {
    String m_selectedTree = null;
    String m_selectedContext = null;
    try
    {
      IPXTreeContextDlg ipxtreecontextApp = null;
      // Switching to Metal here changes the global look and feel for every component created
      // afterwards, including this browse dialog. If it throws, the catch only prints the error
      // and no dialog opens.
      UIManager.setLookAndFeel(new MetalLookAndFeel());
      Frame frame = new Frame();

      m_selectedTree = treeSTextField.getText();
      if(m_selectedTree == null)
      {
        System.err.println("m_selectedTree  is null");
        return;
      }
      // Opens the dialog in mode 2 with the tree taken from the field, so the context is browsed
      // for the tree chosen earlier. getSelectedContext is read once setVisible returns.
      ipxtreecontextApp = new IPXTreeContextDlg(frame,2,m_selectedTree,"");
      ipxtreecontextApp.setVisible(true);

      m_selectedContext = ipxtreecontextApp.getSelectedContext();
      System.err.println("m_selectedContext = " + m_selectedContext );
      contextSTextField.setText(m_selectedContext);
    }
    catch(Exception exp)
    {
      exp.printStackTrace();
    }
  }

  /**
   * Runs the dialog on its own. It tries the platform look and feel and keeps the default if that
   * fails, then shows the panel. The program then ends through one of the exit handlers.
   */
  public static void main(String[] args)
  {
    IPXSetupPanel ipxtreecontextApp = null;
    try
    {
      String lookAndFeel = null;

      lookAndFeel = UIManager.getSystemLookAndFeelClassName();
      try
      {
        UIManager.setLookAndFeel(lookAndFeel);
      }
      catch(Exception ignoreE)
      {
      }

      Frame frame = new Frame();
      ipxtreecontextApp = new IPXSetupPanel(frame);
      ipxtreecontextApp.setVisible(true);

    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }

  }

  void this_windowClosing(WindowEvent e)
  {
    System.exit(0);
  }

}
