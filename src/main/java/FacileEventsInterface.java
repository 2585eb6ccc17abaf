/**
 * Handler type that each panel stores through setFacileEventHandler. The panels call no method on
 * it.
 */
public interface FacileEventsInterface {
}
