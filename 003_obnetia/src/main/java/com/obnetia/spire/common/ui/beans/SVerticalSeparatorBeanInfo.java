/*
 * Empty subclass, so all bean descriptor behaviour is inherited from BasicBeanInfo.
 */
package com.obnetia.spire.common.ui.beans;

import com.obnetia.brisque.common.util.BasicBeanInfo;

public class SVerticalSeparatorBeanInfo extends BasicBeanInfo {

}
