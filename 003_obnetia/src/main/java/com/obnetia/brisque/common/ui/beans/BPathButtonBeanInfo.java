/*
 * Empty subclass; all bean info comes from BasicBeanInfo.
 */
package com.obnetia.brisque.common.ui.beans;

import com.obnetia.brisque.common.util.BasicBeanInfo;

public class BPathButtonBeanInfo extends BasicBeanInfo
{
}
