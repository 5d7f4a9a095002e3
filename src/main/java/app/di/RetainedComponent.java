/*
 * Holds one activity's retained scope. RetainedComponent.Builder takes the singleton component and
 * the saved-state holder. activityComponentBuilder then starts each activity component with this
 * component attached, and FragmentComponent later reads it for its view-model factories. The
 * retained lifecycle object is made once per component and handed out on every request.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component that outlives configuration changes of one activity. It has no bindings of its own and
 * builds the activity components from the singleton component.
 */
public final class RetainedComponent implements ActivityRetainedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
  public final SingletonComponent singletonComponent;

  /**
   * Kept exactly as the builder got it. It is null if the builder's savedStateHandleHolder was
   * never called.
   */
  public final SavedStateHandleHolder savedStateHandleHolder;

  /** Told when the activity is finished for good, so retained objects can let go. */
  public final RetainedLifecycleImpl retainedLifecycle = new RetainedLifecycleImpl();

  public RetainedComponent(SingletonComponent singletonComponent,
      SavedStateHandleHolder savedStateHandleHolder) {
    this.singletonComponent = singletonComponent;
    this.savedStateHandleHolder = savedStateHandleHolder;
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    // Passing this links every activity component back to the same retained component, so
    // activities recreated under it share one retained scope.
    return new ActivityComponent.Builder(singletonComponent, this);
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    // Always the instance created together with this component, never a new one.
    return retainedLifecycle;
  }

  /** Builder that ActivityRetainedComponentManager calls through the singleton component. */
  public static final class Builder implements ActivityRetainedComponentBuilder {
    public final SingletonComponent singletonComponent;

    /**
     * Null until savedStateHandleHolder is called; build() passes it on unchecked.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public Builder(SingletonComponent singletonComponent) {
      this.singletonComponent = singletonComponent;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
      this.savedStateHandleHolder = holder;
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      // Each build makes a new retained component around the singleton component given to the
      // builder.
      return new RetainedComponent(singletonComponent, savedStateHandleHolder);
    }
  }
}
