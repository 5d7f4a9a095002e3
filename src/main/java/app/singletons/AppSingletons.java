/*
 * Holds shared schedulers that the static initialiser builds once through SchedulerFactory.create
 * from LazySingletonCallable cases.
 */
package app.singletons;

import util.SchedulerFactory;

import scheduling.TaskScheduler;

import immediate.ImmediateScheduler;

public abstract class AppSingletons {
    public static final TaskScheduler second;
    public static final TaskScheduler third;
    public static final ImmediateScheduler fourth;

    static {
        // The schedulers made from cases 3 and 2 are created but not stored in any field.
        SchedulerFactory.create(new LazySingletonCallable(3));
        second = SchedulerFactory.create(new LazySingletonCallable(0));
        third = SchedulerFactory.create(new LazySingletonCallable(1));
        fourth = ImmediateScheduler.INSTANCE;
        SchedulerFactory.create(new LazySingletonCallable(2));
    }
}
