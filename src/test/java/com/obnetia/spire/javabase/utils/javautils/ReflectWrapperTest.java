package com.obnetia.spire.javabase.utils.javautils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import org.junit.Test;

/**
 * ReflectWrapper sets a public field from its text through the field type's String constructor.
 */
public class ReflectWrapperTest
{
    @Test
    public void aTextTheFieldTypeCannotTakeLeavesTheFieldAsItWas()
    {
        GridBagConstraints gbc = new GridBagConstraints();
        Insets insets = gbc.insets;
        assertFalse(ReflectWrapper.setFieldValueByStringParam(gbc, "insets", "1"));
        assertEquals(insets, gbc.insets);
    }
}
