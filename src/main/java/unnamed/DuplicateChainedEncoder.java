/*
 * Encoder that registers the same nested ExtendedPayload descriptor as ChainedThrowingEncoder and
 * throws from every encode call.
 */
package unnamed;

public final class DuplicateChainedEncoder implements Encoder
{


	/**
	 * Static initializers run in textual order, so this registration happens before INSTANCE is
	 * constructed.
	 */
	static
	{
		EncoderSupport.register(EncoderSupport.pair(ExtendedPayload.class,
				EncoderSupport.withIndex(EncoderSupport.pair(ExtendedPayload.class,
						EncoderSupport.withIndex(EncoderSupport.pair(ExtendedPayload.class, new IntegerEncodingSpec(1)), 2)), 3)));
	}

	public static final DuplicateChainedEncoder INSTANCE = new DuplicateChainedEncoder();

	public DuplicateChainedEncoder()
	{
	}

    @Override
	public final void encode(Object obj, Object obj2)
	{
		throw EncoderSupport.encodingFailure(obj);
	}

}
