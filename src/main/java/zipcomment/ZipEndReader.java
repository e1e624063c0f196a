/*
 * Reads the channel string stored at the very end of an APK: the string, its length as a
 * little-endian short, then MAGIC.
 */
package zipcomment;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class ZipEndReader {
    public static final byte[] MAGIC = "!CHANNEL!".getBytes(StandardCharsets.US_ASCII);

    public static boolean isMagic(byte[] bytes) {
        return Arrays.equals(bytes, MAGIC);
    }

    // Reads two bytes at the file's position as a signed little-endian short.
    public static int readShort(RandomAccessFile file) throws IOException {
        int low = file.readUnsignedByte();
        int high = file.readUnsignedByte();
        return (short) (low | (high << 8));
    }
}
