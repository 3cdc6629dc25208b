/*
 * Receives list selections; AdministrationPanel uses it to switch item panels.
 */
package com.obnetia.spire.administration.administrationapp;

import java.util.EventListener;

/**
 * ViewItemSelectedListener object
 *
 */

public interface ViewItemSelectedListener extends EventListener{
	public void viewItemSelected( ViewItemSelectedEvent e);
}
