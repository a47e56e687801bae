/*
 * Pins a MATCH_PARENT child to its parent's edges in the constraint solver when the parent does
 * not wrap its content on that axis. For each such axis it creates solver variables for both
 * edges, adds equality constraints and records the resolved bounds on the child. hasFlag is a
 * separate bitmask test.
 */
package app.constraint;

import solver.ActivityRetainedCImpl;

public class MatchParentHelper {
    public static boolean[] flags = new boolean[3];

    // Pins a MATCH_PARENT child directly to the bounds of a parent that does not wrap its content
    public static void applyMatchParentConstraints(RateCardStatus layout, ActivityRetainedCImpl system, AppConfigHolder child) {
        // Both resolutions start at -1 and become 2 only for an axis handled below, so an axis
        // that fails its test keeps -1.
        child.horizontalResolution = -1;
        child.verticalResolution = -1;
        if (layout.dimensionBehaviors[0] != AppConfigHolder.DimensionBehaviour.WRAP_CONTENT
                && child.dimensionBehaviors[0] == AppConfigHolder.DimensionBehaviour.MATCH_PARENT) {
            // Example: a parent 300 wide with left margin 10 and right margin 20 gives a left edge
            // at 10 and a right edge at 280, a child 270 wide.
            int width = child.left.margin;
            int end = layout.getWidth() - child.right.margin;
            child.left.solverVariable = system.createObjectVariable(child.left);
            child.right.solverVariable = system.createObjectVariable(child.right);
            system.addEquality(child.left.solverVariable, width);
            system.addEquality(child.right.solverVariable, end);
            child.horizontalResolution = 2;
            child.setHorizontalDimension(width, end);
        }

        if (layout.dimensionBehaviors[1] != AppConfigHolder.DimensionBehaviour.WRAP_CONTENT
                && child.dimensionBehaviors[1] == AppConfigHolder.DimensionBehaviour.MATCH_PARENT) {
            int top = child.top.margin;
            int bottom = layout.getHeight() - child.bottom.margin;
            child.top.solverVariable = system.createObjectVariable(child.top);
            child.bottom.solverVariable = system.createObjectVariable(child.bottom);
            system.addEquality(child.top.solverVariable, top);
            system.addEquality(child.bottom.solverVariable, bottom);

            // The baseline is fixed at top plus baselineDistance when that distance is positive or
            // the visibility value is 8; for example, top 5 and distance 12 put it at 17.
            if (child.baselineDistance > 0 || child.getVisibility() == 8) {
                child.baseline.solverVariable = system.createObjectVariable(child.baseline);
                system.addEquality(child.baseline.solverVariable, top + child.baselineDistance);
            }

            child.verticalResolution = 2;
            child.setVerticalDimension(top, bottom);
        }
    }

    /**
     * True when every bit of b is also set in a. For a 6 and b 2 the result is true; for a 6 and b
     * 5, 6 & 5 is 4, not 5, so false; any b of 0 is always true.
     */
    public static final boolean hasFlag(int a, int b) {
        return (a & b) == b;
    }
}
