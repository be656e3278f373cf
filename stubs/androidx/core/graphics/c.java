// Stand-in for an R8-outlined helper that appends four strings.
package androidx.core.graphics;

public class c {
    public static void z(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }
}
