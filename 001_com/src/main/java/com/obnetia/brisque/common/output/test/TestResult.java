/*
 * Outcome of one test: pass or fail, a label in m_info and an optional description. A null
 * description is left out of TestCase.getResult output, and the no-argument constructor starts as
 * passed.
 */
package com.obnetia.brisque.common.output.test;

public class TestResult {
    

  public TestResult(boolean b, String info) {
    result = b;
    m_info = info;
  }

  public TestResult() {
  }

  public boolean isResult() {
    return result;
  }

  public void setResult(boolean result) {
    this.result = result;
  }

  public void setInfo(String info) {
    m_info = info;
  }

  public String getInfo() {
    return m_info;
  }

  public String getDescription() {
    return m_description;
  }

  public void setDescription(String m_description) {
    this.m_description = m_description;
  }

  private boolean result = true;
  private String m_info;
  private String m_description = null;
}
