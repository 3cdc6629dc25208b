package com.obnetia.spire.jobprogrammingapp.Constraints;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.spireutils.docmanager.Preferences;

import java.math.BigDecimal;
import java.util.Hashtable;

/*
 * Application: Job Programming
 * Program file: ConflResBuilderAbst.java
 * Class file:   ConflResBuilderAbst
 */

abstract class ConflResBuilderAbst
{

  protected Hashtable optionalValuesCollection; //collection of all the optional values

  protected String key; //constraint key

  protected IDataGroup resolveGroup; //value of resolver from resources

  protected IDataGroup expr; //expression of constraint

  protected IDataParam invalidKeyParam; //parameter which invalid was forced resolve (like Delete)

  protected String triggerNum;

  protected OptionalValues resolveValues = new OptionalValues(); //all values of invalid key without eliminating possible values

  protected Hashtable resolveValuesHash; //new values after eliminating possible values

  protected String invalidKey; //the key which values are conflicting with trigger value

  protected Hashtable currentValues;
  public ConflResBuilderAbst()
  {
  }
  /* Called in order prepare instance of Resolver builder for isResolverNeeded
   * @param current values
   * @param collection of all the optional values
   * @param keyword -the trigger key word
   * @param expr - expression of constraint
   * @param resolver group
   * @param group in input structure in case of forced resolving
   * @param triggerNum - constraint number
   */
  public void init(Hashtable currentValues,Hashtable optionalValuesCollection,
     String key, IDataGroup expr, IDataGroup resolveGroup, IDataParam invalidKeyParam, String triggerNum)
   {
    this.optionalValuesCollection = optionalValuesCollection;
    this.key = key;
    this.resolveGroup = resolveGroup;
    this.triggerNum = triggerNum;
    this.invalidKeyParam = invalidKeyParam;
    this.currentValues = currentValues;
    this.expr = expr;

   }
   /**
   * init resolver builder
   * @param resolver -the resolver that need to be prepared
   * @return String invalidKey
   * @throws ConstrException
   */
  public abstract String prepareConflictResolver(IConflictResolver resolver) throws ConstrException;


  /**Returns true if resolver is needed
   *@return true if resolver is needed
  */

   public boolean isResolverNeeded()
   {
     // Defaults to true: a missing group or missing SHOW_RESOLVER param means the resolver is
     // shown.
     boolean showResolver = true;
     if(resolveGroup != null)
     {
       IDataParam param = resolveGroup.getIDataParamByName("SHOW_RESOLVER");

       if(param != null)
       {
         showResolver = param.getBooleanValue();
       }
     }
   return showResolver;
   }

   /**prepare resolver values- set vaules by which conf=flicting constraint was fired in the
    * messaeg to be dispalyed in resolve dialog
    * @param resolver resolver whose data need to be set
   */

   protected void prepareResolver(IConflictResolver resolver)
   {
    Constraints constr = null;
    try
    {
      // Any failure is ignored, leaving constr null, so the next line then throws a
      // NullPointerException.
      constr = Constraints.getInstance();
    }
    catch(Exception ex)
    {
    }
    String message = constr.getMessage(triggerNum);

     OptionalValues followingValues = (OptionalValues)optionalValuesCollection.get(key);
     String followingSelection = constr.translate(followingValues.getDisplay());

     String valueDisplay = getTriggerValueDisplay(constr);

     String conflictsWith = constr.translate(resolveValues.getDisplay());
     String invalidDisplay =  getInvalidValueDisplay(constr);

     // When the trigger and invalid key share a display and show the same value, the conflict text
     // is blanked to avoid repeating it.
     if(followingSelection != null)
     {
       if(followingSelection.equals(conflictsWith))
       {
         if(valueDisplay != null)
         {
           if(valueDisplay.equals(invalidDisplay))
           {
             conflictsWith = "";
             invalidDisplay = "";
           }

         }
       }
    }

     // The last argument tells the resolver whether any resolve values remain.
     resolver.setInfo(conflictsWith,
                        invalidDisplay,
                      followingSelection,
                      valueDisplay,
                      message,
                      resolveValuesHash,resolveValuesHash.size() > 0);
   }


    /**return the display string of the invalid key's current value
     * @param constr instance of Constraints (not to call getInstance one more time)
     * @return display string, with units added if the value is Length
    */

     protected String getInvalidValueDisplay(Constraints constr)
     {
       String invalidDisplay = null;

       Object invalidValue =  currentValues.get(invalidKey);
       OptionalValues invalidOptional = (OptionalValues)optionalValuesCollection.get(invalidKey);
       Hashtable invalidOptionalSet =  invalidOptional.getOptionalValuesSet();
       // The display text is looked up by value; an unlisted value falls back to toString, and a
       // null value throws.
       invalidDisplay = (String)invalidOptionalSet.get(invalidValue);
       if(invalidDisplay == null)
          invalidDisplay = invalidValue.toString();
       else
         invalidDisplay = constr.simpleTranslate(invalidDisplay);

       // Only LENGTH parameters get units added.
       Object paramType = constr.getParameterType(invalidKey);
       if(paramType != null)
       {
         if(paramType.toString().equals("LENGTH"))
         {
           invalidDisplay = translateLengthUnits(invalidDisplay,constr);
         }
       }
       return invalidDisplay;
     }
     /**return the value of trigger
      * @param constr Constraints instance
      */
    protected String getTriggerValueDisplay(Constraints constr)
    {
     String valueDisplay = null;
     OptionalValues followingValues = (OptionalValues)optionalValuesCollection.get(key);
     Object value = currentValues.get(key);
     Hashtable followingValuesSet =  followingValues.getOptionalValuesSet();
     // Same lookup as for the invalid key: an unlisted value uses toString, a null value throws.
     valueDisplay = (String)followingValuesSet.get(value);
     if(valueDisplay == null)
      valueDisplay = value.toString();
     else
       valueDisplay = constr.simpleTranslate(valueDisplay);

     Object paramType = constr.getParameterType(key);
     if(paramType != null)
     {
       if(paramType.toString().equals("LENGTH"))
       {
         valueDisplay = translateLengthUnits(valueDisplay,constr);
       }
     }
     return valueDisplay;
    }

    /**Format string- add units to value
     * @param original original string
     * @param constr instance of Constraints (not to call getInstance one more time)
     * @return new string - same as original plus millimeters, or converted to inches
   */

    protected String translateLengthUnits(String original,Constraints constr)
    {
      String value = original;
       // Millimetres are the default when the preference is unset.
       boolean mmUnits = true;
       Preferences preferences = Preferences.getInstance();
       Boolean unitsMMValue = preferences.getIsMMUnits();
       if(unitsMMValue != null)
       {
         mmUnits = unitsMMValue.booleanValue();
       }
       if(mmUnits)
       {
         value += " " + constr.simpleTranslate("millimeters");
       }
       else
       {
         // The value must be numeric text in millimetres here; for example 100 gives 100/25.4 =
         // 3.937, shown as 3.94 inches.
         float flt_original = Float.parseFloat(original);
         float flt_translated = (float)(flt_original /25.4);
         BigDecimal d1 = new BigDecimal(flt_translated);
         BigDecimal d2 = d1.setScale( 2, BigDecimal.ROUND_HALF_UP );
         value = d2.toString() + " " + constr.simpleTranslate("inches");
       }
       return value;
    }
}
