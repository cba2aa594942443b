/*
 * Checks that AuthMetaData answers field permissions from its map and that allowAll overrides the
 * map. It also checks that the editable and viewable field lists are cached until a new authorized
 * object is set. Each test builds its own instance, so no state is shared between them.
 */
package com.jaltatia.coreservice.um.domain.aspect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jaltatia.coreservice.persistence.user.CsUser;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

import org.junit.Test;

public class AuthMetaDataTest {

    /**
     * Each array reads as {viewable, editable}, as the assertions below show: name is both, phone
     * is view-only and secret is neither.
     */
    private static AuthMetaData metaData() {
        HashMap<String, Boolean[]> permissions = new HashMap<String, Boolean[]>();
        permissions.put("name", new Boolean[] { true, true });
        permissions.put("phone", new Boolean[] { true, false });
        permissions.put("secret", new Boolean[] { false, false });
        AuthMetaData meta = new AuthMetaData();
        meta.setPermissions(permissions);
        return meta;
    }

    @Test
    public void answersFieldPermissionsFromMap() {
        AuthMetaData meta = metaData();
        assertTrue(meta.isEditable("name"));
        assertTrue(meta.isViewable("phone"));
        assertFalse(meta.isEditable("phone"));
        assertFalse(meta.isViewable("secret"));
        // A field absent from the map is neither editable nor viewable, rather than causing an
        // error.
        assertFalse(meta.isEditable("unknown"));
        assertFalse(meta.isViewable("unknown"));
    }

    @Test
    public void allowAllGrantsEveryField() {
        AuthMetaData meta = metaData();
        meta.setAllowAll(true);
        assertTrue(meta.isEditable("secret"));
        assertTrue(meta.isViewable("unknown"));
    }

    @Test
    public void computesFieldListsOnceUntilAuthorizedObjectChanges() {
        AuthMetaData meta = metaData();
        Collection<String> editable = meta.getEditableFields();
        Collection<String> viewable = meta.getViewableFields();
        assertEquals(Arrays.asList("name"), editable);
        assertEquals(new HashSet<String>(Arrays.asList("name", "phone")), new HashSet<String>(viewable));
        // getPermissions returns the live map, so this entry is there for a later recomputation
        // but must not appear in the lists already cached.
        meta.getPermissions().put("email", new Boolean[] { true, true });
        assertSame(editable, meta.getEditableFields());
        assertSame(viewable, meta.getViewableFields());
        // Setting any authorized object drops the cache, so email now appears in both recomputed
        // lists.
        meta.setAuthorizedObject(new CsUser());
        assertEquals(new HashSet<String>(Arrays.asList("name", "email")), new HashSet<String>(meta.getEditableFields()));
        assertEquals(new HashSet<String>(Arrays.asList("name", "phone", "email")), new HashSet<String>(meta.getViewableFields()));
    }
}
