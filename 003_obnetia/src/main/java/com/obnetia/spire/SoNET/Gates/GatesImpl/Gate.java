package com.obnetia.spire.SoNET.Gates.GatesImpl;

import com.obnetia.spire.SoNET.Connector.IConnector;
import com.obnetia.spire.SoNET.Connector.SimpleDimeConnector.SimpleDimeConnectorFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;

/**
 * Base of the gates: finds the connector and stamps the REQUEST group with the IDs that the
 * server copies into its RESPONSE, so the connector hands the answer to the right calback.
 */
abstract class Gate
{
  /**
   * The group and parameter names the server reads the IDs from.
   */
  protected static final String REQUEST = "REQUEST";
  protected static final String REQUESTID = "REQUESTID";
  protected static final String RESPONSEID = "RESPONSEID";

  /** The connector's ID, or null for the factory's default connector. */
  protected String m_strConnectorID = null;

  protected Gate(String connectorID)
  {
    m_strConnectorID = connectorID;
  }

  /**
   * Looked up at each use, so a gate made before the connector was initialized still works.
   * A connector ID that names no connector falls back to the default one.
   */
  protected IConnector getConnector()
  {
    SimpleDimeConnectorFactory factory = SimpleDimeConnectorFactory.getInstance();
    IConnector connector = null;
    if (m_strConnectorID != null)
    {
      connector = factory.GetConnectorByID(m_strConnectorID);
    }
    if (connector == null)
    {
      connector = factory.GetConnector();
    }
    return connector;
  }

  /**
   * Sets REQUESTID and RESPONSEID in the document's REQUEST group; a document without one is
   * left as it is.
   */
  protected static void stamp(IDataDoc doc, String responseID)
  {
    // The document and its body must not be null.
    IDataGroup request = doc.getBody().getIDataGroupByName(REQUEST);
    if (request == null)
    {
      return;
    }
    // A fresh request ID at every stamp, so one document sent twice carries two different request
    // IDs.
    setParam(request, REQUESTID, SimpleDimeConnectorFactory.getInstance().GenerateGUID());
    // The response ID is the ID of the calback that waits for the answer.
    setParam(request, RESPONSEID, responseID);
  }

  private static void setParam(IDataGroup group, String name, String value)
  {
    // An existing parameter is overwritten rather than added again, so a reused document keeps one
    // parameter of each name.
    IDataParam param = group.getIDataParamByName(name);
    if (param == null)
    {
      group.addIDataParam(name, value);
    }
    else
    {
      param.setValue(value);
    }
  }
}
