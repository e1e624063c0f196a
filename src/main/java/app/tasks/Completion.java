/*
 * Abstract completion signal that reports whether it is done and accepts runnables to run on
 * completion.
 */
package app.tasks;

public abstract class Completion {

    public abstract boolean isDone();

    public abstract Completion addCompletionListener(Runnable completionListener);
}
