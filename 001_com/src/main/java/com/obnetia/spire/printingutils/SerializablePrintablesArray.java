/*
 * Holds printable elements in a list that implements Serializable; add, get and size work on that
 * list by index.
 */
package com.obnetia.spire.printingutils;

import java.io.Serializable;
import java.util.ArrayList;

public class SerializablePrintablesArray implements Serializable{
	private ArrayList array;
	
	public SerializablePrintablesArray() {
		array = new ArrayList();
	}
	
	/**
	 * Copies in source order, keeping each PrintableLine as it is, wrapping each PrintableTable in
	 * a SerializablePrintableTable and skipping any other element, so the copy can be shorter than
	 * the source.
	 */
	public SerializablePrintablesArray(PrintablesArray printablesArray) {
		array = new ArrayList();
		System.out.println("Created serializable array");
		for (int i=0; i<printablesArray.size(); i++) {
			PrintableElement pr = printablesArray.get(i);
			if (pr instanceof PrintableLine) {
				array.add((PrintableLine) pr);
			}
			else if (pr instanceof PrintableTable) {
				SerializablePrintableTable spt = new SerializablePrintableTable((PrintableTable)pr);
				array.add(spt);
			}
		}
	}
	
	public void add (PrintableElement element) {
		array.add(element);
	}
	
	public PrintableElement get (int index) {
		return (PrintableElement) array.get(index);
	}
	
	public int size() {
		return array.size();
	}

}
