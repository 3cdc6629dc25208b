/*
 * Shared string constant for a job ticket structure name.
 */
package com.obnetia.brisque.common.jni.bjobticket;

public final class JTStructureConsts {
  public static final String ParamsSet = "PrmSet";
}
