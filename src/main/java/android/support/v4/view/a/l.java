/*
 * Wraps an arbitrary object and forwards seven int setters and one boolean setter to a strategy
 * picked once, at class load, from Build.VERSION.SDK_INT. Level 16 and up gets d, 15 gets b, 14
 * gets a, and anything older gets e, whose methods do nothing. a hands six methods to m. b adds f
 * and g through n, and d inherits b unchanged. Equality and hash code come from the wrapped object
 * alone.
 */
package android.support.v4.view.a;

import android.os.Build;

public class l {
    /**
     * Shared by every instance and assigned only in the static initializer below.
     */
    private static c a;
    /**
     * Object every call is applied to. It may be null, which equals and hashCode handle.
     */
    private final Object b;

    /**
     * Each method takes the wrapped object as its first argument, so one stateless strategy serves
     * every l.
     */
    interface c {
        void a(Object obj, int i);

        void a(Object obj, boolean z);

        void b(Object obj, int i);

        void c(Object obj, int i);

        void d(Object obj, int i);

        void e(Object obj, int i);

        void f(Object obj, int i);

        void g(Object obj, int i);
    }

    static class e implements c {
        e() {
        }

        @Override
        public void a(Object obj, int i) {
        }

        @Override
        public void a(Object obj, boolean z) {
        }

        @Override
        public void b(Object obj, int i) {
        }

        @Override
        public void c(Object obj, int i) {
        }

        @Override
        public void d(Object obj, int i) {
        }

        @Override
        public void e(Object obj, int i) {
        }

        @Override
        public void f(Object obj, int i) {
        }

        @Override
        public void g(Object obj, int i) {
        }
    }

    static class a extends e {
        a() {
        }

        @Override
        public void a(Object obj, int i) {
            m.a(obj, i);
        }

        @Override
        public void a(Object obj, boolean z) {
            m.a(obj, z);
        }

        @Override
        public void b(Object obj, int i) {
            m.b(obj, i);
        }

        @Override
        public void c(Object obj, int i) {
            m.c(obj, i);
        }

        @Override
        public void d(Object obj, int i) {
            m.d(obj, i);
        }

        @Override
        public void e(Object obj, int i) {
            m.e(obj, i);
        }
    }

    static class b extends a {
        b() {
        }

        @Override
        public void f(Object obj, int i) {
            n.a(obj, i);
        }

        @Override
        public void g(Object obj, int i) {
            n.b(obj, i);
        }
    }

    static class d extends b {
        d() {
        }
    }

    static {
        // Levels are checked from highest down and the first match wins; for example, SDK_INT 15
        // fails the first test and gets b.
        if (Build.VERSION.SDK_INT >= 16) {
            a = new d();
        } else if (Build.VERSION.SDK_INT >= 15) {
            a = new b();
        } else if (Build.VERSION.SDK_INT >= 14) {
            a = new a();
        } else {
            a = new e();
        }
    }

    @Deprecated
    public l(Object obj) {
        this.b = obj;
    }

    /**
     * l's method letters do not match the strategy methods they call: this calls b, b(int) calls
     * a, c calls e, d calls c and e calls d.
     */
    public void a(int i) {
        a.b(this.b, i);
    }

    public void a(boolean z) {
        a.a(this.b, z);
    }

    public void b(int i) {
        a.a(this.b, i);
    }

    public void c(int i) {
        a.e(this.b, i);
    }

    public void d(int i) {
        a.c(this.b, i);
    }

    public void e(int i) {
        a.d(this.b, i);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        l lVar = (l) obj;
        // Two wrappers are equal when their wrapped objects are equal or both are null.
        return this.b == null ? lVar.b == null : this.b.equals(lVar.b);
    }

    public void f(int i) {
        a.f(this.b, i);
    }

    public void g(int i) {
        a.g(this.b, i);
    }

    @Override
    public int hashCode() {
        if (this.b == null) {
            return 0;
        }
        return this.b.hashCode();
    }
}
