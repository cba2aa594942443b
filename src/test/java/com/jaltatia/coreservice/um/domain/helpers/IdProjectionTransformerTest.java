/*
 * Runs a Criteria query against the database configured for InitSessionFactory. It checks that
 * IdProjectionTransformer reduces each projected row of id and login name to the id alone. Users
 * alice and bob must exist in that database.
 */
package com.jaltatia.coreservice.um.domain.helpers;

import static org.junit.Assert.assertEquals;

import com.jaltatia.coreservice.persistence.user.CsUser;
import com.jaltatia.mgmt.console.framework.search.hibernate.InitSessionFactory;

import java.util.Arrays;

import org.hibernate.Session;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Projections;
import org.hibernate.criterion.Restrictions;
import org.junit.Test;

public class IdProjectionTransformerTest {

    @Test
    public void keepsFirstColumnOfProjectedRows() {
        try (Session session = InitSessionFactory.getInstance().openSession()) {
            Object aliceId = session.createQuery("select u.id from CsUser u where u.loginName = :n")
                    .setParameter("n", "alice").uniqueResult();
            Object bobId = session.createQuery("select u.id from CsUser u where u.loginName = :n")
                    .setParameter("n", "bob").uniqueResult();
            Object ids = session.createCriteria(CsUser.class)
                    .add(Restrictions.in("loginName", "alice", "bob"))
                    .setProjection(Projections.projectionList().add(Projections.id()).add(Projections.property("loginName")))
                    .addOrder(Order.desc("loginName"))
                    .setResultTransformer(new IdProjectionTransformer())
                    .list();
            // Descending order by login name puts bob first. Each row has two columns, but only
            // the id survives the transformer.
            assertEquals(Arrays.asList(bobId, aliceId), ids);
        }
    }
}
