package com.obnetia.brisque.common.dnd;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.util.Vector;

/**
 * provides an interface to the drag and drop mechanism
 */
public class BDnD {
  /**
   * when set before init, names the engine class in this package and overrides the choice by Java
   * version
   */
  public static String bDnDClass = null;
  public static Image dragImage  = null;
  public static Point dragOffset = null;
  public static Cursor normalCursor  = null;
  public static Cursor altCursor     = null;
  public static Cursor noDropCursor  = null;
  /**
   * package-level store written by setTransferableString
   */
  static String transferableString = null;

  /**
   * the original drag and drop engine
   */
  private BDnDInterface bDnD;

  /**
   * this constructor creates the original drag and drop engine
   * with a one to one source to target conversion
   * @param listener the callback that receives the drag and drop events
   * @param source the component that originates the drag and drop
   * @param target the component that receives the dropped item
   */
  public BDnD(final BDnDListener listener, final Component source, final Component target) {
    init(listener, toArray(source), toArray(target));
  }

  /**
   * this constructor creates the original drag and drop engine
   * with a one to many source to target conversion
   * @param listener the callback that receives the drag and drop events
   * @param source the component that originates the drag and drop
   * @param targets an array of components that receives the dropped item
   */
  public BDnD(final BDnDListener listener, final Component source, final Component[] targets) {
    init(listener, toArray(source), toArray(targets));
  }

  /**
   * this constructor creates the original drag and drop engine
   * with a one to many source to target conversion
   * @param listener the callback that receives the drag and drop events
   * @param source the component that originates the drag and drop
   * @param targets a vector of components that receives the dropped item
   */
  public BDnD(final BDnDListener listener, final Component source, final Vector targets) {
    init(listener, toArray(source), toArray(targets));
  }

  /**
   * this constructor creates the original drag and drop engine
   * with a many to one source to target conversion
   * @param listener the callback that receives the drag and drop events
   * @param sources an array of components that originates the drag and drop
   * @param target the component that receives the dropped item
   */
  public BDnD(final BDnDListener listener, final Component[] sources, Component target) {
    init(listener, toArray(sources), toArray(target));
  }

  /**
   * this constructor creates the original drag and drop engine
   * with a many to many source to target conversion
   * @param listener the callback that receives the drag and drop events
   * @param sources an array of components that originates the drag and drop
   * @param targets an array of components that receives the dropped item
   */
  public BDnD(final BDnDListener listener, final Component[] sources, Component[] targets) {
    init(listener, toArray(sources), toArray(targets));
  }

  /**
   * this constructor creates the original drag and drop engine
   * with a many to many source to target conversion
   * @param listener the callback that receives the drag and drop events
   * @param sources an array of components that originates the drag and drop
   * @param targets a vector of components that receives the dropped item
   */
  public BDnD(final BDnDListener listener, final Component[] sources, Vector targets) {
    init(listener, toArray(sources), toArray(targets));
  }

  /**
   * this constructor creates the original drag and drop engine
   * with a many to one source to target conversion
   * @param listener the callback that receives the drag and drop events
   * @param sources a vector of components that originates the drag and drop
   * @param target the component that receives the dropped item
   */
  public BDnD(final BDnDListener listener, final Vector sources, Component target) {
    init(listener, toArray(sources), toArray(target));
  }

  /**
   * this constructor creates the original drag and drop engine
   * with a many to many source to target conversion
   * @param listener the callback that receives the drag and drop events
   * @param sources a vector of components that originates the drag and drop
   * @param targets an array of components that receives the dropped item
   */
  public BDnD(final BDnDListener listener, final Vector sources, Component[] targets) {
    init(listener, toArray(sources), toArray(targets));
  }

  /**
   * this constructor creates the original drag and drop engine
   * with a many to many source to target conversion
   * @param listener the callback that receives the drag and drop events
   * @param sources a vector of components that originates the drag and drop
   * @param targets a vector of components that receives the dropped item
   */
  public BDnD(final BDnDListener listener, final Vector sources, Vector targets) {
    init(listener, toArray(sources), toArray(targets));
  }

  /**
   * this method creates the original drag and drop engine
   * with a one to one source to target conversion
   * @param listener the callback that receives the drag and drop events
   * @param source the component that originates the drag and drop
   * @param target the component that receives the dropped item
   */
  public void start(final BDnDListener listener, final Component source, final Component target) {
    init(listener, toArray(source), toArray(target));
  }

  /**
   * this method creates the original drag and drop engine
   * with a one to many source to target conversion
   * @param listener the callback that receives the drag and drop events
   * @param source the component that originates the drag and drop
   * @param targets an array of components that receives the dropped item
   */
  public void start(final BDnDListener listener, final Component source, final Component[] targets) {
    init(listener, toArray(source), toArray(targets));
  }

  /**
   * this method creates the original drag and drop engine
   * with a one to many source to target conversion
   * @param listener the callback that receives the drag and drop events
   * @param source the component that originates the drag and drop
   * @param targets a vector of components that receives the dropped item
   */
  public void start(final BDnDListener listener, final Component source, final Vector targets) {
    init(listener, toArray(source), toArray(targets));
  }

  /**
   * this method creates the original drag and drop engine
   * with a many to one source to target conversion
   * @param listener the callback that receives the drag and drop events
   * @param sources an array of components that originates the drag and drop
   * @param target the component that receives the dropped item
   */
  public void start(final BDnDListener listener, final Component[] sources, Component target) {
    init(listener, toArray(sources), toArray(target));
  }

  /**
   * this method creates the original drag and drop engine
   * with a many to many source to target conversion
   * @param listener the callback that receives the drag and drop events
   * @param sources an array of components that originates the drag and drop
   * @param targets an array of components that receives the dropped item
   */
  public void start(final BDnDListener listener, final Component[] sources, Component[] targets) {
    init(listener, toArray(sources), toArray(targets));
  }

  /**
   * this method creates the original drag and drop engine
   * with a many to many source to target conversion
   * @param listener the callback that receives the drag and drop events
   * @param sources an array of components that originates the drag and drop
   * @param targets a vector of components that receives the dropped item
   */
  public void start(final BDnDListener listener, final Component[] sources, Vector targets) {
    init(listener, toArray(sources), toArray(targets));
  }

  /**
   * this method creates the original drag and drop engine
   * with a many to one source to target conversion
   * @param listener the callback that receives the drag and drop events
   * @param sources a vector of components that originates the drag and drop
   * @param target the component that receives the dropped item
   */
  public void start(final BDnDListener listener, final Vector sources, Component target) {
    init(listener, toArray(sources), toArray(target));
  }

  /**
   * this method creates the original drag and drop engine
   * with a many to many source to target conversion
   * @param listener the callback that receives the drag and drop events
   * @param sources a vector of components that originates the drag and drop
   * @param targets an array of components that receives the dropped item
   */
  public void start(final BDnDListener listener, final Vector sources, Component[] targets) {
    init(listener, toArray(sources), toArray(targets));
  }

  /**
   * this method creates the original drag and drop engine
   * with a many to many source to target conversion
   * @param listener the callback that receives the drag and drop events
   * @param sources a vector of components that originates the drag and drop
   * @param targets a vector of components that receives the dropped item
   */
  public void start(final BDnDListener listener, final Vector sources, Vector targets) {
    init(listener, toArray(sources), toArray(targets));
  }

  /**
   * this method embeds a single component into an array
   * @param component the component to be embedded
   * @return the component as an array of length 1 where the only element in the
   * array is the component argument, or an empty array for null
   */
  private Component[] toArray(final Component component) {
    // null becomes an empty array so engines never need to check for null
    Component[] result = new Component[0];
    if (component != null) {
      result = new Component[1];
      result[0] = component;
    }
    return result;
  }

  /**
   * this method copies an input array of components into a local array
   * @param components an array of components to copy into a local buffer
   * @return the input array of components as an array, where the length of the
   * array is the same as the argument, and the elements in the local array are
   * assigned with value from the elements in the argument array
   */
  private Component[] toArray(final Component[] components) {
    // a new array, so later changes to the caller's array do not reach the engine
    Component[] result = new Component[0];
    if (components != null && components.length > 0) {
      result = new Component[components.length];
      for (int i = 0; i < components.length; i++) {
        result[i] = components[i];
      }
    }
    return result;
  }

  /**
   * this method converts a list of components in a vector into an array of
   * components
   * @param components a vector of components to be copied into a local array of
   * components
   * @return a local array of components where the length of the local array is
   * the same as the size of the vector, and each element in the local array
   * are assigned with values from the vector
   */
  private Component[] toArray(final Vector components) {
    Component[] result = new Component[0];
    if (components != null && components.size() > 0) {
      result = new Component[components.size()];
      for (int i = 0; i < components.size(); i++) {
        // throws ClassCastException if the vector holds anything other than a Component
        result[i] = (Component)components.elementAt(i);
      }
    }
    return result;
  }

  /**
   * this method initializes the drag and drop engine
   * @param listener the callback that receives the drag and drop events
   * @param sources an array of components that originates the drag and drop
   * @param targets an array of components that receives the dropped items
   */
  private void init(final BDnDListener listener, final Component[] sources, final Component[] targets) {
    // with a null listener nothing happens and an engine loaded earlier stays in place
    if (listener != null && sources != null && targets != null) {
      String className = this.getClass().getName();
      int dotIndex = className.lastIndexOf('.');
      // keeps the package prefix with its trailing dot, e.g. "com.obnetia.brisque.common.dnd."
      className = dotIndex > 0 ? className.substring(0, dotIndex + 1) : "";

      // select java version
      String version = System.getProperty("java.version");
      if (bDnDClass != null) {
        className += bDnDClass;
      }
      else {
        // Java versions starting with "1.1." get BDnD11, all others BDnD12
        className += version.startsWith("1.1.") ? "BDnD11" : "BDnD12";
      }

      try {
        Class type = Class.forName(className);
        bDnD = (BDnDInterface)type.newInstance();
        // stop on a fresh engine clears any state before init
        bDnD.stop();
        bDnD.init(listener, sources, targets);
      }
      catch (Exception e) {
        System.err.println(e);
        // on any loading failure the engine stays unset and every later call does nothing
        bDnD = null;
      }
    }
  }

  /**
   * appends a single component to the list of dropable components
   * @param newTarget the component to be appended to the list of dropable
   * targets
   */
  public void addTargets(final Component newTarget) {
    if(bDnD != null) {
      bDnD.addTargets(toArray(newTarget));
    }
  }

  /**
   * appends a list of new components to the end of the drop targets list
   * @param newTargets a vector of new dropable components
   */
  public void addTargets(final Vector newTargets) {
    if(bDnD != null) {
      bDnD.addTargets(toArray(newTargets));
    }
  }

  /**
   * appends an array of new components to the end of the drop targets list
   * @param newTargets an array of new dropable components
   */
  public void addTargets(final Component[] newTargets) {
    if(bDnD != null) {
      bDnD.addTargets(toArray(newTargets));
    }
  }

  /**
   * removes one single component from the list of dropable components
   * @param rmTarget the component to be removed from the list
   */
  public void removeTargets(final Component rmTarget) {
    if(bDnD != null) {
      bDnD.removeTargets(toArray(rmTarget));
    }
  }

  /**
   * removes a vector of components from the list of dropable components
   * @param rmTargets a vector of components to be removed from the drop
   * targets list
   */
  public void removeTargets(final Vector rmTargets) {
    if(bDnD != null) {
      bDnD.removeTargets(toArray(rmTargets));
    }
  }

  /**
   * removes an array of components from the list of dropable components
   * @param rmTargets an array of components to be removed from the drop
   * targets list
   */
  public void removeTargets(final Component[] rmTargets) {
    if(bDnD != null) {
      bDnD.removeTargets(toArray(rmTargets));
    }
  }

  /**
   * stops the drag and drop engine
   */
  public void stop() {
    if(bDnD != null) {
      bDnD.stop();
    }
    // after stop, init (through start) is needed again before the other methods work
    bDnD = null;
  }

  /**
   * sets whether the objects are dragable
   * @param b whether the objects are dragable
   */
  public void setDragAndDrop(boolean b) {
    if(bDnD != null) {
      bDnD.setDragAndDrop(b);
    }
  }

  /**
   * sets whether the object is double clickable
   * @param b whether the object is double clickable
   */
  public void setDoubleClick(boolean b) {
    if(bDnD != null) {
      bDnD.setDoubleClick(b);
    }
  }

  /**
   * the setter method to set the meta down event
   * @param b true if the object is meta downable, false otherwise
   */
  public void setMetaDown(boolean b) {
    if(bDnD != null) {
      bDnD.setMetaDown(b);
    }
  }

  /**
   * this method sets a transferable string that is meant to be passed between
   * two components that are drag and drop enabled
   * @param s the transferable string to be passed between the drag and drop
   * related classes
   */
  public static void setTransferableString(String s) {
    transferableString = s;
  }
}
