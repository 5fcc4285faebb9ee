package unnamed;

/** Posted with EventBus; MainSubscriberIndex names its subscriber. */
public class AppStartEvent {
}
