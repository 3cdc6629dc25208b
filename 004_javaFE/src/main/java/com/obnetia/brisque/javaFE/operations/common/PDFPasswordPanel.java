/*
 * Builds the password prompt for a protected PDF: a reason line naming the file, a label with a
 * password field, and optionally a note that the operation goes on hold in five minutes. Texts
 * come from RIPMessages, with built-in defaults used when lookup fails. getPassword hands the
 * typed text to the caller. A static helper builds a separate panel saying the dialog parameters
 * are inaccessible because the input is password protected.
 */
package com.obnetia.brisque.javaFE.operations.common;

import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.beans.BLabel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

 public class PDFPasswordPanel extends JPanel
 {
     private JPasswordField tfPassword = null;
     
     /**
      * Default header, replaced by the PDFPasswordHeader message when lookup succeeds;
      * getPasswordMessHeader returns it.
      */
     private String passwordHeader = "Password";
     
     /**
      * Passing true for if4Dlg leaves the hold note out of the panel.
      */
     public PDFPasswordPanel(String inputFileName, boolean if4Dlg)
     {
         createPanelComponents(inputFileName, if4Dlg);
     }
     
     private void createPanelComponents(String inputPDFFileName, boolean if4Dlg)
     {
         tfPassword = new JPasswordField();
         tfPassword.setBorder(BBorder.createTextFieldBorder());
         
         String m1 = "{0} is password protected. Please enter PDF password.";
         String m2 = "Enter password:";
         String m3 = "This operation will be put on hold in 5 minutes";
         // The lookups run in order; if one throws, the earlier ones keep their localized text and
         // the later ones keep the defaults.
         try
         {
             // A null or empty name is replaced before formatting, so the reason line always names
             // a file.
             if (inputPDFFileName == null || inputPDFFileName.length() == 0)
                 inputPDFFileName = "Input File";
             
             m1 = RIPMessages.getMessage("PDFProtected", new Object[] { inputPDFFileName });
             m2 = RIPMessages.getMessage("PDFPassword");
             m3 = RIPMessages.getMessage("PDFPasswordNote");
             passwordHeader = RIPMessages.getMessage("PDFPasswordHeader");
         }
         catch (Exception e)
         {
             System.err.println("RIP. Password. Failed to get message strings. Used default");
         }
         
         BLabel lReason   = new BLabel(m1);
         BLabel lPassword = new BLabel(m2);
         BLabel lNote     = new BLabel(m3);
         
         // Gaps of 4 px horizontally and 8 px vertically between the regions.
         setLayout(new BorderLayout(4, 8));
         // Margins derived from GUIConstraints: top 14 + 2 = 16, left and right 16 - 5 = 11,
         // bottom 20.
         setBorder(BorderFactory.createEmptyBorder(GUIConstraints.ComponentIndentionY + 2, GUIConstraints.ComponentIndentionX - 5, GUIConstraints.AvailableAreaBottom, GUIConstraints.ComponentIndentionX - 5));
         setBackground(GUIConstraints.PanelBackground);            
         
         JPanel pEnter = new JPanel();
         pEnter.setLayout(new BoxLayout(pEnter, BoxLayout.X_AXIS));
         pEnter.add(lPassword);
         pEnter.add(Box.createHorizontalStrut(3));
         pEnter.add(tfPassword);
         // Transparent, so the panel background shows through the row.
         pEnter.setOpaque(false);

         add(lReason, BorderLayout.NORTH);
         add(pEnter, BorderLayout.CENTER);
         if (!if4Dlg)
             add(lNote, BorderLayout.SOUTH);
     }
     
     /**
      * Static and independent of any instance: two bold, horizontally centred lines, with vertical
      * glue above and below so they sit in the middle of whatever height the panel gets.
      */
     public static JPanel getErrorMessagePanel()
     {
         BLabel lError1 = new BLabel("The dialog parameters are inaccessible");
         lError1.setAlignmentX(Component.CENTER_ALIGNMENT);
         Font currFont = lError1.getFont();
         // Keeps the label's font family and size and only adds bold; the second label reuses this
         // font.
         lError1.setFont(new Font(currFont.getName(), Font.BOLD, currFont.getSize()));
         BLabel lError2 = new BLabel("because the input file is password protected.");
         lError2.setFont(lError1.getFont());
         lError2.setAlignmentX(Component.CENTER_ALIGNMENT);
         
         JPanel pError = new JPanel();
         pError.setLayout(new BoxLayout(pError, BoxLayout.Y_AXIS));
         pError.setBackground(GUIConstraints.PanelBackground);            
         pError.add(Box.createVerticalGlue());
         
         pError.add(lError1);
         pError.add(lError2);

         pError.add(Box.createVerticalGlue());
         return pError;
     }
     
     public String getPassword()
     {
         // JPasswordField returns a char array, which is turned into a String here because
         // PDFPasswordClient stores the result in Properties.
         return new String(tfPassword.getPassword());
     }

     public String getPasswordMessHeader()
     {
         return passwordHeader;
     }
 }
