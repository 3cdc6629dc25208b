package com.obnetia.spire.dfdu.engine;

/**
 * Pairs an error text with the step name to go back to.
 */
public class ErrorInfo {
	//errorMessage - string info
	//goToStep     - to what step we go 
	public String errorMessage; 
	public String goToStep;
}
