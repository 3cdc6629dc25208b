/*
 * Defines a fixed set of print-attribute kinds as singleton constants, which translation code
 * tests with == to choose how to turn a value into display text.
 */
package com.obnetia.spire.javabase.resourcesparserutils;

/**
 * The internal Spire Message Type
 * The InternalMessageType list defines a keys set we intent to work with
 */
public final  class InternalMessageType {

    /**
     * The private constructor means the fourteen constants below are the only instances, so
     * comparing with == is reliable.
     */
    private InternalMessageType() {}
    public static final InternalMessageType FINISHER = new InternalMessageType();
    public static final InternalMessageType PAPER_SIZE = new InternalMessageType();
    public static final InternalMessageType MEDIA_TYPE = new InternalMessageType();
    public static final InternalMessageType INPUT_TRAY = new InternalMessageType();
    public static final InternalMessageType WEIGHT = new InternalMessageType();
    public static final InternalMessageType WIDE_PAPER = new InternalMessageType();
    public static final InternalMessageType IMAGE_QUALITY = new InternalMessageType();
    public static final InternalMessageType COATED = new InternalMessageType();

    /**
     * This second group covers finisher trays and operations, media names, leading edge, and
     * punched or colored paper.
     */
    public static final InternalMessageType FINISHER_TRAY = new InternalMessageType();
    public static final InternalMessageType MEDIA_NAME = new InternalMessageType();
    public static final InternalMessageType LEADING_EDGE = new InternalMessageType();
    public static final InternalMessageType PUNCHED_PAPER = new InternalMessageType();
    public static final InternalMessageType COLORED_PAPER = new InternalMessageType();
    public static final InternalMessageType FINISHER_OPERATION = new InternalMessageType();


}
