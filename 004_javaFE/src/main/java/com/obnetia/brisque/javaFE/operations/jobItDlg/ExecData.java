/*
 * Gets a library's spot table by handing an Exec to the connector with the "Exp" name and reading
 * the spots from the Exec it returns. Any exception is printed and gives null.
 */
package com.obnetia.brisque.javaFE.operations.jobItDlg;

import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.SpotTable;

public class ExecData {
    
    private BConnector connector = null;
    private Exec libraryOperations = new Exec();
    
    public ExecData(BConnector conn) {
        connector = conn;
    }
    
    public SpotTable[] getSpots(String libName) {
        libraryOperations.requestLoadLibrary(libName);
        try {
            // The returned object replaces the field, so the spots are read from the connector's
            // copy.
            libraryOperations = (Exec) connector.execute(libraryOperations, "Exp");
        }
        catch (Exception e) {
            e.printStackTrace();
            System.err.println("!!!Error. Failed to receive Spot Values for library " + libName);
            return null;
        }
        return libraryOperations.getSpotLibrary();
    }
    
}
