/*
 * Pairs a condition state with text held as an array of shorts, each an unsigned 16-bit unit on
 * the wire; the constructor keeps the caller's array reference.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL struct DFEI::idlPlainTextHistoryMessage.
 */
public final class idlPlainTextHistoryMessage implements org.omg.CORBA.portable.IDLEntity
{
    public idlConditionState conditionState;
    public short[] text;

    public idlPlainTextHistoryMessage()
    {
    }

    public idlPlainTextHistoryMessage(idlConditionState conditionState, short[] text)
    {
        this.conditionState = conditionState;
        this.text = text;
    }
}
