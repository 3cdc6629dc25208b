/*
 * Loads a proof device for the front end. It fetches the device list through the connector, picks
 * a device, then fetches that device's configuration as a ProofConfigData and exposes the results
 * through getters. The constructor runs loadParams at once and rethrows any failure as a
 * RuntimeException, so an instance exists only after the device list was fetched. loadDeviceParams
 * can be called again later to switch device. Its failures are only printed, and a warning dialog
 * appears when reconfiguration failed.
 */
package com.obnetia.brisque.common.output.proof;

import com.obnetia.brisque.common.output.ProofMessages;
import com.obnetia.brisque.common.output.devicePropertiesData;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;

import javax.swing.JOptionPane;

public class ProofConfigDataLogi{ 
  private BConnector m_connector;
  private ProofConfigData m_configData;
  private devicePropertiesData m_devPropData;
  private String m_device;
  
/* ********************************************************************** */
  
  public ProofConfigDataLogi(BConnector connector, String device) {
    m_device=device;
    m_connector = connector;
		try{
			loadParams();
		}catch(Exception ex){
			ex.printStackTrace();
			throw new RuntimeException(ex);
		}
  }
/* *********************************************************************** */
  public void loadParams(){
    m_devPropData=new devicePropertiesData("proof");

		try{ 
			// If the execute call fails the failure is thrown on, so the device list below never
			// comes from an unfilled request.
			m_devPropData=(devicePropertiesData)m_connector.execute(m_devPropData,"Exp");
		}catch(ConnectorException ce){
			ce.printStackTrace();
			throw new RuntimeException(ce);
		}catch(Exception e){
      e.printStackTrace();
      throw new RuntimeException(e);
    }

    // For a real device the requested name is looked up in the list. If it is missing, it is
    // replaced by the default device, with a warning dialog unless the name was empty or "proof".
    // For example, a requested "X" that is not listed, with default "Y", shows a dialog naming
    // both and sets m_device to "Y". Without a real device the name is always "proof".
    String [] devices=m_devPropData.getDeviceList();
    boolean found=false;
    if(m_devPropData.ifRealDevice()){
      for(int i=0;i<devices.length;i++){
        if(devices[i].equals(m_device)){
          found=true;
          break;
        }
      }
      if(!found){
        String defDev = m_devPropData.getDefaultDevice();
        if(!m_device.equals("") && !m_device.equals("proof")){
          BOptionPane.showMessageDialog(null,
                                        ProofMessages.formatMessage("Device_Not_Configured_Anymore",
                                                                    m_device,
                                                                    defDev),
                                        "Proof dialog",JOptionPane.WARNING_MESSAGE);
        }
        m_device=defDev;
      }
    }else{
      m_device="proof";
    }

    // The config object is created only here, so the delegating getters and setDevName depend on
    // loadParams having run, which the constructor ensures.
    m_configData=new ProofConfigData(m_device,m_devPropData.ifRealDevice());

    loadDeviceParams(m_device);
  }

/* *********************************************************************** */
  public void loadDeviceParams(String device){
    m_configData.setDevName(device);
    m_device=device;
    try{
			// The connector returns the executed object, which replaces m_configData. On failure
			// the old object is kept with the new name already set on it, and only the stack trace
			// is printed.
			m_configData=(ProofConfigData)m_connector.execute(m_configData,"Exp"); 
      if(m_configData.getReconfigStatus()){
        BOptionPane.showMessageDialog(null,
                                      ProofMessages.formatMessage("Proof_ReconfigFailed"),
                                      "Proof dialog",JOptionPane.WARNING_MESSAGE);
      }
    }catch(ConnectorException ce){
      ce.printStackTrace();
    }catch(Exception e){
      e.printStackTrace();
    }
  }
/* *********************************************************************** */
  public void setDevName(String device){
    // Renames only the config object; m_device, and so getDevName, keep the old name until
    // loadDeviceParams runs.
    m_configData.setDevName(device);
  }
/* *********************************************************************** */
  public String getDevName(){  
    return m_device;
  }
/* *********************************************************************** */
  public String getModel(){  
    return m_configData.getDevModel();
  }
/* *********************************************************************** */
  public String[] getDeviceList(){  
    return m_devPropData.getDeviceList();
  }
/* *********************************************************************** */
  public double getHorSize(){
    return m_configData.getHorSize();
  }
/* *********************************************************************** */
  public double getVertSize(){
    return m_configData.getVertSize();
  }
/* *********************************************************************** */
  public int getSepCount(){
    return m_configData.getSepCount();
  }
/* *********************************************************************** */
  public int getImagePos(){
    return m_configData.getImagePos();
  }
/* *********************************************************************** */
  public String getDeviceFamily(){
    return m_configData.getDeviceFamily();
  }
/* *********************************************************************** */
  public String[] getFileDestinations(){
    return m_configData.getFileDestinations();
  }
/* *********************************************************************** */
}
