package com.obnetia.spire.jobprogrammingapp.Constraints;

import java.util.Hashtable;
import java.util.Vector;

/*
 * Application: Job Programming
 * Program file: DisableResolverBuilder.java
 * Class file:   DisableResolverBuilder
 */

/**
 * Resolver builder of a constraint whose RSL group names no builder: the combination is not
 * allowed and no value settles it, so the resolver only shows the conflict and the change is
 * refused.
 */
class DisableResolverBuilder extends ConflResBuilderAbst
{
  public String prepareConflictResolver(IConflictResolver resolver) throws ConstrException
  {
    expr = DataExpression.goToPossibleReference(expr);

    // An explicit invalid-key parameter wins. Otherwise the first invalid key the expression names
    // is the one shown.
    if (invalidKeyParam != null)
      invalidKey = invalidKeyParam.getStringValue();
    else
     {
      Vector vecKeys = DataExpression.getInvalidKeys(expr, key);

      // An expression with no invalid key gives nothing to show, so it is an error rather than an
      // empty resolver.
      if (vecKeys.size() == 0)
        throw new ConstrException("Count of invalid keys in Disable Resolver Builder = 0", triggerNum);

      invalidKey = (String)vecKeys.elementAt(0);
     }

    OptionalValues oldValues = (OptionalValues)optionalValuesCollection.get(invalidKey);

    if (oldValues == null)
      throw new ConstrException("Key " + invalidKey + " is not found in colection of optional values", triggerNum);

    // The values offered are the invalid key's own optional values.
    resolveValues.copyFrom(oldValues);
    // The solutions hash stays empty, so the resolver has no value to settle the conflict with and
    // only shows it.
    resolveValuesHash = new Hashtable();

    prepareResolver(resolver);
    return invalidKey;
  }
}
