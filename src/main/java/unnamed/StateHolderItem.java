/*
 * Conversation item whose level comes from a function held in observable state, plus a Saver that
 * stores the item as a three-element list. save writes the date, the clamped proportion and the
 * level evaluated at save time. restore rebuilds an item whose level function returns that stored
 * number.
 */
package unnamed;

import androidx.compose.runtime.saveable.Saver;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StateHolderItem extends ConversationItem {
   public static final StateHolderItem.Companion Companion = new StateHolderItem.Companion((DefaultConstructorMarker)null);
   public static final Saver<StateHolderItem, ?> Saver = Savers.create(StateHolderItem::save, StateHolderItem::restore);
   public ObservableState<Function0<Integer>> stateHolder;

   public StateHolderItem(int date, float proportion, Function0<Integer> level) {
      super(date, proportion);
      this.stateHolder = StateFactory.mutableStateOf(level, null, 2, null);
   }

   // the proportion is clamped to [-0.5, 0.5] when saved
   public static List save(SaveScope scope, StateHolderItem item) {
      // The order is date, proportion, level, matching the indexes restore reads; for example,
      // proportion 0.8 and level 3 are saved as [date, 0.5, 3].
      return kotlin.collections.CollectionsKt.listOf(new Object[]{item.getDate(), RangeUtils.coerceIn(item.getProportion(), -0.5F, 0.5F), item.getLevel()});
   }

   public static StateHolderItem restore(List list) {
      Object date = list.get(0);
      int dateValue = (Integer) date;
      Object proportion = list.get(1);
      // The restored function re-reads index 2 of the saved list on each call, so the level stays
      // fixed until a new function is set.
      return new StateHolderItem(dateValue, (Float) proportion, () -> restoreLevel(list));
   }

   public static final int restoreLevel(List list) {
      Object level = list.get(2);
      return (Integer) level;
   }

   public static final Saver accessSaver() {
      return Saver;
   }

   public final ObservableState<Function0<Integer>> getStateHolder() {
      return this.stateHolder;
   }

   public final void setStateHolder(ObservableState<Function0<Integer>> stateHolder) {
      this.stateHolder = stateHolder;
   }

   @Override
   public int getLevel() {
      // Invokes the current function from state on every call, so setting a new function changes
      // later results.
      return ((Number)this.stateHolder.getValue().invoke()).intValue();
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final Saver<StateHolderItem, ?> getSaver() {
         return StateHolderItem.accessSaver();
      }

      public Companion() {
      }
   }
}
