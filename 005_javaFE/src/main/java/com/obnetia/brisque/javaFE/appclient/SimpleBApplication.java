/*
 * Wraps a Swing component as a BApplication whose settings come from a positional argument array.
 * initApp() takes the component either directly or by instantiating a class by name, optionally
 * with constructor arguments. It then reads a title, an icon and four window flags, and the
 * getters return those values. When an internal frame is set, the application, frame and center
 * are stored as client properties on the component, and closeApp() removes them again.
 */
package com.obnetia.brisque.javaFE.appclient;

import java.lang.reflect.Constructor;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;

public class SimpleBApplication extends AbstractBApplication {
    private static final String APP_ID = "SIMPLE_BAPP";

    private JComponent comp;

    private String id;
    private String title;
    private String errorMessage;

    private Icon icon;

    private boolean resizable;
    private boolean closable;
    private boolean maximizable;
    private boolean iconifiable;

    public void initApp(Object[] args) {
        closable = true;

        // With no arguments the component is a label showing APP_ID, and id stays null.
        if (args == null) {
            //null
            comp = new JLabel(APP_ID);
            return;
        } else {
            Object[] ctorArgs = null;

            //[0] id
            id = (args.length > 0 && args[0] != null) ?
                args[0].toString() : APP_ID;

            //[2] constructor args
            if (args.length > 2 &&
                args[2] != null && args[2] instanceof Object[]) {
                ctorArgs = (Object[]) args[2];
            }

            //[1] className
            if (args.length > 1 && args[1] != null) {
                if (args[1] instanceof String) {
                    try {
                        Class clazz = Class.forName(args[1].toString());
                        Object obj = null;

                        if (ctorArgs != null) { //constructor args given
                            // Parameter types are the exact runtime classes of the arguments. A
                            // constructor that declares a primitive, interface or superclass
                            // parameter is therefore not found, and the exception lands in the
                            // catch; a null argument fails the same way.
                            Class[] paramTypes = new Class[ctorArgs.length];
                            for (int i = 0; i < paramTypes.length; i++) {
                                paramTypes[i] = ctorArgs[i].getClass();
                            }

                            Constructor constructor = clazz.getConstructor(paramTypes);

                            if (constructor != null) {
                                obj = constructor.newInstance(ctorArgs);
                            }
                        } else { //use default constructor
                            // Needs an accessible no-argument constructor.
                            obj = clazz.newInstance();
                        }

                        // An instance that is not a JComponent is dropped without recording an
                        // error message.
                        if (obj instanceof JComponent) {
                            comp = (JComponent) obj;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        errorMessage = e.toString();
                    }
                }

                //[1] comp
                if (args[1] instanceof JComponent) {
                    // A JComponent passed directly is used as is, and any constructor arguments
                    // are ignored.
                    comp = (JComponent) args[1];
                }
            }

            // The label shows the exception text, or no text if the class loaded but was not a
            // JComponent. Returning here leaves title and icon null and closable true.
            if (comp == null) {
                comp = new JLabel(errorMessage);
                return;
            }

            //[3] title
            title = (args.length > 3 && args[3] != null) ?
                args[3].toString() : "";

            //[4] icon
            icon = (args.length > 4 && args[4] != null) ? (Icon) args[4] : null;

            //[5] resizable
            if (args.length > 5 && args[5] != null && args[5] instanceof Boolean) {
                // Each flag accepts only a Boolean and otherwise keeps its default, which is false
                // for all but closable. For example, {"x", someLabel, null, "T"} gives title "T",
                // no icon, closable true and the other flags false.
                resizable = (Boolean) args[5];
            }

            //[6] closable
            if (args.length > 6 && args[6] != null && args[6] instanceof Boolean) {
                closable = (Boolean) args[6];
            }

            //[7] maximizable
            if (args.length > 7 && args[7] != null && args[7] instanceof Boolean) {
                maximizable = (Boolean) args[7];
            }

            //[8] iconifiable
            if (args.length > 8 && args[8] != null && args[8] instanceof Boolean) {
                iconifiable = (Boolean) args[8];
            }
        }
    } //end initApp

    public String getAppID() {
        return id;
    }

    public JComponent getAppComponent() {
        return comp;
    }

    public String getAppTitle() {
        return title;
    }

    public Icon getAppIcon() {
        return icon;
    }

    public boolean isAppResizable() {
        return resizable;
    }

    public boolean isAppClosable() {
        return closable;
    }

    public boolean isAppMaximizable() {
        return maximizable;
    }

    public boolean isAppIconifiable() {
        return iconifiable;
    }

    /**
     * Every path through initApp leaves comp non-null, which this relies on. Code that holds only
     * the component can read the application, frame and center back from these keys.
     */
    public void setAppInternalFrame(BInternalFrame f) {
        super.setAppInternalFrame(f);

        //expose application, internal frame and center as client properties of the component
        comp.putClientProperty("B_APPLICATION", this);
        comp.putClientProperty("B_INTERNAL_FRAME", bInternalFrame);
        comp.putClientProperty("B_CENTER", bCenter);
    }

    /**
     * Clears the three client properties before the superclass close runs, so the component no
     * longer refers to this application, its frame or the center.
     */
    public void closeApp() {
        comp.putClientProperty("B_APPLICATION", null);
        comp.putClientProperty("B_INTERNAL_FRAME", null);
        comp.putClientProperty("B_CENTER", null);

        super.closeApp();
     }
}
