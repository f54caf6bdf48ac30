package com.google.android.gms.tasks;

import android.app.Activity;

/**
 * Stands in for play-services-tasks' Task (used by the Firebase stand-ins): a result that is
 * already complete; listeners are called on the main thread.
 */
public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener);
}
