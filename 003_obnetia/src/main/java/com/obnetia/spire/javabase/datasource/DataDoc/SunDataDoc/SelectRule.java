package com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc;

import com.obnetia.spire.javabase.datasource.DataDoc.ISelectRule;

/**
 * A selection rule of the SAX documents: item names, where "*" matches every name.
 */
public class SelectRule implements ISelectRule {
    public static final String ALL = "*";

    /**
     * Defaults to a single "*", so a new rule matches every name until a rule is set.
     */
    private String[] m_rules = new String[] { ALL };

    public SelectRule() {
    }

    /**
     * Null only when an empty array was set.
     */
    public String getRule() {
        return m_rules.length > 0 ? m_rules[0] : null;
    }

    public String[] getRules() {
        return m_rules;
    }

    public void setRule(String str) {
        m_rules = new String[] { str };
    }

    public void setRule(String[] strArray) {
        m_rules = strArray;
    }

    /**
     * True when the name equals one of the rules, or a rule is "*".
     */
    public boolean matches(String name) {
        for (int i = 0; i < m_rules.length; i++) {
            // A "*" entry matches any name, even null. A null entry never matches.
            if (ALL.equals(m_rules[i]) || (m_rules[i] != null && m_rules[i].equals(name))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Other ISelectRule types get the same matching: their rules are put into a SelectRule.
     */
    static boolean matches(ISelectRule rule, String name) {
        if (rule instanceof SelectRule) {
            return ((SelectRule)rule).matches(name);
        }
        SelectRule copy = new SelectRule();
        copy.setRule(rule.getRules());
        return copy.matches(name);
    }
}
