/*
 * Click callback that flips the Boolean in expandedState; e calls toggle and returns oyp.a.
 * UsageGuideSectionContent builds one for each question's state holder.
 */
package unnamed;

public final class ToggleAnswerAction implements j1a {
    public final mdf<Boolean> expandedState;

    public ToggleAnswerAction(mdf<Boolean> expandedState) {
        this.expandedState = expandedState;
    }

    public final void toggle() {
        mdf<Boolean> state = expandedState;
        UsageGuideSectionContent.access$setExpanded(state, !UsageGuideSectionContent.access$isExpanded(state));
    }

    @Override
    public Object e() {
        toggle();
        return oyp.a;
    }
}
