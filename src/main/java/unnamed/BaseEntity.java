package unnamed;

/**
 * Base of the app's JSON entities (e.g. {@link Banner.BannerEntry}).
 */
public class BaseEntity {
}
