/*
 * Opens IPXTreeContextDlg on its own under the Metal look and feel, in mode 1 with tree "TREE1",
 * and prints the tree selected in it to standard error.
 */
package com.obnetia.pos.administration.ipxtreecontext.test;

import com.obnetia.pos.administration.ipxtreecontext.IPXTreeContextDlg;

import java.awt.Frame;

import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

public class IPXTreeContextTest
{

  public static void main(String[] args)
  {
    IPXTreeContextDlg ipxtreecontextApp = null;
    try
    {
      UIManager.setLookAndFeel(new MetalLookAndFeel());

      Frame frame = new Frame();
      ipxtreecontextApp = new IPXTreeContextDlg(frame,1,"TREE1","");
      ipxtreecontextApp.setVisible(true);

      // Read once setVisible returns. Any exception along the way is only printed.
      String m_selectedTree = ipxtreecontextApp.getSelectedTree();
      System.err.println("m_selectedTree = " + m_selectedTree );
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }

  }
}
