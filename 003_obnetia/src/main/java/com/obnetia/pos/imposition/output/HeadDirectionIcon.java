/*
 * Four shared head-direction icons are built once when the class loads, each an ImageIcon made
 * from a GIF resource. Callers pick one of the constants UP, DOWN, LEFT or RIGHT and read its
 * Icon.
 */
package com.obnetia.pos.imposition.output;

import com.obnetia.spire.javabase.utils.Utils;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Wrappper to hold the head direction icons which has to be drawn onto pages
 */
public class HeadDirectionIcon
{
    public static final HeadDirectionIcon UP = new HeadDirectionIcon(new ImageIcon(Utils.loadResource("Images/ImpositionEngine/up.gif")));
    public static final HeadDirectionIcon DOWN = new HeadDirectionIcon(new ImageIcon(Utils.loadResource("Images/ImpositionEngine/down.gif")));
    public static final HeadDirectionIcon LEFT= new HeadDirectionIcon(new ImageIcon(Utils.loadResource("Images/ImpositionEngine/left.gif")));
    public static final HeadDirectionIcon RIGHT = new HeadDirectionIcon(new ImageIcon(Utils.loadResource("Images/ImpositionEngine/right.gif")));
    private Icon headDirectionIcon;

    /**
     * Private, so these four constants are the only instances.
     */
    private HeadDirectionIcon(Icon hdIcon)
    {
        headDirectionIcon =  hdIcon;
    }

    public Icon getHeadDirectionIcon()
    {
        return headDirectionIcon;
    }
}
