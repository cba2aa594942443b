// Stand-in for the UserMgmtModel of the user-management server, which can't be had.
package com.jaltatia.coreservice.um.standin;

import com.jaltatia.coreservice.persistence.BaseEnumEntity;
import com.jaltatia.coreservice.persistence.user.CsUser;
import com.jaltatia.coreservice.um.domain.UserMgmtModel.UserAttributeCategoryEnum;
import com.jaltatia.coreservice.um.domain.helpers.UPMExceptionHelper;
import com.jaltatia.coreservice.um.domain.helpers.UserMgmtEventCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.hibernate.Criteria;
import org.hibernate.criterion.DetachedCriteria;

/**
 * The UserMgmtModel members the client calls. Users are read with all they hold, whatever
 * categories are asked for.
 */
public class UserMgmtService {

	public CsUser getUserByLoginname(String loginname) {
		CsUser user = Store.call(session -> session.createQuery("from CsUser where loginName = :loginName", CsUser.class)
				.setParameter("loginName", loginname).uniqueResult());
		if (user == null) {
			throw UPMExceptionHelper.newUserMgmtModelException(UserMgmtEventCode.UPM_1002.getCode(), "", loginname);
		}
		return user;
	}

	public CsUser getUserByLoginname(String loginname, Set<UserAttributeCategoryEnum> fetchAttributes) {
		return getUserByLoginname(loginname);
	}

	/**
	 * Stores the user with what it holds: new entities are added, changed ones updated and those
	 * taken out of its sets deleted.
	 */
	public CsUser updateUser(CsUser userToUpdate) {
		Long id = Store.call(session -> ((CsUser) session.merge(userToUpdate)).getId());
		return Store.call(session -> session.get(CsUser.class, id));
	}

	/**
	 * Every enumeration row, keyed by its entity class.
	 */
	public Map<Class, List<BaseEnumEntity>> getAllEnums() {
		Map<Class, List<BaseEnumEntity>> enums = new HashMap<Class, List<BaseEnumEntity>>();
		for (Object row : Store.call(session -> session.createQuery("from " + BaseEnumEntity.class.getName()).list())) {
			enums.computeIfAbsent(row.getClass(), type -> new ArrayList<BaseEnumEntity>()).add((BaseEnumEntity) row);
		}
		return enums;
	}

	/**
	 * @param firstResult the first row, counted from 0
	 * @param maxResults the most rows, 0 for no limit
	 */
	public List getByCriteria(DetachedCriteria criteria, int firstResult, int maxResults) {
		return Store.call(session -> {
			Criteria executable = criteria.getExecutableCriteria(session).setFirstResult(firstResult);
			if (maxResults > 0) {
				executable.setMaxResults(maxResults);
			}
			return executable.list();
		});
	}
}
