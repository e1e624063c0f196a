/*
 * Stand-in for the SmAntiFraud device-fingerprint SDK. create keeps the options, makes a device id
 * for this install and reports it to the options' server-id callback as the id the server would
 * hand back (there is no server here); without an organization it refuses, reports an error code
 * and returns false. getDeviceId and getSDKVersion read the stand-in's own state.
 */
package com.ishumei.smantifraud;

import android.content.Context;

import java.util.Set;
import java.util.UUID;

public class SmAntiFraud {
    public static final String SDK_VERSION = "3.0.0";
    public static final int ERROR_NO_ORGANIZATION = -1;
    /** The options create last started with (null before): what the SDK was given. */
    public static SmOption option;
    private static String deviceId = "";

    public static synchronized boolean create(Context context, SmOption smOption) {
        if (context == null || smOption.organization == null) {
            if (smOption.serverIdCallback != null) {
                smOption.serverIdCallback.onError(ERROR_NO_ORGANIZATION);
            }
            return false;
        }
        option = smOption;
        if (deviceId.isEmpty()) {
            deviceId = "SM" + UUID.randomUUID().toString().replace("-", "");
        }
        if (smOption.serverIdCallback != null) {
            smOption.serverIdCallback.onSuccess(deviceId);
        }
        return true;
    }

    public static synchronized String getDeviceId() {
        return deviceId;
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    public interface IServerSmidCallback {
        void onSuccess(String serverId);

        void onError(int errorCode);
    }

    public static class SmOption {
        public IServerSmidCallback serverIdCallback;
        public String organization;
        public String appId;
        public String publicKey;
        public String area;
        public String channel;
        public String url;
        public String confUrl;
        public boolean cloudConf;
        public boolean transport;
        public boolean usingHttps;
        public Set<String> notCollect;

        public void setServerIdCallback(IServerSmidCallback callback) {
            serverIdCallback = callback;
        }

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setConfUrl(String confUrl) {
            this.confUrl = confUrl;
        }

        public void setCloudConf(boolean cloudConf) {
            this.cloudConf = cloudConf;
        }

        public void setTransport(boolean transport) {
            this.transport = transport;
        }

        public void setUsingHttps(boolean usingHttps) {
            this.usingHttps = usingHttps;
        }

        public void setNotCollect(Set<String> notCollect) {
            this.notCollect = notCollect;
        }
    }
}
