/*
 * Holds a product id, a version string and an int jfVersion, which are set once by the constructor
 * and only read afterwards.
 */
package com.obnetia.spire.spireworkspace.workspace;

/**
 * A DFE server's product (its brand), version and job forwarding version.
 */
public class ProductVersionInfo
{
    private String productID;
    private String version;
    private int jfVersion;

    /**
     * Values are stored as given, without checks, so a null string comes back unchanged from its
     * getter.
     */
    public ProductVersionInfo(String productID, String version, int jfVersion)
    {
        this.productID = productID;
        this.version = version;
        this.jfVersion = jfVersion;
    }

    public String getProductID()
    {
        return productID;
    }

    public String getVersion()
    {
        return version;
    }

    public int getJfVersion()
    {
        return jfVersion;
    }
}
