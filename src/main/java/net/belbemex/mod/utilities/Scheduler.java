package net.belbemex.mod.utilities;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

/**
 * Runs tasks on the thread that calls tick(): the server's on its tick's START phase, the
 * client's on its tick. One step is one tick() call. As an Executor, a task runs at the next
 * step; tasks may be handed in from any thread.
 */
public class Scheduler implements Executor
{
    private static final Scheduler server = new Scheduler();
    private static final Scheduler client = new Scheduler();

    private final Queue<Task> tasks = new ConcurrentLinkedQueue<Task>();

    public static Scheduler server()
    {
        return server;
    }

    public static Scheduler client()
    {
        return client;
    }

    /**
     * Tasks added while a step runs wait for the next step.
     */
    public void tick()
    {
        for (int i = tasks.size(); i > 0; i--)
        {
            Task task = tasks.poll();
            if (--task.steps > 0)
            {
                tasks.add(task);
            }
            else if (task.task.getAsBoolean())
            {
                task.steps = 1;
                tasks.add(task);
            }
        }
    }

    /**
     * Runs the task once, the given number of steps from now (at least the next step).
     */
    public void schedule(Runnable task, int steps)
    {
        tasks.add(new Task(() -> {
            task.run();
            return false;
        }, steps));
    }

    /**
     * Runs the task at each step from the next one on, for as long as it returns true.
     */
    public void execute(BooleanSupplier task)
    {
        tasks.add(new Task(task, 1));
    }

    @Override
    public void execute(Runnable task)
    {
        schedule(task, 1);
    }

    private static class Task
    {
        private final BooleanSupplier task;
        private int steps;

        private Task(BooleanSupplier task, int steps)
        {
            this.task = task;
            this.steps = steps;
        }
    }
}
