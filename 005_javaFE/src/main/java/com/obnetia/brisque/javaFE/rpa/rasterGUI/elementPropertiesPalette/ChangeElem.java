/*
 * ChangeElem holds one property value per selected element so a palette can show or change that
 * property for many elements at once. Each sized constructor creates only the typed array that
 * matches its value kind and fills all length slots with that value; the other arrays stay null.
 * The set methods then change single slots. The ...2Show methods reduce the array to one value for
 * display, returning an empty string, 0 or false when the elements disagree.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.elementPropertiesPalette;

import java.util.BitSet;

/**
 *
 * title: ChangeElem<br>
 * description: Used as data element for changed values of some action's property. Allows massive change of element's action's property.<br>
 *
 **/
class ChangeElem{
	public int type = -1;
	public double[] valueD = null;
	public String[] valueS = null;
	public boolean[] valueB = null;
	public int[] valueI = null;
	public BitSet[] valueBS = null;
	public int length;

	public ChangeElem(int type){
		this.type = type;
	}

	public ChangeElem(int type, int length, String value){
		this.type = type;
		this.length = length;
		valueS = new String[length];
		for (int i = 0 ; i < length ; i++){
			valueS[i] = value;
		}
	}

	/**
	 * Builds length separate BitSets, each with every index in value set. For example, value {1,4}
	 * gives each element the set {1,4}. size only sets the starting capacity.
	 */
	public ChangeElem(int type, int length, int[] value, int size){
		this.type = type;
		this.length = length;
		valueBS = new BitSet[length];
		for (int i = 0 ; i < length ; i++){
			valueBS[i] = new BitSet(size);
			for (int j = 0 ; j < value.length ; j++){
				valueBS[i].set(value[j]);
			}
		}
	}

	/**
	 * Every slot refers to the same BitSet object, so a change made through one slot shows in all
	 * of them.
	 */
	public ChangeElem(int type, int length, BitSet value){
		this.type = type;
		this.length = length;
		valueBS = new BitSet[length];
		for (int i = 0; i < length; i++){
			valueBS[i] = value;
		}
	}

	public ChangeElem(int type, int length, int value){
		this.type = type;
		this.length = length;
		valueI = new int[length];
		for (int i = 0 ; i < length ; i++){
			valueI[i] = value;
		}
	}

	public ChangeElem(int type, int length, double value){
		this.type = type;
		this.length = length;
		valueD = new double[length];
		for (int i = 0 ; i < length ; i++){
			valueD[i] = value;
		}
	}

	public ChangeElem(int type, int length, boolean value){
		this.type = type;
		this.length = length;
		valueB = new boolean[length];
		for (int i = 0 ; i < length ; i++){
			valueB[i] = value;
		}
	}

	/**
	 * Returns valueS[0] when every later entry equals it, and an empty string otherwise; at least
	 * one entry is needed.
	 */
	public String getStr2Show(){
		String out = valueS[0];
		boolean sameValue = true;
		for (int i = 1 ; i < length ; i++){
			if (!out.equals(valueS[i])){
				sameValue = false;
				break;
			}
		}
		if (sameValue){
			return out;
		} else {
			return "";
		}
	}

	/**
	 * Returns 0 both for a mixed selection and for a real shared zero.
	 */
	public double getDouble2Show(){
		double out = valueD[0];
		boolean sameValue = true;
		for (int i = 1 ; i < length ; i++){
			if (valueD[i] != out ){
				sameValue = false;
				break;
			}
		}
		if (sameValue){
			return out;
		} else {
			return 0;
		}
	}

	/**
	 * The shared value is cut to PaletteGlobals.Precision decimals by convert2String. For example,
	 * 1.23456 on all elements shows "1.234", while mixed values show "".
	 */
	public String getDoubleStr2Show(){
		double out = valueD[0];
		boolean sameValue = true;
		for (int i = 1 ; i < length ; i++){
			if (valueD[i] != out ){
				sameValue = false;
				break;
			}
		}
		if (sameValue){
			return ElementPropertiesPalette.convert2String(out);
		} else {
			return "";
		}
	}

	public int getInt2Show(){
		int out = valueI[0];
		boolean sameValue = true;
		for (int i = 1 ; i < length ; i++){
			if (valueI[i] != out ){
				sameValue = false;
				break;
			}
		}
		if (sameValue){
			return out;
		} else {
			return 0;
		}
	}

	/**
	 * ANDs each later set into valueBS[0] in place, so valueBS[0] itself is changed and keeps only
	 * the bits that every element has. For example, {1,4} and {4,7} give {4}.
	 */
	public BitSet getBitSet2Show(){
		BitSet out = valueBS[0];
		for (int i = 1 ; i < length ; i++){
			out.and(valueBS[i]);
		}
		return out;
	}

	public String getIntStr2Show(){
		int out = valueI[0];
		boolean sameValue = true;
		for (int i = 1 ; i < length ; i++){
			if (valueI[i] != out ){
				sameValue = false;
				break;
			}
		}
		if (sameValue){
			return Integer.toString(out);
		} else {
			return "";
		}
	}

	public boolean getBool2Show(){
		boolean out = valueB[0];
		boolean sameValue = true;
		for (int i = 1 ; i < length ; i++){
			if (valueB[i] == out){
				continue;
			} else {
				sameValue = false;
				break;
			}
		}
		if (sameValue){
			return out;
		} else {
			return false;
		}
	}

	/**
	 * index must be below length, and the typed array for this kind of value must have been
	 * created by a constructor.
	 */
	public void set(int index, String value){
		valueS[index] = value;
	}

	public void set(int index, int value){
		valueI[index] = value;
	}

	public void set(int index, boolean value){
		valueB[index] = value;
	}

	public void set (int index, double value){
		valueD[index] = value;
	}
}
