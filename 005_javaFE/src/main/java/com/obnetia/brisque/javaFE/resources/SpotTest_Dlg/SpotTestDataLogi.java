/*
 * Front end for the spot test dialog. It sends command objects through a BConnector with the mode
 * string "Exp" and keeps the object execute returns, which is where results are read. The
 * constructor loads device logic names and their templates through SpotTestData. getValueOfSpot
 * runs a fresh SpotLABData on each call, and StartTest fills or reuses one SpotTestSubmitData and
 * submits it. TemplateWithICC and Status read the last SpotLABData, so getValueOfSpot must be
 * called first; getStatus, getJttPath and getInputFiles need StartTest first.
 */
package com.obnetia.brisque.javaFE.resources.SpotTest_Dlg;

import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;

import java.util.Hashtable;
import java.util.Vector;

public class SpotTestDataLogi {

  private BConnector connector;
  private SpotTestData STData;
  private SpotLABData LABData;
  private SpotTestSubmitData testSpot = null;

  public SpotTestDataLogi(BConnector connector) {

    STData = new SpotTestData();

    this.connector = connector;
    try {
      loadParams();

    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public void loadParams() {

    try {
      System.out.println("---------------Spot Test connector.execute--------------------------");
      // If execute fails, STData keeps the object that was sent, whose getters return null.
      STData = (SpotTestData) connector.execute(STData, "Exp");

    } catch (ConnectorException ce) {

      ce.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  public Vector getLogicNames() {
    return STData.getLogicNames();

  }

  public Hashtable getTemplatesTbl() {
    return STData.getTemplatesTbl();

  }

  public void loadSpotValParams() {

    try {
      System.out.println("---------------Spot Test connector.execute--------------------------");
      LABData = (SpotLABData) connector.execute(LABData, "Exp");

    } catch (ConnectorException ce) {

      ce.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  public double[] getValueOfSpot(String spot, String lib, String dev_logic_name, String template_name, double[] lab) {

    // A new object is built on each call, so getCmykVal returns null when execution fails.
    LABData = new SpotLABData(spot, lib, dev_logic_name, template_name, lab);

    try {
      loadSpotValParams();

    } catch (Exception ex) {
      ex.printStackTrace();
    }

    return LABData.getCmykVal();

  }

  public boolean TemplateWithICC() {
    return LABData.TemplateWithICC();
  }

  public boolean Status() //if their was an error
  {
    return LABData.getStatus();
  }

  public void SubmitSpotsForTest() {

    try {
      System.out.println("---------------Spot Test connector.execute--------------------------");
      // On failure the field keeps the object that was sent, with its inputs and whatever status
      // it already held.
      testSpot = (SpotTestSubmitData) connector.execute(testSpot, "Exp");

    } catch (ConnectorException ce) {

      ce.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void StartTest(int numOfTables, Hashtable spotsForTestTbl, Vector spotNames, String template, String logic_name) {

    if (testSpot == null) {
      // Created on the first call; later calls overwrite all five input fields of the same object
      // before it is sent again.
      testSpot = new SpotTestSubmitData(numOfTables, spotsForTestTbl, spotNames, template, logic_name);

    } else {
      testSpot.setSpotNames(spotNames);
      testSpot.setSpotsTbl(spotsForTestTbl);
      testSpot.setNumOfTables(numOfTables);
      testSpot.setTemplateName(template);
      testSpot.setDevLogicName(logic_name);
    }

    try {
      SubmitSpotsForTest();

    } catch (Exception ex) {
      ex.printStackTrace();
    }

  }

  public int getStatus() {

    return testSpot.getStatus();
  }

  public String getJttPath() {
    return testSpot.getJttPath();
  }

  public String[] getInputFiles() {
    return testSpot.getInputFiles();
  }

}
