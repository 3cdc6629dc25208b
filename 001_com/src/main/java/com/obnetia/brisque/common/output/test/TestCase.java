/*
 * Reflection-driven test runner: run invokes each public method whose name starts with "test" and
 * whose return type is primitive boolean, storing one TestResult per call, and getResult formats
 * them. Test methods report detail through setComment; run clears it before each test and copies
 * it into the result.
 */
package com.obnetia.brisque.common.output.test;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

public class TestCase {
  public TestCase(String testName) {
    m_testName = testName;
  }
  public final void run() {
    results.clear();
    // getMethods includes inherited public methods and returns them in no particular order.
    Method[] methods = this.getClass().getMethods();
    for(int i =0; i < methods.length; i++) {
      Method m = methods[i];
      String name = m.getName();

      String retName = m.getReturnType().getName();
      // Only primitive boolean qualifies: a method returning Boolean has type name
      // "java.lang.Boolean" and is skipped, as are the String Info methods.
      if (retName.compareTo("boolean") == 0) {
        if(name.startsWith(TEST_START)) {
          try {
            setComment(null);
            Boolean b = (Boolean)m.invoke(this, null);
            String info = name;
            Method mInfo = null;
            try {
               // The label comes from a companion method named after the test plus "Info", e.g.
               // testLocalConfig uses testLocalConfigInfo. Without one, the method name is kept.
               mInfo = this.getClass().getMethod(name + TEST_INFO, null);
               info = (String)mInfo.invoke(this, null);
            }
            catch (SecurityException ex) {
               System.out.println(ex);
            }
            catch (NoSuchMethodException ex) {
              System.out.println(ex);
            }

             TestResult result = new TestResult(b.booleanValue(), info);
             if(m_comment != null) {
                result.setDescription(m_comment);
             }
             results.add(result);

          }
           catch (IllegalArgumentException ex1) {
              System.out.println(ex1);
           }
           catch (IllegalAccessException ex1) {
              System.out.println(ex1);
           }
           catch (InvocationTargetException  ex1) {
              // An exception thrown inside the invoked method is recorded as a failed result
              // carrying the exception text, unlike the reflection errors above, which only print.
              System.out.println(ex1);
              TestResult failed = new TestResult(false, name);
              failed.setDescription(String.valueOf(ex1.getTargetException()));
              results.add(failed);
          }

        }

      }

    }

  }

  public String getResult() {
    // Otherwise the output looks like "CONFIG TEST\nCheck config on local machine: PASS (name)\n",
    // one line per result.
    if(results.size() == 0 ) {
      return m_testName + ": NoResults";

    }
    String ret = m_testName.toUpperCase() + '\n';
    for (int i = 0; i < results.size(); i++) {
      TestResult result = (TestResult)results.elementAt(i);
      ret += result.getInfo() + ": ";
      if (result.isResult()) {
        ret += "PASS";
      }
      else {
        ret += "FAIL";
      }
      String descr = result.getDescription();
      if (descr != null) {
        ret += " (" + descr + ")";
      }
      ret += '\n';

    }
    return ret;
  }

  protected final void setComment(String comment) {
    m_comment = comment;
  }


  public String toString() {
    return getResult();
  }



  String m_testName = "Noname";
  private String m_comment = null;


  Vector results = new Vector();
  private static final String TEST_START = "test";
  private static final String TEST_INFO = "Info";
}
