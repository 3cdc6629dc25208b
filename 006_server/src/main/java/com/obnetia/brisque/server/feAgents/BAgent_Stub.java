/*
 * Client-side RMI proxy that forwards execute, load and save calls to a remote object through the
 * inherited RemoteRef. A static initializer picks one call path per class load. When RemoteRef
 * offers invoke(Remote, Method, Object[], long), each method passes its reflected Method and a
 * per-method hash. Otherwise each method opens a RemoteCall by operation index and interface hash,
 * writes its single argument, invokes, reads the result and releases the call. Both paths cast the
 * returned object to the declared interface type and turn undeclared checked exceptions into
 * RemoteException subtypes.
 */
package com.obnetia.brisque.server.feAgents;

import com.obnetia.brisque.javaFE.connector.shared.ConnectorDialogRmiInterface;
import com.obnetia.brisque.javaFE.connector.shared.ConnectorExecuteRmiInterface;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;

import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteObject;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class BAgent_Stub extends RemoteStub implements ConnectorDialogRmiInterface, ConnectorExecuteRmiInterface, java.rmi.Remote {
    
    /**
     * Signatures are indexed by position: the legacy path passes 0 for execute, 1 for load and 2
     * for save to newCall, so reordering this array would send calls to the wrong remote method.
     */
    private static final Operation[] operations = {
        new Operation("com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface execute(com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface)"),
        new Operation("com.obnetia.brisque.javaFE.connector.shared.ParamsInterface load(com.obnetia.brisque.javaFE.connector.shared.ParamsInterface)"),
        new Operation("com.obnetia.brisque.javaFE.connector.shared.ParamsInterface save(com.obnetia.brisque.javaFE.connector.shared.ParamsInterface)")
    };
    
    /**
     * Passed with the operation index on the legacy path to identify this interface to the remote
     * side; the method-based path does not use it.
     */
    private static final long interfaceHash = 4541838873162514662L;
    
    private static final long serialVersionUID = 2L;
    
    /**
     * Written only in the static initializer and read by every call; when it is false the three
     * Method fields below are never used.
     */
    private static boolean useNewInvoke;
    private static Method executeMethod;
    private static Method loadMethod;
    private static Method saveMethod;
    
    static {
        // The probe and the three lookups share one try, so a NoSuchMethodException from any of
        // them switches the whole class to the legacy path instead of leaving a null Method in
        // use.
        try {
            // the method-based invoke is used only when RemoteRef provides it
            RemoteRef.class.getMethod("invoke",
                new Class[] {Remote.class, Method.class, Object[].class, long.class});
            useNewInvoke = true;
            executeMethod = ConnectorExecuteRmiInterface.class.getMethod("execute", new Class[] {ExecutionInterface.class});
            loadMethod = ConnectorDialogRmiInterface.class.getMethod("load", new Class[] {ParamsInterface.class});
            saveMethod = ConnectorDialogRmiInterface.class.getMethod("save", new Class[] {ParamsInterface.class});
        } catch (NoSuchMethodException e) {
            useNewInvoke = false;
        }
    }
    
    // constructors
    public BAgent_Stub() {
        super();
    }
    
    /**
     * ref is the inherited field that every method below sends its call through.
     */
    public BAgent_Stub(RemoteRef ref) {
        super(ref);
    }
    
    
    // methods from remote interfaces
    
    // implementation of execute(ExecutionInterface)
    public ExecutionInterface execute(ExecutionInterface $param_ExecutionInterface_1)
        throws java.rmi.RemoteException
    {
        try {
            if (useNewInvoke) {
                // The long is the method hash the remote side uses to find the target method; each
                // of the three methods has its own, so it must stay paired with executeMethod.
                Object $result = ref.invoke(this, executeMethod, new java.lang.Object[] {$param_ExecutionInterface_1}, 6469104628695849444L);
                return ((ExecutionInterface) $result);
            } else {
                // Legacy path: index 0 selects the execute entry of operations.
                RemoteCall call = ref.newCall((RemoteObject) this, operations, 0, interfaceHash);
                
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject($param_ExecutionInterface_1);
                } catch (java.io.IOException e) {
                    // A failure while writing the argument surfaces as MarshalException, a
                    // RemoteException, before ref.invoke(call) runs.
                    throw new MarshalException("error marshalling arguments", e);
                }
                
                // The result can be read from the call's input stream only after this returns.
                ref.invoke(call);
                
                ExecutionInterface $result;
                try {
                    ObjectInput in = call.getInputStream();
                    $result = (ExecutionInterface) in.readObject();
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    // In finally so the reference can clean up the call even when reading or
                    // casting the result fails.
                    ref.done(call);
                }
                return $result;
            }
        } catch (RuntimeException e) {
            // Runtime and remote exceptions pass through unchanged; any other checked exception,
            // which the method does not declare, is wrapped in UnexpectedException below.
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    // implementation of load(ParamsInterface)
    public ParamsInterface load(ParamsInterface $param_ParamsInterface_1)
        throws java.rmi.RemoteException
    {
        try {
            if (useNewInvoke) {
                // Same sequence as execute, using loadMethod and its own hash; a null argument
                // travels as null, and a null result returns null.
                Object $result = ref.invoke(this, loadMethod, new java.lang.Object[] {$param_ParamsInterface_1}, -1733889125350889585L);
                return ((ParamsInterface) $result);
            } else {
                // Index 1 selects the load entry of operations.
                RemoteCall call = ref.newCall((RemoteObject) this, operations, 1, interfaceHash);
                
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject($param_ParamsInterface_1);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                
                ref.invoke(call);
                
                ParamsInterface $result;
                try {
                    ObjectInput in = call.getInputStream();
                    $result = (ParamsInterface) in.readObject();
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
                return $result;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    // implementation of save(ParamsInterface)
    public ParamsInterface save(ParamsInterface $param_ParamsInterface_1)
        throws java.rmi.RemoteException
    {
        try {
            if (useNewInvoke) {
                // Same sequence as execute, using saveMethod and its own hash.
                Object $result = ref.invoke(this, saveMethod, new java.lang.Object[] {$param_ParamsInterface_1}, -246898208149050363L);
                return ((ParamsInterface) $result);
            } else {
                // Index 2 selects the save entry of operations.
                RemoteCall call = ref.newCall((RemoteObject) this, operations, 2, interfaceHash);
                
                try {
                    ObjectOutput out = call.getOutputStream();
                    out.writeObject($param_ParamsInterface_1);
                } catch (java.io.IOException e) {
                    throw new MarshalException("error marshalling arguments", e);
                }
                
                ref.invoke(call);
                
                ParamsInterface $result;
                try {
                    ObjectInput in = call.getInputStream();
                    $result = (ParamsInterface) in.readObject();
                } catch (java.io.IOException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } catch (java.lang.ClassNotFoundException e) {
                    throw new UnmarshalException("error unmarshalling return", e);
                } finally {
                    ref.done(call);
                }
                return $result;
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
}
