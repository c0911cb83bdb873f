// Stand-in for the ads SDK's AdSize: a banner's width a and height b in dp; d marks an adaptive size.
package a4;

public class f_2 {
    /** The standard 320x50 banner. */
    public static final f_2 k = new f_2(320, 50);
    public final int a;
    public final int b;
    public boolean d;

    public f_2(int width, int height) {
        this.a = width;
        this.b = height;
    }
}
