/*
 * Tests the suite classes: their counts, file output and reading back, sub-combinations, argument
 * checks, beginHeight, and the static helpers.
 */
package com.taldevia.math;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SuiteTest
{
	@Rule
	public TemporaryFolder	folder	= new TemporaryFolder();

	@Test
	public void countsEachKindOfSuite() throws Exception
	{
		// The number of arrangements with size 3, height 3 and beginHeight 0 is expected to be 24.
		assertEquals( 24 , Suite.getNumberOfArrangements( 3 , 3 , 0 ) );
		assertEquals( 6 , Suite.getNumberOfFactorielles( 3 ) );
		// Size 10 with height 1 gives 2^10 = 1024, as in the registry test.
		assertEquals( 1024 , Suite.getNumberOfIncrementedSuites( 10 , 1 ) );
		// The combinations of 5 among 49 give C(49,5) = 1906884.
		assertEquals( 1906884 , Suite.getNumberOfCombinaisons( 5 , 49 ) );

		Suite aSuite = new Factorielle( 3 );
		// computeSize is expected to give 6 on the first call and 0 on a second call to the same
		// instance.
		assertEquals( 6 , aSuite.computeSize() );
		assertEquals( 0 , aSuite.computeSize() );
	}

	@Test
	public void generateToFileWritesSortedLinesThatTheLoaderReadsBack() throws Exception
	{
		File aFile = this.folder.newFile( "suites.txt" );

		// Combinaison(2, 4) gives C(4,2) = 6 suites with values from 1, written as two-digit
		// parts.
		new Combinaison( 2 , 4 ).generateToFile( aFile.getPath() );

		// The file is in lexicographic order, unlike the largest-element order the generator main
		// prints.
		assertEquals( Arrays.asList( "01-02" , "01-03" , "01-04" , "02-03" , "02-04" , "03-04" ) , Files.readAllLines( aFile.toPath() ) );
		SuiteLoader aLoader = new SuiteLoader( new FileInputStream( aFile ) );
		List<int[]> aSuites = new ArrayList<int[]>();
		while ( aLoader.hasNext() )
		{
			aSuites.add( aLoader.next() );
		}
		// terminate closes the stream the loader was given.
		aLoader.terminate();
		assertArrayEquals( new int[][] { { 1, 2 }, { 1, 3 }, { 1, 4 }, { 2, 3 }, { 2, 4 }, { 3, 4 } } , aSuites.toArray() );
	}

	@Test
	public void subCombinaisonsDropOneElementEach() throws Exception
	{
		// Each result drops one element: first the last, then the middle, then the first.
		assertArrayEquals( new int[][] { { 5, 7 }, { 5, 9 }, { 7, 9 } } , Combinaison.getSubCombinaisons( new int[] { 5, 7, 9 } ).toArray() );

		try
		{
			// A single element has no sub-combination to give, so it is refused.
			Combinaison.getSubCombinaisons( new int[] { 5 } );
			fail();
		}
		catch ( Exception anException )
		{
			assertEquals( "Taille non valide" , anException.getMessage() );
		}
	}

	@Test
	public void constructorRefusesInvalidBounds() throws Exception
	{
		// Each triple is size, height and beginHeight: size 0, beginHeight -1, and height 1 with
		// beginHeight 1. Each must fail with the message at the same index.
		int[][] someBounds = { { 0, 1, 0 }, { 1, 1, -1 }, { 1, 1, 1 } };
		String[] someMessages = { "Taille non valide", "Index de départ non valide", "Ensemble non valide" };

		for ( int i = 0 ; i < someBounds.length ; i++ )
		{
			try
			{
				new IncrementedSuite( someBounds[ i ][ 0 ] , someBounds[ i ][ 1 ] , someBounds[ i ][ 2 ] );
				fail();
			}
			catch ( Exception anException )
			{
				assertEquals( someMessages[ i ] , anException.getMessage() );
			}
		}
	}

	@Test
	public void beginHeightShiftsTheValues() throws Exception
	{
		List<int[]> aSuites = new ArrayList<int[]>();
		// With beginHeight 1 and height 2 the values are 1 and 2, not 0 and 1.
		new Arrangement( 2 , 2 , 1 ).visit( aSuites::add );

		assertArrayEquals( new int[][] { { 1, 2 }, { 2, 1 } } , aSuites.toArray() );
	}

	@Test
	public void hasDoublonFindsARepeatedValue()
	{
		assertTrue( Suite.hasDoublon( new int[] { 1, 2, 1 } ) );
		assertFalse( Suite.hasDoublon( new int[] { 1, 2 } ) );
		// Null gives false rather than an exception.
		assertFalse( Suite.hasDoublon( null ) );
	}

	@Test
	public void puissanceKeepsTheProductInALong()
	{
		assertEquals( 1 , Suite.puissance( 7 , 0 ) );
		// 10^10 is above the int maximum of 2147483647, so the result must be a long.
		assertEquals( 10000000000L , Suite.puissance( 10 , 10 ) );
	}
}
