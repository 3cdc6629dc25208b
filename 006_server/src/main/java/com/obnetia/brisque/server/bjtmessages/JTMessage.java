/*
 * Serializable read-only holder for one message's type, application name, text, pressed button and
 * integer behaviour; the class exposes only getters and a no-argument constructor.
 */
package com.obnetia.brisque.server.bjtmessages;

import java.io.Serializable;

public class JTMessage implements Serializable
{
    private String type;
    private String applicationName;
    private String text;
    private String pressedButton;
    private int behaviour;

    public JTMessage() {}

    public String getMessageType()
    {
        return type;
    }

    public String getApplicationName()
    {
        return applicationName;
    }

    public String getMessageText()
    {
        return text;
    }

    public String getPressedButton()
    {
        return pressedButton;
    }

    public int getMessageBehaviour()
    {
        return behaviour;
    }
}
