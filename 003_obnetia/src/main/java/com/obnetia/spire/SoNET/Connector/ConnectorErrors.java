/*
 * Defines integer result codes for connector calls and predicates that sort a code into a
 * category. The codes run 0 for OK, then 1, 2 and 3 in sequence, plus 102 for upgrade needed.
 */
package com.obnetia.spire.SoNET.Connector;

public class ConnectorErrors {
    
    public final static int OK = 0;
    public final static int UNKNOWN_HOST_ERROR = OK+1;
    public final static int WEBAPI_CONVERT_ERROR = UNKNOWN_HOST_ERROR+1;
    public final static int COMMUNICATION_ERROR=WEBAPI_CONVERT_ERROR+1;
    public final static int UPGRADE_NEEDED_ERROR=102;
    
    public static boolean IsWebApiConvertError(int Value){
        return (Value==WEBAPI_CONVERT_ERROR);
    }
    
    public static boolean IsUnknownHostError(int Value){
        return (Value==UNKNOWN_HOST_ERROR);
    }
    
    public static boolean IsSuccess(int Value){
        return (Value==OK);
    }
    
    public static boolean IsCommunicationError(int Value){
        // Any code from 3 upward counts as a communication error except 102. So 3, 50 and 103
        // return true, while 102, 0 and negative values return false.
        return (Value>=COMMUNICATION_ERROR && Value != UPGRADE_NEEDED_ERROR);
    }
    
    public static boolean IsUpgradeNeededError(int Value){
        return (Value==UPGRADE_NEEDED_ERROR);
    }
    
    public ConnectorErrors() {
    }

    public static void main(String[] args) {
    }
    
}
