/*
 * Stand-in for the photo-taking library's invocation record: the call held back while a
 * permission is asked for (b() gives its method).
 */
package org.devio.takephoto.b;

import java.lang.reflect.Method;

public class b_2 {
    public final Object proxy;
    final Method method;
    final Object[] args;

    public b_2(Object proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    public Method b() {
        return method;
    }

    /** Runs the held-back call. */
    public Object invoke(Object target) throws Exception {
        return method.invoke(target, args);
    }
}
