package Utils;

/**
 * Drag state shared by DragTouchListener: grab offset and the margins at the last move.
 */
class DragState {
    /**
     * All fields start at false or zero until the listener writes them.
     */
    boolean dragging;
    int offsetX;
    int offsetY;
    int startTopMargin;
    int startLeftMargin;
    int lastTopMargin;
    int startBottomMargin;
    int startRightMargin;
}
