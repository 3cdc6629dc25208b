/*
 * Builds a JButton with normal, pressed and disabled images from two icon file names under
 * CommonDefs.ICONS_PATH.
 */
package com.obnetia.spire.resourcecenter.util;

import com.obnetia.brisque.common.ui.BImageFilter;
import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.util.BAAUtils;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class RCImageUtils 
{

    /**
     * The disabled image is made from the default one through BImageFilter rather than read from a
     * file. Only when all three icons are non-null does it call BImageUtils.createImageButton; if
     * either load yields null, the caller gets a plain JButton with no icon or text, never null.
     */
    public static JButton createImageButton(String defaultIconName, String pressedIconName) {

        JButton button              = null;
        ImageIcon defaultIcon       = null;
        ImageIcon disabledIcon      = null;
        ImageIcon defaultPressedIcon = null;

        defaultIcon         = BAAUtils.loadImageIcon(CommonDefs.ICONS_PATH + defaultIconName);
        disabledIcon        = defaultIcon != null ? new ImageIcon(BImageFilter.createBDisabledImage(defaultIcon.getImage())) : null;
        defaultPressedIcon  = BAAUtils.loadImageIcon(CommonDefs.ICONS_PATH + pressedIconName);

        if( defaultIcon != null && 
            defaultPressedIcon != null && 
              disabledIcon != null)
        {
          button = BImageUtils.createImageButton( defaultIcon, 
                                                  defaultPressedIcon, 
                                                  null,
                                                  null, 
                                                  null);
          button.setDisabledIcon(disabledIcon );
        }
        else
          button = new JButton();

        return button;
    }
}
