package com.obnetia.spire.jobprogrammingapp.Constraints;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;

/**
 * holds the specific action protected methods to make required changes
 * in the set of parameters.
 * <p>
 */

public class CopyAction extends ActionAbstract
{

    /**
     * Constructs a <code>CopyAction</code>.
     *
     */
    public CopyAction()
    {
    }

    // Copies each source value named in COPY_PARAMS to its target key
    protected void fixCurrentChanges(String Key, Pair data,
      String triggerNum) throws ConstrException
    {
      // Entries with a null source value are skipped, leaving the target unchanged.
      if (m_actionGroup != null)
      {
       IDataGroup copyGroup = m_actionGroup.getIDataGroupByName("COPY_PARAMS");
       if (copyGroup != null)
       {
         copyGroup.rewindParams();
         IDataParam param = copyGroup.nextIDataParam();
         while (param != null)
         {
            String updateKey = param.getName();
            String sourceKey = param.getStringValue();

            Object value = null;
            if (m_currentValues != null)
            {
                value = m_currentValues.get(sourceKey);
            }

            if (value != null)
            {
                // Written to current values and to the outgoing change set. It is also written to
                // the incoming change set when one exists, so later checks in this pass see the
                // copied value.
                m_currentValues.put(updateKey, value);
                m_changeValuesOut.put(updateKey, value);

                if (m_changeValuesIn != null)
                {
                    m_changeValuesIn.put(updateKey, value);
                }
            }

            param = copyGroup.nextIDataParam();
         }
       }
      }
    }
}
