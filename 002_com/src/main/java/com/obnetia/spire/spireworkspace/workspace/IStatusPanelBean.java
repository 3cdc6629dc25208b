package com.obnetia.spire.spireworkspace.workspace;

/**
 * Gives workspace dialogs access to the shared import and export queues.
 */
public interface IStatusPanelBean {
    /**
    * void init(SpireWorkSpace sws) method .
    * Init the bean with the parent SpireWorkSpace object.
    *
    */
    void init(SpireWorkSpace sws);

    /**
    * InOutPane getInOutPane() method.
    * Gets the Import/Export InOutPane object.
    *
    */
    InOutPane getInOutPane();
}
