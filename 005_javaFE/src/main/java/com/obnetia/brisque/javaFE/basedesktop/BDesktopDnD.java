package com.obnetia.brisque.javaFE.basedesktop;

import com.obnetia.brisque.common.dnd.BDnD;
import com.obnetia.brisque.common.dnd.BDnDListener;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.BDnDApplication;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Drag and drop between the applications of a desktop: the sources and targets of every
 * BDnDApplication on it are joined into one BDnD engine, and each event goes to the application
 * that owns the component (the source's for start and end, the target's for accept and drop).
 */
public class BDesktopDnD implements BDnDListener
{
	private BCenter		bCenter;
	private BDnD		bDnD;
	private ArrayList	baList;

	public BDesktopDnD(BCenter bCenter, ArrayList baList)
	{
		this.bCenter = bCenter;
		restart(baList);
	}

	/** Collects again the sources and targets of the running applications. */
	public void restart(ArrayList baList)
	{
		this.baList = baList;
		if (bDnD != null)
			bDnD.stop();
		Vector sources = new Vector();
		Vector targets = new Vector();
		for (int k = 0; k < baList.size(); k++)
		{
			// Only entries that implement BDnDApplication contribute. Other entries of the list
			// are ignored.
			if (baList.get(k) instanceof BDnDApplication)
			{
				BDnDApplication app = (BDnDApplication) baList.get(k);
				addAll(sources, app.getDnDSources());
				addAll(targets, app.getDnDTargets());
			}
		}
		bDnD = new BDnD(this, sources, targets);
	}

	/**
	 * Keeps each component once, so one shared by two applications is handed to the engine only
	 * once. A null list adds nothing.
	 */
	private static void addAll(Vector to, Vector from)
	{
		if (from == null)
			return;
		for (int i = 0; i < from.size(); i++)
			if (!to.contains(from.elementAt(i)))
				to.addElement(from.elementAt(i));
	}

	/**
	 * The first application in list order that lists the component wins, so a shared component
	 * goes to the earlier one. Returns null when none lists it.
	 */
	private BDnDApplication findApp(Component c, boolean source)
	{
		for (int k = 0; k < baList.size(); k++)
		{
			if (baList.get(k) instanceof BDnDApplication)
			{
				BDnDApplication app = (BDnDApplication) baList.get(k);
				Vector v = source ? app.getDnDSources() : app.getDnDTargets();
				if (v != null && v.contains(c))
					return app;
			}
		}
		return null;
	}

	public int startDragAndDrop(Component source, int x, int y)
	{
		BDnDApplication app = findApp(source, true);
		// each drag starts with the default cursors; the target application may change them
		bCenter.setDnDCursors(BDnDApplication.DND_NORMAL_CURSOR, BDnDApplication.DND_ALT_CURSOR);
		// Without an owning application the drag is refused with DND_NONE, after the cursors have
		// already been reset.
		return app != null ? app.startDragAndDrop(source, x, y) : BDnDApplication.DND_NONE;
	}

	public int acceptDragAndDrop(Component source, Component target, int x, int y)
	{
		BDnDApplication app = findApp(target, false);
		return app != null ? app.acceptDragAndDrop(source, target, x, y) : BDnDApplication.DND_NONE;
	}

	public void dragAndDrop(Component source, Component target, int x, int y, int action)
	{
		BDnDApplication app = findApp(target, false);
		if (app != null)
			app.dragAndDrop(source, target, x, y, action);
	}

	public void dragAndDropEnd(Component source, boolean success)
	{
		BDnDApplication app = findApp(source, true);
		if (app != null)
			app.dragAndDropEnd(source, success);
	}

	public void doubleClick(Component source, MouseEvent e)
	{
	}

	public void metaDown(Component source, MouseEvent e)
	{
	}
}
