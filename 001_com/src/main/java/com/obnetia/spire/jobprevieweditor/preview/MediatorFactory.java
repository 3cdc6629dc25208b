/*
 * Keeps one factory, built when the class loads, whose constructor fetches the mediator from
 * MediatorImpl.getMediator once; later getMediator calls return that stored object.
 */
package com.obnetia.spire.jobprevieweditor.preview;

import com.obnetia.spire.jobprevieweditor.IPreviewMediator;

public class MediatorFactory {

    private static MediatorFactory factory = new MediatorFactory();

    private IPreviewMediator mediator;

    public static MediatorFactory getFactory() {
        return factory;
    }

    private MediatorFactory() {
        mediator = MediatorImpl.getMediator();
    }

    public IPreviewMediator getMediator() {
        return mediator;
    }

}
