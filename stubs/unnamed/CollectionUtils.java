// Stands in for kotlin.collections.CollectionsKt.collectionSizeOrDefault under the readable name CollectionUtils.
package unnamed;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int collectionSizeOrDefault(Iterable<?> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
