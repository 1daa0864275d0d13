/*
 * If request.k() is true, calls p on m_2.b(task) without running anything; otherwise applies
 * m_2.a(task).a to request and reports the outcome on m_2.b(task), the value through o or the
 * failure through n.
 */
package tasks;

final class TaskExecutionRunnable implements Runnable
{
    final m_2 task;
    final h_2 request;

    TaskExecutionRunnable(final m_2 task, final h_2 request)
    {
        this.task = task;
        this.request = request;
    }

    public final void run()
    {
        if (request.k())
        {
            m_2.b(task).p();
            return;
        }

        final Object res;
        try
        {
            res = m_2.a(task).a(request);
        }
        catch (g_2 e)
        {
            // A g_2 is unwrapped to its cause only when that cause is an Exception; otherwise the
            // g_2 itself is reported.
            if (e.getCause() instanceof Exception)
                m_2.b(task).n((Exception) e.getCause());
            else
                m_2.b(task).n(e);
            return;
        }
        catch (Exception e)
        {
            m_2.b(task).n(e);
            return;
        }
        m_2.b(task).o(res);
    }
}
