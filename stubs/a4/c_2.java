// Stand-in for the ads SDK's AdListener: b is called when a load fails.
package a4;

public abstract class c_2 {

    public void b(l_2 error) {
    }
}
