/*
 * Tells the header combo renderer whether values show in millimetres.
 */
package com.obnetia.brisque.common.btableheader;

public interface ImmInchIndicator
{
	public boolean isMmUnit();
}
