/*
 * Bean descriptor for BVerticalSeparator that inherits all behavior from BBeanInfo.
 */
package com.obnetia.brisque.common.ui.beans;

import com.obnetia.brisque.common.ui.BBeanInfo;

public class BVerticalSeparatorBeanInfo extends BBeanInfo {}
