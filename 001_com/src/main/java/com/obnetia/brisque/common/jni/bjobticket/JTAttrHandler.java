package com.obnetia.brisque.common.jni.bjobticket;

/**
 * <p>Title: BJobTicket</p>
 *
 * <p>Description: public API to Brisque Job Ticket JTAttrHandler.<p>
 * <p>1. Access to the text,boolean,selectedList and valid attributes of the job ticket tree nodes</p>
 * <p>2. Get the JTAttrHandler from the BJobTicket function getAttrHandler()</p>
 * <p>3. Change/get attribute value form the current tree node</p>
 * <p>4. Every access to the current tree node must be done after setting the job ticket to that node.</p>
 */

public final class JTAttrHandler {
  /**
   * Every method resets the Java status and then makes one native call on the ticket handle given
   * at construction.
   */
  private JavaJTAttrHandler handle=new JavaJTAttrHandler();

  /**
   * This is the handle of the owning BJobTicket, copied once; it is not updated when that ticket
   * is closed.
   */
  private int hPtr;

    /**
     * Check the status of the last executed API function.
     * @return An indicator of the last executed function execution, where
     * 0 means success and any other value indicates failure.
     */
  public int status()
  {
    int savedStatus=handle.status(hPtr);
    if (savedStatus!=0) return savedStatus;
    return handle.getJavaStatus();
  }

    /**
     * Delete an attribute from the current tree node.
     * @param attrName The attribute name.
     */
  public void deleteAttr(String attrName) {
      handle.setJavaStatus();
      handle.deleteAttr(attrName,hPtr);
  }

    // Get
    /**
     * Get an attribute from the current tree node.
     * @param searchChildren Flag indicating whether a recursive search for the attribute is done.
     * An attribute is returned even if it is not directly attached to the current tree node.
     * @param attrName The attribute name.
     * @return Blank string in case an attribute with this name is not found. Otherwise, the value of the attribute.
     */
  public String getText( String attrName,boolean searchChildren) {
      // Resetting first means a later status() call reflects only this call; an empty string is
      // also what comes back when the attribute is missing, so status() is the only way to tell a
      // missing attribute from an empty value.
      handle.setJavaStatus();
      return handle.getText(attrName,searchChildren,hPtr);
  }

    /**
     * Change a text type attribute inside the current tree node.
     * @param attrName The attribute name.
     * @param value The new text value.
     * @param searchChildren An attribute is overwritten even if it is not
     * directly attached to the current tree node.
     */
  public void setText( String attrName,String value,boolean searchChildren) {
      handle.setJavaStatus();
      handle.setText(attrName,value,searchChildren,hPtr);
  }

    /**
     * Get a boolean type attribute from the current tree node.
     * @param attrName The attribute name.
     * @param searchChildren Flag indicating whether a recursive search for the attribute is done.
     * An attribute is returned even if it is not directly attached to the current tree node.
     * @return The boolean value of the attribute. if no matching was found return false!!!
     */
  public boolean getBoolean( String attrName,boolean searchChildren) {
      // A false result cannot distinguish an attribute set to false from one that does not exist.
      handle.setJavaStatus();
      return  handle.getBoolean(attrName,searchChildren,hPtr);
  }

    /**
     * Change a boolean type attribute inside the current tree node.
     * @param attrName The attribute name.
     * @param value Boolean value. if value is true then program add this attribute.
     * if the value is false then program search the attribute and delete them.
     * An attribute is overwritten even if it is not directly attached to the current tree node.
     */
  public void setBoolean( String attrName,boolean value,boolean searchChildren) {
      // Setting false removes the attribute rather than storing a false value.
      handle.setJavaStatus();
      handle.setBoolean(attrName,value,searchChildren,hPtr);
  }

    /**
     * Get a list type attribute from the current tree node.
     * @param attrName The attribute name.
     * @param searchChildren Flag indicating whether a recursive search for the attribute is done.
     * An attribute is returned even if it is not directly attached to the current tree node.
     * @return A list with the value of the attribute. if no item is selected in the list return 0 lenght array.
     */
  public String[] getList( String attrName,boolean searchChildren) {
      // An empty array means no item is selected.
      handle.setJavaStatus();
      return handle.getList(attrName,searchChildren,hPtr);
  }

    /**
     * Change a list type attribute inside the current tree node.
     * In case of multiple list attributes, only the first one is returned.
     * An attribute is returned even if it is not directly attached to the current tree node.
     * @param attrName The attribute name.
     * @param values The names of the items.
     * @param searchChildren Flag indicating whether a recursive search for the attribute is done.
     */
  public void setList( String attrName,String[] values,boolean searchChildren) {
      handle.setJavaStatus();
      handle.setList(attrName,values,searchChildren,hPtr);
  }


    /**
     * Returns validFloat for the current location.  If this value is undefined,
     * the widget size is returned.
     *
     * Please note that when units are used in Brisque, they are used internally in metric.
     * Therefore, values are converted to metric before they are returned from the flask, and
     * when set, to have the values match the XML.
     *
     * @param unitConversion The unit to return (use JTConsts::MEASURE_U_<unit>).
     * If set to NONE_U_NONE, units are not converted. If a conversion is not possible,
     * an error is reported and a value of 'empty double'
     * is returned.
     * @param searchChildren Flag indicating whether a recursive search for the attribute is done.
     * An attribute is returned even if it is not directly attached to the current tree node.
     * In case of multiple values only the first one is returned. Effective only
     * if the attribute is not set at the current node.
     * @param attrName The attribute name.
     * @return a validFloat value on success.
     */
    public double getValidFloat(String attrName,int unitConversion,boolean searchChildren)
    {
        // unitConversion takes one of the JTConsts unit codes; NONE_U_NONE (-1) returns the stored
        // value unconverted.
        handle.setJavaStatus();
        return handle.getValidFloat(attrName,unitConversion,searchChildren,hPtr);
    }

    /**
     * Changes the validFloat value if units are not NONE_U_NONE.  If validFloat
     * is not defined, a new validFloat will be added to widget.
     *
     * Please note that when units are used in Brisque, they are used internally in metric.
     * Therefore, values are converted to metric before they are set to the XML, and when read, to
     * have the values match the XML.
     *
     * @param attrName The attribute name.
     * @param newVal new attribute value to be set.
     * @param unitConversion In which units is the new value is given (use JTConsts::MEASURE_U_<unit>).
     * If set to NONE_U_NONE, no user input is needed and No tests about correct float
     * value are made (given string is wrote as validFloat (without units). If unit
     * conversion is not possible, an error is reported and no change is made
     * @param searchChildren Flag indicating whether a recursive search for the attribute is done.
     * can't change the value if the node and its parents are not fit
     * (example for CommonAttrs, NONE_U_NONE, NONE_U_NONE)
     */
    public void setValidFloat(String attrName,double newVal, int unitConversion,boolean searchChildren)
    {
          // Values pass through metric inside Brisque, so a value written in inches is converted
          // before it is stored.
          handle.setJavaStatus();
          handle.setValidFloat(attrName,newVal,unitConversion,searchChildren,hPtr);
    }

    /**
     * Returns validInt for the current location.  If this value is undefined,
     * the widget size is returned.
     *
     * Please note that when units are used in Brisque, they are used internally in metric.
     * Therefore, values are converted to metric before they are returned from the flask, and
     * when set, to have the values match the XML.
     *
     * @param unitConversion The unit to return (use JTConsts::MEASURE_U_<unit>,
     * JTConsts::DEGREE_U_<unit>,JTConsts::COLORSPACE_U_<unit>)
     * If set to NONE_U_NONE, units are not converted. If a conversion is not possible,
     * an error is reported and a value of 'empty int' is returned.
     * @param searchChildren Flag indicating whether a recursive search for the attribute is done.
     * An attribute is returned even if it is not directly attached to the current tree node.
     * In case of multiple values only the first one is returned. Effective only
     * if the attribute is not set at the current node.
     * @param attrName The attribute name.
     * @return a validInt value on success.
     */
    public int getValidInt(String attrName,int unitConversion,boolean searchChildren)
    {
        // On a failed conversion the return value is a placeholder, so check status() before using
        // it.
        handle.setJavaStatus();
        return handle.getValidInt(attrName,unitConversion,searchChildren,hPtr);
    }


    /**
     * Changes the validInt value.  If validInt is not defined, a new
     * validInt will be added to current node.
     *
     * Please note that when units are used in Brisque, they are used internally in metric.
     * Therefore, values are converted to metric before they are set to the XML, and when read, to
     * have the values match the XML.
     *
     * @param attrName The attribute name.
     * @param newVal new attribute value to be set.
     * @param unitConversion in which units is the new value given (use JTConsts::MEASURE_U_<unit>,
     * JTConsts::DEGREE_U_<unit>,JTConsts::COLORSPACE_U_<unit>)
     * If set to NONE_U_NONE, no user input is needed and No tests about correct int value are made
     * (given number is wrote as validInt (without units). If unit conversion is not possible,
     * an error is reported and no change is made
     * @param searchChildren Flag indicating whether a recursive search for the attribute is done.
     * can't change the value if the node or its parent is not unlocked
     */
    public void setValidInt(String attrName,int newVal, int unitConversion,boolean searchChildren)
    {
          handle.setJavaStatus();
          handle.setValidInt(attrName,newVal,unitConversion,searchChildren,hPtr);
    }


    /**
     * Returns validMax for the current location.  If this value is undefined,
     * the widget size is returned.
     *
     * Please note that when units are used in Brisque, they are used internally in metric.
     * Therefore, values are converted to metric before they are returned from the flask, and
     * when set, to have the values match the XML.
     *
     * @param unitConversion the unit to return(use MEASURE_U_<unit>).
     *  If set to NONE_U_NONE, units are not converted.
     * If a conversion is not possible, an error is reported and a value of 'empty double'
     * is returned.
     * @param searchChildren Flag indicating whether a recursive search for the attribute is done.
     * An attribute is returned even if it is not directly attached to the current tree node.
     * In case of multiple values only the first one is returned. Effective only
     * if the attribute is not set at the current node.
     * @param attrName The attribute name.
     * @return return ValidMax value
     */
    public double getValidMax(String attrName,int unitConversion,boolean searchChildren)
    {
         // The unit argument follows the same rules as for getValidFloat.
         handle.setJavaStatus();
         return handle.getValidMax(attrName,unitConversion,searchChildren,hPtr);
    }


    /**
     * Changes the validMax value val according to the unitConversion given.
     * validMax could be set to only numeric types: int,float
     *
     * Please note that when units are used in Brisque, they are used internally in metric.
     * Therefore, values are converted to metric before they are set to the XML, and when read, to
     * have the values match the XML.
     *
     * @param attrName The attribute name.
     * @param newMax new attribute value to be set.
     * @param unitConversion in which units is the new value given be (use MEASURE_U_<unit>)
     * If a conversion is not possible, an error is reported and no change is done.
     *
     * @param searchChildren Flag indicating whether a recursive search for the attribute is done.
     * An attribute is returned even if it is not directly attached to the current tree node.
     * In case of multiple values only the first one is returned. Effective only
     * if the attribute is not set at the current node.
     */
    public void setValidMax(String attrName,double newMax,int unitConversion,boolean searchChildren)
    {
         // The newMax value is taken in the units given by unitConversion.
         handle.setJavaStatus();
         handle.setValidMax(attrName,newMax,unitConversion,searchChildren,hPtr);
    }

    /**
     * Returns validMin for the current location.  If this value is undefined,
     * this function returns empty double value (call the status function to find out
     * whether the value is valid).
     *
     * Please note that when units are used in Brisque, they are used internally in metric.
     * Therefore, values are converted to metric before they are returned from the flask, and
     * when set, to have the values match the XML.
     *
     * @param units unit return the validMin.
     * If a conversion is not possible, an error is reported and a value of 'empty double'
     * is returned.
     * @param searchChildren Flag indicating whether a recursive search for the attribute is done.
     * An attribute is returned even if it is not directly attached to the current tree node.
     * In case of multiple values only the first one is returned. Effective only
     * if the attribute is not set at the current node.
     * @param attrName The attribute name.
     * @return returns ValidMin value
     */
    public double getValidMin(String attrName,int units,boolean searchChildren)
    {
         // An undefined validMin returns a placeholder value; only status() tells whether the
         // number is real.
         handle.setJavaStatus();
         return handle.getValidMin(attrName,units,searchChildren,hPtr);
    }

    /**
     * Changes the validMin value.  If validMin is not defined, a new
     * validMin will be added to widget.
     *
     * Please note that when units are used in Brisque, they are used internally in metric.
     * Therefore, values are converted to metric before they are set to the XML, and when read, to
     * have the values match the XML.
     *
     * @param attrName The attribute name.
     * @param newMin new attribute value to be set.
     * @param unitConversion in which units is the new value given(use JTConsts::MEASURE_U_<unit>,
     * JTConsts:: DEGREE_U_<unit>,JTConsts:: PRECENT_U_<unit>)
     * If set to NONE_U_NONE, no user input is needed and No tests about correct float
     * value are made (given string is wrote as validMin (without units). If unit
     * conversion is not possible, an error is reported and no change is made
     * @param searchChildren Flag indicating whether a recursive search for the attribute is done.
     * An attribute is returned even if it is not directly attached to the current tree node.
     * In case of multiple values only the first one is returned. Effective only
     * if the attribute is not set at the current node.
     */
    public void setValidMin(String attrName,double newMin,int unitConversion,boolean searchChildren)
    {
         // The newMin value is taken in the units given by unitConversion.
         handle.setJavaStatus();
         handle.setValidMin(attrName,newMin,unitConversion,searchChildren,hPtr);
    }

    /**
     * Returns validSystemPreferencesSelected for the current location.  If this value is undefined,
     * a value of -1 is returned (NONE_U_NONE).
     * @param attrName The name of systemPreferences attribute
     * @param searchChildren Flag indicating whether a recursive search for the attribute is done.
     * An attribute is returned even if it is not directly attached to the current tree node.
     * In case of multiple values only the first one is returned. Effective only
     * if the attribute is not set at the current node.
     * @return validSystemPreferencesSelected value on success
     */
    public int getValidSystemPrefrences(String attrName,boolean searchChildren)
    {
           // An undefined value returns -1, which is the same number as NONE_U_NONE.
           handle.setJavaStatus();
           return handle.getValidSystemPrefrences(attrName,searchChildren,hPtr);
    }

    /**
     * Changes the validSystemPreferencesSelected value.  If validSystemPreferencesSelected is not defined,
     * a new validSystemPreferencesSelected will be added to the current node.
     *
     * @param attrName The name of systemPreferences attribute
     * @param ChooseSystemPrefrences new attribute value to be set.
     * @param searchChildren Flag indicating whether a recursive search for the attribute is done.
     * can't change the value if the node and its parents are not fit
     * (example for CommonAttrs, NONE_U_NONE, NONE_U_NONE)
    */
    public void setValidSystemPrefrences(String attrName,int ChooseSystemPrefrences,boolean searchChildren)
    {
          // The write can be refused, depending on the lock status of the node and its parents.
          handle.setJavaStatus();
          handle.setValidSystemPrefrences(attrName,ChooseSystemPrefrences,searchChildren,hPtr);
    }

    /**
     * Returns validStatus for the current location.  If validStatus are undefined anywhere along the
     * current location's path, Locked will be returned.
     *
     * @param attrName The attribute name.
     * @param searchChildren Flag indicating whether a recursive search for the attribute is done.
     * An attribute is returned even if it is not directly attached to the current tree node.
     * In case of multiple values only the first one is returned. Effective only
     * if the attribute is not set at the current node.
     * @return status (use STATUS_<status>)
     */
    public int getValidStatus(String attrName,boolean searchChildren)
    {
          // When the status is undefined anywhere along the path, the result is treated as locked.
          handle.setJavaStatus();
          return handle.getValidStatus(attrName,searchChildren,hPtr);
    }

    /**
     * Changes the validStatus for the current location.  If validStatus is not defined,
     * a new validStatus will be added to the current location.
     *
     * @param attrName The attribute name.
     * @param status new status value to be set (use STATUS_<status>)
     * @param searchChildren Flag indicating whether a recursive search for the attribute is done.
     * can't change the value if the node and its parents are not fit
     * (example for CommonAttrs, if status is (SoftLocked,Locked,Hide) the we can't change STATUS_ unlockAll)
     */
    public void setValidStatus(String attrName,int status,boolean searchChildren)
    {
          // The change may be refused when a parent is locked.
          handle.setJavaStatus();
          handle.setValidStatus(attrName,status,searchChildren,hPtr);
    }

    /**
     * Returns validPrecision for the current location.  If this value is undefined,
     * returns a value of 'empty int'
     *
     * @param attrName The attribute name.
     * @param searchChildren Flag indicating whether a recursive search for the attribute is done.
     * An attribute is returned even if it is not directly attached to the current tree node.
     * In case of multiple values only the first one is returned. Effective only
     * if the attribute is not set at the current node.
     * @return validPrecision value on success
     */
    public int getValidPrecision(String attrName,boolean searchChildren)
    {
          // An undefined precision returns an "empty int", so confirm the result with status().
          handle.setJavaStatus();
          return handle.getValidPrecision(attrName,searchChildren,hPtr);
    }


    /**
     * Changes the validPrecision value.  If validPrecision is not defined,
     * a new validPrecision will be added to widget.
     *
     * @param attrName The attribute name.
     * @param precision new attribute value to be set.
     * @param searchChildren Flag indicating whether a recursive search for the attribute is done.
     * can't change the value if the node and its parents are not fit
     * (example for CommonAttrs, NONE_U_NONE, NONE_U_NONE)
     */
    public void setValidPrecision(String attrName,int precision,boolean searchChildren)
    {
          handle.setJavaStatus();
          handle.setValidPrecision(attrName,precision,searchChildren,hPtr);

    }


    /**
     * Returns validInputType for the current location.
     *
     * @param attrName The attribute name.
     * @param searchChildren Flag indicating whether a recursive search for the attribute is done.
     * An attribute is returned even if it is not directly attached to the current tree node.
     * In case of multiple values only the first one is returned. Effective only
     * if the attribute is not set at the current node.
     * @return validInputType value on success
     */
    public int getValidInputType(String attrName,boolean searchChildren)
    {
          handle.setJavaStatus();
          return handle.getValidInputType(attrName,searchChildren,hPtr);
    }

    /**
     * Changes the validInputType value.  If validInputType is not defined,
     * a new validInputType (with the given value) will be added to widget.
     *
     * @param attrName The attribute name.
     * @param theType new attribute value to be set.
     * @param searchChildren Flag indicating whether a recursive search for the attribute is done.
     * can't change the value if the node and its parents are not fit
     * (example for CommonAttrs, NONE_U_NONE, NONE_U_NONE)
     */
    public void setValidInputType(String attrName,int theType,boolean searchChildren)
    {
          handle.setJavaStatus();
          handle.setValidInputType(attrName,theType,searchChildren,hPtr);
    }

    /**
     * Returns validUnit for the specific unit.
     *
     * @param attrName The attribute name.
     * @param searchChildren Flag indicating whether a recursive search for the attribute is done.
     * An attribute is returned even if it is not directly attached to the current tree node.
     * In case of multiple values only the first one is returned. Effective only
     * if the attribute is not set at the current node.
     * @return validUnit value for particular unit
     */
    public int getValidUnit(String attrName,boolean searchChildren)
    {
          // The result is a JTConsts unit code.
          handle.setJavaStatus();
          return handle.getValidUnit(attrName,searchChildren,hPtr);
    }

    /**
     * Changes the validUnit value for the chosen unit type. If the node doesn't have
     * a similar unit attribute, a new one is created. Otherwise, the current value is replaced.
     *
     * @param attrName The attribute name.
     * @param units new attribute value to be set.
     * @param searchChildren Flag indicating whether a recursive search for the attribute is done.
     * can't change the value if the node and its parents are not fit
     * (example for CommonAttrs, NoContent ,NoContent)
     */
    public void setValidUnit(String attrName,int units,boolean searchChildren)
    {
          handle.setJavaStatus();
          handle.setValidUnit(attrName,units,searchChildren,hPtr);
    }


    /**
     * The constructor is protected so that callers obtain handlers through
     * BJobTicket.getAttrHandler instead of building one with an arbitrary handle.
     */
    protected JTAttrHandler(int _hPtr) {
      hPtr=_hPtr;
    }

}
