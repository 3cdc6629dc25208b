/*
 * Stores graph actions as a stack: addAction pushes onto the end and getAction pops the newest, so
 * actions come back in reverse order of adding.
 */
package com.obnetia.spire.colortoolapp.util.graphs.undo;

import java.util.ArrayList;

/**
 *  Keeps graph actions in one list
 *  (for undo & redo operations)
 *
 */
public class UndoList {
  private ArrayList undo_list;

  public UndoList(){
    undo_list = new ArrayList();
  }

  public void clear(){
    undo_list.clear(); 
  }


  public int size(){
    return undo_list.size();
  }

  public void addAction(GraphAction undo)
  {
      System.out.println("addAction: " + undo.getClass().getName());
      undo_list.add(undo);
  }

  /**
   * Returns null when empty; when the popped action was the only one left, setLast(true) is called
   * on it before it is returned.
   */
  public GraphAction getAction()
  {
      int size = undo_list.size();
      GraphAction action = null;
      if(size == 0){
          return null;
      }
      action = (GraphAction) undo_list.remove(size-1);

      System.out.println("undo list size is: " + size);
      if(size == 1){
        //mark the last remaining action
        action.setLast(true);
      }
      return action;
  }

}
