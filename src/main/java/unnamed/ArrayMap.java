package unnamed;

/** androidx's ArrayMap, keyed by the animators a Transition runs. */
public class ArrayMap extends androidx.collection.ArrayMap<Object, Object> {
}
