/*
 * Runs the callable and hands its result to task.o; an Exception goes to task.n as is, and any
 * other Throwable is first wrapped in a RuntimeException so n only ever receives an Exception.
 */
package tasks;

import java.util.concurrent.Callable;

final class CallableTaskRunnable implements Runnable
{
    final b0_2 task;
    final Callable callable;

    CallableTaskRunnable(final b0_2 task, final Callable callable)
    {
        this.task = task;
        this.callable = callable;
    }

    public final void run()
    {
        try
        {
            task.o(callable.call());
        }
        catch (Exception e)
        {
            task.n(e);
        }
        catch (Throwable e)
        {
            task.n(new RuntimeException(e));
        }
    }
}
