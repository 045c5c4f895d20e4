/*
 * Emptiness checks that treat a null array or list the same as one with no elements.
 */
package com.taldevia.util.collection;

import java.util.List;

public class CollectionUtil
{
	public static boolean isEmptyOrNull( int[] aValues )
	{
		return aValues == null || aValues.length == 0;
	}

	public static boolean isEmptyOrNull( List<?> aValues )
	{
		return aValues == null || aValues.isEmpty();
	}
}
