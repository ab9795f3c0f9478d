/*
 * Draws one lazy-list entry: itemContent reads the Section at the given index of sections and
 * shows it inside a card from rhn.b, using the card colours of colors, with
 * UsageGuideSectionContent as the card body. v unboxes the four generic arguments and calls
 * itemContent. guideListContent creates one of these for each filtered list.
 */
package unnamed;

import com.renvolix.smth.AppViewModel;
import java.util.List;

public final class LazyItemContent implements d2a {
    public final List sections;
    public final SmthColors colors;

    public LazyItemContent(List sections, SmthColors colors) {
        this.sections = sections;
        this.colors = colors;
    }

    public List<FeedTopic> items;
    public AppViewModel viewModel;

    /** Topic rows: renderItem (LazyItemContent.kt) shows each of items as a topic card. */
    public LazyItemContent(List<FeedTopic> items, AppViewModel viewModel) {
        this.sections = items;
        this.colors = null;
        this.items = items;
        this.viewModel = viewModel;
    }

    /**
     * Bits 1-2 of changed describe itemScope and bits 4-5 the index; when the caller left a slot
     * at zero, it is filled from composer.v0 or composer.g, with 4 or 32 when the call returns
     * true and 2 or 16 otherwise.
     */
    @z44
    public final void itemContent(spc itemScope, int index, im4 composer, int changed) {
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.v0(itemScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(index) ? 32 : 16;
        }
        if (composer.z((dirty & 0x93) != 146, dirty & 1)) {
            if (vm4.H()) {
                vm4.Q(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // The cast relies on sections holding Section objects, which is what guideListContent
            // passes in.
            Section section = (Section) sections.get(index);
            composer.w0(1770124851);
            rhn.b(null, mwj.h(u37.g(16.0F)), colors.getCard(), colors.getCardValue(), 0.0F, 0.0F, null,
                    (z1a) w54.e(462498663, true, new UsageGuideSectionContent(section, colors), composer, 54), composer,
                    12582912, 113);
            composer.o0();
            if (vm4.H()) {
                vm4.P();
            }
            return;
        }
        composer.h0();
    }

    @Override
    public Object v(Object itemScope, Object index, Object composer, Object changed) {
        itemContent((spc) itemScope, ((Number) index).intValue(), (im4) composer, ((Number) changed).intValue());
        return oyp.a;
    }
}
