// Device stand-in: replaces android-all's EGLContext, whose EGL is native and dies under Robolectric
// (which never instruments javax.*). Its EGL has no display: it offers one config and answers
// defaults elsewhere.
package javax.microedition.khronos.egl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
            new Class<?>[] {EGL10.class}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) {
                    switch (method.getName()) {
                        // Real EGL returns only the configs that match the attribute list; this
                        // ignores the attributes, fills just the first slot and always reports a
                        // count of 1.
                        case "eglChooseConfig":
                            EGLConfig[] configs = (EGLConfig[]) args[2];
                            if (configs != null && configs.length > 0) configs[0] = new EGLConfig() { };
                            ((int[]) args[4])[0] = 1;
                            return true;
                        case "eglGetError":
                            return EGL10.EGL_SUCCESS;
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        default:
                            Class<?> type = method.getReturnType();
                            return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0) : null;
                    }
                }
            });

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();
}
