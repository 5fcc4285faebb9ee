package unnamed;

public interface AnimationLayer extends com.airbnb.lottie.model.e, AdItem {}
