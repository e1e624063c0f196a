/*
 * Finds channel strings for the installed package by reading its own archive file. loadChannelInfo
 * fills the static channelInfo array by decoding, as UTF-8, three id-keyed blocks that
 * ZipBufferReader locates. When the first two slots are still empty, slot 0 is taken from a string
 * stored before a two-byte length and a magic marker at the end of the file, and slot 2 is
 * trimmed. getCachedChannelId returns the first non-empty value of slots 0 and 1, and getChannelId
 * parses that value as a JSON object and picks one entry. Both getters load the data on first use.
 */
package app.channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import zipcomment.ZipEndReader;

import util.ZipBufferReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApkChannelReader {
    /**
     * Set only after loadChannelInfo returns normally, so a thrown error leaves it false and the
     * next call loads again.
     */
    public static volatile boolean initialized = false;
    /**
     * Slots 0 and 1 hold candidate channel strings, with slot 0 preferred; slot 2 is kept
     * separately and trimmed. All entries start as null until a load replaces or fills them.
     */
    public static String[] channelInfo = new String[3];

    /**
     * Returns "" when the cached string is empty, is not a JSON object or is an empty object;
     * otherwise returns the value under the fixed key, which is null if the object lacks that key.
     */
    public static String getChannelId(Context context) {
        if (!initialized) {
            loadChannelInfo(context);
            initialized = true;
        }
        String extraInfoStr = getCachedChannelId(context).trim();
        Map<String, String> extraInfo = null;
        if (!TextUtils.isEmpty(extraInfoStr)) {
            try {
                JSONObject extraInfoJson = new JSONObject(extraInfoStr);
                Iterator<?> keys = extraInfoJson.keys();
                // extraInfo is assigned only after the loop, so when any entry throws, the partly
                // filled map is never used and the result is "".
                Map<String, String> parsed = new HashMap<>();
                while (keys.hasNext()) {
                    String key = keys.next().toString();
                    parsed.put(key, extraInfoJson.getString(key));
                }
                extraInfo = parsed;
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Example: a cached object mapping the fixed key to "42" returns "42", while a cached
        // "abc" fails to parse and returns "".
        return (extraInfo == null || extraInfo.size() <= 0) ? "" : extraInfo.get("hume_channel_id");
    }

    /**
     * Prefers slot 0, then slot 1; TextUtils.isEmpty treats null like "", so the result is never
     * null.
     */
    public static String getCachedChannelId(Context context) {
        if (!initialized) {
            loadChannelInfo(context);
            initialized = true;
        }
        if (!TextUtils.isEmpty(channelInfo[0])) {
            return channelInfo[0];
        }
        if (!TextUtils.isEmpty(channelInfo[1])) {
            return channelInfo[1];
        }
        return "";
    }

    public static void loadChannelInfo(Context context) {
        Map<Integer, ByteBuffer> resultMap;
        String comment;
        // ids of the blocks in the APK that hold the channel data
        int[] channelBlockIds = {-1721342362, 1903654775, 1903654776};
        // Any failure while getting the application info is ignored; with no source path every
        // slot becomes "" and the file is never opened.
        String appFile = null;
        try {
            ApplicationInfo appInfo = context.getApplicationInfo();
            if (appInfo != null) {
                appFile = appInfo.sourceDir;
            }
        } catch (Throwable ignored) {
        }
        if (!TextUtils.isEmpty(appFile)) {
            File file = new File(appFile);
            byte[][] channelBytes = null;
            FileChannel fileChannel = null;
            RandomAccessFile r = null;
            try {
                try {
                    r = new RandomAccessFile(file, "r");
                    fileChannel = r.getChannel();
                    // readIdValues splits the first element of the pair from findBlock into
                    // buffers keyed by id; the channel and the file are closed right after, before
                    // those buffers are read.
                    Map<Integer, ByteBuffer> blocks = ZipBufferReader.readIdValues(ZipBufferReader.findBlock(fileChannel).first);
                    try {
                        fileChannel.close();
                    } catch (IOException ignored) {
                    }
                    try {
                        r.close();
                    } catch (IOException ignored) {
                    }
                    resultMap = blocks;
                } catch (IOException e) {
                    // After an IOException the files are closed and resultMap stays null, so the
                    // previous channelInfo contents are kept.
                    resultMap = null;
                    if (fileChannel != null) {
                        try {
                            fileChannel.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (r != null) {
                        try {
                            r.close();
                        } catch (IOException ignored) {
                        }
                    }
                } catch (Throwable t) {
                    // Any other throwable closes the files and reaches the outer catch, which
                    // rethrows it unchanged.
                    if (fileChannel != null) {
                        try {
                            fileChannel.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (r != null) {
                        try {
                            r.close();
                        } catch (IOException ignored) {
                        }
                    }
                    throw t;
                }
                if (resultMap != null) {
                    byte[][] blockBytes = new byte[3][];
                    for (int i = 0; i < 3; i++) {
                        int channelBlockId = channelBlockIds[i];
                        ByteBuffer byteBuffer = resultMap.get(Integer.valueOf(channelBlockId));
                        if (byteBuffer != null) {
                            // Copies only the buffer's remaining bytes, shifted by the backing
                            // array offset: position 4, limit 10 and arrayOffset 2 copy array
                            // indices 6 to 11. The buffer needs an accessible backing array, or
                            // array() throws.
                            byte[] bytes = byteBuffer.array();
                            int arrayOffset = byteBuffer.arrayOffset();
                            blockBytes[i] = Arrays.copyOfRange(bytes, byteBuffer.position() + arrayOffset, byteBuffer.limit() + arrayOffset);
                        }
                    }
                    channelBytes = blockBytes;
                }
                String[] resultStringArray = null;
                if (channelBytes != null) {
                    resultStringArray = new String[3];
                    int index = 0;
                    while (true) {
                        try {
                            if (index >= 3) {
                                break;
                            }
                            // Absent blocks become "" rather than null; if UTF-8 decoding is
                            // rejected, the loop stops and the remaining slots stay null.
                            if (channelBytes[index] != null) {
                                resultStringArray[index] = new String(channelBytes[index], "UTF-8");
                            } else {
                                resultStringArray[index] = "";
                            }
                            index++;
                        } catch (UnsupportedEncodingException ue) {
                            ue.printStackTrace();
                            break;
                        }
                    }
                }
                // When no blocks were read, the existing array is kept as it is.
                if (resultStringArray == null) {
                    resultStringArray = channelInfo;
                }
                channelInfo = resultStringArray;
                // fall back to data stored at the end of the APK file
                if (channelInfo.length >= 2 && TextUtils.isEmpty(channelInfo[0]) && TextUtils.isEmpty(channelInfo[1])) {
                    try {
                        // The file is opened again because the first handle is already closed.
                        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "r");
                        try {
                            long fileSize = randomAccessFile.length();
                            byte[] fileEndingBytes = new byte[ZipEndReader.MAGIC.length];
                            // Reads backwards from the end: the last MAGIC.length bytes must pass
                            // isMagic, the two bytes before them hold the string length, and the
                            // string sits just before those. For example, with a 1000-byte file
                            // and a 4-byte MAGIC, the marker is read at 996, the length at 994 and
                            // a 20-byte string from 974.
                            long commentScanLimit = fileSize - ZipEndReader.MAGIC.length;
                            randomAccessFile.seek(commentScanLimit);
                            randomAccessFile.readFully(fileEndingBytes);
                            if (!ZipEndReader.isMagic(fileEndingBytes)) {
                                comment = "";
                            } else {
                                long commentLenPosition = commentScanLimit - 2;
                                randomAccessFile.seek(commentLenPosition);
                                int commentLen = ZipEndReader.readShort(randomAccessFile);
                                // A length of zero or less yields "" without reading further.
                                if (commentLen <= 0) {
                                    comment = "";
                                } else {
                                    randomAccessFile.seek(commentLenPosition - commentLen);
                                    byte[] commentBytes = new byte[commentLen];
                                    randomAccessFile.readFully(commentBytes);
                                    comment = new String(commentBytes, "UTF-8");
                                }
                            }
                            try {
                                randomAccessFile.close();
                            } catch (IOException closeError) {
                                closeError.printStackTrace();
                            }
                        } catch (UnsupportedEncodingException ue) {
                            ue.printStackTrace();
                            comment = null;
                            try {
                                randomAccessFile.close();
                            } catch (IOException closeError) {
                                closeError.printStackTrace();
                            }
                        } catch (FileNotFoundException fe) {
                            fe.printStackTrace();
                            comment = null;
                            try {
                                randomAccessFile.close();
                            } catch (IOException closeError) {
                                closeError.printStackTrace();
                            }
                        } catch (IOException ioe) {
                            ioe.printStackTrace();
                            comment = null;
                            try {
                                randomAccessFile.close();
                            } catch (IOException closeError) {
                                closeError.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            comment = null;
                            try {
                                randomAccessFile.close();
                            } catch (IOException closeError) {
                                closeError.printStackTrace();
                            }
                        } catch (Throwable t) {
                            try {
                                randomAccessFile.close();
                            } catch (IOException closeError) {
                                closeError.printStackTrace();
                            }
                            throw t;
                        }
                    } catch (FileNotFoundException fe) {
                        fe.printStackTrace();
                        comment = null;
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                        comment = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                        comment = null;
                    }
                    channelInfo[0] = (comment != null ? comment : "");
                }
                // A slot 2 value longer than four characters loses two characters at each end, so
                // "ab1234cd" becomes "1234"; a non-empty value of one to four characters becomes
                // "". The return only skips that reset.
                if (channelInfo.length >= 3 && !TextUtils.isEmpty(channelInfo[2])) {
                    int length = channelInfo[2].length();
                    if (length > 4) {
                        channelInfo[2] = channelInfo[2].substring(2, length - 2);
                        return;
                    }
                    channelInfo[2] = "";
                }
            } catch (Throwable error) {
                // Errors leave the method unchecked through rethrow, so the callers never set
                // initialized.
                throw rethrow(error);
            }
        } else {
            channelInfo = new String[]{"", "", ""};
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to the inferred T lets a checked throwable pass without a throws
        // clause; the RuntimeException return type only lets callers write throw rethrow(e), since
        // the method always throws.
        throw (T) thrown;
    }
}
