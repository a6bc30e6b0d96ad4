/*
 * Stand-in for the photo-taking library's invocation handler: wraps the implementation in a proxy
 * that asks the invoke listener before each camera or gallery call and holds the call back while
 * the answer is WAIT.
 */
package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.WeakHashMap;

public class TakePhotoInvocationHandler implements InvocationHandler {
    private static final Map<Object, Object> TARGETS = new WeakHashMap<>();
    private final InvokeListener listener;
    private Object target;

    private TakePhotoInvocationHandler(InvokeListener listener) {
        this.listener = listener;
    }

    public static TakePhotoInvocationHandler of(InvokeListener listener) {
        return new TakePhotoInvocationHandler(listener);
    }

    public Object bind(Object takePhoto) {
        target = takePhoto;
        Object proxy = Proxy.newProxyInstance(takePhoto.getClass().getClassLoader(),
                takePhoto.getClass().getInterfaces(), this);
        TARGETS.put(proxy, takePhoto);
        return proxy;
    }

    static Object target(InvokeParam invokeParam) {
        return TARGETS.get(invokeParam.proxy);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        boolean needsPermission = method.getName().startsWith("onPick");
        if (needsPermission && listener.invoke(new InvokeParam(proxy, method, args)) == PermissionManager.TPermissionType.WAIT) {
            return null;
        }
        return method.invoke(target, args);
    }
}
