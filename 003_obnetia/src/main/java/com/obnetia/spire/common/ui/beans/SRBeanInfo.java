package com.obnetia.spire.common.ui.beans;

import com.obnetia.brisque.common.util.BasicBeanInfo;

//****************************************************************************************

/**
 * SRBeanInfo
 *
 * <p>
 * <p><b>Purpose:</b>   Bean info for SR
 *
 *
 */
public class SRBeanInfo extends BasicBeanInfo
{
}
