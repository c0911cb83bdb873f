// Stand-in for the ads SDK's full-screen ad load callback: f failed (never, in the stand-in), g loaded.
package k4;

public abstract class b_2 {

    public abstract void f(a4.l_2 error);

    public abstract void g(Object ad);
}
