/*
 * Holds a single integer index, fixed at construction, as an imposition layout constraint.
 */
package com.obnetia.pos.imposition.common.layout;

public class ImpositionConstraints  implements IImpositionConstraint {
	private  int index;
	
	public ImpositionConstraints(int index) { 
		this.index = index; 
	}

	public int getIndex() { return index; }	
}
