/*
 * STAND-IN for the outside library htk.lib.areasimage, which no registry serves: a small
 * replacement written from the app's calls, with only the members the app uses.
 */
package htk.lib.areasimage;

/**
 * A rectangle of a picture, in image pixels divided by the display density, that carries a State.
 */
public class ClickableArea {

    /**
     * What a tap on the area reports; callers extend it to carry their own object.
     */
    public static class State {
    }

    private final int x, y, w, h;
    private final State state;

    public ClickableArea(int x, int y, int w, int h, State state) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        this.state = state;
    }

    boolean contains(float pointX, float pointY) {
        return pointX >= x && pointX <= x + w && pointY >= y && pointY <= y + h;
    }

    void report(OnClickableAreaClickedListener listener) {
        listener.onClickableAreaTouched(state, x, y, x + w, y + h);
    }
}
