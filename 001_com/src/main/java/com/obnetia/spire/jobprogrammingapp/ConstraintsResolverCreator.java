package com.obnetia.spire.jobprogrammingapp;

import com.obnetia.spire.jobprogrammingapp.Constraints.IConflictResolver;

import java.awt.Dialog;

/**
 * Makes the dialog that asks the user how to settle a constraints conflict.
 */
public class ConstraintsResolverCreator
{
    public static IConflictResolver getResolverDialog(Dialog owner)
    {
        // A null owner gives a dialog owned by no window.
        if (owner == null)
            return new ConstraintsResolverDialog();
        return new ConstraintsResolverDialog(owner);
    }
}
