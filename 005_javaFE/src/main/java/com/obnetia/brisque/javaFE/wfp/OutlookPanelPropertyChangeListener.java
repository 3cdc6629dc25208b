/*
 * Forwards "titleChanged" property-change events to the given BWorkflowPanel as
 * updateEditedButton(old, new), casting both values to String; events with any other name are
 * ignored.
 */
package com.obnetia.brisque.javaFE.wfp;


class OutlookPanelPropertyChangeListener implements java.beans.PropertyChangeListener {
    private BWorkflowPanel pi;
    
    public OutlookPanelPropertyChangeListener(BWorkflowPanel pi) {
        super();
        this.pi = pi;
    }

    public void propertyChange(java.beans.PropertyChangeEvent evt) {        
        String propName = evt.getPropertyName();
        if ("titleChanged".equals(propName)) {
            doTitleChanged(evt);
        }
    }

    private void doTitleChanged(java.beans.PropertyChangeEvent evt) {                     
        pi.updateEditedButton((String)evt.getOldValue(), (String)evt.getNewValue());         
    }
}
