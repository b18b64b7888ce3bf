/*
 * Immutable value holding a grid's layout numbers: start x and y, the step between cells on each
 * axis, the cell size and the column count. Equality, hashing and the text form all cover all six
 * fields.
 */
package me;


public final class DrawState {

    public final float startX;
    public final float startY;
    public final float stepX;
    public final float stepY;
    public final float cellSize;
    public final int columnCount;

    public DrawState(float startX, float startY, float stepX, float stepY, float cellSize, int columnCount) {
        this.startX = startX;
        this.startY = startY;
        this.stepX = stepX;
        this.stepY = stepY;
        this.cellSize = cellSize;
        this.columnCount = columnCount;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses an instanceof pattern, so a null or other type returns false and a match binds
        // drawState in one step.
        if (!(obj instanceof DrawState drawState)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==.
        return Float.compare(this.startX, drawState.startX) == 0
                && Float.compare(this.startY, drawState.startY) == 0
                && Float.compare(this.stepX, drawState.stepX) == 0
                && Float.compare(this.stepY, drawState.stepY) == 0
                && Float.compare(this.cellSize, drawState.cellSize) == 0
                && this.columnCount == drawState.columnCount;
    }

    public final int hashCode() {
        // Chains the five floats with the usual multiplier of 31 and adds columnCount last.
        // Because Float.hashCode uses the same bit form as Float.compare, equal states always hash
        // alike.
        return Integer.hashCode(this.columnCount) + (((((Float.hashCode(this.startX) * 31 + Float.hashCode(this.startY)) * 31 + Float.hashCode(this.stepX)) * 31 + Float.hashCode(this.stepY)) * 31 + Float.hashCode(this.cellSize)) * 31);
    }

    public final String toString() {
        return "DrawState(startX=" + this.startX + ", startY=" + this.startY + ", stepX=" + this.stepX + ", stepY=" + this.stepY + ", cellSize=" + this.cellSize + ", columnCount=" + this.columnCount + ")";
    }
}
