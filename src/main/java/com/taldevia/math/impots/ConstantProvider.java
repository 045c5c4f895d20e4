/*
 * Supplies one tax year's ordered brackets and per-half-share advantage cap.
 */
package com.taldevia.math.impots;

import com.taldevia.lang.flutter.taldevia.annotation.DartIgnore;

@DartIgnore
public interface ConstantProvider {

    Tranche[] getTranches();

    int getQuotient();
}
