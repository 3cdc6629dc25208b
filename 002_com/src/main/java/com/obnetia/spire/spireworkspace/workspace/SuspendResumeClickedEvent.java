/*
 * Event telling listeners that the suspend or resume control was clicked, carrying the source and
 * a resumed flag that callers may change after construction.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.util.EventObject;

//=============================================================================
public class SuspendResumeClickedEvent extends EventObject
{
	private boolean resumed;

//---------------------------------------------------------------------------
	public SuspendResumeClickedEvent(Object source, boolean resumed)
  {
		super(source);
		this.resumed = resumed;
	}

//---------------------------------------------------------------------------
	public boolean isResumed()
  {
	  return resumed;
	}

//---------------------------------------------------------------------------
	public void setResumed(boolean resumed)
  {
	  this.resumed = resumed;
	}
}
