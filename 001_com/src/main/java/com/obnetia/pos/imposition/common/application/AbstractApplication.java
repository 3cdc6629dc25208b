/*
 * Keeps one shared application instance and static window owners for new dialogs; a subclass fills
 * application and supplies its Action, and callers set whichever frame or dialog owner is
 * currently alive.
 */
package com.obnetia.pos.imposition.common.application;

import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JFrame;

public abstract class AbstractApplication {
    
    protected static AbstractApplication application=null;
  
    
    /** Either one of the owners is alive. uses for creating dialog*/
    protected static JFrame frameOwner;
    protected static JDialog dialogOwner;
    public abstract Action getApplicationAction();
    
    public static void setOwner(JFrame owner){
        frameOwner = owner;        
    }
    
    public static JDialog getDialogOwner(){
        return dialogOwner;
    }
    
    public static JFrame getFrameOwner(){
        return frameOwner;
    }

    public static void setOwner(JDialog owner) {
        dialogOwner = owner;
    }
}
