/*
 * Captures the screen as a Bitmap asynchronously by trying capture strategies one after another
 * until one succeeds. The static initializer builds the ordered Methods list once, adding a
 * strategy only when the device supports it. take walks that list through nextMethod: each
 * strategy returns an ITask, a result that is not complete moves on to the next strategy, and the
 * first complete result resolves the returned task. The public static helpers can also be called
 * directly, and the screencap strategies reuse two of them.
 */
package dsgo.pro.player.utils.screenshot;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import com.hikvision.dmb.display.InfoDisplayApi;
import com.hikvision.dmb.util.InfoUtilApi;

import dsgo.pro.player.android.views.playing.players.VideoPlayer;
import dsgo.pro.player.core.Device;
import dsgo.pro.player.core.services.impls.FileService;
import dsgo.pro.player.tasks.ITask;
import dsgo.pro.player.tasks.TaskFactory;
import dsgo.pro.player.tasks.TaskResult;
import dsgo.pro.player.tasks.TaskRunnable;
import dsgo.pro.player.tasks.TaskSource;
import dsgo.pro.player.utils.AdbShell;
import dsgo.pro.player.utils.Orientation;
import dsgo.pro.player.utils.logging.Logger;
import dsgo.pro.player.utils.logging.PerformanceTimer;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Screenshot {
    private static final Logger logger = Logger.getForCurrentClass();
    /**
     * Ordered by priority and filled only in the static initializer. ScreenCapMethod and
     * RootViewCacheMethod are always added, so the list is never empty.
     */
    private static final List<Method> Methods;

    /**
     * Returns at once with an unresolved task. The task resolves later, when a strategy finishes
     * or all of them have failed.
     */
    public static ITask<Bitmap> take(Activity activity, Device device) {
        TaskSource<Bitmap> task = new TaskSource<>();
        nextMethod(Methods.iterator(), task, activity, device);
        return task;
    }

    /**
     * The same iterator is captured by every continuation, so each strategy starts only after the
     * previous one has finished. Strategies therefore run one at a time and in list order.
     */
    private static void nextMethod(Iterator<Method> it, TaskSource<Bitmap> task,
                                   Activity activity, Device device) {
        // This branch is reached only after every strategy in the list has produced a result that
        // is not complete.
        if (!it.hasNext()) {
            task.setError(new RuntimeException("Can`t get screenshot"));
            return;
        }
        Method method = it.next();
        // The continuation is where the chain advances. An incomplete result recurses with the
        // same iterator, and a complete one ends the chain even if its bitmap is null.
        method.take(activity, device).Next(new TaskRunnable<TaskResult<Bitmap>, Void>() {
            @Override
            protected Void run(TaskResult<Bitmap> taskResult) {
                if (!taskResult.isComplete())  nextMethod(it, task, activity, device);
                else task.setResult(taskResult.getResult());
                return null;
            }
        });
    }

    public static ITask<Bitmap> fromRootViewCache(Activity activity) {
        logger.debug("fromRootViewCache");
        View rootView = activity.getWindow().getDecorView().getRootView();
        // The bitmap is copied while the drawing cache is enabled. Caching is switched off
        // afterwards so the view goes back to drawing without a cache.
        rootView.setDrawingCacheEnabled(true);
        Bitmap screenshot = Bitmap.createBitmap(rootView.getDrawingCache());
        rootView.setDrawingCacheEnabled(false);
        return new TaskSource<>(screenshot);
    }

    public static ITask<Bitmap> fromRootViewDraw(Activity activity) {
        View rootView = activity.getWindow().getDecorView().getRootView();

        // A null root view yields a task built with null instead of a bitmap.
        if (rootView == null)
            return  new TaskSource<>(null);

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = activity.getWindowManager();
        Display display = wm.getDefaultDisplay();
        // getMetrics gives the application display area. This can be smaller than the physical
        // screen, unlike the getRealMetrics call used by the PixelCopy helpers below.
        display.getMetrics(dm);
        int height = dm.heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(dm.widthPixels, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        rootView.draw(canvas);

        return new TaskSource<>(bitmap);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static ITask<Bitmap> fromPixelCopy(Activity activity) {
        Window window = activity.getWindow();

        if (window == null) return new TaskSource<>(null);

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = activity.getWindowManager();

        Display display = wm.getDefaultDisplay();
        // getRealMetrics includes system decorations such as the navigation bar, so the bitmap
        // matches the full physical display size.
        display.getRealMetrics(dm);

        Bitmap bmp = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        TaskSource<Bitmap> task = new TaskSource<>();

        // The copy finishes asynchronously. The callback runs on the main looper, and any status
        // other than SUCCESS becomes an error that carries the numeric code.
        PixelCopy.request(window, bmp, (result) -> {
                    if (result == PixelCopy.SUCCESS) task.setResult(bmp);
                    else task.setError(new RuntimeException(String.format("PixelCopy return %d", result)));
                },
                new Handler(Looper.getMainLooper())
        );

        return task;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static ITask<Bitmap> fromPixelCopySurface(Activity activity) {
        // Copies only the video player's SurfaceView, found by its fixed view id. It returns a
        // null-result task when the current layout has no such view.
        SurfaceView surface = activity.findViewById(VideoPlayer.SURFACE_ID);

        if (surface == null) return new TaskSource<>(null);

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = activity.getWindowManager();

        Display display = wm.getDefaultDisplay();
        display.getRealMetrics(dm);

        Bitmap bmp = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        TaskSource<Bitmap> task = new TaskSource<>();

        PixelCopy.request(surface, bmp, (result) -> {
                    if (result == PixelCopy.SUCCESS) task.setResult(bmp);
                    else task.setError(new RuntimeException(String.format("PixelCopy return %d", result)));
                },
                new Handler(Looper.getMainLooper())
        );

        return task;
    }

    public static ITask<Bitmap> fromScreenCap(Context context) {
        logger.debug("fromScreenCap");

        final PerformanceTimer perf = new PerformanceTimer("Screecap screenshot");

        final File file = new File(FileService.getPreferredStorage(context, false), "screenshot.png");
        // Deleting a leftover file first means the later exists() check proves that this run of
        // screencap wrote the file.
        if (file.exists()) file.delete();

        perf.step("prepare file");

        logger.debug("Screenshot path %s", file.getAbsolutePath());

        // Runs screencap through the project's Shell helper and passes it the Shell.isRooted()
        // flag. The continuation receives the command's integer result.
        return dsgo.pro.player.utils.Shell.execute(dsgo.pro.player.utils.Shell.isRooted(),
                String.format("screencap -p %s", file.getAbsolutePath()), true)
                .Next(new TaskRunnable<TaskResult<Integer>, Bitmap>() {
                    @Override
                    protected Bitmap run(TaskResult<Integer> result) {
                        try {
                            perf.step("execute");

                            // A shell task that did not complete passes its own state on to this
                            // task instead of throwing.
                            if (!result.isComplete()) {
                                setErrorFromTaskResult(result);
                                return null;
                            }

                            // A nonzero exit code is treated as failure even if a file was
                            // written.
                            if (result.getResult() != 0)
                                throw new RuntimeException(String.format("Execution error %d", result.getResult()));

                            if (!file.exists())
                                throw new RuntimeException("screenshot file not found");

                            BitmapFactory.Options opts = new BitmapFactory.Options();
                            // Asks the decoder to subsample the PNG, so the returned bitmap has a
                            // lower resolution than the full screen capture.
                            opts.inSampleSize = 3;

                            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), opts);

                            perf.step("load bmp");

                            return bitmap;
                        } finally {
                            // Runs on every path, including the early return and thrown errors, so
                            // the timer is always stopped.
                            perf.stop();
                        }
                    }
                });
    }

    private static ITask<Bitmap> fromScreenCapOverAdb(Context context) {

        logger.debug("fromScreenCapOverAdb");

        final PerformanceTimer perf = new PerformanceTimer("Screecap over ADB screenshot");

        final File file = new File(FileService.getPreferredStorage(context, false), "screenshot.png");
        if (file.exists()) file.delete();

        perf.step("prepare file");
        // Runs the same screencap command through AdbShell with two time limits, one minute and
        // five seconds. Unlike fromScreenCap, it checks no exit status: only completion and the
        // presence of the output file decide success.
        return AdbShell.execute(context, String.format("screencap -p %s", file.getAbsolutePath()),
                TimeUnit.MINUTES.toMillis(1),
                TimeUnit.SECONDS.toMillis(5))
                .Next(new TaskRunnable<TaskResult<String>, Bitmap>() {
                    @Override
                    protected Bitmap run(TaskResult<String> stringTaskResult) {

                        try {
                            perf.step("execute");

                            if (!stringTaskResult.isComplete()) {
                                setErrorFromTaskResult(stringTaskResult);
                                return null;
                            }
                            if (!file.exists())
                                throw new RuntimeException("screenshot file not found");

                            BitmapFactory.Options opts = new BitmapFactory.Options();
                            opts.inSampleSize = 3;

                            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), opts);

                            perf.step("load bmp");

                            return bitmap;
                        } finally {
                            perf.stop();
                        }
                    }
                });
    }

    /**
     * A single capture strategy. Its task must finish either complete or incomplete, because that
     * state decides whether nextMethod tries the next strategy.
     */
    private abstract static class Method {
        abstract ITask<Bitmap> take(Activity activity, Device device);
    }

    /**
     * Calls InfoDisplayApi.screenShot with fixed arguments 640 and 320 on a background task, so
     * the vendor call does not block the caller.
     */
    private static class HikVisionMethod extends Method {
        @Override
        ITask<Bitmap> take(Activity activity, Device device) {
            return TaskFactory.RunAsync(new TaskRunnable<Void, Bitmap>() {
                @Override
                protected Bitmap run(Void aVoid) throws Exception {
                    return InfoDisplayApi.screenShot(640, 320);
                }
            });
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private static class PixelCopyMethod extends Method {
        private static final Logger logger = Logger.getForCurrentClass();
        /**
         * Bound to the main looper. Listener registration, the PixelCopy request and its callback
         * all run on the UI thread.
         */
        private final Handler _mainHandler;

        private PixelCopyMethod() {
            super();
           _mainHandler = new Handler(Looper.getMainLooper());
        }

        @Override
        ITask<Bitmap> take(Activity activity, Device device) {
            logger.debug("take screen");

            TaskSource<Bitmap> target = new TaskSource<>();

            //  Post task to main handler, so add operations after and before it will run in same thread
            _mainHandler.post(()-> onPreDraw(activity, target));

            // Rotates the captured bitmap according to the device orientation. For example, a
            // 1080x1920 capture in Portrait is rotated by 270 degrees and becomes 1920x1080.
            return target.Next(new TaskRunnable<TaskResult<Bitmap>, Bitmap>() {
                @Override
                protected Bitmap run(TaskResult<Bitmap> bitmapTaskResult) throws Exception {
                    // Failures pass through unchanged, so nextMethod sees an incomplete result and
                    // moves on.
                    if(!bitmapTaskResult.isComplete()) {
                        setResultFromTaskResult(bitmapTaskResult);
                        return null;
                    }

                    Orientation orientation = device.orientation().getValue();

                    switch (orientation) {
                        case Portrait:
                            return rotateBitmap(bitmapTaskResult.getResult(), 270);
                        case ReversPortrait:
                            return rotateBitmap(bitmapTaskResult.getResult(), 90);
                        case ReversLandscape:
                            return rotateBitmap(bitmapTaskResult.getResult(), 180);
                        // Any orientation not listed forwards the original result without
                        // rotation, using setResultFromTaskResult rather than a return value.
                        default:
                            setResultFromTaskResult(bitmapTaskResult);
                            return null;
                    }
                }
            });
        }

        /**
         * Waits for a real frame before copying. A one-shot pre-draw listener is registered first,
         * then postInvalidate forces a redraw. Registering before invalidating means the redraw
         * cannot happen before the listener is in place.
         */
        void onPreDraw(Activity activity, TaskSource<Bitmap> taskSource) {
            logger.debug("onPreDraw");
            final View decorView = activity.getWindow().getDecorView();
            final ViewTreeObserver observer = decorView.getViewTreeObserver();
            observer.addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            logger.debug("onPreDraw in listener");
                            // The listener removes itself so it fires for one frame only. The
                            // isAlive check is needed because removing a listener from a dead
                            // observer throws.
                            if (observer.isAlive())
                                observer.removeOnPreDrawListener(this);

                            // Posting, instead of copying inside the listener, lets the current
                            // draw pass finish before the window contents are copied.
                            _mainHandler.post(()-> pixelCopy(activity, taskSource));

                            // Returning true lets the pending frame draw normally.
                            return true;
                        }
                    }
            );
            logger.debug("onPreDraw before invalidate");
            decorView.postInvalidate();
        }

        @RequiresApi(api = Build.VERSION_CODES.N)
        void pixelCopy(Activity activity, TaskSource<Bitmap> taskSource) {
            logger.debug("pixelcopy");
            try {
                DisplayMetrics dm = new DisplayMetrics();
                WindowManager wm = activity.getWindowManager();
                // Uses getMetrics rather than getRealMetrics, so the bitmap is sized to the
                // application display area.
                wm.getDefaultDisplay().getMetrics(dm);
                int height = dm.heightPixels;
                int width = dm.widthPixels;
                logger.debug("pixelcopy w,h %d,%d", width, height);
                Bitmap bitmap = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
                logger.debug("pixelcopy before request");
                PixelCopy.request(activity.getWindow(), bitmap,
                        (copyResult) -> {
                            logger.debug("pixelcopy onPixelCopyFinished %d", copyResult);
                            // On failure the unused bitmap is recycled and the task gets an error,
                            // so the strategy chain moves on.
                            if (copyResult != PixelCopy.SUCCESS) {
                                taskSource.setError(new RuntimeException());
                                bitmap.recycle();
                            } else {
                                taskSource.setResult(bitmap);
                            }
                        },
                        _mainHandler
                 );
                logger.debug("pixelcopy after request");
            } catch (Exception ex) {
                logger.error(ex, "pixelcopy");
                taskSource.setError(ex);
            }
        }

        Bitmap rotateBitmap(Bitmap source, int angle) {
            Matrix matrix = new Matrix();
            // Rotating by 90 or 270 degrees swaps width and height in the new bitmap. Rotating by
            // 180 keeps the original size.
            matrix.postRotate(angle);
            Bitmap resultBitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                    matrix, true);
            // The source bitmap is recycled after the rotated copy is made, so callers must use
            // only the returned bitmap.
            source.recycle();
            return resultBitmap;
        }
    }

    private static class ScreenCapMethod extends Method {
        @Override
        ITask<Bitmap> take(Activity activity, Device device) {
            return fromScreenCap(activity);
        }
    }

    private static class ScreenCapOverAdbMethod extends Method {
        @Override
        ITask<Bitmap> take(Activity activity, Device device) {
            return fromScreenCapOverAdb(activity);
        }
    }

    private static class RootViewCacheMethod extends Method {
        @Override
        ITask<Bitmap> take(Activity activity, Device device) {
            return fromRootViewCache(activity);
        }
    }

    private static class MediaProjectionMethod extends Method {
        @Override
        ITask<Bitmap> take(Activity activity, Device device) {
            MediaProjectionManager manager =
                    (MediaProjectionManager)
                            activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);

            // Starts the system screen-capture permission activity with request code 111.
            activity.startActivityForResult(manager.createScreenCaptureIntent(), 111);
            return null;
        }
    }

    static {
        // The order of the add calls sets the try order. The vendor API comes first, then
        // PixelCopy on API 26 and above, then screencap, then screencap over ADB when
        // AdbShell.isRequestOnRun() is true, and the root view cache comes last.
        Methods = new ArrayList<>();
        // An exception here is logged and skipped. Letting it escape would fail class
        // initialization and make every screenshot call unusable.
        try {
            if (InfoUtilApi.isAvailable()) {
                Methods.add(new HikVisionMethod());
            }
        } catch(Exception ex) {
            logger.error(ex, "HikVision");
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Methods.add(new PixelCopyMethod());
        }
        Methods.add(new ScreenCapMethod());
        if (AdbShell.isRequestOnRun()) {
            Methods.add(new ScreenCapOverAdbMethod());
        }
        Methods.add(new RootViewCacheMethod());
    }
}
