/*
 * Flattens the spans of a Spanned into a list of Bundles, and puts them back onto a Spannable one
 * Bundle at a time. extractSpans queries each of the four span classes and hands every span to
 * spanToBundle, which records its start, end, flags, a numeric type tag and an optional nested
 * Bundle. applySpan reads the same five keys, and the tag picks which span to rebuild, so the tag
 * values and keys must stay identical on both sides.
 */
package unnamed;

import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;

import java.util.ArrayList;

/**
 * Конвертация «спена» в {@link Bundle} и обратно.
 *
 * <p>Кодек поддерживает четыре типа спена:
 * <ul>
 *   <li>{@link FirstSpan}  –  тип 1</li>
 *   <li>{@link SecondSpan} –  тип 2</li>
 *   <li>{@link ThirdSpan}  –  тип 3 (без вложенных данных)</li>
 *   <li>{@link FourthSpan} –  тип 4</li>
 * </ul>
 * </p>
 */
public final class SpanBundleCodec {

    /**
     * applySpan falls back to this value when no type key is stored, which sends the Bundle to the
     * default branch where it is ignored.
     */
    public static final int TYPE_NONE = -1;
    public static final int TYPE_PRIMARY = 1;
    public static final int TYPE_SECONDARY = 2;
    public static final int TYPE_TERTIARY = 3;
    public static final int TYPE_QUATERNARY = 4;

    // Ключи в Bundle для хранения границ и свойств
    public static final String KEY_START = FieldKeys.keyFor(0);
    public static final String KEY_END = FieldKeys.keyFor(1);
    public static final String KEY_FLAGS = FieldKeys.keyFor(2);
    public static final String KEY_TYPE = FieldKeys.keyFor(3);
    public static final String KEY_EXTRAS = FieldKeys.keyFor(4);

    // ==============================================================
    // Создание списка Bundle‑ов из Spanned
    // ==============================================================
    public static ArrayList<Bundle> extractSpans(Spanned spanned) {
        // Entries are ordered by class, not by position: all FirstSpan entries, then SecondSpan,
        // ThirdSpan and FourthSpan. An empty text yields an empty list.
        ArrayList<Bundle> bundles = new ArrayList<>();
        int fullLength = spanned.length();

        // 1) FirstSpan
        for (FirstSpan span : spanned.getSpans(0, fullLength, FirstSpan.class)) {
            bundles.add(spanToBundle(spanned, span, TYPE_PRIMARY, span.toBundle()));
        }
        // 2) SecondSpan
        for (SecondSpan span : spanned.getSpans(0, spanned.length(), SecondSpan.class)) {
            bundles.add(spanToBundle(spanned, span, TYPE_SECONDARY, span.toBundle()));
        }
        // 3) ThirdSpan
        for (ThirdSpan span : spanned.getSpans(0, spanned.length(), ThirdSpan.class)) {
            // ThirdSpan carries no data, so no extras key is written, and applySpan rebuilds it
            // with the no-argument constructor.
            bundles.add(spanToBundle(spanned, span, TYPE_TERTIARY, null));
        }
        // 4) FourthSpan
        for (FourthSpan span : spanned.getSpans(0, spanned.length(), FourthSpan.class)) {
            bundles.add(spanToBundle(spanned, span, TYPE_QUATERNARY, span.toBundle()));
        }
        return bundles;
    }

    // ==============================================================
    // Восстановление спена из Bundle
    // ==============================================================
    public static void applySpan(Bundle bundle, Spannable sink) {
        // Bundle.getInt returns 0 for a missing key, so a Bundle without bounds or flags places
        // the span at 0..0 with flags 0.
        int start = bundle.getInt(KEY_START);
        int end = bundle.getInt(KEY_END);
        int flags = bundle.getInt(KEY_FLAGS);
        int type = bundle.getInt(KEY_TYPE, TYPE_NONE);
        Bundle extra = bundle.getBundle(KEY_EXTRAS);

        // Each data-carrying case passes the nested extras through BundleHelper.readExtras before
        // the span factory. An unknown tag such as 7 sets nothing.
        switch (type) {
            case TYPE_PRIMARY:
                sink.setSpan(
                        FirstSpan.fromBundle(BundleHelper.readExtras(extra)),
                        start, end, flags
                );
                break;
            case TYPE_SECONDARY:
                sink.setSpan(
                        SecondSpan.fromBundle(BundleHelper.readExtras(extra)),
                        start, end, flags
                );
                break;
            case TYPE_TERTIARY:
                sink.setSpan(new ThirdSpan(), start, end, flags);
                break;
            case TYPE_QUATERNARY:
                sink.setSpan(
                        FourthSpan.fromBundle(BundleHelper.readExtras(extra)),
                        start, end, flags
                );
                break;
            default:
                // Неизвестный тип – игнорируем
                break;
        }
    }

    public static Bundle spanToBundle(
            Spanned spanned,
            Object span,
            int type,
            Bundle nestedExtras
    ) {
        Bundle bundle = new Bundle();
        // For a span that is not attached to spanned, getSpanStart and getSpanEnd return -1.
        bundle.putInt(KEY_START, spanned.getSpanStart(span));
        bundle.putInt(KEY_END, spanned.getSpanEnd(span));
        bundle.putInt(KEY_FLAGS, spanned.getSpanFlags(span));
        bundle.putInt(KEY_TYPE, type);
        // A null nestedExtras leaves the extras key absent instead of storing null.
        if (nestedExtras != null) {
            bundle.putBundle(KEY_EXTRAS, nestedExtras);
        }
        return bundle;
    }
}
