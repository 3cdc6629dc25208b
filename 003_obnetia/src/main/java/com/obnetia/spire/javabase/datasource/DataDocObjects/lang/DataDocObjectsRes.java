package com.obnetia.spire.javabase.datasource.DataDocObjects.lang;

/**
 * The default (English) texts of the DataDocObjects: the table of DataDocObjectsRes_en_GB, so
 * that locales without a table of their own fall back to English.
 */
public class DataDocObjectsRes extends DataDocObjectsRes_en_GB
{
}
