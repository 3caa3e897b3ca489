/*
 * Task body that ignores its argument and yields null as its result.
 */
package dsgo.pro.player.tasks;

public class NullRunnable<TArg, TResult> extends TaskRunnable<TArg, TResult> {
    @Override
    protected TResult run(TArg arg) throws Exception {
        return null;
    }
}
