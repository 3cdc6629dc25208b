package com.obnetia.spire.javabase.resourcesparserutils;

/**
 * <br>
 * <br>
 * <code>InternalMessageType</code> class defines 
 * {@link com.obnetia.spire.javabase.resourcesparserutils.IMessageTranslationUtil}
 * simple 'Type-Safe Enum' like functionality
 */
public final class InternalMessageType
{
	
	/**
	 * Instances are compared by identity only; there is no name or ordinal.
	 */
	public static final InternalMessageType FINISHER = new InternalMessageType();

	public static final InternalMessageType PAPER_SIZE = new InternalMessageType();

	public static final InternalMessageType MEDIA_TYPE = new InternalMessageType();
	
	public static final InternalMessageType INPUT_TRAY = new InternalMessageType();
	
	public static final InternalMessageType WEIGHT = new InternalMessageType();
	
	/**
	 * WIDE_PAPER and IMAGE_QUALITY are not handled by AbstractMessageTranslationUtil and yield
	 * null there.
	 */
	public static final InternalMessageType WIDE_PAPER = new InternalMessageType();
	
	public static final InternalMessageType IMAGE_QUALITY = new InternalMessageType();
	
	public static final InternalMessageType COATED = new InternalMessageType();
	
	
	// No More Instances For You!!!
	private InternalMessageType()
	{
		// do nothing
	}
}
