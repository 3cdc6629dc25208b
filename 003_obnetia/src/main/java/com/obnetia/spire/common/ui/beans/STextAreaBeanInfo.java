package com.obnetia.spire.common.ui.beans;

import com.obnetia.brisque.common.util.BasicBeanInfo;

/**
 * The BeanInfo is picked up by naming convention alongside STextArea.
 */
public class STextAreaBeanInfo extends BasicBeanInfo {

} // end of class STextAreaBeanInfo
