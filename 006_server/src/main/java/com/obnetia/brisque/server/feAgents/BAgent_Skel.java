/*
 * Server-side RMI skeleton for BAgent. dispatch picks one of three operations from the method
 * number or the method hash, reads the single argument from the call, invokes the matching BAgent
 * method and writes its result back. Numbers 0, 1 and 2 follow the order of the operations array:
 * execute, load, save.
 */
package com.obnetia.brisque.server.feAgents;

import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

public final class BAgent_Skel implements Skeleton
{
    /**
     * The order of these entries must match the method numbers handled by the switch in dispatch.
     */
    private static final Operation[] operations = 
    {
        new Operation("com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface execute(com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface)"),
        new Operation("com.obnetia.brisque.javaFE.connector.shared.ParamsInterface load(com.obnetia.brisque.javaFE.connector.shared.ParamsInterface)"),
        new Operation("com.obnetia.brisque.javaFE.connector.shared.ParamsInterface save(com.obnetia.brisque.javaFE.connector.shared.ParamsInterface)")
    };
    
    private static final long interfaceHash = 4541838873162514662L;
    
    public void dispatch(Remote remote, RemoteCall call, int methodNumber, long hash)
        throws Exception
    {
        // A negative method number means the caller named the method by hash. Each of the three
        // known hashes maps to an index, and any other hash is rejected. A non-negative number is
        // accepted only together with the interface hash; any other hash raises
        // SkeletonMismatchException.
        if (methodNumber < 0)
        {
            if (hash == 6469104628695849444L)
                methodNumber = 0;
            else if (hash == -1733889125350889585L)
                methodNumber = 1;
            else if (hash == -246898208149050363L)
                methodNumber = 2;
            else
                throw new UnmarshalException("invalid method hash");
        }
        else
        {
            if (hash != 4541838873162514662L)
                throw new SkeletonMismatchException("interface hash mismatch");
        }
        
        // The cast expects the remote object to be a BAgent; any other object causes a
        // ClassCastException before any argument is read.
        BAgent server = (BAgent)remote;
        switch(methodNumber)
        {
            case 0: // execute(ExecutionInterface)
            {
                ExecutionInterface ei;
                try
                {
                    ObjectInput in = call.getInputStream();
                    ei = (ExecutionInterface)in.readObject();
                }
                catch (IOException e)
                {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                catch (ClassNotFoundException e)
                {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                finally
                {
                    // The input stream is released in finally, so it is freed even when
                    // unmarshalling fails, and always before the server method runs.
                    call.releaseInputStream();
                }
                
                // Exceptions thrown by the server method are not caught here: they leave dispatch
                // instead of being written to the result stream.
                ExecutionInterface ei1 = server.execute(ei);
                try
                {
                    // getResultStream(true) marks this as a normal return before the result object
                    // is written.
                    ObjectOutput out = call.getResultStream(true);
                    out.writeObject(ei1);
                }
                catch (IOException e)
                {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
            case 1: // load(ParamsInterface)
            {
                ParamsInterface pi;
                try
                {
                    ObjectInput in = call.getInputStream();
                    pi = (ParamsInterface)in.readObject();
                }
                catch (IOException e)
                {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                catch (ClassNotFoundException e)
                {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                finally
                {
                    call.releaseInputStream();
                }
                
                ParamsInterface pi1 = server.load(pi);
                try
                {
                    ObjectOutput out = call.getResultStream(true);
                    out.writeObject(pi1);
                }
                catch (IOException e)
                {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
            case 2: // save(ParamsInterface)
            {
                ParamsInterface pi;
                try
                {
                    ObjectInput in = call.getInputStream();
                    pi = (ParamsInterface)in.readObject();
                }
                catch (IOException e)
                {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                catch (ClassNotFoundException e)
                {
                    throw new UnmarshalException("error unmarshalling arguments", e);
                }
                finally
                {
                    call.releaseInputStream();
                }
                
                ParamsInterface pi1 = server.save(pi);
                try
                {
                    ObjectOutput out = call.getResultStream(true);
                    out.writeObject(pi1);
                }
                catch (IOException e)
                {
                    throw new MarshalException("error marshalling return", e);
                }
                break;
            }
            
            default:
                // A method number above 2 is rejected only here, after the number has already
                // passed the hash check above.
                throw new UnmarshalException("invalid method number");
        }
    }
    
    public Operation[] getOperations()
    {
        // A clone is returned so callers cannot replace entries in the shared static array.
        return operations.clone();
    }
}
