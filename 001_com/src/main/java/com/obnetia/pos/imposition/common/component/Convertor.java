package com.obnetia.pos.imposition.common.component;

/**
 * Marker interface for value convertors.
 */
public interface Convertor {
}
