/*
 * Loads proofer sets for a device list through the connector when constructed, and exposes the two
 * resulting tables.
 */
package com.obnetia.brisque.common.output.proof;

import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;

import java.util.Hashtable;

public class ProoferSetDataLogi{ 
  private BConnector connector;
  private ProoferSetData prfSetData;

/* ********************************************************************** */
  
  public ProoferSetDataLogi(BConnector connector, String[] devices) {
    // Failures in loadParams are printed and not rethrown, so the instance is built even when the
    // load failed. The getters then read the object that was sent rather than a returned one.
    prfSetData=new ProoferSetData(devices);
		this.connector = connector;
		try{
			loadParams();
		}catch(Exception ex){
			ex.printStackTrace();
		}
  }
/* *********************************************************************** */
  public void loadParams(){
    try{ 
      System.out.println("---------------ProoferSet connector.execute--------------------------");
			// The connector returns an object that replaces prfSetData, and the getters read from
			// that object.
			prfSetData=(ProoferSetData)connector.execute(prfSetData,"Exp");
    }catch(ConnectorException ce){
      ce.printStackTrace();
    }catch(Exception e){
      e.printStackTrace();
    }
  }
/* *********************************************************************** */  
  public Hashtable getProoferSetsTbl(){  
    return prfSetData.getProoferSetsTbl();
  }
/* *********************************************************************** */  
  public Hashtable getProoferSetsInfoTbl(){  
    return prfSetData.getProoferSetsInfoTbl();
  }
/* *********************************************************************** */  
}
