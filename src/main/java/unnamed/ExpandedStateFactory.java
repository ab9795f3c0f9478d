/*
 * Builds a new Boolean state holder from Boolean.FALSE on each e call; INSTANCE is the one shared
 * factory that UsageGuideSectionContent hands to p9j.k.
 */
package unnamed;

public final class ExpandedStateFactory implements j1a<mdf<Boolean>> {
    public static final ExpandedStateFactory INSTANCE = new ExpandedStateFactory();

    @Override
    public final mdf<Boolean> e() {
        return vem.l(Boolean.FALSE, null, 2, null);
    }
}
