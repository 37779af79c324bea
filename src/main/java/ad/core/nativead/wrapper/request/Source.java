package ad.core.nativead.wrapper.request;

// Where an ad request's ad comes from.
public interface Source {
}
