/*
 * Checks a license option, loads a services property set and starts each listed service in turn.
 * Names in the System list become JVM system properties before any service starts. Each name in
 * the Service list starts either by calling a class's static main in this JVM (keys .main and
 * .args) or by running an external command (key .cmd), followed by a pause taken from the delay
 * property. A status file is created once the loop ends, and a missing license or empty services
 * set exits with -1, while a failing service is logged and skipped.
 */
package com.obnetia.brisque.server.feAgents;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.blog.BServiceLog;
import com.obnetia.brisque.common.jni.license.BrisqueLicense;
import com.obnetia.brisque.common.util.BUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Properties;

import javax.swing.JDialog;

public class Main {
    /**
     * Pause in milliseconds between services, read from the services properties.
     */
    private static final String SLEEP_PROP_KEY =  "delay";
    /**
     * Used when delay is absent or not a valid integer.
     */
    private static final int SLEEP_DEFAULT = 7000;
    /**
     * Created under BServiceLog.STATUS_FILE_PATH after the service loop.
     */
    private static final String STATUS_FILE = ".java_status";
    
    private static final BLog mainLog = new BLog( Main.class.getName() );
    
    public static void main(String [] args) {
        try {
            mainLog.debug("Checking Brisque License");
            
            if( !checkForLicense() ) {
                mainLog.fatal( "Brisque License" );
                System.exit(-1);
            }
            
            mainLog.debug("Loading Brisque Services File");
            Properties services = BServiceLog.getServices();
            if(services.isEmpty()) {
                mainLog.fatal( "Brisque Services File is Empty or can't be found." );
                System.exit(-1);
            }
            int delayTime = SLEEP_DEFAULT;
            // A value such as "7s" makes parseInt throw, and the empty catch leaves delayTime at
            // 7000.
            try {
                String delay = services.getProperty( SLEEP_PROP_KEY ,Integer.toString(SLEEP_DEFAULT));
                delayTime = Integer.parseInt(delay);
            } catch ( Exception ex ) {
            }
            // Each returned name is looked up again in services and copied into the JVM system
            // properties under the same name.
            String[] vals = BUtils.getListFromProperties(services, "System");
            for(int i=0;i<vals.length;i++)
              System.setProperty(vals[i], services.getProperty(vals[i]));

            // Runs after the System properties are applied and before any service starts.
            BAgent.setSlaveFlagProperty();
            
            vals = BUtils.getListFromProperties(services, "Service");
            final Class[] mainParameterTypes = new Class[]{ String[].class };            
            
            for(int i=0;i<vals.length;i++) {
                try {
                    mainLog.debug( "Starting " + services.getProperty( vals[i] + ".displayName" ) );
                    // .main takes priority and .cmd is read only when .main is absent; an entry
                    // with neither is logged and skipped with no delay.
                    String mainProperty = services.getProperty( vals[i] + ".main" );
                    if( mainProperty == null ) {
                        String cmd = services.getProperty( vals[i] + ".cmd" );
                        if( cmd == null ) {
                            mainLog.error( "Can't Launch " + vals[i] );
                            continue;
                        } else {
                            mainLog.debug( "Executing command " + cmd );
                            try {
                                // Runtime.exec(String) splits cmd on whitespace, so a single
                                // argument cannot contain spaces.
                                Process proc = Runtime.getRuntime().exec( cmd );
                                // Closing stdin and draining stdout and stderr on background
                                // threads keeps the child from blocking on full pipes; the
                                // launcher never waits for the child to exit.
                                proc.getOutputStream().close();
                                drain( proc.getInputStream() );
                                drain( proc.getErrorStream() );
                            } catch ( Exception ex ) {
                                mainLog.error( "Exception while executing " + cmd + "\nMessage: " + ex.getMessage() );
                                ex.printStackTrace();
                            }
                        }
                    } else {
                        mainLog.debug( "Invoking main method" );
                        // Loaded and initialized through the system class loader; the service's
                        // main runs on this thread, so the loop moves on only after it returns.
                        final Class mainClass = Class.forName(mainProperty, true, ClassLoader.getSystemClassLoader());
                        final Method mainMethod = mainClass.getMethod("main", mainParameterTypes);
						String args1[] = BUtils.getListFromProperties(services,vals[i] + ".args");
						Object[] mainArgs = new Object[] {args1};
						// The receiver is null because main is static; anything main throws
						// arrives wrapped in InvocationTargetException, lands in the per-service
						// catch, and skips the delay.
						mainMethod.invoke(null,mainArgs);
                    }
                    try {
                        // The pause follows every launched service, including the last one.
                        Thread.sleep(delayTime);
                    } catch ( Exception ex) {
                        ex.printStackTrace();
                    }
                } catch ( Exception ex ) {
                    mainLog.error( "Exception: " + ex.getMessage() );
                }
            }
            // Reached even when some services failed to start.
            createStatusFile();
        }catch(  Exception mainEx ) {
            mainEx.printStackTrace( System.out );
            mainLog.fatal( "Exception: " + mainEx.getMessage() );
        } catch( Error mainErr ) {
            mainErr.printStackTrace( System.out );
            mainLog.fatal( "Error: " + mainErr.getMessage() );
        }
    }
    
    /**
     * Reads and discards the stream until end of stream or an I/O error, then closes it; as a
     * daemon, the thread does not keep the JVM alive.
     */
    private static void drain( final InputStream in ) {
        Thread t = new Thread() {
            public void run() {
                byte[] buf = new byte[4096];
                try {
                    while( in.read( buf ) != -1 ) {
                    }
                } catch ( IOException ex ) {
                } finally {
                    try {
                        in.close();
                    } catch ( IOException ex ) {
                    }
                }
            }
        };
        t.setDaemon( true );
        t.start();
    }
    
    private final static void createStatusFile() {
        File statusFile = new File( BServiceLog.STATUS_FILE_PATH, Main.STATUS_FILE );
        mainLog.debug( "Creating java services status file " + statusFile.getAbsolutePath() );
        try {
            // createNewFile returns false when the file already exists; this is logged as fatal
            // but does not stop the process.
            if( statusFile.createNewFile() == false ) {
                mainLog.fatal( "Status file " + statusFile.getName() + " already exists!" );
            }
        } catch( IOException ex ) {
            ex.printStackTrace();
            mainLog.fatal( "Failed to create Status file" );
        }
    }
    
    /**
     * Loads the dialog class by name without initializing it. While option 41 is missing, it shows
     * a new dialog and checks again, so it returns true only once the option is present; any
     * exception ends the loop and returns false.
     */
    private static final boolean checkForLicense() {
        boolean licensed = false;
        try {
            Class lclazz = Class.forName( "com.obnetia.brisque.common.licensedlg.LicenseDialog", false, ClassLoader.getSystemClassLoader() );
            
            BrisqueLicense license = new BrisqueLicense();
            licensed = license.hasOption(( int )41);
			while( !licensed ) {
				JDialog dlg = ( JDialog )lclazz.newInstance();
				dlg.show();
                licensed = license.hasOption(( int )41);
			}
        } catch ( Exception ex ) {
            ex.printStackTrace();
        }
        return licensed;
    }
}
