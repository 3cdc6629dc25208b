/*
 * Reads and writes station licensing through external programs and a native library loaded once
 * when the class initializes. getStationTypes runs the station listing program and parses its
 * output into station types. getCurrentStationType picks the local one from that list, and the
 * get/set option methods run the option programs for it. The option listing is parsed by the
 * nested OptionStreamParser, whose state is static and shared, so each use must be parse, then
 * getOptions, then close. hasLicense maps a logical operation name to option numbers through a
 * fixed table and asks the native optionStatus for each.
 */
package com.obnetia.brisque.common.jni.license;

import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.common.util.license.BrisqueOption;
import com.obnetia.brisque.common.util.license.BrisqueOptionImpl;
import com.obnetia.brisque.common.util.license.BrisqueStationType;
import com.obnetia.brisque.common.util.license.BrisqueStationTypeImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;
import java.util.Vector;

public class BrisqueLicense
{
    /**
     * A status of 0 from optionStatus means the option is off; hasOption treats any other value as
     * on.
     */
    public static final int LICENSE_DISABLED=0;

    private static final String GET_OPTIONS_CMD = "/eltezo/version/progs/list_option ";
    private static final String GET_STATIONS_CMD = "/eltezo/version/progs/station_types";
    private static final String SET_OPTIONS_CMD = "/eltezo/version/progs/set_options";

    /**
     * Maps an operation name to one or more option numbers separated by commas; hasLicense grants
     * the operation if any listed option is on.
     */
    private static Properties m_licenseProperties;
    static
    {
        // If the native library cannot be loaded, class initialization fails and no method of this
        // class can be used.
        System.loadLibrary("licenseDLL");
        m_licenseProperties = new Properties();

        m_licenseProperties.put( "Normalize"      , "17"     );
        m_licenseProperties.put( "psrip"          , "2"      );

        m_licenseProperties.put( "PCFRip"         , "27,28"  );

        m_licenseProperties.put( "Versioning"     , "26"     );

        m_licenseProperties.put( "proof"          , "3"      );
        m_licenseProperties.put( "improof"        , "7"      );
        m_licenseProperties.put( "expose"         , "4"      );
        m_licenseProperties.put( "plateExp"       , "4"      );
        m_licenseProperties.put( "LotemSpectrum"  , "4"      );
        m_licenseProperties.put( "spectrum"       , "4"      );
        m_licenseProperties.put( "kodakXP"        , "8"      );
        m_licenseProperties.put( "flexo"          , "4"      );

        m_licenseProperties.put( "Screen2Go"      , "22,23,24"     );

        m_licenseProperties.put( "74Karat"        , "33"     );
        m_licenseProperties.put( "CIP3"           , "6"      );

        m_licenseProperties.put( "ExportPDF"      , "16"     );
        m_licenseProperties.put( "EltezoToPS"     , "11"     );

    }

    /**
     * Expects the program's output as tokens in pairs of numeric ID then name, for example "1
     * Server 2 Client" gives ("Server",1) and ("Client",2). An odd token count or a non-numeric ID
     * throws inside the try. A nonzero exit status does too, so the status and error text are
     * printed and an empty array is returned rather than null.
     */
    public BrisqueStationType[] getStationTypes()
    {
        StringBuffer outBfr = new StringBuffer( 100 );
        StringBuffer errBfr = new StringBuffer( 10 );
        int status = BUtils.execAndGetOutput( GET_STATIONS_CMD, outBfr, errBfr );
        if( status == 0 )
        {
            try
            {
                String[] data = BUtils.stringToArray( outBfr.toString(),
                                        " \t"+System.getProperty("line.separator") );
                int length = data.length;
                // Integer division drops an unpaired last token from the size, but the loop still
                // reads data[i+1] for it and throws.
                BrisqueStationType[] rv = new BrisqueStationType[length/2];
                for( int i=0; i<length; i+=2 )
                    rv[i/2] = new BrisqueStationTypeImpl(data[i+1],Integer.parseInt(data[i]));
                return rv;
            }
            catch( Exception ex )
            {
                ex.printStackTrace();
            }
        }

        System.err.println( "Return Status: "+status );
        System.err.println( "Error Stream: "+errBfr.toString() );

        return new BrisqueStationType[0];
    }

    /**
     * Runs the station listing program again on every call; returns the first entry marked as the
     * current host, or null when none is, which callers below turn into an empty result or false.
     */
    public BrisqueStationType getCurrentStationType()
    {
        BrisqueStationType[] st = getStationTypes();
        int length = st.length;
        for( int i=0; i<length; i++ )
            if( st[i].isCurrentHostType() )
                return st[i];
        return null;
    }

    public BrisqueOption[] getCurrentStationOptions()
    {
        return getStationOptions(getCurrentStationType());
    }

    /**
     * Null station type gives an empty array without running anything. Otherwise the station ID is
     * appended to the listing command, for example station 3 runs the list_option program with
     * argument 3.
     */
    public BrisqueOption[] getStationOptions( BrisqueStationType stationType )
    {
        BrisqueOption[] rv;
        if( stationType == null )
            return new BrisqueOption[0];

        if( OptionStreamParser.parse(GET_OPTIONS_CMD + stationType.getStationID()) )
            rv = OptionStreamParser.getOptions();
        else
        {
            rv = new BrisqueOption[0];
            System.err.println("Failed to read "+stationType.getStationType()+" options.");
        }
        // Runs on both branches so the shared parser state is cleared before the next call; the
        // array already held in rv is not affected.
        OptionStreamParser.close();
        return rv;
    }

    public boolean setCurrentStationOptions( BrisqueOption[] options )
    {
        return setStationOptions(getCurrentStationType(),options);
    }

    /**
     * Builds one command line such as "set_options optA optB Station-Type=3" from each option's
     * command text. It returns true only when the program exits with 0, and returns false at once
     * for a null station, null options or an empty array.
     */
    public boolean setStationOptions( BrisqueStationType stationType, BrisqueOption[] options )
    {
        if( stationType == null || options == null || options.length == 0 ) return false;

        StringBuffer sb = new StringBuffer( 100 );
        sb.append( SET_OPTIONS_CMD );
        int length = options.length;
        for( int i=0; i<length; i++ )
        {
            sb.append(' ');
            sb.append(options[i].getOptionCommand());
        }
        sb.append(" Station-Type=");
        sb.append(stationType.getStationID());
        int nResult = BUtils.execAndWait( sb.toString() );
        System.out.println(sb);
        return (nResult == 0) ? true : false ;
    }

    /**
     * Example: "PCFRip" maps to "27,28", so it returns true if option 27 or option 28 has a
     * nonzero status. A name absent from the table always returns true.
     */
    public boolean hasLicense( String operationLogicName )
    {
        // If no property exists for this option, consider you have the option.
        String value = m_licenseProperties.getProperty(operationLogicName);
        if( value == null )
            return true;

        // We have an option if it is listed as "hasOption".
        String[] values = BUtils.stringToArray( value , "," );
        for( int i=0; i<values.length; i++ )
        {
            if( hasOption(Integer.parseInt(values[i])) )
                return true;
        }
        return false;
    }

    public int getNumericOption( int optionName )
    {
        return optionStatus(optionName);
    }

    public boolean hasOption( int optionName )
    {
        return (optionStatus(optionName) != LICENSE_DISABLED);
    }

    /**
     * Native calls synchronize on this instance, so calls through one BrisqueLicense object run
     * one at a time.
     */
    public synchronized native String getCurrentPlatformName();
    public synchronized native int getDefaultNumOfClients(String platformName);
    public synchronized native int getMaxNumOfClients(String platformName);
    public synchronized native int optionStatus(int optionName);
    public synchronized native String options();

    /**
     * Adds the status value of option 42, used as a count of extra clients, to the platform's
     * default client count.
     */
    public int getTotalNumOfClients()
    {
        int additional = optionStatus(42);
        String sCurrModel = getCurrentPlatformName();
        return additional+getDefaultNumOfClients(sCurrModel);
    }

    /**
     * Keeps the reader and the last parsed array in static fields, so one parse result is shared
     * by all callers until close clears it.
     */
    private static class OptionStreamParser
    {
        private static BufferedReader in;
        public static int STATUS = -1;
        private static BrisqueOption[] regularOptions = null;

        /**
         * Reads all of the process output before waitFor, so the child is not left blocked on a
         * full output pipe. Returns true only for exit status 0. Any exception, including a parse
         * error, is printed and gives false.
         */
        public static boolean parse( String cmd )
        {
            try
            {
                Process p = Runtime.getRuntime().exec( cmd );
                InputStream is = p.getInputStream();
                InputStreamReader isr = new InputStreamReader( is );
                in = new BufferedReader( isr );

                parseStream();

                STATUS = p.waitFor();

                in.close();
                isr.close();
                is.close();
                p.destroy();

                return (STATUS == 0);
            }
            catch( Exception ex )
            {
                ex.printStackTrace();
                return false;
            }
        }

        /**
         * Each line becomes one option from up to four tokens. The third and fourth tokens are
         * null when missing, and a line with fewer than two tokens throws, which makes parse
         * return false.
         */
        private static void parseStream() throws IOException
        {
            String s;
            Vector vec = new Vector();
            while( (s = in.readLine()) != null )
            {
                String[] vals = BUtils.stringToArray( s, " \t"+System.getProperty("line.separator") );
                vec.add(new BrisqueOptionImpl(vals[0],vals[1],(vals.length>2)?vals[2]:null,(vals.length>3)?vals[3]:null));
            }
            regularOptions = (BrisqueOption[])vec.toArray(new BrisqueOption[vec.size()]);
        }

        public static BrisqueOption[] getOptions()
        {
            return regularOptions;
        }

        /**
         * Clears both static fields even when parse failed, so getOptions returns null until the
         * next successful parse.
         */
        public static void close()
        {
            if( in != null )
                try{ in.close(); }catch( Exception ex ){}
            in = null;
            regularOptions = null;
        }
    }
}
