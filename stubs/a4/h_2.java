// Stand-in for the ads SDK's banner AdView: a box of its ad size that shows "Ad" once loaded.
package a4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

public class h_2 extends TextView {
    public String adUnitId;
    public f_2 adSize;

    public h_2(Context context) {
        this(context, null);
    }

    public h_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    /** Loads the banner; it is shown later, on the main looper. */
    public void a(AdRequest request) {
        // This stub requests nothing and ignores the ad unit id; it only turns the view grey with
        // the text Ad, unlike the SDK, which fetches ads.
        new Handler(Looper.getMainLooper()).post(() -> {
            setBackgroundColor(0xFFE0E0E0);
            setText("Ad");
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adSize != null) {
            float density = getResources().getDisplayMetrics().density;
            int width = resolveSize(Math.round(adSize.a * density), widthMeasureSpec);
            int height = resolveSize(Math.round(adSize.b * density), heightMeasureSpec);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
