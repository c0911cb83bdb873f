// Stand-in for the ads SDK's video options parcel: wraps a4.t_2.
package h4;

public class q3_2 {
    public final a4.t_2 a;

    public q3_2(a4.t_2 videoOptions) {
        this.a = videoOptions;
    }
}
