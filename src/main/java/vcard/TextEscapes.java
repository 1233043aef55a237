package vcard;

public final class TextEscapes
{
	/**
	 * Replaces newline characters with "\\n". If none were found, the input is
	 * returned.
	 * @return the processed input
	 */
	public static String escapeNewlines(final String s)
	{
		// Stays null until the first CR or LF, so input without line breaks is returned as the
		// same instance, unallocated.
		StringBuilder sb = null;
		char last = 0;
		
		for(int i = 0; i < s.length(); i++)
		{
			final char ch = s.charAt(i);
			
			if((ch != '\r') && (ch != '\n'))
			{
				if(sb != null)
				{
					sb.append(ch);
				}
			}
			else
			{
				if(sb == null)
				{
					sb = new StringBuilder(s.length() * 2);
					sb.append(s, 0, i);
				}
				
				// Don't create additional \n on CRLF
				if((ch != '\n') || (last != '\r'))
				{
					sb.append("\\n");
				}
			}
			
			last = ch;
		}
		
		return (sb == null) ? s : sb.toString();
	}
}
