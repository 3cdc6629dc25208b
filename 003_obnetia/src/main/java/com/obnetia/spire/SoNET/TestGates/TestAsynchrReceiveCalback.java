/*
 * Receives an asynchronous reply and records how long it took, keyed by the function name found in
 * the reply. The constructor takes the start time and the table model. When the superclass invokes
 * ProcessCalback, it computes the elapsed time and passes the name and duration to the model.
 */
package com.obnetia.spire.SoNET.TestGates;

import com.obnetia.spire.SoNET.Connector.SimpleDimeConnector.SimpleDimeConnectorFactory;
import com.obnetia.spire.SoNET.Gates.GatesImpl.AsynchrReceiveCalback;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;

/**
 * <p>Title:Test of AsynchrReceiveCalback</p>
 *
 */

class TestAsynchrReceiveCalback extends AsynchrReceiveCalback
{
    public TestAsynchrReceiveCalback(AsynchronusTableModel tableModel)
    {
        super(SimpleDimeConnectorFactory.getInstance().GetConnector(), SimpleDimeConnectorFactory.getInstance().GenerateGUID());
        // The start time is taken at construction, so the measured duration runs from creating
        // this callback to processing its reply.
        m_startTimeMS = System.currentTimeMillis();
        m_tableModel = tableModel;
    }

    protected void ProcessCalback(IDataDoc doc)
    {
        long durationTimeMS = System.currentTimeMillis() - m_startTimeMS;
        if (m_tableModel != null)
        {
            // This default is kept when the body, the RESPONSE group or its FUNCTION parameter is
            // missing.
            String funcName = "UnKnownFunc";
            IDataGroup body = doc.getBody();
            IDataGroup response = null;
            if (body != null)
            {
                response = body.getIDataGroupByName("RESPONSE");
            }
            if (response != null)
            {
                IDataParam param = response.getIDataParamByName("RESPONSEID");
                param = response.getIDataParamByName("FUNCTION");
                if (param != null)
                {
                    funcName = param.getStringValue();
                }
            }

            // With a null table model the reply is ignored and nothing is recorded.
            m_tableModel.addUpdate(funcName, durationTimeMS);
        }
    }

    long m_startTimeMS = 0;
    AsynchronusTableModel m_tableModel = null;

}
