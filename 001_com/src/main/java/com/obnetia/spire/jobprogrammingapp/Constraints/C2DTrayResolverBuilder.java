package com.obnetia.spire.jobprogrammingapp.Constraints;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/*
 * Application: Job Programming
 * Program file: C2DTrayResolverBuilder.java
 * Class file:   C2DTrayResolverBuilder
 */

public class C2DTrayResolverBuilder extends ConflResBuilderAbst
{
  public C2DTrayResolverBuilder()
  {
  }

  /* Finds the invalid key and its resolve values, and prepares the resolver
  * @param resolver -the resolver that need to be prepared
  * @return the invalid key
  */
  public  String prepareConflictResolver(IConflictResolver resolver) throws  ConstrException
  {
    expr = DataExpression.goToPossibleReference(expr); //if expr is reference , go to expr of reference
    if(invalidKeyParam != null)
    {
      //invalid key is here if constraint is forced , and it should be resolved
      //in any case
      invalidKey = invalidKeyParam.getStringValue();
    }
    else
    {
      //find invalid key in resolve group

      Vector vecKeys = DataExpression.getInvalidKeys(expr,key);

      if(vecKeys.size() == 0)
      {
        throw new ConstrException("Count of invalid keys in Autoresolver Builder = 0",triggerNum);
      }

      if(vecKeys.size() > 1 )
      {
				// With several candidates, keep only mutable ones; more than one fails, none keeps
				// the original first key.
				Vector v = DataExpression.DeleteNotMutable(vecKeys);
				if (v.size() > 1)
          throw new ConstrException("Count of invalid keys in Autoresolver Builder > 1",triggerNum);
				else
					 if (v.size() != 0)
					   vecKeys = v;

      }

      invalidKey = (String)vecKeys.elementAt(0);
    }
    //find invalid key values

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
        // Trial assignment of each optional value; values that satisfy the expression are removed
        // from the offered set.
        currentValues.put(invalidKey,obj);
        newExpr = new DataExpression(currentValues,expr,triggerNum);

        if(newExpr.resolveExpression())
        {
          resolveValuesHash.remove(obj);
        }
      }

      //for these tray keys the "Auto" value is not offered as a resolve value
      if(invalidKey.equals("TrayH") ||
         invalidKey.equals("TBlankPageTray") ||
         invalidKey.equals("CoverPageInputTray") ||
         invalidKey.equals("SlipSheetInputTray") ||
         invalidKey.equals("FCoverTray") ||
         invalidKey.equals("BCoverTray") )

      {
        enumeration = resolveValuesHash.keys();
        while(enumeration.hasMoreElements())
        {
          Object key = enumeration.nextElement();
          if(key.equals("Auto"))
          {
            resolveValuesHash.remove(key);
            break;
          }
        }
      }

      // Restore the live value that the trial loop overwrote.
      currentValues.put(invalidKey,saveValue);
    }
    else
    {
      resolveValues.copyFrom(oldValues);

      resolveValuesHash = new Hashtable() ;
    }
		prepareResolver(resolver);
    return invalidKey;

  }
}
