/*
 * Reads a proof device's properties through configJNI when execute runs, and holds them for the
 * getters. ProofConfigDataLogi hands an instance to the connector as an ExecutionInterface and
 * keeps the object returned, so the fields are filled only after that round trip. Before it, every
 * field but the device name and the real-device flag keeps its Java default.
 */
package com.obnetia.brisque.common.output.proof;

import com.obnetia.brisque.common.jni.deviceHandling.configJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

public class ProofConfigData implements ExecutionInterface{
  String m_device;
  String m_model;
  double m_horSize;
  double m_vertSize;
  int m_sepCount;
  int m_imagePos;
  String m_dev_family;
  boolean m_ifRealDev;
  String[] m_fileDestinations;
  String[] m_fileResolutions;
  /**
   * Set to true when reading the family or reconfiguring a real device throws, and reset to false
   * at the start of each execute.
   */
  boolean m_reconfigFailed=false;

/* ************************************************************************ */
  public ProofConfigData(String dev, boolean ifRealDev){
    m_device=dev;
    m_ifRealDev=ifRealDev;
  }
/* ************************************************************************ */
  public void setDevName(String dev){
    m_device=dev;
  }
/* ************************************************************************ */
  public String getDevName(){
    return m_device;
  }
/* ************************************************************************ */
  public String getDevModel(){
    return m_model;
  }
/* ************************************************************************ */
  public double getHorSize(){
    return m_horSize;
  }
/* ************************************************************************ */
  public double getVertSize(){
    return m_vertSize;
  }
/* ************************************************************************ */
  public int getSepCount(){
    return m_sepCount;
  }
/* ************************************************************************ */
  public int getImagePos(){
    return m_imagePos;
  }
/* ************************************************************************ */
  public String getDeviceFamily(){
    return m_dev_family;
  }
/* ************************************************************************ */
  public String[] getFileDestinations(){
    return m_fileDestinations;
  }
/* ************************************************************************ */
  public boolean getReconfigStatus(){
    return m_reconfigFailed;
  }
/* ************************************************************************ */
  public void execute() throws Exception{
    m_reconfigFailed=false;
    configJNI config=new configJNI();
    // A real device is set up by its logical name, and an Integris family device is reconfigured
    // before any property is read. Otherwise configJNI is set up for the generic "proof" device.
    if(m_ifRealDev){
      config.InitByLogicalName(m_device);
      try{
        m_dev_family=config.getDevPropFamily();
        if(m_dev_family.equals("Integris")){
          config.Reconfigure();
        }
      }catch(Exception e){
        e.printStackTrace();
        m_reconfigFailed=true;
      }
    }else{
      config.Init("proof",false);
    }
    // All property reads share one try, so a throw stops at that read and leaves the later fields
    // unchanged. Destroy runs in finally whether the reads succeed or throw.
    try{
      m_model=config.getDevPropModel();
      m_horSize=config.getPhysicalSizeW();
      m_vertSize=config.getPhysicalSizeH();
      m_sepCount=4; // assume all proofers have 4 separations
      m_dev_family=config.getDevPropFamily();
      if(m_dev_family.equals("Integris")){
        // File destinations are filled only for the Integris family; for other families the field
        // keeps its previous value.
        m_fileDestinations=config.getIntegrisFileDestinations();
      }
    }catch(Exception e){
      e.printStackTrace();
    }finally{
      config.Destroy();
    }
  }
/* ************************************************************************ */
}
