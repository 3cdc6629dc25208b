/*
 * A lazily created single instance that, on the first getInstance call, registers a listener on
 * DisplayValues.resourcesParser. Whenever the optional values change, the listener calls
 * DisplayValues.updateOptionalValues to refresh them. Later calls reuse the stored instance, so
 * sequential calls register the listener once.
 */
package com.obnetia.spire.paperstock;

import com.obnetia.spire.javabase.resourcesparserutils.OptionalValuesChangedEvent;
import com.obnetia.spire.javabase.resourcesparserutils.OptionalValuesChangedListener;

public class UpdateOptionalValues {

	private static UpdateOptionalValues updateOptionalValues = null;

	private UpdateOptionalValues() {
		try {
			jbInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public static UpdateOptionalValues getInstance() {
		if (updateOptionalValues == null)
			updateOptionalValues = new UpdateOptionalValues();
		return updateOptionalValues;
	}

	private void jbInit() throws Exception {

		DisplayValues.resourcesParser
				.addOptionalValuesChangedListener(new OptionalValuesChangedListener() {
					public void optionalValuesChanged(
							OptionalValuesChangedEvent e) {
						DisplayValues.updateOptionalValues();
					}
				});

	}

}
