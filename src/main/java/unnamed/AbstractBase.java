/*
 * Abstract subclass of RootBase that adds only a public no-argument constructor.
 */
package unnamed;

public abstract class AbstractBase extends RootBase
{

	public AbstractBase()
	{
	}

}
