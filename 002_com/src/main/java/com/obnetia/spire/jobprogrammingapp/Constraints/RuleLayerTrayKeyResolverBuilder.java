/*
 * Fills the conflict resolver with display text for a rule-layer tray key conflict. It translates
 * the names of the triggering key and of the resolve values, and takes the conflicting value from
 * the "Trays" optional values via RuleLayerTrayTriggerResolverBuilder. It blanks the conflict side
 * when it duplicates the triggering side.
 */
package com.obnetia.spire.jobprogrammingapp.Constraints;

public class RuleLayerTrayKeyResolverBuilder extends AutoResolverBuilder {
	
	private static String TRAY_OPTIONAL_VALUES_KEY = "Trays";
	@Override
	protected void prepareResolver(IConflictResolver resolver) {
		// constr stays null if getInstance throws and is passed on that way.
		Constraints constr=null;
		try{
			constr=Constraints.getInstance();
		}catch(Exception ex)
		{}	
      	String message = Constraints.getMessage(triggerNum); 
        
      	OptionalValues followingValues =(OptionalValues) optionalValuesCollection.get(key);
      	String followingSelection = Constraints.translate(followingValues.getDisplay());
      	String valueDisplay = getTriggerValueDisplay(constr);
      	
      	String conflictsWith = Constraints.translate(this.resolveValues.getDisplay());
        OptionalValues trayOptional = (OptionalValues) optionalValuesCollection.get(TRAY_OPTIONAL_VALUES_KEY);
        String conflictsValue = RuleLayerTrayTriggerResolverBuilder.getRuleLayerTrayValueDisplay(currentValues, trayOptional);
        
        // When name and value match on both sides, for example "Tray" and "2" twice, the conflict
        // side is cleared so the same pair is not shown twice.
        if(followingSelection!=null && followingSelection.equals(conflictsWith) &&
        		valueDisplay!=null && valueDisplay.equals(conflictsValue) 
        		)
        {
        	conflictsWith = "";
            conflictsValue = "";
        }
        
      	// Choosing is enabled only when at least one resolve value remains.
      	resolver.setInfo(conflictsWith, conflictsValue, followingSelection, valueDisplay,
      			    	message, resolveValuesHash, resolveValuesHash.size()>0);
	}

}
