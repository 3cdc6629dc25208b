/*
 * Static helpers for DataDoc trees. They load a document through the shared factory, convert a
 * group's parameters to and from Java maps and boxed values, create or clone standalone groups,
 * merge one group tree into another, and retry locked file reads and writes. The load helpers
 * return null instead of a document when the underlying load reports false. Value conversion
 * handles exactly five kinds: string, int, boolean, float and Calendar date. The map, add and
 * setter helpers all go through that same mapping.
 */
package com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.ISelectRule;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.xml.parsers.ParserConfigurationException;

public class DataDocUtils {
	/**
	 * Returns null rather than a partly filled document when fromClassPath reports failure.
	 */
	public static IDataDoc loadFromClassPath(String fileName) throws Exception{
		IDataDocFactory factory = DataDocFactory.getInstance();
		IDataDoc doc = factory.createDataDoc();
		boolean res = doc.fromClassPath(fileName);
		if (!res){
			doc = null;
		}
		return doc;   
	}
	public static IDataDoc loadFromClassPathNoEncription(String fileName) throws Exception{
		IDataDocFactory factory = DataDocFactory.getInstance();
		IDataDoc doc = factory.createDataDoc();
		boolean res = doc.fromClassPathNoEncription(fileName);
		if (!res){
			doc = null;
		}
		return doc;   
	}
	public static IDataDoc loadFromFile(String fileName) throws Exception{
		IDataDocFactory factory = DataDocFactory.getInstance();
		IDataDoc doc = factory.createDataDoc();
		boolean res = doc.fromFile(fileName);
		if (!res){
			doc = null;
		}
		return doc;   
	}
	public static IDataDoc loadFromFile(String fileName, String encoding) throws Exception{
		IDataDocFactory factory = DataDocFactory.getInstance();
		IDataDoc doc = factory.createDataDoc();
		boolean res = doc.fromFile(fileName, false, encoding);
		if (!res){
			doc = null;
		}
		return doc;   
	}
	public static HashMap convertToHash(IDataGroup group){
		HashMap map = new HashMap();
		addToHash(group, map);
		return map;
	}
	public static void addToHash(IDataGroup group, Map map){
		if (group != null){
			// rewind resets the group's parameter cursor so that all parameters are visited. If
			// two parameters share a name, the later value replaces the earlier one in the map.
			group.rewind();
			for(IDataParam param = group.nextIDataParam(); param != null; param = group.nextIDataParam()){
				map.put(param.getName(), getParameterValue(param));
			}
		}
	}
	public static void fillDataGroup(IDataGroup group, Map map){
		if(group == null || map == null) return;
		Iterator keyIterator = map.keySet().iterator();
		while(keyIterator.hasNext()){
			Object key = keyIterator.next();
			Object value = map.get(key);
			// Keys become parameter names through toString; values of a type addParameter does not
			// handle are skipped without notice.
			addIDataParam(group, key.toString(), value);
		}
	}
	private static StringBuffer readFromFile(String fileName) throws Exception{
		File file = new File(fileName);
		int len = (int)file.length();
		char[] charArr = new char[len];
		BufferedReader rdr = new BufferedReader(new FileReader(file));
		if (rdr.ready()){
			len = rdr.read(charArr);
		}
		return new StringBuffer(String.copyValueOf(charArr, 0, len));
	}
	/**
	 * Returns the value boxed by its inner type, with LONG_PARAM giving an Integer from
	 * getIntValue. A type outside the five listed gives null.
	 */
	public static Object getParameterValue(IDataParam param){
		int type = param.getInnerType();
		// Inner types: 0 string, 1 int, 2 boolean, 3 float, 4 date
		switch (type){
			case IDataParam.STRING_PARAM:
				return new String(param.getStringValue());
			case IDataParam.LONG_PARAM:
				return new Integer(param.getIntValue());
			case IDataParam.BOOLEAN_PARAM:
				return new Boolean(param.getBooleanValue());
			case IDataParam.FLOAT_PARAM:
				return new Float(param.getFloatValue());
			case IDataParam.DATE_PARAM:
				return param.getDateValue();
		}
		return null;
	}
	/**
	 * The value must already be the box that matches the parameter's inner type, such as an
	 * Integer for LONG_PARAM, or the cast throws ClassCastException. An unknown type leaves the
	 * parameter unchanged.
	 */
	public static void setParameterValue(Object value, IDataParam param){
		int type = param.getInnerType();
		switch (type){
			case IDataParam.STRING_PARAM:
				param.setValue((String)value);
				break;
			case IDataParam.LONG_PARAM:
				param.setValue(((Integer)value).intValue());
				break;
			case IDataParam.BOOLEAN_PARAM:
				param.setValue(((Boolean)value).booleanValue());
				break;
			case IDataParam.FLOAT_PARAM:
				param.setValue(((Float)value).floatValue());
				break;
			case IDataParam.DATE_PARAM:
				param.setValue((Calendar)value);
		}
	}
	public static IDataParam addIDataParam(IDataGroup group, String paramName, Object value){
		return addParameter(group, paramName, value);
	}
	/**
	 * Picks the typed addIDataParam overload from the value's runtime class. A null group or
	 * value, or any other class such as Long or Double, adds nothing and returns null.
	 */
	public static IDataParam addParameter(IDataGroup group, String paramName, Object value){
		IDataParam param = null;
		if (value != null && group != null){
			if(value instanceof Float){
				param = group.addIDataParam(paramName, ((Float)value).floatValue());
			} else if(value instanceof Integer){
				param = group.addIDataParam(paramName, ((Integer)value).intValue());
			} else if(value instanceof Boolean){
				param = group.addIDataParam(paramName, ((Boolean)value).booleanValue());
			} else if(value instanceof Calendar){
				param = group.addIDataParam(paramName, (Calendar)value);
			} else if(value instanceof String){
				param = group.addIDataParam(paramName, (String)value);
			} 
		}
		return param;
	}
	/**
	 * Copies group into the body of a new document and returns that copy, read back as the body's
	 * first subgroup after rewind. The result belongs to a different document from the input.
	 */
	public static IDataGroup cloneIDataGroup(IDataGroup group) throws javax.xml.parsers.ParserConfigurationException{
		IDataDocFactory factory = DataDocFactory.getInstance();
		IDataDoc doc = factory.createDataDoc();
		IDataGroup body = doc.getBody();
		body.addByCopy(group);
		body.rewind();
		return body.nextIDataGroup();
	}
	/**
	 * Same pattern for a new group: it lives under the body of a new document that is otherwise
	 * unused.
	 */
	public static IDataGroup createIDataGroup(String name, String groupType) throws javax.xml.parsers.ParserConfigurationException{
		IDataDocFactory factory = DataDocFactory.getInstance();
		IDataDoc doc = factory.createDataDoc();
		IDataGroup body = doc.getBody();
		body.addIDataGroup(name, groupType);
		body.rewind();
		return body.nextIDataGroup();
	}
	/**
	 * Merges group into bodyGroup in place. Parameters are either overwritten by value or added as
	 * copies, depending on addParameter, and every attribute of group is set on bodyGroup.
	 * Subgroups whose name is absent from bodyGroup are copied whole; names found on both sides
	 * are then matched occurrence by occurrence.
	 */
	public static void replaceParatialGroup(boolean addParameter, IDataGroup group, IDataGroup bodyGroup){
		// The parameter loop starts from group's current parameter cursor; unlike the subgroup
		// loop below, it does not rewind first.
		for(IDataParam currentParam = group.nextIDataParam(); currentParam != null; currentParam = group.nextIDataParam()){
			if (!addParameter){
				bodyGroup.setIDataParamValue(currentParam);
			}else{
				bodyGroup.addByCopy(currentParam);
			}
		}
		Hashtable hash = group.getAttributes();
		Enumeration e = hash.keys();
		while (e.hasMoreElements()){
			String key = (String)e.nextElement();
			bodyGroup.setAttribute(key, (String)hash.get(key));
		}
		// Names of subgroups present on both sides; these are merged recursively below
		Vector groupNamesVector = new Vector();
		group.rewind();
		for(IDataGroup currentGroup = group.nextIDataGroup(); currentGroup != null; currentGroup = group.nextIDataGroup()){
			String gName = currentGroup.getName();
			if (!groupNamesVector.contains(gName)){
				IDataGroup currentGroupBody = bodyGroup.getIDataGroupByName(gName);
				if (currentGroupBody == null){
					bodyGroup.addByCopy(currentGroup);
				}else{
					groupNamesVector.add(gName);
				}
			}
		}
		Enumeration e1 = groupNamesVector.elements();
		while (e1.hasMoreElements()){
			String groupName = (String)e1.nextElement();
			ISelectRule rule = new SelectRule();
			rule.setRule(groupName);
			Vector newGroups = group.selectIDataGroups(rule);
			Vector currentGroups = bodyGroup.selectIDataGroups(rule);
			Enumeration enum1 = newGroups.elements();
			Enumeration enum2 = currentGroups.elements();
			// Same-named groups pair up in order and merge recursively, and the leftovers are
			// balanced afterwards. With 3 new ROW groups and 2 existing, the first two merge and
			// the third is moved into bodyGroup. With 2 new and 3 existing, the third existing one
			// is deleted.
			while (enum1.hasMoreElements() && enum2.hasMoreElements()){
				IDataGroup groupNew = (IDataGroup)enum1.nextElement();
				IDataGroup groupCurrent = (IDataGroup)enum2.nextElement();
				replaceParatialGroup(addParameter, groupNew, groupCurrent);
			}
			while (enum2.hasMoreElements()){
				bodyGroup.deleteIDataGroup((IDataGroup)enum2.nextElement());
			}
			while (enum1.hasMoreElements()){
				bodyGroup.addByMove((IDataGroup)enum1.nextElement());
			}
		}
	}
	/**
	 * Calls fromFile with locking requested up to nTries times, sleeping delayInterval
	 * milliseconds after each failed try, the last one included. With nTries 3 and every try
	 * failing, the sequence is try, sleep, try, sleep, try, sleep, then null. An nTries of 1 or
	 * less gives a single try, and an interrupt during a sleep also ends with null.
	 */
	public static IDataDoc loadFromFileWithFileLocking(String fullFileName, int nTries, long delayInterval) throws javax.xml.parsers.ParserConfigurationException{
		IDataDocFactory factory = DataDocFactory.getInstance();
		IDataDoc doc = factory.createDataDoc();
		boolean res = false;
		try{
			do{
				res = doc.fromFile(fullFileName, true, null);
				if (!res){
					Thread.sleep(delayInterval);
				}
			}while (!res && --nTries > 0);
		}catch (InterruptedException ex){
			ex.printStackTrace();
		}
		return res? doc: null;
	}
	/**
	 * Same retry loop for toFile with locking requested; an interrupt during a sleep returns
	 * false.
	 */
	public static boolean saveToFileWithFileLocking(IDataDoc dataDoc, String fullFileName, int nTries, long delayInterval){
	     boolean result = false;
		try{
			do{
				result = dataDoc.toFile(fullFileName, true, null);
				if (!result){
					Thread.sleep(delayInterval);
				}
			}while (!result && --nTries > 0);
			return result;
		}catch (InterruptedException ex){
			ex.printStackTrace();
		}
		return result;
	}
	/**
	 * Loads one resource as a quick run; the result is discarded and any exception is ignored.
	 */
	public static void main(String[] args){
		try{
			loadFromClassPath("Resources/JTParamsResources/JTWidgetsResponse.xml");
			int i = 0;
		}catch(Exception e){
			int j = 7;
		}
	}
}
