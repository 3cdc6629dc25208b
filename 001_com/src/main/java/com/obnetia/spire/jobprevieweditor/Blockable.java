/*
 * Implemented by components whose controls can be disabled and re-enabled by a pair of calls.
 */
package com.obnetia.spire.jobprevieweditor;

public interface Blockable {
    public void blockControls();

    public void unblockControls();
}
