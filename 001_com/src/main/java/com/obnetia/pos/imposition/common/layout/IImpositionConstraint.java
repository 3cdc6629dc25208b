package com.obnetia.pos.imposition.common.layout;

/**
 * Interface for describe imposition constraints
 */
public interface IImpositionConstraint {
}
