package unnamed;

/** Who a location request is made for (a LocationRequest's o). */
public abstract class RequestIdentity extends AbstractParcelable {
}
