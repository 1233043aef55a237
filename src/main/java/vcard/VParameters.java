package vcard;

import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Name to list of values, with iteration, equality and hash code all taken from the backing map.
 */
public final class VParameters implements Iterable<Map.Entry<String,List<String>>>
{
	/**
	 * Creates a new object storing its name/list-of-values entries in the
	 * given {@link Map}
	 */
	public VParameters(final Map<String,List<String>> map)
	{
		this.map = map;
	}
	
	/**
	 * Creates a new object storing its name/list-of-values entries in an
	 * {@link LinkedHashMap}, allowing name-to-value access in insertion order.
	 */
	public VParameters()
	{
		this.map = new LinkedHashMap<>();
	}
	
	/**
	 * @return the {@link Charset} specified (CHARSET), {@code null} if unset
	 * @throws IllegalCharsetNameException illegal given charset name
	 * @throws UnsupportedCharsetException unsupported charset
	 */
	public final Charset getCharset() throws IllegalCharsetNameException, UnsupportedCharsetException
	{
		// Lookup is exact on the key, so only a parameter stored under the uppercase name
		// "CHARSET" is found.
		final List<String> values = map.get("CHARSET".toUpperCase());
		
		// An absent or empty list counts as unset; only the first value is used.
		final String name = ((values == null) || values.isEmpty()) ? null : values.get(0);
		
		// An unknown or malformed name throws instead of returning null.
		return (name == null) ? null : Charset.forName(name);
	}
	
	/**
	 * @return {@code true} if the ENCODING parameter was set, and to
	 *         "quoted-printable" (ignoring letter case).
	 */
	public final boolean hasQuotedPrintableEncoding()
	{
		// Also checks values stored under a null name, which LinkedHashMap allows as a key.
		for(final String entryName: new String[]{"ENCODING", null})
		{
			final List<String> values = map.get(entryName);
			
			if(values != null)
			{
				for(final String value: values)
				{
					if("QUOTED-PRINTABLE".equalsIgnoreCase(value))
					{
						return true;
					}
				}
			}
		}
		
		return false;
	}
	
	@Override
	public final boolean equals(final Object o)
	{
		if(this == o)
		{
			return true;
		}
		else if(o == null)
		{
			return false;
		}
		else if(VParameters.class != o.getClass())
		{
			return false;
		}
		
		final VParameters other = ((VParameters)o);
		return map.equals(other.map);
	}
	
	@Override
	public final int hashCode()
	{
		return map.hashCode();
	}
	
	@Override
	public final Iterator<Map.Entry<String,List<String>>> iterator()
	{
		return map.entrySet().iterator();
	}
	
	@Override
	public final String toString()
	{
		return map.toString();
	}
	
	/**
	 * Public and mutable: changes made through it alter equals, hashCode and iteration.
	 */
	public final Map<String,List<String>> map;
}
