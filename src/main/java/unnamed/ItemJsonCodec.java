/*
 * Converts Board objects to and from org.json. parseItems reads JSON array text and parses each
 * object with parseItem. toJsonArray does the reverse through toJson, using the same five keys, so
 * the two directions round-trip.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ItemJsonCodec {
   public static final int $stable = 0;
   public static final ItemJsonCodec INSTANCE = new ItemJsonCodec();

   public final Board parseItem(JSONObject json) throws JSONException {
      // getString throws JSONException when id or title is missing, which aborts the whole
      // parseItems call; requiredLogin defaults to false.
      String id = Objects.requireNonNull(json.getString("id"));
      String title = Objects.requireNonNull(json.getString("title"));
      return new Board(id, title, JsonUtils.optionalString(json, "name"), JsonUtils.optionalValue(json, "accessScore"), json.optBoolean("requiredLogin", false));
   }

   public final List<Board> parseItems(String items) throws JSONException {
      Iterable objects = JsonUtils.objects(new JSONArray(items));
      // The list is presized from the source's size, or to 10 when the iterable is not a
      // collection.
      Collection boards = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(objects, 10)));
      Iterator iterator = objects.iterator();

      while(iterator.hasNext()) {
         Object item = iterator.next();
         JSONObject json = (JSONObject)item;
         Board board = INSTANCE.parseItem(json);
         boards.add(board);
      }

      return (List)boards;
   }

   public final JSONObject toJson(Board board) {
      try {
         JSONObject json = (new JSONObject()).put("id", board.getId()).put("title", board.getTitle()).put("name", board.getName()).put("accessScore", board.getAccessScore()).put("requiredLogin", board.isRequiredLogin());
         return json;
      } catch (Throwable thrown) {
         // sneakyThrow always throws and rethrows the caught exception unchanged; the outer throw
         // only tells the compiler that this branch cannot complete.
         throw sneakyThrow(thrown);
      }
   }

   public final String toJsonArray(List<Board> boards) {
      Collection objects = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(boards, 10)));
      Iterator<Board> iterator = boards.iterator();

      while(iterator.hasNext()) {
         JSONObject json = INSTANCE.toJson(iterator.next());
         objects.add(json);
      }

      // Output is compact array text with one object per board in list order; an empty list gives
      // "[]".
      String text = (new JSONArray(objects)).toString();
      return text;
   }

   // rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
