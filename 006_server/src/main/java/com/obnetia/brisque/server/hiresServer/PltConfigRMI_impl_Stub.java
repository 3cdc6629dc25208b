/*
 * Client-side RMI stub for PltConfigRMI. Each method sends the call through the RemoteRef, naming
 * it by a reflected Method and a fixed long hash, then casts the reply back to the declared return
 * type.
 */
package com.obnetia.brisque.server.hiresServer;

import com.obnetia.brisque.javaFE.rpa.rasterGUI.layoutSetup.PltConfigRMI;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class PltConfigRMI_impl_Stub
		extends RemoteStub
		implements PltConfigRMI, Remote {

	private static final long serialVersionUID = 2;

	private static Method $method_getSheetSizeList_0;

	private static Method $method_getStatus_1;

	static {
		// The Method objects are looked up once, when the class loads. If the interface lacks
		// either method, class initialization fails with NoSuchMethodError.
		try {
			$method_getSheetSizeList_0 = PltConfigRMI.class.getMethod("getSheetSizeList", new Class[]{Boolean.TYPE});
			$method_getStatus_1 = PltConfigRMI.class.getMethod("getStatus", new Class[]{});
		} catch (java.lang.NoSuchMethodException e) {
			throw new java.lang.NoSuchMethodError(
					"stub class initialization failed");
		}
	}

	// constructors
	public PltConfigRMI_impl_Stub(RemoteRef ref) {
		super(ref);
	}

	// methods from remote interfaces

	// implementation of getSheetSizeList(boolean)
	public String[] getSheetSizeList(boolean $param_boolean_1)
			throws RemoteException {
		try {
			// The boolean is boxed as Boolean.TRUE or Boolean.FALSE because invoke takes an Object
			// array.
			Object $result = ref.invoke(this, $method_getSheetSizeList_0, new Object[]{($param_boolean_1 ? Boolean.TRUE : Boolean.FALSE)}, -3875310258690382274L);
			return ((String[]) $result);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			// Runtime and remote exceptions pass through unchanged. Any other checked exception is
			// wrapped in UnexpectedException, since neither method declares it.
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	// implementation of getStatus()
	public int getStatus()
			throws RemoteException {
		try {
			Object $result = ref.invoke(this, $method_getStatus_1, null, 5311013277333051704L);
			// The remote int arrives as an Integer and is unboxed here.
			return ((Integer) $result).intValue();
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}
}
