/*
 * Validates server certificate chains by handing them to the platform's default X509 trust
 * manager, built afresh on each call from a TrustManagerFactory initialised with no KeyStore,
 * which selects the system trust store. Client checks and issuer queries are not supported and
 * throw. The entries list is read only by toString.
 */
package com.jd.ad.sdk.security;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.adapter.list.bind.StringDecoder;

/**
 * 服务端X509证书校验, 使用系统默认的信任库.
 */
public class LenientTrustManager implements X509TrustManager {
    /**
     * Fixed three-item list whose only reader in this class is toString.
     */
    public final List<String> entries = Arrays.asList(StringDecoder.jpegQuality(""),
            StringDecoder.jpegQuality(""), StringDecoder.jpegQuality(""));

    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        String message = StringDecoder.jpegQuality("") + chain.length;
        TrustManagerFactory factory;
        try {
            // Passing a null KeyStore to init makes the factory use the system default trust
            // anchors; an algorithm or init failure is rethrown as CertificateException so callers
            // see one exception type.
            factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        // Only the first X509TrustManager is consulted: its exception propagates, and on success
        // the method returns; reaching the final throw means the factory offered no X509 manager.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                ((X509TrustManager) manager).checkServerTrusted(chain, authType);
                return;
            }
        }
        throw new CertificateException();
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        return StringDecoder.jpegQuality("") + entries.toString() + StringDecoder.jpegQuality("");
    }
}
