package unnamed;

/** Who a location request is made for (a LocationRequest's impersonation). */
public abstract class RequestIdentity extends AbstractParcelable {
}
