/*
 * Single-method action interface; the preview buttons implement execute to start a mediator
 * operation.
 */
package com.obnetia.brisque.javaFE.rpa;

public interface Command
{
  void execute();
}
