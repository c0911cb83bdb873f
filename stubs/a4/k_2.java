// Stand-in for the ads SDK's FullScreenContentCallback: b dismissed, c failed to show, d shown.
package a4;

public abstract class k_2 {

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
