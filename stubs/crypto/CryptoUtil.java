/*
 * Stand-in for the payment SDK's request encryption, done for real with JDK crypto: a fresh AES key
 * per request encrypts the JSON of the request data (AES/GCM, Base64 of IV + ciphertext), and the
 * key itself goes to the gateway under RSA (PKCS#1 v1.5, Base64). The RSA key is a test key made
 * for the local gateway stand-in (paygateway.LocalPayGateway holds its private half). Failures give
 * null, which the callers report as ERR_DATA_ENCRYPT.
 */
package crypto;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class CryptoUtil {

    /** The gateway's RSA public key (X.509, Base64). */
    public static final String PUBLIC_KEY =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAp8GbeVZJJZvjQarPwFG7KH6tJlLQOcRiIaqOao9WlDGK" +
            "RYFwxQO2nduj2SH64EHoNzRVcBEvp4lMWMEIM+6aC9rLgav0QGnF0U3XkLMXrsf9N1qUrErYmEH0n4wCcwJ2f0y6" +
            "MhkviVXeSL4duX4xopNMNlGi0tfWp/kaIhnNY+cL90A461KDZy6X+vhEzXv+s5Id3BEE2V9E8cJY+32ZnNk0whGT" +
            "btjVoDDwtbN/A7RPToPhb4YlALqS6bb2XWDmi1V0MUd1L4a007CB/2xasCdcHnbRxLucFHpSAYyWpDUMyT98YDq7" +
            "PNCaPoZP/KnFIdc8/vwubKyCFtrh8wU9MwIDAQAB";

    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A fresh 16-character AES-128 key. */
    public static String generateKey() {
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            key.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        }
        return key.toString();
    }

    /** The map as JSON, encrypted under the key: Base64 of the 12-byte IV followed by the AES/GCM output. */
    public static String encryptData(String key, Map<String, Object> data) {
        try {
            byte[] iv = new byte[12];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(new JSONObject(data).toString().getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            return null;
        }
    }

    /** The key encrypted with the gateway's public key, Base64. */
    public static String encryptKey(String key) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(PUBLIC_KEY))));
            return Base64.getEncoder().encodeToString(cipher.doFinal(key.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return null;
        }
    }
}
