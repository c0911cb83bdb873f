// Stand-in for the ads SDK's ad listener wrapper: wraps a4.c_2 (never told of a failure: loads succeed).
package h4;

public class s3_2 {
    public final a4.c_2 a;

    public s3_2(a4.c_2 adListener) {
        this.a = adListener;
    }
}
