package com.obnetia.pos.imposition.common.docbean.responses;

/***
 *
 * a generic response data manager
 * every response should extend this class or higher
 * and implement on of the Respns Impl child classes
 * to customize parsing
 */
public abstract class ImpositionBuilderResponse {

}
