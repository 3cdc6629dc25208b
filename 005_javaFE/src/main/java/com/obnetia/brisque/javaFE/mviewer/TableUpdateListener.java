/*
 * Callback that receives a Vector of messages after the table updates.
 */
package com.obnetia.brisque.javaFE.mviewer;

import java.util.Vector;

interface TableUpdateListener {
    @SuppressWarnings("rawtypes")
    public void tableUpdated(Vector msgVec);

}
