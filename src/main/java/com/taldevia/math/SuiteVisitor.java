/*
 * Callback contract taking one int array per visit, allowed to throw any Exception.
 */
package com.taldevia.math;

import com.taldevia.lang.flutter.taldevia.annotation.DartTypeDef;

@DartTypeDef
public interface SuiteVisitor {

	void visit(int[] aSuite) throws Exception;

}
