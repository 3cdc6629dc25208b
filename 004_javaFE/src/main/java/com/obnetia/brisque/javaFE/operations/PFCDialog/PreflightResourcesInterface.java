/*
 * Callback the editor uses to ask its host to close it, passing 0 after Cancel, 1 after Save and 2
 * after Save As.
 */
package com.obnetia.brisque.javaFE.operations.PFCDialog;

public interface PreflightResourcesInterface
{
   public void closeEditor(int action_flag);
}
