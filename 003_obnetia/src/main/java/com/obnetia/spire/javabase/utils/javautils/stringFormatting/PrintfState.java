/*
 * Cursor shared by formatters: text goes to output, and each formatter advances arg_index past the
 * args it consumes.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

final class PrintfState
{
    StringBuffer output;

    Object[] args;

    int arg_index;
}
