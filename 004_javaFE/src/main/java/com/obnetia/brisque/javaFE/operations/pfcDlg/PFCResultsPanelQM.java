/*
 * Concrete results panel that relabels the buttons Cancel and OK and copies the font list from
 * PFCPSParams for the Font section. It forwards each button action as an ActionEvent to the single
 * listener set by addButtonsListener. Cancel and OK then close the enclosing internal frame.
 */
package com.obnetia.brisque.javaFE.operations.pfcDlg;

import com.obnetia.brisque.javaFE.appclient.BInternalFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class PFCResultsPanelQM extends PFCResultsPanel
{
    ActionListener resultList;
    Object fontsList[];
    
    public PFCResultsPanelQM(PFCPSParams psParams)
	{
        bAbort.setText("Cancel");
        bContinue.setText("OK");

		// The font list is copied to an array at construction, so later changes to the params list
		// do not reach getFonts.
		fontsList = psParams.getFontsList().toArray();
    }
    
    public void addButtonsListener(ActionListener list){
        this.resultList = list;
    }

    public void actionPerformedABORT()
    {
        // Any exception from the listener is swallowed, including the NullPointerException when no
        // listener was set, so closePanel still runs.
        try            
        {
            // The event ids 1, 2 and 3 match the abort, revert and continue actions, with the same
            // command strings as the base class.
            resultList.actionPerformed(new ActionEvent(this, 1, ACTION_ABORT));
        }
        catch (Exception e)
        {}

        closePanel();
    }

    /**
     * Unlike Cancel and OK, Revert leaves the frame open.
     */
    public void actionPerformedREVERT()
    {
        try
        {
            resultList.actionPerformed(new ActionEvent(this, 2, ACTION_REVERT));
        }
        catch (Exception e)
        {}
    }

    public void actionPerformedCONTINUE()
    {       
        try
        {
            resultList.actionPerformed(new ActionEvent(this, 3, ACTION_CONTINUE));
        }
        catch (Exception e)
        {}

        closePanel();
    }
    
    public String loadCommentsData(){
        throw new UnsupportedOperationException("Method loadCommentsData() not yet implemented.");
    }
    
    public Object [] getFonts(){
	    return fontsList;
    }
    
    public int updateCommentsNumber()
    {
        throw new UnsupportedOperationException("Method updateCommentsNumber() not yet implemented.");        
    }
    
    /**
     * Does nothing when the B_INTERNAL_FRAME client property is absent or the frame is already
     * closed.
     */
    public void closePanel()
    {
        BInternalFrame resultsPanelFrame = (BInternalFrame)getClientProperty("B_INTERNAL_FRAME");
        if (resultsPanelFrame!=null)
            if (!resultsPanelFrame.isClosed())
                resultsPanelFrame.closeBInternalFrame();
    }
}
