/*
 * Abstract callback that receives a single result of type T through onResult.
 */
package unnamed;

/**
 * 结果回调
 */
public abstract class ResultCallback<T> {
    public abstract void onResult(T t);
}
