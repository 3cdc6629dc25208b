/*
 * Java form of an IDL enum listing twelve notification kinds; each constant is one shared instance
 * carrying an ordinal, and from_int turns a received ordinal back into that instance using a
 * static table.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL enum DFEI::idlNotificationMessageKind.
 */
public final class idlNotificationMessageKind implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Ordinal-indexed table filled by the constructors below; it is declared before the constants
     * because static initializers run top to bottom, and its length of twelve bounds from_int to 0
     * through 11.
     */
    private static idlNotificationMessageKind[] values_ = new idlNotificationMessageKind[12];
    /**
     * Ordinal of this instance, set once in the constructor.
     */
    private int value_;

    /**
     * Each int constant supplies the ordinal of the instance below it, and the int form suits
     * switch cases on value().
     */
    public static final int _NM_ProcessWasCreated = 0;
    public static final idlNotificationMessageKind NM_ProcessWasCreated = new idlNotificationMessageKind(_NM_ProcessWasCreated);
    public static final int _NM_ProcessWasCompleted = 1;
    public static final idlNotificationMessageKind NM_ProcessWasCompleted = new idlNotificationMessageKind(_NM_ProcessWasCompleted);
    public static final int _NM_ProcessProgress = 2;
    public static final idlNotificationMessageKind NM_ProcessProgress = new idlNotificationMessageKind(_NM_ProcessProgress);
    public static final int _NM_ElementActivityHasChanged = 3;
    public static final idlNotificationMessageKind NM_ElementActivityHasChanged = new idlNotificationMessageKind(_NM_ElementActivityHasChanged);
    public static final int _NM_ElementConditionStateChanged = 4;
    public static final idlNotificationMessageKind NM_ElementConditionStateChanged = new idlNotificationMessageKind(_NM_ElementConditionStateChanged);
    public static final int _NM_NewHistory = 5;
    public static final idlNotificationMessageKind NM_NewHistory = new idlNotificationMessageKind(_NM_NewHistory);
    public static final int _NM_FilesAreReferenced = 6;
    public static final idlNotificationMessageKind NM_FilesAreReferenced = new idlNotificationMessageKind(_NM_FilesAreReferenced);
    public static final int _NM_PageElementsWereCreated = 7;
    public static final idlNotificationMessageKind NM_PageElementsWereCreated = new idlNotificationMessageKind(_NM_PageElementsWereCreated);
    public static final int _NM_ProcessElementGroupWasCreated = 8;
    public static final idlNotificationMessageKind NM_ProcessElementGroupWasCreated = new idlNotificationMessageKind(_NM_ProcessElementGroupWasCreated);
    public static final int _NM_ImpositionChangedMessage = 9;
    public static final idlNotificationMessageKind NM_ImpositionChangedMessage = new idlNotificationMessageKind(_NM_ImpositionChangedMessage);
    public static final int _NM_ProcessTemplateHasChanged = 10;
    public static final idlNotificationMessageKind NM_ProcessTemplateHasChanged = new idlNotificationMessageKind(_NM_ProcessTemplateHasChanged);
    public static final int _NM_ProcessTemplateGroupHasChanged = 11;
    public static final idlNotificationMessageKind NM_ProcessTemplateGroupHasChanged = new idlNotificationMessageKind(_NM_ProcessTemplateGroupHasChanged);

    /**
     * Writes this into values_ at its ordinal; adding a kind without enlarging the array makes
     * class initialization fail with ArrayIndexOutOfBoundsException.
     */
    protected idlNotificationMessageKind(int value)
    {
        values_[value] = this;
        value_ = value;
    }

    public int value()
    {
        return value_;
    }

    /**
     * Bounds-checks before indexing: 9 returns NM_ImpositionChangedMessage, while 12 and -1 throw
     * BAD_PARAM instead of an array exception.
     */
    public static idlNotificationMessageKind from_int(int value)
    {
        if (value < 0 || value >= values_.length)
        {
            throw new org.omg.CORBA.BAD_PARAM();
        }
        return values_[value];
    }

    /**
     * Deserialization would otherwise yield a second object for the same kind; this returns the
     * shared one, so == keeps working.
     */
    private java.lang.Object readResolve() throws java.io.ObjectStreamException
    {
        return from_int(value());
    }
}
