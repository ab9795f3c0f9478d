/*
 * A member-less marker annotation for type uses; Kotlin also permits it on properties. With CLASS
 * and BINARY retention it is kept in class files but is not readable through runtime reflection.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.RetentionPolicy;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;
import kotlin.annotation.Retention;
import kotlin.annotation.Target;

@Target(allowedTargets = {AnnotationTarget.PROPERTY, AnnotationTarget.TYPE})
@java.lang.annotation.Retention(RetentionPolicy.CLASS)
@java.lang.annotation.Target({ElementType.TYPE_USE})
@Retention(AnnotationRetention.BINARY)
public @interface TypeUseQualifier {

}
