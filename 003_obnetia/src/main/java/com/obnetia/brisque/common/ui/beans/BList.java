package com.obnetia.brisque.common.ui.beans;

import com.obnetia.brisque.common.ui.BBorder;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.ListModel;

/**
 * This List displays a tool tip text in case row width is greater than
 * viewing area.
 */
public class BList extends JList implements Serializable
{
	/**
	 * Every constructor calls bInit, so each list gets the list border and tooltip registration.
	 */
	public BList()
	{
		bInit();
	}

	public BList(ListModel listModel)
	{
		super(listModel);
		bInit();
	}

	public BList(Object[] listData)
	{
		super(listData);
		bInit();
	}

	public BList(Vector listData)
	{
		super(listData);
		bInit();
	}

	public String getToolTipText(MouseEvent evt) 
	{
		if(!isEnabled())
			return null;
		int index = locationToIndex(evt.getPoint());
		if(index == -1)
			return null;
		Object element = getModel().getElementAt(index);
		if (element == null) 
			return null; 
		Rectangle r = this.getVisibleRect();
		// The renderer width is measured as unselected and unfocused, and the tooltip shows only
		// when it reaches the visible width.
		Dimension d = getCellRenderer().getListCellRendererComponent(this, element, index, false, false).getPreferredSize();
		if(d.width < r.width)
			return null;
		else
			return element.toString();
	}
	private void bInit()
	{
		// An empty tooltip text registers the list with the tooltip manager so getToolTipText is
		// called.
		setToolTipText("");
		setBorder(BBorder.createListBorder());
	}
}
