/*
 * Exposes one notifier through getInstance, a LifecycleRegistry created when the class loads;
 * callers pass a listener to waitForFinish, and the subclass decides when it runs.
 */
package config;

import app.service.LifecycleRegistry;

/**
 * Lets callers register a listener that is notified when work finishes
 */
public abstract class FinishNotifier {

  public static final FinishNotifier INSTANCE = new LifecycleRegistry();

  /**
   * Returns the shared {@link FinishNotifier} instance
   */
  public static FinishNotifier getInstance() {
    return INSTANCE;
  }

  /** Callback notified after a notifier completes its job */
  public interface OnFinishListener {
    void onFinish();
  }

  public abstract void waitForFinish(OnFinishListener onFinishListener);
}
