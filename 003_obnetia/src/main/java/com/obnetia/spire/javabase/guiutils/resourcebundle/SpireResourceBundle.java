package com.obnetia.spire.javabase.guiutils.resourcebundle;

import java.util.ListResourceBundle;

/**
 * Base of the resource bundles that extend it: each bundle supplies its key/text table through
 * getContents(); lookups fall back along the locale's parent chain to the default table.
 */
public abstract class SpireResourceBundle extends ListResourceBundle {
}
