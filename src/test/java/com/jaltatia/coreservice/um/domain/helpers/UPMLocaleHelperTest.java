/*
 * Checks how locale display names map to locale codes and which codes count as valid.
 * getLocaleValue reads the name-to-code map that getLocaleMap exposes. isValidLocale accepts only
 * codes, and the tests pin which codes those are.
 */
package com.jaltatia.coreservice.um.domain.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Locale;

import org.junit.Test;

public class UPMLocaleHelperTest {

    @Test
    public void mapsLocaleNameToCode() {
        // The name comes from Locale at run time, so it only matches a map key when that key is
        // worded the same way. The test then confirms the resulting code is accepted as valid.
        assertEquals("en_US", UPMLocaleHelper.getLocaleValue(Locale.US.getDisplayName()));
        assertTrue(UPMLocaleHelper.isValidLocale("en_US"));
    }

    @Test
    public void mapsEachKindOfNameToItsCode() {
        // Names can be a full display name, a language name that stands for one chosen country, or
        // a bare language code such as "ar".
        assertEquals("zh_CN", UPMLocaleHelper.getLocaleValue("Chinese (Simplified)"));
        assertEquals("zh_TW", UPMLocaleHelper.getLocaleValue("Chinese (Traditional)"));
        assertEquals("ja_JP", UPMLocaleHelper.getLocaleValue(Locale.JAPANESE.getDisplayLanguage()));
        assertEquals("fr_CA", UPMLocaleHelper.getLocaleValue(Locale.CANADA_FRENCH.getDisplayName()));
        assertEquals("pt_BR", UPMLocaleHelper.getLocaleValue(new Locale("pt").getDisplayLanguage()));
        assertEquals("es_MX", UPMLocaleHelper.getLocaleValue(new Locale("es").getDisplayLanguage()));
        assertEquals("ar", UPMLocaleHelper.getLocaleValue(new Locale("ar").getDisplayName()));
        // A code passed where a name is expected finds no key and gives null, not an exception.
        assertNull(UPMLocaleHelper.getLocaleValue("en_US"));
        assertNull(UPMLocaleHelper.getLocaleValue("Klingon"));

        // The map has 33 keys, its key set equals the display strings, and it has 33 distinct
        // values, so no two names share a code.
        assertEquals(33, UPMLocaleHelper.getLocaleMap().size());
        assertEquals(UPMLocaleHelper.getLocaleMap().keySet(), UPMLocaleHelper.getLocaleDisplayStrings());
        assertEquals(33, new HashSet<String>(UPMLocaleHelper.getLocaleMap().values()).size());
    }

    @Test
    public void validatesCodesNotNames() {
        assertTrue(UPMLocaleHelper.isValidLocale("sk"));
        assertFalse(UPMLocaleHelper.isValidLocale("en-US"));
        // Validity is stricter than being a language: "pt" alone fails, hyphenated codes fail, and
        // null gives false.
        assertFalse(UPMLocaleHelper.isValidLocale("pt"));
        assertFalse(UPMLocaleHelper.isValidLocale(Locale.US.getDisplayName()));
        assertFalse(UPMLocaleHelper.isValidLocale(null));
    }
}
