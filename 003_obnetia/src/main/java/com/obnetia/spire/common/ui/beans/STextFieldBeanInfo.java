package com.obnetia.spire.common.ui.beans;

import com.obnetia.brisque.common.util.BasicBeanInfo;

/**
 * The BeanInfo is matched to STextField by its name.
 */
public class STextFieldBeanInfo extends BasicBeanInfo {
} // end of class STextFieldBeanInfo
