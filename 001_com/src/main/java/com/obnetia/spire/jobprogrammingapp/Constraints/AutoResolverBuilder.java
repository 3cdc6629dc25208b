package com.obnetia.spire.jobprogrammingapp.Constraints;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/*
 * Application: Job Programming
 * Program file: AutoResolverBuilder.java
 * Class file:   AutoResolverBuilder
 */
public class AutoResolverBuilder extends ConflResBuilderAbst
{

  public AutoResolverBuilder()
  {
  }

  /* Finds the invalid key and its resolve values, and prepares the resolver
   * @param resolver -the resolver that need to be prepared
   * @return the invalid key
   */
  public  String prepareConflictResolver(IConflictResolver resolver) throws  ConstrException
  {
    // The expression is replaced by what it refers to before anything reads it, so every later
    // evaluation runs against the same target.
    expr = DataExpression.goToPossibleReference(expr); //if expr is reference , go to expr of reference
    // A forced invalid key skips the search, so it is used even when the expression would find
    // nothing invalid.
    if(invalidKeyParam != null)
    {
      /* invalid key is here if constraint is forced , and it should be resoved
         in any case */

      invalidKey = invalidKeyParam.getStringValue();
    }
    else
    {
      /* find invalid key in resolve group */

      Vector vecKeys = DataExpression.getInvalidKeys(expr,key);

      if(vecKeys.size() == 0)
      {
        throw new ConstrException("Count of invalid keys in Autoresolver Builder = 0",triggerNum);
      }

      // With several candidates, only the mutable ones are kept; more than one mutable key is
      // ambiguous and fails, none mutable keeps the first original key.
      if(vecKeys.size() > 1 )
      {
        Vector v = DataExpression.DeleteNotMutable(vecKeys);
       if (v.size() > 1)
          throw new ConstrException("Count of invalid keys in Autoresolver Builder > 1",triggerNum);
       else
         if (v.size() != 0)
           vecKeys = v;
      }


      invalidKey = (String)vecKeys.elementAt(0);
    }


    /* find invalid key values */

      OptionalValues oldValues = (OptionalValues)optionalValuesCollection.get(invalidKey);

      if(oldValues == null)
      {
        throw new ConstrException("Key " + invalidKey + " is not found in colection of optional values",triggerNum);
      }

      if(oldValues.isMutable())
      {
        Object saveValue = currentValues.get(invalidKey);

        //Remove the invalid values from the resolveValues

        resolveValues.copyFrom(oldValues);

        resolveValuesHash = resolveValues.getOptionalValuesSet();


        Hashtable oldValuesSet = oldValues.getOptionalValuesSet();
        Enumeration enumeration = oldValuesSet.keys();
        DataExpression newExpr ;

        while(enumeration.hasMoreElements())
        {
          Object obj = enumeration.nextElement();
          // Each optional value is tried as the current value; a value that makes the expression
          // resolve is dropped from the offered set.
          currentValues.put(invalidKey,obj);
          newExpr = new DataExpression(currentValues,expr,triggerNum);

          if(newExpr.resolveExpression())
          {
            resolveValuesHash.remove(obj);
          }
        }

        // The trial loop overwrites the live current value, so the saved value must be restored
        // before returning.
        currentValues.put(invalidKey,saveValue);
      }
      else
      {
        resolveValues.copyFrom(oldValues);

        // A non-mutable key offers no resolve values, so the resolver receives an empty set and
        // its last setInfo flag is false.
        resolveValuesHash = new Hashtable() ;
       }
      prepareResolver(resolver);
     return invalidKey;

    }



}
