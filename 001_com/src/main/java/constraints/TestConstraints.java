/*
 * Loads a job ticket from an XML file into a shared table, builds a test window with one panel per
 * constrained key, and sends user edits through the constraints engine. main creates the
 * Constraints singleton. initTest then adds panels for keys found in both the optional-value set
 * and the loaded data. Next, the loaded set is checked with isInitialSetValid and its output is
 * pushed to the window. After that, frame events of type 1 are checked with isSetValid, and the
 * output is merged into currentData only when the check passes. Types 2 and 3 highlight or reset a
 * key and the keys getInvalidKeys returns for it.
 */
package constraints;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDocObjects.RuleLayer;
import com.obnetia.spire.javabase.datasource.JobTicketUtils;
import com.obnetia.spire.jobprogrammingapp.Constraints.ChooseDialog;
import com.obnetia.spire.jobprogrammingapp.Constraints.Constraints;
import com.obnetia.spire.jobprogrammingapp.Constraints.OptionalValues;
import com.obnetia.spire.jobprogrammingapp.Constraints.Pair;

import java.awt.Color;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class TestConstraints
{
	/**
	 * Singleton assigned in main; initTest, updateData and updateValue all read it, so it must be
	 * set before initTest runs.
	 */
	static Constraints m_constraints = null;
	private static TestFrame m_frame;
	private static ChooseDialog m_dialog = null;
	//Saved color for reset to default
	private static Color saveColor;
	/**
	 * dataChangedByFeature ignores every event while this is false. It starts false, and
	 * updateData clears it for the whole time it writes values to the frame.
	 */
	public static boolean enableEvents = false;
	/**
	 * Job ticket values keyed by name, replaced by the table the static block loads. updateValue
	 * merges in only changes that passed validation.
	 */
	static Hashtable currentData = new Hashtable();
	
	/**
	 * Rule layers taken from the loaded data and handed to the button panels; they stay null if
	 * loading fails or the key is absent.
	 */
	private static RuleLayer m_exceptions = null;
	private static RuleLayer m_inserts = null;
	
	/**
	 * Type codes for addEditKeyName, picked from the Java class of the key's current value.
	 */
	public final static int FLOAT_TYPE = 1;
	public final static int INT_TYPE = 2;
	public final static int STR_TYPE = 3;

	private static Hashtable disableTable;
	/**
	 * Keys that get a button instead of a value panel, and whose values updateData shows by
	 * toString without an optional-value lookup.
	 */
	private static String[] DisableKeys = 
	{
		"LAYER_PAGE_RANGE",
		"LAYER_INSERTS"		
	};
	
	/**
	 * Runs before main; any failure is swallowed, leaving currentData as the empty table and both
	 * layers null.
	 */
	static
	{
		try
		{
			IDataDoc doc = DataDocFactory.getInstance().createDataDoc();
			doc.fromFile("TestConstraints.xml");

			IDataGroup dg = doc.getBody();
			dg = dg.getIDataGroupByName("RESPONSE");
			dg = dg.getIDataGroupByName("DATA");
			dg = dg.getIDataGroupByName("JOB_DATA");
		
			currentData =JobTicketUtils.fillJTHashData(dg);
			
			// These two entries are set after loading, so they hold these values whatever the file
			// contains.
			currentData.put("MODE", new Integer(1));
			currentData.put("TYPE", new Integer(16));
			
			m_exceptions = (RuleLayer)currentData.get("LAYER_PAGE_RANGE");

			m_inserts = (RuleLayer)currentData.get("LAYER_INSERTS");
		}
		catch(Exception exc)
		{
		}
	
	}
	
	
 
	public static void main(String[] args) throws Exception 
	{
		if(args != null && args.length>0)
		{
			try
			{
				// new Boolean yields true only for the text "true" in any case; any other argument
				// yields false.
				Boolean testMode = new Boolean(args[0]);
				Constraints.setTestMode(testMode);
			}
			catch(Exception e)
			{
			}
		}
		 
		// Measures in milliseconds how long creating the constraints singleton takes.
		Date ddd = new Date();
		m_constraints = Constraints.getInstance();
		Date ddd1 = new Date();
		System.out.println("INITIALIZATION TIME :"+(ddd1.getTime() - ddd.getTime()));
		 
		m_frame = new TestFrame();
		m_frame.addPropertyChangedListener(new PropertyChangedListener() { 
			public void dataChanged(PropertyChangedEvent e) {
			TestConstraints.dataChangedByFeature(e);
		}});

		initTest(m_frame);		
		
		m_dialog = new ChooseDialog(m_frame);		
		m_dialog.setJobName("Purple.tif");
		 
		Date d1 = new Date();		
		Hashtable changeValuesOut = new Hashtable();
		// Both outcomes lead to the same step: whatever the check put into changeValuesOut is
		// shown in the frame, but it is not merged into currentData.
		if(m_constraints.isInitialSetValid(currentData, changeValuesOut, m_dialog))
		{		 			
			
		} 
		Date d2 = new Date();
		// Converts milliseconds to seconds, e.g. 1250 ms prints 1.25.
		float sss = (float)(d2.getTime() - d1.getTime())/1000;
		System.out.println("CHECKING TIME : "+sss);
		
		updateData(m_frame, changeValuesOut);		
		
		m_frame.setVisible(true);
		 
	 }

	 /**
	  * Builds the key table, then adds one panel per shown key and pushes the current values,
	  * which also turns events on.
	  */
	 public static void initTest(TestFrame frame)
	 {
	 	Hashtable optionalValuesSet = m_constraints.getOptionalValues();
	 	disableTable = new Hashtable();
	 	for(int i=0; i<DisableKeys.length; i++)
	 	{
			disableTable.put(DisableKeys[i],DisableKeys[i]);
	 	}
		 	
	 	try
	 	{
			Enumeration enumeration = optionalValuesSet.keys();
			Vector vec = new Vector();		
		 	while (enumeration.hasMoreElements())
		 	{
		 		String key = (String)enumeration.nextElement();
		 		vec.add(key);
		 	}
		 	
		 	// Sorting fixes the panel order, which sets how the panels fill the flow layout.
		 	Collections.sort(vec);
		 	for(int i=0; i<vec.size(); i++)
		 	{
		 		String keyName = (String)vec.elementAt(i);
				// Disabled keys get buttons further down, and keys absent from the loaded data get
				// no panel at all.
				if(disableTable.containsKey(keyName))
					continue;
				if(!currentData.containsKey(keyName))
					continue;
				OptionalValues optValues = (OptionalValues)optionalValuesSet.get(keyName);
				String display = optValues.getDisplay();
				Hashtable valuesHash = optValues.getOptionalValuesSet();
				// A non-empty value set gives a choice panel. Otherwise an edit panel is typed by
				// the current value, e.g. an Integer gives INT_TYPE. A value of any other class
				// gets no panel.
				if(valuesHash != null && valuesHash.size() != 0)
				{
					frame.addKeyName(keyName, display, valuesHash, optValues.isMutable()); 
				}
				else
				{
					Object value = currentData.get(keyName);
					
					if(value instanceof Float)
					{
						frame.addEditKeyName(keyName, display, valuesHash, FLOAT_TYPE, optValues.isMutable());
					}
					else
					if(value instanceof Integer)
					{
						frame.addEditKeyName(keyName, display, valuesHash, INT_TYPE, optValues.isMutable());
					}
					else
					if(value instanceof String)
					{
						frame.addEditKeyName(keyName, display, valuesHash, STR_TYPE, optValues.isMutable());
					}												
				}
		 	}
							
			//Add button for Exception layer
			frame.addButton("LAYER_PAGE_RANGE",m_exceptions);
			 
			//Add button for Inserts layer
			frame.addButton("LAYER_INSERTS",m_inserts);			 
		 	
			updateData(frame, currentData);		 	
	 	}
	 	catch(Exception exc)
	 	{
			exc.printStackTrace();	
	 	} 	
	  
	 }	 
	 
	 /**
	  * Writes each entry of values to its panel as a value/display pair.
	  */
	 public static void updateData(TestFrame frame, Hashtable values)
	 {
	 	/*
	 	property changed events are ignored while the values are pushed to the frame
	 	*/
		enableEvents = false;
	 	try
	 	{
			Enumeration enumeration = values.keys();
		 	while (enumeration.hasMoreElements())
		 	{
		 		String key = (String)enumeration.nextElement();
		 		Object value = values.get(key);	 		
		 		if(!disableTable.containsKey(key))
		 		{
		 			Hashtable set = m_constraints.getOptionalValues();
		 			OptionalValues opVal = (OptionalValues)set.get(key);
		 			// Keys with no OptionalValues entry are not written to the frame.
		 			if(opVal != null)
		 			{
		 				Hashtable valuesHash = opVal.getOptionalValuesSet();
						if(valuesHash != null && valuesHash.size() != 0)
						{
							// Display text is looked up by value and is null when the value is not
							// among the allowed ones.
							String display = (String)valuesHash.get(value);
							Pair pair = new Pair(value, display);
							frame.setValue(key, pair);	 								 							 						 								 						 									
						}
						else
						{
							Pair pair = new Pair(value, value.toString());
							frame.setValue(key, pair);	 									 							 						 						 									
						}
		 			}
		 		}
		 		else
		 		{
					// Disabled keys, e.g. the rule layers, are shown by their toString.
					Pair pair = new Pair(value, value.toString());
					frame.setValue(key, pair);	 									 							 						 						 																
		 		}
 		 		
		 	}
	 	}
	 	catch(Exception exc)
	 	{
	 	}
		// Reached even after an exception, since the catch swallows it, so events are always
		// turned back on.
		enableEvents = true; 	
	 	
	 }
	 
	 public static void updateValue(String keyName, Object value)
	 {
	 	Pair pair = (Pair)value;	 	
	 	Hashtable changeValueIn = new Hashtable();
	 	Hashtable changeValueOut = new Hashtable();
	 	// Only the one edited key is sent in; the engine reports any resulting changes in
	 	// changeValueOut.
	 	changeValueIn.put(keyName, pair.value);
			 	
		try
		{
			if(m_constraints.isSetValid(currentData, changeValueIn, changeValueOut, m_dialog))
			{
				Enumeration enumeration = changeValueOut.keys();
			 	while (enumeration.hasMoreElements())
			 	{
			 		String key = (String)enumeration.nextElement();
			 		Object val = changeValueOut.get(key);
			 		currentData.put(key,val);
			 	}
		 		updateData(m_frame,changeValueOut);
			}
			else
			{
				// When invalid, the engine's output is still shown, but currentData keeps its old
				// values.
				updateData(m_frame,changeValueOut);	
			}
				 		
		}
		catch(Exception exc)
		{
			System.out.println("Test constraints exception "+exc.getMessage());
		}
		 	
	 }
	 
	 
	 public static void dataChangedByFeature(PropertyChangedEvent e) {

	 	if (enableEvents)
	 	{
			// Type 1 is an edited value. Type 2 marks the key blue and its invalid keys green, and
			// type 3 restores saveColor on all of them.
			if(e.type == 1)
			{
				updateValue(e.getKeyName(), e.getValue());
			} 
		    else
			{
				String currentKey = e.getKeyName();
				if(e.type == 2)
				{
					m_frame.setColor(currentKey, Color.blue);
				}
				else
				if(e.type == 3)
				{
					m_frame.setColor(currentKey, saveColor);
				}
					
				try
				{
					Vector vec = Constraints.getInvalidKeys(currentKey);
					for(int i=0; i<vec.size(); i++)
					{				
						String key = (String)vec.elementAt(i);
						if(e.type == 2)
						{
							m_frame.setColor(key, Color.green);
						}	
						else
						if(e.type == 3)
						{
							m_frame.setColor(key, saveColor);
						}
					}
				}
				catch(Exception exc)
				{
				}				
				
			}
	 	}

        
    }
	 
	 public static void updateOptionalValues()
	 {
	 }
	
}
