/*
 * Fills a conflict resolver with translated display strings for the trigger, the conflicting
 * values and the invalid value, showing ImpositionScale factors as percentages through
 * convert2Procent.
 */
package com.obnetia.spire.jobprogrammingapp.Constraints;

public class ImpositionScaleResolverBuilder extends AutoResolverBuilder {
	
	private static final String IMPO_SCALE = "ImpositionScale";
	
	protected void prepareResolver(IConflictResolver resolver)
	{
		Constraints constr = null;
		try {
			constr = com.obnetia.spire.jobprogrammingapp.Constraints.Constraints.getInstance();
		}
		catch (Exception ex)
		{
			
		}
		
		String message = Constraints.getMessage(triggerNum);
		
		OptionalValues followingValues = (OptionalValues) optionalValuesCollection.get(key);

		String followingSelection = Constraints.translate(followingValues.getDisplay());
		
		String valueDisplay = getTriggerValueDisplay(constr);
		
		if (IMPO_SCALE.equals(key))
			valueDisplay = convert2Procent(valueDisplay);
		
		String conflictsWith = Constraints.translate(resolveValues.getDisplay());
		
		String invalidDisplay = getInvalidValueDisplay(constr);
		
		if (IMPO_SCALE.equals(invalidKey))
			invalidDisplay = convert2Procent(invalidDisplay);
		
		
		// When the following selection equals the conflicting values and the trigger display
		// equals the invalid display, both conflictsWith and invalidDisplay are set to empty
		// strings.
		if (followingSelection != null && followingSelection.equals(conflictsWith))
			if (valueDisplay != null && valueDisplay.equals(invalidDisplay))
		{
			conflictsWith = invalidDisplay = "";
		}
		
		// The last argument is true only when at least one resolve value remains.
		resolver.setInfo(conflictsWith, 
            invalidDisplay,
			followingSelection,
			valueDisplay,
			message,
			resolveValuesHash,
			resolveValuesHash.size() > 0);
	}	
	
    /**
     * Scales by 100 and appends a percent sign, so "0.5" gives "50.0%". Text that does not parse
     * as a float is returned unchanged after its stack trace is printed.
     */
    protected String convert2Procent(String value2convert)
    {
        String resultStr = "";
        try {
            float flValue = Float.valueOf(value2convert).floatValue();
            resultStr = Float.toString(flValue*100);
            resultStr += "%";
        }
        catch (Exception ex)
        {
            ex.printStackTrace(System.err);
            resultStr = value2convert;
        }
        
        return resultStr;
    }

}
