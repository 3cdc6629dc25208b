package com.obnetia.brisque.javaFE.resourceCenter;

/**
 * A flag interface (without any methods) for resource elements.
 */
public interface ResourceElementInterface
{
}
