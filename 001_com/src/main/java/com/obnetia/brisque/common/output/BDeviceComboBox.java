/*
 * Combo box of device entries, each pairing a device name with the connector for its host;
 * getDevice and getConnector read back the current selection. The tooltip follows the selected
 * device's host: selectedItemChanged stores it, and getToolTipText reads it live from the
 * connector, falling back to the stored text when nothing with a connector is selected.
 */
package com.obnetia.brisque.common.output;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.BConnectorManager;

/**
 * Combo box whose items are DeviceData objects. Shows the device name,
 * with the host name of the selected device as tooltip.
 */
public class BDeviceComboBox extends BComboBox {
  public BDeviceComboBox() {
  }

  public void addItem(String dev, BConnector connector) {
    DeviceData data = new DeviceData(dev, connector);
    super.addItem(data);
  }

  public void addItem(String dev, String hostname) {
    // Looks up the connector by host name, and sets the combo's tooltip to that host at once,
    // before any item is selected.
    BConnector connector = BConnectorManager.getBConnectorForHost(hostname);
    DeviceData data = new DeviceData(dev, connector);
    setToolTipText(hostname);
    super.addItem(data);
  }

  public void addItem(DeviceData anObject) {
    super.addItem(anObject);
  }


  public void addItem(Object anObject) {
    // Any add whose argument is not statically a DeviceData lands here: it is logged as an error
    // and not added, which keeps the cast in getSelectedDevice valid for items added through these
    // overloads.
    BLog log = new BLog(this);
    log.error("Unsupport Item Object");
  }


  public String getDevice() {
    DeviceData data = this.getSelectedDevice();
    if (data == null) {
      return null;
    }
    return data.getDeviceName();
  }

  public BConnector getConnector() {
    DeviceData data = this.getSelectedDevice();
    if (data == null) {
      return null;
    }
    return data.getConnector();
  }

  private DeviceData getSelectedDevice() {
    // Within this class, DeviceData is the member class below, not the package-level class of the
    // same name.
    return (DeviceData) getSelectedItem();
  }

  class DeviceData {
    public DeviceData(String deviceName, BConnector connector) {
      m_DeviceName = deviceName;
      m_Connector = connector;
    }

    /**
     * The list displays the device name through this.
     */
    public String toString() {
      return m_DeviceName;
    }

    public String getDeviceName() {
      return m_DeviceName;
    }

    public BConnector getConnector() {
      return m_Connector;
    }

    private String m_DeviceName = null;
    private BConnector m_Connector = null;
  }


  public void setSelectedItem(Object anObject) {
    // Both null and DeviceData pass straight to the superclass. Any other object is matched
    // through its string form by UpdateUtil.selectObject.
    if (anObject == null || anObject instanceof DeviceData) {
      super.setSelectedItem(anObject);
    } else {
      // Null is handled above, since toString is called first.
      UpdateUtil.selectObject(anObject.toString(), this);
    }
  }

  public String getToolTipText() {
    BConnector c = getConnector();
    if (c != null) {
      return c.getHostName();
    } else {
      return super.getToolTipText();
    }
  }

  protected void selectedItemChanged() {
    // The stored tooltip is refreshed before listeners are notified. A selection without a
    // connector keeps the previous text.
    BConnector c = getConnector();
    if (c != null) {
      this.setToolTipText(c.getHostName());
    }
    super.selectedItemChanged();
  }
}
