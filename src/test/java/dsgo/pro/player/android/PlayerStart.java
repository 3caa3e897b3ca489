package dsgo.pro.player.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The start (not a test: surefire's default run skips it). Runs the player against a server given
 * as -Dserver=host:port for -Dseconds, writing a PNG of the screen to target/screens every 5 s:
 * mvn test -Dtest=PlayerStart -Dsurefire.failIfNoSpecifiedTests=false -Dserver=127.0.0.1:8080 -Dseconds=600
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
public class PlayerStart {
    @Test
    public void run() throws Exception {
        Host host = new Host(System.getProperty("server", "127.0.0.1:8080"));
        host.media();
        host.launch();
        File screens = new File("target/screens");
        screens.mkdirs();
        long seconds = Long.getLong("seconds", 600);
        for (int i = 0; i < seconds / 5; i++) {
            for (int t = 0; t < 10; t++) {
                host.idle(500);
                giveSurfaces(host.top().getWindow().getDecorView());
            }
            View root = host.top().getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            // a display draws every frame, and a slide is drawn where the frame before left it (Animation.getInvalidateRegion): that frame first
            root.draw(new Canvas(bitmap));
            bitmap.eraseColor(0);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(screens, String.format("screen-%04d.png", i)))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private final Set<TextureView> _surfaced = Collections.newSetFromMap(new WeakHashMap<>());

    /** A display gives each shown TextureView its surface; Robolectric has none, so the host says it is there. */
    private void giveSurfaces(View view) {
        if (view instanceof TextureView && ((TextureView) view).getSurfaceTextureListener() != null && _surfaced.add((TextureView) view)) {
            SurfaceTexture texture = new SurfaceTexture(false);
            ((TextureView) view).setSurfaceTexture(texture);
            ((TextureView) view).getSurfaceTextureListener().onSurfaceTextureAvailable(texture, view.getWidth(), view.getHeight());
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) giveSurfaces(((ViewGroup) view).getChildAt(i));
    }
}
