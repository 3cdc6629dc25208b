package com.obnetia.pos.imposition.common.docbean.responses;

/**
 * The class TemplateListResponse is used to hold a list of imposition templates
 * when returning from servers
 */
public class TemplateListResponse extends  ImpositionBuilderResponse
{
}
