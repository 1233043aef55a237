package app.di;

/**
 * Declares no members; a concrete subclass must implement every method of both interfaces.
 */
public abstract class ServiceComponentBase implements 
        em.b_2.b_3, im.a_2 
{
}
