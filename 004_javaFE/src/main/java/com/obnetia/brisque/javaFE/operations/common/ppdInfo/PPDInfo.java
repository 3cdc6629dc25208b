/*
 * Gathers PPD information into a job ticket. parse reads the PDF password and the use-PPD flag
 * from the ticket's common dialog parameters. It sends them with the input file name as a
 * BCmdParseInputFile command and hands the parsing results, with the ticket, to a new PPDParser.
 * The command runs locally when no connector is given and through the connector otherwise.
 * parseFromPropertiesFile skips the command and passes a prepared Properties straight to
 * PPDParser; main does this for fixed test files and then saves the ticket.
 */
package com.obnetia.brisque.javaFE.operations.common.ppdInfo;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.operations.common.BCmdParseInputFile;

import java.util.Properties;

public class PPDInfo {

    public static final String CommonApplication = "JobTicketCommonAppl";
    public static final String CommonDialogName = "JobTicketCommonDialog";
    public static final String PDF_COMMON_PASSWORD = "PDF_Password";
    public static final String PARSE_USE_PPD_PARAMS = "usePPDInfo";
    public static final String TB_USE_PPD_PARAMS = "JobTicketUsePPDparams";

    private static final String PARSE_INPUT_FILE_NAME = "InputFileName";
    /**
     * Same key as the public PDF_COMMON_PASSWORD, used both to read the ticket attribute and to
     * name the outgoing parameter.
     */
    private static final String PARSE_PDF_COMMON_PASSWORD = PDF_COMMON_PASSWORD;


    static final BLog classLog = new BLog(com.obnetia.brisque.javaFE.operations.common.ppdInfo.PPDInfo.class.getName());

    /**
     * Reads a job ticket and a properties file from fixed paths, applies the properties, and
     * writes the ticket to another fixed path; closeJT comes last, after save.
     */
    public static void main(String[] argv){
        String file4BJT="d://tmp//test_PPD.ps.jt";
        BJobTicket bJobTicket = new BJobTicket();
        byte[] buffer = BUtils.getBytesFromFile(file4BJT);
        bJobTicket.parse(buffer, buffer.length);
        buffer = BUtils.getBytesFromFile("d://tmp//ppdInfo.properties");
        parseFromPropertiesFile(BUtils.bytesToProperties(buffer), bJobTicket);
        bJobTicket.save("d://tmp//out.jt");
        bJobTicket.closeJT();
    }

    public static void parse(String _inputFile, BJobTicket bJobTicket, BConnector bConnector) {

        classLog.debug("Start to parse input file to find PPD info");
        JTAttrHandler attrHandler = bJobTicket.getAttrHandler();

        // Positions the ticket on the first CommonApplication step and its PrmSet child named
        // CommonDialogName before the attribute handler reads below.
        bJobTicket.setToStep(CommonApplication,0);
        bJobTicket.setToChild("PrmSet", CommonDialogName, false);
        String pdfPassword = attrHandler.getText(PARSE_PDF_COMMON_PASSWORD, false);
        // A nonzero handler status means the password read did not succeed, so an empty password
        // is sent instead.
        if(attrHandler.status() != 0)
            pdfPassword = "";
        boolean usePPD = attrHandler.getBoolean(TB_USE_PPD_PARAMS, false);

        Properties inputParams = new Properties();
        inputParams.setProperty(PARSE_INPUT_FILE_NAME, _inputFile);
        // The flag travels as the text "1" or "0".
        inputParams.setProperty(PARSE_USE_PPD_PARAMS, usePPD ? "1" : "0");
        inputParams.setProperty(PARSE_PDF_COMMON_PASSWORD, pdfPassword);

        BCmdParseInputFile ppdInfo  = new BCmdParseInputFile(inputParams, true, false);

        // Failures differ by path: the local run throws IllegalStateException, while the connector
        // path only logs and returns.
        if (bConnector == null) {
            try {
                ppdInfo.execute();
                ppdInfo.getParsingResults().list(System.out);
                new PPDParser(ppdInfo.getParsingResults(), bJobTicket);
            } catch (Exception e) {
                System.err.println("PPDInfo:  execute method. ParseFile failed");
                classLog.error("Failed to execute PPD parsing. Execute method error");
                classLog.error(e.getMessage());
                throw new IllegalStateException("Failed to execute PPD parsing. Execute method error");
            }
        } else {
            try {
                // The connector returns the executed command, which carries the parsing results
                // passed to PPDParser.
                ppdInfo = (BCmdParseInputFile)bConnector.execute(ppdInfo,"JTE");
                ppdInfo.getParsingResults().list(System.out);
                new PPDParser(ppdInfo.getParsingResults(), bJobTicket);
            } catch (Exception e) {
                System.err.println("PPDInfo:  execute method. ParseFile failed");
                classLog.error("Failed to execute PPD parsing. Execute method error");
                classLog.error(e.getMessage());
                return;
            }
        }
    }

    public static void parseFromPropertiesFile(Properties _inputFile, BJobTicket bJobTicket){

        try {
            // Any exception from PPDParser is logged and swallowed, so callers get no sign of
            // failure.
            new PPDParser(_inputFile, bJobTicket);
        } catch (Exception e) {
            System.err.println("PPDInfo:  execute method. ParseFile failed");
            classLog.error("Failed to execute PPD parsing. Execute method error");
            classLog.error(e.getMessage());
            return;
        }
    }
}
