// Stands in for R8's androidx.compose.ui.text.style.TextOverflow (tho.b = Companion, c = Ellipsis as its int).
package unnamed;

public final class tho {
    public static final a b = new a();

    private tho() {
    }

    public static final class a {
        public int c() {
            return TextStyles.ellipsis();
        }
    }
}
