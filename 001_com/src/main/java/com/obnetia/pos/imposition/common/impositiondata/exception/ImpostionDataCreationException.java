/*
 * Checked exception that wraps a cause raised while creating imposition data, using a fixed
 * default message when the caller gives none.
 */
package com.obnetia.pos.imposition.common.impositiondata.exception;

public class ImpostionDataCreationException extends Exception {

    public final static String MESSAGE_IMPOSTION_DATA_CREATE_EXCEPTION = "Imposition Data Create Exception";//NOI18N

    /**
     * Delegates to the two-argument constructor, so the cause is kept and the message falls back
     * to the shared constant.
     */
    public ImpostionDataCreationException(Throwable ex) {
        this(MESSAGE_IMPOSTION_DATA_CREATE_EXCEPTION, ex);
    }

    public ImpostionDataCreationException(String message, Throwable ex) {
        super(message, ex);
    }
}
