/*
 * Encodes bytes as a standard Base64 string through the JDK encoder, with no line breaks.
 */
package com.jaltatia.coreservice.um.domain.helpers;

/**
 * Base64 encoding for EncryptionUtils.
 */
public final class Base64 {

    private Base64() {
    }

    public static String encodeBytes(byte[] source) {
        return java.util.Base64.getEncoder().encodeToString(source);
    }
}
