/*
 * Holds the entity being authorized together with per-field view and edit flags, answers
 * single-field queries, and builds lists of viewable or editable fields. The lists are built
 * lazily from the permission map and cached until the entity or the map is replaced. allowAll
 * makes every single-field query return true but does not change the built lists.
 */
package com.jaltatia.coreservice.um.domain.aspect;

import com.jaltatia.coreservice.persistence.BaseEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * Primary metadata object for authorization.
 * Contains indication of editable and viewable fields, and the
 * object to be authorized.
 */
public class AuthMetaData {
    private BaseEntity authorizedObject;
    /**
     * Maps a field name to a flag array indexed by VIEWABLE (0) and EDITABLE (1); each array needs
     * a non-null Boolean at the index that is read, because the value is unboxed to a boolean.
     */
    private HashMap<String, Boolean[]> permissions = new HashMap<String, Boolean[]>();
    private Collection<String> editableFields;
    private Collection<String> viewableFields;
    private boolean allowAll;
    public static int VIEWABLE = 0;
    public static int EDITABLE = 1;

    public BaseEntity getAuthorizedObject() {
        return authorizedObject;
    }

    public void setAuthorizedObject(BaseEntity authorizedObject) {
        this.authorizedObject = authorizedObject;
        // Clears both cached field lists so the next getter rebuilds them from the current
        // permissions.
        viewableFields = null;
        editableFields = null;
    }

    /**
     * Returns the live map, so changing it in place does not clear the cached field lists.
     */
    public HashMap<String, Boolean[]> getPermissions() {
        return permissions;
    }

    public void setPermissions(HashMap<String, Boolean[]> permissions) {
        this.permissions = permissions;
        viewableFields = null;
        editableFields = null;
    }

    public boolean isEditable(String field) {
        if (isAllowAll()) return true;
        // A field with no entry is neither viewable nor editable unless allowAll is set.
        if (permissions.get(field) != null) {
            return permissions.get(field)[EDITABLE];
        }
        return false;
    }

    public boolean isViewable(String field) {
        if (isAllowAll()) return true;
        if (permissions.get(field) != null) {
            return permissions.get(field)[VIEWABLE];
        }
        return false;
    }

    public Collection<String> getEditableFields() {
        if (editableFields == null) {
            editableFields = new ArrayList<String>();
            for (String field : permissions.keySet()) {
                if (permissions.get(field)[EDITABLE]) editableFields.add(field);
            }
        }
        return editableFields;
    }

    public void setEditableFields(Collection<String> editableFields) {
        this.editableFields = editableFields;
    }

    public Collection<String> getViewableFields() {
        if (viewableFields == null) {
            viewableFields = new ArrayList<String>();
            for (String field : permissions.keySet()) {
                if (permissions.get(field)[VIEWABLE]) viewableFields.add(field);
            }
        }
        return viewableFields;
    }

    public void setViewableFields(Collection<String> viewableFields) {
        this.viewableFields = viewableFields;
    }

    public boolean isAllowAll() {
        return allowAll;
    }

    public void setAllowAll(boolean allowAll) {
        this.allowAll = allowAll;
    }

}
