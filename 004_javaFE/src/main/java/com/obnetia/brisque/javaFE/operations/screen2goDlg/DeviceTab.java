/*
 * Holds the Screen2Go device and media settings: a device combo, a media set combo, the exposure
 * size labels, TIFF format, flexo and overwrite flags, and the job name and path. update moves
 * these values between the widgets and an IGetSetAttrribute in either direction. Whenever the
 * media set changes, the tab fires a MEDIA_SET_FIRE property event through its own
 * PropertyChangeSupport. Listeners react to that event by pushing exposure sizes back in through
 * setExposeAreaW/H and setVisibleAreaItems. The media list is refilled through setMediaList, which
 * fires that event once itself.
 */
package com.obnetia.brisque.javaFE.operations.screen2goDlg;

import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.BDeviceComboBox;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.output.OutputMessageDefinition;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.output.nameAndDef;
import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BList;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BPathButton;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

public class DeviceTab extends AbstractOutputTab
{
  // XML KEY STRINGS
  public static final String TIFF_FORMAT_ITEMS = "Device.tiffFormat";
  /**
   * Keys passed to IGetSetAttrribute in update. Each device* key binds one widget, while
   * EXPOSE_MAX_AREA is only written, on the widget-to-data path, and holds TRUE or FALSE.
   */
  public static final String DEVICE_NAME_COB = "device*deviceName";
  public static final String JOB_NAME_TF = "device*jobName";
  public static final String JOB_PATH_TF = "device*jobPath";
  public static final String TIFF_FORMAT_COB = "device*tiffFormat";
  public static final String CT_FILTER_CB =  "device*ctFilter";
  public static final String EXPOSE_MEDIA = "device*exposeMedia";
  public static final String EXPOSE_MAX_AREA = "ExposeMaxArea";
  public static final String OVER_WRITE = "device*overWrite";
  public static final String TRUE = "true";
  public static final String FALSE = "false";

    /**
     * Each entry pairs the label shown in tiffCOB with a definition string. update moves the TIFF
     * choice with UpdateUtil.updateDefs rather than UpdateUtil.update, unlike the other widgets.
     */
    public static final nameAndDef[] TIFF_FORMATS ={
      new nameAndDef("Uncompressed","PB_TiffNoCompression"),
      new nameAndDef("LZW","PB_LZW"),
      new nameAndDef("Packbit Mac","PB_PACK_BIT"),
      new nameAndDef("CCITT Group4","PB_TIFF")
    };

    

    BLabel deviceLab = new BLabel();
    BDeviceComboBox cbDevice = new BDeviceComboBox();
    BComboBox mediaCOB = new BComboBox();
    BComboBox tiffCOB = new BComboBox(TIFF_FORMATS);
    BCheckBox ctFilterCB = new BCheckBox();
    BLabel mediaTitleLab = new BLabel();
    BLabel expMediaLab = new BLabel();
    BLabel expAreaLab = new BLabel();
    BLabel tiffLab = new BLabel();
    BLabel fileNameLab = new BLabel();
    BLabel filePathLab = new BLabel();
    BTextField jobNameTF = new BTextField();
    BTextField jobPathTF = new BTextField();
    BLabel iconW = new BLabel();
    BLabel iconH = new BLabel();
    BLabel wLab = new BLabel();
    BLabel hLab = new BLabel();
    BPathButton browseBU = new BPathButton();
    BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();
    BHorizontalSeparator bHorizontalSeparator2 = new BHorizontalSeparator();
    BCheckBox overWriteCB = new BCheckBox();
    BList bList1 = new BList();
  JTEUtils utils;
  BConnector bConnector;
  ResourceManager resourceMng;
  
  /**
   * Separate from the Component's own listener support; fireMediaSetChange fires only through this
   * one.
   */
  private transient PropertyChangeSupport propertyChangeListeners = new PropertyChangeSupport(this);
  private DeviceTabListener deviceListener;
  
  /**
   * The listener is created before the try so it exists even if jbInit throws; such an exception
   * is only printed, which leaves a partly built tab.
   */
  public DeviceTab(BConnector bConnector,ResourceManager resourceMng, JTEUtils jteUtils)
  {
    deviceListener = new DeviceTabListener();
    try
    {
      this.resourceMng = resourceMng;
      this.bConnector=bConnector;
      utils = jteUtils;
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception 
  {
    // With a null layout every child is placed by the setBounds rectangle given here, so moving or
    // resizing a widget means editing these coordinates.
    this.setLayout(null);
    setBackground(OutputDefinitions.DLGCOLOR);
    deviceLab.setText("Device:");
    deviceLab.setBounds(new Rectangle(20, 20, 38, 16));
    cbDevice.setBounds(new Rectangle(59, 18, 125, 20));
    mediaTitleLab.setText("Media");
    mediaTitleLab.setForeground(OutputDefinitions.TITLE_COLOR);
    mediaTitleLab.setBounds(new Rectangle(20, 46, 38, 20));
    bHorizontalSeparator1.setBounds(new Rectangle(55, 56, 409, 5));
    expMediaLab.setText("Media Set:");
    expMediaLab.setBounds(new Rectangle(31, 72, 74, 16));
    mediaCOB.setBounds(new Rectangle(131, 70, 125, 20));
    // The same listener instance is detached and reattached by setMediaList, so it must stay in
    // the deviceListener field.
    mediaCOB.addItemListener(deviceListener);
    expAreaLab.setText("Exposure Area:");
    expAreaLab.setBounds(new Rectangle(31, 94, 91, 16));
    iconW.setBounds(new Rectangle(131, 94, 15, 16));
    iconW.setIcon(OutputDefinitions.II_HORIZONTAL);
    iconH.setBounds(new Rectangle(193, 94, 24, 16));
    iconH.setIcon(OutputDefinitions.II_VERTICAL);
    wLab.setBounds(new Rectangle(150, 94, 38, 16));
    hLab.setBounds(new Rectangle(218, 94, 38, 16));
    tiffLab.setText("TIFF Format:");
    tiffLab.setBounds(new Rectangle(31, 117, 72, 16));
    tiffCOB.setBounds(new Rectangle(131, 115, 125, 20));
    ctFilterCB.setText("Flexo Media");
    ctFilterCB.setBounds(new Rectangle(295, 115, 103, 20));
    fileNameLab.setText("File Name:");
    fileNameLab.setBounds(new Rectangle(20, 169, 56, 16));
    overWriteCB.setText("Overwrite Output");
    overWriteCB.setBounds(new Rectangle(318, 166, 108, 20));
    filePathLab.setText("File Path:");
    filePathLab.setBounds(new Rectangle(20, 195, 51, 16));
      // The job name field gets a filter document built from the ASCII letters and digits, and its
      // maximum length is set to 15 further down.
      BTextFieldFilter jobNameFilter=new BTextFieldFilter("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789");
      jobNameTF.setDocument(jobNameFilter);
    jobNameTF.setBounds(new Rectangle(72, 168, 100, 20));
      jobNameFilter.setMaxLength(15);
    jobPathTF.setBounds(new Rectangle(72, 193, 293, 20));
    browseBU.setBounds(new Rectangle(380, 193, 40, 20));
    // The browse button opens a directory chooser that fills jobPathTF (see
    // browseBU_actionPerformed).
    browseBU.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent e) 
      {
        browseBU_actionPerformed(e);
      }
    });
    bHorizontalSeparator2.setBounds(new Rectangle(20, 151, 445, 2));
    // A zero width and height leaves this list added to the panel but with no visible area.
    bList1.setBounds(new Rectangle(49, 82, 0, 0));
    this.add(deviceLab, null);
    this.add(cbDevice, null);
    this.add(tiffLab, null);
    this.add(mediaTitleLab, null);
    this.add(bHorizontalSeparator1, null);
    this.add(expAreaLab, null);
    this.add(jobPathTF, null);
    this.add(jobNameTF, null);
    this.add(fileNameLab, null);
    this.add(filePathLab, null);
    this.add(bHorizontalSeparator2, null);
    this.add(bList1, null);
    this.add(expMediaLab, null);
    this.add(mediaCOB, null);
    this.add(wLab, null);
    this.add(iconW, null);
    this.add(iconH, null);
    this.add(hLab, null);
    this.add(tiffCOB, null);
    this.add(browseBU, null);
    this.add(overWriteCB, null);
    this.add(ctFilterCB, null);
  }

  /**
   * dataToUI true copies the attributes into the widgets; false copies the widgets into the
   * attributes. The device combo is handled per direction below because loading it needs a
   * membership check.
   */
  @Override
  public void update(IGetSetAttrribute iGetSet,boolean dataToUI)
  {
      UpdateUtil.update(mediaCOB,iGetSet,EXPOSE_MEDIA,dataToUI);
      UpdateUtil.update(jobNameTF,iGetSet,JOB_NAME_TF,dataToUI);
      UpdateUtil.update(jobPathTF,iGetSet,JOB_PATH_TF,dataToUI);
      UpdateUtil.update(ctFilterCB,iGetSet,CT_FILTER_CB,dataToUI);
      UpdateUtil.update(overWriteCB,iGetSet,OVER_WRITE,dataToUI);
      // The TIFF combo goes through updateDefs, which is given this combo holding the TIFF_FORMATS
      // pairs.
      UpdateUtil.updateDefs(tiffCOB,iGetSet,TIFF_FORMAT_COB,dataToUI);
      if (dataToUI)
      {
        // Fired explicitly after loading so media-set listeners see the restored media. Because
        // the old value is null, the event is delivered even when the media did not change.
        fireMediaSetChange();
        String device = iGetSet.getAttribute(DEVICE_NAME_COB);
        // A stored device is selected only if it is already in the combo. Otherwise an error
        // dialog is shown and the current device selection stays as it was.
        if (contains(cbDevice,device))
        {
            cbDevice.setSelectedItem(device);
        }
        else
        {
            BOptionPane.showMessageDialog(this,
        OutputMessageDefinition.getResourceString("TEMPLATE_DEVICE_NOT_MATCH"),"Template Error " ,
                                         JOptionPane.ERROR_MESSAGE);
        }
          
      }
      else
      {
        // Saving also writes the media-derived EXPOSE_MAX_AREA flag, which the load path never
        // reads back.
        UpdateUtil.update(cbDevice,iGetSet,DEVICE_NAME_COB,dataToUI);
        saveExposeMaxArea(iGetSet);
      }
  }
  /**
   * Writes FALSE when the media set is "None" and TRUE for any other selection; for example, a
   * selected media "A3" stores "true".
   */
  private void saveExposeMaxArea(IGetSetAttrribute iGetSet)
  {
      String mediaSet = (String)mediaCOB.getSelectedItem();
      String notNone = mediaSet.equals( "None") ? FALSE : TRUE;
      iGetSet.setAttribute(EXPOSE_MAX_AREA, notNone);
  }

  /**
   * Adds every name with the same host and does no de-duplication, so calling this twice with the
   * same array lists each device twice.
   */
  public void addDevices(String[]devices,String host)
  {
    for (int i=0;i<devices.length;i++)
    {
      cbDevice.addItem(devices[i], host);
    }
  }
  /**
   * The first row is a one-element header; each later row is a label/value pair, for example wLab
   * "30.0" giving {"Expose area:", "W: 30.0"}. Any exception is swallowed, so the vector may hold
   * only the rows built before it.
   */
  @Override
  public java.util.Vector getSummaryData()
  {
      Vector vec = new Vector();
    
    try
    {
      vec.addElement(new String[] {"Device & Media"});    
      vec.addElement(new String[] {"Media:",(String)mediaCOB.getSelectedItem()} );
      vec.addElement(new String[] {"Expose area:","W: " + wLab.getText()} );
      vec.addElement(new String[] {"","H:  " + hLab.getText()} );}
    catch(Exception ex)
    {}
      return vec;
  }


  public void updateTab() {}
  /**
   * Shows or hides the exposure-area label, both size labels and both icons together; the device
   * logic hides them for "None" or when sizes cannot be fetched.
   */
  public void setVisibleAreaItems(boolean isVisible)
  {
     expAreaLab.setVisible(isVisible);
     wLab.setVisible(isVisible);
     iconW.setVisible(isVisible);
     hLab.setVisible(isVisible);
     iconH.setVisible(isVisible);
 }


 /**
  * Replaces the TIFF_FORMATS entries with the plain strings given; an empty array leaves the combo
  * empty.
  */
 public void setTiffFormat(String[] list)
 {
     tiffCOB.removeAllItems();
   for (int i=0;i<list.length;i++)
   {
    tiffCOB.addItem(list[i]);
   }
 }

 /**
  * "None" is put first, so a list {"A","B"} becomes None, A, B. The item listener is detached
  * while refilling so adding items fires no per-item events. Then exactly one media-set event is
  * fired for whatever ends up selected.
  */
 public void setMediaList(String[] list)
  {
      mediaCOB.removeItemListener(deviceListener);
      mediaCOB.removeAllItems();
      mediaCOB.addItem("None");
      for (int i=0;i<list.length;i++)
      {
          mediaCOB.addItem(list[i]);
      }
      mediaCOB.addItemListener(deviceListener);
      fireMediaSetChange();
      
  }

 public void setExposeAreaH(String exposeAreaH)
 {
  hLab.setText(exposeAreaH);
 }

 public void setExposeAreaW(String exposeAreaW)
 {
  wLab.setText(exposeAreaW);
 }

 /**
  * Compares each item, cast to String, with equals. It returns false for an empty combo or a null
  * value.
  */
 private boolean contains(JComboBox cob,String value)
 {
    for (int i=0;i<cob.getItemCount();i++)
        if (((String)cob.getItemAt(i)).equals(value))
        {
            return true;
        }
    return false;
 }

    void browseBU_actionPerformed(ActionEvent e)
    {
        BFileChooser bfc = new BFileChooser();

        // A failed connector setup is only logged; the chooser is still shown.
        if (!bfc.setConnector(bConnector))
        {
            System.out.println( "Filechooser.setConnector(" + bConnector.getHostName() + ") failed");
        }
        bfc.setFileSelectionMode (JFileChooser.DIRECTORIES_ONLY);
        bfc.setDialogTitle ("Choose job file path");
        int option = bfc.showOpenDialog(this);

        // Cancelling or closing the dialog leaves jobPathTF unchanged.
        if (option != JFileChooser.APPROVE_OPTION)
        {
            return;
        }
        jobPathTF.setText(bfc.getSelectedFile().getAbsolutePath());

    }


  void mediaCOB_itemStateChanged(ItemEvent e) 
  {
      fireMediaSetChange();
  }

  /**
   * The null old value makes PropertyChangeSupport deliver the event even when the same media is
   * reported twice.
   */
  public void fireMediaSetChange()
  {
      String mediaSet = (String)mediaCOB.getSelectedItem();
      propertyChangeListeners.firePropertyChange(Scr2GoDefinitions.MEDIA_SET_FIRE, null, mediaSet);
  }
  

  /**
   * Removal mirrors addPropertyChangeListener and drops the listener from both supports.
   */
  @Override
  public synchronized void removePropertyChangeListener(PropertyChangeListener l) 
  {
      super.removePropertyChangeListener(l);
      propertyChangeListeners.removePropertyChangeListener(l);
  }

  /**
   * Registers the listener with the Component support and with the private support, so it receives
   * ordinary component property events as well as MEDIA_SET_FIRE.
   */
  @Override
  public synchronized void addPropertyChangeListener(PropertyChangeListener l) 
  {
    super.addPropertyChangeListener(l);
    propertyChangeListeners.addPropertyChangeListener(l);
  }

  /**
   * Routes item events from mediaCOB to a media-set fire; events from any other source are
   * ignored.
   */
  private class DeviceTabListener implements ItemListener 
  {

    @Override
    public void itemStateChanged(ItemEvent e)
    {
        // A combo selection change sends DESELECTED for the old item and then SELECTED for the new
        // one. Skipping DESELECTED gives one fire per change.
        if (e.getStateChange() == ItemEvent.DESELECTED) 
            return;
        
        Object object = e.getSource();
        if (object == mediaCOB)
        {
            mediaCOB_itemStateChanged(e);
        }


    }
  }

}
