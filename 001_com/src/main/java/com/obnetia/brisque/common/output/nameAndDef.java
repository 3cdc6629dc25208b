package com.obnetia.brisque.common.output;

import java.io.Serializable;

/**
 * An item of the output dialogs' lists and combo boxes: the name shown to the user and the
 * definition value kept in the job ticket.
 */
public class nameAndDef implements Serializable
{
    private String name;
    private String def;

    public nameAndDef(String name, String def)
    {
        this.name = name;
        this.def = def;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getDef()
    {
        // There is no setter for def: only the shown name can change after construction.
        return def;
    }

    /**
     * The name, as the combo boxes and trees show it.
     */
    public String toString()
    {
        return name;
    }
}
