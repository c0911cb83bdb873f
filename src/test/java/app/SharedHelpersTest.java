/*
 * Exercises small shared helpers under Robolectric with native graphics, so drawables really
 * render into bitmaps and pixel colours can be checked. Each test builds a helper the way its
 * callers do and checks what can be observed. For the tint state that is pixels and configuration
 * flags. For the theme overlay it is the returned context, and for the service tracker the
 * recorded connections. For the carousel scroller it is vectors and distances, and for the chip
 * helpers forwarding and outlines. The tests share only the application object. The service
 * tracker is reached through a single instance, so its connection map is common to every caller.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ServiceConnectionTracker;
import app.carousel.CarouselSmoothScroller;
import app.chip.ChipCheckedChangeListener;
import app.chip.ChipOutlineProvider;
import app.compat.TintDrawableState;
import app.theme.ThemeOverlayUtils;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.List;

import nocrop.photoeditor.squarepic.squarephoto.picsquare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The first commit's shared helper classes, driven as their callers drive them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SharedHelpersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void tintDrawableStateMakesATintedDrawableWithCombinedConfigurations() {
        ColorDrawable white = new ColorDrawable(Color.WHITE);
        white.setChangingConfigurations(Configuration.ORIENTATION_LANDSCAPE);
        // A null source gives the default state. SRC_IN is the default tint mode: it keeps the
        // tint colour only where the wrapped drawable has alpha.
        TintDrawableState state = new TintDrawableState(null);
        assertEquals(PorterDuff.Mode.SRC_IN, state.tintMode);
        state.drawableState = white.getConstantState();
        state.changingConfigurations = 0x100;
        state.tintList = ColorStateList.valueOf(Color.RED);
        // Copying from state carries over its drawable state, configuration flags and tint list,
        // as the red pixel and combined flags below show.
        TintDrawableState copy = new TintDrawableState(state);

        Drawable drawable = copy.newDrawable(app.getResources());
        drawable.setBounds(0, 0, 4, 4);
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        // Opaque white drawn with a red SRC_IN tint comes out fully red, which proves the copy
        // applied the tint.
        assertEquals(Color.RED, bitmap.getPixel(2, 2));
        // The copy reports its own flags, here 0x100, ORed with whatever the wrapped white
        // drawable's state reports.
        assertEquals(0x100 | white.getConstantState().getChangingConfigurations(), copy.getChangingConfigurations());
        // The created drawable hands back the copy as its constant state, so later newDrawable
        // calls build from the same tinted state.
        assertSame(copy, drawable.getConstantState());
        // Tinting a copy of a resource leaves the resource's shared state as it was.
        copy.drawableState = app.getDrawable(R.drawable.gradient_1).getConstantState();
        Drawable tinted = copy.newDrawable(app.getResources());
        tinted.setBounds(0, 0, 4, 4);
        tinted.draw(new Canvas(bitmap));
        assertEquals(Color.RED, bitmap.getPixel(2, 2));
        Drawable fresh = app.getDrawable(R.drawable.gradient_1);
        fresh.setBounds(0, 0, 4, 4);
        fresh.draw(new Canvas(bitmap));
        // Drawn untinted, the gradient's centre is not red. The red seen earlier came from the
        // tint, and the resource's shared state was not changed by it.
        assertNotEquals(Color.RED, bitmap.getPixel(2, 2));
    }

    @Test
    public void themeOverlayWrapsOnlyWhenAnOverlayIsSet() {
        // With no attribute set and zero default attribute and style, there is no overlay, so the
        // very same context object comes back.
        Context plain = ThemeOverlayUtils.wrapWithThemeOverlay(app, null, 0, 0);
        assertSame(app, plain);

        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@android:style/ThemeOverlay.Material.Dark").build();
        Context wrapped = ThemeOverlayUtils.wrapWithThemeOverlay(app, attrs, 0, 0);
        assertTrue(wrapped instanceof androidx.appcompat.view.ContextThemeWrapper);
        // The wrapper records the theme overlay that the materialThemeOverlay attribute points to.
        assertEquals(android.R.style.ThemeOverlay_Material_Dark, ((androidx.appcompat.view.ContextThemeWrapper) wrapped).getThemeResId());
        // The same overlay on an already wrapped context is not wrapped again.
        assertSame(wrapped, ThemeOverlayUtils.wrapWithThemeOverlay(wrapped, attrs, 0, 0));
    }

    @Test
    public void serviceTrackerBindsRefusesStoppedPackagesAndUnbindsWhatItRecorded() {
        ServiceConnectionTracker tracker = ServiceConnectionTracker.getInstance();
        // getInstance returns one shared tracker, so what bind records is visible to a later
        // unbind.
        assertSame(tracker, ServiceConnectionTracker.getInstance());
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent own = new Intent().setComponent(new ComponentName(app, "x.Service"));
        // Binding to a component in the app's own package succeeds and stores the connection as a
        // key in the tracker's map.
        assertTrue(tracker.bind(app, "own", own, connection, Context.BIND_AUTO_CREATE, null));
        assertTrue(tracker.connections.containsKey(connection));
        tracker.unbind(app, connection);
        assertFalse(tracker.connections.containsKey(connection));
        // Unbinding removes the record and also passes the connection to the context's
        // unbindService, which the shadow logs.
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(connection));

        PackageInfo stopped = new PackageInfo();
        stopped.packageName = "stopped.pkg";
        stopped.applicationInfo = new ApplicationInfo();
        stopped.applicationInfo.packageName = "stopped.pkg";
        // FLAG_STOPPED marks the package as stopped. The tracker must refuse to bind to a service
        // inside it.
        stopped.applicationInfo.flags = ApplicationInfo.FLAG_STOPPED;
        shadowOf(app.getPackageManager()).installPackage(stopped);
        Intent toStopped = new Intent().setComponent(new ComponentName("stopped.pkg", "stopped.pkg.Service"));
        // A refused bind returns false and records nothing.
        assertFalse(tracker.bind(app, "stopped", toStopped, connection, Context.BIND_AUTO_CREATE, null));
        assertFalse(tracker.connections.containsKey(connection));
    }

    @Test
    public void carouselScrollerMeasuresFromTheManagersOffset() {
        CarouselLayoutManager manager = new CarouselLayoutManager();
        CarouselSmoothScroller scroller = new CarouselSmoothScroller(manager, app);
        // Without a keyline state the scroller has nothing to measure against and returns null.
        assertEquals(null, scroller.computeScrollVectorForPosition(3));
        manager.currentKeylineState = new com.google.android.material.carousel.KeylineState(100f);
        manager.scrollOffset = 150;
        // The expected x is the 150 offset set just above, with no vertical part, so the vector
        // follows the manager's scroll offset.
        assertEquals(new PointF(150f, 0f), scroller.computeScrollVectorForPosition(3));

        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(manager);
        List<View> items = new ArrayList<>();
        // The adapter keeps every view it creates, so the test can pass the view at index 2 to the
        // scroller.
        list.setAdapter(new RecyclerView.Adapter() {
            @Override
            public int getItemCount() {
                return 4;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                items.add(item);
                return new RecyclerView.ViewHolder(item);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }
        });
        // The expected dx is 150 − 200 = −50. Here 200 is two 100-unit keyline items, the start of
        // index 2, so the distance runs from the manager's offset to that item.
        assertEquals(150 - 200, scroller.calculateDxToMakeVisible(items.get(2), 0));
    }

    @Test
    public void chipListenerForwardsAndOutlineComesFromTheChipDrawable() {
        Chip chip = new Chip(app);
        ChipCheckedChangeListener listener = new ChipCheckedChangeListener(chip);
        // The chip has no internal listener yet, so this call must do nothing rather than fail.
        listener.onCheckedChanged(chip, true);
        boolean[] seen = new boolean[1];
        // A one-element array lets the lambda report the checked state forwarded to it.
        chip.onCheckedChangeListenerInternal = (CompoundButton button, boolean checked) -> seen[0] = checked;
        listener.onCheckedChanged(chip, true);
        assertTrue(seen[0]);

        ChipOutlineProvider provider = new ChipOutlineProvider(chip);
        // Bounds give the chip drawable a non-empty shape for the provider to copy into the
        // outline.
        chip.chipDrawable.setBounds(0, 0, 40, 20);
        Outline outline = new Outline();
        provider.getOutline(chip, outline);
        assertFalse(outline.isEmpty());
        // With the chip drawable removed, the provider must cope and leave the outline at alpha 0,
        // so it casts no shadow.
        chip.chipDrawable = null;
        Outline none = new Outline();
        provider.getOutline(chip, none);
        assertEquals(0f, none.getAlpha(), 0f);
    }
}
