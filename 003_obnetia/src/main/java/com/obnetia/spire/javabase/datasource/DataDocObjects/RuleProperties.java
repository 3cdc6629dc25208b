package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

/**
 * This class implements access to a RuleProperties source group: one rule of a RuleLayer, its
 * two values and what it applies (the RuleValue group).
 */
public class RuleProperties extends ComplexObject
{
	public static final String RULE_VALUE_GROUP = "RuleValue";

	/**
	 * Null for rules made with the default constructor.
	 */
	protected RuleLayer m_ownerLayer = null;

	public RuleProperties()
	{
		super();
	}

	public RuleProperties(RuleLayer ownerLayer, IDataGroup group)
	{
		super();
		m_ownerLayer = ownerLayer;
		m_sourceGroup = group;
	}

	public RuleLayer getOwnerLayer()
	{
		return m_ownerLayer;
	}

	public Integer getRuleValue1()
	{
		return getIntParam("RuleValue1");
	}

	public void setRuleValue1(Integer value)
	{
		setIntParam("RuleValue1", value);
	}

	public Integer getRuleValue2()
	{
		return getIntParam("RuleValue2");
	}

	public void setRuleValue2(Integer value)
	{
		setIntParam("RuleValue2", value);
	}

	/**
	 * The rule's value, working on the rule's own group
	 */
	public RuleValue getRuleValue()
	{
		if (m_sourceGroup == null)
			return null;
		// A missing RuleValue group is created here, so even a read can change the rule's group.
		IDataGroup group = m_sourceGroup.getIDataGroupByName(RULE_VALUE_GROUP);
		if (group == null)
			group = m_sourceGroup.addIDataGroup(RULE_VALUE_GROUP, "RuleValue");
		return new RuleValue(group);
	}

	/**
	 * True when both rules have the same two values
	 */
	public boolean equalsByRule(RuleProperties rule)
	{
		if (rule == null)
			return false;
		// Only the two values count, and the RuleValue content is ignored. Two missing values are
		// equal.
		return equalValues(getRuleValue1(), rule.getRuleValue1()) && equalValues(getRuleValue2(), rule.getRuleValue2());
	}

	private static boolean equalValues(Object value1, Object value2)
	{
		return (value1 == null) ? (value2 == null) : value1.equals(value2);
	}

	/**
	 * The range or insert as the rule table shows it, e.g. "5-8"
	 */
	public String toString()
	{
		// Missing values show as "null", e.g. "5-null".
		return getRuleValue1() + "-" + getRuleValue2();
	}
}
