/*
 * Listener interface that receives ComplexBarEvent notifications through its single
 * actionPerformed method.
 */
package com.obnetia.brisque.javaFE.rpa;

import java.util.EventListener;

public interface ComplexBarListener extends EventListener
{
    public void actionPerformed(ComplexBarEvent event);
}
