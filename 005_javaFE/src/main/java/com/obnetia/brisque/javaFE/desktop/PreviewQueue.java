/*
 * Builds a panel listing preview jobs in three queues, headed Open, Waiting and On Hold, with
 * buttons to abort, skip, quick-view or preview the selected jobs. updateData pulls each queue's
 * preview jobs from BCenter, records per row whether the current user owns the job, and fills the
 * matching list or shows an "Empty queue" placeholder. The parallel queueJobs, own and jList
 * arrays are indexed by queue number, which each list also carries as a client property so the
 * shared listeners can find their queue. Focus picks the queue the buttons act on and clears the
 * other selections. The selection listener enables buttons only for the user's own jobs, unless
 * the user is an administrator.
 */
package com.obnetia.brisque.javaFE.desktop;

import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.BSeparator;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.CharConvertor;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BClientConstants;
import com.obnetia.brisque.javaFE.appclient.Job;
import com.obnetia.brisque.javaFE.appclient.JobQueue;
import com.obnetia.brisque.server.shared.jpegLoader.JPEGRequest;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class PreviewQueue implements BClientConstants, ActionListener
{
  /**
   * Client-property key under which each list stores its queue index, 0 to 2.
   */
  private static final String BQUEUE = "BRISQUE_QUEUE";
  private static final String P = "images/desktop/";

  private static final ImageIcon II_ABORT = BAAUtils.loadImageIcon(P + "qpreview_abort.gif");
  private static final ImageIcon II_ABORT_P = BAAUtils.loadImageIcon(
    P + "qpreview_abort_pressed.gif");
  private static final ImageIcon II_SKIP = BAAUtils.loadImageIcon(P + "qpreview_skip.gif");
  private static final ImageIcon II_SKIP_P = BAAUtils.loadImageIcon(
    P + "qpreview_skip_pressed.gif");
  private static final ImageIcon II_QVIEW = BAAUtils.loadImageIcon(P + "qpreview_quickview.gif");
  private static final ImageIcon II_QVIEW_P = BAAUtils.loadImageIcon(
    P + "qpreview_quickview_pressed.gif");
  private static final ImageIcon II_PREVIEW = BAAUtils.loadImageIcon(P + "qpreview_open.gif");
  private static final ImageIcon II_PREVIEW_P = BAAUtils.loadImageIcon(
    P + "qpreview_open_pressed.gif");

  private static final int J_WIDTH = 194;
  private static final int J_HEIGHT = 20;
  private static final Dimension J_DIM = new Dimension(J_WIDTH, J_HEIGHT);
  /**
   * The button bar is two list rows high.
   */
  private static final Dimension B_DIM = new Dimension(J_WIDTH, 2 * J_HEIGHT);
  private static final int VIS_ROW_COUNT = 5;

  private JInternalFrame frame;
  private BCenter bCenter;

  private JPanel panel;
  /**
   * Per queue, the jobs shown and whether each belongs to the current user; entries line up with
   * the list rows by index.
   */
  private Job[][] queueJobs;
  private boolean[][] own;
  private JPanel[] jPanel;
  private JPanel[] ePanel;
  private JLabel[] jLabel;
  private JList[] jList;
  private JScrollPane[] jScrollPane;
  private JButton abortButton;
  private JButton skipButton;
  private JButton qviewButton;
  private JButton previewButton;

  private BBorder headerBorder;
  private Font plainFont;
  private Font boldFont;
  private Color bgColor;
  private Color dbgColor;
  private Color grayColor;
  private String username;

  private PQListRenderer renderer;
  private PQFocusAdapter fa;
  private PQListSL selListener;
  /**
   * Queue whose list last gained focus; stays -1 until then, which makes actionPerformed do
   * nothing.
   */
  private int selQueue;

  /**
   * Administrators may act on any job, so this flag overrides every ownership check below.
   */
  private boolean admin;

  public PreviewQueue(JInternalFrame f, BCenter bc)
  {
    frame = f;
    bCenter = bc;
    plainFont = BUI.getPlainFont();
    boldFont = BUI.getBoldFont();
    bgColor = BUI.getColor("brisque.COLOR_220_220_220");
    dbgColor = BUI.getColor("brisque.COLOR_238_238_238");
    grayColor = BUI.getColor(160);
    headerBorder = new BBorder
    (
      1,
      Color.white, BUI.getTransparentColor(),
      BUI.getColor(180), BUI.getTransparentColor(),
      Color.white, Color.white,
      BUI.getColor(180), BUI.getColor(180)
    );
    headerBorder.setBorderInsets(new Insets(3, 7, 3, 7));
    username = bCenter.getUserName();
    admin = bCenter.getBrisqueUser().isAdministrator();
    selQueue = -1;

    fa = new PQFocusAdapter();
    renderer = new PQListRenderer();
    selListener = new PQListSL();

    queueJobs = new Job[3][];
    own = new boolean[3][];
    jList = new JList[3];
    jScrollPane = new JScrollPane[3];
    jPanel = new JPanel[3];
    ePanel = new JPanel[3];
    // Each queue gets its own placeholder, since a Swing component can have only one parent.
    ePanel[0] = createEmptyPanel();
    ePanel[1] = createEmptyPanel();
    ePanel[2] = createEmptyPanel();

    for (int i = 0; i < 3; i++)
    {
      jList[i] = new JList();
      jList[i].setBackground(dbgColor);
      jList[i].setBorder(null);
      jList[i].setFixedCellHeight(J_HEIGHT);
      jList[i].setFixedCellWidth(J_WIDTH);
      jList[i].setFont(plainFont);
      // The stored index lets the shared focus adapter, renderer and selection listener map a list
      // back to its queue.
      jList[i].putClientProperty(BQUEUE, new Integer(i));
      jList[i].addFocusListener(fa);
      jList[i].setCellRenderer(renderer);
      jList[i].addListSelectionListener(selListener);
      jScrollPane[i] = new JScrollPane(jList[i]);
      jScrollPane[i].setBorder(null);
      jScrollPane[i].getViewport().setBackground(dbgColor);
      jScrollPane[i].getVerticalScrollBar().setBackground(bgColor);
      jScrollPane[i].setViewportBorder(null);
      jPanel[i] = new JPanel(new BorderLayout());
      // Starts with the placeholder; updateData swaps in the scroll pane when the queue has jobs.
      jPanel[i].add(ePanel[i]);
    }

    JPanel p0 = new JPanel(new BorderLayout());
    p0.add(createHeaderPanel("Open"), BorderLayout.NORTH);
    p0.add(jPanel[0], BorderLayout.CENTER);
    JPanel p1 = new JPanel(new BorderLayout());
    p1.add(createHeaderPanel("Waiting"), BorderLayout.NORTH);
    p1.add(jPanel[1], BorderLayout.CENTER);
    JPanel p2 = new JPanel(new BorderLayout());
    p2.add(createHeaderPanel("On Hold"), BorderLayout.NORTH);
    p2.add(jPanel[2], BorderLayout.CENTER);
    p2.add(new BSeparator(), BorderLayout.SOUTH);
    JPanel p3 = new JPanel(new BorderLayout());
    p3.add(p0, BorderLayout.NORTH);
    p3.add(p1, BorderLayout.CENTER);
    p3.add(p2, BorderLayout.SOUTH);

    abortButton = BImageUtils.createImageButton(II_ABORT, II_ABORT_P,
      true, "Abort Job Ticket", "ABORT", this);
    skipButton = BImageUtils.createImageButton(II_SKIP, II_SKIP_P,
      true, "Skip Preview", "SKIP", this);
    qviewButton = BImageUtils.createImageButton(II_QVIEW, II_QVIEW_P,
      true, "Quick View", "QUICK_VIEW", this);
    previewButton = BImageUtils.createImageButton(II_PREVIEW, II_PREVIEW_P,
      true, "Preview", "PREVIEW", this);
    JPanel p4 = new JPanel(new FlowLayout(FlowLayout.CENTER, 4, 0));
    p4.setOpaque(false);
    p4.add(abortButton);
    p4.add(skipButton);
    p4.add(qviewButton);
    JPanel p5 = new JPanel(new BorderLayout());
    p5.setOpaque(false);
    p5.setPreferredSize(B_DIM);
    p5.setBorder(BorderFactory.createEmptyBorder(10, 4, 10, 8));
    p5.add(p4, BorderLayout.WEST);
    p5.add(previewButton, BorderLayout.EAST);

    panel = new JPanel(new BorderLayout());
    panel.setBackground(bgColor);
    panel.add(p3, BorderLayout.NORTH);
    panel.add(p5, BorderLayout.SOUTH);

    // Filling the lists before pack lets the frame size itself to their row counts.
    updateData();
    frame.pack();
  }

  private JPanel createHeaderPanel(String s)
  {
    JLabel t = new JLabel(s);
    t.setFont(boldFont);
    t.setForeground(Color.black);
    JPanel p = new JPanel(new BorderLayout());
    p.setBackground(bgColor);
    p.setBorder(headerBorder);
    p.add(t);
    return p;
  }

  private JPanel createEmptyPanel()
  {
    JLabel t = new JLabel("Empty queue", SwingConstants.CENTER);
    t.setFont(plainFont);
    t.setForeground(grayColor);
    JPanel p = new JPanel(new BorderLayout());
    p.setBackground(dbgColor);
    p.setPreferredSize(J_DIM);
    p.add(t);
    return p;
  }

  public JComponent getComponent()
  {
    return panel;
  }

  /**
   * Refreshes the lists and the frame size on a status notification; a null argument array is
   * ignored.
   */
  public synchronized void updateStatus(Object[] args)
  {
    if (args != null)
    {
      updateData();
      frame.pack();
    }
  }

  public void actionPerformed(ActionEvent e)
  {
    String s = e.getActionCommand();
    if (selQueue == 0 || selQueue == 1 || selQueue == 2)
    {
      int[] indices = jList[selQueue].getSelectedIndices();
      // Two passes: first count the selected rows the user may act on, then copy those jobs into
      // an array of exactly that size. For non-administrators, rows holding others' jobs are left
      // out without notice.
      int n = 0;
      for (int i = 0; i < indices.length; i++)
        if (own[selQueue][indices[i]] || admin)
          n++;
      if (n > 0)
      {
        Job[] jobs = new Job[n];
        n = 0;
        for (int i = 0; i < indices.length; i++)
          if (own[selQueue][indices[i]] || admin)
            jobs[n++] = queueJobs[selQueue][indices[i]];
        if (s.equals("ABORT"))
          bCenter.changeJobStatus(3, jobs);
        else if (s.equals("SKIP"))
        {
          // The skip command is sent only if BCenter's confirmation returns true.
          if (bCenter.confirmJobOperation(jobs))
          {
            Properties p = new Properties();
            p.setProperty("mt", "6");
            p.setProperty("skipn", "1");
            // Files are numbered from 1 after the count, e.g. two jobs give j.count 2 plus keys
            // j.1.filename and j.2.filename.
            p.setProperty("j.count", "" + jobs.length);
            for (int i = 0; i < jobs.length; i++)
              p.setProperty(
                "j." + (i + 1) + ".filename",
                jobs[i].getFilename()
              );
            bCenter.executeCommand(p);
          }
        }
        else if (s.equals("QUICK_VIEW"))
        {
          // Quick view handles a single job and does nothing for more, which matches the button
          // being enabled only for one actionable row.
          if (jobs.length == 1)
            try
            {
              JPEGRequest rq = new JPEGRequest(jobs[0].getFilename(),
                  bCenter.getRemoteHostName(), bCenter.getUserName());
              bCenter.getConnector().execute(rq, "JPEGLoader");
            }
            catch (Exception ex)
            {
              // Failures are printed and not reported to the user.
              ex.printStackTrace();
            }
        }
        else if (s.equals("PREVIEW"))
          bCenter.changeJobStatus(6, jobs);
      }
    }
  }

  public void updateData()
  {
    JobQueue jobQueue;
    int i, n;
    for (int q = 0; q < 3; q++)
    {
      jobQueue = bCenter.getJobs().getJobQueue(q);
      // Every call replaces each queue's job array, so own, the list data and the panel content
      // are rebuilt from it.
      queueJobs[q] = jobQueue.getPreviewJobs(null);
      n = queueJobs[q].length;
      // Rebuilt and filled before setListData, so any rendering or selection event raised by the
      // new data reads flags that match the new rows.
      own[q] = new boolean[n];
      jPanel[q].removeAll();
      if (n != 0)
      {
        String[] listData = new String[n];
        for (i = 0; i < n; i++)
        {
          // A job counts as the user's when its owner equals the user name ignoring case or is
          // blank; e.g. owner "ADMIN" matches user "admin".
          own[q][i] = username.equalsIgnoreCase(queueJobs[q][i].getOwner())
            || queueJobs[q][i].getOwner().trim().length() == 0;
          listData[i] = "  " + CharConvertor.unix2dosFormat(queueJobs[q][i].getName());
          // Others' jobs show the owner in brackets; ownerless jobs show "(No Owner)".
          if (!own[q][i])
            listData[i] += " (" + queueJobs[q][i].getOwner() + ")";
          else if (queueJobs[q][i].getOwner().trim().length() == 0)
            listData[i] += " (No Owner)";
        }
        jList[q].setListData(listData);
        // Shows up to five rows before scrolling, e.g. 3 jobs give 3 rows and 8 jobs give 5.
        jList[q].setVisibleRowCount(n > VIS_ROW_COUNT ? VIS_ROW_COUNT : n);
        jPanel[q].add(jScrollPane[q]);
      }
      else
        jPanel[q].add(ePanel[q]);
    }
    // Buttons start disabled after each refresh; the selection listener enables them again when
    // actionable rows are selected.
    abortButton.setEnabled(false);
    skipButton.setEnabled(false);
    qviewButton.setEnabled(false);
    previewButton.setEnabled(false);
  }

  private class PQFocusAdapter extends FocusAdapter
  {
    public void focusGained(FocusEvent e)
    {
      JList jList = (JList)e.getSource();
      selQueue = ((Integer)jList.getClientProperty(BQUEUE)).intValue();
      // Clearing the other lists leaves a selection in one queue alone, so the actions apply only
      // to the focused list's rows.
      if (selQueue != 0)
        PreviewQueue.this.jList[0].clearSelection();
      if (selQueue != 1)
        PreviewQueue.this.jList[1].clearSelection();
      if (selQueue != 2)
        PreviewQueue.this.jList[2].clearSelection();
    }
  }

  private class PQListRenderer extends DefaultListCellRenderer
  {
    public Component getListCellRendererComponent
    (
      JList list, Object value, int modelIndex, boolean isSelected, boolean cellHasFocus
    )
    {
      super.getListCellRendererComponent(list, value, modelIndex, isSelected, cellHasFocus);
      int q = ((Integer)list.getClientProperty(BQUEUE)).intValue();
      // Jobs the user may not act on are drawn grey on the list background, even when selected;
      // the bounds check keeps the lookup inside own.
      if
      (
        (q == 0 || q == 1 || q == 2)
        && modelIndex >= 0 && modelIndex < own[q].length
        && !own[q][modelIndex] && !admin
      )
      {
        setBackground(list.getBackground());
        setForeground(grayColor);
      }
      return this;
    }
  }

  private class PQListSL implements ListSelectionListener
  {
    public void valueChanged(ListSelectionEvent e)
    {
      JList list = (JList)e.getSource();
      int q = ((Integer)list.getClientProperty(BQUEUE)).intValue();
      if (q == 0 || q == 1 || q == 2)
      {
        int n = 0;
        // Counts the selected rows the user owns, or every selected row for an administrator.
        for (int i = 0; i < PreviewQueue.this.own[q].length; i++)
        {
          if (list.isSelectedIndex(i) && (PreviewQueue.this.own[q][i] || admin))
            n++;
        }
        PreviewQueue.this.abortButton.setEnabled(n > 0);
        PreviewQueue.this.skipButton.setEnabled(n > 0);
        // Quick view needs exactly one actionable row and stays off in the Open queue; preview is
        // enabled only in the On Hold queue.
        PreviewQueue.this.qviewButton.setEnabled(n == 1 && q != 0);
        PreviewQueue.this.previewButton.setEnabled(n > 0 && q == 2);
      }
    }
  }
}
