/*
 * Holds a rectangle from a page in packed form and turns it into plain, local and offset
 * rectangles, anchor points and overlap ratios. Each packed long keeps x or width in its high 32
 * bits and y or height in its low 32 bits, and the accessors split it with a shift and an int
 * cast. Local geometry either maps the corners through matrix or, when there is no matrix, shifts
 * them by origin minus offset. toOffsetRect adds offset on top of that. queryRects goes through
 * owner to the document's rectangle tree and lists the entries that overlap the tree entry for the
 * owner's page index.
 */
package unnamed;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Bounds {
    public static final int CAPACITY = 8;

    /**
     * Packed corners with x in the high 32 bits and y in the low 32 bits, which toRect reads as
     * left, top, right and bottom.
     */
    public final long topLeft;
    public final long bottomRight;

    public final long offset;
    public final long origin;
    /**
     * Packed width in the high half and height in the low half; visibleRatio treats it as a
     * rectangle that starts at 0,0.
     */
    public final long size;
    /**
     * Optional transform; when present, toLocalRect maps the corners through it and does not use
     * origin or offset.
     */
    public final float[] matrix;

    public final Page owner;

    public Bounds(long topLeft, long bottomRight, long offset, long origin, long size, float[] matrix, Page owner) {
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
        this.offset = offset;
        this.origin = origin;
        this.size = size;
        this.matrix = matrix;
        this.owner = owner;
    }

    public final IntRect toRect() {
        long topLeft = this.topLeft, bottomRight = this.bottomRight;
        return new IntRect((int) (topLeft >> 32), (int) topLeft, (int) (bottomRight >> 32), (int) bottomRight);
    }

    /**
     * Without a matrix the shift is origin minus offset: topLeft 10,20 with origin 5,5 and offset
     * 2,3 gives a local top-left of 13,22.
     */
    public final IntRect toLocalRect() {
        long topLeft = this.topLeft;
        int left = (int) (topLeft >> 32);
        int top = (int) topLeft;

        long bottomRight = this.bottomRight;
        int right = (int) (bottomRight >> 32);
        int bottom = (int) bottomRight;

        float[] matrix = this.matrix;
        if (matrix != null) {
            return RectConverter.toIntRect(MatrixUtils.transformRect(matrix, new IntBox(left, top, right, bottom)));
        }

        int dx = IntOffsetUtils.x(origin) - IntOffsetUtils.x(offset);
        int dy = IntOffsetUtils.y(origin) - IntOffsetUtils.y(offset);

        return new IntRect(left + dx, top + dy, right + dx, bottom + dy);
    }

    /**
     * Both branches give toLocalRect moved by offset, because origin minus offset plus offset is
     * origin; the toLocalRect example becomes a top-left of 15,25.
     */
    public final IntRect toOffsetRect() {
        if (matrix != null) {
            IntRect rect = toLocalRect();
            long offset = this.offset;
            return new IntRect(rect.left() + IntOffsetUtils.x(offset), rect.top() + IntOffsetUtils.y(offset), rect.right() + IntOffsetUtils.x(offset), rect.bottom() + IntOffsetUtils.y(offset));
        } else {
            long topLeft = this.topLeft, bottomRight = this.bottomRight;
            int dx = IntOffsetUtils.x(this.origin);
            int dy = IntOffsetUtils.y(this.origin);
            return new IntRect((int) (topLeft >> 32) + dx, (int) topLeft + dy, (int) (bottomRight >> 32) + dx, (int) bottomRight + dy);
        }
    }

    public final int getWidth() {
        return (int) (bottomRight >> 32) - (int) (topLeft >> 32);
    }

    public final int getHeight() {
        return (int) bottomRight - (int) topLeft;
    }

    public final long getTopLeft() {
        return IntOffsetUtils.normalize(topLeft);
    }

    public final long getAnchorPoint() {
        long point = this.origin;
        int dx = IntOffsetUtils.x(point);
        int dy = IntOffsetUtils.y(point);

        long topLeft = this.topLeft;
        // Addition binds tighter than the mask, so the y sum is cut to 32 bits before the OR and a
        // negative y cannot sign-extend over the x half.
        return IntOffsetUtils.normalize((long) ((int) (topLeft >> 32) + dx) << 32 | (int) topLeft + dy & 0xffffffffL);
    }

    /**
     * Uses the same packing as getAnchorPoint but shifts by origin minus offset, which matches the
     * top-left of toLocalRect when there is no matrix.
     */
    public final long getShiftedPoint() {
        int dx = IntOffsetUtils.x(origin) - IntOffsetUtils.x(offset);
        int dy = IntOffsetUtils.y(origin) - IntOffsetUtils.y(offset);

        long topLeft = this.topLeft;
        return IntOffsetUtils.normalize((long) ((int) (topLeft >> 32) + dx) << 32 | (int) topLeft + dy & 0xffffffffL);
    }

    /**
     * Clamps this rectangle into the given one and divides the overlap area by the smaller of the
     * two areas. For this 0,0,10,10 against 5,5,20,20 the clamped box is 5,5,10,10, so 25 over
     * min(225, 100) gives 0.25. A disjoint pair clamps to zero width and yields 0.
     */
    public final float intersectionRatio(int left, int top, int right, int bottom) {
        long topLeft = this.topLeft, bottomRight = this.bottomRight;
        int tx = (int) (topLeft >> 32);
        int ty = (int) topLeft;
        int bx = (int) (bottomRight >> 32);
        int by = (int) bottomRight;

        tx = Math.min(Math.max(tx, left), right);
        ty = Math.min(Math.max(ty, top), bottom);
        bx = Math.max(Math.min(bx, right), left);
        by = Math.max(Math.min(by, bottom), top);
        int intersectionArea = Math.max((bx - tx) * (by - ty), 0);
        int smallerArea = Math.min((right - left) * (bottom - top), ((int) (bottomRight >> 32) - (int) (topLeft >> 32)) * ((int) bottomRight - (int) topLeft));
        return (float) intersectionArea / smallerArea;
    }

    public final float intersectionRatioWith(Bounds other) {
        long otherTopLeft = other.topLeft, otherBottomRight = other.bottomRight;
        return intersectionRatio((int) (otherTopLeft >> 32), (int) otherTopLeft, (int) (otherBottomRight >> 32), (int) otherBottomRight);
    }

    /**
     * Returns an empty list when the page index has no entry in the tree; otherwise it returns a
     * read-only list.
     */
    public final List<IntRect> queryRects() {
        RectManager rectManager = PageUtils.getDocument(owner).getRectManager();

        int pageIndex = PageUtils.getSettings(owner).getPageIndex();

        IntArrayTree tree = rectManager.getRectTree();
        int queryIdx = tree.findIndex(pageIndex);
        if (queryIdx < 0) {
            return CollectionUtilsKt.emptyList();
        }

        List<IntRect> rects = CollectionKt.arrayList();

        long[] data = tree.data;
        int treeSize = tree.size;
        long queryTopLeft = data[queryIdx], queryBottomRight = data[queryIdx + 1];
        // Entries are triples of topLeft, bottomRight and a third word, so the walk steps by three
        // and stops at the tree's used size.
        for (int i = 0; i < data.length - 2 && i < treeSize; i += 3) {
            if (i == queryIdx) continue;

            long otherTopLeft = data[i], otherBottomRight = data[i + 1];
            // Both packed x/y differences must stay non-negative for the rectangles to overlap
            if (((queryBottomRight - otherTopLeft - 4294967297L | otherBottomRight - queryTopLeft - 4294967297L) & 0x8000000080000000L) != 0L)
                continue;

            // Keeps only entries whose low 25 bits of the third word pass the manager's contains
            // check for this page.
            if (!rectManager.contains(pageIndex, (int) data[i + 2] & 0x1ffffff))
                continue;

            rects.add(new IntRect((int) (otherTopLeft >> 32), (int) otherTopLeft, (int) (otherBottomRight >> 32), (int) otherBottomRight));
        }

        return CollectionKt.readOnly(rects);
    }

    public final float visibleRatio() {
        long size = this.size;
        return intersectionRatio(0, 0, (int) (size >> 32), (int) size);
    }

    /**
     * The argument offset insets the left and top of the offset-plus-size rectangle, and the
     * argument size insets its right and bottom, before the ratio is taken.
     */
    public final float intersectionRatioAt(long offset, long size) {
        return intersectionRatio(
                IntOffsetUtils.x(this.offset) + IntOffsetUtils.x(offset),
                IntOffsetUtils.y(this.offset) + IntOffsetUtils.y(offset),
                IntOffsetUtils.x(this.offset) + (int) (this.size >> 32) - IntOffsetUtils.x(size),
                IntOffsetUtils.y(this.offset) + (int) this.size - IntOffsetUtils.y(size)
        );
    }

    /**
     * Compares every field, with matrix compared by content and two null matrices counted as
     * equal, which keeps it in line with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || !Objects.equals(this.getClass(), o.getClass())) return false;
        Bounds other = (Bounds) o;

        if (this.topLeft != other.topLeft) return false;
        if (this.bottomRight != other.bottomRight) return false;
        if (this.size != other.size) return false;
        if (!IntOffsetUtils.isEqual(this.offset, other.offset)) return false;
        if (!IntOffsetUtils.isEqual(this.origin, other.origin)) return false;
        if (!(this.matrix != null ? (other.matrix != null && MatrixUtils.contentEquals(this.matrix, other.matrix)) : (other.matrix == null)))
            return false;
        return Objects.equals(this.owner, other.owner);
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(topLeft);
        result = 31 * result + Long.hashCode(bottomRight);
        result = 31 * result + Long.hashCode(size);
        result = 31 * result + IntOffsetUtils.hash(offset);
        result = 31 * result + IntOffsetUtils.hash(origin);
        result = 31 * result + (matrix == null ? 0 : MatrixUtils.contentHashCode(matrix));
        result = 31 * result + owner.hashCode();
        return result;
    }

    public Bounds(long topLeft, long bottomRight, long offset, long origin, long size, float[] matrix, Page owner, DefaultConstructorMarker marker) {
        this(topLeft, bottomRight, offset, origin, size, matrix, owner);
    }
}
