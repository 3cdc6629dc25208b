package com.obnetia.spire.printingutils;

/**
 * Implementations carry no methods of their own, and callers must test the concrete type.
 */
public interface PrintableElement {
  // this is marker interface indicating that class is something which could be printed in Row
}
