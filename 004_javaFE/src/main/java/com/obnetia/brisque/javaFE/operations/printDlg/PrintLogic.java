/*
 * Pairs the print parameters, loaded from the job ticket at construction, with the printers
 * reached through the connector. A failure building the printers is only printed, leaving that
 * field null while the parameters stay usable.
 */
package com.obnetia.brisque.javaFE.operations.printDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.javaFE.connector.BConnector;

public class PrintLogic {
    PrintParams printParams;

    PrintersCollection printers;

    public PrintLogic(BJobTicket bJobTicket, BConnector connector,int appInstance) {
        printParams = new PrintParams(bJobTicket,appInstance);
        printParams.load();
        try {
            printers = new PrintersCollection(connector);
        } catch (Exception e) {
            e.printStackTrace();
            System.err.println("PrintLogic: Failed to create Printers object");
        }
    }

    public void saveParams(){
        printParams.save();
    }
}
