/*
 * Wraps a font family name string in a value object that is compared and hashed by that string
 * alone. Each instance method has a static counterpart taking the raw string (equalsName,
 * hashName, describe) that gives the same result. requireNonEmpty is the only check on the name,
 * and it is kept apart from the constructor and of.
 */
package unnamed;

import java.util.Objects;

/**
 * Иммутабельный (немутируемый) объект, представляющий имя шрифта устройства.
 */
@kotlin.jvm.JvmInline
public final class DeviceFontFamilyName {

    /**
     * May hold any string, including null or empty, because neither the constructor nor of
     * validates it.
     */
    public final String name;

    public DeviceFontFamilyName(String name) {
        this.name = name;
    }

    /** Имя шрифта. */
    public final String getFamilyName() {
        return name;
    }

    /** Обёрнутое значение. */
    public final String unbox() {
        return name;
    }

    /**
     * Фабричный метод – оборачивает имя без проверки.
     *
     * @param name имя шрифта
     */
    public static final DeviceFontFamilyName of(String name) {
        return new DeviceFontFamilyName(name);
    }

    // -------------------------------------------------------------------------
    // Вспомогательные методы (логика hashCode, equals, toString)
    // -------------------------------------------------------------------------

    /**
     * Возвращает хэш‑код на основе строкового имени.
     */
    public int hashCode() {
        // Throws NullPointerException when name is null, whereas equals tolerates null through
        // Objects.equals.
        return name.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof DeviceFontFamilyName)) return false;
        DeviceFontFamilyName that = (DeviceFontFamilyName) other;
        return Objects.equals(this.name, that.name);
    }

    @Override
    public String toString() {
        return "DeviceFontFamilyName(name=" + name + ")";
    }

    // -------------------------------------------------------------------------
    // Статические реализации для value‑class
    // -------------------------------------------------------------------------

    /**
     * Проверяет, что имя непустое, и возвращает его.
     */
    public static String requireNonEmpty(String name) {
        // A null name throws NullPointerException on length(). An empty one goes to
        // ArgumentErrors.fail, and the name is returned after that call.
        if (!(name.length() > 0)) {
            ArgumentErrors.fail("name may not be empty");
        }
        return name;
    }

    public static boolean equalsName(String current, Object other) {
        // Compares a raw string with the name wrapped in other. A plain String argument is not a
        // DeviceFontFamilyName, so it gives false.
        if (!(other instanceof DeviceFontFamilyName)) return false;
        String otherName = ((DeviceFontFamilyName) other).unbox();
        return Objects.equals(current, otherName);
    }

    public static final boolean namesEqual(String a, String b) {
        return Objects.equals(a, b);
    }

    public static int hashName(String n) {
        return n.hashCode();
    }

    public static String describe(String n) {
        return "DeviceFontFamilyName(name=" + n + ")";
    }
}
