// Stand-in for the ads SDK's native loader registrations: a the native ad listener, b the ad listener.
package h4;

import com.google.android.gms.internal.ads.gx;

public class b3_2 {
    public gx a;
    public s3_2 b;
}
