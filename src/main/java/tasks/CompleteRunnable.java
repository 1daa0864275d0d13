/*
 * While holding the lock from s_2.b(listenerTask), passes the stored result to the a method of
 * s_2.a(listenerTask), skipping the call if that is null.
 */
package tasks;

final class CompleteRunnable implements Runnable
{
    final s_2 listenerTask;
    final h_2 result;

    CompleteRunnable(final s_2 listenerTask, final h_2 result)
    {
        this.listenerTask = listenerTask;
        this.result = result;
    }

    final public void run()
    {
        synchronized (s_2.b(listenerTask))
        {
            if (s_2.a(listenerTask) != null)
            {
                s_2.a(listenerTask).a(result);
            }
        }
    }
}
