/*
 * Creates a TLS socket factory from the installed providers, and throws IllegalStateException if
 * TLS cannot be set up.
 */
package com.example.appshell.utils;

import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * TLS for the app's clients: the platform's default trust, nothing relaxed.
 */
public class SslUtils {

    public static SSLSocketFactory createSSLSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // With null for each argument, the installed providers supply the default key and
            // trust managers and the random source.
            context.init(null, null, null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
