package com.obnetia.spire.common.ui.beans;

import com.obnetia.brisque.common.util.BasicBeanInfo;

/**
 * The BeanInfo is matched to SToggleButton by its name.
 */
public class SToggleButtonBeanInfo extends BasicBeanInfo 
{    
} // end of class SToggleButtonBeanInfo
