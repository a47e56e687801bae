/*
 * Holds padding, lock and measured-size state for a helper widget, and drives measurement of its
 * child widgets through a Measures.Measurer taken from the parent. measureWidget measures one
 * widget with caller-given behaviours and limits, while applyBarrierLayout remeasures every child
 * at its current size. Both reuse the single layoutMeasure object: they fill its inputs, call the
 * measurer and copy the outputs back onto the widget. updateConstraints marks every child as in a
 * virtual layout, and swapPaddingForRtl maps start and end padding onto the resolved left and
 * right values. Because layoutMeasure is shared, each measurement's outputs must be read before
 * the next call overwrites them.
 */
package app.constraint;

import java.util.HashSet;
import measure.Measures;

public class ConstraintLayoutPass extends HelperWidget {

    public int paddingTop = 0;
    public int paddingBottom = 0;
    public int paddingLeft = 0;
    public int paddingRight = 0;
    public int paddingStart = 0;
    public int paddingEnd = 0;
    /**
     * The resolved pair is set by the setters and derived from start and end padding by
     * swapPaddingForRtl.
     */
    public int resolvedPaddingLeft = 0;
    public int resolvedPaddingRight = 0;
    /**
     * A plain flag with a getter and a setter; nothing else in this class reads it.
     */
    public boolean locked = false;
    /**
     * Written only by setWidthHeight and read back by getWidthValue and getHeightValue.
     */
    public int measuredWidth = 0, measuredHeight = 0;
    /**
     * One Measure object is reused for every call instead of allocating one per widget, so its
     * fields always hold the last request and result.
     */
    public Measures.Measure layoutMeasure = new Measures.Measure();
    /**
     * Filled on first use in measureWidget and then kept for later calls.
     */
    public Measures.Measurer layoutMeasurer = null;

    public int getMaxWidth() {
        return resolvedPaddingRight;
    }

    public int getMinWidth() {
        return paddingTop;
    }

    public void onLayoutBounds(int maxWidth, int maxHeight, int minWidth, int minHeight) {}

    /**
     * Unlike applyBarrierLayout, the caller supplies the behaviours and dimensions, and the
     * measured baseline flag is copied onto the widget as well.
     */
    public void measureWidget(AppConfigHolder widget, AppConfigHolder.DimensionBehaviour horizontalBehavior, int horizontalMax, AppConfigHolder.DimensionBehaviour verticalBehavior, int verticalMax) {
        // Get the measurer from the parent container and perform the measurement
        while (layoutMeasurer == null && getParent() != null) {
            layoutMeasurer = ((RateCardStatus)getParent()).getMeasurer();
        }
        // measure aliases layoutMeasure, so the results read back from layoutMeasure below are the
        // ones this measurer call just wrote.
        Measures.Measure measure = layoutMeasure;
        measure.horizontalBehavior = horizontalBehavior;
        measure.verticalBehavior = verticalBehavior;
        measure.horizontalDimension = horizontalMax;
        measure.verticalDimension = verticalMax;
        layoutMeasurer.measure(widget, measure);

        // Apply the measured size and baseline to the widget
        widget.setWidth(layoutMeasure.measuredWidth);
        widget.setHeight(layoutMeasure.measuredHeight);
        widget.setHasBaseline(layoutMeasure.measuredHasBaseline);
        widget.setBaselineDistance(layoutMeasure.measuredBaseline);
    }

    /**
     * Looks up the parent's measurer afresh on each call instead of using the cached
     * layoutMeasurer.
     */
    public boolean applyBarrierLayout() {
        AppConfigHolder layout = this.parent;
        Measures.Measurer measurer = layout != null ? ((RateCardStatus)layout).getMeasurer() : null;
        // With no parent, or a parent that gives no measurer, nothing is measured and false is
        // returned. True only means the loop ran, even if it skipped every widget.
        if (measurer == null) {
            return false;
        }
        for (int i = 0; i < widgetsCount; i++) {
            AppConfigHolder widget = widgets[i];
            if (widget == null || widget instanceof CommunitiesMessagesRepository) {
                continue;
            }
            // Index 0 is read as the horizontal behaviour and index 1 as the vertical one.
            AppConfigHolder.DimensionBehaviour H = widget.getDimensionBehaviour(0);
            AppConfigHolder.DimensionBehaviour V = widget.getDimensionBehaviour(1);
            // Skip widgets whose size depends on their constraints in both directions
            if (H == AppConfigHolder.DimensionBehaviour.MATCH_CONSTRAINT && widget.matchConstraintDefaultWidth != 1
                    && V == AppConfigHolder.DimensionBehaviour.MATCH_CONSTRAINT && widget.matchConstraintDefaultHeight != 1) {
                continue;
            }
            // Any MATCH_CONSTRAINT axis that survives the skip is measured as WRAP_CONTENT.
            // Example: H is MATCH_CONSTRAINT with matchConstraintDefaultWidth 0 and V is not
            // MATCH_CONSTRAINT, so the skip test fails on V, H becomes WRAP_CONTENT and V stays as
            // it was.
            if (H == AppConfigHolder.DimensionBehaviour.MATCH_CONSTRAINT) {
                H = AppConfigHolder.DimensionBehaviour.WRAP_CONTENT;
            }
            if (V == AppConfigHolder.DimensionBehaviour.MATCH_CONSTRAINT) {
                V = AppConfigHolder.DimensionBehaviour.WRAP_CONTENT;
            }
            Measures.Measure measure = layoutMeasure;
            measure.horizontalBehavior = H;
            measure.verticalBehavior = V;
            // The widget's current width and height are passed as the requested dimensions.
            measure.horizontalDimension = widget.getWidth();
            layoutMeasure.verticalDimension = widget.getHeight();
            measurer.measure(widget, measure);
            widget.setWidth(layoutMeasure.measuredWidth);
            widget.setHeight(layoutMeasure.measuredHeight);
            widget.setBaselineDistance(layoutMeasure.measuredBaseline);

        }
        return true;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Stores values for getWidthValue and getHeightValue; no widget is resized.
     */
    public void setWidthHeight(int width, int height) {
        measuredWidth = width;
        measuredHeight = height;
    }

    /**
     * Sets all six raw padding fields but leaves resolvedPaddingLeft and resolvedPaddingRight
     * untouched; swapPaddingForRtl updates those once start or end padding is positive.
     */
    public void setAllPadding(int padding) {
        paddingTop = paddingLeft = paddingRight = paddingBottom = paddingStart = paddingEnd = padding;
    }

    public void setLeftPadding(int padding) {
        paddingTop = padding;
    }

    public void setTopPadding(int padding) {
        paddingStart = resolvedPaddingLeft = resolvedPaddingRight = padding;
    }

    public void setRightPadding(int padding) {
        paddingRight = resolvedPaddingRight = padding;
    }

    public void setStartPadding(int padding) {
        paddingLeft = resolvedPaddingLeft = padding;
    }

    public void setEndPadding(int padding) {
        paddingEnd = padding;
    }

    public void setBottomPadding(int padding) {
        paddingBottom = padding;
    }

    @Override
    public void updateConstraints(RateCardStatus container) {
        // No solving happens here; it only flags each child through resetChildrenDimensions.
        resetChildrenDimensions();
    }

    /**
     * Set the left and right padding based on the layout direction
     *
     * @param isRtl the layout direction (true for RTL, false for LTR)
     */
    public void swapPaddingForRtl(boolean isRtl) {
        if (paddingStart > 0 || paddingEnd > 0) { // if start/end padding are defined
            // When start and end are both zero the resolved values keep what the setters stored.
            // Example: start 8, end 0 and isRtl true give resolvedPaddingLeft 0 and
            // resolvedPaddingRight 8; with isRtl false they become 8 and 0.
            if (isRtl) {
                resolvedPaddingLeft = paddingEnd;
                resolvedPaddingRight = paddingStart;
            } else {
                resolvedPaddingLeft = paddingStart;
                resolvedPaddingRight = paddingEnd;
            }
        }
    }

    public void resetChildrenDimensions() {
        for (int i = 0; i < widgetsCount; i++) {
            AppConfigHolder widget = widgets[i];
            if (widget == null) {
                continue;
            }
            // Every non-null child below widgetsCount is marked whatever its prior state, and
            // nothing in this class clears the flag.
            widget.setInVirtualLayout(true);
        }
    }

    public boolean containsAnyChild(HashSet<AppConfigHolder> ids) {
        for (int i = 0; i < widgetsCount; i++) {
            // Only slots below widgetsCount are checked, and it returns on the first hit; a null
            // slot matches only if ids itself contains null.
            if (ids.contains(widgets[i])) {
                return true;
            }
        }
        return false;
    }

    public int getHeightValue(){
        return measuredHeight;
    }

    public int getWidthValue(){
        return measuredWidth;
    }

    public int getRightValue(){
        return paddingBottom;
    }

    public int getLeftValue(){
        return resolvedPaddingLeft;
    }
}
