/*
 * Single-method contract: implementers supply a no-argument setVisible().
 */
package com.obnetia.spire.resourcecenter.speditor;

public interface SpotColorEditor
{
	void setVisible();
}
