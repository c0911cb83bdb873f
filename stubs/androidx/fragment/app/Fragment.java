// Stand-in for AndroidX's Fragment under its plain name: the same class as n_2.
package androidx.fragment.app;

public class Fragment extends n_2 {
}
