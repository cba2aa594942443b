// Stand-in for the user-management server's storage, which can't be had: Hibernate over H2.
package com.jaltatia.coreservice.um.standin;

import com.jaltatia.mgmt.console.framework.search.hibernate.InitSessionFactory;

import java.util.function.Function;

import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Runs work in a session of its own, in one transaction. What the work returns is detached when
 * the session closes; the entities load their associations eagerly, so it is complete.
 */
final class Store {

	private Store() {
	}

	static <T> T call(Function<Session, T> work) {
		Session session = InitSessionFactory.getInstance().openSession();
		Transaction tx = session.beginTransaction();
		try {
			T result = work.apply(session);
			tx.commit();
			return result;
		} catch (RuntimeException e) {
			if (tx.isActive()) {
				tx.rollback();
			}
			throw e;
		} finally {
			session.close();
		}
	}
}
