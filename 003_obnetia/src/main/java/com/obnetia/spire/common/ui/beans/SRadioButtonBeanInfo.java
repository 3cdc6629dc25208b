/*
 * Empty BasicBeanInfo subclass that Introspector pairs with SRadioButton by name.
 */
package com.obnetia.spire.common.ui.beans;

import com.obnetia.brisque.common.util.BasicBeanInfo;

public class SRadioButtonBeanInfo extends BasicBeanInfo
{
}
