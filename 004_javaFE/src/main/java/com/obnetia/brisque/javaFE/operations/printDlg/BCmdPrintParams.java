/*
 * Gathers printer settings for the print dialog through the native device layer each time execute
 * runs. The first run reads the logical names of Print devices and the default printer from the
 * device properties database and keeps them for later runs. Each run then, if setCurrentPrinter
 * gave a name, loads that printer's media sizes, cassettes, duplex options, real name and zone.
 * The getters return only what runs have stored, so they give null until execute has filled that
 * data.
 */
package com.obnetia.brisque.javaFE.operations.printDlg;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.jni.deviceHandling.DevicePropertiesDbJNI;
import com.obnetia.brisque.common.jni.deviceHandling.configJNI;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.util.Arrays;

public class BCmdPrintParams implements ExecutionInterface {

	private static final String DEVICE_PRINTER = "Print";

	/**
	 * Empty means no printer is chosen, so execute stops right after the name lists are loaded.
	 */
	private String currentPrinterName = "";
	
    String defaultPrinter;
	String[] printersNames;

    String[] sizes;
    String[] cassettes;
    String[] duplexes;
    String printerRealName;
    String printerZoneName;
    boolean isDuplex;

    StringBuffer errString = new StringBuffer();

    /**
     *
     *@brief  Access to BLog. 
     */
    static final BLog serverLog = new BLog( BCmdPrintParams.class.getName() );




	public void setCurrentPrinter(String name)
	{
		this.currentPrinterName = name;
	}

	public void execute() throws Exception {

        try{
            configJNI cj = new configJNI();

            // Names are fetched only once per object; later runs for another current printer reuse
            // the cached list and default.
            if (printersNames == null) {

                DevicePropertiesDbJNI devPropDB = new DevicePropertiesDbJNI();
                
                
                String [] all = devPropDB.getAllLogicNames();
                errString.append("Num of names: " + all.length);
                errString.append("All Logical Names: ");
                for (int i=0; i<all.length; i++){
                    errString.append( all[i] + " ");
                }
                
                

                // Only names registered for the Print device type become printer choices; the full
                // list above is read just for the debug log.
                printersNames = devPropDB.getAllAppLogicNames(DEVICE_PRINTER);

                errString.append("Get printers names:");
                errString.append(printersNames.length);
                for (int i=0; i<printersNames.length; i++)
                    errString.append(printersNames[i]);

                serverLog.debug( errString );

                defaultPrinter = devPropDB.getDefaultDevice(DEVICE_PRINTER);

            }
            if( currentPrinterName.length() == 0 ) return;
            cj.InitByLogicalName(currentPrinterName);
            if(  cj==null)
                return;

            int status = cj.getStatus();

            // Printer details are read only when the config status is 0; otherwise the fields keep
            // what an earlier run stored.
            if (status==0){
                sizes= cj.getMediaList();
                cassettes= cj.getCasseteNames();
                duplexes= cj.getDuplex();
                isDuplex= duplexes != null && duplexes.length > 0;
                printerRealName= cj.getPrinterName();
                printerZoneName= cj.getZone();

                //--------sort sizes and sources
                Arrays.sort(sizes);
                Arrays.sort(cassettes);
            }


            cj.Destroy();
        }
        catch (Exception e){

            // Every exception, native ones included, is logged and swallowed, so callers never see
            // a failure and can only check the getters.
            serverLog.error( "Error in execute method"+e.getMessage());
            System.err.println("Error in execute method"+e.getMessage());
        }
    }


    public String[] getPrinterNames(){
        return printersNames;
    }

    public String[] getSizes(){
        return sizes;
    }

    public String[] getCassettes(){
        return cassettes;
    }

    public String[] getDuplexesStr(){
        return duplexes;
    }

    /**
     * True when the printer offers duplex values, the same test by which the print panel shows
     * its duplex row.
     */
    public boolean  isDuplex(){
        return isDuplex;
    }

    public String getPrinterRealName(){
        return printerRealName;
    }

    public String getPrinterZoneName(){
        return printerZoneName;
    }
}
