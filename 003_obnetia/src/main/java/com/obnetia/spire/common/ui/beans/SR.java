package com.obnetia.spire.common.ui.beans;

import com.obnetia.brisque.common.ui.beans.BR;

//****************************************************************************************

/**
 * SR
 *
 * <p>
 * <p><b>Purpose:</b>   Refer to BR for implementation details
 *
 *
 */
public class SR extends BR
{
}
