package com.obnetia.spire.spireworkspace.workspace;

/**
 * A status panel bean that is initialised with the workspace and refreshes its resource strings on
 * request.
 */
public interface IDexStatusPanelBean 
{
    /*
        This method init is called to
        allow initilization of classes
        and variables.
    */
    public void init(DexSpireWorkSpace applet);

    /*
        This method gets the InOutPane.
    */
    public DexInOutPane getInOutPane();
    
    /*
        This method updates the bean's
        resources.
    */
    public void udateBeanResource();   
}
