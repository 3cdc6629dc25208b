/*
 * Shows a demo window with MyModel in a scrolling table, plus Print and Exit buttons. Print wraps
 * the current model in a PrintableTable with fixed column percentages, puts it in a
 * PrintablesArray and prints it through ReportPrinter using the shared GrayRoundFormatter. Closing
 * the window or pressing Exit ends the JVM.
 */
package com.obnetia.spire.printingutils;

import com.obnetia.spire.printingutils.format.GrayRoundFormatter;
import com.obnetia.spire.printingutils.format.ReportPageFormatter;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableModel;

public class Frame1 extends JFrame {
  JPanel contentPane;

  JScrollPane scroll = new JScrollPane();
  JButton   print = new JButton();
  JButton   exit = new JButton();
  JPanel   down = new JPanel();
  JPanel   center = new JPanel();

  /**
   * Created with the field so that its six column names exist when jbInit looks the columns up by
   * name.
   */
  TableModel model = new MyModel();
  JTable     table = new JTable();

  /**
   * One formatter instance is reused by every print.
   */
  ReportPageFormatter formatter = new GrayRoundFormatter();

  /**Construct the frame*/
  public Frame1() {
    // Without this mask processWindowEvent would not receive window events, and closing would not
    // exit.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  /**Component initialization*/
  private void jbInit() throws Exception  {
    contentPane = (JPanel) this.getContentPane();
    contentPane.setLayout(new BorderLayout());
    center.setLayout(new BorderLayout());
    this.setSize(new Dimension(400, 330));
    this.setTitle("Frame Title");
    table.setModel(model);
    // JTable.getColumn finds columns by header name and throws IllegalArgumentException for an
    // unknown name, so these strings must match MyModel.getColumnName.
    table.getColumn("Type").setPreferredWidth(40);
    table.getColumn("Job Title").setPreferredWidth(70);
    table.getColumn("Date & Time").setPreferredWidth(70);
    table.getColumn("Message").setPreferredWidth(200);
    table.getColumn("Sender").setPreferredWidth(40);
    table.getColumn("Stage").setPreferredWidth(40);

    // The exit listener is added before the button is configured; the listener order does not
    // affect the layout.
    exit.addActionListener(new Frame1_exit_actionAdapter(this));


    // Once laid out, sizes come from the BorderLayout and the panel's layout, which replace these
    // bounds.
    scroll.setBounds(new Rectangle(24, 29, 350, 229));
    print.setBounds(new Rectangle(24, 267, 71, 22));
    print.setMargin(new Insets(2,0,2,0));
    print.setText("Print");
    print.addActionListener(new Frame1_print_actionAdapter(this));

    exit.setBounds(new Rectangle(303, 267, 71, 22));
    exit.setMargin(new Insets(2,0,2,0));
    exit.setText("Exit");

    center.add(scroll, BorderLayout.CENTER);
    // Adding to the viewport makes the table the scrolled view.
    scroll.getViewport().add(table, null);

    contentPane.add(center, BorderLayout.CENTER);
    contentPane.add(down, BorderLayout.SOUTH);
    down.add(print);
    down.add(exit);
  }
  /**Overridden so we can exit when window is closed*/
  protected void processWindowEvent(WindowEvent e) {
    super.processWindowEvent(e);
    // The superclass runs its normal handling first, then the JVM exits on a closing request.
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      System.exit(0);
    }
  }

  void exit_actionPerformed(ActionEvent e) {
    System.exit(0);
  }

  void print_actionPerformed(ActionEvent e) {
    PrintablesArray array = new PrintablesArray();

    // Uses the model shown on screen, separated rows, the native header and no custom header.
    PrintableTable   tbl = new PrintableTable(table.getModel(), true, true, null);
    // Six percentages, one per column, that sum to 10+15+15+40+10+10 = 100; any other count or sum
    // makes setDivision throw.
    tbl.setDivision(new int[]{10, 15, 15, 40, 10, 10});

    array.add(tbl);

    // A new JDialog is passed on every print.
    ReportPrinter printer = new ReportPrinter(array, new JDialog());
    printer.setPageFormatter(formatter);
    printer.printReport();
  }
}
