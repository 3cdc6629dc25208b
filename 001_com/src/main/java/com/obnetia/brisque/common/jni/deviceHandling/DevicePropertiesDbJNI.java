package com.obnetia.brisque.common.jni.deviceHandling;

/**
 * A type that wrapping the devicePropertiesDbUtil lib. <br>
 */

public class DevicePropertiesDbJNI{

    static {
        // A failed load is only printed, so every native method below then fails when first
        // called.
        String DLL_NAME = "pltConfigUtilJNIDLL";
        try {
            System.loadLibrary(DLL_NAME);
            System.out.println(DLL_NAME+" DLL was loaded");       
        } catch(UnsatisfiedLinkError e) {
            System.out.println("Error: Failed to load DLL: " + DLL_NAME);
            e.printStackTrace();
        } catch(Exception e) {
            System.out.println("Fatal Error at load DLL: " + DLL_NAME);
            e.printStackTrace();
        }
    }
    
    // device property indexes
    static final int DEV_PROP_LOGICAL_NAME_INDEX = 0;
    static final int DEV_PROP_MODEL_INDEX        = DEV_PROP_LOGICAL_NAME_INDEX + 1;
    static final int DEV_PROP_FAMILY_INDEX       = DEV_PROP_MODEL_INDEX + 1;
    static final int DEV_PROP_GROUP_INDEX        = DEV_PROP_FAMILY_INDEX + 1;
    /**
     * Field count, 4, as it is one past the last index.
     */
    static final int DEV_PROP_FILED_COUNT        = DEV_PROP_GROUP_INDEX + 1;
    
    ///////////////////////
    // Public methods     //
    ///////////////////////    
 
    /**
     * The function adds the device and its configuration data to the deviceDb
     */
    public native boolean addDeviceProp(String[] devProp) throws Exception;
 
    /**
     * Removes the device record from the db.
     */
    public native boolean removeDeviceProp(String deviceLogicalName) throws Exception;
 
    
    /**
     * Read the properties of a specified device
     * the function return a null if searched device cannot be found
     */
    public native String[] getDeviceProp(String deviceLogicalName) throws Exception;

    /**
     * Read the properties of all devices
     */
    public native String[] getAllProp() throws Exception;
   
    /**
     * return all logical names in an array 
     */
    public native String[] getAllLogicNames() throws Exception;
   
    /**
     * return all logical names in an array with applic name is 'applicName' 
     * <br> if 'applicName' is null return all logical names
     */
    public native String[] getAllAppLogicNames(String applicName) throws Exception;

    
    /**
     * return the number of device(s) which comlies with the mask. 
     * <br> if 'searchMask' is null the total number of devices will be returned 
     */
    public native int deviceCount(String searchMask) throws Exception;

    /**
     * return the number of device families. 
     * <br> the function checks the family attribute of the devices which complies the mask 
     * <br> if 'searchMask' is null the total number of devices will be returned 
     */
    public native int deviceFamilyCount(String searchMask) throws Exception;

    /**
     * return the device  mask. if the function fails the function will return 0, so the function getStatus
     * should be called if a mechanism to check errors is needed
     */
    public native long getDeviceMask(String deviceLogicalName) throws Exception;


    /**
     * returns if a device is exist in the db
     */
    public native boolean isDeviceExist(String deviceLogicalName) throws Exception;

    
    /**
     * returns a list of db supported Families
     * the function fails iff the db is currupted or not exists
     * @return return null on failure
     */
    public native String[] getAllFamilyNames() throws Exception;
    
    /**
     * returns a list of family members
     * @returns null on failure
     */
    public native String[] getAllFamilyMembers(String familyName) throws Exception;
    
    /**
     * returns a list of group members
     * the function accept "PRD" or "SCR" to filter only press or scanners
     * @returns null on failure
     */
    public native String[] getAllGroupMembers(String groupName) throws Exception;
   
    /** 
     *  return the number of devProperties items items
     */
    public native int devFamilyItemCount() throws Exception;

    
    ////////////////////////////////
    // area applicatilbility funcs //
    ////////////////////////////////
 
    /**
     * returns the applicApplicToVariantEnum value for the spesific family name 
     * (INDESIGN_APPLIC, UPS_APPLIC, or NO_APPLIC)
     */
    public native String familyToApplic(String familyName) throws Exception;

    /**
     * returns  the match family name  for the spesific applicName.(applic could be OCPS, SCANS, or EXPRESS)
     * that function will fail for applic other than OCPS, SCANS, or EXPRESS
     * ( use the isSupportedApplic() function to check if the applic name is supported)
     * if you enter an invalid applic the value returned will be invalid
     */
    public native String applicToFamily(String applicName) throws Exception;

 
    ////////////////////////////////
    // area general functions     //
    ////////////////////////////////
 
    /**
     * returns true iff the applicApplic can be mapped to internal applic 
     * (supported applications OCPS, EXPRESS, or SCANS).
     * it the function got null reference as an argument it does nothing and returns false 
     * note: this function accepts only applicApplic strings with any case value it partialy equals 
     * to the supported names. 
     */
    public native boolean isSupportedApplic(String applicApplic) throws Exception;;

    /**
     * returns true iff the given deviceName is reserved by the configUtil internal use
     */
    public native boolean isReservedName(String deviceName) throws Exception;

    /**
     * returns true iff the file extention supported for configuration 
     */
    public native boolean isLegalFileFormat(String fileName) throws Exception;

    /**
     * define a specified device to be a default device for his applic and model 
     * return true on success
     */
    public native boolean setDefaultDevice(String deviceLogicalName) throws Exception;

    /**
     * get the default device name for specified device
     * if 'deviceLogicalName' is null then return the first default device which was found
     */
    public native String getDefaultDevice(String deviceLogicalName) throws Exception;

    /**
     * get the first default device which was found
     */
    public native String getFirstDefaultDevice() throws Exception;
    
    /**
     * chech if the config db has default device
     * if 'deviceLogicalName' is null then we check if exists any default device
     * otherwise the function invesitgates if beheaved as if 'deviceLogicalName' is the default device
     * NOTE: if the 'deviceLogicalName' contains a device name that not exists and there is no default device
     * for the applic detrmined by 'deviceLogicalName' the function returns false.
     */
    public native boolean hasDefaultDevice(String deviceLogicalName) throws Exception;

    
    /**
     * return an arry of all deafult devices in the db
     */
    public native String[] getAllDefaultDevices() throws Exception;

    /**
     * Error status of the last native operation; check it where a returned 0 or null could be a
     * failure instead of a real value, as with getDeviceMask.
     */
    public native int getStatus() throws Exception;
   
}
