// Stand-in for the ads SDK's VideoOptions and its builder (a_2): a, start muted.
package a4;

public class t_2 {
    public final boolean a;

    public t_2(a_2 builder) {
        this.a = builder.a;
    }

    public static class a_2 {
        public boolean a;
    }
}
