/*
 * Models one node of a tree as a name, path, type, size, resolution, a list of child nodes and a
 * table of separation data keyed by separation name. addSep and setVerList fill the table, and
 * getSepList and getVerList read it back. The child list is created only when add or insert is
 * first called. toString shows the logical name once one has been set, and the node name before
 * that.
 */
package com.obnetia.brisque.common.output.pi;

import com.obnetia.brisque.common.output.CollectionUtil;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class PINodeData implements Serializable
{
	/**
	 * Stays null until the first add or insert, so getChildCount reports 0 and getChildAt returns
	 * null while it is unset.
	 */
	private Vector vChilds = null;
	/**
	 * Keyed by separation name; Hashtable rejects null keys, so a null separation name makes
	 * addSep, setVerList and getSeparationData throw NullPointerException.
	 */
	private Hashtable sepTable = new Hashtable();
	private String[] packSepsList = null;
	private String[] warnishList = null;
	private float res = 0;
	private float m_sizeH = 0;
	private float m_sizeW = 0;

	protected String ndName;
	protected String ndPath;
	protected String ndRealType;
	protected String logicalName = null;
	protected String icnName;

	protected int ndType = 1;

	/**
	 * Delegates to the three-argument constructor and then records the real type, which the
	 * three-argument form leaves null.
	 */
	public PINodeData(String nm, String path, String t, int type)
	{
		this(nm, path, type);
		ndRealType = t;
	}

	public PINodeData(String nm, String path, int type)
	{
		ndName = nm;
		ndPath = path;
		ndType = type;
	}

	public String getRealNodeType()
	{
		return ndRealType;
	}

	public void setNodeType(int type)
	{
		ndType = type;
	}

	public int getNodeType()
	{
		return ndType;
	}

	public String getNodeName()
	{
		return ndName;
	}

	public String getNodePath()
	{
		return ndPath;
	}

	public void setNodeIcon(String icn)
	{
		icnName = icn;
	}

	public void setSize(float w, float h)
	{
		m_sizeH = h;
		m_sizeW = w;
	}

	public float getSizeH()
	{
		return m_sizeH;
	}

	public float getSizeW()
	{
		return m_sizeW;
	}

	public void setResolution(float r)
	{
		res = r;
	}

	public float getResolution()
	{
		return res;
	}

	/**
	 * Always builds a new entry, so a second call with the same name replaces the earlier entry,
	 * including any versions set through setVerList.
	 */
	public void addSep(String sep, int r, int g, int b, short[] cmyk, String[] ver, boolean bBase)
	{
		PISeparationData sepData = new PISeparationData(sep);
		sepData.setVersion(ver);
		sepData.setRgb(r, g, b);
		sepData.setBaseSeparation(bBase);
		sepData.setCMYK(cmyk);
		sepTable.put(sep, sepData);
	}

	/**
	 * Updates only the versions of an existing entry; a missing entry is created with
	 * PISeparationData defaults: base separation, RGB 0,0,0 and no CMYK.
	 */
	public void setVerList(String sepName, String[] lst)
	{
		PISeparationData sepData = getSeparationData(sepName);

		if (sepData == null)
		{
			sepData = new PISeparationData(sepName);
			sepTable.put(sepName, sepData);
		}

		sepData.setVersion(lst);
	}

	public void setPackSepsList(String[] sepList)
	{
		packSepsList = sepList;
	}

	public void setWarnishList(String[] sepList)
	{
		warnishList = sepList;
	}

	public String[] getPackSepsList()
	{
		return packSepsList;
	}

	public String[] getWarnishList()
	{
		return warnishList;
	}

	/**
	 * A null child still triggers creation of the vector but is not stored, so the child count
	 * stays the same.
	 */
	public void add(PINodeData child)
	{
		if (vChilds == null)
		{
			vChilds = new Vector();
		}

		if (child != null)
		{
			vChilds.add(child);
		}
	}

	public PINodeData getChildAt(int ind)
	{
		if (vChilds == null)
		{
			return null;
		}

		// An index outside 0..size-1 throws ArrayIndexOutOfBoundsException from Vector.elementAt.
		return (PINodeData) vChilds.elementAt(ind);
	}

	public PISeparationData getSeparationData(String sep)
	{
		return (PISeparationData)sepTable.get(sep);
	}

	/**
	 * Starts from null and folds each separation's versions in through CollectionUtil.union, so
	 * with no separations the result is null.
	 */
	public String[] getVerList()
	{
		String[] verList = null;
		PISeparationData sepData;
		String[] ver;

		for (Enumeration enumeration = sepTable.elements(); enumeration.hasMoreElements();)
		{
			sepData = (PISeparationData)enumeration.nextElement();
			ver = sepData.getVersion();
			verList = CollectionUtil.union(verList, ver);
		}

		return verList;
	}

	public String[] getSepList()
	{
		// With no separations this returns an empty array; names come in Hashtable enumeration
		// order, not insertion order.
		String[] sepList = new String[sepTable.size()];
		String item;
		int i = 0;

		for (Enumeration enumeration = sepTable.keys(); enumeration.hasMoreElements();)
		{
			item = (String)enumeration.nextElement();
			sepList[i] = item;
			i++;
		}

		return sepList;
	}

	public int getChildCount()
	{
		if (vChilds != null)
		{
			return vChilds.size();
		}
		return 0;
	}

	/**
	 * Unlike add, this has no null check, and Vector throws if ind is greater than the current
	 * child count.
	 */
	public void insert(PINodeData node, int ind)
	{
		if (vChilds == null)
		{
			vChilds = new Vector();
		}

		vChilds.insertElementAt(node, ind);
	}

	public void setLogicalName(String name)
	{
		logicalName = name;
	}

	public String toString()
	{
		if (logicalName == null)
		{
			return ndName;
		}
		else
		{
			return logicalName;
		}
	}
};
