package com.obnetia.spire.javabase.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Use for encode / decode a encrypted string.
 */
public class StringEncoder {
    private static String STR_NUM = "<ENCRYPTION_KEY>";

    private static String STR_BLW = "Blowfish";

    /**
     * Blowfish uses 8-byte blocks, and PKCS5 padding always adds 1 to 8 bytes. The 23-byte sample
     * text encodes to 24 bytes, and a 16-byte text also encodes to 24.
     */
    private static String STR_C_INC = "Blowfish/ECB/PKCS5Padding";

    public static void main(String[] args) {

        String cleartext = "This is just an example";
        byte[] encodedCleartextArray = encodeString(cleartext);
        decodeString(encodedCleartextArray);

    } // end of main().

    /**
     * Encode a string into a encrypted String.
     * 
     * @param inputString input string
     * @return outputString output string
     */
    public static byte[] encodeString(String inputString) {
        byte[] outputString = null;

        try {

            // Encoding and decoding must build the key and cipher identically, or decodeString
            // fails and returns null.
            SecretKeySpec s = new SecretKeySpec(STR_NUM.getBytes(), STR_BLW);
            Cipher chipher = Cipher.getInstance(STR_C_INC);

            chipher.init(Cipher.ENCRYPT_MODE, s);

            // Text bytes use the platform default charset here and in decodeString, so both ends
            // need the same default to round-trip.
            byte[] inputArray = inputString.getBytes();
            outputString = chipher.doFinal(inputArray);

            return outputString;
        } catch (Exception ex) {
            // Any failure, including null input, yields null.
            ex.printStackTrace();
        }

        return null;

    } // end of encodeString().

    /**
     * Decode a encrypted String into a readable String.
     * 
     * @param inputString input string
     * @return outputString output string
     */
    public static String decodeString(byte[] inputString) {
        String outputString = null;

        try {
            SecretKeySpec s = new SecretKeySpec(STR_NUM.getBytes(), STR_BLW);
            Cipher chipher = Cipher.getInstance(STR_C_INC);

            chipher.init(Cipher.DECRYPT_MODE, s);

            byte[] inputArray = inputString;

            byte[] outputArray = chipher.doFinal(inputArray);
            outputString = new String(outputArray);
        } // end of try.
        catch (Exception ex) {
            ex.printStackTrace();
        }

        return outputString;
    } // end of decodeString().

} // end of class
