/*
 * An event object carrying only the source that raised a paper-size update.
 */
package com.obnetia.spire.javabase.resourcesparserutils.event;

import java.util.EventObject;

public class PaperSizeUpdatedEvent extends EventObject {

	public PaperSizeUpdatedEvent(Object source) {
		super(source);
	}

}
