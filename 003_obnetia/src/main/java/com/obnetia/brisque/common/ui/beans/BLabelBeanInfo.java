/*
 * Bean info for BLabel; everything is inherited from BBeanInfo.
 */
package com.obnetia.brisque.common.ui.beans;

import com.obnetia.brisque.common.ui.BBeanInfo;

public class BLabelBeanInfo extends BBeanInfo
{
}
