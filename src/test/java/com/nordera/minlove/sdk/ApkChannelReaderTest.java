/*
 * ApkChannelReader reads the channel from the APK Signing Block's ID values, or from the
 * magic-tagged string at the end of the file, and getChannelId picks its entry from the JSON.
 */
package com.nordera.minlove.sdk;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.channel.ApkChannelReader;
import zipcomment.ZipEndReader;

@RunWith(RobolectricTestRunner.class)
public class ApkChannelReaderTest {
    /**
     * The shared application context; install() points its ApplicationInfo.sourceDir at each
     * generated APK.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // ApkChannelReader keeps its result in static fields. Clearing them forces a fresh read
        // from the installed file, both before every test and between the steps of the end-string
        // test.
        ApkChannelReader.initialized = false;
        ApkChannelReader.channelInfo = new String[3];
    }

    /**
     * Writes a one-entry zip and, if given, an archive comment. The comment is the last field of
     * the end-of-central-directory record, so it sits at the very end of the file.
     */
    private static byte[] zip(String comment) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("classes.dex"));
            zip.write("dex".getBytes());
            zip.closeEntry();
            if (comment != null) {
                zip.setComment(comment);
            }
        }
        return out.toByteArray();
    }

    private void install(byte[] apk) throws Exception {
        // Each install gets a new temp file that is deleted when the JVM exits.
        File file = File.createTempFile("app", ".apk");
        file.deleteOnExit();
        Files.write(file.toPath(), apk);
        context.getApplicationInfo().sourceDir = file.getPath();
    }

    // A zip with an APK Signing Block holding the given ID-value pairs before its central directory.
    private static byte[] signedApk(int[] ids, String[] values) throws Exception {
        byte[] zip = zip(null);
        ByteBuffer pairs = ByteBuffer.allocate(1024).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < ids.length; i++) {
            byte[] value = values[i].getBytes(StandardCharsets.UTF_8);
            // Each pair is an 8-byte little-endian length covering the 4-byte ID plus the value,
            // then the ID, then the value. For example, "signature" is 9 bytes, so its length
            // field is 13.
            pairs.putLong(4 + value.length).putInt(ids[i]).put(value);
        }
        // The block's size field counts everything after the leading size field: the pairs, the
        // trailing 8-byte copy of the size and the 16-byte magic. With 100 bytes of pairs it is
        // 124.
        long size = pairs.position() + 8 + 16;
        // Adds 8 for the leading size field, which the size value itself does not include.
        ByteBuffer block = ByteBuffer.allocate((int) size + 8).order(ByteOrder.LITTLE_ENDIAN);
        block.putLong(size).put(pairs.array(), 0, pairs.position()).putLong(size).put("APK Sig Block 42".getBytes());
        ByteBuffer eocd = ByteBuffer.wrap(zip).order(ByteOrder.LITTLE_ENDIAN);
        // Without a comment the end-of-central-directory record is exactly 22 bytes, so it starts
        // at length - 22. Its central-directory offset is at byte 16 of that record. This only
        // holds because zip(null) writes no comment.
        int cdOffset = eocd.getInt(zip.length - 22 + 16);
        // The block is inserted in front of the central directory, so the stored offset moves
        // forward by the block's full length.
        eocd.putInt(zip.length - 22 + 16, cdOffset + block.capacity());
        ByteArrayOutputStream apk = new ByteArrayOutputStream();
        // Output order: the local entries, then the signing block, then the central directory
        // together with its end record.
        apk.write(zip, 0, cdOffset);
        apk.write(block.array());
        apk.write(zip, cdOffset, zip.length - cdOffset);
        return apk.toByteArray();
    }

    @Test
    public void channelComesFromTheSigningBlocksIdValues() throws Exception {
        install(signedApk(new int[]{0x7109871a, -1721342362, 1903654776},
                new String[]{"signature", "{\"hume_channel_id\":\"42\",\"other\":\"x\"}", "ab1234cd"}));
        // Only hume_channel_id is taken from the JSON value; the "other" key is ignored.
        assertEquals("42", ApkChannelReader.getChannelId(context));
        // For these inputs slot 1 of channelInfo is expected to be empty and slot 2 to be "1234",
        // taken from the third value "ab1234cd".
        assertEquals("", ApkChannelReader.channelInfo[1]);
        assertEquals("1234", ApkChannelReader.channelInfo[2]);
    }

    @Test
    public void withoutSigningBlockTheMagicTaggedEndStringIsTheChannel() throws Exception {
        String magic = new String(ZipEndReader.MAGIC, StandardCharsets.US_ASCII);
        // Comment layout: the JSON, a two-byte little-endian length, then the magic. The JSON is
        // 23 characters long, so the length bytes are 23 and 0. Both chars encode to single bytes
        // in the comment.
        install(zip("{\"hume_channel_id\":\"7\"}" + (char) 23 + (char) 0 + magic));
        assertEquals("7", ApkChannelReader.getChannelId(context));

        reset();
        // Same layout with the 3-byte "abc", so the length bytes are 3 and 0.
        install(zip("abc" + (char) 3 + (char) 0 + magic));
        assertEquals("abc", ApkChannelReader.getCachedChannelId(context));
        // The cached id is the raw end string, but getChannelId returns "" because "abc" is not
        // JSON holding hume_channel_id.
        assertEquals("", ApkChannelReader.getChannelId(context));

        reset();
        install(zip("no magic here"));
        // With no magic at the end there is no channel, and the result is "" rather than null.
        assertEquals("", ApkChannelReader.getCachedChannelId(context));
    }
}
