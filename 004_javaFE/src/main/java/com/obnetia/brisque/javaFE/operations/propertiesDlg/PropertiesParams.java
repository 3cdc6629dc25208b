/*
 * Holds the values behind a job-ticket properties dialog and moves them between the dialog and a
 * BJobTicket. load and reload read the priority, deletion flags, status, cluster station, common
 * flags and customer fields. They reach each value by navigating the ticket with setToStep and
 * setToChild and then reading through the attribute handler. save walks the same path and writes
 * the values back, and callers change them through the getters and setters in between. Reads and
 * writes follow each navigation call, so the order of the steps decides which node a value comes
 * from or goes to.
 */
package com.obnetia.brisque.javaFE.operations.propertiesDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.util.Vector;

public class PropertiesParams {

    /**
     * save and getStepsNames use this ticket and stepInstance, the ones given to the constructor,
     * even after reload has read from another ticket.
     */
    private BJobTicket bJobTicket;
    private JTAttrHandler attrHandler;
    private JTEUtils jteUtils;
    private int stepInstance;

    private int priority;
    private boolean remJT;
    private boolean delOutFiles;
    private boolean delInFiles;
    private boolean delAPRFiles;
    private boolean delInterFiles;
    private boolean useRCdata;
    private boolean usePPD;
    private boolean pipeLineMode;
    private String customerID;
    private String company;
    private String address;
    private String city;
    private String zip;
    private String contact;
    private String phone;
    private String fax;
    private String email;
    private String[] inputFilesList;
    private String selectedJTStatus;
    private String selectedClusterStation;
    /**
     * Set once in the constructor from jteUtils.isCluster(). When false, StepDestination is
     * neither read nor written, and selectedClusterStation keeps its prior value.
     */
    private boolean isCluster = false;

    public PropertiesParams(BJobTicket b_JobTicket, JTEUtils jte_utils, int instance) {
        bJobTicket = b_JobTicket;
        attrHandler = bJobTicket.getAttrHandler();
        jteUtils = jte_utils;
        stepInstance = instance;
        isCluster = jteUtils.isCluster();
    }

    public void load() {
        loadParams(bJobTicket, attrHandler, stepInstance);
    }

    /**
     * Reads from the given ticket and instance without replacing the stored ones, so a later save
     * writes these values to the ticket passed to the constructor.
     */
    protected void reload(BJobTicket b_JobTicket, int instance) {
        JTAttrHandler attrh = b_JobTicket.getAttrHandler();
        loadParams(b_JobTicket, attrh, instance);
    }

    public void save() {
        saveParams();
    }

    /**
     * Each of the three blocks runs only if setToChild finds its node. When it returns false, that
     * block's fields keep what they held before, which is null, false or 0 on a first load.
     */
    private void loadParams(BJobTicket bjt, JTAttrHandler attrh, int step_instance) {
        // path: JobTicketDescriptionAppl
        //		PrmSet -> JobTicketDescriptionDialog

        bjt.setToStep("JobTicketDescriptionAppl", step_instance);

        if (bjt.setToChild("PrmSet", "JobTicketDescriptionDialog", false)) {

            priority = attrh.getValidInt("JobTicketInitPriority", 0, false);

            // The deletion flags are cleared first, so they reflect only the codes in the list.
            String[] delPolicyList = attrh.getList("JobTicketDeletionPolicyList", false);
            remJT = false;
            delOutFiles = false;
            delInFiles = false;
            delAPRFiles = false;
            delInterFiles = false;
            // Maps codes to flags: "2" remJT, "3" delOutFiles, "4" delInFiles, "5" delAPRFiles,
            // "6" delInterFiles, and any other code is ignored. For example {"6","3","9"} sets
            // only delOutFiles and delInterFiles, and an empty list leaves all five false.
            for (int i = 0; i < delPolicyList.length; i++) {
                String delPolicy = delPolicyList[i];
                if (delPolicy.equals("2")) {
                    remJT = true;
                } else if (delPolicy.equals("3")) {
                    delOutFiles = true;
                } else if (delPolicy.equals("4")) {
                    delInFiles = true;
                } else if (delPolicy.equals("5")) {
                    delAPRFiles = true;
                } else if (delPolicy.equals("6")) {
                    delInterFiles = true;
                }
            }

            selectedJTStatus = attrh.getText("SelectedJobTicketStatus", false);
            if (isCluster)
                selectedClusterStation = attrh.getText("StepDestination", false);
        }

        // path: JobTicketCommonAppl
        //		PrmSet -> JobTicketCommonDialog

        bjt.setToStep("JobTicketCommonAppl", step_instance);

        if (bjt.setToChild("PrmSet", "JobTicketCommonDialog", false)) {

            useRCdata = attrh.getBoolean("TB_USE_RC_DATA", false);
            usePPD = attrh.getBoolean("JobTicketUsePPDparams", false);
            pipeLineMode = attrh.getBoolean("JobTicketApplyPipeline", false);
            // The input file list comes from jteUtils rather than from this ticket node, and
            // saveParams does not write it back.
            inputFilesList = jteUtils.getInputFiles();
        }

        // customer info: parent node
        //		PrmSet -> JobTicketDescriptionDialog

        bjt.setToParentNode();

        // The customer node is found from the parent of wherever the previous navigation left the
        // ticket, so this block depends on the steps before it and must stay last.
        if (bjt.setToChild("PrmSet", "JobTicketDescriptionDialog", false)) {

            customerID = attrh.getText("JTCustInfoCustomerId", false);
            company = attrh.getText("JTCustInfoCompany", false);
            address = attrh.getText("JTCustInfoAddress", false);
            city = attrh.getText("JTCustInfoCity", false);
            zip = attrh.getText("JTCustInfoZip", false);
            contact = attrh.getText("JTCustInfoContact", false);
            phone = attrh.getText("JTCustInfoPhone", false);
            fax = attrh.getText("JTCustInfoFax", false);
            email = attrh.getText("JTCustInfoEmail", false);
        }
    }


    /**
     * Mirrors the navigation of loadParams step for step, so each attribute is written to the node
     * it was read from.
     */
    private void saveParams() {
        // path: JobTicketDescriptionAppl
        //		PrmSet -> JobTicketDescriptionDialog

        bJobTicket.setToStep("JobTicketDescriptionAppl", stepInstance);
        bJobTicket.setToChild("PrmSet", "JobTicketDescriptionDialog", true);

        attrHandler.setValidInt("JobTicketInitPriority", priority, 0, false);

        // Codes are added in the fixed order 2 to 6, one per set flag. A loaded list {"6","3"} is
        // therefore saved as {"3","6"}, and codes that loadParams ignored are not written back.
        // With no flags set, the saved list is empty.
        Vector delPolicyVector = new Vector();
        if (remJT)
            delPolicyVector.addElement("2");
        if (delOutFiles)
            delPolicyVector.addElement("3");
        if (delInFiles)
            delPolicyVector.addElement("4");
        if (delAPRFiles)
            delPolicyVector.addElement("5");
        if (delInterFiles)
            delPolicyVector.addElement("6");

        String[] delPolicyList = new String[0];
        // Passing a zero-length String array makes toArray return a String array sized to the
        // vector, which the cast needs; the no-argument toArray() would return Object[].
        delPolicyList = (String[]) delPolicyVector.toArray(delPolicyList);

        attrHandler.setList("JobTicketDeletionPolicyList", delPolicyList, false);
        attrHandler.setText("SelectedJobTicketStatus", selectedJTStatus, false);
        // Written only in cluster mode, matching the read in loadParams.
        if (isCluster)
            attrHandler.setText("StepDestination", selectedClusterStation, false);

        // path: JobTicketCommonAppl
        //		PrmSet -> JobTicketCommonDialog

        bJobTicket.setToStep("JobTicketCommonAppl", stepInstance);

        bJobTicket.setToChild("PrmSet", "JobTicketCommonDialog", true);

        attrHandler.setBoolean("TB_USE_RC_DATA", useRCdata, false);
        attrHandler.setBoolean("JobTicketUsePPDparams", usePPD, false);
        attrHandler.setBoolean("JobTicketApplyPipeline", pipeLineMode, false);

        // customer info: parent node
        //		PrmSet -> JobTicketDescriptionDialog

        bJobTicket.setToParentNode();

        bJobTicket.setToChild("PrmSet", "JobTicketDescriptionDialog", true);

        attrHandler.setText("JTCustInfoCustomerId", customerID, false);
        attrHandler.setText("JTCustInfoCompany", company, false);
        attrHandler.setText("JTCustInfoAddress", address, false);
        attrHandler.setText("JTCustInfoCity", city, false);
        attrHandler.setText("JTCustInfoZip", zip, false);
        attrHandler.setText("JTCustInfoContact", contact, false);
        attrHandler.setText("JTCustInfoPhone", phone, false);
        attrHandler.setText("JTCustInfoFax", fax, false);
        attrHandler.setText("JTCustInfoEmail", email, false);
    }


    //getters
    public int getPriority() {
        return priority;
    }

    public boolean getRemJT() {
        return remJT;
    }

    public boolean getDelOutFiles() {
        return delOutFiles;
    }

    public boolean getDelInFiles() {
        return delInFiles;
    }

    public boolean getDelAPRFiles() {
        return delAPRFiles;
    }

    public boolean getDelInterFiles() {
        return delInterFiles;
    }

    public boolean getUseRCdata() {
        return useRCdata;
    }

    public boolean getUsePPD() {
        return usePPD;
    }

    public boolean getPipeLineMode() {
        return pipeLineMode;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getCompany() {
        return company;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getZip() {
        return zip;
    }

    public String getContact() {
        return contact;
    }

    public String getPhone() {
        return phone;
    }

    public String getFax() {
        return fax;
    }

    public String getEmail() {
        return email;
    }

    public String[] getInputFilesList() {
        return inputFilesList;
    }

    public String getSelectedJTStatus() {
        return selectedJTStatus;
    }

    public String getSelectedClusterStation() {
        return selectedClusterStation;
    }

    public boolean isCluster() {
        return isCluster;
    }


    //setters
    public void setPriority(int priority_) {
        priority = priority_;
    }

    public void setRemJT(boolean rem_JT) {
        remJT = rem_JT;
    }

    public void setDelOutFiles(boolean del_Out_Files) {
        delOutFiles = del_Out_Files;
    }

    public void setDelInFiles(boolean del_In_Files) {
        delInFiles = del_In_Files;
    }

    public void setDelAPRFiles(boolean del_APR_Files) {
        delAPRFiles = del_APR_Files;
    }

    public void setDelInterFiles(boolean del_Inter_Files) {
        delInterFiles = del_Inter_Files;
    }

    public void setUseRCdata(boolean use_RC_data) {
        useRCdata = use_RC_data;
    }

    public void setUsePPD(boolean use_PPD) {
        usePPD = use_PPD;
    }

    public void setPipeLineMode(boolean pipe_Line_Mode) {
        pipeLineMode = pipe_Line_Mode;
    }

    public void setCustomerID(String customer_ID) {
        customerID = customer_ID;
    }

    public void setCompany(String company_) {
        company = company_;
    }

    public void setAddress(String address_) {
        address = address_;
    }

    public void setCity(String city_) {
        city = city_;
    }

    public void setZip(String zip_) {
        zip = zip_;
    }

    public void setContact(String contact_) {
        contact = contact_;
    }

    public void setPhone(String phone_) {
        phone = phone_;
    }

    public void setFax(String fax_) {
        fax = fax_;
    }

    public void setEmail(String email_) {
        email = email_;
    }

    public void setInputFilesList(String[] input_Files_List) {
        inputFilesList = input_Files_List;
    }

    public void setSelectedJTStatus(String sel_JT_Status) {
        selectedJTStatus = sel_JT_Status;
    }

    public void setSelectedClusterStation(String sel_Cluster_Station) {
        selectedClusterStation = sel_Cluster_Station;
    }

    /**
     * Moves the ticket to the description dialog of stepInstance and returns its
     * JobTicketStepsList. If that node is missing it prints to standard error and returns null, so
     * callers must handle null. The ticket's position stays changed after the call.
     */
    public String[] getStepsNames() {
        bJobTicket.setToStep("JobTicketDescriptionAppl", stepInstance);

        if (!bJobTicket.setToChild("PrmSet", "JobTicketDescriptionDialog", false)) {
            System.err.println("JobTicketDescriptionDialog does not exist.");
            return null;
        }

        return attrHandler.getList("JobTicketStepsList", false);
    }
}
