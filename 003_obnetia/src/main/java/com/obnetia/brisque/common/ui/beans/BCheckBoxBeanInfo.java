/*
 * Supplies JavaBeans introspection info for BCheckBox, all inherited from BasicBeanInfo.
 */
package com.obnetia.brisque.common.ui.beans;

import com.obnetia.brisque.common.util.BasicBeanInfo;

public class BCheckBoxBeanInfo extends BasicBeanInfo {
}
