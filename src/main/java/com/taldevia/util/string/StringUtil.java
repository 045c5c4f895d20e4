/*
 * Turns int arrays and string lists into separator-joined text, and splits such text back into
 * ints.
 */
package com.taldevia.util.string;

import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Pattern;

public class StringUtil
{
	/**
	 * Each value formatted with the DecimalFormat pattern, joined by the separator: [1,0,12] with
	 * '-' and "00" gives "01-00-12".
	 */
	public static String formatAsString( int[] aValues , char aSeparator , String aPattern )
	{
		DecimalFormat aFormat = new DecimalFormat( aPattern );
		StringBuilder aBuffer = new StringBuilder();

		for ( int i = 0 ; i < aValues.length ; i++ )
		{
			// The separator goes only between values, so one value gives no separator and an empty
			// array gives "".
			if ( i > 0 )
			{
				aBuffer.append( aSeparator );
			}

			aBuffer.append( aFormat.format( aValues[ i ] ) );
		}

		return aBuffer.toString();
	}

	public static String formatAsString( List<String> aValues , char aSeparator )
	{
		return String.join( String.valueOf( aSeparator ) , aValues );
	}

	public static boolean isEmptyOrNull( String aValue )
	{
		return aValue == null || aValue.isEmpty();
	}

	/**
	 * The reverse of formatAsString: "01-00-12" with '-' gives [1,0,12].
	 */
	public static int[] parseAsIntArray( String aValue , char aSeparator )
	{
		// Pattern.quote makes the separator match literally, so '.' or '|' are not read as regex.
		// String.split drops trailing empty parts, so "1-2-" gives [1,2]. An empty string splits
		// to one empty part, and parseInt then throws NumberFormatException.
		String[] aParts = aValue.split( Pattern.quote( String.valueOf( aSeparator ) ) );
		int[] aValues = new int[ aParts.length ];

		for ( int i = 0 ; i < aParts.length ; i++ )
		{
			aValues[ i ] = Integer.parseInt( aParts[ i ] );
		}

		return aValues;
	}
}
