package com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc;

/**
 * Marks the documents that can be written and read in a given character encoding (toFile and
 * fromFile with an encoding name such as "UTF-16LE").
 */
public interface SupportedEncoding {
}
