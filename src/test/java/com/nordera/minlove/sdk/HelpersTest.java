/*
 * The public helpers, each once: HexCodec, AesCrypto, NetworkMonitor.requestNetwork,
 * TempFileProvider, ThreadPoolHelper's factory and DeviceInfo.
 */
package com.nordera.minlove.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.provider.Settings;

import agconnect.core.internal.HexCodec;

import app.config2.DeviceInfoKt;
import app.executor.ThreadPoolHelper;

import cache.file.TempFileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import util.AesCrypto;
import util.NetworkMonitor;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void hexCodecRoundTripsAndRejectsBadText() {
        // -89 and -1 are the bytes 0xA7 and 0xFF, so the encoding is expected to be uppercase
        // "00A77FFF".
        byte[] bytes = {0, -89, 127, -1};
        assertEquals("00A77FFF", HexCodec.encodeHex(bytes));
        // Decoding accepts lowercase and mixed-case digits.
        assertArrayEquals(bytes, HexCodec.decodeHexString("00a77fFF"));
        // "ABC" has an odd length, and "0G" and "G0" have an invalid digit in each of the two
        // positions. Every one must throw IllegalArgumentException.
        for (String bad : new String[]{"ABC", "0G", "G0"}) {
            try {
                HexCodec.decodeHexString(bad);
                fail(bad);
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void aesCryptEncryptsToHexAndBack() {
        // A 16-character key gives 16 key bytes.
        String key = "0123456789abcdef";
        String hex = AesCrypto.aesCrypt(true, "hello".getBytes(), key);
        // 32 hex characters are 16 bytes, one AES block holding the 5-byte plaintext.
        assertEquals(32, hex.length());
        assertEquals("hello", AesCrypto.aesCrypt(false, HexCodec.decodeHexString(hex), key));
        // A 5-character key yields "" instead of an exception.
        assertEquals("", AesCrypto.aesCrypt(true, "hello".getBytes(), "short"));
    }

    @Test
    public void requestNetworkHandsOverTheCellularNetwork() {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        List<Network> ready = new ArrayList<>();
        NetworkMonitor monitor = new NetworkMonitor(context);
        // requestNetwork only registers a callback; the consumer gets nothing until a network
        // becomes available.
        monitor.requestNetwork(ready::add);
        assertTrue(ready.isEmpty());
        // A Robolectric Network with netId 3.
        Network cellular = ShadowNetwork.newInstance(3);
        // Calls onAvailable on every callback registered with the shadow ConnectivityManager, as
        // the system would.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onAvailable(cellular);
        }
        assertEquals(1, ready.size());
        assertSame(cellular, ready.get(0));
        // The monitor also keeps the network it handed over.
        assertSame(cellular, monitor.network);
    }

    @Test
    public void tempFilesAreFreshNamesInTheCacheDir() {
        // Each call returns a new name in the cache dir without creating the file, so exists() is
        // false.
        File first = TempFileProvider.INSTANCE.createTempFile(context);
        File second = TempFileProvider.INSTANCE.createTempFile(context);
        assertEquals(context.getCacheDir(), first.getParentFile());
        assertFalse(first.exists());
        assertNotEquals(first, second);
    }

    @Test
    public void threadPoolFactoryBuildsAPoolOfHalfTheProcessors() throws Exception {
        ExecutorService pool = ThreadPoolHelper.EXECUTOR_FACTORY.create();
        // Core size is CPU_COUNT / 2 with integer division: 8 processors give 4, and 3 give 1.
        assertEquals(ThreadPoolHelper.CPU_COUNT / 2, ((ThreadPoolExecutor) pool).getCorePoolSize());
        assertEquals("ran", pool.submit(() -> "ran").get(5, TimeUnit.SECONDS));
        // Shuts the pool down so its worker threads do not outlive the test.
        pool.shutdown();
    }

    @Test
    public void deviceIdIsTheMd5OfTheAndroidId() {
        // The MD5 of "abc" is expected as 32 lowercase hex characters.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", DeviceInfoKt.md5("abc"));
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "abc");
        assertEquals(DeviceInfoKt.md5("abc"), DeviceInfoKt.getDeviceId(context));
        // For this particular ANDROID_ID, getDeviceId hashes the empty string instead of the id.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        assertEquals(DeviceInfoKt.md5(""), DeviceInfoKt.getDeviceId(context));
    }
}
