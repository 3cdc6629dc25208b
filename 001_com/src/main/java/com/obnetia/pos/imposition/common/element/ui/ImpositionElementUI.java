package com.obnetia.pos.imposition.common.element.ui;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.UIManager;

/**
 * The colors and border the imposition elements (sheets, pages, the builder's front and back
 * panels, clip marks) take from the UIManager.
 */
public class ImpositionElementUI
{
    /**
     * Set once per JVM; setUI is synchronized so that two first callers do not both put the
     * defaults.
     */
    private static boolean m_set = false;

    /**
     * Puts the defaults into the UIManager once; true when they are there.
     */
    public static synchronized boolean setUI()
    {
        // Later calls leave the keys as they are, even if others have changed them since; the
        // result is always true.
        if (!m_set)
        {
            UIManager.put("SheetContainerElement.backgroundColor", new Color(238, 238, 238));
            UIManager.put("SheetContainerElement.border", BorderFactory.createLineBorder(new Color(145, 145, 145)));
            UIManager.put("SheetElement.backgroundColor", Color.white);
            UIManager.put("PageElement.backgroundColor", new Color(250, 250, 250));
            UIManager.put("PageElement.foregroundColor", new Color(55, 55, 55));
            UIManager.put("PageElement.selectedColor", new Color(64, 102, 170));
            UIManager.put("PageElement.mirrorColor", new Color(150, 170, 210));
            UIManager.put("BuilderLayout.FrontBackCaptionBackground", new Color(220, 220, 220));
            UIManager.put("BuilderLayout.FrontBackCaptionForeground", new Color(55, 114, 164));
            UIManager.put("BuilderLayout.FrontBackDivderLine", new Color(145, 145, 145));
            UIManager.put("ClipMarkElement.ClipIndicatorColor", new Color(200, 0, 0));
            m_set = true;
        }
        return m_set;
    }
}
