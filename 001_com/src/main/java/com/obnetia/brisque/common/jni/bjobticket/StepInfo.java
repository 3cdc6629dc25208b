/*
 * Serializable pair of a step name and instance number, set once in the constructor and exposed
 * through getters.
 */
package com.obnetia.brisque.common.jni.bjobticket;

import java.io.Serializable;

public class StepInfo implements Serializable
{
  public String getStepName()
  {
    return stepName;
  }

  public int getStepInstance()
  {
    return stepInstance;
  }

  public StepInfo(String _stepName, int _stepInstance )
  {
    stepName = _stepName;
    stepInstance = _stepInstance;
  }

  private String stepName = new String("");
  private int stepInstance;

}
