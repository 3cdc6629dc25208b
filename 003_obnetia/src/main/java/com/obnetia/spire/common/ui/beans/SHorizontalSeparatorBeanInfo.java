/*
 * Empty subclass of BasicBeanInfo that declares no members of its own.
 */
package com.obnetia.spire.common.ui.beans;

import com.obnetia.brisque.common.util.BasicBeanInfo;

public class SHorizontalSeparatorBeanInfo extends BasicBeanInfo
{
}
