// Stand-in for the ads SDK's client holder: f the one instance, b its client factory.
package h4;

public class p {
    public static final p f = new p();
    public final n_2 b = new n_2();
}
