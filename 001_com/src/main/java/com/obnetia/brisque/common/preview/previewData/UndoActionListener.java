/*
 * Serializable abstract callback, so instances can be serialized; subclasses implement
 * actionPerformed to act on a given JobData.
 */
package com.obnetia.brisque.common.preview.previewData;

import java.io.Serializable;

public abstract class UndoActionListener implements Serializable {
	
    public UndoActionListener() {
        super();
    }

    public abstract void actionPerformed(JobData jobData);
    
}
