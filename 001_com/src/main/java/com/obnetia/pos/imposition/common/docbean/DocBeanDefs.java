/*
 * Shared string keys for building and reading DataDoc messages about imposition templates: group
 * and parameter names, function names for template requests, status fields in replies, and the
 * path of the imposition methods resource.
 */
package com.obnetia.pos.imposition.common.docbean;

public interface DocBeanDefs
{
	static public final String ATTACHMENTS          =  "ATTACHMENTS";
	static public final String REQUEST              =  "REQUEST";
	static public final String RESPONSE             =  "RESPONSE";
	static public final String FUNCTION             =  "FUNCTION";
	static public final String TEMPLATE_NAME        =  "TemplateName";
	static public final String NEW_TEMPLATE_NAME    =  "NewTemplateName";
	/**
	 * Function values share the "ImpositionTemplate." prefix followed by the operation.
	 */
	static public final String ADD_TEMPLATE         =  "ImpositionTemplate.AddTemplate";
	static public final String DUPLICATE_TEMPLATE   =  "ImpositionTemplate.DuplicateTemplate";
	static public final String REMOVE_TEMPLATE      =  "ImpositionTemplate.RemoveTemplates";
	static public final String RENAME_TEMPLATE      =  "ImpositionTemplate.RenameTemplate";
	static public final String UPDATE_TEMPLATE      =  "ImpositionTemplate.UpdateTemplate";
	static public final String GET_TEMPLATE         =  "ImpositionTemplate.GetTemplate";
	static public final String STATUS               =  "STATUS";
	static public final String CODE                 =  "CODE";
	static public final String DESCRIPTION          =  "DESCRIPTION";
	static public final String GROUP_TEMPLATES      = "Templates";
        /**
         * Relative resource path, resolved by whatever loads it.
         */
        static public final String IMPOSITION_METHODS_PATH =  "Resources/ImpositionResources/ImpositionMethods.xml";
}
