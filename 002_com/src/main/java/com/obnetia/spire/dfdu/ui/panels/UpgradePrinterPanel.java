/*
 * Shows a firmware upgrade in progress: a title, a progress bar and a table with one row per used
 * feature that gains a check mark as that feature completes. Once initData(DFDUPanel) runs, two
 * background threads share the panel's state. PUpgrade makes one blocking upgrade call to the
 * engine and then moves the dialog to a step chosen by the result code. UPP_Spooler polls the
 * engine's status bits every two seconds, marks finished rows and advances the bar until PUpgrade
 * interrupts it. The errors table maps each result code to a message and the step to open next.
 */
package com.obnetia.spire.dfdu.ui.panels;

import com.obnetia.brisque.common.ui.BProgressBarImageIcon;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.dfdu.engine.DFDU_Engine;
import com.obnetia.spire.dfdu.engine.ErrorInfo;
import com.obnetia.spire.dfdu.engine.PDRow;
import com.obnetia.spire.dfdu.ui.common.ConfigurationDialog;
import com.obnetia.spire.dfdu.ui.common.DFDUPanel;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.LineBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumnModel;

public class UpgradePrinterPanel extends com.obnetia.spire.dfdu.ui.panels.SimpleItemPanel implements DocManagerDefs
{
  DFDUPanel m_adminPanelParent = null;
  private ConfigurationDialog m_Parent = null;
  private JLabel m_SLabel1 = new JLabel();
  JLabel progressLabel = new JLabel();

  /**
   * Range 0 to 100; getIcon is called with a percentage and a pixel width, so the bar image is
   * rebuilt for each new value.
   */
  private BProgressBarImageIcon progressBarImageIcon = new BProgressBarImageIcon(0,100,"","","");

  JTable m_JTable = new JTable();

  /**
   * Rows of the engine's current data, replaced in initData; the model and renderer cast each
   * element to PDRow.
   */
  Vector vector = new Vector();

  /**
   * Maps a result code, held as a decimal string such as "70101" or a lowercase hex string such as
   * "e0140000", to the message and step shown when PUpgrade receives that code.
   */
  Hashtable errors = new Hashtable();

  UPP_Spooler spooler = new UPP_Spooler();
  /**
   * The poller thread is created once with the panel, and a Thread can be started only once, so
   * initData(DFDUPanel) must not run twice on the same panel.
   */
  Thread senderThread = new Thread(spooler);

  DFDU_Engine engine = null;

  PDTableModel model = new PDTableModel();

  /**
   * Message template for non-zero codes missing from errors; PUpgrade puts the decimal code in
   * place of "####".
   */
  private String UNKNOWN_ERROR;


  /**
   * Lets the poller creep the bar forward by one percent every few polls; PUpgrade sets it false
   * on any failure so the creep stops once an error is reported.
   */
  private boolean           isAutoUpdateProcent   = true;


  public UpgradePrinterPanel(Dialog parent)
  {
    super(parent, "");
    // The cast requires the owning dialog to be a ConfigurationDialog; the engine taken from it
    // here is used by both worker threads.
    m_Parent = (ConfigurationDialog)parent;
    engine = m_Parent.getEngine();
    UNKNOWN_ERROR = m_resourceBundle.getString("UP_E9_");
    // initGui builds the table against the model, jbInit locks the navigation buttons, and
    // initErrorCodes fills the map; any exception is only printed, leaving the panel partly built.
    try
    {
      initGui();
      jbInit();
      initErrorCodes();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  public void clearInfo()
  {
  }

  public void initData(DFDUPanel parent)
  {
    m_adminPanelParent = parent;
    // The rows are fetched before the threads start, so the model and renderer read the rows from
    // this call.
    vector = m_Parent.getEngine().getCurrentData(false);
    initData();
    // PUpgrade runs the blocking upgrade call while the poller runs alongside it until PUpgrade
    // interrupts it.
    Thread thread = new Thread( new PUpgrade() );
    thread.start();
    senderThread.start();
  }

  private void initData()
  {
    // Back, Upgrade and Next stay locked while the upgrade runs; PUpgrade leaves the page through
    // changeItemPanel rather than re-enabling them here.
    m_Parent.setBackButtonEnable(false);
    m_Parent.setUpgradeButtonVisible(false);
    m_Parent.setNextButtonEnable(false);
  }

  private void initErrorCodes()
  {
    // The first entries use fixed messages with no placeholders.
    ErrorInfo ei = new ErrorInfo();
    ei.errorMessage = m_resourceBundle.getString("UP_E1_");
    ei.goToStep = "AnalyzeData";
    errors.put("70101", ei);

    ei = new ErrorInfo();
    ei.errorMessage = m_resourceBundle.getString("UP_E2_");
    ei.goToStep = "SelectUpgradeFile";
    errors.put("70102",ei);

    ei = new ErrorInfo();
    ei.errorMessage = m_resourceBundle.getString("UP_E3_");
    ei.goToStep = "AnalyzeData";
    errors.put("70103",ei);

    ei = new ErrorInfo();
    ei.errorMessage = m_resourceBundle.getString("UP_E5_");
    ei.goToStep = "AnalyzeData";
    errors.put("71106",ei);

    ei = new ErrorInfo();
    ei.errorMessage = m_resourceBundle.getString("UP_E7_");
    ei.goToStep = "AnalyzeData";
    errors.put("70108",ei);

    ei = new ErrorInfo();
    // From here the UP_E4_, UP_E6_ and UP_E8_ templates are filled per code: "####" gets the code
    // itself and "ZZZ" gets the X string whose digit matches the code's second digit, so "73104"
    // pairs with X3_. replaceAll treats "$" and backslash in the replacement value as special.
    String str = m_resourceBundle.getString("UP_E4_");
    String tmp = str.replaceAll("####", "70104");
    str = tmp.replaceAll("ZZZ", m_resourceBundle.getString("X0_"));
    ei.errorMessage = str;
    ei.goToStep = "SelectUpgradeFile";
    errors.put("70104",ei);

    ei = new ErrorInfo();
    str = m_resourceBundle.getString("UP_E4_");
    tmp = str.replaceAll("####", "71104");
    str = tmp.replaceAll("ZZZ", m_resourceBundle.getString("X1_"));
    ei.errorMessage = str;
    ei.goToStep = "SelectUpgradeFile";
    errors.put("71104",ei);

    ei = new ErrorInfo();
    str = m_resourceBundle.getString("UP_E4_");
    tmp = str.replaceAll("####", "72104");
    str = tmp.replaceAll("ZZZ", m_resourceBundle.getString("X2_"));
    ei.errorMessage = str;
    ei.goToStep = "SelectUpgradeFile";
    errors.put("72104",ei);

    ei = new ErrorInfo();
    str = m_resourceBundle.getString("UP_E4_");
    tmp = str.replaceAll("####", "73104");
    str = tmp.replaceAll("ZZZ", m_resourceBundle.getString("X3_"));
    ei.errorMessage = str;
    ei.goToStep = "SelectUpgradeFile";
    errors.put("73104",ei);

    ei = new ErrorInfo();
    str = m_resourceBundle.getString("UP_E4_");
    tmp = str.replaceAll("####", "74104");
    str = tmp.replaceAll("ZZZ", m_resourceBundle.getString("X4_"));
    ei.errorMessage = str;
    ei.goToStep = "SelectUpgradeFile";
    errors.put("74104",ei);

    ei = new ErrorInfo();
    str = m_resourceBundle.getString("UP_E4_");
    tmp = str.replaceAll("####", "75104");
    str = tmp.replaceAll("ZZZ", m_resourceBundle.getString("X5_"));
    ei.errorMessage = str;
    ei.goToStep = "SelectUpgradeFile";
    errors.put("75104",ei);

    ei = new ErrorInfo();
    str = m_resourceBundle.getString("UP_E4_");
    tmp = str.replaceAll("####", "76104");
    str = tmp.replaceAll("ZZZ", m_resourceBundle.getString("X6_"));
    ei.errorMessage = str;
    ei.goToStep = "SelectUpgradeFile";
    errors.put("76104",ei);



    ei = new ErrorInfo();
    str = m_resourceBundle.getString("UP_E6_");
    tmp = str.replaceAll("####", "70107");
    str = tmp.replaceAll("ZZZ", m_resourceBundle.getString("X0_"));
    ei.errorMessage = str;
    ei.goToStep = "SelectUpgradeFile";
    errors.put("70107",ei);

    ei = new ErrorInfo();
    str = m_resourceBundle.getString("UP_E6_");
    tmp = str.replaceAll("####", "71107");
    str = tmp.replaceAll("ZZZ", m_resourceBundle.getString("X1_"));
    ei.errorMessage = str;
    ei.goToStep = "SelectUpgradeFile";
    errors.put("71107",ei);

    ei = new ErrorInfo();
    str = m_resourceBundle.getString("UP_E6_");
    tmp = str.replaceAll("####", "72107");
    str = tmp.replaceAll("ZZZ", m_resourceBundle.getString("X2_"));
    ei.errorMessage = str;
    ei.goToStep = "SelectUpgradeFile";
    errors.put("72107",ei);

    ei = new ErrorInfo();
    str = m_resourceBundle.getString("UP_E6_");
    tmp = str.replaceAll("####", "73107");
    str = tmp.replaceAll("ZZZ", m_resourceBundle.getString("X3_"));
    ei.errorMessage = str;
    ei.goToStep = "SelectUpgradeFile";
    errors.put("73107",ei);

    ei = new ErrorInfo();
    str = m_resourceBundle.getString("UP_E6_");
    tmp = str.replaceAll("####", "74107");
    str = tmp.replaceAll("ZZZ", m_resourceBundle.getString("X4_"));
    ei.errorMessage = str;
    ei.goToStep = "SelectUpgradeFile";
    errors.put("74107",ei);

    ei = new ErrorInfo();
    str = m_resourceBundle.getString("UP_E6_");
    tmp = str.replaceAll("####", "75107");
    str = tmp.replaceAll("ZZZ", m_resourceBundle.getString("X5_"));
    ei.errorMessage = str;
    ei.goToStep = "SelectUpgradeFile";
    errors.put("75107",ei);

    ei = new ErrorInfo();
    str = m_resourceBundle.getString("UP_E6_");
    tmp = str.replaceAll("####", "76107");
    str = tmp.replaceAll("ZZZ", m_resourceBundle.getString("X6_"));
    ei.errorMessage = str;
    ei.goToStep = "SelectUpgradeFile";
    errors.put("76107",ei);



    ei = new ErrorInfo();
    str = m_resourceBundle.getString("UP_E8_");
    tmp = str.replaceAll("####", "70108");
    str = tmp.replaceAll("ZZZ", m_resourceBundle.getString("X0_"));
    ei.errorMessage = str;
    ei.goToStep = "SelectUpgradeFile";
    errors.put("70108",ei);

    ei = new ErrorInfo();
    str = m_resourceBundle.getString("UP_E8_");
    tmp = str.replaceAll("####", "71108");
    str = tmp.replaceAll("ZZZ", m_resourceBundle.getString("X1_"));
    ei.errorMessage = str;
    ei.goToStep = "SelectUpgradeFile";
    errors.put("71108",ei);

    ei = new ErrorInfo();
    str = m_resourceBundle.getString("UP_E8_");
    tmp = str.replaceAll("####", "72108");
    str = tmp.replaceAll("ZZZ", m_resourceBundle.getString("X2_"));
    ei.errorMessage = str;
    ei.goToStep = "SelectUpgradeFile";
    errors.put("72108",ei);

    ei = new ErrorInfo();
    str = m_resourceBundle.getString("UP_E8_");
    tmp = str.replaceAll("####", "73108");
    str = tmp.replaceAll("ZZZ", m_resourceBundle.getString("X3_"));
    ei.errorMessage = str;
    ei.goToStep = "SelectUpgradeFile";
    errors.put("73108",ei);

    ei = new ErrorInfo();
    str = m_resourceBundle.getString("UP_E8_");
    tmp = str.replaceAll("####", "74108");
    str = tmp.replaceAll("ZZZ", m_resourceBundle.getString("X4_"));
    ei.errorMessage = str;
    ei.goToStep = "SelectUpgradeFile";
    errors.put("74108",ei);

    ei = new ErrorInfo();
    str = m_resourceBundle.getString("UP_E8_");
    tmp = str.replaceAll("####", "75108");
    str = tmp.replaceAll("ZZZ", m_resourceBundle.getString("X5_"));
    ei.errorMessage = str;
    ei.goToStep = "SelectUpgradeFile";
    errors.put("75108",ei);

    ei = new ErrorInfo();
    str = m_resourceBundle.getString("UP_E8_");
    tmp = str.replaceAll("####", "76108");
    str = tmp.replaceAll("ZZZ", m_resourceBundle.getString("X6_"));
    ei.errorMessage = str;
    ei.goToStep = "SelectUpgradeFile";
    errors.put("76108",ei);

    // These codes are kept as hex strings; PUpgrade matches them through Long.toHexString, so a
    // response of 3759407104 becomes "e0140000". Every one sends the dialog to Finish.
    ei = new ErrorInfo();
    ei.errorMessage = m_resourceBundle.getString("DFDU_E1_");
    ei.goToStep = "Finish";
    errors.put("e0140000", ei);

    ei = new ErrorInfo();
    ei.errorMessage = m_resourceBundle.getString("DFDU_E2_");
    ei.goToStep = "Finish";
    errors.put("e0140001", ei);

    ei = new ErrorInfo();
    ei.errorMessage = m_resourceBundle.getString("DFDU_E3_");
    ei.goToStep = "Finish";
    errors.put("e0140002", ei);

    ei = new ErrorInfo();
    ei.errorMessage = m_resourceBundle.getString("DFDU_E4_");
    ei.goToStep = "Finish";
    errors.put("e0140003", ei);

    ei = new ErrorInfo();
    ei.errorMessage = m_resourceBundle.getString("DFDU_E5_");
    ei.goToStep = "Finish";
    errors.put("e0140004", ei);

    ei = new ErrorInfo();
    ei.errorMessage = m_resourceBundle.getString("DFDU_E6_");
    ei.goToStep = "Finish";
    errors.put("e0150000", ei);

    ei = new ErrorInfo();
    ei.errorMessage = m_resourceBundle.getString("DFDU_E7_");
    ei.goToStep = "Finish";
    errors.put("e0150091", ei);

    ei = new ErrorInfo();
    ei.errorMessage = m_resourceBundle.getString("DFDU_E8_");
    ei.goToStep = "Finish";
    errors.put("e0150092", ei);

    ei = new ErrorInfo();
    ei.errorMessage = m_resourceBundle.getString("DFDU_E9_");
    ei.goToStep = "Finish";
    errors.put("e0150036", ei);

    ei = new ErrorInfo();
    ei.errorMessage = m_resourceBundle.getString("DFDU_E10_");
    ei.goToStep = "Finish";
    errors.put("e0150067", ei);

    ei = new ErrorInfo();
    ei.errorMessage = m_resourceBundle.getString("DFDU_E11_");
    ei.goToStep = "Finish";
    errors.put("e0150014", ei);
  }

  public boolean interestedInGroup(String groupName)
  {
    return false;
  }

  public void leave()
  {}

  private void initGui()
  {
    // The title label is created here, replacing the field's initial label, and its background
    // color is later copied to the table and every cell.
    m_SLabel1 = new JLabel(m_resourceBundle.getString("UP1_"));

    // Set before the column setup below, since getColumn(0) to getColumn(2) need the three columns
    // created from the model.
    m_JTable.setModel(model);

    // One renderer serves all three columns; the table is added without a scroll pane, so Swing
    // shows no column header and row 0 stands in for it.
    UPListRenderer cellRenderer = new UPListRenderer();
    m_JTable.setRowHeight(30);
    m_JTable.setRowSelectionAllowed(false);
    m_JTable.setColumnSelectionAllowed(false);
    m_JTable.setSelectionForeground(Color.black);
    m_JTable.setBackground(Color.darkGray);
    TableColumnModel tcm = m_JTable.getColumnModel();
    tcm.getColumn(0).setCellRenderer(cellRenderer);
    tcm.getColumn(1).setCellRenderer(cellRenderer);
    tcm.getColumn(2).setCellRenderer(cellRenderer);

    m_JTable.setShowGrid(false);
    m_JTable.setBorder(new LineBorder(Color.darkGray));
    m_JTable.setIntercellSpacing(new Dimension(0,0));
    m_JTable.setBackground(m_SLabel1.getBackground());
    m_JTable.setShowHorizontalLines(false);
    m_JTable.setShowVerticalLines(false);
    m_JTable.setRequestFocusEnabled(true);
    m_JTable.setCellSelectionEnabled(false);

    TableColumnModel columnModel = m_JTable.getColumnModel();
    // Equal preferred, minimum and maximum widths pin the columns at 110, 120 and 120 pixels.
    columnModel.getColumn(0).setPreferredWidth(110);
    columnModel.getColumn(0).setMaxWidth(110);
    columnModel.getColumn(0).setMinWidth(110);
    columnModel.getColumn(1).setPreferredWidth(120);
    columnModel.getColumn(1).setMaxWidth(120);
    columnModel.getColumn(1).setMinWidth(120);
    columnModel.getColumn(2).setPreferredWidth(120);
    columnModel.getColumn(2).setMaxWidth(120);
    columnModel.getColumn(2).setMinWidth(120);


    // 280 is a starting width before layout; the worker threads later use the label's real width.
    progressLabel.setIcon(progressBarImageIcon.getIcon(0,280));

    // Three stacked rows: the title, the bar stretched horizontally between wide side insets, and
    // the table, which alone has weight and takes the spare space.
    this.setLayout(new GridBagLayout());
    this.add(m_SLabel1, new GridBagConstraints(0,0,1,1,0,0
                                               ,GridBagConstraints.NORTHWEST,GridBagConstraints.NONE
                                               ,new Insets(15,15,0,0),0,0));
    this.add(progressLabel , new GridBagConstraints(0,1,1,1,0,0
                                                    ,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL
                                                    ,new Insets(15,80,0,100),0,0));
    this.add(m_JTable, new GridBagConstraints(0,2,1,1,1,1
                                              ,GridBagConstraints.NORTHWEST,GridBagConstraints.BOTH
                                              ,new Insets(15,15,15,15),0,0));

  }

  protected void resize()
  {}

  public void disableItems()
  {}

  /**
   * Only locks the buttons through initData(); unlike initData(DFDUPanel), it starts no threads.
   */
  private void jbInit() throws Exception
  {
    this.initData();
  }


  /**
   * Draws each cell from the model's PDRow rather than the value argument, and resets font, icon,
   * text and colors on each call because one component is reused for all cells.
   */
  class UPListRenderer extends DefaultTableCellRenderer
  {
    Font m_boldFont = new Font("Dialog", Font.BOLD, 11);
    Font m_Font = new Font("Dialog", Font.PLAIN, 11);

    IndentIcon m_icon = new IndentIcon();
    ImageIcon icon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/dfdu/images/ok.gif");

    public void setSelectedIcon(ImageIcon icon)
    {}

    public Component getTableCellRendererComponent(
      JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
      PDRow cell = null ;

      // Rows in this range get the custom drawing; any other row falls back to the default
      // renderer.
      if ( row >= 0 && row < vector.size()+1 )
      {
        cell = (PDRow)(model.getValueAt(row,column));

        setFont( m_Font );
        // Each cell starts with a transparent 16x16 icon, so cells keep the same indent whether or
        // not column 2 later shows the check mark.
        m_icon.icon = new ImageIcon(UpgradePrinterPanel.this.createEmptyImage(16,16));
        setIcon( m_icon );

        if(column == 0)
        {
          // Row 0 holds the header titles; cell is null there and is not read.
          if(row == 0)
            setText("<HTML><U>ROM</U></HTML>");
          else
            setText(cell.getPropertyName());
        }
        else if(column == 1)
        {
          if(row == 0)
            setText("<HTML><U>Version</U></HTML>");
          else
            setText(cell.getPropertyNewValue());
        }
        else
        {
          if(row == 0)
          {
            setText("<HTML><U>Completed</U></HTML>");
            setIcon(null);

          }
          else
          {
            setText("");
            // The check mark needs both flags: isIdUpdateCompleted is set by the poller from the
            // status bits, while isIsUpdated is not set anywhere in this panel.
            if((cell.isIdUpdateCompleted()) && (cell.isIsUpdated()))
            {
              setIcon(icon);
            }
          }
        }
        // Set on every call so a cell never keeps another cell's colors; selection is also turned
        // off in initGui.
        setForeground(Color.black);
        setBackground(m_SLabel1.getBackground());
        return this;
      }
      else
        return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column );
    }
  }

  /**
   * Passes size and painting through to icon, which must be set before use; the renderer assigns
   * it on every call.
   */
  class IndentIcon implements Icon
  {
    Icon icon = null;
    int depth = 0;

    public void paintIcon(Component c, Graphics g, int x, int y)
    {
      icon.paintIcon(c, g, x, y);
    }

    public int getIconWidth()
    {
      return icon.getIconWidth();
    }

    public int getIconHeight()
    {
      return icon.getIconHeight();
    }
  }

  /**
   * Sizes below 1 become 1 because BufferedImage rejects zero or negative dimensions, so (0, 16)
   * gives a 1x16 image; the fill uses alpha 0, leaving every pixel transparent.
   */
  public Image createEmptyImage(int width, int height)
  {
    int w = width > 0 ? width : 1;
    int h = height > 0 ? height : 1;

    BufferedImage image = new BufferedImage(w,h,BufferedImage.TYPE_INT_ARGB);
    Graphics g = image.getGraphics();
    g.setColor(new Color(0,0,0,0));
    g.fillRect(0,0,w,h);

    return image;
  }

  /**
   * Three fixed columns over the shared vector; unused rows are skipped, so table row n is the
   * n-th used PDRow.
   */
  public class PDTableModel extends AbstractTableModel
  {
    public boolean isCellEditable(int row, int col)
    {
      return false;
    }

    /**
     * Clears the shared vector itself, which the renderer and row lookup also read.
     */
    public void removeAllRows()
    {
      vector.removeAllElements();
    }

    public int getColumnCount()
    {
      return 3;
    }

    public int getRowCount()
    {
      // One extra row for the header; the count comes from the engine's active-feature count, not
      // the vector's size, so the two must agree for every row to find a PDRow.
      return vector == null ? 0 : (m_Parent.getEngine().getNumberOfActiveFeatures() + 1);
    }

    public Object getValueAt(int row, int column)
    {
      // row 0 is the header; the following rows map to the used features in order
      if ( vector == null || row == 0 )
        return null;
      else
      {
        // Example: with vector [A used, B unused, C used] and row 2, A moves current to 2, B is
        // skipped, and C matches and is returned. A row past the last used entry returns null.
        int current = 1;
        Object rc = null;
        for(int i = 0; i < vector.size(); i++)
        {
          PDRow r = (PDRow)vector.elementAt(i);
          if(r.isIsUsed())
          {
            if(current == row)
            {
              rc = r;
              break;
            }
            current++;
          }
        }
        return rc;
      }
    }
  }

  class UPP_Spooler implements Runnable
  {
    public UPP_Spooler()
    {}

    /**
     * Loops until an exception ends it; PUpgrade stops it by interrupting the thread, which makes
     * Thread.sleep throw InterruptedException, or makes the next sleep throw at once if the
     * interrupt comes between sleeps.
     */
    public void run()
    {
      try
      {
        int dummyProgress = 0;
        int currentProgress = 0;
        // The full bar stands for the smaller of the features to update and the active features.
        int activeFeatures = engine.getNumberOfFeaturesForUpdate();
        if(activeFeatures > engine.getNumberOfActiveFeatures())
          activeFeatures = engine.getNumberOfActiveFeatures();

        while(true)
        {
          // The status is a bit mask: 1 Controller, 2 IOT, 4 IIT, 8 Finisher, 16 ADF, 64 IIT
          // Option; a value of 5 marks Controller and IIT.
          long response = engine.GetCurrentProceedStatus();

          // Read on each pass so the bar image follows the label's current width.
          int w = progressLabel.getBounds().width;


         if(response != 0)
            System.out.println("engine.GetCurrentProceedStatus(): " + response);

          // is Controller:
          if((response & 1)!= 0)
          {
            PDRow r = engine.getFeatureByName("Controller");
            r.setIdUpdateCompleted(true);
          }

          // is IOT:
          if((response & 2)!=0)
          {
            PDRow r = engine.getFeatureByName("IOT");
            r.setIdUpdateCompleted(true);
          }

          // is Finisher:
          if((response & 8)!=0)
          {
            PDRow r = engine.getFeatureByName("Finisher");
            r.setIdUpdateCompleted(true);
          }

          // is IIT:
          if((response & 4)!=0)
          {
            PDRow r = engine.getFeatureByName("IIT");
            r.setIdUpdateCompleted(true);
          }

          // is IIT Option:
          if((response & 64)!=0)
          {
            PDRow r = engine.getFeatureByName("IIT Option");
            r.setIdUpdateCompleted(true);
          }

          // is ADF:
          if((response & 16)!=0)
          {
            PDRow r = engine.getFeatureByName("ADF");
            r.setIdUpdateCompleted(true);
          }
          // Redraws the whole table so new check marks appear.
          model.fireTableDataChanged();

          int updatedFeatures = engine.getNumberOfUpdatedFeatures();
          // When every expected feature reports updated, the bar is drawn full.
          if(updatedFeatures == activeFeatures)
          {
            progressLabel.setIcon(progressBarImageIcon.getIcon(100,w));
          }
          else
          {
            // Integer division comes first: with 3 features and 2 updated, 100/3 = 33, times 2
            // gives 66. currentProgress only rises, so a lower computed value never undoes the
            // creep below.
            int prog = (100/activeFeatures) * updatedFeatures;
            if(prog > currentProgress)
              currentProgress = prog;
              progressLabel.setIcon(progressBarImageIcon.getIcon(currentProgress,w));
          }

          // dummyProgress counts passes: the first creep comes on the fourth pass and then every
          // third pass, about every 6 seconds at the 2-second sleep.
          if(dummyProgress == 3)
          {
            dummyProgress = 0;
            if(isAutoUpdateProcent)
            {
              currentProgress++;
              progressLabel.setIcon(progressBarImageIcon.getIcon(currentProgress,w));
            }
          }
          dummyProgress++;

          Thread.sleep(2000);
        }
      }
      catch(Exception ex)
      {
        ex.printStackTrace();
      }
    }
  }

  class PUpgrade implements Runnable
  {
    public PUpgrade()
    {}

    /**
     * Blocks on UpgradeFirmware, then picks the next step from its result. The decimal string is
     * tried first and the lowercase hex form second, so decimal codes like 70101 and hex codes
     * like e0140000 share one map.
     */
    public void run()
    {
      System.out.println("Before engine.UpgradeFirmware() ");
      long response = engine.UpgradeFirmware();
      System.out.println("engine.UpgradeFirmware() returning: " + response);
      if(errors.containsKey(""+response))
      {
        ErrorInfo ei = (ErrorInfo)errors.get(""+response);
        if(ei != null)
        {
          // The creep stops before the dialog, so the bar holds its last value while the error is
          // shown.
          isAutoUpdateProcent = false;
          SOptionPane.showMessageDialog(m_Parent,ei.errorMessage,m_resourceBundle.getString("DeviceFirmwareDownload_"),SOptionPane.ERROR_MESSAGE);
          m_Parent.changeItemPanel(ei.goToStep);
        }
        // The poller is stopped after any mapped code, whichever step follows.
        senderThread.interrupt();
      }
      else if(errors.containsKey(""+Long.toHexString(response)))
      {
        ErrorInfo ei = (ErrorInfo)errors.get(""+Long.toHexString(response));
        if(ei != null)
        {
          isAutoUpdateProcent = false;
          SOptionPane.showMessageDialog(m_Parent,ei.errorMessage,m_resourceBundle.getString("DeviceFirmwareDownload_"),SOptionPane.ERROR_MESSAGE);
          m_Parent.changeItemPanel(ei.goToStep);
        }
        senderThread.interrupt();
      }
      else if(response != 0)
      {
        isAutoUpdateProcent = false;
        // Unmapped non-zero codes show the generic message with the decimal code and always go to
        // Finish.
        SOptionPane.showMessageDialog(m_Parent,UNKNOWN_ERROR.replaceAll("####",""+response),m_resourceBundle.getString("DeviceFirmwareDownload_"),SOptionPane.ERROR_MESSAGE);
        m_Parent.changeItemPanel("Finish");
        senderThread.interrupt();
      }
      else
      {
          // Zero means success: the bar is shown full for 2.5 seconds, then the poller is stopped
          // and the dialog moves to Finish.
          try
        {
          int w = progressLabel.getBounds().width;
          progressLabel.setIcon(progressBarImageIcon.getIcon(100,w));
          Thread.sleep(2500);
        }
        catch(Exception e)
        {
          e.printStackTrace();
        }

        senderThread.interrupt();
        m_Parent.changeItemPanel("Finish");
        System.out.println("engine.UpgradeFirmware() returning: " + response);
      }
    }
  }
}
