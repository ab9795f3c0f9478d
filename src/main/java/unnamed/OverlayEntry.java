/*
 * Holds an immutable-reference record of a required tag, optional overlay attributes and an
 * optional activity stack. Whether an Activity matches is decided by the stack; an entry without
 * one matches nothing.
 */
package unnamed;

import android.app.Activity;

public final class OverlayEntry {

    public final String tag;
    public final slg currentOverlayAttrs;
    public final ie activityStack;

    public OverlayEntry(String tag, slg currentOverlayAttrs, ie activityStack) {
        // A null tag throws NullPointerException here, while the other two arguments may be null.
        tag.getClass();
        this.tag = tag;
        this.currentOverlayAttrs = currentOverlayAttrs;
        this.activityStack = activityStack;
    }

    public final boolean matches(Activity activity) {
        // A null activity also throws here, even when no stack is present.
        activity.getClass();
        ie activityStack = this.activityStack;
        // With no activity stack the entry matches no activity; otherwise the answer comes from
        // activityStack.a.
        if (activityStack != null) {
            return activityStack.a(activity);
        }
        return false;
    }

    public final ie getActivityStack() {
        return this.activityStack;
    }

    public final slg getCurrentOverlayAttrs() {
        return this.currentOverlayAttrs;
    }

    public final String getTag() {
        return this.tag;
    }

    @Override
    public String toString() {
        return new StringBuilder(OverlayEntry.class.getSimpleName()).append(": {tag=").append(this.tag).append(", currentOverlayAttrs=").append(this.currentOverlayAttrs).append(", activityStack=").append(this.activityStack).append('}').toString();
    }

}
