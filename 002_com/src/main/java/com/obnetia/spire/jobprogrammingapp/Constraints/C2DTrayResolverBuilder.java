/*
 * Works out the one key the constraint expression reports as invalid, builds the set of that key's
 * values to offer as resolutions, and then hands off to prepareResolver. For a mutable key it puts
 * each optional value into currentValues in turn and evaluates a fresh DataExpression. Values for
 * which resolveExpression returns true are dropped, and the key's saved value is put back
 * afterwards. A non-mutable key gets an empty set of choices.
 */
package com.obnetia.spire.jobprogrammingapp.Constraints;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

// Resolver builder for tray keys; "Auto" is never offered for TrayH, TBlankPageTray, FCoverTray and BCoverTray
public class C2DTrayResolverBuilder extends ConflResBuilderAbst {

	@Override
	public String prepareConflictResolver(IConflictResolver resolver) throws ConstrException {
		expr=DataExpression.goToPossibleReference(expr);
		if(invalidKeyParam != null)
			invalidKey = invalidKeyParam.getStringValue();
		else {
			// With no explicit invalid-key parameter, the candidates come from the expression
			// itself.
			Vector vecKeys = DataExpression.getInvalidKeys(expr, key);
			if(vecKeys.size() == 0)
				throw new ConstrException("Count of invalid keys in Autoresolver Builder = 0", triggerNum);
			// With several candidates, keep only the mutable ones. Exactly one mutable key is
			// used; none falls back to the first original key. For example, [A mutable, B not]
			// gives A, and [A, B] both non-mutable also gives A.
			if(vecKeys.size() > 1){
				Vector v = DataExpression.DeleteNotMutable(vecKeys);
				if(v.size() > 1)
					throw new ConstrException("Count of invalid keys in Autoresolver Builder > 1", triggerNum);
				if(v.size() != 0)
					vecKeys = v; 
			}

			invalidKey = (String)vecKeys.elementAt(0);
		}
		OptionalValues oldValues = (OptionalValues)optionalValuesCollection.get(invalidKey);
		if(oldValues == null) 
			throw new ConstrException("Key "+invalidKey+" is not found in colection of optional values", triggerNum);

		if(oldValues.isMutable()) {
			Object saveValue =  currentValues.get(invalidKey);

			// resolveValuesHash starts as every option of the key and is pruned below.
			resolveValues.copyFrom(oldValues);
			resolveValuesHash = resolveValues.getOptionalValuesSet();

			Hashtable oldValuesSet = oldValues.getOptionalValuesSet();
			for(Enumeration enumeration = oldValuesSet.keys();enumeration.hasMoreElements();) {
				Object obj = enumeration.nextElement();
				// currentValues is changed in place for each trial, so the saved value must be
				// restored after the loop.
				currentValues.put(invalidKey, obj);

				DataExpression newExpr = new DataExpression(currentValues, expr, triggerNum);
				if(newExpr.resolveExpression()) resolveValuesHash.remove(obj);
			}
			if( invalidKey.equals("TrayH") || invalidKey.equals("TBlankPageTray")
					|| invalidKey.equals("FCoverTray") || invalidKey.equals("BCoverTray")) {
				for(Enumeration keys = resolveValuesHash.keys();keys.hasMoreElements();) {
					Object key = keys.nextElement();
					// Hashtable keys are unique, so the scan can stop after the one "Auto" entry.
					if(key.equals("Auto")) { resolveValuesHash.remove(key); break;}
				}
			}
			currentValues.put(invalidKey, saveValue);
		}
		else {
			resolveValues.copyFrom(oldValues);
			// An empty set tells the resolver there is nothing to choose.
			resolveValuesHash = new Hashtable();
		}
		prepareResolver(resolver);
		return invalidKey;
	}
}
