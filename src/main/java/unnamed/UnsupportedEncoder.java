/*
 * Provides one shared encoder whose encode call always throws the exception that unsupported
 * builds for the given object, and the second argument is ignored. When the class loads, a static
 * initializer passes a nested first and then chain over Event, with steps 1 to 10, to
 * EncoderSupport.build.
 */
package unnamed;

import static unnamed.EncoderSupport.build;
import static unnamed.EncoderSupport.first;
import static unnamed.EncoderSupport.then;
import static unnamed.EncoderSupport.unsupported;

/** An encoder that rejects every value it is given. */
public final class UnsupportedEncoder implements Encoder {

  public static final UnsupportedEncoder INSTANCE = new UnsupportedEncoder();

  static {
      build(
          first(Event.class,
          then(first(Event.class,
          then(first(Event.class,
          then(first(Event.class,
          then(first(Event.class,
          then(first(Event.class,
          then(first(Event.class,
          then(first(Event.class,
          then(first(Event.class,
          then(first(Event.class, new Step(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)));
  }

  @Override
  public final void encode(Object object, Object s) {
    throw unsupported(object);
  }
}
