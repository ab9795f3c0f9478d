// Stands in for kotlin.annotation.Retention under the readable name the decompiled annotations use.
package unnamed;

public @interface KotlinRetention {
    kotlin.annotation.AnnotationRetention value();
}
