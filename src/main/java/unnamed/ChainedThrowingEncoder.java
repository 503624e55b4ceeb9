package unnamed;

public final class ChainedThrowingEncoder implements Encoder
{

	public static final ChainedThrowingEncoder INSTANCE = new ChainedThrowingEncoder();

	public ChainedThrowingEncoder()
	{
	}

	/**
	 * Registers a nested ExtendedPayload chain, at indices 2 and 3, when the class first loads.
	 */
	static
	{
		Class<ExtendedPayload> clazz;
	    clazz = ExtendedPayload.class;
		Class<ExtendedPayload> clazz2;
		clazz2 = ExtendedPayload.class;
		EncoderSupport.register(EncoderSupport.pair(ExtendedPayload.class,
				EncoderSupport.withIndex(EncoderSupport.pair(clazz2,
						EncoderSupport.withIndex(EncoderSupport.pair(clazz, new IntegerEncodingSpec(1)), 2)), 3)));
	}

	/**
	 * Every call throws the failure built for obj. obj2 is never used.
	 */
	@Override
	public final void encode(Object obj, Object obj2)
	{
		throw EncoderSupport.encodingFailure(obj);
	}

}
