/*
 * An SSLSocketFactory for TLS that trusts exactly the certificates of a BKS trust store; every
 * socket call goes to the factory of an SSLContext set up with that store.
 */
package ssl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Builds one socket factory at construction and forwards every cipher-suite query and createSocket
 * overload to it unchanged, so each socket made here checks servers with the trust managers of the
 * given store. The BksKeyStore must already be loaded, since its keyStore is read only here.
 */
public class TlsSocketFactory extends SSLSocketFactory {
    private final SSLSocketFactory delegate;

    public TlsSocketFactory(BksKeyStore trustStore) throws NoSuchAlgorithmException, KeyManagementException {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        try {
            // The platform's default trust manager algorithm is set up with the store's
            // certificates as its trust anchors.
            tmf.init(trustStore.keyStore);
        } catch (KeyStoreException e) {
            // Rewrapped so callers need to handle only the two declared exceptions.
            throw new KeyManagementException("Cannot use the trust store", e);
        }
        SSLContext context = SSLContext.getInstance("TLS");
        // Null key managers and a null random source leave those to the provider's defaults.
        context.init(null, tmf.getTrustManagers(), null);
        delegate = context.getSocketFactory();
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket() throws IOException {
        // Returns an unconnected socket that the caller connects later.
        return delegate.createSocket();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS to host over the already connected socket s; autoClose decides whether
        // closing the TLS socket also closes s.
        return delegate.createSocket(s, host, port, autoClose);
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return delegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return delegate.createSocket(host, port, localHost, localPort);
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return delegate.createSocket(host, port);
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return delegate.createSocket(address, port, localAddress, localPort);
    }
}
