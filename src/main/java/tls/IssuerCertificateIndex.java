/*
 * Indexes CA certificates by subject name so that the issuer of a given certificate can be found.
 * findIssuer looks up the certificates whose subject matches the certificate's issuer name. It
 * returns the first one whose public key verifies the certificate's signature.
 */
package tls;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;

public final class IssuerCertificateIndex implements CertificateIndex {
    public final LinkedHashMap certsByIssuer;

    public IssuerCertificateIndex(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        // Linked collections keep input order, so among CAs with the same subject the one given
        // first is tried first. The set drops a certificate equal to one already added.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (X509Certificate caCert : caCerts) {
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
            Set set = (Set) linkedHashMap.get(subjectX500Principal);
            if (set == null) {
                set = new LinkedHashSet();
                linkedHashMap.put(subjectX500Principal, set);
            }
            set.add(caCert);
        }
        this.certsByIssuer = linkedHashMap;
    }

    @Override // tls.CertificateIndex
    public final X509Certificate findIssuer(X509Certificate cert) {
        Object next = null;
        X500Principal issuerX500Principal = cert.getIssuerX500Principal();
        // A name match alone is not enough. With two CAs under the same subject but different
        // keys, only the one whose key verifies the signature is returned.
        Set<X509Certificate> set = (Set) this.certsByIssuer.get(issuerX500Principal);
        if (set == null) {
            return null;
        }
        for (X509Certificate x509Certificate : set) {
            // Any verification failure just moves on to the next candidate; if none verifies, the
            // result is null.
            try {
                cert.verify(x509Certificate.getPublicKey());
                next = x509Certificate;
                break;
            } catch (Exception unused) {
            }
        }
        return (X509Certificate) next;
    }

    public final boolean equals(Object obj) {
        // Two indexes are equal when their maps hold the same subjects mapped to equal certificate
        // sets.
        return obj == this || ((obj instanceof IssuerCertificateIndex) && Intrinsics.areEqual(((IssuerCertificateIndex) obj).certsByIssuer, this.certsByIssuer));
    }

    public final int hashCode() {
        return this.certsByIssuer.hashCode();
    }
}
