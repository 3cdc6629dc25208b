/*
 * The Introspector pairs this with BUnitTextField by name; everything is inherited from BBeanInfo.
 */
package com.obnetia.brisque.common.ui.beans;

import com.obnetia.brisque.common.ui.BBeanInfo;

public class BUnitTextFieldBeanInfo extends BBeanInfo {}
