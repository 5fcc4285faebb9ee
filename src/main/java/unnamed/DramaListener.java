package unnamed;

/**
 * Listener the drama player widget is opened with (see IDramaService.openWidget).
 */
public interface DramaListener {
}
