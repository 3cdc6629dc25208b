package com.obnetia.spire.common.ui.beans;

import com.obnetia.brisque.common.util.BasicBeanInfo;

/**
 * This is the bean info class for <code>SButton</code>.
 *
 * Used by the JavaBeans tool.
 */
public class SButtonBeanInfo extends BasicBeanInfo
{
}
