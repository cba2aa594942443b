/*
 * Exercises AttributeUtils: value checks against attribute metadata, walking a chain of attribute
 * sets, building and splitting qualified names, and finding a set by category. The meta helper
 * builds overrideable metadata. The code helper turns a constraint check into the error code it
 * raised, or null on success. The set helper builds an attribute set whose attributes are created
 * from qualified names, so the name-splitting methods also run inside the walk tests.
 */
package com.jaltatia.coreservice.um.domain.helpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jaltatia.coreservice.persistence.attribute.CsAttribute;
import com.jaltatia.coreservice.persistence.attribute.CsAttributeCategory;
import com.jaltatia.coreservice.persistence.attribute.CsAttributeContainerMetadata;
import com.jaltatia.coreservice.persistence.attribute.CsAttributeMetadata;
import com.jaltatia.coreservice.persistence.attribute.CsAttributeSet;
import com.jaltatia.coreservice.persistence.utils.DomainConstants.AttributeScope;
import com.jaltatia.coreservice.um.domain.exceptions.UserMgmtModelException;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class AttributeUtilsTest {

    /**
     * Overrideable, so the override rule does not mask the other checks. A null min or max leaves
     * that bound unset.
     */
    private static CsAttributeMetadata meta(String type, Integer min, Integer max) {
        CsAttributeMetadata meta = new CsAttributeMetadata();
        meta.setName("attr");
        meta.setType(type);
        meta.setIsOverrideable(true);
        meta.setMinLength(min);
        meta.setMaxLength(max);
        return meta;
    }

    /**
     * Returns null when the value passes and the error code otherwise, so each assertion names the
     * exact rule that was broken.
     */
    private static String code(CsAttributeMetadata meta, Object newVal, Object oldVal) {
        try {
            AttributeUtils.checkConstraints(meta, newVal, oldVal);
            return null;
        } catch (UserMgmtModelException e) {
            return e.getErrorCode();
        }
    }

    private static CsAttributeCategory category(String name) {
        CsAttributeCategory category = new CsAttributeCategory();
        category.setName(name);
        return category;
    }

    /**
     * The scope is stored as its ordinal, so System is 0 and User is 1. Each qualified name is
     * split at its last dot into container and attribute names: for example, org.box.a becomes
     * org.box and a.
     */
    private static CsAttributeSet set(String name, AttributeScope scope, CsAttributeSet parent, String category,
            String... attrs) {
        CsAttributeSet set = new CsAttributeSet();
        set.setName(name);
        set.setScopeValue(scope.ordinal());
        set.setParentAttributeSet(parent);
        set.setCsAttributeCategory(category(category));
        for (String qualified : attrs) {
            CsAttributeContainerMetadata container = new CsAttributeContainerMetadata();
            container.setName(AttributeUtils.getContainerNameFromQualifiedName(qualified));
            CsAttributeMetadata meta = new CsAttributeMetadata();
            meta.setName(AttributeUtils.getAttributeNameFromQualifiedName(qualified));
            meta.setCsAttributeContainerMetadata(container);
            CsAttribute attr = AttributeUtils.instantiateCsAttribute(meta);
            assertSame(meta, attr.getCsAttributeMetadata());
            attr.setCsAttributeSet(set);
            set.getCsAttributes().add(attr);
        }
        return set;
    }

    /**
     * Tags each attribute with the name of the set it came from, so a walk result shows which set
     * supplied each qualified name.
     */
    private static Set<String> origins(Set<CsAttribute> attrs) {
        Set<String> origins = new HashSet<String>();
        for (CsAttribute attr : attrs) {
            origins.add(attr.getCsAttributeSet().getName() + ":" + AttributeUtils.getQualifiedName(attr, false));
        }
        return origins;
    }

    @Test
    public void checksValueAgainstMetadata() {
        assertNull(code(meta("Integer", 1, 3), "12", null));
        // Integer values are length-checked as text: 1234 has four characters, against a maximum
        // of 3.
        assertEquals("UPM_1127", code(meta("Integer", 1, 3), "1234", null));
    }

    @Test
    public void requiredOverrideableAndReadonlyChecksComeFirst() {
        CsAttributeMetadata required = meta("String", null, null);
        required.setIsRequired(true);
        // For a required attribute, an empty string, an empty array, null and a byte array holding
        // one zero byte all count as missing, while one nonzero byte does not.
        assertEquals("UPM_1001", code(required, "", null));
        assertEquals("UPM_1001", code(required, new byte[] { 0 }, null));
        assertNull(code(required, new byte[] { 1 }, null));
        assertEquals("UPM_1001", code(required, null, null));
        assertEquals("UPM_1001", code(required, new byte[0], null));
        CsAttributeMetadata fixed = meta("String", null, null);
        fixed.setIsOverrideable(false);
        // A non-overrideable attribute is refused whatever the value, even null.
        assertEquals("UPM_1124", code(fixed, "ok", null));
        assertEquals("UPM_1124", code(fixed, null, null));
        CsAttributeMetadata readonly = meta("String", null, null);
        readonly.setIsReadonly(true);
        // Read-only blocks only the change of an existing value; with no old value, the first set
        // passes.
        assertEquals("UPM_1125", code(readonly, "new", "old"));
        assertNull(code(readonly, "new", null));
        // A null value on an attribute that is not required skips the length bounds.
        assertNull(code(meta("Integer", 3, 5), null, null));
    }

    @Test
    public void checksLengthsAndTypes() {
        // Byte arrays are measured by their length, as strings are by their characters, and both
        // bounds are inclusive: abc fits 3..3.
        assertEquals("UPM_1126", code(meta("String", 3, null), "ab", null));
        assertEquals("UPM_1126", code(meta("String", 3, null), new byte[] { 1, 2 }, null));
        assertNull(code(meta("String", 3, 3), "abc", null));
        assertEquals("UPM_1127", code(meta("String", null, 2), new byte[] { 1, 2, 3 }, null));
        assertEquals("UPM_1008", code(meta("Integer", null, null), "1x", null));
        // An empty string passes the Integer type check, while 1x fails it.
        assertNull(code(meta("Integer", null, null), "", null));
        assertEquals("UPM_1008", code(meta("Boolean", null, null), "yes", null));
        // Booleans accept the upper-case TRUE and also 0, while yes is rejected.
        assertNull(code(meta("Boolean", null, null), "TRUE", null));
        assertNull(code(meta("Boolean", null, null), "0", null));
    }

    @Test
    public void walksSetsUpToScopeKeepingNearerAttribute() {
        // The user set overrides box.a from its system parent, adds box.d and inherits box.b.
        CsAttributeSet system = set("system", AttributeScope.System, null, "c", "box.a", "box.b");
        CsAttributeSet user = set("user", AttributeScope.User, system, "c", "box.a", "box.d");
        AttributeUtils utils = new AttributeUtils();
        // Walking up to System scope keeps the nearer user copy of box.a, so three attributes
        // result, not four.
        assertEquals(new HashSet<String>(Arrays.asList("user:box.a", "system:box.b", "user:box.d")),
                origins(utils.walkAttributeSetTree(user, null, AttributeScope.System)));
        // With User scope, or no scope at all, the walk stops at the starting set and the parent's
        // box.b is left out.
        assertEquals(new HashSet<String>(Arrays.asList("user:box.a", "user:box.d")),
                origins(utils.walkAttributeSetTree(user, null, AttributeScope.User)));
        assertEquals(new HashSet<String>(Arrays.asList("user:box.a", "user:box.d")),
                origins(utils.walkAttributeSetTree(user, null, null)));
        assertEquals(3, utils.walkAttributeSetTree(user, null, AttributeScope.System).size());
        // The system scope set is the root of the parent chain: it is found two levels up from a
        // leaf, and a root returns itself.
        assertSame(system, AttributeUtils.getSystemScopeForSet(set("leaf", AttributeScope.User, user, "c")));
        assertSame(system, AttributeUtils.getSystemScopeForSet(system));
    }

    @Test
    public void buildsAndSplitsQualifiedNames() {
        CsAttribute attr = set("s", AttributeScope.User, null, "cat", "org.box.a").getCsAttributes().iterator().next();
        assertEquals("org.box.a", AttributeUtils.getQualifiedName(attr, false));
        // With the flag set, the set's category name is prefixed, giving cat.org.box.a.
        assertEquals("cat.org.box.a", AttributeUtils.getQualifiedName(attr, true));
        assertArrayEquals(new String[] { "org.box", "a" }, AttributeUtils.parseQualifiedAttributeName("org.box.a"));
        assertEquals("a", AttributeUtils.getAttributeNameFromQualifiedName("org.box.a"));
        assertEquals("org.box", AttributeUtils.getContainerNameFromQualifiedName("org.box.a"));
    }

    @Test
    public void findsSetByCategoryName() {
        CsAttributeSet work = set("w", AttributeScope.User, null, "work");
        CsAttributeSet home = set("h", AttributeScope.User, null, "home");
        Set<CsAttributeSet> sets = new HashSet<CsAttributeSet>(Arrays.asList(work, home));
        // Category lookup matches by name, because the category passed in is a new object, not the
        // one the set holds. No match gives false or null.
        assertTrue(new AttributeUtils().hasCategory(sets, category("home")));
        assertFalse(new AttributeUtils().hasCategory(sets, category("other")));
        assertSame(home, AttributeUtils.getAttributeSetInCategory(sets, category("home")));
        assertNull(AttributeUtils.getAttributeSetInCategory(sets, category("other")));
    }
}
