/*
 * Shows the job ticket as text, captured before and after the output panel saves, and runs a set
 * of test cases. The first press of Before or After stores the ticket buffer in sBefore, and every
 * later Before press shows that same stored text. After makes sure that text exists, then calls
 * save on the output panel and shows the buffer read after the save. Test runs every case given to
 * addTest and shows the collected result.
 */
package com.obnetia.brisque.common.output.tabs;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.output.AbstarctOutputPnl;
import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.test.TestCase;
import com.obnetia.brisque.common.output.test.TestSets;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class JobTicketWindow extends AbstractOutputTab {
  
  TestSets testSet = new TestSets("Output Test Set");
  private BorderLayout borderLayout1 = new BorderLayout();
  private JScrollPane jScrollPane1 = new JScrollPane();
  private JPanel jPanel1 = new JPanel();
  private JButton bnBefore = new JButton();
  private JButton bnAfter = new JButton();
  private JTextArea txtArea = new JTextArea();
  
  protected BJobTicket m_bJobTicket = null;
  protected AbstarctOutputPnl m_OutputPnl = null;

  private JButton bnFind = new JButton();
  private JButton bnNext = new JButton();
  private JButton bnPrev = new JButton();
  private JButton bnTest = new JButton();

  /**
   * Null until the first Before or After press, and never reset, so it always holds the ticket as
   * it was at that first press.
   */
  private String sBefore = null;

  public JobTicketWindow(BJobTicket jobTicket, AbstarctOutputPnl outputPnl) {
    // jbInit only wires listeners that fire on later clicks, so it can run before the ticket and
    // panel references are stored.
    try {
      jbInit();

      m_bJobTicket = jobTicket;
      m_OutputPnl = outputPnl;

    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * This tab supplies no summary panel.
   */
  public JPanel getSummeryPanel(){
    return null;
  }
  
  public void update(IGetSetAttrribute getSetter, boolean isToUI){
    
  }
  
  
  private void jbInit() throws Exception {
    setLayout(borderLayout1);
    bnBefore.setText("Before");
    bnBefore.addActionListener(new JobTicketWindow_bnBefore_actionAdapter(this));
    bnAfter.setText("After");
    bnAfter.addActionListener(new JobTicketWindow_bnAfter_actionAdapter(this));
    txtArea.setText("Press before or after button");
    bnFind.setEnabled(false);
    bnFind.setText("Find");
    bnNext.setEnabled(false);
    bnNext.setText("Next");
    bnPrev.setEnabled(false);
    bnPrev.setText("Prev");
    bnTest.setMargin(new Insets(2, 4, 2, 4));
    bnTest.setText("Test");
    bnTest.addActionListener(new JobTicketWindow_bnTest_actionAdapter(this));
    add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(txtArea, null);
    add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(bnAfter, null);
    jPanel1.add(bnBefore, null);
    jPanel1.add(bnFind, null);
    jPanel1.add(bnNext, null);
    jPanel1.add(bnPrev, null);
    jPanel1.add(bnTest, null);
  }

  void bnBefore_actionPerformed(ActionEvent e) {
   refresh(); 
  }

  void bnAfter_actionPerformed(ActionEvent e) {
    saveBefore();
    // The output panel saves first, so the buffer read next is taken after that save.
    m_OutputPnl.save(null);
    byte[] arr = m_bJobTicket.saveToBuffer();
    // Decodes the bytes with the platform default charset.
    txtArea.setText(new String(arr));
  }

  protected void saveBefore(){
    // Later calls keep the first snapshot, even if the ticket has changed since.
    if (sBefore == null){
      byte[] arr = m_bJobTicket.saveToBuffer();
      sBefore= new String(arr);
    }

  }
  
  protected void refresh() {
    saveBefore();
    txtArea.setText(sBefore);    
  }
  
  public void addTest(TestCase test){
    testSet.addTest(test);
  }

  void bnTest_actionPerformed(ActionEvent e) {
    // The result text is read only after every test in the set has run.
    testSet.run();
    String str = testSet.getResult();
    txtArea.setText(str);

  }
}
