/*
 * Bean info class adding nothing to BasicBeanInfo; its constructor only calls the base
 * constructor.
 */
package com.obnetia.spire.common.ui.beans;

import com.obnetia.brisque.common.util.BasicBeanInfo;

public class SComplexSpinButtonBeanInfo extends BasicBeanInfo {
    public SComplexSpinButtonBeanInfo() {
        super();
    }
}
