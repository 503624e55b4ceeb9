/*
 * Encoder that, when its class initializes, registers ExtendedPayload paired with
 * IntegerEncodingSpec(1) through EncoderSupport, and whose encode always throws for obj.
 */
package unnamed;

public final class SimpleThrowingEncoder implements Encoder
{


	static
	{
		Class<ExtendedPayload> clazz;
	  clazz = ExtendedPayload.class;
		EncoderSupport.register(EncoderSupport.pair(clazz, new IntegerEncodingSpec(1)));
	}

	public static final SimpleThrowingEncoder INSTANCE = new SimpleThrowingEncoder();

	public SimpleThrowingEncoder()
	{
	}

	@Override
	public final void encode(Object obj, Object obj2)
	{
		throw EncoderSupport.encodingFailure(obj);
	}

}
