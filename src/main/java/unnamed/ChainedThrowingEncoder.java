/*
 * Encoder whose encode never writes anything and always throws the exception
 * EncoderSupport.encodingFailure builds for obj.
 */
package unnamed;

public final class ChainedThrowingEncoder implements Encoder
{

	public static final ChainedThrowingEncoder INSTANCE = new ChainedThrowingEncoder();

	public ChainedThrowingEncoder()
	{
	}

	/**
	 * Runs after INSTANCE is created, registering ExtendedPayload pairs nested with indices 2 and
	 * 3 around IntegerEncodingSpec(1).
	 */
	static
	{
		EncoderSupport.register(EncoderSupport.pair(ExtendedPayload.class,
				EncoderSupport.withIndex(EncoderSupport.pair(ExtendedPayload.class,
						EncoderSupport.withIndex(EncoderSupport.pair(ExtendedPayload.class, new IntegerEncodingSpec(1)), 2)), 3)));
	}

	@Override
	public final void encode(Object obj, Object obj2)
	{
		throw EncoderSupport.encodingFailure(obj);
	}

}
