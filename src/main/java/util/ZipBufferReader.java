/*
 * Reads the APK Signing Block of a zip file: findBlock locates it just before the central directory
 * (found through the end-of-central-directory record), and readIdValues splits its ID-value pairs
 * into heap buffers keyed by ID. A file without such a block gives an IOException.
 */
package util;

import android.util.Pair;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.LinkedHashMap;
import java.util.Map;

public class ZipBufferReader {
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_MIN_SIZE = 22;
    private static final long MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    // Returns the whole signing block (little-endian, position 0) and its offset in the file.
    public static Pair<ByteBuffer, Long> findBlock(FileChannel channel) throws IOException {
        long cdOffset = centralDirectoryOffset(channel);
        if (cdOffset < 32) {
            throw new IOException("No APK Signing Block before the central directory");
        }
        ByteBuffer footer = read(channel, cdOffset - 24, 24);
        if (footer.getLong(8) != MAGIC_LO || footer.getLong(16) != MAGIC_HI) {
            throw new IOException("No APK Signing Block before the central directory");
        }
        long size = footer.getLong(0);
        long total = size + 8;
        if (size < 24 || total > Integer.MAX_VALUE || cdOffset - total < 0) {
            throw new IOException("APK Signing Block size out of range: " + size);
        }
        long offset = cdOffset - total;
        ByteBuffer block = read(channel, offset, (int) total);
        if (block.getLong(0) != size) {
            throw new IOException("APK Signing Block sizes differ");
        }
        return Pair.create(block, offset);
    }

    public static Map<Integer, ByteBuffer> readIdValues(ByteBuffer block) throws IOException {
        ByteBuffer pairs = slice(block.order(ByteOrder.LITTLE_ENDIAN), 8, block.capacity() - 24);
        Map<Integer, ByteBuffer> result = new LinkedHashMap<>();
        while (pairs.remaining() >= 8) {
            long length = pairs.getLong();
            if (length < 4 || length > pairs.remaining()) {
                throw new IOException("Bad ID-value pair length: " + length);
            }
            int id = pairs.getInt();
            int valueLength = (int) length - 4;
            result.put(id, slice(pairs, pairs.position(), pairs.position() + valueLength));
            pairs.position(pairs.position() + valueLength);
        }
        return result;
    }

    private static long centralDirectoryOffset(FileChannel channel) throws IOException {
        long fileSize = channel.size();
        if (fileSize < EOCD_MIN_SIZE) {
            throw new IOException("Not a zip file");
        }
        // The record ends the file, followed only by a comment of at most 65535 bytes.
        int tailSize = (int) Math.min(fileSize, EOCD_MIN_SIZE + 0xffff);
        ByteBuffer tail = read(channel, fileSize - tailSize, tailSize);
        for (int i = tailSize - EOCD_MIN_SIZE; i >= 0; i--) {
            if (tail.getInt(i) == EOCD_SIGNATURE && (tail.getShort(i + 20) & 0xffff) == tailSize - EOCD_MIN_SIZE - i) {
                return tail.getInt(i + 16) & 0xffffffffL;
            }
        }
        throw new IOException("No end of central directory record");
    }

    private static ByteBuffer read(FileChannel channel, long position, int size) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
        while (buffer.hasRemaining()) {
            if (channel.read(buffer, position + buffer.position()) < 0) {
                throw new IOException("Unexpected end of file");
            }
        }
        buffer.flip();
        return buffer;
    }

    // A heap buffer over [start, end) of source sharing its array, in little-endian order.
    private static ByteBuffer slice(ByteBuffer source, int start, int end) {
        ByteBuffer copy = source.duplicate();
        copy.position(start);
        copy.limit(end);
        return copy.slice().order(ByteOrder.LITTLE_ENDIAN);
    }
}
