// Stand-in for the Android-PullToRefresh library (com.handmark.pulltorefresh.library): a vertical
// layout of a label header, the refreshable view and a label footer. Pulling the view past its
// start (or end) shows the header (or footer) with the pull / release label; releasing far enough
// shows the refreshing label and calls the OnRefreshListener; onRefreshComplete() hides it again.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Not generic here, unlike the library's PullToRefreshBase<T extends View>, so getRefreshableView
 * returns a plain View.
 */
public abstract class PullToRefreshBase extends LinearLayout {

    /**
     * Only two modes exist in this stub; the library also has DISABLED, PULL_FROM_END and
     * MANUAL_REFRESH_ONLY.
     */
    public enum Mode {
        PULL_FROM_START, BOTH
    }

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshBase refreshView);
    }

    private static final float FRICTION = 2.0f;

    private final TextView header;
    private final TextView footer;
    private final View refreshableView;
    private final float releaseDistance;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener onRefreshListener;
    private CharSequence pullLabel = "下拉刷新…";
    private CharSequence releaseLabel = "放开以刷新…";
    private CharSequence refreshingLabel = "正在载入…";
    private boolean refreshing;
    // the label being pulled out by the current gesture, or null
    private TextView pulled;
    private float downY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        releaseDistance = 48 * context.getResources().getDisplayMetrics().density;
        // The header and footer are plain TextViews here, not the library's loading layouts with
        // image and progress indicator.
        header = createLabel(context);
        footer = createLabel(context);
        refreshableView = createRefreshableView(context, attrs);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static TextView createLabel(Context context) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setPadding(0, 20, 0, 20);
        label.setVisibility(View.GONE);
        return label;
    }

    protected abstract View createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public View getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public final ILoadingLayout getLoadingLayoutProxy() {
        return new ILoadingLayout() {
            public void setPullLabel(CharSequence label) {
                pullLabel = label;
            }

            public void setReleaseLabel(CharSequence label) {
                releaseLabel = label;
            }

            public void setRefreshingLabel(CharSequence label) {
                refreshingLabel = label;
                if (refreshing) {
                    header.setText(label);
                    footer.setText(label);
                }
            }
        };
    }

    public final boolean isHeaderShown() {
        return header.getVisibility() == View.VISIBLE;
    }

    public final boolean isFooterShown() {
        return footer.getVisibility() == View.VISIBLE;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Hides both labels at once, even when no refresh is running; the library scrolls the header
     * back with an animation.
     */
    public final void onRefreshComplete() {
        refreshing = false;
        header.setVisibility(View.GONE);
        footer.setVisibility(View.GONE);
    }

    private void startRefreshing(TextView label) {
        refreshing = true;
        label.setText(refreshingLabel);
        label.setVisibility(View.VISIBLE);
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (refreshing) {
            return super.dispatchTouchEvent(ev);
        }
        float dy = ev.getY() - downY;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulled = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pulled == null) {
                    if (dy > 0 && isReadyForPullStart()) {
                        pulled = header;
                    } else if (dy < 0 && mode == Mode.BOTH && isReadyForPullEnd()) {
                        pulled = footer;
                    } else {
                        break;
                    }
                    // the pull takes over the gesture from the list
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                pulled.setVisibility(View.VISIBLE);
                pulled.setText(pullDistance(dy) >= releaseDistance ? releaseLabel : pullLabel);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulled != null) {
                    TextView label = pulled;
                    boolean released = pullDistance(dy) >= releaseDistance;
                    pulled = null;
                    if (ev.getAction() == MotionEvent.ACTION_UP && released) {
                        startRefreshing(label);
                    } else {
                        label.setVisibility(View.GONE);
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private float pullDistance(float dy) {
        return (pulled == header ? dy : -dy) / FRICTION;
    }
}
