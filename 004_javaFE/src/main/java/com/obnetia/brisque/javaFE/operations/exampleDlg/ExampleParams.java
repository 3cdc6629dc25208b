package com.obnetia.brisque.javaFE.operations.exampleDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;

/**
 * ExampleParamsClass
 * Holds the Params for exampledlg operator
 * currently only one parameters exist. Functions can be added for more parameters
 * <P>
 *
 */
public class ExampleParams
{
  /**
   * The constructor's ticket and handler are kept for load and save; load with arguments reads
   * another ticket but save still writes to this one.
   */
  private BJobTicket bJobTicket;
  private JTAttrHandler attrHandler;
  private double frameThickness;

  /**
   * Constructor
   * <P>
   *
   * @param b_JobTicket the jtt pointer.
   */
  public ExampleParams(BJobTicket b_JobTicket)
  {
    this.bJobTicket = b_JobTicket;
    // Needs a non-null ticket, since its handler is fetched here.
    this.attrHandler = bJobTicket.getAttrHandler();

  }

  /**
   * Load the parameters
   */
  public void load()
  {
    loadParams(bJobTicket, attrHandler);
  }

  /**
   * For reload
   *
   * @param bjt the job ticket to read from
   * @param attrh the attribute handler to read with
   */
  public void load(BJobTicket bjt, JTAttrHandler attrh)
  {
    loadParams(bjt, attrh);
  }

  /**
   * Save the parameters
   */
  public void save()
  {
    saveParams();
  }


  /**
   * Loads the params from the Job ticket
   *
   * @param bjt the job ticket to read from
   * @param attrh the attribute handler to read with
   */
  private void loadParams(BJobTicket bjt, JTAttrHandler attrh)
  {

    //Set to node
    bjt.setToStep(ExampleJTFieldNames.JTFafName, 0);
    //Set to child
    //TRUE = Set to error if base node doesn't exist
    //Create: FALSE = Don't set to Error. Default value will be the value defined in the TTML definition.
    bjt.setToChild("PrmSet", ExampleJTFieldNames.JTFafDialogName, false);
    //Get the attributes (to myParams)
    this.frameThickness = attrh.getValidFloat(ExampleJTFieldNames.FrameThickness, 0, false);
  }

  /**
   * Save the parameters
   * 
   */
  private void saveParams()
  {
    //Set to node
    bJobTicket.setToStep(ExampleJTFieldNames.JTFafName, 0);
    //Set to child
    //TRUE = Set to error if base node doesn't exist
    bJobTicket.setToChild("PrmSet", ExampleJTFieldNames.JTFafDialogName, true);

    //Set the attributes (myParams)
    attrHandler.setValidFloat(ExampleJTFieldNames.FrameThickness, this.frameThickness, 0, false);
  }

  /**
   * Get the Frame Thickness
   *
   * @return the frame thickness
   */
  public double getFrameThickness()
  {
    return frameThickness;
  }


  public void setFrameThickness(double frame_Thickness)
  {
    this.frameThickness = frame_Thickness;
  }
}
