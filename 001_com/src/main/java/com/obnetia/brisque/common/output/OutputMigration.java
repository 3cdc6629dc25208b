package com.obnetia.brisque.common.output;

import com.obnetia.brisque.common.util.BAAUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Rewrites the "! DM BEGIN" to "! DM END" section of a resource file, regrouping this
 * application's lines under a new prefix, with one set of tables per template step.
 */
public class OutputMigration
{
	private final String	ITEM						= "item.";
	private final String	SET_ITEM					= "setItem.";
	private final String	DRM_OLD_PREFIX				= "drmOldPrefix";
	private final String	DRM_NEW_PREFIX				= "drmNewPrefix";
	private final String	DELET_ITEMS					= "deletedItems";
	private final String	TRANSLATE					= ".translate";
	private final String	APPLICATION_NAME			= "application_name";
	private final String	APP_STEPS					= "JobTicketDescriptionAppl.JobTicketDescriptionDialog*JobTicketStepsList";

	private Properties		allProp						= new Properties();
	private Hashtable		appItemsTable				= new Hashtable();
	private Hashtable		appSetItemsTable			= new Hashtable();
	private Hashtable		specialItemsTable			= new Hashtable();
	private Hashtable		listItemsTable				= new Hashtable();										// key:widget
	// name
	// value:comma
	// separated
	// string (all
	// items)

	protected Vector		drmPrefix					= new Vector();
	protected Vector		startDrmFileVec				= new Vector();											// ltxt
	// file
	// upper
	// part
	// (before
	// "! DM BEGIN")
	protected Vector		unTouchedLinesVec			= new Vector();
	protected Vector		deletedLinesVec				= new Vector();
	protected Vector		deletedWidgets				= new Vector();

	// v v v v v steps application data v v v v v v
	private Vector			stepsDrmPrefix				= new Vector();											// same
	// as
	// drmPrefix
	// with
	// "#x"
	private Vector			stepsItemVec				= new Vector();											// link
	// to
	// appItemsTable
	// for
	// 0
	private Vector			stepsItemSetVec				= new Vector();											// link
	// to
	// appSetItemsTable
	// for
	// 0
	private Vector			stepsListVec				= new Vector();											// link
	// to
	// listItemsTable
	// for
	// 0
	private Vector			stepsSpecialVec				= new Vector();											// link
	// to
	// specialItemsTable
	// for
	// 0
	// ^ ^ ^ ^ ^ steps application data ^ ^ ^ ^ ^

	protected String		filePath;
	protected String		newPrefix;
	protected int			numOfSteps					= 1;

	private boolean			valid						= true;
	private int				currStep					= 0;

	// /////////////////////////////////////////////////////////////////////////////////
	// Beginning
	// /////////////////////////////////////////////////////////////////////////////////
	/**
	 * Constructor
	 * 
	 * @param filePath
	 *            the application default resource file full path
	 * @param propertyPath
	 *            the application migration property file full path
	 * 
	 */
	public OutputMigration(String filePath, String propertyPath)
	{
		this.filePath = filePath;
		init(propertyPath);
	}

	/**
	 * Loading properties file.
	 */
	private void init(String propertyPath)
	{
		try
		{
			allProp.load(BAAUtils.getResourceAsStream(propertyPath));
		}
		catch (Exception ex)
		{
			System.out.println("Error at loading properties migration File !!!!");
			valid = false;
			return;
		}

		newPrefix = allProp.getProperty(DRM_NEW_PREFIX);
		initDrmPrefix();
		initDeletedWidgets();
		initAppItemsTable();
		initAppSetItemsTable();
		// Must run after the item tables are filled, because step 0 shares those tables and steps
		// from 1 upward copy them.
		initApplicationStepsDB();
	}

	/**
	 * Init the old prefix vector
	 */
	private void initDrmPrefix()
	{
		String drmOldPrefix = allProp.getProperty(DRM_OLD_PREFIX);

		// A missing drmOldPrefix or deletedItems property gives a null here, which StringTokenizer
		// rejects with a NullPointerException that init does not catch.
		StringTokenizer strTok = new StringTokenizer(drmOldPrefix, ",");
		int i = 0;
		while (strTok.hasMoreTokens())
		{
			drmPrefix.addElement(strTok.nextToken());
		}
	}

	/**
	 * Init the deleted items vector
	 */
	private void initDeletedWidgets()
	{
		String deletedItems = allProp.getProperty(DELET_ITEMS);

		StringTokenizer strTok = new StringTokenizer(deletedItems, ",");
		while (strTok.hasMoreTokens())
		{
			deletedWidgets.addElement(strTok.nextToken());
		}
	}

	/**
	 * Init the widgets table
	 */
	private void initAppItemsTable()
	{
		Enumeration e = allProp.keys();

		while (e.hasMoreElements())
		{
			String key = (String) e.nextElement();
			if (key.startsWith(ITEM))
			{
				String value = allProp.getProperty(key);
				key = key.substring(ITEM.length());
				appItemsTable.put(key, value);
			}
		}
	}

	/**
	 * Init the widgets set table
	 */
	private void initAppSetItemsTable()
	{
		Enumeration e = allProp.keys();

		while (e.hasMoreElements())
		{
			String key = (String) e.nextElement();
			if (key.startsWith(SET_ITEM))
			{
				String value = allProp.getProperty(key);
				key = key.substring(SET_ITEM.length());
				appSetItemsTable.put(key, value);
			}
		}
	}

	// /////////////////////////////////////////////////////////////////////////////////
	// end - Beginning
	// /////////////////////////////////////////////////////////////////////////////////

	// ===============================================================================
	// String Utils
	// ===============================================================================
	/**
	 * Check if the line belong to the application
	 */
	protected boolean isMyAppLine(String line)
	{
		Enumeration e = drmPrefix.elements();
		while (e.hasMoreElements())
		{
			if (line.startsWith((String) e.nextElement())) return true;
		}
		return false;
	}

	/**
	 * Check if the line belong to the application template panes This method assume the method
	 * isMyAppline was call and no secions was added
	 */
	protected boolean isMyStepAppLine(String line)
	{
		Enumeration e = stepsDrmPrefix.elements();
		while (e.hasMoreElements())
		{
			if (line.startsWith((String) e.nextElement())) return true;
		}
		return false;
	}

	/**
	 * Unnecessary lines in the new DRM
	 */
	protected boolean isUnnecessaryLine(String line)
	{
		// The marker must come after position 0, so a line that starts with it is kept.
		if (line.indexOf("labelType:") > 0) return true;
		if (line.indexOf("precision:") > 0) return true;
		if (line.indexOf("defaultUnit:") > 0) return true;
		if (line.indexOf("minValue:") > 0) return true;
		if (line.indexOf("maxValue:") > 0) return true;
		if (line.indexOf("itemCount:") > 0) return true;
		return false;
	}

	/**
	 * Get the line value
	 */
	private String getValue(String line)
	{
		int start = line.indexOf(":") + 1;
		String value = line.substring(start);
		value = value.trim();
		return value;
	}

	/**
	 * Get the line key
	 */
	private String getKey(String line)
	{
		int cut = line.indexOf(":");
		String cutline = line.substring(0, cut);
		int start = cutline.indexOf(".") + 1;
		int end = cutline.lastIndexOf(".");
		// Takes the text between the first and last dots before the colon, e.g.
		// "App.Dlg*Width.value: 5" gives "Dlg*Width" before translation.
		String key = cutline.substring(start, end);
		return translate(key);
	}

	/**
	 * Get the line key translate
	 */
	private String translate(String key)
	{
		String tmpKey = new StringBuffer().append(key).append(TRANSLATE).toString();
		String value = allProp.getProperty(tmpKey);
		if (value != null)
			key = value;
		else
		{
			// With no translation entry, everything up to and including the first "*" is dropped,
			// e.g. "Dlg*Width" becomes "Width"; a key without "*" is kept whole.
			int start = key.indexOf("*") + 1;
			key = key.substring(start);
		}
		return key;
	}

	// ===============================================================================
	// run & separate
	// ===============================================================================
	/**
	 * Reading the file and separate to tables
	 */
	public void runMigration()
	{
		if (!valid) return;

		try
		{
			BufferedReader in = new BufferedReader(new FileReader(filePath));
			String line = new String();
			do
			{
				line = in.readLine();
				// The "! DM BEGIN" marker itself is stored here, so save writes it back at the top
				// of the section.
				startDrmFileVec.addElement(line);
			}
			while (!line.equals("! DM BEGIN"));
			while (true)
			{
				line = in.readLine();
				// A file without "! DM END" leads to a null line here and a NullPointerException,
				// which the IOException handler does not catch.
				if (line.equals("! DM END")) break;

				if (!isMyAppLine(line))
				{
					unTouchedLinesVec.addElement(line);
					continue;
				}
				if (isUnnecessaryLine(line))
				{
					deletedLinesVec.addElement(line);
					continue;
				}
				// Step lines also match isMyAppLine, because their "#n" prefixes were added to
				// drmPrefix, so they have to be routed here before falling through to
				// migrationOfLine.
				if ((numOfSteps > 1) && (isMyStepAppLine(line)))
				{
					stepsMigrationOfLine(line);
					continue;
				}
				if (deletedWidgets.contains(getKey(line)))
				{
					deletedLinesVec.addElement(line);
					specialItemsTable.put(getKey(line), getValue(line));
					continue;
				}
				migrationOfLine(line);
			}
		}
		catch (IOException e)
		{
			System.out.println("IOException" + e.getMessage());
			return;
		}

		// Runs only after the whole file was read, so save rewrites the file from complete
		// content.
		specialMigration();
		save();
	}

	/**
	 * Separate the current line according to the key
	 */
	private void migrationOfLine(String line)
	{
		migrationOfLine(line, appItemsTable, appSetItemsTable, listItemsTable, specialItemsTable);
	}

	/**
	 * Separate in template panes the current line according to the key
	 */
	private void stepsMigrationOfLine(String line)
	{
		// Reads the step number from the "#n" part of the prefix, e.g. "App#2.Dlg*X.value:" gives
		// step 2.
		String str = line.substring(0, line.indexOf("."));
		String numstr = str.substring(str.indexOf("#") + 1);
		int num = Integer.parseInt(numstr);
		if (deletedWidgets.contains(getKey(line)))
		{
			deletedLinesVec.addElement(line);
			((Hashtable) stepsSpecialVec.elementAt(num)).put(getKey(line), getValue(line));
			return;
		}

		migrationOfLine(line,
				(Hashtable) stepsItemVec.elementAt(num),
				(Hashtable) stepsItemSetVec.elementAt(num),
				(Hashtable) stepsListVec.elementAt(num),
				(Hashtable) stepsSpecialVec.elementAt(num));
	}

	/**
	 * Separate the current line according to the key
	 */
	private void migrationOfLine(String line, Hashtable itemT, Hashtable itemSetT,
			Hashtable listT, Hashtable specT)
	{
		String key = getKey(line);
		String value = getValue(line);

		if (line.indexOf(".set:") > 0)
		{
			// specT keeps only the first value seen for a key; later lines update itemSetT but
			// leave specT unchanged.
			if (!itemSetT.containsKey(key)) specT.put(key, value);
			itemSetT.put(key, value);
		}
		else
			if (line.indexOf(".items:") > 0)
			{
				listT.put(key, value);
			}
			else
			{
				// Step tables from 1 upward start as copies of the step 0 item table, so a step
				// keeps its default value in specT only for keys missing from item.* properties.
				if (!itemT.containsKey(key)) specT.put(key, value);
				itemT.put(key, value);
			}
	}

	// ===============================================================================
	// save
	// ===============================================================================
	/**
	 * Save the migration
	 */
	private void save()
	{
		// The "*" is appended to the prefix field itself, so calling save a second time would add
		// another one.
		newPrefix = new StringBuffer().append(newPrefix).append("*").toString();
		try
		{
			// The file is overwritten in place. Lines in deletedLinesVec are not written, and
			// neither are specialItemsTable values.
			PrintWriter out = new PrintWriter(new BufferedWriter(new FileWriter(filePath)));

			// ------------------ DM begin ---------------------
			Enumeration e = startDrmFileVec.elements();
			String line;
			while (e.hasMoreElements())
			{
				line = (String) e.nextElement();
				out.println(line);
			}

			Enumeration untouchedEnum = unTouchedLinesVec.elements();
			while (untouchedEnum.hasMoreElements())
			{
				line = (String) untouchedEnum.nextElement();
				out.println(line);
			}

			for (int i = 0; i < numOfSteps; i++)
			{
				String perfix = getPrefixWithNum(newPrefix, i);
				// ------------------ items ---------------------
				Hashtable hash = (Hashtable) stepsItemVec.elementAt(i);
				Enumeration itemEnum = hash.keys();
				String key;
				while (itemEnum.hasMoreElements())
				{
					key = (String) itemEnum.nextElement();
					out.println(perfix + key + ".value:" + hash.get(key));
				}

				// ------------------ item sets ---------------------
				hash = (Hashtable) stepsItemSetVec.elementAt(i);
				Enumeration itemSetEnum = hash.keys();
				while (itemSetEnum.hasMoreElements())
				{
					key = (String) itemSetEnum.nextElement();
					out.println(perfix + key + ".set:" + hash.get(key));
				}

				// ------------------ lists ---------------------
				hash = (Hashtable) stepsListVec.elementAt(i);
				Enumeration listEnum = hash.keys();
				while (listEnum.hasMoreElements())
				{
					key = (String) listEnum.nextElement();
					String val = (String) hash.get(key);
					out.println(perfix + key + ".items:" + val);
					// itemCount lines are removed on input as unnecessary and then rebuilt here
					// from the current list contents.
					out.println(perfix + key + ".itemCount:" + getItemCountStr(val));
				}
			}
			out.println("! DM END");
			// ------------------ DM end ---------------------
			out.close();
		}
		catch (IOException e)
		{
			System.out.println("IOException" + e.getMessage());
		}
	}

	/**
	 * Performs macro changes to the application defaults for each step
	 */
	private void specialMigration()
	{
		for (int i = 0; i < numOfSteps; i++)
		{
			// The no-step accessors below read currStep, so subclasses must use them only from
			// inside applicationMigration.
			currStep = i;
			applicationMigration();
		}
	}

	/**
	 * Performs macro changes to the application defaults, override me
	 */
	protected void applicationMigration()
	{
	}

	/**
	 * Special handling of the new sep swap panes
	 */
	protected void handleSepSwap()
	{
		String scaleXValue = getSpecialValue("FlexoAround");
		if (scaleXValue == null)
			scaleXValue = "100";
		String scaleYValue = getSpecialValue("FlexoAlong");
		if (scaleYValue == null)
			scaleYValue = "100";

		try
		{
			// Always handles five panes, 0 to 4. When a swap value is set, an exception from a
			// missing name ends the loop, and the scale values of later panes are then not set.
			for (int i = 0; i < 5; i++)
			{
				String swap = "SepSwap" + String.valueOf(i);
				String name = "SepName" + String.valueOf(i);

				String swapValue = getItemValue(swap);
				String swapName = getItemValue(name);
				if ((swapValue != null) && (swapValue.indexOf("...") > -1))
				{
					if (swapName.startsWith("Other"))
						setItemValue(swap, "cyclic");
					else
						setItemValue(swap, swapName);
				}

				String scaleX = "FlexoAround" + String.valueOf(i);
				String scaleY = "FlexoAlong" + String.valueOf(i);

				setItemValue(scaleX, scaleXValue);
				setItemValue(scaleY, scaleYValue);
			}
		}
		catch (Exception ex)
		{
		}
	}

	// ===============================================================================
	// Interface
	// ===============================================================================
	/**
	 * set new prefix
	 */
	public void setNewPrefix(String newPrefix)
	{
		this.newPrefix = newPrefix;
	}

	/**
	 * get item value (not steps related)
	 */
	protected String getItemValue(String key)
	{
		return getItemValue(currStep, key);
	}

	/**
	 * set item value (not steps related)
	 */
	protected void setItemValue(String key, String val)
	{
		setItemValue(currStep, key, val);
	}

	/**
	 * delete item (not steps related)
	 */
	protected void deleteItem(String key)
	{
		deleteItem(currStep, key);
	}

	/**
	 * get "set" item value (not steps related)
	 */
	protected String getItemSetValue(String key)
	{
		return getItemSetValue(currStep, key);
	}

	/**
	 * set "set" item value (not steps related)
	 */
	protected void setItemSetValue(String key, String val)
	{
		setItemSetValue(currStep, key, val);
	}

	/**
	 * delete "set" item (not steps related)
	 */
	protected void deleteItemSet(String key)
	{
		deleteItemSet(currStep, key);
	}

	/**
	 * get special item value (not steps related)
	 */
	protected String getSpecialValue(String key)
	{
		return getSpecialValue(currStep, key);
	}

	/**
	 * set list
	 */
	protected void setList(String key, String[] values)
	{
		setList(currStep, key, values);
	}

	/**
	 * get list
	 */
	protected String[] getList(String key)
	{
		return getList(currStep, key);
	}

	/**
	 * get list count
	 */
	protected int getListCount(String key)
	{
		return getListCount(currStep, key);
	}

	// ===============================================================================
	// Steps Utils
	// ===============================================================================
	/**
	 * Init all the template tables & vectors . we need to special handle some tables we use the old
	 * tables for the first step, and create new ones for all other
	 */
	private void initApplicationStepsDB()
	{
		// Step 0 uses the original tables themselves rather than copies, so the file-level tables
		// and step 0 always stay the same.
		stepsItemVec.addElement(appItemsTable);
		stepsItemSetVec.addElement(appSetItemsTable);
		stepsListVec.addElement(listItemsTable);
		stepsSpecialVec.addElement(specialItemsTable);

		numOfSteps = getStepsCount();

		// at least 2 steps..
		if (numOfSteps < 2) return;

		// The size is stored before the loop because new prefixes are appended to drmPrefix inside
		// it.
		int oldPrefixCount = drmPrefix.size();
		for (int i = 1; i < numOfSteps; i++)
		{
			stepsItemVec.addElement(new Hashtable(appItemsTable));
			stepsItemSetVec.addElement(new Hashtable(appSetItemsTable));
			stepsListVec.addElement(new Hashtable());
			stepsSpecialVec.addElement(new Hashtable());

			for (int k = 0; k < oldPrefixCount; k++)
			{
				String numPrefix = getPrefixWithNum((String) drmPrefix.elementAt(k), i);
				drmPrefix.addElement(numPrefix);
				stepsDrmPrefix.addElement(numPrefix);
			}
		}
	}

	/**
	 * Creating a prefix with number if its not the first (original) appplication steps contain a
	 * "#number" suffix
	 */
	private String getPrefixWithNum(String prefix, int num)
	{
		if (num == 0) return prefix;
		// Inserts "#n" before the first dot, e.g. prefix "App.Dlg" with 2 gives "App#2.Dlg"; step
		// 0 keeps the prefix unchanged.
		int pivot = prefix.indexOf(".");
		String appName = prefix.substring(0, pivot);
		String numStr = String.valueOf(num);
		String dlgName = prefix.substring(pivot);
		String prefNum = new StringBuffer().append(appName).append("#").append(numStr).append(
				dlgName).toString();

		return prefNum;
	}

	/**
	 * Get the num of steps for template based applications
	 */
	private int getStepsCount()
	{
		String appName = allProp.getProperty(APPLICATION_NAME);
		if (appName == null) return 0;

		String line;
		try
		{
			BufferedReader in = new BufferedReader(new FileReader(filePath));

			line = new String();
			do
			{
				line = in.readLine();
				// Reading stops at the first steps-list line, even if it comes before "! DM
				// BEGIN".
				if (line.indexOf(APP_STEPS) > -1) break;
				if (line.equals("! DM END")) return 0;
			}
			while (true);
		}
		catch (IOException e)
		{
			System.out.println("IOException" + e.getMessage());
			return 0;
		}

		String val = getValue(line);
		// The step count is the number of times the application name appears in the
		// comma-separated steps list, e.g. "A,B,A" with name "A" gives 2.
		return getNumOfWord(val, appName);
	}

	private int getNumOfWord(String line, String word)
	{
		int num = 0;
		StringTokenizer strTok = new StringTokenizer(line, ",");
		while (strTok.hasMoreTokens())
		{
			String str = strTok.nextToken();
			if (str.equals(word)) num++;
		}
		return num;
	}

	/**
	 * get item value
	 */
	protected String getItemValue(int step, String key)
	{
		Hashtable hash = (Hashtable) stepsItemVec.elementAt(step);
		if (hash == null) return null;
		return (String) hash.get(key);
	}

	/**
	 * get "set" item value
	 */
	protected String getItemSetValue(int step, String key)
	{
		Hashtable hash = (Hashtable) stepsItemSetVec.elementAt(step);
		if (hash == null) return null;
		return (String) hash.get(key);
	}

	/**
	 * set item value
	 */
	protected void setItemValue(int step, String key, String val)
	{
		if ((key == null) || (val == null)) return;
		Hashtable hash = (Hashtable) stepsItemVec.elementAt(step);
		if (hash == null) return;
		hash.put(key, val);
	}

	/**
	 * set "set" item value
	 */
	protected void setItemSetValue(int step, String key, String val)
	{
		if ((key == null) || (val == null)) return;
		Hashtable hash = (Hashtable) stepsItemSetVec.elementAt(step);
		if (hash == null) return;
		hash.put(key, val);
	}

	/**
	 * delete item
	 */
	protected void deleteItem(int step, String key)
	{
		Hashtable hash = (Hashtable) stepsItemVec.elementAt(step);
		if (hash == null) return;
		hash.remove(key);
	}

	/**
	 * delete "set" item
	 */
	protected void deleteItemSet(int step, String key)
	{
		Hashtable hash = (Hashtable) stepsItemSetVec.elementAt(step);
		if (hash == null) return;
		hash.remove(key);
	}

	/**
	 * get special item value
	 */
	protected String getSpecialValue(int step, String key)
	{
		Hashtable hash = (Hashtable) stepsSpecialVec.elementAt(step);
		if (hash == null) return null;
		return (String) hash.get(key);
	}

	/**
	 * set a list
	 */
	protected void setList(int step, String key, String[] values)
	{
		if ((values == null) || (values.length < 1)) return;
		Hashtable hash = (Hashtable) stepsListVec.elementAt(step);
		if (hash == null) return;
		String str = values[0];
		for (int i = 1; i < values.length; i++)
		{
			// Joins the values with commas, e.g. {"a","b"} gives "a,b". An empty or null array
			// leaves the stored list as it was.
			str = new StringBuffer().append(str).append(",").toString();
			str = new StringBuffer().append(str).append(values[i]).toString();
		}
		hash.put(key, str);
	}

	/**
	 * returns a list
	 */
	protected String[] getList(int step, String key)
	{
		Hashtable hash = (Hashtable) stepsListVec.elementAt(step);
		if (hash == null) return null;
		String val = (String) hash.get(key);
		if (val == null) return null;

		StringTokenizer strTok = new StringTokenizer(val, ",");
		String[] values = new String[strTok.countTokens()];
		int i = 0;
		while (strTok.hasMoreTokens())
		{
			values[i++] = new String(strTok.nextToken());
		}
		return values;
	}

	/**
	 * returns the list count
	 */
	protected int getListCount(int step, String key)
	{
		Hashtable hash = (Hashtable) stepsListVec.elementAt(step);
		// -1 means that either the step table or the key is missing, which keeps it apart from a
		// list with zero entries.
		if (hash == null) return -1;
		String val = (String) hash.get(key);
		if (val == null) return -1;

		StringTokenizer strTok = new StringTokenizer(val, ",");
		return strTok.countTokens();
	}

	/**
	 * Create a string representing the list count
	 */
	private String getItemCountStr(String val)
	{
		StringTokenizer strTok = new StringTokenizer(val, ",");
		int count = strTok.countTokens();
		return String.valueOf(count);
	}

	// ===============================================================================
	// Testing
	// ===============================================================================
	/**
	 * Test method
	 */
	protected void test()
	{
		System.out.println(" -*-*-*- " + filePath + " -*-*-*- ");
		System.out.println("numOfSteps = " + numOfSteps);
		System.out.println();
	}

	// ===============================================================================
	// Main
	// ===============================================================================
	/**
	 * The main entry point to run the migration
	 */
	public static void main(String[] args)
	{
		String path = args[0];
		String propertyPath = args[1];
		// args[0] and args[1] are never null; missing arguments throw
		// ArrayIndexOutOfBoundsException before this check.
		if ((path == null) || (propertyPath == null)) return;

		OutputMigration outputMig = new OutputMigration(path, propertyPath);
		outputMig.runMigration();
		outputMig.test();
	}
}
