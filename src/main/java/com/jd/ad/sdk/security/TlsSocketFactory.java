/*
 * SSLSocketFactory that wraps a socket factory from a freshly initialised SSLContext and adjusts
 * every socket it creates. A static initialiser probes an unconnected socket from the platform
 * default factory once per class load to compute a shared protocol list and, below API 21, a
 * widened cipher-suite list. Each createSocket overload then delegates creation and applies those
 * lists through configureSocket. If the probe fails, the lists stay null and sockets keep the
 * delegate's defaults.
 */
package com.jd.ad.sdk.security;

import android.os.Build;

import com.jd.ad.sdk.database.EventReporter;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import app.adapter.list.bind.StringDecoder;

/**
 * 过滤可用的协议, 并在低于Android 5.0的系统上补充加密套件的SSLSocketFactory.
 */
public class TlsSocketFactory extends SSLSocketFactory {
    /**
     * Set only by the constructor; every socket this factory returns comes from it.
     */
    public SSLSocketFactory delegate;
    /**
     * Shared by all instances; null until the static block assigns it.
     */
    public static String[] enabledProtocols;
    public static String[] enabledCipherSuites;

    static {
        try {
            SSLSocketFactory sslSocketFactory = (SSLSocketFactory) SSLSocketFactory.getDefault();
            SSLSocket socket = (SSLSocket) sslSocketFactory.createSocket();
            if (socket != null) {
                List<String> defaultEnabledProtocols = new LinkedList<>();
                // Keeps every supported protocol whose upper-cased name lacks the marker string,
                // so a difference in letter case cannot let a matching name through.
                for (String protocol : socket.getSupportedProtocols()) {
                    if (!protocol.toUpperCase().contains(StringDecoder.jpegQuality(""))) {
                        defaultEnabledProtocols.add(protocol);
                    }
                }
                enabledProtocols = defaultEnabledProtocols.toArray(new String[defaultEnabledProtocols.size()]);

                // 低于Android 5.0时, 在默认启用的加密套件之外补充受支持的首选套件
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    List<String> preferredCiphers = Arrays.asList(
                            StringDecoder.jpegQuality(""),
                            StringDecoder.jpegQuality(""),
                            StringDecoder.jpegQuality(""),
                            StringDecoder.jpegQuality(""),
                            StringDecoder.jpegQuality(""),
                            StringDecoder.jpegQuality(""),
                            StringDecoder.jpegQuality(""),
                            StringDecoder.jpegQuality(""),
                            StringDecoder.jpegQuality(""),
                            StringDecoder.jpegQuality(""),
                            StringDecoder.jpegQuality(""),
                            StringDecoder.jpegQuality(""),
                            StringDecoder.jpegQuality(""),
                            StringDecoder.jpegQuality("")
                    );

                    // The result is the preferred suites the socket supports plus those already
                    // enabled. Example: preferred {A,B}, supported {A,C,D}, enabled {C} gives
                    // {A,C}; B is dropped as unsupported and C kept as a default. Array order
                    // follows HashSet iteration, not the preferred list.
                    List<String> supportedCiphers = Arrays.asList(socket.getSupportedCipherSuites());
                    Set<String> ciphers = new HashSet<>(preferredCiphers);
                    ciphers.retainAll(supportedCiphers);

                    Set<String> enabledCiphers = new HashSet<>(Arrays.asList(socket.getEnabledCipherSuites()));
                    ciphers.addAll(enabledCiphers);

                    enabledCipherSuites = ciphers.toArray(new String[ciphers.size()]);
                }
            }
        } catch (Exception e) {
            // Any failure while probing is reported with code 20037 and the exception message;
            // class loading still completes, and fields not yet assigned remain null.
            EventReporter.reportAdStatus(EventReporter.defaultSource, EventReporter.TYPE_REWARD,
                    20037, e.getMessage());
        }
    }

    public TlsSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance(StringDecoder.jpegQuality(""));
            // 使用系统默认的证书校验
            context.init(null, null, new SecureRandom());
            delegate = context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // A missing protocol or failed init cannot be recovered from here, so construction
            // fails with an AssertionError.
            throw new AssertionError();
        }
    }

    /**
     * Applies the shared lists to one socket; each is skipped when null, and cipher suites are
     * only touched below API 21, matching where the static block fills them.
     */
    private void configureSocket(SSLSocket socket) {
        if (enabledProtocols != null) {
            socket.setEnabledProtocols(enabledProtocols);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (enabledCipherSuites != null) {
                socket.setEnabledCipherSuites(enabledCipherSuites);
            }
        }
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        // Layered variant that wraps an existing socket; a result that is not an SSLSocket is
        // returned unchanged.
        Socket ss = delegate.createSocket(s, host, port, autoClose);
        if (ss instanceof SSLSocket) {
            configureSocket((SSLSocket) ss);
        }
        return ss;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // Both suite getters return the static list, which is only filled below API 21 and is
        // otherwise null.
        return enabledCipherSuites;
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return enabledCipherSuites;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        Socket ss = delegate.createSocket(host, port);
        if (ss instanceof SSLSocket) {
            configureSocket((SSLSocket) ss);
        }
        return ss;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        Socket ss = delegate.createSocket(host, port, localHost, localPort);
        if (ss instanceof SSLSocket) {
            configureSocket((SSLSocket) ss);
        }
        return ss;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket ss = delegate.createSocket(host, port);
        if (ss instanceof SSLSocket) {
            configureSocket((SSLSocket) ss);
        }
        return ss;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket ss = delegate.createSocket(address, port, localAddress, localPort);
        if (ss instanceof SSLSocket) {
            configureSocket((SSLSocket) ss);
        }
        return ss;
    }
}
