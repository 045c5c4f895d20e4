/*
 * Command-line entry point that prints every suite of a chosen kind, one per line. It reads four
 * positional arguments (type, size, height, begin height) and builds the matching Suite. It then
 * prints each non-null result formatted with a '-' separator and the "00" pattern.
 */
package com.taldevia.math;

import com.taldevia.util.string.StringUtil;

public class CombinaisonGenerator
{

	public static void main( String[] args ) throws Exception
	{
		String aType = args[ 0 ];
		int aSize = Integer.parseInt( args[ 1 ] );
		int aHeight = Integer.parseInt( args[ 2 ] );
		// All four arguments are required even for "combinaison", which ignores the begin height.
		int aBeginHeight = Integer.parseInt( args[ 3 ] );

		System.out.println( "Starting generator type(" + aType + "), size(" + aSize + "), height(" + aHeight + "), beginHeight(" + aBeginHeight + ")" );

		Suite aSuite = buildSuite( aType , aSize , aHeight , aBeginHeight );

		while ( aSuite.hasNext() )
		{
			int[] combi = aSuite.next();

			// Suite.next() returns null for steps that a subclass's isValid rejects, so those
			// steps are skipped rather than printed.
			if ( combi != null )
			{
				String aCombinaison = StringUtil.formatAsString( combi , '-' , "00" );
				System.out.println( aCombinaison );
			}
		}
	}

	private static Suite buildSuite( String aType , int aSize , int aHeight , int aBeginHeight ) throws Exception
	{
		// Type names are matched without regard to case; any other name reaches the exception at
		// the end.
		if ( aType.equalsIgnoreCase( "arrangement" ) )
		{
			return new Arrangement( aSize , aHeight , aBeginHeight );
		}

		if ( aType.equalsIgnoreCase( "incrementedsuite" ) )
		{
			return new IncrementedSuite( aSize , aHeight , aBeginHeight );
		}

		if ( aType.equalsIgnoreCase( "factorielle" ) )
		{
			return new Factorielle( aSize , aHeight , aBeginHeight );
		}

		if ( aType.equalsIgnoreCase( "combinaison" ) )
		{
			return new Combinaison( aSize , aHeight );
		}

		throw new Exception( "Cannot find suite from type(" + aType + ")" );
	}

}
