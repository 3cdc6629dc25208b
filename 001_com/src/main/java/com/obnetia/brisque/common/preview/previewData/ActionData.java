package com.obnetia.brisque.common.preview.previewData;

import java.io.Serializable;
import java.util.Vector;

/**
 * Contains information regarding a set of elements and the action taken with respect to those elements.
 */
public class ActionData implements Serializable, Cloneable
{

   /**
    * Elements are stored as cloneExact copies, so later changes to the caller's objects do not
    * reach this action.
    */
   Vector elementList  = new Vector(); //ElementData Objects. Stores copies of the elements the action applies to.

   String actionType;       //Field indicating the action performed.
   

   public ActionData(ElementData element)
   {
      elementList.addElement(element.cloneExact());
   }
   public ActionData(Vector elements)
   {
      for (int i = 0; i < elements.size(); i++)
      {
          elementList.addElement(((ElementData)elements.elementAt(i)).cloneExact());
      }
   }
   public ElementData elementAt(int index)
   {
      return (ElementData)elementList.elementAt(index);
   }
   public int size()
   {
      return elementList.size();
   }
   public void setType(String action)
   {
      actionType = action;
   }
   public String getType()
   {
      return actionType;
   }
   //Expected input is an element to take the place of each stored element equal to it.
   public void replaceElement(ElementData element)
   {
       for(int i=0; i < elementList.size(); i++)
       {
            if(element.equals(elementAt(i)) )
            {
               elementList.set(i, element);
            }
       }
   }


   /**
    * Copies the list but shares its elements with the original; returns null if cloning fails.
    */
   public Object clone() {
     ActionData action = null;
     try {
        action = (ActionData)super.clone();
        action.elementList = (Vector)elementList.clone();
     } catch (Exception e) {
         System.out.println(e.getMessage());
         e.printStackTrace();
     }
     return action;
   }
   public Vector cloneElementList(){return (Vector)elementList.clone();}
}
