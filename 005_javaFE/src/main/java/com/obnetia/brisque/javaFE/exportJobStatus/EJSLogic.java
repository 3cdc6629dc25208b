/*
 * Holds the settings for a job-status export and runs it in two steps. Callers fill the protected
 * fields first; the parameter arrays start null. exportJobStatus sends the arrays and user name as
 * a BCmdEJSParams for BAppServer to execute, then starts an external program with the path, name
 * and dates, so the preference file is written before the program runs.
 */
package com.obnetia.brisque.javaFE.exportJobStatus;

import com.obnetia.brisque.javaFE.appclient.BApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.Operation;
import com.obnetia.brisque.javaFE.appclient.Operations;
import com.obnetia.brisque.javaFE.appclient.shared.BCmdExec;

public class EJSLogic {

    protected BApplication owner;
    protected BCenter bCenter;
    protected String[] generalParams = null;
    protected String[] specificParams = null;
    protected String[] operations = null;
    protected String[] operationsParams = null;

    protected String fromDay;
    protected String fromMonth;
    protected String fromYear;

    protected String toDay;
    protected String toMonth;
    protected String toYear;

    protected String fileName;
    protected String filePath;

    public EJSLogic(BApplication owner, BCenter bCenter) {
        this.owner = owner;
        this.bCenter = bCenter;
    }

    /**
     * Element i is the operation for name i of getNames(), so the result has one entry per name
     * and is empty when there are none.
     */
    protected Operation[] getOperationsList() {
        Operations ops = bCenter.getOperations();
        String[] allLogicNames = ops.getNames();
        Operation[] allOperations = new Operation[allLogicNames.length];

        for (int i = 0; i < allLogicNames.length; i++) {
            allOperations[i] = ops.getOperation(allLogicNames[i]);
        }

        return allOperations;
    }

    private void writeParamsToConfFile() {
        BCmdEJSParams cmd = new BCmdEJSParams();
        cmd.userName = bCenter.getUserName();
        cmd.generalParams = generalParams;
        cmd.specificParams = specificParams;
        cmd.operations = operations;
        cmd.operationsParams = operationsParams;

        try {
            cmd = (BCmdEJSParams) bCenter.getConnector().execute(cmd, "BAppServer");

        } catch (Exception ex) {
            ex.printStackTrace();
            cmd.generalParams = null;
            cmd.specificParams = null;
            cmd.operations = null;
            cmd.operationsParams = null;
        }
    }

    protected void exportJobStatus() {
        writeParamsToConfFile();

        // Arguments are joined by single spaces in this order: path, name plus ".xls", then from
        // and to day, month and year. For example, a fileName of "report" becomes "report.xls". A
        // null field appears as the text "null".
        String command = "/eltezo/version/progs/JTLogInfo " + filePath + " " + fileName + ".xls" + " " +
                fromDay + " " + fromMonth + " " + fromYear + " " + toDay + " " + toMonth + " " + toYear;

        System.out.println("command = " + command);
        // The exit result is only printed, not checked.
        int execResult = BCmdExec.exec(bCenter.getConnector(), command);
        System.out.println("exec result = " + execResult);
    }

}
