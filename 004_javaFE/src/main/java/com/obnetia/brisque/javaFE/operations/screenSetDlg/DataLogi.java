package com.obnetia.brisque.javaFE.operations.screenSetDlg;

import com.obnetia.brisque.common.jni.screenset.ScrSetSepValues;
import com.obnetia.brisque.common.jni.screenset.ScrSetValues;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.ConnectorException;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;

/////////////////////////////////////////////////////////////
// DESCRIPTION:
// A class that encapsulates the data fields of the ScreenSetDlg
/////////////////////////////////////////////////////////////

/**
 * Class A class that encapsulates the data fields of the ScreenSetDlg
 *
 */
public class DataLogi
{
	private BConnector connector;
	private DataAgent dataAgent;
	
	/**
	 * Any failure while connecting or loading is printed and thrown on, so no half-built object
	 * results.
	 */
	public DataLogi(String serverName,String _deviece, String _type, String _file) 
	{
		try 
		{
			connector = new BConnector(serverName);		
			dataAgent=new DataAgent(_deviece,_type,_file);
			LoadParams();
		} catch (Exception e)
		{
			 e.printStackTrace();
			 throw new RuntimeException(e);
		}
	}
	
	public void LoadParams()
	{
		dataAgent.setIsLoad(true);
		try 
		{

			// The same "ScrSet" request both loads and saves; the isLoad flag set just before
			// picks which, and the returned agent replaces the one sent.
			dataAgent=(DataAgent)connector.execute(dataAgent,"ScrSet");

		} catch (ConnectorException ce) 
		{
			 ce.printStackTrace();
			 throw new RuntimeException(ce);
		} catch (Exception e)
		{
			 e.printStackTrace();
			 throw new RuntimeException(e);
		}

	}

    public void SaveParams()
	{
		SaveParams(null);
	}
	
	public void SaveParams(String saveAs)
	{
		// Clearing the load flag turns the shared "ScrSet" request into a save; a failed save prints
		// its exception, keeps the previous agent and is thrown on.
		dataAgent.setIsLoad(false);
		// A null name leaves any earlier save-as file on the agent in place, so a plain save after
		// a save-as reuses that name.
		if(saveAs!=null)
			dataAgent.setSaveAsFile(saveAs);
		
		try 
		{
			dataAgent=(DataAgent)connector.execute(dataAgent,"ScrSet");

		} catch (ConnectorException ce) 
		{
			 ce.printStackTrace();
			 throw new RuntimeException(ce);
		} catch (Exception e)
		{
			 e.printStackTrace();
			 throw new RuntimeException(e);
		}
	}

	public void setScrSetSepValue(String SepName, ScrSetSepValues data) 
	{
		dataAgent.setScrSetSepValues(SepName, data);
	}

	public ScrSetSepValues getScrSetSepValues(String sepName)
	{
		return dataAgent.getScrSetSepValues(sepName);
	}

	public void setScrSetValues(ScrSetValues data)
	{
		dataAgent.setScrSetValues(data);
	}

	public ScrSetValues getScrSetValues() 
	{
		return dataAgent.getScrSetValues();
	}
	
	public String[] getSepList()
	{
		return sortSepList(dataAgent.getSepList());
	}
	
	/**
	 * will sort separation names so that the CMYK seps come first
	 */
	private String[] sortSepList (String[] seps) {
		// Sorts the agent's array in place, so the caller and the agent see the same reordered
		// array; names outside the four process colors keep their relative order because the sort
		// is stable.
		Arrays.sort(seps, new SeparationComparator());
		return seps;
	}
	
	public String[] getNoise(String sepName)
	{
		return dataAgent.getNoise(sepName);
	}

	public void setNoise(String sepName, String[] noiseArr) 
	{
		dataAgent.setNoise(sepName, noiseArr);
	}

	public void clearSepsCantainer() 
	{
		dataAgent.clearSepsCantainer();
	}

	public String[] getResList() 
	{
		return dataAgent.getResList();
	}

	public boolean isDiscret()
	{
		return dataAgent.isDiscret();
	}

	public boolean isSepIntensityEnabled()
	{
		return dataAgent.bSepIntensityEnabled;
	}

//Staccato FM
//////////////////////////////////////////////////////////////////////////////////////////////////////////
	public boolean isStaccatoEnable(){
		String []resList = getStaccatoResList();
		if( resList == null ){
			return false;
		}else{
			return true;
		}
	}

	public String[] getStaccatoResList()
	{
		if(dataAgent.dotSizes.isEmpty())
		{
			return null;
		}
		
		// The array is sized for every dot-size key, but only enabled resolutions are filled, so
		// trailing slots stay null when some are filtered out.
		String [] resList = new String [dataAgent.dotSizes.size()];
		Enumeration enumeration =  dataAgent.dotSizes.keys();
		int i = 0;
		
		while(enumeration.hasMoreElements())
		{
			// Keys of dotSizes must be Double; any other key type fails this cast.
			Double res = (Double)enumeration.nextElement();

			if(isStaccatoResEnable(res))
			{
				resList[i] = res.toString();
				System.out.println(resList[i]);
				i++;
			}
			
		}
		return resList;
	}

	protected boolean isStaccatoResEnable(Double res)
	{
		if(isDiscret())
		{
			String resLst[] = getResList();
			
			// Compares through float and UpdateUtil.isEqual rather than exact double equality, so
			// "2400" in the list can match a key of 2400.0.
			for(int i =0; i<resLst.length; i++)
			{
				Double r = new Double(resLst[i]);
				if( UpdateUtil.isEqual(res.floatValue(),r.floatValue() ))
					return true;
			}
			return false;
		}
		else // in case of range - check if res in range
		{
			// Both range ends are inclusive.
			if( (res >= dataAgent.resMin) && (res <= dataAgent.resMax))
			{
				return true;
			}
			else
			{
				return false;
			}
		}
	}

	public String[] getStaccatoSpotSizeList(Double res)
	{
		if(dataAgent.dotSizes.isEmpty())
		{
			return null;
		}
		
		Enumeration enumeration =  dataAgent.dotSizes.keys();
		
		while(enumeration.hasMoreElements())
		{
			Double item = (Double)enumeration.nextElement();
			// Finds a key by float comparison instead of dotSizes.get(res), so a res that differs
			// only in low double bits still matches.
			if(UpdateUtil.isEqual(item.floatValue(),res.floatValue() ))
			{
				return (String [])dataAgent.dotSizes.get(item);
			}

		}
		
		return null;
	}


/////////////////////////////////////////////////////////////////////////////////////////////

	/**
   * SeparationComparator class
   * 
   * : Orders separation names so that the four process color separations,
   * : CMYK, come first, with the spot colors (if they exist) being last.
   * 
   */
  class SeparationComparator implements Comparator {
  	public int compare(Object o1, Object o2) {
  		int weight1 = getWeight(o1);
  		int weight2 = getWeight(o2);
  		
  		// Subtracting weights is safe here because they are only 0 to 4. Cyan, Magenta, Yellow,
  		// Black sort first in that order, and any other name gets weight 4.
  		return weight1 - weight2;
  	}
  	
  	public boolean equals(Object obj) {
  		if (obj instanceof SeparationComparator) {
  			return true;
  		}
  		return false;
  	}
  	
  	private int getWeight(Object o) {
  		int weight = 4;
  		
  		String str = o.toString();
  		
  		// Names must match exactly, including case; "cyan" counts as a spot color.
  		if (str.compareTo("Cyan") == 0) {
  			weight = 0;
  		} else if (str.compareTo("Magenta") == 0) {
  			weight = 1;
  		} else if (str.compareTo("Yellow") == 0) {
  			weight = 2;
  		} else if (str.compareTo("Black") == 0) {
  			weight = 3;
  		}
  		return weight;
  	}
  }
  
}
