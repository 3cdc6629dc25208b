/*
 * Listener contract: dataChanged receives a LoginSuccessfulEvent whenever its source fires one.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.util.EventListener;

public interface LoginSuccessfulListener extends EventListener
{

	public void dataChanged(LoginSuccessfulEvent evt);
}
