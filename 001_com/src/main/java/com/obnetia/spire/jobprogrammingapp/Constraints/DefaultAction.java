package com.obnetia.spire.jobprogrammingapp.Constraints;

/*
* Application: Job Programming
* Program file: DefaultAction.java
* Class file:   DefaultAction
*/

/**
 * The action of a constraint whose resolve group names none: the value the user chose in the
 * resolver is set to the invalid key. Without a choice nothing changes.
 */
class DefaultAction extends ActionAbstract
{
  protected void fixCurrentChanges(String key, Pair data, String triggerNum) throws ConstrException
  {
    // Without a chosen value the invalid key keeps its value and no change is reported.
    if (data == null || data.value == null)
      return;

    m_currentValues.put(key, data.value);
    // The chosen value goes into the current values and the outgoing changes. The incoming changes
    // are updated only when the caller passed a hash.
    m_changeValuesOut.put(key, data.value);
    if (m_changeValuesIn != null)
      m_changeValuesIn.put(key, data.value);
  }
}
