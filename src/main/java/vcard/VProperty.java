/*
 * Holds one property made of an optional group, a name, a parameter set and a value. Every part is
 * mutable except the parameters reference. equals and hashCode use the same four parts, so
 * properties with equal fields match as keys in hash-based collections. Changing a field after
 * insertion into such a collection would leave the entry under its old hash.
 */
package vcard;

public final class VProperty
{
	public String group;
	public String name;
	
	/**
	 * Final and set to a fresh VParameters in the constructor, so callers add to its map rather
	 * than replacing it.
	 */
	public final VParameters parameters;
	
	public String value;
	
	/**
	 * Creates a new, unnamed VObject, with a {@link java.util.LinkedHashMap} for
	 * parameters.
	 */
	public VProperty()
	{
		this.group = null;
		this.name = null;
		this.parameters = new VParameters();
		this.value = null;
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
		else if(VProperty.class != o.getClass())
		{
			return false;
		}
		
		final VProperty other = ((VProperty)o);
		
		// This local shadows the field. Below, parameters means the other object's set and
		// this.parameters means this one's.
		final VParameters parameters = other.parameters;
		
		if(group == null)
		{
			if(other.group != null)
			{
				return false;
			}
		}
		else if(!group.equals(other.group))
		{
			return false;
		}
		
		if(name == null)
		{
			if(other.name != null)
			{
				return false;
			}
		}
		else if(!name.equals(other.name))
		{
			return false;
		}
		
		// VParameters.equals decides this step by comparing the two underlying maps.
		if(this.parameters == null)
		{
			if(parameters != null)
			{
				return false;
			}
		}
		else if(!this.parameters.equals(parameters))
		{
			return false;
		}
		
		if(value == null)
		{
			if(other.value != null)
			{
				return false;
			}
		}
		else if(!value.equals(other.value))
		{
			return false;
		}
		
		return true;
	}
	
	@Override
	public final int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = (prime * result) + ((group == null) ? 0 : group.hashCode());
		result = (prime * result) + ((name == null) ? 0 : name.hashCode());
		// Hashes parameters.map directly, which gives the same value as VParameters.hashCode, so
		// the hash stays consistent with the equals check.
		result = (prime * result) + ((parameters == null) ? 0 : parameters.map.hashCode());
		return (prime * result) + ((value == null) ? 0 : value.hashCode());
	}
	
	@Override
	public final String toString()
	{
		// Null fields print as the text null, because StringBuilder.append writes a null reference
		// that way.
		return new StringBuilder("VObjectProperty [group=").append(group).append(", name=").append(name)
			.append(", parameters=").append(parameters).append(", value=").append(value).append("]")
			.toString();
	}
}
