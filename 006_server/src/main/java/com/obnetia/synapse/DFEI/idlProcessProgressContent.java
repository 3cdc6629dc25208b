/*
 * Boolean-discriminated union in which setting busy switches the discriminator to true and setting
 * percentComplete switches it to false. Each getter throws BAD_OPERATION unless the discriminator
 * selects its branch.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL union DFEI::idlProcessProgressContent.
 */
public final class idlProcessProgressContent implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Defaults to false, so a freshly built instance reports the percentComplete branch with value
     * 0.
     */
    private boolean discriminator_;
    private boolean busy_;
    private short percentComplete_;

    public idlProcessProgressContent()
    {
    }

    public boolean discriminator()
    {
        return discriminator_;
    }

    public boolean busy()
    {
        if (discriminator_ != true)
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return busy_;
    }

    public void busy(boolean value)
    {
        discriminator_ = true;
        busy_ = value;
    }

    public short percentComplete()
    {
        if (discriminator_ != false)
        {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return percentComplete_;
    }

    public void percentComplete(short value)
    {
        discriminator_ = false;
        percentComplete_ = value;
    }
}
