/*
 * Registers with DescriptorBuilder, once during class initialization, a descriptor nesting
 * ExtendedPayload four levels deep, tagged 1 at the innermost level up to 4 at the outermost; the
 * shared INSTANCE encoder encodes nothing itself.
 */
package unnamed;

public final class FourLevelExThrowingEncoder implements Encoder {
   public static final FourLevelExThrowingEncoder INSTANCE = new FourLevelExThrowingEncoder();

   static {
      DescriptorBuilder.register(
            DescriptorBuilder.withType(
                  ExtendedPayload.class,
                  DescriptorBuilder.withTag(
                        DescriptorBuilder.withType(
                              ExtendedPayload.class,
                              DescriptorBuilder.withTag(
                                    DescriptorBuilder.withType(
                                          ExtendedPayload.class,
                                          DescriptorBuilder.withTag(
                                                DescriptorBuilder.withType(ExtendedPayload.class, new Tag(1)),
                                                2)),
                                    3)),
                        4)));
   }

   @Override
   public final void encode(Object value, Object output) {
      // encode never returns normally: for any value it throws the exception that
      // DescriptorBuilder.unsupported builds for it.
      throw DescriptorBuilder.unsupported(value);
   }
}
