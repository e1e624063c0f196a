/*
 * Accepts a TLS peer only when its certificate names the host: a DNS or IP subject alternative
 * name equal to it, or a "*." name covering exactly one leftmost label (no CN fallback).
 */
package verifier;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public class GrsHostnameVerifier implements HostnameVerifier {

    @Override
    public boolean verify(String host, SSLSession session) {
        // A missing host or session is rejected at once, so the later steps can dereference both.
        if (host == null || session == null) {
            return false;
        }
        try {
            Certificate[] certificates = session.getPeerCertificates();
            // Only the leaf certificate, the first in the peer chain, is checked; an empty chain
            // or a leaf that is not X.509 fails.
            if (certificates.length == 0 || !(certificates[0] instanceof X509Certificate)) {
                return false;
            }
            List<String> names = names((X509Certificate) certificates[0]);
            // Host and names are lower-cased with a fixed locale, so case is ignored the same way
            // whatever the device's default locale.
            String target = host.toLowerCase(Locale.US);
            for (String name : names) {
                if (matches(target, name.toLowerCase(Locale.US))) {
                    return true;
                }
            }
        } catch (SSLException | CertificateParsingException e) {
            // An unverified peer (SSLPeerUnverifiedException is an SSLException) or unparsable
            // alternative names count as no match and are not propagated.
            return false;
        }
        return false;
    }

    /**
     * Collects the dNSName and iPAddress subject alternative names; a certificate with none gives
     * an empty list, so verify returns false.
     */
    private static List<String> names(X509Certificate certificate) throws CertificateParsingException {
        List<String> names = new ArrayList<>();
        Collection<List<?>> alternatives = certificate.getSubjectAlternativeNames();
        if (alternatives != null) {
            for (List<?> entry : alternatives) {
                // Each entry is the general-name type tag followed by its value, and for types 2
                // and 7 that value is a String.
                int type = (Integer) entry.get(0);
                if (type == 2 || type == 7) { // dNSName, iPAddress
                    names.add((String) entry.get(1));
                }
            }
        }
        return names;
    }

    private static boolean matches(String host, String name) {
        if (!name.startsWith("*.")) {
            return host.equals(name);
        }
        int dot = host.indexOf('.');
        // Example: host a.example.com has dot 1 and suffix .example.com, so it matches
        // *.example.com; example.com leaves .com and a.b.example.com leaves .b.example.com, so
        // both fail; dot > 0 rejects a host with no dot or a leading one.
        return dot > 0 && host.substring(dot).equals(name.substring(1));
    }
}
