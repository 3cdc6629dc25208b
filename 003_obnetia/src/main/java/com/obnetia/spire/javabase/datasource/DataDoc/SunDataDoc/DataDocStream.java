package com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * The stream through which DataDocFactory reads a class-path resource that is not plain XML, i.e.
 * one kept in the product's hidden form. This build has no decoder for that form: the bytes pass
 * through as they are, the parser rejects them, and the load reports failure
 * (DataDocUtils.loadFromClassPath then returns null). Plain XML resources never come here.
 */
public class DataDocStream extends FilterInputStream {
    public DataDocStream(InputStream in) {
        // Adds nothing to FilterInputStream: reads, skips and close go to the wrapped stream.
        super(in);
    }
}
