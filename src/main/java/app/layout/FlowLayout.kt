package app.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ViewGroup(context, attrs, defStyle) {
    private val lineHeightList: MutableList<Int> = ArrayList<Int>()
    private val allViewsList: MutableList<MutableList<View>> = ArrayList<MutableList<View>>()

    /**
     * Returning MarginLayoutParams lets onLayout and onMeasure cast each child's params and read
     * its margins.
     */
    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(getContext(), attrs)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(p: LayoutParams): LayoutParams {
        return MarginLayoutParams(p)
    }

    override fun checkLayoutParams(p: LayoutParams): Boolean {
        return p is MarginLayoutParams
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Lines are rebuilt on every layout pass from the children's measured sizes, so groupings
        // from an earlier pass never carry over.
        allViewsList.clear()
        lineHeightList.clear()

        val selfWidth = getWidth()

        var lineWidth = 0 // Used to track the width of the current line
        var lineHeight = 0 // The height of the current line

        var lineViews: MutableList<View> = ArrayList<View>() // The views in the current line

        // Calculate line widths, heights, and views
        for (i in 0..<childCount) {
            val child = getChildAt(i)
            val lp = child.getLayoutParams() as MarginLayoutParams
            val childWidth = child.getMeasuredWidth()
            // Example: width 320 with padding 10 on each side leaves 300. Children 140 wide
            // including margins fit two per line (280). The third would reach 420, so it starts a
            // new line.
            val childHeight = child.getMeasuredHeight()

            // Wrap line if the current line width exceeds the ViewGroup width
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > selfWidth - getPaddingLeft() - getPaddingRight()) {
                // Store current line height and add to allViewsList
                lineHeightList.add(lineHeight)
                allViewsList.add(lineViews)

                lineWidth = 0 // Reset width for the new line
                // The new line's height starts from this child, vertical margins included.
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin
                lineViews = ArrayList<View>() // Reset for the next line
            }

            // Update current line width and height
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin)
            lineViews.add(child)
        }

        // Add the last line's height and views
        lineHeightList.add(lineHeight)
        // The final line is never closed inside the loop, so it is stored here. With no children
        // this adds one empty line of height 0.
        allViewsList.add(lineViews)

        // Lay out the children
        var left = getPaddingLeft()
        var top = getPaddingTop()

        for (i in 0..<allViewsList.size) {
            lineViews = allViewsList.get(i)
            lineHeight = lineHeightList.get(i)

            for (j in lineViews.indices) {
                val child = lineViews.get(j)
                if (child.getVisibility() != GONE) {
                    val lp = child.getLayoutParams() as MarginLayoutParams
                    val lc = left + lp.leftMargin
                    val tc = top + lp.topMargin
                    val rc = lc + child.getMeasuredWidth()
                    val bc = tc + child.getMeasuredHeight()

                    // Lay out the child view
                    child.layout(lc, tc, rc, bc)

                    // Update left coordinate to place the next child view to the right
                    left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin
                }
            }

            // Reset left for the new line and update top for the next line
            left = getPaddingLeft()
            // Each line is as tall as its tallest child plus that child's vertical margins.
            top += lineHeight
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val sizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        val sizeHeight = MeasureSpec.getSize(heightMeasureSpec)
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)

        // Initialize variables for tracking dimensions
        var mWidth = 0
        var mHeight = 0
        var lineWidth = 0
        var lineHeight = 0

        val cCount = getChildCount()

        // Loop through child views to measure them
        for (i in 0..<cCount) {
            val child = getChildAt(i)
            // Children are measured against this layout's own specs. Their margins are added to
            // the measured size afterwards.
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val lp = child.getLayoutParams() as MarginLayoutParams

            // Calculate child width and height with margins
            val childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin
            val childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin

            // Wrap line if the current line width exceeds the ViewGroup width
            if (lineWidth + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                // A child that doesn't fit closes the current line. That line's width competes for
                // the widest line, and its height is added to the total.
                mWidth = Math.max(mWidth, lineWidth) // Update maximum width
                lineWidth = childWidth // Start a new line
                mHeight += lineHeight // Accumulate height for the new line
                lineHeight = childHeight // Reset height for the new line
            } else {
                // Continue adding to the current line
                lineHeight = Math.max(lineHeight, childHeight)
                lineWidth += childWidth
            }

            // Check if it's the last child view
            if (i == cCount - 1) {
                // The last line is only counted after the final child. With no children the
                // content size stays 0, so only the padding is reported.
                mWidth = Math.max(lineWidth, mWidth) // Ensure final width is accounted for
                mHeight += lineHeight // Add the last line's height
            }
        }

        // Set the final measured dimensions based on the mode
        val finalWidth = if (modeWidth == MeasureSpec.EXACTLY) sizeWidth else mWidth + getPaddingLeft() + getPaddingRight()
        // Height follows the same rule as width: the given size under EXACTLY, otherwise the
        // lines' total plus vertical padding.
        val finalHeight = if (modeHeight == MeasureSpec.EXACTLY) sizeHeight else mHeight + getPaddingTop() + getPaddingBottom()
        setMeasuredDimension(finalWidth, finalHeight)
    }
}
