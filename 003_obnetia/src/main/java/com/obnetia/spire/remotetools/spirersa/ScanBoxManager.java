/*
 * Dialog that lists the server's scan boxes and lets the user add, view or edit, and delete them.
 * The list comes from the model's getScanBoxses. Add and Edit reuse one ScanBox dialog, show it
 * modally and reload the list once it closes. Edit fetches the full box first and asks for a
 * password when the box is secure; predefined boxes open with Save disabled, and selecting one
 * disables Delete. Close hides the dialog and then calls the model's updateSB.
 */
package com.obnetia.spire.remotetools.spirersa;

import com.obnetia.brisque.common.ui.BSeparator;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ScanBoxInfo;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.remotetools.remoteutils.scan.RSAIDsDefs;
import com.obnetia.spire.remotetools.remoteutils.scan.RemoteScanUtils;
import com.obnetia.spire.remotetools.spirersa.util.CommonDef;
import com.obnetia.spire.spireutils.docmanager.IResponseStatus;
import com.obnetia.spire.spireutils.docmanager.Response;
import com.obnetia.spire.spireutils.docmanager.scan.ScanBoxResponse;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ScanBoxManager extends JDialog
{

   BorderLayout borderLayout1 = new BorderLayout();

   private JList m_scanboxesList = new JList();
   RemoteScanUtils m_model;
   /**
    * Single editor shared by Add and Edit; it is built with the modal constructor, so
    * setVisible(true) on it blocks until Save succeeds or Cancel is pressed.
    */
   ScanBox m_currentScanBoxDlg;
   /**
    * This dialog, kept for use as a parent inside the anonymous listeners, where "this" would mean
    * the listener.
    */
   Component thisComp;
   private JLabel lServerName = new JLabel();

   /**
    * Fixed 40-pixel-high strip at the bottom that holds Close.
    */
   BottomPanel cntrl_panel = new BottomPanel()
   {
      public Dimension getPreferredSize()
      {
         return new Dimension(1000, 40);
      }
   };
   BRoundButton bClose = new BRoundButton();
   /**
    * Each of the three small buttons reports 2 pixels more height than SButton would, with the
    * same width.
    */
   SButton bAdd = new SButton()
   {
      public Dimension getPreferredSize()
      {
         Dimension tmp_dim = super.getPreferredSize();
         double w = tmp_dim.getWidth();
         double h = tmp_dim.getHeight();
         tmp_dim.setSize(w, h + 2);
         return tmp_dim;
      }
   };
   SButton bEdit = new SButton()
   {
      public Dimension getPreferredSize()
      {
         Dimension tmp_dim = super.getPreferredSize();
         double w = tmp_dim.getWidth();
         double h = tmp_dim.getHeight();
         tmp_dim.setSize(w, h + 2);
         return tmp_dim;
      }
   };
   SButton bDelete = new SButton()
   {
      public Dimension getPreferredSize()
      {
         Dimension tmp_dim = super.getPreferredSize();
         double w = tmp_dim.getWidth();
         double h = tmp_dim.getHeight();
         tmp_dim.setSize(w, h + 2);
         return tmp_dim;
      }
   };

   /**
    * Modal dialog; the shared ScanBox is created with the same owner frame and model before the UI
    * is laid out.
    */
   public ScanBoxManager(Frame frame, RemoteScanUtils model)
   {
      super(frame, CommonDef.getDisplayString("Scan_Manager"), true);


      m_model = model;
      thisComp = this;
      m_currentScanBoxDlg = new ScanBox(frame, model);

      try
      {
         jbInit();
         setTestabilityIDs();
         pack();
      }
      catch ( Exception ex )
      {
         ex.printStackTrace();
      }
   }

   /**
    * This constructor also creates m_currentScanBoxDlg, which Add and Edit use. It sets thisComp
    * only after pack succeeds.
    */
   public ScanBoxManager(Frame frame, String title, boolean modal, RemoteScanUtils model)
   {
      super(frame, title, modal);


      m_model = model;
      m_currentScanBoxDlg = new ScanBox(frame, model);
      try
      {
         jbInit();
         setTestabilityIDs();
         pack();
         thisComp = this;
      }
      catch ( Exception ex )
      {
         ex.printStackTrace();
      }
   }

   /**
    * Non-modal dialog with no owner frame and the same title as the modal one.
    */
   public ScanBoxManager(RemoteScanUtils model)
   {
      this(null, CommonDef.getDisplayString("Scan_Manager"), false, model);

   }

   private void setTestabilityIDs()
   {
      setName(RSAIDsDefs.scanBoxMngDlg.getID());
      bAdd.setName(RSAIDsDefs.addScanBoxBtn.getID());
      bEdit.setName(RSAIDsDefs.editScanBoxBtn.getID());
      bDelete.setName(RSAIDsDefs.deleteScanBoxBtn.getID());
      bClose.setName(RSAIDsDefs.closeScanBoxMngBtn.getID());
      m_scanboxesList.setName(RSAIDsDefs.scanBoxesList.getID());
   }

   private void jbInit() throws Exception
   {
      this.getContentPane().setBackground(CommonDef.BASE_COLOR);
      JPanel mainPanel = new JPanel(new GridBagLayout());
      mainPanel.setBackground(CommonDef.BASE_COLOR);
      JPanel serverPanel = new JPanel(new GridBagLayout());
      serverPanel.setBackground(CommonDef.BASE_COLOR);
      this.setResizable(false);

      serverPanel.add(new JLabel(CommonDef.getDisplayString("Server"))
            , new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(16, 16, 0, 0), 0, 0));
      serverPanel.add(lServerName, new GridBagConstraints(1, 0, 1, 1, 0.0
            , 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(16, 8, 0, 0), 0, 0));


      mainPanel.add(serverPanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));


      BSeparator separator = new BSeparator();
      separator.setPreferredSize(new Dimension(392, 2));

      mainPanel.add(separator, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            , GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(16, 0, 0, 0), 0, 0));

      JPanel listPanel = new JPanel();
      listPanel.setBackground(CommonDef.BASE_COLOR);
      m_scanboxesList.setCellRenderer(new ScanListRenderer());


      // Only a ScanBoxInfo with a non-null predefined flag changes the buttons: a predefined box
      // gets Delete disabled and Edit relabelled View, any other gets Delete enabled and the Edit
      // label back. A null flag leaves the buttons as the previous selection set them.
      m_scanboxesList.addListSelectionListener(new ListSelectionListener()
      {
         public void valueChanged(ListSelectionEvent e)
         {
            Object value = m_scanboxesList.getSelectedValue();
            if ( value != null && value instanceof ScanBoxInfo )
            {
               ScanBoxInfo info = (ScanBoxInfo)value;
               if ( info == null || info.getPredefined() == null )
                  return;
               boolean isPredefined = info.getPredefined();
               bDelete.setEnabled(!isPredefined);
               if ( isPredefined )
                  bEdit.setText(CommonDef.getDisplayString("View"));
               else
                  bEdit.setText(CommonDef.getDisplayString("Edit"));
            }
         }
      });
      JScrollPane scrollPane = new JScrollPane(m_scanboxesList
            , ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      scrollPane.setPreferredSize(new Dimension(360, 250));
      listPanel.add(scrollPane);
      m_scanboxesList.setBorder(BorderFactory.createLineBorder(Color.lightGray));
      m_scanboxesList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      mainPanel.add(listPanel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            , GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(16, 0, 0, 0), 0, 0));
      this.getContentPane().add(mainPanel, BorderLayout.CENTER);

      JPanel cntlPanel = new JPanel(new BorderLayout());
      cntlPanel.setBackground(CommonDef.BASE_COLOR);

      JPanel add_editPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 0));
      add_editPanel.setBackground(CommonDef.BASE_COLOR);
      bAdd.setText(CommonDef.getDisplayString("Add"));
      bEdit.setText(CommonDef.getDisplayString("Edit"));
      // Edit needs a selection; for a secure box it asks for a password and gives up on Cancel or
      // empty input, since getPassword returns an empty string for both. The editor is switched to
      // edit mode before the fetch, and only a STATUS_OK response loads and shows it; anything
      // else, a null response included, shows a status message instead.
      bEdit.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            ScanBoxInfo info = (ScanBoxInfo)m_scanboxesList.getSelectedValue();
            if ( info == null )
               return;
            String psw = "";
            if ( info != null && info.getSecure() != null && info.getSecure() )
            {
               psw = getPassword(CommonDef.getDisplayString("_ScanBoxLogin")
                     , CommonDef.getDisplayString("_EnterScanBoxPsw"));
               if ( psw == null || psw.length() == 0 )
                  return;
            }
            m_currentScanBoxDlg.setEditMode(true, CommonDef.getDisplayString("_EditScanBox"));
            ScanBoxResponse response = m_model.getScanBox(info.getName(), psw);
            if ( response != null && response.getStatusCode() != null &&
                  response.getStatusCode().intValue() == IResponseStatus.STATUS_OK )
            {
               m_currentScanBoxDlg.setScanBoxInfo(response.getScanBoxProperties());
               m_currentScanBoxDlg.setLocationRelativeTo(thisComp);
               // Save is disabled for predefined boxes so that the editor acts as a viewer; when
               // the flag is null, Save keeps whatever state it last had.
               if ( info.getPredefined() != null )
                  m_currentScanBoxDlg.bSave.setEnabled(!info.getPredefined());
               m_currentScanBoxDlg.setVisible(true);
               // This runs only after the modal editor closes, so a saved change shows up in the
               // list.
               setScanBoxesList();
            }
            else
               SOptionPane.showMessageDialog(thisComp, CommonDef.getInstance().getStatusDescription(response, null));

         }
      });
      bAdd.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            // A new box starts from empty info and always has Save enabled, which undoes the
            // disabled state left by viewing a predefined box.
            m_currentScanBoxDlg.setEditMode(false, CommonDef.getDisplayString("_NewScanBox"));
            m_currentScanBoxDlg.setLocationRelativeTo(thisComp);
            m_currentScanBoxDlg.bSave.setEnabled(true);
            m_currentScanBoxDlg.setVisible(true);
            setScanBoxesList();
         }
      });
      add_editPanel.add(bAdd);
      add_editPanel.add(bEdit);
      cntlPanel.add(add_editPanel, BorderLayout.WEST);
      bDelete.setText(CommonDef.getDisplayString("Delete"));
      cntlPanel.add(bDelete, BorderLayout.EAST);
      mainPanel.add(cntlPanel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            , GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(8, 8, 0, 16), 0, 0));

      bDelete.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            // The list allows one selection at a time, so values holds at most one box; its text
            // is what the confirmation names, and 0 is the Yes answer of a YES_NO dialog.
            Object[] values = m_scanboxesList.getSelectedValues();
            Response res;
            if ( values != null && values.length > 0 )
            {
               if ( SOptionPane.showConfirmDialog(thisComp
                     , CommonDef.getDisplayString("_DeleteScanJob", values[0].toString()), "", JOptionPane.YES_NO_OPTION) == 0 )
               {
                  res = m_model.deleteScanBox(values);
                  // An error is shown only when a status code came back and is not STATUS_OK; a
                  // null response or code shows nothing. In every case the list is reloaded from
                  // the model, and its first entry is selected if there is one.
                  if ( res != null && res.getStatusCode() != null &&
                        res.getStatusCode().intValue() != IResponseStatus.STATUS_OK )
                  {
                     SOptionPane.showMessageDialog(thisComp, CommonDef.getInstance().getStatusDescription(res, null));
                  }
                  Vector v = m_model.getScanBoxses();
                  m_scanboxesList.setListData(v);
                  if ( v != null && v.size() > 0 )
                     m_scanboxesList.setSelectedIndex(0);
               }
            }
         }
      });

      bClose.setMargin(new Insets(0, 0, 0, 0));
      bClose.setText(CommonDef.getDisplayString("Close"));
      // Close only hides the dialog, so it can be shown again as it was; the model's updateSB is
      // called after the hide.
      bClose.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            setVisible(false);
            m_model.updateSB();
         }
      });
      this.getContentPane().add(cntrl_panel, BorderLayout.SOUTH);

      cntrl_panel.addButton(bClose, 1.0f);

   }

   /**
    * Replaces the model for this dialog only; the shared ScanBox keeps the model it was built
    * with.
    */
   public void setModel(RemoteScanUtils model)
   {
      m_model = model;
   }

   public Dimension getPreferredSize()
   {
      return new Dimension(400, 450);
   }

   public void setServerName(String serverName)
   {
      lServerName.setText(serverName);
   }

   /**
    * A null vector from the model keeps the current list contents; a non-empty one gets its first
    * entry selected, which fires the selection listener that sets Delete and the Edit label.
    */
   public void setScanBoxesList()
   {
      Vector v = m_model.getScanBoxses();
      if ( v != null )
         m_scanboxesList.setListData(v);
      if ( v != null && v.size() > 0 )
         m_scanboxesList.setSelectedIndex(0);
   }

   /**
    * Shows an OK/Cancel prompt with the message above a 20-column password field and returns the
    * typed text on OK, or an empty string on Cancel or close. The empty panels on the west, east
    * and south sides only pad the message.
    */
   private String getPassword(String title, String message)
   {
      String str = "";
      JPasswordField password = new JPasswordField(20);
      JPanel messagePanel = new JPanel();
      messagePanel.setBackground(CommonDef.BASE_COLOR);
      messagePanel.setLayout(new GridLayout(2, 1, 4, 2));
      messagePanel.add(new JLabel(message));
      messagePanel.add(password);


      JPanel panel = new JPanel(new BorderLayout());
      panel.add(messagePanel, BorderLayout.CENTER);

      JPanel p1 = new JPanel();
      JPanel p2 = new JPanel();
      JPanel p3 = new JPanel();
      p1.setBackground(CommonDef.BASE_COLOR);
      p2.setBackground(CommonDef.BASE_COLOR);
      p3.setBackground(CommonDef.BASE_COLOR);
      panel.add(p1, BorderLayout.WEST);
      panel.add(p2, BorderLayout.EAST);
      panel.add(p3, BorderLayout.SOUTH);
      panel.setBackground(CommonDef.BASE_COLOR);

      int result = SOptionPane.showConfirmDialog(this, panel, title, JOptionPane.OK_CANCEL_OPTION);
      if ( result == JOptionPane.OK_OPTION )
         str = new String(password.getPassword());
      return str;
   }
}
