/*
 * Wraps one license request as a command object. The constructor or setCommand picks the command,
 * the setters supply inputs, execute() runs it against a new BrisqueLicense, and the getters
 * return what it filled in. The selected station type and options fields are both input and
 * output, so a CMD_GET_CURR_OPTIONS result can be edited and sent back with CMD_SET_OPTIONS on the
 * same object.
 */
package com.obnetia.brisque.common.licensedlg.shared;

import com.obnetia.brisque.common.jni.license.BrisqueLicense;
import com.obnetia.brisque.common.util.license.BrisqueOption;
import com.obnetia.brisque.common.util.license.BrisqueStationType;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

public class BCmdLicenseMediator implements ExecutionInterface {
    //Command type: start from 0
    public static final int CMD_INVALID          = -1;
    public static final int CMD_GET_CURR_OPTIONS = 0;
    public static final int CMD_GET_OPTIONS      = 1; // get options for requested station type 
    public static final int CMD_SET_OPTIONS      = 2;

    //Status
    public static final int SUCCESS = 1001;
    public static final int FAIL    = 1002;
    public static final int FAIL_CLIENTS_EXCEED = 1003;
    
    // Input parms
    int m_command; 
            
    // return values
    int  m_status = SUCCESS;
    
    //get options
    BrisqueStationType[]  m_stationTypes;
    //get current types and options
    BrisqueStationType  m_selectedStationType;
    BrisqueOption[]     m_selectedStationOptions;


    public BCmdLicenseMediator(int command) {
        m_command = command;
    }
    
    /**
     * Any code other than the three commands, including CMD_INVALID, reaches the default branch
     * and throws. Fields filled by an earlier command keep their values.
     */
    public void execute() throws Exception {
        BrisqueLicense license = new BrisqueLicense();

        // trigger the command
        switch (m_command) {
    
            case CMD_GET_CURR_OPTIONS:
                m_stationTypes           = license.getStationTypes();  //get all station types
                m_selectedStationType    = license.getCurrentStationType();
                m_selectedStationOptions = license.getCurrentStationOptions();
                break;

            case CMD_GET_OPTIONS:
                m_stationTypes = license.getStationTypes();
                // Reads the station type from the field, so setSelectedStationType must be called
                // before running this command. The returned options replace whatever options the
                // field held.
                m_selectedStationOptions  = license.getStationOptions( m_selectedStationType );
                break;
  
            case CMD_SET_OPTIONS:
                boolean status = license.setStationOptions( getSelectedStationType(), getSelectedStationOptions() );
                // Only this command writes m_status. It starts as SUCCESS, and on a reused object
                // it keeps the result of the last set command until another one runs.
                m_status = (status) ? SUCCESS : FAIL;
                break;
                
            default: throw new Exception( "Invalid Commad Type: " + m_command );
        }
    }
    
    public BrisqueStationType[] getStationTypes() { return m_stationTypes; }
    
    public BrisqueStationType getSelectedStationType() { return m_selectedStationType; }
    
    public void setSelectedStationType( BrisqueStationType type ) {  m_selectedStationType = type;  }

    public void setSelectedStationOptions( BrisqueOption[] options ) {  m_selectedStationOptions = options;  }
    
    public BrisqueOption[] getSelectedStationOptions() { return m_selectedStationOptions; }

    public void setCommand( int command ) { m_command = command; }

    public int getStatus() { return m_status; }
}
