/*
 * Union with a single branch, selected by discriminator 0. A new instance already reports
 * discriminator 0 with a null plain-text member.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL union DFEI::idlHistoryMessageContent.
 */
public final class idlHistoryMessageContent implements org.omg.CORBA.portable.IDLEntity
{
    private int discriminator_;
    private idlPlainTextHistoryMessage plainTextHistoryMessage_;

    public idlHistoryMessageContent()
    {
    }

    public int discriminator()
    {
        return discriminator_;
    }

    public idlPlainTextHistoryMessage plainTextHistoryMessage()
    {
        if (discriminator_ != 0)
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return plainTextHistoryMessage_;
    }

    public void plainTextHistoryMessage(idlPlainTextHistoryMessage value)
    {
        // Setting the member also selects its branch, so the discriminator and the stored member
        // change together.
        discriminator_ = 0;
        plainTextHistoryMessage_ = value;
    }
}
