package app.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** kotlin's DebugMetadata annotation under a shrunk name (class, file, lines, method). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface wc1 {
    String c() default "";

    String f() default "";

    int[] l() default {};

    String m() default "";
}
