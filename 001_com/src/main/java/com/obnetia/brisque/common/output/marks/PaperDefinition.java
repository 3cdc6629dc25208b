package com.obnetia.brisque.common.output.marks;

/*  PaperDef -  Simple Paper definition class

When appearing in the combo box, displays the Name of the paper
*/
class PaperDefinition
{
    /**
     * Width and height are returned as decimal strings, for example 210 becomes "210".
     */
    public int    width, height;
    String  name;

    PaperDefinition(String n,int w, int h)
    {
        setSize( w, h);
        name = n;
    }

    public void setSize( int w, int h)
    {
        width  = w;
        height = h;
    }
    public String getWidth()
    {
        return String.valueOf(width);
    }
    public String getHeight()
    {
        return String.valueOf(height);
    }
    /**
     * The combo box displays this name.
     */
    public String toString()
    {
        return name;
    }
}
