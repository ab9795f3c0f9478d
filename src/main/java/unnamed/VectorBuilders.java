/*
 * Factory helpers that create MutableLongLongMap instances and fill them by calling k0 once per
 * argument pair, in argument order. buildVectorWithViewport, buildVector and the vectorWith
 * methods return the map as LongLongMap. newVectorBuilder and the builderWith methods return the
 * MutableLongLongMap type. Every one of these creates a new map per call; only getEmpty and
 * getEmptyCopy share an object, both handing out the single EMPTY instance.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VectorBuilders {
    /**
     * This field is public, static and of the mutable type, so every holder of it, and of what the
     * two empty getters return, sees the same object and any change made to it.
     */
    public static final MutableLongLongMap EMPTY = new MutableLongLongMap(0);

    /**
     * viewportSize is passed as the constructor's only argument, unlike the two-int form used by
     * buildVector. builder runs once on the new map, and then the same object is returned under
     * the read-only type.
     */
    public static final LongLongMap buildVectorWithViewport(
            final int viewportSize,
            final Function1<? super MutableLongLongMap, Unit> builder
    ) {
        final MutableLongLongMap v = new MutableLongLongMap(viewportSize);
        builder.invoke(v);
        return v;
    }

    /**
     * Works like buildVectorWithViewport but creates the map with the (0, 1, null) constructor
     * form that every other factory here uses.
     */
    public static final LongLongMap buildVector(final Function1<? super MutableLongLongMap, Unit> builder) {
        final MutableLongLongMap v = new MutableLongLongMap(0, 1, null);
        builder.invoke(v);
        return v;
    }

    /**
     * Returns EMPTY itself rather than a new map.
     */
    public static final LongLongMap getEmpty() {
        return EMPTY;
    }

    /**
     * Returns the same EMPTY object as getEmpty, so getEmptyCopy() == getEmpty() is true.
     */
    public static final LongLongMap getEmptyCopy() {
        return EMPTY;
    }

    /**
     * Makes one k0 call with p0 and p1; for example, vectorWithPair(1, 10) calls k0(1, 10) on a
     * fresh map.
     */
    public static final LongLongMap vectorWithPair(final long p0, final long p1) {
        final MutableLongLongMap groupContent = new MutableLongLongMap(0, 1, null);
        groupContent.k0(p0, p1);
        return groupContent;
    }

    public static final LongLongMap vectorWithTwoPairs(
            final long p0,
            final long p1,
            final long p2,
            final long p3
    ) {
        final MutableLongLongMap groupContent = new MutableLongLongMap(0, 1, null);
        groupContent.k0(p0, p1);
        groupContent.k0(p2, p3);
        return groupContent;
    }

    public static final LongLongMap vectorWithThreePairs(
            final long p0,
            final long p1,
            final long p2,
            final long p3,
            final long p4,
            final long p5
    ) {
        final MutableLongLongMap groupContent = new MutableLongLongMap(0, 1, null);
        groupContent.k0(p0, p1);
        groupContent.k0(p2, p3);
        groupContent.k0(p4, p5);
        return groupContent;
    }

    public static final LongLongMap vectorWithFourPairs(
            final long p0,
            final long p1,
            final long p2,
            final long p3,
            final long p4,
            final long p5,
            final long p6,
            final long p7
    ) {
        final MutableLongLongMap groupContent = new MutableLongLongMap(0, 1, null);
        groupContent.k0(p0, p1);
        groupContent.k0(p2, p3);
        groupContent.k0(p4, p5);
        groupContent.k0(p6, p7);
        return groupContent;
    }

    /**
     * Makes five k0 calls that pair the arguments as (p0, p1) through (p8, p9), each pair applied
     * after the previous one.
     */
    public static final LongLongMap vectorWithFivePairs(
            final long p0,
            final long p1,
            final long p2,
            final long p3,
            final long p4,
            final long p5,
            final long p6,
            final long p7,
            final long p8,
            final long p9
    ) {
        final MutableLongLongMap groupContent = new MutableLongLongMap(0, 1, null);
        groupContent.k0(p0, p1);
        groupContent.k0(p2, p3);
        groupContent.k0(p4, p5);
        groupContent.k0(p6, p7);
        groupContent.k0(p8, p9);
        return groupContent;
    }

    /**
     * No k0 calls are made; the caller gets a fresh map of the mutable type to fill.
     */
    public static final MutableLongLongMap newVectorBuilder() {
        return new MutableLongLongMap(0, 1, null);
    }

    /**
     * Fills the map the same way as vectorWithPair; only the declared return type differs, which
     * lets the caller keep calling k0.
     */
    public static final MutableLongLongMap builderWithPair(final long p0, final long p1) {
        final MutableLongLongMap groupContent = new MutableLongLongMap(0, 1, null);
        groupContent.k0(p0, p1);
        return groupContent;
    }

    public static final MutableLongLongMap builderWithTwoPairs(
            final long p0,
            final long p1,
            final long p2,
            final long p3
    ) {
        final MutableLongLongMap groupContent = new MutableLongLongMap(0, 1, null);
        groupContent.k0(p0, p1);
        groupContent.k0(p2, p3);
        return groupContent;
    }

    public static final MutableLongLongMap builderWithThreePairs(
            final long p0,
            final long p1,
            final long p2,
            final long p3,
            final long p4,
            final long p5
    ) {
        final MutableLongLongMap groupContent = new MutableLongLongMap(0, 1, null);
        groupContent.k0(p0, p1);
        groupContent.k0(p2, p3);
        groupContent.k0(p4, p5);
        return groupContent;
    }

    public static final MutableLongLongMap builderWithFourPairs(
            final long p0,
            final long p1,
            final long p2,
            final long p3,
            final long p4,
            final long p5,
            final long p6,
            final long p7
    ) {
        final MutableLongLongMap groupContent = new MutableLongLongMap(0, 1, null);
        groupContent.k0(p0, p1);
        groupContent.k0(p2, p3);
        groupContent.k0(p4, p5);
        groupContent.k0(p6, p7);
        return groupContent;
    }

    /**
     * Mirrors vectorWithFivePairs with the mutable return type, applying the pairs in order from
     * (p0, p1) to (p8, p9).
     */
    public static final MutableLongLongMap builderWithFivePairs(
            final long p0,
            final long p1,
            final long p2,
            final long p3,
            final long p4,
            final long p5,
            final long p6,
            final long p7,
            final long p8,
            final long p9
    ) {
        final MutableLongLongMap groupContent = new MutableLongLongMap(0, 1, null);
        groupContent.k0(p0, p1);
        groupContent.k0(p2, p3);
        groupContent.k0(p4, p5);
        groupContent.k0(p6, p7);
        groupContent.k0(p8, p9);
        return groupContent;
    }
}
