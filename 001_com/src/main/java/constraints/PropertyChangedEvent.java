/*
 * Event handed to PropertyChangedListener that carries a key name, a value and a type code.
 * Pressed marks a committed choice, while Entered and Exited mark hovering over the label. type
 * stays 0 until set, and the one-argument constructor leaves the key and value null.
 */
package constraints;

import java.util.EventObject;

public class PropertyChangedEvent extends EventObject
{
    String m_keyName;
    Object m_value;
    public int type;
    public static final int Pressed = 1;
    public static final int Entered = 2;
    public static final int Exited = 3;

    public PropertyChangedEvent(Object source)
    {
        super(source);
    }

    public PropertyChangedEvent(Object source, String keyName, Object value)
    {
        super(source);
        m_keyName = keyName;
        m_value = value;
    }

    public String getKeyName()
    {
        return m_keyName;
    }

    public Object getValue()
    {
        return m_value;
    }


}
