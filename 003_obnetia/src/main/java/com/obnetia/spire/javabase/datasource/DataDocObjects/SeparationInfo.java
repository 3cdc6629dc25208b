package com.obnetia.spire.javabase.datasource.DataDocObjects;

/**
 * This class implements access to a SeparationInfo source group: one separation of a job
 * and the bit that stands for it in separation masks.
 */
public class SeparationInfo extends ComplexObject
{
	public SeparationInfo()
	{
		super();
	}

	public String getSeparationName()
	{
		return getStringParam("SeparationName");
	}

	public int getBitNumber()
	{
		// A missing value reads as 0 here and in getBitInMask, so it cannot be told apart from a
		// stored 0.
		Integer value = getIntParam("BitNumber");
		return (value == null) ? 0 : value.intValue();
	}

	public int getBitInMask()
	{
		Integer value = getIntParam("BitInMask");
		return (value == null) ? 0 : value.intValue();
	}
}
