/*
 * Prepares a conflict resolver by finding the key that an expression makes invalid and listing
 * values that key could take instead. Each candidate value is tried in currentValues and the
 * expression is evaluated again; candidates for which it resolves true are removed from
 * resolveValuesHash, and the saved current value is put back afterwards. For CMYKOutputProfile the
 * candidates come from the destination profiles that the ResourcesParser lists.
 */
package com.obnetia.spire.jobprogrammingapp.Constraints;

import com.obnetia.spire.javabase.datasource.DataDocObjects.DestinationProfileInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

class OrnaDestinationProfileResolverBuilder extends AutoResolverBuilder {

	public String prepareConflictResolver(IConflictResolver resolver) throws ConstrException
	{
		expr = DataExpression.goToPossibleReference( expr);
		
		// An explicit invalid-key parameter takes precedence. Otherwise the keys come from the
		// expression, and when there are several only the mutable ones are kept. If none is
		// mutable the first key of the original list is used, and more than one mutable key is an
		// error.
		if (invalidKeyParam != null)
			invalidKey = invalidKeyParam.getStringValue();
		else
		{
			Vector vecKeys = DataExpression.getInvalidKeys(expr, key);
		
			if (vecKeys.size() == 0)
				throw new ConstrException("Count of invalid keys in Autoresolver Builder = 0", triggerNum);
			else
			{
				if (vecKeys.size() > 1) 
				{
					Vector v = DataExpression.DeleteNotMutable(vecKeys);
				
					if (v.size() > 1)
						throw new ConstrException("Count of invalid keys in Autoresolver Builder > 1", triggerNum);
					else
					if (v.size() != 0)
						vecKeys = v;
				}
			
				invalidKey = (String) vecKeys.elementAt(0);
			}
		}
		
		OptionalValues oldValues = (OptionalValues) optionalValuesCollection.get(invalidKey);

		if ( oldValues == null)
			throw new ConstrException("Key " + invalidKey + " is not found in colection of optional values", triggerNum);

		if (oldValues.isMutable())
		{
			Object saveValue = currentValues.get(invalidKey);
		
			oldValues.getOptionalValuesSet().clear();
		
			if( invalidKey.trim().equals( "CMYKOutputProfile")) // for all destination profiles
			{
                try 
                {
                    ResourcesParser m_ResourcesParser   = com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser.getInstance();
                    
                    ValueList m_profilesList            = m_ResourcesParser.getOptionalValues( "DestinationProfiles" ); 
                    
                    if ( m_profilesList != null ) {
                        
                        // The list is rewound before reading, and reading stops at the first null
                        // value. Each CMYK output profile name is stored as both key and value.
                        m_profilesList.rewind();
                        
                        DestinationProfileInfo value = (DestinationProfileInfo) m_profilesList.nextValue();
                        
                        while ( value != null ) {
                            
                            String name = value.getCMYKOutputProfile();
                            
                            if ( name != null )
                                oldValues.getOptionalValuesSet().put( name, name);
                                    
                            value = (DestinationProfileInfo) m_profilesList.nextValue();
                        }
                        
                    }
                }
                catch ( Exception ex ) {
                    
                    ex.printStackTrace();
                    
                }
			}
		
			resolveValues.copyFrom(oldValues);
			resolveValuesHash = resolveValues.getOptionalValuesSet();
			Hashtable oldValuesSet = oldValues.getOptionalValuesSet();
			
			Enumeration enumer = oldValuesSet.keys();
			
			// Each trial overwrites the invalid key in currentValues, which is why the saved value
			// is restored after the loop.
			while (enumer.hasMoreElements())
			{
				Object obj = enumer.nextElement();
				currentValues.put(invalidKey, obj);
				DataExpression newExpr = new DataExpression(currentValues, expr, triggerNum);
				
				if (newExpr.resolveExpression())
					resolveValuesHash.remove(obj);
			}
			currentValues.put(invalidKey, saveValue);
		}
		else
		{
			// For a non-mutable key the values are copied for display, but no value is offered as
			// a resolution.
			resolveValues.copyFrom(oldValues);
			
			resolveValuesHash = new Hashtable();
		}
		prepareResolver(resolver);
		
		return invalidKey;
	}

}
