// Stand-in for a shrunk AndroidX string helper: appends a sum to a builder.
package androidx.fragment.app;

public final class u0_2 {
    /** Appends a + b to builder and returns its text: d(0, 1, new StringBuilder("art_")) is "art_1". */
    public static String d(int a, int b, StringBuilder builder) {
        builder.append(a + b);
        return builder.toString();
    }
}
