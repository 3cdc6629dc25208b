package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.javabase.datasource.DataDocObjects.RuleLayer;
import com.obnetia.spire.javabase.datasource.DataDocObjects.RuleProperties;
import com.obnetia.spire.javabase.datasource.DataDocObjects.RuleValue;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;

/**
 * Keeps the page range exceptions of a job ticket (a RuleLayer, one rule a range "first-last"
 * with the paper and values it applies) free of overlaps after the user added or changed a rule.
 * <p>
 * The rules of the new layer that the old layer does not hold (same range, same value) are the
 * edited ones and win: an older rule they overlap is cut back to the pages outside them, split in
 * two when the edited range lies inside it, and removed when nothing is left. Then neighbouring
 * ranges ("1-4" and "5-8") that apply the same value are merged into one. The inserts layer is
 * left as it is: its rules are positions, not ranges.
 */
public class JobTicketMergeSplitUtils
{
	private JobTicketMergeSplitUtils()
	{
	}

	/**
	 * Makes newLayer free of overlaps as above; true when a rule other than the edited one was cut,
	 * split, removed or merged (the caller then shows the whole layer again).
	 */
	public static boolean mergeSplitRules(RuleLayer oldLayer, RuleLayer newLayer)
	{
		// Insert rules are positions, not page ranges, so they are never cut or merged.
		if (newLayer == null || newLayer.isInsertLayer())
			return false;

		// With no old layer every valid rule counts as edited.
		List oldRules = rules(oldLayer);
		List newRules = rules(newLayer);
		List edited = new ArrayList();
		List others = new ArrayList();
		for (int i = 0; i < newRules.size(); i++)
		{
			RuleProperties rule = (RuleProperties) newRules.get(i);
			// A rule with a missing bound or with first > last is neither cut nor merged, but it
			// stays in the layer.
			if (!valid(rule))
				continue;
			(contains(oldRules, rule) ? others : edited).add(rule);
		}

		boolean changed = false;

		// cut the other rules back to the pages outside the edited ones
		for (int e = 0; e < edited.size(); e++)
		{
			RuleProperties edit = (RuleProperties) edited.get(e);
			int from = edit.getRuleValue1().intValue();
			int to = edit.getRuleValue2().intValue();
			List next = new ArrayList();
			for (int i = 0; i < others.size(); i++)
			{
				RuleProperties rule = (RuleProperties) others.get(i);
				int a = rule.getRuleValue1().intValue();
				int b = rule.getRuleValue2().intValue();
				if (b < from || a > to)
				{
					next.add(rule);
					continue;
				}
				changed = true;
				boolean left = a < from;
				boolean right = b > to;
				// The edited range lies inside this rule. For example, 1-10 cut by 4-6 becomes 1-3
				// plus a new rule 7-10 with the same paper and values.
				if (left && right)
				{
					rule.setRuleValue2(new Integer(from - 1));
					next.add(rule);
					RuleProperties copy = newLayer.addRule(new Integer(to + 1), new Integer(b));
					copyValue(rule, copy);
					// The copy goes into next so that a later edited rule can cut it too.
					next.add(copy);
				}
				else if (left)
				{
					rule.setRuleValue2(new Integer(from - 1));
					next.add(rule);
				}
				else if (right)
				{
					rule.setRuleValue1(new Integer(to + 1));
					next.add(rule);
				}
				else
				{
					// Fully covered by the edited range, for example 5-6 under 4-8.
					newLayer.removeRule(rule);
				}
			}
			others = next;
		}

		// merge neighbours of the same value
		List all = new ArrayList(others);
		all.addAll(edited);
		// Sorted by first page, so only the immediate neighbour can touch. Ranges that overlap but
		// are not adjacent are left as they are.
		Collections.sort(all, new Comparator()
		{
			public int compare(Object o1, Object o2)
			{
				return ((RuleProperties) o1).getRuleValue1().compareTo(((RuleProperties) o2).getRuleValue1());
			}
		});
		RuleProperties previous = null;
		for (int i = 0; i < all.size(); i++)
		{
			RuleProperties rule = (RuleProperties) all.get(i);
			if (previous != null && previous.getRuleValue2().intValue() + 1 == rule.getRuleValue1().intValue()
					&& sameValue(previous.getRuleValue(), rule.getRuleValue()))
			{
				// previous keeps growing, so 1-4, 5-8 and 9-12 with one value end as a single
				// 1-12. The rule merged away can be an edited one.
				previous.setRuleValue2(rule.getRuleValue2());
				newLayer.removeRule(rule);
				changed = true;
				continue;
			}
			previous = rule;
		}
		return changed;
	}

	private static List rules(RuleLayer layer)
	{
		List list = new ArrayList();
		if (layer == null)
			return list;
		// Rewound both before and after, so callers find the layer's cursor back at the start.
		layer.rewind();
		for (RuleProperties rule = layer.nextRule(); rule != null; rule = layer.nextRule())
			list.add(rule);
		layer.rewind();
		return list;
	}

	private static boolean valid(RuleProperties rule)
	{
		return rule.getRuleValue1() != null && rule.getRuleValue2() != null
				&& rule.getRuleValue1().intValue() <= rule.getRuleValue2().intValue();
	}

	private static boolean contains(List rules, RuleProperties rule)
	{
		for (int i = 0; i < rules.size(); i++)
		{
			RuleProperties other = (RuleProperties) rules.get(i);
			if (other.equalsByRule(rule) && sameValue(other.getRuleValue(), rule.getRuleValue()))
				return true;
		}
		return false;
	}

	/**
	 * Same paper and same values (both absent counts as same).
	 */
	public static boolean sameValue(RuleValue v1, RuleValue v2)
	{
		// Two absent values count as the same; one absent and one present do not.
		if (v1 == null || v2 == null)
			return v1 == v2;
		UPS u1 = v1.getUPS();
		UPS u2 = v2.getUPS();
		if (u1 == null ? u2 != null : !u1.equals(u2))
			return false;
		Hashtable h1 = v1.getValuesHash();
		Hashtable h2 = v2.getValuesHash();
		// A null values hash and an empty one count as the same.
		if (h1 == null || h1.isEmpty())
			return h2 == null || h2.isEmpty();
		return h1.equals(h2);
	}

	private static void copyValue(RuleProperties from, RuleProperties to)
	{
		RuleValue source = from.getRuleValue();
		RuleValue target = to.getRuleValue();
		target.setUPS(source.getUPS());
		target.setValuesHash(source.getValuesHash());
	}
}
