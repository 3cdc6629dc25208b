/*
 * Builds the Device & Media tab of the improof dialog by nesting a print quality panel, a print
 * test panel and Roll/Sheet radio buttons inside a device media tab. update moves settings between
 * an attribute source and the UI in either direction, and the device's paper feed mode then
 * decides which media type buttons show. Property events from all three children arrive at
 * propertyChange and are refired to this tab's own listeners. deviceUpdate, colorModeUpdate, setPI
 * and nodeChanged pass outside changes on to the children. getSummaryData collects their current
 * values for display.
 */
package com.obnetia.brisque.javaFE.operations.improofDlg;

import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.deviceProfileDataLogic;
import com.obnetia.brisque.common.output.tabs.PrfTabs.DeviceMediaPrfTab;
import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRadioButton;

import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

import javax.swing.ButtonGroup;

public class DeviceMediaImprfTab  extends AbstractOutputTab implements PropertyChangeListener {


    /**
     * Values matched against the configuration's paper feed in setPaperFeet; any other value
     * leaves the radio buttons as they are.
     */
    private static final int ONLY_ROLL = 1;
    private static final int ONLY_SHEET = 2;
    private static final int SHEET_ROLL = 3;

    /**
     * Attribute key and its two values that update uses for the feeding type: "1" for roll, "0"
     * for sheet.
     */
    private static final String MEDIA_TYPE = "FeedingType";
    private static final String ROLL_TYPE = "1";
    private static final String SHEET_TYPE = "0";
    private BLabel mediaTypeLbl = new BLabel();
    private BRadioButton Roll = new BRadioButton();
    private BRadioButton Sheet = new BRadioButton();
    private ButtonGroup mediaTypeGroup = new ButtonGroup();
    /**
     * Outer container; the print quality panel, the print test panel and the Type controls are
     * added into it, not into this tab.
     */
    private DeviceMediaPrfTab deviceMediaPrfTab1;
    private PrintQualPanel printQualPanel1;
    private PrintTestPanel printTestPanel;

    private improofConfigDataLogic m_configLogic;
    private deviceProfileDataLogic m_devProfLogic;

    /**
     * Fields
     */
    private transient PropertyChangeSupport propertyChangeListeners =
    new PropertyChangeSupport(this);


      /**
     * Remove PropertyChangeListener
     * @param l PropertyChangeListener
     */
    public synchronized void removePropertyChangeListener(PropertyChangeListener l) {
        // The listener is kept both by the superclass and by the local support that propertyChange
        // uses to refire child events, so removal has to undo both.
        super.removePropertyChangeListener(l);
        propertyChangeListeners.removePropertyChangeListener(l);
    }


  /**
   * Add PropertyChangeListener
   * @param l PropertyChangeListener
   */
  public synchronized void addPropertyChangeListener(PropertyChangeListener l) {
    super.addPropertyChangeListener(l);
    propertyChangeListeners.addPropertyChangeListener(l);
  }



  public DeviceMediaImprfTab(improofConfigDataLogic imprfLogic, deviceProfileDataLogic devProfLog,
   ResourceManager resMng, String[] targetCharts)
  {
        m_configLogic = imprfLogic;
        m_devProfLogic = devProfLog;

    // Children are built before jbInit because jbInit positions and nests them. Registering this
    // tab on each child is what routes their events to propertyChange.
    deviceMediaPrfTab1 = new DeviceMediaPrfTab( m_configLogic.getDeviceList(),
                                                m_configLogic.getDevName(),
                                                m_devProfLogic.getDevProfList(),
                                                m_configLogic.getModel(),resMng,
                                                m_configLogic.getHorSize(),
                                                m_configLogic.getVertSize(),
                                                true);
    deviceMediaPrfTab1.addPropertyChangeListener(this);
    printQualPanel1 = new PrintQualPanel( m_configLogic, resMng);
    printQualPanel1.addPropertyChangeListener(this);
        printTestPanel = new PrintTestPanel(targetCharts);
        printTestPanel.addPropertyChangeListener(this);

        try
    {
            jbInit();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

    private void jbInit() throws Exception
    {
      // Absolute layout inside the device tab: the print quality panel at y 110, the Type label
      // and radio buttons at y 282 to 308, and the print test panel at y 325.
      setLayout(null);

        deviceMediaPrfTab1.setBounds(new Rectangle(0, 0, 432, 374)); // l,t, w,h
        printQualPanel1.setBounds(new Rectangle(0, 110, 430, 110)); // l,t, w,h
        printTestPanel.setBounds(new Rectangle(0, 325, 430, 110)); // l,t, w,h

        mediaTypeLbl.setText("Type:");
        mediaTypeLbl.setBounds(new Rectangle(18, 282, 44, 17));
        Roll.setText("Roll");
        Roll.setBounds(new Rectangle(55, 285, 65, 12));
        Sheet.setBounds(new Rectangle(55, 308, 65, 12));
        Sheet.setText("Sheet");
        add(deviceMediaPrfTab1, null);
        deviceMediaPrfTab1.add(printQualPanel1, null);
        deviceMediaPrfTab1.add(printTestPanel, null);

        deviceMediaPrfTab1.add(mediaTypeLbl, null);
        deviceMediaPrfTab1.add(Roll, null);
        deviceMediaPrfTab1.add(Sheet, null);
        // The group makes Roll and Sheet mutually exclusive, so update can treat anything other
        // than Roll as Sheet.
        mediaTypeGroup.add(Roll);
        mediaTypeGroup.add(Sheet);

  }


  public void update(IGetSetAttrribute iGetSet, boolean dataToUI)
  {
      deviceMediaPrfTab1.update(iGetSet, dataToUI);
          printQualPanel1.update( iGetSet, dataToUI);
          printTestPanel.update( iGetSet, dataToUI);

          // On save, any state where Roll is not selected, including no selection at all, is
          // stored as SHEET_TYPE "0".
          if (!dataToUI)  // Ui --> Logic ( Image profile -->)
          {
              if (Roll.isSelected())
                  iGetSet.setAttribute(MEDIA_TYPE, ROLL_TYPE);
              else
                iGetSet.setAttribute(MEDIA_TYPE, SHEET_TYPE);
          }
          else     // Logic  --> UI ( <--Image profile)
          {
         // The attribute must be present here; any value other than "1" selects Sheet.
         if (iGetSet.getAttribute(MEDIA_TYPE).equals(ROLL_TYPE))
                Roll.setSelected(true);
              else
                Sheet.setSelected(true);

      // Runs only in the load direction, after the stored choice is applied, so the device's paper
      // feed overrides it. For example, a stored "1" with paper feed 2 ends with Roll hidden and
      // Sheet selected.
      setPaperFeet();
    }
  }

  public void setPaperFeet()
  {

      // ONLY_ROLL and ONLY_SHEET hide the other button and force a selection. SHEET_ROLL shows
      // both and keeps the current selection.
      switch (m_configLogic.getPaperFeed())
      {
        case ONLY_ROLL :     //Roll only
          Roll.setVisible(true);
          Roll.setSelected(true);
          Sheet.setVisible(false);
          break;
        case ONLY_SHEET :    //Sheet only
          Roll.setVisible(false);
          Sheet.setVisible(true);
          Sheet.setSelected(true);
          break;
        case SHEET_ROLL:   //Sheet & Roll
          Roll.setVisible(true);
          Sheet.setVisible(true);
          break;
      }


  }

  public void deviceUpdate()
  {
      // After a device change, the device tab gets the current profile list, model and sizes. The
      // print quality list is then rebuilt and the paper feed rules are applied again.
      deviceMediaPrfTab1.deviceUpdate(m_devProfLogic.getDevProfList(), m_configLogic.getModel(),
                    m_configLogic.getHorSize(), m_configLogic.getVertSize());
      printQualPanel1.printQualUpdate();
      setPaperFeet();
     }


  public void colorModeUpdate()
  {
      printQualPanel1.printQualUpdate();
  }

    public void releaseDevProf()
    {
      printQualPanel1.releaseDevProf();
    }

      public void setDeviceProfile(String printQual)
    {
        printQualPanel1.setDeviceProfile(printQual);
    }

    public void propertyChange(PropertyChangeEvent evt)
    {
        // Refires the child's event unchanged, so listeners see the child, not this tab, as its
        // source.
        propertyChangeListeners.firePropertyChange(evt);
    }


  public BTextFieldFilter horSizeFilter()
  {
    return deviceMediaPrfTab1.horSizeFilter();
  }

  public BTextFieldFilter vertSizeFilter()
  {
    return deviceMediaPrfTab1.vertSizeFilter();
  }

  /**
   * When pi is true, both media type buttons are disabled; print quality is resynced from
   * dataSource either way.
   */
  public void setPI(boolean pi, IGetSetAttrribute dataSource) {
    Roll.setEnabled( !pi );
    Sheet.setEnabled( !pi );
    deviceMediaPrfTab1.setPI(pi);
    printQualPanel1.nodeChanged( dataSource );
  }

  public void nodeChanged(IGetSetAttrribute dataSource)
  {
          printQualPanel1.nodeChanged( dataSource );
  }

  public void freezePaperSize()
  {
    deviceMediaPrfTab1.freezePaperSize();
  }
  
  public String getSelectedDevice() {
    return deviceMediaPrfTab1.getSelectedDevice();
  }


  public Vector getSummaryData() {
    // Each row is a String array: a one-element heading first, then label/value pairs. Paper size
    // joins the horizontal and vertical values with " x ".
    Vector vec = new Vector();
    vec.addElement(new String[] { "Device & Media" });
    vec.addElement(new String[] { "Device Name :", deviceMediaPrfTab1.getDeviceName() });
    vec.addElement(new String[] { "Print Quality :", printQualPanel1.getPrintQual() });
    vec.addElement(new String[] { "Paper Size :", deviceMediaPrfTab1.getHorSize() + " x " + deviceMediaPrfTab1.getVerSize() });
    vec.addElement(new String[] { "No. of copies :", deviceMediaPrfTab1.getNumOfCopies() });
    return vec;
  }
}
