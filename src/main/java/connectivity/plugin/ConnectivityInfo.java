/*
 * Reads the type of the active network from the system ConnectivityManager: "wifi", "ethernet",
 * "vpn", "mobile", "bluetooth", or "none" when there is no active network.
 */
package connectivity.plugin;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public class ConnectivityInfo {
  public final ConnectivityManager connectivityManager;

  public ConnectivityInfo(ConnectivityManager connectivityManager) {
    this.connectivityManager = connectivityManager;
  }

  public String getNetworkType() {
    Network network = connectivityManager.getActiveNetwork();
    // No active network and no capabilities for it both end in "none".
    NetworkCapabilities capabilities = network == null ? null : connectivityManager.getNetworkCapabilities(network);
    if (capabilities == null) {
      return "none";
    }
    // The checks run in a fixed order and the first match wins, so a network reporting both Wi-Fi
    // and VPN transports answers "wifi".
    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
      return "wifi";
    }
    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
      return "ethernet";
    }
    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
      return "vpn";
    }
    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
      return "mobile";
    }
    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
      return "bluetooth";
    }
    // A network whose transports are none of the five checked above is also reported as "none".
    return "none";
  }
}
