/*
 * Supplies BR's bean introspection data, all inherited from BBeanInfo.
 */
package com.obnetia.brisque.common.ui.beans;

import com.obnetia.brisque.common.ui.BBeanInfo;

public class BRBeanInfo extends BBeanInfo {
}
