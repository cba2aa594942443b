/*
 * Checks salted password hashing, salt generation, MD5 hex digests and the rewriting of the
 * administrator password properties. Expected hashes are fixed for known passwords and salts, so
 * any change to the hashing scheme fails these tests.
 */
package com.jaltatia.coreservice.um.domain.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Properties;

import org.junit.Test;

public class EncryptionUtilsTest {

    @Test
    public void hashedPasswordMatchesOnlyTheRightPassword() throws Exception {
        String salt = EncryptionUtils.generateSalt();
        String hash = EncryptionUtils.hashPassword("secret", salt);
        // The match is case-sensitive: only the exact password rehashes to the stored value.
        assertTrue(EncryptionUtils.isPasswordMatch("secret", hash, salt));
        assertFalse(EncryptionUtils.isPasswordMatch("Secret", hash, salt));
    }

    @Test
    public void saltsAreRandomTailsAndHashDependsOnSalt() throws Exception {
        String salt = EncryptionUtils.generateSalt();
        assertEquals(8, salt.length());
        // A default salt is eight lowercase hex characters, and the length can be chosen.
        assertTrue(salt.matches("[0-9a-f]{8}"));
        assertNotEquals(salt, EncryptionUtils.generateSalt());
        assertTrue(EncryptionUtils.generateSalt(12).matches("[0-9a-f]{12}"));

        assertEquals("7yf+gVIB9KJ8HQyTBUml4f==", EncryptionUtils.hashPassword("secret", "abcdefgh"));
        String other = EncryptionUtils.hashPassword("secret", "abcdefgi");
        // Changing one salt character changes the hash, and checking against the wrong salt fails.
        assertNotEquals("7yf+gVIB9KJ8HQyTBUml4f==", other);
        assertFalse(EncryptionUtils.isPasswordMatch("secret", other, "abcdefgh"));

        assertEquals("PKUamj7VFmUVXkpFeQVEVp==", EncryptionUtils.hashPassword(null, "abcdefgh"));
        // A null password hashes like an empty one, yet a null candidate never matches.
        assertTrue(EncryptionUtils.isPasswordMatch("", "PKUamj7VFmUVXkpFeQVEVp==", "abcdefgh"));
        assertFalse(EncryptionUtils.isPasswordMatch(null, "PKUamj7VFmUVXkpFeQVEVp==", "abcdefgh"));
    }

    @Test
    public void md5HashIsZeroPaddedHexOfUtf8() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", EncryptionUtils.md5Hash("abc"));
        // The expected digest starts with zeros, so each byte must be written as two hex digits.
        assertEquals("00832731e98c486829fc618e71d0b60b", EncryptionUtils.md5Hash("x83"));
        // A non-ASCII input, which pins the character encoding applied before digesting.
        assertEquals("66ddcd97cfdeabb2f6fb8a999b4bc76f", EncryptionUtils.md5Hash("\u00e9"));
        assertNull(EncryptionUtils.md5Hash(null));
    }

    @Test
    public void encryptUpmVariablesStoresSaltedHashOfAdministratorPassword() throws Exception {
        Properties props = new Properties();
        props.setProperty(EncryptionUtils.PROP_ADMINISTRATOR_PASSWORD, "admin123");
        EncryptionUtils.encryptUpmVariables(props);
        String salt = props.getProperty(EncryptionUtils.PROP_ADMINISTRATOR_SALT);
        String hash = props.getProperty(EncryptionUtils.PROP_ADMINISTRATOR_ENCRYPTEDPASSWORD);
        assertEquals(8, salt.length());
        assertTrue(EncryptionUtils.isPasswordMatch("admin123", hash, salt));
        // The salt and the hashed password are added beside the plain password, which is left in
        // place.
        assertEquals("admin123", props.getProperty(EncryptionUtils.PROP_ADMINISTRATOR_PASSWORD));

        Properties none = new Properties();
        none.setProperty("other", "x");
        EncryptionUtils.encryptUpmVariables(none);
        // Without an administrator password nothing is added, and a null Properties is accepted
        // without error.
        assertEquals(1, none.size());
        EncryptionUtils.encryptUpmVariables(null);
    }
}
