/*
 * Contract for a per-step device-set editing panel. saveDataLogic calls only sets2del and
 * sets2save: it sends sets2del as the profiles to remove, and reads sets2save as a Vector of
 * String[] rows of equal length.
 */
package com.obnetia.brisque.javaFE.resources.devicesettings;

import com.obnetia.brisque.javaFE.connector.BConnector;

import java.util.Properties;
import java.util.Vector;

public interface stepDevSetPanel {
    public int init();
    public void setParams(BConnector conn, Properties params);
    public void save();
    public void saveNotTabledData();
    public void serverSave();
    public void load(String setName);
    public void renameSet(String oldName, String newName);
    public void duplicateSet(String oldName, String newName);
    public void setDataForModel(int currRow, int oldColumn);
    public int getData();
    public boolean ifSetCorrect(String setName);
    public Vector sets2del();
    public Vector sets2save();
    public void deleteSet(String setName);
}
