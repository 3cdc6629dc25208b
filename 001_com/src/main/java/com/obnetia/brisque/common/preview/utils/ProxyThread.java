/*
 * Runs queued method calls on one target object on a separate thread. Callers push a method name
 * with its arguments, and run() takes them in arrival order and invokes them by reflection. While
 * the queue is empty the loop sleeps sleepTime ms between checks. finish() drops pending calls and
 * waits until run() leaves its loop and resets the flag.
 */
package com.obnetia.brisque.common.preview.utils;

import java.lang.reflect.Method;
import java.util.LinkedList;

public class ProxyThread extends Thread
{
	/**
	 * push adds at the front and pop removes from the back, so calls run first in, first out.
	 */
	LinkedList funcQueue = new LinkedList();
	volatile boolean finish = false;
	Object obj;
	int sleepTime;
	
	public ProxyThread(Object obj , int sleepTime)
	{
		this.obj = obj;
		this.sleepTime = sleepTime;
	}
	
	public void run()
	{
		// The queue is read with no synchronization between callers and this thread; the flag is
		// volatile.
		while (!finish){			
			
			if (funcQueue.isEmpty())
			{
				try 
				{
					Thread.sleep(sleepTime);
				}
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			}
			else
			{
				try 
				{	
					Class c = obj.getClass();
					
					Object []methodParams = pop();
					
					
					if (methodParams != null)
					{
						String methodName = (String)methodParams[0];
						Class []argTypes = null;
						Object [] args = null;
						
							
						if (methodParams.length>1){
							argTypes = new Class[methodParams.length-1];
							args = new Object[methodParams.length-1];
							for (int i =0 ; i<argTypes.length;i++)
							{
								args[i] = methodParams[i+1];
								// Lookup uses each argument's runtime class, so the target must
								// declare exactly those types (Integer, not int or Object). A null
								// argument throws here; that call is skipped after its trace
								// prints.
								argTypes[i] = args[i].getClass(); 
							}
						}
						// getDeclaredMethod sees only methods declared on obj's own class, not
						// inherited ones; null argTypes selects a no-parameter method.
						Method m =  c.getDeclaredMethod(methodName,argTypes);
						m.invoke(obj, args);
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			
		}
		finish = false;
	}		
	
	public synchronized void push( String func)
	{
		funcQueue.addFirst(new Object[]{func});
	}
	
	public synchronized void push( String func , Object arg )
	{
		funcQueue.addFirst(new Object[]{func,arg});
	}
	
	/**
	 * The name goes first and the arguments follow in order; an empty array queues a no-argument
	 * call.
	 */
	public synchronized void push( String func , Object [] args )
	{
		Object []funcAndArgs = new Object[args.length+1];
		funcAndArgs[0] = func;
		for (int i = 0 ; i < args.length ; i++)
		{
			funcAndArgs[i+1] = args[i];
		}
		funcQueue.addFirst(funcAndArgs);
	}
	
	private synchronized Object[] pop()
	{
		if (funcQueue.isEmpty())
		{
			return null;
		}
		else
		{
			return (Object[])funcQueue.removeLast();
		}
	
	}
	
	/**
	 * Drops pending calls, then blocks, polling every sleepTime ms, until run() has left its loop
	 * and reset the flag, or the thread is not running.
	 */
	public void finish()
	{
		synchronized (this)
		{
			funcQueue.clear();
		}
		finish = true;
		while (finish && isAlive())
		{
		try 
		{
			Thread.sleep(sleepTime);
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		}
	}
		

}
