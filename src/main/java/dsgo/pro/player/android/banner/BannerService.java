/*
 * Manages a floating banner that is drawn over other apps through the WindowManager. register
 * stores a view factory and size as a pending setup, which is merged into the active banner only
 * once overlay permission is held. show creates the view lazily, attaches a drag-and-touch
 * listener, and adds the view as an overlay window; hide removes it. When permission is missing,
 * both paths request it and finish their work in the result callback. MoveTouchListener drags the
 * window, turns a quick tap into opening MainActivity, and turns an 800 ms hold into hiding the
 * banner.
 */
package dsgo.pro.player.android.banner;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import dsgo.pro.player.android.MainActivity;
import dsgo.pro.player.tasks.DelayedUITask;
import dsgo.pro.player.tasks.TaskFactory;
import dsgo.pro.player.tasks.TaskResult;
import dsgo.pro.player.tasks.TaskRunnable;
import dsgo.pro.player.utils.PermissionService;
import dsgo.pro.player.utils.logging.Logger;

public class BannerService {
    /**
     * Bit flags for MoveTouchListener.setMoveFlags; combine them with | to drag along both axes,
     * which is the default.
     */
    public static int MOVE_BY_X = 0x01;
    public static int MOVE_BY_Y = 0x02;

    /**
     * Setup from the latest register call, held until overlay permission is granted and then
     * merged into _banner; null when nothing is pending.
     */
    private BannerInfo _bannerSetup;
    /**
     * The active banner; its shown flag tracks whether the view is currently added to the window
     * manager.
     */
    private BannerInfo _banner;
    private final Context _context;
    private final PermissionService _permissionService;

    public BannerService(Context context, PermissionService permissionService) {
        logger.debug("ctor");
        _context = context;
        _permissionService = permissionService;
    }

    private final Logger logger = Logger.getForCurrentInstance(this);

    /**
     * Runs on the UI thread through TaskFactory, where hide removes the overlay view.
     */
    public void reset() {
        TaskFactory.RunOnUI(new TaskRunnable<Void, Void>() {
            @Override
            protected Void run(Void aVoid) throws Exception {
                resetInUI();
                return null;
            }
        });
    }

    private void resetInUI() {
        logger.debug("reset");
        hide();
        // A factory that refuses reset keeps its banner and view for a later show; a null banner
        // stays null.
        if ((_banner == null) || (_banner.viewFactory.canReset())) {
            _banner = null;
        }
    }

    public void register(IViewFactory viewFactory, int width, int height) {
        logger.debug("register");
        _bannerSetup = new BannerInfo();
        _bannerSetup.viewFactory = viewFactory;
        _bannerSetup.width = width;
        _bannerSetup.height = height;
        // Removes the current overlay before its view is dropped, so the old window is not left on
        // screen.
        hide();
        // merge copies the old view into the new info, so clearing it here makes the next show
        // build the view from the new factory.
        if (_banner != null) _banner.view = null;
        // Without permission the setup stays pending until the permission callback merges it; a
        // second register before then replaces it.
        if (checkPermission(false)) {
            _banner = BannerInfo.merge(_banner, _bannerSetup);
            _bannerSetup = null;
        }
    }

    public void hide() {
        try {
            logger.debug("hide");
            if (_banner != null) {
                logger.debug("hide 1 %b isNUll %b", _banner.shown, (_banner.view == null));
                // There is nothing to remove unless the view was actually added; shown stays true
                // if the window manager is unavailable.
                if (_banner.shown && _banner.view != null) {
                    logger.debug("hide 2");
                    if (_context != null) {
                        logger.debug("hide 3");
                        WindowManager wm = (WindowManager) _context.getSystemService(Context.WINDOW_SERVICE);
                        if (wm != null) {
                            logger.debug("hide 4");
                            wm.removeViewImmediate(_banner.view);
                            _banner.shown = false;
                            logger.debug("hide end");
                        }
                    }
                }
            }
        } catch (Exception e) {
            logger.error(e, "hide");
        }
    }

    public void show() {
        try {
            logger.debug("show");
            if (_banner != null) {
                logger.debug("show 1");
                if (!_banner.shown) {
                    logger.debug("show 2");
                    if (_context != null) {
                        logger.debug("show 3");
                        // When permission is missing, this starts a request and returns. The
                        // request callback calls show again if permission was granted.
                        if (checkPermission(true)) {
                            logger.debug("show 4");
                            WindowManager wm = (WindowManager) _context.getSystemService(Context.WINDOW_SERVICE);
                            if (wm != null) {
                                logger.debug("show 5");
                                // The view is created once and reused across hide and show;
                                // register clears it to force a rebuild.
                                if (_banner.view == null) {
                                    _banner.view = _banner.viewFactory.create(_context);
                                    // The factory may wrap or replace the move listener. The
                                    // long-press runnable hides the banner, and the short-tap
                                    // runnable opens MainActivity with FROM_BANNER set.
                                    _banner.view.setOnTouchListener(_banner.viewFactory.initTouchListener(new MoveTouchListener(wm,
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    hide();
                                                }
                                            },
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        Intent i = MainActivity.createIntent(_context);
                                                        i.putExtra("FROM_BANNER", true);
                                                        PendingIntent pi = PendingIntent.getActivity(_context, 0, i, PendingIntent.FLAG_MUTABLE);
                                                        pi.send();
                                                    } catch (Exception e) {
                                                        logger.error(e, "Start in short-touch");
                                                    }
                                                }
                                            })));
                                }
                                logger.debug("show 6");

                                _context.getResources().getDisplayMetrics();
                                WindowManager.LayoutParams params = new WindowManager.LayoutParams();

                                // Windows over other apps need TYPE_APPLICATION_OVERLAY on Android
                                // O and later, and TYPE_PHONE before that.
                                params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;

                                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                params.gravity = Gravity.CENTER;
                                params.format = PixelFormat.TRANSLUCENT;

                                // Not focusable, so the banner never takes key focus and touches
                                // outside it pass to the windows behind.
                                params.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

                                // The factory gets the last word on size, position and flags
                                // before the window is added.
                                _banner.viewFactory.initLayoutParams(_context, params);

                                wm.addView(_banner.view, params);

                                // Set only after addView succeeds; if addView throws, shown stays
                                // false and the error is logged.
                                _banner.shown = true;
                                logger.debug("show end %b", (_banner.view == null));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            logger.error(e, "show");
        }
    }

    /**
     * Returns true only when permission is already granted. Otherwise it requests permission and
     * returns false. The callback runs whatever the result: with forShow it calls show only if
     * permission is now granted; without it, it merges the pending setup if one is still pending.
     */
    private boolean checkPermission(boolean forShow) {
        if (!_permissionService.checkOverlayPermission()) {
            // The result value is ignored, because the callback re-checks permission itself.
            _permissionService.requestOverlayPermission().NextOnUI(new TaskRunnable<TaskResult<Boolean>, Void>() {
                @Override
                protected Void run(TaskResult<Boolean> booleanTaskResult) throws Exception {
                    logger.debug("onRequestResult");
                    if (forShow) {
                        if (_permissionService.checkOverlayPermission()) BannerService.this.show();
                    } else if (_bannerSetup != null) {
                        _banner = BannerInfo.merge(_banner, _bannerSetup);
                        _bannerSetup = null;
                    }
                    return null;
                }
            });
            return false;
        } else return true;
    }

    public interface IViewFactory {
        View create(Context context);

        View.OnTouchListener initTouchListener(MoveTouchListener touchListener);
        void initLayoutParams(Context context, WindowManager.LayoutParams lp);

        boolean canReset();
    }

    /**
     * Drags the overlay window by raw screen deltas and classifies gestures. Its run method is the
     * long-press action, handed to an 800 ms delayed UI task on down and cancelled on up, on
     * cancel, or once movement passes 100 pixels on either axis. A release within 400 ms with
     * under 100 pixels of travel on both axes counts as a short tap.
     */
    public static class MoveTouchListener extends TaskRunnable<Void, Void> implements View.OnTouchListener {
        private final WindowManager _wm;
        private final Runnable _onLong;
        private final Runnable _onShort;
        private float lastX;
        private float lastY;
        /**
         * Absolute movement summed since the last down, used to tell drags from taps; for example,
         * 60 right then 60 left sums to 120, not 0.
         */
        private float totalDeltaX;
        private float totalDeltaY;
        /**
         * elapsedRealtime in milliseconds at the last single-pointer down.
         */
        private long pressed;

        private DelayedUITask<Void, Void> _task;
        private int _moveFlags = BannerService.MOVE_BY_X | BannerService.MOVE_BY_Y;

        MoveTouchListener(WindowManager wm, Runnable onLong, Runnable onShort) {
            _wm = wm;
            _onLong = onLong;
            _onShort = onShort;
        }

        public void setMoveFlags(int moveFlags) {
            _moveFlags = moveFlags;
        }

        private void resetTimer() {
            if (_task != null) {
                _task.cancel();
                _task = null;
            }
        }

        private void renewTimer() {
            resetTimer();
            // Replaces any pending long-press task with a new 800 ms task whose body is this
            // listener's run.
            _task = new DelayedUITask<>(800L, this);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Only a single-finger press starts tracking; extra fingers keep the old
                    // origin.
                    if (event.getPointerCount() == 1) {
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        totalDeltaX = 0;
                        totalDeltaY = 0;
                        pressed = SystemClock.elapsedRealtime();
                        renewTimer();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    resetTimer();
                    if (_onShort != null) {
                        // Example: a release 300 ms after down with 40 and 20 pixels of travel
                        // runs the tap action; a 450 ms press, or exactly 100 pixels of travel,
                        // does not.
                        if ((totalDeltaX < 100.0f) && (totalDeltaY < 100.0f) && (SystemClock.elapsedRealtime() - pressed < 400)) {
                            _onShort.run();
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    resetTimer();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Only change pos, if one touch
                    if (event.getPointerCount() != 1)
                        break;

                    // Calculate position of View
                    float deltaX = event.getRawX() - lastX;
                    float deltaY = event.getRawY() - lastY;
                    lastX = event.getRawX();
                    lastY = event.getRawY();

                    // The view was added with WindowManager params, so its layout params carry the
                    // window position as x and y offsets from the gravity set in show.
                    WindowManager.LayoutParams p = (WindowManager.LayoutParams) v.getLayoutParams();
                    if (p == null)
                        break;

                    // Update the layout with new X & Y coordinate
                    if ((_moveFlags & MOVE_BY_X) == MOVE_BY_X) p.x += deltaX;
                    if ((_moveFlags & MOVE_BY_Y) == MOVE_BY_Y) p.y += deltaY;

                    totalDeltaX += Math.abs(deltaX);
                    totalDeltaY += Math.abs(deltaY);

                    // Once a drag exceeds 100 pixels on either axis, the long press can no longer
                    // fire.
                    if ((totalDeltaX > 100) || (totalDeltaY > 100))
                        resetTimer();

                    _wm.updateViewLayout(v, p);
                default:
                    break;
            }
            // Consuming every event keeps this view receiving the rest of the gesture.
            return true;
        }

        @Override
        protected Void run(Void aVoid) throws Exception {
            if (_onLong != null) _onLong.run();
            return null;
        }
    }

    /**
     * Per-banner state: the factory and size from register, plus the view and whether it is
     * currently in the window manager.
     */
    static class BannerInfo {
        IViewFactory viewFactory;
        View view;
        int width;
        int height;
        boolean shown = false;

        /**
         * Carries the live view and shown flag from the old info into the new one and returns the
         * new one; when last is null, next is returned unchanged.
         */
        static BannerInfo merge(BannerInfo last, BannerInfo next) {
            if (last == null) return next;

            next.shown = last.shown;
            next.view = last.view;

            return next;
        }
    }
}
