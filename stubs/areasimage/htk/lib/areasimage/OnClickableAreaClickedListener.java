/*
 * STAND-IN for the outside library htk.lib.areasimage, which no registry serves: a small
 * replacement written from the app's calls, with only the members the app uses.
 */
package htk.lib.areasimage;

public interface OnClickableAreaClickedListener {

    /**
     * A tap hit the area of state, whose corners are (x, y) and (x2, y2) in the areas' units.
     */
    void onClickableAreaTouched(ClickableArea.State state, float x, float y, float x2, float y2);
}
