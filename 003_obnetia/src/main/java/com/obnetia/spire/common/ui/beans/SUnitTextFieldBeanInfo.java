package com.obnetia.spire.common.ui.beans;

import com.obnetia.brisque.common.util.BasicBeanInfo;

/**
 * The BeanInfo is matched to SUnitTextField by its name.
 */
public class SUnitTextFieldBeanInfo extends BasicBeanInfo
{
} // end of class SUnitTextFieldBeanInfo
