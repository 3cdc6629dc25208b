package com.obnetia.brisque.common.output;

import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;

/** This class holds information about validity of reader spread of a job*/
public class ReaderSpreadDataLogi {

	private BConnector connector;
	private ReaderSpreadData RSData;

	/** constructor
	 * @param connector to be used for retreive the information from server
	 * @param jobFullPath - is a parameter of business rule
	 */
	public ReaderSpreadDataLogi(BConnector connector, String jobFullPath){

		// The result stays invalid if the remote call fails, because RSData is replaced only on
		// success.
		RSData = new ReaderSpreadData(jobFullPath);
		this.connector = connector;
		try	{
			loadParams();
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	/** load the information from server */
	public void loadParams()
	{
		try
		{
			System.out.println("---------------Reader Spread connector.execute--------------------------");
			// Runs the check through the connector under the name "Exp" and takes back the
			// ReaderSpreadData it returns, whose result field is filled in.
			RSData = (ReaderSpreadData) connector.execute(RSData, "Exp");

		}
		catch (ConnectorException ce)
		{
			ce.printStackTrace();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	/** returns information of valdity of reader spread*/
	public boolean IsValidReaderSpread(){

		return (RSData.IsValidReaderSpread());
	}


}
