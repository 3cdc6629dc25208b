package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

import java.util.Vector;

/**
 * The structure of a job as the job preview editor shows it: its booklets (BookletInfo, each a
 * list of pages) and its separations (SeparationInfo). Booklets and pages are numbered from 1.
 */
public class JobStructureInfo
{
	/**
	 * Booklets in order: index 0 holds booklet 1. Elements are always BookletInfo, because every
	 * method casts them.
	 */
	protected Vector m_booklets = new Vector();
	/**
	 * Separations as ComplexObject.getComplexObject returned them. getSeparations hands this
	 * vector out as is.
	 */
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
		// A null group leaves an empty structure, with no booklets and no separations.
		if (group == null)
			return;
		group.rewindGroups();
		for (IDataGroup child = group.nextIDataGroup(); child != null; child = group.nextIDataGroup())
		{
			if ("SeparationInfo".equals(child.getGroupType()))
			{
				ComplexObject separation = ComplexObject.getComplexObject(child);
				// Groups that getComplexObject gives null for are dropped.
				if (separation != null)
					m_separations.addElement(separation);
			}
			else
			{
				// Every child that isn't a SeparationInfo group becomes a booklet, whatever its
				// type, in group order.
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
		// Out-of-range numbers, including 0 and negatives, give null rather than an exception.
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
		// Subtracts each booklet's page count until the number falls inside one. E.g. with
		// booklets of 4 and 6 pages, page 7 is more than 4, becomes 3, and gives page 3 of booklet
		// 2.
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
		// Page 1 and lower never reach the booklet, so no booklet is asked for page 0.
		return (pageNumber > 1) ? getPageInfo(bookletNumber, pageNumber - 1) : null;
	}

	public Vector getSeparations()
	{
		// The live vector, so changes to it change this structure.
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
			// Once a first booklet has been copied in, the list is no longer empty, so all later
			// booklets of the other job merge into it. This job gains at most one booklet.
			if (m_booklets.isEmpty())
				m_booklets.addElement(new BookletInfo(other.getBookletInfo(i)));
			else
				((BookletInfo) m_booklets.lastElement()).mergeBooklet(other.getBookletInfo(i));
		}
	}

	/**
	 * The page's number counted over all booklets (from 1), or 0 when the job doesn't hold it
	 */
	public int getPageNumber(PageInfo page)
	{
		int number = 0;
		for (int b = 1; b <= m_booklets.size(); b++)
		{
			BookletInfo booklet = getBookletInfo(b);
			for (int p = 1; p <= booklet.getPagesNumber(); p++)
			{
				number++;
				// Compares by identity, so an equal but different PageInfo object gives 0.
				if (booklet.getPageInfo(p) == page)
					return number;
			}
		}
		return 0;
	}

	public void deletePage(Integer bookletNumber, Integer pageNumber)
	{
		// A null argument throws NullPointerException on unboxing, here and in the move and copy
		// methods. An out-of-range booklet is ignored.
		BookletInfo booklet = getBookletInfo(bookletNumber.intValue());
		if (booklet != null)
			booklet.deletePage(pageNumber.intValue());
	}

	/**
	 * Moves a page to just before the location page (page numbers as they are before the move)
	 */
	public void movePageBefore(Integer sourceBooklet, Integer sourcePage, Integer locationBooklet, Integer locationPage)
	{
		// Before page 1 means after 0, the start of the booklet.
		movePage(sourceBooklet.intValue(), sourcePage.intValue(), locationBooklet.intValue(), locationPage.intValue() - 1);
	}

	/**
	 * Moves a page to just after the location page (page numbers as they are before the move)
	 */
	public void movePageAfter(Integer sourceBooklet, Integer sourcePage, Integer locationBooklet, Integer locationPage)
	{
		movePage(sourceBooklet.intValue(), sourcePage.intValue(), locationBooklet.intValue(), locationPage.intValue());
	}

	/**
	 * Moves the page so that it follows page "after" of the location booklet (0: first).
	 */
	private void movePage(int sourceBooklet, int sourcePage, int locationBooklet, int after)
	{
		// Both ends are checked before anything is removed, so a bad target leaves the source page
		// where it was.
		PageInfo page = getPageInfo(sourceBooklet, sourcePage);
		BookletInfo target = getBookletInfo(locationBooklet);
		if (page == null || target == null)
			return;
		// The page object is kept and added again after the delete.
		getBookletInfo(sourceBooklet).deletePage(sourcePage);
		// Deleting the source shifts the later pages of the same booklet down by one. E.g. when
		// moving page 2 after page 5, old page 5 is page 4 after the delete, so after becomes 4.
		// When sourcePage equals after, the page goes back to its own place.
		if (sourceBooklet == locationBooklet && sourcePage <= after)
			after--;
		target.addPageAfter(page, after);
	}

	/**
	 * Inserts a copy of the page just before the location page
	 */
	public void copyPageBefore(PageInfo sourcePage, Integer locationBooklet, Integer locationPage)
	{
		// The source page may come from any booklet.
		BookletInfo target = getBookletInfo(locationBooklet.intValue());
		if (target != null)
			target.copyPageAfter(sourcePage, locationPage.intValue() - 1);
	}

	/**
	 * Inserts a copy of the page just after the location page
	 */
	public void copyPageAfter(PageInfo sourcePage, Integer locationBooklet, Integer locationPage)
	{
		BookletInfo target = getBookletInfo(locationBooklet.intValue());
		if (target != null)
			target.copyPageAfter(sourcePage, locationPage.intValue());
	}
}
