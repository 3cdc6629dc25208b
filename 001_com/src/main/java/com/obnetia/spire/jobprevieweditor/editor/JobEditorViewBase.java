package com.obnetia.spire.jobprevieweditor.editor;

import com.obnetia.spire.javabase.datasource.DataDocObjects.JobStructureInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PageInfo;
import com.obnetia.spire.jobprevieweditor.editor.event.JobEditorEvent;
import com.obnetia.spire.jobprevieweditor.editor.event.JobEditorListener;
import com.obnetia.spire.jobprevieweditor.editor.event.PageSelectedEvent;
import com.obnetia.spire.jobprevieweditor.editor.event.PageSelectedListener;
import com.obnetia.spire.jobprevieweditor.utils.PreviewEditorUtils;

import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * Base view holding the job view mode and two listener lists, with empty default implementations
 * of the view calls for subclasses to override.
 */
public class JobEditorViewBase 
							extends JPanel 
							implements IJobEditorView {

	protected int m_jobViewMode								= VIEW_JOB_MODE_MAIN;

	/**
	 * Copy-on-write list: add and remove replace the whole Vector, so a fire loop keeps iterating
	 * its own snapshot even if listeners change during dispatch.
	 */
	private transient Vector pageSelectedListeners;

	private transient Vector jobEditorListeners;

    protected static ResourceBundle m_resourceBundle		= PreviewEditorUtils.m_resourceBundle;

	/**
	 * Constructor.
	 */
	public JobEditorViewBase() {
	}

	/**
	 *	Returns view mode
	 */
	public int getJobViewMode() {
		return m_jobViewMode;
    }

    /**
	 *	Sets job
	 */
	public void setJob( JobStructureInfo jobStructInfo ) {
	}

	public void setJob( JobStructureInfo jobStructInfo, boolean forceLoad ) {
	}

	/**
	 * Revalidate job view
	 */
	public void revalidateJob() {
	}

	/**
	 * Notification that page is selected in another event view
	 */
	public void pageSelected( PageInfo jobPageInfo ) {
	}

	/**
	 * Synchronized with add so concurrent edits never lose a listener; removing an absent listener
	 * or calling before any add does nothing.
	 */
	public synchronized void removePageSelectedListener(PageSelectedListener l) {
		if (pageSelectedListeners!=null && pageSelectedListeners.contains(l)) {
			Vector v = (Vector) pageSelectedListeners.clone();
			v.removeElement(l);
			pageSelectedListeners = v;
		}
	}
	public synchronized void addPageSelectedListener(PageSelectedListener l) {
		// Duplicates are ignored, so a listener added twice is notified once and one remove call
		// detaches it.
		Vector v = pageSelectedListeners==null ? new Vector(2):(Vector ) pageSelectedListeners.clone();
		if (!v.contains(l)) {
			v.addElement(l);
			pageSelectedListeners = v;
		}
	}
	protected void firePageSelected(Object source, PageInfo jobPageInfo) {
		if (pageSelectedListeners == null) {
			return;
		}
		// Reads the field once so the loop works on one snapshot even if a listener is added or
		// removed meanwhile.
		Vector listeners = pageSelectedListeners;
		int count = listeners.size();
		PageSelectedEvent e = new PageSelectedEvent(source, jobPageInfo );
		// Each listener is called in its own try, so an exception in one is swallowed and later
		// listeners still get the event.
		for (int i = 0; i < count; i++)
			try {
				 ((PageSelectedListener)listeners.elementAt(i)).pageSelected(e);
			} catch (Exception ex)
			{
			};

	}

	/**
	 * Remove the specified listener from this object.
	 * @param l JobEditorListener.
	 */
	public synchronized void removeJobEditorListener ( JobEditorListener l ) {

		if ( jobEditorListeners != null && jobEditorListeners.contains(l) ) {
			Vector v = (Vector) jobEditorListeners.clone();
			v.removeElement(l);
			jobEditorListeners = v;
		}
	}

	/**
	 * Add the specified listener to this object.
	 * @param l JobEditorListener.
	 */
	public synchronized void addJobEditorListener ( JobEditorListener l ) {

		Vector v = jobEditorListeners == null ? new Vector(2) :
			(Vector) jobEditorListeners.clone();
		if (!v.contains(l))
		{
			v.addElement(l);
			jobEditorListeners = v;
		}
	}

	/**
	 * Send event to listeners
	 * Moved page before location page.
	 * @param source Object - source object
	 * @param srcPage page to move
	 * @param locationPage location page
	 */
	protected void fireMovePageBefore(Object source, PageInfo srcPage, PageInfo locationPage) {

		// No listener was ever added, so there is nothing to notify.
		if (jobEditorListeners == null) {
			return;
		}

		Vector listeners = jobEditorListeners;
		int count = listeners.size();

		JobEditorEvent e = new JobEditorEvent(source, srcPage, locationPage);
		// Unlike page selection, a listener exception here stops the loop and propagates to the
		// caller, so later listeners miss the event.
		for (int i = 0; i < count; i++) {
			((JobEditorListener) listeners.elementAt(i)).movePageBefore(e);
		} 
	}
	/**
	 * Send event to listeners
	 * Moved page after location page.
	 * @param source Object - source object
	 * @param srcPage page to move
	 * @param locationPage location page
	 */
	protected void fireMovePageAfter(Object source, PageInfo srcPage, PageInfo locationPage) {

		if (jobEditorListeners == null) {
			return;
		}

		Vector listeners = jobEditorListeners;
		int count = listeners.size();

		JobEditorEvent e = new JobEditorEvent(source, srcPage, locationPage);
		for (int i = 0; i < count; i++) {
			((JobEditorListener) listeners.elementAt(i)).movePageAfter(e);
		} 
	}

	/**
	 * Send event to listeners
	 * Copy page before location page.
	 * @param source Object - source object
	 * @param srcPage page to copy
	 * @param locationPage location page
	 */
	protected void fireCopyPageBefore(Object source, PageInfo srcPage, PageInfo locationPage) {

		if (jobEditorListeners == null) {
			return;
		}

		Vector listeners = jobEditorListeners;
		int count = listeners.size();

		JobEditorEvent e = new JobEditorEvent(source, srcPage, locationPage);
		for (int i = 0; i < count; i++) {
			((JobEditorListener) listeners.elementAt(i)).copyPageBefore(e);
		} 
	}
	/**
	 * Send event to listeners
	 * Copy page after location page.
	 * @param source Object - source object
	 * @param srcPage page to copy
	 * @param locationPage location page
	 */
	protected void fireCopyPageAfter(Object source, PageInfo srcPage, PageInfo locationPage) {

		if (jobEditorListeners == null) {
			return;
		}

		Vector listeners = jobEditorListeners;
		int count = listeners.size();

		JobEditorEvent e = new JobEditorEvent(source, srcPage, locationPage);
		for (int i = 0; i < count; i++) {
			((JobEditorListener) listeners.elementAt(i)).copyPageAfter(e);
		} 
	}
}
