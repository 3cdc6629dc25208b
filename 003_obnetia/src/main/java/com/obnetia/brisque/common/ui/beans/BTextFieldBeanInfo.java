/*
 * The Introspector pairs this with BTextField by name; BasicBeanInfo supplies everything.
 */
package com.obnetia.brisque.common.ui.beans;

import com.obnetia.brisque.common.util.BasicBeanInfo;

public class BTextFieldBeanInfo extends BasicBeanInfo {
}
