package com.obnetia.spire.jobprogrammingapp.Constraints;

import java.util.Hashtable;

/**
 * Asks the user how to settle a conflict between two job ticket values: which value conflicts
 * with which, and the values that would settle it (ResolverDialogBase is the dialog).
 */
public interface IConflictResolver
{
    /**
     * solutionsValues holds the values offered to settle the conflict. enableSelection tells
     * whether the user may pick one of them.
     */
    public void setInfo(String conflictResName, String conflictResValue, String followingResName,
                        String followingResValue, String message,
                        Hashtable solutionsValues, boolean enableSelection);

    /**
     * Shows the conflict; true when the user chose a value to settle it.
     */
    public boolean Resolve();

    /**
     * The value chosen (a Pair of key and value) after Resolve returned true.
     */
    public Object getSelectedData();

    public void setJobName(String jobName);

    /**
     * True while the job is checked as it was read, rather than after a change.
     */
    public void setIsInitialSetCheck(boolean isInitialSetCheck);
}
