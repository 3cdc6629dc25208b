/*
 * Shows the current time as HH:mm:ss, right-aligned, with a 32-pixel empty strip to its right.
 * Building the panel starts its own TimeThread, so each instance runs one clock thread.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class STimePanel extends JPanel {
  private static final int THREAD_TIMEOUT = 1000;

   BorderLayout borderLayout1 = new BorderLayout();
   JLabel jLabel1 = new JLabel();

   public STimePanel() {
      try {
         jbInit();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   private void jbInit() throws Exception {

      JPanel jPanel2 = new JPanel();
      jPanel2.setOpaque(false);
      jPanel2.setPreferredSize(new Dimension(32, 1));

      this.setLayout(borderLayout1);
      this.setOpaque(false);

      add(jLabel1, BorderLayout.CENTER);
      add(jPanel2, BorderLayout.EAST);
      jLabel1.setFont(new Font("Dialog", Font.BOLD, 11));
      jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
      TimeThread timeTread = new TimeThread();
      timeTread.start();
   }

  // updates the clock label once per second
  class TimeThread extends Thread {

      /**
       * Loops without end. It sleeps THREAD_TIMEOUT (1000 ms) before each update, so the label
       * stays empty for about a second after start, then sets the formatted time; an exception
       * from sleep is ignored and the loop goes on.
       */
      public void run()
      {
         while(true)
         {
             try {sleep(THREAD_TIMEOUT);} catch (Exception e){};
             Date t = new Date();
             SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
             String str = dateFormat.format(t);
             jLabel1.setText(str);
         }
      }
  }
}
