/*
 * Fills one popup menu by letting a component contribute first and then each SMenuContainer
 * ancestor above it, innermost first.
 */
package com.obnetia.pos.imposition.common.util;

import com.obnetia.pos.imposition.common.element.SMenuContainer;

import java.awt.Container;

import javax.swing.JPopupMenu;

public class MenuCreator
{
    /**
     * Shared by every create call on this instance, including the recursive calls for ancestors.
     */
    JPopupMenu menu = new JPopupMenu();

    
    public void create(SMenuContainer creator)
    {
        creator.createMenu(menu);
        if (creator instanceof Container)
        {
            Container parent = ((Container) creator).getParent();
            if (parent == null)
            {
                return;
            }
            else if (parent instanceof SMenuContainer)
            {
                create((SMenuContainer) parent);
            }
            else
            {
                // Skips ancestors that are not SMenuContainer and recurses on the nearest one that
                // is; reaching a null parent ends the walk.
                while (parent != null)
                {
                    if (parent instanceof SMenuContainer)
                    {
                        create((SMenuContainer) parent);
                        return;
                    }
                    parent = parent.getParent();
                }
            }
        }
    }

    
    /**
     * @return Returns the menu.
     */
    public JPopupMenu getMenu()
    {
        return menu;
    }
    
}
