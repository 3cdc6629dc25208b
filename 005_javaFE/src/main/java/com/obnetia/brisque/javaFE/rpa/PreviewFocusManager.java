/*
 * Tracks open preview plug-ins in the order they were added and keeps focus consistent across
 * them. Adding a plug-in takes focus from the others, activating a frame moves focus to its
 * plug-in, and removing one passes focus to a neighbour. It listens to each added plug-in's frame
 * and keeps the mediator's job-name menu in step.
 */
package com.obnetia.brisque.javaFE.rpa;

import java.awt.Component;
import java.awt.Window;
import java.util.Vector;

import javax.swing.JInternalFrame;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public class PreviewFocusManager extends InternalFrameAdapter
{
    /**
     * Created by the first addPreviewFrame call and null until then.
     */
    private Vector plugs;
    PreviewMediator med;
    
    public PreviewFocusManager(PreviewMediator m)
    {
        med = m;
    }  
    
    public synchronized void addPreviewFrame(PreviewPlugIn p)
    {
        if(plugs == null)
            plugs = new Vector();
        if(plugs.size() == 0)
            p.isFirst =true;
        for(int i = 0;i<plugs.size();i++)
            ((PreviewPlugIn)plugs.get(i)).focusLost();
        plugs.add(p);
        med.addJobNameToMenuBar(p.getInputFile(),p);
        p.getFrame().addInternalFrameListener(this);
        med.setMenuJobNameSelected(p.getInputFile());
        p.focusGained();
    }
    
    /**
     * Focus goes to the next plug-in in the list, or else the previous one. Removing index 1 of
     * three gives it to the old index 2; removing the last of three gives it to index 1. With no
     * plug-in left, the whole menu is disabled.
     */
    public void removePreviewFrame(PreviewPlugIn p)
    {
        PreviewPlugIn newPlugIn = null;
        med.removeJobNameFromMenuBar(p.getInputFile(),p);
        int index = plugs.indexOf(p);
        if(index + 1 < plugs.size())
            newPlugIn = (PreviewPlugIn)(plugs.elementAt(index + 1));
        else if(index - 1 >= 0)
            newPlugIn = (PreviewPlugIn)(plugs.elementAt(index - 1));
        p.focusLost();
        plugs.remove(p);
        p.getFrame().removeInternalFrameListener(this);
        if(newPlugIn != null)
        	newPlugIn.setFocusToPlugIn();        
        else
            med.setWholeMenuEnabled(false);
    }
    
    public void internalFrameIconified(InternalFrameEvent e)
    {
    }
    
    /**
     * An already selected plug-in is skipped, so repeated activation does not reset focus on the
     * others.
     */
    public void internalFrameActivated(InternalFrameEvent e)
    {
        JInternalFrame target = (JInternalFrame)e.getSource();
        PreviewPlugIn p = findPlugIn(target);
        if(p.isSelected())
            return;
        for(int i = 0;i < plugs.size();i++)
            if(plugs.get(i) != p)
                ((PreviewPlugIn)plugs.get(i)).focusLost();
        p.focusGained();
        med.setMenuJobNameSelected(p.getInputFile());
            
    }
    
    public void internalFrameDeactivated(InternalFrameEvent e)
    {
    }
    
    /**
     * Walks up the parent chain to the nearest internal frame or window, then returns the plug-in
     * owning that frame, or null if there is none.
     */
    public PreviewPlugIn findPlugIn(Component source)
    {
        while(true)
        {
            if(source instanceof JInternalFrame || source instanceof Window)
                break;
            else
                source = source.getParent();
        }
        for(int i = 0;i<plugs.size();i++)
            if(((PreviewPlugIn)plugs.get(i)).getFrame() == source)
                return ((PreviewPlugIn)plugs.get(i));
        return null;
    }
    
    public PreviewPlugIn getActiveFrame()
    {
    	for(int i = 0;plugs != null && i < plugs.size();i++)
    	{
    		if(((PreviewPlugIn)plugs.get(i)).isSelected())
    			return ((PreviewPlugIn)plugs.get(i));
    	}
    	return null;
    }
    
    public int getFramesAmount()
    {
        return plugs.size();
    }
    
    /**
     * Returns the live list itself rather than a copy.
     */
    public Vector getActivePlugIns()
    {
        return plugs;
    }
}
