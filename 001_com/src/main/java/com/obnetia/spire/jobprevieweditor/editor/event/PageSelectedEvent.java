/*
 * Event that carries the PageInfo of a selected page to PageSelectedListener.pageSelected; the
 * page comes from the constructor or from setPageInfo, and stays null if neither sets it.
 */
package com.obnetia.spire.jobprevieweditor.editor.event;

import com.obnetia.spire.javabase.datasource.DataDocObjects.PageInfo;

import java.util.EventObject;

public class PageSelectedEvent extends EventObject
{
	PageInfo m_page;

	public PageSelectedEvent(Object source)
	{
		super(source);
	}

	public PageSelectedEvent(Object source, PageInfo page)
	{
		super(source);
		m_page = page;
	}

	public void setPageInfo(PageInfo page)
	{
		m_page = page;
	}

	public PageInfo getPageInfo()
	{
		return m_page;
	}
}
