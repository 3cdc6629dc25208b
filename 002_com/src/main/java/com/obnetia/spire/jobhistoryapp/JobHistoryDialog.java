/*
 * Shows a modal dialog listing the history messages of one job in a sortable, filterable table,
 * with a header naming the job and its sender, three type filter toggles and a Close button.
 * jbInit builds the layout and wires the listeners once, at construction; setVisible(String,...)
 * then fills the labels, restores saved window and column settings and starts loading rows into
 * the JobHistoryModel. Rows come either from a test event source or from the JOBHISTORY doc bean,
 * through a threaded group listener registered before the request is sent. Header sorting, row
 * selection and double clicks stay off, with a wait cursor, until enableSorting(true) is called.
 * Closing removes the listener, clears the model and, outside test mode, writes bounds, column
 * order, sort state and widths back into Preferences.
 */
package com.obnetia.spire.jobhistoryapp;

import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.jobhistoryapp.test.StamEventListener;
import com.obnetia.spire.jobhistoryapp.test.StamEventsSource;
import com.obnetia.spire.jobhistoryapp.utils.CommonDefs;
import com.obnetia.spire.simpleaccountapp.SortButtonRenderer;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.GroupAddedListener;
import com.obnetia.spire.spireutils.docmanager.JobHistoryDocBean;
import com.obnetia.spire.spireutils.docmanager.Preferences;
import com.obnetia.spire.threadeddatautils.GroupProcessor;
import com.obnetia.spire.threadeddatautils.ThreadedGroupListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.table.JTableHeader;

public class JobHistoryDialog extends JDialog
                              implements JobHistory {

  /**
   * Shown on the dialog and on every header renderer while rows are loading; default_cursor
   * replaces it when enableSorting(true) runs.
   */
  private Cursor wait_cursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
  private Cursor default_cursor = Cursor.getDefaultCursor();

  /**
   * Localized texts, loaded once per class in the static block below; every label, tooltip and
   * title in the dialog is read from here.
   */
  private static ResourceBundle res;

  private static final int WINDOW_WIDTH = 650;
  private static final int WINDOW_HEIGHT = 422;

  /**
   * Type names added to the types list in jbInit, in information, warning, error order.
   */
  private static String INFORMATION = "Info";
  private static String WARNING = "Warning";
  private static String ERROR = "Error";

  /**
   * Keys for the four table columns in model order; index i names model column i, both inside the
   * saved ColumnsOrder string and as the name of that column's width group in the preferences.
   */
  private String[] xml_keys =
              { "Type", "Date_Time", "Stage", "Message"
              };

  /**
   * Created anew on every call to setVisible(String,...) and opened by a double click on a table
   * row.
   */
  private MessageDetailsDialog msg_details;

  private ImageIcon info_on;
  private ImageIcon info_off;
  private ImageIcon error_on;
  private ImageIcon error_off;
  private ImageIcon warn_on;
  private ImageIcon warn_off;

  private JPanel m_baseScreen = new JPanel();
  private JPanel m_jPanel_up = new JPanel();
  private JPanel m_jPanel_up_left = new JPanel();
  /**
   * Fixed 180-pixel preferred width keeps the right side of the header, which holds the Show label
   * and the filter buttons, from being squeezed by the job title and sender on the left.
   */
  private JPanel m_jPanel_up_right = new JPanel() {
      public Dimension getPreferredSize() {
          Dimension dim = super.getPreferredSize();
          dim.width = 180;
          return dim;
      }
  };
  private JPanel m_jPanel_down = new JPanel();
  private BRoundButton close = new BRoundButton();

  private SLabel m_job_title = new SLabel();
  private SLabel m_sender = new SLabel();
  private SLabel m_show = new SLabel();

  private JScrollPane scroll = new JScrollPane();
  private JScrollBar bar;

  private JTable m_table = new JTable();
  /**
   * Created in jbInit with this dialog passed in; it receives the loaded rows, applies the type
   * filter and sorting, and is cleared in onClosing.
   */
  private JobHistoryModel model;

  private Font f1= new Font("Dialog", Font.PLAIN, 12);

  /**
   * Filter toggles for information, warning and error rows; every change goes through s_listener,
   * which maps the on/off combination to one model view mode.
   */
  private JToggleButton m_inf_button = new JToggleButton();
  private JToggleButton m_wrn_button = new JToggleButton();
  private JToggleButton m_err_button = new JToggleButton();

  private JPanel m_buttons_panel = new JPanel();

  private SortButtonRenderer renderer;
  private ArrayList types = new ArrayList();

  private SelectionListener s_listener = new SelectionListener();

  /**
   * Set only outside test mode; when non-null, g_listener was registered on it and onClosing
   * removes it again.
   */
  private JobHistoryDocBean jobHistoryDocBean;
  private GroupAddedListener g_listener = null;
  /**
   * Given to the ThreadedGroupListener together with the model, so groups added to the doc bean
   * are handled by this processor.
   */
  private GroupProcessor processor = new JobHistoryGroupProcessor();

  /**
   * Created lazily on the first enableSorting(true) and reused afterwards, so the disable branch
   * removes the same instances that were added.
   */
  private HeaderListener h_listener;
  private TableMouseListener t_listener;

  /**
   * Read from preferences in loadTablePreferences; it stays null in test mode or when reading
   * fails before assignment, and then saveTablePreferences writes nothing.
   */
  private	IDataGroup table_header_group;

  private String job_name = "";
  private int[] columns_order = new int[6];
  /**
   * Sort column, as a model index, and direction restored from preferences and replayed when
   * sorting is enabled; they stay 0 and false if preferences were not read.
   */
  private int sortedColumnIndex;
  private boolean ascending;

  static {
      // The bundle is resolved once, when the class is loaded, so later changes of the default
      // locale do not affect the texts of new dialogs.
      Locale locale = Locale.getDefault();
      res = ResourceBundle.getBundle( "com.obnetia.spire.jobhistoryapp.lang.JobHistoryRes", locale );
  }

  public JobHistoryDialog(JFrame parent) {
    // Modal to the parent frame; an exception while building the UI is printed and not rethrown,
    // so construction always returns.
    super(parent, true);

    try {
      jbInit();
      setTestabilityIds();
    } catch (Exception e) {
      System.out.println(e.toString());
    }
  }

  /**
   * Gives components fixed names from JobHistoryIDsDefs so UI automation can find them; bar is
   * only assigned at the end of jbInit, which is why this runs after it.
   */
  private void setTestabilityIds()
  {
      this.setName(JobHistoryIDsDefs.jobHistoryDialog.getID());
      this.close.setName(JobHistoryIDsDefs.closeBtn.getID());
      this.scroll.setName(JobHistoryIDsDefs.scrollPane.getID());
      this.bar.setName(JobHistoryIDsDefs.scrollBar.getID());
      this.m_table.setName(JobHistoryIDsDefs.table.getID());
      this.m_inf_button.setName(JobHistoryIDsDefs.infoBtn.getID());
      this.m_wrn_button.setName(JobHistoryIDsDefs.warnBtn.getID());
      this.m_err_button.setName(JobHistoryIDsDefs.errBtn.getID());
  }

  /**
   * Static, so once runTest sets it, every dialog in the process skips preferences and takes its
   * rows from the test event source.
   */
  static boolean TEST = false;

  /**
   * Sets test mode before showing, so setVisible(String,...) uses fixed widths and generated
   * messages instead of preferences and the doc bean.
   */
  public void runTest(String job_title, String jtPath, String sender, int job_id) {
      TEST = true;
      this.setVisible(job_title, jtPath, sender, job_id);
  }

  /**
   * Prepares the dialog for one job and shows it; since the dialog is modal, the final
   * super.setVisible(true) blocks until onClosing hides it.
   */
  public void setVisible(String job_title, String jtPath, String sender, int job_id) {
      job_name = job_title;
      msg_details = new MessageDetailsDialog(this);
      m_job_title.setText(res.getString("Job_title_") + " " + job_title);
      m_sender.setText(res.getString("Sender_") + " " + sender);
      // Turned back on at each showing, since a previous showing may have left some off; a toggle
      // that actually changes fires s_listener, which switches the model mode.
      m_inf_button.setSelected(true);
      m_wrn_button.setSelected(true);
      m_err_button.setSelected(true);
      // Row selection and sorting stay off while rows load; enableSorting(false) also sets the
      // wait cursor on each header renderer.
      m_table.setRowSelectionAllowed(false);
      enableSorting(false);

      // Stays empty in test mode; otherwise it is the language from Preferences and is sent along
      // with the history request.
      String language = "";

      if (!TEST) {
        Preferences pref = Preferences.getInstance();
        language = pref.getLanguage();
        // Window bounds and table layout are restored before the dialog is shown, so the first
        // display already uses them.
        loadWindowPreferences(pref);
        loadTablePreferences(pref);
      }

      if (TEST) {
        // Test mode applies fixed widths of 80, 150, 100 and 350 pixels to the four columns
        // instead of saved ones.
        m_table.getColumn(m_table.getColumnName(0)).setPreferredWidth(80);
        m_table.getColumn(m_table.getColumnName(1)).setPreferredWidth(150);
        m_table.getColumn(m_table.getColumnName(2)).setPreferredWidth(100);
        m_table.getColumn(m_table.getColumnName(3)).setPreferredWidth(350);
        // The test source hands batches of messages to takeMessages, which appends them to the
        // model, and calls finishLoading at the end, which turns sorting on and clears the wait
        // cursor.
        StamEventsSource source = new StamEventsSource();
        source.addListener(new StamEventListener() {
            public void takeMessages(ArrayList list) {
              model.addDataArray(list);
            }
            public void finishLoading() {
              enableSorting(true);
            }
          });
          source.start();
          setSize(720,400);
      }
      else {
         // The listener is registered before Send so it is in place when groups for this request
         // are added; the ThreadedGroupListener passes each added group to processor together with
         // model.
         jobHistoryDocBean = (JobHistoryDocBean) DocManager.GetDocBean("JOBHISTORY");
         g_listener = new ThreadedGroupListener(processor, model);
         jobHistoryDocBean.addGroupAddedListener(g_listener);
         jobHistoryDocBean.Send(job_id, jtPath, language);
      }
      // Wait cursor until enableSorting(true) restores the default one.
      setCursor(wait_cursor);
      super.setVisible(true);

  }

  /**
   * Restores the bounds saved under JobHistory, clamping a negative x or y to 0; for example saved
   * (-20, 40, 700, 420) becomes (0, 40, 700, 420). Missing bounds keep the current size, and any
   * exception is printed and ignored.
   */
  private void loadWindowPreferences(Preferences preferences) {
    try {
      if (preferences != null) {
        Rectangle windowRect = preferences.GetBounds("JobHistory");
        if (windowRect != null) {
          if (windowRect.x < 0)
            windowRect.x = 0;
          if (windowRect.y < 0)
            windowRect.y = 0;
          setBounds(windowRect.x, windowRect.y, windowRect.width, windowRect.height);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Reorders the columns to match the saved ColumnsOrder, then reads the sort field, direction and
   * the width of each column; ColumnsOrder lists the four xml_keys joined by semicolons, leftmost
   * view position first.
   */
  private void loadTablePreferences(Preferences preferences) {
    try {
      if (preferences != null) {
        table_header_group = preferences.GetTableHeaderGroup("JOBHISTORY_TABLE");
       	String str_order = table_header_group.getIDataParamByName("ColumnsOrder").getStringValue();
        // For "Stage;Type;Date_Time;Message", step 0 moves model column 2 from view 2 to view 0,
        // giving Stage, Type, Date_Time, Message, and the next steps find each column already in
        // place; a string with fewer than four tokens makes nextToken throw, and the catch below
        // then skips the sort and width settings.
        StringTokenizer token = new StringTokenizer(str_order, ";");
        for (int i = 0; i < 4; i++) {
          String clm = token.nextToken();
          if (clm.equals(xml_keys[0])) {
            int old_index = this.m_table.convertColumnIndexToView(0);
            this.m_table.moveColumn(old_index, i);
          } else if (clm.equals(xml_keys[1])) {
            int old_index = this.m_table.convertColumnIndexToView(1);
            this.m_table.moveColumn(old_index, i);
          } else if (clm.equals(xml_keys[2])) {
            int old_index = this.m_table.convertColumnIndexToView(2);
            this.m_table.moveColumn(old_index, i);
          } else if (clm.equals(xml_keys[3])) {
            int old_index = this.m_table.convertColumnIndexToView(3);
            this.m_table.moveColumn(old_index, i);
          }
        }
        // SortField holds a model column index, the same value saveTablePreferences takes from the
        // model.
        this.sortedColumnIndex = table_header_group.getIDataParamByName("SortField").getIntValue();
        this.ascending = table_header_group.getIDataParamByName("SortAscending").getBooleanValue();
        // Each xml_keys entry names a subgroup of the header group carrying a ColumnWidth, applied
        // as a preferred width.
        for (int i = 0; i < 4; i++) {
           IDataGroup type_column_group = table_header_group.getIDataGroupByName(xml_keys[i]);
           int column_width = type_column_group.getIDataParamByName("ColumnWidth").getIntValue();
           this.m_table.getColumn(this.m_table.getColumnName(i)).setPreferredWidth(column_width);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Stores the current bounds under JobHistory, the key loadWindowPreferences reads.
   */
  private void saveWindowPreferences() {
    try {
      Preferences preferences = Preferences.getInstance();
      if (preferences != null) {
        Rectangle windowRect = getBounds();
        preferences.SetBounds("JobHistory", windowRect);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Writes column order, sort state and widths back into table_header_group; it does nothing when
   * that group was never loaded.
   */
  private void saveTablePreferences() {
    try {
      if (table_header_group != null) {
        String str_order = "";
        String[] names = new String[4];
        // names is indexed by view position, so the string lists keys left to right as shown; with
        // Type dragged to the end, model columns 0..3 sit at views 3, 0, 1, 2 and the result is
        // Date_Time;Stage;Message;Type, which loadTablePreferences replays.
        for (int i = 0; i < 4; i++) {
          int view_index = this.m_table.convertColumnIndexToView(i);
          names[view_index] = xml_keys[i];
        }
        for (int i = 0; i < 4; i++) {
          str_order += names[i];
          if (i != 3)
            str_order += ";";
        }
        table_header_group.setIDataParamValue("ColumnsOrder", str_order);
        // Sort state is taken from the model rather than from the sortedColumnIndex field, so a
        // sort chosen by clicking a header is what gets saved.
        table_header_group.setIDataParamValue("SortField", this.model.getSortedColumnIndex());
        table_header_group.setIDataParamValue("SortAscending", this.model.isAscending());
        for (int i = 0; i < 4; i++) {
          IDataGroup column_group = table_header_group.getIDataGroupByName(xml_keys[i]);
          // getWidth gives the width currently on screen, stored under the same subgroup names
          // loadTablePreferences reads.
          column_group.setIDataParamValue("ColumnWidth", this.m_table.getColumn(this.m_table.getColumnName(i)).getWidth());
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Builds the whole component tree once: a header strip with job labels and filter toggles, the
   * table in a padded scroll pane and a bottom strip with Close. It must run before
   * setTestabilityIds and setVisible(String,...), which rely on model, renderer and bar being set
   * here.
   */
  public void jbInit() throws Exception {

    types.add(INFORMATION);
    types.add(WARNING);
    types.add(ERROR);

    this.info_on = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobhistory/info_on.gif");
    this.info_off = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobhistory/info_off.gif");
    this.error_on = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobhistory/error_on.gif");
    this.error_off = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobhistory/error_off.gif");
    this.warn_on = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobhistory/warn_on.gif");
    this.warn_off = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobhistory/warn_off.gif");

    this.close.setText(res.getString("Close"));
    // The Close button and the window close box both go through onClosing, so the listener is
    // removed and preferences saved on either path.
    this.close.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent ev) {
            onClosing();
          }
     });
    this.addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent e) {
            onClosing();
          }
    });

    m_inf_button.setToolTipText(res.getString("Information_Messages"));
    // The off icon is shown while the toggle is off and the on icon while it is selected, so each
    // image shows whether that message type is listed.
    m_inf_button.setIcon(info_off);
    m_inf_button.setSelectedIcon(info_on);
    m_inf_button.setFocusable(true);
    m_inf_button.setFocusPainted(false);
    m_inf_button.setRequestFocusEnabled(true);
    m_inf_button.setSelected(true);
    // The listener is added after setSelected(true), so building the buttons fires nothing at the
    // model, which does not exist yet.
    m_inf_button.addItemListener(s_listener);

    m_wrn_button.setToolTipText(res.getString("Warning_Messages"));
    m_wrn_button.setIcon(warn_off);
    m_wrn_button.setSelectedIcon(warn_on);
    m_wrn_button.setFocusable(true);
    m_wrn_button.setFocusPainted(false);
    m_wrn_button.setRequestFocusEnabled(true);
    m_wrn_button.setSelected(true);
    m_wrn_button.addItemListener(s_listener);

    m_err_button.setToolTipText(res.getString("Error_Messages"));
    m_err_button.setIcon(error_off);
    m_err_button.setSelectedIcon(error_on);
    m_err_button.setFocusable(true);
    m_err_button.setFocusPainted(false);
    m_err_button.setRequestFocusEnabled(true);
    m_err_button.setSelected(true);
    m_err_button.addItemListener(s_listener);

    BImageUtils.setImageButtonStyle(m_inf_button);
    BImageUtils.setImageButtonStyle(m_wrn_button);
    BImageUtils.setImageButtonStyle(m_err_button);

    m_buttons_panel.setBackground(CommonDefs.BASE_BACKGROUND);
    m_buttons_panel.setLayout(new GridLayout(1, 3, 0, 0));
    m_buttons_panel.setBounds(555, 10, 63, 20);
    m_buttons_panel.add(m_inf_button);
    m_buttons_panel.add(m_wrn_button);
    m_buttons_panel.add(m_err_button);

    // Replaces the instance from the field declaration; paintComponent draws only a separator, a
    // light gray line at y=38 above a white one at y=39, inset from both sides. In the NORTH slot
    // of the BorderLayout only the height of 40 is kept; the width is stretched to the dialog.
    m_jPanel_up = new JPanel() {
          public Dimension getPreferredSize() {
              return new Dimension(13000, 40);
          }

          protected void paintComponent(Graphics g)
          {
            int w = getSize().width;

            g.setColor(Color.white);
            g.drawLine(2, 39, w -4, 39);
            g.setColor(Color.lightGray);
            g.drawLine(2, 38, w -4, 38);
          }
    };

    m_jPanel_up.setBackground(CommonDefs.BASE_BACKGROUND);
    m_jPanel_up_left.setBackground(CommonDefs.BASE_BACKGROUND);
    m_jPanel_up_right.setBackground(CommonDefs.BASE_BACKGROUND);

    m_jPanel_up_left.setLayout(new FlowLayout(FlowLayout.LEFT, 25, 10));
    m_jPanel_up_right.setLayout(new FlowLayout(FlowLayout.RIGHT, 25, 10));

    m_jPanel_up.setLayout(new BorderLayout());

    m_show.setHorizontalAlignment(SwingConstants.LEFT);
    m_show.setBackground(CommonDefs.BASE_BACKGROUND);
    m_show.setFont(this.f1);
    m_show.setText(res.getString("Show_"));
    m_job_title.setHorizontalAlignment(SwingConstants.LEFT);
    m_job_title.setBackground(CommonDefs.BASE_BACKGROUND);
    m_job_title.setFont(this.f1);
    m_sender.setHorizontalAlignment(SwingConstants.LEFT);
    m_sender.setBackground(CommonDefs.BASE_BACKGROUND);
    m_sender.setFont(this.f1);
    m_jPanel_up_left.add(m_job_title);
    m_jPanel_up_left.add(m_sender);

    m_jPanel_up_right.add(m_show);
    m_jPanel_up_right.add(m_buttons_panel);

    m_jPanel_up.add(m_jPanel_up_left, java.awt.BorderLayout.CENTER);
    m_jPanel_up.add(m_jPanel_up_right, java.awt.BorderLayout.EAST);

    // Replaces the field instance; in the SOUTH slot only its 40-pixel height is used, with Close
    // aligned to the right.
    m_jPanel_down = new JPanel() {
          public Dimension getPreferredSize() {
            return new Dimension(13000, 40);
          }
    };
    m_jPanel_down.setBackground(CommonDefs.ADD_BACKGROUND);
    m_jPanel_down.setLayout(new FlowLayout(FlowLayout.RIGHT, 25, 11));
    m_jPanel_down.add(close);

    // The model is given this dialog through its JobHistory type, and the table then shows the
    // model's columns.
    model = new com.obnetia.spire.jobhistoryapp.JobHistoryModel(this);
    m_table.setModel(model);

    // One shared renderer draws every header cell and keeps the sort arrow state per column;
    // HeaderListener works on the same instance.
    renderer = new SortButtonRenderer();
    int n = model.getColumnCount();
    for (int i = 0; i < n; i++) {
       String c_name = model.getColumnName(i);
       m_table.getColumn(c_name).setHeaderRenderer(renderer);
    }

    // Single selection keeps setSelectedRow and the double-click details to one row; auto-resize
    // off keeps the preferred widths and lets the table scroll sideways instead of shrinking
    // columns.
    m_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    m_table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

    scroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    scroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
    scroll.getViewport().setBackground(Color.white);
    scroll.getViewport().add(m_table);
    m_baseScreen.setBackground(CommonDefs.BASE_BACKGROUND);
    // Four pads put a 15-pixel margin around the scroll pane; BorderLayout stretches or cuts their
    // 13000 length, so only the 15 counts.
    JPanel left_pad = new JPanel() {
        public Dimension getPreferredSize() {
            return (new Dimension(15, 13000));
        }
    };
    left_pad.setBackground(CommonDefs.BASE_BACKGROUND);
    JPanel right_pad = new JPanel() {
        public Dimension getPreferredSize() {
            return (new Dimension(15, 13000));
        }
    };
    right_pad.setBackground(CommonDefs.BASE_BACKGROUND);
    JPanel top_pad = new JPanel() {
        public Dimension getPreferredSize() {
            return (new Dimension(13000, 15));
        }
    };
    top_pad.setBackground(CommonDefs.BASE_BACKGROUND);
    JPanel bottom_pad = new JPanel() {
        public Dimension getPreferredSize() {
            return (new Dimension(13000, 15));
        }
    };
    bottom_pad.setBackground(CommonDefs.BASE_BACKGROUND);
    m_baseScreen.setLayout(new BorderLayout());
    m_baseScreen.add(left_pad, java.awt.BorderLayout.WEST);
    m_baseScreen.add(right_pad, java.awt.BorderLayout.EAST);
    m_baseScreen.add(top_pad, java.awt.BorderLayout.NORTH);
    m_baseScreen.add(bottom_pad, java.awt.BorderLayout.SOUTH);
    m_baseScreen.add(scroll, java.awt.BorderLayout.CENTER);
    // Kept for moveScrollBar and for its testability name.
    bar = scroll.getVerticalScrollBar();
    getContentPane().setBackground(CommonDefs.BASE_BACKGROUND);
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(m_baseScreen, java.awt.BorderLayout.CENTER);
    getContentPane().add(m_jPanel_up, java.awt.BorderLayout.NORTH);
    getContentPane().add(m_jPanel_down, java.awt.BorderLayout.SOUTH);

    setTitle(res.getString("Job_History"));
  }

  /**
   * Selects exactly one row; rowIndex must be a valid view row, otherwise JTable throws
   * IllegalArgumentException.
   */
  public void setSelectedRow(int rowIndex) {
    this.m_table.setRowSelectionInterval(rowIndex, rowIndex);
  }

  /**
   * Scrolls by 16 pixels, down when direction is true and up when false; JScrollBar clamps the
   * value to its range, so repeated calls stop at either end.
   */
  public void moveScrollBar(boolean direction) {
    if (direction)
      bar.setValue(bar.getValue() + 16);
    else
      bar.setValue(bar.getValue() - 16);
  }

  /**
   * The doc bean listener is removed first, then the model cleared and, outside test mode,
   * preferences saved; hiding the dialog last returns control from the blocking setVisible call.
   */
  private void onClosing() {
    if (jobHistoryDocBean != null)
      jobHistoryDocBean.removeGroupAddedListener(this.g_listener);
    model.clearAll();
    if (!TEST) {
      saveWindowPreferences();
      saveTablePreferences();
    }
    super.setVisible(false);
  }

  /**
   * Switches header clicks, row double clicks, row selection and the cursors on or off together.
   * Enabling also replays the stored sort through emulateSortButtonPressed, so loaded rows appear
   * in the saved order with a matching header arrow.
   */
  public void enableSorting(boolean sortingEnabled) {
    JTableHeader header = m_table.getTableHeader();
    int n = m_table.getColumnCount();
    if (sortingEnabled) {
      if (h_listener == null) {
            h_listener = new HeaderListener(header, renderer);
      }
      if (t_listener == null) {
            t_listener = new TableMouseListener();
      }
      header.addMouseListener(h_listener);
      m_table.addMouseListener(t_listener);
      setCursor(default_cursor);
      for (int i = 0; i < n; i++) {
         String c_name = model.getColumnName(i);
         SortButtonRenderer rend = (SortButtonRenderer) m_table.getColumn(c_name).getHeaderRenderer();
         rend.setCursor(default_cursor);
      }
      m_table.setRowSelectionAllowed(true);
      h_listener.emulateSortButtonPressed(sortedColumnIndex, ascending);
    } else {
            if (h_listener != null)
                    header.removeMouseListener(h_listener);
            if (t_listener != null)
                    m_table.removeMouseListener(t_listener);
            setCursor(wait_cursor);
            for (int i = 0; i < n; i++) {
                String c_name = model.getColumnName(i);
                SortButtonRenderer rend = (SortButtonRenderer) m_table.getColumn(c_name).getHeaderRenderer();
                rend.setCursor(wait_cursor);
            }
    }
  }

  /**
   * Opens the message details for the row under a double click; rowAtPoint gives -1 below the last
   * row, and that value is passed on as is.
   */
  private class TableMouseListener extends MouseAdapter {

    public void mouseClicked(MouseEvent e) {
      int clicks = e.getClickCount();
      if (clicks == 2) {
        int row = m_table.rowAtPoint(e.getPoint());
        msg_details.setVisible(model, row, job_name);
      }
    }
  }

  /**
   * Turns header presses into a sort: the renderer toggles the clicked column's arrow and the
   * model sorts by the matching model column.
   */
  private class HeaderListener extends MouseAdapter {
    JTableHeader header;
    SortButtonRenderer renderer;

    HeaderListener(JTableHeader header, SortButtonRenderer renderer) {
      this.header = header;
      this.renderer = renderer;
    }

    /**
     * column is a model index, converted to a view position for the renderer. The switches call
     * setSelectedColumn once or twice depending on the current renderer state and the wanted
     * direction, with NONE taking two calls for descending; other states are left unchanged before
     * the header is repainted and the model sorted.
     */
    private void emulateSortButtonPressed(int column, boolean ascent) {
      int viewColumn = header.getTable().convertColumnIndexToView(column);
      if (ascent == true) {
        switch (renderer.getState(viewColumn)) {
          case SortButtonRenderer.NONE:
                renderer.setSelectedColumn(viewColumn);
	        break;
	  case SortButtonRenderer.UP:
                renderer.setSelectedColumn(viewColumn);
                break;
        }
      } else {
        switch (renderer.getState(viewColumn)) {
          case SortButtonRenderer.NONE:
                renderer.setSelectedColumn(viewColumn);
                renderer.setSelectedColumn(viewColumn);
	        break;
	  case SortButtonRenderer.DOWN:
                renderer.setSelectedColumn(viewColumn);
                break;
        }
      }
      header.repaint();
      model.sortByColumn(column, ascent);
    }

    /**
     * col is the view position used by the renderer and sortCol the model index used for sorting,
     * so sorting still hits the right data after columns are dragged; an active cell edit is
     * stopped before the rows are reordered.
     */
    public void mousePressed(MouseEvent e) {
          int col = header.columnAtPoint(e.getPoint());
          int sortCol = header.getTable().convertColumnIndexToModel(col);
          renderer.setPressedColumn(col);
          renderer.setSelectedColumn(col);
          header.repaint();
          if (header.getTable().isEditing()) {
                header.getTable().getCellEditor().stopCellEditing();
          }
          boolean isAscent;
          // The toggle has already been applied by setSelectedColumn above, so the new state
          // decides the direction: only DOWN means ascending.
          if (SortButtonRenderer.DOWN == renderer.getState(col)) {
                isAscent = true;
          } else {
                isAscent = false;
          }
          model.sortByColumn(sortCol, isAscent);
    }

    /**
     * Clears the pressed look set in mousePressed and repaints the header.
     */
    public void mouseReleased(MouseEvent e) {
          header.columnAtPoint(e.getPoint());
          renderer.setPressedColumn(-1);
          header.repaint();
    }
  }

  /**
   * Maps the three toggles to one of eight model modes whenever any of them changes; for example
   * information off with warning and error on gives ERROR_WARNING, and all off gives EMPTY.
   */
  private class SelectionListener implements ItemListener {
    public void itemStateChanged(ItemEvent ev) {
      // The mode passed to switchTo depends on which of the three type buttons are on. The
      // two-button tests must come after the three-button test, because a combined check would
      // also match when all three are on.
      if (m_inf_button.isSelected() && m_err_button.isSelected() &&  m_wrn_button.isSelected() == true)
        model.switchTo(JobHistoryModel.ALL);
      else if (m_inf_button.isSelected() && m_err_button.isSelected() == true)
        model.switchTo(JobHistoryModel.INFORMATION_ERROR);
      else if (m_inf_button.isSelected() && m_wrn_button.isSelected() == true)
        model.switchTo(JobHistoryModel.INFORMATION_WARNING);
      else if (m_wrn_button.isSelected() && m_err_button.isSelected() == true)
        model.switchTo(JobHistoryModel.ERROR_WARNING);
      else if (m_wrn_button.isSelected() == true)
        model.switchTo(JobHistoryModel.WARNING);
      else if (m_inf_button.isSelected() == true)
        model.switchTo(JobHistoryModel.INFORMATION);
      else if (m_err_button.isSelected() == true)
        model.switchTo(JobHistoryModel.ERROR);
      else
        model.switchTo(JobHistoryModel.EMPTY);
    }
  }

  /**
   * Standalone launch: applies the look and feel, then opens the dialog over an empty frame for
   * job id 3 with empty title, path and sender. TEST stays false here, so preferences are read and
   * history is requested through the doc bean.
   */
  public static void main(String[] args) {
    try {
      // A failure to apply the look and feel is printed, and the dialog still opens with the
      // default one.
      SUI.setUI();
    } catch (Exception e) {
      e.printStackTrace();
    }

    JFrame jFrame = new JFrame();
    jFrame.pack();
    JobHistoryDialog application = new JobHistoryDialog(jFrame);
    application.setSize(720,400);
    application.setVisible("", "", "", 3);

  }
}
