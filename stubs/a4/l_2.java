// Stand-in for the ads SDK's LoadAdError: b is its message.
package a4;

public class l_2 {
    public final String b;

    public l_2(String message) {
        this.b = message;
    }
}
