package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

/**
 * This class implements access to a RuleLayer source group: the page ranges of a job that take
 * other paper ("LAYER_PAGE_RANGE") or the inserts put between its pages ("LAYER_INSERTS"). Each
 * rule is a RuleProperties group inside the layer; the rules nextRule and addRule give work on
 * the layer's own groups, so changing them changes the layer.
 */
public class RuleLayer extends ComplexObject
{
	public static final String INSERTS_LAYER_NAME = "LAYER_INSERTS";

	public RuleLayer()
	{
		super();
	}

	public RuleLayer(RuleLayer obj)
	{
		super(obj);
	}

	/**
	 * True for the inserts layer, false for the page ranges layer
	 */
	public boolean isInsertLayer()
	{
		// Any other layer name, or no group at all, counts as the page ranges layer.
		return (m_sourceGroup != null) && INSERTS_LAYER_NAME.equals(m_sourceGroup.getName());
	}

	public int getRuleCount()
	{
		int count = 0;
		if (m_sourceGroup != null)
		{
			// Counts every child group, rules or not.
			m_sourceGroup.rewindGroups();
			for (IDataGroup group = m_sourceGroup.nextIDataGroup(); group != null; group = m_sourceGroup.nextIDataGroup())
			{
				count++;
			}
			// Leaves the cursor at the start. This also restarts any nextRule walk in progress.
			m_sourceGroup.rewindGroups();
		}
		return count;
	}

	public void rewind()
	{
		if (m_sourceGroup != null)
			m_sourceGroup.rewindGroups();
	}

	/**
	 * The next rule after rewind, or null after the last one
	 */
	public RuleProperties nextRule()
	{
		if (m_sourceGroup == null)
			return null;
		// Shares the group's own cursor. Calling getRuleCount, rewind or removeRule during a walk
		// restarts it.
		IDataGroup group = m_sourceGroup.nextIDataGroup();
		return (group == null) ? null : new RuleProperties(this, group);
	}

	/**
	 * Adds a rule with the two values (first and last page of a range, or the page an insert
	 * follows and the number of sheets inserted) and an empty RuleValue.
	 */
	public RuleProperties addRule(Integer value1, Integer value2)
	{
		if (m_sourceGroup == null)
			return null;
		IDataGroup group = m_sourceGroup.addIDataGroup("Rule", "RuleProperties");
		// The RuleValue group is made up front, so getRuleValue finds it.
		group.addIDataGroup(RuleProperties.RULE_VALUE_GROUP, "RuleValue");
		RuleProperties rule = new RuleProperties(this, group);
		rule.setRuleValue1(value1);
		rule.setRuleValue2(value2);
		return rule;
	}

	/**
	 * Removes the rule's group, or else the first rule with the same two values
	 */
	public void removeRule(RuleProperties rule)
	{
		if (m_sourceGroup == null || rule == null)
			return;
		// First tries the rule's own group. When that delete fails, for instance for a rule of a
		// copy of this layer, the first rule with the same two values is removed.
		if (m_sourceGroup.deleteIDataGroup(rule.toIDataGroup()))
			return;
		// This walk leaves the cursor partway through the rules.
		rewind();
		for (RuleProperties current = nextRule(); current != null; current = nextRule())
		{
			if (current.equalsByRule(rule))
			{
				m_sourceGroup.deleteIDataGroup(current.toIDataGroup());
				return;
			}
		}
	}
}
