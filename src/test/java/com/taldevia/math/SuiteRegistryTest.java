package com.taldevia.math;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Runs with target/ as the working directory, where SuiteRegistry.DIRECTORY is a folder.
 */
public class SuiteRegistryTest
{
	private static Object[] visit( int aSize ) throws Exception
	{
		List<int[]> aSuites = new ArrayList<int[]>();
		IncrementedSuiteRegistry.getInstance().visitSuites( aSize , 1 , aSuites::add );
		return aSuites.toArray();
	}

	@Test
	public void writesTheFileOnFirstUseThenReadsItAsIs() throws Exception
	{
		File aFile = new File( SuiteRegistry.DIRECTORY , IncrementedSuite.class.getName().toLowerCase() + File.separator + "03-01-00.txt" );
		Files.deleteIfExists( aFile.toPath() );

		Object[] aSuites = visit( 3 );

		assertArrayEquals( new int[][] { { 0, 0, 0 }, { 0, 0, 1 }, { 0, 1, 0 }, { 0, 1, 1 }, { 1, 0, 0 }, { 1, 0, 1 }, { 1, 1, 0 }, { 1, 1, 1 } } , aSuites );
		assertEquals( Arrays.asList( "00-00-00" , "00-00-01" , "00-01-00" , "00-01-01" , "01-00-00" , "01-00-01" , "01-01-00" , "01-01-01" ) , Files.readAllLines( aFile.toPath() ) );
		assertArrayEquals( aSuites , visit( 3 ) );

		// an existing file is not written again, and its blank lines are skipped
		Files.write( aFile.toPath() , "01-01-01\n\n00-01-00\n".getBytes() );
		assertArrayEquals( new int[][] { { 1, 1, 1 }, { 0, 1, 0 } } , visit( 3 ) );
		Files.delete( aFile.toPath() );
	}
}
