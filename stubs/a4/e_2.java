// Stand-in for the ads SDK's AdRequest and its builder (a_2): a request carries nothing in the stand-in.
package a4;

public class e_2 {

    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
