/*
 * Applies o_2.e(continuationTask).a to the finished task to get the next h_2, then registers
 * continuationTask on it three times through e, d and a, all with executor j_2.b. Failures while
 * applying go to o_2.f(continuationTask).n, and a null next task is reported through
 * continuationTask.d as a NullPointerException.
 */
package tasks;

import java.util.concurrent.Executor;

final class ContinuationRunnable implements Runnable
{
    final o_2 continuationTask;
    final h_2 task;

    ContinuationRunnable(final o_2 continuationTask, final h_2 task)
    {
        this.continuationTask = continuationTask;
        this.task = task;
    }

    public final void run()
    {
        final h_2 nextTask;

        try
        {
            nextTask = (h_2) o_2.e(continuationTask).a(task);
        }
        catch (g_2 e)
        {
            // A g_2 with an Exception cause reports that cause; a null or non-Exception cause
            // reports the g_2 itself.
            if (e.getCause() instanceof Exception)
            {
                o_2.f(continuationTask).n((Exception) e.getCause());
            }
            else
            {
                o_2.f(continuationTask).n(e);
            }
            return;
        }
        catch (Exception e)
        {
            o_2.f(continuationTask).n(e);
            return;
        }

        if (nextTask == null)
        {
            continuationTask.d(new NullPointerException("Continuation returned null"));
            return;
        }

        final Executor executor = j_2.b;
        nextTask.e(executor, continuationTask);
        nextTask.d(executor, continuationTask);
        nextTask.a(executor, continuationTask);
    }
}
