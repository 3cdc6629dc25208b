package com.obnetia.spire.common.ui;

import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * Bars of action buttons built from the shared button sets.
 */
public class SActionButtonsBarTest
{
    @Test
    public void aButtonAddedToOneBarIsNotInTheNextBarOfTheSameSet()
    {
        new SActionButtonsBar(SActionButtonsBar.ADD_REMOVE).addButton(SActionButtonsBar.NEW);

        assertNull(new SActionButtonsBar(SActionButtonsBar.ADD_REMOVE).findButton(SActionButtonsBar.NEW));
    }
}
