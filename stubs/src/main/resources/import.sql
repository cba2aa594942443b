-- Seed data of the stand-in user-management service, run by Hibernate once the schema is made.
INSERT INTO CsPerson (DTYPE, loginName, displayName) VALUES ('CsUser', 'system', 'System');
INSERT INTO CsPerson (DTYPE, loginName, displayName) VALUES ('CsUser', 'alice', 'Alice Archer');
INSERT INTO CsPerson (DTYPE, loginName, displayName) VALUES ('CsUser', 'bob', 'Bob Baker');
INSERT INTO CsContactListTypeEnum (name) VALUES ('general');
INSERT INTO CsContactCategoryEnum (name) VALUES ('work');
INSERT INTO CsContactCategoryEnum (name) VALUES ('home');
INSERT INTO CsContactTypeEnum (name) VALUES ('phone');
INSERT INTO CsContactTypeEnum (name) VALUES ('email');
INSERT INTO CsContactList (isPublic, name, contactListType_id, owner_id) SELECT FALSE, 'default', t.id, p.id FROM CsPerson p, CsContactListTypeEnum t WHERE p.DTYPE = 'CsUser' AND t.name = 'general';
UPDATE CsPerson p SET defaultCsContactList_id = (SELECT l.id FROM CsContactList l WHERE l.owner_id = p.id) WHERE p.DTYPE = 'CsUser';
INSERT INTO CsUserAssociatedList (CsUser_id, associatedCsContactLists_id) SELECT owner_id, id FROM CsContactList;
