package com.obnetia.brisque.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.swing.text.BadLocationException;

import com.obnetia.brisque.common.ui.beans.BTextField;

import org.junit.Test;

/**
 * The type codes of the text fields' document (`BTextFieldFilter`), as the dialogs build it:
 * each refuses, key by key, what its number type, range and precision don't allow, and keeps
 * what they do; and the field's border, which shows whether it can be edited.
 */
public class BTextFieldFilterRulesTest
{
    /** Types the text key by key at the end, as the user does; returns what the field holds. */
    private static String type(BTextFieldFilter field, String keys) throws BadLocationException
    {
        for (int i = 0; i < keys.length(); i++)
        {
            field.insertString(field.getLength(), keys.substring(i, i + 1), null);
        }
        return field.getText(0, field.getLength());
    }

    @Test
    public void unsignedIntegerKeepsToItsRangeAlsoWhenAKeyIsDeleted() throws Exception
    {
        // the page fields: from 1 up
        BTextFieldFilter pages = new BTextFieldFilter('1', 1L, (long) Integer.MAX_VALUE);
        assertEquals("", type(pages, "0-a."));
        assertEquals("10", type(pages, "10"));
        pages.remove(0, 1);
        assertEquals("deleting the 1 would leave 0", "10", pages.getText(0, pages.getLength()));
    }

    @Test
    public void signedIntegerTakesTheMinusFirstOnlyAndWithinItsRange() throws Exception
    {
        BTextFieldFilter density = new BTextFieldFilter('2', -99L, 99L);
        assertEquals("-10", type(density, "-100"));
        assertEquals("", type(new BTextFieldFilter('2', 0L, 99L), "-"));
        assertEquals("10", type(new BTextFieldFilter('2', -99L, 99L), "100-"));
    }

    @Test
    public void floatTakesOnePointAndItsPrecisionWithinItsRange() throws Exception
    {
        BTextFieldFilter width = new BTextFieldFilter('3', 0.0, 50.0, 2);
        assertEquals("2.55", type(width, "2.5.55"));
        assertEquals("50", type(new BTextFieldFilter('3', 0.0, 50.0, 2), "507"));
        assertEquals("any text", type(new BTextFieldFilter('0'), "any text"));
    }

    @Test
    public void anUnfocusedFieldMadeEditableAgainGetsTheDefaultBorder()
    {
        BTextField field = new BTextField("5");
        field.updateUI();
        field.setEditable(false);
        assertSame(field.getLockedBorder(), field.getBorder());
        field.setEditable(true);
        assertSame(field.getDefaultBorder(), field.getBorder());
    }
}
