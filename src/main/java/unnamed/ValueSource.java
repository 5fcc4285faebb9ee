package unnamed;

/** An entry of the Baidu info list: a content item ({@link TimedInfoProxy}) or an ad slot ({@link ValueWrapper}). */
public interface ValueSource {
}
