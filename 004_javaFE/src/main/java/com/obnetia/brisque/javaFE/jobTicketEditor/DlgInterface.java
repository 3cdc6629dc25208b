package com.obnetia.brisque.javaFE.jobTicketEditor;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;

import javax.swing.JPanel;

/**
* This interface should be implemented by all dialog panels used in JobTicketEditor <br>
* when the JobTicketEditor is stand alone and the standard MenuDialog is used, each dialog<br>
* should act like an individual application.<br>
*/
public interface DlgInterface {

    /**
     * This method is called the first time this dialog is opened.
     * @param jt the job ticket to be used in the dialog
     * @param jteUtils a JTEUtils instance for this dialog.
     * @param openMode a constant that indicates the opening mode.
     */
    public void init(BJobTicket jt, JTEUtils jteUtils, int openMode);

    /**
     * Return the panel of the dialog.
     */
    public JPanel getDlgPanel();

    /**
     * Called by the JTE when its job ticket is saved. the dialog has a change to update its values of the<br>
     * job ticket in the save() method.
     * @return false is the dialog indicates that the job ticket it contains is invalid and cant be saved.
     */
    public boolean save();

    /**
     * Called after the JTE job ticket has been modified by the user.<br>
     * It provides an opportunity to update the dialogs GUI according to the new<br>
     * values.
     */
    public void reload(BJobTicket modifiedJT, int reloadUpadteMask);

}
