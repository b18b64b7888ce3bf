/*
 * Shows the playing item in a small overlay window above other apps, moves it between four docked
 * x positions with a ValueAnimator, and fades it. The constructor inflates the layout, builds the
 * overlay parameters and hands touches and clicks to helper listeners. show() binds the item,
 * attaches the window once, replays the current state and starts the auto-hide timer. Every move
 * goes through pendingState: animateToState slides x to that state's target, and applyState
 * commits it when the slide ends. removeWindow clears the main-thread handler, cancels the move
 * and detaches the window.
 */
package app.floating;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaDescriptionCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norrenex.app.R;
import com.norrenex.app.base.medai.MediaSessionService;

import app.shared.CompositeAdapter;
import eventdispatch.MultiCallback;

/**
 * The floating player: a small window over other apps that shows the item playing, its progress,
 * play/pause and close. It is dragged freely and, on release, docks to a side: state 0 expanded at
 * the right, 1 expanded at the left, 2 collapsed into the right edge, 3 collapsed into the left.
 */
public final class FloatingPlayerWindow {
    public final MediaSessionService service;
    public final Context context;
    public final MultiCallback controller;
    public final WindowManager windowManager;
    public final WindowManager.LayoutParams layoutParams;
    public final View rootView;
    /** The floating view under the names its callers use. */
    public final View floatView;
    public final View view;
    public final View container;
    public final View leftPanel;
    public final View rightPanel;
    public final ImageView coverImage;
    public final TextView titleText;
    public final ProgressBar progressBar;
    public final ImageView playButton;
    public final ImageView closeButton;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The auto-hide timer only acts on expanded states, collapsing each into its own side: 0
     * becomes 2 and 1 becomes 3; collapsed states are left alone.
     */
    private final Runnable autoHide = () -> {
        if (this.state == 0 || this.state == 1) {
            this.pendingState = this.state == 0 ? 2 : 3;
            animateToState();
        }
    };

    /**
     * state is the committed dock state. pendingState is the target of a move in progress and is
     * null when no move is pending.
     */
    public int state;
    public Integer pendingState;
    /**
     * x and y are the window's logical position; updatePosition sets them, and the next move
     * starts from this x.
     */
    public int x;
    public int y;
    /** The part of a collapsed window left on screen, and its margin from the edges. */
    public final float sideMargin;
    public final float bottomMargin;
    public final float edgeOffset;
    /** The fling speed, in pixels per second, that collapses a docked window. */
    public final float expandedWidth;
    public final float collapsedWidth;
    public int dockSide;
    public int positionX;
    public int positionY;
    public Animator animator;
    public Animator fadeAnimator;
    public String currentMediaId = "";
    public boolean attached;

    public FloatingPlayerWindow(MediaSessionService service, MultiCallback controller) {
        this.service = service;
        this.context = service;
        this.controller = controller;
        this.windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        float density = service.getResources().getDisplayMetrics().density;
        // Each margin is 20 dp in pixels, so at density 3 it is 60 px; collapsedWidth at the same
        // density is 168 px.
        this.sideMargin = 20 * density;
        this.bottomMargin = 20 * density;
        this.edgeOffset = 20 * density;
        this.expandedWidth = 1000 * density;
        this.collapsedWidth = 56 * density;
        View root = LayoutInflater.from(service).inflate(R.layout.view_levitated_sphere, null, false);
        this.rootView = root;
        this.floatView = root;
        this.view = root;
        this.container = root.findViewById(R.id.sphereContainer);
        this.leftPanel = root.findViewById(R.id.sphereLeftPanel);
        this.rightPanel = root.findViewById(R.id.sphereRightPanel);
        this.coverImage = root.findViewById(R.id.sphereCover);
        this.titleText = root.findViewById(R.id.sphereTitle);
        this.progressBar = root.findViewById(R.id.sphereProgress);
        this.playButton = root.findViewById(R.id.spherePlay);
        this.closeButton = root.findViewById(R.id.sphereClose);
        // FLAG_NOT_FOCUSABLE leaves key input to the app underneath. FLAG_LAYOUT_NO_LIMITS lets
        // the window sit partly off screen, which the collapsed x positions need.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
        // With TOP|START gravity, layoutParams.x and y are pixel offsets from the top-left corner.
        params.gravity = Gravity.TOP | Gravity.START;
        this.layoutParams = params;
        int widthPixels = service.getResources().getDisplayMetrics().widthPixels;
        // The window starts two thirds of the way down, with x at the screen width, so the first
        // show slides it in from the right edge into state 0.
        this.y = service.getResources().getDisplayMetrics().heightPixels * 2 / 3;
        this.x = widthPixels;
        this.state = 0;
        // Drags on the container go to FloatingTouchListener. The play button uses
        // PlayControlListener kind 1 and the close button kind 0; the right panel, shown in state
        // 2, uses SphereModeListener kind 0 and the left panel kind 1.
        CompositeAdapter touchController = new CompositeAdapter(this, 0, null);
        this.container.setOnTouchListener(new FloatingTouchListener(service, touchController));
        this.playButton.setOnClickListener(v -> new PlayControlListener(this, controller, 1).invoke(v));
        this.closeButton.setOnClickListener(v -> new PlayControlListener(this, controller, 0).invoke(v));
        this.rightPanel.setOnClickListener(v -> new SphereModeListener(this, 0).invoke(v));
        this.leftPanel.setOnClickListener(v -> new SphereModeListener(this, 1).invoke(v));
        root.addOnLayoutChangeListener(new LayoutChangeListener(0, this));
    }

    /** Broadcasts the play state of the item, as the player does, so the reader follows it. */
    public static void sendPlayStatus(String mediaId, boolean playing) {
        Intent intent = new Intent("ACTION_UPDATE_PLAY_STATUS");
        intent.putExtra("key_id", mediaId);
        intent.putExtra("key_playing", playing);
        LocalBroadcastManager.getInstance(app.base.AppContext.getAppContext()).sendBroadcast(intent);
    }

    public final void bindMediaItem(MediaConfig config) {
        MediaDescriptionCompat item = config.mediaItem;
        // A missing item or id leaves currentMediaId empty rather than null.
        this.currentMediaId = item != null && item.getMediaId() != null ? item.getMediaId() : "";
        this.titleText.setText(item != null ? item.getTitle() : "");
        // The placeholder is set first, so a previous item's cover does not stay when the new URL
        // is empty or still loading; the 6 is the corner radius in pixels.
        this.coverImage.setImageResource(R.drawable.ic_audio_back);
        if (config.coverUrl != null && !config.coverUrl.isEmpty()) {
            app.image.ImageLoader.INSTANCE.load(this.coverImage, config.coverUrl, 6);
        }
    }

    public final void show(MediaConfig config) {
        bindMediaItem(config);
        // The attached flag keeps the view from being added to the WindowManager twice, which
        // would throw.
        if (!this.attached) {
            this.layoutParams.x = this.x;
            this.layoutParams.y = this.y;
            this.windowManager.addView(this.rootView, this.layoutParams);
            this.attached = true;
        }
        // Setting pendingState to the current state replays the move and applyState, so the views
        // of that state are shown again.
        this.pendingState = this.state;
        animateToState();
        scheduleAutoHide();
    }

    public final void hide() {
        removeWindow();
    }

    public final void removeWindow() {
        // Passing null drops every pending callback, auto-hide included, so a removed window is
        // never collapsed later.
        this.handler.removeCallbacksAndMessages(null);
        if (this.animator != null) {
            this.animator.cancel();
        }
        if (this.attached) {
            this.windowManager.removeViewImmediate(this.rootView);
            this.attached = false;
        }
    }

    public final void updateProgress(boolean playing, long progress, long duration) {
        this.playButton.setSelected(playing);
        // Progress is scaled to thousandths of the duration: 30000 of 120000 gives 250. A duration
        // of zero or less gives 0 and avoids dividing by zero.
        this.progressBar.setProgress(duration > 0 ? (int) (progress * 1000 / duration) : 0);
    }

    /** Collapses an expanded window into its edge after a few seconds without a touch. */
    public final void scheduleAutoHide() {
        // The timer is removed before it is posted again, so each call restarts the 5 s wait
        // instead of queueing a second collapse.
        this.handler.removeCallbacks(this.autoHide);
        this.handler.postDelayed(this.autoHide, 5000L);
    }

    public final void updatePosition(int newX, int newY) {
        this.x = newX;
        this.y = newY;
        moveTo(newX, newY);
    }

    /**
     * moveTo only places the window and records positionX and positionY; unlike updatePosition, it
     * leaves x and y as they were.
     */
    public final void moveTo(int newX, int newY) {
        this.positionX = newX;
        this.positionY = newY;
        if (this.attached) {
            this.layoutParams.x = newX;
            this.layoutParams.y = newY;
            this.windowManager.updateViewLayout(this.rootView, this.layoutParams);
        }
    }

    /**
     * Moves to the x of pendingState and then shows the views of that state. A null pendingState
     * does nothing.
     */
    public final void animateToState() {
        Integer target = this.pendingState;
        if (target == null) {
            return;
        }
        // Targets for a 1080 px wide screen, a 300 px view and density 3: state 0 gives
        // 1080-300-48 = 732; state 1 gives 48; state 2 gives 1080-60 = 1020; state 3 gives
        // -(168-60) = -108. In both collapsed states 60 px stays visible.
        int widthPixels = this.service.getResources().getDisplayMetrics().widthPixels;
        float density = this.service.getResources().getDisplayMetrics().density;
        int targetX;
        switch (target) {
            case 0:
                targetX = (int) (widthPixels - this.rootView.getWidth() - 16 * density);
                break;
            case 1:
                targetX = (int) (16 * density);
                break;
            case 2:
                targetX = (int) (widthPixels - this.sideMargin);
                break;
            default:
                targetX = (int) -(this.collapsedWidth - this.sideMargin);
                break;
        }
        this.dockSide = target;
        // Listeners are removed before cancel because cancel also fires onAnimationEnd. Otherwise
        // the old move would commit the new pendingState before the window got there.
        if (this.animator != null) {
            this.animator.removeAllListeners();
            this.animator.cancel();
        }
        // The slide starts from the last updated x, so a move that was interrupted carries on from
        // where it stopped; y stays as it is.
        ValueAnimator move = ValueAnimator.ofInt(this.x, targetX);
        move.setDuration(250L);
        move.addUpdateListener(a -> updatePosition((Integer) a.getAnimatedValue(), this.y));
        move.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                applyState(FloatingPlayerWindow.this);
            }
        });
        this.animator = move;
        move.start();
    }

    /** Shows the views of pendingState once the window reached its place, and makes it state. */
    public static void applyState(FloatingPlayerWindow window) {
        Integer target = window.pendingState;
        if (target == null) {
            return;
        }
        // Clearing pendingState makes any later call return early until a new target is set.
        window.state = target;
        window.pendingState = null;
        boolean expanded = target == 0 || target == 1;
        window.container.setVisibility(expanded ? View.VISIBLE : View.GONE);
        window.rightPanel.setVisibility(target == 2 ? View.VISIBLE : View.GONE);
        window.leftPanel.setVisibility(target == 3 ? View.VISIBLE : View.GONE);
        if (window.fadeAnimator != null) {
            window.fadeAnimator.cancel();
        }
        // The fade starts from the current alpha and ends at 1 when expanded or 0.8 when
        // collapsed; an earlier fade is cancelled first so the two do not fight.
        ObjectAnimator fade = ObjectAnimator.ofFloat(window.rootView, "alpha", expanded ? 1.0f : 0.8f);
        fade.setDuration(150L);
        window.fadeAnimator = fade;
        fade.start();
        // Only an expanded window restarts the auto-hide timer; collapsed windows stay put until
        // touched.
        if (expanded) {
            window.scheduleAutoHide();
        }
    }
}
