/*
 * The GRS socket factory is built from the brand's asset grs_sp.bks and trusts exactly its
 * certificates; the shared hostname verifier accepts only names the peer certificate carries.
 * The BKS asset is made here from the test server's certificate and added as an asset path.
 */
package com.nordera.minlove.sdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.huawei.hms.framework.network.grs.h.g.GrsTls;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

@RunWith(RobolectricTestRunner.class)
public class GrsTlsTest {
    /**
     * Password for both the PKCS12 resource and the server's key manager.
     */
    private static final char[] PASSWORD = "testpass".toCharArray();

    @Test
    public void factoryFromTheBrandsBksTrustsItsServerAndTheVerifierChecksNames() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        KeyStore serverKeys = KeyStore.getInstance("PKCS12");
        // The test resource must hold the server key and certificate under the alias "grs".
        serverKeys.load(getClass().getResourceAsStream("/grs_server.p12"), PASSWORD);
        // The JDK has no BKS provider, so BouncyCastle supplies the keystore type.
        KeyStore trust = KeyStore.getInstance("BKS", new BouncyCastleProvider());
        // Loading with null stream and password creates an empty keystore ready for entries.
        trust.load(null, null);
        // The server certificate is the only entry, so the factory can trust this server and
        // nothing else.
        trust.setCertificateEntry("grs", serverKeys.getCertificate("grs"));
        File assets = File.createTempFile("assets", ".zip");
        assets.deleteOnExit();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(assets))) {
            // The file is placed under a directory named for the brand, so the path must match the
            // brand the test environment reports.
            zip.putNextEntry(new ZipEntry("assets/robolectric/grs_sp.bks"));
            trust.store(zip, "".toCharArray());
        }
        // Adding the zip as an asset path makes the entry under assets/ readable through the
        // context's AssetManager.
        context.getAssets().addAssetPath(assets.getPath());

        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(serverKeys, PASSWORD);
        SSLContext serverTls = SSLContext.getInstance("TLS");
        serverTls.init(keys.getKeyManagers(), null, null);
        // Port 0 picks a free loopback port, and backlog 0 leaves the queue length to the system.
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverTls));
        server.start();
        try {
            int port = server.getAddress().getPort();
            // A completed handshake proves that the factory built from grs_sp.bks trusts the
            // server certificate.
            SSLSession session = handshake(GrsTls.getSocketFactory(context), port);
            HostnameVerifier verifier = GrsTls.getHostnameVerifier();
            // Repeated calls return the same verifier instance.
            assertSame(verifier, GrsTls.getHostnameVerifier());
            assertTrue(verifier.verify("127.0.0.1", session));
            assertTrue(verifier.verify("api.grs.test", session));
            // "a.api.grs.test" is refused even though "api.grs.test" is accepted, so a name must
            // match exactly and gets no subdomain match. "localhost" is refused because the
            // certificate does not carry it.
            assertFalse(verifier.verify("a.api.grs.test", session));
            assertFalse(verifier.verify("localhost", session));
            try {
                // The JVM default trust store must reject the same server. This shows the trust
                // above came from the BKS asset.
                handshake((SSLSocketFactory) SSLSocketFactory.getDefault(), port);
                fail("the default trust store must not trust the test server");
            } catch (SSLHandshakeException expected) {
            }
        } finally {
            // Stops the server with no delay for open exchanges.
            server.stop(0);
        }
    }

    private static SSLSession handshake(SSLSocketFactory factory, int port) throws Exception {
        try (SSLSocket socket = (SSLSocket) factory.createSocket("127.0.0.1", port)) {
            socket.startHandshake();
            return socket.getSession();
        }
    }
}
