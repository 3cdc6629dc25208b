/*
 * Modal editor for one scan box's properties, built from panels that the model supplies under the
 * group "ScanBoxPanels". The left list holds panel names, and a CardLayout on the right shows the
 * panel whose name is selected. setEditMode(boolean, String) and setScanBoxInfo rebuild the panels
 * and push a ScanBoxInfo into every one of them. Save gathers the info back and sends it to the
 * model as a new or an edited box, and the dialog stays open when that fails.
 */
package com.obnetia.spire.remotetools.spirersa;

import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.common.ui.beans.SList;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ScanBoxInfo;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.remotetools.remoteutils.scan.RSAIDsDefs;
import com.obnetia.spire.remotetools.remoteutils.scan.RemoteScanUtils;
import com.obnetia.spire.remotetools.remoteutils.scan.ScanBoxPanel;
import com.obnetia.spire.remotetools.spirersa.util.CommonDef;
import com.obnetia.spire.spireutils.docmanager.IResponseStatus;
import com.obnetia.spire.spireutils.docmanager.Response;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ScanBox extends JDialog
{
   protected BorderLayout borderLayout1 = new BorderLayout();
   RemoteScanUtils m_model;
   protected CardLayout card = new CardLayout();

   protected JPanel base_panel = new JPanel();
   protected JPanel left_panel = new JPanel(new GridBagLayout());
   protected JPanel cardPanel = new JPanel();
   /**
    * Chooses between addNewScanBox and editScanBox in actionScan; only setEditMode(boolean,
    * String) sets it, since the one-argument overload only forwards the mode to the panels.
    */
   protected boolean m_editMode = false;

   protected SList m_CntrList = new SList();
   /**
    * Info last loaded into the panels; actionScan copies it before saving so that an edit can send
    * both the new and the previous values.
    */
   protected ScanBoxInfo m_currentScanBox = null;
   /**
    * Every panel the model returned, including one left out of the list when e-mail sending is
    * off; the loops in this class run over this list, not over the visible cards.
    */
   protected ArrayList arrView = new ArrayList();
   protected Vector m_scanJobs = new Vector();
   /**
    * Written by setServerInfo and read by setPanels, so it must be refreshed before the panels are
    * rebuilt.
    */
   private boolean isSendToEmail = false;

   protected BottomPanel cntrl_panel = new BottomPanel()
   {
      public Dimension getPreferredSize()
      {
         return new Dimension(1000, 40);
      }
   };
   protected BRoundButton bSave = new BRoundButton();
   protected BRoundButton bCancel = new BRoundButton();


   /**
    * Modal dialog whose title is the display string for Scan_Box; an exception while building the
    * UI is only printed, so the dialog can still appear partly built.
    */
   public ScanBox(Frame frame, RemoteScanUtils model)
   {
      super(frame, CommonDef.getDisplayString("Scan_Box"), true);


      m_model = model;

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
    * This constructor leaves m_model unset, while setScanBoxInfo, setPanels and actionScan all
    * call through it.
    */
   public ScanBox(Frame frame, String title, boolean modal)
   {
      super(frame, title, modal);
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

   public ScanBox()
   {
      this(null, "", false);
   }

   protected void setTestabilityIDs()
   {
      setName(RSAIDsDefs.scanBoxDlg.getID());
      bSave.setName(RSAIDsDefs.saveScanBoxBtn.getID());
      bCancel.setName(RSAIDsDefs.cancelBtn.getID());
      m_CntrList.setName(RSAIDsDefs.scanBoxPropertyList.getID());
   }

   protected void jbInit() throws Exception
   {
      getContentPane().setBackground(CommonDef.BASE_COLOR);
      this.setResizable(false);
      base_panel.setLayout(borderLayout1);
      base_panel.setBackground(CommonDef.BASE_COLOR);
      this.getContentPane().add(base_panel, BorderLayout.CENTER);

      base_panel.add(left_panel, BorderLayout.WEST);

      JPanel right_panel = new JPanel();
      right_panel.setBackground(CommonDef.BASE_COLOR);


      right_panel.add(cardPanel);

      base_panel.add(right_panel, BorderLayout.CENTER);

      cardPanel.setLayout(card);
      cardPanel.setBackground(CommonDef.BASE_COLOR);
      // The list is still empty at this point; setPanels selects index 0 again once names are
      // loaded.
      m_CntrList.setSelectedIndex(0);
      // Card names equal panel names because setPanels registers each card under panel.getName(),
      // so the selected string picks its card directly; a null selection leaves the current card
      // showing.
      m_CntrList.addListSelectionListener(new ListSelectionListener()
      {
         public void valueChanged(ListSelectionEvent e)
         {
            Object obj = m_CntrList.getSelectedValue();
            if ( obj != null )
            {
               String current = obj.toString();
               card.show(cardPanel, current);
            }
         }
      });
      m_CntrList.setPreferredSize(new Dimension(150, 330));

      setListrRenderer();

      m_CntrList.setBorder(BorderFactory.createLineBorder(Color.lightGray));
      left_panel.setBackground(CommonDef.BASE_COLOR);
      left_panel.add(m_CntrList, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(18, 18, 18, 0), 0, 0));

      getContentPane().add(cntrl_panel, BorderLayout.SOUTH);

      bSave.setMargin(new Insets(0, 7, 0, 7));
      bSave.setText(CommonDef.getDisplayString("Save"));

      bCancel.setMargin(new Insets(0, 7, 0, 7));
      bCancel.setText(CommonDef.getDisplayString("Cancel"));
      // Cancel empties the panels but leaves m_currentScanBox as it was until the next
      // setScanBoxInfo call replaces it.
      bCancel.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            clear();
            setVisible(false);
         }
      });
      bSave.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            actionScan();
         }
      });

      cntrl_panel.addButton(bSave, 1.0f);
      cntrl_panel.addButton(bCancel, 1.0f);
   }

   public Dimension getPreferredSize()
   {
      return new Dimension(600, 450);
   }

   protected void setListrRenderer()
   {
      m_CntrList.setCellRenderer(new ScanListRenderer());
   }

   /**
    * For a new box the panels are rebuilt and filled from an empty ScanBoxInfo; in edit mode
    * nothing is loaded here, so the caller must call setScanBoxInfo afterwards with the fetched
    * box.
    */
   public void setEditMode(boolean editMode, String title)
   {
      m_editMode = editMode;
      ScanBoxInfo tmpScanBox = new ScanBoxInfo();
      if ( !m_editMode )
         setScanBoxInfo(tmpScanBox);
      this.setTitle(title);
      setEditMode(editMode);
   }

   protected void setEditMode(boolean editMode)
   {
      for ( int i = 0; i < arrView.size(); i++ )
      {
         ScanBoxPanel panel = (ScanBoxPanel)arrView.get(i);
         panel.setEditMode(editMode);
      }
   }

   /**
    * Order matters: setServerInfo runs first so setPanels knows whether to show the e-mail panel,
    * and the panels are rebuilt before the info is handed to each of them, including any left out
    * of the list.
    */
   public void setScanBoxInfo(ScanBoxInfo info)
   {
      setServerInfo();
      setPanels();
      m_currentScanBox = info;
      for ( int i = 0; i < arrView.size(); i++ )
      {
         ScanBoxPanel panel = (ScanBoxPanel)arrView.get(i);
         setScanBoxInfo(panel, info);
      }
   }

   // reads from the server's additional info whether sending to e-mail is available
   private void setServerInfo()
   {
      // Reset first, so a missing SendToEmail parameter leaves the e-mail panel out.
      isSendToEmail = false;
      IDataGroup addInfo = m_model.getAditionalInfoGroup();
      IDataParam sendParam = addInfo.getIDataParamByName("SendToEmail");
      if ( sendParam != null )
         isSendToEmail = sendParam.getBooleanValue();
      System.out.println("************* isSendToEmail = "+isSendToEmail);
   }

   protected void setScanBoxInfo(ScanBoxPanel panel, ScanBoxInfo info)
   {
      panel.setScanBoxInfo(info);
   }

   /**
    * Asks each panel in turn and stops at the first null, re-showing the card for the selected
    * list entry and returning null; otherwise the result is whatever the last panel returned. With
    * no panels it returns null, which actionScan treats as a failed check.
    */
   protected ScanBoxInfo getScanBoxInfo()
   {
      ScanBoxInfo info = null;
      for ( int i = 0; i < arrView.size(); i++ )
      {
         ScanBoxPanel panel = (ScanBoxPanel)arrView.get(i);
         info = panel.getScanBoxInfo();
         if ( info == null )
         {
            String current = m_CntrList.getSelectedValue().toString();
            card.show(cardPanel, current);
            return info;
         }
      }
      return info;
   }

   public void clear()
   {
      for ( int i = 0; i < arrView.size(); i++ )
      {
         ScanBoxPanel panel = (ScanBoxPanel)arrView.get(i);
         panel.clear();
      }
   }

   public void setScanJobs(Vector v)
   {
      m_scanJobs = v;
   }

   public Vector getScanJobs()
   {
      return m_scanJobs;
   }


   protected void setPanels()
   {
      Vector names = setPanels("ScanBoxPanels");
      m_CntrList.setListData(names);
      m_CntrList.setSelectedIndex(0);
   }

   /**
    * Drops all cards and replaces arrView with the model's panels, then adds a card and a list
    * name for each panel except one named exactly "Send to Email" while isSendToEmail is false.
    * For example, three panels with e-mail off give two names and two cards, while arrView still
    * holds three.
    */
   protected Vector setPanels(String panelsGroupName)
   {
      cardPanel.removeAll();
      arrView.clear();
      arrView = m_model.getPanels(panelsGroupName);
      Vector names = new Vector();
      for ( int i = 0; i < arrView.size(); i++ )
      {
         ScanBoxPanel panel = (ScanBoxPanel)arrView.get(i);
         if ( !panel.getName().equals("Send to Email") || isSendToEmail )
         {
            names.add(panel.getName());
            cardPanel.add(panel, panel.getName());
         }
      }
      System.out.println("************* Vector names = " + names);
      return names;
   }

   /**
    * Copies the current info, then collects new info from the panels; if a panel gave null it
    * restores the copy and returns with the dialog still open. Otherwise it adds or edits (edit
    * gets the new and the previous values) and closes only on a STATUS_OK response.
    */
   protected void actionScan() throws HeadlessException
   {
      Response res = null;
      ScanBoxInfo tmpScanBox = null;
      tmpScanBox = new ScanBoxInfo(m_currentScanBox);
      m_currentScanBox = getScanBoxInfo();
      if ( m_currentScanBox == null )
      {
         m_currentScanBox = tmpScanBox;
         return;
      }
      if ( !m_editMode )
         res = m_model.addNewScanBox(m_currentScanBox);
      else
         res = m_model.editScanBox(m_currentScanBox, tmpScanBox);

      // A null response, a null status code or any code other than STATUS_OK counts as failure.
      if ( res == null || res.getStatusCode() == null
            || res.getStatusCode().intValue() != IResponseStatus.STATUS_OK )
      {
         SOptionPane.showMessageDialog(new JFrame(), CommonDef.getInstance().getStatusDescription(res, m_currentScanBox.toString()));
         // After a failure the collected info is reloaded with an empty name, which rebuilds the
         // panels; in edit mode m_currentScanBox then goes back to the pre-save copy, so a retry
         // sends that copy as the previous value.
         m_currentScanBox.setName("");
         setScanBoxInfo(m_currentScanBox);
         if ( m_editMode )
            m_currentScanBox = tmpScanBox;
         m_CntrList.setSelectedIndex(0);
      }
      else
      {
         this.clear();
         setVisible(false);
      }

   }
}
