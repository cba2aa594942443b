// Stand-in for the EJB container's proxies of the user-management service, which can't be had.
package com.jaltatia.coreservice.um.standin;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Implements an interface by handing each call on to the public method of the same name and
 * parameter types of a target object. A method the target lacks throws
 * UnsupportedOperationException.
 */
final class ModelHandler implements InvocationHandler {

	private final Object target;

	private ModelHandler(Object target) {
		this.target = target;
	}

	static <T> T proxy(Class<T> type, Object target) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, new ModelHandler(target)));
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		Method implementation;
		try {
			implementation = target.getClass().getMethod(method.getName(), method.getParameterTypes());
		} catch (NoSuchMethodException e) {
			throw new UnsupportedOperationException(method.getName() + " is not provided by the stand-in service");
		}
		try {
			return implementation.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}
}
