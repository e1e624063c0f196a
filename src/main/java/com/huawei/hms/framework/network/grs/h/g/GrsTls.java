/*
 * Supplies the network client's TLS setup. It keeps one shared hostname verifier and builds a
 * socket factory from a trust store read out of the app assets, at a path that depends on the
 * brand. Every caller gets the same verifier instance.
 */
package com.huawei.hms.framework.network.grs.h.g;

import android.content.Context;
import android.content.res.AssetManager;

import com.huawei.hms.framework.network.grs.GrsApp;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import ssl.TlsSocketFactory;
import ssl.BksKeyStore;

import verifier.GrsHostnameVerifier;

public class GrsTls {
    /**
     * Created once when the class loads and handed to every caller.
     */
    private static final HostnameVerifier HOSTNAME_VERIFIER = new GrsHostnameVerifier();

    public static HostnameVerifier getHostnameVerifier() {
        return HOSTNAME_VERIFIER;
    }

    public static SSLSocketFactory getSocketFactory(Context context) {
        try {
            // Trust store bundled in the assets, under the brand's directory
            String assetPath = GrsApp.getInstance().getBrand("/") + "grs_sp.bks";
            AssetManager assetManager = context.getAssets();
            InputStream is = assetManager.open(assetPath);
            return new TlsSocketFactory(new BksKeyStore(is, ""));
        } catch (IOException | KeyManagementException | NoSuchAlgorithmException e) {
            // A failure to open the asset or to build the factory is rethrown unchecked, so
            // callers never get a null factory back.
            throw new AssertionError(e);
        }
    }
}
