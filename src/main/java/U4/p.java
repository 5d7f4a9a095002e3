/*
 * Builds one shared set of static objects, each pairing a JDK type with an R4.h_2 made from a
 * distinct int code. The static block runs once, when the class is first initialized, and assigns
 * every field before any other code can read it. Most fields are n_2 values built from a class, an
 * R4.h_2 (sometimes wrapped in R4.i_2 with 2) and a trailing int. Primitive types become o_2
 * values, which take both the primitive class and its boxed class. The class declares only static
 * members.
 */
package U4;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Currency;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

// Shared adapters and adapter factories for common JDK types.
public abstract class p {
    public static final n_2 a;
    public static final n_2 b;
    public static final R4.h_2 c;
    public static final o_2 d;
    public static final o_2 e;
    public static final o_2 f;
    public static final o_2 g;
    public static final n_2 h;
    public static final n_2 i;
    public static final n_2 j;
    public static final R4.h_2 k;
    public static final n_2 l;
    public static final o_2 m;
    public static final R4.h_2 n;
    public static final R4.h_2 o;
    public static final n_2 p;
    public static final n_2 q;
    public static final n_2 r;
    public static final n_2 s;
    public static final n_2 t;
    public static final n_2 u;
    public static final n_2 v;
    public static final n_2 w;
    public static final a_2 x;
    public static final c_2 y;
    public static final n_2 z;
    public static final n_2 A;
    public static final a_2 B;

    static {
        // Kept in a local because only the R4.i_2 wrapper, not this object, is stored in a field.
        R4.h_2 classAdapter = new R4.h_2(12);
        a = new n_2(Class.class, new R4.i_2(classAdapter, 2), 0);
        R4.h_2 bitSetAdapter = new R4.h_2(22);
        b = new n_2(BitSet.class, new R4.i_2(bitSetAdapter, 2), 0);
        // Shared by field d; c gets its own R4.h_2 built from 24 rather than this one.
        R4.h_2 booleanAdapter = new R4.h_2(23);
        c = new R4.h_2(24);
        d = new o_2(boolean.class, Boolean.class, booleanAdapter);
        e = new o_2(byte.class, Byte.class, new R4.h_2(25));
        f = new o_2(short.class, Short.class, new R4.h_2(26));
        g = new o_2(int.class, Integer.class, new R4.h_2(27));
        h = new n_2(AtomicInteger.class, new R4.i_2(new R4.h_2(28), 2), 0);
        i = new n_2(AtomicBoolean.class, new R4.i_2(new R4.h_2(29), 2), 0);
        j = new n_2(AtomicIntegerArray.class, new R4.i_2(new R4.h_2(2), 2), 0);
        k = new R4.h_2(3);
        l = new n_2(Number.class, new R4.h_2(6), 0);
        m = new o_2(char.class, Character.class, new R4.h_2(7));
        R4.h_2 stringAdapter = new R4.h_2(8);
        n = new R4.h_2(9);
        o = new R4.h_2(10);
        // p reuses the stringAdapter local created above instead of building a new R4.h_2.
        p = new n_2(String.class, stringAdapter, 0);
        q = new n_2(StringBuilder.class, new R4.h_2(11), 0);
        r = new n_2(StringBuffer.class, new R4.h_2(13), 0);
        s = new n_2(URL.class, new R4.h_2(14), 0);
        t = new n_2(URI.class, new R4.h_2(15), 0);
        // The trailing int is 1 here and for A; every other n_2 field passes 0.
        u = new n_2(InetAddress.class, new R4.h_2(16), 1);
        v = new n_2(UUID.class, new R4.h_2(17), 0);
        w = new n_2(Currency.class, new R4.i_2(new R4.h_2(18), 2), 0);
        // x and B are both a_2 values built only from an int, 5 and 6.
        x = new a_2(5);
        y = new c_2(3, new R4.h_2(19));
        z = new n_2(Locale.class, new R4.h_2(20), 0);
        A = new n_2(R4.m_2.class, new R4.h_2(21), 1);
        B = new a_2(6);
    }
}
