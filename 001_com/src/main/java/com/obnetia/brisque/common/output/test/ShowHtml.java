/*
 * Swing dialog that shows HTML in a scrolling text pane above a Close button. HTML can go straight
 * to setHtml. Alternatively, showJobTicket runs transform on XML bytes with a named XSLT resource
 * and passes any non-null result to setHtml.
 */
package com.obnetia.brisque.common.output.test;

import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

public class ShowHtml extends JDialog {

  /**
   * If jbInit throws, the error is only printed and pack is skipped.
   */
  public ShowHtml(Frame frame, String title, boolean modal) {
    super(frame, title, modal);
    try {
      jbInit();
      pack();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public ShowHtml() {
    this(null, "", false);
  }
  JPanel panel1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  private BorderLayout borderLayout2 = new BorderLayout();
  private JScrollPane jScrollPane1 = new JScrollPane();
  private JTextPane htmlPane = new JTextPane();
  private JButton bnClose = new JButton();
  private void jbInit() throws Exception {
    panel1.setLayout(borderLayout1);
    getContentPane().setLayout(borderLayout2);
    this.htmlPane.setText("jTextPane1");
    bnClose.setPreferredSize(new Dimension(30, 27));
    bnClose.setText("Close");
    getContentPane().add(panel1, BorderLayout.CENTER);
    panel1.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(this.htmlPane, null);
    panel1.add(bnClose, BorderLayout.SOUTH);
  }

  public void setHtml(String html) {

    // Cuts from the character before the first "META" through the next '>'. The match is
    // case-sensitive and a match at index 0 is ignored. Example: "<p><META a>x" gives ind 4, str1
    // "<p>", ind2 10 and str2 "x", so "<p>x" is shown.
    int ind = html.indexOf("META");
    if (ind > 0) {
      String str1 = html.substring( 0, ind - 1);
      int ind2 = html.indexOf('>', ind);
      if (ind2 > 0) {
          String str2 = html.substring(ind2 + 1 );
           ind2 = 0;
          html =str1 + str2;
      }
    }

    // Set before setText so the string is parsed as HTML rather than shown as plain text.
    htmlPane.setContentType("text/html");
    htmlPane.setText(html);
  }

  public void showJobTicket(byte arr[], String xsltFile) {
      String res = transform(arr, xsltFile);
      if (res != null)
          setHtml(res);
  }


  /**
   * Returns null if the stylesheet cannot be compiled or the transformation fails; both errors are
   * only printed.
   */
  public String transform(byte arr[], String xsltFile) {
      String strResult = null;

      try {
          TransformerFactory tFactory = TransformerFactory.newInstance();

          // Generate the transformer.
          StreamSource xsltSource = new StreamSource( BAAUtils.getResourceAsStream(xsltFile));
          // The stylesheet is opened by resource name through BAAUtils.getResourceAsStream and
          // compiled anew on every call.
          Transformer transformer = tFactory.newTransformer(xsltSource);
          // Perform the transformation, sending the output to a string.
          StringReader strReader = new StringReader(new String(arr));
          // arr was decoded with the platform default charset, so an encoding declared inside the
          // XML does not decide how the bytes are read.
          StreamSource src = new StreamSource(strReader);
          StringWriter strWriter = new StringWriter();
          PrintWriter out = new PrintWriter(strWriter);
          StreamResult result = new StreamResult(out);

          transformer.transform(src, result);
          strResult = strWriter.toString();
          out.close();

      }
      catch (TransformerConfigurationException ex) {
          System.out.println(ex);
      }
      catch (TransformerException ex) {
          System.out.println(ex);
      }
      return strResult;

  }


}
