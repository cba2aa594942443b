package com.jaltatia.mgmt.console.framework.search.hibernate;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Holds the one SessionFactory, built from hibernate.cfg.xml on first use.
 */
public class InitSessionFactory {

	private static SessionFactory sessionFactory;

	private InitSessionFactory() {
	}

	public static synchronized SessionFactory getInstance() {
		if (sessionFactory == null) {
			sessionFactory = new Configuration().configure().buildSessionFactory();
		}
		return sessionFactory;
	}

}
