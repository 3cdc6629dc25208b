/*
 * Holds an array of elements plus a cursor index into it. setValue moves the cursor to the first
 * equal element, and the other getters read the current element, its neighbours or the array ends
 * without moving the cursor.
 */
package com.obnetia.spire.javabase.guiutils.navigator;

public class NavigatorDataModel
    extends AbstractNavigatorModel
{
    /**
     * The caller's array is stored as is, and a null input becomes an empty array, so this field
     * is never null after init.
     */
    Object[] mElements;

    /**
     * This index is only meaningful while mElements is non-empty; reads through getValue depend on
     * it staying in range.
     */
    int mCurrElementIndex = 0;
//********************************************
// CONSTRUCTORS
//********************************************
    public NavigatorDataModel(Object[] data)
    {
        init(data);
    }

    public void init(Object[] content)
    {
        if (content == null)
            mElements = new Object[0];
        else
            mElements = content;
        // The cursor is reset so that a new array never inherits the position from the previous
        // one.
        mCurrElementIndex = 0;
    }
//********************************************
// METHODS FOR THE DATA MODEL
//********************************************
    public void setValue(Object element)
    {
        // A null element leaves the cursor unchanged but still fires a change, while an element
        // that is absent does neither.
        if (element != null)
        {
            // This is a linear search with equals, and the first match wins, so in {"a","b","a"}
            // setting "a" selects index 0.
            for (int i=0; i<mElements.length; i++)
                if (mElements[i].equals(element))
                {
                    mCurrElementIndex = i;
                    fireStateChanged();
                    return;
                }
            // an element not present in the data model is silently ignored
        } else
            fireStateChanged();
    }

    public Object getNextValue()
    {
        // With 3 elements and the cursor at 2, the test 2 < 2 fails and null is returned; on an
        // empty array length-1 is -1, so the result is also null.
        if (mCurrElementIndex < mElements.length-1)
            return mElements[mCurrElementIndex+1];
        else
            return null;
    }

    public Object getPreviousValue()
    {
        if (mCurrElementIndex == 0 || mElements.length <= 0)
            return null;
        else
            return mElements[mCurrElementIndex-1];
    }

    public Object getLast()
    {
        if (mElements.length == 0)
            return null;
        return mElements[mElements.length-1];
    }

    public Object getFirst()
    {
        if (mElements.length == 0)
            return null;
        return mElements[0];
    }

    public boolean isIncrementable()
    {
        // A single element counts as not incrementable, because there is nowhere to move.
        return (mElements.length > 1);
    }

    public Object getValue()
    {
        if (mElements.length < 1)
            return null;
        return mElements[mCurrElementIndex];
    }

    public Object[] getElements()
    {
        return mElements;
    }

}
