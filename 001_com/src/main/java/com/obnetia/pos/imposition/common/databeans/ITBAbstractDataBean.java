/*
 * Gives data beans bound-property support through one shared PropertyChangeSupport, plus
 * reflective access to properties by name. getProperty and setProperty build a getter name from
 * "get" and the name with its first letter upper-cased, so "price" looks up getPrice().
 * setProperty reads the old value through that getter, writes the same-named field directly, then
 * fires a change event to the listeners. Reflection failures are printed and swallowed: a missing
 * getter yields null, and the event is still fired when the field write fails. The typed
 * setProperty overloads box their value and delegate to the Object version.
 */
package com.obnetia.pos.imposition.common.databeans;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.VetoableChangeSupport;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

//Description:- provide general funda for property change listeners
public abstract class ITBAbstractDataBean implements BoundedDataBean {
  /**
   * Built with this bean as the event source, so every event fired here reports the bean as its
   * source.
   */
  protected PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
  protected VetoableChangeSupport vceListeners = new VetoableChangeSupport(this);

  public ITBAbstractDataBean() {
  }
  public void addPropertyChangeListener(PropertyChangeListener listener) {
    // Holding the lock across the check and the add keeps both as one step when two threads
    // register the same listener at once.
    synchronized(propertyChangeSupport){
      if(!listenerAlreadyExist(listener))	propertyChangeSupport.addPropertyChangeListener(listener);
    }
  }
  /**
   * Scans with equals and stops at the first match; listeners registered for one property name
   * come back wrapped in PropertyChangeListenerProxy, so they do not count as already present.
   */
  private boolean listenerAlreadyExist(PropertyChangeListener listener){
    boolean retVal=false;
    PropertyChangeListener[] propertyChangeListeners=propertyChangeSupport.getPropertyChangeListeners();
    for(int counter =0;counter<propertyChangeListeners.length;counter++){
      if(propertyChangeListeners[counter].equals(listener)){
        retVal=true;
        break;
      }
    }
    return retVal;
  }
  public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
    // Unlike the unnamed add, this has no duplicate check: adding the same listener twice for one
    // name gets it notified twice.
    synchronized(propertyChangeSupport){
      propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
      propertyChangeSupport.getPropertyChangeListeners();
    }
  }

  public void removePropertyChangeListener(PropertyChangeListener listener) {
    propertyChangeSupport.removePropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
    propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
  }
  public Object getProperty(String propertyName){
    if (propertyName == null) return null;
    // An empty name makes substring(0,1) throw, and that exception is not caught here.
    String capPropertyName = propertyName.substring(0,1).toUpperCase()+propertyName.substring(1);
    String getMethodName = "get" + capPropertyName;
    Object value=null;
    Method getMethod=null;
    try {
      // getMethod finds only public methods, inherited ones included.
      getMethod = this.getClass().getMethod(getMethodName);
      value = getMethod.invoke(this);
    }catch(NoSuchMethodException e){
      e.printStackTrace();
    }catch(SecurityException e){
      e.printStackTrace();
    }catch(IllegalAccessException e){
      e.printStackTrace();
    }catch(InvocationTargetException e){
      e.printStackTrace();
    }
    return value;
  }
	public void setProperty(String propertyName,Object value){
		if(propertyName == null) return;
		String capPropertyName = propertyName.substring(0,1).toUpperCase()+propertyName.substring(1);
		String getMethodName = "get"+capPropertyName;
		Object oldValue = null;
		Method getMethod = null;
		try{
			// The old value is read before the field is written so the event can carry both the
			// before and after values.
			getMethod = this.getClass().getMethod(getMethodName);
			oldValue = getMethod.invoke(this);
		}
		catch(NoSuchMethodException nsme){
			nsme.printStackTrace();
		}
		catch(SecurityException se){
			se.printStackTrace();
		}
		catch(IllegalAccessException iae){
			iae.printStackTrace();
		}
		catch(InvocationTargetException ite){
			ite.printStackTrace();
		}
		try{
			// getDeclaredField sees only fields declared by the runtime class itself, not
			// inherited ones, and with no setAccessible call the field must be accessible from
			// this class; a primitive field accepts its matching wrapper.
			Field field=this.getClass().getDeclaredField(propertyName);
			field.set(this,value);
		}
		catch(Exception e){
			e.printStackTrace();
		}
		// PropertyChangeSupport skips the event when old and new values are equal and non-null, so
		// setting 5 over 5 notifies nobody.
		firePropertyChangeEvent(propertyName, oldValue, value);
	}
	protected void firePropertyChangeEvent(String propertyName, Object oldValue, Object newValue){
		propertyChangeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}
	public void setProperty(String propertyName,int value){
		setProperty(propertyName,new Integer(value));
	}
	public void setProperty(String propertyName,double value){
		setProperty(propertyName,new Double(value));
	}
	public void setProperty(String propertyName,float value){
		setProperty(propertyName,new Float(value));
	}
	public void setProperty(String propertyName,String value){
		setProperty(propertyName,(Object)value);
	}
	public void setProperty(String propertyName,boolean value){
		setProperty(propertyName,new Boolean(value));
	}

	/**
	 *Remove all the Listeners From this Class.
	 * 
	 */
	public void removeAllListeners() {

		// The array is a copy, so removing listeners while looping does not disturb the loop;
		// named registrations arrive as proxies, which the support removes from their named lists.
		PropertyChangeListener listeners[] = propertyChangeSupport.getPropertyChangeListeners();
		for(int iCounter=0;iCounter<listeners.length;iCounter++){
			removePropertyChangeListener(listeners[iCounter]);
		}
	}

}
