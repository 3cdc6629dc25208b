/*
 * View that shows sheet information passed as a Hashtable.
 */
package com.obnetia.spire.jobprevieweditor;

import java.util.Hashtable;

public interface ISheetInfoView {
    public void setInfo(Hashtable info);
}
