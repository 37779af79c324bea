/*
 * Represents a public-key pin as a trimmed Base64 string of a digest, built either by hashing a
 * certificate's encoded public key or by wrapping an existing pin string; equality and hashing
 * rest on that string alone.
 */
package com.jd.ad.sdk.security;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;

import app.adapter.list.bind.StringDecoder;

/**
 * Public Key Pin.
 */
public final class PublicKeyPin {
    public final String pin;

    public PublicKeyPin(Certificate certificate) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance(StringDecoder.jpegQuality(""));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(StringDecoder.jpegQuality(""));
        }
        digest.reset();
        byte[] spki = certificate.getPublicKey().getEncoded();
        // Digests the key's full standard encoding, not just the raw key bits; trim then drops the
        // line break that Base64.DEFAULT appends.
        byte[] pinBuf = digest.digest(spki);
        pin = Base64.encodeToString(pinBuf, Base64.DEFAULT).trim();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PublicKeyPin && o.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return pin.hashCode();
    }

    @Override
    public String toString() {
        return pin;
    }

    public PublicKeyPin(String pin) {
        // The pin must decode to exactly 32 bytes, for example a 44-character Base64 string ending
        // in one '='; malformed Base64 makes decode itself throw IllegalArgumentException.
        if (Base64.decode(pin, Base64.DEFAULT).length != 32) {
            throw new IllegalArgumentException(StringDecoder.jpegQuality(""));
        }
        this.pin = pin.trim();
    }
}
