package com.obnetia.brisque.common.ui.beans;

import com.obnetia.brisque.common.util.BasicBeanInfo;

/**
 *
 * BRoundButtonBeanInfo
 *
 * <p>Description: BRoundButton bean info. BeanInfo class for round button.</p>
 *
 **/
public class BRoundButtonBeanInfo extends BasicBeanInfo
{
}
