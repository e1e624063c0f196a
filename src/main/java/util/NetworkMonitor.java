/*
 * Singleton that hands callers a cellular network with internet capability through an asynchronous
 * callback. requestNetwork first reuses the cached network if it is not flagged lost and is still
 * available. Otherwise it drops any earlier callback and registers a new request. onAvailable
 * caches the network and clears the lost flag, while onLost only sets the flag. The cached network
 * and the flag are shared between those callbacks and later requestNetwork calls.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import java.lang.reflect.Method;

public class NetworkMonitor {

    public ConnectivityManager connectivityManager;
    public ConnectivityManager.NetworkCallback networkCallback;

    /**
     * volatile makes the instance fully visible to threads that read it outside the lock in
     * getInstance.
     */
    public volatile static NetworkMonitor INSTANCE;
    public Network network;
    public boolean networkLost;

    /**
     * If getSystemService throws, connectivityManager stays null and every later requestNetwork
     * call reports null at once.
     */
    public NetworkMonitor(Context context) {
        try {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static NetworkMonitor getInstance(Context context) {
        // 先检查实例是否存在，如果不存在才进入下面的同步块
        if (INSTANCE == null) {
            // 同步块，线程安全的创建实例
            synchronized (NetworkMonitor.class) {
                // 再次检测实例是否存在，如果不存在才真正的创建实例
                if (INSTANCE == null) {
                    // Only the context from the first call is used; contexts passed on later calls
                    // are ignored.
                    INSTANCE = new NetworkMonitor(context);
                }
            }
        }
        return INSTANCE;
    }

    public static boolean isMobileDataEnabled(ConnectivityManager connectivityManager) {
        boolean enabled = false;

        try {
            Method method = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true);
            enabled = (boolean) method.invoke(connectivityManager);
        } catch (Exception e) {
            // hidden API not reachable: report mobile data as disabled
        }
        return enabled;
    }

    /**
     * Returns the flag it stored, so the value can be used inline.
     */
    public static boolean setNetworkLost(NetworkMonitor monitor, boolean lost) {
        monitor.networkLost = lost;
        return lost;
    }

    public void requestNetwork(final OnNetworkReady onReady) {
        if (connectivityManager == null) {
            onReady.onNetworkReady(null);
            return;
        }
        // Below API 21 the method returns without ever calling onReady.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // The cached network is reused only while no loss has been recorded and the system still
        // reports it available.
        if (network != null && !networkLost) {
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
            if (networkInfo != null && networkInfo.isAvailable()) {
                onReady.onNetworkReady(network);
                return;
            }
        }
        // An earlier callback is unregistered before a new one replaces it; if unregistering
        // throws, the reference is dropped instead.
        if (networkCallback != null) {
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            } catch (Exception e) {
                networkCallback = null;
            }
        }

        // Cellular transport only, so Wi-Fi alone never satisfies this request.
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build();



        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network onNetwork) {
                try {
                    NetworkMonitor.this.network = onNetwork;
                    onReady.onNetworkReady(onNetwork);
                    // If onReady throws, the catch clears the cache and calls onReady again with
                    // null.
                    networkLost = false;
                } catch (Exception e) {
                    NetworkMonitor.this.network = null;
                    onReady.onNetworkReady(null);
                }
            }

            @Override
            public void onLost(Network onNetwork) {
                // The cached network is kept, but the flag makes the next requestNetwork skip it
                // and request afresh.
                setNetworkLost(NetworkMonitor.this, true);
            }
        };
        try {
            // If registration throws, null is reported synchronously.
            connectivityManager.requestNetwork(request, networkCallback);
        } catch (Exception e) {
            onReady.onNetworkReady(null);
        }
    }

    /**
     * Gets null whenever no network could be obtained.
     */
    public interface OnNetworkReady {
        void onNetworkReady(Network network);
    }
}
