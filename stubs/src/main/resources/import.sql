-- Seed data of the stand-in user-management service, run by Hibernate once the schema is made.
INSERT INTO CsPerson (DTYPE, loginName, displayName) VALUES ('CsUser', 'system', 'System');
INSERT INTO CsPerson (DTYPE, loginName, displayName) VALUES ('CsUser', 'alice', 'Alice Archer');
INSERT INTO CsPerson (DTYPE, loginName, displayName) VALUES ('CsUser', 'bob', 'Bob Baker');
INSERT INTO CsContactListTypeEnum (name) VALUES ('general');
INSERT INTO CsContactCategoryEnum (name) VALUES ('work');
INSERT INTO CsContactCategoryEnum (name) VALUES ('home');
INSERT INTO CsContactTypeEnum (name) VALUES ('phone');
INSERT INTO CsContactTypeEnum (name) VALUES ('email');
