/*
 * Validates attribute values against their metadata, builds and splits dot-qualified attribute
 * names, and navigates attribute sets. checkConstraints runs the required, overrideable, read-only
 * and length checks in that order and passes string values on to checkType; the first failure
 * throws a UserMgmtModelException built by UPMExceptionHelper. walkAttributeSetTree climbs from a
 * set through its parent chain, collecting attributes whose set scope reaches the requested level
 * and keeping the first attribute seen for each container-qualified name, so closer sets shadow
 * their ancestors. The category lookups scan a group of attribute sets for the first one whose
 * category is equal.
 */
package com.jaltatia.coreservice.um.domain.helpers;

import com.jaltatia.common.logging.client.Logger;
import com.jaltatia.coreservice.persistence.attribute.CsAttribute;
import com.jaltatia.coreservice.persistence.attribute.CsAttributeCategory;
import com.jaltatia.coreservice.persistence.attribute.CsAttributeContainerMetadata;
import com.jaltatia.coreservice.persistence.attribute.CsAttributeMetadata;
import com.jaltatia.coreservice.persistence.attribute.CsAttributeSet;
import com.jaltatia.coreservice.persistence.utils.DomainConstants;
import com.jaltatia.coreservice.um.domain.AttributeModel;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

public class AttributeUtils {
    private static Logger logger = LoggingUtil.getTraceLogger(AttributeUtils.class);

    private AttributeModel attrModel;

    private static CsAttributeSet attrSet = null;
    private static CsAttributeCategory attrCategory = null;
    private static CsAttributeMetadata meta = null;
    private static CsAttributeContainerMetadata attrContMeta = null;

    /**
     * Values accepted for Boolean-typed attributes, compared after lowercasing, so "TRUE" and
     * "False" pass while "yes" fails; the empty string is also accepted.
     */
    private static Set<String> legalBooleanValues = new HashSet<String>();
    static
    {
        legalBooleanValues.add("true");
        legalBooleanValues.add("false");
        legalBooleanValues.add("0");
        legalBooleanValues.add("1");
        legalBooleanValues.add("");
    }

    @PersistenceContext(unitName = "SMGRPersistenceUnit")
    protected EntityManager em;

    /**
     * 
     * @param qualifiedName
     * @return qualifiedAttributeName[0] = containerName
     *         qualifiedAttributeName[1] = simpleName
     */
    public static String[] parseQualifiedAttributeName(String qualifiedName) {
        // Both slots start empty and are filled only on the last token, so a name made only of
        // delimiters, such as "..", returns two empty strings.
        String[] qualifiedAttributeName = new String[] { "", "" };
        StringTokenizer tokenizer = new StringTokenizer(qualifiedName, ".");
        String currentToken;
        StringBuffer containerBuffer = new StringBuffer();
        while (tokenizer.hasMoreElements()) {
            currentToken = tokenizer.nextToken();
            // Every token except the last is appended with a trailing dot; the last token becomes
            // the simple name and the container is the buffer minus its final dot, so "a.b.c"
            // gives {"a.b", "c"}. The name must contain a dot, because otherwise the buffer is
            // empty, lastIndexOf returns -1 and substring throws.
            if (tokenizer.hasMoreElements()) {
                containerBuffer.append(currentToken + ".");
            } else {
                qualifiedAttributeName[0] = containerBuffer.substring(0,
                        containerBuffer.lastIndexOf("."));
                qualifiedAttributeName[1] = currentToken;
            }
        }
        return qualifiedAttributeName;
    }

    public void setAttributeModel(AttributeModel attrModel) {
        logger.info("AttributeUtils: setAttributeModel");
        this.attrModel = attrModel;
    }

    /**
     * @param entityManager
     */
    public void setEntityManager(EntityManager entityManager) {
        em = entityManager;
    }

    /**
     * 
     * @param metadata
     * @param newVal
     * @param oldVal
     * @throws UserMgmtModelException if attribute is invalid
     */
    public static void checkConstraints(CsAttributeMetadata metadata,
            Object newVal, Object oldVal) {
        String attrName = metadata.getName();
        if (logger.isFineEnabled()) {
            logger.fine("checking constraints for attribute: " + attrName);
        }

        // if required field, ensure that an attribute value is present
        if (newVal == null || newVal instanceof String) {
            // A null value falls into the String branch, so a required attribute rejects both null
            // and the empty string with UPM_1001.
            if (metadata.isIsRequired()) {
                if (newVal == null || ((String) newVal).equals("")) {
                    throw UPMExceptionHelper.newUserMgmtModelException(
                            UserMgmtEventCode.UPM_1001.getCode(),
                            "", metadata.getName());
                }
            }
        } else if (newVal instanceof byte[]) {
            if (metadata.isIsRequired()) {
                // A required byte array counts as missing when it is empty or when its first byte
                // is zero.
                if (((byte[]) newVal).length == 0 || ((byte[]) newVal)[0] == 0) {
                    throw UPMExceptionHelper.newUserMgmtModelException(
                            UserMgmtEventCode.UPM_1001.getCode(),
                            "", metadata.getName());
                }
            }
        }

        // presence of this attribute means administrator is not allowed to
        // override a value for it.
        if (!metadata.isIsOverrideable()) {
            // An attribute whose metadata is not overrideable is rejected with UPM_1124 whatever
            // the new value is, including null.
            throw UPMExceptionHelper.newUserMgmtModelException(
                   UserMgmtEventCode.UPM_1124.getCode(),
                    "", attrName);
        }

        // editing an existing value not allowed.
        if (metadata.isIsReadonly() && oldVal != null) {
            // A read-only attribute may be set only when there is no old value; replacing an
            // existing value throws UPM_1125.
            throw UPMExceptionHelper.newUserMgmtModelException(
                    UserMgmtEventCode.UPM_1125.getCode(),
                    "", metadata.getName());
        }

        // A null value is accepted once the required, overrideable and read-only checks have
        // passed; the length and type checks below need an actual value.
        if (newVal == null)
            return;

        // must be between min and max length
        int length = -1;
        // Length counts characters for strings and bytes for arrays; any other value type keeps
        // -1.
        if (newVal instanceof String) {
           length = ((String) newVal).length();
        } else if (newVal instanceof byte[]) {
           length = ((byte[]) newVal).length;
        }
        if (metadata.getMinLength() != null) {
            int minLength = metadata.getMinLength().intValue();
            // For example, with a minimum of 3 the string "ab" has length 2 and throws UPM_1126,
            // carrying 3 as its parameter.
            if (length < minLength) {
                throw UPMExceptionHelper.newUserMgmtModelException(
                        UserMgmtEventCode.UPM_1126.getCode(),
                        "", attrName, minLength);
            }
        }
        if (metadata.getMaxLength() != null) {
            int maxLength = metadata.getMaxLength().intValue();
            // A value longer than the maximum throws UPM_1127, carrying the maximum as its
            // parameter.
            if (length > maxLength) {
                throw UPMExceptionHelper.newUserMgmtModelException(
                        UserMgmtEventCode.UPM_1127.getCode(),
                        "", attrName, maxLength);
            }
        }
        // Only strings are type-checked; byte arrays are checked for length alone.
        if (newVal instanceof String) {
            // must be of a valid type
            checkType(metadata, (String) newVal);
        }
    }

    /**
     * check that the attribute is of the appropriate type.
     * 
     * @param metadata
     * @param value
     * @throws UserMgmtModelException if attribute is invalid
     */
    private static void checkType(CsAttributeMetadata metadata, String value) {
        if (logger.isFineEnabled()) {
            logger.fine("checking type for attribute: " + metadata.getName());
        }
        
        if(value == null) return; // do not validate null values!
        // Integer attributes accept the empty string; any other value must parse as an int, so
        // "12" passes while "12.5" or a number beyond int range throws UPM_1008.
        if (metadata.getType().equals(DomainConstants.AttributeType.Integer.name())) {
            if (!value.equals("")) {
                try {
                    // parsed only to validate the format
                    Integer.parseInt(value);
                } catch (NumberFormatException nfe) {
                    throw UPMExceptionHelper.newUserMgmtModelException(
                            UserMgmtEventCode.UPM_1008.getCode(),
                            "","NumberFormatException: " + value);
                }
            }
        }
        if (metadata.getType().equals(DomainConstants.AttributeType.Boolean.name())) {
            if (!legalBooleanValues.contains(value.toLowerCase()))
                throw UPMExceptionHelper.newUserMgmtModelException(
                       UserMgmtEventCode.UPM_1008.getCode(),
                      "","Invalid Boolean: " + value);
        }

    }

	/**
	 * Adds attributes from attributeSet and from each of its ancestors to allAttrs, creating the
	 * set when it is null, and returns it; the recursion stops when a null parent is reached.
	 */
	public Set<CsAttribute> walkAttributeSetTree(CsAttributeSet attributeSet,
			Set<CsAttribute> allAttrs, DomainConstants.AttributeScope scope) {
		if (attributeSet == null)
			return allAttrs;
        if (allAttrs == null) {
            allAttrs = new HashSet<CsAttribute>();
        }
		int attributeScopeEnum = attributeSet.getScopeValue();
		int maxScope;
		// A null scope is treated as AttributeScope.User.
		if (scope == null) {
			maxScope = DomainConstants.AttributeScope.User.ordinal();
		} else {
			maxScope = scope.ordinal();
		}
		Set<CsAttribute> currentAttrs = attributeSet
				.getCsAttributes();

		// A set contributes its own attributes only when its scope value is at least the ordinal
		// of the requested scope; with a requested ordinal of 2, a set at 1 adds nothing, but the
		// walk still continues to its parent.
		if (attributeScopeEnum >= maxScope) {
			for (Iterator<CsAttribute> it = currentAttrs.iterator(); it
					.hasNext();) {
				CsAttribute attribute = it.next();
				if (logger.isFineEnabled()) {
					logger.fine("walkTree: attributeSet = "
							+ attributeSet.getName() + " attr = "
							+ attribute.getCsAttributeMetadata().getName());
				}
				// The starting set is visited before its ancestors, so when a closer set has an
				// attribute with the same container-qualified name, its copy is kept and the
				// ancestor's copy is skipped.
				addIfNotPresent(attribute, allAttrs);
			}
		}
		attributeSet = attributeSet.getParentAttributeSet();
		return walkAttributeSetTree(attributeSet, allAttrs, scope);
	}

    /**
     * for attribute GUI adaptors.
     * @param attribute
     * @param includeCategory
     * @return qualified name
     */
	public static String getQualifiedName(CsAttribute attribute, boolean includeCategory) {
		// Builds "container.attribute" from the metadata; with includeCategory it prefixes the
		// category of the attribute's set, giving "category.container.attribute".
		String name = attribute.getCsAttributeMetadata()
				.getCsAttributeContainerMetadata().getName()
				+ "." + attribute.getCsAttributeMetadata().getName();
	    if (includeCategory) {
	    	name = attribute.getCsAttributeSet().getCsAttributeCategory().getName() + "." + name;
	    }
		return name;
	}
    
    public static String getAttributeNameFromQualifiedName(String qualifiedName) {
    	// split takes a regex, so the dot is escaped; "a.b.c" gives "c", and a name with no dot
    	// comes back whole.
    	String[] split = qualifiedName.split("\\.");
    	return split[split.length-1];
    }
    
    public static String getContainerNameFromQualifiedName(String qualifiedName) {
    	// Returns everything before the last dot, so "a.b.c" gives "a.b"; the name must contain a
    	// dot, because otherwise lastIndexOf returns -1 and substring throws.
    	return qualifiedName.substring(0, qualifiedName.lastIndexOf("."));
    }

    /**
     * check specified sets for unique csAttrCat membership
     * @param csAttributeSets
     * @param csAttributeCategory
     * @return true if there exists such a set, false if not
     */
    public boolean hasCategory(Set<CsAttributeSet> csAttributeSets, CsAttributeCategory csAttributeCategory) {
        boolean ret = false;
        // Stops at the first set whose category is equal to the given one; an empty group of sets
        // yields false.
        for (Iterator<CsAttributeSet> it = csAttributeSets.iterator(); it.hasNext();) {
            CsAttributeSet set = it.next();
            logger.fine("hasCategory, considering set with name: "+set.getName());
            if (set.getCsAttributeCategory().equals(csAttributeCategory)) {
                logger.fine("hasCategory: found csAttributeCategory in attr set named: "+set.getName());
                ret = true;
                break;
            }
        }
        return ret;
    }

    /**
     * find the set in the specified sets that belongs to the given category
     * @param attrSets
     * @param category
     * @return the first such set, or null if there is none
     */
    public static CsAttributeSet getAttributeSetInCategory(Set<CsAttributeSet> attrSets, CsAttributeCategory category) {
        CsAttributeSet ret = null;
        // When several sets share the category, the iteration order of the given Set decides which
        // one is returned.
        for (Iterator<CsAttributeSet> it = attrSets.iterator(); it.hasNext();) {
            CsAttributeSet set = it.next();
            if (set.getCsAttributeCategory().equals(category)) {
                if (logger.isFineEnabled()) {
                    logger.fine("found attr set named: "+set.getName()+", that is in category "+category.getName());
                }
                ret = set;
                break;
            }
        }
        return ret;
    }

    private void addIfNotPresent(CsAttribute attr, Set<CsAttribute> attrs) {
		boolean isContained = false;
		// Membership is decided by the qualified name without category, not by the Set's own
		// equality, so two distinct CsAttribute objects with the same container and attribute name
		// count as one; each call scans the whole set.
		for (Iterator<CsAttribute> it = attrs.iterator(); it.hasNext();) {
			CsAttribute attribute = it.next();
			if (getQualifiedName(attribute, false)
					.equals(getQualifiedName(attr, false))) {
				isContained = true;
				break;
			}
		}
		if (!isContained) {
			if (logger.isFineEnabled()) {
				logger.fine("adding attribute " + getQualifiedName(attr, false)
						+ " from set " + attr.getCsAttributeSet().getName());
			}
			attrs.add(attr);
		}
    }
    
	/**
	 * get an instance of CsAttribute initialized with isForced = false.
	 * 
	 * @param metadata
	 * @return
	 */
    public static CsAttribute instantiateCsAttribute(CsAttributeMetadata metadata)
    {
        CsAttribute attr = new CsAttribute();
        // The new attribute is not forced and has only its metadata set; this method does not
        // attach it to any attribute set or persist it.
        attr.setIsForced(false);
        attr.setCsAttributeMetadata(metadata);
        return attr;

    }

    /**
     * system scope is the root of the chain of parent sets.
     * @param attributeSet
     * @return
     */
	public static CsAttributeSet getSystemScopeForSet(CsAttributeSet attributeSet) {
		// Follows parent links recursively and returns the set that has no parent; a set without a
		// parent is its own root.
		if (attributeSet.getParentAttributeSet() == null) {
			return attributeSet;
		} else {
			attributeSet = getSystemScopeForSet(attributeSet
					.getParentAttributeSet());
		}
		return attributeSet;
	}

}
