package com.obnetia.brisque.javaFE.operations.exampleDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;

/**
 * ExampleLogicClass
 * The parsing of the JTT Nodes goes here
 *
 */
public class ExampleLogic
{
  /**
   * Package-visible so the panel can read and set the frame thickness directly.
   */
  ExampleParams exampleParams;

  public ExampleLogic(BJobTicket bjt)
  {
    this.exampleParams = new ExampleParams(bjt);
    // Loads at once, so the panel built next already sees the ticket's value.
    this.exampleParams.load();
  }

  /**
   * Save the parameters
   */
  public void saveParams()
  {
    exampleParams.save();
  }

  protected void reload(BJobTicket bjt, JTAttrHandler attrh)
  {
    this.exampleParams.load(bjt, attrh);
  }

}
