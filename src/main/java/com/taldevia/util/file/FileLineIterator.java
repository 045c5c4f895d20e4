package com.taldevia.util.file;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Reads a stream line by line, the last line too when it has no line end. Read errors are thrown
 * unchecked; terminate closes the stream.
 */
public class FileLineIterator implements Iterator<String>
{
	private final BufferedReader	reader;

	private String					nextLine	= null;

	public FileLineIterator( InputStream aStream )
	{
		this.reader = new BufferedReader( new InputStreamReader( aStream ) );
	}

	public boolean hasNext()
	{
		if ( this.nextLine == null )
		{
			try
			{
				this.nextLine = this.reader.readLine();
			}
			catch ( IOException anException )
			{
				throw new UncheckedIOException( anException );
			}
		}

		return this.nextLine != null;
	}

	public String next()
	{
		if ( !this.hasNext() )
		{
			throw new NoSuchElementException();
		}

		String aLine = this.nextLine;
		this.nextLine = null;

		return aLine;
	}

	public void terminate() throws IOException
	{
		this.reader.close();
	}
}
