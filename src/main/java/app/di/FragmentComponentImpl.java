package app.di;

/**
 * The fragment component as the sheets' own injection reads it: the singleton bindings it hands
 * on. FragmentComponent is the one implementation.
 */
public abstract class FragmentComponentImpl {
  public final SingletonComponent singletonComponent;

  /**
   * Protected so only subclasses build it; the singleton component is fixed for the component's
   * life.
   */
  protected FragmentComponentImpl(SingletonComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
  }
}
