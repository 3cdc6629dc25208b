/*
 * Holds one lazily created data source. Only the file from the first getInstance call is used, and
 * later calls return that same instance.
 */
package com.obnetia.brisque.javaFE.operations.screenSetDlg;

import com.obnetia.brisque.common.output.PropertyDataSource;

public class ScreenDataSource extends PropertyDataSource
{
	static ScreenDataSource instance = null;
	
	public static ScreenDataSource getInstance(String file)
	{
		if (instance == null)
		{
			instance = new ScreenDataSource(file);	
		}
		return instance;
	}
	
	private ScreenDataSource(String src)
	{
		super(src);
	}
	
}
