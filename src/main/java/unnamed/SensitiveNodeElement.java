/*
 * Carries one flag that marks content as sensitive into an r4l node. c() makes a new node from the
 * flag, and k(node) writes it into an existing node through G9, so creating and updating both
 * depend only on that field. equals and hashCode also use only the flag, so two elements with the
 * same value compare equal, and i reports it under the name sensitiveContent.
 */
package unnamed;

final class SensitiveNodeElement extends fye<r4l> {
    public final boolean isContentSensitive;

    public SensitiveNodeElement(boolean isContentSensitive) {
        super();
        this.isContentSensitive = isContentSensitive;
    }

    @Override
    public r4l c() {
        return new r4l(this.isContentSensitive);
    }

    @Override
    public void k(r4l node) {
        node.G9(this.isContentSensitive);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SensitiveNodeElement)) {
            return false;
        }
        return this.isContentSensitive == ((SensitiveNodeElement) other).isContentSensitive;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isContentSensitive);
    }

    @Override
    public void i(xrb inspectorInfo) {
        inspectorInfo.d("sensitiveContent");
        inspectorInfo.b().c("isContentSensitive", this.isContentSensitive);
    }

    public final boolean isContentSensitive() {
        return this.isContentSensitive;
    }

    public final boolean getContentSensitive() {
        return this.isContentSensitive;
    }

    public final SensitiveNodeElement copy(boolean isContentSensitive) {
        return new SensitiveNodeElement(isContentSensitive);
    }

    @Override
    public String toString() {
        return (new StringBuilder()).append("SensitiveNodeElement(isContentSensitive=").append(this.isContentSensitive).append(')').toString();
    }

    /**
     * Bit 1 of mask keeps the element's current flag and ignores the argument. For example, mask 1
     * with argument false copies a true element as true, while mask 0 uses the argument.
     */
    public static SensitiveNodeElement copyWithDefaults(SensitiveNodeElement element, boolean isContentSensitive, int mask, Object object) {
        if ((mask & 1) != 0) {
            isContentSensitive = element.isContentSensitive;
        }
        return element.copy(isContentSensitive);
    }
}
