package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

import java.util.Vector;

/**
 * The structure of a job as the job preview editor shows it: its booklets (BookletInfo, each a
 * list of pages) and its separations (SeparationInfo). Booklets and pages are numbered from 1.
 */
public class JobStructureInfo
{
	public static final String CLASS_NAME = "JobStructureInfo";

	protected Vector m_booklets = new Vector();
	protected Vector m_separations = new Vector();

	public JobStructureInfo()
	{
	}

	/**
	 * Reads the BOOKLET groups (see BookletInfo) and the SeparationInfo groups of the job's
	 * structure group.
	 */
	public JobStructureInfo(IDataGroup group, String jobName, Integer jobDataType, String jtName)
	{
		if (group == null)
			return;
		group.rewindGroups();
		for (IDataGroup child = group.nextIDataGroup(); child != null; child = group.nextIDataGroup())
		{
			if ("SeparationInfo".equals(child.getGroupType()))
			{
				ComplexObject separation = ComplexObject.getComplexObject(child);
				if (separation != null)
					m_separations.addElement(separation);
			}
			else
			{
				m_booklets.addElement(new BookletInfo(child, jobName, jobDataType, jtName));
			}
		}
	}

	public void addBooklet(BookletInfo booklet)
	{
		m_booklets.addElement(booklet);
	}

	public int getBookletsNumber()
	{
		return m_booklets.size();
	}

	/**
	 * The booklet bookletNumber (from 1), or null
	 */
	public BookletInfo getBookletInfo(int bookletNumber)
	{
		if (bookletNumber < 1 || bookletNumber > m_booklets.size())
			return null;
		return (BookletInfo) m_booklets.elementAt(bookletNumber - 1);
	}

	public int getTotalPagesNumber()
	{
		int pages = 0;
		for (int i = 0; i < m_booklets.size(); i++)
		{
			pages += ((BookletInfo) m_booklets.elementAt(i)).getPagesNumber();
		}
		return pages;
	}

	/**
	 * The page of a booklet (both from 1), or null
	 */
	public PageInfo getPageInfo(int bookletNumber, int pageNumber)
	{
		BookletInfo booklet = getBookletInfo(bookletNumber);
		return (booklet == null) ? null : booklet.getPageInfo(pageNumber);
	}

	/**
	 * The page of the job counted over all booklets (from 1), or null
	 */
	public PageInfo getPageInfo(int pageNumber)
	{
		for (int i = 0; i < m_booklets.size(); i++)
		{
			BookletInfo booklet = (BookletInfo) m_booklets.elementAt(i);
			if (pageNumber <= booklet.getPagesNumber())
				return booklet.getPageInfo(pageNumber);
			pageNumber -= booklet.getPagesNumber();
		}
		return null;
	}

	/**
	 * The page after the given one in the same booklet, or null at its end
	 */
	public PageInfo getNextPageInfo(int bookletNumber, int pageNumber)
	{
		return getPageInfo(bookletNumber, pageNumber + 1);
	}

	/**
	 * The page before the given one in the same booklet, or null at its start
	 */
	public PageInfo getPrevPageInfo(int bookletNumber, int pageNumber)
	{
		return (pageNumber > 1) ? getPageInfo(bookletNumber, pageNumber - 1) : null;
	}

	public Vector getSeparations()
	{
		return m_separations;
	}

	/**
	 * Appends the other job's pages to the last booklet of this one (or adds its booklets when
	 * this job has none).
	 */
	public void mergeJob(JobStructureInfo other)
	{
		if (other == null)
			return;
		for (int i = 1; i <= other.getBookletsNumber(); i++)
		{
			if (m_booklets.isEmpty())
				m_booklets.addElement(new BookletInfo(other.getBookletInfo(i)));
			else
				((BookletInfo) m_booklets.lastElement()).mergeBooklet(other.getBookletInfo(i));
		}
	}
}
