/*
 * Immutable value holding a notice's six fields, with the data-class helpers that follow from
 * them. These are positional componentN getters, copy and a mask-driven copy$default,
 * field-by-field equals and hashCode, and a toString that names each field. All six fields take
 * part in equality, hashing and toString, so two notices with the same id but different text are
 * not equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * A notice with an optional call-to-action.
 *
 * id       Identifier of the notice.
 * title    Headline of the notice.
 * message  Body text of the notice.
 * ctaTitle Label for the call-to-action, may be null.
 * ctaURL   URL of the call-to-action, may be null.
 * once     Whether the notice is meant to be shown only once.
 */
public final class RemoteNotice {
    public final String id;
    public final String title;
    public final String message;
    public final String ctaTitle;
    public final String ctaURL;
    public final boolean once;

    /**
     * No checks are made here. Only ctaTitle and ctaURL are treated as nullable elsewhere, since
     * hashCode calls id, title and message directly.
     */
    public RemoteNotice(String id, String title, String message, String ctaTitle, String ctaURL, boolean once) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.ctaTitle = ctaTitle;
        this.ctaURL = ctaURL;
        this.once = once;
    }

    // Bits of mask select which values are taken from the notice instead of the arguments.
    public static RemoteNotice copy$default(RemoteNotice notice, String id, String title, String message, String ctaTitle, String ctaURL, boolean once, int mask, Object marker) {
        // Example: mask 0x3E sets every bit except 1, so only id comes from the arguments and the
        // other five fields are kept from the notice. Mask 0 takes all six from the arguments.
        return notice.copy((mask & 1) != 0 ? notice.id : id, (mask & 2) != 0 ? notice.title : title, (mask & 4) != 0 ? notice.message : message,
                (mask & 8) != 0 ? notice.ctaTitle : ctaTitle, (mask & 0x10) != 0 ? notice.ctaURL : ctaURL, (mask & 0x20) != 0 ? notice.once : once);
    }

    /**
     * component1 through component6 return the fields in constructor order, which is what
     * destructuring relies on.
     */
    public final String component1() {
        return this.id;
    }

    public final String component2() {
        return this.title;
    }

    public final String component3() {
        return this.message;
    }

    public final String component4() {
        return this.ctaTitle;
    }

    public final String component5() {
        return this.ctaURL;
    }

    @Override
    public boolean equals(Object o) {
        // The same instance skips the six field comparisons.
        if (this == o) {
            return true;
        }
        if (!(o instanceof RemoteNotice)) {
            return false;
        }
        RemoteNotice other = (RemoteNotice) o;
        // Intrinsics.areEqual is null-safe, so two null CTA fields compare equal.
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(message, other.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(ctaTitle, other.ctaTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(ctaURL, other.ctaURL)) {
            return false;
        }
        return once == other.once;
    }

    public final boolean component6() {
        return this.once;
    }

    /**
     * Returns a new instance and leaves the receiver untouched, since every field is final.
     */
    public final RemoteNotice copy(String id, String title, String message, String ctaTitle, String ctaURL, boolean once) {
        return new RemoteNotice(id, title, message, ctaTitle, ctaURL, once);
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in declaration order. The CTA fields contribute 0
        // when null, and Boolean.hashCode adds 1231 for true or 1237 for false.
        int result = ((id.hashCode() * 31 + title.hashCode()) * 31 + message.hashCode()) * 31;
        result = (result + (ctaTitle == null ? 0 : ctaTitle.hashCode())) * 31;
        return (result + (ctaURL != null ? ctaURL.hashCode() : 0)) * 31 + Boolean.hashCode(once);
    }

    public final String getCtaTitle() {
        return this.ctaTitle;
    }

    public final String getCtaURL() {
        return this.ctaURL;
    }

    public final String getId() {
        return this.id;
    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean getOnce() {
        return this.once;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public String toString() {
        // Example output: RemoteNotice(id=a, title=T, message=M, ctaTitle=null, ctaURL=null,
        // once=true); null fields print as the word null.
        return "RemoteNotice(id=" + id + ", title=" + title + ", message=" + message + ", ctaTitle=" + ctaTitle + ", ctaURL=" + ctaURL
                + ", once=" + once + ")";
    }
}
