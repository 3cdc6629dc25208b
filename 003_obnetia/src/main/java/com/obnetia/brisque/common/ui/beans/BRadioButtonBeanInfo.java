package com.obnetia.brisque.common.ui.beans;

import com.obnetia.brisque.common.util.BasicBeanInfo;

/**
 *
 * BRadioButtonBeanInfo
 *
 * <p>Description: BRadioButton bean info. BeanInfo class for radio button.</p>
 *
 **/
public class BRadioButtonBeanInfo extends BasicBeanInfo
{
}
