package com.taldevia.util.file;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

/**
 * Files are read and written in the platform charset, as FileWriter and OutputStreamWriter write them.
 */
public class FileUtil
{
	public static void deleteFile( String aPath ) throws IOException
	{
		Files.deleteIfExists( Paths.get( aPath ) );
	}

	/**
	 * Creates the missing parent folders, then the empty file.
	 */
	public static void createFile( String aPath ) throws IOException
	{
		Path aFile = Paths.get( aPath );
		Path aParent = aFile.toAbsolutePath().getParent();

		Files.createDirectories( aParent );
		Files.createFile( aFile );
	}

	public static boolean exists( String aPath )
	{
		return Files.exists( Paths.get( aPath ) );
	}

	public static List<String> getLineList( String aPath ) throws IOException
	{
		return Files.readAllLines( Paths.get( aPath ) , Charset.defaultCharset() );
	}

	public static void setContent( String aPath , String aContent ) throws IOException
	{
		Files.write( Paths.get( aPath ) , aContent.getBytes( Charset.defaultCharset() ) );
	}
}
