/*
 * Runs one fixed pass through the contact list, presence and search APIs for alice, printing what
 * each call returns. It creates the list friends and makes it her default, then creates two
 * contacts and attaches carol and bob. It reads bob's membership back, finds alice's contacts with
 * a Hibernate criteria query and builds an enforced presence rule watched by bob. It ends by
 * composing a search expression and a where clause, and each step uses names that earlier steps
 * set up.
 */
package com.jaltatia.mgmt.upm.example;

import com.jaltatia.coreservice.persistence.contactlist.CsContact;
import com.jaltatia.coreservice.persistence.contactlist.CsContactList;
import com.jaltatia.coreservice.persistence.contactlist.CsContactListMember;
import com.jaltatia.coreservice.persistence.presence.CsPresACPriority;
import com.jaltatia.coreservice.persistence.presence.CsPresACRuleType;
import com.jaltatia.coreservice.persistence.presence.CsPresAccessType;
import com.jaltatia.coreservice.persistence.user.CsPerson;
import com.jaltatia.mgmt.console.framework.search.bean.BasicSearchCriteria;
import com.jaltatia.mgmt.console.framework.search.bean.Operator;
import com.jaltatia.mgmt.console.framework.search.helper.DataTypeEnum;
import com.jaltatia.mgmt.console.framework.search.helper.OperatorHelper;
import com.jaltatia.mgmt.console.framework.search.helper.SearchCriteriaHelperImpl;
import com.jaltatia.mgmt.upm.client.bean.AvContactListID;
import com.jaltatia.mgmt.upm.client.bean.AvContactResult;
import com.jaltatia.mgmt.upm.client.bean.AvPersonID;
import com.jaltatia.mgmt.upm.client.bean.AvPresAcRule;
import com.jaltatia.mgmt.upm.client.cim_util.CsContactHelper;
import com.jaltatia.mgmt.upm.client.cim_util.CsContactListHelper;
import com.jaltatia.mgmt.upm.client.common.UPMClient;
import com.jaltatia.mgmt.upm.client.external.ACLModelExtImpl;
import com.jaltatia.mgmt.upm.client.external.ContactListModelExtImpl;

import org.hibernate.criterion.DetachedCriteria;
import org.hibernate.criterion.Restrictions;

/**
 * Manages alice's contacts through the UPM client, builds a presence rule and composes a search,
 * printing what each call returns.
 */
public class ContactListExample {

    public static void main(String[] args) {
        ContactListModelExtImpl contactLists = new ContactListModelExtImpl();
        ACLModelExtImpl acl = new ACLModelExtImpl();
        UPMClient upmClient = new UPMClient(false, true);
        CsContactListHelper listHelper = new CsContactListHelper(upmClient.getUserMgmtModel());
        CsContactHelper contactHelper = new CsContactHelper(upmClient.getUserMgmtModel());

        CsContactList friends = contactLists.createContactList(listHelper.createBaseCsContactList("friends", false), "alice");
        System.out.println("created contact list: " + friends.getName() + " of " + friends.getOwner().getLoginName());
        // Refers to the list by owner login and name, the pair CsContactList equality uses, so it
        // must come after the list is created.
        contactLists.setDefaultContactList("alice", "friends");
        System.out.println("default contact list: " + contactLists.getDefaultContactList("alice").getName());

        // Both contacts belong to alice and differ by display name, the field CsContact equality
        // pairs with the owner.
        CsContact carol = contactLists.createContact(contactHelper.createBaseCsContact("Carol", false, "Cole", "Carol Cole"), "alice");
        CsContact dave = contactLists.createContact(contactHelper.createBaseCsContact("Dave", false, "Dunn", "Dave Dunn"), "alice");
        System.out.println("created contacts: " + carol.getDisplayName() + ", " + dave.getDisplayName());

        // Carol is named by the owner login and display name her contact was created with; bob by
        // a single leading value, with the rest null.
        AvPersonID carolId = new AvPersonID(null, "alice", "Carol Cole");
        AvPersonID bobId = new AvPersonID("bob", null, null);
        // getMemberPerson returns the member user when set and the member contact otherwise, so
        // the same print works for either kind of member.
        System.out.println("attached: " + contactLists.attachContactToDefaultContactList(carolId, "alice").getMemberPerson().getDisplayName());
        System.out.println("attached: " + contactLists.attachContactToDefaultContactList(bobId, "alice").getMemberPerson().getDisplayName());
        // The list id names friends, the list made default above, so this reads back the
        // membership just attached for bob.
        CsContactListMember member = contactLists.getContactListMemberData(bobId, new AvContactListID("alice", "friends"));
        System.out.println("member data: " + member.getMemberPerson().getDisplayName() + " in " + member.getContactList().getName());

        // createAlias joins the owner association under the alias owner, which is what lets the
        // restriction use the path owner.loginName.
        DetachedCriteria criteria = DetachedCriteria.forClass(CsContact.class).createAlias("owner", "owner")
                .add(Restrictions.eq("owner.loginName", "alice"));
        AvContactResult found = contactLists.findContacts(criteria, 0, 10, "displayName");
        System.out.print("found " + found.getNumResults() + " contacts of alice:");
        for (CsPerson person : found.getReturnedContacts()) {
            System.out.print(" " + person.getDisplayName());
        }
        System.out.println();

        // The priority and access type are fresh objects with no fields; the type constant shares
        // its name with the rule class CsPresEnforcedUserACLEntry.
        AvPresAcRule rule = acl.createAcPresACRule(CsPresACRuleType.CsPresEnforcedUserACLEntry, "alice", bobId,
                new CsPresACPriority(), "all", "presence", "available", new CsPresAccessType());
        System.out.println("presence rule: " + rule.getRule().getClass().getSimpleName() + " on " + rule.getPresEntity()
                + " watched by " + rule.getWatcher().getInternalUserLoginName() + ", "
                + rule.getRule().getCsPresInfoTypeAccesses().size() + " info type access");

        SearchCriteriaHelperImpl search = new SearchCriteriaHelperImpl();
        search.add(criteria("displayName", OperatorHelper.STARTS_WITH, "Car"));
        search.add(new Operator("OR", "OR"));
        search.add(criteria("displayName", OperatorHelper.CONTAINS, "Dunn"));
        System.out.print("search condition:");
        // Each part is printed by name if it is an Operator; otherwise it is cast to
        // BasicSearchCriteria and printed as its operator name with the right operand in brackets,
        // so any other part type would throw ClassCastException.
        for (Object part : search.getSearchExpression(search.getSearchCondition())) {
            System.out.print(" " + (part instanceof Operator ? ((Operator) part).getName()
                    : ((BasicSearchCriteria) part).getOperator().getName() + "(" + ((BasicSearchCriteria) part).getRightOperand() + ")"));
        }
        System.out.println();
        // A separate helper built on one criterion with the alias c and the string type, apart
        // from the three-part search above.
        BasicSearchCriteria byName = criteria("displayName", OperatorHelper.STARTS_WITH, "Car");
        System.out.println("where clause: " + new SearchCriteriaHelperImpl(byName, "c", DataTypeEnum.STRING).getWhereClause());
    }

    private static BasicSearchCriteria criteria(String field, Operator operator, String value) {
        BasicSearchCriteria criteria = new BasicSearchCriteria();
        criteria.setLeftOperand(field);
        criteria.setOperator(operator);
        criteria.setRightOperand(value);
        return criteria;
    }
}
