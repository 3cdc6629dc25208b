/*
 * Bean info for BList; everything is inherited from BasicBeanInfo.
 */
package com.obnetia.brisque.common.ui.beans;

import com.obnetia.brisque.common.util.BasicBeanInfo;

public class BListBeanInfo extends BasicBeanInfo
{
}
