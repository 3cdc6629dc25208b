package com.obnetia.pos.imposition.common.docbean.responses;

import com.obnetia.pos.imposition.common.docbean.exceptions.ResponseException;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

/**
 * The Class ResponseFactory is meant for creating ImpositionBuilderResponses;
 * createResponse currently returns null
 */
public class ResponseFactory
{
    public ResponseFactory (IDataGroup data)
    {
    }

    /**
     * Always returns null, and the argument is ignored.
     */
    public static ImpositionBuilderResponse createResponse (IDataGroup data) throws ResponseException
    {
        return null;

    }
}
