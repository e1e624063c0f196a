/*
 * A trust store in Bouncy Castle's BKS format, loaded from a stream with its password through the
 * Bouncy Castle provider. The stream is closed after loading.
 */
package ssl;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;

public class BksKeyStore {
    public final KeyStore keyStore;

    public BksKeyStore(InputStream in, String password) throws IOException, NoSuchAlgorithmException {
        try {
            keyStore = KeyStore.getInstance("BKS", new BouncyCastleProvider());
            keyStore.load(in, password != null ? password.toCharArray() : null);
        } catch (NoSuchAlgorithmException e) {
            throw e;
        } catch (GeneralSecurityException e) {
            throw new IOException("Cannot load the BKS store", e);
        } finally {
            in.close();
        }
    }
}
