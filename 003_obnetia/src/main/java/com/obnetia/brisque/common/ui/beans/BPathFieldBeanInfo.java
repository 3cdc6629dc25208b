/*
 * Supplies BPathField's bean introspection data, all inherited from BasicBeanInfo.
 */
package com.obnetia.brisque.common.ui.beans;

import com.obnetia.brisque.common.util.BasicBeanInfo;

public class BPathFieldBeanInfo extends BasicBeanInfo {
}
