/*
 * Maps an integer request code to the matching request builder, with one overload for codes that
 * need a whole template and one for codes that need an old and a new name. A code that does not
 * belong to the chosen overload falls to the default branch and yields null; for example
 * createRequest(REQUEST_RENAME, template) returns null, so callers must pick the overload that
 * fits the code.
 */
package com.obnetia.pos.imposition.common.docbean.requests;

import com.obnetia.pos.imposition.template.Template;
import com.obnetia.pos.imposition.template.TemplateFormatter;

/**
 * The Class RequestFactory is used in creating the ImpositionBuilderRequest
 * matching a request id.
 *
 */
public class RequestFactory {

    /**
     * Codes 0, 1 and 4 are handled by the template overload, codes 2 and 3 by the name overload.
     */
    public static final int REQUEST_CREATE = 0;
    public static final int REQUEST_DELETE = 1;
    public static final int REQUEST_RENAME = 2;
    public static final int REQUEST_DUPLICATE = 3;
    public static final int REQUEST_MODIFY = 4;

    static TemplateFormatter templateFormatter = new TemplateFormatter();

    public static ImpositionBuilderRequest createRequest (int requestID , Template template)
    {
        ImpositionBuilderRequest builderRequest = null ;
        // Locks on the template while the builder is made; for create and modify the base
        // constructor serializes the template inside this lock.
        synchronized ( template ){
            switch ( requestID ){
            case REQUEST_CREATE:
                builderRequest = new ImpositionCreateRequest(template );
                break;
            case REQUEST_DELETE:
                builderRequest = new ImpositionRemoveRequest(template.getTemplateName());
                break; 
            case REQUEST_MODIFY:
                builderRequest = new ImpositionUpdateRequest(template);
                break;
            default:

            }

        }
        return builderRequest;

    }

    public static ImpositionBuilderRequest createRequest (int requestID ,String OldTemplateName , String NewTemplateName )
    {
        ImpositionBuilderRequest builderRequest = null ;
        synchronized (OldTemplateName ){
            switch ( requestID ){
            case REQUEST_DUPLICATE:
                builderRequest = new   ImpositionDuplicateRequest(OldTemplateName ,NewTemplateName);
                break;
            case REQUEST_RENAME:
                builderRequest = new ImpositionRenameRequest(OldTemplateName , NewTemplateName );
                break; 
            default:

            }

        }
        return builderRequest;

    }
}
