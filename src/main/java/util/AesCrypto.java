/*
 * Encrypts or decrypts with AES in CBC mode with PKCS5 padding, using a fixed 16-byte IV and a key
 * built from a string. Encryption output is rendered as lowercase hex through bytesToHex.
 */
package util;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {

    public static final byte[] iv = "0000000000000000".getBytes();

    /**
     * Key bytes come from the default charset, and AES accepts only 16, 24 or 32 of them; any
     * other length throws inside the try block.
     */
    public static String aesCrypt(boolean isEncrypt, byte[] data, String keyArg) {
        byte[] output;
        byte[] bytes = keyArg.getBytes();
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            if (isEncrypt) {
                cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            } else {
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            }
            output = cipher.doFinal(data);
        } catch (Exception e) {
            // Any failure (bad key length, bad padding, wrong key) yields empty output, so either
            // mode returns an empty string.
            output = new byte[0];
        }

        // Decryption output is decoded with the platform default charset.
        return isEncrypt ? bytesToHex(output) : new String(output);
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 255 turns the signed byte into 0..255: -1 becomes 255, giving "ff",
            // while 10 gives "a" and is padded to "0a".
            String hex = Integer.toHexString(b & 255);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }
}
