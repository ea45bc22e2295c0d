/*
 * Robolectric shadow, registered by class name, for okhttp's Android platform class. It replaces
 * that class's trustManager method so client construction succeeds on the JVM.
 */
package com.melvavio.app.wallet;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.KeyStoreException;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host adapter, not app code: okhttp 3.2.0 reads the trust manager out of Android's own TLS provider by
 * reflection, and Robolectric's provider is another one, so OkHttpClient could not be built. On this
 * host the trust manager comes from the default TrustManagerFactory instead.
 */
@Implements(className = "okhttp3.internal.Platform$Android", isInAndroidSdk = false)
public class ShadowOkHttpAndroidPlatform {

    @Implementation
    public X509TrustManager trustManager(SSLSocketFactory sslSocketFactory)
            throws NoSuchAlgorithmException, KeyStoreException {
        // Initialising with a null KeyStore makes the factory use the JVM's default trust store;
        // the socket factory argument is not used.
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        // The cast relies on the default factory's first trust manager being an X509TrustManager,
        // as it is on standard JVMs.
        return (X509TrustManager) factory.getTrustManagers()[0];
    }
}
