package com.obnetia.brisque.javaFE.operations.ripDlg;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**A class that implement the PropertyChangeListener interface
 * listen to a property change event (like changing the OuputType of the ColHandling widget);
 * and performs a specific action regarding to the event.
 * (in this case change the widgets in the OthersCTHandling Dialog).
 *
 */
public class RIPPropertiesListener implements PropertyChangeListener {

	RIPOthersCTHandling ctHandlingDialog;
	
	public RIPPropertiesListener(RIPOthersCTHandling _ctHandlingDialog) {
		ctHandlingDialog = _ctHandlingDialog;
	}
	
	/**
	 * Reacts to the output type combo: entering index 1 disables the CT-related widgets, and
	 * leaving index 1 enables them again.
	 */
	public void propertyChange(PropertyChangeEvent ev) {
		System.out.println("property changed");
		// this section gets triggered by the changing of the OutputType Combobox
		if(ev.getPropertyName() == "OutputTypeChanged") {
			System.out.println("new Value: " + ev.getNewValue());
			System.out.println("old Value: " + ev.getOldValue());
			// change the EnableState of the widgets depending/related to the added value
			// in this case change all CT related widgets if the event was triggered by the combobox
			if(ev.getNewValue().equals(new Integer(1))) { // based in combo index
				ctHandlingDialog.changeCTRelatedWidgets(false);
			}
			if(ev.getOldValue().equals(new Integer(1))) { // combo index
				ctHandlingDialog.changeCTRelatedWidgets(true);
			}
		}
	}

}
