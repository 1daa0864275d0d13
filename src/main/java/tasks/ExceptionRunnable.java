/*
 * Under the lock from u_2.b(task), calls d on u_2.a(task), when non-null, with l2.o_2.h applied to
 * result.i().
 */
package tasks;

final class ExceptionRunnable implements Runnable
{
    final u_2 task;
    final h_2 result;

    ExceptionRunnable(final u_2 task,final h_2 result)
    {
        this.task = task;
        this.result = result;
    }

    public final void run()
    {
        synchronized (u_2.b(task))
        {
            if (u_2.a(task) != null)
            {
                u_2.a(task).d(l2.o_2.h(result.i()));
            }
        }
    }
}
