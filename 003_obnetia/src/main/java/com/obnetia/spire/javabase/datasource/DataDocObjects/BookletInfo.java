/*
 * Keeps an ordered list of PageInfo pages for one booklet and exposes them by 1-based page number.
 * Pages are parsed from the child groups of a booklet group, with each page tagged with its
 * originating job name, job type, template name and booklet number. Pages can be written back out,
 * either all at once or in batches. Most mutators swallow exceptions, so out-of-range or failing
 * calls leave the list unchanged.
 */
package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;

import java.util.Enumeration;
import java.util.Vector;

/*##################################################################
**#
**# BookletInfo class
**#
**# Booklet container with pages
**#
##################################################################*/

public class BookletInfo {
  public static final String CLASS_NAME = "BookletInfo";
  
  protected Vector m_pages = new Vector();
  protected Integer m_pagesNumber = null; // page count read from the PAGE_NUMBER param
  
  public BookletInfo()
  {
  }

  /**
   * Deep copy: each page is duplicated through the PageInfo copy constructor, so edits to the copy
   * do not reach the source booklet.
   */
  public BookletInfo(BookletInfo bookletInfo)
  {  	
  	if (bookletInfo != null)
  	{
  		this.m_pagesNumber = bookletInfo.m_pagesNumber;
  		if (bookletInfo.m_pages != null)
  		{
  			Enumeration pageEnum = bookletInfo.m_pages.elements();
  			while (pageEnum.hasMoreElements())
  			{
  				PageInfo page = (PageInfo)pageEnum.nextElement();
  				m_pages.addElement(new PageInfo(page));
  			}
  		}
  	}
  }
  
  public BookletInfo(IDataGroup group, String jobName, Integer jobDataType, String jtName)
  {
  	try {
  		// A missing or non-numeric NUM attribute throws inside parseData and is swallowed here, so
  		// the booklet can end up with no pages.
  		parseData(group, jobName, jobDataType, jtName);
  	} catch (Exception e) {
  	} 
  }

  public void addPages(IDataGroup group, String jobName, Integer jobDataType, String jtName)
  {
  	try {
  		parseData(group, jobName, jobDataType, jtName);
  	} catch (Exception e) {
  	} 
  }
  
  public IDataGroup toSaveIDataGroup(IDataGroup group)
  {
  	try {
		if ( (group != null) && (m_pages != null) )
		{
			for (int i = 0; i < m_pages.size(); i++)
			{
				PageInfo  page = (PageInfo)m_pages.elementAt(i);
				if (page != null)
				{
					IDataGroup pageGroup = group.addIDataGroup("PAGE", "PageInfo");
					pageGroup.setAttribute("NUM", String.valueOf((i+1)));
					page.toSaveIDataGroup(pageGroup);
				}
			}
		}
  	} catch (Exception e) {
  	} 
		return group;
  }  

  public IDataGroup toSaveIDataGroupBatch(IDataGroup group, int pageStart, int batchSize)
  {
  	try {
		if ( (group != null) && (m_pages != null) )
		{
			int currentBatch = 0;
			// pageStart is a 1-based inclusive page number. Only pages actually written count
			// toward batchSize. For example, with 5 pages, pageStart 3 and batchSize 2, pages NUM
			// 3 and 4 are written.
			for (int i = pageStart; (i <= m_pages.size()) && (currentBatch < batchSize) ; i++)
			{
				PageInfo  page = getPageInfo(i);
				if (page != null)
				{
					IDataGroup pageGroup = group.addIDataGroup("PAGE", "PageInfo");
					pageGroup.setAttribute("NUM", String.valueOf(i));
					page.toSaveIDataGroup(pageGroup);
					currentBatch ++;
				}
			}
		}
  	} catch (Exception e) {
  	} 
		return group;
  }  

   public int getPagesNumber()
  {
  	int res = 0;
  	if (m_pages != null)
  	{
  		// The list size takes precedence; the stored PAGE_NUMBER count is used only when the list
  		// is null.
  		res = m_pages.size();
  	}
  	else if (m_pagesNumber != null)
  	{
  		res = m_pagesNumber.intValue();
  	}
  	return res;
  }
  
  protected void parseData(IDataGroup group, String jobName, Integer jobType, String jtName)  throws ComplexObjException
  {
  	if (group != null)
  	{
  		// Rewinds the group so that nextIDataGroup starts iterating from the first child page
  		// group.
  		group.rewind();
  		IDataParam param = group.getIDataParamByName("PAGE_NUMBER");
  		if (param != null)
  		{
  			m_pagesNumber = new Integer(param.getIntValue());  			
  		}
  		
  		Integer num = new Integer(group.getAttribute("NUM"));
        IDataGroup pageGroup = group.nextIDataGroup();  
        while (pageGroup != null)
        {
        	
    		PageInfo page = new PageInfo(pageGroup);
    		page.setOriginalJobName(jobName);
    		page.setOriginalJTName(jtName);
    		page.setOriginalJobType(jobType);
    		page.setOriginalBookletNum(num);
    		m_pages.addElement(page);
            pageGroup = group.nextIDataGroup(); 
        }
  	}    	
  }

  public PageInfo getPageInfo(int pageNumber)
  {
  	PageInfo page = null;
  	try {
  	// Converts the 1-based number to a vector index and stamps that number onto the page as a side
  	// effect. Out-of-range numbers return null.
  	page = (PageInfo)m_pages.elementAt(pageNumber-1); 
  	page.setPageNum(new Integer(pageNumber));
  	} catch (Exception e) {
  	}    	
  	return page;
  }

  public void deletePage(int pageNumber)
  {
  	try {
  	m_pages.removeElementAt(pageNumber - 1); 
  	} catch (Exception e) {
  	}    	
  }

  public void mergeBooklet(BookletInfo bookletInfo)
  {
	  	// bookletInfo must not be null, because this method catches no exceptions. The same
	  	// PageInfo objects are shared with the source booklet rather than copied.
	  	if (bookletInfo.m_pages != null)
	  	{
	  		Enumeration pageEnum = bookletInfo.m_pages.elements();
	  		while (pageEnum.hasMoreElements())
	  		{
	  			PageInfo page = (PageInfo)pageEnum.nextElement();
	  			m_pages.addElement(page);
	  		}
	  	}
	  	
  }

  public void copyPageAfter(PageInfo sourcePage, int pageAfter)
  {
  	try {
  	// The 0-based insert index equals the 1-based position it follows. For example, pageAfter 2
  	// places the copy at index 2, making it page 3.
  	m_pages.insertElementAt(new PageInfo(sourcePage), pageAfter); 
  	} catch (Exception e) {
  	}    	
  }

  public void addPageAfter(PageInfo sourcePage, int pageAfter)
  {
  	try {
  	m_pages.insertElementAt(sourcePage, pageAfter); 
  	} catch (Exception e) {
  	}    	
  }

  public void addPage(PageInfo sourcePage)
  {
  	try {
  	m_pages.addElement(sourcePage); 
  	} catch (Exception e) {
  	}    	
  }
  
}
