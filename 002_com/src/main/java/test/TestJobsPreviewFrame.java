/*
 * Shows a small window with one button that opens the jobs preview editor on a fixed job. The
 * editor is obtained once, when the frame's fields are initialised, and each click calls
 * showJobsPreviewEditor on that same object.
 */
package test;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.jobprevieweditor.JobEditorDoc;
import com.obnetia.spire.jobprevieweditor.JobPreviewEditor;
import com.obnetia.spire.jobprevieweditor.JobPreviewEditorCreator;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class TestJobsPreviewFrame extends JFrame {
  /**
   * Field initialisers run before the constructor body, so the editor is obtained for this frame
   * before jbInit builds the button.
   */
  JobPreviewEditor m_jobPreviewEditorApp = JobPreviewEditorCreator.getEditor(this);

  public TestJobsPreviewFrame() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  //Component initialization
  void jbInit() throws Exception  {
    this.setBounds(new Rectangle(50, 50, 300, 200));
    showButton.setBounds(new Rectangle(20, 20, 220, 40));
    showButton.setText("showJobsPreviewEditor");
    showButton.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        showButton_actionPerformed(e);
      }
    });
    // With a null layout, the button keeps the exact bounds set above: position 20,20 and size 220
    // by 40.
    this.getContentPane().setLayout(null);
    this.getContentPane().add(showButton, null);
  }

  private JButton showButton = new JButton();

  public static void main(String[] args) {
    try {
      SUI.setUI();
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    // Test mode is switched on before the frame is constructed, so it is already set when the
    // editor is obtained in the field initialiser.
    JobEditorDoc.m_testMode = true;
    TestJobsPreviewFrame testFrame = new TestJobsPreviewFrame();
    testFrame.setVisible(true);
  }

  void showButton_actionPerformed(ActionEvent e) {
    m_jobPreviewEditorApp.showJobsPreviewEditor("Golfer2", new Integer(0),
    "D:\\Output\\Golfer_2.ps_804908686.jt", "Golfer", new Integer(100), new Integer(15));
  }
}
