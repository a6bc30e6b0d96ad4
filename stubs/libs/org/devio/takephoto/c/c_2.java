/*
 * Stand-in for the photo-taking library's invocation handler: wraps the implementation in a proxy
 * that asks the invoke listener before each camera or gallery call and holds the call back while
 * the answer is WAIT.
 */
package org.devio.takephoto.c;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.WeakHashMap;

public class c_2 implements InvocationHandler {
    private static final Map<Object, Object> TARGETS = new WeakHashMap<>();
    private final a_2 listener;
    private Object target;

    private c_2(a_2 listener) {
        this.listener = listener;
    }

    public static c_2 a(a_2 listener) {
        return new c_2(listener);
    }

    public Object a(Object takePhoto) {
        target = takePhoto;
        Object proxy = Proxy.newProxyInstance(takePhoto.getClass().getClassLoader(),
                takePhoto.getClass().getInterfaces(), this);
        TARGETS.put(proxy, takePhoto);
        return proxy;
    }

    static Object target(org.devio.takephoto.b.b_2 invokeParam) {
        return TARGETS.get(invokeParam.proxy);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        boolean needsPermission = method.getName().equals("a") && args != null && args.length <= 2
                && (args[0] instanceof android.net.Uri || args[0] instanceof Integer)
                && (args.length == 1 || args[1] instanceof org.devio.takephoto.b.a_2);
        if (needsPermission && listener.a(new org.devio.takephoto.b.b_2(proxy, method, args)) == b_2.b_3.WAIT) {
            return null;
        }
        return method.invoke(target, args);
    }
}
