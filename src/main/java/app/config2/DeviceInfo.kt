/*
 * Gathers device, app, network and locale facts as strings. Each function is standalone and reads
 * its own system service, Build field or default. They share no state and need no call order,
 * except that getDeviceId chains getAndroidId into md5. The network, operator and Android ID
 * lookups catch failures and return "" or "no". getAppVersionName, isSimReady, getScreenDensity
 * and getWifiSsid let exceptions escape.
 */
package app.config2

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.WindowManager
import java.security.MessageDigest
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

fun randomUuid(): String {
  return UUID.randomUUID().toString()
}

fun isSimReady(context: Context): Boolean {
  val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
  return telephonyManager.simState == TelephonyManager.SIM_STATE_READY
}

// Falls back to the raw input when hashing fails
fun md5(raw: String): String {
  return try {
    MessageDigest.getInstance("MD5")
        .digest(raw.toByteArray())
        .let {
          StringBuffer("").apply {
            for (b in it) {
              // Bytes are signed, so adding 256 maps negatives into 0..255. Values below 16 get a
              // leading zero so each byte gives exactly two hex digits. For example, byte -1
              // becomes 255, written ff, and 10 becomes 0a.
              var i = b.toInt()
              if (i < 0) {
                i += 256
              }
              if (i < 16) {
                append("0")
              }
              append(Integer.toHexString(i))
            }
          }
        }
        .toString()
  } catch (e: Throwable) {
    raw
  }
}

fun getAndroidId(
  context: Context
): String {
  // Returns an empty string when the setting is null, equals one fixed value treated as unusable,
  // or the lookup throws.
  return try {
    return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        .let {
          return@let if ("9774d56d682e549c" == it || it == null) "" else it
        }
  } catch (t: Throwable) {
    return ""
  }
}

/**
 * Throws NameNotFoundException when the package lookup fails, and versionName itself may be null.
 */
@Throws(PackageManager.NameNotFoundException::class)
fun getAppVersionName(context: Context): String? {
  return context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA).versionName
}

fun getPackageName(context: Context): String? {
  return context.packageName
}

fun getBrand(): String? {
  return android.os.Build.BRAND
}

fun getModel(): String? {
  return Build.MODEL
}

/**
 * Because this is built on getAndroidId, every device without a usable ID yields the same hash.
 */
fun getDeviceId(context: Context): String {
  return md5(getAndroidId(context))
}

fun getManufacturer(): String? {
  return Build.MANUFACTURER
}

@SuppressLint("MissingPermission")
fun getNetworkType(context: Context): String {
  // Gives wifi or mobile only for a connected network of that type. Any other type, no active
  // network, or an exception gives no.
  try {
    return (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        ?.let {
          if (it.isConnected) {
            if (it.type == ConnectivityManager.TYPE_WIFI) {
              return@getNetworkType "wifi"
            } else if (it.type == ConnectivityManager.TYPE_MOBILE) {
              return@getNetworkType "mobile"
            }
          }
          return@getNetworkType "no"
        } ?: return "no"
  } catch (t: Throwable) {
    return "no"
  }
}

fun getNetworkOperator(context: Context): String {
  try {
    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    return telephonyManager.networkOperator
  } catch (t: Throwable) {
    return ""
  }
}

fun getOsVersion(): String? {
  return android.os.Build.VERSION.RELEASE
}

fun getCountry(): String? {
  return Locale.getDefault().country
}

fun getScreenDensity(context: Context): String {
  val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
  val displayMetrics = DisplayMetrics()
  windowManager.defaultDisplay.getMetrics(displayMetrics)
  return displayMetrics.density.toString()
}

fun getLocale(): String {
  return Locale.getDefault().let {
    "${it.language}_${it.country}"
  }
}

fun getTimeZoneOffset(): String {
  // Integer division truncates toward zero, so only whole hours survive; for example, an offset of
  // +5:30 (19800000 ms) yields 5. Daylight saving is ignored because rawOffset excludes it.
  return (TimeZone.getDefault().rawOffset / 3600 / 1000).toString()
}

fun getWifiSsid(context: Context): String {
  val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
  // Returns the SSID from connectionInfo whenever Wi-Fi is switched on, without checking for a
  // connection, and empty when Wi-Fi is off.
  return if (wifiManager.isWifiEnabled) {
    wifiManager.connectionInfo.ssid
  } else {
    ""
  }
}
