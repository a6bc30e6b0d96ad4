/*
 * Stand-in for the photo-taking library's invocation record: the call held back while a
 * permission is asked for.
 */
package org.devio.takephoto.model;

import java.lang.reflect.Method;

public class InvokeParam {
    public final Object proxy;
    final Method method;
    final Object[] args;

    public InvokeParam(Object proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    public Method getMethod() {
        return method;
    }

    /** Runs the held-back call. */
    public Object invoke(Object target) throws Exception {
        return method.invoke(target, args);
    }
}
