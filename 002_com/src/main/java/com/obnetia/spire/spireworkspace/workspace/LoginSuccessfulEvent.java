/*
 * Event object that carries only its source, for LoginSuccessfulListener.dataChanged.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.util.EventObject;

public class LoginSuccessfulEvent extends EventObject
{

	public LoginSuccessfulEvent(Object source)
	{
		super(source);
	}
}
