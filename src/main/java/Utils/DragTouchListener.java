/*
 * Moves a view around its RelativeLayout parent by rewriting its margins as the finger moves,
 * keeping the drag state in a shared DragState object. On down it records the finger-to-margin
 * offsets and the starting margins. On move it places the left and top margins at the finger minus
 * those offsets, each clamped to at least 20, and shifts the right and bottom margins by the
 * opposite amount so the view keeps its size. Up and cancel only clear the dragging flag. The
 * view's layout params must be RelativeLayout.LayoutParams, or the casts throw.
 */
package Utils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class DragTouchListener implements View.OnTouchListener {
    final DragState owner;

    private final View view;

    DragTouchListener(DragState owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                owner.dragging = true;
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view
                        .getLayoutParams();
                // The offset is the finger's distance from the view's left edge: rawX 300 with
                // leftMargin 100 gives offsetX 200, so later moves keep the left edge 200 px left
                // of the finger.
                owner.offsetX = x - lp.leftMargin;
                owner.offsetY = y - lp.topMargin;
                owner.startTopMargin = lp.topMargin;
                owner.startLeftMargin = lp.leftMargin;
                owner.lastTopMargin = lp.topMargin;

                owner.startBottomMargin = lp.bottomMargin;
                owner.startRightMargin = lp.rightMargin;
                break;
            case MotionEvent.ACTION_MOVE:
                RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) view
                        .getLayoutParams();
                // Handles a move that arrives while dragging is false by setting up the same state
                // as a down before moving.
                if (!owner.dragging) {
                    owner.offsetX = x - lp2.leftMargin;
                    owner.offsetY = y - lp2.topMargin;
                    owner.startTopMargin = lp2.topMargin;
                    owner.startLeftMargin = lp2.leftMargin;
                    owner.lastTopMargin = lp2.topMargin;

                    owner.startBottomMargin = lp2.bottomMargin;
                    owner.startRightMargin = lp2.rightMargin;
                    owner.dragging = true;
                }
            /*
             * Boundary detection
			 */
                if (y - owner.offsetY < 80) {
                }
                int height = view.getHeight();
                // Clamp example: rawX 210 with offsetX 200 gives 10, which is below 20, so
                // leftMargin becomes 20.
                lp2.leftMargin = (x - owner.offsetX < 20) ? 20
                        : (x - owner.offsetX);
                lp2.topMargin = (y - owner.offsetY >= 20) ? (y - owner.offsetY)
                        : 20;

                // The right margin shrinks by as much as the left grows: start left 100 and right
                // 50, new left 130, gives right 20.
                lp2.rightMargin = owner.startRightMargin
                        - (lp2.leftMargin - owner.startLeftMargin);
                lp2.bottomMargin = owner.startBottomMargin
                        - (lp2.topMargin - owner.startTopMargin);

                // The start margins are advanced on each move, so the next move's delta is
                // measured from this move and not from the down.
                owner.startBottomMargin = lp2.bottomMargin;
                owner.startRightMargin = lp2.rightMargin;
                owner.startLeftMargin = lp2.leftMargin;
                owner.startTopMargin = lp2.topMargin;
                view.setLayoutParams(lp2);
                break;
            case MotionEvent.ACTION_UP:
                owner.dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                owner.dragging = false;
                owner.dragging = false;
                break;
        }
        // Returning true consumes every event, so this view keeps receiving the rest of the
        // gesture.
        return true;
    }
}
