// Stand-in for the Firebase Realtime Database IgnoreExtraProperties annotation (not served by the registry):
// stored properties the class has no member for are skipped when reading (the stand-in's mapper skips them always).
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
