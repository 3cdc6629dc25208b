/*
 * Sets each parameter listed in the action group to a constant built from its string value. It
 * writes each result to the current values, the outgoing changes and, when present, the incoming
 * changes.
 */
package com.obnetia.spire.jobprogrammingapp.Constraints;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataParam;

public class ChangeValueAction extends ActionAbstract
{

  public ChangeValueAction()
  {
  }

  /* Called in order to fire the action
   */

   protected void fixCurrentChanges(String Key, Pair data,String triggerNum) throws ConstrException
   {

     // With no action group, nothing changes.
     if(m_actionGroup == null)
     {
       return;
     }

     m_actionGroup.rewindParams();

     IDataParam param = m_actionGroup.nextIDataParam();


     while(param != null)
     {
       String key = param.getName();
       String signature = param.getStringValue();
       int paramType = DataExpression.getTypeIfTypeNotDef(m_currentValues,5,key);
       // When the type cannot be found, the group's "GT" attribute gives it, or type 0 if that
       // attribute is missing or empty.
       if(paramType == DataParam.UNDEFINED_TYPE)
       {
         String type = m_actionGroup.getAttribute("GT");
         if(type != null && type.length() != 0)
          paramType = DataParam.getType(type);
         else
           paramType = 0;
       }
       Object value = XMLConstants.getConstant(signature,paramType, triggerNum);

       // A null constant is skipped, so that key keeps its old value.
       if(value != null)
       {
         m_currentValues.put(key,value);
         m_changeValuesOut.put(key,value);
         if (m_changeValuesIn != null)
           m_changeValuesIn.put(key,value);
       }


       param = m_actionGroup.nextIDataParam();
     }


   }
}
