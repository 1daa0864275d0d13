/*
 * Under the lock from w_2.b(task), calls b on w_2.a(task), when non-null, with result.j().
 */
package tasks;

final class SuccessRunnable implements Runnable
{
    final w_2 task;
    final h_2 result;

    SuccessRunnable(final w_2 task,final h_2 result)
    {
        this.task = task;
        this.result = result;
    }

    public final void run()
    {
        synchronized (w_2.b(task))
        {
            if (w_2.a(task) != null)
            {
                w_2.a(task).b(result.j());
            }
        }
    }
}
