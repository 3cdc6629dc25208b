/*
 * Builds a Swing panel for setting up a spot-colour test. The user picks a device and a template,
 * then picks spots from a list, and for each spot edits a CMYK value with a minimum, maximum and
 * step per separation, which together fix how many tables that spot adds to the test. The
 * constructor loads devices and templates through SpotTestDataLogi, fills the combos and the list,
 * then lays out the widgets, setting m_status to -1 if any of this fails. Each new list selection
 * first saves the edits of the spot shown so far into m_spotsForTestTbl and m_spotsForTestNames.
 * Test saves the shown spot, sums the table counts of all saved spots, starts the test through the
 * data logic and, on success, submits the resulting files through m_bcenter.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotTable_test;

import com.obnetia.brisque.common.output.PrfDefines;
import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BList;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_control.SpotDB_controlInterface;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_utils.SpotDB_msg;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_utils.SpotInfo;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Two fields describe the spot currently shown in the value fields. m_currentSelectedSep names it,
 * or is "" when none is shown. m_legalSpot says whether its values may be saved. The list listener
 * is detached around every selection change made from code, so those changes do not run
 * selectSpotForTest.
 */
public class SpotTestTab extends JPanel
{

   /**
    * Unit string shown by each BUnitTextField built below with the range 0.00 to 100.00.
    */
   private static final String	   PERCENT		      		= "%";
   private static final int		   DEFAULT_VAL    			= 0;
   /**
    * Largest number of values one separation may be stepped through. For example, min 10, max 50
    * and step 3 give (int)(13.33 + 1.5) = 14, which checkFieldsValuesValidity rejects.
    */
   private static final int      MAX_NUM_OF_SQUARES   = 13;

   private static final ImageIcon  REMOVE_ICON          			= BAAUtils.loadImageIcon("images/actions/remove.gif");
   private static final ImageIcon  PRESSED_REMOVE_ICON      		= BAAUtils.loadImageIcon("images/actions/remove_pressed.gif");

   /**
    * The keys below are passed as arguments, and as the method and target names, in executeTest.
    */
   private static final String   TEMPLATE_KEY 		= "Template";

   private static final String JTE_KEY    			= "JTE";
   private static final String JTE_AUTO_SUBMIT_KEY  = "autoSubmit";

   /**
    * Created from the connector of m_bcenter. It supplies device names, the template table, LAB to
    * CMYK conversion, test start, status codes and the produced files.
    */
   private SpotTestDataLogi   m_dataLogi;

   /**
    * Spot library name, passed to getValueOfSpot when a spot's LAB values are converted.
    */
   private String             m_spotLibrary;

   /**
    * Device names shown in deviceCombo and used as keys of m_templatesTbl.
    */
   private Vector             m_devices;

   /**
    * Maps a device name to a Vector of its template names; an empty Vector means the device has
    * none.
    */
   private Hashtable          m_templatesTbl;
   /**
    * Spot name to the SpotInfo given to the constructor; filled once by updateSpotList and read by
    * setNewSpotValues.
    */
   private Hashtable          m_spotsInfoTbl 	    = new Hashtable();
   private Vector             m_spotsList    		 = new Vector();
   /**
    * Names of saved spots in the order they were first saved; BuildSpotsTablesForTest walks this
    * order, and saveSpotForTest adds each name together with its m_spotsForTestTbl entry.
    */
   private Vector             m_spotsForTestNames  = new Vector();
   /**
    * Spot name to the SpotForTest holding its saved value, min, max, step and table count.
    */
   private Hashtable          m_spotsForTestTbl    = new Hashtable();

   /**
    * Backs spotList; removeSpotFromTest deletes entries from it, while m_spotsInfoTbl keeps them.
    */
   private DefaultListModel   model           = new DefaultListModel();

   /**
    * An empty string here makes selectSpotForTest skip saving, which removeSpotFromTest and Reset
    * rely on.
    */
   private String 			    m_currentSelectedSep	= "";

   /**
    * It is false after setNewSpotValues found no usable values and showed zeros; saveSpotForTest
    * then stores nothing for that spot.
    */
   private boolean            m_legalSpot	         = false;       //Checks if it's allowed to override values of a spot when a new one is selected

   private BCenter 			    m_bcenter;
   /**
    * Set to -1 when the constructor finds no devices, no templates, or catches an exception.
    */
   private int 				    m_status 			   = 0;           //0 = Everything OK

   BLabel deviceLB      		       = new BLabel();
   BLabel colorSettingLB            = new BLabel();
   /**
    * It is created in updateAllParameters rather than here, so it stays null until the constructor
    * reaches that call, and jbInit needs it.
    */
   BComboBox deviceCombo;
   BComboBox templatesCombo         = new BComboBox();
   BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();
   JScrollPane jScrollPane1         = new JScrollPane();
   BList spotList         	        = new BList(model);
   BHorizontalSeparator bHorizontalSeparator2 = new BHorizontalSeparator();
   BLabel NumOfTblLB                = new BLabel();
   BButton removeB                  = new BButton(REMOVE_ICON);
   BTextField calcTF                = new BTextField();
   BButton calculateB               = new BButton();
   BButton resetB                   = new BButton();
   BButton testB                    = new BButton();
   BLabel sepsLB                    = new BLabel();
   BLabel cyanLB                    = new BLabel();
   BLabel magentaLB                 = new BLabel();
   BLabel yellowLB                  = new BLabel();
   BLabel blackLB                   = new BLabel();
   BLabel minLB                     = new BLabel();
   BLabel valueLB                     = new BLabel();
   BLabel MaxvalLB                  = new BLabel();
   BLabel StepLB                    = new BLabel();
   BUnitTextField cyanMinTF         = new   BUnitTextField(PERCENT, 0.00, 100.00,2);
   BUnitTextField magentaMinTF      = new  BUnitTextField(PERCENT, 0.00, 100.00,2);
   BUnitTextField yellowMinTF       = new  BUnitTextField(PERCENT, 0.00, 100.00,2);
   BUnitTextField BlackMinTF        = new  BUnitTextField(PERCENT, 0.00, 100.00,2);
   BLabel Cyan                      = new BLabel();
   BLabel Magenta                   = new BLabel();
   BLabel Yellow                    = new BLabel();
   BLabel Black                     = new BLabel();
   BUnitTextField cyanValTF         = new   BUnitTextField(PERCENT, 0.00, 100.00,2);
   BUnitTextField magentaValTF      = new  BUnitTextField(PERCENT, 0.00, 100.00,2);
   BUnitTextField yellowValTF       = new  BUnitTextField(PERCENT, 0.00, 100.00,2);
   BUnitTextField blackValTF        = new  BUnitTextField(PERCENT, 0.00, 100.00,2);
   BUnitTextField cyanMaxTF         = new   BUnitTextField(PERCENT, 0.00, 100.00,2);
   BUnitTextField yellowMaxTF       = new  BUnitTextField(PERCENT, 0.00, 100.00,2);
   BUnitTextField BlackMaxTF        = new  BUnitTextField(PERCENT, 0.00, 100.00,2);
   BUnitTextField magentaMaxTF      = new  BUnitTextField(PERCENT, 0.00, 100.00,2);
   BUnitTextField cyanStepTF        = new   BUnitTextField(PERCENT, 0.00, 100.00,2);
   BUnitTextField yellowStepTF      = new  BUnitTextField(PERCENT, 0.00, 100.00,2);
   BUnitTextField BlackStepTF       = new  BUnitTextField(PERCENT, 0.00, 100.00,2);
   BUnitTextField magentaStepTF     = new  BUnitTextField(PERCENT, 0.00, 100.00,2);
   BHorizontalSeparator bHorizontalSeparator3 = new BHorizontalSeparator();

   /**
    * Transient, so it is not serialized with the panel.
    */
   private transient PropertyChangeSupport propertyChangeListeners =
       new PropertyChangeSupport(this);
   /**
    * Each listener is removed from both the panel's own support and propertyChangeListeners,
    * mirroring addPropertyChangeListener.
    */
   public synchronized void removePropertyChangeListener(
       PropertyChangeListener l)
   {
     super.removePropertyChangeListener(l);
     propertyChangeListeners.removePropertyChangeListener(l);
   }
   public synchronized void addPropertyChangeListener(
       PropertyChangeListener l)
   {
     super.addPropertyChangeListener(l);
     propertyChangeListeners.addPropertyChangeListener(l);
   }

   /**
    * Refills templatesCombo whenever the selected device changes.
    */
   ActionListener	m_deviceListener = new ActionListener()
   {
      public void actionPerformed( ActionEvent e)
      {
         setTemplatesForDevice();
      }
   };

   ActionListener m_calcListener = new ActionListener()
   {
      public void actionPerformed( ActionEvent e)
      {
         calculateTable();
      }
   };

   ActionListener m_resetListener = new ActionListener()
   {
      public void actionPerformed( ActionEvent e)
      {
         Reset();
      }
   };

   ActionListener m_testListener = new ActionListener()
   {
      public void actionPerformed( ActionEvent e)
      {
         TestAllSpotsInList();
      }
   };

   ActionListener m_removeListener = new ActionListener()
   {
      public void actionPerformed( ActionEvent e)
      {
         removeSpotFromTest();
      }
   };

   ListSelectionListener m_listListener = new ListSelectionListener()
   {
      public void valueChanged(ListSelectionEvent e)
      {
         // The selection is handled only once getValueIsAdjusting is false, so a mouse pick is
         // taken on its final event and a keyboard change is handled as well. Selections made from
         // code (setSelectedIndex, setSelectedValue) also reach here, so callers that change the
         // selection from code detach this listener.
         if(!e.getValueIsAdjusting())
         {
            selectSpotForTest();
         }
      }
   };
   /**
    * Order matters here. updateAllParameters creates deviceCombo and selects a device,
    * setTemplatesForDevice fills templatesCombo for that selection, updateSpotList fills the list,
    * and only then does jbInit place deviceCombo. An early return leaves the panel without any
    * widgets added and m_status at -1.
    */
   public SpotTestTab(BCenter bcenter, String spotLib, SpotInfo[] spots,
			             SpotDB_controlInterface listener)
   {
      try
      {
		   m_bcenter		= bcenter;

		   m_spotLibrary	= spotLib;

         // Every later call to the data logic goes through this object.
         m_dataLogi = new SpotTestDataLogi(bcenter.getConnector());

         m_devices = m_dataLogi.getLogicNames();
         // A null device list stops construction; an empty one passes this check.
         if( m_devices == null )
         {
            BOptionPane.showMessageDialog(null,
                  SpotDB_msg.msgByKey("SDB_NoConfiguredDevices"),
                  "Spot Test", BOptionPane.ERROR_MESSAGE);
            m_status = -1;
            return;
         }

         m_templatesTbl = m_dataLogi.getTemplatesTbl();
         // Both a null table and an empty table stop construction with an error dialog.
         if( m_templatesTbl == null || m_templatesTbl.size() == 0)
         {
            BOptionPane.showMessageDialog(null,
                  SpotDB_msg.msgByKey("SDB_NoTemplates"),
                  "Spot Test", BOptionPane.ERROR_MESSAGE);
            m_status = -1;
            return;
         }
         updateAllParameters();
         setTemplatesForDevice();
         updateSpotList(spots);
         // Laid out last, because deviceCombo does not exist until updateAllParameters has run.
         jbInit();
	   }
	   catch(Exception ex)
	   {
	      ex.printStackTrace();
	      m_status = -1;
	   }
   }

   /**
    * Uses a null layout, so every widget has a fixed position inside a preferred size of 580 by
    * 310. The user edits only min, max and step; the value fields and calcTF are read-only and are
    * written by code.
    */
   void jbInit() throws Exception
   {
      this.setPreferredSize(new Dimension(580, 310));
      this.setBackground(new Color(238, 238, 238));
      bHorizontalSeparator1.setBounds(new Rectangle(16, 77, 548, 10));
      deviceLB.setText("Device:");
      deviceLB.setBounds(new Rectangle(16, 18, 43, 16));
      this.setLayout(null);
      colorSettingLB.setText("Color Settings:");
      colorSettingLB.setBounds(new Rectangle(16, 45, 74, 16));
      deviceCombo.setBounds(new Rectangle(91, 18, 149, 20));
      // The device listener is also added in setDeviceColorSetting, so this is a second
      // registration on the same combo.
      deviceCombo.addActionListener(m_deviceListener);
      templatesCombo.setBounds(new Rectangle(91, 45, 149, 20));
      jScrollPane1.setBounds(new Rectangle(16, 97, 194, 129));
      jScrollPane1.getViewport().setBackground(Color.white);
      bHorizontalSeparator2.setBounds(new Rectangle(16, 258, 548, 10));
      NumOfTblLB.setText("No. of Tables:");
      NumOfTblLB.setBounds(new Rectangle(16, 272, 71, 16));
      removeB.setBounds(new Rectangle(16, 230, REMOVE_ICON.getIconWidth(), REMOVE_ICON.getIconHeight()));
      removeB.setText("");
      removeB.setPressedIcon(PRESSED_REMOVE_ICON);
      removeB.addActionListener(m_removeListener);
      calcTF.setToolTipText("");
      // The table count is written only by calculateTable, setFieldsWithSpotVal and
      // showSelectedSpotValues, and saveSpotForTest later parses it.
      calcTF.setEditable(false);
      calcTF.setText("0");
      calcTF.setBounds(new Rectangle(86, 272, 61, 20));
      calculateB.setBounds(new Rectangle(155, 272, 65, 20));
      calculateB.setText("Calculate");
      calculateB.addActionListener(m_calcListener);
      resetB.setBounds(new Rectangle(390, 272, 65, 20));
      resetB.setText("Reset");
      resetB.addActionListener(m_resetListener);
      testB.setBounds(new Rectangle(463, 272, 65, 20));
      testB.setText("Test");
      testB.addActionListener(m_testListener);
      sepsLB.setText("Separation");
      sepsLB.setBounds(new Rectangle(227, 97, 53, 16));
      cyanLB.setBackground(Color.cyan);
      cyanLB.setOpaque(true);
      cyanLB.setBounds(new Rectangle(227, 120, 20, 20));
      magentaLB.setBackground(Color.magenta);
      magentaLB.setOpaque(true);
      magentaLB.setBounds(new Rectangle(227, 146, 20, 20));
      yellowLB.setBackground(Color.yellow);
      yellowLB.setOpaque(true);
      yellowLB.setBounds(new Rectangle(227, 172, 20, 20));
      blackLB.setBackground(Color.black);
      blackLB.setOpaque(true);
      blackLB.setBounds(new Rectangle(227, 198, 20, 20));
      minLB.setText("Min. Value");
      minLB.setBounds(new Rectangle(307, 97, 55, 16));
      valueLB.setText("Value");
      valueLB.setBounds(new Rectangle(383, 97, 39, 16));
      MaxvalLB.setText("Max. Value");
      MaxvalLB.setBounds(new Rectangle(440, 97, 59, 16));
      StepLB.setText("Step By");
      StepLB.setBounds(new Rectangle(512, 97, 38, 16));
      cyanMinTF.setBounds(new Rectangle(302, 120, 61, 20));
      magentaMinTF.setBounds(new Rectangle(302, 146, 61, 20));
      yellowMinTF.setBounds(new Rectangle(302, 172, 61, 20));
      BlackMinTF.setBounds(new Rectangle(302, 198, 61, 20));
      Cyan.setText("Cyan");
      Cyan.setBounds(new Rectangle(252, 122, 38, 16));
      Magenta.setText("Magenta");
      Magenta.setBounds(new Rectangle(252, 148, 43, 16));
      Yellow.setText("Yellow");
      Yellow.setBounds(new Rectangle(252, 174, 43, 16));
      Black.setText("Black");
      Black.setBounds(new Rectangle(252, 200, 38, 16));
      // Value fields are read-only; they show the spot's converted or default CMYK value.
      cyanValTF.setEditable(false);
      cyanValTF.setBounds(new Rectangle(369, 120, 61, 20));
      magentaValTF.setEditable(false);
      magentaValTF.setBounds(new Rectangle(369, 146, 61, 20));
      yellowValTF.setEditable(false);
      yellowValTF.setBounds(new Rectangle(369, 172, 61, 20));
      blackValTF.setEditable(false);
      blackValTF.setBounds(new Rectangle(369, 198, 61, 20));
      cyanMaxTF.setBounds(new Rectangle(436, 120, 61, 20));
      yellowMaxTF.setBounds(new Rectangle(436, 172, 61, 20));
      BlackMaxTF.setBounds(new Rectangle(436, 198, 61, 20));
      magentaMaxTF.setBounds(new Rectangle(436, 146, 61, 20));
      cyanStepTF.setBounds(new Rectangle(503, 120, 61, 20));
      yellowStepTF.setBounds(new Rectangle(503, 172, 61, 20));
      BlackStepTF.setBounds(new Rectangle(503, 198, 61, 20));
      magentaStepTF.setBounds(new Rectangle(503, 146, 61, 20));
      bHorizontalSeparator3.setBounds(new Rectangle(0, 318, 580, 10));
      spotList.setFont(deviceLB.getFont());
      this.add(deviceCombo, null);
      this.add(colorSettingLB, null);
      this.add(templatesCombo, null);
      this.add(deviceLB, null);
      this.add(bHorizontalSeparator1, null);
      this.add(jScrollPane1, null);
      jScrollPane1.getViewport().add(spotList,null);
	   this.add(bHorizontalSeparator2, null);
      this.add(NumOfTblLB, null);
      this.add(removeB, null);
      this.add(calcTF, null);
      this.add(calculateB, null);
      this.add(resetB, null);
      this.add(testB, null);
      this.add(sepsLB, null);
      this.add(removeB, null);
      this.add(cyanLB, null);
      this.add(cyanMinTF, null);
      this.add(magentaMinTF, null);
      this.add(yellowLB, null);
      this.add(magentaLB, null);
      this.add(Yellow, null);
      this.add(Magenta, null);
      this.add(Black, null);
      this.add(BlackMinTF, null);
      this.add(yellowMinTF, null);
      this.add(Cyan, null);
      this.add(blackLB, null);
      this.add(minLB, null);
      this.add(cyanValTF, null);
      this.add(blackValTF, null);
      this.add(magentaValTF, null);
      this.add(yellowValTF, null);
      this.add(cyanMaxTF, null);
      this.add(magentaMaxTF, null);
      this.add(yellowMaxTF, null);
      this.add(BlackMaxTF, null);
      this.add(StepLB, null);
      this.add(valueLB, null);
      this.add(MaxvalLB, null);
      this.add(cyanStepTF, null);
      this.add(magentaStepTF, null);
      this.add(yellowStepTF, null);
      this.add(BlackStepTF, null);
      this.add(bHorizontalSeparator3, null);
   }

   //----------------------------------------------------------------------------------
   private void updateAllParameters()
   {
      try
      {
         // If building the combo from m_devices throws, an empty combo takes its place, so jbInit
         // still has a combo to place.
         deviceCombo = new BComboBox( m_devices );
      }
      catch (Exception e)
      {
         deviceCombo = new BComboBox( PrfDefines.emptyVector);
      }
      // Selects the first device that has templates before the constructor refreshes the templates
      // for that selection.
      setDeviceColorSetting();
   }

   //----------------------------------------------------------------------------------
   //Sets the first device color setting which has templates and sets the templates of
   //that device for the spot-display.
   private void setDeviceColorSetting()
   {
      // Detached so that selecting a device from code does not run setTemplatesForDevice in the
      // middle of setup; the constructor calls it right afterwards.
      deviceCombo.removeActionListener(m_deviceListener);
      for(int i = 0; i < m_devices.size(); i++)
      {
         // Only the first device whose template Vector is non-empty is selected; if no device has
         // templates, no index is set from code.
         Vector templates = (Vector)m_templatesTbl.get(m_devices.elementAt(i));
         if(templates.size() != 0 )
         {
            for(int j = 0; j < templates.size(); j++)
            {
               templatesCombo.addItem(templates.elementAt(j));      //Sets the templates-combo with the templates of the device
            }
            deviceCombo.setSelectedIndex(i);
            break;
         }
      }
      deviceCombo.addActionListener(m_deviceListener);
   }

   //----------------------------------------------------------------------------------
   private void setTemplatesForDevice()
   {
      // The selected device name is the key into m_templatesTbl.
      String selectedDevice = (String)deviceCombo.getSelectedItem();
      Vector templates      = (Vector)m_templatesTbl.get(selectedDevice);

      // Cleared first so that templates of the earlier device never remain.
      templatesCombo.removeAllItems();
      if( !templates.isEmpty())
      {
         templatesCombo.setEnabled(true);
         for(int j = 0; j < templates.size(); j++)
         {
            templatesCombo.addItem(templates.elementAt(j));      //Sets the templates-combo with the templates of the device
         }
      }
      else
      {
         // "None" is a marker that selectSpotForTest and TestAllSpotsInList check to refuse work
         // while the device has no templates.
         templatesCombo.addItem("None");
         templatesCombo.setEnabled(false);
      }
   }

   //----------------------------------------------------------------------------------
   private void updateSpotList( SpotInfo[] spots )
   {
      // With no spots, the list stays empty and no selection listener is attached, so
      // selectSpotForTest can never run.
      if( spots == null || spots.length == 0 )
      {
         BOptionPane.showMessageDialog(null,
               SpotDB_msg.msgByKey("SDB_NoSpotsForTest"),
               "Spot Test", BOptionPane.ERROR_MESSAGE);
         return;
      }
      for(int i = 0; i < spots.length; i++)
      {
         // Each spot name goes into the name list, the info table and the visible list model; a
         // repeated name replaces the earlier SpotInfo in the table but is shown twice in the
         // list.
         m_spotsList.addElement(spots[i].getSpotName());
         m_spotsInfoTbl.put(spots[i].getSpotName(),spots[i]);
         model.addElement(spots[i].getSpotName());
      }

      // Single selection is required, because selectSpotForTest handles exactly one shown spot.
      spotList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      spotList.addListSelectionListener(m_listListener);
   }

   //----------------------------------------------------------------------------------
   //Called whenever user changes his pick of spot to test.
   private void selectSpotForTest()
   {
      // Refuses a pick while the device has no templates and clears that pick again, with the
      // listener detached so the clearing does not re-enter this method.
      if( ((String)templatesCombo.getSelectedItem()).equals("None"))
      {
         BOptionPane.showMessageDialog(null,
               SpotDB_msg.msgByKey("SDB_NoSelectedTemplate"),
               "Spot Test", BOptionPane.ERROR_MESSAGE);
         spotList.removeListSelectionListener(m_listListener);
         spotList.removeSelectionInterval(spotList.getSelectedIndex(),spotList.getSelectedIndex());
         spotList.addListSelectionListener(m_listListener);
         return;
      }
      //Disables the possibility to change the proofer\template while the test is progress
      deviceCombo.setEnabled(false);
      templatesCombo.setEnabled(false);

      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      // The values of the spot shown so far are saved before the new pick is loaded; if they fail
      // validation, the old spot is selected again and its fields stay as they were.
      if( !m_currentSelectedSep.equals("") )
      {
         boolean succsess = saveSpotForTest();
         if (succsess == false)
         {
            spotList.removeListSelectionListener(m_listListener);
            // The listener is detached so restoring the previous selection does not call this
            // method again.
            spotList.setSelectedValue(m_currentSelectedSep, true);
            spotList.addListSelectionListener(m_listListener);
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            return;
         }
      }

      // It is null when the selection was cleared; "" then marks that no spot is shown.
      m_currentSelectedSep = (String)spotList.getSelectedValue();
      if( m_currentSelectedSep == null )
      {
         m_currentSelectedSep = "";
         setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
         return;
      }

      SpotForTest spot = (SpotForTest)m_spotsForTestTbl.get(m_currentSelectedSep);      //The spot has already been dealt and info on
      if( spot == null )                        //its test was saved on a different hashtable
         setNewSpotValues();                    //The spot hasn't been dealt with yet
      else
      {
         // A saved spot passed validation when it was stored, so it may be saved again.
         m_legalSpot = true;
         showSelectedSpotValues(spot);
      }
      setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
   }

   //----------------------------------------------------------------------------------
   //Called whenever a spot is selected AND it wasn't dealt with yet.
   //Mask bits: 1 = LAB values, 2 = default CMYK values, 4 = no values.
   private void setNewSpotValues()
   {
      // Bits are tested in the order 1, 2, 4, and the first bit that is set decides. With mask 3,
      // LAB conversion is tried first and falls back to the default CMYK value if conversion gives
      // null. A mask with none of these bits changes nothing: the fields keep their earlier values
      // and m_legalSpot keeps its value.
      int mask = ((SpotInfo)m_spotsInfoTbl.get(m_currentSelectedSep)).getMask();
      int tmp = 0;

      tmp = mask&1;
      if( tmp == 1 )
      {
         double[] cmykVal = null;
         try
         {
            double[] lab = ((SpotInfo)m_spotsInfoTbl.get(
                  m_currentSelectedSep)).getLABVal();
            // With no LAB array, cmykVal stays null and the code below takes the fallback path.
            if(lab != null)
               cmykVal = m_dataLogi.getValueOfSpot(m_currentSelectedSep,
                  m_spotLibrary, (String)deviceCombo.getSelectedItem(),
                  (String)templatesCombo.getSelectedItem(),lab);
         }
         catch(Exception e)
         {
            // A failed conversion is only printed, and cmykVal stays null.
            e.printStackTrace();
         }
         // A true Status() is treated as a template error even when no conversion was attempted,
         // and the spot is shown as zeros that cannot be saved.
         if(m_dataLogi.Status() == true)
         {
            BOptionPane.showMessageDialog(null,
                  SpotDB_msg.msgByKey("SDB_TemplateError"),
                  "Spot Test", BOptionPane.ERROR_MESSAGE);
            setFieldsWithSpotVal(new double[]{0,0,0,0},true);
            m_legalSpot = false;
            return;
         }

         if( cmykVal == null )      //Attemped to get cmykVal in a device-independent way (using template) and failed
         {
            if( (mask&2) != 2 )
            {
               BOptionPane.showMessageDialog(null,
                     SpotDB_msg.formatMessage("SDB_NoSpotValuesFound",
                     m_currentSelectedSep), "Spot Test",
                     BOptionPane.ERROR_MESSAGE);
               setFieldsWithSpotVal(new double[]{0,0,0,0},true);                //No SpotInfo was set for this spot
               m_legalSpot = false;
               return;
            }
            else        //No good cmyk value, so we try to get INFO using defualt spot-values given
            {           //with the spot from the client
               // Only warns; the default CMYK value is still used below.
               if( m_dataLogi.TemplateWithICC() )
               {
                  BOptionPane.showMessageDialog(null,
                        SpotDB_msg.formatMessage("SDB_NoLabUsingCmykEquiv",
                        m_currentSelectedSep), "Spot Test",
                        BOptionPane.ERROR_MESSAGE);
               }
               // Uses the CMYK value supplied with the spot itself.
               setFieldsWithSpotVal(((SpotInfo)m_spotsInfoTbl.get(m_currentSelectedSep)).getCmykVal(), false);
               m_legalSpot = true;
               return;
            }
         }
         //Succeded to get legal CMYK values
         setFieldsWithSpotVal(cmykVal, false);
         m_legalSpot = true;
         return;
      }
      tmp = mask&2;         //The spot has default cmyk values but no lab
      if( tmp == 2 )
      {
         setFieldsWithSpotVal(((SpotInfo)m_spotsInfoTbl.get(m_currentSelectedSep)).getCmykVal(), false);
         m_legalSpot = true;
         return;
      }
      tmp = mask&4;         //The spot has no LAB and no default cmyk values
      if( tmp == 4 )
      {
         BOptionPane.showMessageDialog(null,
               SpotDB_msg.formatMessage("SDB_NoSpotValuesFound",
               m_currentSelectedSep), "Spot Test",
               BOptionPane.ERROR_MESSAGE);
         setFieldsWithSpotVal(new double[]{0,0,0,0},true);                //No SpotInfo was set for this spot
         m_legalSpot = false;
         return;
      }

   }

   //----------------------------------------------------------------------------------
   //The table values and steps are set to the same value, so when opened the table-number
   //will be only 1*1*1*1 AND when you change the VALUE of one of the fields to get nother value
   //for the test only a single table will be created for that spot.
   private void setFieldsWithSpotVal(double[] cmykVal, boolean reset)
   {
      //Set Cyan values
      cyanValTF.setValue(cmykVal[0]);
      // Min and max equal the value and the step is 0. For a cyan value of 40 this gives min 40,
      // max 40, step 0, which passes checkFieldsValuesValidity with a count of 0, and Calculate
      // then shows 1.
      cyanMinTF.setValue(cmykVal[0]);
      cyanMaxTF.setValue(cmykVal[0]);
      cyanStepTF.setValue(0.0);
      //Set Magenta values
      magentaValTF.setValue(cmykVal[1]);
      magentaMinTF.setValue(cmykVal[1]);
      magentaMaxTF.setValue(cmykVal[1]);
      magentaStepTF.setValue(0.0);
      //Set Yellow values
      yellowValTF.setValue(cmykVal[2]);
      yellowMinTF.setValue(cmykVal[2]);
      yellowMaxTF.setValue(cmykVal[2]);
      yellowStepTF.setValue(0.0);
      //Set Black values
      blackValTF.setValue(cmykVal[3]);
      BlackMinTF.setValue(cmykVal[3]);
      BlackMaxTF.setValue(cmykVal[3]);
      BlackStepTF.setValue(0.0);

      // Reset is true when no usable values were found, and the table count then shows 0 instead
      // of 1.
      if( reset )
         calcTF.setText("0");
      else                          //If spot was just opened for test
         calcTF.setText("1");
   }

   //----------------------------------------------------------------------------------
   private void showSelectedSpotValues( SpotForTest spot )
   {
      // Restores exactly what saveSpotForTest stored, including the table count that was shown at
      // saving time.
      double[] cmykVal = spot.getSpotVal();
      double[] minVal  = spot.getMinVal();
      double[] maxVal  = spot.getMaxVal();
      double[] step    = spot.getStep();
      int    numOfTables = spot.getNumOfTables();

      //Set Cyan values
      cyanValTF.setValue(cmykVal[0]);
      cyanMinTF.setValue(minVal[0]);
      cyanMaxTF.setValue(maxVal[0]);
      cyanStepTF.setValue(step[0]);
      //Set Magenta values
      magentaValTF.setValue(cmykVal[1]);
      magentaMinTF.setValue(minVal[1]);
      magentaMaxTF.setValue(maxVal[1]);
      magentaStepTF.setValue(step[1]);
      //Set Yellow values
      yellowValTF.setValue(cmykVal[2]);
      yellowMinTF.setValue(minVal[2]);
      yellowMaxTF.setValue(maxVal[2]);
      yellowStepTF.setValue(step[2]);
      //Set Black values
      blackValTF.setValue(cmykVal[3]);
      BlackMinTF.setValue(minVal[3]);
      BlackMaxTF.setValue(maxVal[3]);
      BlackStepTF.setValue(step[3]);

      calcTF.setText(Integer.toString(numOfTables));
   }

   //----------------------------------------------------------------------------------
   private boolean saveSpotForTest()
   {
      // An illegal spot is not stored, but true is still returned so the caller may move on to the
      // next spot.
      if( m_legalSpot == false)
         return true;

      int[] calc = new int[4];
      // Validation fills calc, but the count stored below is the one parsed from calcTF.
      boolean   valid = checkFieldsValuesValidity(calc);
      if( valid == false )
         return false;

      SpotForTest spot = (SpotForTest)m_spotsForTestTbl.get(m_currentSelectedSep);
      if( spot == null )
      {
         // Only the first save adds the name, so later saves update the same object and the order
         // in m_spotsForTestNames stays the order of first save.
         spot = new SpotForTest( );
         m_spotsForTestTbl.put(m_currentSelectedSep, spot);
         m_spotsForTestNames.addElement(m_currentSelectedSep);
      }

      spot.setSpotName(m_currentSelectedSep);
      // Parses the count last shown in calcTF; if min, max or step were edited without pressing
      // Calculate, the stored count is the earlier one.
      spot.setNumOfTables(new Integer(calcTF.getText()));

      // Takes the arrays from a fresh snapshot, so the saved spot does not share arrays with any
      // earlier snapshot.
      SpotForTest spotDialog = readValuesFromDialog();
      spot.setSpotVal(spotDialog.getSpotVal());
      spot.setMinVal(spotDialog.getMinVal());
      spot.setMaxVal(spotDialog.getMaxVal());
      spot.setStep(spotDialog.getStep());

      return true;
   }

   //----------------------------------------------------------------------------------
   //Checks if the input values are wrong ( such as min. val > max. val or nonzero values
   //for the number of steps if its difference from min.val to max.val is 0
   private boolean checkFieldsValuesValidity(  int[] calc )
   {
      // Reads the current fields into a fresh SpotForTest; nothing is saved here.
      SpotForTest spot = readValuesFromDialog();

      double[] cmykVal = spot.getSpotVal();
      double[] minVal  = spot.getMinVal();
      double[] maxVal  = spot.getMaxVal();
      double[] step    = spot.getStep();

      String[] fields = {"Cyan","Magenta","Yellow","Black"};

      double[]    diff = new double[4];
      int         i;

      // For example, min 20 and max 40 give a diff of 20.
      for( i=0; i<4; i++)
         diff[i] = maxVal[i] - minVal[i];

      for( i=0; i<4; i++)
      {
         // A step must be 0 exactly when min equals max. For example, min 30, max 30 and step 2 is
         // rejected, and so is min 20, max 40 and step 0.
         if( ((step[i] == 0) && (diff[i] != 0)) || ((step[i] != 0) && (diff[i] == 0)))
         {
            BOptionPane.showMessageDialog(null,
                  SpotDB_msg.formatMessage("SDB_SpotTestWrongDiff",
                  m_currentSelectedSep, fields[i]),
                  "Spot Test", BOptionPane.ERROR_MESSAGE);
            return false;
         }
         // Min greater than max is rejected with the same message.
         if( diff[i] < 0 )
         {
            BOptionPane.showMessageDialog(null,
                  SpotDB_msg.formatMessage("SDB_SpotTestWrongDiff",
                  m_currentSelectedSep, fields[i]),
                  "Spot Test", BOptionPane.ERROR_MESSAGE);
            return false;
         }
      }

      for( i=0; i<4; i++)
      {
         // Counts the values from min to max inclusive: +1 counts both ends and +0.5 rounds before
         // the int cast truncates. For example, a diff of 20 with step 5 gives (int)5.5 = 5 values
         // (20, 25, 30, 35, 40).
         if(step[i] != 0)
            calc[i] = (int)((diff[i]/step[i]) + 0.5 + 1);         //"+0.5" to round number to right num
         else
            calc[i] = 0;
      }

      for(i = 0; i < 4; i++)
      {
         // Each separation is checked against the limit separately, with no limit on the product.
         if(calc[i] > MAX_NUM_OF_SQUARES)
         {
            BOptionPane.showMessageDialog( null,
                                 SpotDB_msg.formatMessage("SDB_SpotTestTooManySteps", fields[i]),
                                 "Spot Test",
                                 BOptionPane.ERROR_MESSAGE );
            return false;
         }
      }

      return true;
   }

   //----------------------------------------------------------------------------------
   //Checks with each of the max and min + step of each field and the necessary
   //number of the tables to be created for the client
   private void calculateTable( )
   {
      // With nothing selected, no count is shown or changed.
      if( spotList.getSelectedValue() == null )
         return;
      int[] calc = new int[4];
      boolean   valid = checkFieldsValuesValidity(calc);
      if( valid == false )
         return;

      SpotForTest spot = readValuesFromDialog();

      double[] cmykVal = spot.getSpotVal();
      double[] minVal  = spot.getMinVal();
      double[] maxVal  = spot.getMaxVal();
      double[] step    = spot.getStep();

      int j  = 0;
      int i;

      // Finds the smallest count and its index j; on ties the lowest index is kept.
      int     min_calc = calc[0];

      for (i = 1; i < 4; i++)
         if((calc[i] < min_calc))
         {
            j = i;
            min_calc = calc[i];
         }

      int     min_calc2;

      // The second-smallest search starts from a neighbour of j so that it never starts from j
      // itself.
      if (j >= 1)
         min_calc2 = calc[j-1];
      else
      min_calc2 = calc[j+1];

      // Scans every index except j for a smaller count.
      for (i = 0; i < 4; i++)
         if((calc[i] < min_calc2) && (i != j))
            min_calc2 = calc[i];
      // The two smallest counts decide the result. Counts {5,4,3,6} give 3 at j = 2, then 4, so 12
      // is shown. Counts {5,0,3,6} give 0 and 3, so 3 is shown. Whenever the two smallest are both
      // 0, 1 is shown.
      if(( min_calc == 0)  && ( min_calc2 == 0))    //No steps were defined for c & m & y & b,
      {                                             //so user can see table AND do nothing
         calcTF.setText("1");
         return;
      }
      else     //At least one field has grew - num of tables isn't '1' anymore
         if (min_calc == 0)
            calcTF.setText(Integer.toString(min_calc2));
         else
            if (min_calc2 == 0)
               calcTF.setText(Integer.toString(min_calc));
            else
               calcTF.setText(Integer.toString(min_calc * min_calc2));
   }

   //----------------------------------------------------------------------------------
   //Returns a new SpotForTest object with the values (val,min,max) of the Dialog-fields
   private SpotForTest readValuesFromDialog()
   {
      // New arrays are filled on every call, so each caller gets its own snapshot.
      double[]   cmykVal = new double[4];
      double[]   minVal  = new double[4];
      double[]   maxVal  = new double[4];
      double[]   step    = new double[4];

      //Set Cyan values
      cmykVal[0] = cyanValTF.getValue();
      //Set Magenta values
      cmykVal[1] = magentaValTF.getValue();
      //Set Yellow values
      cmykVal[2] = yellowValTF.getValue();
      //Set Black values
      cmykVal[3] = blackValTF.getValue();

      minVal[0] = cyanMinTF.getValue();
      minVal[1] = magentaMinTF.getValue();
      minVal[2] = yellowMinTF.getValue();
      minVal[3] = BlackMinTF.getValue();

      maxVal[0] = cyanMaxTF.getValue();
      maxVal[1] = magentaMaxTF.getValue();
      maxVal[2] = yellowMaxTF.getValue();
      maxVal[3] = BlackMaxTF.getValue();

      step[0] = cyanStepTF.getValue();
      step[1] = magentaStepTF.getValue();
      step[2] = yellowStepTF.getValue();
      step[3] = BlackStepTF.getValue();

      SpotForTest spot = new SpotForTest();

      spot.setMaxVal(maxVal);
      spot.setMinVal(minVal);
      spot.setSpotVal(cmykVal);
      spot.setStep(step);
      return spot;
   }
   //----------------------------------------------------------------------------------
   private void removeSpotFromTest()
   {
      // Detached before the model changes, so removing the selected entry does not run
      // selectSpotForTest, which would save values under the removed name.
      spotList.removeListSelectionListener(m_listListener);

      int index =  spotList.getSelectedIndex();
      if(index == -1)
      {
         spotList.addListSelectionListener(m_listListener);
         return;
      }

      String deletedSpotName = (String)spotList.getSelectedValue();

      // Only the visible entry goes; m_spotsList and m_spotsInfoTbl keep the name.
      model.remove(index);

      // Only spots that were saved have entries to remove.
      if(m_spotsForTestNames.contains(deletedSpotName))
         try
         {
            m_spotsForTestNames.removeElement(deletedSpotName);
            m_spotsForTestTbl.remove(deletedSpotName);
         }
         catch(Exception e)
         {

         }

      // The listener is re-attached for later picks. It is detached again while index 0 is
      // selected from code, and selectSpotForTest is called directly instead.
      spotList.addListSelectionListener(m_listListener);

      // With no spots left, the device and template may be changed again.
      if( model.isEmpty() )
      {
         deviceCombo.setEnabled(true);
         templatesCombo.setEnabled(true);
         return;
      }

      spotList.removeListSelectionListener(m_listListener);
      spotList.setSelectedIndex(0);
      spotList.addListSelectionListener(m_listListener);
      m_currentSelectedSep = "";      //So "selectSpotForTest" will know when it was called
      selectSpotForTest();
      repaint();
   }

   //----------------------------------------------------------------------------------
   //Updates the num of tables got with this spot.
   private int getNumOfTables(int[] calc)
   {
      int   counter     = 0;
      int   z           = 0;
      int   min_calc    = calc[0];
      int   i;

      for (i = 1; i < 4; i++)
      if((calc[i] < min_calc))
      {
         z = i;
         min_calc = calc[i];
      }

      int min_calc2;
      int numTables;
      int t = 0;

      // Takes a neighbour of z as the first candidate, t, for the second smallest.
      if (z >= 1)
      {
         min_calc2 = calc[z-1];
         t = z-1;
      }
      else
      {
         min_calc2 = calc[z+1];
         t = z+1;
      }

      for (i = 0; i < 4; i++)
         if((calc[i] < min_calc2) && (i != z))
         {
            min_calc2 = calc[i];
            t = i;
         }

      // A zero count means that separation is not stepped. For {5,0,3,6}, z is 1 and t is 2, the
      // product is 0, and the result is max(0, 3) = 3. When both are 0 the result is 1, matching
      // what calculateTable shows.
      numTables = calc[z]*calc[t];
      if( numTables == 0 )
      {
         if( (calc[z] == 0) && (calc[t] == 0) )
            numTables = 1;
         else
            numTables = Math.max(calc[z],calc[t]);
      }

      counter += numTables;

      return counter;
   }

   //----------------------------------------------------------------------------------
   private void getSpotSteps( int[] calc , SpotForTest spot)
   {
      double[]   cmykVal   = spot.getSpotVal();
      double[]   minVal    = spot.getMinVal();
      double[]   maxVal    = spot.getMaxVal();
      double[]   step      = spot.getStep();

      String[] fields = {"Cyan","Magenta","Yellow","Black"};

      double[]    diff = new double[4];
      int         i;

      for( i=0; i<4; i++)
         diff[i] = maxVal[i] - minVal[i];

      for( i=0; i<4; i++)
      {
         if(step[i] != 0)
            calc[i] = (int)((diff[i]/step[i]) + 0.5 + 1);         //"+0.5" to round number to right num
         else
            calc[i] = 0;
      }
   }

   //**********************************************************************************
   //                             TEST SECTION
   //**********************************************************************************
   //----------------------------------------------------------------------------------
   private void TestAllSpotsInList()
   {
      // Same "None" template check as selectSpotForTest.
      if( ((String)templatesCombo.getSelectedItem()).equals("None"))
      {
         BOptionPane.showMessageDialog(null,
               SpotDB_msg.msgByKey("SDB_NoSelectedTemplate"),
               "Spot Test", BOptionPane.ERROR_MESSAGE);
         return;
      }
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      // The spot on screen is saved first, so edits made since the last switch are included; if
      // they fail validation, the test is not started.
      if( m_legalSpot == true )
      {
         // Reads the current list selection, so a cleared selection skips the save.
         m_currentSelectedSep = (String)spotList.getSelectedValue();
         if( m_currentSelectedSep == null )
            m_currentSelectedSep = "";
         if( !m_currentSelectedSep.equals("") )
         {
            boolean valid = saveSpotForTest();
            if( valid == false )
            {
               setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
               return;
            }
         }
      }
      // Nothing was ever saved, or Reset cleared it all.
      if( m_spotsForTestTbl.isEmpty() )
      {
         BOptionPane.showMessageDialog(null,
               SpotDB_msg.msgByKey("SDB_NoSpotsForTest"),
               "Spot Test", BOptionPane.ERROR_MESSAGE);
         setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
         return;
      }
      BuildSpotsTablesForTest();
      setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
   }

   //----------------------------------------------------------------------------------
   private void BuildSpotsTablesForTest()
   {
      int[] calc = new int[4];
      int counter = 0;

      // The total is summed over the spots in the order of first save.
      for( int i=0; i<m_spotsForTestNames.size(); i++)
      {
         getSpotSteps(calc ,(SpotForTest)m_spotsForTestTbl.get(m_spotsForTestNames.elementAt(i)));
         counter += getNumOfTables(calc);
      }

      // Without any saved spot the total stays 0 and no test is started.
      if(counter == 0)
         return;

      // Passes the total table count, the saved specs with their order, and the selected template
      // and device.
      m_dataLogi.StartTest(counter, m_spotsForTestTbl, m_spotsForTestNames,(String)templatesCombo.getSelectedItem(),
                             (String)deviceCombo.getSelectedItem());
      int status = m_dataLogi.getStatus();
      // A positive status is an error code shown by checkErrorType; otherwise the produced files
      // are submitted and the user is told.
      if( status > 0 )
         checkErrorType(status);
      else
      {
         executeTest();
         BOptionPane.showMessageDialog(null,
            SpotDB_msg.msgByKey("SDB_TestWasSentToProofer"),
            "Spot Test", BOptionPane.INFORMATION_MESSAGE);
      }
   }

   //----------------------------------------------------------------------------------
   public void Reset()
   {
      spotList.removeListSelectionListener(m_listListener);

      // saveSpotForTest adds names and map entries together, so removing each listed name here
      // drops the matching map entries.
      for( int i=0; i<m_spotsForTestNames.size(); i++)
         m_spotsForTestTbl.remove(m_spotsForTestNames.elementAt(i));
      m_spotsForTestNames.removeAllElements();

      deviceCombo.setEnabled(true);
      templatesCombo.setEnabled(true);
      spotList.removeSelectionInterval(spotList.getSelectedIndex(),spotList.getSelectedIndex());
      // Zeros with reset set to true, so the table count shows 0.
      setFieldsWithSpotVal(new double[]{0,0,0,0},true);
      // The next pick will not try to save the cleared fields.
      m_currentSelectedSep = "";
      spotList.addListSelectionListener(m_listListener);
   }

   //----------------------------------------------------------------------------------
   public void executeTest()
   {
      // Both are read from the data logic after StartTest reported no error.
      String[] inputFiles   = m_dataLogi.getInputFiles();
      String   tmp_jtt     = m_dataLogi.getJttPath();

      // The argument array holds, in order, the auto-submit key, the template key, the JTT path
      // and the array of input files.
      Object arguments[] = new Object[4];
      arguments[0] = JTE_AUTO_SUBMIT_KEY;
      arguments[1] = TEMPLATE_KEY;
      arguments[2] = tmp_jtt;
      arguments[3] = inputFiles ;
      // m_bcenter and the argument array are passed to invokeMethod with JTE_KEY and
      // JTE_AUTO_SUBMIT_KEY.
      m_bcenter.invokeMethod(JTE_KEY, JTE_AUTO_SUBMIT_KEY, new Object[] { m_bcenter, arguments});
   }

   //----------------------------------------------------------------------------------
   public void checkErrorType(int status)
   {
      // Codes 1 and 6 show the same message; codes outside 1 to 7 show nothing.
      switch(status)
      {
         case 1 : BOptionPane.showMessageDialog(null,
                     SpotDB_msg.msgByKey("SDB_CantOpenFromDataVolumes"),
                     "Spot Test", BOptionPane.ERROR_MESSAGE);
                  break;
         case 2 : BOptionPane.showMessageDialog(null,
                     SpotDB_msg.msgByKey("SDB_NoSpaceLeft"),
                     "Spot Test", BOptionPane.ERROR_MESSAGE);
                  break;
         case 3 : BOptionPane.showMessageDialog(null,
                     SpotDB_msg.msgByKey
                     ("SDB_ProblemWithSomeOfTheSpots"),
                     "Spot Test", BOptionPane.ERROR_MESSAGE);
                  break;
         case 4 : BOptionPane.showMessageDialog(null,
                     SpotDB_msg.msgByKey("SDB_ConfigProblem"),
                     "Spot Test", BOptionPane.ERROR_MESSAGE);
                  break;
         case 5 : BOptionPane.showMessageDialog(null,
                     SpotDB_msg.msgByKey("SDB_TemplateError"),
                     "Spot Test", BOptionPane.ERROR_MESSAGE);
                  break;
         case 6 : BOptionPane.showMessageDialog(null,
                     SpotDB_msg.msgByKey("SDB_CantOpenFromDataVolumes"),
                     "Spot Test", BOptionPane.ERROR_MESSAGE);
                  break;
         case 7 : BOptionPane.showMessageDialog(null,
                     SpotDB_msg.msgByKey("SDB_JTTError"),
                     "Spot Test", BOptionPane.ERROR_MESSAGE);
                  break;
      }
   }

   //----------------------------------------------------------------------------------
   public int getStatus( )
   {
      // 0 after a complete construction, and -1 if the constructor stopped early or caught an
      // exception.
      return m_status;
   }

}
