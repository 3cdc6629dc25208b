package com.obnetia.spire.common.ui.beans;

import com.obnetia.brisque.common.util.BasicBeanInfo;

/**
 * This is the bean info class for <code>SCheckBox</code>.
 *
 * Used by the JavaBeans tool.
 */
public class SCheckBoxBeanInfo extends BasicBeanInfo
{
}
