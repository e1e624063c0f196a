/*
 * Converts between byte arrays and uppercase hexadecimal text, two characters per byte. Decoding
 * accepts either letter case and rejects odd lengths or non-hex characters with
 * IllegalArgumentException.
 */
package agconnect.core.internal;

public class HexCodec {
    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public static byte[] decodeHex(char[] chars) {
        int i = 0;
        if ((chars.length & 1) == 0) {
            byte[] bytes = new byte[(chars.length >> 1)];
            int byteIndex = 0;
            while (i < chars.length) {
                int highDigit = Character.digit(chars[i], 16);
                if (highDigit != -1) {
                    i++;
                    // If this second digit is bad, the reported index is that character's own,
                    // because i was already advanced past the valid first digit.
                    int lowDigit = Character.digit(chars[i], 16);
                    if (lowDigit != -1) {
                        i++;
                        // For "A7": 10 shifted left four bits is 160, OR 7 gives 167, which is
                        // stored as byte -89.
                        bytes[byteIndex] = (byte) (((highDigit << 4) | lowDigit) & 255);
                        byteIndex++;
                    } else {
                        throw new IllegalArgumentException("Illegal hexadecimal character at index " + i);
                    }
                } else {
                    throw new IllegalArgumentException("Illegal hexadecimal character at index " + i);
                }
            }
            return bytes;
        }
        throw new IllegalArgumentException("Odd number of characters.");
    }

    public static byte[] decodeHexString(String hex) {
        return decodeHex(hex.toCharArray());
    }

    public static String encodeHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 15 drops the sign-extension bits: byte -89 shifts to -6, masks to 10
            // and gives 'A', and the low nibble 7 gives '7'.
            sb.append(HEX_DIGITS[(b >> 4) & 15]);
            sb.append(HEX_DIGITS[b & 15]);
        }
        return sb.toString();
    }
}
