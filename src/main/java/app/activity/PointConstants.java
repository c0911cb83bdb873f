/*
 * PointF subclass that adds only a zero-valued int constant, UNSET.
 */
package app.activity;

import android.graphics.PointF;

public final class PointConstants extends PointF {

    public static final int UNSET = 0;
}
