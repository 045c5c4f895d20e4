// Marker read by a Java-to-Dart converter that is not part of this project; it does nothing here.
package com.taldevia.lang.flutter.taldevia.annotation;

public @interface DartTypeDef
{
}
