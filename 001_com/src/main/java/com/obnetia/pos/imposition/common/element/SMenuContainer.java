package com.obnetia.pos.imposition.common.element;

import javax.swing.JPopupMenu;

/**
 * A component that adds its items to the popup menu of an element (see MenuCreator, which asks
 * the element and then each menu container above it).
 */
public interface SMenuContainer
{
    public void createMenu(JPopupMenu menu);
}
