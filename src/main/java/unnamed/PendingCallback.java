package unnamed;

/** What is to be done once a pending route is taken up; {@link PendingRouteHolder} keeps it until then. */
public interface PendingCallback {
}
