/*
 * Exposes static print-related lookups for a data group and forwards each one by reflection to the
 * static method of the same name in a product-specific JTThumbnailInfoPD class. getMethod loads
 * that class once into c, from a package named after the current product. Each public method
 * caches its resolved Method in its own static field. Every call returns the delegate's String
 * result, or an empty string when the class or method can't be found or the invocation throws,
 * since all exceptions are swallowed.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.guiutils.SpireProduct;

import java.lang.reflect.Method;

public class JTThumbnailInfoPD {

    /**
     * Product name from SpireProduct, used as the sub-package of the delegate class; getMethod may
     * overwrite it with a remapped name.
     */
    private static String product = SpireProduct.getProduct();
    /**
     * Delegate class, loaded on the first successful lookup and then reused by every method; it
     * stays null, and loading is retried on each call, while Class.forName fails.
     */
    private static Class c = null;
    /**
     * Per-method cache; each field stays null until getMethod resolves it.
     */
    private static Method methodGetPrintMethodAndStockInfo = null;
    private static Method methodGetUsedStocksInfo = null;
    private static Method methodGetStaplerInfo = null;
    private static Method methodGetPaperSize = null;
    private static Method methodGetCoating = null;
    private static Method methodGetWeight = null;
    private static Method methodGetMediaType = null;
    private static Method methodGetImageQuality = null;
    /**
     * Method names looked up on the delegate class; each must match a public method there that
     * takes one IDataGroup.
     */
    private static String GET_PRINTMETHOD_STOCK_INFO = "getPrintMethodAndStockInfo";
    private static String GET_STOCKS_INFO = "getUsedStocksInfo";
    private static String GET_STAPLER_INFO = "getStaplerInfo";
    private static String GET_SIZE = "getPaperSize";
    private static String GET_COATING = "getCoating";
    private static String GET_WEIGHT = "getWeight";
    private static String GET_MEDIA_TYPE = "getMediaType";
    private static String GET_IMAGE_QUALITY = "getImageQuality";
    

   
  /**
   * Shows the pattern every public method here follows: resolve and cache the delegate method,
   * then call it statically with the data group. On any failure the initial empty string is
   * returned.
   */
  public static String getPrintMethodAndStockInfo(IDataGroup dataGroup) {

      String info = "";

      try {
          Class[] parameterTypes = {Class.forName("com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup")};
          methodGetPrintMethodAndStockInfo = getMethod(methodGetPrintMethodAndStockInfo, GET_PRINTMETHOD_STOCK_INFO, parameterTypes);
          Object params[] = {dataGroup};
          // Invoking with a null target works only for a static delegate method; a null Method
          // here throws NullPointerException, which the catch turns into an empty result.
          info =  (String)methodGetPrintMethodAndStockInfo.invoke(null, params);

      }
      catch (Exception ex) {
      }
      return info;
  }

  public static String getUsedStocksInfo(IDataGroup dataGroup) {
      String usedStocks = "";
       try {
      Class[] parameterTypes = {Class.forName("com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup")};
      methodGetUsedStocksInfo = getMethod(methodGetUsedStocksInfo, GET_STOCKS_INFO, parameterTypes);
      Object params[] = {dataGroup};
      usedStocks = (String)methodGetUsedStocksInfo.invoke(null, params);

    }
    catch (Exception ex) { //Do nothing.
    }
    return usedStocks;
  }    
  
  public static String getStaplerInfo(IDataGroup dataGroup)
  {

      String info = "";
      try {
          Class[] parameterTypes = {Class.forName("com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup")};
          methodGetStaplerInfo = getMethod(methodGetStaplerInfo, GET_STAPLER_INFO, parameterTypes);
          Object params[] = {dataGroup};
          info =  (String)methodGetStaplerInfo.invoke(null, params);
      }
     catch (Exception ex) { //Do nothing.
    }

      return info;
  }
  
  public static String getPaperSize(IDataGroup dataGroup){
      String info = "";

      try {
          Class[] parameterTypes = {Class.forName("com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup")};
          methodGetPaperSize = getMethod(methodGetPaperSize, GET_SIZE, parameterTypes);
          Object params[] = {dataGroup};
          info =  (String)methodGetPaperSize.invoke(null, params);
      }
      catch (Exception ex) {}

      return info;

  }
   
  public static String getCoating(IDataGroup dataGroup){
      String coating = "";

      try {
          Class[] parameterTypes = {Class.forName("com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup")};
          methodGetCoating = getMethod(methodGetCoating, GET_COATING, parameterTypes);
          Object params[] = {dataGroup};
          coating =  (String)methodGetCoating.invoke(null, params);
      }
      catch (Exception ex) {}

      return coating;
  }

  public static String getWeight(IDataGroup dataGroup){
      String weight = "";
      try {
          Class[] parameterTypes = {Class.forName("com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup")};
          methodGetWeight = getMethod(methodGetWeight, GET_WEIGHT, parameterTypes);
          Object params[] = {dataGroup};
          weight =  (String)methodGetWeight.invoke(null, params);
      }
      catch (Exception ex) {}
      return weight;
  }

  public static String getMediaType(IDataGroup dataGroup){
     String mediaType = "";
     try {
      Class[] parameterTypes = {Class.forName("com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup")};
      methodGetMediaType = getMethod(methodGetMediaType, GET_MEDIA_TYPE, parameterTypes);
      Object params[] = {dataGroup};
      mediaType =  (String)methodGetMediaType.invoke(null, params);
    }
   catch (Exception ex) {}

   return mediaType;

  }
  
  public static String getImageQuality(IDataGroup dataGroup){
      String imageQuality = "";
      try {
          Class[] parameterTypes = {Class.forName("com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup")};
          methodGetImageQuality = getMethod(methodGetImageQuality, GET_IMAGE_QUALITY, parameterTypes);
          Object params[] = {dataGroup};
          imageQuality =  (String)methodGetImageQuality.invoke(null, params);
      }
      catch (Exception ex) {}

      return imageQuality;
  }


  /**
   * Returns method unchanged when it is already cached. Otherwise it loads the delegate class if
   * needed and looks up methodName with the given parameter types, returning null if either step
   * throws.
   */
  private static Method getMethod(Method method, String methodName, Class[] parameterTypes){
      if(method == null){
          try{
              if(c == null){
                // One product name is mapped to another before the class name is built, and the
                // mapping sticks because product is static.
                if (product.equalsIgnoreCase("rodan")){
                    product = "allagash";
                } 
                // Example: a product value of abc gives
                // com.obnetia.spire.spireworkspace.workspace.abc.JTThumbnailInfoPD.
                String className = "com.obnetia.spire.spireworkspace.workspace."+product+".JTThumbnailInfoPD";
                c = Class.forName(className);
              }
              if(c != null)
                method = c.getMethod(methodName, parameterTypes);
          } catch(Exception ex){}
      }
      return method;
  }
  
  
}
