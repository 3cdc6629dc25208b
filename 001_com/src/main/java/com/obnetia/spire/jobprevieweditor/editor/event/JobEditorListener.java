package com.obnetia.spire.jobprevieweditor.editor.event;

import java.util.EventListener;

/**
 * The <code>JobEditorListener</code> interface is mainly used to listen to everything related
 * to page modification in Job editor.
 *
 **/
public interface JobEditorListener extends EventListener
{
	
	/**
	 * Move source page before location page
	 * @param edit is <code>JobEditorEvent</code> object
	 */
	   public void movePageBefore (JobEditorEvent edit);
	   
	   /**
	    * Move source page after location page
	    * @param edit is <code>JobEditorEvent</code> object
	    */
	   public void movePageAfter (JobEditorEvent edit);
	   
	   /**
	    * Copy source page before location page
	    * @param edit is <code>JobEditorEvent</code> object
	    */
	   public void copyPageBefore (JobEditorEvent edit);
	   
	   /**
	    * Copy source page after location page
	    * @param edit is <code>JobEditorEvent</code> object
	    */
	   public void copyPageAfter (JobEditorEvent edit);
	   
}//interface JobEditorListener
