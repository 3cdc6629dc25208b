/*
 * Client-side RMI proxy for the JPEG loader: each call to execute or loadJPEG forwards its single
 * argument through the inherited remote reference to the server object and casts the returned
 * result to the declared type. The reflective Method objects that both calls need are resolved
 * once in the static initializer, so a class or method missing at load time fails class
 * initialization instead of a later call.
 */
package com.obnetia.brisque.server.shared.jpegLoader;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

public 
final class JPEGLoader_Stub 
extends java.rmi.server.RemoteStub 
implements JPEGLoaderInterface, java.rmi.Remote {

    private static final long serialVersionUID = 2L;

	// Constructors
	//---------------------
	public JPEGLoader_Stub(java.rmi.server.RemoteRef ref) {
		super(ref);
	}

	// Methods
	//-----------------------
    private static java.lang.reflect.Method $method_execute_0;

    private static java.lang.reflect.Method $method_loadJPEG_1;

    /**
     * Class objects cached lazily by the initializer; each ternary below looks a class up only
     * while its field is still null.
     */
    static Class connectorExecuteRmiInterfaceClass;

    static Class executionInterfaceClass;

    static Class jpegLoaderInterfaceClass;

    static Class jpegRequestClass;

    // Static and instance initializers
    //----------------------------------
    static {
        try {
            // Looks up execute(ExecutionInterface) on the interface that declares it, not on the
            // JPEG loader interface.
            $method_execute_0 = ((connectorExecuteRmiInterfaceClass != null) ? connectorExecuteRmiInterfaceClass : (connectorExecuteRmiInterfaceClass = classForName("com.obnetia.brisque.javaFE.connector.shared.ConnectorExecuteRmiInterface"))).getMethod("execute", ((executionInterfaceClass != null) ? executionInterfaceClass : (executionInterfaceClass = classForName("com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface"))));
            $method_loadJPEG_1 = ((jpegLoaderInterfaceClass != null) ? jpegLoaderInterfaceClass : (jpegLoaderInterfaceClass = classForName("com.obnetia.brisque.server.shared.jpegLoader.JPEGLoaderInterface"))).getMethod("loadJPEG", ((jpegRequestClass != null) ? jpegRequestClass : (jpegRequestClass = classForName("com.obnetia.brisque.server.shared.jpegLoader.JPEGRequest"))));
        } catch (NoSuchMethodException e) {
            // Converted to an Error because a static initializer cannot throw a checked exception.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    /** auxiliary method to allow for the use of Class.forName in the static initializer above in JDK 1.1.x */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Same reason as above: classForName is called from the static initializer, so the
            // checked exception becomes an Error.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

	//------------------------------------
	// remote method
	//------------------------------------
    public com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface execute(com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface $param_ExecutionInterface_1)
            throws java.rmi.RemoteException {
        try {
            // The long constant is the method hash that RemoteRef.invoke sends to identify which
            // remote method to run.
            Object $result = ref.invoke(this,
                                        $method_execute_0,
                                        new java.lang.Object[] { $param_ExecutionInterface_1 },
                                        783213252373721697L);

            return ((com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface) $result);
        } catch (RuntimeException e) {
            // RuntimeException and RemoteException reach the caller unchanged; any other checked
            // exception is wrapped, since execute declares only RemoteException.
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }

	//------------------------------------
	// remote method
	//------------------------------------	
    public boolean loadJPEG(JPEGRequest $param_JPEGRequest_1) throws java.rmi.RemoteException {
        try {
            Object $result = ref.invoke(this, $method_loadJPEG_1, new java.lang.Object[]{$param_JPEGRequest_1}, 7363437214457896647L);
            // The boolean result comes back boxed, so it is cast to Boolean and unboxed; a null
            // result would throw NullPointerException here.
            return ((Boolean) $result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            // Any other checked exception is wrapped in UnexpectedException, as loadJPEG declares
            // only RemoteException.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

}
