/*
 * Calls a() on q_2.a(task), if it is non-null, while holding the lock object that q_2.b(task)
 * returns.
 */
package tasks;

final class CancelRunnable implements Runnable
{
    final q_2 task;

    CancelRunnable(final q_2 task)
    {
        this.task = task;
    }

    public final void run()
    {
        synchronized (q_2.b(task))
        {
            if (q_2.a(task) != null)
            {
                q_2.a(task).a();
            }
        }
    }
}
